/*
 * Fetches the update list and works out which entries are newer than the running app and than each
 * known camera. refresh does the work under the instance lock: it GETs the list, replaces
 * serverInfos on a 200 answer, then rebuilds allNeedDownInfos from the app entries and the devMgr
 * devices and posts message 459009 with the result. initData calls refresh on the calling thread,
 * and forceRefreshUpdateInfo runs it on a VRunnable.
 */
package com.bririrex.app.sdk.bz.update.service;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.update.model.UpdateInfo;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * New versions of the app and the cameras, read from the update server (VSDK.SERVER_UPDATE_PRE +
 * "/update/list", a JSON array of UpdateInfo). Sends 459009 after each refresh.
 */
public class UpdateMgr extends AbsService {
    private static final String TAG = "UpdateMgr";
    /** The versions newer than what the app and the known cameras run. */
    public List<UpdateInfo> allNeedDownInfos = new ArrayList<>();
    /**
     * Holds the last list parsed from a 200 answer. A later failed request keeps it, so a refresh
     * then recomputes from the old data.
     */
    private List<UpdateInfo> serverInfos = new ArrayList<>();

    public UpdateMgr(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        refresh();
    }

    /** True when v1 is an older version than v2 ("v1.2.3" style, compared part by part). */
    public static boolean isLower(String v1, String v2) {
        // Characters other than digits and dots are stripped first: "v1.10.2" becomes
        // ["1","10","2"], and null gives no parts.
        String[] a = v1 == null ? new String[0] : v1.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = v2 == null ? new String[0] : v2.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing or empty parts count as 0, so "1.2" equals "1.2.0". Parts compare as
            // numbers: isLower("v1.9", "1.10") finds 1 = 1, then 9 < 10, and returns true.
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private UpdateInfo findFor(Device dev) {
        for (UpdateInfo info : serverInfos) {
            // The first device entry whose model equals the camera's model wins; later entries for
            // that model are ignored.
            if (info.type == UpdateInfo.TYPE_DEVICE && info.model != null && info.model.equals(dev.model)) {
                return info;
            }
        }
        return null;
    }

    public boolean checkDeviceUpdateable(Device dev) {
        UpdateInfo info = dev == null ? null : findFor(dev);
        // Returns false for a null device, an unmatched model or a null device version. A null
        // server version reads as all zeros, so it is never newer.
        return info != null && dev.version != null && isLower(dev.version, info.version);
    }

    public void forceRefreshUpdateInfo() {
        new VRunnable("forceRefreshUpdateInfo") {
            @Override
            public void vrun() {
                refresh();
            }
        }.start();
    }

    /**
     * Synchronized, so a refresh from initData and a forced one never interleave their writes to
     * serverInfos and allNeedDownInfos.
     */
    private synchronized void refresh() {
        String url = VSDK.SERVER_UPDATE_PRE + "/update/list";
        try {
            HttpRequest req = HttpRequest.get(url);
            req.contentType("application/json");
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
            // On any other code serverInfos stays as it was, but the lists below are still rebuilt
            // and sent.
            if (code == 200) {
                ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                serverInfos = mapper.readValue(rbody,
                        mapper.getTypeFactory().constructCollectionType(ArrayList.class, UpdateInfo.class));
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        List<UpdateInfo> need = new ArrayList<>();
        for (UpdateInfo info : serverInfos) {
            // Every app entry newer than AppLib's appVer is added, so more than one can be listed.
            if (info.type == UpdateInfo.TYPE_APP && isLower(AppLib.getInstance().appVer, info.version)) {
                need.add(info);
            }
        }
        for (Device dev : AppLib.getInstance().devMgr.getDevs()) {
            if (checkDeviceUpdateable(dev)) {
                // findFor runs again and returns the same entry that checkDeviceUpdateable
                // matched, because only refresh assigns serverInfos and refresh holds the lock.
                need.add(findFor(dev));
            }
        }
        // A new list replaces the old one instead of clearing it, so a caller holding the previous
        // list keeps it unchanged.
        allNeedDownInfos = need;
        // Sent after every refresh, even when the request failed or the list is empty.
        notifyMessage(459009, need);
    }
}
