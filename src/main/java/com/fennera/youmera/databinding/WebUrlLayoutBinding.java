/*
 * Wraps the web_url_layout resource, whose holder exposes only its LinearLayout root and no child
 * views. inflate inflates unattached, optionally adds the root to parent, and passes it to bind.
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

public final class WebUrlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WebUrlLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebUrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_url_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebUrlLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, the root is the only thing that can fail: null gives a
    // NullPointerException named rootView, and a non-LinearLayout root makes the cast below throw
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebUrlLayoutBinding((LinearLayout) rootView);
  }
}
