package com.bririrex.app.sdk.bz.devmgr.router.npd.helper;

public class NpdMsgHelper {
}
