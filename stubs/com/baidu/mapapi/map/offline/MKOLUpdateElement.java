// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central): a city's offline map download.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public static final int FINISHED = 4;
    public int cityID;
    public String cityName;
    public int ratio;
    public int status;
}
