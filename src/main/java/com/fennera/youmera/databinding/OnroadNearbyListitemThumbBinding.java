/*
 * Wraps the onroad_nearby_listitem_thumb layout and exposes a network image and a video tag icon
 * inside a FrameLayout root. inflate builds the tree and calls bind. bind requires content_img and
 * video_tag_view among the root's descendants, and otherwise throws a NullPointerException naming
 * the first id that was not found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;

public final class OnroadNearbyListitemThumbBinding implements ViewBinding {
  /**
   * Refers to the same object as the public rootView field, because the constructor receives the
   * cast root for both.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final VNetworkImageView contentImg;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView videoTagView;

  private OnroadNearbyListitemThumbBinding(@NonNull FrameLayout rootView_,
      @NonNull VNetworkImageView contentImg, @NonNull FrameLayout rootView,
      @NonNull ImageView videoTagView) {
    this.rootView_ = rootView_;
    this.contentImg = contentImg;
    this.rootView = rootView;
    this.videoTagView = videoTagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnroadNearbyListitemThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadNearbyListitemThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onroad_nearby_listitem_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadNearbyListitemThumbBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first child that was not found.
    int id;
    missingId: {
      id = R.id.content_img;
      VNetworkImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a FrameLayout fails with
      // ClassCastException only once content_img has been found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.video_tag_view;
      ImageView videoTagView = ViewBindings.findChildViewById(rootView, id);
      if (videoTagView == null) {
        break missingId;
      }

      // The root is passed twice, for getRoot() and for the public rootView field.
      return new OnroadNearbyListitemThumbBinding(rootView_, contentImg, rootView_, videoTagView);
    }
    // id still holds the id whose lookup failed, and the resource name is built from it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
