/*
 * Gives typed access to the views of the frame_map_view_lay layout. Both inflate overloads build
 * the view tree without attaching it, optionally add it to the given parent, and then pass it to
 * bind. bind finds each required child by id and builds the binding from them. The binding holds
 * only final references, so it is a fixed set of handles into one view tree, reached from the top
 * through getRoot. A tree that lacks any required id makes bind throw instead of returning a
 * partly filled binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VHorizontalListView;
import com.bririrex.app.ui.widget.VMapView;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * because bind returns only after every lookup has succeeded.
 */
public final class FrameMapViewLayBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomButtonLine;

  @NonNull
  public final TextView btnDownloadOfflineMap;

  @NonNull
  public final View centerLine;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final VMapView contentView;

  @NonNull
  public final RelativeLayout dinboUserInfoLayout;

  @NonNull
  public final FrameLayout fragmentAreaRl;

  @NonNull
  public final RelativeLayout gpsSportLayout;

  @NonNull
  public final ImageView gpsStatusIv;

  @NonNull
  public final VHorizontalListView horizontalListShareUser;

  @NonNull
  public final ImageView ivSportMore;

  @NonNull
  public final ImageView locationModeBtn;

  @NonNull
  public final ImageView pullBar;

  /**
   * Holds the same object as rootView, because bind passes the one cast view for both arguments.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View topButtonLine;

  @NonNull
  public final ImageView userHorizontalLine;

  @NonNull
  public final RelativeLayout userStatistics;

  @NonNull
  public final ImageView userStatisticsIv;

  @NonNull
  public final TextView userStatisticsNum;

  /**
   * Arguments are stored in the order bind passes them, and many share a type (View, ImageView,
   * RelativeLayout), so reordering either side would still compile but would put views in the
   * wrong fields.
   */
  private FrameMapViewLayBinding(@NonNull RelativeLayout rootView, @NonNull View bottomButtonLine,
      @NonNull TextView btnDownloadOfflineMap, @NonNull View centerLine,
      @NonNull LinearLayout contentLay, @NonNull VMapView contentView,
      @NonNull RelativeLayout dinboUserInfoLayout, @NonNull FrameLayout fragmentAreaRl,
      @NonNull RelativeLayout gpsSportLayout, @NonNull ImageView gpsStatusIv,
      @NonNull VHorizontalListView horizontalListShareUser, @NonNull ImageView ivSportMore,
      @NonNull ImageView locationModeBtn, @NonNull ImageView pullBar, @NonNull RelativeLayout root,
      @NonNull View topButtonLine, @NonNull ImageView userHorizontalLine,
      @NonNull RelativeLayout userStatistics, @NonNull ImageView userStatisticsIv,
      @NonNull TextView userStatisticsNum) {
    this.rootView = rootView;
    this.bottomButtonLine = bottomButtonLine;
    this.btnDownloadOfflineMap = btnDownloadOfflineMap;
    this.centerLine = centerLine;
    this.contentLay = contentLay;
    this.contentView = contentView;
    this.dinboUserInfoLayout = dinboUserInfoLayout;
    this.fragmentAreaRl = fragmentAreaRl;
    this.gpsSportLayout = gpsSportLayout;
    this.gpsStatusIv = gpsStatusIv;
    this.horizontalListShareUser = horizontalListShareUser;
    this.ivSportMore = ivSportMore;
    this.locationModeBtn = locationModeBtn;
    this.pullBar = pullBar;
    this.root = root;
    this.topButtonLine = topButtonLine;
    this.userHorizontalLine = userHorizontalLine;
    this.userStatistics = userStatistics;
    this.userStatisticsIv = userStatisticsIv;
    this.userStatisticsNum = userStatisticsNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, namely the view given to bind.
    return rootView;
  }

  @NonNull
  public static FrameMapViewLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root sits in no container, so the caller
    // must add getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameMapViewLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.frame_map_view_lay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameMapViewLayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any break leaves this labelled block and skips the return, so control reaches the throw with
    // id still set to the lookup that just failed.
    missingId: {
      id = R.id.bottom_button_line;
      // findChildViewById is generic, so each assignment casts the result to the declared type; a
      // view that has the id but the wrong class throws ClassCastException here, not the
      // missing-view exception.
      View bottomButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLine == null) {
        break missingId;
      }

      id = R.id.btn_download_offline_map;
      TextView btnDownloadOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOfflineMap == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.content_view;
      VMapView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dinbo_user_info_layout;
      RelativeLayout dinboUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dinboUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.fragment_area_rl;
      FrameLayout fragmentAreaRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAreaRl == null) {
        break missingId;
      }

      id = R.id.gps_sport_layout;
      RelativeLayout gpsSportLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsSportLayout == null) {
        break missingId;
      }

      id = R.id.gps_status_iv;
      ImageView gpsStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatusIv == null) {
        break missingId;
      }

      id = R.id.horizontal_list_share_user;
      VHorizontalListView horizontalListShareUser = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListShareUser == null) {
        break missingId;
      }

      id = R.id.iv_sport_more;
      ImageView ivSportMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSportMore == null) {
        break missingId;
      }

      id = R.id.location_mode_btn;
      ImageView locationModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationModeBtn == null) {
        break missingId;
      }

      id = R.id.pull_bar;
      ImageView pullBar = ViewBindings.findChildViewById(rootView, id);
      if (pullBar == null) {
        break missingId;
      }

      // No lookup is done here: the root field is rootView itself, so a rootView that is not a
      // RelativeLayout fails with ClassCastException at this cast.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.top_button_line;
      View topButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLine == null) {
        break missingId;
      }

      id = R.id.user_horizontal_line;
      ImageView userHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (userHorizontalLine == null) {
        break missingId;
      }

      id = R.id.user_statistics;
      RelativeLayout userStatistics = ViewBindings.findChildViewById(rootView, id);
      if (userStatistics == null) {
        break missingId;
      }

      id = R.id.user_statistics_iv;
      ImageView userStatisticsIv = ViewBindings.findChildViewById(rootView, id);
      if (userStatisticsIv == null) {
        break missingId;
      }

      id = R.id.user_statistics_num;
      TextView userStatisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (userStatisticsNum == null) {
        break missingId;
      }

      // rootView is cast a second time and passed as both the first argument and the root
      // argument, so the two fields always refer to the same view.
      return new FrameMapViewLayBinding((RelativeLayout) rootView, bottomButtonLine,
          btnDownloadOfflineMap, centerLine, contentLay, contentView, dinboUserInfoLayout,
          fragmentAreaRl, gpsSportLayout, gpsStatusIv, horizontalListShareUser, ivSportMore,
          locationModeBtn, pullBar, root, topButtonLine, userHorizontalLine, userStatistics,
          userStatisticsIv, userStatisticsNum);
    }
    // getResourceName gives the "package:type/name" form of the id, for example
    // "com.fennera.youmera:id/pull_bar", so the message names the XML id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a layout mismatch must catch NullPointerException, since that is
    // the only type thrown for a missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
