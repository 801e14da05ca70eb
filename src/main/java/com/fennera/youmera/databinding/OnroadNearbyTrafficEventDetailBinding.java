/*
 * Binds the onroad_nearby_traffic_event_detail layout, whose LinearLayout root holds an image with
 * a video tag, and views for plate text, site, time, type, a status icon and a seal image. inflate
 * creates the tree and calls bind. OnroadNearbyDetailsViewBinding.bind also calls bind on its
 * included traffic_view_layout. bind checks ten children by id in a fixed order and throws a
 * NullPointerException naming the first absent one, so a binding is returned only when all are
 * present.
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

public final class OnroadNearbyTrafficEventDetailBinding implements ViewBinding {
  /**
   * This is the only root reference here: unlike the other bindings in this package, there is no
   * public rootView field, so callers use getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids content_img and video_tag_view also appear in the thumb layouts. Because lookups stay
   * within this root's descendants, they resolve to the views inside this layout.
   */
  @NonNull
  public final VNetworkImageView contentImg;

  @NonNull
  public final TextView trafficCarPlate;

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

  @NonNull
  public final ImageView videoTagView;

  private OnroadNearbyTrafficEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull VNetworkImageView contentImg, @NonNull TextView trafficCarPlate,
      @NonNull RelativeLayout trafficEventLy, @NonNull ImageView trafficSealImg,
      @NonNull LinearLayout trafficViolationLy, @NonNull TextView trafficViolationSite,
      @NonNull ImageView trafficViolationStatus, @NonNull TextView trafficViolationTime,
      @NonNull TextView trafficViolationType, @NonNull ImageView videoTagView) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.trafficCarPlate = trafficCarPlate;
    this.trafficEventLy = trafficEventLy;
    this.trafficSealImg = trafficSealImg;
    this.trafficViolationLy = trafficViolationLy;
    this.trafficViolationSite = trafficViolationSite;
    this.trafficViolationStatus = trafficViolationStatus;
    this.trafficViolationTime = trafficViolationTime;
    this.trafficViolationType = trafficViolationType;
    this.videoTagView = videoTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadNearbyTrafficEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadNearbyTrafficEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; the view is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onroad_nearby_traffic_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadNearbyTrafficEventDetailBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first child that was not found.
    int id;
    missingId: {
      // Each lookup sets id first, so when bind is reached through an include, a missing child
      // here is reported with its own id rather than traffic_view_layout.
      id = R.id.content_img;
      VNetworkImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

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

      id = R.id.video_tag_view;
      ImageView videoTagView = ViewBindings.findChildViewById(rootView, id);
      if (videoTagView == null) {
        break missingId;
      }

      // The root is cast only when the binding is constructed, after all ten lookups have
      // succeeded. A root that is not a LinearLayout therefore fails with ClassCastException only
      // when every child is present.
      return new OnroadNearbyTrafficEventDetailBinding((LinearLayout) rootView, contentImg,
          trafficCarPlate, trafficEventLy, trafficSealImg, trafficViolationLy, trafficViolationSite,
          trafficViolationStatus, trafficViolationTime, trafficViolationType, videoTagView);
    }
    // The resource name is looked up from id, which still holds the last id tried; it has the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
