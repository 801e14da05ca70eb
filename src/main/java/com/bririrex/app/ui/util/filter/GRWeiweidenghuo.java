package com.bririrex.app.ui.util.filter;

/** Dim lamplight: warm and dark at the edges. */
public class GRWeiweidenghuo extends GRToneFilter {
    public GRWeiweidenghuo() {
        super(0.85f, new float[]{1.1f, 0.95f, 0.75f}, new float[]{0.02f, 0.0f, 0.0f}, 0.6f);
    }
}
