/*
 * Binds the remote player layout to typed fields of one object: a video player view, portrait and
 * landscape action bars and text, capture, full and switch buttons, a retry area and loading
 * views. inflate builds the tree and calls bind. bind checks twenty ids in turn and calls the
 * private constructor only when all are found, so every field of an instance is non-null. root is
 * the only field not found by lookup; it is the bound view itself. A missing id stops bind with a
 * NullPointerException naming it.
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
import com.pili.pldroid.player.widget.PLVideoView;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

public final class ActivityRemotePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both the landscape and the portrait back buttons are required lookups, so the one layout must
   * contain both variants.
   */
  @NonNull
  public final ImageView actionbarBackLandscape;

  @NonNull
  public final ImageView actionbarBackPortrait;

  @NonNull
  public final RelativeLayout actionbarLandscape;

  @NonNull
  public final RelativeLayout actionbarPortrait;

  @NonNull
  public final VNetworkImageView captureImgId;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout containers around it. The class under
   * content_portrait in the layout must match, or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout contentPortrait;

  @NonNull
  public final ImageView mediaCaptureBtn;

  /**
   * Looked up under its own id, media_capture_btn_1, separately from mediaCaptureBtn, and both are
   * required.
   */
  @NonNull
  public final ImageView mediaCaptureBtn1;

  @NonNull
  public final RelativeLayout mediaCtrlParent;

  @NonNull
  public final ImageView mediaFullBtn;

  @NonNull
  public final ImageView mediaSwitchBtn;

  @NonNull
  public final ImageView retryIv;

  @NonNull
  public final RelativeLayout retryLy;

  @NonNull
  public final RelativeLayout rlPlayer;

  /**
   * Refers to the same object as rootView, set in bind from the argument and never by lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvFlowLandscape;

  @NonNull
  public final TextView tvFlowPortrait;

  @NonNull
  public final RelativeLayout videoLoading;

  /**
   * Typed as PLVideoView. If the layout puts another class under video_player_view, bind fails
   * with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PLVideoView videoPlayerView;

  /**
   * Typed as the app's own loading widget, so a class mismatch in the layout also surfaces as a
   * ClassCastException in bind.
   */
  @NonNull
  public final YoumeraLoadingView waitProgress;

  @NonNull
  public final TextView waittingText;

  /**
   * Private, so bind is the only creator. Many adjacent parameters share a type (ImageView,
   * RelativeLayout, TextView), so the argument order in bind's final call must follow this list
   * exactly, or views land in the wrong fields without a compile error.
   */
  private ActivityRemotePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBackLandscape, @NonNull ImageView actionbarBackPortrait,
      @NonNull RelativeLayout actionbarLandscape, @NonNull RelativeLayout actionbarPortrait,
      @NonNull VNetworkImageView captureImgId, @NonNull LinearLayout contentPortrait,
      @NonNull ImageView mediaCaptureBtn, @NonNull ImageView mediaCaptureBtn1,
      @NonNull RelativeLayout mediaCtrlParent, @NonNull ImageView mediaFullBtn,
      @NonNull ImageView mediaSwitchBtn, @NonNull ImageView retryIv, @NonNull RelativeLayout retryLy,
      @NonNull RelativeLayout rlPlayer, @NonNull RelativeLayout root,
      @NonNull TextView tvFlowLandscape, @NonNull TextView tvFlowPortrait,
      @NonNull RelativeLayout videoLoading, @NonNull PLVideoView videoPlayerView,
      @NonNull YoumeraLoadingView waitProgress, @NonNull TextView waittingText) {
    this.rootView = rootView;
    this.actionbarBackLandscape = actionbarBackLandscape;
    this.actionbarBackPortrait = actionbarBackPortrait;
    this.actionbarLandscape = actionbarLandscape;
    this.actionbarPortrait = actionbarPortrait;
    this.captureImgId = captureImgId;
    this.contentPortrait = contentPortrait;
    this.mediaCaptureBtn = mediaCaptureBtn;
    this.mediaCaptureBtn1 = mediaCaptureBtn1;
    this.mediaCtrlParent = mediaCtrlParent;
    this.mediaFullBtn = mediaFullBtn;
    this.mediaSwitchBtn = mediaSwitchBtn;
    this.retryIv = retryIv;
    this.retryLy = retryLy;
    this.rlPlayer = rlPlayer;
    this.root = root;
    this.tvFlowLandscape = tvFlowLandscape;
    this.tvFlowPortrait = tvFlowPortrait;
    this.videoLoading = videoLoading;
    this.videoPlayerView = videoPlayerView;
    this.waitProgress = waitProgress;
    this.waittingText = waittingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the public root field.
    return rootView;
  }

  @NonNull
  public static ActivityRemotePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout parameters from the layout and attaches
    // nothing, so the caller must place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemotePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than passed to the inflater, so bind gets
    // the layout root instead of the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_remote_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemotePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name, so the first missing id in that order is
      // the one reported.
      id = R.id.actionbar_back_landscape;
      ImageView actionbarBackLandscape = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackLandscape == null) {
        break missingId;
      }

      id = R.id.actionbar_back_portrait;
      ImageView actionbarBackPortrait = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackPortrait == null) {
        break missingId;
      }

      id = R.id.actionbar_landscape;
      RelativeLayout actionbarLandscape = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLandscape == null) {
        break missingId;
      }

      id = R.id.actionbar_portrait;
      RelativeLayout actionbarPortrait = ViewBindings.findChildViewById(rootView, id);
      if (actionbarPortrait == null) {
        break missingId;
      }

      id = R.id.capture_img_id;
      VNetworkImageView captureImgId = ViewBindings.findChildViewById(rootView, id);
      if (captureImgId == null) {
        break missingId;
      }

      id = R.id.content_portrait;
      LinearLayout contentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (contentPortrait == null) {
        break missingId;
      }

      id = R.id.media_capture_btn;
      ImageView mediaCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaCaptureBtn == null) {
        break missingId;
      }

      id = R.id.media_capture_btn_1;
      ImageView mediaCaptureBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaCaptureBtn1 == null) {
        break missingId;
      }

      id = R.id.media_ctrl_parent;
      RelativeLayout mediaCtrlParent = ViewBindings.findChildViewById(rootView, id);
      if (mediaCtrlParent == null) {
        break missingId;
      }

      id = R.id.media_full_btn;
      ImageView mediaFullBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaFullBtn == null) {
        break missingId;
      }

      id = R.id.media_switch_btn;
      ImageView mediaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchBtn == null) {
        break missingId;
      }

      id = R.id.retry_iv;
      ImageView retryIv = ViewBindings.findChildViewById(rootView, id);
      if (retryIv == null) {
        break missingId;
      }

      id = R.id.retry_ly;
      RelativeLayout retryLy = ViewBindings.findChildViewById(rootView, id);
      if (retryLy == null) {
        break missingId;
      }

      id = R.id.rl_player;
      RelativeLayout rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      // Needs no lookup: the root is cast directly. A root that is not a RelativeLayout throws a
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_flow_landscape;
      TextView tvFlowLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowLandscape == null) {
        break missingId;
      }

      id = R.id.tv_flow_portrait;
      TextView tvFlowPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowPortrait == null) {
        break missingId;
      }

      id = R.id.video_loading;
      RelativeLayout videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      PLVideoView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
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

      // Passes root next to the cast rootView, so two constructor arguments are the same object.
      return new ActivityRemotePlayerBinding((RelativeLayout) rootView, actionbarBackLandscape,
          actionbarBackPortrait, actionbarLandscape, actionbarPortrait, captureImgId, contentPortrait,
          mediaCaptureBtn, mediaCaptureBtn1, mediaCtrlParent, mediaFullBtn, mediaSwitchBtn, retryIv,
          retryLy, rlPlayer, root, tvFlowLandscape, tvFlowPortrait, videoLoading, videoPlayerView,
          waitProgress, waittingText);
    }
    // Reached only through break missingId. For example, if only waitting_text is absent, the
    // nineteen earlier lookups succeed and the message names waitting_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
