package com.bririrex.app.ui.util;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.ui.activity.SaveAndShareActivity;
import com.fennera.youmera.R;
import com.bririrex.stub.server.CloudStandIn;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Shared start of the media tests: the app's parts joined as SplashActivity joins them, and bounded waits. */
public final class MediaTestSupport {
    private MediaTestSupport() {
    }

    /**
     * As SplashActivity does (initThreadPool, initBase, initInner): the pool, toasts, the front-activity
     * tracker and AppLib's services, built for this test's Application as in a fresh process.
     */
    public static void startApp() throws Exception {
        VThreadPool.init(12, 45, 1);
        VApplication app = VApplication.getApplication();
        app.initMsgHandler();
        VToast.init();
        for (Class<?> c : new Class<?>[]{AppLib.class, ShareUtils.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        AppLib.getInstance().appContext = app;
        AppLib.getInstance().globalHandler = app.globalUiHanlder;
        AppLib.getInstance().firstInit();
        // One process, one phone: StorageMgr.ROOT is fixed at its first use, while Robolectric gives each
        // test new folders; the external storage is put back under that root so that FileProvider finds it.
        int at = StorageMgr.ROOT.indexOf("/Android/data/");
        if (at > 0) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(StorageMgr.ROOT.substring(0, at)));
        }
    }

    /** The cloud stand-in on the port of the app's server setting (a free port unless one is set). */
    public static CloudStandIn startCloud() throws Exception {
        if (System.getProperty("app.server.url") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("app.server.url", "http://127.0.0.1:" + s.getLocalPort());
            }
        }
        return CloudStandIn.start(URI.create(VSDK.SERVER_BASE).getPort());
    }

    /** Runs the main looper until the condition holds (background threads post to it), at most 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** WeChat is installed and takes shared photos and videos; ShareUtils is started as SplashActivity.initShareSDK does. */
    public static void installWechatAndInitShare() throws InterruptedException {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.tencent.mm";
        ri.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        ri.activityInfo.exported = true;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = "com.tencent.mm";
        ri.nonLocalizedLabel = "WeChat";
        for (String type : new String[]{"image/*", "video/*"}) {
            shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType(type), ri);
        }
        ShareUtils.getInstance().init(getApplication());
        ShareUtils.AppInfo wechat = ShareUtils.getInstance().getPlatformAppInfo(com.bririrex.app.ui.logonshare.Platform.WeChat_Friend);
        waitFor("the share apps", () -> ShareUtils.getInstance().isSupportSingleShareForNative(wechat));
    }

    /** Taps the WeChat-friends entry of the share screen and returns the share that starts. */
    public static Intent shareToWechatFriend(SaveAndShareActivity a) throws InterruptedException {
        GridView grid = a.findViewById(R.id.gridview);
        String label = a.getString(R.string.weixin_friends);
        int pos = -1;
        for (int i = 0; i < grid.getAdapter().getCount() && pos < 0; i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (label.contentEquals(((TextView) item.findViewById(R.id.tv_name)).getText())) {
                pos = i;
            }
        }
        assertTrue("WeChat friends entry shown", pos >= 0);
        grid.performItemClick(null, pos, pos);
        waitFor("the share", () -> {
            Intent next = shadowOf(getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_SEND.equals(next.getAction());
        });
        return shadowOf(getApplication()).getNextStartedActivity();
    }
}
