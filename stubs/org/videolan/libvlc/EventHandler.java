// Stand-in for libvlc's EventHandler (org.videolan.libvlc, not served by Maven Central): relays player events to
// registered handlers as messages whose what is the event and whose obj is the event's Bundle.
package org.videolan.libvlc;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class EventHandler {
    private static final EventHandler INSTANCE = new EventHandler();
    private final List<Handler> handlers = new ArrayList<>();

    public static EventHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void addHandler(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public synchronized void callback(int event, Bundle bundle) {
        for (Handler h : handlers) {
            h.sendMessage(h.obtainMessage(event, bundle));
        }
    }
}
