/*
 * Stores third-party ad settings through the provider at CONTENT_URI, mapping each row to a
 * ThirdAdvertising. The server's ad id goes into adId, separate from the local autoincrement _id.
 * Both queries pass their cursor to unpack, which reads it to the end and closes it.
 */
package com.bririrex.app.sdk.bz.advertising.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.advertising.model.ThirdAdvertising;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * The third-party ad settings from the server (table advertising).
 */
public class AdvertisingDao {
    public static final String PATH = "advertising";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    /**
     * Rows are keyed only by the autoincrement _id, so nothing in the table stops two rows from
     * having the same adId or position.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "adId BIGINT, code VARCHAR, name VARCHAR, remark VARCHAR, status TINYINT, position INTEGER, frequency INTEGER)";

    private final Context mContext;

    public AdvertisingDao(Context context) {
        this.mContext = context;
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    private List<ThirdAdvertising> unpack(Cursor c) {
        List<ThirdAdvertising> list = new ArrayList<>();
        // ContentResolver.query may return null; in that case the method returns an empty list and
        // does not throw.
        if (c == null) {
            return list;
        }
        while (c.moveToNext()) {
            ThirdAdvertising ad = new ThirdAdvertising();
            // The object's id is filled from adId (the server's id), not from the row's _id.
            ad.id = c.getLong(c.getColumnIndex("adId"));
            ad.code = c.getString(c.getColumnIndex("code"));
            ad.name = c.getString(c.getColumnIndex("name"));
            ad.remark = c.getString(c.getColumnIndex("remark"));
            ad.status = c.getInt(c.getColumnIndex("status"));
            ad.position = c.getInt(c.getColumnIndex("position"));
            ad.frequency = c.getInt(c.getColumnIndex("frequency"));
            list.add(ad);
        }
        // unpack owns the cursor and closes it here, so callers must not use it afterwards.
        c.close();
        return list;
    }

    public List<ThirdAdvertising> queryAll() {
        return unpack(mContext.getContentResolver().query(CONTENT_URI, null, null, null, null));
    }

    /** Null when no ad is set for the position. */
    public ThirdAdvertising queryAdByPosition(int position) {
        List<ThirdAdvertising> list = unpack(mContext.getContentResolver().query(CONTENT_URI, null, "position=?",
                new String[]{String.valueOf(position)}, null));
        // If several rows share the position, the first one the provider returns is used; no sort
        // order is requested.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Always adds a new row without looking for an existing adId, so inserting the same ad twice
     * gives two rows.
     */
    public void insert(ThirdAdvertising ad) {
        ContentValues v = new ContentValues();
        v.put("adId", ad.id);
        v.put("code", ad.code);
        v.put("name", ad.name);
        v.put("remark", ad.remark);
        v.put("status", ad.status);
        v.put("position", ad.position);
        v.put("frequency", ad.frequency);
        mContext.getContentResolver().insert(CONTENT_URI, v);
    }

    public void deleteAll() {
        // A null selection deletes every row in the table.
        mContext.getContentResolver().delete(CONTENT_URI, null, null);
    }
}
