/*
 * Carries one coupon parsed from JSON: id, category, name, description, status code and expiry
 * time; unknown fields are skipped.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A coupon of the user. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Coupon {
    public long id;
    public int category;
    public String name;
    public String des;
    public int status;
    public long expireTime;
}
