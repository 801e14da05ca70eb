/*
 * Binds the email reset-password layout, a one-step form with nine required child views under a
 * LinearLayout root. The inflate overloads inflate the root detached, optionally attach it, and
 * pass it to bind. Bind checks the nine ids in field order and either builds the binding or
 * throws, naming the first missing one.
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

public final class FragmentResetPasswordWithEmailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. No field here aliases the root, and it is never
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnPasswordVisible;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * Bind's assignment casts to EditText, so a view of another class under this id throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EditText etLoginPhoneNumber;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final View phoneNumberLine;

  @NonNull
  public final TextView tvStep1InputError;

  private FragmentResetPasswordWithEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearPassword, @NonNull ImageView btnClearPhoneNumber,
      @NonNull TextView btnConfirm, @NonNull ImageView btnPasswordVisible,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhoneNumber,
      @NonNull View passwordLine, @NonNull View phoneNumberLine,
      @NonNull TextView tvStep1InputError) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.btnConfirm = btnConfirm;
    this.btnPasswordVisible = btnPasswordVisible;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.passwordLine = passwordLine;
    this.phoneNumberLine = phoneNumberLine;
    this.tvStep1InputError = tvStep1InputError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and attaching is done by hand below.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reset_password_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordWithEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // R.id constants are app-wide, so ids such as btn_confirm and tv_step1_input_error resolve to
    // the same ints that FragmentResetPasswordBinding looks up. Each bind call searches only under
    // the root it is given.
    missingId: {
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

      id = R.id.btn_password_visible;
      ImageView btnPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordVisible == null) {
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

      id = R.id.tv_step1_input_error;
      TextView tvStep1InputError = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1InputError == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups, so a root that is not a LinearLayout
      // throws ClassCastException only when every child was found.
      return new FragmentResetPasswordWithEmailBinding((LinearLayout) rootView, btnClearPassword,
          btnClearPhoneNumber, btnConfirm, btnPasswordVisible, etLoginPassword, etLoginPhoneNumber,
          passwordLine, phoneNumberLine, tvStep1InputError);
    }
    // id still holds the failed lookup. If only phone_number_line is absent, the seven earlier
    // lookups pass, id is R.id.phone_number_line, and tv_step1_input_error is never tried. The
    // full resource name of the failed id goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
