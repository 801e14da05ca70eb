package com.bririrex.app.sdk.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/** A DAO of one table of VYProvider, reached through the content resolver of mContext. */
public abstract class DbDao<T> {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;

    public DbDao(Context context) {
        mContext = context;
    }

    public abstract List<T> queryAll();

    public abstract void insert(T item);

    public abstract int update(T item);

    /** The largest _id of the table behind uri, 0 when it is empty. */
    protected int queryMaxRowid(Uri uri) {
        try (Cursor c = mContext.getContentResolver().query(uri, new String[]{"max(_id)"}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** The _id of the row inserted last (the tables' _id is AUTOINCREMENT, so it is the largest). */
    protected long queryLastInsertRowid(Uri uri) {
        return queryMaxRowid(uri);
    }
}
