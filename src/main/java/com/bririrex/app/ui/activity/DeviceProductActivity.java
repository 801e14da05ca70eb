package com.bririrex.app.ui.activity;

/**
 * The camera products to add (from the camera list of other builds): the same series choice that
 * leads into the connection guide.
 */
public class DeviceProductActivity extends ChooseDeviceSeriesActivity {
}
