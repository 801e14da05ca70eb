package com.bririrex.app.sdk.bz.confmgr.db;

public class VConfigDao {
}
