package com.bririrex.app.sdk.bz.cloudalbum.model;

import com.bririrex.app.sdk.utils.JsonAble;

import org.json.JSONObject;

/**
 * A collision alarm of the cloud album: when and where, and the media it left.
 */
public class CollisionMsg extends JsonAble {
    /** The server keeps the data no longer (error_info was "{}"). */
    public boolean isDataExpiredState;
    public long id;
    public String uuid;
    public long eventTime;
    public double latitude;
    public double longitude;
    public String imgUrl;
    public String videoUrl;

    @Override
    public void parseJson(JSONObject jObj) {
        if (jObj == null) {
            return;
        }
        id = jObj.optLong("id");
        uuid = jObj.optString("uuid");
        eventTime = jObj.optLong("eventTime");
        latitude = jObj.optDouble("latitude");
        longitude = jObj.optDouble("longitude");
        imgUrl = jObj.optString("imgUrl");
        videoUrl = jObj.optString("videoUrl");
    }

    @Override
    public String toJson() {
        return null;
    }
}
