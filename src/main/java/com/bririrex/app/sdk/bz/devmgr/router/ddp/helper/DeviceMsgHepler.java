package com.bririrex.app.sdk.bz.devmgr.router.ddp.helper;

public class DeviceMsgHepler {
}
