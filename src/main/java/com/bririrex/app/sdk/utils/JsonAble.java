package com.bririrex.app.sdk.utils;

import org.json.JSONObject;

/** A model read from and written to JSON by hand. */
public abstract class JsonAble {
    public abstract void parseJson(JSONObject jObj);

    public abstract String toJson();
}
