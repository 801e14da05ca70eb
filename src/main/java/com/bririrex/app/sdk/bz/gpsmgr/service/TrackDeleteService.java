package com.bririrex.app.sdk.bz.gpsmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class TrackDeleteService extends AbsService {
    public TrackDeleteService(Context context) {
        super(context);
    }
}
