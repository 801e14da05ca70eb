/*
 * Builds the notice-list row for a SIM card cancellation message. The constructor passes type code
 * 20101 to the base class. updateView fills a MsgBaseHolder with a fixed image, the device name as
 * the title, a fixed heading and a description formatted with iccid. Tapping the row calls
 * updateMsg_state(true).
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * sim卡注销通知
 */
public class SimCardDestroyMsgDetail extends BaseMsgDetail {
    /**
     * Set from outside this class; updateView substitutes it into the
     * user_sim_card_destroy_content format string.
     */
    public String iccid;
    public SimCardDestroyMsgDetail() {
        super(20101,1);
    }
    @Override
    public void updateView(final IBaseViewHolder iBaseViewHolder) {
        super.updateView(iBaseViewHolder);
        // The cast assumes the caller always passes a MsgBaseHolder; any other IBaseViewHolder
        // throws ClassCastException here.
        final MsgBaseHolder msgHolder= (MsgBaseHolder) iBaseViewHolder;
        msgHolder.setUser_image(R.drawable.ic_sim_low_network_flow);
        msgHolder.setUser_title(VerConstant.getShowWifiName(deviceName,null));
        msgHolder.setUser_des_small(getString(R.string.user_sim_card_destroy));
        msgHolder.setUser_des(String.format(getString(R.string.user_sim_card_destroy_content),iccid));
        msgHolder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgHolder.updateMsg_state(true);
            }
        });
    }
}
