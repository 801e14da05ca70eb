/*
 * Checks the emoji input bar inside a bare FragmentActivity. Submit and face-button clicks are
 * counted through the bar's listeners. The test then drives the send button's enabled state from
 * the text, opens the emoji board, and inserts and deletes one emoji at the cursor through the
 * board's grid. Last, it closes the board again. The grid is tapped by adapter position, so each
 * position is turned into a child index of the visible rows.
 */
package com.bririrex.app.ui.activity;

import android.os.Looper;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bririrex.app.Waits;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.fragment.VEmojiconFragment;
import com.bririrex.app.ui.widget.emojicon.EmojiconsFragment;
import com.fennera.youmera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The emoji input bar (VEmojiconFragment) in a screen: send button state, emoji board, insert and delete. */
@RunWith(RobolectricTestRunner.class)
public class EmojiInputTest {

    @Test
    public void typingAndTheEmojiBoard() throws Exception {
        // A plain FragmentActivity is enough as host, because the bar is added in code rather than
        // by a layout.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            FragmentActivity a = c.get();
            VEmojiconFragment bar = new VEmojiconFragment();
            // commitNow attaches the fragment at once, so its views, such as the send button, can
            // be found on the next lines.
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();
            AtomicInteger sent = new AtomicInteger(), toggled = new AtomicInteger();
            bar.setOnSubmitClickListener(v -> sent.incrementAndGet());
            bar.setOnEmojImageViewClickListener(toggled::incrementAndGet);
            Button send = a.findViewById(R.id.btn_send_emoj_content);

            // blank text keeps send off
            bar.setText("  ");
            assertFalse(send.isEnabled());
            // One non-blank character is enough to enable send, even with a leading space.
            bar.setText(" a");
            assertTrue(send.isEnabled());
            CameraTestSupport.tap(send);
            assertEquals(1, sent.get());

            // the face button opens the emoji board; a tap inserts at the cursor, the last cell deletes
            bar.emojiconEt.setSelection(2);
            CameraTestSupport.tap(a.findViewById(R.id.btn_to_show_emojs));
            Waits.until(() -> false, 100);
            assertTrue(bar.isShowingFaceBoard());
            shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus()); // the window reports its focused view
            assertSame(bar.emojiconEt, a.getCurrentFocus());
            Fragment board = a.getSupportFragmentManager().findFragmentById(R.id.emoj_face_board);
            assertTrue(board instanceof EmojiconsFragment && board.isVisible());
            GridView grid = (GridView) board.getView();
            // Runs the main looper so the grid lays out its cells before a child is fetched.
            shadowOf(Looper.getMainLooper()).idle();
            // getChildAt counts only visible rows, so adapter position 0 becomes child index 0
            // minus the first visible position; with the grid scrolled to the top, that is index
            // 0.
            CameraTestSupport.tap(grid.getChildAt(0 - grid.getFirstVisiblePosition()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));  // the grid clicks once its press shows
            assertEquals(" a\uD83D\uDE00", bar.emojiconEt.getText().toString());
            // The delete cell is the grid's last adapter position, count minus one, turned into a
            // child index the same way as above.
            int del = grid.getAdapter().getCount() - 1;
            CameraTestSupport.tap(grid.getChildAt(del - grid.getFirstVisiblePosition()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));  // the grid clicks once its press shows
            assertEquals(" a", bar.emojiconEt.getText().toString());

            // the face button again returns to the keyboard and hides the board
            CameraTestSupport.tap(a.findViewById(R.id.btn_to_show_emojs));
            Waits.until(() -> false, 100);
            assertFalse(bar.isShowingFaceBoard());
            assertTrue(board.isHidden());
            // Two taps on the face button were made, so the toggle listener should have run at
            // least twice.
            assertTrue(toggled.get() >= 2);
        } finally {
            // Tears the host down even when an assertion fails, so a broken run leaves no live
            // activity behind.
            c.pause().stop().destroy();
        }
    }
}
