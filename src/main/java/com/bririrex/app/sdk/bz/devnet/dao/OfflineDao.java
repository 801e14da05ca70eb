/*
 * Persists OfflineData records through the app's ContentResolver at CONTENT_URI, one row per key
 * in table svrofflinedata. pack and unpack map key, value and time to the dkey, dvalue and dtime
 * columns; reads turn a cursor into a list, and save tries an update matched on the key before
 * falling back to an insert.
 */
package com.bririrex.app.sdk.bz.devnet.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.devnet.model.OfflineData;
import com.bririrex.app.sdk.provider.DbDao;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Server answers kept for offline use (table svrofflinedata), one row per key.
 */
public class OfflineDao extends DbDao<OfflineData> {
    public static final String PATH = "svrofflinedata";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    private static final String KEY = "dkey";
    private static final String VALUE = "dvalue";
    private static final String TIME = "dtime";
    /**
     * dkey is UNIQUE, so the table holds at most one row per key and findOne needs only the first
     * result.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY + " VARCHAR UNIQUE," + VALUE + " TEXT," + TIME + " BIGINT)";

    public OfflineDao(Context context) {
        super(context);
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    /**
     * A null cursor yields an empty list; otherwise the cursor is read to its end and closed here,
     * so callers never hold it.
     */
    private List<OfflineData> unpack(Cursor cursor) {
        List<OfflineData> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            OfflineData d = new OfflineData();
            d.key = cursor.getString(cursor.getColumnIndex(KEY));
            d.value = cursor.getString(cursor.getColumnIndex(VALUE));
            d.time = cursor.getLong(cursor.getColumnIndex(TIME));
            list.add(d);
        }
        cursor.close();
        return list;
    }

    private ContentValues pack(OfflineData data) {
        ContentValues values = new ContentValues();
        values.put(KEY, data.key);
        values.put(VALUE, data.value);
        values.put(TIME, data.time);
        return values;
    }

    @Override
    public List<OfflineData> queryAll() {
        return unpack(mContext.getContentResolver().query(CONTENT_URI, null, null, null, null));
    }

    /** Null when nothing is kept under key. */
    public OfflineData findOne(String key) {
        List<OfflineData> list = unpack(mContext.getContentResolver().query(CONTENT_URI, null, KEY + "=?", new String[]{key}, null));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Replaces what was kept under the same key. */
    public void save(OfflineData data) {
        // update returns the number of rows changed; 0 means the key is not stored yet, so it is
        // inserted, and otherwise the existing row has already been overwritten in place.
        if (update(data) == 0) {
            insert(data);
        }
    }

    @Override
    public void insert(OfflineData data) {
        mContext.getContentResolver().insert(CONTENT_URI, pack(data));
    }

    @Override
    public int update(OfflineData data) {
        // Matches on dkey alone and rewrites all three columns, time included.
        return mContext.getContentResolver().update(CONTENT_URI, pack(data), KEY + "=?", new String[]{data.key});
    }
}
