package com.bririrex.app.sdk.bz.repairmgr.model;

import org.json.JSONObject;

/** A device put into a repair application. */
public class RepairDevice {
    public String sn;
    public String model;
    public String fault;

    public JSONObject encoding() {
        JSONObject json = new JSONObject();
        try {
            json.put("sn", sn);
            json.put("model", model);
            json.put("fault", fault);
        } catch (Exception e) {
            // the keys are fixed; put only fails on NaN numbers
        }
        return json;
    }
}
