// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central): a city found by an offline map search.
package com.baidu.mapapi.map.offline;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public long dataSize;
}
