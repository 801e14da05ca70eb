/*
 * Gives typed access to the eleven children of the LinearLayout-rooted layout
 * my_journey_no_gps_list_item: an ImageView, a RelativeLayout, a LinearLayout, seven TextViews and
 * one plain View. Both inflate overloads create the tree and pass it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind fetches each child by id in a fixed order and returns an
 * instance only if all eleven are present; otherwise it throws, naming the first absent id.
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

/**
 * Fields are final and assigned once in the private constructor, so an instance is fixed after
 * bind returns.
 */
public final class MyJourneyNoGpsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicatorPoint;

  @NonNull
  public final RelativeLayout rlytSummary;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvDriveScore;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSpeedCutCounts;

  @NonNull
  public final TextView tvSpeedUpCounts;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSwerveCounts;

  @NonNull
  public final TextView tvTraceDate;

  /**
   * Declared only as View, so callers get View methods here; anything more specific needs their
   * own cast.
   */
  @NonNull
  public final View view;

  private MyJourneyNoGpsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndicatorPoint, @NonNull RelativeLayout rlytSummary,
      @NonNull LinearLayout scoreLayout, @NonNull TextView tvDriveScore,
      @NonNull TextView tvEndTime, @NonNull TextView tvSpeedCutCounts,
      @NonNull TextView tvSpeedUpCounts, @NonNull TextView tvStartTime,
      @NonNull TextView tvSwerveCounts, @NonNull TextView tvTraceDate, @NonNull View view) {
    this.rootView = rootView;
    this.ivIndicatorPoint = ivIndicatorPoint;
    this.rlytSummary = rlytSummary;
    this.scoreLayout = scoreLayout;
    this.tvDriveScore = tvDriveScore;
    this.tvEndTime = tvEndTime;
    this.tvSpeedCutCounts = tvSpeedCutCounts;
    this.tvSpeedUpCounts = tvSpeedUpCounts;
    this.tvStartTime = tvStartTime;
    this.tvSwerveCounts = tvSwerveCounts;
    this.tvTraceDate = tvTraceDate;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJourneyNoGpsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root get no parent LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJourneyNoGpsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams for that
    // parent type; attaching is left to the next step.
    View root = inflater.inflate(R.layout.my_journey_no_gps_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJourneyNoGpsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so leaving by break carries the first id that was not
    // found, and no later id is checked. Example: if only tv_end_time is absent, the first four
    // lookups succeed and the block exits with id = R.id.tv_end_time.
    missingId: {
      id = R.id.iv_indicator_point;
      ImageView ivIndicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorPoint == null) {
        break missingId;
      }

      id = R.id.rlyt_summary;
      RelativeLayout rlytSummary = ViewBindings.findChildViewById(rootView, id);
      if (rlytSummary == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_drive_score;
      TextView tvDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveScore == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_speed_cut_counts;
      TextView tvSpeedCutCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedCutCounts == null) {
        break missingId;
      }

      id = R.id.tv_speed_up_counts;
      TextView tvSpeedUpCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUpCounts == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_swerve_counts;
      TextView tvSwerveCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvSwerveCounts == null) {
        break missingId;
      }

      id = R.id.tv_trace_date;
      TextView tvTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new MyJourneyNoGpsListItemBinding((LinearLayout) rootView, ivIndicatorPoint,
          rlytSummary, scoreLayout, tvDriveScore, tvEndTime, tvSpeedCutCounts, tvSpeedUpCounts,
          tvStartTime, tvSwerveCounts, tvTraceDate, view);
    }
    // Only reached by break; getResourceName returns the full package:type/entry name, so the
    // example above yields a message ending in id/tv_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
