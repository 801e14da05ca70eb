package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.task.ConnectDeviceAsyncTask;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Device search: the cameras already known, the camera Wi-Fi the phone is on and those a scan finds
 * in range. Picking a known camera connects it and opens its live view; picking a Wi-Fi joins it and
 * discovers a new camera on it.
 * In one-connect mode (extras "mode_special_one_connect", "extra_uuid", "extra_bssid") the named
 * camera is connected at once and the result goes back to the connect flow that sent here.
 */
public class SearchDeviceActivity extends AbsActionbarActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "SearchDeviceActivity";
    private final List<Object> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean fromConnHandle;
    private boolean systemWifiPending;
    private Device oneConnectDev;
    private boolean wifiSystemConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.search_device_title);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        fromConnHandle = getIntent().getBooleanExtra("mode_from_conn_handle", false);
        if (getIntent().getBooleanExtra("mode_special_one_connect", false)) {
            Device dev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(
                    getIntent().getStringExtra("extra_uuid"), getIntent().getStringExtra("extra_bssid"));
            if (dev != null) {
                oneConnectDev = dev;
                connect(dev);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the camera Wi-Fi in range come with the scan's results
        AppLib.getInstance().phoneMgr.register(GlobalMsgID.PHONE_CAMERA_WIFI_NEARBY, this);
        AppLib.getInstance().phoneMgr.netMgr.wifiHandler.startScan();
        refresh();
        // Back from the system Wi-Fi list: the named camera is connected again once its Wi-Fi is on.
        if (wifiSystemConnected && oneConnectDev != null
                && AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(oneConnectDev)) {
            wifiSystemConnected = false;
            connect(oneConnectDev);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLib.getInstance().phoneMgr.unRegister(GlobalMsgID.PHONE_CAMERA_WIFI_NEARBY, this);
    }

    @Override
    public boolean msgArrival(int what, Object obj) {
        if (what == GlobalMsgID.PHONE_CAMERA_WIFI_NEARBY) {
            refresh();
        }
        return false;
    }

    /** Called by ConnectWifiFailPopupView when the user goes to join the camera Wi-Fi in the system list. */
    public void saveWifiSystemConnected() {
        wifiSystemConnected = true;
    }

    private void refresh() {
        items.clear();
        adapter.clear();
        for (Device dev : AppLib.getInstance().devMgr.getDevs()) {
            items.add(dev);
            adapter.add(TextUtils.isEmpty(dev.ssid) ? dev.bssid : dev.ssid);
        }
        WifiHandler wifiHandler = AppLib.getInstance().phoneMgr.netMgr.wifiHandler;
        List<WifiHandler.VWifi> wifis = new ArrayList<>();
        WifiHandler.VWifi current = wifiHandler.getCurrentConnectWifiInfo();
        if (current != null && DeviceConnectUtils.checkWifiInfoValidate(current)) {
            wifis.add(current);
        }
        wifis.addAll(wifiHandler.getCameraWifiList());
        Set<String> listed = new HashSet<>();
        for (WifiHandler.VWifi wifi : wifis) {
            if (AppLib.getInstance().devMgr.getDevByBSSID(wifi.BSSID) == null && listed.add(wifi.BSSID)) {
                items.add(wifi);
                adapter.add(wifi.SSID);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = items.get(position);
        if (item instanceof Device) {
            connect((Device) item);
        } else if (DeviceConnectUtils.connectDevice == null) {
            SystemUtils.asyncTaskExec(new ConnectDeviceAsyncTask(this, (WifiHandler.VWifi) item));
        }
    }

    private void connect(final Device dev) {
        if (!fromConnHandle) {
            DeviceConnectUtils.connAndIntoPlayer(dev);
            return;
        }
        DeviceConnectUtils.connAndCallback(dev, new VCallBack() {
            @Override
            public Object callBack(Object result) {
                VLog.v(TAG, "one connect result " + result);
                DeviceConnectUtils.searchDeviceCallback(dev, result instanceof Integer ? (Integer) result : -1);
                finish();
                return null;
            }
        });
    }
}
