package com.bririrex.app.sdk.bz.statistic.model;

/** One occurrence of a counted app event. */
public class StatisticCountInfo extends AbsStatisticInfo {
    private final String name;
    /** The camera the event concerns, when there is one. */
    public String uuid;
    public String model;

    public StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO info) {
        this.name = info.getStatisticName();
    }

    @Override
    public String getName() {
        return name;
    }
}
