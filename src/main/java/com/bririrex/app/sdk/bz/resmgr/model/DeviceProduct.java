package com.bririrex.app.sdk.bz.resmgr.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The product list the server holds: its version and where its table is. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceProduct {
    public long version;
    public String url;
    public String md5;
}
