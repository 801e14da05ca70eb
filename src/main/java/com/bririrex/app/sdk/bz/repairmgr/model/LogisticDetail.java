/*
 * Holds one shipment's id, carrier, tracking code, status and detail text, read from JSON with
 * unknown fields ignored.
 */
package com.bririrex.app.sdk.bz.repairmgr.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** Where a repair shipment is. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogisticDetail {
    public long id;
    public String logisticsCompany;
    public String logisticsCode;
    public int status;
    public String detail;
}
