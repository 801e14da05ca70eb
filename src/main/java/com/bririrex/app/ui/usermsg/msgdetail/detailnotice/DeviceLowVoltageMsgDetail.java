/*
 * Renders a low voltage warning as a list row. Unlike most kinds here, it falls back to userMsg's
 * device name when deviceName is empty, and to a fixed string when the title is empty. A tap only
 * updates the message state.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.text.TextUtils;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

/**
 * 网络同步行车记录仪设备低压预警消息
 */
public class DeviceLowVoltageMsgDetail extends BaseMsgDetail {

    public DeviceLowVoltageMsgDetail(){
        super(10102,1);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.ic_msg_camera_alarm);
        // If deviceName is null or empty, the device name carried in userMsg is used instead
        // before it goes through getShowWifiName.
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(TextUtils.isEmpty(deviceName)?userMsg.getDevicename()
                :deviceName, null));

        // A null or empty title shows the g4_dev_low_voltate_alarm string.
        msgBaseHolder.setUser_des_small(TextUtils.isEmpty(userMsg.getTitle())?getString(R.string.g4_dev_low_voltate_alarm)
                :userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());
        msgBaseHolder.holderView.setOnClickListener(v -> msgBaseHolder.updateMsg_state(true));
    }
}
