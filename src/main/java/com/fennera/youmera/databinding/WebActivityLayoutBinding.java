/*
 * Gives typed access to the views of the web_activity_layout resource. Both inflate overloads end
 * in bind, which finds each required child by id and treats the root itself as a RelativeLayout.
 * Only then does bind call the private constructor, so every field is non-null and fixed for the
 * life of the holder.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WebActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dlgLayout;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RelativeLayout rlytRoot;

  @NonNull
  public final ProgressBar waitProgress;

  private WebActivityLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dlgLayout,
      @NonNull FrameLayout parentLayout, @NonNull RelativeLayout rlytRoot,
      @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.dlgLayout = dlgLayout;
    this.parentLayout = parentLayout;
    this.rlytRoot = rlytRoot;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root rather than the parent.
    // Attaching is done by hand below, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.web_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump out with id still holding that view's id, so
    // the error names the first missing one.
    missingId: {
      id = R.id.dlg_layout;
      RelativeLayout dlgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dlgLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // rlytRoot is the root view itself, so it and getRoot return the same object; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlytRoot = (RelativeLayout) rootView;

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      return new WebActivityLayoutBinding((RelativeLayout) rootView, dlgLayout, parentLayout,
          rlytRoot, waitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
