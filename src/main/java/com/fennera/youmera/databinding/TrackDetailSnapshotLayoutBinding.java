/*
 * Holds typed references into a track_detail_snapshot_layout tree, a ScrollView whose required
 * children are six image views and two RelativeLayout containers. bind checks the eight child IDs
 * in a fixed order and returns a binding only when all are found, and throws otherwise. The
 * inflate overloads create the tree and send it through bind, so the same checks cover both ways
 * in.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class TrackDetailSnapshotLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also passes the same root as the public rootView field.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final ImageView RlTitleArea;

  @NonNull
  public final ImageView ivDriveElevationBmp;

  @NonNull
  public final ImageView ivDrivePropertyBmp;

  @NonNull
  public final ImageView ivDriveScroeBmp;

  @NonNull
  public final ImageView ivDriveSpeedBmp;

  @NonNull
  public final ImageView ivTrackMapBmp;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout rlDriveElevation;

  /**
   * Same ScrollView object as rootView_, taken from the second cast in bind.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Reached only through bind, so the arguments have already been checked as non-null.
   */
  private TrackDetailSnapshotLayoutBinding(@NonNull ScrollView rootView_, @NonNull ImageView RlTitleArea,
      @NonNull ImageView ivDriveElevationBmp, @NonNull ImageView ivDrivePropertyBmp,
      @NonNull ImageView ivDriveScroeBmp, @NonNull ImageView ivDriveSpeedBmp,
      @NonNull ImageView ivTrackMapBmp, @NonNull RelativeLayout llContent,
      @NonNull RelativeLayout rlDriveElevation, @NonNull ScrollView rootView) {
    this.rootView_ = rootView_;
    this.RlTitleArea = RlTitleArea;
    this.ivDriveElevationBmp = ivDriveElevationBmp;
    this.ivDrivePropertyBmp = ivDrivePropertyBmp;
    this.ivDriveScroeBmp = ivDriveScroeBmp;
    this.ivDriveSpeedBmp = ivDriveSpeedBmp;
    this.ivTrackMapBmp = ivTrackMapBmp;
    this.llContent = llContent;
    this.rlDriveElevation = rlDriveElevation;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  /**
   * Leaves the root unattached and without parent layout parameters; the caller adds getRoot where
   * needed.
   */
  @NonNull
  public static TrackDetailSnapshotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackDetailSnapshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's ScrollView root, which
    // bind needs; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.track_detail_snapshot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView that contains all eight IDs below it, or bind throws before
   * returning anything.
   */
  @NonNull
  public static TrackDetailSnapshotLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id naming the view that was not found.
    missingId: {
      id = R.id.Rl_title_area;
      ImageView RlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (RlTitleArea == null) {
        break missingId;
      }

      id = R.id.iv_drive_elevation_bmp;
      ImageView ivDriveElevationBmp = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveElevationBmp == null) {
        break missingId;
      }

      id = R.id.iv_drive_property_bmp;
      ImageView ivDrivePropertyBmp = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivePropertyBmp == null) {
        break missingId;
      }

      id = R.id.iv_drive_scroe_bmp;
      ImageView ivDriveScroeBmp = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveScroeBmp == null) {
        break missingId;
      }

      id = R.id.iv_drive_speed_bmp;
      ImageView ivDriveSpeedBmp = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveSpeedBmp == null) {
        break missingId;
      }

      id = R.id.iv_track_map_bmp;
      ImageView ivTrackMapBmp = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackMapBmp == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_drive_elevation;
      RelativeLayout rlDriveElevation = ViewBindings.findChildViewById(rootView, id);
      if (rlDriveElevation == null) {
        break missingId;
      }

      // Runs only after all eight lookups have succeeded; a root of another type throws
      // ClassCastException here instead of reporting a missing view.
      ScrollView rootView2 = (ScrollView) rootView;

      return new TrackDetailSnapshotLayoutBinding((ScrollView) rootView, RlTitleArea,
          ivDriveElevationBmp, ivDrivePropertyBmp, ivDriveScroeBmp, ivDriveSpeedBmp, ivTrackMapBmp,
          llContent, rlDriveElevation, rootView2);
    }
    // Builds the error message from the resource name of the ID that failed, for example the full
    // name of iv_track_map_bmp if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
