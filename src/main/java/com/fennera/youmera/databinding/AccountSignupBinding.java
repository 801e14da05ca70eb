/*
 * Turns the account_signup layout, whose root is a LinearLayout, into a holder of ten typed child
 * views. inflate builds the views and passes the root to bind. bind looks the ids up in the
 * fields' alphabetical order and throws at the first one that is absent, so a returned holder
 * always has every field set. There is no public root field, so getRoot is the only way to reach
 * the LinearLayout.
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

public final class AccountSignupBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout in the return statement and handed back by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final TextView commitButton;

  /**
   * Typed PhoneCodeEditText, so the view with id country_code must be that class or a subclass,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final PhoneCodeEditText countryCode;

  /**
   * Declared as plain View, like phoneNumberLine and verifyCodeLine, so any view type carrying
   * this id satisfies bind. Only its presence is checked.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView doRetry;

  @NonNull
  public final View phoneNumberLine;

  @NonNull
  public final TextView tvInputError;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final View verifyCodeLine;

  /**
   * Private, so only bind creates instances, and only after all ten lookups succeed.
   */
  private AccountSignupBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull ImageView btnClearPhoneNumber, @NonNull TextView commitButton,
      @NonNull PhoneCodeEditText countryCode, @NonNull View dividerLine,
      @NonNull TextView doRetry, @NonNull View phoneNumberLine, @NonNull TextView tvInputError,
      @NonNull EditText verifyCode, @NonNull View verifyCodeLine) {
    this.rootView = rootView;
    this.account = account;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.commitButton = commitButton;
    this.countryCode = countryCode;
    this.dividerLine = dividerLine;
    this.doRetry = doRetry;
    this.phoneNumberLine = phoneNumberLine;
    this.tvInputError = tvInputError;
    this.verifyCode = verifyCode;
    this.verifyCodeLine = verifyCodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's own root comes back. parent, if given, still supplies layout
    // params, and attaching is done just below.
    View root = inflater.inflate(R.layout.account_signup, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSignupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // A full run returns inside this block. A failed check breaks out with id naming the missing
    // view.
    missingId: {
      id = R.id.account;
      // The lookup searches rootView's descendants, and the assignment casts the result, so a
      // wrong-typed view with this id throws ClassCastException rather than breaking out.
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.btn_clear_phone_number;
      ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.commit_button;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.country_code;
      PhoneCodeEditText countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.do_retry;
      TextView doRetry = ViewBindings.findChildViewById(rootView, id);
      if (doRetry == null) {
        break missingId;
      }

      id = R.id.phone_number_line;
      View phoneNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLine == null) {
        break missingId;
      }

      id = R.id.tv_input_error;
      TextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_line;
      View verifyCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLine == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new AccountSignupBinding((LinearLayout) rootView, account, btnClearPhoneNumber,
          commitButton, countryCode, dividerLine, doRetry, phoneNumberLine, tvInputError,
          verifyCode, verifyCodeLine);
    }
    // Example: if verify_code is the first absent id, the message reads Missing required view with
    // ID: <package>:id/verify_code, and later ids such as verify_code_line are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
