/*
 * Shows the app settings screen as a scroll list of ConfigTableView rows, and handles every row's
 * click through the single onClick switch. A row either starts another activity, saves a switch,
 * or pushes a fragment into fl_app_setting_fragment_container through switchFragment, which hides
 * the scroll list and banner; doBack reverses that once the back stack is down to one entry.
 * onCreate must run initViews before initData and initListener, because both use the view fields
 * it sets. Messages from the language, update and user managers arrive in msgArrival, and logout
 * runs through a confirm dialog, a connectivity check and a background LogoutTask.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.advertising.service.ADHandler;
import com.bririrex.app.sdk.bz.confmgr.service.ConfigMgr;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.update.model.UpdateInfo;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.framework.language.VTimeFormat;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.fragment.AbsFragment;
import com.bririrex.app.ui.fragment.AppSettingParamFragment;
import com.bririrex.app.ui.fragment.AppStorageFragment;
import com.bririrex.app.ui.fragment.SettingAppAdvancedFragment;
import com.bririrex.app.ui.fragment.SettingAppLanguageFragment;
import com.bririrex.app.ui.handlerview.ThirdADFactoryProxy;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WAysnTask;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 应用设置界面
 * 1.用户反馈功能在此界面操作
 *
 */
public class AppSettingActivity extends AbsActionbarActivity implements View.OnClickListener  {
    private final static String TAG = "AppSettingActivity";

    private ActionBar mActionBar;

    private ScrollView mScrollView;
    private ConfigTableView tableAccount;
    private ConfigTableView tablePassword;
    private TextView mBtnLogout;
    private ConfigTableView tableDownloadVideo;
    private ConfigTableView tableDownloadImage;
    private ConfigTableView tableLanguage;
    private ConfigTableView tableTimeFormat;
    private ConfigTableView tableAbout, tableOfflineMap, tableRepairCheck;
    private ConfigTableView tableAppStorage;
    private ConfigTableView tableAdvanced;
    private ConfigTableView myJourney;
    private FrameLayout mFragmentContainer;
    /**
     * The fragment most recently opened from a row click. doBack lets it handle back first, and
     * clears it when the container closes.
     */
    private AbsFragment mCurFragment;
    /**
     * Taken from AppLib in onCreate. The auto-download switches write straight into its config
     * object and save it through configDao.
     */
    private ConfigMgr mConfigMgr;
    /** 用户反馈. */
    private ConfigTableView feedbackLayout;
    /** 测量单位选项. */
    private ConfigTableView unitLayout;
    private FrameLayout flBannerAppSetting;
    /**
     * Set only when showPuzzle finds a third-party ad for position 2 and stays null otherwise,
     * which is why onDestroy checks it.
     */
    private ADHandler adHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        mConfigMgr = AppLib.getInstance().configMgr;
        initViews();
        initData();
        initListener();
    }

    /**
     * Fills each row from current state: the about label, account, switch states, current language
     * label, unit or advanced row, update badge, time format and banner ad. It runs once from
     * onCreate; the account row is refreshed again in onResume, and the time format row in doBack.
     */
    private void initData() {
        if (GlobalConfig.isDdpaiCustom()) {
            tableAbout.setText(getString(R.string.app_setting_about_app));
        }
        updateAccountViews();
        tableDownloadImage.setChecked(mConfigMgr.config.isAutoDownImageOnWifi);
        tableDownloadVideo.setChecked(mConfigMgr.config.isAutoDownVideoOnWifi);
        //国家码的值及名称需要一一对应
        String[] _countryCodes = getResources().getStringArray(R.array.special_locale_codes);
        String[] _countryNames = getResources().getStringArray(R.array.special_locale_names);
        // Pairs code i with name i, so both arrays must keep the same order; the loop runs over
        // the code array's length.
        HashMap<String, String> _countryMap = new HashMap<>();
        for (int i = 0; i < _countryCodes.length; i++) {
            if (i != _countryNames.length) {
                _countryMap.put(_countryCodes[i], _countryNames[i]);
            }
        }
        List<LanguageMgr.LocaleInfo> languages = LanguageMgr.getSupportLanInfo(_countryMap);
        Locale curLocale = AppLib.getInstance().configMgr.getCurLocale();
        // A null or empty list, or no locale equal to the current one, leaves the language row
        // text untouched.
        if (languages != null && !languages.isEmpty()) {
            for (LanguageMgr.LocaleInfo localeInfo : languages) {
                if (localeInfo.getLocale().equals(curLocale)) {
                    tableLanguage.setText(localeInfo.getLabel());
                    break;
                }
            }
        }

        // Papago builds swap the advanced row for the unit row; initUnitParams may still hide the
        // unit row when multiple length units are not supported.
        if (GlobalConfig.isPapagoCustom()) {
            tableAdvanced.setVisibility(View.GONE);
            unitLayout.setVisibility(View.VISIBLE);
            initUnitParams();
        } else {
            tableAdvanced.setVisibility(View.VISIBLE);
            unitLayout.setVisibility(View.GONE);
        }

        updateWarn();
        updateTimeFormat();
        // Repair check and feedback rows are shown only when the build is neither the Google
        // publish nor the ChangChi variant; otherwise both are gone.
        ViewUtils.fillVisibleOrGone(!GlobalConfig.isGooglePublish && !GlobalConfig.isChangChi(), tableRepairCheck, feedbackLayout);

        showPuzzle();
    }

    /**
     * Binds every row field to its layout view; only the offline map row is hidden here, for
     * ChangChi builds. The title is set directly on getSupportActionBar's result, so the theme
     * must supply an action bar.
     */
    private void initViews() {
        mActionBar = getSupportActionBar();
        mActionBar.setTitle(getString(R.string.mine_app_setting));
        mFragmentContainer = (FrameLayout) findViewById(R.id.fl_app_setting_fragment_container);
        flBannerAppSetting = (FrameLayout) findViewById(R.id.fl_banner_app_setting);

        mScrollView = (ScrollView) findViewById(R.id.app_setting_scroll_view);
        tableAccount = (ConfigTableView) findViewById(R.id.account_layout);
        tablePassword = (ConfigTableView) findViewById(R.id.password_layout);
        tableDownloadImage = (ConfigTableView) findViewById(R.id.switch_auto_down_image);
        tableDownloadVideo = (ConfigTableView) findViewById(R.id.switch_auto_down_video);
        tableLanguage = (ConfigTableView) findViewById(R.id.language_layout);
        tableTimeFormat = (ConfigTableView) findViewById(R.id.time_format_layout);
        tableOfflineMap = (ConfigTableView) findViewById(R.id.offline_map_layout);
        if (GlobalConfig.isChangChi()) {
            tableOfflineMap.setVisibility(View.GONE);
        }
        tableRepairCheck = (ConfigTableView) findViewById(R.id.device_repair_check);
        tableAppStorage = (ConfigTableView) findViewById(R.id.app_storage_layout);
        tableAdvanced = (ConfigTableView) findViewById(R.id.advanced_setting_layout);
        unitLayout = (ConfigTableView) findViewById(R.id.unit_spinner_model);
        feedbackLayout = (ConfigTableView) findViewById(R.id.feedback_layout);
        tableAbout = (ConfigTableView) findViewById(R.id.about_app_layout);
        myJourney = (ConfigTableView) findViewById(R.id.ll_my_journey);
        mBtnLogout = (TextView) findViewById(R.id.btn_logout);
    }



    private void initListener() {
        tableAccount.setOnClickListener(this);
        tablePassword.setOnClickListener(this);
        tableDownloadImage.setOnClickListener(this);
        tableDownloadVideo.setOnClickListener(this);
        tableLanguage.setOnClickListener(this);
        tableTimeFormat.setOnClickListener(this);
        tableOfflineMap.setOnClickListener(this);
        tableRepairCheck.setOnClickListener(this);
        tableAppStorage.setOnClickListener(this);
        myJourney.setOnClickListener(this);
        tableAdvanced.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        tableAbout.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);
        // These codes must match the cases in msgArrival. The language, update and user
        // registrations are removed in onDestroy.
        LanguageMgr.getInstance().register(65538, this);
        AppLib.getInstance().updateMgr.register(459009, this);
        AppLib.getInstance().userMgr.register(17825829, this);
    }
    
    /**
     * Shows the current length unit by index into the list [metric, english], so index 0 shows the
     * metric label and 1 the English label; the index must be 0 or 1. The unit fragment's callback
     * also reruns this so the row shows a new choice.
     */
    private void initUnitParams() {
        if (GlobalConfig.isSupportMulticLengthUnit()) {
            unitLayout.setVisibility(View.VISIBLE);
            List<String> unitValues = new ArrayList<>();
            unitValues.add(getString(R.string.setting_unit_metric));
            unitValues.add(getString(R.string.setting_unit_english));
            unitLayout.setText(unitValues.get(GlobalConfig.getIndexMetric()));
        } else {
            unitLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Each row id either launches an activity, saves a switch, or opens a fragment through
     * switchFragment after storing it in mCurFragment so doBack can consult it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.account_layout:
            // Logged in goes to the logout screen; otherwise a connectivity check starts first and
            // login opens with request code 1, which onActivityResult uses to refresh the account
            // row.
            if (AppLib.getInstance().userMgr.isLogon()) {
                Intent intent = new Intent(this, LogoutActivity.class);
                startActivity(intent);
            } else {
                AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(null);
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 1);
            }
           
            break;
        case R.id.password_layout:
            Intent intentLogin = new Intent(this, ModifyPasswordActivity.class);
            startActivityForResult(intentLogin, 0);
            break;
        case R.id.switch_auto_down_image:
            // Copies the switch's checked state into config, saves the whole config, reinitialises
            // the device manager's auto-download setup and sends message 393473 so other listeners
            // see the change.
            mConfigMgr.config.isAutoDownImageOnWifi = tableDownloadImage.isChecked();
            mConfigMgr.configDao.update(mConfigMgr.config);
            AppLib.getInstance().devMgr.initAutoDwonConfig(false);
            mConfigMgr.notifyMessage(393473, null);
            break;
        case R.id.switch_auto_down_video:
            mConfigMgr.config.isAutoDownVideoOnWifi = tableDownloadVideo.isChecked();
            mConfigMgr.configDao.update(mConfigMgr.config);
            AppLib.getInstance().devMgr.initAutoDwonConfig(false);
            mConfigMgr.notifyMessage(393473, null);
            break;
        case R.id.language_layout:
            mCurFragment = new SettingAppLanguageFragment();
            switchFragment(mCurFragment);
            break;
        case R.id.advanced_setting_layout:
            mCurFragment = new SettingAppAdvancedFragment();
            switchFragment(mCurFragment);
            break;
        case R.id.time_format_layout:
            AppSettingParamFragment fragment = new AppSettingParamFragment();
            // Type 2 is used for the time format row; doBack later calls updateTimeFormat so the
            // row shows whatever was chosen.
            fragment.setParameter(2, null, null);
            mCurFragment = fragment;
            switchFragment(mCurFragment);
            break;
            //测量
        case R.id.unit_spinner_model:
			AppSettingParamFragment unitFragment = new AppSettingParamFragment();
			// Type 8 is used for the unit row, and the callback reruns initUnitParams so the row
			// updates once the fragment reports back.
			unitFragment.setParameter(8, null, new VCallBack() {
				@Override
				public Object callBack(Object resultInfo) {
					initUnitParams();
					return null;
				}
			});
			mCurFragment = unitFragment;
			switchFragment(mCurFragment);
			break;
        case R.id.offline_map_layout:
			Intent intent;
			// The offline map screen depends on which map SDK the build uses; CLEAR_TOP brings an
			// existing instance in the task forward instead of stacking a new one.
			if (GlobalConfig.IS_GOOGLE_MAP) {
				intent = new Intent(this, GoogleMapOfflineActivity.class);
			} else {
				intent = new Intent(this, MapOfflineActivity.class);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.device_repair_check:
			WarrantyCheckActivity.navigationWarrantyCheck(this);
			break;
		case R.id.feedback_layout:
			//判断是否连接网络
			AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(null);
			intent = new Intent(this, FeedBackRecordActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.about_app_layout:
			intent = new Intent(this, SlideAboutActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.app_storage_layout:
			mCurFragment = new AppStorageFragment();
			switchFragment(mCurFragment);
			break;
		case R.id.btn_logout:
			// Shows a confirm dialog first; nothing is sent to the server until the user confirms.
			logout();
			break;
		case R.id.ll_my_journey:	
			startActivity(new Intent(this, MyJourneyActivity.class));
			break;
        default:
            break;
        }
    }

    /**
     * Refreshes the account row, password row and logout button from userMgr. The password row
     * appears only for a logged-in user whose authType is -1, and when account service is off all
     * three are hidden whatever the login state.
     */
    private void updateAccountViews() {
        User _user = AppLib.getInstance().userMgr.getUser();
        boolean isLogon = AppLib.getInstance().userMgr.isLogon();
        String _loginName = _user != null ? _user.loginName : " ";
        boolean isVisible = isLogon && _user != null && _user.authType == -1;
        tablePassword.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Drops the first four characters whenever the name contains "+86-", so "+86-12345" shows
        // as "12345".
        if (_loginName.contains("+86-")) {
            _loginName = _loginName.substring(4);
        }
        tableAccount.setText(isLogon ? _loginName : "");
        tableAccount.setName(getString(isLogon ? R.string.user_info_name : R.string.mine_information_user_unlogin));
        tableAccount.setNameTextSize(isLogon ? 16 : 20, !isLogon);
        mBtnLogout.setVisibility(isLogon ? View.VISIBLE : View.GONE);
        if (!GlobalConfig.isSupportAccountService()) {
            tableAccount.setVisibility(View.GONE);
            tablePassword.setVisibility(View.GONE);
            mBtnLogout.setVisibility(View.GONE);
        }
    }

    private void updateActionBarTitle(String title) {
        mActionBar.setTitle(title);
    }

    /**
     * Lets fragments push a further page into the same container with animations. Unlike
     * switchFragment it neither sets mCurFragment nor changes container visibility, so the
     * container must already be showing. Each push adds a back stack entry, which makes doBack pop
     * rather than close.
     */
    public void switchFragmentInFragment(@NonNull AbsFragment targetFragment) {
        FragmentManager _fragmentManager = getSupportFragmentManager();
        FragmentTransaction _transaction = _fragmentManager.beginTransaction();
        _transaction.setCustomAnimations(getOpenEnter(), getCloseExit(), getOpenEnter(), getCloseExit());
        _transaction.add(R.id.fl_app_setting_fragment_container, targetFragment);
        _transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit run even after state is saved, at the cost of
        // losing the transaction if the activity is restored.
        _transaction.commitAllowingStateLoss();
    }

    /**
     * Adds the fragment over the container and records it on the back stack. Only the first push
     * animates the container in and hides the scroll list and banner; later pushes skip that
     * because the container is already visible.
     */
    private void switchFragment(AbsFragment targetFragment) {
        FragmentManager _fragmentManager = getSupportFragmentManager();
        FragmentTransaction _transaction = _fragmentManager.beginTransaction();
        _transaction.add(R.id.fl_app_setting_fragment_container, targetFragment);
        _transaction.addToBackStack(null);
        _transaction.commitAllowingStateLoss();
        if (mFragmentContainer.getVisibility() != View.VISIBLE) {
            mFragmentContainer.setAnimation(AnimationUtils.loadAnimation(this, getOpenEnter()));
            mFragmentContainer.setVisibility(View.VISIBLE);
            flBannerAppSetting.setVisibility(View.GONE);
            mScrollView.setAnimation(AnimationUtils.loadAnimation(this, getOpenExit()));
            mScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Back handling for both the home arrow and the back key. When the container shows, the
     * current fragment may consume back by returning true from onBack; isInFragmentStack true
     * skips that check, and backAction always passes false. With no container showing, or on any
     * exception, the activity finishes.
     */
    private void doBack(boolean isInFragmentStack) {
        try {
            if (mFragmentContainer.getVisibility() == View.VISIBLE) {
                // Refreshes the time format row on every back from a fragment, since the time
                // format page may have changed it.
                updateTimeFormat();
                FragmentManager _fragmentManager = getSupportFragmentManager();
                int _stackCount = _fragmentManager.getBackStackEntryCount();
                if (mCurFragment != null && !isInFragmentStack && mCurFragment.onBack()) {
                    return;
                }
                // Example: opening time format and then a nested page gives a count of 2; the
                // first back pops to 1, the second restores the scroll list and animates the
                // container out.
                if (_stackCount > 1) {
                    _fragmentManager.popBackStack();
                } else {
                    mCurFragment = null;
                    mScrollView.setAnimation(AnimationUtils.loadAnimation(this, getCloseEnter()));
                    mScrollView.setVisibility(View.VISIBLE);
                    flBannerAppSetting.setVisibility(View.VISIBLE);
                    Animation _animation = AnimationUtils.loadAnimation(this, getCloseExit());
                    _animation.setAnimationListener(
                            new AbsFragment.FragmentCloseExitAnimListener(_fragmentManager, mFragmentContainer));
                    mFragmentContainer.setAnimation(_animation);
                    updateActionBarTitle(getString(R.string.mine_app_setting));
                }
            } else {
                AppSettingActivity.this.finish();
            }
        }catch(Exception e){
        	e.printStackTrace();
        	AppSettingActivity.this.finish();
        }
    }

    @Override
    public void backAction() {
        doBack(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is treated the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            backAction();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
	public void onBackPressed() {
		backAction();
	}

    @Override
    public boolean msgArrival(int msgType, Object arg) {
        switch (msgType) {
        case 65538:
            if (arg instanceof String) {
                String localcode = (String) arg;
                if (StringUtils.isEmpty(localcode)) {
                    tableTimeFormat.setText(getString(R.string.setting_other_auto_time_format));
                } else {
                    tableTimeFormat.setText(localcode);
                }
            }
            break;
        case 459009:
            post(new Runnable() {
                @Override
                public void run() {
                    updateWarn();
                }
            });
            break;
            
        case 17825829:
            post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            break;
        }
        return false;
    }

    /**
     * Builds the choice list with the automatic label inserted at index 0, then looks up the
     * user's saved pattern. Not found (-1) or index 0 shows the automatic label; otherwise the
     * current time is formatted with that pattern as a preview. A Russian app language uses its
     * own pattern list.
     */
    private void updateTimeFormat() {
        String _timeStr;
        List<String> fulls;
        if (!LanguageMgr.getAppLanStr().equals("ru_RU")){
        	fulls = VTimeFormat.getFulls();
        }else{
        	fulls = VTimeFormat.getFullsRu();
        }
        fulls.add(0,getString(R.string.setting_other_auto_time_format));
        int index = fulls.indexOf(VTimeFormat.getUserFull());
        if (index <=0) {
            _timeStr = fulls.get(0);
        } else {
            _timeStr = TimeUtils.format(System.currentTimeMillis(), fulls.get(index), true);
        }

        tableTimeFormat.setText(_timeStr);
    }

    /**
     * Puts the new-version badge on the about row when updateMgr has pending download infos; a
     * null or empty list clears it. The changchi sub-mode skips this entirely.
     */
    private void updateWarn() {
        if(!"changchi".equals(GlobalConfig.appMode.subMode)){
            List<UpdateInfo> updateInfo = AppLib.getInstance().updateMgr.allNeedDownInfos;
            Drawable _drawable = updateInfo != null && !updateInfo.isEmpty()
                    ? getResources().getDrawable(R.drawable.mine_ver_new)
                    : null;
            tableAbout.setIcon(_drawable);
        }
    }

    /**
     * Asks in the background whether feedback has new messages, counting any exception as none,
     * then sets or clears the badge on the feedback row. doPost drops the result once the activity
     * is finishing or not shown.
     */
    private void updateNewMsgIconState() {
        new VTask<Object, Boolean>() {
            @Override
            protected Boolean doBackground(Object param) {
                try {
                    return AppLib.getInstance().fbserver.queryWhetherHasNewFeedbackMsg();
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            protected void doPost(Boolean hasNewMsg) {
                if (isFinishing() || !isActivityShow()) {
                    return;
                }
                feedbackLayout.setIcon(hasNewMsg ? getResources().getDrawable(R.drawable.mine_ver_new) : null);
            }
        };
    }

    /**
     * On confirm, a waiting dialog opens and a connectivity check starts; onConnectResult starts
     * LogoutTask whatever the result, while onException starts nothing.
     */
    private void logout() {
        SimpleDialog simpleDialog = new SimpleDialog(this);
        simpleDialog.setSimpleDes(R.string.dialog_content_logout);
        simpleDialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog simpleDialog) {
                super.onConfirm(simpleDialog);
                WaitingDialog waitingDialog = WaitingDialog.createGeneralDialog(
                		getContext(),
                		getString(R.string.account_logout_wait));
                waitingDialog.show(10);
                AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {
                    @Override
                    public boolean onPreConn(boolean result, boolean autoConn) {
                        return false;
                    }

                    @Override
                    public void onConnectResult(boolean result, boolean autoConn) {
                        SystemUtils.asyncTaskExec(new LogoutTask(AppSettingActivity.this, waitingDialog));
                    }

                    @Override
                    public boolean onConnecting() {
                        return false;
                    }

                    @Override
                    public void onException(int errorType) {

                    }
                });
            }
        });
        simpleDialog.show();
    }

    /**
     * Static, with the activity handed to WAysnTask and read back through getT instead of being
     * held by an inner class. Result 0 from logoutServer finishes the settings screen, any other
     * integer shows a network error toast, and a null or non-Integer result only closes the
     * waiting dialog.
     */
    private static final class LogoutTask extends WAysnTask<AppSettingActivity>{
        private WaitingDialog waitingDialog;
        
        LogoutTask(AppSettingActivity t, WaitingDialog waitingDialog) {
            super(t);
            this.waitingDialog = waitingDialog;
        }

        @Override
        protected Integer doInBackground(Object... args) {
            return AppLib.getInstance().userMgr.logoutServer();
        }

        @Override
        protected void onTaskResult(Object r) {
            // The dialog is dismissed before the result is checked, so it closes on every outcome.
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
            if (r == null || !(r instanceof Integer)) {
                return;
            }
            int logoutCode = (int) r;
            if (logoutCode == 0) {
                getT().finish();
            } else {
                VToast.makeLong(R.string.svr_network_err);
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a launched screen finishes settings; otherwise only a return from
        // login, request code 1, refreshes the account row.
        if (resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1) {
            updateAccountViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the account row each time the screen returns, for example from the logout
        // screen; the feedback badge check runs only for logged-in users.
        updateAccountViews();
        if (AppLib.getInstance().userMgr.isLogon()) {
            updateNewMsgIconState();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the banner handler only when showPuzzle created one.
        if(adHandler != null)
            adHandler.onDestroy();

        LanguageMgr.getInstance().unRegister(65538, this);
        AppLib.getInstance().updateMgr.unRegister(this);
        AppLib.getInstance().userMgr.unRegister(this);
    }

    @Override
    protected boolean shouldShowAd() {
        return false;
    }

    private void showPuzzle(){
        // Creates and loads a banner into flBannerAppSetting only when the ad service has a
        // third-party ad for position 2; the handler is kept so onDestroy can free it.
        if (AppLib.getInstance().adService.getShowThirdAdByPosition(2) != null){
            adHandler = ThirdADFactoryProxy.getInstance().createBanner(0, this, flBannerAppSetting);
            adHandler.load();
        }
    }
}
