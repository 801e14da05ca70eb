/*
 * Binds the item_selectedcity_listview tree, a FrameLayout holding one location name text. inflate
 * builds the tree and passes it to bind, which can also wrap an existing tree. bind finds the text
 * by id and throws if it is missing, so a returned binding always holds it.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ItemSelectedcityListviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView locationNameTv;

  /**
   * Only bind creates instances, once the text view has been found.
   */
  private ItemSelectedcityListviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView locationNameTv) {
    this.rootView = rootView;
    this.locationNameTv = locationNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, unlike the LinearLayout roots of the other item
    // bindings here.
    return rootView;
  }

  @NonNull
  public static ItemSelectedcityListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedcityListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching happens through addView, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.item_selectedcity_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedcityListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.location_name_tv;
      TextView locationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class fails here with
      // ClassCastException.
      return new ItemSelectedcityListviewBinding((FrameLayout) rootView, locationNameTv);
    }
    // location_name_tv is the only id checked, so it is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
