package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A role of the user on the server, e.g. "admin". */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Role {
    public long id;
    public String role;
    public String roleDes;
}
