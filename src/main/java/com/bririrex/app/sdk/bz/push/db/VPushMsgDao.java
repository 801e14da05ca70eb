/*
 * Names the provider table push: its content URI and the SQL that creates it; getNewAddColumns
 * returns null. Each row holds an auto id, a message id, type, title, content, time and a read
 * flag.
 */
package com.bririrex.app.sdk.bz.push.db;

import android.content.Context;
import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.List;

/**
 * Table "push" of the provider (the older push msg store; the notices now live in push2).
 */
public class VPushMsgDao {
    public static final String PATH = "push";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    /**
     * Only the auto id is a key; msgId carries no uniqueness constraint in this SQL.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "msgId VARCHAR, type INTEGER, title VARCHAR, content TEXT, time BIGINT, isRead TINYINT)";

    private final Context mContext;

    public VPushMsgDao(Context context) {
        this.mContext = context;
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }
}
