/*
 * Builds the notice-list row for a SIM data-used-up message, type code 20002. The binding matches
 * the expiry notice: a fixed image, the device name as the title, and the stored userMsg title and
 * content. Tapping the row calls updateMsg_state(true).
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;
import com.bririrex.app.ui.usermsg.msgdetail.base.SimFlowMsgDetail;

/**
 * sim流量用完通知
 */
public class SimFlowUseupMsgDetail extends SimFlowMsgDetail {
    public SimFlowUseupMsgDetail() {
        super(20002);
    }
    @Override
    public void updateView(final IBaseViewHolder iBaseViewHolder) {
        super.updateView(iBaseViewHolder);
        // Requires a MsgBaseHolder; any other holder type fails the cast.
        final MsgBaseHolder msgHolder= (MsgBaseHolder) iBaseViewHolder;
        msgHolder.setUser_image(R.drawable.ic_sim_low_network_flow);
        msgHolder.setUser_title(VerConstant.getShowWifiName(deviceName,null));
        // userMsg comes from the base class and must already be set when the row is bound.
        msgHolder.setUser_des_small(userMsg.getTitle());
        msgHolder.setUser_des(userMsg.getContent());
        msgHolder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgHolder.updateMsg_state(true);
            }
        });
    }
}
