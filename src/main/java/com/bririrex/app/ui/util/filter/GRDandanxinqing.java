package com.bririrex.app.ui.util.filter;

/** Light, low-contrast, slightly cool look. */
public class GRDandanxinqing extends GRToneFilter {
    public GRDandanxinqing() {
        super(0.75f, new float[]{0.92f, 0.96f, 1.0f}, new float[]{0.08f, 0.08f, 0.1f}, 0.0f);
    }
}
