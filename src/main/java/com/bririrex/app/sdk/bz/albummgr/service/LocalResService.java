package com.bririrex.app.sdk.bz.albummgr.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class LocalResService extends AbsService {
    public LocalResService(Context context) {
        super(context);
    }
}
