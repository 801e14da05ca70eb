package com.bririrex.app.sdk.bz.map.modle;

/** A marker to put on a map: position, icon and the icon point that sits on the position. */
public class OptionMarker {
    public VLatLng position;
    public int iconRes;
    public float anchorX = 0.5f;
    public float anchorY = 0.5f;

    public OptionMarker position(VLatLng position) {
        this.position = position;
        return this;
    }

    public OptionMarker iconDrawable(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public OptionMarker anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }
}
