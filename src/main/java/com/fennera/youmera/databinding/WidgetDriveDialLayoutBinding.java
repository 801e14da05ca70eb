/*
 * Binds the widget_drive_dial_layout layout, a LinearLayout root holding two images and three text
 * views. Callers either inflate a new tree, optionally adding it to a parent, or call bind on a
 * tree they already have. On both paths bind resolves all five children in a fixed order and
 * builds the binding only when every one exists, so no public field is ever null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetDriveDialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialImg;

  @NonNull
  public final ImageView pointerImg;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView totalOdographText;

  @NonNull
  public final TextView totalRunText;

  private WidgetDriveDialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialImg, @NonNull ImageView pointerImg, @NonNull TextView speedText,
      @NonNull TextView totalOdographText, @NonNull TextView totalRunText) {
    this.rootView = rootView;
    this.dialImg = dialImg;
    this.pointerImg = pointerImg;
    this.speedText = speedText;
    this.totalOdographText = totalOdographText;
    this.totalRunText = totalRunText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDriveDialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and has no container layout params; add getRoot()
    // to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDriveDialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_drive_dial_layout, parent, false);
    // Needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDriveDialLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is dial_img, pointer_img, speed_text, total_odograph_text, total_run_text; the
    // first null stops the search, so id names that view in the error.
    missingId: {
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

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.total_odograph_text;
      TextView totalOdographText = ViewBindings.findChildViewById(rootView, id);
      if (totalOdographText == null) {
        break missingId;
      }

      id = R.id.total_run_text;
      TextView totalRunText = ViewBindings.findChildViewById(rootView, id);
      if (totalRunText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new WidgetDriveDialLayoutBinding((LinearLayout) rootView, dialImg, pointerImg,
          speedText, totalOdographText, totalRunText);
    }
    // getResourceName gives the resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
