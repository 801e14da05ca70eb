package com.bririrex.app.sdk.bz.ddsport.service;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class SportsTrackService extends AbsService {
    public SportsTrackService(Context context) {
        super(context);
    }
}
