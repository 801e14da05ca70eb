/*
 * Jackson binds the server's WeChat pay fields to these fields by name and skips unknown keys; the
 * getters expose them read-only.
 */
package com.bririrex.app.sdk.bz.pay.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** WeChat pay request fields, named as the server sends them. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WechatPayParam {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, which is a Java keyword, so it is mapped onto the field packages.
     */
    @JsonProperty("package")
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() { return appid; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getPackages() { return packages; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }
}
