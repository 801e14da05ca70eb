/*
 * G-sensor dashboard watermark style: dashboard icon and frame, current point colour and size,
 * value text style, and view size.
 */
package com.bririrex.app.sdk.bz.ddsport.model;

/**
 * G-sensor仪表水印样式
 */
public class WGSensorInfo extends AbsBaseWater {
    public String dashboardIconName;
    public String dashboardFrame;
    public String currentPointColor;
    public String currentPointSize;
    public String valueTextColor;
    public float valueFontSize = 12f;
    public int viewWidth;
    public int viewHeight;
}
