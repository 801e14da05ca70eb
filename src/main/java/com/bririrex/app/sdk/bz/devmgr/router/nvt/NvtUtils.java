package com.bririrex.app.sdk.bz.devmgr.router.nvt;

public class NvtUtils {
}
