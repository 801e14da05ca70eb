/*
 * Binds the activity_playback_video_list layout, whose LinearLayout root is itself the one bound
 * view. No child lookup takes place, so bind cannot fail for a missing id. getRoot and
 * llPlaybackVideoList return the same object.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class ActivityPlaybackVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlaybackVideoList;

  private ActivityPlaybackVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaybackVideoList) {
    this.rootView = rootView;
    this.llPlaybackVideoList = llPlaybackVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playback_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackVideoListBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure case apart from the cast, since no id lookup
    // happens here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root itself, so it is cast rather than searched for. A root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout llPlaybackVideoList = (LinearLayout) rootView;

    return new ActivityPlaybackVideoListBinding((LinearLayout) rootView, llPlaybackVideoList);
  }
}
