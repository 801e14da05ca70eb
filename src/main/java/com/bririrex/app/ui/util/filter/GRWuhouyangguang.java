/*
 * Passes fixed constants to GRToneFilter (a leading value, two three-element arrays and a trailing
 * value) and adds no behaviour of its own.
 */
package com.bririrex.app.ui.util.filter;

/** Warm afternoon sunlight. */
public class GRWuhouyangguang extends GRToneFilter {
    public GRWuhouyangguang() {
        super(1.1f, new float[]{1.12f, 1.04f, 0.88f}, new float[]{0.03f, 0.02f, 0.0f}, 0.15f);
    }
}
