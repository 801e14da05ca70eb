/*
 * Holds typed references to the views of the activity_modify_password layout, so callers need no
 * id lookups of their own. A caller gets an instance from one of the two inflate overloads, which
 * build the view tree, or from bind on a tree built elsewhere. Both paths end in bind, which looks
 * up fifteen child views in a fixed order and throws on the first one that is absent. The root
 * must be a LinearLayout, because bind casts it. Every field is final and is set only in the
 * private constructor.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; it is the very view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearConfirmPassword;

  @NonNull
  public final ImageView btnClearNewPassword;

  @NonNull
  public final ImageView btnClearOriginPassword;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnConfirmPasswordVisible;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final ImageView btnNewPasswordVisible;

  @NonNull
  public final ImageView btnOriginPasswordVisible;

  @NonNull
  public final View confirmPasswordLine;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOriginPassword;

  @NonNull
  public final View newPasswordLine;

  @NonNull
  public final View originPasswordLine;

  @NonNull
  public final TextView tvInputError;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearConfirmPassword, @NonNull ImageView btnClearNewPassword,
      @NonNull ImageView btnClearOriginPassword, @NonNull TextView btnConfirm,
      @NonNull ImageView btnConfirmPasswordVisible, @NonNull TextView btnForgetPassword,
      @NonNull ImageView btnNewPasswordVisible, @NonNull ImageView btnOriginPasswordVisible,
      @NonNull View confirmPasswordLine, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOriginPassword,
      @NonNull View newPasswordLine, @NonNull View originPasswordLine,
      @NonNull TextView tvInputError) {
    this.rootView = rootView;
    this.btnClearConfirmPassword = btnClearConfirmPassword;
    this.btnClearNewPassword = btnClearNewPassword;
    this.btnClearOriginPassword = btnClearOriginPassword;
    this.btnConfirm = btnConfirm;
    this.btnConfirmPasswordVisible = btnConfirmPasswordVisible;
    this.btnForgetPassword = btnForgetPassword;
    this.btnNewPasswordVisible = btnNewPasswordVisible;
    this.btnOriginPasswordVisible = btnOriginPasswordVisible;
    this.confirmPasswordLine = confirmPasswordLine;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOriginPassword = etOriginPassword;
    this.newPasswordLine = newPasswordLine;
    this.originPasswordLine = originPasswordLine;
    this.tvInputError = tvInputError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params can be built for
    // parent, then adds it by hand only when asked; attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths hand the root to bind, so every path applies the same lookups and checks.
    return bind(root);
  }

  /**
   * Looks each required id up under rootView in turn, keeping the current one in id so the failure
   * path knows which was absent. For example, if only btn_forget_password is absent, the first
   * five lookups succeed, id is set to R.id.btn_forget_password, the sixth lookup returns null,
   * and the exception names that id. The result of each lookup is cast to the field's type, so a
   * view of the wrong class under an id throws ClassCastException.
   */
  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clear_confirm_password;
      ImageView btnClearConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_new_password;
      ImageView btnClearNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearNewPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_origin_password;
      ImageView btnClearOriginPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearOriginPassword == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_password_visible;
      ImageView btnConfirmPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPasswordVisible == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_new_password_visible;
      ImageView btnNewPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPasswordVisible == null) {
        break missingId;
      }

      id = R.id.btn_origin_password_visible;
      ImageView btnOriginPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginPasswordVisible == null) {
        break missingId;
      }

      id = R.id.confirm_password_line;
      View confirmPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLine == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_origin_password;
      EditText etOriginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOriginPassword == null) {
        break missingId;
      }

      id = R.id.new_password_line;
      View newPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLine == null) {
        break missingId;
      }

      id = R.id.origin_password_line;
      View originPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (originPasswordLine == null) {
        break missingId;
      }

      id = R.id.tv_input_error;
      TextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnClearConfirmPassword,
          btnClearNewPassword, btnClearOriginPassword, btnConfirm, btnConfirmPasswordVisible,
          btnForgetPassword, btnNewPasswordVisible, btnOriginPasswordVisible, confirmPasswordLine,
          etConfirmPassword, etNewPassword, etOriginPassword, newPasswordLine, originPasswordLine,
          tvInputError);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no caller ever holds a binding whose @NonNull fields are
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
