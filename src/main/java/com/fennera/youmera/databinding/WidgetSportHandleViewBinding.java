/*
 * Wraps a layout whose root view is itself a SportHandlerViewV2, with no child lookups. bind casts
 * the given view and stores it as both rootView and sportViewLay, so the two fields refer to the
 * same object. The inflate overloads only inflate widget_sport_handle_view and pass the result to
 * bind.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerViewV2;

/**
 * A view binding for the layout: widget_sport_handle_view
 */
public final class WidgetSportHandleViewBinding implements ViewBinding {
  @NonNull
  private final SportHandlerViewV2 rootView;

  @NonNull
  public final SportHandlerViewV2 sportViewLay;

  private WidgetSportHandleViewBinding(@NonNull SportHandlerViewV2 rootView,
      @NonNull SportHandlerViewV2 sportViewLay) {
    this.rootView = rootView;
    this.sportViewLay = sportViewLay;
  }

  @Override
  @NonNull
  public SportHandlerViewV2 getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSportHandleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSportHandleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_sport_handle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSportHandleViewBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first, so null is checked explicitly. A null view
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SportHandlerViewV2 throws ClassCastException here.
    SportHandlerViewV2 sportViewLay = (SportHandlerViewV2) rootView;
    return new WidgetSportHandleViewBinding((SportHandlerViewV2) rootView, sportViewLay);
  }
}
