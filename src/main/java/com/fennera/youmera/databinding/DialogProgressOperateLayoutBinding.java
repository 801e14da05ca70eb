/*
 * Gives the views of the dialog_progress_operate_layout layout as typed fields: a close image, a
 * progress bar, two texts and the RelativeLayout root. inflate creates the layout and forwards it
 * to bind, and bind looks up the four children in a fixed order. If a child is absent, bind throws
 * naming its id instead of returning a partial binding. A returned binding therefore always holds
 * every view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogProgressOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView progressTitle;

  /**
   * Taken from the same cast as rootView, so it is the very object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout root;

  private DialogProgressOperateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCloseDialog, @NonNull ProgressBar progressBar,
      @NonNull TextView progressDesc, @NonNull TextView progressTitle,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.progressBar = progressBar;
    this.progressDesc = progressDesc;
    this.progressTitle = progressTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent shape the root's layout params. The
    // add happens separately below, so bind always gets the bare root.
    View root = inflater.inflate(R.layout.dialog_progress_operate_layout, parent, false);
    // attachToParent true with a null parent fails on this addView call, so callers who attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressOperateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Any null lookup breaks to the throw below, with id
    // still set to that child. For example, if btn_close_dialog is absent, the message names it
    // and progressBar is not searched.
    missingId: {
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new DialogProgressOperateLayoutBinding((RelativeLayout) rootView, btnCloseDialog,
          progressBar, progressDesc, progressTitle, root);
    }
    // getResourceName resolves the int id to its name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
