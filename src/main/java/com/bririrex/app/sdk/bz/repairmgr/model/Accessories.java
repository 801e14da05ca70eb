package com.bririrex.app.sdk.bz.repairmgr.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** An accessory of a product that can be sent in with a repair. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Accessories {
    public String code;
    public String name;
}
