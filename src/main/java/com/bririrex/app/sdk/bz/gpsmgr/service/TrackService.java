package com.bririrex.app.sdk.bz.gpsmgr.service;

public class TrackService {
}
