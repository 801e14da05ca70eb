package com.bririrex.app.sdk.bz.devmgr.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * API_GeneralSave 的参数：整型与字符串型配置项
 */
public class GeneralParam {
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
}
