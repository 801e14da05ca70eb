/*
 * Sets up two cloud accounts with mileage and driving seconds, then builds RankActivity three
 * times in a set order: with the session cookie cleared, signed in without friends, and with Ann
 * added as a friend. Each instance is polled through rows, which finds the RecyclerView inside the
 * chosen tab fragment, while text reads a row's TextView. Logging in must happen before the second
 * activity and adding the friend before the third, because each activity loads its rankings when
 * it is built.
 */
package com.bririrex.app.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.ui.activity.RankActivity;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.Accounts;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Driving rankings among friends: mileage (MileageRankTabFragment) and driving time (TimeRankTabFragment), the user's row first. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void rankingsShowTheUserFirstThenEveryone() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        Accounts.Account me = cloud.accounts.add("13300000038", "secret1", "Tom"), ann = cloud.accounts.add("13300000039", "secret1", "Ann");
        me.mileage = 120.5;
        me.driveSeconds = 7200;
        ann.mileage = 300;
        ann.driveSeconds = 3600;
        // not signed in to this cloud: no rankings, the no-network hint
        AppLib.getInstance().userMgr.cookie = null;
        RankActivity none = Robolectric.buildActivity(RankActivity.class).setup().get();
        Screens.until(() -> none.findViewById(R.id.rlyt_no_network_hint).getVisibility() == View.VISIBLE);
        assertEquals(none.getString(R.string.track_rank_no_network_alert), text(none.findViewById(R.id.rlyt_no_network_hint), R.id.tv_status_hint));
        // The back arrow is present even when no rankings load.
        assertNotNull(((Toolbar) none.findViewById(R.id.toolbar)).getNavigationIcon());
        Screens.login("13300000038", "secret1", "Tom");

        // without friends only the user's own row, and the invite hint
        RankActivity alone = Robolectric.buildActivity(RankActivity.class).setup().get();
        // rows returns null until the mileage fragment's view exists, so the count of 2 is only
        // checked after that null check.
        Screens.until(() -> rows(alone, MileageRankTabFragment.class) != null && rows(alone, MileageRankTabFragment.class).getChildCount() == 2);
        // The invite hint sits beside the list in the page, so it is found through the list's
        // parent.
        assertEquals(View.VISIBLE, ((View) rows(alone, MileageRankTabFragment.class).getParent()).findViewById(R.id.rlyt_no_friend_hint).getVisibility());

        me.friends.add(ann.loginName);
        RankActivity a = Robolectric.buildActivity(RankActivity.class).setup().get();
        Screens.until(() -> rows(a, MileageRankTabFragment.class) != null && rows(a, MileageRankTabFragment.class).getChildCount() == 3);
        RecyclerView km = rows(a, MileageRankTabFragment.class);
        // The user's own row comes first: Ann's 300 km beats Tom's 120.5 km, so Tom ranks 2.
        assertEquals("2", text(km.getChildAt(0), R.id.tv_my_rank));
        assertEquals("120.5 km", text(km.getChildAt(0), R.id.tv_value));
        // Child 1 is the top of the full ranking, Ann with 300.0 km.
        assertEquals("Ann", text(km.getChildAt(1), R.id.tv_name));
        assertEquals("300.0 km", text(km.getChildAt(1), R.id.tv_value));
        CameraTestSupport.tap(((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).view); // the "Driving time" tab, below the back bar
        // Tapping tab 1 must move the pager to page 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_rank)).getCurrentItem());
        Screens.until(() -> rows(a, TimeRankTabFragment.class) != null && rows(a, TimeRankTabFragment.class).getChildCount() == 3);
        assertEquals("1", text(rows(a, TimeRankTabFragment.class).getChildAt(0), R.id.tv_my_rank));
        // 7200 seconds show as 2:00, which beats Ann's 3600, so Tom ranks 1 and also heads the
        // full list.
        assertEquals("2:00", text(rows(a, TimeRankTabFragment.class).getChildAt(0), R.id.tv_value));
        assertEquals("Tom", text(rows(a, TimeRankTabFragment.class).getChildAt(1), R.id.tv_name));
        // The toolbar's ImageButton is its back arrow, and tapping it finishes the activity.
        CameraTestSupport.tap(Screens.find(a.findViewById(R.id.toolbar), ImageButton.class)); // back
        assertTrue(a.isFinishing());
    }

    /** The list of the tab's page, or null before the page is made. */
    private static RecyclerView rows(RankActivity a, Class<? extends Fragment> tab) {
        // Returns the list of the first fragment of the wanted class that has a view. Pages the
        // pager has not made yet are skipped.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // The id must name a TextView in the row, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
