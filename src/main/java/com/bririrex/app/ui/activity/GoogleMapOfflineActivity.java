package com.bririrex.app.ui.activity;

/**
 * Offline maps for builds on the international map: the same page as MapOfflineActivity.
 */
public class GoogleMapOfflineActivity extends MapOfflineActivity {
}
