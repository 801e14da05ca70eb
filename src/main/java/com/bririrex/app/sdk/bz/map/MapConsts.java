package com.bririrex.app.sdk.bz.map;

/** Map settings shared by the map adapters. */
public class MapConsts {
    /** How the user's own location is shown. */
    public enum VlocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
