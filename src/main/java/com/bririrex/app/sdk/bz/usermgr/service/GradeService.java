/*
 * Keeps a level-up flag in memory and mirrors it to VParams so it survives restarts. init reloads
 * it, defaulting to false, and setUserLevelUp updates both copies.
 */
package com.bririrex.app.sdk.bz.usermgr.service;

import android.content.Context;

import com.bririrex.app.sdk.sharedata.VParams;

/**
 * The user's level: remembers that the level went up at the last logon until it is shown.
 */
public class GradeService {
    private final Context mContext;
    private final AccountService accountService;
    private boolean isUserLevelUp;

    public GradeService(Context context, AccountService accountService) {
        this.mContext = context;
        this.accountService = accountService;
    }

    public void preInit() {
    }

    public void init() {
        // Must run before isUserLevelUp is read, or the field stays at its false default.
        isUserLevelUp = (Boolean) VParams.getParam("app_user_level_up_tagboolean", false);
    }

    public void initData() {
    }

    public void setUserLevelUp(boolean levelUp) {
        isUserLevelUp = levelUp;
        VParams.putParam("app_user_level_up_tagboolean", levelUp);
    }

    public boolean isUserLevelUp() {
        return isUserLevelUp;
    }
}
