/*
 * Holds typed references to the views of the frame_horizontal_show_view_lay layout, whose root is
 * a RelativeLayout. Both inflate methods end in bind, which looks up fourteen ids in a fixed
 * order. The last of these, vod_area, is handed to FrameHorizontalVodAreaViewBinding.bind and
 * stored as that nested binding rather than as a plain view. The root appears twice: as the
 * private rootView behind getRoot and as the public root field. A missing view, here or inside the
 * nested area, ends construction with a NullPointerException naming the absent id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VCompassView;
import com.bririrex.app.ui.widget.VMarkerView;
import com.bririrex.app.ui.widget.VSpeedDialView;
import com.bririrex.app.ui.widget.VTrackView;
import com.bririrex.app.ui.widget.ddsport.view2.SportGsensorView;
import com.bririrex.app.ui.widget.dial.LandscapeAverageSpeedCircleView;
import com.bririrex.app.ui.widget.dial.LandscapeCompassDialView;
import com.bririrex.app.ui.widget.dial.LandscapeDriveSpeedDialView;
import com.bririrex.app.ui.widget.dial.LandscapeMaxSpeedCircleView;

public final class FrameHorizontalShowViewLayBinding implements ViewBinding {
  /**
   * Same object as the public root field. getRoot returns this one, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout averageMaxSpedLayout;

  @NonNull
  public final LandscapeMaxSpeedCircleView averageMaxSpeedCircleView;

  @NonNull
  public final LandscapeAverageSpeedCircleView averageSpeedCircleView;

  @NonNull
  public final VCompassView bottomLeftView;

  @NonNull
  public final VSpeedDialView bottomRightView;

  @NonNull
  public final LandscapeCompassDialView compassDialView;

  @NonNull
  public final LandscapeDriveSpeedDialView driveSpeedView;

  @NonNull
  public final ImageView gpsStatusIv;

  @NonNull
  public final VMarkerView markerView;

  @NonNull
  public final ImageView mediaSwitchBtn;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is identical to the object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SportGsensorView sensorDialView;

  @NonNull
  public final FrameLayout topRightView;

  @NonNull
  public final VTrackView trackView;

  /**
   * A binding, not a view. Its getRoot gives the vod_area RelativeLayout, and its fields give the
   * views inside it.
   */
  @NonNull
  public final FrameHorizontalVodAreaViewBinding vodArea;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and the nested
   * area has been bound.
   */
  private FrameHorizontalShowViewLayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout averageMaxSpedLayout,
      @NonNull LandscapeMaxSpeedCircleView averageMaxSpeedCircleView,
      @NonNull LandscapeAverageSpeedCircleView averageSpeedCircleView,
      @NonNull VCompassView bottomLeftView, @NonNull VSpeedDialView bottomRightView,
      @NonNull LandscapeCompassDialView compassDialView,
      @NonNull LandscapeDriveSpeedDialView driveSpeedView, @NonNull ImageView gpsStatusIv,
      @NonNull VMarkerView markerView, @NonNull ImageView mediaSwitchBtn,
      @NonNull RelativeLayout root, @NonNull SportGsensorView sensorDialView,
      @NonNull FrameLayout topRightView, @NonNull VTrackView trackView,
      @NonNull FrameHorizontalVodAreaViewBinding vodArea) {
    this.rootView = rootView;
    this.averageMaxSpedLayout = averageMaxSpedLayout;
    this.averageMaxSpeedCircleView = averageMaxSpeedCircleView;
    this.averageSpeedCircleView = averageSpeedCircleView;
    this.bottomLeftView = bottomLeftView;
    this.bottomRightView = bottomRightView;
    this.compassDialView = compassDialView;
    this.driveSpeedView = driveSpeedView;
    this.gpsStatusIv = gpsStatusIv;
    this.markerView = markerView;
    this.mediaSwitchBtn = mediaSwitchBtn;
    this.root = root;
    this.sensorDialView = sensorDialView;
    this.topRightView = topRightView;
    this.trackView = trackView;
    this.vodArea = vodArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHorizontalShowViewLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameHorizontalShowViewLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. The
    // parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.frame_horizontal_show_view_lay, parent, false);
    // Adding the view by hand keeps root as the layout's own root, which bind needs in order to
    // find its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameHorizontalShowViewLayBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that
    // lookup. For example, if the first nine views are present and media_switch_btn is missing, id
    // holds R.id.media_switch_btn when the block exits. The return inside runs only when every
    // lookup and the nested bind succeed.
    missingId: {
      id = R.id.average_max_sped_layout;
      LinearLayout averageMaxSpedLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageMaxSpedLayout == null) {
        break missingId;
      }

      id = R.id.average_max_speed_circle_view;
      // The generic lookup casts to the declared widget type. A view with a matching id but
      // another class fails with ClassCastException rather than breaking out.
      LandscapeMaxSpeedCircleView averageMaxSpeedCircleView = ViewBindings.findChildViewById(rootView, id);
      if (averageMaxSpeedCircleView == null) {
        break missingId;
      }

      id = R.id.average_speed_circle_view;
      LandscapeAverageSpeedCircleView averageSpeedCircleView = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeedCircleView == null) {
        break missingId;
      }

      id = R.id.bottom_left_view;
      VCompassView bottomLeftView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftView == null) {
        break missingId;
      }

      id = R.id.bottom_right_view;
      VSpeedDialView bottomRightView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightView == null) {
        break missingId;
      }

      id = R.id.compass_dial_view;
      LandscapeCompassDialView compassDialView = ViewBindings.findChildViewById(rootView, id);
      if (compassDialView == null) {
        break missingId;
      }

      id = R.id.drive_speed_view;
      LandscapeDriveSpeedDialView driveSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (driveSpeedView == null) {
        break missingId;
      }

      id = R.id.gps_status_iv;
      ImageView gpsStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatusIv == null) {
        break missingId;
      }

      id = R.id.marker_view;
      VMarkerView markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      id = R.id.media_switch_btn;
      ImageView mediaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchBtn == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here. No lookup happens on this step, so id is left unchanged.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sensor_dial_view;
      SportGsensorView sensorDialView = ViewBindings.findChildViewById(rootView, id);
      if (sensorDialView == null) {
        break missingId;
      }

      id = R.id.top_right_view;
      FrameLayout topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      id = R.id.track_view;
      VTrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.vod_area;
      // Taken as a plain View because the typed nested binding is built from it on the next step.
      View vodArea = ViewBindings.findChildViewById(rootView, id);
      if (vodArea == null) {
        break missingId;
      }
      // The nested bind runs its own lookups. A view missing inside the vod area throws from there
      // with that inner id, so this block's break and message are never reached for it. The nested
      // bind also casts vodArea to RelativeLayout.
      FrameHorizontalVodAreaViewBinding binding_vodArea = FrameHorizontalVodAreaViewBinding.bind(vodArea);

      // rootView is cast again for the first argument, so that argument and root refer to the same
      // object.
      return new FrameHorizontalShowViewLayBinding((RelativeLayout) rootView,
          averageMaxSpedLayout, averageMaxSpeedCircleView, averageSpeedCircleView, bottomLeftView,
          bottomRightView, compassDialView, driveSpeedView, gpsStatusIv, markerView, mediaSwitchBtn,
          root, sensorDialView, topRightView, trackView, binding_vodArea);
    }
    // Reached only through a break. id holds the first failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
