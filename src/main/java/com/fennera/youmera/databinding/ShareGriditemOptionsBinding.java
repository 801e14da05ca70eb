/*
 * Binds the share_griditem_options layout, an ImageView and a TextView under a RelativeLayout
 * root, to final fields. inflate builds the tree and hands it to bind, which looks up iv_recommend
 * and then tv_name and throws with the name of the first one missing.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ShareGriditemOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  private ShareGriditemOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecommend, @NonNull RelativeLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRecommend = ivRecommend;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareGriditemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareGriditemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_griditem_options, parent, false);
    // A true flag with a null parent throws a NullPointerException, and the view is attached
    // before bind checks its ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareGriditemOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      // The cast runs only after iv_recommend is found; a root of another type then throws
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView fills both the field behind getRoot and the public root field.
      return new ShareGriditemOptionsBinding((RelativeLayout) rootView, ivRecommend, root, tvName);
    }
    // id holds whichever lookup broke out, so the resulting message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
