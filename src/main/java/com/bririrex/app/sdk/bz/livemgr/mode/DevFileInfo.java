package com.bririrex.app.sdk.bz.livemgr.mode;

public class DevFileInfo {
}
