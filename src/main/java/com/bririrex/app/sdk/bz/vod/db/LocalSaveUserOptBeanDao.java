/*
 * Stores pending device operations per user in the localsaveuseroptbean table through the app's
 * content provider. Each row has a type: cloud device delete, cloud device bind, or devnet bind
 * authority. query and delete wrap the ContentResolver and swallow errors, returning an empty list
 * or 0, so a failure looks the same as no rows. The save methods delete matching rows before
 * inserting, which leaves at most one row per key.
 */
package com.bririrex.app.sdk.bz.vod.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.vod.model.LocalSaveUserOptBean;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户待同步操作表（localsaveuseroptbean）
 */
public class LocalSaveUserOptBeanDao {
    private static final String TAG = "LocalSaveUserOptBeanDao";
    public static final String PATH = "LocalSaveUserOptBean";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    /**
     * done is stored as 0 or 1, and opttime as a long.
     */
    public static final String CREATE_SQL = "CREATE TABLE localsaveuseroptbean (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "userid BIGINT,uuid VARCHAR,type INTEGER,done INTEGER,opttime BIGINT)";
    private final Context mContext;

    public LocalSaveUserOptBeanDao(Context context) {
        mContext = context;
    }

    private List<LocalSaveUserOptBean> query(String where, String... args) {
        List<LocalSaveUserOptBean> list = new ArrayList<>();
        // Rows are sorted by _id, that is, in insertion order. A null cursor yields an empty list,
        // and a missing column stops reading and returns the rows built so far.
        try (Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, args, "_id")) {
            while (c != null && c.moveToNext()) {
                // done reads as true only for the value 1.
                LocalSaveUserOptBean b = new LocalSaveUserOptBean(c.getLong(c.getColumnIndexOrThrow("userid")),
                        c.getString(c.getColumnIndexOrThrow("uuid")), c.getInt(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("done")) == 1, c.getLong(c.getColumnIndexOrThrow("opttime")));
                // The row id is set after construction so deleteDeviceById can remove exactly this
                // row.
                b.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                list.add(b);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return list;
    }

    private int delete(String where, String... args) {
        try {
            return mContext.getContentResolver().delete(CONTENT_URI, where, args);
        } catch (Exception e) {
            VLog.e(TAG, e);
            return 0;
        }
    }

    /**
     * A failed insert is only logged; the caller gets no sign that the row was not stored.
     */
    public void insert(LocalSaveUserOptBean b) {
        ContentValues v = new ContentValues();
        v.put("userid", b.userServerId);
        v.put("uuid", b.devUuid);
        v.put("type", b.type);
        v.put("done", b.isDone ? 1 : 0);
        v.put("opttime", b.optTime);
        try {
            mContext.getContentResolver().insert(CONTENT_URI, v);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    public int deleteDeviceById(long id) {
        return delete("_id=?", String.valueOf(id));
    }

    public List<LocalSaveUserOptBean> queryCloudDeviceNeedDelete(long userId) {
        // Returns the user's delete records for every device.
        return query("userid=? AND type=?", String.valueOf(userId), String.valueOf(LocalSaveUserOptBean.TYPE_CLOUD_DEV_DELETE));
    }

    public int cleanCloudDeviceNeedDelete(long userId) {
        return delete("userid=? AND type=?", String.valueOf(userId), String.valueOf(LocalSaveUserOptBean.TYPE_CLOUD_DEV_DELETE));
    }

    /** 删除该设备在 before 之前的待删除记录 */
    public int cleanCloudDeviceNeedDelete(String uuid, long userId, long before) {
        // opttime<before is strict, so a record stamped exactly at before is kept. A null uuid is
        // passed as the text "null".
        return delete("uuid=? AND userid=? AND type=? AND opttime<?", String.valueOf(uuid), String.valueOf(userId),
                String.valueOf(LocalSaveUserOptBean.TYPE_CLOUD_DEV_DELETE), String.valueOf(before));
    }

    public void saveCloudDeviceRemoteBindInfo(String uuid, long userId, long time) {
        // Replaces any earlier bind record for this user and device, and the new one is stored as
        // done.
        delete("uuid=? AND userid=? AND type=?", String.valueOf(uuid), String.valueOf(userId),
                String.valueOf(LocalSaveUserOptBean.TYPE_CLOUD_DEV_BIND));
        insert(new LocalSaveUserOptBean(userId, uuid, LocalSaveUserOptBean.TYPE_CLOUD_DEV_BIND, true, time));
    }

    public List<LocalSaveUserOptBean> queryCloudDeviceRemoteBindInfo(long userId) {
        return query("userid=? AND type=?", String.valueOf(userId), String.valueOf(LocalSaveUserOptBean.TYPE_CLOUD_DEV_BIND));
    }

    public void saveDevnetBindAuthority(long userId, String uuid, long time) {
        // Removes the old authority row by device alone, whatever its user, so the new row
        // replaces the previous user's; it is stored as not done.
        delete("uuid=? AND type=?", String.valueOf(uuid), String.valueOf(LocalSaveUserOptBean.TYPE_DEVNET_BIND_AUTH));
        insert(new LocalSaveUserOptBean(userId, uuid, LocalSaveUserOptBean.TYPE_DEVNET_BIND_AUTH, false, time));
    }

    public List<LocalSaveUserOptBean> queryDevnetNeedBindAuthority() {
        return query("type=?", String.valueOf(LocalSaveUserOptBean.TYPE_DEVNET_BIND_AUTH));
    }

    public LocalSaveUserOptBean queryDevnetNeedBindAuthority(String uuid) {
        List<LocalSaveUserOptBean> list = query("uuid=? AND type=?", String.valueOf(uuid),
                String.valueOf(LocalSaveUserOptBean.TYPE_DEVNET_BIND_AUTH));
        // When there are several rows, the one with the lowest _id is returned because query sorts
        // by _id; null when there are none.
        return list.isEmpty() ? null : list.get(0);
    }
}
