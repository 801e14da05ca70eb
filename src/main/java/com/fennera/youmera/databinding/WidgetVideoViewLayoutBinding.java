/*
 * Binds the views of the widget_video_view_layout resource to typed fields for a video player
 * widget: the surface, cover image, seek bar, time and resolution texts, control bars and a stub
 * for sport handling. inflate adds the layout's views directly to a caller-supplied parent and
 * then hands that parent to bind. bind looks up all twenty views by ID and builds the binding only
 * when every one is found. No binding is ever built partly: the first missing ID ends the lookup
 * with an exception that names it.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleLoadPlayView;
import com.bririrex.app.ui.widget.VNetworkImageView;

/**
 * Every field is final and is set once, at construction. The constructor is private, so instances
 * come only from bind, either directly or through inflate.
 */
public final class WidgetVideoViewLayoutBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. For bindings made by inflate this is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView compressText;

  @NonNull
  public final LinearLayout controlOsd;

  @NonNull
  public final LinearLayout controlbarBottom;

  @NonNull
  public final VNetworkImageView coverImg;

  @NonNull
  public final ImageView fullBtn;

  @NonNull
  public final TextView hdvideoTip;

  @NonNull
  public final CircleLoadPlayView palyLoadView;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final FrameLayout playCacheBtnLayout;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final ImageView sportDataSwitch;

  @NonNull
  public final ImageView surfaceCoverView;

  @NonNull
  public final LinearLayout surfaceParentLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SeekBar timeseekBar;

  @NonNull
  public final ImageView videoFileDownBtn;

  @NonNull
  public final RelativeLayout videoInfoLayout;

  @NonNull
  public final ProgressBar waitProgress;

  /**
   * Refers to the ViewStub itself. Once the stub is inflated, Android removes it from the
   * hierarchy, so the inflated content is not reached through this field.
   */
  @NonNull
  public final ViewStub widgetSportHandleViewId;

  private WidgetVideoViewLayoutBinding(@NonNull View rootView, @NonNull TextView compressText,
      @NonNull LinearLayout controlOsd, @NonNull LinearLayout controlbarBottom,
      @NonNull VNetworkImageView coverImg, @NonNull ImageView fullBtn,
      @NonNull TextView hdvideoTip, @NonNull CircleLoadPlayView palyLoadView,
      @NonNull ImageView pause, @NonNull FrameLayout playCacheBtnLayout,
      @NonNull TextView resolutionText, @NonNull ImageView sportDataSwitch,
      @NonNull ImageView surfaceCoverView, @NonNull LinearLayout surfaceParentLayout,
      @NonNull SurfaceView surfaceView, @NonNull TextView timeText, @NonNull SeekBar timeseekBar,
      @NonNull ImageView videoFileDownBtn, @NonNull RelativeLayout videoInfoLayout,
      @NonNull ProgressBar waitProgress, @NonNull ViewStub widgetSportHandleViewId) {
    this.rootView = rootView;
    this.compressText = compressText;
    this.controlOsd = controlOsd;
    this.controlbarBottom = controlbarBottom;
    this.coverImg = coverImg;
    this.fullBtn = fullBtn;
    this.hdvideoTip = hdvideoTip;
    this.palyLoadView = palyLoadView;
    this.pause = pause;
    this.playCacheBtnLayout = playCacheBtnLayout;
    this.resolutionText = resolutionText;
    this.sportDataSwitch = sportDataSwitch;
    this.surfaceCoverView = surfaceCoverView;
    this.surfaceParentLayout = surfaceParentLayout;
    this.surfaceView = surfaceView;
    this.timeText = timeText;
    this.timeseekBar = timeseekBar;
    this.videoFileDownBtn = videoFileDownBtn;
    this.videoInfoLayout = videoInfoLayout;
    this.waitProgress = waitProgress;
    this.widgetSportHandleViewId = widgetSportHandleViewId;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view that was given to bind, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static WidgetVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. A null parent is therefore rejected
    // here, before inflating, with an exception that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is
    // ignored. The lookups in bind then run against parent, which is why the binding's root is the
    // parent rather than a single inflated view.
    inflater.inflate(R.layout.widget_video_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVideoViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out and skips the constructor call. Control then
    // falls to the code after the block, with id still holding the ID that failed. For example, if
    // compress_text and control_osd are found but controlbar_bottom is not, id equals
    // R.id.controlbar_bottom when the block is left.
    missingId: {
      id = R.id.compress_text;
      // findChildViewById searches under rootView and returns null when no view has the ID. The
      // order of these lookups decides which ID gets reported when several are absent.
      TextView compressText = ViewBindings.findChildViewById(rootView, id);
      if (compressText == null) {
        break missingId;
      }

      id = R.id.control_osd;
      LinearLayout controlOsd = ViewBindings.findChildViewById(rootView, id);
      if (controlOsd == null) {
        break missingId;
      }

      id = R.id.controlbar_bottom;
      LinearLayout controlbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (controlbarBottom == null) {
        break missingId;
      }

      id = R.id.cover_img;
      VNetworkImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.full_btn;
      ImageView fullBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullBtn == null) {
        break missingId;
      }

      id = R.id.hdvideo_tip;
      TextView hdvideoTip = ViewBindings.findChildViewById(rootView, id);
      if (hdvideoTip == null) {
        break missingId;
      }

      id = R.id.paly_load_view;
      CircleLoadPlayView palyLoadView = ViewBindings.findChildViewById(rootView, id);
      if (palyLoadView == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play_cache_btn_layout;
      FrameLayout playCacheBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (playCacheBtnLayout == null) {
        break missingId;
      }

      id = R.id.resolution_text;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.sport_data_switch;
      ImageView sportDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sportDataSwitch == null) {
        break missingId;
      }

      id = R.id.surface_cover_view;
      ImageView surfaceCoverView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCoverView == null) {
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

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeseek_bar;
      SeekBar timeseekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeseekBar == null) {
        break missingId;
      }

      id = R.id.video_file_down_btn;
      ImageView videoFileDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFileDownBtn == null) {
        break missingId;
      }

      id = R.id.video_info_layout;
      RelativeLayout videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // bind must run before the stub is inflated, because inflating removes the stub from the
      // hierarchy.
      id = R.id.widget_sport_handle_view_id;
      ViewStub widgetSportHandleViewId = ViewBindings.findChildViewById(rootView, id);
      if (widgetSportHandleViewId == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new WidgetVideoViewLayoutBinding(rootView, compressText, controlOsd, controlbarBottom,
          coverImg, fullBtn, hdvideoTip, palyLoadView, pause, playCacheBtnLayout, resolutionText,
          sportDataSwitch, surfaceCoverView, surfaceParentLayout, surfaceView, timeText, timeseekBar,
          videoFileDownBtn, videoInfoLayout, waitProgress, widgetSportHandleViewId);
    }
    // Converts the failed numeric ID into its full resource name in package:type/entry form, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
