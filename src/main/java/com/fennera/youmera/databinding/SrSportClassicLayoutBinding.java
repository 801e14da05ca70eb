/*
 * Holds typed references to the views of the sr_sport_classic_layout resource, so callers can
 * reach them without repeated id lookups. Callers get an instance from inflate, which builds the
 * hierarchy and hands its root to bind, or from bind directly on a root that is already inflated.
 * bind resolves each required child by id and stops at the first id it cannot find, so an instance
 * never holds a null view. getRoot returns the same RelativeLayout that rlSrClassicRoot also
 * points to.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.ddsport.AltitudeView;
import com.bririrex.app.ui.widget.ddsport.SRVTrackView;
import com.bririrex.app.ui.widget.ddsport.view2.SportGsensorView;
import com.bririrex.app.ui.widget.ddsport.view2.SportPitchAngleView;
import com.bririrex.app.ui.widget.ddsport.view2.SportSpeedView;
import com.bririrex.app.ui.widget.ddsport.view2.SportTrackView;

public final class SrSportClassicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerRightBottom;

  @NonNull
  public final ImageView eventStatusImg;

  /**
   * bind does not look this up as a child; it sets it to the root view itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rlSrClassicRoot;

  @NonNull
  public final SportGsensorView sportGsensorView;

  @NonNull
  public final SportPitchAngleView sportPitchView;

  @NonNull
  public final SportSpeedView sportSpeedView;

  @NonNull
  public final SportTrackView sportTrackView;

  @NonNull
  public final SRVTrackView srTrackView;

  @NonNull
  public final AltitudeView viewAltitude;

  private SrSportClassicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerRightBottom, @NonNull ImageView eventStatusImg,
      @NonNull RelativeLayout rlSrClassicRoot, @NonNull SportGsensorView sportGsensorView,
      @NonNull SportPitchAngleView sportPitchView, @NonNull SportSpeedView sportSpeedView,
      @NonNull SportTrackView sportTrackView, @NonNull SRVTrackView srTrackView,
      @NonNull AltitudeView viewAltitude) {
    this.rootView = rootView;
    this.containerRightBottom = containerRightBottom;
    this.eventStatusImg = eventStatusImg;
    this.rlSrClassicRoot = rlSrClassicRoot;
    this.sportGsensorView = sportGsensorView;
    this.sportPitchView = sportPitchView;
    this.sportSpeedView = sportSpeedView;
    this.sportTrackView = sportTrackView;
    this.srTrackView = srTrackView;
    this.viewAltitude = viewAltitude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSportClassicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSportClassicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // happens by hand below, and only when attachToParent is true, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.sr_sport_classic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSportClassicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before it searches, so a break out of this block leaves id
    // holding the id of the view that is missing. Lookups run in field order, and that order
    // decides which id is reported when several views are missing.
    missingId: {
      id = R.id.container_right_bottom;
      FrameLayout containerRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerRightBottom == null) {
        break missingId;
      }

      id = R.id.event_status_img;
      ImageView eventStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here, once both earlier lookups have succeeded.
      RelativeLayout rlSrClassicRoot = (RelativeLayout) rootView;

      id = R.id.sport_gsensor_view;
      SportGsensorView sportGsensorView = ViewBindings.findChildViewById(rootView, id);
      if (sportGsensorView == null) {
        break missingId;
      }

      id = R.id.sport_pitch_view;
      SportPitchAngleView sportPitchView = ViewBindings.findChildViewById(rootView, id);
      if (sportPitchView == null) {
        break missingId;
      }

      id = R.id.sport_speed_view;
      SportSpeedView sportSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (sportSpeedView == null) {
        break missingId;
      }

      id = R.id.sport_track_view;
      SportTrackView sportTrackView = ViewBindings.findChildViewById(rootView, id);
      if (sportTrackView == null) {
        break missingId;
      }

      id = R.id.sr_track_view;
      SRVTrackView srTrackView = ViewBindings.findChildViewById(rootView, id);
      if (srTrackView == null) {
        break missingId;
      }

      id = R.id.view_altitude;
      AltitudeView viewAltitude = ViewBindings.findChildViewById(rootView, id);
      if (viewAltitude == null) {
        break missingId;
      }

      return new SrSportClassicLayoutBinding((RelativeLayout) rootView, containerRightBottom,
          eventStatusImg, rlSrClassicRoot, sportGsensorView, sportPitchView, sportSpeedView,
          sportTrackView, srTrackView, viewAltitude);
    }
    // For example, if event_status_img is absent, id still holds R.id.event_status_img, and the
    // message ends with id/event_status_img because getResourceName returns the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
