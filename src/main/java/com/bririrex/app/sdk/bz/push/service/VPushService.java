/*
 * Keeps the device's push alias in step with the signed-in account: it picks an alias, binds or
 * unbinds it through a PushClient, and mirrors isBind, isBindVyCount and the alias into VParams so
 * they survive restarts. preInit must run first, since it restores that state and creates
 * pushClient and accountService; initSdk then starts the backend. Push calls are skipped whenever
 * GlobalConfig.isSupportMsgPush() is false. getInstance returns the most recently constructed
 * instance until destroy clears it.
 */
package com.bririrex.app.sdk.bz.push.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.push.db.VPushMsgDao;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.Random;

public class VPushService extends AbsService {
    private static final String ALIAS_DEF = "defualt";
    private static VPushService instance;
    /**
     * An empty value means the id is unknown, which makes getPushId fall back to VParams and then
     * to the backend.
     */
    private String cPushId = "";
    private User cUser;
    private boolean isBind = false;
    private boolean isBindVyCount = false;// 是否已用用户账号绑定
    public VPushMsgDao pushMsgDao;
    /**
     * The alias of the last successful bind; it is compared with the alias derived from the login
     * name so the same account is not bound twice.
     */
    private String bindedAlias="";
    private static final String TAG = "VPushService";
    private PushClient pushClient;

    private AccountService accountService;

    public VPushService(Context mContext) {
        super(mContext);
        instance=this;
    }

    public static VPushService getInstance() {
        return instance;
    }

    /**
     * 绑定别名到推送服务器
     */
    public boolean bindAlias(Context mContext) {
        String bindName = ALIAS_DEF;
        if (null != accountService) {
            cUser = accountService.getUser();
        }
        if (null != cUser && null != cUser.loginName) {
            if (cUser.isManualLogout) {
                // 主动退出时，已用账号绑定则取消绑定
                if (isBind && isBindVyCount) {
                    boolean unBind = unBindAlias(mContext);
                    // unBindAlias returns true once nothing is bound, so this returns true only
                    // while the device is still bound.
                    return !unBind;
                }
                bindName = ALIAS_DEF;
            } else {
                // Example: loginName "+86-138" becomes "+86_138" and then "86_138".
                bindName = cUser.loginName.replace("-", "_").replace("+", "");
                if (isBind && isBindVyCount && bindName.equals(bindedAlias)) {
                    return isBind;
                } else {
                    isBind = GlobalConfig.isSupportMsgPush() && pushClient.bindAlias(mContext, bindName);
                    // This is set even when the bind failed; isBind then stays false, so the next
                    // call makes the bind call again.
                    isBindVyCount = true;
                    VLog.i(TAG, "bindName=" + bindName+",isBind="+isBind);
                }
            }
        } else if (!isBind) {// 未登录且未绑定时用随机别名绑定
            // The random alias lies in 0..Integer.MAX_VALUE-1; once a bind succeeds, isBind blocks
            // this branch and the alias is kept.
            bindName = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
            isBind = GlobalConfig.isSupportMsgPush() && pushClient.bindAlias(mContext, bindName);
            isBindVyCount = false;
            VLog.i(TAG, "bindName=" + bindName+",isBind="+isBind);
        }
        // Values are persisted only while bound, so a failed attempt leaves the stored values from
        // the last good bind.
        if (isBind) {
            VParams.putParam("app_push_is_bind_tagboolean", isBind);
            VParams.putParam("app_push_is_bind_vy_tagboolean", isBindVyCount);
            VParams.putParam("app_push_bind_alias_tagstring", bindName);
            bindedAlias=bindName;
        }
        return isBind;
    }

    @Override
    public void destroy() {
        instance = null;
        super.destroy();
    }

    public String getPushId() {
        if (!GlobalConfig.isSupportMsgPush()) {
            // When push is off, this returns the literal text "null", not a null reference.
            return "null";
        }
        if (StringUtils.isEmpty(cPushId)) {
            cPushId = (String) VParams.getParam("app_push_id_tagstring", "");
        }
        if (StringUtils.isEmpty(cPushId)) {
            // This may block; with GooglePushClient it waits up to 3 seconds. The result is cached
            // in memory only, while setPushId also persists it.
            cPushId = pushClient.getPushId(mContext);
        }
        VLog.v(TAG, "cPushId=" + cPushId);
        return cPushId;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    public void initSdk(Context context) {// 初始化推送
        VLog.v(TAG, " initializing push sdk...");
        // pushClient is created in preInit, so this must run after preInit.
        if (GlobalConfig.isSupportMsgPush()) {
            pushClient.initPush(context);
        }
    }

    @Override
    public void preInit() {
        isBind = (Boolean) VParams.getParam("app_push_is_bind_tagboolean", false);
        isBindVyCount = (Boolean) VParams.getParam("app_push_is_bind_vy_tagboolean", false);
        // When no alias is stored, bindedAlias starts as ALIAS_DEF rather than empty.
        bindedAlias = (String) VParams.getParam("app_push_bind_alias_tagstring", ALIAS_DEF);
        cPushId = (String) VParams.getParam("app_push_id_tagstring", "");
        accountService = AppLib.getInstance().userMgr;
        pushMsgDao = new VPushMsgDao(mContext);
        pushClient = new PushClient();
    }

    public void setPushId(String clientId) {
        VLog.i(TAG, "setPushId=" + clientId);
        this.cPushId = clientId;
        // Persisting the id lets getPushId after a restart find it in VParams without asking the
        // backend.
        VParams.putParam("app_push_id_tagstring", clientId);
    }

    /**
     * 退出登录取消绑定别名
     *
     * @return 是否已取消绑定
     */
    public boolean unBindAlias(Context context) {
        User mUser = accountService.getUser();
        cUser = mUser;// 更新缓存
        boolean unBind = false;
        // This acts only after a manual logout; otherwise the binding is left alone and the result
        // just reflects isBind.
        if (null != mUser && mUser.isManualLogout) {
            if (isBind) {// 已经绑定
                // The alias is derived by the same rule as in bindAlias, so it matches the alias
                // bound for this account.
                String bindName = mUser.loginName.replace("-", "_").replace("+", "");
                unBind = GlobalConfig.isSupportMsgPush() && pushClient.unBindAlias(context, bindName);
                isBind = !unBind;
                VLog.i(TAG, "unbindName=" + bindName+",isBind="+isBind);
                if (!isBind) {
                    isBindVyCount = false;
                    bindedAlias=ALIAS_DEF;
                    VParams.putParam("app_push_is_bind_tagboolean", isBind);
                    VParams.putParam("app_push_is_bind_vy_tagboolean", isBindVyCount);
                    VParams.putParam("app_push_bind_alias_tagstring", bindedAlias);
                }
            }
        }
        return !isBind;
    }
}
