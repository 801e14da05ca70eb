/*
 * Checks the delivery rules of AbsService's bus on AppLib's configMgr. Observers of one message id
 * run on the main thread in the order they were first registered, and a duplicate registration is
 * ignored. An observer that returns true stops delivery to the observers after it, and unRegister
 * given only the observer removes it from every id. The finally block unregisters all three
 * observers so none stays on AppLib's shared configMgr.
 */
package com.bririrex.app.sdk.framework;

import android.os.Looper;

import com.bririrex.app.Waits;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The services' message bus (AbsService register / notifyMessage / unRegister) on AppLib's services. */
@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {

    @Test
    public void messagesReachTheirObserversOnTheMainThread() throws Exception {
        AppLib.getInstance().preUiInit();
        AbsService config = AppLib.getInstance().configMgr;
        List<String> got = new CopyOnWriteArrayList<>();
        IMsgObserver first = (what, obj) -> {
            got.add("first " + obj + (Looper.myLooper() == Looper.getMainLooper() ? " main" : " worker"));
            // Returning true for "stop" consumes that message, so second never sees it.
            return "stop".equals(obj);
        };
        // These observers return the result of List.add, which is always true, so each one also
        // consumes the message; second and other are last in their lists, so no later observer is
        // cut off.
        IMsgObserver second = (what, obj) -> got.add("second " + obj);
        IMsgObserver other = (what, obj) -> got.add("other " + obj);
        config.register(GlobalMsgID.CONFIG_CHANGED, first);
        config.register(GlobalMsgID.CONFIG_CHANGED, second);
        config.register(GlobalMsgID.CONFIG_CHANGED, first); // registering twice delivers once
        config.register(GlobalMsgID.CONFIG_CHANGED + 1, other);
        try {
            // sent from a worker thread, delivered on the main thread in registration order
            Thread t = new Thread(() -> config.notifyMessage(GlobalMsgID.CONFIG_CHANGED, "a"));
            t.start();
            t.join();
            // The worker only posts the message, so the test waits up to 3000 ms for both entries
            // before checking their order and thread.
            assertTrue(Waits.until(() -> got.size() >= 2, 3000));
            assertEquals(List.of("first a main", "second a"), got);

            // an observer returning true consumes the message
            got.clear();
            // Sent from the main thread, the result is asserted at once without waiting.
            config.notifyMessage(GlobalMsgID.CONFIG_CHANGED, "stop");
            assertEquals(List.of("first stop main"), got);

            // unRegister(observer) removes it from every id
            got.clear();
            config.unRegister(first);
            // The two-argument unRegister removes other from that one id only.
            config.unRegister(GlobalMsgID.CONFIG_CHANGED + 1, other);
            config.notifyMessage(GlobalMsgID.CONFIG_CHANGED, "b");
            config.notifyMessage(GlobalMsgID.CONFIG_CHANGED + 1, "c");
            assertEquals(List.of("second b"), got);
        } finally {
            config.unRegister(first);
            config.unRegister(second);
            config.unRegister(other);
        }
    }
}
