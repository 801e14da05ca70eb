package com.bririrex.app.sdk.bz.gpsmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class GpsService extends AbsService {
    public GpsService(Context context) {
        super(context);
    }
}
