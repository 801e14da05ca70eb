/*
 * Binds the loading layout, exposing a progress ImageView and loadView under a RelativeLayout
 * root. Both inflate overloads end in bind, which looks up img_progress and then load_view. The
 * root is cast and the binding built only after both are found, so a layout missing both reports
 * img_progress.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

public final class BasefragmentStateLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final YoumeraLoadingView loadView;

  private BasefragmentStateLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProgress, @NonNull YoumeraLoadingView loadView) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasefragmentStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasefragmentStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching happens at addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.basefragment_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasefragmentStateLoadingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.load_view;
      // The view under load_view must be of loadView's class or a subclass; any other type throws
      // ClassCastException at this assignment.
      YoumeraLoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      return new BasefragmentStateLoadingBinding((RelativeLayout) rootView, imgProgress, loadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
