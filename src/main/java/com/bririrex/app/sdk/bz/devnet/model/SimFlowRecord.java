package com.bririrex.app.sdk.bz.devnet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One use or purchase of data on a SIM card. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimFlowRecord {
    public String packageName;
    public double flow;
    public long time;
    public int type;

    /** Newest first; never null. */
    public static List<SimFlowRecord> sort(List<SimFlowRecord> list) {
        List<SimFlowRecord> ret = list == null ? new ArrayList<>() : list;
        Collections.sort(ret, (a, b) -> Long.compare(b.time, a.time));
        return ret;
    }
}
