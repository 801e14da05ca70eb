package com.bririrex.app.ui.usermsg.msgdetail.detailattention;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * Notice 60101: someone liked the user's shared clip.
 */
public class StoryFavMsgDetail extends BaseMsgDetail {
    public String favNickname;
    public long favUserId;

    public StoryFavMsgDetail() {
        super(60101, PUSH_TYPE_PHONE);
    }

    /** The row shows the message's own title and text; tapping marks it read. */
    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        final MsgBaseHolder msgHolder = (MsgBaseHolder) holder;
        msgHolder.setUser_title(favNickname);
        msgHolder.setUser_des_small(userMsg.getTitle());
        msgHolder.setUser_des(userMsg.getContent());
        msgHolder.holderView.setOnClickListener(v -> msgHolder.updateMsg_state(true));
    }
}
