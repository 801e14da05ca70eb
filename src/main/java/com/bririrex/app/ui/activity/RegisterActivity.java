package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ActivityRegisterBinding;

/**
 * Sign-up with a phone number (from the log-in screen): the number with its country code, a
 * password, the code sent by SMS ("get code") and the privacy box; the account server creates the
 * user, who is then logged in with that password, and the screen closes.
 */
public class RegisterActivity extends AbsActionbarActivity implements View.OnClickListener {

    protected ActivityRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnGetVerifyCode.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.etPhoneCode.setOnClickListener(this);
        binding.btnClearPhoneNumber.setOnClickListener(this);
        binding.btnClearPassword.setOnClickListener(this);
        binding.btnPasswordVisible.setOnClickListener(this);
    }

    protected String getPhone() {
        return binding.etLoginPhoneNumber.getText().toString().trim();
    }

    /** The account name of a phone user: "+code-number", as the log-in screen builds it. */
    protected String getLoginName() {
        String code = binding.etPhoneCode.getCodeStr(true);
        return (TextUtils.isEmpty(code) ? "" : code + "-") + getPhone();
    }

    /** Type of the SMS code asked for: 1 sign-up. */
    protected int getVercodeType() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.etPhoneCode) {
            Intent intent = new Intent(this, ChoosePhoneCodeActivity.class);
            intent.putExtra("key_phone_code", binding.etPhoneCode.getCodeStr(false));
            startActivityForResult(intent, 0);
        } else if (v == binding.btnClearPhoneNumber) {
            binding.etLoginPhoneNumber.setText("");
        } else if (v == binding.btnClearPassword) {
            binding.etLoginPassword.setText("");
        } else if (v == binding.btnPasswordVisible) {
            // shows the password while it is masked, masks it again while it shows
            boolean show = (binding.etLoginPassword.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            binding.etLoginPassword.setInputType(show ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.btnPasswordVisible.setBackgroundResource(show ? R.drawable.ic_password_visible : R.drawable.ic_password_invisible);
            binding.etLoginPassword.setSelection(binding.etLoginPassword.getText().length());
        } else if (v == binding.btnGetVerifyCode) {
            if (getPhone().length() < 6) {
                binding.tvInputError.setText(R.string.login_phone_number_error);
                return;
            }
            final String name = getLoginName();
            new VTask<Object, Integer>() {
                @Override
                protected Integer doBackground(Object param) {
                    return AppLib.getInstance().userMgr.getRegisterVercode(name, getVercodeType());
                }

                @Override
                protected void doPost(Integer code) {
                    binding.tvInputError.setText(code == 0 ? "" : getString(R.string.svr_network_err));
                }
            };
        } else if (v == binding.btnConfirm) {
            if (!binding.cbPrivacyPolicyRegister.isChecked()) {
                VToast.makeShort(R.string.please_read_and_agree_privacy_policy);
                return;
            }
            submit();
        }
    }

    protected void submit() {
        final User user = new User();
        user.loginName = getLoginName();
        user.phoneNo = user.loginName;
        user.plainPassword = binding.etLoginPassword.getText().toString().trim();
        user.vcode = binding.etVerifyCode.getText().toString().trim();
        if (user.plainPassword.length() < 6) {
            binding.tvInputError.setText(R.string.login_password_error);
            return;
        }
        new VTask<Object, Integer>() {
            @Override
            protected Integer doBackground(Object param) {
                int ret = AppLib.getInstance().userMgr.registerUserByPhone(user);
                // the new account logs in with its password, as the log-in screen does
                return ret == 0 ? AppLib.getInstance().userMgr.requestUpdateSessionAndLogin(user) : ret;
            }

            @Override
            protected void doPost(Integer code) {
                if (code == 0) {
                    VToast.makeShort(R.string.account_logon_ok);
                    finish();
                } else if (code == 65552) {
                    binding.tvInputError.setText(R.string.register_vcode_error);
                } else if (code == 65539) {
                    binding.tvInputError.setText(R.string.register_account_exist);
                } else {
                    binding.tvInputError.setText(R.string.account_logon_failed);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("key_phone_code");
            binding.etPhoneCode.setText(TextUtils.isEmpty(code) ? "" : "+" + code);
        }
    }
}
