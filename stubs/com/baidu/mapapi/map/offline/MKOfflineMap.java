// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central): offline city maps. There is no map data here: a
// search names each city by a stable id, and a started download completes at once and is remembered for the run.
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    private static final Map<Integer, MKOLUpdateElement> DOWNLOADED = new LinkedHashMap<>();
    private static final Map<Integer, String> NAMES = new LinkedHashMap<>();
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    /** Imports maps copied onto the device; none exist here. */
    public int importOfflineData() {
        return 0;
    }

    public ArrayList<MKOLSearchRecord> searchCity(String city) {
        if (city == null || city.isEmpty()) {
            return null;
        }
        MKOLSearchRecord r = new MKOLSearchRecord();
        r.cityID = (city.hashCode() & 0x7fff) + 1;
        r.cityName = city;
        synchronized (DOWNLOADED) {
            NAMES.put(r.cityID, city);
        }
        ArrayList<MKOLSearchRecord> list = new ArrayList<>();
        list.add(r);
        return list;
    }

    public boolean start(int cityId) {
        MKOLUpdateElement e = new MKOLUpdateElement();
        e.cityID = cityId;
        e.ratio = 100;
        e.status = MKOLUpdateElement.FINISHED;
        synchronized (DOWNLOADED) {
            e.cityName = NAMES.get(cityId);
            DOWNLOADED.put(cityId, e);
        }
        final MKOfflineMapListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityId));
        }
        return true;
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        synchronized (DOWNLOADED) {
            return DOWNLOADED.isEmpty() ? null : new ArrayList<>(DOWNLOADED.values());
        }
    }

    public void destroy() {
        listener = null;
    }
}
