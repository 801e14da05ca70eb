/*
 * Gives typed access to the six child views of the info_dialog_jump_wechat layout and to its
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * calls the private constructor only once every child has been found, and throws otherwise. So
 * every field of a returned instance is non-null and, being final, points at the same view for the
 * instance's lifetime.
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

public final class InfoDialogJumpWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenWechat;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView hintText;

  /**
   * Declared as plain View, so any view class carrying the hor_line id satisfies bind.
   */
  @NonNull
  public final View horLine;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView title;

  private InfoDialogJumpWechatBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenWechat,
      @NonNull ImageView dialogClose, @NonNull TextView hintText, @NonNull View horLine,
      @NonNull TextView infoText, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOpenWechat = btnOpenWechat;
    this.dialogClose = dialogClose;
    this.hintText = hintText;
    this.horLine = horLine;
    this.infoText = infoText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogJumpWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element have no parent to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogJumpWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout's root, and bind would search the wrong view. When a parent is given, it still
    // supplies layout params.
    View root = inflater.inflate(R.layout.info_dialog_jump_wechat, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogJumpWechatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported by name.
    int id;
    // After a break, id still holds the id whose lookup failed. For example, with dialog_close
    // absent, btn_open_wechat passes, and id is R.id.dialog_close when control reaches the error
    // path.
    missingId: {
      id = R.id.btn_open_wechat;
      Button btnOpenWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWechat == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hor_line;
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InfoDialogJumpWechatBinding((LinearLayout) rootView, btnOpenWechat, dialogClose,
          hintText, horLine, infoText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
