package com.bririrex.app.sdk.bz.vod.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class VodService extends AbsService {
    public VodService(Context context) {
        super(context);
    }
}
