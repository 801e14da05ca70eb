/*
 * Halves saturation, dims all channels (blue least) and applies a strong 0.55 vignette.
 */
package com.bririrex.app.ui.util.filter;

/** Deep, dark, desaturated look. */
public class GRShenmou extends GRToneFilter {
    public GRShenmou() {
        super(0.5f, new float[]{0.9f, 0.9f, 0.95f}, new float[]{0.0f, 0.0f, 0.02f}, 0.55f);
    }
}
