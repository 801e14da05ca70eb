package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ActivityModifyPasswordBinding;

/**
 * Changes the account password (from the app settings): the old one, the new one twice; the
 * account server checks the old one. "Forgot password" leads to the reset by email.
 */
public class ModifyPasswordActivity extends AbsActionbarActivity implements View.OnClickListener {

    private ActivityModifyPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.login_reset_password_title);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnForgetPassword) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
            return;
        }
        final String oldPwd = binding.etOriginPassword.getText().toString().trim();
        final String newPwd = binding.etNewPassword.getText().toString().trim();
        if (newPwd.length() < 6) {
            binding.tvInputError.setText(R.string.login_password_error);
            return;
        }
        if (!newPwd.equals(binding.etConfirmPassword.getText().toString().trim())) {
            binding.tvInputError.setText(R.string.setting_other_camera_confirm_pwd_error);
            return;
        }
        final User user = AppLib.getInstance().userMgr.getUser();
        if (user == null) {
            finish();
            return;
        }
        new VTask<Object, Integer>() {
            @Override
            protected Integer doBackground(Object param) {
                return AppLib.getInstance().userMgr.modifyPwd(user.loginName, oldPwd, newPwd);
            }

            @Override
            protected void doPost(Integer code) {
                if (code == 0) {
                    VToast.makeShort(R.string.account_logon_ok);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    binding.tvInputError.setText(R.string.login_password_error);
                }
            }
        };
    }
}
