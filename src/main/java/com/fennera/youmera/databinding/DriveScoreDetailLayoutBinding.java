/*
 * Gives typed access to the views of the drive_score_detail_layout layout. Both inflate methods
 * inflate that layout, optionally add the root to a parent, and pass the root to bind. bind looks
 * up fourteen child ids in a fixed order and builds the binding only if every one is found. The
 * first id that is not found ends the lookup and is reported in a NullPointerException. The root
 * itself must be a RelativeLayout and ends up in two fields: rootView_, which getRoot returns, and
 * the public rootView.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.DriveScoreCircleProgress;

public final class DriveScoreDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout centerArea;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final DriveScoreCircleProgress driverScoreCircleProgress;

  @NonNull
  public final RelativeLayout outCenterArea;

  /**
   * Holds the same RelativeLayout as rootView_. bind fills it with the cast root, not with a child
   * lookup, so it is the view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDriveDimension;

  @NonNull
  public final TextView tvDriveDuration;

  @NonNull
  public final TextView tvDriveSpeed;

  @NonNull
  public final TextView tvEndTimeAndPosition;

  @NonNull
  public final TextView tvLastTimeDrive;

  @NonNull
  public final TextView tvSpeedCutTimes;

  @NonNull
  public final TextView tvSpeedUpTimes;

  @NonNull
  public final TextView tvStartTimeAndPosition;

  @NonNull
  public final TextView tvSwerveTimes;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so bind is the only caller, and its lookups have already found every argument
   * non-null.
   */
  private DriveScoreDetailLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout centerArea, @NonNull LinearLayout divider,
      @NonNull DriveScoreCircleProgress driverScoreCircleProgress,
      @NonNull RelativeLayout outCenterArea, @NonNull RelativeLayout rootView,
      @NonNull TextView tvDriveDimension, @NonNull TextView tvDriveDuration,
      @NonNull TextView tvDriveSpeed, @NonNull TextView tvEndTimeAndPosition,
      @NonNull TextView tvLastTimeDrive, @NonNull TextView tvSpeedCutTimes,
      @NonNull TextView tvSpeedUpTimes, @NonNull TextView tvStartTimeAndPosition,
      @NonNull TextView tvSwerveTimes, @NonNull View verticalDivider) {
    this.rootView_ = rootView_;
    this.centerArea = centerArea;
    this.divider = divider;
    this.driverScoreCircleProgress = driverScoreCircleProgress;
    this.outCenterArea = outCenterArea;
    this.rootView = rootView;
    this.tvDriveDimension = tvDriveDimension;
    this.tvDriveDuration = tvDriveDuration;
    this.tvDriveSpeed = tvDriveSpeed;
    this.tvEndTimeAndPosition = tvEndTimeAndPosition;
    this.tvLastTimeDrive = tvLastTimeDrive;
    this.tvSpeedCutTimes = tvSpeedCutTimes;
    this.tvSpeedUpTimes = tvSpeedUpTimes;
    this.tvStartTimeAndPosition = tvStartTimeAndPosition;
    this.tvSwerveTimes = tvSwerveTimes;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DriveScoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveScoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // parent instead of the layout root, and bind needs the layout root. parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.drive_score_detail_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveScoreDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order below decides which view is reported when several are absent. With divider and
    // tv_drive_speed both missing, the message names divider.
    missingId: {
      id = R.id.center_area;
      // findChildViewById returns null when no view under rootView has the id. Its result is typed
      // by the assignment, so a view of another class under this id fails with ClassCastException
      // here.
      LinearLayout centerArea = ViewBindings.findChildViewById(rootView, id);
      if (centerArea == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.driver_score_circle_progress;
      DriveScoreCircleProgress driverScoreCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (driverScoreCircleProgress == null) {
        break missingId;
      }

      id = R.id.out_center_area;
      RelativeLayout outCenterArea = ViewBindings.findChildViewById(rootView, id);
      if (outCenterArea == null) {
        break missingId;
      }

      // The root cast comes after the first four lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once those ids were found. If out_center_area is missing,
      // the NullPointerException below is thrown first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_drive_dimension;
      TextView tvDriveDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDimension == null) {
        break missingId;
      }

      id = R.id.tv_drive_duration;
      TextView tvDriveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDuration == null) {
        break missingId;
      }

      id = R.id.tv_drive_speed;
      TextView tvDriveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveSpeed == null) {
        break missingId;
      }

      id = R.id.tv_end_time_and_position;
      TextView tvEndTimeAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeAndPosition == null) {
        break missingId;
      }

      id = R.id.tv_last_time_drive;
      TextView tvLastTimeDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeDrive == null) {
        break missingId;
      }

      id = R.id.tv_speed_cut_times;
      TextView tvSpeedCutTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedCutTimes == null) {
        break missingId;
      }

      id = R.id.tv_speed_up_times;
      TextView tvSpeedUpTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUpTimes == null) {
        break missingId;
      }

      id = R.id.tv_start_time_and_position;
      TextView tvStartTimeAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeAndPosition == null) {
        break missingId;
      }

      id = R.id.tv_swerve_times;
      TextView tvSwerveTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSwerveTimes == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Argument order follows the constructor: the cast root fills rootView_ and the local
      // rootView_ fills the public rootView, so both refer to the view passed to bind.
      return new DriveScoreDetailLayoutBinding((RelativeLayout) rootView, centerArea, divider,
          driverScoreCircleProgress, outCenterArea, rootView_, tvDriveDimension, tvDriveDuration,
          tvDriveSpeed, tvEndTimeAndPosition, tvLastTimeDrive, tvSpeedCutTimes, tvSpeedUpTimes,
          tvStartTimeAndPosition, tvSwerveTimes, verticalDivider);
    }
    // Reached only through a break, so id is always an R.id from this class. getResourceName turns
    // it into a full name such as com.fennera.youmera:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a complete binding or throws; it never returns null or a
    // partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
