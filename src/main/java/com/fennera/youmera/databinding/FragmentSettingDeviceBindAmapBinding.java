/*
 * Binds the fragment_setting_device_bind_amap layout, whose LinearLayout root holds two EditTexts
 * and two TextViews. inflate funnels into bind, which resolves each child in order and only then
 * constructs the binding. Every field of a returned instance is therefore set, and a missing view
 * throws.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class FragmentSettingDeviceBindAmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBindAmapPwd;

  @NonNull
  public final EditText etBindAmapSsid;

  /**
   * Same object as the root: bind assigns the cast root here, so this field and getRoot return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llSettingFragmentDeviceBindAmapLayout;

  @NonNull
  public final TextView tvDeviceNamePrefix;

  @NonNull
  public final TextView tvHotspotDetailMsg;

  private FragmentSettingDeviceBindAmapBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBindAmapPwd, @NonNull EditText etBindAmapSsid,
      @NonNull LinearLayout llSettingFragmentDeviceBindAmapLayout,
      @NonNull TextView tvDeviceNamePrefix, @NonNull TextView tvHotspotDetailMsg) {
    this.rootView = rootView;
    this.etBindAmapPwd = etBindAmapPwd;
    this.etBindAmapSsid = etBindAmapSsid;
    this.llSettingFragmentDeviceBindAmapLayout = llSettingFragmentDeviceBindAmapLayout;
    this.tvDeviceNamePrefix = tvDeviceNamePrefix;
    this.tvHotspotDetailMsg = tvHotspotDetailMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDeviceBindAmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDeviceBindAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root. The root is added by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_device_bind_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDeviceBindAmapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_bind_amap_pwd;
      EditText etBindAmapPwd = ViewBindings.findChildViewById(rootView, id);
      if (etBindAmapPwd == null) {
        break missingId;
      }

      id = R.id.et_bind_amap_ssid;
      EditText etBindAmapSsid = ViewBindings.findChildViewById(rootView, id);
      if (etBindAmapSsid == null) {
        break missingId;
      }

      // A cast rather than a lookup, since findChildViewById searches below the root. It runs
      // after the two EditText lookups, so a non-LinearLayout root throws ClassCastException only
      // once both were found.
      LinearLayout llSettingFragmentDeviceBindAmapLayout = (LinearLayout) rootView;

      id = R.id.tv_device_name_prefix;
      TextView tvDeviceNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_detail_msg;
      TextView tvHotspotDetailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotDetailMsg == null) {
        break missingId;
      }

      return new FragmentSettingDeviceBindAmapBinding((LinearLayout) rootView, etBindAmapPwd,
          etBindAmapSsid, llSettingFragmentDeviceBindAmapLayout, tvDeviceNamePrefix,
          tvHotspotDetailMsg);
    }
    // id holds the failed lookup. If only tv_hotspot_detail_msg is missing, the other three
    // lookups and the cast pass, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
