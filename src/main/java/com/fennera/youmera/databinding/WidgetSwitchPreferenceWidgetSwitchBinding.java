/*
 * Wraps the widget_switch_preference_widget_switch layout, whose root is the Switch itself, so no
 * children are searched. The inflate overloads inflate that layout and pass the view to bind. bind
 * casts it once and stores the same Switch in both rootView and switchWidget.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.switcher.Switch;

/**
 * A view binding for the layout: widget_switch_preference_widget_switch
 */
public final class WidgetSwitchPreferenceWidgetSwitchBinding implements ViewBinding {
  @NonNull
  private final Switch rootView;

  @NonNull
  public final Switch switchWidget;

  private WidgetSwitchPreferenceWidgetSwitchBinding(@NonNull Switch rootView,
      @NonNull Switch switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public Switch getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwitchPreferenceWidgetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSwitchPreferenceWidgetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_switch_preference_widget_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwitchPreferenceWidgetSwitchBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast without error and yield a binding
    // holding nulls. Instead it throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than this Switch class throws ClassCastException.
    Switch switchWidget = (Switch) rootView;
    return new WidgetSwitchPreferenceWidgetSwitchBinding((Switch) rootView, switchWidget);
  }
}
