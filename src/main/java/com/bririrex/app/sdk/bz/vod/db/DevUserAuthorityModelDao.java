/*
 * Holds the content URI and CREATE TABLE statement for authority rows, one per user and device.
 * The URI path uses the class name, while the table name is in lowercase.
 */
package com.bririrex.app.sdk.bz.vod.db;

import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;

/**
 * 用户对设备的权限表（devuserauthoritymodel）
 */
public class DevUserAuthorityModelDao {
    public static final String PATH = "DevUserAuthorityModel";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE devuserauthoritymodel (_id INTEGER PRIMARY KEY AUTOINCREMENT,userid BIGINT,uuid VARCHAR,authority INTEGER,updatetime BIGINT)";
}
