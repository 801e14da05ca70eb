package com.bririrex.app.sdk.bz.alarmmgr.service;

public class AlarmService {
}
