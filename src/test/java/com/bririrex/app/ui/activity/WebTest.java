package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririrex.app.Waits;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.sharedata.VParams;
import com.fennera.youmera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42: the in-app web page (WebActivity) with the extras its callers give. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private static ActivityController<WebActivity> open(String url, boolean local, String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", url).putExtra("isLocal", local).putExtra("title", title);
        return Robolectric.buildActivity(WebActivity.class, i).setup();
    }

    private static String loaded(WebActivity a) {
        WebView web = (WebView) ((FrameLayout) a.findViewById(R.id.parentLayout)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void pagesLoadWithTheirTitleAndCloseFromTheBar() throws Exception {
        AppLib.getInstance().firstInit();
        // a page of the app (the consent dialog's privacy link) loads as given
        String privacy = RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_url);
        ActivityController<WebActivity> local = open(privacy, true, "Privacy");
        try {
            assertEquals(privacy, loaded(local.get()));
            assertEquals("Privacy", ((TextView) local.get().findViewById(R.id.title_text)).getText().toString());
            local.get().findViewById(R.id.exit_btn).performClick();
            assertTrue(local.get().isFinishing());
        } finally {
            local.pause().stop().destroy();
        }

        // a remote address without a scheme gets http:// once consent was given and the network is up
        VParams.putParam("app_privacy_policy_is_agree_tagboolean", true);
        ActivityController<WebActivity> remote = open(" 127.0.0.1:8/faq", false, "FAQ");
        try {
            assertTrue(Waits.until(() -> loaded(remote.get()) != null, 5000));
            assertEquals("http://127.0.0.1:8/faq", loaded(remote.get()));
        } finally {
            remote.pause().stop().destroy();
        }
    }
}
