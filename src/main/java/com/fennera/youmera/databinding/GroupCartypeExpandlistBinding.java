/*
 * Gives typed access to the four views of group_cartype_expandlist, two images and two texts,
 * under a LinearLayout root. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind checks group_arrow, group_carBrand, group_carLogo and tv_catagory in that
 * order and constructs the holder only when all four are found. The first one missing ends the
 * search, and its resource name goes into a thrown NullPointerException.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class GroupCartypeExpandlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupArrow;

  @NonNull
  public final TextView groupCarBrand;

  @NonNull
  public final ImageView groupCarLogo;

  @NonNull
  public final TextView tvCatagory;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private GroupCartypeExpandlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupArrow, @NonNull TextView groupCarBrand,
      @NonNull ImageView groupCarLogo, @NonNull TextView tvCatagory) {
    this.rootView = rootView;
    this.groupArrow = groupArrow;
    this.groupCarBrand = groupCarBrand;
    this.groupCarLogo = groupCarLogo;
    this.tvCatagory = tvCatagory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCartypeExpandlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are ignored, so the caller must supply params
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCartypeExpandlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_cartype_expandlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCartypeExpandlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: with group_arrow present and group_carBrand missing, the break at the second
      // check leaves id equal to R.id.group_carBrand, and the two later views are not searched.
      id = R.id.group_arrow;
      ImageView groupArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupArrow == null) {
        break missingId;
      }

      id = R.id.group_carBrand;
      TextView groupCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (groupCarBrand == null) {
        break missingId;
      }

      id = R.id.group_carLogo;
      ImageView groupCarLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupCarLogo == null) {
        break missingId;
      }

      id = R.id.tv_catagory;
      TextView tvCatagory = ViewBindings.findChildViewById(rootView, id);
      if (tvCatagory == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new GroupCartypeExpandlistBinding((LinearLayout) rootView, groupArrow, groupCarBrand,
          groupCarLogo, tvCatagory);
    }
    // Converts the int id to its full resource name so the message names the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
