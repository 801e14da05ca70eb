/*
 * Gives typed access to the views of the driver_score_layout layout, with the same shape as the
 * drive score detail binding except that linearLayout2 takes the place of an out_center_area view.
 * inflate inflates the layout, attaches it to a parent when asked, and calls bind. bind looks up
 * fourteen child ids in order, stops at the first one absent and reports it in a
 * NullPointerException. The RelativeLayout root is stored both as rootView_, returned by getRoot,
 * and as the public rootView.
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

public final class DriverScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout centerArea;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final DriveScoreCircleProgress driverScoreCircleProgress;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Same object as rootView_: bind assigns the cast root to both, so no separate view with this id
   * is looked up.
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
   * Only bind constructs this class, after confirming each view exists.
   */
  private DriverScoreLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout centerArea, @NonNull LinearLayout divider,
      @NonNull DriveScoreCircleProgress driverScoreCircleProgress,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout rootView,
      @NonNull TextView tvDriveDimension, @NonNull TextView tvDriveDuration,
      @NonNull TextView tvDriveSpeed, @NonNull TextView tvEndTimeAndPosition,
      @NonNull TextView tvLastTimeDrive, @NonNull TextView tvSpeedCutTimes,
      @NonNull TextView tvSpeedUpTimes, @NonNull TextView tvStartTimeAndPosition,
      @NonNull TextView tvSwerveTimes, @NonNull View verticalDivider) {
    this.rootView_ = rootView_;
    this.centerArea = centerArea;
    this.divider = divider;
    this.driverScoreCircleProgress = driverScoreCircleProgress;
    this.linearLayout2 = linearLayout2;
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
  public static DriverScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root keeps no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, because inflate with
    // attachToRoot true returns parent, not the layout root that bind expects. Passing parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.driver_score_layout, parent, false);
    // Callers that pass true must also pass a parent, since addView is called on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverScoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each search, so at a break it names the absent view. When more than one
    // view is absent, the order below decides which is reported; for example, center_area is
    // reported before vertical_divider.
    missingId: {
      id = R.id.center_area;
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

      id = R.id.linearLayout2;
      // A null here means no view under rootView carries linearLayout2. A view of another class
      // would instead throw ClassCastException at this assignment.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is cast only after four successful lookups. A non-RelativeLayout root with every
      // id present throws ClassCastException, while a root missing center_area throws the
      // NullPointerException first.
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

      // The first argument becomes rootView_, and the sixth, the local rootView_, becomes the
      // public rootView; both are the same cast root.
      return new DriverScoreLayoutBinding((RelativeLayout) rootView, centerArea, divider,
          driverScoreCircleProgress, linearLayout2, rootView_, tvDriveDimension, tvDriveDuration,
          tvDriveSpeed, tvEndTimeAndPosition, tvLastTimeDrive, tvSpeedCutTimes, tvSpeedUpTimes,
          tvStartTimeAndPosition, tvSwerveTimes, verticalDivider);
    }
    // Only a break leads here, so id always comes from this class's lookups. The resource name,
    // for example com.fennera.youmera:id/linearLayout2, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // So bind either returns a binding with every field set or throws; null never comes back to
    // inflate or other callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
