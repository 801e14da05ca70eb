/*
 * Holds the content URI and CREATE TABLE statement for bought plan rows, each with a user id,
 * device uuid, plan code and purchase time.
 */
package com.bririrex.app.sdk.bz.vod.db;

import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;

/**
 * 已购买的流量套餐表（boughtrateplan）
 */
public class BoughtRatePlanDao {
    public static final String PATH = "BoughtRatePlan";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE boughtrateplan (_id INTEGER PRIMARY KEY AUTOINCREMENT,userid BIGINT,uuid VARCHAR,plancode VARCHAR,buytime BIGINT)";
}
