/*
 * Binds the grid item layout, a RelativeLayout root with two image views, and exposes them as
 * fields. Either inflate overload creates the view and hands it to bind, which either finds both
 * images and builds the binding or throws naming the absent id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class SharePictureGriditemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileCoverImg;

  @NonNull
  public final ImageView selectTagImg;

  private SharePictureGriditemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fileCoverImg, @NonNull ImageView selectTagImg) {
    this.rootView = rootView;
    this.fileCoverImg = fileCoverImg;
    this.selectTagImg = selectTagImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePictureGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from whatever container the
    // caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePictureGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind gets the item root and not the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.share_picture_griditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePictureGriditemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, when file_cover_img exists but select_tag_img does not, the second check
      // breaks with id set to R.id.select_tag_img.
      id = R.id.file_cover_img;
      ImageView fileCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (fileCoverImg == null) {
        break missingId;
      }

      id = R.id.select_tag_img;
      ImageView selectTagImg = ViewBindings.findChildViewById(rootView, id);
      if (selectTagImg == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new SharePictureGriditemLayoutBinding((RelativeLayout) rootView, fileCoverImg,
          selectTagImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
