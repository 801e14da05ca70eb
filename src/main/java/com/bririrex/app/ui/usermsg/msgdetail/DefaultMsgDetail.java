package com.bririrex.app.ui.usermsg.msgdetail;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * Any message type the list has no own row for: the device name, the message's title and text;
 * tapping marks it read.
 */
public class DefaultMsgDetail extends BaseMsgDetail {

    public DefaultMsgDetail() {
        super(0, PUSH_TYPE_NONE);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        final MsgBaseHolder msgHolder = (MsgBaseHolder) holder;
        msgHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        msgHolder.setUser_des_small(userMsg.getTitle());
        msgHolder.setUser_des(userMsg.getContent());
        msgHolder.holderView.setOnClickListener(v -> msgHolder.updateMsg_state(true));
    }
}
