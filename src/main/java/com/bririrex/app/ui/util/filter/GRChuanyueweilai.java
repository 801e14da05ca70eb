/*
 * Grades with slightly lower saturation, green and blue gain and lift, and a light vignette.
 */
package com.bririrex.app.ui.util.filter;

/** Cool, cyan-tinted future look. */
public class GRChuanyueweilai extends GRToneFilter {
    public GRChuanyueweilai() {
        super(0.9f, new float[]{0.85f, 1.05f, 1.12f}, new float[]{0.0f, 0.03f, 0.05f}, 0.25f);
    }
}
