package com.bririrex.app.ui.activity;

import com.bririrex.app.VApplication;

/**
 * Reporting a traffic offence seen in a clip (from the player): the player first writes three
 * stills of the clip to TRAFFIC_IMAGE_PATH1..3, then this page shares the clip with them.
 */
public class ReportEditActivity extends ShareEditActivity {

    public static final String TRAFFIC_IMAGE_PATH1 = VApplication.getContext().getCacheDir() + "/traffic_report_1.jpg";
    public static final String TRAFFIC_IMAGE_PATH2 = VApplication.getContext().getCacheDir() + "/traffic_report_2.jpg";
    public static final String TRAFFIC_IMAGE_PATH3 = VApplication.getContext().getCacheDir() + "/traffic_report_3.jpg";
}
