/*
 * Binds the activity_trace_detail layout, rooted in a RelativeLayout, to seventeen children, among
 * them buttons, four indicator images, a custom pager, a VMapView and a TrackSnapshotView.
 * Construction goes through bind, which searches the ids in a fixed order and throws on the first
 * absent one, so each public field is non-null for the life of the binding. Nothing here wires
 * listeners or state; callers read the fields and set up the views themselves.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.MyViewPager;
import com.bririrex.app.ui.widget.TrackSnapshotView;
import com.bririrex.app.ui.widget.VMapView;

public final class ActivityTraceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final ImageView captureImgBtn;

  /**
   * Held as MyViewPager, so the element under R.id.data_pager must be that class or a subclass, or
   * bind fails on a ClassCastException.
   */
  @NonNull
  public final MyViewPager dataPager;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView firstIndicator;

  @NonNull
  public final ImageView fourthIndicator;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView ivAutoPlay;

  @NonNull
  public final ImageView ivLocation;

  /**
   * The binding only holds this reference; any lifecycle calls on the map view are left to the
   * caller.
   */
  @NonNull
  public final VMapView mapView;

  @NonNull
  public final ImageView moreBtn;

  /**
   * A descendant RelativeLayout with id R.id.root, distinct from the rootView that getRoot
   * returns; both are RelativeLayouts, so they are easy to confuse.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView secondIndicator;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView thirdIndicator;

  @NonNull
  public final TrackSnapshotView trackSnapShotView;

  /**
   * Eighteen parameters matching the fields, in the order bind passes them, so adding a view means
   * updating the fields, this signature and the call in bind together.
   */
  private ActivityTraceDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bottomArea, @NonNull ImageView captureImgBtn,
      @NonNull MyViewPager dataPager, @NonNull ImageView deleteBtn,
      @NonNull ImageView firstIndicator, @NonNull ImageView fourthIndicator,
      @NonNull LinearLayout indicatorLayout, @NonNull ImageView ivAutoPlay,
      @NonNull ImageView ivLocation, @NonNull VMapView mapView, @NonNull ImageView moreBtn,
      @NonNull RelativeLayout root, @NonNull ImageView secondIndicator,
      @NonNull ImageView shareBtn, @NonNull ImageView thirdIndicator,
      @NonNull TrackSnapshotView trackSnapShotView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomArea = bottomArea;
    this.captureImgBtn = captureImgBtn;
    this.dataPager = dataPager;
    this.deleteBtn = deleteBtn;
    this.firstIndicator = firstIndicator;
    this.fourthIndicator = fourthIndicator;
    this.indicatorLayout = indicatorLayout;
    this.ivAutoPlay = ivAutoPlay;
    this.ivLocation = ivLocation;
    this.mapView = mapView;
    this.moreBtn = moreBtn;
    this.root = root;
    this.secondIndicator = secondIndicator;
    this.shareBtn = shareBtn;
    this.thirdIndicator = thirdIndicator;
    this.trackSnapShotView = trackSnapShotView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top view, not the root field that bind finds by
    // R.id.root.
    View root = inflater.inflate(R.layout.activity_trace_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTraceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the failure message names the first view missing in lookup
    // order.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      RelativeLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.capture_img_btn;
      ImageView captureImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureImgBtn == null) {
        break missingId;
      }

      id = R.id.data_pager;
      MyViewPager dataPager = ViewBindings.findChildViewById(rootView, id);
      if (dataPager == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so the indicators are checked first, fourth, second,
      // third; if both second_indicator and fourth_indicator are absent, fourth_indicator is the
      // one reported.
      id = R.id.first_indicator;
      ImageView firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.fourth_indicator;
      ImageView fourthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fourthIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_auto_play;
      ImageView ivAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlay == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      VMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The view found here is a child of rootView and is stored separately from it.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.second_indicator;
      ImageView secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.third_indicator;
      ImageView thirdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdIndicator == null) {
        break missingId;
      }

      id = R.id.trackSnapShotView;
      TrackSnapshotView trackSnapShotView = ViewBindings.findChildViewById(rootView, id);
      if (trackSnapShotView == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups return non-null; the root cast requires a
      // RelativeLayout top element.
      return new ActivityTraceDetailBinding((RelativeLayout) rootView, backBtn, bottomArea,
          captureImgBtn, dataPager, deleteBtn, firstIndicator, fourthIndicator, indicatorLayout,
          ivAutoPlay, ivLocation, mapView, moreBtn, root, secondIndicator, shareBtn, thirdIndicator,
          trackSnapShotView);
    }
    // The full resource name replaces the bare int so the absent view can be matched to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
