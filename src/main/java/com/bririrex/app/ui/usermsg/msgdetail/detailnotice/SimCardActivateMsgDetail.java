package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;

/**
 * Notice 20102: a 4G camera's SIM was activated or changed. The detail's eventType tells which
 * (MSG_TYPE_SIM_ACTIVATE for activation); the alarm dialog shows it.
 */
public class SimCardActivateMsgDetail extends BaseMsgDetail {

    public static final int MSG_TYPE_SIM_ACTIVATE = 1;
    public static final int MSG_TYPE_SIM_CHANGE = 2;

    public int eventType;
    public String iccid;

    public SimCardActivateMsgDetail() {
        super(TYPE_SIM_CARD_ACTIVATE, PUSH_TYPE_PHONE);
    }
}
