// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central): offline map download events.
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
