/*
 * Pairs a fixed integer value with the display texts inherited from DeviceParam; both constructors
 * set the value once and it never changes afterwards.
 */
package com.bririrex.app.ui.device;

public class DeviceIntParam extends DeviceParam{
    private final int originValue;

    public int getOriginValue() {
        return originValue;
    }

    public DeviceIntParam(int originValue, String des) {
        super(des);
        this.originValue = originValue;
    }

    public DeviceIntParam(int originValue, String des, String subDesc) {
        super(des, subDesc);
        this.originValue = originValue;
    }
}
