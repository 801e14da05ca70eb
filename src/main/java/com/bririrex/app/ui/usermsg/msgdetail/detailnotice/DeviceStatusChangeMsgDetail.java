/*
 * Renders a device status message as a list row with a bell icon, a title made from deviceName,
 * and userMsg's title and content. A tap only calls updateMsg_state(true). The curStatus field is
 * not read by this display code.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

public class DeviceStatusChangeMsgDetail extends BaseMsgDetail {
    private int curStatus;

    public DeviceStatusChangeMsgDetail(){
        super(10402,1);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.icon_bell);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        msgBaseHolder.setUser_des_small(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());
        // This kind opens no screen and sets no detail flag.
        msgBaseHolder.holderView.setOnClickListener(v -> msgBaseHolder.updateMsg_state(true));
    }
}
