/*
 * Looks up the camera from the extras, then a VTask fetches its recent events by uuid away from
 * the UI and appends them to an adapter. Each row is inflated from a binding and shows the event's
 * type text and formatted time.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.model.DevnetRecord;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.DevRemoteEventListItemBinding;

import java.util.List;

/**
 * The remote events of a 4G camera (from About the camera, extras "extra_uuid"/"extra_bssid"): what
 * the cloud recorded of it (device/recentEvent), newest first.
 */
public class DevRemoteEventDetailShowActivity extends AbsActionbarActivity {
    private ArrayAdapter<DevnetRecord> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Device dev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(getIntent().getStringExtra("extra_uuid"),
                getIntent().getStringExtra("extra_bssid"));
        if (dev == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(R.string.remote_event_title);
        ListView list = new ListView(this);
        setContentView(list);
        // Resource 0 is passed because getView inflates its own binding rows instead of using a
        // layout resource; a recycled convertView is rebound rather than inflated again.
        adapter = new ArrayAdapter<DevnetRecord>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                DevRemoteEventListItemBinding row = convertView == null
                        ? DevRemoteEventListItemBinding.inflate(getLayoutInflater(), parent, false)
                        : DevRemoteEventListItemBinding.bind(convertView);
                // The type number becomes text through describe; the time is formatted by
                // TimeUtils.formatFull.
                DevnetRecord event = getItem(position);
                row.eventDescription.setText(describe(event.eventType));
                row.eventTime.setText(TimeUtils.formatFull(event.time, true));
                return row.getRoot();
            }
        };
        list.setAdapter(adapter);
        // The uuid is handed to doBackground as the task parameter. The query runs in the
        // background and its result comes back in doPost.
        new VTask<String, List<DevnetRecord>>(dev.devUuid) {
            @Override
            protected List<DevnetRecord> doBackground(String uuid) {
                return AppLib.getInstance().devnetMgr.devnetDao.checkRecentEvent(uuid);
            }

            @Override
            protected void doPost(List<DevnetRecord> events) {
                // A null result leaves the list empty. The isFinishing check keeps a closing
                // screen from being filled.
                if (events != null && !isFinishing()) {
                    // Rows are appended in the order checkRecentEvent returns them; nothing here
                    // sorts them.
                    adapter.addAll(events);
                }
            }
        };
    }

    /** The camera woke (1), went to standby (2), was parked (3) or took a snapshot (74). */
    private String describe(int eventType) {
        switch (eventType) {
            case 1:
                return getString(R.string.g4_dev_status_online);
            case 2:
                return getString(R.string.g4_dev_status_standby);
            case 3:
                return getString(R.string.device_setting_car_static_parking);
            case CloudAlbumActivity.CAPTURE_EVENT_TYPE:
                return getString(R.string.remote_event_capture);
            default:
                // An unlisted type shows as its raw number, e.g. type 5 is shown as "5".
                return String.valueOf(eventType);
        }
    }
}
