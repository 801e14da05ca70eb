package com.bririrex.app.sdk.bz.devmgr.service;

public class DeviceService {
}
