// Stand-in for the Getui push SDK (com.igexin.sdk, not served by Maven Central): no push cloud is reached. It gives
// the device a client id (kept in the app's preferences), keeps the alias and on/off switch, and hands events and
// pushed payloads (pushTransmitMessage, called by whoever stands in for the push cloud) to the app's GTIntentService:
// the one registered, else the GTIntentService subclass that the manifest declares.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context appContext;
    private Class<? extends GTIntentService> intentService;
    private String clientId, alias;
    private boolean pushOn = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<?> userPushService) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Class<?> pushService = userPushService != null ? userPushService : findDeclared(appContext, PushService.class);
        if (pushService != null) {
            appContext.startService(new Intent(appContext, pushService));
        }
        SharedPreferences sp = appContext.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        clientId = sp.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", clientId).apply();
        }
        final String cid = clientId;
        dispatch(s -> s.onReceiveServicePid(appContext, Process.myPid()));
        dispatch(s -> s.onReceiveClientId(appContext, cid));
        dispatch(s -> s.onReceiveOnlineState(appContext, true));
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> cls) {
        intentService = cls;
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = true;
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        if (clientId == null || alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (clientId == null || alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    public synchronized String getAlias() {
        return alias;
    }

    /** A pass-through push arriving from the push cloud; dropped while push is off or before initialize. */
    public void pushTransmitMessage(String taskId, String messageId, byte[] payload) {
        synchronized (this) {
            if (!pushOn || appContext == null) {
                return;
            }
        }
        GTTransmitMessage msg = new GTTransmitMessage(taskId, messageId, payload);
        dispatch(s -> s.onReceiveMessageData(appContext, msg));
    }

    private void dispatch(Consumer<GTIntentService> event) {
        worker.execute(() -> {
            Class<?> cls = findIntentService();
            if (cls == null) {
                return;
            }
            try {
                GTIntentService service = (GTIntentService) cls.getDeclaredConstructor().newInstance();
                service.attach(appContext);
                event.accept(service);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + cls, e);
            }
        });
    }

    /** The registered receiver, else the GTIntentService subclass that the app's manifest declares. */
    private synchronized Class<?> findIntentService() {
        return intentService != null ? intentService : findDeclared(appContext, GTIntentService.class);
    }

    /** The first service of the app's manifest that is a subclass of base, or null. */
    private static Class<?> findDeclared(Context context, Class<?> base) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services != null ? services : new ServiceInfo[0]) {
                try {
                    Class<?> cls = Class.forName(info.name);
                    if (base.isAssignableFrom(cls)) {
                        return cls;
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
