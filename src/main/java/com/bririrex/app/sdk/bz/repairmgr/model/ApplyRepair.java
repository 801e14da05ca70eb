package com.bririrex.app.sdk.bz.repairmgr.model;

import java.util.List;

/** A repair application: who applies, from where, and the devices. */
public class ApplyRepair {
    public int devSource;
    public int applySource;
    public String realname;
    public String username;
    public String phone;
    /** Null when the purchase code is not known. */
    public String buyCode;
    public List<RepairDevice> qualityDevices;
}
