/*
 * Inflates view_track_detail_elevation, or wraps a view already inflated from it, and exposes its
 * line chart, chart indicator, containers and the TextViews for speed, elevation and time values
 * with their units. The layout root is stored twice: as the private rootView_ that getRoot returns
 * and as the public rootView field, both holding the same RelativeLayout. inflate always inflates
 * detached, attaches by hand when asked, and calls bind. bind resolves the twelve child ids in
 * sequence and throws, naming the first one that is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.SimpleLineChartView;
import com.bririrex.app.ui.widget.TrackPlayIndicatorView;

public final class ViewTrackDetailElevationBinding implements ViewBinding {
  /**
   * This field carries a trailing underscore because the public field rootView below already uses
   * the plain name. getRoot reads this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView averageSpeed;

  @NonNull
  public final TextView averageSpeedUnit;

  @NonNull
  public final TrackPlayIndicatorView elevationChartTranslateIndicator;

  @NonNull
  public final SimpleLineChartView elevationChartView;

  @NonNull
  public final LinearLayout firstContent;

  @NonNull
  public final FrameLayout lineChartArea;

  @NonNull
  public final TextView maxElevation;

  @NonNull
  public final TextView maxElevationUnit;

  /**
   * This is a public alias for the root. bind stores the same RelativeLayout here as in rootView_,
   * so changes made through either field reach one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvElevationDescription;

  @NonNull
  public final TextView tvTotalElevation;

  @NonNull
  public final TextView tvTotalElevationUnit;

  @NonNull
  public final TextView tvTotalTime;

  private ViewTrackDetailElevationBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView averageSpeed, @NonNull TextView averageSpeedUnit,
      @NonNull TrackPlayIndicatorView elevationChartTranslateIndicator,
      @NonNull SimpleLineChartView elevationChartView, @NonNull LinearLayout firstContent,
      @NonNull FrameLayout lineChartArea, @NonNull TextView maxElevation,
      @NonNull TextView maxElevationUnit, @NonNull RelativeLayout rootView,
      @NonNull TextView tvElevationDescription, @NonNull TextView tvTotalElevation,
      @NonNull TextView tvTotalElevationUnit, @NonNull TextView tvTotalTime) {
    this.rootView_ = rootView_;
    this.averageSpeed = averageSpeed;
    this.averageSpeedUnit = averageSpeedUnit;
    this.elevationChartTranslateIndicator = elevationChartTranslateIndicator;
    this.elevationChartView = elevationChartView;
    this.firstContent = firstContent;
    this.lineChartArea = lineChartArea;
    this.maxElevation = maxElevation;
    this.maxElevationUnit = maxElevationUnit;
    this.rootView = rootView;
    this.tvElevationDescription = tvElevationDescription;
    this.tvTotalElevation = tvTotalElevation;
    this.tvTotalElevationUnit = tvTotalElevationUnit;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewTrackDetailElevationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrackDetailElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes sure the returned view is the layout's
    // RelativeLayout root, not the parent. An attach request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_track_detail_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrackDetailElevationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the alphabetical order of the field names, and id keeps the one last tried.
    // For example, if max_elevation is absent, six lookups succeed, the seventh breaks, and the
    // exception names max_elevation.
    missingId: {
      id = R.id.average_speed;
      TextView averageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeed == null) {
        break missingId;
      }

      id = R.id.average_speed_unit;
      TextView averageSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeedUnit == null) {
        break missingId;
      }

      id = R.id.elevation_chart_translate_indicator;
      // findChildViewById returns the view cast to the declared type, so the layout must put a
      // TrackPlayIndicatorView, or a subclass of it, under this id.
      TrackPlayIndicatorView elevationChartTranslateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (elevationChartTranslateIndicator == null) {
        break missingId;
      }

      id = R.id.elevation_chart_view;
      SimpleLineChartView elevationChartView = ViewBindings.findChildViewById(rootView, id);
      if (elevationChartView == null) {
        break missingId;
      }

      id = R.id.first_content;
      LinearLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.line_chart_area;
      FrameLayout lineChartArea = ViewBindings.findChildViewById(rootView, id);
      if (lineChartArea == null) {
        break missingId;
      }

      id = R.id.max_elevation;
      TextView maxElevation = ViewBindings.findChildViewById(rootView, id);
      if (maxElevation == null) {
        break missingId;
      }

      id = R.id.max_elevation_unit;
      TextView maxElevationUnit = ViewBindings.findChildViewById(rootView, id);
      if (maxElevationUnit == null) {
        break missingId;
      }

      // The root is cast here, in the alphabetical slot of rootView, rather than looked up, since
      // findChildViewById searches only below the root. A root of another type throws
      // ClassCastException, and only after the first eight children were found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_elevation_description;
      TextView tvElevationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationDescription == null) {
        break missingId;
      }

      id = R.id.tv_total_elevation;
      TextView tvTotalElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalElevation == null) {
        break missingId;
      }

      id = R.id.tv_total_elevation_unit;
      TextView tvTotalElevationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalElevationUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root goes in twice: the first argument becomes the private rootView_ field, and the
      // local rootView_ becomes the public rootView field. Both are the same object.
      return new ViewTrackDetailElevationBinding((RelativeLayout) rootView, averageSpeed,
          averageSpeedUnit, elevationChartTranslateIndicator, elevationChartView, firstContent,
          lineChartArea, maxElevation, maxElevationUnit, rootView_, tvElevationDescription,
          tvTotalElevation, tvTotalElevationUnit, tvTotalTime);
    }
    // This line is reached only through a break, with id set to the first missing child.
    // getResourceName turns that id into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
