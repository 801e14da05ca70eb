/*
 * Defines the provider table story: its path, a content URI built on the contract's base URI, and
 * the SQL creating it with an autoincrement _id and fragId, title, des, resUrl and time columns.
 */
package com.bririrex.app.sdk.bz.paiyouq.dao;

import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.List;

/**
 * Table story of the provider: shared stories kept on the phone.
 */
public class LocResFragDao {
    public static final String PATH = "story";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "fragId BIGINT, title VARCHAR, des TEXT, resUrl VARCHAR, time BIGINT)";

    public static List<VColumn> getNewAddColumns() {
        return null;
    }
}
