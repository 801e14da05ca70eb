// Stand-in for the AWS Android SDK's shaded Gson (com.amazonaws.com.google.gson): delegates to the served Gson jar.
package com.amazonaws.com.google.gson;

import java.lang.reflect.Type;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
