package com.bririrex.app.sdk.bz.statistic.model;

/** One statistics event: a counted app event or a recorded camera state. */
public abstract class AbsStatisticInfo {
    public long time = System.currentTimeMillis();

    public abstract String getName();
}
