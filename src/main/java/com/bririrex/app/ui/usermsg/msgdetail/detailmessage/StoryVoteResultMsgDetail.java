package com.bririrex.app.ui.usermsg.msgdetail.detailmessage;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * Notice 60301: the vote on a shared clip has a result.
 */
public class StoryVoteResultMsgDetail extends BaseMsgDetail {
    public String voteResult;

    public StoryVoteResultMsgDetail() {
        super(60301, PUSH_TYPE_PHONE);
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
