package com.bririrex.app.sdk.bz.resmgr.model;

/** A downloadable app resource (splash picture, theme) and when it applies. */
public class ResourceModel {
    public int errorCode;
    public int resourceStatus;
    public int resourceType;
    public int clientType;
    public String md5;
    public String url;
    public long uploadTime;
    public long startTime;
    public long endTime;
    public String androidMinVersion;
    public String iosMinVersion;
    public String color;
}
