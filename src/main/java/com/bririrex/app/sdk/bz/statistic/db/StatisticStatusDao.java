/*
 * Records the latest value of a named camera setting per device in statisticstatus, replacing
 * older values. save updates the row matching both name and uuid, and inserts a row only when none
 * matched. The method is synchronized, so two saves on the same object cannot both insert the same
 * pair.
 */
package com.bririrex.app.sdk.bz.statistic.db;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.List;

/**
 * The last state of each recorded camera setting (table statisticstatus): one row per name and device.
 */
public class StatisticStatusDao {
    public static final String PATH = "statisticstatus";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    private static final String NAME = "name";
    private static final String UUID = "uuid";
    private static final String VALUE = "value";
    private static final String TIME = "time";
    /**
     * Unlike the count table, there is no UNIQUE constraint here; the update-then-insert in save
     * is what keeps one row per name and uuid.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + NAME + " VARCHAR," + UUID + " VARCHAR," + VALUE + " INTEGER," + TIME + " BIGINT)";

    private final Context mContext;

    public StatisticStatusDao(Context context) {
        this.mContext = context;
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    public synchronized void save(String name, String uuid, int value, long time) {
        ContentValues v = new ContentValues();
        v.put(NAME, name);
        v.put(UUID, uuid);
        v.put(VALUE, value);
        v.put(TIME, time);
        // Both keys must match, so the same setting name on another device is a separate row.
        String where = NAME + "=? AND " + UUID + "=?";
        String[] args = {name, uuid == null ? "" : uuid};
        // Zero rows changed means this name and device were never saved, so the values are
        // inserted as a new row.
        if (mContext.getContentResolver().update(CONTENT_URI, v, where, args) == 0) {
            mContext.getContentResolver().insert(CONTENT_URI, v);
        }
    }
}
