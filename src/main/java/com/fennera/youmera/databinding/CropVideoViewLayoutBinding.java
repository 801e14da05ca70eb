/*
 * Binds the crop_video_view_layout resource, a FrameLayout root holding five required children,
 * among them a SurfaceView and a ProgressBar. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id, throws with the name of the first one missing,
 * and otherwise builds the binding through the private constructor.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * All five child references come from the one root given to bind and never change afterwards.
 */
public final class CropVideoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView palyLoadView;

  @NonNull
  public final FrameLayout playCacheBtnLayout;

  @NonNull
  public final LinearLayout surfaceParentLayout;

  /**
   * Typed as the platform SurfaceView, so the view with this id must be a SurfaceView or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ProgressBar waitProgress;

  private CropVideoViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView palyLoadView,
      @NonNull FrameLayout playCacheBtnLayout, @NonNull LinearLayout surfaceParentLayout,
      @NonNull SurfaceView surfaceView, @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.palyLoadView = palyLoadView;
    this.playCacheBtnLayout = playCacheBtnLayout;
    this.surfaceParentLayout = surfaceParentLayout;
    this.surfaceView = surfaceView;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root and not parent. The root is
    // added by hand below when asked, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.crop_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropVideoViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run from paly_load_view to wait_progress. When several views are missing, the
    // earliest one in this order is named in the exception.
    missingId: {
      id = R.id.paly_load_view;
      ImageView palyLoadView = ViewBindings.findChildViewById(rootView, id);
      if (palyLoadView == null) {
        break missingId;
      }

      id = R.id.play_cache_btn_layout;
      FrameLayout playCacheBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (playCacheBtnLayout == null) {
        break missingId;
      }

      id = R.id.surface_parent_layout;
      LinearLayout surfaceParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (surfaceParentLayout == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child is found, so a root of another class
      // throws ClassCastException at this point.
      return new CropVideoViewLayoutBinding((FrameLayout) rootView, palyLoadView,
          playCacheBtnLayout, surfaceParentLayout, surfaceView, waitProgress);
    }
    // id still holds the value from the failed lookup, e.g. surface_view if that view is absent,
    // and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
