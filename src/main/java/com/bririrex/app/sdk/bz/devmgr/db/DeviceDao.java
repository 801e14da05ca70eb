/*
 * Maps Device objects to rows of the vdev table and back through the content provider at
 * CONTENT_URI, keyed by bssid compared case-insensitively. toValues and fromCursor convert using
 * the parallel TEXT_COLS and INT_COLS arrays plus two long columns. query collects rows in _id
 * order. insert and update each fall back to the other, so writing a known bssid changes its row
 * rather than adding one. Failures are logged and become an empty list, null or 0.
 */
package com.bririrex.app.sdk.bz.devmgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备表（vdev），经VYProvider读写；设备以bssid区分
 */
public class DeviceDao {
    private static final String TAG = "DeviceDao";
    public static final String PATH = "device";
    public static final String TABLE = "vdev";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    private static final String BSSID = "bssid";
    /**
     * The order must match the texts array in toValues; CREATE_SQL joins these names into the
     * schema.
     */
    private static final String[] TEXT_COLS = {"name", "ssid", BSSID, "mac", "wifipwd", "ip", "uuid", "sn", "model",
            "version", "ordernum", "cid", "emmc", "parentmac"};
    /**
     * The order must match the ints array in toValues.
     */
    private static final String[] INT_COLS = {"apitype", "devtype", "assotype", "lastlogin", "uploaded", "sdstate",
            "adastype", "autodown"};
    /**
     * Builds "name VARCHAR,... parentmac VARCHAR,apitype INTEGER,... autodown INTEGER,lastaccess
     * BIGINT,testdate BIGINT"; the type appended after each join covers the last name of each
     * group.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + String.join(" VARCHAR,", TEXT_COLS) + " VARCHAR," + String.join(" INTEGER,", INT_COLS)
            + " INTEGER,lastaccess BIGINT,testdate BIGINT)";

    private final Context mContext;

    public DeviceDao(Context context) {
        mContext = context;
    }

    private static ContentValues toValues(Device d) {
        ContentValues v = new ContentValues();
        // When a parent device object is attached, its mac takes priority over the stored
        // parentDevMac.
        String[] texts = {d.deviceName, d.ssid, d.bssid, d.macAddr, d.wifiPwd, d.ipAddrStr, d.devUuid, d.sn, d.model,
                d.version, d.orderNum, d.deviceCID, d.emmc, d.getParentDev() != null ? d.getParentDev().macAddr : d.parentDevMac};
        // autodown packs two flags, bit 1 for images and bit 2 for videos, so both on stores 3.
        int[] ints = {d.devApiType, d.devType, d.associationType, d.isLastLogin ? 1 : 0, d.isUploadToServer ? 1 : 0,
                d.sdcardState, d.adasType, (d.autoDownImage ? 1 : 0) | (d.autoDownVideo ? 2 : 0)};
        for (int i = 0; i < TEXT_COLS.length; i++) {
            v.put(TEXT_COLS[i], texts[i]);
        }
        for (int i = 0; i < INT_COLS.length; i++) {
            v.put(INT_COLS[i], ints[i]);
        }
        v.put("lastaccess", d.lastAccessDate);
        v.put("testdate", d.testDate);
        return v;
    }

    private static Device fromCursor(Cursor c) {
        Device d = new Device();
        d.id = c.getInt(c.getColumnIndexOrThrow("_id"));
        d.deviceName = c.getString(c.getColumnIndexOrThrow("name"));
        d.ssid = c.getString(c.getColumnIndexOrThrow("ssid"));
        d.bssid = c.getString(c.getColumnIndexOrThrow(BSSID));
        d.macAddr = c.getString(c.getColumnIndexOrThrow("mac"));
        d.wifiPwd = c.getString(c.getColumnIndexOrThrow("wifipwd"));
        String ip = c.getString(c.getColumnIndexOrThrow("ip"));
        // A null column leaves the Device's own ipAddrStr value untouched.
        if (ip != null) {
            d.ipAddrStr = ip;
        }
        d.devUuid = c.getString(c.getColumnIndexOrThrow("uuid"));
        d.sn = c.getString(c.getColumnIndexOrThrow("sn"));
        d.model = c.getString(c.getColumnIndexOrThrow("model"));
        d.version = c.getString(c.getColumnIndexOrThrow("version"));
        d.orderNum = c.getString(c.getColumnIndexOrThrow("ordernum"));
        d.deviceCID = c.getString(c.getColumnIndexOrThrow("cid"));
        d.emmc = c.getString(c.getColumnIndexOrThrow("emmc"));
        d.parentDevMac = c.getString(c.getColumnIndexOrThrow("parentmac"));
        d.devApiType = c.getInt(c.getColumnIndexOrThrow("apitype"));
        d.devType = c.getInt(c.getColumnIndexOrThrow("devtype"));
        d.associationType = c.getInt(c.getColumnIndexOrThrow("assotype"));
        d.isLastLogin = c.getInt(c.getColumnIndexOrThrow("lastlogin")) == 1;
        d.isUploadToServer = c.getInt(c.getColumnIndexOrThrow("uploaded")) == 1;
        d.sdcardState = c.getInt(c.getColumnIndexOrThrow("sdstate"));
        d.adasType = c.getInt(c.getColumnIndexOrThrow("adastype"));
        int auto = c.getInt(c.getColumnIndexOrThrow("autodown"));
        // Unpacks the bits written by toValues: 3 gives image and video true, and 2 gives video
        // only.
        d.updateAutoDownloadFlag((auto & 1) != 0, (auto & 2) != 0);
        d.lastAccessDate = c.getLong(c.getColumnIndexOrThrow("lastaccess"));
        d.testDate = c.getLong(c.getColumnIndexOrThrow("testdate"));
        return d;
    }

    private List<Device> query(String where, String[] args) {
        List<Device> list = new ArrayList<>();
        // Rows come back in _id order; on a failure, the devices read so far are returned.
        try (Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, args, "_id")) {
            while (c != null && c.moveToNext()) {
                list.add(fromCursor(c));
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return list;
    }

    public List<Device> queryAll() {
        return query(null, null);
    }

    public Device queryDeviceByBSSID(String bssid) {
        // COLLATE NOCASE makes ABC and abc the same device; a null bssid is searched as the text
        // "null".
        List<Device> list = query(BSSID + "=? COLLATE NOCASE", new String[]{String.valueOf(bssid)});
        // With duplicates, the lowest _id wins.
        return list.isEmpty() ? null : list.get(0);
    }

    public void insert(Device dev) {
        // An existing bssid turns the insert into a full update.
        if (queryDeviceByBSSID(dev.bssid) != null) {
            update(dev);
            return;
        }
        try {
            Uri uri = mContext.getContentResolver().insert(CONTENT_URI, toValues(dev));
            VLog.v(TAG, "insert " + dev.bssid + " -> " + uri);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /** 按bssid更新，记录不存在时插入 */
    public int update(Device dev) {
        // Without a bssid there is no row to match, so nothing is written.
        if (dev == null || dev.bssid == null) {
            return 0;
        }
        int n = 0;
        try {
            n = mContext.getContentResolver().update(CONTENT_URI, toValues(dev), BSSID + "=? COLLATE NOCASE",
                    new String[]{dev.bssid});
            // When no row matches, the row is inserted instead and one row is reported; if the
            // insert throws, 0 is returned.
            if (n == 0) {
                mContext.getContentResolver().insert(CONTENT_URI, toValues(dev));
                n = 1;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return n;
    }

    /**
     * These aliases all perform the full update, rewriting every column, not just the one named.
     */
    public int updateByBssid(Device dev) {
        return update(dev);
    }

    public int updateLastLoginByBssid(Device dev) {
        return update(dev);
    }

    public int updateDeviceWifiInfoByBssid(Device dev) {
        return update(dev);
    }

    public int updateUploadToServerFlag(Device dev) {
        return update(dev);
    }

    /**
     * Returns the number of rows removed, matched case-insensitively; null or a failure gives 0.
     */
    public int deleteDeviceByBSSID(String bssid) {
        if (bssid == null) {
            return 0;
        }
        try {
            return mContext.getContentResolver().delete(CONTENT_URI, BSSID + "=? COLLATE NOCASE", new String[]{bssid});
        } catch (Exception e) {
            VLog.e(TAG, e);
            return 0;
        }
    }
}
