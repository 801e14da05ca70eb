/*
 * Carries a photo's latitude and longitude as unparsed strings.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

/**
 * 照片EXIF中的位置，格式同摄像机NMEA（ddmm.mmmmm）
 */
public class JpegGpsInfo {
    public String latitude;
    public String longitude;
}
