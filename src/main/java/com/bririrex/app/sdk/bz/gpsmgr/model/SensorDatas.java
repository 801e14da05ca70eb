/*
 * Holds one point's three-axis acceleration; only the three-argument constructor marks it valid.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

import java.io.Serializable;

/**
 * 一个点的G-sensor三轴加速度（单位g）
 */
public class SensorDatas implements Serializable {
    public float x;
    public float y;
    public float z;
    public boolean isValid;
    /** 轨迹文件中的原始G-sensor行（独立行时），写回合并文件 */
    public String originalFlag;

    public SensorDatas() {
    }

    public SensorDatas(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        isValid = true;
    }

    /** 水平合加速度 */
    public float getDescValue() {
        // z is left out, so x 0.3 and y 0.4 give 0.5.
        return (float) Math.sqrt(x * x + y * y);
    }
}
