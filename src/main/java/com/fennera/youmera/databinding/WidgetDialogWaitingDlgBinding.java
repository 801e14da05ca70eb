/*
 * Binds the widget_dialog_waiting_dlg layout, whose RelativeLayout root holds a YoumeraLoadingView
 * and a waiting text. Unlike the other bindings, the public root field is the layout root itself
 * rather than a looked-up child, so it always refers to the same object as getRoot(). bind
 * searches only for the two children and throws, naming the first id it cannot find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

public final class WidgetDialogWaitingDlgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets it from a cast rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final YoumeraLoadingView waitProgress;

  @NonNull
  public final TextView waittingText;

  private WidgetDialogWaitingDlgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull YoumeraLoadingView waitProgress,
      @NonNull TextView waittingText) {
    this.rootView = rootView;
    this.root = root;
    this.waitProgress = waitProgress;
    this.waittingText = waittingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogWaitingDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogWaitingDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_dialog_waiting_dlg, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogWaitingDlgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from rootView directly, so this step never breaks out; a root that is not a
      // RelativeLayout fails here with ClassCastException before any lookup runs.
      RelativeLayout root = (RelativeLayout) rootView;

      // wait_progress is checked before waitting_text, which fixes the reported id when both are
      // missing.
      id = R.id.wait_progress;
      YoumeraLoadingView waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      id = R.id.waitting_text;
      TextView waittingText = ViewBindings.findChildViewById(rootView, id);
      if (waittingText == null) {
        break missingId;
      }

      return new WidgetDialogWaitingDlgBinding((RelativeLayout) rootView, root, waitProgress,
          waittingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
