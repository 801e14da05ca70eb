/*
 * Compass watermark style: compass and needle icon names with their frames, plus the value text's
 * frame, colour and font size, which defaults to 12.
 */
package com.bririrex.app.sdk.bz.ddsport.model;

/**
 * 指南针水印样式
 */
public class WDirectionInfo extends AbsBaseWater {
    public String compassIconName;
    public String compassIconFrame;
    public String needleIconName;
    public String needleIconFrame;
    public String valueFrame;
    public String valueTextColor;
    public float valueFontSize = 12f;
}
