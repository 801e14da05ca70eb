/*
 * Renders a temperature warning as a list row: a dedicated icon, a title made from deviceName by
 * VerConstant.getShowWifiName, and userMsg's title and content used without fallback. A tap only
 * updates the message state.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * 网络同步行车记录仪设备温度过高警告
 */
public class DeviceHighTemperatureMsgDetail extends BaseMsgDetail{

    public DeviceHighTemperatureMsgDetail(){
        super(10103,1);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.ic_device_high_temperature);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        msgBaseHolder.setUser_des_small(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());

        // No detail screen exists for this kind; the tap only calls updateMsg_state(true).
        msgBaseHolder.holderView.setOnClickListener(v -> msgBaseHolder.updateMsg_state(true));
    }
}
