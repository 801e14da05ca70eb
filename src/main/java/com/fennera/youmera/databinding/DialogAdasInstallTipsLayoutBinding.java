/*
 * Binds the dialog_adas_install_tips_layout: a LinearLayout root containing a start button, title
 * and content text views, and a background image. bind resolves the four children in order and,
 * once all are found, also exposes the root under a second field. Both inflate overloads end in
 * bind, so the same missing-view check guards every route.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogAdasInstallTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivAdasTipsBg;

  /**
   * Refers to the same object as rootView; it is taken from the root rather than looked up as a
   * child.
   */
  @NonNull
  public final LinearLayout root;

  private DialogAdasInstallTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStart, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull ImageView ivAdasTipsBg, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.ivAdasTipsBg = ivAdasTipsBg;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdasInstallTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdasInstallTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only, and bind always receives the inflated root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adas_install_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdasInstallTipsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Four lookups run in order: bt_start, dialog_content, dialog_title, iv_adas_tips_bg. With
    // only dialog_title missing, the first two pass and the exception names dialog_title.
    missingId: {
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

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

      // No lookup is needed because root is the view passed in and cannot be missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogAdasInstallTipsLayoutBinding((LinearLayout) rootView, btStart,
          dialogContent, dialogTitle, ivAdasTipsBg, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
