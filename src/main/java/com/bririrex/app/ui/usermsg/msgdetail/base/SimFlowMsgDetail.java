package com.bririrex.app.ui.usermsg.msgdetail.base;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;

/**
 * SIM data notices (expired 20001, used up 20002) of a 4G camera's SIM.
 */
public abstract class SimFlowMsgDetail extends BaseMsgDetail {
    /** The SIM's ICCID. */
    public String iccid;

    public SimFlowMsgDetail(int type) {
        super(type, PUSH_TYPE_PHONE_AND_WECHAT);
    }
}
