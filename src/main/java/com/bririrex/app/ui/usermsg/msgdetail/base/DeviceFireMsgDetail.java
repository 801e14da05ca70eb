package com.bririrex.app.ui.usermsg.msgdetail.base;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;

/**
 * Device notices of the ignition (ACC on 10001, off 10002).
 */
public abstract class DeviceFireMsgDetail extends BaseMsgDetail {
    /** When the ignition changed, in ms. */
    public long time;

    public DeviceFireMsgDetail(int type) {
        super(type, PUSH_TYPE_PHONE);
    }
}
