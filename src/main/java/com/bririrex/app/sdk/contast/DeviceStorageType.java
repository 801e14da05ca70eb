package com.bririrex.app.sdk.contast;

/** The storages of a camera: built-in EMMC and the TF card. */
public enum DeviceStorageType {
    EMMC, TF
}
