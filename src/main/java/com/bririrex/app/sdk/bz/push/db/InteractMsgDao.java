package com.bririrex.app.sdk.bz.push.db;

import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.List;

/**
 * Table "interact" of the provider (the older interaction msg store; the notices now live in push2).
 */
public class InteractMsgDao {
    public static final String PATH = "interact";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "msgId VARCHAR, type INTEGER, title VARCHAR, content TEXT, time BIGINT, isRead TINYINT)";

    public static List<VColumn> getNewAddColumns() {
        return null;
    }
}
