/*
 * Binds the activity_playback_down_file layout: a RelativeLayout root holding an ImageView, a
 * MediaCtrlLineLayouter, a PlaySurfaceView and a TextView. inflate builds the tree unattached,
 * adds it to the parent only when asked, then calls bind. bind resolves the four children by id in
 * order and returns an immutable binding. If a child is absent, it throws a NullPointerException
 * naming the first missing id.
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
import com.bririrex.app.ui.player.MediaCtrlLineLayouter;
import com.bririrex.app.ui.widget.PlaySurfaceView;

public final class ActivityPlaybackDownFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaybackH265Warn;

  /**
   * Typed as MediaCtrlLineLayouter, so the view with id osd_control_view must be that class or a
   * subclass.
   */
  @NonNull
  public final MediaCtrlLineLayouter osdControlView;

  @NonNull
  public final PlaySurfaceView playSurfaceView;

  @NonNull
  public final TextView tvPlaybackH265;

  private ActivityPlaybackDownFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaybackH265Warn, @NonNull MediaCtrlLineLayouter osdControlView,
      @NonNull PlaySurfaceView playSurfaceView, @NonNull TextView tvPlaybackH265) {
    this.rootView = rootView;
    this.ivPlaybackH265Warn = ivPlaybackH265Warn;
    this.osdControlView = osdControlView;
    this.playSurfaceView = playSurfaceView;
    this.tvPlaybackH265 = tvPlaybackH265;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackDownFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false simply inflates a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackDownFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root, not parent, which bind needs. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_playback_down_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackDownFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed.
    missingId: {
      id = R.id.iv_playback_h265_warn;
      ImageView ivPlaybackH265Warn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackH265Warn == null) {
        break missingId;
      }

      id = R.id.osd_control_view;
      // The result is converted implicitly to MediaCtrlLineLayouter, so an id match with another
      // view class throws ClassCastException here.
      MediaCtrlLineLayouter osdControlView = ViewBindings.findChildViewById(rootView, id);
      if (osdControlView == null) {
        break missingId;
      }

      id = R.id.play_surface_view;
      PlaySurfaceView playSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (playSurfaceView == null) {
        break missingId;
      }

      id = R.id.tv_playback_h265;
      TextView tvPlaybackH265 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackH265 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPlaybackDownFileBinding((RelativeLayout) rootView, ivPlaybackH265Warn,
          osdControlView, playSurfaceView, tvPlaybackH265);
    }
    // Example: if iv_playback_h265_warn and osd_control_view are found but play_surface_view is
    // not, the message ends with package:id/play_surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
