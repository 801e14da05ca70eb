/*
 * Builds the main screen's "mine" tab. Every menu row is wired to one click handler that opens the
 * matching screen, and the account row's text is refreshed from the user manager each time the tab
 * appears. The order and test rows are always hidden. The binding is only set in onCreateView, so
 * tabFragmentAppear shows nothing before it.
 */
package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.activity.LogoutActivity;
import com.bririrex.app.ui.activity.AppSettingActivity;
import com.bririrex.app.ui.activity.FeedBackRecordActivity;
import com.bririrex.app.ui.activity.LocalAlbumActivity;
import com.bririrex.app.ui.activity.LoginActivity;
import com.bririrex.app.ui.activity.RankActivity;
import com.bririrex.app.ui.activity.SlideAboutActivity;
import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.FragmentMineNewBinding;

/**
 * The "mine" tab of the main screen: the account row (log in, or the account page), messages,
 * local album, rankings, help and feedback, app settings and about.
 */
public class MineFragment extends AbsTabFragment implements View.OnClickListener {

    private FragmentMineNewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineNewBinding.inflate(inflater, container, false);
        // Only these seven rows get this listener, so onClick can treat whatever is left after its
        // first six checks as the about row.
        for (View v : new View[]{binding.tableRowPersonal, binding.tableRowMsg, binding.tableRowLocalAlbum,
                binding.tableRowRanking, binding.tableRowHelp, binding.tableRowAppSetting, binding.tableRowAppAbout}) {
            v.setOnClickListener(this);
        }
        binding.tableRowOrder.setVisibility(View.GONE);
        binding.tableRowTest.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void tabFragmentAppear(boolean appear) {
        // Skipped while hidden or before the view exists; refilling on every appearance makes a
        // login or logout done in another screen show on return.
        if (appear && binding != null) {
            User user = AppLib.getInstance().userMgr.getUser();
            // Counts as logged in only when the manager says so and a User exists, so the field
            // reads below never touch a null user.
            boolean logon = AppLib.getInstance().userMgr.isLogon() && user != null;
            // The nickname wins, and an empty or null one falls back to the login name: nickName
            // "" and loginName "abc" shows "abc". When logged out, the row shows the prompt to log
            // in and an empty signature.
            binding.tvNickname.setText(logon ? (TextUtils.isEmpty(user.nickName) ? user.loginName : user.nickName)
                    : getStrings(R.string.user_need_logon));
            binding.tvSignature.setText(logon ? user.des : "");
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> target;
        if (v == binding.tableRowPersonal) {
            // Decided at click time from the manager, not from the row's text: logged in opens the
            // account page, logged out the login page.
            target = AppLib.getInstance().userMgr.isLogon() ? LogoutActivity.class : LoginActivity.class;
        } else if (v == binding.tableRowMsg) {
            // Messages open through the list activity's own helper, so this branch returns before
            // the shared startActivity.
            UsermsgListActivity.navigationUserMsgList(getActivity());
            return;
        } else if (v == binding.tableRowLocalAlbum) {
            target = LocalAlbumActivity.class;
        } else if (v == binding.tableRowRanking) {
            target = RankActivity.class;
        } else if (v == binding.tableRowHelp) {
            target = FeedBackRecordActivity.class;
        } else if (v == binding.tableRowAppSetting) {
            target = AppSettingActivity.class;
        } else {
            target = SlideAboutActivity.class;
        }
        startActivity(new Intent(getActivity(), target));
    }
}
