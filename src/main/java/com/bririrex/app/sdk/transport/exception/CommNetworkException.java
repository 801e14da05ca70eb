/*
 * A TransportException for an unreachable network. None of its constructors set errorCode, so it
 * keeps the parent's -1.
 */
package com.bririrex.app.sdk.transport.exception;

/** The network could not be reached. */
public class CommNetworkException extends TransportException {
    public CommNetworkException() {
        super("network not reachable");
    }

    public CommNetworkException(String msg) {
        super(msg);
    }

    public CommNetworkException(Throwable cause) {
        super(cause);
    }
}
