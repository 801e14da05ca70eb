/*
 * Constants of the factory-test uuid table. The URI path is "devuuid", while the SQL names the
 * table uuid.
 */
package com.bririrex.app.sdk.bz.factest.db;

import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;

/**
 * 工厂测试记录的设备UUID表（uuid）
 */
public class UuidDao {
    public static final String PATH = "devuuid";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE uuid (_id INTEGER PRIMARY KEY AUTOINCREMENT,uuid VARCHAR,sn VARCHAR,model VARCHAR,createtime BIGINT)";
}
