/*
 * Stores per-device serial-number records (model, status, match and expiry times, product image)
 * in a table reached through the app's content provider, not through a direct database handle.
 * Writes build ContentValues from a DeviceSnInfo, and reads turn a Cursor back into DeviceSnInfo
 * objects through one shared unpacking routine. Single rows are located by the sn column. The
 * column-name constants tie the CREATE_SQL schema, the reads and the writes together, so renaming
 * a column means changing all three.
 */
package com.bririrex.app.sdk.bz.repairmgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.repairmgr.model.DeviceSnInfo;
import com.bririrex.app.sdk.provider.DbDao;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 改机SN状态数据库
 * 
 */
public class DeviceSnInfoDao extends DbDao<DeviceSnInfo>{
    private static final String TAG = "DeviceSnInfoDao";

    /**
     * The table name and the content path share this value, so CREATE_SQL creates a table named
     * after the same segment that CONTENT_URI appends to the base URI.
     */
    public static final String PATH = "devicesninfo";
    public static final String PATH_ITEM = PATH + "/*";
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.vy.app" + "." + PATH;
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.vy.app" + "." + PATH;
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    private static final String SN = "sn";
    private static final String MODEL = "model";
    private static final String STATUS = "status";
    private static final String MATCH_TIME = "matchTime";
    private static final String EXPIRE_TIME = "expireTime";
    private static final String PRODUCT_IMG = "productImg";
    /**
     * No column has a UNIQUE constraint, so several rows may hold the same sn; _id is the only
     * key.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + 
            SN + " VARCHAR," + MODEL + " VARCHAR," + STATUS +" TINYINT," + MATCH_TIME + " BIGINT," + 
            EXPIRE_TIME + " BIGINT," + PRODUCT_IMG + " VARCHAR" + ")";

    public DeviceSnInfoDao(Context context){
        super(context);
    }

    /**
     * Returns an empty list, never null, when the resolver gives no cursor. It closes the cursor
     * itself after the last row, so callers must not reuse it.
     */
    private List<DeviceSnInfo> unpackData(Cursor cursor) {
        List<DeviceSnInfo> deviceSnInfos = new ArrayList<>();
        if (cursor == null) {
            return deviceSnInfos;
        }
        while (cursor.moveToNext()) {
            DeviceSnInfo deviceSnInfo = new DeviceSnInfo();
            deviceSnInfo.setSn(cursor.getString(cursor.getColumnIndex(SN)));
            deviceSnInfo.setModel(cursor.getString(cursor.getColumnIndex(MODEL)));
            deviceSnInfo.setStatus(cursor.getInt(cursor.getColumnIndex(STATUS)));
            deviceSnInfo.setMatchTime(cursor.getLong(cursor.getColumnIndex(MATCH_TIME)));
            deviceSnInfo.setExpireTime(cursor.getLong(cursor.getColumnIndex(EXPIRE_TIME)));
            deviceSnInfo.setProductImg(cursor.getString(cursor.getColumnIndex(PRODUCT_IMG)));
            deviceSnInfos.add(deviceSnInfo);
        }
        cursor.close();
        return deviceSnInfos;
    }
    
    @Override
    public List<DeviceSnInfo> queryAll() {
        Cursor query = mContext.getContentResolver().query(CONTENT_URI, null, null, null, null);
        return unpackData(query);
    }
    
    /**
     * Returns the first row in cursor order for this sn, or null when none matches; if several
     * rows share the sn, the others are read and dropped.
     */
    public DeviceSnInfo queryBySn(String sn) {
        String selection = SN + "=?";
        String[] args = new String[] {sn};
        Cursor query = mContext.getContentResolver().query(CONTENT_URI, null, selection, args, null);
        List<DeviceSnInfo> deviceSnInfoList = unpackData(query);
        if (!deviceSnInfoList.isEmpty()) {
            return deviceSnInfoList.get(0);
        }
        return null;
    }
    
    @Override
    public void insert(DeviceSnInfo data) {
        ContentValues values = new ContentValues();
        values.put(SN, data.getSn());
        values.put(MODEL, data.getModel());
        values.put(STATUS, data.getStatus());
        values.put(MATCH_TIME, data.getMatchTime());
        values.put(EXPIRE_TIME, data.getExpireTime());
        values.put(PRODUCT_IMG, data.getProductImg());
        mContext.getContentResolver().insert(CONTENT_URI, values);
    }

    @Override
    public int update(DeviceSnInfo data) {
        ContentValues values = new ContentValues();
        values.put(SN, data.getSn());
        values.put(MODEL, data.getModel());
        values.put(STATUS, data.getStatus());
        values.put(MATCH_TIME, data.getMatchTime());
        values.put(EXPIRE_TIME, data.getExpireTime());
        values.put(PRODUCT_IMG, data.getProductImg());
        String where = SN + "=?";
        String[] whereVals = new String[] {data.getSn()};
        int result = mContext.getContentResolver().update(CONTENT_URI, values, where, whereVals);
        VLog.v(TAG, "update snStatus result = " + result + ", snStatus = " + data);
        return result;
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

}
