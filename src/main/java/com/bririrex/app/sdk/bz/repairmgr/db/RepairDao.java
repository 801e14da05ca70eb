/*
 * Maps SnStatus objects to rows of the repair table through the content resolver, one column per
 * field. pack turns an object into ContentValues for insert and update, and unpack reads every row
 * of a cursor back into a list and then closes it. Rows are matched by uuid, which this table does
 * not declare unique. So update changes every row whose uuid matches, and queryByUuid returns the
 * first one.
 */
package com.bririrex.app.sdk.bz.repairmgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.repairmgr.model.SnStatus;
import com.bririrex.app.sdk.provider.DbDao;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Warranty states of the user's cameras (table repair), one row per device uuid.
 */
public class RepairDao extends DbDao<SnStatus> {
    public static final String PATH = "repair";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    private static final String UUID = "uuid";
    private static final String SN = "sn";
    private static final String MODEL = "model";
    private static final String PRO_CODE = "proCode";
    private static final String DEVICE_NAME = "deviceName";
    private static final String USE_DATE = "useDateMs";
    private static final String CHECK_STATUS = "checkStatus";
    private static final String SOURCE = "source";
    /**
     * Column types follow the SnStatus fields: useDateMs is BIGINT, while checkStatus and source
     * are TINYINT.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + UUID + " VARCHAR," + SN + " VARCHAR," + MODEL + " VARCHAR," + PRO_CODE + " VARCHAR," + DEVICE_NAME
            + " VARCHAR," + USE_DATE + " BIGINT," + CHECK_STATUS + " TINYINT," + SOURCE + " TINYINT)";

    public RepairDao(Context context) {
        super(context);
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    private List<SnStatus> unpack(Cursor cursor) {
        List<SnStatus> list = new ArrayList<>();
        // A null cursor gives an empty list rather than null, so callers can always iterate the
        // result.
        if (cursor == null) {
            return list;
        }
        // Columns are looked up by name on each row, so their order in the table does not matter.
        while (cursor.moveToNext()) {
            SnStatus s = new SnStatus();
            s.setUuid(cursor.getString(cursor.getColumnIndex(UUID)));
            s.setSn(cursor.getString(cursor.getColumnIndex(SN)));
            s.setModel(cursor.getString(cursor.getColumnIndex(MODEL)));
            s.setProCode(cursor.getString(cursor.getColumnIndex(PRO_CODE)));
            s.setDeviceName(cursor.getString(cursor.getColumnIndex(DEVICE_NAME)));
            s.setUseDateMs(cursor.getLong(cursor.getColumnIndex(USE_DATE)));
            s.setCheckStatus(cursor.getInt(cursor.getColumnIndex(CHECK_STATUS)));
            s.setSource(cursor.getInt(cursor.getColumnIndex(SOURCE)));
            list.add(s);
        }
        // The cursor is closed here, so each caller passes a fresh query cursor and must not use
        // it after this returns.
        cursor.close();
        return list;
    }

    private ContentValues pack(SnStatus s) {
        ContentValues v = new ContentValues();
        v.put(UUID, s.getUuid());
        v.put(SN, s.getSn());
        v.put(MODEL, s.getModel());
        v.put(PRO_CODE, s.getProCode());
        v.put(DEVICE_NAME, s.getDeviceName());
        v.put(USE_DATE, s.getUseDateMs());
        v.put(CHECK_STATUS, s.getCheckStatus());
        v.put(SOURCE, s.getSource());
        return v;
    }

    @Override
    public List<SnStatus> queryAll() {
        return unpack(mContext.getContentResolver().query(CONTENT_URI, null, null, null, null));
    }

    /** Null when the device has no row. */
    public SnStatus queryByUuid(String uuid) {
        // A null uuid is bound as the empty string so no null goes into the selection arguments;
        // when several rows match, only the first is returned.
        List<SnStatus> list = unpack(mContext.getContentResolver().query(CONTENT_URI, null, UUID + "=?",
                new String[]{uuid == null ? "" : uuid}, null));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void insert(SnStatus data) {
        mContext.getContentResolver().insert(CONTENT_URI, pack(data));
    }

    @Override
    public int update(SnStatus data) {
        // Returns the number of rows changed; that is 0 when no row has this uuid, and in that
        // case nothing is inserted.
        return mContext.getContentResolver().update(CONTENT_URI, pack(data), UUID + "=?",
                new String[]{data.getUuid() == null ? "" : data.getUuid()});
    }
}
