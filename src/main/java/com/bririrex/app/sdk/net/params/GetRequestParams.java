package com.bririrex.app.sdk.net.params;

import java.util.ArrayList;
import java.util.List;

/** The parameters of a GET request in the order they were set; keys and values are URL-encoded by default. */
public class GetRequestParams {
    public boolean encodeKey = true;
    public boolean encodeValue = true;
    private final List<String> keys = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    /** Sets a parameter; a key set again keeps its place and takes the new value. */
    public GetRequestParams setParams(String key, String value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            values.set(i, value);
        } else {
            keys.add(key);
            values.add(value);
        }
        return this;
    }

    public String getParamsOrDefault(String key, String dft) {
        int i = keys.indexOf(key);
        return i >= 0 && values.get(i) != null ? values.get(i) : dft;
    }

    public int length() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public String keyAt(int i) {
        return keys.get(i);
    }

    public String valueAt(int i) {
        return values.get(i);
    }
}
