/*
 * Reuses the registration form as a phone-verification page: it pre-fills the number and area code
 * from the extras and hides every password widget. On submit, it checks the SMS code on a
 * background task. The static isShowing flag is true from onCreate until onDestroy. A success
 * restarts the main screen, and a failure shows an error under the form.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.fennera.youmera.R;

/**
 * The server asks the logged-in user to confirm a phone number (from the splash, extras
 * "extra_number", "extra_area_code", "extra_bind_phone_type"): the number, the SMS code, then
 * on to the main screen. isShowing keeps repeated requests from opening it twice.
 */
public class VerfyPhoneActivity extends RegisterActivity {

    public static boolean isShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        binding.etLoginPhoneNumber.setText(getIntent().getStringExtra("extra_number"));
        String area = getIntent().getStringExtra("extra_area_code");
        // An empty or absent area code leaves the field as the form set it; "44" becomes "+44".
        if (area != null && !area.isEmpty()) {
            binding.etPhoneCode.setText("+" + area);
        }
        binding.etLoginPassword.setVisibility(View.GONE);
        binding.passwordLine.setVisibility(View.GONE);
        binding.btnClearPassword.setVisibility(View.GONE);
        binding.btnPasswordVisible.setVisibility(View.GONE);
        binding.cbPrivacyPolicyRegister.setChecked(true);
    }

    @Override
    protected int getVercodeType() {
        // The type of SMS code to request; it falls back to 2 when the extra is absent.
        return getIntent().getIntExtra("extra_bind_phone_type", 2);
    }

    @Override
    protected void submit() {
        final String name = getLoginName();
        // The code is trimmed, so spaces pasted around it do not make the check fail.
        final String vcode = binding.etVerifyCode.getText().toString().trim();
        new VTask<Object, Integer>() {
            @Override
            protected Integer doBackground(Object param) {
                return AppLib.getInstance().userMgr.verificationCode(name, vcode);
            }

            @Override
            protected void doPost(Integer code) {
                // 0 means the code matched; the main screen is rebuilt before this page closes.
                if (code == 0) {
                    BaseMainActivity.restartActivity(VerfyPhoneActivity.this);
                    finish();
                } else {
                    binding.tvInputError.setText(R.string.account_logon_failed);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        isShowing = false;
        super.onDestroy();
    }
}
