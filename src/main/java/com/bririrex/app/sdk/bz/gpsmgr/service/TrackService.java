package com.bririrex.app.sdk.bz.gpsmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class TrackService extends AbsService {
    public TrackService(Context context) {
        super(context);
    }
}
