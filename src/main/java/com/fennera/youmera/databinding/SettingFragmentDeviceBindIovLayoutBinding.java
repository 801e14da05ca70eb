/*
 * Binds the views of the setting_fragment_device_bind_iov_layout layout, whose root is a
 * ScrollView, to typed fields, so callers can reach its three EditText inputs, three TextViews and
 * two containers without their own findViewById calls. Callers either inflate the layout with one
 * of the inflate methods, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up all eight child views in a fixed order and builds the object only when every
 * one is present. Otherwise it throws with the resource name of the first id it could not find.
 * The fields are final and set once, so a binding stays tied to the view tree it was made from.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class SettingFragmentDeviceBindIovLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its exact ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etBindBanmaPsd;

  @NonNull
  public final EditText etBindBanmaSsid;

  @NonNull
  public final EditText etBindBanmaVerificationCode;

  @NonNull
  public final LinearLayout llSettingFragmentDeviceBindIovLayout;

  @NonNull
  public final RelativeLayout settingDeviceNameLayout;

  @NonNull
  public final TextView tvBanmaBindFirstStepTips;

  @NonNull
  public final TextView tvBanmaBindSecondStepTips;

  @NonNull
  public final TextView tvDeviceNamePrefix;

  /**
   * Private, so each instance comes from bind, which has already checked every child argument for
   * null.
   */
  private SettingFragmentDeviceBindIovLayoutBinding(@NonNull ScrollView rootView,
      @NonNull EditText etBindBanmaPsd, @NonNull EditText etBindBanmaSsid,
      @NonNull EditText etBindBanmaVerificationCode,
      @NonNull LinearLayout llSettingFragmentDeviceBindIovLayout,
      @NonNull RelativeLayout settingDeviceNameLayout,
      @NonNull TextView tvBanmaBindFirstStepTips, @NonNull TextView tvBanmaBindSecondStepTips,
      @NonNull TextView tvDeviceNamePrefix) {
    this.rootView = rootView;
    this.etBindBanmaPsd = etBindBanmaPsd;
    this.etBindBanmaSsid = etBindBanmaSsid;
    this.etBindBanmaVerificationCode = etBindBanmaVerificationCode;
    this.llSettingFragmentDeviceBindIovLayout = llSettingFragmentDeviceBindIovLayout;
    this.settingDeviceNameLayout = settingDeviceNameLayout;
    this.tvBanmaBindFirstStepTips = tvBanmaBindFirstStepTips;
    this.tvBanmaBindSecondStepTips = tvBanmaBindSecondStepTips;
    this.tvDeviceNamePrefix = tvDeviceNamePrefix;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentDeviceBindIovLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static SettingFragmentDeviceBindIovLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A given parent still supplies the
    // layout params the root is inflated with, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.setting_fragment_device_bind_iov_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so freshly inflated trees and existing trees get the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static SettingFragmentDeviceBindIovLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If the first two fields were
      // both absent, only the id et_bind_banma_psd would be reported.
      id = R.id.et_bind_banma_psd;
      EditText etBindBanmaPsd = ViewBindings.findChildViewById(rootView, id);
      if (etBindBanmaPsd == null) {
        break missingId;
      }

      id = R.id.et_bind_banma_ssid;
      EditText etBindBanmaSsid = ViewBindings.findChildViewById(rootView, id);
      if (etBindBanmaSsid == null) {
        break missingId;
      }

      id = R.id.et_bind_banma_verification_code;
      EditText etBindBanmaVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindBanmaVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_setting_fragment_device_bind_iov_layout;
      LinearLayout llSettingFragmentDeviceBindIovLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSettingFragmentDeviceBindIovLayout == null) {
        break missingId;
      }

      id = R.id.setting_device_name_layout;
      RelativeLayout settingDeviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_banma_bind_first_step_tips;
      TextView tvBanmaBindFirstStepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBanmaBindFirstStepTips == null) {
        break missingId;
      }

      id = R.id.tv_banma_bind_second_step_tips;
      TextView tvBanmaBindSecondStepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBanmaBindSecondStepTips == null) {
        break missingId;
      }

      id = R.id.tv_device_name_prefix;
      TextView tvDeviceNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNamePrefix == null) {
        break missingId;
      }

      // The ScrollView cast comes after every lookup. A root of another type therefore passes all
      // the id checks and then fails with ClassCastException rather than the missing-view error.
      return new SettingFragmentDeviceBindIovLayoutBinding((ScrollView) rootView, etBindBanmaPsd,
          etBindBanmaSsid, etBindBanmaVerificationCode, llSettingFragmentDeviceBindIovLayout,
          settingDeviceNameLayout, tvBanmaBindFirstStepTips, tvBanmaBindSecondStepTips,
          tvDeviceNamePrefix);
    }
    // getResourceName turns the int id into its package:type/entry form, for example
    // com.fennera.youmera:id/tv_device_name_prefix, so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
