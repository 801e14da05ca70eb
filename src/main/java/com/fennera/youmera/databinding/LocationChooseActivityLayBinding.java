/*
 * Gives typed access to the views of the location_choose_activity_lay resource, which holds a
 * VMapView, an address ListView, confirm controls and a wait layout. The inflate overloads create
 * the tree and call bind. bind finds eleven child views by id in a fixed order, casts the root to
 * FrameLayout and passes both to the private constructor. The first missing id aborts with an
 * exception naming it.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;

public final class LocationChooseActivityLayBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same FrameLayout as the public rootView field, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ListView addrListview;

  @NonNull
  public final RelativeLayout addrListviewLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final TextView locationConfirmBtn;

  @NonNull
  public final LinearLayout locationConfirmLy;

  @NonNull
  public final TextView locationNearbyTv;

  @NonNull
  public final TextView locationTv;

  /**
   * Typed as VMapView; the generic lookup in bind casts on assignment, so a view of another class
   * under map_view throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final VMapView mapView;

  @NonNull
  public final RelativeLayout mapviewLy;

  /**
   * Public alias of the root rather than a child: bind fills it from rootView2, the cast root, not
   * from an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout waitViewLayout;

  private LocationChooseActivityLayBinding(@NonNull FrameLayout root,
      @NonNull ListView addrListview, @NonNull RelativeLayout addrListviewLayout,
      @NonNull TextView emptyView, @NonNull ImageView locationBtn,
      @NonNull TextView locationConfirmBtn, @NonNull LinearLayout locationConfirmLy,
      @NonNull TextView locationNearbyTv, @NonNull TextView locationTv, @NonNull VMapView mapView,
      @NonNull RelativeLayout mapviewLy, @NonNull FrameLayout rootView,
      @NonNull RelativeLayout waitViewLayout) {
    this.root = root;
    this.addrListview = addrListview;
    this.addrListviewLayout = addrListviewLayout;
    this.emptyView = emptyView;
    this.locationBtn = locationBtn;
    this.locationConfirmBtn = locationConfirmBtn;
    this.locationConfirmLy = locationConfirmLy;
    this.locationNearbyTv = locationNearbyTv;
    this.locationTv = locationTv;
    this.mapView = mapView;
    this.mapviewLy = mapviewLy;
    this.rootView = rootView;
    this.waitViewLayout = waitViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationChooseActivityLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationChooseActivityLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while inflating; attachment, if asked for, happens
    // through addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.location_choose_activity_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationChooseActivityLayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found; lookups after the failing one are skipped.
    missingId: {
      id = R.id.addr_listview;
      ListView addrListview = ViewBindings.findChildViewById(rootView, id);
      if (addrListview == null) {
        break missingId;
      }

      id = R.id.addr_listview_layout;
      RelativeLayout addrListviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addrListviewLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.location_btn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_confirm_btn;
      TextView locationConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationConfirmBtn == null) {
        break missingId;
      }

      id = R.id.location_confirm_ly;
      LinearLayout locationConfirmLy = ViewBindings.findChildViewById(rootView, id);
      if (locationConfirmLy == null) {
        break missingId;
      }

      id = R.id.location_nearby_tv;
      TextView locationNearbyTv = ViewBindings.findChildViewById(rootView, id);
      if (locationNearbyTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      // Example: with map_view missing, the eight lookups above succeed, the block is left here,
      // and mapview_ly and wait_view_layout are never searched.
      id = R.id.map_view;
      VMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapview_ly;
      RelativeLayout mapviewLy = ViewBindings.findChildViewById(rootView, id);
      if (mapviewLy == null) {
        break missingId;
      }

      // The root is cast here rather than searched by id; a root that is not a FrameLayout throws
      // ClassCastException at this point, before wait_view_layout is checked.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.wait_view_layout;
      RelativeLayout waitViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitViewLayout == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as the private root field and once, through
      // rootView2, as the public rootView field.
      return new LocationChooseActivityLayBinding((FrameLayout) rootView, addrListview,
          addrListviewLayout, emptyView, locationBtn, locationConfirmBtn, locationConfirmLy,
          locationNearbyTv, locationTv, mapView, mapviewLy, rootView2, waitViewLayout);
    }
    // getResourceName returns the package:id/name form, turning the failing numeric id into a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
