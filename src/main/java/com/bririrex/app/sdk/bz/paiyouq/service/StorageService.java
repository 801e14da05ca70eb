package com.bririrex.app.sdk.bz.paiyouq.service;

import android.content.Context;

import com.bririrex.app.sdk.bz.push2.dao.UserMsgNetDao;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;

import java.util.List;

/**
 * The user's shared content on the server; here only its message access (UserMsgNetDao).
 */
public class StorageService {
    private final Context mContext;
    private final AccountService accountService;
    public UserMsgNetDao msgNao;

    public StorageService(Context context, AccountService accountService) {
        this.mContext = context;
        this.accountService = accountService;
    }

    public void preInit() {
        msgNao = new UserMsgNetDao();
    }

    public void init() {
    }

    public void initData() {
    }

    /** True when the server holds unread messages for the user. */
    public boolean queryWhetherHasNewComMsg() {
        List<?> msgs = msgNao.queryNewMsgs(mContext);
        return msgs != null && !msgs.isEmpty();
    }
}
