/*
 * Binds the common_wait_layout resource, whose RelativeLayout root holds a ProgressBar and a
 * TextView. inflate builds the views and calls bind. bind finds wait_progress first and
 * waitting_text second, returning the holder only when both exist.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class CommonWaitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar waitProgress;

  @NonNull
  public final TextView waittingText;

  private CommonWaitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar waitProgress, @NonNull TextView waittingText) {
    this.rootView = rootView;
    this.waitProgress = waitProgress;
    this.waittingText = waittingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the inflater attaching the view. When attachToParent
    // is true, addView attaches it, so parent cannot be null then.
    View root = inflater.inflate(R.layout.common_wait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWaitLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // id is set inside the call, so a null result leaves wait_progress as the id to report.
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id = R.id.wait_progress);
      if (waitProgress == null) {
        break missingId;
      }

      // This runs only if the progress bar was found. When both views are missing, the error names
      // wait_progress.
      TextView waittingText = ViewBindings.findChildViewById(rootView, id = R.id.waitting_text);
      if (waittingText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommonWaitLayoutBinding((RelativeLayout) rootView, waitProgress, waittingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
