package com.bririrex.app.ui.activity;

import android.os.Bundle;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionMarker;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.VMapView;
import com.fennera.youmera.R;

/**
 * Finds the car of a 4G camera (extra "extra_uuid"): the last position the camera reported, as a
 * marker on the map, with the time of that report as the title.
 */
public class SearchCarActivity extends AbsActionbarActivity {

    private AbsMapAdapter mapAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.car_title_search_2);
        VMapView mapView = new VMapView(this);
        setContentView(mapView);
        mapAdapter = mapView.getAdapter();
        final String uuid = getIntent().getStringExtra("extra_uuid");
        new VTask<Object, DevnetStatus>() {
            @Override
            protected DevnetStatus doBackground(Object param) {
                return AppLib.getInstance().devnetMgr.devnetDao.getLastStatus(uuid);
            }

            @Override
            protected void doPost(DevnetStatus status) {
                if (isFinishing()) {
                    return;
                }
                if (status == null || status.lastLatlng == null) {
                    VToast.makeShort(R.string.title_no_loc_data);
                    return;
                }
                OptionMarker marker = new OptionMarker();
                marker.iconDrawable(R.drawable.map_icon_fence_anchor);
                marker.position(status.lastLatlng);
                mapAdapter.addOption(marker);
                mapAdapter.animateMapStatus(status.lastLatlng, 16f, 300);
                getSupportActionBar().setSubtitle(TimeUtils.formatFull(status.lastTime, true));
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapAdapter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapAdapter.onPause();
    }

    @Override
    protected void onDestroy() {
        mapAdapter.onDestroy();
        super.onDestroy();
    }
}
