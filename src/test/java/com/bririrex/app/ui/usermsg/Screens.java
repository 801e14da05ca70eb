package com.bririrex.app.ui.usermsg;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.provider.VYProvider;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.stub.server.CloudStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the screen tests: the cloud stand-in on the app's server setting, AppLib built as the splash builds it. */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts the cloud stand-in where VSDK.SERVER_BASE points and builds AppLib's services and the front-activity tracking as SplashActivity does.
     * The manifest's VYProvider is installed on this test's application as Android installs it at the start: Robolectric otherwise makes it on
     * the first resolver call, and a call from an earlier test's thread while the next test's application is being built makes it without a context.
     */
    public static CloudStandIn cloud() throws Exception {
        if (System.getProperty("app.server.url") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("app.server.url", "http://127.0.0.1:" + s.getLocalPort());
            }
        }
        CloudStandIn cloud = CloudStandIn.start(URI.create(VSDK.SERVER_BASE).getPort());
        Robolectric.setupContentProvider(VYProvider.class);
        AppLib.getInstance().firstInit();
        VApplication.getApplication().initMsgHandler();
        return cloud;
    }

    /** An account on the stand-in, logged in through AccountService as the login screen does. */
    public static User login(String name, String password, String nick) throws Exception {
        cloud().accounts.add(name, password, nick);
        User u = new User();
        u.loginName = name;
        u.plainPassword = password;
        assertEquals(0, AppLib.getInstance().userMgr.requestUpdateSessionAndLogin(u));
        return AppLib.getInstance().userMgr.getUser();
    }

    /** Runs the main looper until ok holds (background tasks post their results there); fails after 10 s. */
    public static void until(BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ok.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Forgets the last tap of TouchUtils' double-tap guard, a static that outlives a test (the clock restarts per test). */
    public static void resetTapGuard() throws Exception {
        java.lang.reflect.Field last = com.bririrex.app.ui.util.TouchUtils.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Does the action and returns the toast it leads to. */
    public static String toastOf(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** The first view of the type under root (root included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first shown text view under root whose text is text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The child of the list (a row) that shows text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
