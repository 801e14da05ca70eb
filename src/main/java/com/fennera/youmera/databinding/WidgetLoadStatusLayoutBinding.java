/*
 * Binds the widget_load_status_layout views, a ProgressBar and an ImageView, into a container the
 * caller supplies. inflate adds the layout's views straight into that parent and then binds
 * against it. The parent itself therefore becomes the root, and the two children are looked up
 * beneath it, status_bar first and then status_img.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * A view binding for the layout: widget_load_status_layout
 */
public final class WidgetLoadStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar statusBar;

  @NonNull
  public final ImageView statusImg;

  private WidgetLoadStatusLayoutBinding(@NonNull View rootView, @NonNull ProgressBar statusBar,
      @NonNull ImageView statusImg) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.statusImg = statusImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflating, because this
    // variant has no detached mode.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_load_status_layout, parent);
    // Binds the parent rather than the inflate result, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static WidgetLoadStatusLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.status_bar;
      ProgressBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      return new WidgetLoadStatusLayoutBinding(rootView, statusBar, statusImg);
    }
    // If status_bar is missing, the message names it even when status_img is also absent, because
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
