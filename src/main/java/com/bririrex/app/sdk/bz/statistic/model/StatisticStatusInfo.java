/*
 * Records what state a camera setting was put in: the statistic name from the constant, the device
 * uuid and the integer value, which StatisticService stores per device.
 */
package com.bririrex.app.sdk.bz.statistic.model;

/** The state a camera setting was put in. */
public class StatisticStatusInfo extends AbsStatisticInfo {
    private final String name;
    public final String devUuid;
    public final int value;

    public StatisticStatusInfo(StatisticConstant.STATISTIC_STATUS_INFO info, String devUuid, int value) {
        this.name = info.statisticName;
        this.devUuid = devUuid;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }
}
