package com.bririrex.app.sdk.bz.usermgr.model.account;

/** The profile a third-party sign-in returned. */
public class ThridAuthInfo {
    public String uid;
    public String nickName;
    public int sex;
    public String headImgUrl;
    public String location;
    public String des;
}
