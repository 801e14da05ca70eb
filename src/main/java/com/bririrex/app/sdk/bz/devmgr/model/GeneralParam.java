/*
 * Collects integer and string settings for a general save, either as a single pair via a
 * constructor or several through the Builder.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * API_GeneralSave 的参数：整型与字符串型配置项
 */
public class GeneralParam {
    /**
     * LinkedHashMap keeps settings in insertion order; putting a key again overwrites its value.
     */
    public Map<String, Integer> intParam = new LinkedHashMap<>();
    public Map<String, String> strParam = new LinkedHashMap<>();

    public GeneralParam() {
    }

    public GeneralParam(String key, int value) {
        intParam.put(key, value);
    }

    public GeneralParam(String key, String value) {
        strParam.put(key, value);
    }

    /** 逐项构建 */
    public static class Builder {
        private final GeneralParam param = new GeneralParam();

        public Builder param(String key, String value) {
            param.strParam.put(key, value);
            return this;
        }

        public Builder param(String key, int value) {
            param.intParam.put(key, value);
            return this;
        }

        public GeneralParam build() {
            return param;
        }
    }
}
