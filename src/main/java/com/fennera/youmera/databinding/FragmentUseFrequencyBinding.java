/*
 * Wraps the fragment_use_frequency layout, a LinearLayout root with one required LineChartView
 * child; inflate builds it and bind checks that the child exists before building the holder.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.LineChartView;

/**
 * The holder keeps only the root and the chart, both final and set once in the private
 * constructor.
 */
public final class FragmentUseFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChartView frequencyLineChartView;

  private FragmentUseFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull LineChartView frequencyLineChartView) {
    this.rootView = rootView;
    this.frequencyLineChartView = frequencyLineChartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_use_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseFrequencyBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly instead of stepping through a labelled
    // block as the larger bindings do.
    LineChartView frequencyLineChartView = ViewBindings.findChildViewById(rootView, R.id.frequency_line_chart_view);
    if (frequencyLineChartView == null) {
      // Builds a message of the form package:id/frequency_line_chart_view so the failure names the
      // missing view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(R.id.frequency_line_chart_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other type raises ClassCastException here.
    return new FragmentUseFrequencyBinding((LinearLayout) rootView, frequencyLineChartView);
  }
}
