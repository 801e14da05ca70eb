package com.bririrex.app.sdk.bz.alarmmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class AlarmService extends AbsService {
    public AlarmService(Context context) {
        super(context);
    }
}
