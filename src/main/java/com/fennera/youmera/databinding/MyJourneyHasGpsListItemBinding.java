/*
 * Binds the list-item layout my_journey_has_gps_list_item to an object with typed fields for its
 * eighteen named child views and its LinearLayout root. Callers get an instance from inflate,
 * which creates the tree and forwards it to bind, or by calling bind on an existing view. bind
 * resolves every child ID in order and stops at the first one it cannot find, throwing
 * NullPointerException with that ID's resource name. On success all fields are filled through the
 * private constructor and never change.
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
import com.bririrex.app.ui.widget.VNetworkImageView;

/**
 * An immutable holder of view references for one inflated row, with no behaviour beyond lookup and
 * construction.
 */
public final class MyJourneyHasGpsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, narrowed to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandAndShrink;

  @NonNull
  public final ImageView ivIndicatorPoint;

  @NonNull
  public final ImageView ivTraceMapLocation;

  @NonNull
  public final VNetworkImageView ivTraceMapNetwork;

  @NonNull
  public final LinearLayout mapLly;

  @NonNull
  public final RelativeLayout rlytPosition;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvAvgSpeedUnit;

  @NonNull
  public final TextView tvDriveDimension;

  @NonNull
  public final TextView tvDriveDimensionUnit;

  @NonNull
  public final TextView tvDriveDuration;

  @NonNull
  public final TextView tvDriveDurationDescription;

  @NonNull
  public final TextView tvDriveScore;

  @NonNull
  public final TextView tvEndTimeAndPosition;

  @NonNull
  public final TextView tvStartTimeAndPosition;

  @NonNull
  public final TextView tvTraceDate;

  /**
   * Typed as plain View because only the base type is needed, so any view class with ID view in
   * the layout satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only through bind, which checks each argument for null before calling it.
   */
  private MyJourneyHasGpsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandAndShrink, @NonNull ImageView ivIndicatorPoint,
      @NonNull ImageView ivTraceMapLocation, @NonNull VNetworkImageView ivTraceMapNetwork,
      @NonNull LinearLayout mapLly, @NonNull RelativeLayout rlytPosition,
      @NonNull LinearLayout scoreLayout, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvAvgSpeedUnit, @NonNull TextView tvDriveDimension,
      @NonNull TextView tvDriveDimensionUnit, @NonNull TextView tvDriveDuration,
      @NonNull TextView tvDriveDurationDescription, @NonNull TextView tvDriveScore,
      @NonNull TextView tvEndTimeAndPosition, @NonNull TextView tvStartTimeAndPosition,
      @NonNull TextView tvTraceDate, @NonNull View view) {
    this.rootView = rootView;
    this.ivExpandAndShrink = ivExpandAndShrink;
    this.ivIndicatorPoint = ivIndicatorPoint;
    this.ivTraceMapLocation = ivTraceMapLocation;
    this.ivTraceMapNetwork = ivTraceMapNetwork;
    this.mapLly = mapLly;
    this.rlytPosition = rlytPosition;
    this.scoreLayout = scoreLayout;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedUnit = tvAvgSpeedUnit;
    this.tvDriveDimension = tvDriveDimension;
    this.tvDriveDimensionUnit = tvDriveDimensionUnit;
    this.tvDriveDuration = tvDriveDuration;
    this.tvDriveDurationDescription = tvDriveDurationDescription;
    this.tvDriveScore = tvDriveScore;
    this.tvEndTimeAndPosition = tvEndTimeAndPosition;
    this.tvStartTimeAndPosition = tvStartTimeAndPosition;
    this.tvTraceDate = tvTraceDate;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false, so the root
   * is created without parent layout params.
   */
  @NonNull
  public static MyJourneyHasGpsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJourneyHasGpsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attachToRoot false so its layout params apply, and the
    // inflated root is still returned. Attaching through the inflater would instead return parent
    // and break the bind call below.
    View root = inflater.inflate(R.layout.my_journey_has_gps_list_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by ID. The first ID that yields null ends the
   * search and leads to the exception below.
   */
  @NonNull
  public static MyJourneyHasGpsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block that acts as a single exit for failure. Any break skips the constructor call
    // and falls through to the message-building code.
    missingId: {
      id = R.id.iv_expand_and_shrink;
      ImageView ivExpandAndShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandAndShrink == null) {
        break missingId;
      }

      id = R.id.iv_indicator_point;
      ImageView ivIndicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorPoint == null) {
        break missingId;
      }

      id = R.id.iv_trace_map_location;
      ImageView ivTraceMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivTraceMapLocation == null) {
        break missingId;
      }

      id = R.id.iv_trace_map_network;
      VNetworkImageView ivTraceMapNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivTraceMapNetwork == null) {
        break missingId;
      }

      id = R.id.map_lly;
      LinearLayout mapLly = ViewBindings.findChildViewById(rootView, id);
      if (mapLly == null) {
        break missingId;
      }

      id = R.id.rlyt_position;
      RelativeLayout rlytPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlytPosition == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed_unit;
      TextView tvAvgSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_drive_dimension;
      TextView tvDriveDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDimension == null) {
        break missingId;
      }

      id = R.id.tv_drive_dimension_unit;
      TextView tvDriveDimensionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDimensionUnit == null) {
        break missingId;
      }

      id = R.id.tv_drive_duration;
      TextView tvDriveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDuration == null) {
        break missingId;
      }

      id = R.id.tv_drive_duration_description;
      TextView tvDriveDurationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDurationDescription == null) {
        break missingId;
      }

      id = R.id.tv_drive_score;
      TextView tvDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveScore == null) {
        break missingId;
      }

      id = R.id.tv_end_time_and_position;
      TextView tvEndTimeAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeAndPosition == null) {
        break missingId;
      }

      id = R.id.tv_start_time_and_position;
      TextView tvStartTimeAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeAndPosition == null) {
        break missingId;
      }

      id = R.id.tv_trace_date;
      TextView tvTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceDate == null) {
        break missingId;
      }

      // The child whose resource ID is literally named view. It is looked up last, so it is
      // reported only when all seventeen earlier views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout. Passing any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new MyJourneyHasGpsListItemBinding((LinearLayout) rootView, ivExpandAndShrink,
          ivIndicatorPoint, ivTraceMapLocation, ivTraceMapNetwork, mapLly, rlytPosition,
          scoreLayout, tvAvgSpeed, tvAvgSpeedUnit, tvDriveDimension, tvDriveDimensionUnit,
          tvDriveDuration, tvDriveDurationDescription, tvDriveScore, tvEndTimeAndPosition,
          tvStartTimeAndPosition, tvTraceDate, view);
    }
    // id holds the last ID assigned before the break. For instance, if map_lly is absent, the four
    // earlier lookups succeed, id is R.id.map_lly, and the message ends with id/map_lly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
