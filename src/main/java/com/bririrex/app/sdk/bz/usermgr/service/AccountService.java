/*
 * Manages the signed-in account: it restores the stored user at startup, logs in against the
 * account server and keeps that session alive. It also wraps the account, social, coupon,
 * password, push and device-report HTTP calls. preInit must run before init and before any login,
 * because they use the DAOs, managers and lock object that preInit creates. The session lives in
 * two shared fields, the current user and the cookie string, which requests send as their Cookie
 * header; logonServer replaces both, and a listener installed by init logs in again when a request
 * is about to go out on a session close to its timeout. Auto-login runs at init and again 2000 ms
 * after each message of category 131841. Many calls return 0 on success, a code from
 * ServerUtils.handleErrRsp for a server error and -1 when an exception is caught, while several
 * return 200, a boolean or null instead.
 */
package com.bririrex.app.sdk.bz.usermgr.service;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.cloud.CloudService;
import com.bririrex.app.sdk.bz.cloud.model.CdnModel;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceModuleState;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.feedback.service.FeedBackService;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.paiyouq.model.CarInfo;
import com.bririrex.app.sdk.bz.paiyouq.service.StorageService;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.bz.push.service.VPushService;
import com.bririrex.app.sdk.bz.usermgr.ServerApiPre;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.model.account.Attention;
import com.bririrex.app.sdk.bz.usermgr.model.account.BankCardInfo;
import com.bririrex.app.sdk.bz.usermgr.model.account.BindAccount;
import com.bririrex.app.sdk.bz.usermgr.model.account.Coupon;
import com.bririrex.app.sdk.bz.usermgr.model.account.Designation;
import com.bririrex.app.sdk.bz.usermgr.model.account.Points;
import com.bririrex.app.sdk.bz.usermgr.model.account.Role;
import com.bririrex.app.sdk.bz.usermgr.model.account.SecrecyInfo;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.model.db.AttentionNao;
import com.bririrex.app.sdk.bz.usermgr.model.db.UserDao;
import com.bririrex.app.sdk.bz.usermgr.model.db.UserPointNao;
import com.bririrex.app.sdk.bz.usermgr.model.device.TerminalClient;
import com.bririrex.app.sdk.bz.usermgr.model.device.TerminalDevice;
import com.bririrex.app.sdk.bz.usermgr.model.grade.GradeInfo;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.exception.CommNetworkException;
import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.listener.OnHttpRequestCreateListener;
import com.bririrex.app.sdk.transport.utils.HttpDownloader;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.bean.VTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in preInit as an observer of message category 131841; msgArrival reacts to that
 * category only and returns false for every message.
 */
public class AccountService extends AbsService implements IMsgObserver {
    private static final String TAG    = "AccountService";
    public static final int     OTHER_TYPE_QQCloud    = 5;
    public static final int     VIDEO_TYPE_QQCloud    = 4;
    public static final int     AUDIO_TYPE_QQCloud    = 3;
    public static final int     PHOTO_TYPE_QQCloud    = 2;
    public static final int     FILE_TYPE_QQCloud     = 1;
    public static final String  PHONE_LOGIN           = "2";
    public static final String  EMAIL_LOGIN           = "1";
    /**
     * Product code sent as the pcode field with login, registration, email password reset and
     * registration verification-code requests.
     */
    public final static String  YOUMERA_PRODUCT_CODE = "0x1004";
    /**
     * Set only when submitFeedbackStatis reaches the end of all three uploads; the background task
     * started after a login skips the upload once this is true.
     */
    private boolean isAlreadyFeedback = false; //是否已经反馈
    /**
     * Set once a module-status upload is accepted; the device query job in doAutoLogon then skips
     * that upload for the rest of the process.
     */
    private boolean isAlreadySendDeviceModuleInfoToServer = false;
    /**
     * Set as soon as one device record is accepted by the server, so a single success is enough
     * for the doAutoLogon job to skip the device list upload afterwards.
     */
    private boolean isAlreadySendDeviceInofListToServer = false;
	
    /**
     * Java runs these field initializers after super(context) returns and before the constructor
     * body, so they see mContext as super(context) left it and receive this service as their
     * owner.
     */
    public StorageService storageMgr = new StorageService(mContext, this);
    public GradeService gradeMgr = new GradeService(mContext, this);
    public AttentionNao attentionNao;
    public UserDao userDao;
    public UserPointNao userPointNao;
    public CloudService cloudMgr;
    public TaskService taskMgr;
    /**
     * Alarm texts keyed by device uuid; querryDevsAlarmInfos clears and refills this same map and
     * hands the instance itself back to callers.
     */
    public HashMap<String, List<String>> devModuleAlarmInfos;
    /**
     * Third-party account types offered for binding; initThirdSup appends 1 and 2 during init.
     */
    public List<Integer> curSupportBindThirdTypes;
    private ObjectMapper omapper;
    /**
     * Session cookie of the form JSESSIONID=<session>, set by logonServer and attached to account
     * requests. It is kept only in memory, so it is empty after a restart until the first login
     * succeeds, and logout leaves the old value in place.
     */
    public String cookie = "";
    private PhoneMgr phoneMgr;
    /** 登录超时时间**/
    private static long LOGON_SESSION_TIMEOUT = 180 * 1000;
    /** 分享的时间间隔**/
    private static long SHARE_SPAN_TIME = 60;
    /**
     * Serialises logonServer calls. It is created in preInit, so logonServer must not be reached
     * before preInit has run.
     */
    private Object logonLock;
    /**
     * Current account. init takes the first stored user; logonServer and the register methods
     * replace the object itself, so references taken earlier no longer follow the session.
     */
    private User user;
    private FeedBackService fbMgr;
    
    /**
     * Guard flags for background jobs: each is set before its job starts and cleared in afterRun,
     * so doAutoLogon starts at most one device query and one auto-login at a time.
     * isAutoSubmitStati is set and cleared the same way but is not checked before the stats task
     * is created.
     */
    private boolean isAutoQueryDevsStatus = false;
    private boolean isAutoLogon = false;
    private boolean isAutoSubmitStati = false;
    /**
     * True only while requestUpdateSessionAndLogin runs; msgArrival and doAutoLogon return early
     * while it is set, so event-driven retries do not stack on a running login.
     */
    private boolean isDoLogoning = false;

    /**
     * Only TaskService is built here; everything that depends on the other managers in AppLib
     * waits for preInit.
     */
    public AccountService(Context context) {
        super(context);
        taskMgr = new TaskService(context);
    }

    @Override
    public void preInit() {
        // Takes the shared managers from AppLib, so AppLib must already hold phoneMgr, fbserver
        // and cloudMgr when this runs.
        phoneMgr = AppLib.getInstance().phoneMgr;
        fbMgr = AppLib.getInstance().fbserver;
        cloudMgr = AppLib.getInstance().cloudMgr;
        logonLock = new Object();
        omapper = JsonUtils.getObjectMapper();
        devModuleAlarmInfos = new HashMap<String, List<String>>();
        curSupportBindThirdTypes = new ArrayList<Integer>();

        // 第一次启动，初始化基础组件:数据库，数据访问类等。
        // 避免耗时的操作，耗时的在子线程中去执行
        userDao = new UserDao(mContext);
        userPointNao = new UserPointNao();
        attentionNao = new AttentionNao();
        // After this subscription, every message of category 131841 reaches msgArrival, which
        // schedules an auto-login retry.
        phoneMgr.register(131841, this);
        
        //phoneMgr启动后，首先初始化storageMgr
        storageMgr.preInit();
        gradeMgr.preInit();
    }

    @Override
    public void init() {
        // Every stored user is loaded and logged, but only the first one becomes the current user.
        List<User> allUser = userDao.queryAll();
        for (Iterator<User> iterator = allUser.iterator(); iterator.hasNext();) {
            User u = iterator.next();
            VLog.v(TAG, "userlist;user:" + u.toString());
        }
        if (allUser.size() > 0) {
            // 暂时只取第一个
            user = allUser.get(0);
            // The stored user is marked logged out because the cookie is not stored with it, so a
            // fresh login is needed before session requests can succeed.
            user.isLogon = false;
        }
        storageMgr.init();
        gradeMgr.init();
        // initThirdSup appends to the list on each call, so running init a second time would add 1
        // and 2 again.
        initThirdSup();
        VLog.v(TAG, "user" + user + "allUser.size" + allUser.size());
        // doAutoLogon returns quickly: the network work it starts runs on background threads or
        // tasks.
        doAutoLogon();
        // The session-refresh hook is registered here and never removed by this class, so it
        // applies for the life of the process.
        initHttpRequestCreateListener();
    }

    @Override
    public void initData() {
        // Community data is loaded only when GlobalConfig enables that feature, and the loading
        // runs on its own thread so initData returns at once.
        if(!GlobalConfig.isSupportDdpaiCommunity()) {
            return;
        }
        new VRunnable("StorageService_initData"){

            @Override
            public void vrun() {
                storageMgr.initData();
                gradeMgr.initData();
            }}.start();
    }

    @Override
    public boolean msgArrival(int msgCategory, Object msg) {
        // Only category 131841 is handled. A login already in progress turns the event into a
        // no-op; otherwise doAutoLogon runs 2000 ms later on the global handler, which gives the
        // connection time to settle before the checks.
        if (msgCategory == 131841) {
            if (isDoLogoning) {
                return false;
            }
            AppLib.getInstance().globalHandler.postDelayed(new Runnable() {
                public void run() {
                    doAutoLogon();
                }
            }, 2000);
        }
        return false;
    }

    /**
     * Synchronized on this service, so the call from init and the delayed calls from msgArrival
     * cannot interleave their flag checks. Three independent steps follow: a device query job, a
     * stats upload, and an auto-login for a stored user who did not log out manually.
     */
    private synchronized void doAutoLogon(){
        if (isDoLogoning) {//doAutoLogon方法中子线程可能会引发登录动作，这里再次判断，避免主线程在运行到这里时，子线程开始运行登录而进入doAutoLogon造成重复登录
            return;
        }
        if (!isAutoQueryDevsStatus && phoneMgr.netMgr.isInternetConnected()) {//网络连上后，执行查询设备信息，自动上报，上传设备模块状态等action
            // The flag is cleared in afterRun, so a later network event can start the job again
            // once this run has finished.
            isAutoQueryDevsStatus = true;
            new VRunnable("query_devs_status") {
                @Override
                protected void afterRun() {
                    isAutoQueryDevsStatus = false;
                }

                @Override
                public void vrun() {
                    // Device list and module status go up once per process: after a success their
                    // flags stay set and these calls are skipped on later runs.
                    if (!isAlreadySendDeviceInofListToServer) {
                    	submitDeviceListInfo();
                    }
                    if (!isAlreadySendDeviceModuleInfoToServer) {
                    	submitDeviceModuleStatus();
                    }
                    // Alarm texts and 4G auto-report status, by contrast, are refreshed on every
                    // run of this job.
                    querryDevsAlarmInfos();
                    queryAllDeviceAutoReportStatus();
                    // 网络连接上，则自动上传位置关联信息
                    VLocationInfo myloc = AppLib.getInstance().gpsMgr.bdLocMgr.getLocation(5);
                    VLog.v(TAG, "my location = " + myloc);
                    if (myloc != null) {
                        List<Device> devices = AppLib.getInstance().devMgr.getFilterPostDeviceList();
                        AppLib.getInstance().repairMgr.handleSnMatch(devices, myloc);
                    }
                }
            }.start();
        }
        if (phoneMgr.netMgr.isInternetConnected()) {//网络连上后，上报反馈统计信息
            // Unlike the job above, this upload is not held back by a flag, so each connected call
            // creates a new stats task.
            VLog.v(TAG, "internet is ok!!!");
            isAutoSubmitStati = true;
            new VTask<Object, Integer>() {

                @Override
                protected Integer doBackground(Object params) {
                	return submitFeedbackStatis();
                }

                @Override
                protected void doPost(Integer stati) {
                	// Result 0 means submitFeedbackStatis finished all three uploads; only then is
                	// the stored running time reset to 0 so the same time is not reported again.
                	if (stati == 0) {
                		VParams.putParam("app_last_running_time_taglong", 0l);
                        VLog.v(TAG, "submit app running time successed!!  clear app_last_running_time");
                	}
                	AccountService.this.isAutoSubmitStati = false;
                }
            };
        }
        // With no user, or after a manual logout, no automatic login happens; the device and stats
        // work above has already been started regardless.
        if (user == null || user.isManualLogout) {
            return;
        } 

        VLog.v(TAG, "user:" + user + "isAutoLogon:" + isAutoLogon + "user.isLogon" + user.isLogon + phoneMgr.netMgr.isInternetConnected());
        // All three conditions are needed: no login thread already running, a user not yet logged
        // on, and a connection.
        if (!isAutoLogon && !user.isLogon && phoneMgr.netMgr.isInternetConnected()) {
            isAutoLogon = true;
            new VRunnable("doAutoLogon()") {
                @Override
                protected void afterRun() {
                    isAutoLogon = false;
                }

                @Override
                public void vrun() {
                    VLog.v(TAG, "doAutoLogon() run");
                    // Routed through requestUpdateSessionAndLogin so isDoLogoning stays set for
                    // the whole login, which makes msgArrival ignore further network events
                    // meanwhile.
                    requestUpdateSessionAndLogin(user);
                }

            }.start();
        }
    }

    /**
     * The listener is built with the three server URL prefixes. Its create callback may run a
     * login on the caller's thread before the request proceeds, and its response callback extends
     * the session on successful requests.
     */
    private void initHttpRequestCreateListener() {
        ArrayList<String> urlPres = new ArrayList<>();
        urlPres.add(ServerApiPre.SERVER_URL_PRE);
        urlPres.add(ServerApiPre.SERVER_URL_SSL_PRE);
        urlPres.add(ServerApiPre.SERVER_MICRO_URL_PRE);
        HttpRequest.addOnHttpRequestCreateListener(new OnHttpRequestCreateListener(urlPres) {
            // Stops recursion: logonServer itself sends the login request and then queryUser's
            // request, both of which come back through onRequestCreate.
            boolean isRelogoning = false;

            @Override
            public void onRequestCreate(int reqId, String url, String param) {
                // No re-login without a user, after a manual logout, or for the login and logout
                // URLs themselves.
                if (isRelogoning || user == null || user.isManualLogout
                        || ServerApiV1.SERVER_LOGIN.equals(url) || ServerApiV1.SERVER_LOGOUT.equals(url)) {
                    return;
                }
                // 会话即将超时时，先重新登录再发请求
                if (System.currentTimeMillis() - user.lastSessionRefreshData < LOGON_SESSION_TIMEOUT - 15000) {
                    VLog.v(TAG, "user.lastSessionRefreshData:" + user.lastSessionRefreshData
                            + "LOGON_SESSION_TIMEOUT:" + LOGON_SESSION_TIMEOUT);
                    return;
                }
                if (!phoneMgr.netMgr.isInternetConnected()) {
                    return;
                }
                // Callers set the Cookie header after HttpRequest.get or post returns, so the
                // request being created picks up the cookie this login has just stored.
                isRelogoning = true;
                try {
                    logonServer(user);
                } catch (Exception e) {
                    // A failed re-login is only logged; the original request still goes out with
                    // whatever cookie is current.
                    VLog.e(TAG, e);
                } finally {
                    isRelogoning = false;
                }
            }

            @Override
            public void onResponseCode(int reqId, String url, String param, int code, HttpURLConnection conn) {
                // Only 200 responses to ordinary requests count, and nothing is done while a
                // re-login is running.
                if (code != 200 || isRelogoning || user == null || user.isManualLogout
                        || ServerApiV1.SERVER_LOGIN.equals(url) || ServerApiV1.SERVER_LOGOUT.equals(url)) {
                    return;
                }
                // 使用当前会话的请求成功，则刷新会话时间
                String reqCookie = conn.getRequestProperty("Cookie");
                if (cookie != null && cookie.equals(reqCookie)) {
                    user.lastSessionRefreshData = System.currentTimeMillis();
                }
            }

            @Override
            public void onResponseBody(int reqId, String url, String param, String rbody) {
            }
        });
    }

    /**
     * Wraps logonServer with isDoLogoning; the finally clears the flag even if logonServer throws,
     * and logonServer's result code is returned unchanged.
     */
    public int requestUpdateSessionAndLogin(User user) {
        int ret = 0;
        VLog.v(TAG, "requestUpdateSessionAndLogin");
        try {
            isDoLogoning = true;
            ret = logonServer(user);
        } finally {
            isDoLogoning = false;
        }
        return ret;
    }

    
    /**用户登出
     * @return 
     *
     */
    public int logoutServer() {
        // Both 200 and 302 count as success. The user is then marked logged out and manually
        // logged out, which stops doAutoLogon and the session hook from logging back in; the
        // change is stored, listeners get message 655362, the push alias is unbound and feedback
        // data is reset.
        String logoutUrl = ServerApiV1.SERVER_LOGOUT;
        HttpRequest req = HttpRequest.get(logoutUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        // There is no try block here, so anything thrown by the request reaches the caller.
        int code = req.code();
        VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", logoutUrl, "[]", code));
        if (code == 200 || code == 302) {
            // 登出成功
            user.isLogon = false;
            user.isManualLogout = true;
            userDao.update(user);
            notifyMessage(655362, null);
            if (null != VPushService.getInstance()) {
                VPushService.getInstance().unBindAlias(mContext);
            }
            fbMgr.reInitData();
            return 0;
        }else{
            return -1;
        }
    }
    
    /**登录
     * @param user
     * @return
     */
    public int logonServer(User user) {
        // The whole method holds logonLock, so a login from the session hook and one from
        // auto-login run one after the other rather than together.
        synchronized (logonLock) {
        String userLogonUrl = ServerApiV1.SERVER_LOGIN;
        
        HttpRequest req = HttpRequest.post(userLogonUrl);
        req.contentType("application/x-www-form-urlencoded");
        Map<String, String> userMap = new HashMap<String, String>();
        // Form fields for a password login: rememberMe is always false, and from is 1 for the
        // Google-published build and 2 otherwise.
        userMap.put("username", user.loginName);
        userMap.put("password", user.plainPassword);
        userMap.put("pcode", YOUMERA_PRODUCT_CODE);
        userMap.put("client", "app");
        userMap.put("from", GlobalConfig.isGooglePublish ? "1" : "2");
        userMap.put("rememberMe", "false");
        VLog.v(TAG, "userMap username:" + user.loginName);
        // Any authType other than -1 turns this into a third-party login: the username is replaced
        // by a fixed placeholder and the uid is added, while the password field is still sent.
        if (-1 != user.authType) {
            userMap.put("username", "unknow");
            userMap.put("isthirdauth", "true");//登录时带上参数，此参数服务器判断是否为第三方登录用
            userMap.put("authtype", String.valueOf(user.authType));
            userMap.put("uid", user.uid);
        }
        try {
            req.form(userMap);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", userLogonUrl, user.loginName, code, rbody));
            if (code == 200) {
                // 登录成功
                try {
                    // The session data arrives as a JSON string inside error_info, so it is parsed
                    // twice; a body without it makes the second parse throw and ends in the inner
                    // catch.
                    JSONObject root = new JSONObject(rbody);
                    String sessionInfo = root.optString("error_info");
                    JSONObject jsonObj = new JSONObject(sessionInfo);

                    // These assignments go to the user passed in, because the parameter hides the
                    // field, not to the current user.
                    user.id = jsonObj.optLong("user_id");
                    String sessionTimeout = jsonObj.optString("session_timeout");
                    // session_timeout is in seconds: "1800" becomes 1800000 ms. An absent value
                    // gives an empty string, Integer.valueOf throws and the login is reported as
                    // failed. The field is static, so the new value applies to every use.
                    LOGON_SESSION_TIMEOUT = Integer.valueOf(sessionTimeout) * 1000;
                    user.lastLoginDate = jsonObj.optLong("system_time");
                    // From here on every request sends this cookie, and the session hook compares
                    // responses against it.
                    cookie = "JSESSIONID=" + jsonObj.optString("session");
                    // The current user is replaced by a fresh profile fetched with the new cookie.
                    // If that query fails it throws, the inner catch returns an error code, and
                    // the previous current user is left as it was.
                    this.user = queryUser();
                    // 保存自己的id
                    this.user.serverUserId = user.id;
                    this.user.lastLoginDate = user.lastLoginDate;
                    this.user.isLogon = true;
                    this.user.isManualLogout = false;
                    this.user.lastSessionRefreshData = System.currentTimeMillis();
                    // Offset of the server clock over the local clock, used by getServerTime. A
                    // server time of 1000500 against a local 1000000 gives +500, so getServerTime
                    // later adds 500 ms.
                    this.user.lastLoginServerLocalDelay = user.lastLoginDate - System.currentTimeMillis();
                    this.user.plainPassword = user.plainPassword;

                    // The stored row is found by the login name the server returned. If it exists,
                    // only the per-login fields are written back and its downloaded avatar path is
                    // carried over; otherwise the fresh user is inserted.
                    User dbUser = userDao.queryByLoginName(this.user.loginName);
                    VLog.v(TAG, "dbUser" + dbUser);
                    if (dbUser != null) {
                        boolean svrDirty = dbUser.isSvrDirty;
                        // 更新需要实时刷新的值
                        dbUser.lastLoginDate = this.user.lastLoginDate;
                        dbUser.lastLoginServerLocalDelay = this.user.lastLoginServerLocalDelay;
                        dbUser.isManualLogout = this.user.isManualLogout;
                        dbUser.plainPassword = this.user.plainPassword;
                        userDao.update(dbUser);
                        this.user.localCoverPath = dbUser.localCoverPath;
                    } else {
                        userDao.insert(this.user);
                    }
                    
                    //查看是否升级，若升级则通知
                    GradeInfo iUserGrade = this.user.grade;
                    // The level-up flag is raised only when both grades are known and the new
                    // level is higher than the stored one.
                    if(dbUser != null && iUserGrade != null && dbUser.grade != null) {
                        if(iUserGrade.level > dbUser.grade.level) {
                            gradeMgr.setUserLevelUp(true);
                        }
                    }
                    
                    //登陆成功后，将车辆信息清空
                    List<CarInfo> carInfos = AppLib.getInstance().reportMgr.getAllCars();
                    if(carInfos != null) {
                        carInfos.clear();
                    }
                    
                    // Only third-party logins check the avatar for expiry, and an expired avatar
                    // triggers logoutServer from inside this login.
                    if (-1 != user.authType) {
                        checkUserHeadPicExpire();
                    }
                    
                    // Follow-up work runs on this thread while logonLock is held. An exception
                    // from any of these calls lands in the inner catch, so the method returns an
                    // error code even though the session fields are already set.
                    this.updateUserAvatar(this.user);
                    queryUserSecreInfo();
                    queryPushSwitch();
                    queryAllDeviceAutoReportStatus();//登录成功后查询所有设备自动上报设置状态
                    
                    // Listeners get 655361 with the new current user before the phone-binding
                    // check and the remaining sync steps.
                    notifyMessage(655361, this.user);
                    if(!GlobalConfig.IS_ABROAD_PHONE) {//国外版不需要手机
                        // An empty temporaryContact sends message 655620 with no payload.
                        if (StringUtils.isEmpty(this.user.getTemporaryContact())) {
                            VLog.v(TAG, "notify_SVR_USER_FORCE_BIND_PHONE");
                            notifyMessage(655620, null);
                        }
                    }
                    //绑定推送
                    if (null != VPushService.getInstance()) {
                        VPushService.getInstance().bindAlias(mContext);
                    }
                    
                    //同步绑定的第三方账号
                    getBindThirdAccount();
                    //获取最新的反馈信息
                    fbMgr.queryNewInteractions();
                    //同步云端设备
                    AppLib.getInstance().devnetMgr.syncCloudDevice(true);
                    //查询devnet状态
                    AppLib.getInstance().devnetMgr.refreshDevnetStatus(true);
                    
                    // Fetches the CDN rules; its result code is not used here.
                    getCdnRule();
                    //上报反馈的统计数据
                    new VTask<Object, Object>() {

                        @Override
                        protected Object doBackground(Object params) {
                            if (!isAlreadyFeedback) {//登录的时候再次判断是否已经反馈
                                int stati = submitFeedbackStatis();
                                if (stati == 0) {
                                    VParams.putParam("app_last_running_time_taglong", 0l);
                                    VLog.v(TAG, "submit app running time successed!!  clear app_last_running_time");
                                }
                            }

                            return null;
                        }
                        
                        @Override
                        protected void doPost(Object result) {
                        }
                    };
                    

                } catch (Exception e) {
                    VLog.e(TAG, e);
                    // Any failure after the 200 response, from parsing to the follow-up calls, is
                    // turned into a code by handleErrRsp on the login body with its second
                    // argument true.
                    return ServerUtils.handleErrRsp(rbody, true);
                }
                return 0;

            }
            // Non-200 responses take their code from the response body.
            return ServerUtils.handleErrRsp(rbody, true);
        } catch (Exception e) {
            VLog.e(TAG, e);
            // Failures of the request itself return the fixed code 7340032.
            return 7340032;
        } finally {
            // queryConfig runs after every attempt, success or failure, before the return value
            // reaches the caller and still inside logonLock.
            queryConfig();
        }
        }

    }

    /**
     * One blocking GET per device, in the app language; the caller in doAutoLogon runs it on the
     * device query thread. The result replaces the contents of devModuleAlarmInfos.
     */
    public Map<String, List<String>> querryDevsAlarmInfos() {
        String Url;
        String rbody;
        int code;
        HashMap<String, List<String>> info = new HashMap<>();
        List<Device> devList = AppLib.getInstance().devMgr.getDevs();
        //避免查询到再处理的过程中删除了设置导致的异常
        List<Device> findList = new ArrayList<>();
        findList.addAll(devList);
        for (Device temdev : findList) {
            List<String> infoTemp = new ArrayList<>();
            Url = ServerApiV1.SERVER_QUERRY_ALARM_INFO;
            HttpRequest req = HttpRequest.get(String.format(Url, temdev.devUuid, LanguageMgr.getAppLanStr()));
            req.contentType("application/json");
            req.header("Cookie", cookie);
            code = req.code();
            rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", Url, temdev.devUuid, code, rbody));
            if (code == 200) {
                try {
                    JSONObject json = new JSONObject(rbody);
                    // Every value in the response object is taken as one alarm text; key names are
                    // ignored and empty values dropped. A JSON parse error leaves that device
                    // without entries.
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String value = (String) json.get(keys.next());
                        VLog.v(TAG, "info=" + value);
                        if (!StringUtils.isEmpty(value)) {
                            infoTemp.add(value);
                        }
                    }
                } catch (JSONException e) {
                    VLog.e(TAG, e);
                }
            }
            // Devices with no texts are left out of the map entirely.
            if (infoTemp.size()>0) {
                info.put(temdev.devUuid, infoTemp);
            }
        }
        // The shared map is touched only after all requests finish; clear then putAll replaces its
        // contents, and the same instance is returned.
        devModuleAlarmInfos.clear();
        devModuleAlarmInfos.putAll(info);
        return devModuleAlarmInfos;
    }

    private void initThirdSup() {
        curSupportBindThirdTypes.add(1);
        curSupportBindThirdTypes.add(2);
    }

    /**
     * Sends the whole User, serialized by Jackson, with PUT. 200 gives 0, other statuses go
     * through handleErrRsp, and any serialization or transport exception gives -1; the local
     * copies of the user are not changed.
     */
    public int updateUser(User user) {
        String userUpdUrl = ServerApiV1.UPDATE_BASIC_INFO;
        HttpRequest req = HttpRequest.put(userUpdUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            String param = omapper.writeValueAsString(user);
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", userUpdUrl, param, code));
            if (code == 200) {
                // 更新成功
                return 0;
            }
            return ServerUtils.handleErrRsp(rbody);
        } catch (Exception e) {
            VLog.e(TAG, e);
            return -1;
        }
    }
    
    
    /**
     * 生成注册上服务器的信息
     */
    public TerminalClient getTerminalClient() {
        TerminalClient terminalClient = new TerminalClient();
        // type is 1 for tablets and 0 otherwise; pushType below is 1 for the Google-published
        // build and 0 otherwise.
        terminalClient.type = phoneMgr.isTablet() ? 1 : 0;
        terminalClient.imei = phoneMgr.getImei();
        terminalClient.model = phoneMgr.getModelName();
        terminalClient.systemInfo = phoneMgr.getSystemVerInfo();
        terminalClient.appUseCount = AppLib.getInstance().configMgr.config.appUseTimes;
        terminalClient.crashNum = AppLib.getInstance().configMgr.config.crashNum;
        terminalClient.appVersion = AppLib.getInstance().appVer;
        terminalClient.pushType = GlobalConfig.isGooglePublish ? 1 : 0;
        terminalClient.pushId = AppLib.getInstance().pushMgr.getPushId();
        terminalClient.sysType = 0;// sdk_phone
        terminalClient.language = LanguageMgr.getAppLanStr();
        // The stored running time is in milliseconds and is sent in whole seconds: 125400 becomes
        // 125 through long division.
        terminalClient.useTime = (Long) VParams.getParam("app_last_running_time_taglong", 0l) / 1000;
        // username stays unset when there is no current user.
        if (this.user != null) {
            terminalClient.username = this.user.loginName;
        }
        terminalClient.pcode = GlobalConfig.APP_MODE.Youmera.pcode;
        return terminalClient;
    }
    
    /**
     * 生成上报数据的设备信息
     */
    public TerminalDevice getLastConnectedTerminalDevice() {
        // Picks the device with the largest lastAccessDate; on a tie the earlier one in the list
        // wins because the comparison is strict. An empty list, or a chosen device that fails
        // isValid, gives null even if another device is valid.
        List<Device> devs = AppLib.getInstance().devMgr.getDevs();
        Device tempDeivce = null;
        for (Device device : devs) {
            if (tempDeivce == null || tempDeivce.lastAccessDate < device.lastAccessDate) {
                tempDeivce = device;
            }
        }
        if (tempDeivce != null && tempDeivce.isValid()) {
            VLog.v(TAG, "getLastConnectedTerminalDevice：" + tempDeivce.toString());
            return TerminalDevice.getRemoterTerminalDevice(tempDeivce, user);
        }
        VLog.w(TAG, "getLastConnectedTerminalDevice error：" + tempDeivce);
        return null;
    }
    
    /**
     * Builds the report for a device the caller picked, paired with the current user; a null
     * device gives null.
     */
    public TerminalDevice getTerminalDeviceBySelect(Device device) {
        if (device == null) {
            return null;
        }
        VLog.w(TAG, "getTerminalDeviceBySelect ");
        return TerminalDevice.getRemoterTerminalDevice(device, user);
    }
    
    /**
     * Collects the module states of devices flagged isLastLogin that have a non-empty JSON state,
     * stamping each with its device uuid. The list holds the devices' own state objects, so the
     * stamp is written into them.
     */
    public ArrayList<DeviceModuleState> getTerminalDevicesModuleStatus() {
        ArrayList<DeviceModuleState> moduleStatusList = new ArrayList<>();
        List<Device> devs = AppLib.getInstance().devMgr.getDevs();
        for (Device device : devs) {
            if (!device.isLastLogin) {
                continue;
            }
            if (StringUtils.isEmpty(device.moduleState.getJsonStr())) {
                continue;
            }
            device.moduleState.uuid = device.devUuid;
            moduleStatusList.add(device.moduleState);
        }
        return moduleStatusList;
    }

    /**
     * 设备信息反馈
     * @return
     */
    private int submitDeviceListInfo() {
        // Posts one report per valid device, in devMgr order, over a copy of the list. The first
        // non-200 stops the loop with handleErrRsp's code while earlier devices stay reported; an
        // exception gives -1 with no log entry.
        int res = 0;
        try {
            TerminalDevice terminalDevice = null;
            List<Device> devs = new ArrayList<>(AppLib.getInstance().devMgr.getDevs());
            for (Device device : devs) {
                if (!device.isValid()) {//过滤掉无效设备
                    continue;
                }
                terminalDevice = TerminalDevice.getRemoterTerminalDevice(device, user);
                String reportUrl = ServerApiV1.TERMINAL_DEVICE_OPT;
                // The URL template is formatted with an empty argument.
                HttpRequest req = HttpRequest.post(String.format(reportUrl, ""));
                req.contentType("application/json");
                req.header("Cookie", cookie);
                req.send(omapper.writeValueAsString(terminalDevice));
                int code = req.code();
                String rbody = req.body();
                VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", reportUrl, omapper.writeValueAsString(terminalDevice), code + ", " + rbody));
                if (code != 200) {
                    res = ServerUtils.handleErrRsp(rbody);
                    break;
                }
                // Set after each accepted device, so a later failure in the loop does not clear
                // it.
                isAlreadySendDeviceInofListToServer = true;
            }
        } catch (Exception e) {
            res = -1;
        }

        return res;

    }
    
    /**
     * 设备模块状态描述反馈
     * @return
     */
    public int submitDeviceModuleStatus() {
        // Only the first state in the list is sent, even when several devices qualify. With none,
        // nothing is sent, 0 is returned and the flag stays unset.
        int res = 0;
        try {
            List<DeviceModuleState> moduleStates = getTerminalDevicesModuleStatus();
            if (moduleStates != null && !moduleStates.isEmpty()) {
                DeviceModuleState deviceModuleState = moduleStates.get(0);
                String reportUrl = ServerApiV1.TERMINAL_DEVICE_STATUS;
                HttpRequest req = HttpRequest.post(String.format(reportUrl, ""));
                req.contentType("application/json");
                req.header("Cookie", cookie);
                req.send(deviceModuleState.getSendString());
                int code = req.code();
                String rbody = req.body();
                VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", reportUrl, deviceModuleState.getSendString(), code, rbody));
                if (code != 200) {
                    return ServerUtils.handleErrRsp(rbody);
                }
                isAlreadySendDeviceModuleInfoToServer = true;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
            res = -1;
        }

        return res;

    }


    /**
     * 反馈应用使用数据
     * @return
     */
    public int submitFeedbackStatis() {
        // Three uploads in order: client usage data, device list, module status. The first failing
        // step's code is returned and the rest are skipped; an empty IMEI skips only the first
        // step. isAlreadyFeedback is set only when all three get through.
        int res = 0;
        try {
           TerminalClient terminalClient = getTerminalClient();
           if (!StringUtils.isEmpty(terminalClient.imei)) {//imei为空的话不上报信息
               String reportUrl = ServerApiV1.REPORT_APP_INFO_OPT;
               HttpRequest req = HttpRequest.post(String.format(reportUrl, ""));
               req.contentType("application/json");
               req.header("Cookie", cookie);
               String param = omapper.writeValueAsString(terminalClient);
               req.send(param);
               int code = req.code();
               String rbody = req.body();
               VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", reportUrl, param, " rbody:" + rbody + " rcode:" + code));
               if (code != 200) {
                   return ServerUtils.handleErrRsp(rbody);
               }
           }else {
               VLog.w(TAG, "the client's imei is null");
           }
           int resDev = submitDeviceListInfo();
           if (resDev != 0) {
               return resDev;
           }
           int resModule = submitDeviceModuleStatus();
           if (resModule != 0) {
               return resModule;
           }
           isAlreadyFeedback = true;
           return 0;
        } catch (Exception e) {
            VLog.e(TAG, e);
            res = -1;
        }
        return res;

    }


    /**
     * Registers with a verification code sent as JSON, and ServerRst decides success. The response
     * body is read as a User that becomes the current user and is inserted into the database; this
     * method does not set isLogon. A success body that maps to null, or any exception, gives -1.
     */
    public int registerUser(User user) {
        User result = null;
        String userRegisterUrl = ServerApiV1.USER_OPT;
        HttpRequest req = HttpRequest.post(userRegisterUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("username", user.loginName);
            json.put("password", user.plainPassword);
            json.put("nickname", user.nickName);
            json.put("pcode", YOUMERA_PRODUCT_CODE);
            json.put("verifyCode", user.vcode);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", userRegisterUrl, user.loginName, code, rbody));
            ServerRst rst = ServerRst.makeJson(code, rbody);
            if (rst.isSuccess()) {
                // 注册成功
                result = omapper.readValue(rbody, User.class);

                if (result != null) {
                    // 服务器注册成功，则缓存用户信息
                    this.user = result;
                    userDao.insert(result);
                    return 0;
                }

            } else {
                return ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return -1;
    }
    
    /**
     * Sends the whole User as JSON. Success needs both a 200 and a returned user with an id above
     * 0; a non-200 gives handleErrRsp's code, and a 200 without such a user gives -1.
     */
    public int registerUserByPhone(User user) {
        String userRegisterUrl = ServerApiV1.USER_OPT;
        User result = null;
        HttpRequest req = HttpRequest.post(userRegisterUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            String param = omapper.writeValueAsString(user);
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", userRegisterUrl, param, code, rbody));
            if (code != 200) {
                return ServerUtils.handleErrRsp(rbody);
            }
            // 注册成功
            result = omapper.readValue(rbody, User.class);

            if (result != null && result.id > 0) {
                // 服务器注册成功，则缓存用户信息
                this.user = result;
                userDao.insert(result);
                return 0;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return -1;
    }
    
    /**
     * The HTTP status is fetched but not checked; the result comes from handleErrRsp on the body,
     * and nothing is cached locally.
     */
    public int registerUserByEmail(User user) {
        String userRegisterByEmailUrl = ServerApiV1.USER_EMAIL_OPT;
        HttpRequest req = HttpRequest.post(userRegisterByEmailUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            String param = omapper.writeValueAsString(user);
            req.send(param);
            req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", userRegisterByEmailUrl, param, rbody));
            return ServerUtils.handleErrRsp(rbody);

        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return -1;
    }

    /**
     * These four attention queries return null for a null user and otherwise hand back
     * attentionNao's obj, cast unchecked to the list type.
     */
    public List<Attention> queryAttentonFollow(User puser,int pageNum,int pageSize) {
        if (puser == null) {
            return null;
        }
        return (List<Attention>) attentionNao.queryAttentonFollow(puser.id,pageNum,pageSize).obj;
    }

    public List<Attention> queryAttentonFans(User puser,int pageNum,int pageSize) {
        if (puser == null) {
            return null;
        }
        return (List<Attention>) attentionNao.queryAttentonFans(puser.id,pageNum,pageSize).obj;
    }

    public List<Attention> queryAttentonFollow(User puser) {
        if (puser == null) {
            return null;
        }
        return (List<Attention>) attentionNao.queryAttentonFollow(puser.id).obj;
    }

    public List<Attention> queryAttentonFans(User puser) {
        if (puser == null) {
            return null;
        }
        return (List<Attention>) attentionNao.queryAttentonFans(puser.id).obj;
    }

    /**
     * The first element becomes inviteNum and the second followNum on the given user, so [3, 7]
     * sets 3 and 7; a null result leaves the user unchanged.
     */
    public int[] queryAttentonNums(User puser) {
        if (puser == null) {
            return null;
        }
        Object obj = attentionNao.queryAttentonNums(puser.id).obj;
        int[] rpt = (int[]) obj;
        if (rpt != null) {
            puser.inviteNum = rpt[0];
            puser.followNum = rpt[1];
        }
        return rpt;
    }

    public List<User> queryAttentonRecommendList(long puserId) {
        return (List<User>) attentionNao.queryAttentonRecommendList(puserId).obj;
    }

    /**
     * Logged out, the given user is wrapped as it is. Logged on, its profile is fetched again with
     * the session cookie, which carries attentionType, so the result reflects the relation seen by
     * the current account.
     */
    public Attention queryAttentonInfo(User puser) {
        if (puser == null) {
            return null;
        }
        // 未登录直接返回非关注对象
        if (!this.isLogon()) {
            return new Attention(puser);
        }

        User auser = queryUserById(puser.id);
        auser.id = puser.id;
        return new Attention(auser);
    }

    /**
     * Wraps the user in an Attention, runs the operation, and copies the new attentionType back
     * only when it succeeded.
     */
    public int doAttentionOpt(User auser, boolean isAdd, boolean isUpdateAttentionType) {
        if (auser == null) {
            return -1;
        }

        Attention aAttention = new Attention(auser);
        int rpt = doAttentionOpt(aAttention, isAdd, isUpdateAttentionType);
        if (rpt == 0) {
            auser.attentionType = aAttention.attentionType;
        }

        return rpt;
    }

    /**
     * A null target or no logged-on session gives -1 without a request. On success the current
     * user's followNum moves by one in the matching direction and listeners get 987140 with the
     * target.
     */
    public int doAttentionOpt(Attention aMan, boolean isAdd, boolean isUpdateAttentionType) {
        if (aMan == null) {
            return -1;
        }
        if (!isLogon()) {
            return -1;
        }

        int rpt = -1;
        if (isAdd) {
            rpt = attentionNao.doAttentionAdd(user.id, aMan.id);
        } else {
            rpt = attentionNao.doAttentionCancel(user.id, aMan.id);
        }
        if (rpt == 0) {
            if (isAdd) {
                this.user.followNum++;
                if (this.user.followList.contains(aMan)) {
                }

                // attentionType rises by one and is capped at 2, so 1 becomes 2 and 2 stays 2;
                // without the update flag it is simply set to 1.
                if (isUpdateAttentionType) {
                    aMan.attentionType++;
                } else {
                    aMan.attentionType = 1;
                }
                aMan.attentionType = Math.min(aMan.attentionType, 2);
                VLog.v(TAG, "auser.attentionType=" + aMan.attentionType);

            } else {
                this.user.followNum--;
                // Cancelling lowers attentionType by one with no lower bound, or sets it to 0
                // without the update flag.
                if (isUpdateAttentionType) {
                    aMan.attentionType--;
                } else {
                    aMan.attentionType = 0;
                }
            }
            notifyMessage(987140, aMan);
        }

        return rpt;
    }

    /**
     * Returns [gold, coupon] and caches the coupon count on the current user. Logged out, a
     * non-200 status or an error gives null, and missing fields read as 0.
     */
    public int[] queryGoldAndCouponNums() {
        if (!this.isLogon()) {
            return null;
        }
        String url = ServerApiV1.QUERY_GOLD_COUPON_NUM;
        HttpRequest req = HttpRequest.get(String.format(url, 0));
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
            if (code == 200) {
                int[] rst = new int[2];
                JSONObject json = new JSONObject(rbody);
                rst[0] = json.optInt("gold");
                rst[1] = json.optInt("coupon");
                user.couponNum = rst[1];
                VLog.v(TAG, "rst[0]=" + rst[0] + ",rst[1]=" + rst[1]);
                return rst;
            }
            return null;
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;

    }

    /**
     * The page request is posted as JSON; a 200 body is parsed into a list of Coupon, and any
     * other status or an exception gives null.
     */
    public List<Coupon> queryCoupons(int pageNum, int pageSize, int category) {
        String url = ServerApiV1.QUERY_USER_COUPON;
        HttpRequest req = HttpRequest.post(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            json.put("category", category);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", String.format(url), code, rbody));
            if (code == 200) {
                List<Coupon> rst = JsonUtils.toObjectList(omapper, rbody, ArrayList.class, Coupon.class);
                return rst;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;

    }

    /**
     * Success returns 200 rather than 0, so callers must compare with 200; everything else gives
     * -1.
     */
    public int openCoupon(long couponId) {
        String url = ServerApiV1.OPEN_COUPON;
        HttpRequest req = HttpRequest.get(String.format(url, couponId));
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", String.format(url, couponId), code, rbody));
            if (code == 200) {
                return 200;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return -1;

    }

    /**
     * The URL is formatted with the fixed argument 4010, and the server's gold value is returned.
     * Failure returns 0, which a caller cannot tell apart from a zero balance.
     */
    public int expenseGold() {
        String url = ServerApiV1.EXPENSE_GOLD;
        HttpRequest req = HttpRequest.get(String.format(url, 4010));
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
            if (code == 200) {
                JSONObject json = new JSONObject(rbody);
                return json.optInt("gold");
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return 0;

    }
    
    /**
     * The outcome comes from error_code in the body, not the HTTP status: 65551 is passed back as
     * it is, 0 also writes the new password into the stored row for that login name, and other
     * codes go through handleErrRsp. A missing error_code, a missing stored user or any other
     * exception is swallowed and gives -1.
     */
    public int modifyPwd(String userName, String oldPwd, String newPwd) {
        String modifyPswUrl = ServerApiV1.MODIFY_PSW_URL;
        HttpRequest req = HttpRequest.post(modifyPswUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("username", userName);
            json.put("password", newPwd);
            json.put("oldpwd", oldPwd);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", modifyPswUrl, userName, code, rbody));
            int errCode = new JSONObject(rbody).getInt("error_code");
            if (errCode == 65551) {
                return 65551;
            } else if (errCode == 0) {
                //修改成功同步用户密码
                User localUser = userDao.queryByLoginName(userName);
                localUser.plainPassword = newPwd;
                userDao.update(localUser);
                return 0;
            }

            return ServerUtils.handleErrRsp(rbody);
        } catch (Exception e) {
        }
        return -1;

    }

    /**
     * 邮箱重置密码
     * @param username
     * @param pwd
     * @param language
     * @return
     */
    public int resetEmailPwd(String username, String pwd, String language) {
        // The result always comes from handleErrRsp on the body, whatever the status; exceptions
        // give -1 without a log entry.
        String resetPswUrl = ServerApiV1.USER_PWD_RESET_EMAIL;
        HttpRequest req = HttpRequest.post(resetPswUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("username", username);
            json.put("password", pwd);
            json.put("language", language);
            json.put("pcode", YOUMERA_PRODUCT_CODE);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", resetPswUrl, username, code, rbody));

            return ServerUtils.handleErrRsp(rbody);
        } catch (Exception e) {
        }
        return -1;

    }

    /**
     * 200 gives 0; unlike modifyPwd, the stored password is left unchanged here.
     */
    public int resetUserPwd(String userName, String newPwd, String vcode) {
        String resetPswUrl = ServerApiV1.USER_PWD_RESET;
        HttpRequest req = HttpRequest.post(resetPswUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("username", userName);
            json.put("password", newPwd);
            json.put("verifyCode", vcode);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", resetPswUrl, userName, code, rbody));
            if (code ==200) {
                return 0;
            }
            return ServerUtils.handleErrRsp(rbody);
        } catch (Exception e) {
        }
        return -1;

    }

    /**
     * The phone number is formatted into the URL, and 200 gives 0. There is no try block, so
     * anything the request throws reaches the caller.
     */
    public int requestVertifyCode(String phone) {
        String queryVCodeUrl = ServerApiV1.USER_VCODE_QUERY;
        HttpRequest req = HttpRequest.get(String.format(queryVCodeUrl, phone));
        req.contentType("application/json");
        req.header("Cookie", cookie);
        int code;
        String rbody;
        code = req.code();
        rbody = req.body();
        VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", queryVCodeUrl, phone, code, rbody));
        if (code == 200) {
            return 0;
        }
        return ServerUtils.handleErrRsp(rbody);
    }

    /**
     * 手机短信登陆发送验证码
     *
     * @param phoneNo
     * @return
     *
     */
    public int getRegisterVercode(String phoneNo, int type) {
        // Success is read from error_code in the body; a body without that field throws
        // JSONException and gives -1.
        String url = ServerApiV1.REGISTER_VCODE_GET;
        HttpRequest req = HttpRequest.post(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("pcode", YOUMERA_PRODUCT_CODE);
            json.put("phone", phoneNo);
            json.put("type", type);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, param, code, rbody));
            int errCode = new JSONObject(rbody).getInt("error_code");
            if (errCode == 0) {
                return 0;
            }
            
            return ServerUtils.handleErrRsp(rbody);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The username is sent in the phone field. As above, error_code decides and a missing field
     * gives -1.
     */
    public int verificationCode(String username, String vcode) {
        String url = ServerApiV1.VERIFICATION_VCODE_OPT;
        HttpRequest req = HttpRequest.post(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("phone", username);
            json.put("verifyCode", vcode);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, param, code, rbody));
            int errCode = new JSONObject(rbody).getInt("error_code");
            if (errCode == 0) {
                return 0;
            }
            return ServerUtils.handleErrRsp(rbody);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * A positive authType sends the uid as svr_token, any other value sends the password. A 200
     * body becomes puser's Points; if puser has the current user's login name, the current user
     * gets the same Points object. With no current user the comparison throws and -1 is returned
     * after puser was already updated.
     */
    public int updateUserPoints(final User puser) {
        String reportUrl = ServerApiV1.USER_POINT_UPDATE;
        HttpRequest req = HttpRequest.post(reportUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            if (puser.authType > 0) {
                json.put("svr_token", puser.uid);
            } else {
                json.put("svr_token", puser.plainPassword);
            }

            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", reportUrl, puser.loginName, rbody));
            if (code == 200) {
                JSONObject rjson = new JSONObject(rbody);
                updateUserPointByJson(rjson, puser);


                if (puser.loginName.equals(this.getUser().loginName)) {
                    this.getUser().point = puser.point;
                }
                
                return 0;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return -1;
    }
    
    /**
     * A null object leaves puser.point untouched; missing fields read as 0.
     */
    private void updateUserPointByJson(JSONObject rjson, User puser) {
        if (rjson == null) {
            return;
        }
        Points point = new Points();
        point.id  = rjson.optLong("id");
        point.totalPoints = rjson.optInt("totalPoints");
        point.lastSyncPoints = rjson.optInt("lastSyncPoints");
        point.lastWeekPoints = rjson.optInt("lastWeekPoints");
        point.curWeekPoints = rjson.optInt("curWeekPoints");
        point.curWeekSort = rjson.optInt("curWeekSort");
        puser.point = point;
    }

    /**
     * Network failures from userPointNao give null instead of propagating.
     */
    public List<Points> getTopPointInfo(int pageNum, int pageSize) {
        List<Points> data = null;
        try {
            data = userPointNao.queryTopPoint(pageNum, pageSize);
            return data;
        } catch (CommNetworkException e) {
             return null;
        }
    }

    /**
     * Sends a request carrying only the cookie and expects a JSON array of integers; each one is
     * appended to the current user's thirdAuthInfos, with existing entries kept. true only for a
     * 200 with a parsable array.
     */
    public boolean getBindThirdAccount() {
        String reportUrl = ServerApiV1.USER_POINT_UPDATE;
        HttpRequest req = HttpRequest.post(reportUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {

            String param = "";
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", reportUrl, param, rbody));
            if (code == 200) {
                JSONArray rjsonArray = new JSONArray(rbody);
                for (int i = 0; i < rjsonArray.length(); i++) {
                    user.thirdAuthInfos.add(rjsonArray.getInt(i));
                }
                return true;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return false;
    }

    /**
     * uid and bindType are joined into one path segment, so "u1" and 2 give "u1/2"; 200 gives
     * true. There is no try block around the request.
     */
    public boolean bindThirdAccount(String uid, int bindType) {
        String reportUrl = ServerApiV1.USER_THIRD_ACCOUNT_BIND;
        HttpRequest req = HttpRequest.get(String.format(reportUrl, uid + "/" + bindType));
        req.contentType("application/json");
        req.header("Cookie", cookie);
        String param = "[]";
        int code = req.code();
        String rbody = req.body();
        VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", ServerApiV1.USER_OPT, param, rbody));
        if (code == 200) {
            return true;
        }
        return false;
    }

    /**
     * 200 gives true and anything else false; the current user's thirdAuthInfos is not changed
     * here.
     */
    public boolean unbindThirdAccount(int id) {
        String reportUrl = ServerApiV1.USER_THIRD_ACCOUNT_UNBIND;
        HttpRequest req = HttpRequest.get(String.format(reportUrl, id));
        req.contentType("application/json");
        req.header("Cookie", cookie);
        String param = "[]";
        int code = req.code();
        String rbody = req.body();
        VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", ServerApiV1.USER_OPT, param, rbody));
        if (code == 200) {
            return true;
        }
        return false;
    }
    
    public String getLockTime() {
        // Returns the formatted lockTime while it lies in the future, otherwise an empty string.
        String unLockTime = "";
        if (user.lockTime - System.currentTimeMillis() > 0) {//lockTime还在锁定的时候
            unLockTime = TimeUtils.formatFull(user.lockTime, true);
        }
        return unLockTime;
    }

    private void verfiyPhone(Context context) {
    }
   
    public User getUser() {
        return user;
    }

    /**
     * 清除user
     */
    public void destoryUser() {
        // Drops only the in-memory reference, so isLogon() turns false; the cookie and the stored
        // row are left as they are.
        user = null;
    }

    /**
     * Asks storageMgr only when logged on with a working connection; otherwise false without a
     * request.
     */
    public boolean queryWhetherHasNewMsg() {
        if (null != user && user.isLogon && phoneMgr.netMgr.isInternetConnected()) {
            return storageMgr.queryWhetherHasNewComMsg();
        }
        return false;
    }
    
    /**
     * Only the HTTP status decides the result; the local user, database and cookie are not changed
     * here.
     */
    public boolean closeAccount() {
        String url = ServerApiV1.CLOSE_ACCOUNT_URL;
        HttpRequest req = HttpRequest.get(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        int code;
        try {
            code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
        } catch (Exception e) {
            VLog.e(TAG, e);
            return false;
        }
        if (code == 200) {
            return true;
        }
        return false;
    }
    
    public boolean isLogon() {
        return null != user && user.isLogon;
    }

    /**
     * Posts a random id and passes any returned CdnModel to cloudMgr for comparison. Exceptions
     * also return 0, the same as success, so only a non-200 status yields an error code.
     */
    private int getCdnRule() {
        try {
            String url = ServerApiV1.GET_CDNRULE_URL;
            HttpRequest req = HttpRequest.post(url);
            req.contentType("application/json");
            req.header("Cookie", cookie);
            JSONObject json = new JSONObject();
            // Math.random() lies in [0, 1); times -10 it lies in (-10, 0], and the int cast
            // truncates toward zero, so id is one of -9 to 0.
            json.put("id", (int)(Math.random()*(-10)));
            req.send(json.toString());
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", url, json.toString(), " rbody:" + rbody + " rcode:" + code));
            if (code != 200) {
                return ServerUtils.handleErrRsp(rbody);
            }
            CdnModel model = omapper.readValue(rbody, CdnModel.class);
            if (model != null) {
                VLog.v(TAG, "cdn model not null, update cdn");
                cloudMgr.checkCdnChanged(model);
            }
            return 0;
        }catch (Exception e) {
            VLog.v(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * Local time corrected by the offset measured at login; without a logged-on user, or with a
     * zero offset, the plain local time is returned.
     */
    public long getServerTime() {
        long curStamp = System.currentTimeMillis();
        if (null != this.user && user.isLogon && user.lastLoginServerLocalDelay != 0) {
           curStamp += user.lastLoginServerLocalDelay;
        }
        return curStamp;
    }

    /**
     * Treats the avatar as expired when the local file has exactly the byte size of the bundled
     * wx_headpic_expire.png asset, using available() on the asset stream as its size; that marks
     * the user and logs out. A missing local file has length 0, and every exception is swallowed,
     * leaving the flag as it was.
     */
    private void checkUserHeadPicExpire() {
        if (TextUtils.isEmpty(user.localCoverPath) || !isLogon()) {
            return;
        }
        try {
            InputStream expiredIn = mContext.getResources().getAssets().open("wx_headpic_expire.png");
            long expiredSize;
            try {
                expiredSize = expiredIn.available();
            } finally {
                expiredIn.close();
            }
            long headImgSize = new File(user.localCoverPath).length();
            if (expiredSize == headImgSize) {
                user.isWxHeadPicexpired = true;
                logoutServer();
            } else {
                user.isWxHeadPicexpired = false;
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Default 60, replaced by storySubmitPeriod whenever queryConfig gets a 200; a response
     * without that field sets it to 0.
     */
    public long getShareToOnroadTimeSpan() {
        return SHARE_SPAN_TIME;
    }
    
    /**
     * Same as the two-argument form with iscoverDft false.
     */
    public void updateUserAvatar(final User user) {
    	updateUserAvatar(user, false);
    }
    
    /**
     * Downloads coverPath to the user's default local cover path on the thread pool and returns at
     * once; an empty coverPath does nothing.
     */
    public void updateUserAvatar(final User user, boolean iscoverDft) {
        if (StringUtils.isEmpty(user.coverPath)) {
            return ;
        }
        final File localFile = new File(user.getLocalDftCoverPath());
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void onStart(long endCount) {
            }

            // On completion the local path is saved to the database and listeners get 655363 with
            // the user.
            @Override
            public void onFinish(String path) {
                user.localCoverPath = user.getLocalDftCoverPath();
                userDao.update(user);
                notifyMessage(655363, user);
            }

            @Override
            public void onStopped(String reason) {
            }

            @Override
            public boolean isInterrupt() {
                return false;
            }

            @Override
            public void onDownError(TransportException e) {
                // A download error deletes the local file at the target path.
                FileUtils.deleteFile(localFile.getAbsolutePath());
            }

            @Override
            public void onDownloadSize(long size) {
            }
        };
        VThreadPool.start(new VRunnable("download_user_cover_thread") {
            public void vrun() {

                try {
                    HttpDownloader downloader = new HttpDownloader();
                    // An IOException from the download is ignored here.
                    downloader.downloadFile(user.coverPath, localFile, listener, false);
                } catch (IOException e) {
                }
            }
        });
    }    
    
    /**
     * Returns 200 on success and -1 otherwise; unlike savePushSwitch, the local user is not
     * updated.
     */
    public int updatePushSwitchState(int state) {
        String reportUrl = ServerApiV1.PUSH_STATE_UPDATE;
        HttpRequest req = HttpRequest.post(reportUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("msgSwitch", state);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", reportUrl, code, rbody));
            ServerRst rst = ServerRst.makeJson(code, rbody);
            if (code == 200) {
                return 200;
            } else {
                return -1;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
            return -1;
        }
    }
    
    /**
     * Returns msgSwitch from the parsed result, or -1 when the status is not 200 or an exception
     * is caught.
     */
    public int queryPushSwitchState() {
        int state = -1;
        String reportUrl = ServerApiV1.PUSH_STATE_GET;
        HttpRequest req = HttpRequest.get(reportUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", reportUrl, code, rbody));
            ServerRst rst = ServerRst.makeJson(code, rbody);
            if (code == 200) {
                JSONObject obj = (JSONObject) rst.result;
               state =   obj.optInt("msgSwitch");
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return state;
    }

    /**
     * Fills the given user in place from the profile fetched by id and returns the same object. A
     * non-200 reports the body through handleErrRsp and throws; a parse error part way is only
     * logged, so the user comes back partly filled. bindAccount, designation, roles and grade keep
     * their old values when the response lacks them.
     */
    public User queryUser(User quser) throws Exception {
        String queryUrl = ServerApiV1.USER_QUERY_OPT;
        HttpRequest req = HttpRequest.get(String.format(queryUrl, quser.id));
        req.contentType("application/json");
        req.header("Cookie", cookie);

        int code = req.code();
        String rbody = req.body();
        VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", queryUrl, quser.id, code, rbody));
        if (code == 200) {
            try {
                JSONObject json = new JSONObject(rbody);
                // thirdHeadPicUrl and coverPath are both taken from the coverPath key.
                quser.thirdHeadPicUrl = StringUtils.removeNull(json.optString("coverPath"));
                quser.nickName = StringUtils.removeNull(json.optString("name"));
                quser.loginName = StringUtils.removeNull(json.optString("loginName"));
                quser.location = StringUtils.removeNull(json.optString("location"));
                quser.sex = json.optInt("sex");
                quser.phoneNo = StringUtils.removeNull(json.optString("phoneNo"));
                quser.temporaryContact = StringUtils.removeNull(json.optString("temporaryContact"));
                quser.des = StringUtils.removeNull(json.optString("des"));
                quser.coverPath = StringUtils.removeNull(json.optString("coverPath"));
                quser.backgroundPath = StringUtils.removeNull(json.optString("backgroundPath"));
                // A missing lastLoginDate defaults to the current local time.
                quser.lastLoginDate = json.optLong("lastLoginDate", System.currentTimeMillis());
                quser.points = json.optInt("points");
                quser.fromWhere = json.optInt("fromWhere");
                quser.loginDays = json.optInt("loginDays");
                quser.status = json.optInt("status");
                quser.lockTime = json.optLong("lockTime");
                if (json.has("bindAccount")) {
                    String accountJson = json.getJSONObject("bindAccount").toString();
                    quser.bindAccount = omapper.readValue(accountJson, BindAccount.class);
                }
                JSONArray designations = json.optJSONArray("designation");
                if (designations != null && designations.length() > 0) {
                    List<Designation> dlist = new ArrayList<Designation>();
                    for (int i = 0; i < designations.length(); i++) {
                        JSONObject rdesign = designations.getJSONObject(i);
                        Designation design = new Designation();
                        design.id = rdesign.optInt("id", -1);
                        design.type = rdesign.optInt("type", -1);
                        design.des = rdesign.optString("des");
                        dlist.add(design);
                    }
                    quser.designation = dlist;
                }

                quser.cloudName = (json.optString("cloudName"));
                quser.cloudPassword = (json.optString("cloudPassword"));

                JSONArray roles = json.optJSONArray("roles");
                if (roles != null && roles.length() > 0) {
                    Set<Role> roleSet = new HashSet<Role>();
                    for (int i = 0; i < roles.length(); i++) {
                        JSONObject ritem = roles.getJSONObject(i);
                        Role role = new Role();
                        role.id = ritem.optLong("id", -1);
                        role.role = ritem.optString("role");
                        role.roleDes = ritem.optString("roleDes");
                        roleSet.add(role);
                    }
                    quser.roles = roleSet;
                }

                updateUserPointByJson(json.optJSONObject("pointsObj"), quser);
                
                if(json.has("grade")) {
                    JSONObject gradeJson = json.optJSONObject("grade");
                    if (gradeJson != null) {
                        quser.grade = omapper.readValue(gradeJson.toString(), GradeInfo.class);
                    }
                }

            } catch (Exception e) {
                VLog.e(TAG, e);
            }

        } else {
            ServerUtils.handleErrRsp(rbody);
            throw new Exception("queryUser info failed");
        }

        return quser;
    }

    /**
     * Same parsing as queryUser(User) on a fresh object, plus attentionType and without cloud
     * credentials or loginDays. A non-200 never throws: the error goes through handleErrRsp and a
     * User with only the id set is returned.
     */
    public User queryUserById(long userId) {
        User quser = new User();
        String queryUrl = ServerApiV1.USER_QUERY_OPT;
        HttpRequest req = HttpRequest.get(String.format(queryUrl, userId));
        req.contentType("application/json");
        req.header("Cookie", cookie);
        quser.id = userId;

        int code = req.code();
        String rbody = req.body();
        VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", queryUrl, quser.id, code, rbody));
        if (code == 200) {
            try {
                JSONObject json = new JSONObject(rbody);
                quser.nickName = StringUtils.removeNull(json.optString("name"));
                quser.loginName = StringUtils.removeNull(json.optString("loginName"));
                quser.location = StringUtils.removeNull(json.optString("location"));
                quser.sex = json.optInt("sex");
                quser.phoneNo = StringUtils.removeNull(json.optString("phoneNo"));
                quser.temporaryContact = StringUtils.removeNull(json.optString("temporaryContact"));
                quser.des = StringUtils.removeNull(json.optString("des"));
                quser.coverPath = StringUtils.removeNull(json.optString("coverPath"));
                quser.backgroundPath = StringUtils.removeNull(json.optString("backgroundPath"));
                quser.lastLoginDate = json.optLong("lastLoginDate", System.currentTimeMillis());
                quser.points = json.optInt("points");
                quser.fromWhere = json.optInt("fromWhere");
                quser.attentionType = json.optInt("attentionType");
                quser.status = json.optInt("status");
                quser.lockTime = json.optLong("lockTime");
                if (json.has("bindAccount")) {
                    String accountJson = json.getJSONObject("bindAccount").toString();
                    quser.bindAccount = omapper.readValue(accountJson, BindAccount.class);
                }
                JSONArray designations = json.optJSONArray("designation");
                if (designations != null && designations.length() > 0) {
                    List<Designation> dlist = new ArrayList<Designation>();
                    for (int i = 0; i < designations.length(); i++) {
                        JSONObject rdesign = designations.getJSONObject(i);
                        Designation design = new Designation();
                        design.id = rdesign.optInt("id", -1);
                        design.type = rdesign.optInt("type", -1);
                        design.des = rdesign.optString("des");
                        dlist.add(design);
                    }
                    quser.designation = dlist;
                }

                JSONArray roles = json.optJSONArray("roles");
                if (roles != null && roles.length() > 0) {
                    Set<Role> roleSet = new HashSet<Role>();
                    for (int i = 0; i < roles.length(); i++) {
                        JSONObject ritem = roles.getJSONObject(i);
                        Role role = new Role();
                        role.id = ritem.optLong("id", -1);
                        role.role = ritem.optString("role");
                        role.roleDes = ritem.optString("roleDes");
                        roleSet.add(role);
                    }
                    quser.roles = roleSet;
                }

                updateUserPointByJson(json.optJSONObject("pointsObj"), quser);

                if(json.has("grade")) {
                    JSONObject gradeJson = json.optJSONObject("grade");
                    if (gradeJson != null) {
                        quser.grade = omapper.readValue(gradeJson.toString(), GradeInfo.class);
                    }
                }

            } catch (Exception e) {
                VLog.e(TAG, e);
            }

        } else {
            ServerUtils.handleErrRsp(rbody);
        }

        return quser;
    }

    /**
     * Fetches the session user's own profile with the current cookie. Its key names differ from
     * the by-id profile (nickname, username, whatsup, avatar, phone), and only seven fields are
     * filled. A failed response throws after handleErrRsp, which is what makes logonServer report
     * the login as failed.
     */
    public User queryUser() throws Exception {
        String queryUrl = ServerApiV1.GET_BASIC_INFO;
        HttpRequest req = HttpRequest.get(queryUrl);
        req.contentType("application/json");
        req.header("Cookie", cookie);

        User quser = new User();
        int code = req.code();
        String rbody = req.body();
        VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", queryUrl, quser.id, code, rbody));
        ServerRst rst = ServerRst.makeJson(code, rbody);
        if (rst.isSuccess()) {
            try {
                JSONObject json = (JSONObject) rst.result;
                quser.nickName = StringUtils.removeNull(json.optString("nickname"));
                quser.loginName = StringUtils.removeNull(json.optString("username"));
                quser.location = StringUtils.removeNull(json.optString("location"));
                quser.sex = json.optInt("sex");
                quser.des = StringUtils.removeNull(json.optString("whatsup"));
                quser.coverPath = StringUtils.removeNull(json.optString("avatar"));
                quser.phoneNo = StringUtils.removeNull(json.optString("phone"));
            } catch (Exception e) {
                VLog.e(TAG, e);
            }

        } else {
                ServerUtils.handleErrRsp(rbody);
            throw new Exception("queryUser info failed");
        }
        return quser;
    }
    
    
    /**
     * Needs a logged-on session and a non-null value. On 200 the info is cached on the current
     * user and stored; a database error is only logged, and 0 is still returned.
     */
    public int updateUserSecreInfo(SecrecyInfo secrecyInfo) {
        if (!isLogon() || secrecyInfo == null) {
            return -1;
        }
        String url = ServerApiV1.UPDATE_USER_SECRE_INFO;
        HttpRequest req = HttpRequest.post(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            String param = omapper.writeValueAsString(secrecyInfo);
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, param, code, rbody));
            if (code == 200) {
                try {
                    user.secrecyInfo = secrecyInfo;
                    userDao.update(user);
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
                return 0;
            } else {
                return -1;
            }

        } catch (Exception e) {
            return -1;
        } 
    }
    
    /**
     * Logged out, the cached info (or null without a user) is returned with no request. Logged on,
     * it is fetched, cached and stored; on a failed status the previously cached value is
     * returned. There is no try around the request itself.
     */
    public SecrecyInfo queryUserSecreInfo() {
        if (!isLogon()) {
            if (null != user) {
                return user.secrecyInfo;
            }
            return null;
        }
        String url = ServerApiV1.QUERY_USER_SECRE_INFO;
        HttpRequest req = HttpRequest.get(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        int code = req.code();
        String rbody = req.body();
        VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
        if (code == 200) {
            try {
                SecrecyInfo rst = omapper.readValue(rbody, SecrecyInfo.class);
                user.secrecyInfo = rst;
                userDao.update(user);
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
        return user.secrecyInfo;

    }

    /**
     * Looks up card details from an external card-validation service without the session cookie.
     * An empty card number gives null with no request, and a non-200 or unreadable body gives
     * null.
     */
    public BankCardInfo queryBankCardInfo(String cardNo) {
        if (StringUtils.isEmpty(cardNo)) {
            return null;
        }
        String urlFormat = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=%s&cardBinCheck=true";
        HttpRequest req = HttpRequest.get(String.format(urlFormat, cardNo));
        req.contentType("application/json");
        int code = req.code();
        String rbody = req.body();
        VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", urlFormat, code, rbody));
        if (code == 200) {
            try {
                return omapper.readValue(rbody, BankCardInfo.class);
            } catch (Exception e) {
                VLog.e(TAG, e);
                return null;
            }
        }
        return null;
    }
    
    /**
     * Uses the current user's id, or -1 when there is none, and updates the static share interval
     * from storySubmitPeriod on a 200; failures are logged and leave it unchanged.
     */
    public void queryConfig() {
        try {
            String url = ServerApiV1.USER_CONFIG;
            HttpRequest req = HttpRequest.get(String.format(url, user == null ? -1 : user.id));
            req.contentType("application/json");
            req.header("Cookie", cookie);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, "[]", code, rbody));
            if (code == 200) {
                JSONObject json = new JSONObject(rbody);
                SHARE_SPAN_TIME = json.optInt("storySubmitPeriod");
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /**
     * 根据用户账号判断用户是否为管理员
     * @param user
     * @return
     */
    public boolean isAdmin(User user) {
        // True when any role's name equals "admin" exactly, case included; a null user or an empty
        // role set gives false.
        if (null == user) {
            return false;
        }
        if (null != user.roles && user.roles.size() > 0) {
            for (Role role : user.roles) {
                if (role.role.equals("admin")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 查询是否已经被禁止发帖
     *
     * @return
     */
    public boolean isBannedToPost() {
        // Banned only while status is 4 and lockTime lies in the future. An expired lock resets
        // status and lockTime to 0 and stores that, so later calls skip the check; status 4 with
        // lockTime 0 is not treated as banned.
        if(isLogon()) {
            if (user.status == 4) {
                // 状态是已禁言
                if (user.lockTime != 0) {
                    if (user.lockTime - System.currentTimeMillis() > 0) {//lockTime还在锁定的时候
                        VLog.v(TAG, "user.lockTime=" + user.lockTime);
                        return true;
                    }else{
                        user.status = 0;
                        user.lockTime = 0;
                        userDao.update(user);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Posts 1 for on and 0 for off; ServerRst.makeString decides success, and only a success
     * updates and stores the current user's pushSwitch.
     */
    public boolean savePushSwitch(boolean isTurnOn) {
        String url = ServerApiV1.DEV_STATUS_PUSH_SWITCH_SAVE;
        HttpRequest req = HttpRequest.post(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("msgSwitch", isTurnOn ? 1: 0);
            String param = json.toString();
            req.send(param);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, isTurnOn, code, rbody));
            ServerRst rst = ServerRst.makeString(code, rbody);
            if (rst.isSuccess()) {
                user.pushSwitch = isTurnOn ? 1 : 0;
                userDao.update(user);
                return true;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return false;
    }
    
    /**
     * Reads msgSwitch into the current user's pushSwitch and stores it; skipped when logged out,
     * with errors only logged.
     */
    public void queryPushSwitch() {
        if (!this.isLogon()) {
            return;
        }
        String url = ServerApiV1.DEV_STATUS_PUSH_SWITCH_QUERY;
        HttpRequest req = HttpRequest.get(url);
        req.contentType("application/json");
        req.header("Cookie", cookie);
        try {
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
            ServerRst rst = ServerRst.makeJson(code, rbody);
            if (rst.isSuccess()) {
                JSONObject obj = (JSONObject) rst.result;
                user.pushSwitch = obj.optInt("msgSwitch");
                userDao.update(user);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /**
     * Hands each 4G-capable device to reportMgr in turn; other devices are skipped.
     */
    public void queryAllDeviceAutoReportStatus() {
        //查询所有的设备自动上报状态，这个地方只对支持4G的设备进行查询
        //避免查询到再处理的过程中删除了设置导致的异常
        List<Device> devList = AppLib.getInstance().devMgr.getDevs();
        List<Device> findList = new ArrayList<>();
        findList.addAll(devList);
        for (Device temdev : findList) {
            if (temdev.isSupport4G()) {
                AppLib.getInstance().reportMgr.queryDevAutoReportStatus(temdev);
            }
        }
    }
    
}
