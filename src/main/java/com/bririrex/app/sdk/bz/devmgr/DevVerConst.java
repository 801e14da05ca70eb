package com.bririrex.app.sdk.bz.devmgr;

public class DevVerConst {
}
