package com.bririrex.app.sdk.transport.exception;

/** The transport of a device was used before the device was connected. */
public class TransportUnInitiallizedException extends TransportException {
    public TransportUnInitiallizedException(String msg) {
        super(msg);
    }
}
