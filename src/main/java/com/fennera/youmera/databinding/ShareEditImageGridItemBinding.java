/*
 * Binds the views of the share_edit_image_grid_item layout, three ImageViews under a
 * RelativeLayout root, to final fields. The inflate overloads build the tree and pass it to bind,
 * which checks the ids in order and throws with the name of the first absent one, so a returned
 * instance has no null fields.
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

public final class ShareEditImageGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  /**
   * Same object as rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView thumbImg;

  @NonNull
  public final ImageView wordImg;

  private ShareEditImageGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteImg, @NonNull RelativeLayout root, @NonNull ImageView thumbImg,
      @NonNull ImageView wordImg) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.root = root;
    this.thumbImg = thumbImg;
    this.wordImg = wordImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEditImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareEditImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_edit_image_grid_item, parent, false);
    // A true flag with a null parent throws a NullPointerException here. The view is added before
    // bind runs, so it stays attached even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEditImageGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups, so a root of the wrong type causes a
      // ClassCastException only if delete_img was found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.thumb_img;
      ImageView thumbImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbImg == null) {
        break missingId;
      }

      id = R.id.word_img;
      ImageView wordImg = ViewBindings.findChildViewById(rootView, id);
      if (wordImg == null) {
        break missingId;
      }

      return new ShareEditImageGridItemBinding((RelativeLayout) rootView, deleteImg, root, thumbImg,
          wordImg);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
