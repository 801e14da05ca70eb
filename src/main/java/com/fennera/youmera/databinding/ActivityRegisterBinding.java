/*
 * Binds the seventeen required child views of the register layout (inputs, buttons, divider lines,
 * a checkbox and text views) to typed fields of one object. inflate builds the view tree and
 * passes it to bind. bind looks up each id in turn and calls the private constructor only after
 * all of them succeed, so every public field of an instance is non-null. The first id that is not
 * found ends bind with a NullPointerException naming that id. A layout edit that drops or renames
 * one of these views therefore fails as soon as the screen is inflated.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.PhoneCodeEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Has no lookup of its own: it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClearPassword and btnClearPhoneNumber are both ImageView, so only their ids tell them apart
   * in bind.
   */
  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnGetVerifyCode;

  @NonNull
  public final ImageView btnPasswordVisible;

  @NonNull
  public final CheckBox cbPrivacyPolicyRegister;

  /**
   * Typed as plain View, like passwordLine, phoneNumberLine and verifyCodeLine, so only View
   * methods can be called on them without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginPhoneNumber;

  /**
   * Declared with the app's own widget type. If the layout puts a different view class under
   * et_phone_code, bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PhoneCodeEditText etPhoneCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final View phoneNumberLine;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  @NonNull
  public final TextView tvInputError;

  @NonNull
  public final TextView tvRegisterTerms;

  @NonNull
  public final View verifyCodeLine;

  /**
   * Private, so bind is the only way to create an instance. Several neighbouring parameters share
   * a type, so the argument order in bind's final call must match this list exactly; a swap would
   * still compile and would put views in the wrong fields.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClearPassword,
      @NonNull ImageView btnClearPhoneNumber, @NonNull TextView btnConfirm,
      @NonNull TextView btnGetVerifyCode, @NonNull ImageView btnPasswordVisible,
      @NonNull CheckBox cbPrivacyPolicyRegister, @NonNull View dividerLine,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhoneNumber,
      @NonNull PhoneCodeEditText etPhoneCode, @NonNull EditText etVerifyCode,
      @NonNull View passwordLine, @NonNull View phoneNumberLine,
      @NonNull RelativeLayout rlVerifyCode, @NonNull TextView tvInputError,
      @NonNull TextView tvRegisterTerms, @NonNull View verifyCodeLine) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.btnConfirm = btnConfirm;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnPasswordVisible = btnPasswordVisible;
    this.cbPrivacyPolicyRegister = cbPrivacyPolicyRegister;
    this.dividerLine = dividerLine;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.etPhoneCode = etPhoneCode;
    this.etVerifyCode = etVerifyCode;
    this.passwordLine = passwordLine;
    this.phoneNumberLine = phoneNumberLine;
    this.rlVerifyCode = rlVerifyCode;
    this.tvInputError = tvInputError;
    this.tvRegisterTerms = tvRegisterTerms;
    this.verifyCodeLine = verifyCodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind. After the one-argument inflate it has no parent yet.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // the result, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below so that bind
    // still receives the layout root; when the inflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this line throws a
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so when several views are missing,
      // the alphabetically first one is reported.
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

      id = R.id.cb_privacy_policy_register;
      CheckBox cbPrivacyPolicyRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicyRegister == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      id = R.id.rl_verify_code;
      RelativeLayout rlVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_input_error;
      TextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      id = R.id.tv_register_terms;
      TextView tvRegisterTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTerms == null) {
        break missingId;
      }

      id = R.id.verify_code_line;
      View verifyCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLine == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown instead of the named-id error.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnClearPassword,
          btnClearPhoneNumber, btnConfirm, btnGetVerifyCode, btnPasswordVisible,
          cbPrivacyPolicyRegister, dividerLine, etLoginPassword, etLoginPhoneNumber, etPhoneCode,
          etVerifyCode, passwordLine, phoneNumberLine, rlVerifyCode, tvInputError, tvRegisterTerms,
          verifyCodeLine);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its full
    // resource name, so a missing tv_input_error gives a message ending in that name with its
    // package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
