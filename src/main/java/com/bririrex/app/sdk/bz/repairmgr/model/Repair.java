/*
 * Holds a repair order's id, order number, model, serial number, status and creation time,
 * ignoring unknown JSON fields.
 */
package com.bririrex.app.sdk.bz.repairmgr.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A repair order of the user. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Repair {
    public long id;
    public String orderNumber;
    public String model;
    public String sn;
    public int status;
    public long createTime;
}
