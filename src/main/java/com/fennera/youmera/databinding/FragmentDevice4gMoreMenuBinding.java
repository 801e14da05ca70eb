/*
 * Gives typed access to the fragment_device_4g_more_menu layout, a LinearLayout holding one
 * TextView and five ConfigTableView rows. An instance comes either from inflate, which creates the
 * layout, or from bind, given an existing root. bind checks all six children and throws on the
 * first missing one, so no field of a returned binding is null.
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
import com.bririrex.app.ui.widget.ConfigTableView;

public final class FragmentDevice4gMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteDevice;

  @NonNull
  public final ConfigTableView layoutBindWhact;

  @NonNull
  public final ConfigTableView layoutDeviceAbout;

  @NonNull
  public final ConfigTableView layoutDeviceAuth;

  @NonNull
  public final ConfigTableView layoutDeviceSetting;

  @NonNull
  public final ConfigTableView layoutWhactPush;

  /**
   * Private constructor; bind is its only caller and passes only views it has already
   * null-checked.
   */
  private FragmentDevice4gMoreMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeleteDevice, @NonNull ConfigTableView layoutBindWhact,
      @NonNull ConfigTableView layoutDeviceAbout, @NonNull ConfigTableView layoutDeviceAuth,
      @NonNull ConfigTableView layoutDeviceSetting, @NonNull ConfigTableView layoutWhactPush) {
    this.rootView = rootView;
    this.btnDeleteDevice = btnDeleteDevice;
    this.layoutBindWhact = layoutBindWhact;
    this.layoutDeviceAbout = layoutDeviceAbout;
    this.layoutDeviceAuth = layoutDeviceAuth;
    this.layoutDeviceSetting = layoutDeviceSetting;
    this.layoutWhactPush = layoutWhactPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice4gMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so layout params are left for whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice4gMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes the inflater return the layout's root rather than the
    // parent, and the root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_device_4g_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice4gMoreMenuBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Each null result breaks out of this labeled block past the return, so control reaches the
    // throw with id naming the view not found. For example, if layout_device_auth is missing, the
    // first three lookups pass and the last two never run.
    missingId: {
      id = R.id.btn_delete_device;
      TextView btnDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_bind_whact;
      ConfigTableView layoutBindWhact = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindWhact == null) {
        break missingId;
      }

      id = R.id.layout_device_about;
      ConfigTableView layoutDeviceAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceAbout == null) {
        break missingId;
      }

      id = R.id.layout_device_auth;
      ConfigTableView layoutDeviceAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceAuth == null) {
        break missingId;
      }

      id = R.id.layout_device_setting;
      ConfigTableView layoutDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSetting == null) {
        break missingId;
      }

      id = R.id.layout_whact_push;
      ConfigTableView layoutWhactPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhactPush == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast expects rootView to be the layout's LinearLayout root.
      return new FragmentDevice4gMoreMenuBinding((LinearLayout) rootView, btnDeleteDevice,
          layoutBindWhact, layoutDeviceAbout, layoutDeviceAuth, layoutDeviceSetting,
          layoutWhactPush);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
