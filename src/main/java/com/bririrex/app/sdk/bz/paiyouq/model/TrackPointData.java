package com.bririrex.app.sdk.bz.paiyouq.model;

import java.io.Serializable;

/**
 * A point of interest on a driven track (type 7 track start, 8 track end, others camera events
 * such as a collision or a photo), with the raw line it was read from.
 */
public class TrackPointData implements Serializable {
    public int type;
    public long time;
    public String devBssid;
    public double latitude;
    public double longitude;
    public double speed;
    public double elevation;
    /** The line of the track file this point came from, written back unchanged. */
    public String originalFlag;

    @Override
    public String toString() {
        return "TrackPointData{type=" + type + ", time=" + time + ", " + latitude + "," + longitude + "}";
    }
}
