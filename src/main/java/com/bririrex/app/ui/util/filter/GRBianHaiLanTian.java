package com.bririrex.app.ui.util.filter;

/** Seaside: blue sky and sea brought out. */
public class GRBianHaiLanTian extends GRToneFilter {
    public GRBianHaiLanTian() {
        super(1.2f, new float[]{0.92f, 1.0f, 1.15f}, new float[]{0.0f, 0.02f, 0.04f}, 0.1f);
    }
}
