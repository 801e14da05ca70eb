/*
 * Binds sim_flow_setting_layout: the TextView day_consume_toplimit and two switches, all found
 * under a LinearLayout root. inflate creates the tree and calls bind, which resolves the three
 * views in a fixed order and fails on the first absent ID. As a result, the returned object never
 * holds a null field.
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
import com.bririrex.app.ui.widget.switcher.Switch;

/**
 * Binding for sim_flow_setting_layout. Both switches are com.bririrex.app.ui.widget.switcher.Switch,
 * not android.widget.Switch, so the XML views with these IDs must be of that class.
 */
public final class SimFlowSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayConsumeToplimit;

  @NonNull
  public final Switch settingFlowSwitch;

  @NonNull
  public final Switch settingPauseSimcard;

  private SimFlowSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayConsumeToplimit, @NonNull Switch settingFlowSwitch,
      @NonNull Switch settingPauseSimcard) {
    this.rootView = rootView;
    this.dayConsumeToplimit = dayConsumeToplimit;
    this.settingFlowSwitch = settingFlowSwitch;
    this.settingPauseSimcard = settingPauseSimcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimFlowSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimFlowSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The tree is added to parent by addView
    // afterwards when attachToParent is set, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.sim_flow_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimFlowSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_consume_toplimit;
      TextView dayConsumeToplimit = ViewBindings.findChildViewById(rootView, id);
      if (dayConsumeToplimit == null) {
        break missingId;
      }

      id = R.id.setting_flow_switch;
      // The generic lookup result is cast on assignment, so a view with this ID that is not of the
      // imported Switch class throws ClassCastException here rather than yielding null.
      Switch settingFlowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingFlowSwitch == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all three views were found.
      id = R.id.setting_pause_simcard;
      Switch settingPauseSimcard = ViewBindings.findChildViewById(rootView, id);
      if (settingPauseSimcard == null) {
        break missingId;
      }

      return new SimFlowSettingLayoutBinding((LinearLayout) rootView, dayConsumeToplimit,
          settingFlowSwitch, settingPauseSimcard);
    }
    // id still holds the ID that failed, so getResourceName yields its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
