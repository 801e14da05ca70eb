/*
 * Gives the views of the dialog_progress_bar layout as typed fields, so callers do not have to
 * look up ids by hand. Both inflate overloads build the layout and pass the new view to bind; code
 * that already holds an inflated view can call bind directly. bind finds each required child,
 * casts the root to LinearLayout and builds the binding. If any child is missing it throws, so a
 * binding is only returned when every field is non-null.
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

public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView progressTitle;

  /**
   * Comes from the same cast of the root view as rootView, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  private DialogProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressDesc,
      @NonNull TextView progressTitle, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressDesc = progressDesc;
    this.progressTitle = progressTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; the view is
    // added to parent below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break out of this block id still holds the first child
    // that was not found, and the children after it are never searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_desc;
      TextView progressDesc = ViewBindings.findChildViewById(rootView, id);
      if (progressDesc == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new DialogProgressBarBinding((LinearLayout) rootView, progressBar, progressDesc,
          progressTitle, root);
    }
    // Turns the numeric id into its resource name so the exception message shows which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
