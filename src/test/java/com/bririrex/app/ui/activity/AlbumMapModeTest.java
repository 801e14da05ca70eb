package com.bririrex.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.modle.VMapStatus;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.widget.VMapView;
import com.fennera.youmera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46: the album on a map (AlbumMapModeActivity) opens on the car's last known position. */
@RunWith(RobolectricTestRunner.class)
public class AlbumMapModeTest {

    private static VMapView findMap(View v) {
        if (v instanceof VMapView) {
            return (VMapView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                VMapView m = findMap(((ViewGroup) v).getChildAt(i));
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }

    @Test
    public void mapFollowsTheLastPositionOnEveryResume() throws Exception {
        MediaTestSupport.startApp();
        // no position yet: the map opens on its own default, not on the car
        ActivityController<AlbumMapModeActivity> c = Robolectric.buildActivity(AlbumMapModeActivity.class).setup();
        AlbumMapModeActivity a = c.get();
        assertEquals(a.getString(R.string.album_btn_custom_map), a.getSupportActionBar().getTitle());
        VMapView map = findMap(a.getWindow().getDecorView());
        assertNotNull(map);
        VMapStatus status = map.getAdapter().getMapStatus();
        assertTrue(status == null || status.getLatlng() == null || Math.abs(status.getLatlng().latitude - 31.225) > 1e-3);

        // the camera reports a position (31°13.5'N 121°28.2'E); the next resume centres the map on it
        GpsRmcInfo last = new GpsRmcInfo("$GPRMC,101010,A,3113.5000,N,12128.2000,E,30.0,90.0,171226,,,A*00");
        AppLib.getInstance().trackMgr.getLiveCacheTrack().updateCache(new ArrayList<>(Collections.singletonList(last)), new ArrayList<>());
        c.pause().resume();
        status = map.getAdapter().getMapStatus();
        assertEquals(31.225, status.getLatlng().latitude, 1e-6);
        assertEquals(121.47, status.getLatlng().longitude, 1e-6);

        // home closes the screen
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
