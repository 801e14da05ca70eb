package com.bririrex.app.sdk.bz.confmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class ConfigMgr extends AbsService {
    public ConfigMgr(Context context) {
        super(context);
    }
}
