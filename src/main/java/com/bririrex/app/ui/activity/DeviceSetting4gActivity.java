package com.bririrex.app.ui.activity;

/**
 * The settings of a 4G camera (extras "extra_uuid", "extra_bssid"): the same settings screen as
 * for a Wi-Fi camera, reached over the internet (remote device mode follows from devType 1).
 */
public class DeviceSetting4gActivity extends DeviceSettingNewActivity {
}
