package com.bririrex.app.sdk.bz.devmgr.db;

public class DeviceDao {
}
