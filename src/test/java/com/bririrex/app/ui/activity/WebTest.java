/*
 * Drives WebActivity under Robolectric with the intent extras its callers set, then checks the URL
 * its WebView was last asked to load. open builds and resumes the screen, and loaded reads that
 * URL back from the WebView's shadow. Each controller is torn down in a finally block, so a failed
 * assertion does not leave a live activity behind.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.Waits;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page (WebActivity) with the extras its callers give. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    private static ActivityController<WebActivity> open(String url, boolean local, String title) {
        // The local case below shows that isLocal true loads the address after the server base,
        // while false treats it as a remote address.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", url).putExtra("isLocal", local).putExtra("title", title);
        // setup() runs create, start and resume, so the page load has been requested by the time
        // the controller returns.
        return Robolectric.buildActivity(WebActivity.class, i).setup();
    }

    private static String loaded(WebActivity a) {
        // The WebView must be the first child of parentLayout; if the layout puts another view
        // first, this cast fails.
        WebView web = (WebView) ((FrameLayout) a.findViewById(R.id.parentLayout)).getChildAt(0);
        // Null until some load was requested, which is what the remote case polls on.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void pagesLoadWithTheirTitleAndCloseFromTheBar() throws Exception {
        Screens.cloud();
        // a page of the app (the consent dialog's privacy link) loads from the server of the server setting
        String privacy = RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_url);
        ActivityController<WebActivity> local = open(privacy, true, "Privacy");
        try {
            // The resource string is appended to the server base unchanged.
            assertEquals(VSDK.SERVER_BASE + privacy, loaded(local.get()));
            // A real GET must answer 200, so the page exists on that server and not just as a URL.
            assertEquals(200, HttpRequest.get(loaded(local.get())).code());
            assertEquals("Privacy", ((TextView) local.get().findViewById(R.id.title_text)).getText().toString());
            assertNotNull(((ImageView) local.get().findViewById(R.id.refresh_btn)).getDrawable());
            CameraTestSupport.tap(local.get().findViewById(R.id.exit_btn));
            // The exit button only finishes the activity; pause, stop and destroy are still driven
            // by hand below.
            assertTrue(local.get().isFinishing());
        } finally {
            local.pause().stop().destroy();
        }

        // a remote address without a scheme gets http:// once consent was given and the network is up
        VParams.putParam("app_privacy_policy_is_agree_tagboolean", true);
        ActivityController<WebActivity> remote = open(" 127.0.0.1:8/faq", false, "FAQ");
        try {
            // The remote load happens after the consent and network checks, not during setup, so
            // the test polls for up to 5 s.
            assertTrue(Waits.until(() -> loaded(remote.get()) != null, 5000));
            assertEquals("http://127.0.0.1:8/faq", loaded(remote.get()));
        } finally {
            remote.pause().stop().destroy();
        }
    }
}
