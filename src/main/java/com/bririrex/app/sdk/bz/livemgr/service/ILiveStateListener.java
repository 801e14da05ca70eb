package com.bririrex.app.sdk.bz.livemgr.service;

public interface ILiveStateListener {
}
