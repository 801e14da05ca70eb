/*
 * Keeps albums in the valbum table, reached only through the ContentResolver at CONTENT_URI. query
 * reads matching rows into VAlbum objects and returns whatever it read, so a failed read yields an
 * empty or partial list. getOrCreate looks an album up by device name and inserts one when none
 * exists, then queries again to learn the new _id.
 */
package com.bririrex.app.sdk.bz.albummgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑表（valbum）
 */
public class VAlbumDao {
    private static final String TAG = "VAlbumDao";
    public static final String PATH = "valbum";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE valbum (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "name VARCHAR,devname VARCHAR,createtime BIGINT)";
    private final Context mContext;

    public VAlbumDao(Context context) {
        mContext = context;
    }

    private List<VAlbum> query(String where, String[] args) {
        List<VAlbum> list = new ArrayList<>();
        // Rows come sorted by _id, so the oldest album is first; try-with-resources closes the
        // cursor even when a read throws.
        try (Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, args, "_id")) {
            while (c != null && c.moveToNext()) {
                VAlbum a = new VAlbum();
                a.id = c.getInt(c.getColumnIndexOrThrow("_id"));
                a.name = c.getString(c.getColumnIndexOrThrow("name"));
                a.devName = c.getString(c.getColumnIndexOrThrow("devname"));
                a.createTime = c.getLong(c.getColumnIndexOrThrow("createtime"));
                list.add(a);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return list;
    }

    public List<VAlbum> queryAll() {
        return query(null, null);
    }

    public List<VAlbum> queryByDevName(String devName) {
        // COLLATE NOCASE makes the match ignore letter case, so "Cam1" finds a row stored as
        // "cam1".
        return query("devname=? COLLATE NOCASE", new String[]{String.valueOf(devName)});
    }

    private static ContentValues values(VAlbum a) {
        ContentValues v = new ContentValues();
        v.put("name", a.name);
        v.put("devname", a.devName);
        v.put("createtime", a.createTime);
        return v;
    }

    /**
     * Synchronized so two calls on this instance cannot both miss and insert twice; name is used
     * only when a new row is created.
     */
    public synchronized VAlbum getOrCreate(String name, String devName) {
        List<VAlbum> list = queryByDevName(devName);
        if (!list.isEmpty()) {
            return list.get(0);
        }
        VAlbum a = new VAlbum(name, devName);
        try {
            Uri uri = mContext.getContentResolver().insert(CONTENT_URI, values(a));
            // The id is read back by device name rather than from the returned uri; it stays -1
            // when no row turns up.
            List<VAlbum> again = queryByDevName(devName);
            a.id = again.isEmpty() ? -1 : again.get(0).id;
            VLog.v(TAG, "album created " + uri);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return a;
    }

    /**
     * Returns the number of rows changed, 0 on failure; a.id must be a row id read from this
     * table.
     */
    public int update(VAlbum a) {
        try {
            return mContext.getContentResolver().update(CONTENT_URI, values(a), "_id=?", new String[]{String.valueOf(a.id)});
        } catch (Exception e) {
            VLog.e(TAG, e);
            return 0;
        }
    }
}
