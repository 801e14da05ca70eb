package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Captions with suggestions from the cloud, translation and saving (SubtitlesActivity), shared with a clip. */
@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void suggestionsPagesTranslationAndSave() throws Exception {
        CloudStandIn cloud = MediaTestSupport.startCloud();
        // Seven entries at six per page leave one for page 2. That one is the last added (i = 3,
        // id 903), which is why page 2 later shows Caption 3.
        for (int i = 0; i < 4; i++) {  // 3 given + 4 = one page of 6 and one of 1
            cloud.content.subtitles.add(new JSONObject().put("id", 900 + i).put("cn", "字幕" + i).put("en", "Caption " + i));
        }
        MediaTestSupport.startApp();
        // The intent's empty cn extra uses the same key under which the saved result later returns
        // the Chinese caption.
        SubtitlesActivity a = Robolectric.buildActivity(SubtitlesActivity.class, new Intent().putExtra("cn", "")).setup().get();
        ListView list = a.findViewById(R.id.list_subtitles);
        // waitFor polls until the full first page is in the adapter; the progress check right
        // after only holds once that load has finished.
        MediaTestSupport.waitFor("first page", () -> list.getAdapter().getCount() == 6);
        assertEquals(View.GONE, a.findViewById(R.id.wait_progress).getVisibility());

        // a suggestion fills both boxes
        EmojiconEditText zh = a.findViewById(R.id.etxt_subtitles_zh), en = a.findViewById(R.id.etxt_subtitles_en);
        list.performItemClick(null, 0, 0);
        assertEquals("一路顺风", zh.getString());
        assertEquals("Have a good trip", en.getString());

        // next group: page 2 holds the last one; past the end the pages start again at 1
        CameraTestSupport.tap(a.findViewById(R.id.btn_next_subtitles));
        MediaTestSupport.waitFor("second page", () -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertEquals("Caption 3", en.getString());
        // Tapping next on the last page wraps back to page 1, so the count returns to 6.
        CameraTestSupport.tap(a.findViewById(R.id.btn_next_subtitles));
        MediaTestSupport.waitFor("first page again", () -> list.getAdapter().getCount() == 6);

        // the translate button fills the English box from the cloud's /translate
        zh.setString("在路上");
        en.setString("");
        CameraTestSupport.tap(a.findViewById(R.id.btn_translate));
        MediaTestSupport.waitFor("translation", () -> "在路上".equals(en.getString()));

        // without the cloud the next group ends in the network error toast
        CloudStandIn.stop();
        // With the cloud stopped this request fails. The progress indicator must still end hidden,
        // so a failed load cannot leave it showing.
        CameraTestSupport.tap(a.findViewById(R.id.btn_next_subtitles));
        MediaTestSupport.waitFor("error toast", () -> a.getString(R.string.svr_network_err).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.wait_progress).getVisibility());

        // save hands both captions back
        shadowOf(a).clickMenuItem(R.id.action_save_btn);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.getBooleanExtra("hasSubtitle", false));
        assertEquals("在路上", result.getStringExtra("cn"));
        assertEquals("在路上", result.getStringExtra("en"));

        // from the player: the share editor's caption button opens the captions page, and with its answer the full
        // panel (WeChat in it, no size choice without a smaller copy) sends the clip with the captions as text
        MediaTestSupport.installWechatAndInitShare();
        File clip = new File(StorageMgr.TRUNK_PATH_VIDEO, "20261201101010_0060.mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The clip's content is 2048 zero bytes; only its presence and name are checked in the
            // share below.
            out.write(new byte[2048]);
        }
        VideoFilterActivity edit = Robolectric.buildActivity(VideoFilterActivity.class, new Intent()
                .putExtra("key_src_video_path", clip.getAbsolutePath()).putExtra("key_video_duration", 60000L)).setup().get();
        TextView caption = edit.findViewById(R.id.btn_share_publish);
        assertEquals(edit.getString(R.string.comm_btn_subtitles), caption.getText().toString());
        CameraTestSupport.tap(caption);
        ShadowActivity.IntentForResult captions = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(SubtitlesActivity.class.getName(), captions.intent.getComponent().getClassName());
        // The save's result intent is delivered as the captions page's answer, and that answer is
        // what opens the share panel.
        shadowOf(edit).receiveResult(captions.intent, Activity.RESULT_OK, result);
        MediaTestSupport.waitFor("the share panel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View wechat = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "WeChat");
        assertNotNull("WeChat in the panel", wechat);
        CameraTestSupport.tap(wechat);
        MediaTestSupport.waitFor("the share", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("video/*", sent.getType());
        // The shared text is the Chinese caption, a newline, then the English caption.
        assertEquals("在路上\n在路上", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/" + clip.getName()));
    }

    /** The view showing the text, in the tree under root. */
    public static View find(View root, String text) {
        // contentEquals compares with whatever CharSequence getText returns, so a styled text
        // still matches by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Children are searched in index order and the first match found wins; a view that is not
        // a ViewGroup ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        // null when no view under root shows exactly that text; the caller's assertNotNull turns
        // this into a named failure.
        return null;
    }
}
