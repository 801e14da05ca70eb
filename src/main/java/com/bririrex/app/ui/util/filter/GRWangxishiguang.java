package com.bririrex.app.ui.util.filter;

/** Faded warm look of old photos. */
public class GRWangxishiguang extends GRToneFilter {
    public GRWangxishiguang() {
        super(0.6f, new float[]{1.08f, 1.0f, 0.86f}, new float[]{0.06f, 0.04f, 0.02f}, 0.35f);
    }
}
