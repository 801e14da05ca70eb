/*
 * Counts named events in the statisticcount table through the content resolver. increase reads the
 * current count, then writes the count plus one with an update, and falls back to an insert when
 * no row exists yet. The method is synchronized, so two calls on the same object cannot both read
 * the same old count.
 */
package com.bririrex.app.sdk.bz.statistic.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.List;

/**
 * Event counts (table statisticcount): one row per event name.
 */
public class StatisticCountDao {
    public static final String PATH = "statisticcount";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    private static final String NAME = "name";
    private static final String COUNT = "count";
    private static final String LAST_TIME = "lastTime";
    /**
     * UNIQUE on name keeps one row per event, so the database refuses a second row with the same
     * name.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + NAME + " VARCHAR UNIQUE," + COUNT + " INTEGER," + LAST_TIME + " BIGINT)";

    private final Context mContext;

    public StatisticCountDao(Context context) {
        this.mContext = context;
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    /** Adds one to the count of name. */
    public synchronized void increase(String name, long time) {
        // This stays 0 when the cursor is null or has no row, so the first event for a name writes
        // 1.
        int count = 0;
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, new String[]{COUNT}, NAME + "=?", new String[]{name}, null);
        if (c != null) {
            if (c.moveToFirst()) {
                count = c.getInt(0);
            }
            c.close();
        }
        ContentValues v = new ContentValues();
        v.put(NAME, name);
        v.put(COUNT, count + 1);
        v.put(LAST_TIME, time);
        // The update changes 0 rows only for a name never counted, and then the row is inserted;
        // for example, the third call for a name reads 2 and writes 3.
        if (mContext.getContentResolver().update(CONTENT_URI, v, NAME + "=?", new String[]{name}) == 0) {
            mContext.getContentResolver().insert(CONTENT_URI, v);
        }
    }
}
