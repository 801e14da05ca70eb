/*
 * Gives the two-step reset-password layout a typed handle on its twenty-one named child views plus
 * the root. Both inflate overloads inflate the root detached, optionally add it to the parent, and
 * hand it to bind. Bind looks each id up in a fixed order, then either builds the binding with
 * every field set or throws, naming the first id it could not find.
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
import com.bririrex.app.ui.widget.PhoneCodeEditText;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * No public field aliases the root, so it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearConfirmPassword;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnConfirmPasswordVisible;

  @NonNull
  public final TextView btnGetVerifyCode;

  @NonNull
  public final ImageView btnPasswordVisible;

  /**
   * One of five fields typed only as View, all named with a Line suffix. Bind's assignment casts
   * to nothing narrower, so any view class under these ids is accepted.
   */
  @NonNull
  public final View confirmPasswordLine;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etLoginConfirmPassword;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginPhoneNumber;

  /**
   * Typed as PhoneCodeEditText, so bind's assignment casts to it. A view of another class under
   * et_phone_code throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final PhoneCodeEditText etPhoneCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final View phoneNumberLine;

  /**
   * Both step containers are required together: bind builds nothing unless the layout holds step 1
   * and step 2 at once.
   */
  @NonNull
  public final LinearLayout resetPasswordStep1Layout;

  @NonNull
  public final LinearLayout resetPasswordStep2Layout;

  @NonNull
  public final TextView tvStep1InputError;

  @NonNull
  public final TextView tvStep2InputError;

  @NonNull
  public final View verifyCodeLine;

  /**
   * Arguments are positional and many share a type, such as the adjacent View parameters
   * confirmPasswordLine and dividerLine. Swapping two of them in the call from bind would still
   * compile but point fields at the wrong views, so the order here and the order there must match.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearConfirmPassword, @NonNull ImageView btnClearPassword,
      @NonNull ImageView btnClearPhoneNumber, @NonNull TextView btnConfirm,
      @NonNull ImageView btnConfirmPasswordVisible, @NonNull TextView btnGetVerifyCode,
      @NonNull ImageView btnPasswordVisible, @NonNull View confirmPasswordLine,
      @NonNull View dividerLine, @NonNull EditText etLoginConfirmPassword,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhoneNumber,
      @NonNull PhoneCodeEditText etPhoneCode, @NonNull EditText etVerifyCode,
      @NonNull View passwordLine, @NonNull View phoneNumberLine,
      @NonNull LinearLayout resetPasswordStep1Layout,
      @NonNull LinearLayout resetPasswordStep2Layout, @NonNull TextView tvStep1InputError,
      @NonNull TextView tvStep2InputError, @NonNull View verifyCodeLine) {
    this.rootView = rootView;
    this.btnClearConfirmPassword = btnClearConfirmPassword;
    this.btnClearPassword = btnClearPassword;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.btnConfirm = btnConfirm;
    this.btnConfirmPasswordVisible = btnConfirmPasswordVisible;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnPasswordVisible = btnPasswordVisible;
    this.confirmPasswordLine = confirmPasswordLine;
    this.dividerLine = dividerLine;
    this.etLoginConfirmPassword = etLoginConfirmPassword;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.etPhoneCode = etPhoneCode;
    this.etVerifyCode = etVerifyCode;
    this.passwordLine = passwordLine;
    this.phoneNumberLine = phoneNumberLine;
    this.resetPasswordStep1Layout = resetPasswordStep1Layout;
    this.resetPasswordStep2Layout = resetPasswordStep2Layout;
    this.tvStep1InputError = tvStep1InputError;
    this.tvStep2InputError = tvStep2InputError;
    this.verifyCodeLine = verifyCodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A given parent only supplies layout params,
    // and the root is added below by hand. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the failing
    // lookup. Lookups run in field order, so when several views are missing only the first is
    // reported. With both step layouts absent, for example, the message names
    // reset_password_step1_layout.
    missingId: {
      id = R.id.btn_clear_confirm_password;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. A
      // view of the wrong class under a found id throws ClassCastException, while an absent id
      // yields null and breaks out.
      ImageView btnClearConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_password;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_phone_number;
      ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhoneNumber == null) {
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

      id = R.id.btn_get_verify_code;
      TextView btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_password_visible;
      ImageView btnPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordVisible == null) {
        break missingId;
      }

      id = R.id.confirm_password_line;
      View confirmPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLine == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.et_login_confirm_password;
      EditText etLoginConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone_number;
      EditText etLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      PhoneCodeEditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.password_line;
      View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.phone_number_line;
      View phoneNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLine == null) {
        break missingId;
      }

      id = R.id.reset_password_step1_layout;
      LinearLayout resetPasswordStep1Layout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordStep1Layout == null) {
        break missingId;
      }

      id = R.id.reset_password_step2_layout;
      LinearLayout resetPasswordStep2Layout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordStep2Layout == null) {
        break missingId;
      }

      id = R.id.tv_step1_input_error;
      TextView tvStep1InputError = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1InputError == null) {
        break missingId;
      }

      id = R.id.tv_step2_input_error;
      TextView tvStep2InputError = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2InputError == null) {
        break missingId;
      }

      id = R.id.verify_code_line;
      View verifyCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twenty-one lookups succeed. A root
      // of another class therefore throws ClassCastException at this point rather than the
      // missing-view error.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, btnClearConfirmPassword,
          btnClearPassword, btnClearPhoneNumber, btnConfirm, btnConfirmPasswordVisible,
          btnGetVerifyCode, btnPasswordVisible, confirmPasswordLine, dividerLine,
          etLoginConfirmPassword, etLoginPassword, etLoginPhoneNumber, etPhoneCode, etVerifyCode,
          passwordLine, phoneNumberLine, resetPasswordStep1Layout, resetPasswordStep2Layout,
          tvStep1InputError, tvStep2InputError, verifyCodeLine);
    }
    // getResourceName expands the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
