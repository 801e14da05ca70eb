/*
 * Wraps the views of the activity_light_live_player layout in one object, so a caller reaches each
 * required child through a final field instead of repeated lookups. Both inflate methods build the
 * view tree and then hand its root to bind; bind can also be called directly on a root that is
 * already built. bind looks up every child by id and checks its type, and it either returns a
 * fully wired instance or throws naming the first id it could not find. The instance only holds
 * references set once in the constructor and reads no other state.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.DDSportView;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.VTrackPanelView;
import com.bririrex.app.ui.widget.YoumeraLoadingView;
import com.bririrex.app.ui.widget.seekbar.rulerseek.TrackRulerSeekbar;

/**
 * Every field is final and set only by the private constructor, so an instance never changes after
 * bind returns it; to point at a different tree, call bind again on that root.
 */
public final class ActivityLightLivePlayerBinding implements ViewBinding {

  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object here and to the
   * public rootView field, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout bigSurfaceLayout;

  @NonNull
  public final DDSportView ddsportView;

  @NonNull
  public final ImageView ivAlbumLay;

  @NonNull
  public final ImageView ivBackaction;

  @NonNull
  public final ImageView ivCropBtn;

  @NonNull
  public final ImageView ivCropMapmode;

  @NonNull
  public final ImageView ivLiveFragmentLandscapeSr;

  @NonNull
  public final ImageView ivLiveFragmentSr;

  @NonNull
  public final ImageView ivMapmodeBtn;

  @NonNull
  public final ImageView ivRecordStatus;

  /**
   * Held as a TextView, as is ivSdcardStatus below, so the layout must give this id a TextView or
   * a subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivRecordStatusStop;

  @NonNull
  public final TextView ivSdcardStatus;

  @NonNull
  public final ImageView ivSettingAction;

  @NonNull
  public final ImageView ivSnapshotThumb;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final ImageView locationModeBtn;

  @NonNull
  public final LinearLayout mediaBarLandscape;

  @NonNull
  public final LinearLayout mediaBarPortrait;

  @NonNull
  public final RelativeLayout mediaOsdLayout;

  @NonNull
  public final ImageView mediaSwitchBtn1;

  @NonNull
  public final ImageView mediaSwitchBtn2;

  @NonNull
  public final SurfaceView mediaSwitchSurface;

  /**
   * The layout must give this id a YoumeraLoadingView or a subclass of it; any other class under
   * this id makes bind throw a ClassCastException instead of returning.
   */
  @NonNull
  public final YoumeraLoadingView playbackBufferText;

  @NonNull
  public final ImageView playbackThumbImage;

  @NonNull
  public final LinearLayout playbackThumbLayout;

  @NonNull
  public final TextView playbackThumbTime;

  @NonNull
  public final TextView playbackThumbTitle;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlCtrlCrop;

  @NonNull
  public final RelativeLayout rlCtrlNormal;

  @NonNull
  public final RelativeLayout rlGpsMenu;

  @NonNull
  public final RelativeLayout rlMediaLayout;

  /**
   * Same rule for the ruler: the view under rl_playback_ruler must be a TrackRulerSeekbar, even
   * though its field name starts like the RelativeLayout fields around it.
   */
  @NonNull
  public final TrackRulerSeekbar rlPlaybackRuler;

  @NonNull
  public final RelativeLayout rlStatusLayout;

  /**
   * Public view of the same root as rootView_ and getRoot(); bind casts its argument once and
   * passes that object to both constructor slots.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout smallSurfaceLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final VTrackPanelView trackDataLayout;

  @NonNull
  public final VMapView trackDataMapview;

  @NonNull
  public final ImageView trackDataSwitch;

  @NonNull
  public final ImageView trackGpsStatus;

  @NonNull
  public final RelativeLayout trackModelLayout;

  @NonNull
  public final TextView tvCropBtn;

  @NonNull
  public final TextView tvCropDuration;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLiveFragmentSrTips;

  @NonNull
  public final TextView tvMapmodeHint;

  @NonNull
  public final TextView tvSmallStream;

  @NonNull
  public final TextView tvSmallStreamLandscape;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull marks on all fields hold. Parameters run in the same order as the fields, and bind
   * passes arguments in that order; many neighbours share a type (several ImageView or TextView in
   * a row), so swapping two arguments still compiles but wires a field to the wrong view.
   */
  private ActivityLightLivePlayerBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout bigSurfaceLayout, @NonNull DDSportView ddsportView,
      @NonNull ImageView ivAlbumLay, @NonNull ImageView ivBackaction,
      @NonNull ImageView ivCropBtn, @NonNull ImageView ivCropMapmode,
      @NonNull ImageView ivLiveFragmentLandscapeSr, @NonNull ImageView ivLiveFragmentSr,
      @NonNull ImageView ivMapmodeBtn, @NonNull ImageView ivRecordStatus,
      @NonNull TextView ivRecordStatusStop, @NonNull TextView ivSdcardStatus,
      @NonNull ImageView ivSettingAction, @NonNull ImageView ivSnapshotThumb,
      @NonNull LinearLayout llOffline, @NonNull ImageView locationModeBtn,
      @NonNull LinearLayout mediaBarLandscape, @NonNull LinearLayout mediaBarPortrait,
      @NonNull RelativeLayout mediaOsdLayout, @NonNull ImageView mediaSwitchBtn1,
      @NonNull ImageView mediaSwitchBtn2, @NonNull SurfaceView mediaSwitchSurface,
      @NonNull YoumeraLoadingView playbackBufferText, @NonNull ImageView playbackThumbImage,
      @NonNull LinearLayout playbackThumbLayout, @NonNull TextView playbackThumbTime,
      @NonNull TextView playbackThumbTitle, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rlCtrlCrop, @NonNull RelativeLayout rlCtrlNormal,
      @NonNull RelativeLayout rlGpsMenu, @NonNull RelativeLayout rlMediaLayout,
      @NonNull TrackRulerSeekbar rlPlaybackRuler, @NonNull RelativeLayout rlStatusLayout,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout smallSurfaceLayout,
      @NonNull SurfaceView surfaceView, @NonNull VTrackPanelView trackDataLayout,
      @NonNull VMapView trackDataMapview, @NonNull ImageView trackDataSwitch,
      @NonNull ImageView trackGpsStatus, @NonNull RelativeLayout trackModelLayout,
      @NonNull TextView tvCropBtn, @NonNull TextView tvCropDuration, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLiveFragmentSrTips, @NonNull TextView tvMapmodeHint,
      @NonNull TextView tvSmallStream, @NonNull TextView tvSmallStreamLandscape) {
    // Plain reference assignments with no checks; the views are not copied, so changes made
    // through these fields act on the live tree.
    this.rootView_ = rootView_;
    this.bigSurfaceLayout = bigSurfaceLayout;
    this.ddsportView = ddsportView;
    this.ivAlbumLay = ivAlbumLay;
    this.ivBackaction = ivBackaction;
    this.ivCropBtn = ivCropBtn;
    this.ivCropMapmode = ivCropMapmode;
    this.ivLiveFragmentLandscapeSr = ivLiveFragmentLandscapeSr;
    this.ivLiveFragmentSr = ivLiveFragmentSr;
    this.ivMapmodeBtn = ivMapmodeBtn;
    this.ivRecordStatus = ivRecordStatus;
    this.ivRecordStatusStop = ivRecordStatusStop;
    this.ivSdcardStatus = ivSdcardStatus;
    this.ivSettingAction = ivSettingAction;
    this.ivSnapshotThumb = ivSnapshotThumb;
    this.llOffline = llOffline;
    this.locationModeBtn = locationModeBtn;
    this.mediaBarLandscape = mediaBarLandscape;
    this.mediaBarPortrait = mediaBarPortrait;
    this.mediaOsdLayout = mediaOsdLayout;
    this.mediaSwitchBtn1 = mediaSwitchBtn1;
    this.mediaSwitchBtn2 = mediaSwitchBtn2;
    this.mediaSwitchSurface = mediaSwitchSurface;
    this.playbackBufferText = playbackBufferText;
    this.playbackThumbImage = playbackThumbImage;
    this.playbackThumbLayout = playbackThumbLayout;
    this.playbackThumbTime = playbackThumbTime;
    this.playbackThumbTitle = playbackThumbTitle;
    this.rlActionbar = rlActionbar;
    this.rlCtrlCrop = rlCtrlCrop;
    this.rlCtrlNormal = rlCtrlNormal;
    this.rlGpsMenu = rlGpsMenu;
    this.rlMediaLayout = rlMediaLayout;
    this.rlPlaybackRuler = rlPlaybackRuler;
    this.rlStatusLayout = rlStatusLayout;
    this.rootView = rootView;
    this.smallSurfaceLayout = smallSurfaceLayout;
    this.surfaceView = surfaceView;
    this.trackDataLayout = trackDataLayout;
    this.trackDataMapview = trackDataMapview;
    this.trackDataSwitch = trackDataSwitch;
    this.trackGpsStatus = trackGpsStatus;
    this.trackModelLayout = trackModelLayout;
    this.tvCropBtn = tvCropBtn;
    this.tvCropDuration = tvCropDuration;
    this.tvDeviceName = tvDeviceName;
    this.tvLiveFragmentSrTips = tvLiveFragmentSrTips;
    this.tvMapmodeHint = tvMapmodeHint;
    this.tvSmallStream = tvSmallStream;
    this.tvSmallStreamLandscape = tvSmallStreamLandscape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLightLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false is needed: with true, LayoutInflater returns the parent instead of the new
    // root, and bind would then search and cast the wrong view. The parent is still passed so the
    // root's layout attributes become LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.activity_light_live_player, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the layout's own top view while still
      // adding it to the requested container.
      parent.addView(root);
    }
    // The tree is checked and wired by the same code as a direct bind call, so an inflated layout
    // that lacks a required view fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivityLightLivePlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // The labeled block has one normal exit, the return at its end. Any break jumps past it to the
    // error code below, so that code runs only when a lookup failed, with id still holding the id
    // of that lookup.
    missingId: {
      // id is set before each lookup, never after, so on a break it names the view just tried.
      // Example: if big_surface_layout is found but ddsport_view is not, the second break leaves
      // id equal to R.id.ddsport_view, and the error message names ddsport_view.
      id = R.id.big_surface_layout;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its generic result is cast to the declared type on assignment, so a view of the wrong
      // class throws a ClassCastException here rather than taking the break.
      LinearLayout bigSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.ddsport_view;
      DDSportView ddsportView = ViewBindings.findChildViewById(rootView, id);
      if (ddsportView == null) {
        break missingId;
      }

      id = R.id.iv_album_lay;
      ImageView ivAlbumLay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumLay == null) {
        break missingId;
      }

      id = R.id.iv_backaction;
      ImageView ivBackaction = ViewBindings.findChildViewById(rootView, id);
      if (ivBackaction == null) {
        break missingId;
      }

      id = R.id.iv_crop_btn;
      ImageView ivCropBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCropBtn == null) {
        break missingId;
      }

      id = R.id.iv_crop_mapmode;
      ImageView ivCropMapmode = ViewBindings.findChildViewById(rootView, id);
      if (ivCropMapmode == null) {
        break missingId;
      }

      id = R.id.iv_live_fragment_landscape_sr;
      ImageView ivLiveFragmentLandscapeSr = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFragmentLandscapeSr == null) {
        break missingId;
      }

      id = R.id.iv_live_fragment_sr;
      ImageView ivLiveFragmentSr = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFragmentSr == null) {
        break missingId;
      }

      id = R.id.iv_mapmode_btn;
      ImageView ivMapmodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMapmodeBtn == null) {
        break missingId;
      }

      id = R.id.iv_record_status;
      ImageView ivRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStatus == null) {
        break missingId;
      }

      // Like ivSdcardStatus next, this id is looked up and assigned as a TextView; an ImageView
      // under it would throw a ClassCastException here.
      id = R.id.iv_record_status_stop;
      TextView ivRecordStatusStop = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStatusStop == null) {
        break missingId;
      }

      id = R.id.iv_sdcard_status;
      TextView ivSdcardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSdcardStatus == null) {
        break missingId;
      }

      id = R.id.iv_setting_action;
      ImageView ivSettingAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAction == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_thumb;
      ImageView ivSnapshotThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotThumb == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.location_mode_btn;
      ImageView locationModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationModeBtn == null) {
        break missingId;
      }

      id = R.id.media_bar_landscape;
      LinearLayout mediaBarLandscape = ViewBindings.findChildViewById(rootView, id);
      if (mediaBarLandscape == null) {
        break missingId;
      }

      id = R.id.media_bar_portrait;
      LinearLayout mediaBarPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mediaBarPortrait == null) {
        break missingId;
      }

      id = R.id.media_osd_layout;
      RelativeLayout mediaOsdLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaOsdLayout == null) {
        break missingId;
      }

      id = R.id.media_switch_btn1;
      ImageView mediaSwitchBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchBtn1 == null) {
        break missingId;
      }

      id = R.id.media_switch_btn2;
      ImageView mediaSwitchBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchBtn2 == null) {
        break missingId;
      }

      id = R.id.media_switch_surface;
      SurfaceView mediaSwitchSurface = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchSurface == null) {
        break missingId;
      }

      // Custom widget types are checked the same way as platform views: null leads to the break,
      // and a different class leads to a ClassCastException.
      id = R.id.playback_buffer_text;
      YoumeraLoadingView playbackBufferText = ViewBindings.findChildViewById(rootView, id);
      if (playbackBufferText == null) {
        break missingId;
      }

      id = R.id.playback_thumb_image;
      ImageView playbackThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (playbackThumbImage == null) {
        break missingId;
      }

      id = R.id.playback_thumb_layout;
      LinearLayout playbackThumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackThumbLayout == null) {
        break missingId;
      }

      id = R.id.playback_thumb_time;
      TextView playbackThumbTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackThumbTime == null) {
        break missingId;
      }

      id = R.id.playback_thumb_title;
      TextView playbackThumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (playbackThumbTitle == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rl_ctrl_crop;
      RelativeLayout rlCtrlCrop = ViewBindings.findChildViewById(rootView, id);
      if (rlCtrlCrop == null) {
        break missingId;
      }

      id = R.id.rl_ctrl_normal;
      RelativeLayout rlCtrlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlCtrlNormal == null) {
        break missingId;
      }

      id = R.id.rl_gps_menu;
      RelativeLayout rlGpsMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlGpsMenu == null) {
        break missingId;
      }

      id = R.id.rl_media_layout;
      RelativeLayout rlMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaLayout == null) {
        break missingId;
      }

      // Last lookup before the root cast; every id from big_surface_layout to rl_status_layout has
      // been found by the time execution passes this check.
      id = R.id.rl_playback_ruler;
      TrackRulerSeekbar rlPlaybackRuler = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaybackRuler == null) {
        break missingId;
      }

      id = R.id.rl_status_layout;
      RelativeLayout rlStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusLayout == null) {
        break missingId;
      }

      // The root is cast only after the lookups above succeed. So a root that is not a
      // RelativeLayout gives a ClassCastException only when none of those earlier ids is missing;
      // if one is, the missing-view error is thrown first. The lookups below still search the
      // uncast rootView, which is the same object.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Lookups resume in field order. Any break from here on also skips the constructor, so no
      // instance is ever built with a null field.
      id = R.id.small_surface_layout;
      LinearLayout smallSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.track_data_layout;
      VTrackPanelView trackDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackDataLayout == null) {
        break missingId;
      }

      id = R.id.track_data_mapview;
      VMapView trackDataMapview = ViewBindings.findChildViewById(rootView, id);
      if (trackDataMapview == null) {
        break missingId;
      }

      id = R.id.track_data_switch;
      ImageView trackDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trackDataSwitch == null) {
        break missingId;
      }

      id = R.id.track_gps_status;
      ImageView trackGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (trackGpsStatus == null) {
        break missingId;
      }

      // This id, like the rl_ ids above, must hold a RelativeLayout; the cast on assignment
      // enforces that.
      id = R.id.track_model_layout;
      RelativeLayout trackModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackModelLayout == null) {
        break missingId;
      }

      id = R.id.tv_crop_btn;
      TextView tvCropBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCropBtn == null) {
        break missingId;
      }

      id = R.id.tv_crop_duration;
      TextView tvCropDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCropDuration == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_live_fragment_sr_tips;
      TextView tvLiveFragmentSrTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFragmentSrTips == null) {
        break missingId;
      }

      id = R.id.tv_mapmode_hint;
      TextView tvMapmodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMapmodeHint == null) {
        break missingId;
      }

      id = R.id.tv_small_stream;
      TextView tvSmallStream = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallStream == null) {
        break missingId;
      }

      // Final lookup. Passing this check means all required ids were found with matching types,
      // and the only way left out of the block is the return below.
      id = R.id.tv_small_stream_landscape;
      TextView tvSmallStreamLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallStreamLandscape == null) {
        break missingId;
      }

      // The first argument and rootView_ further down are the same object cast twice, which is why
      // getRoot() and the rootView field agree. Argument order must stay in step with the
      // constructor's parameter list.
      return new ActivityLightLivePlayerBinding((RelativeLayout) rootView, bigSurfaceLayout,
          ddsportView, ivAlbumLay, ivBackaction, ivCropBtn, ivCropMapmode,
          ivLiveFragmentLandscapeSr, ivLiveFragmentSr, ivMapmodeBtn, ivRecordStatus,
          ivRecordStatusStop, ivSdcardStatus, ivSettingAction, ivSnapshotThumb, llOffline,
          locationModeBtn, mediaBarLandscape, mediaBarPortrait, mediaOsdLayout, mediaSwitchBtn1,
          mediaSwitchBtn2, mediaSwitchSurface, playbackBufferText, playbackThumbImage,
          playbackThumbLayout, playbackThumbTime, playbackThumbTitle, rlActionbar, rlCtrlCrop,
          rlCtrlNormal, rlGpsMenu, rlMediaLayout, rlPlaybackRuler, rlStatusLayout, rootView_,
          smallSurfaceLayout, surfaceView, trackDataLayout, trackDataMapview, trackDataSwitch,
          trackGpsStatus, trackModelLayout, tvCropBtn, tvCropDuration, tvDeviceName,
          tvLiveFragmentSrTips, tvMapmodeHint, tvSmallStream, tvSmallStreamLandscape);
    }
    // This turns the id that failed into its full resource name for the message, in
    // package:type/entry form, for example com.fennera.youmera:id/surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so it passes through both
    // inflate methods to their caller without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
