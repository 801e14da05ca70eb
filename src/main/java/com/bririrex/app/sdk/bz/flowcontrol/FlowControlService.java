/*
 * Counts this app's received plus sent bytes from the moment the first listener registers. While
 * any listener is registered, a timer checks every 10 s whether usage has reached a new 100 MB
 * level and then calls every listener with the bytes used. Removing the last listener stops the
 * timer and clears the starting point, so the next registration starts counting from zero. The
 * timer thread and callers share remindedLevel and startBytes.
 */
package com.bririrex.app.sdk.bz.flowcontrol;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;

import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VTimer;

import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 移动网络流量提醒（远程直播）：统计从开始观看起本应用的流量，首次使用与每超过一档时提醒
 */
public class FlowControlService extends AbsService {
    /** 每档流量（字节） */
    public static final long LEVEL_BYTES = 100L * 1024 * 1024;
    private final CopyOnWriteArrayList<OnFlowRemindListener> listeners = new CopyOnWriteArrayList<>();
    private long startBytes = -1;
    private long remindedLevel;
    private boolean firstReminded;
    private VTimer timer;

    /** 流量达到新一档时回调，参数为已用字节数 */
    public interface OnFlowRemindListener {
        void onRemind(long surplusStream);
    }

    public FlowControlService(Context context) {
        super(context);
    }

    private static long appBytes() {
        long rx = TrafficStats.getUidRxBytes(Process.myUid()), tx = TrafficStats.getUidTxBytes(Process.myUid());
        // TrafficStats gives a negative value when per-app counting is unsupported; clamping to 0
        // keeps the sum from shrinking.
        return Math.max(0, rx) + Math.max(0, tx);
    }

    public long getTotalMobileDataFromStart() {
        // Returns 0 when nobody is registered, and is clamped to 0 in case the counters drop below
        // the start value.
        return startBytes < 0 ? 0 : Math.max(0, appBytes() - startBytes);
    }

    /** 首次使用移动网络观看时提醒一次 */
    public boolean isFirstRemind() {
        // Answers true once per service instance; unregistering does not reset it.
        if (firstReminded) {
            return false;
        }
        firstReminded = true;
        return true;
    }

    /** 已用流量超过新的一档；consume 为true时记下该档 */
    public boolean isLevelRemind(boolean consume) {
        // Example: 50 MB at the start and 260 MB now gives 210 MB used, so 210 / 100 = level 2.
        // That is greater than a remindedLevel of 0, so it reminds.
        long level = getTotalMobileDataFromStart() / LEVEL_BYTES;
        boolean remind = level > remindedLevel;
        if (remind && consume) {
            remindedLevel = level;
        }
        return remind;
    }

    public synchronized void registerRemindListener(OnFlowRemindListener l) {
        listeners.addIfAbsent(l);
        // Later listeners join the running count instead of restarting it.
        if (startBytes < 0) {
            startBytes = appBytes();
            remindedLevel = 0;
        }
        if (timer == null) {
            timer = new VTimer("flow_remind");
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Passes false, so the timer never records the level. Listeners are called on
                    // every tick until someone calls isLevelRemind(true).
                    if (isLevelRemind(false)) {
                        for (OnFlowRemindListener x : listeners) {
                            x.onRemind(getTotalMobileDataFromStart());
                        }
                    }
                }
            }, 10000, 10000);
        }
    }

    public synchronized void unRegisterRemindListener(OnFlowRemindListener l) {
        listeners.remove(l);
        if (listeners.isEmpty()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // -1 marks "not counting". The next registration takes a new start value and resets
            // remindedLevel.
            startBytes = -1;
        }
    }

    /** 字节数显示为 MB / GB */
    public static String getFlowText(long bytes) {
        // Example: 52428800 bytes gives "50.0MB"; 1536 MB gives "1.50GB".
        double mb = bytes / 1024.0 / 1024.0;
        return mb >= 1024 ? String.format(Locale.US, "%.2fGB", mb / 1024) : String.format(Locale.US, "%.1fMB", mb);
    }
}
