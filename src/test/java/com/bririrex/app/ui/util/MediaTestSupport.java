package com.bririrex.app.ui.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.ui.activity.SaveAndShareActivity;
import com.fennera.youmera.R;
import com.bririrex.stub.server.CloudStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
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
        useStorageRoot();
    }

    /**
     * One process, one phone: StorageMgr.ROOT is fixed at its first use, while Robolectric gives each test new
     * folders; the external storage is put back under that root, and the FileProvider (which keeps the roots it
     * read first for the whole process) reads them again, so that it finds the album's files.
     */
    public static void useStorageRoot() throws Exception {
        int at = StorageMgr.ROOT.indexOf("/Android/data/");
        if (at > 0) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(StorageMgr.ROOT.substring(0, at)));
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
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

    /** Runs the main looper until the condition holds (background threads post to it), at most 60 s (a slow first run). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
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
        pick(a, R.string.weixin_friends);
        waitFor("the share", () -> {
            Intent next = shadowOf(getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_SEND.equals(next.getAction());
        });
        return shadowOf(getApplication()).getNextStartedActivity();
    }

    /** Picks the share screen's entry with this label. */
    public static void pick(SaveAndShareActivity a, int labelId) {
        GridView grid = a.findViewById(R.id.gridview);
        String label = a.getString(labelId);
        int pos = -1;
        for (int i = 0; i < grid.getAdapter().getCount() && pos < 0; i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (label.contentEquals(((TextView) item.findViewById(R.id.tv_name)).getText())) {
                pos = i;
            }
        }
        assertTrue(label + " entry shown", pos >= 0);
        grid.performItemClick(null, pos, pos);
    }

    /** Stand-in for the system's media store (Android 11+): knows every file on disk and keeps the delete requests. */
    public static class MediaStoreStandIn extends ContentProvider {
        private final List<String> known = new ArrayList<>();
        private final List<String> asked = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID});
            if (args != null && args.length == 1 && new File(args[0]).exists()) {
                if (!known.contains(args[0])) {
                    known.add(args[0]);
                }
                c.addRow(new Object[]{known.indexOf(args[0]) + 1});
            }
            return c;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; "create_delete_request".equals(method) && i < clip.getItemCount(); i++) {
                asked.add(known.get(Integer.parseInt(clip.getItemAt(i).getUri().getLastPathSegment()) - 1));
            }
            Bundle b = new Bundle();
            b.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return b;
        }

        /** The user answers the request that the activity started: allowed, the files go; the activity gets the answer. */
        public void answerDelete(Activity activity, boolean allow) {
            ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
            assertNotNull("the media store's delete request", request);
            assertTrue("files asked for", !asked.isEmpty());
            for (String path : asked) {
                if (allow) {
                    new File(path).delete();
                }
            }
            asked.clear();
            shadowOf(activity).callOnActivityResult(request.requestCode, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The media store stand-in, registered for this test (Robolectric drops it after the test). */
    public static MediaStoreStandIn startMediaStore() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }
}
