package com.bririrex.app.sdk.transport.model;

/** An HTTP connection: URLs are built as protol://ipAddr:port/... */
public class HttpConnInfo extends ConnInfo {
    public String protol = "http";
    public String httpUrlPre;
}
