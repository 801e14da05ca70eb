/*
 * Phone position with optional address parts; getLatLng and getAddress derive their values from
 * the stored fields on each call.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

import com.bririrex.app.sdk.bz.map.modle.VLatLng;

import java.io.Serializable;
import java.util.List;

/**
 * 手机位置及其地址
 */
public class VLocationInfo implements Serializable {
    public double latitude;
    public double longitude;
    /** 0 WGS84，1 百度坐标 */
    public int gpsType;
    public String address = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String street = "";
    public String street_number = "";
    /** 附近兴趣点名称 */
    public List<String> poiname;
    /**
     * Defaults to the creation time; GpsService overwrites it with the fix time.
     */
    public long time = System.currentTimeMillis();

    public VLocationInfo() {
    }

    public VLocationInfo(VLatLng latLng) {
        // A null argument leaves latitude, longitude and type at zero.
        if (latLng != null) {
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            gpsType = latLng.gpsType;
        }
    }

    public VLatLng getLatLng() {
        return new VLatLng(latitude, longitude, gpsType);
    }

    /** 地址；无详细地址时由省市区街道拼成 */
    public String getAddress() {
        if (address != null && !address.isEmpty()) {
            return address;
        }
        // The parts are joined with no separator, and empty parts add nothing.
        return province + city + district + street + street_number;
    }
}
