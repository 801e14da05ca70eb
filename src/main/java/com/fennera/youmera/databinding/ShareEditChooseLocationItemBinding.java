/*
 * Binds the share_edit_choose_location_item layout, a LinearLayout holding an ImageView and a
 * TextView, to typed fields. Callers go through inflate or hand an existing view to bind. bind
 * finds both children by id and throws, naming the first missing one. The root is exposed twice,
 * through getRoot and through the public root field, and both point at the same LinearLayout.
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

public final class ShareEditChooseLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationCurSelectImage;

  @NonNull
  public final TextView locationText;

  /**
   * Always the same object as rootView, because bind sets both from a cast of the same argument.
   */
  @NonNull
  public final LinearLayout root;

  private ShareEditChooseLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locationCurSelectImage, @NonNull TextView locationText,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.locationCurSelectImage = locationCurSelectImage;
    this.locationText = locationText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEditChooseLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ShareEditChooseLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_edit_choose_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEditChooseLocationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.location_cur_select_image;
      ImageView locationCurSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (locationCurSelectImage == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // This cast runs only after both children are found. A root that is not a LinearLayout
      // therefore passes the id checks and then fails with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ShareEditChooseLocationItemBinding((LinearLayout) rootView,
          locationCurSelectImage, locationText, root);
    }
    // Only two ids can reach this point: location_cur_select_image if it is absent, otherwise
    // location_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
