/*
 * Picks one backend when it is constructed, GooglePushClient when GlobalConfig.isGooglePublish is
 * set and GTPushClient otherwise, and forwards every IPushClient call to it unchanged. The choice
 * is fixed for the life of the instance, so a later change to the flag only affects PushClient
 * objects built afterwards.
 */
package com.bririrex.app.sdk.bz.push.service;

import android.content.Context;

import com.bririrex.app.sdk.GlobalConfig;

public class PushClient implements IPushClient{
    private final IPushClient delegationClient;

    public PushClient(){
        delegationClient = GlobalConfig.isGooglePublish? new GooglePushClient(): new GTPushClient();
    }

    @Override
    public String getPushId(Context mContext) {
        return delegationClient.getPushId(mContext);
    }

    @Override
    public void initPush(Context mContext) {
        delegationClient.initPush(mContext);
    }

    @Override
    public boolean bindAlias(Context mContext, String bindName) {
        return delegationClient.bindAlias(mContext, bindName);
    }

    @Override
    public boolean unBindAlias(Context mContext, String bindName) {
        return delegationClient.unBindAlias(mContext, bindName);
    }
}
