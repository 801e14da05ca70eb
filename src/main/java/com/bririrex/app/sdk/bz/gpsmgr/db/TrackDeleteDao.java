/*
 * Reads and writes TrackDeleteInfo rows through the ContentResolver at CONTENT_URI, using bssid as
 * the lookup key. values() maps one info to the columns used by both insert and update. Every
 * failure is logged and swallowed: a query returns null, and an insert or update leaves no sign.
 */
package com.bririrex.app.sdk.bz.gpsmgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.gpsmgr.model.TrackDeleteInfo;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.utils.VLog;

/**
 * 轨迹删除记录表（trackdelete）
 */
public class TrackDeleteDao {
    private static final String TAG = "TrackDeleteDao";
    public static final String PATH = "trackdelete";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE trackdelete (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "bssid VARCHAR,isdelete INTEGER,deletetime BIGINT,sportdir VARCHAR,trackdir VARCHAR,cachedir VARCHAR)";
    private final Context mContext;

    public TrackDeleteDao(Context context) {
        mContext = context;
    }

    /**
     * The boolean is stored as 1 or 0, and queryByBssid reads only 1 as true.
     */
    private static ContentValues values(TrackDeleteInfo i) {
        ContentValues v = new ContentValues();
        v.put("bssid", i.getBssid());
        v.put("isdelete", i.isDelete() ? 1 : 0);
        v.put("deletetime", i.getDeleteTime());
        v.put("sportdir", i.getLocalSportDirPath());
        v.put("trackdir", i.getLocalTrackDirPath());
        v.put("cachedir", i.getCacheTrackDirPath());
        return v;
    }

    public TrackDeleteInfo queryByBssid(String bssid) {
        // String.valueOf turns a null bssid into the text "null", so the query looks for that
        // literal. The cursor is closed by try-with-resources.
        try (Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, "bssid=?", new String[]{String.valueOf(bssid)}, null)) {
            // When several rows share the bssid, only the first one the provider returns is read.
            if (c != null && c.moveToFirst()) {
                TrackDeleteInfo i = new TrackDeleteInfo();
                i.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
                i.setBssid(c.getString(c.getColumnIndexOrThrow("bssid")));
                i.setDelete(c.getInt(c.getColumnIndexOrThrow("isdelete")) == 1);
                i.setDeleteTime(c.getLong(c.getColumnIndexOrThrow("deletetime")));
                i.setLocalSportDirPath(c.getString(c.getColumnIndexOrThrow("sportdir")));
                i.setLocalTrackDirPath(c.getString(c.getColumnIndexOrThrow("trackdir")));
                i.setCacheTrackDirPath(c.getString(c.getColumnIndexOrThrow("cachedir")));
                return i;
            }
        } catch (Exception e) {
            // This also catches getColumnIndexOrThrow failing on a missing column; the result is
            // then null.
            VLog.e(TAG, e);
        }
        return null;
    }

    public void insert(TrackDeleteInfo i) {
        try {
            // Adds a row whether or not one already exists for this bssid.
            mContext.getContentResolver().insert(CONTENT_URI, values(i));
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    public void update(TrackDeleteInfo i) {
        try {
            // Changes every row with this bssid. If none exists, nothing is written and no row is
            // inserted.
            mContext.getContentResolver().update(CONTENT_URI, values(i), "bssid=?", new String[]{String.valueOf(i.getBssid())});
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }
}
