/*
 * Renders an after-sales repair message as a list row with userMsg's title and content. No device
 * name, subtitle or detail flag is set. A tap only updates the message state.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

public class RepairUnmatchedMsgDetail extends BaseMsgDetail {
    public RepairUnmatchedMsgDetail(){
        super(40108,3);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.ic_sale_after);
        msgBaseHolder.setUser_title(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());
        msgBaseHolder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike RepairTraceBackMsgDetail, this kind opens no screen on tap.
                msgBaseHolder.updateMsg_state(true);
            }
        });
    }
}
