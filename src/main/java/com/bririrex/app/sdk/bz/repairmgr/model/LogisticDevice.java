package com.bririrex.app.sdk.bz.repairmgr.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/** The shipping of a device to repair: carrier, tracking code, sender and the parts in the box. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogisticDevice {
    public long id;
    public String model;
    public String orderNumber;
    public String logisticsCompany;
    public String logisticsCode;
    public String username;
    public String phone;
    public String address;
    public List<PartInfo> partInfo;
}
