/*
 * Runs the app's launch screen: it shows a splash image, passes a privacy dialog and a
 * storage-permission check, then starts SDK and app initialisation on several threads, and finally
 * opens the push target, the intro screen or the main screen. showSplash leads to
 * onCallPermission, which leads to dohasPermissionThing, which starts the ad query, the initInner
 * thread and doInit. A polling worker in doInit waits on shared flags before onInitOk calls
 * stepSplashActivity: the InitStatus list, isInited, whether the ad data has loaded, and the ad
 * timers. Third-party ads navigate through next() instead, and isCallFinish keeps
 * stepSplashActivity from navigating twice.
 */
package com.bririrex.app.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.splashscreen.SplashScreen;

import com.baidu.mapapi.SDKInitializer;
import com.fennera.youmera.R;
import com.mob.MobSDK;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.bz.advertising.service.ADHandler;
import com.bririrex.app.sdk.bz.advertising.service.DDPaiADListener;
import com.bririrex.app.sdk.bz.map.util.BaiduMapUtils;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.update.service.UpdateMgr;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.framework.language.LanguageSupportChecker;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.ui.ad.ADInit;
import com.bririrex.app.ui.handlerview.ThirdADFactoryProxy;
import com.bririrex.app.ui.networkvideo.VideoOperateMgr;
import com.bririrex.app.ui.service.DatabaseService;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.ErrCodeStr;
import com.bririrex.app.ui.util.GlideUtils;
import com.bririrex.app.ui.util.ShareUtils;
import com.bririrex.app.ui.util.VCacheUtil;
import com.bririrex.app.ui.util.VPushMsgHandler;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WeakTimerTask;
import com.bririrex.app.ui.widget.CircleProgressView;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.InfoSimpleDlg;
import com.bririrex.app.ui.widget.dialog.PrivacyTipsDailog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplashActivity extends AbsDftActivity {
    public static final String TAG = "SplashActivity";

    /**
     * Filled on the UI thread by doOnMainThread with the InitStatus of initBase and initThirdSDK.
     * It stays null until then, and waitInitOk keeps sleeping while it is null.
     */
    private List<InitStatus> statusList;
    /**
     * Set by initBundleData from EXTRA_START_FROM_FLAG. When true, stepSplashActivity hands
     * pushMsg to VPushMsgHandler instead of opening a screen, and the ad web page forwards both
     * extras.
     */
    private boolean isStartFromPushMsg = false;
    private UserMsg pushMsg;

    /**
     * Intent extra keys that initBundleData reads and that the ad-link handler writes again, so a
     * push launch survives the detour through WebActivity.
     */
    public static final String EXTRA_START_FROM_FLAG = "extra_start_from_flag";
    public static final String EXTRA_PUSH_MSG = "extra_push_msg";
    /**
     * Component names passed to resMgr in stepSplashActivity for custom builds; the argument order
     * differs by Android version.
     */
    public static final String SPLASH_ACTIVITY = "com.bririrex.app.ui.activity.SplashActivity";
    public static final String SPLASH_ACTIVITY_DEFAULT = "com.bririrex.app.ui.activity.SplashDefaultActivity";
    public static final String SPLASH_ACTIVITY_UPDATE_ICON = "com.bririrex.app.ui.activity.SplashUpdateIconActivity";

    public static final int START_FROM_FLAG_LAUCHER = 0;
    public static final int START_FROM_FLAG_PUSH_MSG = 1;

    /**
     * Polling interval in milliseconds for every wait loop here: waitInitOk, initInnerAndDelay and
     * the splash-picture wait.
     */
    private static final int MAIN_LOOPER_TIME = 40;

    /**
     * Cleared by dohasPermissionThing right after doInit returns. initInnerAndDelay's thread waits
     * for that change, so initInner always starts after doInit.
     */
    private boolean isFirstResume = true;

    /**
     * Shared application handler. Every UI step below is posted through it, including the
     * InitStatus work and onInitOk.
     */
    private Handler uiHandler = VApplication.getApplication().globalUiHanlder;

    private AccountService accountService;
    private long startTime;

    private RelativeLayout rootView;
    private FrameLayout bgLayout;
    private RelativeLayout adLayout;
    private AdShowTimerTask adShowTimerTask;
    private VTimer adShowTimer;
    /**
     * Seconds the own ad stays up. initAdShow replaces it with the server value, and both the
     * countdown and the progress ring use it. Example: 3 gives a countdown that opens its gate on
     * the tick at 3 s.
     */
    private long AD_SHOW_TIME = 3;//ad默认显示的时间（秒）
    /**
     * Gates that waitInitOk checks while the own ad is shown: the countdown must have ended
     * (isAdShowTimeEnough), and the ring must be full or the image tapped (isProgressShowEnd).
     */
    private boolean isAdShowTimeEnough = false;
    private boolean isShowAd = false;
    private boolean isProgressShowEnd = false;
    /**
     * Seconds the downloaded splash picture must stay up in DDPai mode. showSplash blocks on
     * isSplashPicTimeEnough until SplashPicShowTimerTask sets it.
     */
    private long SPLASH_PIC_SHOW_TIME = 5;
    private boolean isSplashPicTimeEnough = false;
    private SplashPicShowTimerTask splashPicShowTimerTask;
    private VTimer splashPicShowTimer;

    /**
     * Progress added per tick. startStepProTimer sets it to 1, so after stepProCount ticks the
     * ring shows stepProCount out of 100.
     */
    private float stepPro = 0;
    private int stepProCount = 0;
    /**
     * Guards setStepVisible so the skip button and ring timer start only once, even though
     * waitInitOk may request them on several passes before the post runs.
     */
    private boolean isShowStep = false;

    private VTimer stepProTimer;
    private StepProTimerTask stepProTimerTask;

    //ad相关view
    private ImageView adImage;
    private RelativeLayout adSkipBtn;
    private CircleProgressView adStepProgress;

    /**
     * Third-party splash handler, created only when adType is 1; onDestroy releases it.
     */
    private ADHandler adHandler;

    /**
     * 是否已经初始化完毕
     */
    private boolean isInitOk = false;
    /**
     * 是否正在初始化
     * true.如果已经正在初始化就不再进行初始化了
     */
    private static boolean isIniting;
    /**
     * 是否需要初始化
     * true.需要
     */
    private boolean isNeedInit = true;
    /**
     * 是否已经跳转
     */
    private boolean isCallFinish = false;
    /**
     * 广告位类型
     */
    private volatile int adType = -1;
    /**
     * 是否加载完广告数据
     */
    private boolean isLoadFinishRemoteAdData = false;

    /**
     * Dev-mode receiver for Baidu key-check broadcasts. It is non-null only when initBaiduSDK
     * registered it, which is what onDestroy tests before unregistering.
     */
    private BroadcastReceiver mReceiver;

    /**
     * activity是否可以跳转到mainActivity页面
     */
    private boolean canJumpMain;

    /**
     * Registered in initInner under the same message id it checks. When the signed-in user has no
     * temporary contact and the build is not for abroad phones, it leaves for phone verification
     * and stops the ad and progress timers so they stop driving the splash. It returns false in
     * every case.
     */
    private IMsgObserver phoneBindListener = new IMsgObserver() {
        @Override
        public boolean msgArrival(int what, Object obj) {
            if (what == 655620) {
                VLog.v(TAG, "msgArrival SVR_USER_FORCE_BIND_PHONE");
                if (accountService != null && !GlobalConfig.IS_ABROAD_PHONE) {
                    User user =  accountService.getUser();
                    if (user != null && StringUtils.isEmpty(user.getTemporaryContact())) {
                        VLog.v(TAG, "verifyPhone");
                        verifyPhone();
                        stopAdShowTimer();
                        stopStepProTimer();
                    }
                }
            }
            return false;
        }
    };

    /**
     * Reads every public field of GlobalMsgID with getInt(null), so each must be a static int, and
     * reports each duplicate value by toast and log. Example: if two fields both hold 0x10, the
     * first enters the set and the second is reported. Any reflection failure ends the scan and
     * returns the result found so far.
     */
    private boolean checkMsgId() {
        boolean allUnique = true;
        try {
            Field[] fields = GlobalMsgID.class.getFields();
            Set<Integer> msgIdSets = new HashSet<>();
            for (Field field : fields) {
                int value = field.getInt(null);
                if (!msgIdSets.add(value)) {
                    allUnique = false;
                    String msg = "GlobalMsgID." + field.getName() + " = " + Integer.toHexString(field.getInt(null)) + " 重复定义，请修改";
                    VToast.makeLong(msg);
                    VLog.e(TAG, msg);
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return allUnique;
    }

    /**
     * Runs from dohasPermissionThing. The thread pool must exist before the VRunnable below
     * starts. statusList is only created by the posted doOnMainThread, which is why waitInitOk
     * tolerates null.
     */
    private void doInit() {
        initThreadPool();
        initVSDK();
        //UI初始化，需要在主线程里面运行
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                doOnMainThread();
            }
        });

        //内部初始化，不需要在主线程里面运行
        new VRunnable("splash_initInner") {


            // Polls every 40 ms until, in order: statusList exists, initInner has marked the
            // application inited, every InitStatus is done, and the remote ad data is loaded.
            // isInitOk is published as soon as the first three hold, even while the ad keeps the
            // loop going.
            private void waitInitOk() {
                boolean isOk = false;
                mLoop:
                while (!isOk) {
                    if (statusList == null) {
                        TimeUtils.sleep(MAIN_LOOPER_TIME);
                        continue mLoop;
                    }
                    if (!VApplication.getApplication().isInited) {
                        TimeUtils.sleep(MAIN_LOOPER_TIME);
                        continue mLoop;
                    }
                    for (int i = 0; i < statusList.size(); i++) {
                        InitStatus status = statusList.get(i);
                        if (!status.done) {
                            TimeUtils.sleep(MAIN_LOOPER_TIME);
                            continue mLoop;
                        }
                        // isOk turns true only when the last entry is reached with nothing
                        // pending; an earlier pending entry sleeps and restarts the outer loop.
                        if (i == statusList.size() - 1)
                            isOk = true;
                    }
                    isInitOk = isOk;
                    isOk = isOk && isLoadFinishRemoteAdData;

                    // With the own ad showing, the skip button and progress ring appear only once
                    // init is done, so skipping is offered only when there is a screen to go to.
                    if (isOk && isShowAd && adSkipBtn.getVisibility() == View.GONE) setStepVisible();
                    // For the own ad, the loop also requires the countdown to have ended and the
                    // ring to be full or the image tapped. Without an own ad these checks pass at
                    // once.
                    if (isOk) isOk = !isShowAd || (isShowAd && isAdShowTimeEnough);
                    if (isOk) isOk = !isShowAd || (isShowAd && isProgressShowEnd);
                }

            }

            // Posts onInitOk to the UI thread, because navigation must not run on this worker.
            @Override
            protected void afterRun() {
                super.afterRun();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onInitOk();
                    }
                });
            }

            protected void onInitOk() {
                VLog.d(TAG, "onInitOk adType " + adType);
                // Skips navigation when this activity is finishing, no init is in progress and a
                // jump has already happened.
                if (isFinishing() && (!isIniting && isCallFinish)) return;
                // Only the no-ad and own-ad cases navigate here. For a third-party ad (type 1),
                // navigation is driven by its listener through next() or onLoadFail, which reset
                // adType to -1 when the ad ends before init.
                if (adType == -1 || adType == 0) {
                    stepSplashActivity();
                }
            }

            @Override
            public void vrun() {
                // Elapsed values in these logs are measured from startTime, which onCreate sets.
                VLog.v(TAG, "APP 启动耗时---waitInitOk start：" + (System.currentTimeMillis() - startTime));
                waitInitOk();
                VLog.v(TAG, "APP 启动耗时---waitInitOk end：" + (System.currentTimeMillis() - startTime));
            }
        }.start();
    }

    //在主线程里面执行的初始化
    private void doOnMainThread() {
        // Reads the push extras before anything can navigate, then records the two InitStatus
        // gates. Each init step posts its own work, so both only become done on later turns of the
        // UI loop.
        initBundleData();
        statusList = new ArrayList<>();
        statusList.add(initBase());
        statusList.add(initThirdSDK());
    }

    /**
     * Entered once storage permission is settled or not needed. Ad SDK setup and the ad query
     * start first so the 600 ms fetch overlaps init. doInit runs only on the first call, and
     * clearing isFirstResume afterwards releases the initInner thread.
     */
    private void dohasPermissionThing() {
        VLog.v(TAG, "APP 启动耗时---dohasPermissionThing start：" + (System.currentTimeMillis() - startTime));
        ADInit.initADSDK(this);
        fetchRemoteAdData();
        initInnerAndDelay();
        if (isNeedInit && isFirstResume) {
            doInit();
            isFirstResume = false;
            VLog.v(TAG, "APP 启动耗时---dohasPermissionThing doInit：" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * The outer thread waits up to 600 ms for the query, then posts initAdShow whether or not the
     * query finished; the query thread may keep running. If join is interrupted, initAdShow is
     * never posted and isLoadFinishRemoteAdData stays false.
     */
    private void fetchRemoteAdData() {
        //请求广告数据
        new Thread(() -> {
            try {
                Thread t = new Thread(() -> AppLib.getInstance().adService.queryBootScreenServer());
                t.start();
                t.join(600);//最多等待600ms获取数据
                uiHandler.post(() ->initAdShow());
            } catch (Exception e) {
                VLog.e(TAG, "fetchRemoteAdData :" + e.toString());
            }
        }).start();
    }

    /**
     * Type 0 shows the own image with its own duration and timers. Type 1 hands bgLayout to a
     * third-party splash whose listener drives navigation. Any other value becomes -1, meaning no
     * ad. isLoadFinishRemoteAdData is set last, so waitInitOk already sees the final adType and
     * isShowAd.
     */
    private void initAdShow() {
        adType = AppLib.getInstance().adService.getAdShowByPosition(1);
        VLog.d(TAG, "adType:" + adType);
        if (adType == 0) {//DDPai广告优先
            adLayout.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.VISIBLE);
            GlideUtils.loadSplashAdvertisingImage(this, AppLib.getInstance().adService.getDdpaiAdFileUrl(), adImage);
            AD_SHOW_TIME = AppLib.getInstance().adService.getDdpaiAdShow();
            isShowAd = true;
            initAdStepSkipListener();
            startAdShowTimer();
            AppLib.getInstance().adService.setTotalNumbers();
            VLog.v(TAG, "show DDP Ad");
        } else if (adType == 1) {//第三方广告
            adLayout.setVisibility(View.GONE);
            adHandler = ThirdADFactoryProxy.getInstance().createSplash(0, SplashActivity.this, bgLayout);
            adHandler.setAdListener(new DDPaiADListener() {
                @Override
                public void onClose() {
                    next();
                }

                @Override
                public void onLoadFail() {
                    if (isInitOk) stepSplashActivity();
                    else adType = -1;
                }
            });
            VLog.v(TAG, "show tx Ad");
        } else {
            adType = -1;
        }
        isLoadFinishRemoteAdData = true;
    }

    /**
     * Skip goes straight to stepSplashActivity, which ignores the call once a jump has already
     * happened.
     */
    private void initAdStepSkipListener() {
        adSkipBtn.setOnClickListener(view -> {
            stepSplashActivity();
        });
        // A tap ends the progress gate even if the link is empty or init is still running. The web
        // page opens only once init is done and a link exists. isCallFinish is set before
        // startActivity so onInitOk and stepSplashActivity will not navigate again.
        adImage.setOnClickListener(v -> {
            isProgressShowEnd = true;
            VLog.d(TAG, "adImageIv.setOnClickListener isInitOk:" + isInitOk);
            if (isInitOk) {
                if (!StringUtils.isEmpty(AppLib.getInstance().adService.getDdpaiAdLink())) {
                    isCallFinish = true;
                    Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("web_url", AppLib.getInstance().adService.getDdpaiAdLink());
                    intent.putExtra("title", "");
                    intent.putExtra("is_from_splashactivity_ad", true);
                    intent.putExtra("is_need_query_ad", true);
                    if (isStartFromPushMsg) {
                        intent.putExtra(EXTRA_START_FROM_FLAG, START_FROM_FLAG_PUSH_MSG);
                        intent.putExtra(EXTRA_PUSH_MSG, (Parcelable) pushMsg);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Runs on the UI thread from initThirdSDK. Failures are logged and swallowed, so initThirdSDK
     * still marks its status done.
     */
    private void initBaiduSDK() {
        try {
            SDKInitializer.initialize(VApplication.getContext());
            if (GlobalConfig.IS_DEV_MODE) {
                //key合法性验证,只在开发模式下使用
                IntentFilter iFilter = new IntentFilter();
                iFilter.addAction("permission check error");
                iFilter.addAction("network error");
                mReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String s = intent.getAction();
                        VLog.e(TAG, "action: " + s);
                        if (s.equals("permission check error")) {
                            VLog.e(TAG, "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
                        } else if (s
                                .equals("network error")) {
                            VLog.e(TAG, "key 验证网络出错!");
                        }
                    }
                };
                // Registered only in dev mode; onDestroy unregisters it through the mReceiver null
                // check.
                registerReceiver(mReceiver, iFilter);
            }

        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /**
     * Returns its InitStatus at once, and done is set later on the UI thread. In dev mode a
     * duplicate message id returns before done is set, so waitInitOk never finishes and the splash
     * stays up.
     */
    private InitStatus initBase() {
        final long startMillis = System.currentTimeMillis();
        VLog.v(TAG, "initBase start : " + startMillis);
        final InitStatus status = new InitStatus();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                DatabaseService.startDatabaseService(SplashActivity.this);
                VToast.init();
                if (GlobalConfig.IS_DEV_MODE) {
                    if (!checkMsgId()) {
                        return;
                    }
                }
                status.done = true;
                VLog.v(TAG, "initBase cost : " + (System.currentTimeMillis() - startMillis));
            }
        });
        return status;

    }

    /**
     * Any launch without EXTRA_START_FROM_FLAG equal to START_FROM_FLAG_PUSH_MSG, including one
     * with the extra missing, counts as a launcher start. Exceptions from bad extras are printed
     * and leave the defaults in place.
     */
    private void initBundleData() {
        try {
            isStartFromPushMsg = getIntent().getIntExtra(EXTRA_START_FROM_FLAG,
                    START_FROM_FLAG_LAUCHER) == START_FROM_FLAG_PUSH_MSG ? true : false;
            if (isStartFromPushMsg)
                pushMsg = getIntent().getParcelableExtra(EXTRA_PUSH_MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the initInnerAndDelay background thread right after initInner. initPushSDK is
     * reached only for builds with third-party SDK support.
     */
    private void initDelay() {
        initScreen();
        VApplication.getApplication().initMsgHandler();
        VApplication.getApplication().collectAnrLog();
        ErrCodeStr.loadErrorInfo(this);
        BaiduMapUtils.init(AppLib.getInstance().appContext);
        AppLib.getInstance().initDelay();
        if (VerConstant.isSupportThirdSdk()) initPushSDK();
    }

    /**
     * Synchronized on the activity. The version name falls back to the app_ver string when the
     * package lookup fails. Setting isInited releases waitInitOk and lets a later onCreate skip
     * straight to the main screen. The phone-bind observer is registered only when an account
     * service exists and the build is not for abroad phones.
     */
    private synchronized void initInner() {
        String verName = getResources().getString(R.string.app_ver);
        // 获取app版本号
        try {
            verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        AppLib.getInstance().globalHandler = VApplication.getApplication().globalUiHanlder;
        AppLib.getInstance().appVer = verName;
        AppLib.getInstance().firstInit();

        AppLib.getInstance().configMgr.setCurLocal(AppLib.getInstance().configMgr.getCurLocale());

        VideoOperateMgr.init();
        VCacheUtil.init();
        VApplication.getApplication().isInited = true;
        accountService = AppLib.getInstance().userMgr;
        if (accountService != null) {
            if (!GlobalConfig.IS_ABROAD_PHONE) {
                VLog.v(TAG, "Register SVR_USER_FORCE_BIND_PHONE");
                accountService.register(655620, phoneBindListener);
            }
        }
    }

    /**
     * Starts a thread that polls every 40 ms until dohasPermissionThing clears isFirstResume, then
     * runs initInner and initDelay once and exits.
     */
    private void initInnerAndDelay() {
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    if (!isFirstResume) {
                        VLog.v(TAG, "APP 启动耗时---initInner start  ："
                                + (System.currentTimeMillis() - startTime));
                        initInner();
                        VLog.v(TAG, "APP 启动耗时---initInner end  ："
                                + (System.currentTimeMillis() - startTime));
                        initDelay();
                        break;
                    } else
                        TimeUtils.sleep(MAIN_LOOPER_TIME);
                }
            }
        }.start();
    }

    /**
     * Push SDK setup is skipped in Custom_roadeyes mode and whenever message push is unsupported.
     */
    private void initPushSDK() {
        if (GlobalConfig.appMode != GlobalConfig.APP_MODE.Custom_roadeyes) {
            if (GlobalConfig.isSupportMsgPush())
                AppLib.getInstance().pushMgr.initSdk(getApplicationContext());
        }
    }

    /**
     * Takes the shorter side as width and the longer as height, so orientation does not matter.
     * Example: 1080x2340 gives 2.17 and sets IS_FULL_SCREEN, while 1080x1920 gives 1.78 and leaves
     * it unchanged; the flag is never cleared here.
     */
    private void initScreen() {
        DisplayMetrics metrics = DisplayUtils.getDisplaySize(AppLib.getInstance().appContext);
        float width = metrics.widthPixels < metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
        float height = metrics.widthPixels > metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
        // 长宽比不小于约17:9时视为全面屏
        if ((height / width) >= 1.8888888f)
            PhoneMgr.IS_FULL_SCREEN = true;
    }

    /**
     * Called from initThirdSDK on the UI thread, only for builds with third-party SDK support.
     */
    private void initShareSDK() {
        final String vyou_sharesdk_key = getString(R.string.vyou_sharesdk_key);
        final String vyou_sharesdk_skey = getString(R.string.vyou_sharesdk_skey);

        //正式应用启动，必须首先调用该函数
        MobSDK.init(VApplication.getContext(), vyou_sharesdk_key, vyou_sharesdk_skey);
        //如果在应用没有调用SDK自带的隐私同意弹框，需要主动同步一次状态（true表示同意，false不同意）
        MobSDK.submitPolicyGrantResult(true, null);

        ShareUtils shareUtils = ShareUtils.getInstance();
        //注册sdk的context，一般在应用启动时候做
        shareUtils.init(VApplication.getContext());
    }

    /**
     * Same pattern as initBase: the status is returned unset and marked done on the UI thread
     * after the Baidu and share SDKs (when supported) and initDevMode. The YouZan branch only
     * logs.
     */
    private InitStatus initThirdSDK() {
        final long start = System.currentTimeMillis();
        VLog.v(TAG, "initThirdSDK start = " + start);
        final InitStatus status = new InitStatus();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (VerConstant.isSupportThirdSdk()) {
                    long t = System.currentTimeMillis();
                    initBaiduSDK();
                    VLog.v(TAG, "initBaiduSDK cost = " + (System.currentTimeMillis() - t));
                    long t2 = System.currentTimeMillis();
                    initShareSDK();
                    VLog.v(TAG, "initShareSDK cost = " + (System.currentTimeMillis() - t2));
                }
                if (GlobalConfig.isSupportYouZan()) {
                    VLog.v(TAG, "YouzanSDK.init...");
                }

                VApplication.getApplication().initDevMode();
                status.done = true;
                VLog.v(TAG, "initThirdSDK cost = " + (System.currentTimeMillis() - start));
            }
        });
        return status;

    }

    /**
     * The core size is three threads per CPU, clamped to 12..20. The maximum is fixed at 45. The
     * wait queue is the CPU count divided by 3 and rounded, clamped to 1..4. Example: 8 CPUs give
     * 24, clamped to 20, and round(2.67)=3; 2 CPUs give 6, raised to 12, and round(0.67)=1.
     */
    private void initThreadPool() {
        int cpuNum = PhoneMgr.getCpuNum();

        int corePoolSize = cpuNum * 3;

        int maximumPoolSize = 45;

        int waitQueueSize = Math.round(cpuNum / 3f);//四舍五入
        if (corePoolSize < 12)
            corePoolSize = 12;
        else if (corePoolSize > 20)
            corePoolSize = 20;
        if (waitQueueSize < 1)
            waitQueueSize = 1;
        else if (waitQueueSize > 4)
            waitQueueSize = 4;

        VThreadPool.init(corePoolSize, maximumPoolSize, waitQueueSize);
        VLog.setExecutor(VThreadPool.getInstance().getThreadPool());
        if (GlobalConfig.IS_DEV_MODE) {
            VLog.e(TAG, "cpuNum:" + cpuNum + " corePoolSize:" + corePoolSize + " maximumPoolSize:" + maximumPoolSize
                    + " waitQueueSize:" + waitQueueSize);
            // Dev-mode check that VThreadPool.init actually applied these sizes; a mismatch is
            // shown as a toast.
            if (VThreadPool.getInstance().getThreadPool().getCorePoolSize() != corePoolSize
                    || VThreadPool.getInstance().getThreadPool().getMaximumPoolSize() != maximumPoolSize) {
                VToast.makeLong("VThreadPool init failed.");
            }
        }
    }

    /**
     * Hands resource strings to VSDK for each backend. Each abroad flag is true only when its
     * resource text is exactly "true". Runs on the caller's thread inside doInit, before any init
     * work is posted.
     */
    private void initVSDK() {
        // 初始化百度相关SDK
        VSDK.initBaiduAK(getString(R.string.vyou_baidu_map_key), getString(R.string.vyou_baidu_trans_app_id),
                getString(R.string.vyou_baidu_trans_secret));
        // 初始化S3相关SDK
        VSDK.initS3(getString(R.string.vyou_amazon_s3_cognito_pool_id), getString(R.string.vyou_amazon_s3_upload_pre_path),
                getString(R.string.vyou_amazon_s3_bucket_names), getString(R.string.vyou_amazon_s3_region));
        // 初始化QQ相关SDK
        VSDK.initQQ(getString(R.string.vyou_qq_cloud_app_id));
        // 初始化Qiniu相关SDK
        VSDK.initQiniu(getString(R.string.vyou_qiniu_cloud_down_pre_video), getString(R.string.vyou_qiniu_cloud_down_pre_other));
        // 初始化服务器升级相关
        VSDK.initServerUpdate(getString(R.string.vyou_server_update_pre_release), getString(R.string.vyou_server_update_pre_beta));
        // 初始化服务器Api相关
        VSDK.initServerApi(getString(R.string.vyou_server_api_pre_release_http),
                getString(R.string.vyou_server_api_pre_release_https),
                getString(R.string.vyou_server_api_share_release_https),
                getString(R.string.vyou_server_api_shopping_release_http),
                "true".equals(getString(R.string.vyou_server_api_pre_release_abroad)),
                getString(R.string.vyou_server_api_pre_beta_http),
                getString(R.string.vyou_server_api_pre_beta_https),
                "true".equals(getString(R.string.vyou_server_api_pre_beta_abroad)));

        VApplication.getApplication().initUmeng();
    }

    /**
     * The brand is only logged. The result is true for API 22 (LOLLIPOP_MR1) and below.
     */
    private boolean isAndroid5System() {
        String phoneBrand = android.os.Build.BRAND;

        final int buildVer = android.os.Build.VERSION.SDK_INT;

        VLog.v(TAG, "isAndroid5System android.os.Build.BRAND = " + phoneBrand + ", android.os.Build.VERSION.SDK_INT = " + buildVer);
        return buildVer <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Once any required permission is denied, the flag stays false for the rest of the pass.
     * Permissions not in needPermissions are ignored. The confirm button in showFirmDlg resets the
     * flag to true before asking again.
     */
    private void isNeedPermissionOK(String permission, int grantResult) {
        if (!isneedPermissionOk) {
            return;
        }

        for (String needPermission : needPermissions) {
            if (needPermission.equals(permission)) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isneedPermissionOk = false;
                    return;
                }
            }
        }
    }

    /**
     * Called directly from onCreate when init has already happened, and from stepSplashActivity.
     * It does not test isCallFinish itself. When VPushMsgHandler builds a target intent from the
     * launch extras, that intent is passed along under push_extras.
     */
    private void jumpIntoMainHome() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("is_need_query_ad", true);
        Intent pushIntent = VPushMsgHandler.getTargetIntent(getIntent().getExtras());
        if (pushIntent != null) extra.put("push_extras", pushIntent);
        BaseMainActivity.restartActivity(this, extra);
        finish();
        // Set after finish so stepSplashActivity and onInitOk treat the screen as already left.
        isCallFinish = true;
        VLog.v(TAG, "APP 启动耗时---jumpIntoMainHome ："
                + (System.currentTimeMillis() - startTime));
    }

    /**
     * canJumpMain is false while paused. A close that arrives then only sets the flag, and the
     * following onResume calls next() again to make the jump. A close while resumed jumps at once
     * if init is already done; otherwise adType is reset to -1 so that onInitOk jumps when init ends.
     */
    private void next() {
        if (canJumpMain) {
            if (isInitOk) {
                stepSplashActivity();
            } else {
                adType = -1;
            }
        } else {
            canJumpMain = true;
        }
    }

    /**
     * Called from the waitInitOk worker, so the view work is posted. A ring maximum of 100 matches
     * the 100 ticks of StepProTimerTask.
     */
    private void setStepVisible() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isShowStep) {
                    isShowStep = true;
                    adSkipBtn.setVisibility(View.VISIBLE);
                    adStepProgress.setMaxProgress(100);
                    startStepProTimer();
                }
            }
        });
    }

    /**
     * 是否需要权限都获取到
     */
    private boolean isneedPermissionOk = true;

    /**
     * Permissions asked for in onCallPermission, and those that must be granted to continue; both
     * hold only storage write here.
     */
    private String[] requestPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Back cannot close this dialog. Confirm resets the permission flag and asks again; no cancel
     * listener is set here.
     */
    private void showFirmDlg(String text) {
        final InfoSimpleDlg dlg = DialogUitls.createConfirmDlg(this, text);
        dlg.isBackCancel = false;
        dlg.setConfirmBtnText(getString(R.string.request_permissions_result_too));
        dlg.setCancelBtnText(getString(R.string.sim_first_acitvate_user_know));
        dlg.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
                isneedPermissionOk = true;
                onCallPermission();
            }
        });
        dlg.show();
    }

    /**
     * 显示隐私政策提示
     *
     */
    private void showPrivacyPolicyDialog() {
        // The dialog is 80% of the screen width, e.g. 864 px on a 1080 px screen.
        DisplayMetrics dm = SplashActivity.this.getResources().getDisplayMetrics();
        int alertTotalWidth = (int) ((float)dm.widthPixels * 0.8);

        final PrivacyTipsDailog dailog = new PrivacyTipsDailog(this);
        dailog.setViewLayoutParams(alertTotalWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        dailog.setSimpleCancelTxt(R.string.disagree);
        dailog.setSimpleConfirmTxt(R.string.agree);
        String title = getString(R.string.privacy_policy_dialog_title);
        String content = getString(R.string.privacy_policy_dialog_content);
        // The clickable span covers the first occurrence of the title inside the content text. If
        // the title is absent, a fixed offset is used and the span keeps the title's length.
        int start = content.indexOf(title);
        if (start < 0) start = 157;
        final int end = start + title.length();
        dailog.setSimpleTitleBig(title);

        SpannableString spannableString_loginTip = new SpannableString(content);
        spannableString_loginTip.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                VLog.v(TAG, "ClickableSpan");
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("web_url",getString(R.string.privacy_policy_url));
                intent.putExtra("isLocal",true);
                intent.putExtra("title", getString(R.string.about_btn_treaty_text));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_red_ff0000));  //设置超链接字体颜色
                ds.setUnderlineText(false);  //设置无下划线
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first 40 characters of the content are always bold.
        spannableString_loginTip.setSpan(new StyleSpan(Typeface.BOLD), 0, 40, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        dailog.mTvSimpleDes.setMovementMethod(LinkMovementMethod.getInstance());//使点击链接有效
        dailog.setSimpleDesSmall("");
        dailog.mTvSimpleDes.setText(spannableString_loginTip);
        dailog.mTvSimpleDes.setGravity(Gravity.START);
        dailog.isBackCancel = true;
        // Agreeing stores the choice in VParams, so later launches go straight to
        // onCallPermission. Disagreeing or pressing back finishes the activity.
        dailog.setPrivacyTipsDailogClickListener(new PrivacyTipsDailog.OnPrivacyTipsDailogWithBackClickListener() {

            @Override
            public void onConfirm(PrivacyTipsDailog dialog) {
                super.onConfirm(dialog);
                VParams.putParam("app_privacy_policy_is_agree_tagboolean", true);
                onCallPermission();
            }

            @Override
            public void onCancel(PrivacyTipsDailog dialog) {
                super.onCancel(dialog);
                finish();
            }

            @Override
            public void onBackPressed() {
                super.onBackPressed();
                finish();
            }
        });
        dailog.show();
    }


    /**
     * Adds the splash image, then on a worker runs preUiInit and the resource update. In DDPai
     * mode with a downloaded splash picture, the worker blocks until the 5 s picture timer ends.
     * afterRun then shows the privacy dialog if it is required and not yet accepted, or goes on to
     * the permission check.
     */
    private void showSplash() {
        View v = View.inflate(this, R.layout.layout_splash_img, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        bgLayout.addView(v, lp);

        new VRunnable("splash_pic_show") {
            @Override
            protected void afterRun() {
                VLog.v(TAG, "APP 启动耗时---showSplash onCallPermission："
                        + (System.currentTimeMillis() - startTime));
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (GlobalConfig.isNeedShowPolicyDialog()) {
                            boolean is_agree = (boolean) VParams.getParam("app_privacy_policy_is_agree_tagboolean", false);
                            if (!is_agree) {
                                showPrivacyPolicyDialog();
                            } else {
                                onCallPermission();
                            }
                        } else {
                            onCallPermission();
                        }
                    }
                });

            }

            @Override
            public void vrun() {
                AppLib.getInstance().preUiInit();
                AppLib.getInstance().resMgr.updateResource();
                VLog.v(TAG, "APP 启动耗时---showSplash AppLib.preUiInit："
                        + (System.currentTimeMillis() - startTime));
                boolean isSplashPicExists = AppLib.getInstance().resMgr.isSplashPicExists();
                if (isSplashPicExists) {
                    if (GlobalConfig.appMode == GlobalConfig.APP_MODE.DDPai) {
                        VLog.v(TAG, "APP 启动耗时---showSplash startSplashPicShowTimer："
                                + (System.currentTimeMillis() - startTime) + " wait(s):" + SPLASH_PIC_SHOW_TIME);
                        isSplashPicTimeEnough = false;
                        // The timer is started from the UI thread while this worker polls the flag
                        // that the timer task sets.
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startSplashPicShowTimer();
                            }
                        });
                    } else {
                        isSplashPicTimeEnough = true;
                    }
                } else {
                    isSplashPicTimeEnough = true;
                }
                while (!isSplashPicTimeEnough) {
                    TimeUtils.sleep(MAIN_LOOPER_TIME);
                }
            }
        }.start();
    }

    /**
     * Counts whole seconds. With delay 0 and a 1 s period, a time of 3 is decremented at 0, 1 and
     * 2 s, and the gate opens on the tick at 3 s. The task stops its own timer before raising the
     * flag.
     */
    private static class AdShowTimerTask extends WeakTimerTask<SplashActivity> {
        private long time;

        public AdShowTimerTask(SplashActivity mHost, long time) {
            super(mHost);
            this.time = time;
        }

        @Override
        protected void onTick(SplashActivity obj) {
            if (time <= 0) {
                obj.stopAdShowTimer();
                obj.isAdShowTimeEnough = true;
                return;
            }
            time--;
        }
    }

    /**
     * Same countdown as AdShowTimerTask, but for the splash picture. It raises the flag before
     * stopping the timer; a time of 5 opens the gate at about 5 s.
     */
    private static class SplashPicShowTimerTask extends WeakTimerTask<SplashActivity> {
        private long time;

        public SplashPicShowTimerTask(SplashActivity mHost, long time) {
            super(mHost);
            this.time = time;
        }

        @Override
        protected void onTick(SplashActivity obj) {
            if (time <= 0) {
                obj.isSplashPicTimeEnough = true;
                obj.stopSplashPicShowTimer();
                return;
            }
            time--;
        }
    }

    /**
     * Any running countdown is cancelled first, so calling this again restarts from AD_SHOW_TIME.
     */
    private void startAdShowTimer() {
        stopAdShowTimer();
        adShowTimer = new VTimer("ad_show_time");
        adShowTimerTask = new AdShowTimerTask(this, AD_SHOW_TIME);
        adShowTimer.schedule(adShowTimerTask, 0, 1000);
    }

    private void startSplashPicShowTimer() {
        stopSplashPicShowTimer();
        splashPicShowTimer = new VTimer("splash_pic_time");
        splashPicShowTimerTask = new SplashPicShowTimerTask(this, SPLASH_PIC_SHOW_TIME);
        splashPicShowTimer.schedule(splashPicShowTimerTask, 0, 1000);
    }

    /**
     * The timer is set to null after cancel, so later calls, including the one from onDestroy, do
     * nothing.
     */
    private void stopAdShowTimer() {
        if (adShowTimer != null) {
            adShowTimer.cancel();
            adShowTimer.purge();
            adShowTimer = null;
        }
    }


    private void stopSplashPicShowTimer() {
        if (splashPicShowTimer != null) {
            splashPicShowTimer.cancel();
            splashPicShowTimer.purge();
            splashPicShowTimer = null;
        }
    }

    /**
     * Advances the ring one step per tick up to 100. The tick after the hundredth sets
     * isProgressShowEnd and stops the timer. Progress is pushed with the setter meant for calls
     * off the UI thread.
     */
    private static class StepProTimerTask extends WeakTimerTask<SplashActivity> {

        public StepProTimerTask(SplashActivity mHost) {
            super(mHost);
        }

        @Override
        protected void onTick(SplashActivity obj) {
            if (obj.stepProCount < 100) {
                obj.stepProCount++;
                int progress = (int) (obj.stepProCount * obj.stepPro);
                obj.adStepProgress.setProgressNotInUiThread(progress);
            } else {
                obj.isProgressShowEnd = true;
                obj.stopStepProTimer();
            }
        }
    }

    /**
     * The period is AD_SHOW_TIME*1000/100 ms, so 100 ticks span the ad time. Example: 3 s gives 30
     * ms ticks, and an ad time of 0 falls back to 1000 ms, i.e. 10 ms ticks.
     */
    private void startStepProTimer() {
        stopStepProTimer();
        stepProTimer = new VTimer("step_pro_time");
        long milliSec = AD_SHOW_TIME * 1000;
        if (milliSec == 0) milliSec = 1000;
        stepPro = 1;
        stepProTimerTask = new StepProTimerTask(this);
        stepProTimer.schedule(stepProTimerTask, 0, milliSec / 100);
    }

    private void stopStepProTimer() {
        if (stepProTimer != null) {
            stepProTimer.cancel();
            stepProTimer.purge();
            stepProTimer = null;
        }
    }

    /**
     * 进入下一个页面
     */
    private void stepSplashActivity() {
        VLog.v(TAG, "splash onresume init done...isCallFinish:" + isCallFinish);
        String lastVer = (String) VParams.getParam("app_last_version_tagstring", "v1.0.0.1");
        /*
         * 用于判断前版本是否需要启动向导界面，当前版本与上一个版本号不同的时候，启动向导
         */
        if (isCallFinish)
            return;

        // Custom builds switch launcher components through resMgr. API 22 and lower reset them;
        // newer versions check for a resource update, with the names in a different order.
        if (GlobalConfig.isDdpaiCustom()) {
            if (isAndroid5System()) {
                AppLib.getInstance().resMgr.resetComponentName(getPackageManager(),
                        SPLASH_ACTIVITY, SPLASH_ACTIVITY_DEFAULT, SPLASH_ACTIVITY_UPDATE_ICON);
            } else {
                AppLib.getInstance().resMgr.checkResUpdate(getApplicationContext().getPackageManager(),
                        SPLASH_ACTIVITY_DEFAULT, SPLASH_ACTIVITY_UPDATE_ICON, SPLASH_ACTIVITY);
            }
        }

        // Order of choice: a push launch first, then RoadEyes builds with no user or after a
        // manual logout, then a version newer than the saved one when the wizard is supported, and
        // otherwise the main screen. Each branch sets isCallFinish after finish.
        if (isStartFromPushMsg) {
            // 处理推送消息
            VPushMsgHandler.handleSwitchMsgShow(this, pushMsg, true, true);
            finish();
            isCallFinish = true;
        } else {
            User user = AppLib.getInstance().userMgr.getUser();
            if (GlobalConfig.isRoadEyesVersion() && (user == null || user.isManualLogout)) {
                // 快拍版本未登录直接跳转到引导页
                Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                intent.putExtra("form_splash", 1);
                startActivity(intent);
                finish();
                isCallFinish = true;
            } else {
                // The new version is saved before the intro opens, so the wizard shows once per
                // upgrade.
                if (UpdateMgr.isLower(lastVer, AppLib.getInstance().appVer) && LanguageSupportChecker.isSupportFunctionWizard(null)) {
                    VParams.putParam("app_last_version_tagstring", AppLib.getInstance().appVer);
                    Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                    intent.putExtra("form_splash", 1);
                    intent.putExtra("is_need_query_ad", true);
                    startActivity(intent);
                    finish();
                    isCallFinish = true;
                } else {
                    jumpIntoMainHome();
                }
            }
        }
    }

    /**
     * Posted on the shared handler. The static VerfyPhoneActivity.isShowing keeps a second message
     * from opening the screen twice. This activity then finishes and sets isCallFinish so init
     * cannot navigate afterwards.
     */
    private void verifyPhone() {
        AppLib.getInstance().globalHandler.post(new VRunnable("") {
            @Override
            public void vrun() {
                VLog.v(TAG, "isShowing  " + VerfyPhoneActivity.isShowing);
                if (VerfyPhoneActivity.isShowing) {
                    return;
                }
                VerfyPhoneActivity.isShowing = true;
                Intent intent = new Intent(SplashActivity.this, VerfyPhoneActivity.class);
                intent.putExtra("extra_number", "");
                intent.putExtra("extra_area_code", "");
                intent.putExtra("extra_bind_phone_type", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
                isCallFinish = true;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        VLog.v(TAG, "APP 启动耗时---onRequestPermissionsResult " + (System.currentTimeMillis() - startTime));
        // requestCode与请求开启 传入的requestCode相同
        // permissions请求的权限名称数组
        // grantResults 权限请求结果的对应数组，返回值对应上面的数组
        if (requestCode == 1) {
            if (permissions.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    isNeedPermissionOK(permissions[i], grantResults[i]);
                }
                if (!isneedPermissionOk) {
                    showFirmDlg(getString(R.string.request_permissions_result_tip));
                } else {
                    dohasPermissionThing();
                }
            } else {
                showFirmDlg(getString(R.string.request_permissions_result_tip));
            }
        } else {
            showFirmDlg(getString(R.string.request_permissions_result_tip));
        }
    }

    /**
     * Also reached after the privacy dialog and the retry dialog. Log-file writes are enabled from
     * here. Below API 23, or when everything is already granted, it continues straight to
     * dohasPermissionThing; otherwise the result arrives in onRequestPermissionsResult.
     */
    public void onCallPermission() {
        VLog.setAllowWrite(true);
        VLog.v(TAG, "isNeedShowPolicyDialog allow write to log file");
        // Android 6.0 及以上需动态申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> mPermissionList = new ArrayList<>();
            for (String s : requestPermissions) {
                if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(s);
                }
            }
            if (mPermissionList.isEmpty()) {// 未授予的权限为空，表示都授予了
                dohasPermissionThing();
            } else {
                String[] permissions = mPermissionList.
                        toArray(new String[mPermissionList.size()]);// 将List转为数组
                requestPermissions(permissions, 1);
            }
        } else {
            dohasPermissionThing();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // installSplashScreen runs before super.onCreate on API 31 and up; failures are only
        // logged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            try {
                SplashScreen.installSplashScreen(SplashActivity.this);
            } catch (Exception ex) {
                VLog.e(TAG,ex);
            }
        }

        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Another SplashActivity instance is already initialising (the flag is static), so this
        // one finishes. Setting isNeedInit to false keeps it from ever running doInit.
        if (isIniting) {
            isNeedInit = false;
            SplashActivity.this.finish();
            return;
        }

        // When the application is already inited, the splash flow is skipped and isIniting stays
        // unset.
        if (VApplication.getApplication().isInited) {
            VLog.v(TAG, "APP 启动耗时---isInited："
                    + (System.currentTimeMillis() - startTime));
            jumpIntoMainHome();
            return;
        } else {
            isIniting = true;
        }
        VLog.v(TAG, "APP 启动耗时---onCreate super："
                + (System.currentTimeMillis() - startTime));

        VApplication.getApplication().curActivity = this;
        AppLib.getInstance().appContext = VApplication.getContext();

        setContentView(R.layout.splash_activity_layout);
        VLog.v(TAG, "APP 启动耗时---onCreate setContentView："
                + (System.currentTimeMillis() - startTime));


        // Views are looked up before showSplash because the splash image and the ad code use them.
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        bgLayout = (FrameLayout) findViewById(R.id.bg_layout);
        adLayout = (RelativeLayout) findViewById(R.id.ad_parent);
        adImage = (ImageView) findViewById(R.id.ad_big_bg);
        adSkipBtn = (RelativeLayout) findViewById(R.id.ad_skip_btn);
        adStepProgress = (CircleProgressView) findViewById(R.id.ad_step_pro);

        showSplash();
        VLog.v(TAG, "APP 启动耗时---onCreate end："
                + (System.currentTimeMillis() - startTime));
    }

    @Override
    protected void onDestroy() {
        VLog.v(TAG, "onDestroy");
        // Releases everything this screen may have started. The static isIniting is cleared after
        // super.onDestroy so a new SplashActivity can run the flow again.
        if (mReceiver != null) unregisterReceiver(mReceiver);
        if (adHandler != null) adHandler.onDestroy();
        stopAdShowTimer();
        stopStepProTimer();
        stopSplashPicShowTimer();
        if (accountService != null) {
            accountService.unRegister(phoneBindListener);
        }
        super.onDestroy();
        isIniting = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        VLog.v(TAG, "onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        VLog.v(TAG, "APP 启动耗时---onResume："
                + (System.currentTimeMillis() - startTime));
        // canJumpMain is false on the first resume. It is already true here only when next() ran
        // while paused, so the close from the third-party ad is replayed now.
        if (canJumpMain) {
            next();
        }

        // From now until onPause, a close from the ad can jump at once.
        canJumpMain = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        VLog.v(TAG, "onPause");
        // While paused, next() only records the close.
        canJumpMain = false;
    }

    /**
     * Animations for this screen: fade in and out when it opens, no enter animation and a
     * stay-in-place exit when it closes.
     */
    @Override
    public int getOpenEnter() {
        return R.anim.window_fade_open_enter;
    }

    @Override
    public int getOpenExit() {
        return R.anim.window_fade_open_exit;
    }

    @Override
    public int getCloseEnter() {
        return 0;
    }

    @Override
    public int getCloseExit() {
        return R.anim.window_donot_move;
    }

    /**
     * Back is swallowed so the user cannot leave during init; the privacy dialog handles its own
     * back press.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Completion flag for one init step. The posted work writes it on the UI thread, and the
     * waitInitOk worker reads it.
     */
    static class InitStatus {
        boolean done;
    }

}
