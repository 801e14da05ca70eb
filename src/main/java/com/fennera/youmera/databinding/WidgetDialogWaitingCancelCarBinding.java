/*
 * Binds the widget_dialog_waiting_cancel_car layout: a LinearLayout root with a cancel control, a
 * ProgressBar and a waiting text. inflate builds the tree, optionally adds it to a parent, and
 * delegates to bind. bind resolves the three children in a fixed order and either constructs the
 * binding or throws, naming the first missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetDialogWaitingCancelCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView here, while WidgetDialogWaitingCancelBinding binds the same cancel_btn id as
   * an ImageView, so code written for one binding cannot use this field the same way.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ProgressBar waitProgress;

  @NonNull
  public final TextView waittingText;

  private WidgetDialogWaitingCancelCarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ProgressBar waitProgress,
      @NonNull TextView waittingText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.waitProgress = waitProgress;
    this.waittingText = waittingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogWaitingCancelCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; callers attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogWaitingCancelCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_dialog_waiting_cancel_car, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogWaitingCancelCarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order cancel_btn, wait_progress, waitting_text decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      id = R.id.waitting_text;
      TextView waittingText = ViewBindings.findChildViewById(rootView, id);
      if (waittingText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WidgetDialogWaitingCancelCarBinding((LinearLayout) rootView, cancelBtn,
          waitProgress, waittingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
