/*
 * Inflates view_single_device_pop_layout, or wraps a view already inflated from it, and exposes
 * its two TextViews under a LinearLayout root. inflate builds the view detached, attaches it to
 * the parent only on request, and hands it to bind. bind either returns a fully populated binding
 * or throws, naming the missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ViewSingleDevicePopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPopDeleteDevice;

  @NonNull
  public final TextView btnPopDeviceProduct;

  private ViewSingleDevicePopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPopDeleteDevice, @NonNull TextView btnPopDeviceProduct) {
    this.rootView = rootView;
    this.btnPopDeleteDevice = btnPopDeleteDevice;
    this.btnPopDeviceProduct = btnPopDeviceProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleDevicePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleDevicePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root comes back, not the parent. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_single_device_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleDevicePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btn_pop_delete_device is checked before btn_pop_device_product, so when both are absent the
    // exception names btn_pop_delete_device, which is the value id holds at the first break.
    missingId: {
      id = R.id.btn_pop_delete_device;
      TextView btnPopDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnPopDeleteDevice == null) {
        break missingId;
      }

      id = R.id.btn_pop_device_product;
      TextView btnPopDeviceProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnPopDeviceProduct == null) {
        break missingId;
      }

      // The cast makes a root other than a LinearLayout fail with ClassCastException, and only
      // after both children are found.
      return new ViewSingleDevicePopLayoutBinding((LinearLayout) rootView, btnPopDeleteDevice,
          btnPopDeviceProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
