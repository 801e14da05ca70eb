/*
 * Keeps the latest Alarm for each message id in a concurrent map while still passing every message
 * on to the base service. cleanWarnByModeKey removes all entries of one module at once, using the
 * id's bits above the low byte.
 */
package com.bririrex.app.sdk.bz.alarmmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.bz.alarmmgr.model.Alarm;
import com.bririrex.app.sdk.framework.AbsService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 告警服务：保存当前生效的告警（告警id的高位为模块键，如SD卡告警 0x501xx），并转发告警消息
 */
public class AlarmService extends AbsService {
    public final Map<Integer, Alarm> alarmMap = new ConcurrentHashMap<>();

    public AlarmService(Context context) {
        super(context);
    }

    /** 清除某模块（id >> 8）的所有告警 */
    public void cleanWarnByModeKey(int modeKey) {
        // ConcurrentHashMap allows removing entries while walking its keySet without a
        // ConcurrentModificationException.
        for (Integer id : alarmMap.keySet()) {
            if ((id >> 8) == modeKey) {
                alarmMap.remove(id);
            }
        }
    }

    @Override
    public void notifyMessage(int msgId, Object obj) {
        if (obj instanceof Alarm) {
            // A later alarm with the same msgId replaces the earlier one.
            alarmMap.put(msgId, (Alarm) obj);
        }
        super.notifyMessage(msgId, obj);
    }
}
