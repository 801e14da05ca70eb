package com.bririrex.app.sdk.bz.resmgr.model;

/** The product table (product.csv): one Info per camera model. */
public class DeviceProductInfo {

    public static class Info {
        public long id;
        public String series;
        public String name;
        public String icon;
        public String devicePublicName;
    }
}
