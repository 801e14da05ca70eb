/*
 * Drives one app session under Robolectric, configured by system properties. It fakes a connected
 * Wi-Fi, takes the launcher through consent until VApplication reports isInited when another
 * screen is named, then builds the target activity with the parsed extras. Looper time passes only
 * when idled, so each wait idles it in 100 ms steps with a real sleep between, which gives other
 * threads real time to post. Afterwards it drains the started intents, dumps the visible views and
 * showing dialogs through print, and draws the decor view to a PNG through save.
 */
package com.bririrex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.fennera.youmera.R;
import com.bririrex.stub.camera.CameraStandIn;
import com.bririrex.stub.server.CloudStandIn;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as Android does. Robolectric creates the manifest's
 * Application (VApplication.onCreate); then the launcher activity, or the one named by -Dactivity
 * (after the launcher has set the app up, its consent given), with -Dextras=key=value,key2=value2,
 * is created, started and resumed; the main looper runs for
 * -Dseconds (default 3); the visible view tree is printed, with that of each showing dialog, and the screen saved to -Dpng
 * (default target/screen.png). The cloud stand-in serves on the server setting's address, the
 * camera stand-in on the camera address setting, and the phone is on the camera's Wi-Fi.
 * Run through the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Contains no assertions, so it passes unless something throws; it is a runner, not a check.
     */
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        CloudStandIn.start();
        // Its ssid and macAddr feed the Wi-Fi info below, so the app finds itself on that camera's
        // network.
        CameraStandIn camera = CameraStandIn.start(NetworkContast.VYOU_DFT_IPADDR);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(camera.ssid);
        shadowOf(wifi).setBSSID(camera.macAddr);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The arguments are a connected detailed state, type TYPE_WIFI, subtype 0 and available
        // true.
        NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(net);
        String name = System.getProperty("activity", "");
        // When -Dactivity equals this launcher class name, the consent pass below is skipped and
        // the launcher starts once.
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        if (!name.isEmpty() && !name.equals(launcher)) {
            // a named screen is reached as a user reaches it: the launcher first (consent given), which sets up the app
            Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup();
            // Each round idles 100 ms of looper time and sleeps 100 ms of real time, for at most
            // 300 rounds, and it stops as soon as isInited turns true.
            for (int i = 0; i < 300 && !VApplication.getApplication().isInited; i++) {
                Dialog consent = ShadowDialog.getLatestDialog();
                // The consent dialog is recognised by its confirm button, and clicking it stands
                // in for the user's Agree.
                if (consent != null && consent.isShowing() && consent.findViewById(R.id.btn_simple_dialog_confirm) != null) {
                    consent.findViewById(R.id.btn_simple_dialog_confirm).performClick();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
        }
        // An empty -Dactivity starts the launch intent itself; otherwise an explicit intent names
        // the class.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        String extras = System.getProperty("extras", "");
        // Pairs are split on commas, and each pair only on its first '='. For example, a=1=2,b
        // gives a = "1=2" and b = "", and every value is put as a String.
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        System.out.println("Starting: " + intent.getComponent().getClassName());
        // buildActivity needs a Class<? extends Activity>. The cast is unchecked, so the type is
        // not verified here.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);  // the shown window has focus, as on a phone
        // The default of 3 gives 30 rounds, each idling 100 ms and sleeping 100 ms.
        long seconds = Long.parseLong(System.getProperty("seconds", "3"));
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Activity shown = controller.get();
        // Intents are taken off the shadow's queue and printed until it is empty or an intent has
        // no component.
        Intent next = shadowOf(shown).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            System.out.println("Started next: " + next.getComponent().getClassName());
            next = shadowOf(shown).getNextStartedActivity();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        print(root, 0);
        // Dialogs have their own windows, so their trees are not under the activity's decor view;
        // they are printed separately, one level in.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), 1);
            }
        }
        save(root, System.getProperty("png", "target/screen.png"));
    }

    private static void print(View view, int depth) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for IDs that are not resources, and the raw number is
            // printed then.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Only non-empty text is quoted. For example, a TextView with id tv_title showing Hello
        // prints as "... #tv_title "Hello"".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static void save(View root, String path) {
        try {
            // A view not yet laid out has a width or height of 0. 1080 by 1920 is used instead,
            // since createBitmap rejects sizes of zero.
            int w = root.getWidth() > 0 ? root.getWidth() : 1080;
            int h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved: " + path);
        } catch (Exception | LinkageError e) {
            System.out.println("Screen not drawn: " + e);
        }
    }
}
