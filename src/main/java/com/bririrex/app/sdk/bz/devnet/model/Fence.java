package com.bririrex.app.sdk.bz.devnet.model;

import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A geofence of a 4G camera. gpsData is {"radius": m, "data": ["lat,lng,gpsType"], "location": text};
 * analyze() reads it into the position, radius and place name.
 */
public class Fence {
    private static final String TAG = "Fence";
    public long id;
    /** The device (imei / uuid) the fence belongs to. */
    public String code;
    public String name;
    public String gpsData;
    public int type;
    public long startTime;
    public long endTime;
    public int scope;
    /** 2 alarm on leaving, 3 alarm on entering (negative: switched off). */
    public int triggerMode;
    public String tag;
    public int isHide;
    /** Where an alarm of this fence was triggered. */
    public VLatLng occur;

    private VLatLng position;
    private int radius;
    private String location = "";

    public static String makerCricle(String address, VLatLng latLng, int radius) {
        try {
            JSONObject json = new JSONObject();
            json.put("radius", radius);
            JSONArray array = new JSONArray();
            array.put(latLng.latitude + "," + latLng.longitude + "," + latLng.gpsType);
            json.put("data", array);
            json.put("location", address == null ? "" : address);
            return json.toString();
        } catch (Exception e) {
            VLog.e(TAG, e);
            return "";
        }
    }

    public void analyze() {
        try {
            JSONObject json = new JSONObject(gpsData);
            radius = json.optInt("radius");
            location = json.optString("location");
            JSONArray data = json.optJSONArray("data");
            if (data != null && data.length() > 0) {
                String[] p = data.optString(0).split(",");
                position = new VLatLng(Double.parseDouble(p[0]), Double.parseDouble(p[1]),
                        p.length > 2 ? Integer.parseInt(p[2].trim()) : 0);
            }
        } catch (Exception e) {
            VLog.w(TAG, "bad gpsData:" + gpsData);
        }
    }

    public VLatLng getPosition() {
        if (position == null && gpsData != null) {
            analyze();
        }
        return position;
    }

    public int getRadius() {
        if (radius == 0 && gpsData != null) {
            analyze();
        }
        return radius;
    }

    public String getLocation() {
        if (location.isEmpty() && gpsData != null) {
            analyze();
        }
        return location;
    }
}
