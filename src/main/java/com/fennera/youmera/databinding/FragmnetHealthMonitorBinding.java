/*
 * Holds typed references to the views of the fragmnet_health_monitor layout, whose root is a
 * ScrollView. Callers either use one of the inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up eleven child views by id in a fixed order.
 * Once all are found, it passes them with the root to the private constructor, and the public
 * fields stay fixed for the life of the object. A missing view stops construction with an
 * exception naming the first absent id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.HealthStatusView;

public final class FragmnetHealthMonitorBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to ScrollView. Outside code reaches it only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HealthStatusView healthView;

  @NonNull
  public final RelativeLayout rlFormatValue;

  @NonNull
  public final RelativeLayout rlRemainTimeValue;

  @NonNull
  public final TextView tvFormatTimesValue;

  @NonNull
  public final TextView tvHasFormatTimes;

  @NonNull
  public final TextView tvRemainFormatTimesTitle;

  @NonNull
  public final TextView tvRemainTimeTitle;

  @NonNull
  public final TextView tvRemainTimeValue;

  @NonNull
  public final TextView tvTimeHours;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private, so every instance comes from bind, and every field holds a view that bind has already
   * checked for null.
   */
  private FragmnetHealthMonitorBinding(@NonNull ScrollView rootView,
      @NonNull HealthStatusView healthView, @NonNull RelativeLayout rlFormatValue,
      @NonNull RelativeLayout rlRemainTimeValue, @NonNull TextView tvFormatTimesValue,
      @NonNull TextView tvHasFormatTimes, @NonNull TextView tvRemainFormatTimesTitle,
      @NonNull TextView tvRemainTimeTitle, @NonNull TextView tvRemainTimeValue,
      @NonNull TextView tvTimeHours, @NonNull TextView tvTimeUnit, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.healthView = healthView;
    this.rlFormatValue = rlFormatValue;
    this.rlRemainTimeValue = rlRemainTimeValue;
    this.tvFormatTimesValue = tvFormatTimesValue;
    this.tvHasFormatTimes = tvHasFormatTimes;
    this.tvRemainFormatTimesTitle = tvRemainFormatTimesTitle;
    this.tvRemainTimeTitle = tvRemainTimeTitle;
    this.tvRemainTimeValue = tvRemainTimeValue;
    this.tvTimeHours = tvTimeHours;
    this.tvTimeUnit = tvTimeUnit;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetHealthMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetHealthMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would then return the
    // parent instead of the layout root. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragmnet_health_monitor, parent, false);
    // Attaching by hand keeps root pointing at the layout's own root view, which is the view bind
    // must search.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetHealthMonitorBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup either falls through to the next or breaks out. Only when all eleven succeed
    // does the return run, so code after the block runs only on failure. For example, if
    // health_view is found but rl_format_value is not, id still holds R.id.rl_format_value when
    // the break fires.
    missingId: {
      id = R.id.health_view;
      // findChildViewById is generic, so this assignment casts the result. A view with this id but
      // a different class throws ClassCastException here instead of breaking out.
      HealthStatusView healthView = ViewBindings.findChildViewById(rootView, id);
      if (healthView == null) {
        break missingId;
      }

      id = R.id.rl_format_value;
      RelativeLayout rlFormatValue = ViewBindings.findChildViewById(rootView, id);
      if (rlFormatValue == null) {
        break missingId;
      }

      id = R.id.rl_remain_time_value;
      RelativeLayout rlRemainTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (rlRemainTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_format_times_value;
      TextView tvFormatTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_has_format_times;
      TextView tvHasFormatTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHasFormatTimes == null) {
        break missingId;
      }

      id = R.id.tv_remain_format_times_title;
      TextView tvRemainFormatTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainFormatTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_time_title;
      TextView tvRemainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_time_value;
      TextView tvRemainTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_time_hours;
      TextView tvTimeHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHours == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout root that is not a ScrollView throws
      // ClassCastException even after every child was found.
      return new FragmnetHealthMonitorBinding((ScrollView) rootView, healthView, rlFormatValue,
          rlRemainTimeValue, tvFormatTimesValue, tvHasFormatTimes, tvRemainFormatTimesTitle,
          tvRemainTimeTitle, tvRemainTimeValue, tvTimeHours, tvTimeUnit, tvUseTime);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup,
    // so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
