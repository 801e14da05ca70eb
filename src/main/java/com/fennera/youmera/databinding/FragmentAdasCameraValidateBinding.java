/*
 * Binds the fragment_adas_camera_validate layout, gathering its identified views into final fields
 * in one pass; among them are a SurfaceView and a Guideline. Both inflate overloads inflate
 * without attaching, add the root to the given parent only when asked, and then delegate to bind.
 * bind resolves each ID in order and throws a NullPointerException naming the first one that is
 * missing. The root must be a ConstraintLayout, and it is stored twice: privately as the value of
 * getRoot, and publicly as clRoot.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

import net.csdn.roundview.RoundTextView;

public final class FragmentAdasCameraValidateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMediaLayout;

  /**
   * This is the same object as rootView. bind takes it from the root itself instead of searching
   * for it, because findChildViewById only searches the root's children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flMediaOsdBar;

  @NonNull
  public final ImageView ivBackAction;

  @NonNull
  public final ImageView ivInstallGuide;

  @NonNull
  public final ImageView ivScreenSwitch;

  @NonNull
  public final YoumeraLoadingView lvPlaybackBuffer;

  @NonNull
  public final ImageView mediaSwitchBtn;

  @NonNull
  public final Guideline playerGuideLine;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvInstallDesc;

  @NonNull
  public final TextView tvInstallationLocation;

  @NonNull
  public final RoundTextView tvValidateFinish;

  /**
   * Stores the views bind has already resolved; no checks happen here.
   */
  private FragmentAdasCameraValidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMediaLayout, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flMediaOsdBar, @NonNull ImageView ivBackAction,
      @NonNull ImageView ivInstallGuide, @NonNull ImageView ivScreenSwitch,
      @NonNull YoumeraLoadingView lvPlaybackBuffer, @NonNull ImageView mediaSwitchBtn,
      @NonNull Guideline playerGuideLine, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvBottomTips, @NonNull TextView tvInstallDesc,
      @NonNull TextView tvInstallationLocation, @NonNull RoundTextView tvValidateFinish) {
    this.rootView = rootView;
    this.clMediaLayout = clMediaLayout;
    this.clRoot = clRoot;
    this.flMediaOsdBar = flMediaOsdBar;
    this.ivBackAction = ivBackAction;
    this.ivInstallGuide = ivInstallGuide;
    this.ivScreenSwitch = ivScreenSwitch;
    this.lvPlaybackBuffer = lvPlaybackBuffer;
    this.mediaSwitchBtn = mediaSwitchBtn;
    this.playerGuideLine = playerGuideLine;
    this.surfaceView = surfaceView;
    this.tvBottomTips = tvBottomTips;
    this.tvInstallDesc = tvInstallDesc;
    this.tvInstallationLocation = tvInstallationLocation;
    this.tvValidateFinish = tvValidateFinish;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdasCameraValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdasCameraValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned, not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_adas_camera_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdasCameraValidateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id holds the ID of the current lookup, so after a break it names the failed one. For
    // example, if cl_media_layout is found but fl_media_osd_bar is not, the break leaves id at
    // R.id.fl_media_osd_bar.
    missingId: {
      id = R.id.cl_media_layout;
      ConstraintLayout clMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMediaLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. This cast throws a
      // ClassCastException before any later lookup if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_media_osd_bar;
      FrameLayout flMediaOsdBar = ViewBindings.findChildViewById(rootView, id);
      if (flMediaOsdBar == null) {
        break missingId;
      }

      id = R.id.iv_back_action;
      ImageView ivBackAction = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAction == null) {
        break missingId;
      }

      id = R.id.iv_install_guide;
      ImageView ivInstallGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallGuide == null) {
        break missingId;
      }

      id = R.id.iv_screen_switch;
      ImageView ivScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenSwitch == null) {
        break missingId;
      }

      id = R.id.lv_playback_buffer;
      YoumeraLoadingView lvPlaybackBuffer = ViewBindings.findChildViewById(rootView, id);
      if (lvPlaybackBuffer == null) {
        break missingId;
      }

      id = R.id.media_switch_btn;
      ImageView mediaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchBtn == null) {
        break missingId;
      }

      id = R.id.player_guide_line;
      Guideline playerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (playerGuideLine == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_install_desc;
      TextView tvInstallDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallDesc == null) {
        break missingId;
      }

      id = R.id.tv_installation_location;
      TextView tvInstallationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationLocation == null) {
        break missingId;
      }

      id = R.id.tv_validate_finish;
      RoundTextView tvValidateFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateFinish == null) {
        break missingId;
      }

      // rootView is passed again as clRoot, so getRoot() and clRoot return the same
      // ConstraintLayout.
      return new FragmentAdasCameraValidateBinding((ConstraintLayout) rootView, clMediaLayout,
          clRoot, flMediaOsdBar, ivBackAction, ivInstallGuide, ivScreenSwitch, lvPlaybackBuffer,
          mediaSwitchBtn, playerGuideLine, surfaceView, tvBottomTips, tvInstallDesc,
          tvInstallationLocation, tvValidateFinish);
    }
    // Reached only after a break, with id still holding the resource ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
