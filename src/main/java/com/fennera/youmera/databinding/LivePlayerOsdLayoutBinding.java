/*
 * Binds the live player overlay layout to one object holding eighteen child views: eleven image
 * views, two relative layouts, a TimeCropSeekBarUI6 and four text views. Both inflate methods
 * inflate the layout resource and delegate to bind, which can also wrap an overlay view that was
 * inflated elsewhere. bind searches for each child in a fixed order, and the constructor runs only
 * after all eighteen are found, so callers can use every field without null checks. The first
 * child not found stops the search and ends in an exception naming its resource.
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
import com.bririrex.app.ui.widget.seekbar.timeseek.TimeCropSeekBarUI6;

public final class LivePlayerOsdLayoutBinding implements ViewBinding {
  /**
   * The overlay's top view, returned by getRoot. It is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFastForward;

  @NonNull
  public final ImageView btnFrameAdjust;

  @NonNull
  public final ImageView btnPlayerDownload;

  @NonNull
  public final ImageView btnPlayerMicro;

  @NonNull
  public final ImageView btnPlayerSnapshot;

  @NonNull
  public final ImageView btnPlayerSwitchLandscape;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnSwitchCameraLandscape;

  @NonNull
  public final ImageView btnSwitchCameraPortrait;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final RelativeLayout rlMediaControlLayout;

  @NonNull
  public final RelativeLayout rlPlayerTitleBar;

  /**
   * The only field whose type is not a platform widget. bind assigns whatever view carries
   * time_seek_bar to this type.
   */
  @NonNull
  public final TimeCropSeekBarUI6 timeSeekBar;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvCurrentRecordTime;

  @NonNull
  public final TextView tvRewindFastforwardTips;

  @NonNull
  public final TextView tvSmallStream;

  @NonNull
  public final TextView tvTransportRate;

  /**
   * Only bind calls this private constructor, and only after every argument has been found, so the
   * non-null annotations hold for each instance.
   */
  private LivePlayerOsdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFastForward, @NonNull ImageView btnFrameAdjust,
      @NonNull ImageView btnPlayerDownload, @NonNull ImageView btnPlayerMicro,
      @NonNull ImageView btnPlayerSnapshot, @NonNull ImageView btnPlayerSwitchLandscape,
      @NonNull ImageView btnRewind, @NonNull ImageView btnSwitchCameraLandscape,
      @NonNull ImageView btnSwitchCameraPortrait, @NonNull ImageView pause,
      @NonNull RelativeLayout rlMediaControlLayout, @NonNull RelativeLayout rlPlayerTitleBar,
      @NonNull TimeCropSeekBarUI6 timeSeekBar, @NonNull ImageView titleBack,
      @NonNull TextView tvCurrentRecordTime, @NonNull TextView tvRewindFastforwardTips,
      @NonNull TextView tvSmallStream, @NonNull TextView tvTransportRate) {
    this.rootView = rootView;
    this.btnFastForward = btnFastForward;
    this.btnFrameAdjust = btnFrameAdjust;
    this.btnPlayerDownload = btnPlayerDownload;
    this.btnPlayerMicro = btnPlayerMicro;
    this.btnPlayerSnapshot = btnPlayerSnapshot;
    this.btnPlayerSwitchLandscape = btnPlayerSwitchLandscape;
    this.btnRewind = btnRewind;
    this.btnSwitchCameraLandscape = btnSwitchCameraLandscape;
    this.btnSwitchCameraPortrait = btnSwitchCameraPortrait;
    this.pause = pause;
    this.rlMediaControlLayout = rlMediaControlLayout;
    this.rlPlayerTitleBar = rlPlayerTitleBar;
    this.timeSeekBar = timeSeekBar;
    this.titleBack = titleBack;
    this.tvCurrentRecordTime = tvCurrentRecordTime;
    this.tvRewindFastforwardTips = tvRewindFastforwardTips;
    this.tvSmallStream = tvSmallStream;
    this.tvTransportRate = tvTransportRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerOsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the overlay root is created without
    // container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerOsdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.live_player_osd_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerOsdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All eighteen lookups share one labelled block. Each break leaves id equal to the lookup that
    // failed, and later views are not searched. If btn_rewind is absent, the six lookups before it
    // have succeeded, the rest are skipped and btn_rewind is named.
    missingId: {
      id = R.id.btn_fast_forward;
      ImageView btnFastForward = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForward == null) {
        break missingId;
      }

      id = R.id.btn_frame_adjust;
      ImageView btnFrameAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameAdjust == null) {
        break missingId;
      }

      id = R.id.btn_player_download;
      ImageView btnPlayerDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerDownload == null) {
        break missingId;
      }

      id = R.id.btn_player_micro;
      ImageView btnPlayerMicro = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerMicro == null) {
        break missingId;
      }

      id = R.id.btn_player_snapshot;
      ImageView btnPlayerSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerSnapshot == null) {
        break missingId;
      }

      id = R.id.btn_player_switch_landscape;
      ImageView btnPlayerSwitchLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerSwitchLandscape == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera_landscape;
      ImageView btnSwitchCameraLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCameraLandscape == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera_portrait;
      ImageView btnSwitchCameraPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCameraPortrait == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.rl_media_control_layout;
      RelativeLayout rlMediaControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaControlLayout == null) {
        break missingId;
      }

      id = R.id.rl_player_title_bar;
      RelativeLayout rlPlayerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerTitleBar == null) {
        break missingId;
      }

      // The result is assigned to TimeCropSeekBarUI6, so a view with this id of a different class
      // fails with ClassCastException on this line rather than reaching the null check.
      id = R.id.time_seek_bar;
      TimeCropSeekBarUI6 timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_current_record_time;
      TextView tvCurrentRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_rewind_fastforward_tips;
      TextView tvRewindFastforwardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewindFastforwardTips == null) {
        break missingId;
      }

      id = R.id.tv_small_stream;
      TextView tvSmallStream = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallStream == null) {
        break missingId;
      }

      id = R.id.tv_transport_rate;
      TextView tvTransportRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportRate == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children are found, so a root that is not a
      // RelativeLayout surfaces as ClassCastException here.
      return new LivePlayerOsdLayoutBinding((RelativeLayout) rootView, btnFastForward, btnFrameAdjust,
          btnPlayerDownload, btnPlayerMicro, btnPlayerSnapshot, btnPlayerSwitchLandscape, btnRewind,
          btnSwitchCameraLandscape, btnSwitchCameraPortrait, pause, rlMediaControlLayout,
          rlPlayerTitleBar, timeSeekBar, titleBack, tvCurrentRecordTime, tvRewindFastforwardTips,
          tvSmallStream, tvTransportRate);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
