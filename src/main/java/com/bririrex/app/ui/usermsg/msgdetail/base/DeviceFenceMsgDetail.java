package com.bririrex.app.ui.usermsg.msgdetail.base;

import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;

/**
 * Device notices of a geofence (drive in 10202, drive out 10201); the fence and the car's position come with it.
 */
public abstract class DeviceFenceMsgDetail extends BaseMsgDetail {
    /** Name and id of the fence that was crossed. */
    public String fenceName;
    public long fenceId;
    /** Where the car was, as "lat,lng". */
    public String gps;

    public DeviceFenceMsgDetail(int type) {
        super(type, PUSH_TYPE_PHONE_AND_WECHAT);
    }
}
