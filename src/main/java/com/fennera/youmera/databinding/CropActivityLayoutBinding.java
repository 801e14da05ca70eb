/*
 * Binds crop_activity_layout, whose root must be a RelativeLayout, to typed final fields for its
 * child views. One child is an included layout wrapped in its own
 * CropVideoPlayerAndDownLayoutBinding. inflate builds the tree and passes it to bind, which looks
 * up each child in a fixed order. At the first missing one it throws a NullPointerException naming
 * that id. The root view is exposed twice: privately as rootView behind getRoot, and publicly as
 * the root field, both the same object.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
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
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.coverflow.CoverFlow;
import com.bririrex.app.ui.widget.seekbar.TimeCropSeekBar;

public final class CropActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batteryChargingImage;

  @NonNull
  public final ImageView batteryLevelImage;

  @NonNull
  public final TextView batteryLevelText;

  @NonNull
  public final ImageView bottomLine;

  /**
   * Declared as plain View, so any view class under coverage_view satisfies bind, but callers need
   * a cast for subclass methods.
   */
  @NonNull
  public final View coverageView;

  @NonNull
  public final TimeCropSeekBar cropSeekbarLay;

  /**
   * Holds a binding, not a view. The child found under crop_video_down_layout is passed to that
   * binding's bind, and the result is stored here.
   */
  @NonNull
  public final CropVideoPlayerAndDownLayoutBinding cropVideoDownLayout;

  @NonNull
  public final ImageView mediaSwitchBtn;

  @NonNull
  public final CoverFlow playbackFlow;

  @NonNull
  public final RelativeLayout playbackFlowOut;

  @NonNull
  public final TextView playerVideoTitle;

  /**
   * The same object as rootView, so getRoot() and root always refer to one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout timeBatteryLayout;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final RelativeLayout timeCurrentLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView videoDownBtn;

  @NonNull
  public final CircleNetworkImageView videoPlayBtn;

  @NonNull
  public final RelativeLayout videoPlayLy;

  /**
   * Only bind calls this, after every lookup and the nested bind have finished.
   */
  private CropActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batteryChargingImage, @NonNull ImageView batteryLevelImage,
      @NonNull TextView batteryLevelText, @NonNull ImageView bottomLine,
      @NonNull View coverageView, @NonNull TimeCropSeekBar cropSeekbarLay,
      @NonNull CropVideoPlayerAndDownLayoutBinding cropVideoDownLayout,
      @NonNull ImageView mediaSwitchBtn, @NonNull CoverFlow playbackFlow,
      @NonNull RelativeLayout playbackFlowOut, @NonNull TextView playerVideoTitle,
      @NonNull RelativeLayout root, @NonNull LinearLayout timeBatteryLayout,
      @NonNull TextView timeCurrent, @NonNull RelativeLayout timeCurrentLayout,
      @NonNull TextView timeText, @NonNull ImageView titleBack, @NonNull RelativeLayout titleBar,
      @NonNull ImageView videoDownBtn, @NonNull CircleNetworkImageView videoPlayBtn,
      @NonNull RelativeLayout videoPlayLy) {
    this.rootView = rootView;
    this.batteryChargingImage = batteryChargingImage;
    this.batteryLevelImage = batteryLevelImage;
    this.batteryLevelText = batteryLevelText;
    this.bottomLine = bottomLine;
    this.coverageView = coverageView;
    this.cropSeekbarLay = cropSeekbarLay;
    this.cropVideoDownLayout = cropVideoDownLayout;
    this.mediaSwitchBtn = mediaSwitchBtn;
    this.playbackFlow = playbackFlow;
    this.playbackFlowOut = playbackFlowOut;
    this.playerVideoTitle = playerVideoTitle;
    this.root = root;
    this.timeBatteryLayout = timeBatteryLayout;
    this.timeCurrent = timeCurrent;
    this.timeCurrentLayout = timeCurrentLayout;
    this.timeText = timeText;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.videoDownBtn = videoDownBtn;
    this.videoPlayBtn = videoPlayBtn;
    this.videoPlayLy = videoPlayLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's type shape the root's layout
    // params. The returned view stays the layout root rather than parent. A true attachToParent
    // needs a non-null parent, which is dereferenced below.
    View root = inflater.inflate(R.layout.crop_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Any break leaves this block with id set to the failing id and jumps to the throw. Falling
    // through to the return means every lookup succeeded.
    missingId: {
      id = R.id.battery_charging_image;
      // findChildViewById searches only descendants of rootView and returns null if the id is
      // absent or rootView is not a ViewGroup. A match of another class fails with
      // ClassCastException on assignment.
      ImageView batteryChargingImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingImage == null) {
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

      id = R.id.coverage_view;
      View coverageView = ViewBindings.findChildViewById(rootView, id);
      if (coverageView == null) {
        break missingId;
      }

      id = R.id.crop_seekbar_lay;
      TimeCropSeekBar cropSeekbarLay = ViewBindings.findChildViewById(rootView, id);
      if (cropSeekbarLay == null) {
        break missingId;
      }

      id = R.id.crop_video_down_layout;
      // The included layout is first found as a plain View, so its absence is reported under
      // crop_video_down_layout like any other child.
      View cropVideoDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoDownLayout == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence, so it happens before
      // media_switch_btn and every later id is looked up.
      CropVideoPlayerAndDownLayoutBinding binding_cropVideoDownLayout = CropVideoPlayerAndDownLayoutBinding.bind(cropVideoDownLayout);

      id = R.id.media_switch_btn;
      ImageView mediaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchBtn == null) {
        break missingId;
      }

      id = R.id.playback_flow;
      CoverFlow playbackFlow = ViewBindings.findChildViewById(rootView, id);
      if (playbackFlow == null) {
        break missingId;
      }

      id = R.id.playback_flow_out;
      RelativeLayout playbackFlowOut = ViewBindings.findChildViewById(rootView, id);
      if (playbackFlowOut == null) {
        break missingId;
      }

      id = R.id.player_video_title;
      TextView playerVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitle == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById searches only children and so
      // can never return rootView itself. This cast also fails with ClassCastException for a
      // non-RelativeLayout root before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      // Only the first null is reported: if both time_current and title_bar are missing, the
      // message names time_current alone.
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

      id = R.id.time_current_layout;
      RelativeLayout timeCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrentLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_down_btn;
      ImageView videoDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDownBtn == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      CircleNetworkImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_play_ly;
      RelativeLayout videoPlayLy = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayLy == null) {
        break missingId;
      }

      return new CropActivityLayoutBinding((RelativeLayout) rootView, batteryChargingImage,
          batteryLevelImage, batteryLevelText, bottomLine, coverageView, cropSeekbarLay,
          binding_cropVideoDownLayout, mediaSwitchBtn, playbackFlow, playbackFlowOut,
          playerVideoTitle, root, timeBatteryLayout, timeCurrent, timeCurrentLayout, timeText,
          titleBack, titleBar, videoDownBtn, videoPlayBtn, videoPlayLy);
    }
    // getResourceName gives the package:type/name form of the failing id, for example
    // com.fennera.youmera:id/title_back. An id unknown to rootView's resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares nothing, and no partially filled binding ever reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
