package com.bririrex.app.sdk.bz.devmgr.model;

public class DeviceCap {
}
