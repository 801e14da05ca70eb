/*
 * Gives the views of the dialog_share_camera_stop layout as typed fields: a RelativeLayout around
 * a CustomChartView, two line images and five text views under a RelativeLayout root. The inflate
 * overloads create the layout and pass it to bind. bind searches for the nine required children in
 * declaration order and builds the binding only when all are present. If one is missing, bind
 * throws with that child's id name instead of returning a binding with a null field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CustomChartView;

public final class DialogShareCameraStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartViewBackground;

  /**
   * The view under flow_statistic_chart must be an instance of CustomChartView. A view of another
   * class with that id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CustomChartView flowStatisticChart;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView networkFlowRealdata;

  @NonNull
  public final TextView shareUsernumRealdata;

  @NonNull
  public final TextView spareFlow;

  @NonNull
  public final TextView timeDurationRealtime;

  @NonNull
  public final TextView title;

  private DialogShareCameraStopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartViewBackground, @NonNull CustomChartView flowStatisticChart,
      @NonNull ImageView line, @NonNull ImageView line2, @NonNull TextView networkFlowRealdata,
      @NonNull TextView shareUsernumRealdata, @NonNull TextView spareFlow,
      @NonNull TextView timeDurationRealtime, @NonNull TextView title) {
    this.rootView = rootView;
    this.chartViewBackground = chartViewBackground;
    this.flowStatisticChart = flowStatisticChart;
    this.line = line;
    this.line2 = line2;
    this.networkFlowRealdata = networkFlowRealdata;
    this.shareUsernumRealdata = shareUsernumRealdata;
    this.spareFlow = spareFlow;
    this.timeDurationRealtime = timeDurationRealtime;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCameraStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCameraStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params. Attaching is done below, so
    // bind always works on the layout root.
    View root = inflater.inflate(R.layout.dialog_share_camera_stop, parent, false);
    // With attachToParent true a null parent fails on this addView call, so attaching callers must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCameraStopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the child being searched. A null result breaks straight to the throw with
    // that id, skipping later lookups; for example, a missing line2 is reported as line2, and the
    // texts after it are not looked up.
    missingId: {
      id = R.id.chart_view_background;
      RelativeLayout chartViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (chartViewBackground == null) {
        break missingId;
      }

      id = R.id.flow_statistic_chart;
      CustomChartView flowStatisticChart = ViewBindings.findChildViewById(rootView, id);
      if (flowStatisticChart == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.network_flow_realdata;
      TextView networkFlowRealdata = ViewBindings.findChildViewById(rootView, id);
      if (networkFlowRealdata == null) {
        break missingId;
      }

      id = R.id.share_usernum_realdata;
      TextView shareUsernumRealdata = ViewBindings.findChildViewById(rootView, id);
      if (shareUsernumRealdata == null) {
        break missingId;
      }

      id = R.id.spare_flow;
      TextView spareFlow = ViewBindings.findChildViewById(rootView, id);
      if (spareFlow == null) {
        break missingId;
      }

      id = R.id.time_duration_realtime;
      TextView timeDurationRealtime = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationRealtime == null) {
        break missingId;
      }

      // Like the others, title is searched for under rootView; its id is named only title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogShareCameraStopBinding((RelativeLayout) rootView, chartViewBackground,
          flowStatisticChart, line, line2, networkFlowRealdata, shareUsernumRealdata, spareFlow,
          timeDurationRealtime, title);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
