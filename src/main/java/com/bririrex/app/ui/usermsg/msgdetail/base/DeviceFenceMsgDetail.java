package com.bririrex.app.ui.usermsg.msgdetail.base;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;

/**
 * Device notices of a geofence (drive in 10202, drive out 10201): the fence crossed, where and
 * when; FenceDetailActivity draws it.
 */
public abstract class DeviceFenceMsgDetail extends BaseMsgDetail {
    /** Name of the fence that was crossed. */
    public String fenceName;
    /** The fence's centre and radius in metres. */
    public double latitude;
    public double longitude;
    public int radius;
    /** 2 drive in, any other (1) drive out (negative for a fence that was switched off). */
    public int alarmType;
    /** When the fence was crossed, in ms. */
    public long fenceTime;
    public String deviceUuid;

    public DeviceFenceMsgDetail(int type) {
        super(type, PUSH_TYPE_PHONE_AND_WECHAT);
    }
}
