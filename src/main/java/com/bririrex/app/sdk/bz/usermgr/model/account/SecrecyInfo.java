package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The user's privacy choices, as the server keeps them. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecrecyInfo {
    public int showLocation;
    public int showDevice;
    public int allowComment;
}
