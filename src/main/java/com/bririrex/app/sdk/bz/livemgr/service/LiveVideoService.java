package com.bririrex.app.sdk.bz.livemgr.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class LiveVideoService extends AbsService {
    public LiveVideoService(Context context) {
        super(context);
    }
}
