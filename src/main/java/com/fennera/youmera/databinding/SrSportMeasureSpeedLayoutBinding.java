/*
 * Wraps the sr_sport_measure_speed_layout hierarchy, a ConstraintLayout root that holds one image,
 * five custom drawing views and ten TextViews, each kept in a final field. inflate builds the
 * hierarchy and passes its root to bind. bind resolves every child by id in field order and either
 * returns a fully populated instance or throws, naming the first absent id. Callers then update
 * the views through these fields; the class holds no other state and does not change the views
 * itself.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.ddsport.SRGPSTrackView;
import com.bririrex.app.ui.widget.ddsport.view3.SRCircleRotateView;
import com.bririrex.app.ui.widget.ddsport.view3.SRGSensorTailView;
import com.bririrex.app.ui.widget.ddsport.view3.SportMeasureSpeedView;

public final class SrSportMeasureSpeedLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; clSrSpeedRoot points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns this by casting the root, not by looking it up, so it is not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout clSrSpeedRoot;

  @NonNull
  public final ImageView ivSrMeasureTurn;

  /**
   * This has the same type as srMeasureMaxSpeedView, and only the ids
   * sr_measure_average_speed_view and sr_measure_max_speed_view tell the two apart. Swapping those
   * ids in the layout would swap the two fields without any error from bind.
   */
  @NonNull
  public final SRCircleRotateView srMeasureAverageSpeedView;

  @NonNull
  public final SRGPSTrackView srMeasureGpsView;

  @NonNull
  public final SRGSensorTailView srMeasureGsensorView;

  @NonNull
  public final SRCircleRotateView srMeasureMaxSpeedView;

  @NonNull
  public final SportMeasureSpeedView srMeasureSpeedView;

  @NonNull
  public final TextView tvMeasureElevation;

  @NonNull
  public final TextView tvMeasureElevationDes;

  @NonNull
  public final TextView tvMeasureElevationDiff;

  @NonNull
  public final TextView tvMeasureMileage;

  @NonNull
  public final TextView tvMeasureMileageDes;

  @NonNull
  public final TextView tvMeasureTemperature;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvMeasureType;

  @NonNull
  public final TextView tvSpeedNode;

  @NonNull
  public final TextView tvSpeedTime;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * it calls here.
   */
  private SrSportMeasureSpeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSrSpeedRoot, @NonNull ImageView ivSrMeasureTurn,
      @NonNull SRCircleRotateView srMeasureAverageSpeedView, @NonNull SRGPSTrackView srMeasureGpsView,
      @NonNull SRGSensorTailView srMeasureGsensorView, @NonNull SRCircleRotateView srMeasureMaxSpeedView,
      @NonNull SportMeasureSpeedView srMeasureSpeedView, @NonNull TextView tvMeasureElevation,
      @NonNull TextView tvMeasureElevationDes, @NonNull TextView tvMeasureElevationDiff,
      @NonNull TextView tvMeasureMileage, @NonNull TextView tvMeasureMileageDes,
      @NonNull TextView tvMeasureTemperature, @NonNull TextView tvMeasureTime,
      @NonNull TextView tvMeasureType, @NonNull TextView tvSpeedNode,
      @NonNull TextView tvSpeedTime) {
    this.rootView = rootView;
    this.clSrSpeedRoot = clSrSpeedRoot;
    this.ivSrMeasureTurn = ivSrMeasureTurn;
    this.srMeasureAverageSpeedView = srMeasureAverageSpeedView;
    this.srMeasureGpsView = srMeasureGpsView;
    this.srMeasureGsensorView = srMeasureGsensorView;
    this.srMeasureMaxSpeedView = srMeasureMaxSpeedView;
    this.srMeasureSpeedView = srMeasureSpeedView;
    this.tvMeasureElevation = tvMeasureElevation;
    this.tvMeasureElevationDes = tvMeasureElevationDes;
    this.tvMeasureElevationDiff = tvMeasureElevationDiff;
    this.tvMeasureMileage = tvMeasureMileage;
    this.tvMeasureMileageDes = tvMeasureMileageDes;
    this.tvMeasureTemperature = tvMeasureTemperature;
    this.tvMeasureTime = tvMeasureTime;
    this.tvMeasureType = tvMeasureType;
    this.tvSpeedNode = tvSpeedNode;
    this.tvSpeedTime = tvSpeedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSportMeasureSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // from a parent until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSportMeasureSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // and bind needs that root for its cast and lookups. Attachment, when requested, happens by
    // hand after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.sr_sport_measure_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSportMeasureSpeedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before it searches, so when a lookup returns null and breaks out of
    // this block, id names exactly that view. With sixteen lookups in field order, only the first
    // absent view is ever reported.
    missingId: {
      // Unlike the other bindings in this package, the root cast comes before any lookup here, so
      // a root that is not a ConstraintLayout throws ClassCastException even when children are
      // missing.
      ConstraintLayout clSrSpeedRoot = (ConstraintLayout) rootView;

      id = R.id.iv_sr_measure_turn;
      // ViewBindings.findChildViewById searches the root's descendants and returns null instead of
      // throwing when the id is not found, and that null drives each break below.
      ImageView ivSrMeasureTurn = ViewBindings.findChildViewById(rootView, id);
      if (ivSrMeasureTurn == null) {
        break missingId;
      }

      id = R.id.sr_measure_average_speed_view;
      SRCircleRotateView srMeasureAverageSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (srMeasureAverageSpeedView == null) {
        break missingId;
      }

      id = R.id.sr_measure_gps_view;
      SRGPSTrackView srMeasureGpsView = ViewBindings.findChildViewById(rootView, id);
      if (srMeasureGpsView == null) {
        break missingId;
      }

      id = R.id.sr_measure_gsensor_view;
      SRGSensorTailView srMeasureGsensorView = ViewBindings.findChildViewById(rootView, id);
      if (srMeasureGsensorView == null) {
        break missingId;
      }

      id = R.id.sr_measure_max_speed_view;
      SRCircleRotateView srMeasureMaxSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (srMeasureMaxSpeedView == null) {
        break missingId;
      }

      id = R.id.sr_measure_speed_view;
      SportMeasureSpeedView srMeasureSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (srMeasureSpeedView == null) {
        break missingId;
      }

      id = R.id.tv_measure_elevation;
      TextView tvMeasureElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureElevation == null) {
        break missingId;
      }

      id = R.id.tv_measure_elevation_des;
      TextView tvMeasureElevationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureElevationDes == null) {
        break missingId;
      }

      id = R.id.tv_measure_elevation_diff;
      TextView tvMeasureElevationDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureElevationDiff == null) {
        break missingId;
      }

      id = R.id.tv_measure_mileage;
      TextView tvMeasureMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureMileage == null) {
        break missingId;
      }

      id = R.id.tv_measure_mileage_des;
      TextView tvMeasureMileageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureMileageDes == null) {
        break missingId;
      }

      id = R.id.tv_measure_temperature;
      TextView tvMeasureTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTemperature == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      id = R.id.tv_measure_type;
      TextView tvMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureType == null) {
        break missingId;
      }

      id = R.id.tv_speed_node;
      TextView tvSpeedNode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNode == null) {
        break missingId;
      }

      id = R.id.tv_speed_time;
      TextView tvSpeedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root is cast again for the
      // rootView parameter, giving the same object as clSrSpeedRoot.
      return new SrSportMeasureSpeedLayoutBinding((ConstraintLayout) rootView, clSrSpeedRoot,
          ivSrMeasureTurn, srMeasureAverageSpeedView, srMeasureGpsView, srMeasureGsensorView,
          srMeasureMaxSpeedView, srMeasureSpeedView, tvMeasureElevation, tvMeasureElevationDes,
          tvMeasureElevationDiff, tvMeasureMileage, tvMeasureMileageDes, tvMeasureTemperature,
          tvMeasureTime, tvMeasureType, tvSpeedNode, tvSpeedTime);
    }
    // For example, a layout without tv_speed_time passes every earlier lookup and leaves id at
    // R.id.tv_speed_time, so the exception message ends with id/tv_speed_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
