/*
 * Inflates or binds widget_menu_action_provider and exposes its LinearLayout root plus the
 * ImageView under R.id.menu_nav. Both inflate overloads hand the inflated view to bind, which is
 * the only place the lookup and the private constructor run. A binding is therefore built only
 * once both views have been found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * A view binding for the layout: widget_menu_action_provider
 */
public final class WidgetMenuActionProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuNav;

  private WidgetMenuActionProviderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuNav) {
    this.rootView = rootView;
    this.menuNav = menuNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMenuActionProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMenuActionProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_menu_action_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMenuActionProviderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.menu_nav;
      ImageView menuNav = ViewBindings.findChildViewById(rootView, id);
      if (menuNav == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type throws
      // ClassCastException here, after the lookup has succeeded.
      return new WidgetMenuActionProviderBinding((LinearLayout) rootView, menuNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
