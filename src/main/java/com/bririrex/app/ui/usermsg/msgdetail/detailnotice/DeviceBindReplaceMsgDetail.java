/*
 * Builds the list row for one message kind: after the base class renders, it sets a device icon, a
 * title made from deviceName by VerConstant.getShowWifiName, and the title and content of userMsg.
 * A tap only calls updateMsg_state(true).
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

public class DeviceBindReplaceMsgDetail extends BaseMsgDetail {
    public String username;
    public String phone;
    public long time;

    public DeviceBindReplaceMsgDetail(){
        super(10401, 1);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        // The base rendering runs first, so every setter below is applied after it.
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.icon_msg_device);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        msgBaseHolder.setUser_des_small(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());

        // This kind opens no screen, so setMsg_go_detail is never called here.
        msgBaseHolder.holderView.setOnClickListener(v -> msgBaseHolder.updateMsg_state(true));
    }
}
