/*
 * Inflates or binds widget_speed_dial_layout, a RelativeLayout root with one TextView and two
 * ImageViews. Callers go through either inflate overload or call bind on a view that is already
 * inflated. bind looks up desc_text, dial_img and pointer_img in that order and builds the binding
 * only when all three exist. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * A view binding for the layout: widget_speed_dial_layout
 */
public final class WidgetSpeedDialLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView dialImg;

  @NonNull
  public final ImageView pointerImg;

  private WidgetSpeedDialLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView descText,
      @NonNull ImageView dialImg, @NonNull ImageView pointerImg) {
    this.rootView = rootView;
    this.descText = descText;
    this.dialImg = dialImg;
    this.pointerImg = pointerImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSpeedDialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSpeedDialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are resolved. Attaching is done separately
    // by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_speed_dial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSpeedDialLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup leaves the block with id still set to that view's id. For example, a
    // missing dial_img leaves id as R.id.dial_img, and pointer_img is never searched.
    missingId: {
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dial_img;
      ImageView dialImg = ViewBindings.findChildViewById(rootView, id);
      if (dialImg == null) {
        break missingId;
      }

      id = R.id.pointer_img;
      ImageView pointerImg = ViewBindings.findChildViewById(rootView, id);
      if (pointerImg == null) {
        break missingId;
      }

      // The root cast runs last, after all three children have been found.
      return new WidgetSpeedDialLayoutBinding((RelativeLayout) rootView, descText, dialImg,
          pointerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
