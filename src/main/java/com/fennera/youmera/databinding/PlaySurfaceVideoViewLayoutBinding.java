/*
 * Holds typed references into the surface video playback layout, whose root is a FrameLayout
 * rather than a LinearLayout. The inflate overloads build the tree from the layout resource and
 * pass it to bind. bind looks up eight children by ID, from the cover image and SurfaceView to the
 * loading view and waiting text, and builds the binding or throws, naming the first absent one.
 * Fields are final and set once at construction.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

public final class PlaySurfaceVideoViewLayoutBinding implements ViewBinding {
  /**
   * A FrameLayout in this layout, so getRoot and the cast in bind both use FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VNetworkImageView ivPlaybackCover;

  @NonNull
  public final ImageView palyLoadView;

  @NonNull
  public final RelativeLayout playCacheBtnLayout;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View playPause;

  @NonNull
  public final LinearLayout surfaceParentLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final YoumeraLoadingView waitProgress;

  @NonNull
  public final TextView waittingText;

  private PlaySurfaceVideoViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VNetworkImageView ivPlaybackCover, @NonNull ImageView palyLoadView,
      @NonNull RelativeLayout playCacheBtnLayout, @NonNull View playPause,
      @NonNull LinearLayout surfaceParentLayout, @NonNull SurfaceView surfaceView,
      @NonNull YoumeraLoadingView waitProgress, @NonNull TextView waittingText) {
    this.rootView = rootView;
    this.ivPlaybackCover = ivPlaybackCover;
    this.palyLoadView = palyLoadView;
    this.playCacheBtnLayout = playCacheBtnLayout;
    this.playPause = playPause;
    this.surfaceParentLayout = surfaceParentLayout;
    this.surfaceView = surfaceView;
    this.waitProgress = waitProgress;
    this.waittingText = waittingText;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySurfaceVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static PlaySurfaceVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned View is this layout's FrameLayout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.play_surface_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySurfaceVideoViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_playback_cover;
      // The declared type drives the cast inside the lookup, so a view of another class under this
      // ID throws ClassCastException rather than reaching the null check.
      VNetworkImageView ivPlaybackCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackCover == null) {
        break missingId;
      }

      id = R.id.paly_load_view;
      ImageView palyLoadView = ViewBindings.findChildViewById(rootView, id);
      if (palyLoadView == null) {
        break missingId;
      }

      id = R.id.play_cache_btn_layout;
      RelativeLayout playCacheBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (playCacheBtnLayout == null) {
        break missingId;
      }

      id = R.id.play_pause;
      View playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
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
      YoumeraLoadingView waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      id = R.id.waitting_text;
      TextView waittingText = ViewBindings.findChildViewById(rootView, id);
      if (waittingText == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still throws ClassCastException if the root is not a
      // FrameLayout.
      return new PlaySurfaceVideoViewLayoutBinding((FrameLayout) rootView, ivPlaybackCover,
          palyLoadView, playCacheBtnLayout, playPause, surfaceParentLayout, surfaceView,
          waitProgress, waittingText);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed; getResourceName
    // turns it into the full resource name for the message, such as the one for R.id.surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an absent view as a NullPointerException, which carries the view's name rather than
    // surfacing later as an unexplained null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
