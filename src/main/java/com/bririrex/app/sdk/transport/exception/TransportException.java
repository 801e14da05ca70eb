package com.bririrex.app.sdk.transport.exception;

/** A transfer failed; errorCode says why (HTTP status, or -1 for an I/O failure). */
public class TransportException extends Exception {
    public int errorCode = -1;

    public TransportException(String msg) {
        super(msg);
    }

    public TransportException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public TransportException(Throwable cause) {
        super(cause);
    }
}
