/*
 * Holds typed references to the views of one inflated device_wifi_list_item layout: a
 * RelativeLayout root with a connect button, a divider line, a password field and a device name
 * label. Callers either inflate the layout through an inflate overload or pass an existing root to
 * bind. Both routes end in bind, which looks up each child by id and builds the binding only when
 * all four are present.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.DrawableClickEditText;

public final class DeviceWifiListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConnectDevice;

  @NonNull
  public final View deviceWifiPwdLine;

  @NonNull
  public final DrawableClickEditText etDevicePwd;

  @NonNull
  public final TextView tvDeviceName;

  private DeviceWifiListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConnectDevice, @NonNull View deviceWifiPwdLine,
      @NonNull DrawableClickEditText etDevicePwd, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnConnectDevice = btnConnectDevice;
    this.deviceWifiPwdLine = deviceWifiPwdLine;
    this.etDevicePwd = etDevicePwd;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while attaching
    // is left to the step below; attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.device_wifi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceWifiListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before testing it, so after a break id names the view that failed. For
    // example, if et_device_pwd is absent, the first two lookups succeed and the message names
    // et_device_pwd.
    missingId: {
      id = R.id.btn_connect_device;
      TextView btnConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectDevice == null) {
        break missingId;
      }

      id = R.id.device_wifi_pwd_line;
      View deviceWifiPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (deviceWifiPwdLine == null) {
        break missingId;
      }

      id = R.id.et_device_pwd;
      DrawableClickEditText etDevicePwd = ViewBindings.findChildViewById(rootView, id);
      if (etDevicePwd == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DeviceWifiListItemBinding((RelativeLayout) rootView, btnConnectDevice,
          deviceWifiPwdLine, etDevicePwd, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
