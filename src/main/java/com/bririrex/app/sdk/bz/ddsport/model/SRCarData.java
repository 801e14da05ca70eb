/*
 * Holds one vehicle detected in a video frame, as read from an SR data file: its box position as
 * fractions of the frame, its distance and its speeds.
 */
package com.bririrex.app.sdk.bz.ddsport.model;

/**
 * 智能识别（SR）的一辆前车：画面中的相对位置（0..1）、距离（米）与速度（km/h）
 */
public class SRCarData {
    /**
     * Left-top x and y are fractions of frame width and height; only the right-bottom x is kept,
     * with no bottom y.
     */
    private float carLeftTopDivideWidth;
    private float carLeftTopDivideHeight;
    private float carRighBottomDivideWidth;
    private float carDistance;
    private float carRelativeSpeed;
    /**
     * The constructor does not set it, so it reads 0 until setCarAbsoluteSpeed is called.
     */
    private float carAbsoluteSpeed;

    public SRCarData(float leftTopX, float leftTopY, float rightBottomX, float distance, float relativeSpeed) {
        carLeftTopDivideWidth = leftTopX;
        carLeftTopDivideHeight = leftTopY;
        carRighBottomDivideWidth = rightBottomX;
        carDistance = distance;
        carRelativeSpeed = relativeSpeed;
    }

    public float getCarLeftTopDivideWidth() { return carLeftTopDivideWidth; }
    public float getCarLeftTopDivideHeight() { return carLeftTopDivideHeight; }
    public float getCarRighBottomDivideWidth() { return carRighBottomDivideWidth; }
    public float getCarDistance() { return carDistance; }
    public float getCarRelativeSpeed() { return carRelativeSpeed; }
    public float getCarAbsoluteSpeed() { return carAbsoluteSpeed; }
    public void setCarAbsoluteSpeed(float speed) { carAbsoluteSpeed = speed; }
}
