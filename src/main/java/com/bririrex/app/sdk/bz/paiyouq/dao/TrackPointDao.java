/*
 * Writes one TrackPointData row to the trackpoint table through the content resolver, together
 * with the start and duration of the track it belongs to. Rows are matched on camera, type and
 * time, so writing the same point again replaces the earlier row.
 */
package com.bririrex.app.sdk.bz.paiyouq.dao;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.List;

/**
 * Points of interest of the driven tracks (table trackpoint), one row per camera, type and time.
 */
public class TrackPointDao {
    public static final String PATH = "trackpoint";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "devBssid VARCHAR, type INTEGER, time BIGINT, latitude DOUBLE, longitude DOUBLE, speed DOUBLE,"
            + " elevation DOUBLE, trackStart BIGINT, trackDuration BIGINT, flag TEXT)";

    private final Context mContext;

    public TrackPointDao(Context context) {
        this.mContext = context;
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    /** Stores the point under the track (start, duration in ms), replacing the same point. */
    public void insertAndUpdate(TrackPointData data, long trackStart, long trackDuration) {
        ContentValues v = new ContentValues();
        v.put("devBssid", data.devBssid);
        v.put("type", data.type);
        v.put("time", data.time);
        v.put("latitude", data.latitude);
        v.put("longitude", data.longitude);
        v.put("speed", data.speed);
        v.put("elevation", data.elevation);
        v.put("trackStart", trackStart);
        v.put("trackDuration", trackDuration);
        // flag holds the point's raw originalFlag line.
        v.put("flag", data.originalFlag);
        String where = "devBssid=? AND type=? AND time=?";
        String[] args = {String.valueOf(data.devBssid), String.valueOf(data.type), String.valueOf(data.time)};
        // Update runs first and insert only when no row matched. Resolver exceptions are not
        // caught here and reach the caller.
        if (mContext.getContentResolver().update(CONTENT_URI, v, where, args) == 0) {
            mContext.getContentResolver().insert(CONTENT_URI, v);
        }
    }
}
