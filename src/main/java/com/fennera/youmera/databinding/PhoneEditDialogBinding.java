/*
 * Holds typed references into the phone edit dialog layout: a LinearLayout root with cancel and
 * confirm text views, an EditText, an image view, a nested LinearLayout and a title. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind looks up the six
 * children by ID and builds the binding, or throws when any of them is absent. References are
 * final and fixed at construction.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class PhoneEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Declared as EditText, so bind fails with ClassCastException if the view under this ID is of
   * another class.
   */
  @NonNull
  public final EditText infoText;

  @NonNull
  public final ImageView ivDutyConfirm;

  @NonNull
  public final LinearLayout layoutAgreeNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come from bind, which has already checked every argument for null before
   * calling it.
   */
  private PhoneEditDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull EditText infoText, @NonNull ImageView ivDutyConfirm,
      @NonNull LinearLayout layoutAgreeNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.infoText = infoText;
    this.ivDutyConfirm = ivDutyConfirm;
    this.layoutAgreeNote = layoutAgreeNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no layout params from a
   * container.
   */
  @NonNull
  public static PhoneEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, and parent, when given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.phone_edit_dialog, parent, false);
    if (attachToParent) {
      // parent is used without a null check here, so a caller passing true for attachToParent must
      // also pass a parent or get a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEditDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.info_text;
      EditText infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.iv_duty_confirm;
      ImageView ivDutyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivDutyConfirm == null) {
        break missingId;
      }

      id = R.id.layout_agree_note;
      LinearLayout layoutAgreeNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreeNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind requires a LinearLayout root; any other root type fails this cast with
      // ClassCastException.
      return new PhoneEditDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn, infoText,
          ivDutyConfirm, layoutAgreeNote, tvTitle);
    }
    // id holds the lookup that failed, so the message names that view, for example
    // "com.fennera.youmera:id/cancel_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
