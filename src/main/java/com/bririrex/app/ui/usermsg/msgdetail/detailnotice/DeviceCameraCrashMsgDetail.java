/*
 * Shows a collision alert as a list row with a location line, a time line and a thumbnail, and
 * opens a detail screen on tap. updateView fills the row from userMsg and this object's fields.
 * The address is either taken from userMsg or looked up from latitude and longitude. On tap, a
 * location permission request runs first. The callback passed to it updates the message state and
 * starts an activity chosen by autoupload, handing over the whole userMsg.
 */
package com.bririrex.app.ui.usermsg.msgdetail.detailnotice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.ui.activity.CameraAlarmDetailActivity;
import com.bririrex.app.ui.activity.CollisionAlarmActivity;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.PermissionUtils;

/**
 * 网络同步行车记录仪设备碰撞预警消息
 */
public class DeviceCameraCrashMsgDetail extends BaseMsgDetail {
    /**
     * A value of 1 routes a tap to CollisionAlarmActivity and any other value to
     * CameraAlarmDetailActivity; the value is also passed to getImageRes.
     */
    public int autoupload;
    public long crashTime;
    public String frontFileName;
    public String frontVideoUrl;
    public String frontHdUrl;
    public String frontThumbUrl;
    public String rearFileName;
    public String rearVideoUrl;
    public String rearHdUrl;
    public String rearThumbUrl;
    public boolean isContainsVideo;
    public double latitude;
    public double longitude;
    public long infoId;

    public DeviceCameraCrashMsgDetail(){
        super(10101, 3);
    }

    @Override
    public void updateView(IBaseViewHolder holder) {
        super.updateView(holder);
        MsgBaseHolder msgBaseHolder = (MsgBaseHolder) holder;
        msgBaseHolder.setUser_image(R.drawable.icon_collide_warn);
        msgBaseHolder.setUser_title(VerConstant.getShowWifiName(deviceName, null));
        // A null or empty title falls back to the g4_dev_collide_alarm string.
        msgBaseHolder.setUser_des_small(TextUtils.isEmpty(userMsg.getTitle())? getString(R.string.g4_dev_collide_alarm):userMsg.getTitle());
        msgBaseHolder.setMsg_go_detail(true);
        // A null address, or the literal text "null", makes the holder resolve one from latitude
        // and longitude. Otherwise the stored address is shown after the location label.
        if(userMsg.getAddress() == null || userMsg.getAddress().equals("null")){
            msgBaseHolder.getAddress(latitude, longitude);
        }else{
            msgBaseHolder.setPublic_user(getString(R.string.track_detail_point_location) + userMsg.getAddress());
        }
        msgBaseHolder.setPublic_content(getString(R.string.track_detail_point_time)
        + TimeUtils.formatFull(crashTime, true));
        msgBaseHolder.setPublic_layoutBgGray();
        // The image view's layout params are changed in place to 85 dp wide by 50 dp high, each
        // converted to pixels for the activity's display.
        ViewGroup.LayoutParams layoutParams = msgBaseHolder.image_res.getLayoutParams();
        layoutParams.height = DisplayUtils.dip2px(msgBaseHolder.activity, 50);
        layoutParams.width = DisplayUtils.dip2px(msgBaseHolder.activity, 85);
        msgBaseHolder.getImageRes(autoupload, frontHdUrl, frontThumbUrl,bssid);

        msgBaseHolder.holderView.setOnClickListener(v -> {
            PermissionUtils.requestLocationPermission(msgBaseHolder.activity, () -> {
                msgBaseHolder.updateMsg_state(true);

                // For example, autoupload 1 opens CollisionAlarmActivity, while 0 or 2 opens
                // CameraAlarmDetailActivity.
                Intent intent = new Intent(msgBaseHolder.activity, autoupload ==1 ? CollisionAlarmActivity.class: CameraAlarmDetailActivity.class);
                Bundle bundle = new Bundle();
                // The receiving activity must read the message under this same extra_UserMsg key.
                bundle.putSerializable("extra_UserMsg",msgBaseHolder.userMsg);
                intent.putExtras(bundle);
                msgBaseHolder.activity.startActivity(intent);
                // The callback type needs a return value, and null carries nothing here.
                return null;
            });
        });
    }
}
