package com.bririrex.app.sdk.provider;

import android.content.Context;

import java.util.List;

/** A DAO of one table of VYProvider, reached through the content resolver of mContext. */
public abstract class DbDao<T> {
    protected Context mContext;

    public DbDao(Context context) {
        mContext = context;
    }

    public abstract List<T> queryAll();

    public abstract void insert(T item);

    public abstract int update(T item);
}
