package com.bririrex.app.ui.usermsg.msgdetail.detailmessage;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * Notice 60302: the traffic police's answer to a reported clip.
 */
public class TrafficEventResultMsgDetail extends BaseMsgDetail {
    public int acceptState;

    public TrafficEventResultMsgDetail() {
        super(60302, PUSH_TYPE_PHONE);
    }

    /** The row shows the message's own title and text; tapping marks it read. */
    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        final MsgBaseHolder msgHolder = (MsgBaseHolder) holder;
        msgHolder.setUser_title(userMsg.getTitle());
        msgHolder.setUser_des_small(userMsg.getTitle());
        msgHolder.setUser_des(userMsg.getContent());
        msgHolder.holderView.setOnClickListener(v -> msgHolder.updateMsg_state(true));
    }
}
