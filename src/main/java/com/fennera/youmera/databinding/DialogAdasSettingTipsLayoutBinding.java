/*
 * Binds the dialog_adas_setting_tips_layout, whose LinearLayout root holds a title, content text,
 * a background image and a close icon. Both inflate overloads inflate without attaching,
 * optionally add the result to the parent, then call bind. bind builds the binding only after
 * every child id resolves.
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

public final class DialogAdasSettingTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivAdasTipsBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, obtained by casting the root instead of searching its children.
   */
  @NonNull
  public final LinearLayout root;

  private DialogAdasSettingTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull ImageView ivAdasTipsBg, @NonNull ImageView ivClose, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.ivAdasTipsBg = ivAdasTipsBg;
    this.ivClose = ivClose;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdasSettingTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdasSettingTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise the parent supplies
    // layout params only.
    View root = inflater.inflate(R.layout.dialog_adas_setting_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdasSettingTipsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order dialog_content, dialog_title, iv_adas_tips_bg, iv_close decides which id is
    // reported. If both iv_adas_tips_bg and iv_close are missing, the message names
    // iv_adas_tips_bg.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_adas_tips_bg;
      ImageView ivAdasTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdasTipsBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from the root, so it needs no missing check; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogAdasSettingTipsLayoutBinding((LinearLayout) rootView, dialogContent,
          dialogTitle, ivAdasTipsBg, ivClose, root);
    }
    // Reaching this line means a lookup broke out, and getResourceName turns its id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
