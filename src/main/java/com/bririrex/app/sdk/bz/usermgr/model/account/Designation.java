package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A title given to the user. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Designation {
    public int id;
    public int type;
    public String des;
}
