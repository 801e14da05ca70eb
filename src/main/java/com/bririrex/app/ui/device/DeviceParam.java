/*
 * Holds a main text and an optional secondary text for one option.
 */
package com.bririrex.app.ui.device;

import androidx.annotation.Nullable;

public class DeviceParam {
    private final String des;
    /**
     * Left null by the one-argument constructor, which is why the getter is marked nullable.
     */
    private String subDesc;

    public String getDes() {
        return des;
    }

    @Nullable
    public String getSubDesc() {
        return subDesc;
    }

    public DeviceParam(String des) {
        this.des = des;
    }

    public DeviceParam(String des, String subDesc) {
        this.des = des;
        this.subDesc = subDesc;
    }
}
