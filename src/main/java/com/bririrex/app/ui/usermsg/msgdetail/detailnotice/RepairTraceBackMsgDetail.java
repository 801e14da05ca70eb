/*
 * Renders an after-sales repair message and opens RepairActivity on tap. Title and subtitle are
 * swapped compared with the device kinds: userMsg's title is the headline, and the device name
 * sits in the small subtitle. The message uuid is the only data handed to the next screen.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.content.Intent;
import android.text.TextUtils;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.activity.RepairActivity;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;

public class RepairTraceBackMsgDetail extends BaseMsgDetail {
    public RepairTraceBackMsgDetail(){
        super(40101,3);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;

        msgBaseHolder.setUser_image(R.drawable.ic_sale_after);
        msgBaseHolder.setUser_title(userMsg.getTitle());
        // Uses userMsg's device name when deviceName is null or empty, then passes the result
        // through getShowWifiName.
        msgBaseHolder.setUser_des_small(VerConstant.getShowWifiName(TextUtils.isEmpty(deviceName)?userMsg.getDevicename()
                :deviceName,null));
        msgBaseHolder.setUser_des(userMsg.getContent());
        msgBaseHolder.setMsg_go_detail(true);
        msgBaseHolder.holderView.setOnClickListener(v -> {
            msgBaseHolder.updateMsg_state(true);
            Intent intent = new Intent(msgBaseHolder.activity, RepairActivity.class);
            // Only the uuid is passed, so RepairActivity must load the details itself from the
            // "uuid" extra.
            intent.putExtra("uuid",userMsg.getUuid());
            // FLAG_ACTIVITY_NEW_TASK starts the activity in a new task rather than the holder
            // activity's usual back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            msgBaseHolder.activity.startActivity(intent);
        });
    }
}
