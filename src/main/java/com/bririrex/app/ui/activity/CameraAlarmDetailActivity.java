package com.bririrex.app.ui.activity;

/**
 * A collision alarm whose clips were not uploaded automatically (extra "extra_UserMsg"): the same
 * review page as CollisionAlarmActivity — the place, the time and the alarm's images.
 */
public class CameraAlarmDetailActivity extends CollisionAlarmActivity {
}
