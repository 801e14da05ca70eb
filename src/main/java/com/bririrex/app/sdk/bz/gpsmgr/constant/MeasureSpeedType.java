package com.bririrex.app.sdk.bz.gpsmgr.constant;

public enum MeasureSpeedType {
}
