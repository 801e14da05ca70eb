/*
 * Renders the other fence alert kind as a list row and opens FenceDetailActivity on tap. It
 * extends DeviceFenceMsgDetail with its own code. Apart from that code, its display and click
 * handling are identical to DeviceFenceDriveInMsgDetail, so a change to one usually belongs in
 * both.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.content.Intent;
import android.os.Bundle;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.activity.FenceDetailActivity;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;
import com.bririrex.app.ui.usermsg.msgdetail.base.DeviceFenceMsgDetail;

public class DeviceFenceDriveOutMsgDetail extends DeviceFenceMsgDetail {
    public DeviceFenceDriveOutMsgDetail (){
        super(10201);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.icon_fence_warn);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        msgBaseHolder.setUser_des_small(userMsg.getTitle());
        msgBaseHolder.setUser_des(userMsg.getContent());
        // The detail flag pairs with the activity launch below; drop both together or neither.
        msgBaseHolder.setMsg_go_detail(true);

        msgBaseHolder.holderView.setOnClickListener(v -> {
            // The message state is updated first, and then the detail screen is opened.
            msgBaseHolder.updateMsg_state(true);
            Intent intent = new Intent(msgBaseHolder.activity, FenceDetailActivity.class);
            Bundle bundle = new Bundle();
            // FenceDetailActivity gets the holder's userMsg as a Serializable extra under
            // extra_UserMsg.
            bundle.putSerializable("extra_UserMsg",msgBaseHolder.userMsg);
            intent.putExtras(bundle);
            msgBaseHolder.activity.startActivity(intent);
        });
    }
}
