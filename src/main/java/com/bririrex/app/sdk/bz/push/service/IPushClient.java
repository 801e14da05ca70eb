package com.bririrex.app.sdk.bz.push.service;

import android.content.Context;

import androidx.annotation.WorkerThread;

/**
 * Contract for the push backends: call initPush first, then read the device push id or bind and
 * unbind an account alias; getPushId may block, hence the worker-thread annotation.
 */
public interface IPushClient {
    /**
     * 获取推送id
     */
    @WorkerThread
    String getPushId(Context mContext);

    /**
     * 推送初始化
     */
    void initPush(Context mContext);

    /**
     * 关联账号
     */
    boolean bindAlias(Context mContext, String bindName);

    /**
     * 取消关联账号
     */
    boolean unBindAlias(Context mContext, String bindName);
}
