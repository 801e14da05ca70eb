package com.bririrex.app.sdk.bz.phone;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class PhoneMgr extends AbsService {
    public PhoneMgr(Context context) {
        super(context);
    }
}
