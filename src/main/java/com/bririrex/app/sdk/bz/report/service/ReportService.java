/*
 * Keeps the user's car list and a cache of each device's automatic report switch, keyed by device
 * uuid. queryDevAutoReportStatus fills the cache one device at a time. It sends a blocking HTTP
 * GET carrying the user's login cookie, so it must run off Android's main thread. The three
 * lifecycle hooks do nothing here.
 */
package com.bririrex.app.sdk.bz.report.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.paiyouq.model.CarInfo;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Traffic reports: the user's cars and each 4G camera's automatic report switch.
 */
public class ReportService extends AbsService {
    private static final String TAG = "ReportService";
    /**
     * getAllCars hands out this same list, not a copy, so callers see and share any change to it.
     */
    private final List<CarInfo> cars = new ArrayList<>();
    /** Device uuid to its automatic report switch (1 on). */
    public final HashMap<String, Integer> autoReportStatus = new HashMap<>();

    public ReportService(Context context) {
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
    }

    public List<CarInfo> getAllCars() {
        return cars;
    }

    /** Reads the device's switch from the server; -1 when it cannot be read. */
    public int queryDevAutoReportStatus(Device dev) {
        // The device uuid fills the placeholder in the server's URL template.
        String url = String.format(ServerApiV1.QUERRY_DEV_AUTO_REPORT_STATUS, dev.devUuid);
        try {
            HttpRequest req = HttpRequest.get(url);
            req.contentType("application/json");
            req.header("Cookie", AppLib.getInstance().userMgr.cookie);
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
            if (code == 200) {
                // optInt gives 0 when the body has no status field, so a 200 without one is cached
                // and returned as 0; a body that is not JSON throws instead.
                int status = new JSONObject(rbody).optInt("status");
                autoReportStatus.put(dev.devUuid, status);
                return status;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        // Non-200 codes and any exception fall through to -1, and they leave the cached switch for
        // this device unchanged.
        return -1;
    }
}
