/*
 * Binds the traffic_location_choose_pop_layout layout and exposes only its root LinearLayout, with
 * no child views looked up. inflate builds the tree and passes it to bind, which throws on a null
 * root and otherwise casts it and wraps it.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class TrafficLocationChoosePopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TrafficLocationChoosePopLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficLocationChoosePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficLocationChoosePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent gives only layout params here; joining it is left
    // to the addView below.
    View root = inflater.inflate(R.layout.traffic_location_choose_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficLocationChoosePopLayoutBinding bind(@NonNull View rootView) {
    // The cast would let null through, so this check is what keeps getRoot from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new TrafficLocationChoosePopLayoutBinding((LinearLayout) rootView);
  }
}
