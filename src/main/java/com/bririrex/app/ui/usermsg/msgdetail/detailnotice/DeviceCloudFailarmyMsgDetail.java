/*
 * Builds a list row for a device message: it sets the cloud collections icon, a title made from
 * deviceName by VerConstant.getShowWifiName, and userMsg's title and content as they are, with no
 * fallback when they are empty.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

public class DeviceCloudFailarmyMsgDetail extends BaseMsgDetail {
    
    public DeviceCloudFailarmyMsgDetail() {
        super(10502, 3);
    }
    
    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.ic_cloud_collections_msg_push);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        msgBaseHolder.setUser_des_small(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());
        
        // A tap only updates the message state; no screen opens, and no detail flag is set.
        msgBaseHolder.holderView.setOnClickListener(v -> {
            msgBaseHolder.updateMsg_state(true);
        });
    }
    
}
