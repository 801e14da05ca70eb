/*
 * Reads and writes the single app-settings row through the content provider at CONTENT_URI. query
 * returns the first row by _id; when no row can be read, it inserts and returns a VConfig holding
 * its field defaults. update rewrites every row and inserts when nothing matched. Booleans are
 * stored as 1/0 integers, so the mapping in values and the column reads in query must stay in step
 * with CREATE_SQL.
 */
package com.bririrex.app.sdk.bz.confmgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.confmgr.model.VConfig;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.utils.VLog;

/**
 * 应用配置表（vconfig），只有一行
 */
public class VConfigDao {
    private static final String TAG = "VConfigDao";
    public static final String PATH = "vconfig";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    /**
     * These column names must match the keys used in values and the reads in query; SQLite fills
     * _id.
     */
    public static final String CREATE_SQL = "CREATE TABLE vconfig (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "autoimage INTEGER,autovideo INTEGER,autowifi INTEGER,dial INTEGER,storage INTEGER,usetimes INTEGER,"
            + "crashnum INTEGER,locale VARCHAR)";
    private final Context mContext;

    public VConfigDao(Context context) {
        mContext = context;
    }

    /**
     * _id is not included, so an update never changes the row id and an insert lets SQLite assign
     * one.
     */
    private static ContentValues values(VConfig c) {
        ContentValues v = new ContentValues();
        v.put("autoimage", c.isAutoDownImageOnWifi ? 1 : 0);
        v.put("autovideo", c.isAutoDownVideoOnWifi ? 1 : 0);
        v.put("autowifi", c.autoWifiCtrl ? 1 : 0);
        v.put("dial", c.isShwoPlayerDial ? 1 : 0);
        v.put("storage", c.appStorageSize);
        v.put("usetimes", c.appUseTimes);
        v.put("crashnum", c.crashNum);
        v.put("locale", c.locale);
        return v;
    }

    /** 读取配置，没有时写入默认配置 */
    public VConfig query() {
        // Sorting by _id makes the oldest row win if more than one exists.
        try (Cursor cur = mContext.getContentResolver().query(CONTENT_URI, null, null, null, "_id")) {
            if (cur != null && cur.moveToFirst()) {
                VConfig c = new VConfig();
                c.id = cur.getInt(cur.getColumnIndexOrThrow("_id"));
                // Only a stored 1 reads as true; any other value becomes false.
                c.isAutoDownImageOnWifi = cur.getInt(cur.getColumnIndexOrThrow("autoimage")) == 1;
                c.isAutoDownVideoOnWifi = cur.getInt(cur.getColumnIndexOrThrow("autovideo")) == 1;
                c.autoWifiCtrl = cur.getInt(cur.getColumnIndexOrThrow("autowifi")) == 1;
                c.isShwoPlayerDial = cur.getInt(cur.getColumnIndexOrThrow("dial")) == 1;
                c.appStorageSize = cur.getInt(cur.getColumnIndexOrThrow("storage"));
                c.appUseTimes = cur.getInt(cur.getColumnIndexOrThrow("usetimes"));
                c.crashNum = cur.getInt(cur.getColumnIndexOrThrow("crashnum"));
                c.locale = cur.getString(cur.getColumnIndexOrThrow("locale"));
                return c;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        // Reached when the cursor is null or empty or the read threw; the defaults are saved so
        // that later updates find a row.
        VConfig c = new VConfig();
        try {
            mContext.getContentResolver().insert(CONTENT_URI, values(c));
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return c;
    }

    public int update(VConfig c) {
        try {
            // With no selection, every row in the table receives the same values.
            int n = mContext.getContentResolver().update(CONTENT_URI, values(c), null, null);
            if (n == 0) {
                mContext.getContentResolver().insert(CONTENT_URI, values(c));
                // The insert counts as one row; an exception from either call returns 0.
                n = 1;
            }
            return n;
        } catch (Exception e) {
            VLog.e(TAG, e);
            return 0;
        }
    }
}
