package com.bririrex.app.ui.util.filter;

/** Plain everyday colours with a little extra life. */
public class GRPingfanshijie extends GRToneFilter {
    public GRPingfanshijie() {
        super(1.15f, new float[]{1.02f, 1.02f, 1.0f}, new float[]{0.0f, 0.0f, 0.0f}, 0.1f);
    }
}
