/*
 * Adapts the igexin PushManager singleton to IPushClient. initPush stores the instance,
 * initializes the SDK and turns push on, and the alias and client-id methods then forward to that
 * stored instance. Until initPush has run, pushManager is null, so bindAlias and unBindAlias
 * return false and getPushId returns null without calling the SDK.
 */
package com.bririrex.app.sdk.bz.push.service;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.bririrex.app.sdk.utils.VLog;

public class GTPushClient implements IPushClient{
    private final static String TAG = "GTPushClient";
    /**
     * Set only by initPush, so the null check at the top of each forwarding method is what ties
     * those methods to prior initialization.
     */
    private PushManager pushManager;
    /**
     * 中国大陆地区电话国家代码
     */
    private static final int COUNTRY_CODE_CHINA = 86;
    /**
     * 国家标签前缀
     */
    private static final String COUNTRY_TAG_PRE = "countrycode_";

    private void turnOffPush(Context mContext) {
        VLog.v(TAG, "GetuiSdkDemo turnOffPush sdk...");
        PushManager.getInstance().turnOffPush(mContext);
    }

    private void turnOnPush(Context mContext) {
        VLog.v(TAG, "GetuiSdkDemo turnOnPush sdk...");
        PushManager.getInstance().turnOnPush(mContext);
    }

    @Override
    public boolean bindAlias(Context mContext, String bindName) {
        if(pushManager == null){
            return false;
        }
        boolean bindResult = pushManager.bindAlias(mContext, bindName);
        return bindResult;
    }

    @Override
    public String getPushId(Context mContext) {
        if (pushManager == null) {
            return null;
        }
        String clientId = pushManager.getClientid(mContext);
        return clientId;
    }

    @Override
    public void initPush(Context mContext) {
        // 个推SDK初始化
        pushManager = PushManager.getInstance();
        PushManager.getInstance().initialize(mContext, null);
        // Push is switched on straight after initialize, so each initPush call ends with
        // turnOnPush on the same singleton.
        turnOnPush(mContext);
    }

    @Override
    public boolean unBindAlias(Context mContext, String bindName) {
        if(pushManager == null){
            return false;
        }
        boolean unbindResult = pushManager.unBindAlias(mContext, bindName, true);
        return unbindResult;
    }
}
