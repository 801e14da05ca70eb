/*
 * Track watermark style that holds only the curve frame string.
 */
package com.bririrex.app.sdk.bz.ddsport.model;

/**
 * 轨迹水印样式：curveFrame 为 "x,y,w,h"
 */
public class WTrackInfo extends AbsBaseWater {
    public String curveFrame;
}
