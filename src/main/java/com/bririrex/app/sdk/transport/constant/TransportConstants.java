package com.bririrex.app.sdk.transport.constant;

public class TransportConstants {
    /** Logs every answer the transport receives. */
    public static boolean IS_SHOW_REC_LOG = false;
}
