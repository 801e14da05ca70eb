/*
 * Binds the widget_drive_dial_layout_re layout: a LinearLayout root with three images and six text
 * views. These add latitude, longitude, location marker and run-time-unit views to the five found
 * in WidgetDriveDialLayoutBinding. inflate builds the tree, optionally attaches it to a parent and
 * hands the root to bind. bind resolves all nine children in a fixed order and constructs the
 * binding only when every lookup succeeds; otherwise it throws, naming the first missing id, so
 * holders of an instance can use each field without null checks.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetDriveDialLayoutReBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dial_img, pointer_img, speed_text, total_odograph_text and total_run_text use the same ids and
   * view types as in WidgetDriveDialLayoutBinding, so code that updates those five views can take
   * them from either binding.
   */
  @NonNull
  public final ImageView dialImg;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final ImageView locationMarker;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final ImageView pointerImg;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView totalOdographText;

  @NonNull
  public final TextView totalRunText;

  @NonNull
  public final TextView totalRunTimeUnitText;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private WidgetDriveDialLayoutReBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialImg, @NonNull TextView latitudeText,
      @NonNull ImageView locationMarker, @NonNull TextView longitudeText,
      @NonNull ImageView pointerImg, @NonNull TextView speedText,
      @NonNull TextView totalOdographText, @NonNull TextView totalRunText,
      @NonNull TextView totalRunTimeUnitText) {
    this.rootView = rootView;
    this.dialImg = dialImg;
    this.latitudeText = latitudeText;
    this.locationMarker = locationMarker;
    this.longitudeText = longitudeText;
    this.pointerImg = pointerImg;
    this.speedText = speedText;
    this.totalOdographText = totalOdographText;
    this.totalRunText = totalRunText;
    this.totalRunTimeUnitText = totalRunTimeUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDriveDialLayoutReBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDriveDialLayoutReBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_drive_dial_layout_re, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDriveDialLayoutReBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run alphabetically by id; e.g. if latitude_text and speed_text are both missing, the
    // search stops at latitude_text and that name goes into the exception.
    missingId: {
      id = R.id.dial_img;
      ImageView dialImg = ViewBindings.findChildViewById(rootView, id);
      if (dialImg == null) {
        break missingId;
      }

      id = R.id.latitude_text;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.location_marker;
      ImageView locationMarker = ViewBindings.findChildViewById(rootView, id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.longitude_text;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = R.id.pointer_img;
      ImageView pointerImg = ViewBindings.findChildViewById(rootView, id);
      if (pointerImg == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.total_odograph_text;
      TextView totalOdographText = ViewBindings.findChildViewById(rootView, id);
      if (totalOdographText == null) {
        break missingId;
      }

      id = R.id.total_run_text;
      TextView totalRunText = ViewBindings.findChildViewById(rootView, id);
      if (totalRunText == null) {
        break missingId;
      }

      id = R.id.total_run_time_unit_text;
      TextView totalRunTimeUnitText = ViewBindings.findChildViewById(rootView, id);
      if (totalRunTimeUnitText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WidgetDriveDialLayoutReBinding((LinearLayout) rootView, dialImg, latitudeText,
          locationMarker, longitudeText, pointerImg, speedText, totalOdographText, totalRunText,
          totalRunTimeUnitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
