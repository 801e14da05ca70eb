/*
 * Stores statistic events through two DAOs: status events (a setting's value for a device) and
 * count events (any other event, incremented by name). addStatisticEvent wraps one event in a
 * list, and the list goes to save either on the caller's thread or on a new VRunnable. preInit
 * must run before any event is added, because it creates the DAOs that save uses.
 */
package com.bririrex.app.sdk.bz.statistic.service;

import android.content.Context;

import com.bririrex.app.sdk.bz.statistic.db.StatisticCountDao;
import com.bririrex.app.sdk.bz.statistic.db.StatisticStatusDao;
import com.bririrex.app.sdk.bz.statistic.model.AbsStatisticInfo;
import com.bririrex.app.sdk.bz.statistic.model.StatisticStatusInfo;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's statistics: event counts and camera setting states, stored off the UI thread.
 */
public class StatisticService extends AbsService {
    private static final String TAG = "StatisticService";
    private StatisticCountDao countDao;
    private StatisticStatusDao statusDao;

    public StatisticService(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
        countDao = new StatisticCountDao(mContext);
        statusDao = new StatisticStatusDao(mContext);
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
    }

    /**
     * Defaults to storing in the background.
     */
    public void addStatisticEvent(AbsStatisticInfo info) {
        addStatisticEvent(info, false);
    }

    /** now: store on the calling thread. */
    public void addStatisticEvent(AbsStatisticInfo info, boolean now) {
        // A one-element list lets both paths share save.
        List<AbsStatisticInfo> list = new ArrayList<>();
        list.add(info);
        if (now) {
            save(list);
        } else {
            addStatisticEventList(list);
        }
    }

    /**
     * The list is read later on the other thread, so callers should not change it after this call.
     */
    public void addStatisticEventList(final List<AbsStatisticInfo> infos) {
        new VRunnable("addStatisticEvent") {
            @Override
            public void vrun() {
                save(infos);
            }
        }.start();
    }

    /**
     * Both the immediate and the background path end here, and each event is dispatched by its
     * runtime type.
     */
    private void save(List<AbsStatisticInfo> infos) {
        try {
            for (AbsStatisticInfo info : infos) {
                // StatisticStatusInfo is the only subtype stored with a device and a value; every
                // other event, StatisticCountInfo included, keeps only its name and time.
                if (info instanceof StatisticStatusInfo) {
                    StatisticStatusInfo s = (StatisticStatusInfo) info;
                    statusDao.save(s.getName(), s.devUuid, s.value, s.time);
                } else {
                    countDao.increase(info.getName(), info.time);
                }
            }
        } catch (Exception e) {
            // One exception ends the loop, so events after the failing one in the same list are
            // not stored.
            VLog.e(TAG, e);
        }
    }
}
