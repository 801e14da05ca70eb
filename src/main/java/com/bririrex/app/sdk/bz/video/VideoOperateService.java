package com.bririrex.app.sdk.bz.video;

import android.content.Context;

import com.bririrex.app.sdk.framework.AbsService;

public class VideoOperateService extends AbsService {
    public VideoOperateService(Context context) {
        super(context);
    }
}
