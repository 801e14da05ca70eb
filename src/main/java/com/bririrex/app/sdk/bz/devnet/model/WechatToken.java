package com.bririrex.app.sdk.bz.devnet.model;

/** The token that binds the WeChat official account; expire is an absolute time in ms. */
public class WechatToken {
    public String token;
    public String name;
    public long expire;
}
