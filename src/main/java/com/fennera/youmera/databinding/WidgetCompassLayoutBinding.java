/*
 * Gives typed access to the description text, dial image and pointer image of the
 * widget_compass_layout resource, whose root is a RelativeLayout. Each inflate overload inflates
 * unattached, adds the root to parent only on request, and calls bind. bind builds the holder only
 * when all three children are found.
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

public final class WidgetCompassLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView dialImg;

  @NonNull
  public final ImageView pointerImg;

  private WidgetCompassLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView descText,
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
  public static WidgetCompassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCompassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; attaching afterwards with a
    // null parent would throw.
    View root = inflater.inflate(R.layout.widget_compass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCompassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run desc, dial, pointer; the first null breaks out with id naming that child, so the
    // later ones are not searched.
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

      // The cast to RelativeLayout comes only after all children are found, so a different root
      // type throws ClassCastException.
      return new WidgetCompassLayoutBinding((RelativeLayout) rootView, descText, dialImg,
          pointerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
