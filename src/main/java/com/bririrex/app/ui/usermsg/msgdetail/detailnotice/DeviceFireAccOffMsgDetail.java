/*
 * Renders a DeviceFireMsgDetail message as a list row: the camera alarm icon, a title made from
 * deviceName, and userMsg's title and content. A tap only calls updateMsg_state(true). The code is
 * the same as DeviceFireAccOnMsgDetail except for the value passed to the base constructor.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;
import com.bririrex.app.ui.usermsg.msgdetail.base.DeviceFireMsgDetail;

public class DeviceFireAccOffMsgDetail extends DeviceFireMsgDetail {

    public DeviceFireAccOffMsgDetail(){
        super(10002);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.ic_msg_camera_alarm);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        msgBaseHolder.setUser_des_small(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());
        // There is no detail flag and no screen to open; the tap changes the message state only.
        msgBaseHolder.holderView.setOnClickListener(v -> msgBaseHolder.updateMsg_state(true));
    }
}
