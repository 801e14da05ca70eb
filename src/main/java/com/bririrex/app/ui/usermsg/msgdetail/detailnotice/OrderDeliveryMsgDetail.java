/*
 * Renders a delivery notice as a list row. It shows userMsg's title and content, then adds
 * company, tracking number and time lines, each only when its value is present. A copy button is
 * configured from orderStatus and deliveryNo. No device title is set, unlike the device message
 * kinds. A tap only updates the message state.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.text.TextUtils;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

public class OrderDeliveryMsgDetail extends BaseMsgDetail {
    public String deliveryNo;
    public boolean orderStatus;
    public String orderNo;
    public String deliveryCompany;
    /**
     * A value of 0 counts as having no delivery time, and the time line is skipped.
     */
    public long devlieryTime;
    public String phone;

    public OrderDeliveryMsgDetail(){
        super(30101, 3);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.ic_info_distribute);
        msgBaseHolder.setUser_des_small(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());
        // Each traffic line is set only when its value is present. For example, a company "ABC"
        // shows the logistic_company label, then ":", then "ABC".
        if (!TextUtils.isEmpty(deliveryCompany)){
            msgBaseHolder.setTraffic_reason(getString(R.string.logistic_company) + ":" + deliveryCompany);
        }
        if (!TextUtils.isEmpty(deliveryNo)){
            msgBaseHolder.setTraffic_site(getString(R.string.logistic_number) + ":" + deliveryNo);
        }
        // TimeUtils.formatFull turns the stored time into the text after the delivery_time label.
        if (0 != devlieryTime){
            msgBaseHolder.setTraffic_time(getString(R.string.delivery_time) + ":" + TimeUtils.formatFull(devlieryTime, true));
        }
        // The copy button gets deliveryNo even when it is empty, and the holder decides what to
        // show.
        msgBaseHolder.setCopy_btn(orderStatus, deliveryNo);
        msgBaseHolder.holderView.setOnClickListener(v -> msgBaseHolder.updateMsg_state(true));
    }
}
