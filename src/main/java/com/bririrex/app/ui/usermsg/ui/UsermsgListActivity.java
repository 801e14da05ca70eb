/*
 * Hosts the user message list in a SmoothViewPager under a custom action bar. onCreate builds two
 * UsermsgListFragment instances but pages only the notice one, then initView wires the pager and
 * title bar. The title bar shows a plain title for a single page and tabs otherwise.
 * navigationUserMsgList is the entry point and runs a login check first when account service is
 * supported. The clear button runs refreshMsgReadable, which marks all messages read in the
 * database and then refreshes both fragments.
 */
package com.bririrex.app.ui.usermsg.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennera.youmera.R;
import com.google.android.material.tabs.TabLayout;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.fragment.AbsTabFragment;
import com.bririrex.app.ui.util.ServerUiUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.SmoothViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表界面，当前只显示通知列表
 */
public class UsermsgListActivity extends AbsActionbarActivity {
    private ActionBar actionBar = null;
    private AbsTabFragment msgFragment,  notifyFragment;
    private SmoothViewPager svp;
    private FragmentPagerAdapter adapter;
    /**
     * Pages shown by the pager; titles holds the page title at the same index, so both lists must
     * be appended in step.
     */
    private List<AbsTabFragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_msg_show_activity_layout);
        fragments=new ArrayList<>();
        titles=new ArrayList<>();
        // msgFragment gets its arguments but is not added to fragments, so the pager never shows
        // it.
        msgFragment = new UsermsgListFragment();//私信列表
        notifyFragment = new UsermsgListFragment();//通知列表
        //消息类型。0-私信列表，1-通知列表，2-关注列表。
        Bundle bundle1 = new Bundle();
        bundle1.putInt(UsermsgListFragment.MSG_TYPE, UsermsgListFragment.MSG_MESSAGE);
        msgFragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt(UsermsgListFragment.MSG_TYPE, UsermsgListFragment.MSG_NOTIFY);
        notifyFragment.setArguments(bundle2);
        // With only this fragment added, fragments.size() is 1, so initView shows the plain title
        // text instead of tabs.
        fragments.add(notifyFragment);
        titles.add(getResources().getString(R.string.notices));
        initView();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    private void initView(){
        svp = findViewById(R.id.vp_push_msg);
        svp.setNoScroll(false);
        // getItem returns the prebuilt instances from fragments; count and titles come from the
        // same two lists.
        adapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        svp.setAdapter(adapter);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        // setDisplayOptions(int) replaces the whole option mask and leaves only
        // DISPLAY_SHOW_CUSTOM set. The inflated layout below therefore supplies the back button
        // and the title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View view = View.inflate(getContext(), R.layout.push_msg_actionbar_layout, null);
        view.findViewById(R.id.icon_nav_back).setOnClickListener(v -> finish());
        view.findViewById(R.id.icon_msg_clear).setOnClickListener(v -> refreshMsgReadable());
        TabLayout tabLayout = view.findViewById(R.id.tl_push_msg);
        TextView textView = view.findViewById(R.id.action_bar_title);
        // One page hides the tab strip and shows titles.get(0) as text; two or more bind the tabs
        // to the pager.
        if(fragments.size()==1){
            tabLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(titles.get(0));
        }else{
            textView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);//适应列表宽度
            tabLayout.setupWithViewPager(svp);
        }
        // MATCH_PARENT in both directions makes the custom view fill the action bar.
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams (
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setCustomView(view, lp);
    }

    /**
     * When account service is supported, the list opens only after the login-check callback runs.
     * The callback starts it regardless of logonOk.
     */
    public static void navigationUserMsgList(final Activity activity) {
        //不支持账号服务时不检测登录状态
        if (GlobalConfig.isSupportAccountService()) {
            ServerUiUtils.checkLogonAndDoSomething(activity, new ServerUiUtils.OnLogonCallback() {
                @Override
                public void onLogon(boolean logonOk) {
                    Intent i = getIntent(activity);
                    activity.startActivity(i);
                }
            });
        } else {
            Intent i = getIntent(activity);
            activity.startActivity(i);
        }
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, UsermsgListActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and finishes the
        // activities above it, instead of stacking a second list.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    /** 标记全部未读为已读
     */
    private void refreshMsgReadable() {
        new VTask<Void, Integer>() {
            @Override
            protected Integer doBackground(Void v) {
                // updateAllReaded returns the number of rows it changed; doPost reads this count.
                return UserMsgService.getInstance().userMsgDao.updateAllReaded();
            }

            @Override
            protected void doPost(Integer result) {
                // A count above zero means at least one message was unread, so the fragments
                // refresh their read state. Zero shows the unread toast instead.
                if(result>0){
                    VToast.makeLong(R.string.user_msg_readed);
                    ((UsermsgListFragment)msgFragment).setReadState();
                    ((UsermsgListFragment)notifyFragment).setReadState();
                    ((UsermsgListFragment)msgFragment).updateAttonNew(false);
                }else {
                    VToast.makeLong(R.string.user_msg_unread);
                }
            }
        };
    }
}
