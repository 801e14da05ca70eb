/*
 * Wraps an inflated violation_province_list_activity layout in an object whose public final fields
 * hold its child views, so callers reach them without repeated id lookups. Control runs from
 * either inflate overload, which inflates the layout and attaches it to a parent only when asked,
 * into bind. bind resolves each required child by id and either builds the binding through the
 * private constructor or throws at the first view it cannot find. The root must be a
 * RelativeLayout, because bind casts it to that type. Once built, the binding holds fixed
 * references, and getRoot returns the same root on every call.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.listview.SideBarList;

public final class ViolationProvinceListActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept separately from the child fields; bind casts it to
   * RelativeLayout, so no other root type can produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoLocationTv;

  @NonNull
  public final ListView cityList;

  @NonNull
  public final LinearLayout cityLocationLayout;

  @NonNull
  public final RelativeLayout cityRelocationLayout;

  @NonNull
  public final LinearLayout citySelectedLayout;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final GridView gridLayout;

  @NonNull
  public final TextView selectCityNumber;

  @NonNull
  public final LinearLayout selectLy;

  @NonNull
  public final SideBarList sideBar;

  @NonNull
  public final LinearLayout updateLocationLayout;

  @NonNull
  public final ProgressBar waitProgress;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores the references and checks nothing.
   */
  private ViolationProvinceListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoLocationTv, @NonNull ListView cityList,
      @NonNull LinearLayout cityLocationLayout, @NonNull RelativeLayout cityRelocationLayout,
      @NonNull LinearLayout citySelectedLayout, @NonNull TextView dialog,
      @NonNull GridView gridLayout, @NonNull TextView selectCityNumber,
      @NonNull LinearLayout selectLy, @NonNull SideBarList sideBar,
      @NonNull LinearLayout updateLocationLayout, @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.autoLocationTv = autoLocationTv;
    this.cityList = cityList;
    this.cityLocationLayout = cityLocationLayout;
    this.cityRelocationLayout = cityRelocationLayout;
    this.citySelectedLayout = citySelectedLayout;
    this.dialog = dialog;
    this.gridLayout = gridLayout;
    this.selectCityNumber = selectCityNumber;
    this.selectLy = selectLy;
    this.sideBar = sideBar;
    this.updateLocationLayout = updateLocationLayout;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViolationProvinceListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViolationProvinceListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach; parent can
    // still supply layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.violation_province_list_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationProvinceListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break out of this labeled block leaves id
    // naming the first view, in this order, that was not found. For example, if auto_location_tv
    // is found but city_list is not, the break leaves id equal to R.id.city_list and no later
    // lookup runs.
    missingId: {
      id = R.id.auto_location_tv;
      TextView autoLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (autoLocationTv == null) {
        break missingId;
      }

      id = R.id.city_list;
      ListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.city_location_layout;
      LinearLayout cityLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLocationLayout == null) {
        break missingId;
      }

      id = R.id.city_relocation_layout;
      RelativeLayout cityRelocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityRelocationLayout == null) {
        break missingId;
      }

      id = R.id.city_selected_layout;
      LinearLayout citySelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (citySelectedLayout == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridView gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.select_city_number;
      TextView selectCityNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectCityNumber == null) {
        break missingId;
      }

      id = R.id.select_ly;
      LinearLayout selectLy = ViewBindings.findChildViewById(rootView, id);
      if (selectLy == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBarList sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.update_location_layout;
      LinearLayout updateLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationLayout == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ViolationProvinceListActivityBinding((RelativeLayout) rootView, autoLocationTv,
          cityList, cityLocationLayout, cityRelocationLayout, citySelectedLayout, dialog,
          gridLayout, selectCityNumber, selectLy, sideBar, updateLocationLayout, waitProgress);
    }
    // Turns the failing id into its full resource name for the message, so an absent view fails at
    // bind time instead of leaving a null field behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
