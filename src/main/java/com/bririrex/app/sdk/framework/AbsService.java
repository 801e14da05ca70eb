package com.bririrex.app.sdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the app's services (AppLib holds them). AppLib calls preInit on every service, then
 * init, then initData off the main thread. The services share one message bus: register(id,
 * observer) on any service, notifyMessage(id, obj) on any service delivers to the observers of
 * that id on the main thread, in registration order, until one returns true.
 */
public abstract class AbsService {
    protected final String TAG = getClass().getSimpleName();
    private static final Map<Integer, List<IMsgObserver>> observers = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Context mContext;

    public AbsService(Context context) {
        mContext = context;
    }

    public void preInit() {
    }

    public void init() {
    }

    public void initData() {
    }

    public void destroy() {
    }

    public void register(int msgId, IMsgObserver observer) {
        if (observer == null) return;
        synchronized (observers) {
            List<IMsgObserver> list = observers.get(msgId);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(msgId, list);
            }
            if (!list.contains(observer)) list.add(observer);
        }
    }

    public void unRegister(int msgId, IMsgObserver observer) {
        synchronized (observers) {
            List<IMsgObserver> list = observers.get(msgId);
            if (list != null) list.remove(observer);
        }
    }

    /** Removes the observer from every message id. */
    public void unRegister(IMsgObserver observer) {
        synchronized (observers) {
            for (List<IMsgObserver> list : observers.values()) {
                list.remove(observer);
            }
        }
    }

    public void notifyMessage(final int msgId, final Object obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(msgId, obj);
        } else {
            mainHandler.post(() -> dispatch(msgId, obj));
        }
    }

    private static void dispatch(int msgId, Object obj) {
        List<IMsgObserver> copy;
        synchronized (observers) {
            List<IMsgObserver> list = observers.get(msgId);
            if (list == null || list.isEmpty()) return;
            copy = new ArrayList<>(list);
        }
        for (IMsgObserver o : copy) {
            try {
                if (o.msgArrival(msgId, obj)) break;
            } catch (Exception e) {
                VLog.e("AbsService", "msg 0x" + Integer.toHexString(msgId) + " to " + o.getClass().getName(), e);
            }
        }
    }
}
