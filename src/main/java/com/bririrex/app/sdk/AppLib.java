/*
 * Holds one public field per app service and runs them through three start-up phases. preUiInit
 * builds all 26 services in a fixed order and registers those that are AbsService. It then runs
 * their preInit. firstInit and initDelay each call the phase before them first, so any entry point
 * brings the earlier phases up to date. All three methods are synchronized on the singleton, and
 * each phase is guarded by its own flag. A failing service is logged by class name and phase, and
 * the loop goes on to the next one.
 */
package com.bririrex.app.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.app.sdk.bz.advertising.service.AdvertisingService;
import com.bririrex.app.sdk.bz.alarmmgr.service.AlarmService;
import com.bririrex.app.sdk.bz.albummgr.service.LocalResService;
import com.bririrex.app.sdk.bz.cloud.CloudService;
import com.bririrex.app.sdk.bz.confmgr.service.ConfigMgr;
import com.bririrex.app.sdk.bz.ddsport.service.SportsTrackService;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.devnet.service.DevnetMgr;
import com.bririrex.app.sdk.bz.feedback.service.FeedBackService;
import com.bririrex.app.sdk.bz.flowcontrol.FlowControlService;
import com.bririrex.app.sdk.bz.gpsmgr.service.GpsService;
import com.bririrex.app.sdk.bz.gpsmgr.service.TrackDeleteService;
import com.bririrex.app.sdk.bz.gpsmgr.service.TrackService;
import com.bririrex.app.sdk.bz.livemgr.service.LiveVideoService;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.bz.push.service.VPushService;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.bz.repairmgr.service.RepairService;
import com.bririrex.app.sdk.bz.report.service.ReportService;
import com.bririrex.app.sdk.bz.resmgr.service.ResourceService;
import com.bririrex.app.sdk.bz.statistic.service.FunctionCountService;
import com.bririrex.app.sdk.bz.statistic.service.StatisticService;
import com.bririrex.app.sdk.bz.update.service.UpdateMgr;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.bz.vod.service.VodService;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * The hub of the app's services. Every service is built with the application context (each
 * takes (Context)); preUiInit builds them all and runs their preInit, firstInit their init,
 * initDelay their initData on a pool thread. Each step runs once.
 */
public class AppLib {
    private static final String TAG = "AppLib";
    /**
     * volatile is required for the double-checked locking in getInstance, so no thread can see a
     * half-built instance.
     */
    private static volatile AppLib instance;

    public Context appContext;
    /**
     * Defaults to a main-looper handler; VApplication.onCreate replaces it with its own
     * main-looper handler.
     */
    public Handler globalHandler = new Handler(Looper.getMainLooper());
    public String appVer = "";

    public ConfigMgr configMgr;
    public PhoneMgr phoneMgr;
    public DeviceService devMgr;
    public LocalResService localResMgr;
    public LiveVideoService liveMgr;
    public AlarmService alarmMgr;
    public TrackService trackMgr;
    public TrackDeleteService trackDeleteMgr;
    public GpsService gpsMgr;
    public SportsTrackService sportsTrackMgr;
    public VideoOperateService videoMgr;
    public VodService vodService;
    public FlowControlService flowControlMgr;
    public ResourceService resMgr;
    public UpdateMgr updateMgr;
    public StatisticService statisticMgr;
    public FunctionCountService fcMgr;
    public AdvertisingService adService;
    public CloudService cloudMgr;
    public FeedBackService fbserver;
    public RepairService repairMgr;
    public ReportService reportMgr;
    public DevnetMgr devnetMgr;
    public UserMsgService userMsgMgr;
    public VPushService pushMgr;
    public AccountService userMgr;

    /**
     * Filled only inside preUiInit, in construction order, which is the order every later phase
     * walks.
     */
    private final List<AbsService> services = new ArrayList<>();
    /**
     * The three phase flags. They are read and written only inside synchronized methods, so each
     * phase is started at most once.
     */
    private boolean created, inited, dataInited;

    public static AppLib getInstance() {
        // The first null check avoids taking the lock once the instance exists; the second, inside
        // the lock, stops two threads from both creating one.
        if (instance == null) {
            synchronized (AppLib.class) {
                if (instance == null) instance = new AppLib();
            }
        }
        return instance;
    }

    /**
     * Returns its argument so a field can be assigned and registered in one expression. Objects
     * that are not AbsService are returned but never registered, so they get no preInit, init or
     * initData call.
     */
    private <T> T add(T service) {
        if (service instanceof AbsService) services.add((AbsService) service);
        return service;
    }

    /** Builds every service and runs preInit; the order is the order of dependence. */
    public synchronized void preUiInit() {
        if (created) return;
        // Set before anything is built, so a second call returns at once even if a constructor
        // threw part way through the first call.
        created = true;
        // Services are built with whatever appContext holds at this moment; it is null if
        // VApplication.onCreate has not run.
        Context c = appContext;
        configMgr = add(new ConfigMgr(c));
        phoneMgr = add(new PhoneMgr(c));
        devMgr = add(new DeviceService(c));
        localResMgr = add(new LocalResService(c));
        liveMgr = add(new LiveVideoService(c));
        alarmMgr = add(new AlarmService(c));
        gpsMgr = add(new GpsService(c));
        trackMgr = add(new TrackService(c));
        trackDeleteMgr = add(new TrackDeleteService(c));
        sportsTrackMgr = add(new SportsTrackService(c));
        videoMgr = add(new VideoOperateService(c));
        vodService = add(new VodService(c));
        flowControlMgr = add(new FlowControlService(c));
        resMgr = add(new ResourceService(c));
        updateMgr = add(new UpdateMgr(c));
        statisticMgr = add(new StatisticService(c));
        fcMgr = add(new FunctionCountService(c));
        adService = add(new AdvertisingService(c));
        cloudMgr = add(new CloudService(c));
        fbserver = add(new FeedBackService(c));
        repairMgr = add(new RepairService(c));
        reportMgr = add(new ReportService(c));
        userMsgMgr = add(new UserMsgService(c));
        pushMgr = add(new VPushService(c));
        userMgr = add(new AccountService(c));
        devnetMgr = add(new DevnetMgr(c));
        // preInit runs only after every field has been assigned, so a service's preInit can use
        // any other service. The try is inside the loop, so one failure does not skip the services
        // after it.
        for (AbsService s : services) {
            try {
                s.preInit();
            } catch (Exception e) {
                VLog.e(TAG, s.getClass().getSimpleName() + ".preInit", e);
            }
        }
    }

    public synchronized void firstInit() {
        // Java locks are reentrant, so this nested synchronized call on the same object does not
        // block.
        preUiInit();
        if (inited) return;
        inited = true;
        // init runs in the same order as preInit, so a service's dependencies have finished init
        // before it starts.
        for (AbsService s : services) {
            try {
                s.init();
            } catch (Exception e) {
                VLog.e(TAG, s.getClass().getSimpleName() + ".init", e);
            }
        }
    }

    public synchronized void initDelay() {
        // Chains back through firstInit to preUiInit, so calling only initDelay still runs all
        // three phases in order.
        firstInit();
        if (dataInited) return;
        // Set before the runnable is started, so initData is launched at most once even if
        // initDelay is called again while it is still running.
        dataInited = true;
        // The initData loop runs in vrun and not inline. When initDelay returns, the services'
        // data may not be loaded yet, and the loop runs outside this method's lock.
        new VRunnable("AppLib_initData") {
            @Override
            public void vrun() {
                for (AbsService s : services) {
                    try {
                        s.initData();
                    } catch (Exception e) {
                        VLog.e(TAG, s.getClass().getSimpleName() + ".initData", e);
                    }
                }
            }
        }.start();
    }
}
