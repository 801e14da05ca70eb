/*
 * Binds the activity_playback_crop_down layout: a RelativeLayout root with nineteen required
 * children, namely TextViews, a ProgressBar, an ImageView, LinearLayouts, a nested RelativeLayout,
 * a PlaySurfaceView and a SeekBar. Construction always goes through bind, reached directly or from
 * an inflate overload. bind looks up every child by id in a fixed order and returns the binding
 * only once all nineteen are found. If one is absent, bind stops at that id and throws. The
 * resulting object is immutable and hands its views to callers through public final fields.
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
import com.bririrex.app.ui.widget.PlaySurfaceView;

/**
 * Only bind creates instances, because the constructor is private, so every public field is
 * non-null and callers can use the views without null checks.
 */
public final class ActivityPlaybackCropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDeleteMenu;

  @NonNull
  public final TextView btnDownloadCancel;

  @NonNull
  public final TextView btnFinishDownload;

  @NonNull
  public final TextView btnReportMenu;

  @NonNull
  public final TextView btnShareMenu;

  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final ImageView ivDownloadingLight;

  @NonNull
  public final LinearLayout llDownloadedMenu;

  @NonNull
  public final LinearLayout llH265Setting;

  /**
   * Declared as RelativeLayout, so the view with id ll_title_bar must be a RelativeLayout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitleBar;

  @NonNull
  public final PlaySurfaceView playSurfaceView;

  @NonNull
  public final SeekBar timeSeekBar;

  @NonNull
  public final TextView tvDownCurrentTime;

  @NonNull
  public final TextView tvDownProgress;

  @NonNull
  public final TextView tvDownSpeed;

  @NonNull
  public final TextView tvDownTotalTime;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final TextView tvFinishDownTips;

  @NonNull
  public final TextView tvH265Setting;

  /**
   * Parameter order must match both the field assignments and the call in bind. Many parameters
   * share the type TextView, so swapping two of them would compile and silently bind the wrong
   * views.
   */
  private ActivityPlaybackCropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDeleteMenu, @NonNull TextView btnDownloadCancel,
      @NonNull TextView btnFinishDownload, @NonNull TextView btnReportMenu,
      @NonNull TextView btnShareMenu, @NonNull ProgressBar downProgress,
      @NonNull ImageView ivDownloadingLight, @NonNull LinearLayout llDownloadedMenu,
      @NonNull LinearLayout llH265Setting, @NonNull RelativeLayout llTitleBar,
      @NonNull PlaySurfaceView playSurfaceView, @NonNull SeekBar timeSeekBar,
      @NonNull TextView tvDownCurrentTime, @NonNull TextView tvDownProgress,
      @NonNull TextView tvDownSpeed, @NonNull TextView tvDownTotalTime,
      @NonNull TextView tvDownloadTitle, @NonNull TextView tvFinishDownTips,
      @NonNull TextView tvH265Setting) {
    this.rootView = rootView;
    this.btnDeleteMenu = btnDeleteMenu;
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnFinishDownload = btnFinishDownload;
    this.btnReportMenu = btnReportMenu;
    this.btnShareMenu = btnShareMenu;
    this.downProgress = downProgress;
    this.ivDownloadingLight = ivDownloadingLight;
    this.llDownloadedMenu = llDownloadedMenu;
    this.llH265Setting = llH265Setting;
    this.llTitleBar = llTitleBar;
    this.playSurfaceView = playSurfaceView;
    this.timeSeekBar = timeSeekBar;
    this.tvDownCurrentTime = tvDownCurrentTime;
    this.tvDownProgress = tvDownProgress;
    this.tvDownSpeed = tvDownSpeed;
    this.tvDownTotalTime = tvDownTotalTime;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvFinishDownTips = tvFinishDownTips;
    this.tvH265Setting = tvH265Setting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Each call returns the same root instance. It is the view to place on screen, and every
    // public field lies inside it.
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackCropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container resolves the root's layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackCropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching and then returning parent. bind and the
    // RelativeLayout cast must receive the newly inflated root, and attaching happens just below
    // when asked.
    View root = inflater.inflate(R.layout.activity_playback_crop_down, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackCropDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the id of the first view not found. With nineteen lookups in this
    // order, a layout missing several views reports only the earliest.
    missingId: {
      id = R.id.btn_delete_menu;
      TextView btnDeleteMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMenu == null) {
        break missingId;
      }

      id = R.id.btn_download_cancel;
      TextView btnDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCancel == null) {
        break missingId;
      }

      id = R.id.btn_finish_download;
      TextView btnFinishDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishDownload == null) {
        break missingId;
      }

      id = R.id.btn_report_menu;
      TextView btnReportMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnReportMenu == null) {
        break missingId;
      }

      id = R.id.btn_share_menu;
      TextView btnShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMenu == null) {
        break missingId;
      }

      // A view with this id that is not a ProgressBar makes the implicit conversion throw
      // ClassCastException, which is not the missing-view NullPointerException.
      id = R.id.down_progress;
      ProgressBar downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.iv_downloading_light;
      ImageView ivDownloadingLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadingLight == null) {
        break missingId;
      }

      id = R.id.ll_downloaded_menu;
      LinearLayout llDownloadedMenu = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadedMenu == null) {
        break missingId;
      }

      id = R.id.ll_h265_setting;
      LinearLayout llH265Setting = ViewBindings.findChildViewById(rootView, id);
      if (llH265Setting == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      RelativeLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      // PlaySurfaceView is resolved by id just like the standard widgets, so the layout must
      // declare this exact class, or a subclass, under play_surface_view.
      id = R.id.play_surface_view;
      PlaySurfaceView playSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (playSurfaceView == null) {
        break missingId;
      }

      // The SeekBar is required even though the layout holds other progress views, because a
      // missing time_seek_bar fails the whole bind.
      id = R.id.time_seek_bar;
      SeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_down_current_time;
      TextView tvDownCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_down_progress;
      TextView tvDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProgress == null) {
        break missingId;
      }

      id = R.id.tv_down_speed;
      TextView tvDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSpeed == null) {
        break missingId;
      }

      id = R.id.tv_down_total_time;
      TextView tvDownTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_down_tips;
      TextView tvFinishDownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDownTips == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all nineteen lookups succeeded.
      id = R.id.tv_h265_setting;
      TextView tvH265Setting = ViewBindings.findChildViewById(rootView, id);
      if (tvH265Setting == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's order exactly. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPlaybackCropDownBinding((RelativeLayout) rootView, btnDeleteMenu,
          btnDownloadCancel, btnFinishDownload, btnReportMenu, btnShareMenu, downProgress,
          ivDownloadingLight, llDownloadedMenu, llH265Setting, llTitleBar, playSurfaceView,
          timeSeekBar, tvDownCurrentTime, tvDownProgress, tvDownSpeed, tvDownTotalTime,
          tvDownloadTitle, tvFinishDownTips, tvH265Setting);
    }
    // Example: if every view up to down_progress is found but iv_downloading_light is missing, id
    // is R.id.iv_downloading_light and the message names it as package:id/iv_downloading_light.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
