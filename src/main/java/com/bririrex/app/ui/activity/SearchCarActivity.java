package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.OnDevnetConnectListener;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionMarker;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.VMapView;
import com.fennera.youmera.R;

/**
 * Finds the car of a 4G camera (extra "extra_uuid"): the last position the camera reported, as a
 * marker on the map, with the time of that report as the title; its menu opens the camera's remote
 * live view (the card's tile opens it at once for a camera without GPS).
 */
public class SearchCarActivity extends AbsActionbarActivity {
    private static final int MENU_LIVE = 1;

    private AbsMapAdapter mapAdapter;
    private WaitingDialog waitDlg;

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
                if (status == null || status.getCurrLatlng() == null) {
                    VToast.makeShort(R.string.title_no_loc_data);
                    return;
                }
                OptionMarker marker = new OptionMarker();
                marker.iconDrawable(R.drawable.map_icon_fence_anchor);
                marker.position(status.getCurrLatlng());
                mapAdapter.addOption(marker);
                mapAdapter.animateMapStatus(status.getCurrLatlng(), 16f, 300);
                getSupportActionBar().setSubtitle(TimeUtils.formatFull(status.lastTime, true));
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_LIVE, 0, R.string.camera4g_remote_live).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_LIVE) {
            remoteLive(AppLib.getInstance().devMgr.getDevByUuidAndBssid(getIntent().getStringExtra("extra_uuid"),
                    getIntent().getStringExtra("extra_bssid")));
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Starts the camera's live push (ComplexOptor.startLive) and opens the live view with its address. */
    private void remoteLive(final Device device) {
        if (device == null || waitDlg != null && waitDlg.isShowing()) {
            return;
        }
        waitDlg = WaitingDialog.createGeneralDialog(this, getString(R.string.remote_camera_link_tip));
        waitDlg.show(80);
        new VRunnable("searchCarLive") {
            @Override
            public void vrun() {
                AppLib.getInstance().devnetMgr.liveStart(device, new OnDevnetConnectListener() {
                    @Override
                    public boolean onStep(int step) {
                        return isFinishing();
                    }

                    @Override
                    public void onCancel(int step) {
                        runOnUiThread(waitDlg::dismiss);
                    }

                    @Override
                    public void onException(int step, int error) {
                        runOnUiThread(waitDlg::dismiss);
                        // the data card's refusals (step 1) as the card's tile tells them
                        int text = R.string.g4_dev_qiniu_remote_livevideo_failed;
                        if (step == 1 && error == 101) {
                            text = R.string.vod_connect_SIMcard_disable;
                        } else if (step == 1 && error == 102) {
                            text = R.string.sim_first_activate_no_flow_tip;
                        } else if (step == 1 && error == 103) {
                            text = R.string.sim_need_user_enable_tip;
                        }
                        VToast.makeLong(text);
                    }

                    @Override
                    public void onResult(String url) {
                        runOnUiThread(waitDlg::dismiss);
                        Intent intent = new Intent(SearchCarActivity.this, RemoteLiveActivity.class);
                        intent.putExtra("extra_uuid", device.devUuid);
                        intent.putExtra("extra_bssid", device.bssid);
                        intent.putExtra(RemoteLiveActivity.LIVE_URL, url);
                        startActivity(intent);
                    }
                });
            }
        }.start();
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
