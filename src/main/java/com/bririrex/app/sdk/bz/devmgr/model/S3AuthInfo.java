/*
 * Plain holder for a device's S3 storage credentials and sync time.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

/**
 * 设备S3存储授权信息
 */
public class S3AuthInfo {
    public String bucket;
    public String accessKey;
    public String secretAccessKey;
    public String syncTime;
    public int syncTimeZone;
    public String syncTimeZoneId;
}
