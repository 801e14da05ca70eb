package com.bririrex.app.sdk.bz.repairmgr.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** One step in the history of a repair. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RepairDetail {
    public long id;
    public int status;
    public String des;
    public long time;
}
