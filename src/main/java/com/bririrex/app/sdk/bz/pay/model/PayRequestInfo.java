package com.bririrex.app.sdk.bz.pay.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The pay parameters the server made for an order: one set per pay app. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayRequestInfo {
    private AliParam ali;
    private WechatPayParam wechat;

    public AliParam getAli() {
        return ali;
    }

    public WechatPayParam getWechat() {
        return wechat;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AliParam {
        private String order;

        /** The signed order string AliPay takes. */
        public String getOrder() {
            return order;
        }
    }
}
