/*
 * Wraps one inflated player_live_osd_vy layout in an object that holds a typed, final reference to
 * each view the layout must contain, so callers reach those views without repeated findViewById
 * calls. Control flows from either inflate overload through LayoutInflater to bind, which looks up
 * every required child under the root, stops at the first one that is missing, and otherwise hands
 * all references to the private constructor. The object keeps no state besides these references,
 * and none of them changes after construction. Callers usually take the result of getRoot and
 * either pass it to an Activity or attach it to a parent, then use the public fields to update or
 * wire up individual views.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleImageView;
import com.bririrex.app.ui.widget.TimeSeekHorScrollview;
import com.bririrex.app.ui.widget.TimeSeekbar;
import com.bririrex.app.ui.widget.coverflow.CoverFlow;
import com.bririrex.app.ui.widget.seekbar.TimeCropSeekBar;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the missing-view checks below and all of its fields are non-null.
 */
public final class PlayerLiveOsdVyBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. getRoot returns it, and it is the same object as the
   * public root field, since bind casts the same rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field matches one ID in the layout, turning snake_case into camelCase: this one
   * comes from R.id.battery_charging_image, and batteryLevelText comes from
   * R.id.battery_level_text.
   */
  @NonNull
  public final ImageView batteryChargingImage;

  @NonNull
  public final ImageView batteryLevelImage;

  @NonNull
  public final TextView batteryLevelText;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final RelativeLayout contentAreaLayout;

  @NonNull
  public final LinearLayout controlBar2kPlaybackRight;

  @NonNull
  public final LinearLayout controlBarLay;

  @NonNull
  public final TextView controlHint;

  @NonNull
  public final LinearLayout controlbarLeft;

  /**
   * The declared type sets the type of the lookup in bind. If the view with ID crop_seekbar_lay is
   * not a TimeCropSeekBar or a subclass of it, binding fails with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final TimeCropSeekBar cropSeekbarLay;

  @NonNull
  public final LinearLayout ctrlMenuRight;

  @NonNull
  public final TextView devResNumText;

  @NonNull
  public final ImageView ivH265Warn;

  /**
   * This field is declared as CircleImageView, not plain ImageView, so the layout must declare
   * that class (or a subclass) for menu_dev_res, or bind fails on the cast.
   */
  @NonNull
  public final CircleImageView menuDevRes;

  @NonNull
  public final ImageView menuDisplayMode;

  @NonNull
  public final ImageView menuDownFile;

  @NonNull
  public final RelativeLayout menuPalyback2kCropBtn;

  @NonNull
  public final LinearLayout menuPalyback2kSelectQualitvideo;

  @NonNull
  public final TextView menuPalybackQualitvideoTv;

  @NonNull
  public final ImageView menuPicOnVideo;

  @NonNull
  public final ImageView menuPlayerCropBtn;

  @NonNull
  public final ImageView menuPlayerMic;

  @NonNull
  public final ImageView menuPlayerSetting;

  @NonNull
  public final ImageView menuShareCamera;

  @NonNull
  public final ImageView menuSnapshot;

  @NonNull
  public final ImageView menuVideoquality;

  @NonNull
  public final LinearLayout palySeekbarLay;

  @NonNull
  public final RelativeLayout palySeekbarLayout;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final CoverFlow playbackFlow;

  @NonNull
  public final RelativeLayout playbackFlowOut;

  @NonNull
  public final ImageView playerMenuRec;

  @NonNull
  public final TextView playerVideoTitle;

  /**
   * This is not a looked-up child: bind sets it by casting rootView, so root == getRoot() for
   * every instance, and no ID check applies to it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView rxText;

  @NonNull
  public final ImageView shareLine;

  @NonNull
  public final ImageView stopShareBtn;

  @NonNull
  public final ImageView thumbClose;

  @NonNull
  public final LinearLayout timeBatteryLayout;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeCurrentInfo;

  @NonNull
  public final RelativeLayout timeCurrentLayout;

  /**
   * TimeSeekHorScrollview and the nearby TimeSeekbar field (timeseekBar) have names that differ
   * only in letter case. Both are kept apart only by type and field name, so check which one you
   * mean before changing either.
   */
  @NonNull
  public final TimeSeekHorScrollview timeSeekBarLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TimeSeekbar timeseekBar;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView videoCropBtn;

  @NonNull
  public final RelativeLayout vodArea;

  @NonNull
  public final TextView vodNetworkflow;

  @NonNull
  public final TextView vodTime;

  @NonNull
  public final LinearLayout vodTimeFlowShow;

  @NonNull
  public final ProgressBar waitProgress;

  /**
   * Last field in the alphabetical order that bind also follows for its lookups.
   */
  @NonNull
  public final TextView waittingText;

  /**
   * Stores the references exactly as bind passes them and checks nothing itself. Any new field
   * must be added to this parameter list, to the assignments, and to the single call in bind, in
   * the same position each time.
   */
  private PlayerLiveOsdVyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batteryChargingImage, @NonNull ImageView batteryLevelImage,
      @NonNull TextView batteryLevelText, @NonNull ImageView bottomLine,
      @NonNull RelativeLayout contentAreaLayout,
      @NonNull LinearLayout controlBar2kPlaybackRight, @NonNull LinearLayout controlBarLay,
      @NonNull TextView controlHint, @NonNull LinearLayout controlbarLeft,
      @NonNull TimeCropSeekBar cropSeekbarLay, @NonNull LinearLayout ctrlMenuRight,
      @NonNull TextView devResNumText, @NonNull ImageView ivH265Warn,
      @NonNull CircleImageView menuDevRes, @NonNull ImageView menuDisplayMode,
      @NonNull ImageView menuDownFile, @NonNull RelativeLayout menuPalyback2kCropBtn,
      @NonNull LinearLayout menuPalyback2kSelectQualitvideo,
      @NonNull TextView menuPalybackQualitvideoTv, @NonNull ImageView menuPicOnVideo,
      @NonNull ImageView menuPlayerCropBtn, @NonNull ImageView menuPlayerMic,
      @NonNull ImageView menuPlayerSetting, @NonNull ImageView menuShareCamera,
      @NonNull ImageView menuSnapshot, @NonNull ImageView menuVideoquality,
      @NonNull LinearLayout palySeekbarLay, @NonNull RelativeLayout palySeekbarLayout,
      @NonNull ImageView pause, @NonNull CoverFlow playbackFlow,
      @NonNull RelativeLayout playbackFlowOut, @NonNull ImageView playerMenuRec,
      @NonNull TextView playerVideoTitle, @NonNull RelativeLayout root, @NonNull TextView rxText,
      @NonNull ImageView shareLine, @NonNull ImageView stopShareBtn,
      @NonNull ImageView thumbClose, @NonNull LinearLayout timeBatteryLayout,
      @NonNull TextView timeCurrent, @NonNull TextView timeCurrentInfo,
      @NonNull RelativeLayout timeCurrentLayout,
      @NonNull TimeSeekHorScrollview timeSeekBarLayout, @NonNull TextView timeText,
      @NonNull TextView timeTotal, @NonNull TimeSeekbar timeseekBar, @NonNull TextView titleBack,
      @NonNull RelativeLayout titleBar, @NonNull ImageView videoCropBtn,
      @NonNull RelativeLayout vodArea, @NonNull TextView vodNetworkflow,
      @NonNull TextView vodTime, @NonNull LinearLayout vodTimeFlowShow,
      @NonNull ProgressBar waitProgress, @NonNull TextView waittingText) {
    // Java requires every final field to be assigned exactly once here. The order of the
    // assignments has no effect, because no assignment reads another field.
    this.rootView = rootView;
    this.batteryChargingImage = batteryChargingImage;
    this.batteryLevelImage = batteryLevelImage;
    this.batteryLevelText = batteryLevelText;
    this.bottomLine = bottomLine;
    this.contentAreaLayout = contentAreaLayout;
    this.controlBar2kPlaybackRight = controlBar2kPlaybackRight;
    this.controlBarLay = controlBarLay;
    this.controlHint = controlHint;
    this.controlbarLeft = controlbarLeft;
    this.cropSeekbarLay = cropSeekbarLay;
    this.ctrlMenuRight = ctrlMenuRight;
    this.devResNumText = devResNumText;
    this.ivH265Warn = ivH265Warn;
    this.menuDevRes = menuDevRes;
    this.menuDisplayMode = menuDisplayMode;
    this.menuDownFile = menuDownFile;
    this.menuPalyback2kCropBtn = menuPalyback2kCropBtn;
    this.menuPalyback2kSelectQualitvideo = menuPalyback2kSelectQualitvideo;
    this.menuPalybackQualitvideoTv = menuPalybackQualitvideoTv;
    this.menuPicOnVideo = menuPicOnVideo;
    this.menuPlayerCropBtn = menuPlayerCropBtn;
    this.menuPlayerMic = menuPlayerMic;
    this.menuPlayerSetting = menuPlayerSetting;
    this.menuShareCamera = menuShareCamera;
    this.menuSnapshot = menuSnapshot;
    this.menuVideoquality = menuVideoquality;
    this.palySeekbarLay = palySeekbarLay;
    this.palySeekbarLayout = palySeekbarLayout;
    this.pause = pause;
    this.playbackFlow = playbackFlow;
    this.playbackFlowOut = playbackFlowOut;
    this.playerMenuRec = playerMenuRec;
    this.playerVideoTitle = playerVideoTitle;
    this.root = root;
    this.rxText = rxText;
    this.shareLine = shareLine;
    this.stopShareBtn = stopShareBtn;
    this.thumbClose = thumbClose;
    this.timeBatteryLayout = timeBatteryLayout;
    this.timeCurrent = timeCurrent;
    this.timeCurrentInfo = timeCurrentInfo;
    this.timeCurrentLayout = timeCurrentLayout;
    this.timeSeekBarLayout = timeSeekBarLayout;
    this.timeText = timeText;
    this.timeTotal = timeTotal;
    this.timeseekBar = timeseekBar;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.videoCropBtn = videoCropBtn;
    this.vodArea = vodArea;
    this.vodNetworkflow = vodNetworkflow;
    this.vodTime = vodTime;
    this.vodTimeFlowShow = vodTimeFlowShow;
    this.waitProgress = waitProgress;
    this.waittingText = waittingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call; it is never replaced after
    // construction.
    return rootView;
  }

  @NonNull
  public static PlayerLiveOsdVyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_*
    // attributes on the root element are dropped until the caller attaches the view somewhere, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the parent is dereferenced
   * directly to add the view. If it is false, parent may be null or non-null and is used only to
   * build LayoutParams.
   */
  @NonNull
  public static PlayerLiveOsdVyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater.inflate
    // returns the parent instead of the new layout root, and bind would then search the wrong
    // tree. Passing parent still gives the root LayoutParams that match that parent.
    View root = inflater.inflate(R.layout.player_live_osd_vy, parent, false);
    // Attaching by hand after inflating keeps the LayoutParams built above and still lets root
    // point at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind, such as a missing view or a wrong type, propagates from here. If
    // attachToParent was true, the view has already been added to parent at that point.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one produced by inflate above. It
   * must be a RelativeLayout, and each required ID must appear beneath it with the expected type.
   * Otherwise it throws and returns no partial binding.
   */
  @NonNull
  public static PlayerLiveOsdVyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each break missingId jumps past the end of this block with id still holding the ID that was
    // just looked up and not found. Only the return at the end of the block exits normally.
    missingId: {
      id = R.id.battery_charging_image;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing under it has this ID. The generic return type is cast to ImageView on
      // assignment.
      ImageView batteryChargingImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingImage == null) {
        // Checks run in alphabetical order of field name. If both control_hint and vod_time were
        // missing, only control_hint would be reported, because it is checked first.
        break missingId;
      }

      id = R.id.battery_level_image;
      ImageView batteryLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelImage == null) {
        break missingId;
      }

      id = R.id.battery_level_text;
      TextView batteryLevelText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelText == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_area_layout;
      RelativeLayout contentAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaLayout == null) {
        break missingId;
      }

      id = R.id.control_bar_2k_playback_right;
      LinearLayout controlBar2kPlaybackRight = ViewBindings.findChildViewById(rootView, id);
      if (controlBar2kPlaybackRight == null) {
        break missingId;
      }

      id = R.id.control_bar_lay;
      LinearLayout controlBarLay = ViewBindings.findChildViewById(rootView, id);
      if (controlBarLay == null) {
        break missingId;
      }

      id = R.id.control_hint;
      TextView controlHint = ViewBindings.findChildViewById(rootView, id);
      if (controlHint == null) {
        break missingId;
      }

      id = R.id.controlbar_left;
      LinearLayout controlbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (controlbarLeft == null) {
        break missingId;
      }

      id = R.id.crop_seekbar_lay;
      TimeCropSeekBar cropSeekbarLay = ViewBindings.findChildViewById(rootView, id);
      if (cropSeekbarLay == null) {
        break missingId;
      }

      id = R.id.ctrl_menu_right;
      LinearLayout ctrlMenuRight = ViewBindings.findChildViewById(rootView, id);
      if (ctrlMenuRight == null) {
        break missingId;
      }

      id = R.id.dev_res_num_text;
      TextView devResNumText = ViewBindings.findChildViewById(rootView, id);
      if (devResNumText == null) {
        break missingId;
      }

      id = R.id.iv_h265_warn;
      ImageView ivH265Warn = ViewBindings.findChildViewById(rootView, id);
      if (ivH265Warn == null) {
        break missingId;
      }

      id = R.id.menu_dev_res;
      CircleImageView menuDevRes = ViewBindings.findChildViewById(rootView, id);
      if (menuDevRes == null) {
        break missingId;
      }

      id = R.id.menu_display_mode;
      ImageView menuDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (menuDisplayMode == null) {
        break missingId;
      }

      id = R.id.menu_down_file;
      ImageView menuDownFile = ViewBindings.findChildViewById(rootView, id);
      if (menuDownFile == null) {
        break missingId;
      }

      id = R.id.menu_palyback_2k_crop_btn;
      RelativeLayout menuPalyback2kCropBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuPalyback2kCropBtn == null) {
        break missingId;
      }

      id = R.id.menu_palyback_2k_select_qualitvideo;
      // A view found under this ID that is present but of another type fails here with
      // ClassCastException, not with the missing-view message, because the null check only catches
      // absence.
      LinearLayout menuPalyback2kSelectQualitvideo = ViewBindings.findChildViewById(rootView, id);
      if (menuPalyback2kSelectQualitvideo == null) {
        break missingId;
      }

      id = R.id.menu_palyback_qualitvideo_tv;
      TextView menuPalybackQualitvideoTv = ViewBindings.findChildViewById(rootView, id);
      if (menuPalybackQualitvideoTv == null) {
        break missingId;
      }

      id = R.id.menu_pic_on_video;
      ImageView menuPicOnVideo = ViewBindings.findChildViewById(rootView, id);
      if (menuPicOnVideo == null) {
        break missingId;
      }

      id = R.id.menu_player_crop_btn;
      ImageView menuPlayerCropBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuPlayerCropBtn == null) {
        break missingId;
      }

      id = R.id.menu_player_mic;
      ImageView menuPlayerMic = ViewBindings.findChildViewById(rootView, id);
      if (menuPlayerMic == null) {
        break missingId;
      }

      id = R.id.menu_player_setting;
      ImageView menuPlayerSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuPlayerSetting == null) {
        break missingId;
      }

      id = R.id.menu_share_camera;
      ImageView menuShareCamera = ViewBindings.findChildViewById(rootView, id);
      if (menuShareCamera == null) {
        break missingId;
      }

      id = R.id.menu_snapshot;
      ImageView menuSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (menuSnapshot == null) {
        break missingId;
      }

      id = R.id.menu_videoquality;
      ImageView menuVideoquality = ViewBindings.findChildViewById(rootView, id);
      if (menuVideoquality == null) {
        break missingId;
      }

      id = R.id.paly_seekbar_lay;
      LinearLayout palySeekbarLay = ViewBindings.findChildViewById(rootView, id);
      if (palySeekbarLay == null) {
        break missingId;
      }

      id = R.id.paly_seekbar_layout;
      RelativeLayout palySeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (palySeekbarLayout == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.playback_flow;
      // CoverFlow must be the declared class of playback_flow in the layout. Moving or renaming
      // the ID without updating this lookup makes bind throw the missing-view exception.
      CoverFlow playbackFlow = ViewBindings.findChildViewById(rootView, id);
      if (playbackFlow == null) {
        break missingId;
      }

      id = R.id.playback_flow_out;
      RelativeLayout playbackFlowOut = ViewBindings.findChildViewById(rootView, id);
      if (playbackFlowOut == null) {
        break missingId;
      }

      id = R.id.player_menu_rec;
      ImageView playerMenuRec = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuRec == null) {
        break missingId;
      }

      id = R.id.player_video_title;
      TextView playerVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitle == null) {
        break missingId;
      }

      // The cast is not null-checked and runs after the earlier lookups, so a missing child listed
      // before this point is reported before a rootView that is not a RelativeLayout would fail
      // here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups continue in alphabetical order after the root cast. A failure from here on still
      // leaves id set to the failing child's ID for the message below.
      id = R.id.rx_text;
      TextView rxText = ViewBindings.findChildViewById(rootView, id);
      if (rxText == null) {
        break missingId;
      }

      id = R.id.share_line;
      ImageView shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.stop_share_btn;
      ImageView stopShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopShareBtn == null) {
        break missingId;
      }

      id = R.id.thumb_close;
      ImageView thumbClose = ViewBindings.findChildViewById(rootView, id);
      if (thumbClose == null) {
        break missingId;
      }

      id = R.id.time_battery_layout;
      LinearLayout timeBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBatteryLayout == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_current_info;
      TextView timeCurrentInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrentInfo == null) {
        break missingId;
      }

      id = R.id.time_current_layout;
      RelativeLayout timeCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrentLayout == null) {
        break missingId;
      }

      id = R.id.time_seek_bar_layout;
      // Lookup for TimeSeekHorScrollview uses R.id.time_seek_bar_layout. The similarly named
      // timeseek_bar ID at the next lookups maps to a different field and type.
      TimeSeekHorScrollview timeSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.timeseek_bar;
      TimeSeekbar timeseekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeseekBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_crop_btn;
      ImageView videoCropBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCropBtn == null) {
        break missingId;
      }

      id = R.id.vod_area;
      RelativeLayout vodArea = ViewBindings.findChildViewById(rootView, id);
      if (vodArea == null) {
        break missingId;
      }

      id = R.id.vod_networkflow;
      TextView vodNetworkflow = ViewBindings.findChildViewById(rootView, id);
      if (vodNetworkflow == null) {
        break missingId;
      }

      id = R.id.vod_time;
      TextView vodTime = ViewBindings.findChildViewById(rootView, id);
      if (vodTime == null) {
        break missingId;
      }

      id = R.id.vod_time_flow_show;
      LinearLayout vodTimeFlowShow = ViewBindings.findChildViewById(rootView, id);
      if (vodTimeFlowShow == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      id = R.id.waitting_text;
      TextView waittingText = ViewBindings.findChildViewById(rootView, id);
      if (waittingText == null) {
        // Reaching past this check means every required child was found, so the constructor call
        // below receives only non-null references.
        break missingId;
      }

      // rootView is cast again here instead of reusing the local root. Both expressions give the
      // same object, so the rootView and root fields always match.
      return new PlayerLiveOsdVyBinding((RelativeLayout) rootView, batteryChargingImage,
          batteryLevelImage, batteryLevelText, bottomLine, contentAreaLayout,
          controlBar2kPlaybackRight, controlBarLay, controlHint, controlbarLeft, cropSeekbarLay,
          ctrlMenuRight, devResNumText, ivH265Warn, menuDevRes, menuDisplayMode, menuDownFile,
          menuPalyback2kCropBtn, menuPalyback2kSelectQualitvideo, menuPalybackQualitvideoTv,
          menuPicOnVideo, menuPlayerCropBtn, menuPlayerMic, menuPlayerSetting, menuShareCamera,
          menuSnapshot, menuVideoquality, palySeekbarLay, palySeekbarLayout, pause, playbackFlow,
          playbackFlowOut, playerMenuRec, playerVideoTitle, root, rxText, shareLine, stopShareBtn,
          thumbClose, timeBatteryLayout, timeCurrent, timeCurrentInfo, timeCurrentLayout,
          timeSeekBarLayout, timeText, timeTotal, timeseekBar, titleBack, titleBar, videoCropBtn,
          vodArea, vodNetworkflow, vodTime, vodTimeFlowShow, waitProgress, waittingText);
    }
    // getResourceName returns the full name in package:type/entry form. For a missing
    // battery_level_text the value ends in ":id/battery_level_text", which names the view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that bind never returns an object with a null field. Callers that
    // can accept a missing view must catch this exception, because there is no null-returning
    // variant.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
