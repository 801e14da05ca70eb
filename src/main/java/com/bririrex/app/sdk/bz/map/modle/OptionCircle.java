package com.bririrex.app.sdk.bz.map.modle;

/** A filled circle to put on a map: centre, radius in metres, colour. */
public class OptionCircle {
    public VLatLng center;
    public int radius;
    public int color = 0x4DF59DA1;

    public OptionCircle center(VLatLng center) {
        this.center = center;
        return this;
    }

    public OptionCircle radius(int radius) {
        this.radius = radius;
        return this;
    }

    public OptionCircle color(int color) {
        this.color = color;
        return this;
    }
}
