package com.bririrex.app.sdk.transport.model;

/** Address of a connection. */
public class ConnInfo {
    public String ipAddr;
    public int port;
}
