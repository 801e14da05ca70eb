/*
 * Binds the popwindow_layout layout, which is a single ImageView; bind performs no ID lookup and
 * only wraps the inflated view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class PopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because bind passes one cast view for both constructor parameters.
   */
  @NonNull
  public final ImageView root;

  private PopwindowLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view; addView happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name as the message, and a non-null view that
    // is not an ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView) rootView;

    return new PopwindowLayoutBinding((ImageView) rootView, imageView);
  }
}
