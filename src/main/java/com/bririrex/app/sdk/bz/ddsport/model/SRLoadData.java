/*
 * Holds the current lane outline as eight corner fractions plus the line-pressing state, along
 * with a flag that the parser sets on the last lane entry of a file.
 */
package com.bririrex.app.sdk.bz.ddsport.model;

/**
 * 智能识别（SR）的本车道：四个角在画面中的相对位置（0..1）与压线状态（0 未压线，1 压左线，2 压右线）
 */
public class SRLoadData {
    /**
     * The array is kept by reference; the getters index up to 7, so it needs at least eight
     * values.
     */
    private final float[] corners;
    private final int pressingState;
    /**
     * Stays false until getSRLoadDataByFlie meets an END line and sets it on the most recent
     * entry.
     */
    private boolean parsingEnd;

    /** corners：左上x、左上y、右上x、右上y、左下x、左下y、右下x、右下y */
    public SRLoadData(float[] corners, int pressingState) {
        this.corners = corners;
        this.pressingState = pressingState;
    }

    public float getLeftTopXDivideWidth() { return corners[0]; }
    public float getLeftTopYDivideHeight() { return corners[1]; }
    public float getRightTopXDivideWidth() { return corners[2]; }
    public float getRightTopYDivideHeight() { return corners[3]; }
    public float getLeftBottomXDivideWidth() { return corners[4]; }
    public float getLeftBottomYDivideHeight() { return corners[5]; }
    public float getRightBottomXDivideWidth() { return corners[6]; }
    public float getRightBottomYDivideHeight() { return corners[7]; }
    public int getPressingState() { return pressingState; }

    /** 该段视频的SR车辆与车道数据已全部解析 */
    public boolean isParsingSRCarAndLoadEnd() { return parsingEnd; }

    public void setParsingSRCarAndLoadEnd(boolean end) { parsingEnd = end; }
}
