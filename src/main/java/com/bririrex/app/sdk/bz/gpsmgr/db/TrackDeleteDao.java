package com.bririrex.app.sdk.bz.gpsmgr.db;

public class TrackDeleteDao {
}
