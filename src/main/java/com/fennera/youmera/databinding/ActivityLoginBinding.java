/*
 * Maps the activity_login layout onto twenty-two typed, non-null fields under a RelativeLayout
 * root. inflate builds the view tree and passes the root to bind. bind walks the ids in
 * alphabetical order, stops at the first one not found and throws a NullPointerException naming
 * it; only when all are found does it call the private constructor. Each field's type must match
 * the class of its layout element, including the project's PhoneCodeEditText. If it doesn't, the
 * typed assignment of findChildViewById's generic result fails in bind with ClassCastException.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginRegister;

  @NonNull
  public final ImageView btnLoginWechat;

  @NonNull
  public final ImageView btnLoginWeibo;

  @NonNull
  public final ImageView btnPasswordVisible;

  /**
   * A CheckBox, so its checked state is read through isChecked() on this field.
   */
  @NonNull
  public final CheckBox cbPrivacyPolicyLogin;

  /**
   * dividerLine, passwordLine and phoneNumberLine are plain View, so bind checks only that each id
   * exists, not its class.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginPhoneNumber;

  /**
   * PhoneCodeEditText comes from the project's widget package. The element at et_phone_code must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhoneCodeEditText etPhoneCode;

  /**
   * Both terms layouts, and both terms text views below, are required by bind, so removing either
   * variant from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutLoginTerms;

  @NonNull
  public final LinearLayout layoutLoginTermsAbroad;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final View phoneNumberLine;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final RelativeLayout thirdAuthLayout;

  @NonNull
  public final TextView tvInputError;

  @NonNull
  public final TextView tvLoginTerms;

  @NonNull
  public final TextView tvLoginTermsAbroad;

  /**
   * Takes the root plus twenty-two children in the same order as the fields. Only bind calls it,
   * so adding a child means adding a field, a parameter here and a lookup in bind, with the
   * argument order kept aligned.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClearPassword, @NonNull ImageView btnClearPhoneNumber,
      @NonNull TextView btnForgetPassword, @NonNull TextView btnLogin,
      @NonNull TextView btnLoginRegister, @NonNull ImageView btnLoginWechat,
      @NonNull ImageView btnLoginWeibo, @NonNull ImageView btnPasswordVisible,
      @NonNull CheckBox cbPrivacyPolicyLogin, @NonNull View dividerLine,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhoneNumber,
      @NonNull PhoneCodeEditText etPhoneCode, @NonNull LinearLayout layoutLoginTerms,
      @NonNull LinearLayout layoutLoginTermsAbroad, @NonNull View passwordLine,
      @NonNull View phoneNumberLine, @NonNull LinearLayout registerLayout,
      @NonNull RelativeLayout thirdAuthLayout, @NonNull TextView tvInputError,
      @NonNull TextView tvLoginTerms, @NonNull TextView tvLoginTermsAbroad) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnLoginRegister = btnLoginRegister;
    this.btnLoginWechat = btnLoginWechat;
    this.btnLoginWeibo = btnLoginWeibo;
    this.btnPasswordVisible = btnPasswordVisible;
    this.cbPrivacyPolicyLogin = cbPrivacyPolicyLogin;
    this.dividerLine = dividerLine;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.etPhoneCode = etPhoneCode;
    this.layoutLoginTerms = layoutLoginTerms;
    this.layoutLoginTermsAbroad = layoutLoginTermsAbroad;
    this.passwordLine = passwordLine;
    this.phoneNumberLine = phoneNumberLine;
    this.registerLayout = registerLayout;
    this.thirdAuthLayout = thirdAuthLayout;
    this.tvInputError = tvInputError;
    this.tvLoginTerms = tvLoginTerms;
    this.tvLoginTermsAbroad = tvLoginTermsAbroad;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached, without parent-derived layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hard-coded false means the inflater never attaches by itself; the parent, when given,
    // only supplies layout params. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // After each failed lookup id keeps that step's value. For example, a layout lacking
    // et_phone_code reports that id and skips the nine lookups after it. The label and the local
    // String below share the name missingId without clashing.
    missingId: {
      id = R.id.btn_clear_password;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // each break check relies on.
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_phone_number;
      ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      TextView btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btn_login_wechat;
      ImageView btnLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWechat == null) {
        break missingId;
      }

      id = R.id.btn_login_weibo;
      ImageView btnLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWeibo == null) {
        break missingId;
      }

      id = R.id.btn_password_visible;
      ImageView btnPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordVisible == null) {
        break missingId;
      }

      id = R.id.cb_privacy_policy_login;
      CheckBox cbPrivacyPolicyLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicyLogin == null) {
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

      id = R.id.layout_login_terms;
      LinearLayout layoutLoginTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginTerms == null) {
        break missingId;
      }

      id = R.id.layout_login_terms_abroad;
      LinearLayout layoutLoginTermsAbroad = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginTermsAbroad == null) {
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

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.third_auth_layout;
      RelativeLayout thirdAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdAuthLayout == null) {
        break missingId;
      }

      id = R.id.tv_input_error;
      TextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      id = R.id.tv_login_terms;
      TextView tvLoginTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTerms == null) {
        break missingId;
      }

      id = R.id.tv_login_terms_abroad;
      TextView tvLoginTermsAbroad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTermsAbroad == null) {
        break missingId;
      }

      // All twenty-two locals are non-null here. The cast of rootView is the last point that can
      // fail, and it fails with ClassCastException rather than the missing-view message.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnClearPassword,
          btnClearPhoneNumber, btnForgetPassword, btnLogin, btnLoginRegister, btnLoginWechat,
          btnLoginWeibo, btnPasswordVisible, cbPrivacyPolicyLogin, dividerLine, etLoginPassword,
          etLoginPhoneNumber, etPhoneCode, layoutLoginTerms, layoutLoginTermsAbroad, passwordLine,
          phoneNumberLine, registerLayout, thirdAuthLayout, tvInputError, tvLoginTerms,
          tvLoginTermsAbroad);
    }
    // The id is resolved through the root's Resources, and the concatenated message is the only
    // detail the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
