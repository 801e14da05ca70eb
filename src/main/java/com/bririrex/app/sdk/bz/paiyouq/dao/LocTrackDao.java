/*
 * Stores each MotionTrack as JSON in the data column of the track table. devBssid, createTime and
 * totalTime are copied into columns so rows can be matched and searched. save updates the row with
 * the same camera and start time, inserting only when none matched. findByTime selects the row
 * whose time span covers a moment and parses its JSON back.
 */
package com.bririrex.app.sdk.bz.paiyouq.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.bz.paiyouq.model.MotionTrack;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;
import com.bririrex.app.sdk.utils.VLog;

import java.util.List;

/**
 * Driven tracks kept on the phone (table track): one row per camera and start time.
 */
public class LocTrackDao {
    private static final String TAG = "LocTrackDao";
    public static final String PATH = "track";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "devBssid VARCHAR, createTime BIGINT, totalTime BIGINT, data TEXT)";

    private final Context mContext;
    /**
     * JSON fields that MotionTrack has no field for are skipped, so stored data with extra fields
     * still parses.
     */
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public LocTrackDao(Context context) {
        this.mContext = context;
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    /** Inserts the track or replaces the stored one of the same camera and start time. */
    public void save(MotionTrack track) {
        try {
            ContentValues v = new ContentValues();
            v.put("devBssid", track.devBssid);
            v.put("createTime", track.createTime);
            v.put("totalTime", track.totalTime);
            v.put("data", mapper.writeValueAsString(track));
            String where = "devBssid=? AND createTime=?";
            String[] args = {String.valueOf(track.devBssid), String.valueOf(track.createTime)};
            // update returns the number of rows changed; 0 means no row exists for this camera and
            // start time, so one is inserted.
            if (mContext.getContentResolver().update(CONTENT_URI, v, where, args) == 0) {
                mContext.getContentResolver().insert(CONTENT_URI, v);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /** The track of the camera that was running at time (ms); null when none. */
    public MotionTrack findByTime(long time, String devBssid) {
        // createTime is in ms and totalTime in s, hence the ×1000: a track starting at 1,000,000
        // ms and lasting 60 s covers times 1,000,000 to 1,060,000. Parameters are bound as text.
        // The createTime column's integer affinity converts its parameter, but the sum needs the
        // CAST to compare as a number. Ordering by newest start means overlapping tracks yield the
        // latest one.
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, new String[]{"data"},
                "devBssid=? AND createTime<=? AND createTime+totalTime*1000>=CAST(? AS INTEGER)",  // the sum has no affinity
                new String[]{String.valueOf(devBssid), String.valueOf(time), String.valueOf(time)}, "createTime DESC");
        if (c == null) {
            return null;
        }
        try {
            return c.moveToFirst() ? mapper.readValue(c.getString(0), MotionTrack.class) : null;
        } catch (Exception e) {
            VLog.e(TAG, e);
            return null;
        } finally {
            c.close();
        }
    }
}
