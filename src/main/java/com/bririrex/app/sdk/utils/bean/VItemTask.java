package com.bririrex.app.sdk.utils.bean;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A VTask belonging to a named group (a list and its rows). destroyTaskGroup drops the results
 * of every task of the group still running, so no row is updated after its screen is gone.
 */
public abstract class VItemTask<P, R> extends VTask<P, R> {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final Set<String> destroyed = new HashSet<>();
    private final String groupName;

    public VItemTask(String groupName) {
        super(false, null);
        this.groupName = groupName;
    }

    public static String obtainGroupName() {
        return "item_task_group_" + SEQ.incrementAndGet();
    }

    public static void destroyTaskGroup(String groupName) {
        synchronized (destroyed) {
            destroyed.add(groupName);
        }
    }

    @Override
    public void start(P param) {
        synchronized (destroyed) {
            if (destroyed.contains(groupName)) return;
        }
        super.start(param);
    }

    @Override
    public boolean isCanceled() {
        synchronized (destroyed) {
            return super.isCanceled() || destroyed.contains(groupName);
        }
    }
}
