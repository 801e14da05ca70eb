package com.bririrex.app.sdk.contast;

public class DeviceStorageType {
}
