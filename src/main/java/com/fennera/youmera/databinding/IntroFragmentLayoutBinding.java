/*
 * Binds intro_fragment_layout. inflate builds the tree, and bind finds the adjust_weight view and
 * the welcome_img image, failing with a NullPointerException that names the first id it cannot
 * find.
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

public final class IntroFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget with this id is accepted.
   */
  @NonNull
  public final View adjustWeight;

  @NonNull
  public final ImageView welcomeImg;

  private IntroFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull View adjustWeight,
      @NonNull ImageView welcomeImg) {
    this.rootView = rootView;
    this.adjustWeight = adjustWeight;
    this.welcomeImg = welcomeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params
    // while still returning the layout root for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.intro_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in order and stop at the first miss, so if both views are absent only
    // adjust_weight is reported.
    missingId: {
      id = R.id.adjust_weight;
      View adjustWeight = ViewBindings.findChildViewById(rootView, id);
      if (adjustWeight == null) {
        break missingId;
      }

      id = R.id.welcome_img;
      ImageView welcomeImg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImg == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new IntroFragmentLayoutBinding((LinearLayout) rootView, adjustWeight, welcomeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
