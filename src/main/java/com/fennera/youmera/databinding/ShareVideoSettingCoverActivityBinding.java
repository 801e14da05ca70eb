/*
 * Binds the share_video_setting_cover_activity layout: it is inflated or taken as an existing
 * view, then bind finds an ImageView and a RecyclerView under a LinearLayout root and passes them,
 * with the root, to a private constructor. A missing id stops bind with a NullPointerException
 * naming the first absent view, checked in the order cover image, then recycler view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ShareVideoSettingCoverActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Same object as rootView_, exposed publicly; getRoot returns the private field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView shareVideoCoverIv;

  @NonNull
  public final RecyclerView videoThumbRecyclerView;

  private ShareVideoSettingCoverActivityBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView,
      @NonNull ImageView shareVideoCoverIv, @NonNull RecyclerView videoThumbRecyclerView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.shareVideoCoverIv = shareVideoCoverIv;
    this.videoThumbRecyclerView = videoThumbRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ShareVideoSettingCoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVideoSettingCoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.share_video_setting_cover_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVideoSettingCoverActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout rootView1 = (LinearLayout) rootView;
      id = R.id.share_video_cover_iv;
      ImageView shareVideoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoCoverIv == null) {
        break missingId;
      }

      id = R.id.video_thumb_recycler_view;
      RecyclerView videoThumbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbRecyclerView == null) {
        break missingId;
      }

      return new ShareVideoSettingCoverActivityBinding(rootView1, rootView1, shareVideoCoverIv,
          videoThumbRecyclerView);
    }
    // id still holds the lookup that failed, for example video_thumb_recycler_view when only the
    // second search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
