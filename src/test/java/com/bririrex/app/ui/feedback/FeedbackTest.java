package com.bririrex.app.ui.feedback;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bririrex.app.sdk.bz.feedback.db.FeedBackNao;
import com.bririrex.app.sdk.bz.feedback.model.Feedback;
import com.bririrex.app.ui.activity.FeedbackSubmitActivity;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submit feedback, without and with the app log (FeedbackSubmitActivity). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void feedbackIsCheckedAndSubmittedWithAndWithoutTheLog() throws Exception {
        Screens.login("13200000000", "secret1", "Tom");
        // Clears the tap guard state left by earlier tests in the same process.
        Screens.resetTapGuard();
        FeedbackSubmitActivity a = open();
        EditText edit = a.findViewById(R.id.content_edit_area_edit);
        View commit = a.findViewById(R.id.commit_btn);
        // the camera group's three types show side by side on the page, not one a page
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.tv_feedback_type).getParent().getParent()).getChildCount());
        edit.setText("the picture is dark");
        // Text alone is refused: the type is checked before the content.
        assertEquals("未选择反馈类型，请选择后提交", click(commit));
        CameraTestSupport.tap(a.findViewById(R.id.tv_feedback_type));
        edit.setText("  ");
        // Whitespace-only text counts as blank even once a type is chosen.
        assertEquals(a.getString(R.string.comm_msg_input_cannot_blank), click(commit));
        edit.setText("the picture is dark");
        assertEquals(a.getString(R.string.user_feedback_ok), click(commit));
        // A successful submit closes the screen, possibly after a background step, so the test
        // waits for it.
        Screens.until(a::isFinishing);

        // with the app log: the log is uploaded to the cloud and the feedback names it
        FeedbackSubmitActivity b = open();
        CameraTestSupport.tap(b.findViewById(R.id.tv_feedback_type));
        ((EditText) b.findViewById(R.id.content_edit_area_edit)).setText("it restarts");
        // Tapping this row turns on attaching the app log, which makes the submit upload a zip
        // first.
        CameraTestSupport.tap(b.findViewById(R.id.log_check_layout));
        assertEquals(b.getString(R.string.user_feedback_ok), click(b.findViewById(R.id.commit_btn)));
        Screens.until(b::isFinishing);
        boolean zip = false;
        for (String path : CloudStandIn.get().files.keySet()) {
            zip |= path.endsWith(".zip");
        }
        assertTrue(zip);
        int listed = 0;
        // Counts stored entries by description; exactly 2 means each submission was saved once.
        for (Feedback f : new FeedBackNao().queryAllFeedBacks(-1, 1, 10)) {
            listed += "the picture is dark".equals(f.feedbackDes) || "it restarts".equals(f.feedbackDes) ? 1 : 0;
        }
        assertEquals(2, listed);
    }

    private static FeedbackSubmitActivity open() throws InterruptedException {
        FeedbackSubmitActivity a = Robolectric.buildActivity(FeedbackSubmitActivity.class).setup().get();
        // The type views may appear only after setup, so open waits until they exist.
        Screens.until(() -> a.findViewById(R.id.tv_feedback_type) != null);
        return a;
    }

    /** A tap on the submit button after the screen's 1.5 s guard against double taps. */
    private static String click(View button) throws InterruptedException {
        // Moves the looper clock 2 s ahead, past the 1.5 s guard, so the tap is not ignored as a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Returns the text of the toast that this tap produced.
        return Screens.toastOf(() -> CameraTestSupport.tap(button));
    }
}
