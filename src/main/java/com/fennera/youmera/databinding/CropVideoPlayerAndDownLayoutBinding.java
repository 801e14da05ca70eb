/*
 * Binds the views of the crop_video_player_and_down_layout resource to typed final fields, so
 * callers reach its 27 required child views without their own lookups. Both inflate overloads end
 * in bind, and a caller can also pass an already inflated root to bind directly. bind looks up
 * each view by id in a fixed order, stops at the first one that is absent and throws with that
 * id's resource name. Only when every lookup succeeds does it call the private constructor, which
 * just stores the references. Each call to bind builds a new instance and keeps no other state.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerViewV2;
import com.bririrex.app.ui.widget.CropVideoView;

/**
 * All references are final and set once. They all come from the single view tree passed to bind,
 * so one binding never mixes views from two inflations.
 */
public final class CropVideoPlayerAndDownLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which gives it the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSrToggle;

  @NonNull
  public final LinearLayout corpDownedLayout;

  @NonNull
  public final TextView corpDownedTimeText;

  @NonNull
  public final TextView corpEndTimeText;

  @NonNull
  public final TextView corpStartTimeText;

  /**
   * Typed as the app's CropVideoView, so this id must resolve to that class or one of its
   * subclasses in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CropVideoView corpvideoView;

  @NonNull
  public final ProgressBar cropDownProgressbar;

  @NonNull
  public final TextView cropDownSpeedText;

  @NonNull
  public final LinearLayout cropVideoCtrlLayout;

  @NonNull
  public final ImageView cropVideoDeleteImg;

  @NonNull
  public final RelativeLayout cropVideoDownBtnLayout;

  @NonNull
  public final RelativeLayout cropVideoDownInfoLayout;

  @NonNull
  public final TextView cropVideoDownInfoText;

  @NonNull
  public final TextView cropVideoDownText;

  @NonNull
  public final RelativeLayout cropVideoFinishBtnLayout;

  @NonNull
  public final TextView cropVideoFinishText;

  @NonNull
  public final ImageView cropVideoReportImg;

  @NonNull
  public final LinearLayout cropVideoReportLayout;

  @NonNull
  public final ImageView cropVideoShareImg;

  @NonNull
  public final LinearLayout downInfoBarLayout;

  @NonNull
  public final LinearLayout downInfoLayout;

  @NonNull
  public final ImageView downStateImg;

  @NonNull
  public final RelativeLayout downedLenthLayout;

  @NonNull
  public final SeekBar playerTimeseekBar;

  /**
   * Same rule as corpvideoView: the view with this id must be a SportHandlerViewV2 or a subclass
   * of it.
   */
  @NonNull
  public final SportHandlerViewV2 sportViewLay;

  @NonNull
  public final RelativeLayout surfaceParentLayout;

  @NonNull
  public final ImageView videoBg;

  /**
   * Private, so bind is the only way to get an instance. The non-null promise on every field
   * therefore rests on bind's checks.
   */
  private CropVideoPlayerAndDownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSrToggle, @NonNull LinearLayout corpDownedLayout,
      @NonNull TextView corpDownedTimeText, @NonNull TextView corpEndTimeText,
      @NonNull TextView corpStartTimeText, @NonNull CropVideoView corpvideoView,
      @NonNull ProgressBar cropDownProgressbar, @NonNull TextView cropDownSpeedText,
      @NonNull LinearLayout cropVideoCtrlLayout, @NonNull ImageView cropVideoDeleteImg,
      @NonNull RelativeLayout cropVideoDownBtnLayout,
      @NonNull RelativeLayout cropVideoDownInfoLayout, @NonNull TextView cropVideoDownInfoText,
      @NonNull TextView cropVideoDownText, @NonNull RelativeLayout cropVideoFinishBtnLayout,
      @NonNull TextView cropVideoFinishText, @NonNull ImageView cropVideoReportImg,
      @NonNull LinearLayout cropVideoReportLayout, @NonNull ImageView cropVideoShareImg,
      @NonNull LinearLayout downInfoBarLayout, @NonNull LinearLayout downInfoLayout,
      @NonNull ImageView downStateImg, @NonNull RelativeLayout downedLenthLayout,
      @NonNull SeekBar playerTimeseekBar, @NonNull SportHandlerViewV2 sportViewLay,
      @NonNull RelativeLayout surfaceParentLayout, @NonNull ImageView videoBg) {
    this.rootView = rootView;
    this.btnSrToggle = btnSrToggle;
    this.corpDownedLayout = corpDownedLayout;
    this.corpDownedTimeText = corpDownedTimeText;
    this.corpEndTimeText = corpEndTimeText;
    this.corpStartTimeText = corpStartTimeText;
    this.corpvideoView = corpvideoView;
    this.cropDownProgressbar = cropDownProgressbar;
    this.cropDownSpeedText = cropDownSpeedText;
    this.cropVideoCtrlLayout = cropVideoCtrlLayout;
    this.cropVideoDeleteImg = cropVideoDeleteImg;
    this.cropVideoDownBtnLayout = cropVideoDownBtnLayout;
    this.cropVideoDownInfoLayout = cropVideoDownInfoLayout;
    this.cropVideoDownInfoText = cropVideoDownInfoText;
    this.cropVideoDownText = cropVideoDownText;
    this.cropVideoFinishBtnLayout = cropVideoFinishBtnLayout;
    this.cropVideoFinishText = cropVideoFinishText;
    this.cropVideoReportImg = cropVideoReportImg;
    this.cropVideoReportLayout = cropVideoReportLayout;
    this.cropVideoShareImg = cropVideoShareImg;
    this.downInfoBarLayout = downInfoBarLayout;
    this.downInfoLayout = downInfoLayout;
    this.downStateImg = downStateImg;
    this.downedLenthLayout = downedLenthLayout;
    this.playerTimeseekBar = playerTimeseekBar;
    this.sportViewLay = sportViewLay;
    this.surfaceParentLayout = surfaceParentLayout;
    this.videoBg = videoBg;
  }

  /**
   * Covariant return: callers get the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout params written on the root element of the XML have no
   * parent to be built against and are not applied.
   */
  @NonNull
  public static CropVideoPlayerAndDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropVideoPlayerAndDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with a parent but with attachToRoot false. The parent supplies the right
    // LayoutParams type, and the call returns the layout root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.crop_video_player_and_down_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root has been attached, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. findChildViewById searches only its descendants, so
   * the root's own id is never matched.
   */
  @NonNull
  public static CropVideoPlayerAndDownLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break jumps past the return to the throw, with id still holding the id that failed. The
    // order of the checks decides which id is reported: if both btn_sr_toggle and video_bg are
    // absent, btn_sr_toggle is named.
    missingId: {
      id = R.id.btn_sr_toggle;
      // findChildViewById is generic, and the type is checked only at this assignment. A view with
      // this id but of another class throws ClassCastException instead of breaking out.
      ImageView btnSrToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSrToggle == null) {
        break missingId;
      }

      id = R.id.corp_downed_layout;
      LinearLayout corpDownedLayout = ViewBindings.findChildViewById(rootView, id);
      if (corpDownedLayout == null) {
        break missingId;
      }

      id = R.id.corp_downed_time_text;
      TextView corpDownedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (corpDownedTimeText == null) {
        break missingId;
      }

      id = R.id.corp_end_time_text;
      TextView corpEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (corpEndTimeText == null) {
        break missingId;
      }

      id = R.id.corp_start_time_text;
      TextView corpStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (corpStartTimeText == null) {
        break missingId;
      }

      id = R.id.corpvideoView;
      CropVideoView corpvideoView = ViewBindings.findChildViewById(rootView, id);
      if (corpvideoView == null) {
        break missingId;
      }

      id = R.id.crop_down_progressbar;
      ProgressBar cropDownProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cropDownProgressbar == null) {
        break missingId;
      }

      id = R.id.crop_down_speed_text;
      TextView cropDownSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (cropDownSpeedText == null) {
        break missingId;
      }

      id = R.id.crop_video_ctrl_layout;
      LinearLayout cropVideoCtrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoCtrlLayout == null) {
        break missingId;
      }

      id = R.id.crop_video_delete_img;
      ImageView cropVideoDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoDeleteImg == null) {
        break missingId;
      }

      id = R.id.crop_video_down_btn_layout;
      RelativeLayout cropVideoDownBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoDownBtnLayout == null) {
        break missingId;
      }

      id = R.id.crop_video_down_info_layout;
      RelativeLayout cropVideoDownInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoDownInfoLayout == null) {
        break missingId;
      }

      id = R.id.crop_video_down_info_text;
      TextView cropVideoDownInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoDownInfoText == null) {
        break missingId;
      }

      id = R.id.crop_video_down_text;
      TextView cropVideoDownText = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoDownText == null) {
        break missingId;
      }

      id = R.id.crop_video_finish_btn_layout;
      RelativeLayout cropVideoFinishBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoFinishBtnLayout == null) {
        break missingId;
      }

      id = R.id.crop_video_finish_text;
      TextView cropVideoFinishText = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoFinishText == null) {
        break missingId;
      }

      id = R.id.crop_video_report_img;
      ImageView cropVideoReportImg = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoReportImg == null) {
        break missingId;
      }

      id = R.id.crop_video_report_layout;
      LinearLayout cropVideoReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoReportLayout == null) {
        break missingId;
      }

      id = R.id.crop_video_share_img;
      ImageView cropVideoShareImg = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoShareImg == null) {
        break missingId;
      }

      id = R.id.down_info_bar_layout;
      LinearLayout downInfoBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (downInfoBarLayout == null) {
        break missingId;
      }

      id = R.id.down_info_layout;
      LinearLayout downInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (downInfoLayout == null) {
        break missingId;
      }

      id = R.id.down_state_img;
      ImageView downStateImg = ViewBindings.findChildViewById(rootView, id);
      if (downStateImg == null) {
        break missingId;
      }

      id = R.id.downed_lenth_layout;
      RelativeLayout downedLenthLayout = ViewBindings.findChildViewById(rootView, id);
      if (downedLenthLayout == null) {
        break missingId;
      }

      id = R.id.player_timeseek_bar;
      SeekBar playerTimeseekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerTimeseekBar == null) {
        break missingId;
      }

      id = R.id.sport_view_lay;
      SportHandlerViewV2 sportViewLay = ViewBindings.findChildViewById(rootView, id);
      if (sportViewLay == null) {
        break missingId;
      }

      id = R.id.surface_parent_layout;
      RelativeLayout surfaceParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (surfaceParentLayout == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // The root is cast only after all 27 children are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException, not with the missing-view message.
      return new CropVideoPlayerAndDownLayoutBinding((LinearLayout) rootView, btnSrToggle,
          corpDownedLayout, corpDownedTimeText, corpEndTimeText, corpStartTimeText, corpvideoView,
          cropDownProgressbar, cropDownSpeedText, cropVideoCtrlLayout, cropVideoDeleteImg,
          cropVideoDownBtnLayout, cropVideoDownInfoLayout, cropVideoDownInfoText, cropVideoDownText,
          cropVideoFinishBtnLayout, cropVideoFinishText, cropVideoReportImg, cropVideoReportLayout,
          cropVideoShareImg, downInfoBarLayout, downInfoLayout, downStateImg, downedLenthLayout,
          playerTimeseekBar, sportViewLay, surfaceParentLayout, videoBg);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_sr_toggle is reported
    // with an id/btn_sr_toggle ending. An id unknown to the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying the resource name, so callers that
    // catch only other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
