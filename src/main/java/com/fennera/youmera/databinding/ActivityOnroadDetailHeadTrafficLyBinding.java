/*
 * Holds typed references to the views of the activity_onroad_detail_head_traffic_ly layout, whose
 * root is a LinearLayout holding text views, image views and two nested containers. Both inflate
 * overloads end in bind. bind looks up eight child ids in order and returns a binding only if
 * every one is found; otherwise it throws with the name of the first absent id. The fields are
 * final and never change once bind returns.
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

public final class ActivityOnroadDetailHeadTrafficLyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trafficCarPlate;

  /**
   * Typed as RelativeLayout. The lookup result is assigned through a generic cast, so a view of
   * another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout trafficEventLy;

  @NonNull
  public final ImageView trafficSealImg;

  @NonNull
  public final LinearLayout trafficViolationLy;

  @NonNull
  public final TextView trafficViolationSite;

  @NonNull
  public final ImageView trafficViolationStatus;

  @NonNull
  public final TextView trafficViolationTime;

  @NonNull
  public final TextView trafficViolationType;

  private ActivityOnroadDetailHeadTrafficLyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trafficCarPlate, @NonNull RelativeLayout trafficEventLy,
      @NonNull ImageView trafficSealImg, @NonNull LinearLayout trafficViolationLy,
      @NonNull TextView trafficViolationSite, @NonNull ImageView trafficViolationStatus,
      @NonNull TextView trafficViolationTime, @NonNull TextView trafficViolationType) {
    this.rootView = rootView;
    this.trafficCarPlate = trafficCarPlate;
    this.trafficEventLy = trafficEventLy;
    this.trafficSealImg = trafficSealImg;
    this.trafficViolationLy = trafficViolationLy;
    this.trafficViolationSite = trafficViolationSite;
    this.trafficViolationStatus = trafficViolationStatus;
    this.trafficViolationTime = trafficViolationTime;
    this.trafficViolationType = trafficViolationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnroadDetailHeadTrafficLyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout params are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnroadDetailHeadTrafficLyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so layout params suit parent, then adds it by
    // hand only when asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onroad_detail_head_traffic_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView, and a null result breaks out of the block with id still
   * set to the id that failed. Example: if traffic_violation_site is absent, the lookups for car
   * plate, event, seal image and violation container pass, the fifth returns null, and the
   * exception names traffic_violation_site. Lookups stop at the first failure, so when several
   * views are missing, only the earliest one in this order is reported.
   */
  @NonNull
  public static ActivityOnroadDetailHeadTrafficLyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.traffic_car_plate;
      TextView trafficCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (trafficCarPlate == null) {
        break missingId;
      }

      id = R.id.traffic_event_ly;
      RelativeLayout trafficEventLy = ViewBindings.findChildViewById(rootView, id);
      if (trafficEventLy == null) {
        break missingId;
      }

      id = R.id.traffic_seal_img;
      ImageView trafficSealImg = ViewBindings.findChildViewById(rootView, id);
      if (trafficSealImg == null) {
        break missingId;
      }

      id = R.id.traffic_violation_ly;
      LinearLayout trafficViolationLy = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationLy == null) {
        break missingId;
      }

      id = R.id.traffic_violation_site;
      TextView trafficViolationSite = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationSite == null) {
        break missingId;
      }

      id = R.id.traffic_violation_status;
      ImageView trafficViolationStatus = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationStatus == null) {
        break missingId;
      }

      id = R.id.traffic_violation_time;
      TextView trafficViolationTime = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationTime == null) {
        break missingId;
      }

      id = R.id.traffic_violation_type;
      TextView trafficViolationType = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationType == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, and it throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityOnroadDetailHeadTrafficLyBinding((LinearLayout) rootView,
          trafficCarPlate, trafficEventLy, trafficSealImg, trafficViolationLy, trafficViolationSite,
          trafficViolationStatus, trafficViolationTime, trafficViolationType);
    }
    // Resolves id to its full resource name, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
