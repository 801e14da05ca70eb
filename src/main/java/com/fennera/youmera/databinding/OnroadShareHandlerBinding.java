/*
 * Binds the onroad_share_handler layout to an ImageView, a GridView and the LinearLayout root,
 * either through inflate or directly through bind. The root is exposed twice, through getRoot and
 * through the public root field, and both refer to the same view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadShareHandlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancleBtn;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GridView shareGridview;

  private OnroadShareHandlerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancleBtn,
      @NonNull LinearLayout root, @NonNull GridView shareGridview) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.root = root;
    this.shareGridview = shareGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadShareHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadShareHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onroad_share_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadShareHandlerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancle_btn;
      ImageView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      // The root needs no lookup because it is the passed-in view itself; this cast also fails if
      // that view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.share_gridview;
      GridView shareGridview = ViewBindings.findChildViewById(rootView, id);
      if (shareGridview == null) {
        break missingId;
      }

      // rootView is passed again as the first argument and fills the private field returned by
      // getRoot.
      return new OnroadShareHandlerBinding((LinearLayout) rootView, cancleBtn, root, shareGridview);
    }
    // id is either cancle_btn or share_gridview, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
