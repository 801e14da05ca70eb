/*
 * A locally stored record of one device operation by a user, keyed by the user's server id and the
 * device uuid, with a type from the three TYPE_ constants, a done flag and the operation time.
 */
package com.bririrex.app.sdk.bz.vod.model;

/**
 * 本地记录的用户对设备的待同步操作
 */
public class LocalSaveUserOptBean {
    /** 云端设备待删除 */
    public static final int TYPE_CLOUD_DEV_DELETE = 0;
    /** 云端设备的远程绑定记录 */
    public static final int TYPE_CLOUD_DEV_BIND = 1;
    /** 4G设备待绑定授权 */
    public static final int TYPE_DEVNET_BIND_AUTH = 2;

    public long id;
    public long userServerId;
    public String devUuid;
    public int type;
    public boolean isDone;
    public long optTime;

    /**
     * Neither constructor sets id, so it stays 0 until assigned, and this one also leaves devUuid
     * null.
     */
    public LocalSaveUserOptBean() {
    }

    public LocalSaveUserOptBean(long userServerId, String devUuid, int type, boolean isDone, long optTime) {
        this.userServerId = userServerId;
        this.devUuid = devUuid;
        this.type = type;
        this.isDone = isDone;
        this.optTime = optTime;
    }
}
