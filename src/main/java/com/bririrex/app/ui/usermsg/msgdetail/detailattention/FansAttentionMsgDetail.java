package com.bririrex.app.ui.usermsg.msgdetail.detailattention;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * Account notice 50201: someone followed the user.
 */
public class FansAttentionMsgDetail extends BaseMsgDetail {
    public String byAttentionNickname;
    public long byAttentionUserId;

    public FansAttentionMsgDetail() {
        super(50201, PUSH_TYPE_PHONE);
    }

    /** The row shows the message's own title and text; tapping marks it read. */
    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        final MsgBaseHolder msgHolder = (MsgBaseHolder) holder;
        msgHolder.setUser_title(byAttentionNickname);
        msgHolder.setUser_des_small(userMsg.getTitle());
        msgHolder.setUser_des(userMsg.getContent());
        msgHolder.holderView.setOnClickListener(v -> msgHolder.updateMsg_state(true));
    }
}
