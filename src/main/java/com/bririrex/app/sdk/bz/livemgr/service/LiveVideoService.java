package com.bririrex.app.sdk.bz.livemgr.service;

public class LiveVideoService {
}
