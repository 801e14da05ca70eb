package com.bririrex.app.sdk.framework;

/**
 * Receives the messages (ids in GlobalMsgID) it registered for on a service. Returning true
 * consumes the message: the observers registered after it do not get it.
 */
public interface IMsgObserver {
    boolean msgArrival(int what, Object obj);
}
