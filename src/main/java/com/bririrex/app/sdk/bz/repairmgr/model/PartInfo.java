package com.bririrex.app.sdk.bz.repairmgr.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A part sent with a device to repair. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PartInfo {
    public String code;
    public String name;
}
