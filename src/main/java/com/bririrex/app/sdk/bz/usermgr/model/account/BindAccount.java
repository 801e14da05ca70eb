package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The payout account bound to the user. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BindAccount {
    public long id;
    public int type;
    public String account;
    public String name;
}
