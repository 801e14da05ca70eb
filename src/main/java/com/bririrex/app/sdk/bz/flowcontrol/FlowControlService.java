package com.bririrex.app.sdk.bz.flowcontrol;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class FlowControlService extends AbsService {
    public FlowControlService(Context context) {
        super(context);
    }
}
