package com.bririrex.app.sdk.bz.devmgr;

public interface IDeviceStateListener {
}
