package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.fragment.AbsFragment;
import com.bririrex.app.ui.fragment.UserNickNameFragment;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.AccountInfoBinding;

/**
 * The account page of the logged-in user (from the mine tab and the app settings): nickname, account, signature and
 * points. The nickname row opens UserNickNameFragment over the page; its save updates the row.
 */
public class LogoutActivity extends AbsActionbarActivity implements View.OnClickListener {

    private AccountInfoBinding binding;
    private AbsFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.user_title_account_info);
        binding.settingNickLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        User user = AppLib.getInstance().userMgr.getUser();
        if (user == null) {
            finish();
            return;
        }
        binding.userNickTv.setText(user.nickName);
        binding.userLoginTv.setText(user.loginName);
        binding.userSignatureTv.setText(user.des);
        binding.userLocTv.setText(user.location);
        binding.pointsNum.setText(String.valueOf(user.points));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.settingNickLayout) {
            UserNickNameFragment nick = new UserNickNameFragment();
            nick.setParameters(AppLib.getInstance().userMgr.getUser());
            nick.setHasOptionsMenu(true);
            showPage(nick);
        }
    }

    private void showPage(AbsFragment fragment) {
        page = fragment;
        binding.mainAreaLayout.setVisibility(View.GONE);
        binding.fragmentAreaLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_area_layout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (page == null) {
            super.onBackPressed();
            return;
        }
        if (page.onBack()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
        page = null;
        binding.fragmentAreaLayout.setVisibility(View.GONE);
        binding.mainAreaLayout.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle(R.string.user_title_account_info);
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
