package com.bririrex.app.sdk.bz.paiyouq.service;

import android.content.Context;

import com.bririrex.app.sdk.bz.push2.dao.UserMsgNetDao;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgConstant;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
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
        List<UserMsg> msgs = msgNao.queryNewMsgs(mContext);
        UserMsgService store = UserMsgService.getInstance();
        for (int i = 0; msgs != null && i < msgs.size(); i++) {
            // a notice of the server not stored yet joins the stored ones as a pushed one does
            if (store.userMsgDao.queryUserMsg(msgs.get(i).getMsgId(), UserMsgConstant.UPDATE_BY_MSG_ID) == null) {
                store.onPushMsgArrive(msgs.get(i), false);
            }
        }
        return msgs != null && !msgs.isEmpty();
    }
}
