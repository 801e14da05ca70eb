/*
 * Binds the item_province_listview tree, a LinearLayout row with a location name text and a second
 * text. inflate builds the row and hands it to bind, which can also wrap an existing row. bind
 * finds both texts by id, in a fixed order, and throws naming the first missing one instead of
 * returning a partial binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ItemProvinceListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final TextView tvCatagory;

  /**
   * Private so that only bind, after both lookups succeed, can create an instance.
   */
  private ItemProvinceListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationNameTv, @NonNull TextView tvCatagory) {
    this.rootView = rootView;
    this.locationNameTv = locationNameTv;
    this.tvCatagory = tvCatagory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; addView does it below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_province_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.location_name_tv;
      TextView locationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTv == null) {
        break missingId;
      }

      // Reached only if location_name_tv was found; when both are absent the message names
      // location_name_tv.
      id = R.id.tv_catagory;
      TextView tvCatagory = ViewBindings.findChildViewById(rootView, id);
      if (tvCatagory == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout gives
      // ClassCastException.
      return new ItemProvinceListviewBinding((LinearLayout) rootView, locationNameTv, tvCatagory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
