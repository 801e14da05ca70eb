/*
 * Gives typed access to a list item whose LinearLayout root holds one ImageView and one TextView.
 * The inflate overloads create the tree and pass it to bind. bind finds both children by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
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

public final class ImageFilterCropListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageFilterCropItem;

  @NonNull
  public final TextView tvImageFilterCropDes;

  private ImageFilterCropListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageFilterCropItem, @NonNull TextView tvImageFilterCropDes) {
    this.rootView = rootView;
    this.ivImageFilterCropItem = ivImageFilterCropItem;
    this.tvImageFilterCropDes = tvImageFilterCropDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFilterCropListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFilterCropListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the item's own root. When
    // attachToParent is true, the root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.image_filter_crop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFilterCropListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so breaking out leaves it on the missing view; if neither
    // child exists, the error names iv_image_filter_crop_item, the first one checked.
    missingId: {
      id = R.id.iv_image_filter_crop_item;
      ImageView ivImageFilterCropItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFilterCropItem == null) {
        break missingId;
      }

      id = R.id.tv_image_filter_crop_des;
      TextView tvImageFilterCropDes = ViewBindings.findChildViewById(rootView, id);
      if (tvImageFilterCropDes == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the item's top view is a LinearLayout.
      return new ImageFilterCropListItemBinding((LinearLayout) rootView, ivImageFilterCropItem,
          tvImageFilterCropDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
