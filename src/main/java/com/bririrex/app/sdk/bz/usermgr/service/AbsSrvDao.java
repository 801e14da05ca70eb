package com.bririrex.app.sdk.bz.usermgr.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.JsonUtils;

/**
 * Base of the server data access classes: the session cookie and the user of AccountService.
 */
public abstract class AbsSrvDao {
    protected ObjectMapper omapper = JsonUtils.getObjectMapper();

    protected String getCookie() {
        AccountService userMgr = AppLib.getInstance().userMgr;
        return userMgr == null ? "" : userMgr.cookie;
    }

    /** The server's clock (the local one corrected by the last logon). */
    protected long getServerTime() {
        AccountService userMgr = AppLib.getInstance().userMgr;
        return userMgr == null ? System.currentTimeMillis() : userMgr.getServerTime();
    }

    protected User getUser() {
        AccountService userMgr = AppLib.getInstance().userMgr;
        return userMgr == null ? null : userMgr.getUser();
    }
}
