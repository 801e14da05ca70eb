/*
 * Binds the privacy_tips_dialog layout, giving typed access to its close, cancel and confirm
 * controls, its explanation image and four EmojiconTextView text fields. inflate creates the view
 * tree and delegates to bind, which resolves eight children by ID in a fixed order and fails on
 * the first one that is absent. The root LinearLayout is exposed twice, through getRoot and
 * through the field root.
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

public final class PrivacyTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although named as a button; the ID lookup casts to the declared field type,
   * so a view in the layout that is not a TextView would throw ClassCastException at the
   * assignment.
   */
  @NonNull
  public final TextView btnSimpleDialogCancel;

  /**
   * The close control is an ImageView, unlike the cancel and confirm controls, which are
   * TextViews.
   */
  @NonNull
  public final ImageView btnSimpleDialogClose;

  @NonNull
  public final TextView btnSimpleDialogConfirm;

  @NonNull
  public final ImageView ivSimpleExplainImage;

  /**
   * Same object as rootView, because bind casts the root view for this field instead of looking it
   * up.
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

  private PrivacyTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSimpleDialogCancel, @NonNull ImageView btnSimpleDialogClose,
      @NonNull TextView btnSimpleDialogConfirm, @NonNull ImageView ivSimpleExplainImage,
      @NonNull LinearLayout root, @NonNull EmojiconTextView tvSimpleDialogDes,
      @NonNull EmojiconTextView tvSimpleDialogHint,
      @NonNull EmojiconTextView tvSimpleDialogTitleBig,
      @NonNull EmojiconTextView tvSimpleDialogTitleSmall) {
    this.rootView = rootView;
    this.btnSimpleDialogCancel = btnSimpleDialogCancel;
    this.btnSimpleDialogClose = btnSimpleDialogClose;
    this.btnSimpleDialogConfirm = btnSimpleDialogConfirm;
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
  public static PrivacyTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the caller controls attaching; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.privacy_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after break missingId it names the view that
      // failed; if cancel and close are both missing, only btn_simple_dialog_cancel is reported.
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

      id = R.id.iv_simple_explain_image;
      ImageView ivSimpleExplainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleExplainImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout fails here only after
      // the first four children have been found.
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

      return new PrivacyTipsDialogBinding((LinearLayout) rootView, btnSimpleDialogCancel,
          btnSimpleDialogClose, btnSimpleDialogConfirm, ivSimpleExplainImage, root, tvSimpleDialogDes,
          tvSimpleDialogHint, tvSimpleDialogTitleBig, tvSimpleDialogTitleSmall);
    }
    // Turns the failing ID into its resource name, such as package:id/tv_simple_dialog_hint, so
    // the NullPointerException names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
