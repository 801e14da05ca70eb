package com.bririrex.app.sdk.bz.vod.db;

public class BoughtRatePlanDao {
}
