/*
 * Holds typed references to the views of the dialog_simple_layout tree: cancel and confirm text
 * views, a close image, a divider, an explanation image, and four text views for big and small
 * titles, description and hint. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks up each view by id in a fixed order and throws as soon as one is missing. The
 * root field and getRoot both return the same top-level LinearLayout, so callers can use either.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class DialogSimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSimpleDialogCancel;

  @NonNull
  public final ImageView btnSimpleDialogClose;

  @NonNull
  public final TextView btnSimpleDialogConfirm;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivSimpleExplainImage;

  /**
   * Same object as rootView; bind sets it by casting the top view instead of searching for an id,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EmojiconTextView tvSimpleDialogDes;

  @NonNull
  public final EmojiconTextView tvSimpleDialogHint;

  @NonNull
  public final EmojiconTextView tvSimpleDialogTitleBig;

  @NonNull
  public final EmojiconTextView tvSimpleDialogTitleSmall;

  private DialogSimpleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSimpleDialogCancel, @NonNull ImageView btnSimpleDialogClose,
      @NonNull TextView btnSimpleDialogConfirm, @NonNull View dividerLine,
      @NonNull ImageView ivSimpleExplainImage, @NonNull LinearLayout root,
      @NonNull EmojiconTextView tvSimpleDialogDes, @NonNull EmojiconTextView tvSimpleDialogHint,
      @NonNull EmojiconTextView tvSimpleDialogTitleBig,
      @NonNull EmojiconTextView tvSimpleDialogTitleSmall) {
    this.rootView = rootView;
    this.btnSimpleDialogCancel = btnSimpleDialogCancel;
    this.btnSimpleDialogClose = btnSimpleDialogClose;
    this.btnSimpleDialogConfirm = btnSimpleDialogConfirm;
    this.dividerLine = dividerLine;
    this.ivSimpleExplainImage = ivSimpleExplainImage;
    this.root = root;
    this.tvSimpleDialogDes = tvSimpleDialogDes;
    this.tvSimpleDialogHint = tvSimpleDialogHint;
    this.tvSimpleDialogTitleBig = tvSimpleDialogTitleBig;
    this.tvSimpleDialogTitleSmall = tvSimpleDialogTitleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the XML and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent only supplying layout params. The addView below
    // attaches the root when asked, and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order below, so when several views are absent only the first of them is
    // named in the exception. For example, if both the close image and the hint are missing, the
    // message names btn_simple_dialog_close.
    missingId: {
      id = R.id.btn_simple_dialog_cancel;
      TextView btnSimpleDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_simple_dialog_close;
      ImageView btnSimpleDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_simple_dialog_confirm;
      TextView btnSimpleDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleDialogConfirm == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_simple_explain_image;
      ImageView ivSimpleExplainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleExplainImage == null) {
        break missingId;
      }

      // This cast does not change id, so a ClassCastException here comes straight out, before the
      // text-view lookups that follow, when the top view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_simple_dialog_des;
      EmojiconTextView tvSimpleDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDialogDes == null) {
        break missingId;
      }

      id = R.id.tv_simple_dialog_hint;
      EmojiconTextView tvSimpleDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDialogHint == null) {
        break missingId;
      }

      id = R.id.tv_simple_dialog_title_big;
      EmojiconTextView tvSimpleDialogTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDialogTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_simple_dialog_title_small;
      EmojiconTextView tvSimpleDialogTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDialogTitleSmall == null) {
        break missingId;
      }

      return new DialogSimpleLayoutBinding((LinearLayout) rootView, btnSimpleDialogCancel,
          btnSimpleDialogClose, btnSimpleDialogConfirm, dividerLine, ivSimpleExplainImage, root,
          tvSimpleDialogDes, tvSimpleDialogHint, tvSimpleDialogTitleBig, tvSimpleDialogTitleSmall);
    }
    // Only reached through a break, so id still holds the last id tried, which is the missing one;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
