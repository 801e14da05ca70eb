/*
 * Renders a top-up success notice as a list row. The subtitle and body come from fixed string
 * resources rather than userMsg. The row also shows the order number, a copy button and a
 * formatted success time. traffic_layout is made visible explicitly. A tap only updates the
 * message state.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

public class OrderSimFlowRenewMsgDetail extends BaseMsgDetail {
    public long investSuccessTime;
    public String orderNo;
    public boolean orderStatus;

    public OrderSimFlowRenewMsgDetail(){
        super(30001,1);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.icon_order_new);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        // The row text is fixed, so the title and content sent with userMsg are not shown for this
        // kind.
        msgBaseHolder.setUser_des_small(getString(R.string.user_msg_invest_success));
        msgBaseHolder.setUser_des(getString(R.string.user_msg_invest_success_content));
        // orderNo and the formatted time are appended without empty checks, unlike
        // OrderDeliveryMsgDetail, so both lines are always set.
        msgBaseHolder.setTraffic_site(getString(R.string.order_serialcode_text) + orderNo);
        msgBaseHolder.setCopy_btn(orderStatus, orderNo);
        msgBaseHolder.setTraffic_time(getString(R.string.order_list_date_text) + TimeUtils.formatFull(investSuccessTime, true));
        // traffic_layout is shown directly here after its lines are filled.
        msgBaseHolder.traffic_layout.setVisibility(View.VISIBLE);
        msgBaseHolder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgBaseHolder.updateMsg_state(true);
            }
        });
    }
}
