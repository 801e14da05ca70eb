/*
 * Binds the activity_choose_device_series layout, whose root is itself the RecyclerView. bind does
 * no child lookup and stores the same object as both rootView and rvDeviceSeries.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class ActivityChooseDeviceSeriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDeviceSeries;

  private ActivityChooseDeviceSeriesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDeviceSeries) {
    this.rootView = rootView;
    this.rvDeviceSeries = rvDeviceSeries;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_device_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDeviceSeriesBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this check is the only guard against a null root; the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so both fields refer to one object; a root of any other class
    // throws ClassCastException here.
    RecyclerView rvDeviceSeries = (RecyclerView) rootView;

    return new ActivityChooseDeviceSeriesBinding((RecyclerView) rootView, rvDeviceSeries);
  }
}
