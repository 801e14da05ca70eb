package com.bririrex.app.sdk.bz.livemgr;

public abstract class AbsLiveStateListerner {
}
