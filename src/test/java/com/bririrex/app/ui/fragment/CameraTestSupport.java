package com.bririrex.app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.framework.DevapiTypeMgr;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.service.ShakeHandsService;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.util.QuickClickUtils;
import com.bririrex.stub.camera.CameraStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the camera screen tests: a fresh app start as SplashActivity joins it (AppLib in a
 * new process), the camera stand-in on the device address setting, the phone on the camera's Wi-Fi
 * (Robolectric's Wi-Fi and connectivity shadows), and the camera added the way ConnectDeviceAsyncTask
 * adds it (discovery, base info, session and certificate).
 */
public final class CameraTestSupport {
    private static ServiceController<ShakeHandsService> heartbeat;
    private static final List<Device> handedToRouter = new ArrayList<>();
    /** The settings screen openSettings opened last, to turn the phone on. */
    public static ActivityController<DeviceSettingNewActivity> settings;

    private CameraTestSupport() {
    }

    /** Starts the app's services and a new camera, and puts the phone on the camera's Wi-Fi. */
    public static CameraStandIn start() throws Exception {
        VApplication app = (VApplication) RuntimeEnvironment.getApplication();
        // Robolectric keeps static state between tests: start from a new AppLib as a new process would,
        // and let the cameras of the old one go (its threads may still be at work with them).
        Field f = AppLib.class.getDeclaredField("instance");
        f.setAccessible(true);
        endWork();
        f.set(null, null);
        // so is the message bus: the services and screens of the old start (each TrackService lists the tracks anew
        // on a connect, under the one command lock) no longer hear this start's messages
        Field bus = AbsService.class.getDeclaredField("observers");
        bus.setAccessible(true);
        synchronized (bus.get(null)) {
            ((Map<?, ?>) bus.get(null)).clear();
        }
        AppLib.getInstance().appContext = app;
        AppLib.getInstance().globalHandler = app.globalUiHanlder;
        AppLib.getInstance().firstInit();
        MediaTestSupport.useStorageRoot();  // the album's folders stay where the first test of the process put them
        // the device routers and command handlers are made once per process, on the AppLib of their time
        renew(DeviceRouterMgr.getInstance());
        renew(DevapiTypeMgr.getInstance());
        Field lastClick = QuickClickUtils.class.getDeclaredField("lastClick");  // on the clock of an earlier test
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        DeviceConnectUtils.connectDevice = null;
        DeviceConnectUtils.resetFirstListener();  // as the camera list on the main screen does
        app.initMsgHandler();
        // the user has allowed location and the phone's location service is on (the app asks before Wi-Fi work)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CameraStandIn.stop();
        CameraStandIn cam = CameraStandIn.start(NetworkContast.VYOU_DFT_IPADDR);
        cam.ssid = "youmera_" + cam.uuid.substring(4);
        joinWifi(cam.ssid, cam.macAddr);
        return cam;
    }

    /** Ends what the cameras of this sandbox left at work, then the camera: for @After / @AfterClass. Robolectric runs
     *  the test classes of another graphics mode in a sandbox of their own, whose start() reaches none of it. */
    public static void stop() {
        try {
            endWork();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            CameraStandIn.stop();
        }
    }

    /** The keep-alive beat stopped and the cameras gone, their background reading and re-logon over. */
    private static void endWork() throws Exception {
        if (heartbeat != null) {
            heartbeat.destroy();
            heartbeat = null;
        }
        Field f = AppLib.class.getDeclaredField("instance");
        f.setAccessible(true);
        AppLib old = (AppLib) f.get(null);
        if (old != null && old.devMgr != null) {
            for (Device d : old.devMgr.getDevs()) {
                old.devMgr.deviceDisconnected(d);
            }
            old.devMgr.deviceDisconnected();
        }
        // the objects that earlier connects handed to the router: their background reading after the connect (and a
        // re-logon on its session error) holds them, not the list's copies; gone, and that work over, before this camera
        // (a re-logon under way when they are marked connects its object again: marked once more at the end)
        Callable<Boolean> over = () -> {
            for (Device d : handedToRouter) {
                d.isConnected = false;
            }
            return Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getName().equals("asyn_prepare_data_thread") || t.getName().equals("reauth_session"));
        };
        await("the earlier camera's background work over", 60000, over);
        over.call();
        handedToRouter.clear();
    }

    /** Runs a process-wide singleton's constructor again and takes over its fields, as in a new process. */
    private static void renew(Object singleton) throws Exception {
        Constructor<?> c = singleton.getClass().getDeclaredConstructor();
        c.setAccessible(true);
        Object fresh = c.newInstance();
        for (Field f : singleton.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(singleton, f.get(fresh));
            }
        }
    }

    /** Runs the keep-alive service that the app starts on connecting (it polls the camera's mailbox). */
    public static void startHeartbeat() throws Exception {
        Intent intent = await("the keep-alive service started", 5000, () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return i != null && ShakeHandsService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        heartbeat = Robolectric.buildService(ShakeHandsService.class, intent).create().startCommand(0, 1);
    }

    /** The phone joins a Wi-Fi network with this name and access point address. */
    public static void joinWifi(String ssid, String bssid) {
        Context ctx = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setNetworkId(1);
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** Adds and logs on to the camera as ConnectDeviceAsyncTask does after joining its Wi-Fi. */
    public static Device connect(CameraStandIn cam) {
        Device dev = new Device();
        handedToRouter.add(dev);
        dev.bssid = dev.macAddr = cam.macAddr;
        dev.ssid = cam.ssid;
        dev.wifiPwd = cam.wifiPwd;
        DeviceRouterMgr mgr = DeviceRouterMgr.getInstance();
        if (!mgr.deviceDiscovery(dev, false)) {
            fail("camera not found at " + NetworkContast.VYOU_DFT_IPADDR);
        }
        mgr.initDeviceRouter(dev);
        // the app reads the camera's state in the background after connecting, then tells its listeners
        CountDownLatch prepared = new CountDownLatch(1);
        IDeviceStateListener listener = new IDeviceStateListener() {
            @Override
            public void connected(Device d) {
                prepared.countDown();
            }

            @Override
            public void disconnected(Device d) {
            }
        };
        AppLib.getInstance().devMgr.registerDeviceStateListener(listener);
        int code = mgr.connectToDevWhenAdd(dev);
        // the camera keeps one session: a thread of an earlier test's app start that re-logs on (RemoteOptor, session
        // error) may take it during this connect, which then fails with that error; a user would connect again
        for (int i = 0; i < 2 && code == 1996488773; i++) {
            code = mgr.connectToDevWhenAdd(dev);
        }
        assertEquals("connect code", 0, code);
        try {
            assertTrue("the camera's state read", prepared.await(60, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            AppLib.getInstance().devMgr.unRegisterDeviceStateListener(listener);
        }
        return AppLib.getInstance().devMgr.getDevByUuidAndBssid(dev.devUuid, dev.bssid);
    }

    /** Opens the camera's settings screen as the camera card does, once it has read the settings. */
    public static DeviceSettingNewActivity openSettings(Device dev, String... flags) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingNewActivity.class)
                .putExtra("extra_uuid", dev.devUuid).putExtra("extra_bssid", dev.bssid);
        for (String flag : flags) {
            intent.putExtra(flag, true);
        }
        settings = Robolectric.buildActivity(DeviceSettingNewActivity.class, intent).setup();
        DeviceSettingNewActivity screen = settings.get();
        await("the settings read from the camera", 10000, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** The settings as the camera holds them (what the app last saved there). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> cameraSettings(CameraStandIn cam) throws Exception {
        Field ddp = CameraStandIn.class.getDeclaredField("ddp");
        ddp.setAccessible(true);
        Object commands = ddp.get(cam);
        Field settings = commands.getClass().getDeclaredField("settings");
        settings.setAccessible(true);
        return (Map<String, Object>) settings.get(commands);
    }

    /** Runs the main looper until the condition holds (background tasks post their results there); gives up after
     *  timeoutMs, though not before 60 s, which a slow first run may need of the camera. */
    public static <T> T await(String what, long timeoutMs, Callable<T> cond) throws Exception {
        // Counted in real sleeps: Robolectric's clock only moves when the looper is idled.
        for (long waited = 0; ; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = cond.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            if (waited > Math.max(timeoutMs, 60000)) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** A finger taps the middle of the view on its window (a view of no size gets no tap). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();  // the window laid out first
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Both views show on one line of the window, a (a caption) left of b (its value). */
    public static boolean leftOf(View a, View b) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2], bt = new int[2];
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        return a.isShown() && b.isShown() && at[0] + a.getWidth() <= bt[0]
                && at[1] < bt[1] + b.getHeight() && bt[1] < at[1] + a.getHeight();
    }

    /** Shown inside its window, a text with all its lines (a squeezed one shows none or a part). */
    public static boolean inWindow(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        TextView t = v instanceof TextView ? (TextView) v : null;
        int need = t == null || t.getLayout() == null ? 1 : t.getLayout().getHeight() + t.getPaddingTop() + t.getPaddingBottom();
        return v.isShown() && v.getHeight() >= need && at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= v.getRootView().getWidth() && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /** Both views show, a wholly above b. */
    public static boolean above(View a, View b) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2], bt = new int[2];
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        return a.isShown() && b.isShown() && at[1] + a.getHeight() <= bt[1];
    }

    /** The intent of the next activity started from a, waiting for it. */
    public static Intent nextStarted(Activity a, long timeoutMs) throws Exception {
        return await("an activity started from " + a.getClass().getSimpleName(), timeoutMs,
                () -> shadowOf(a).getNextStartedActivity());
    }

    /** The user turns the phone ("+land", "+port"): the screen of c gets the new configuration. */
    public static void turn(ActivityController<?> c, String to) {
        RuntimeEnvironment.setQualifiers(to);
        c.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user scrolls the view's page until the whole view shows (a row below the fold); the view. */
    public static View scrolledTo(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }
}
