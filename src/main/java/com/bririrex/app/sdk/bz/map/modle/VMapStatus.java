package com.bririrex.app.sdk.bz.map.modle;

/** Where a map looks: its centre and zoom level. */
public class VMapStatus {
    private final VLatLng latlng;
    public final float zoom;

    public VMapStatus(VLatLng latlng, float zoom) {
        this.latlng = latlng;
        this.zoom = zoom;
    }

    public VLatLng getLatlng() {
        return latlng;
    }

    public float getZoom() {
        return zoom;
    }
}
