/*
 * Elevation curve watermark style that holds only the curve frame string.
 */
package com.bririrex.app.sdk.bz.ddsport.model;

/**
 * 海拔曲线水印样式：curveFrame 为 "x,y,w,h"
 */
public class WElevationCurveInfo extends AbsBaseWater {
    public String curveFrame;
}
