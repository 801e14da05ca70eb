package com.bririrex.app.sdk.bz.albummgr.db;

public class VImageDao {
}
