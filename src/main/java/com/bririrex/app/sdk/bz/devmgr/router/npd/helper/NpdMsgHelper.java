/*
 * Turns npd device replies into state on the Device model and into album lists. Property replies
 * are parsed by MStarUtil into a key map, and the auth, base-info, storage, ACC, rear and
 * heartbeat handlers copy fields from it onto rsp.device; the base-info, storage, ACC, rear and
 * list handlers do nothing when faultNo is non-zero. File-list replies are split by files() into
 * name/size/time triples. The photo and collision-video handlers collect these in the instance
 * lists pictures and urgents, and publish() passes the owner's share to the live manager. Each
 * list handler ends with next(), which either sends the same api again for a full page or moves on
 * to nextApi.
 */
package com.bririrex.app.sdk.bz.devmgr.router.npd.helper;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.npd.MStarUtil;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * npd（MStar）设备应答解析。属性应答为 "0\nOK\nkey=value..." 行；
 * 文件列表为 &lt;file&gt;&lt;name&gt;/SD/..&lt;/name&gt;&lt;size&gt;..&lt;/size&gt;&lt;time&gt;yyyy-MM-dd HH:mm:ss&lt;/time&gt;&lt;/file&gt; 列表。
 */
public class NpdMsgHelper {
    private static final String TAG = "NpdMsgHelper";
    private static final Pattern FILE = Pattern.compile("<file>(.*?)</file>", Pattern.DOTALL);
    /** 单个录像文件时长（秒），列表中只有开始时间 */
    private static final long FILE_SECONDS = 60;
    /**
     * Photos collected across pages and across front and rear requests; the list is reset only
     * when a front request starts at from=0.
     */
    private final List<VBaseFile> pictures = new ArrayList<>();
    /**
     * Collision videos, kept under the same reset rule as pictures.
     */
    private final List<VBaseFile> urgents = new ArrayList<>();

    /**
     * A null dataStr is parsed as an empty string, so a reply with no body is handled like an
     * empty one.
     */
    private static Map<String, String> map(RspMsg rsp) {
        return MStarUtil.parseResult(rsp.dataStr == null ? "" : rsp.dataStr);
    }

    /**
     * Returns the trimmed text of the first matching tag, or "" when it is absent; e.g.
     * tag("<size>1024 </size>", "size") gives "1024". The pattern is compiled on each call.
     */
    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    public void parseAuthStatus(RspMsg rsp) {
        Device dev = rsp.device;
        // Only a successful reply whose status is not OK (case-insensitive, and including a
        // missing key) sets uCode; an OK status leaves any earlier uCode in place.
        if (rsp.faultNo == 0 && !"OK".equalsIgnoreCase(map(rsp).get("Camera.Auth.Status"))) {
            dev.uCode = 0x2004;
        }
    }

    public void parseBaseInfo(RspMsg rsp) {
        if (rsp.faultNo != 0) {
            return;
        }
        Device dev = rsp.device;
        Map<String, String> m = map(rsp);
        String uuid = m.get("Camera.Menu.Uuid");
        // SSID and password keep their old values when the reply leaves them out or empty, while
        // version, MAC, SN and model below are overwritten even with null.
        dev.ssid = StringUtils.isEmpty(m.get("Net.WIFI_AP.SSID")) ? dev.ssid : m.get("Net.WIFI_AP.SSID");
        dev.wifiPwd = StringUtils.isEmpty(m.get("Net.WIFI_AP.CryptoKey")) ? dev.wifiPwd : m.get("Net.WIFI_AP.CryptoKey");
        dev.version = m.get("Camera.Menu.FWVersion");
        dev.macAddr = m.get("Camera.Menu.MacAddr");
        dev.sn = m.get("Camera.Menu.Sn");
        dev.model = m.get("Camera.Menu.Model");
        // With no Camera.Menu.Uuid in the reply, devUuid falls back to the MAC address.
        dev.devUuid = StringUtils.isEmpty(uuid) ? dev.macAddr : uuid;
        // bssid is filled from the MAC only when nothing has set it yet.
        if (StringUtils.isEmpty(dev.bssid)) {
            dev.bssid = dev.macAddr;
        }
        // Reached only when faultNo is 0, so a failed reply never marks the device legal here.
        dev.isLegal = true;
    }

    public void parseStorageStatus(RspMsg rsp) {
        if (rsp.faultNo != 0) {
            return;
        }
        Device dev = rsp.device;
        Map<String, String> m = map(rsp);
        String state = m.get("Camera.Menu.SD0");
        // A missing SD0 key counts as ready (0), as do READY and OK; any other text gives 2.
        dev.sdcardState = state == null || "READY".equalsIgnoreCase(state) || "OK".equalsIgnoreCase(state) ? 0 : 2;
        try {
            // Each value is parsed as a long and then cast to int, and a missing key gives 0. If
            // total fails to parse, neither field changes; if only surplus fails, total has
            // already been written.
            dev.params.sdCapacity = (int) Long.parseLong(m.getOrDefault("Camera.Menu.SD0.total", "0"));
            dev.params.sdSpare = (int) Long.parseLong(m.getOrDefault("Camera.Menu.SD0.surplus", "0"));
        } catch (NumberFormatException e) {
            VLog.w(TAG, "storage values " + m);
        }
    }

    public void parseAccStatus(RspMsg rsp) {
        if (rsp.faultNo == 0) {
            // Recomputed on every successful reply, so the flag can go from true back to false.
            rsp.device.isConnectACC = MStarUtil.getBoolean(map(rsp), "Camera.Menu.AccConnectStatus", "1");
        }
    }

    /** 后视模块接入时创建后视设备 */
    public void parseRearStatus(RspMsg rsp) {
        if (rsp.faultNo != 0) {
            return;
        }
        Device dev = rsp.device;
        boolean rear = MStarUtil.getBoolean(map(rsp), "Camera.Rear.status", "1");
        // A rear device is created only once per parent. While getSlaveDev() returns one, later
        // replies add nothing, and a reply without a rear module does not remove it.
        if (rear && dev.getSlaveDev() == null) {
            Device r = new Device();
            // The suffixed bssid and ssid give the rear device its own identity, while it shares
            // the parent's MAC, API type and IP.
            r.bssid = dev.bssid + "_ddp_rear";
            r.ssid = dev.ssid + "_ddp_rear";
            r.macAddr = dev.macAddr;
            r.devApiType = dev.devApiType;
            r.ipAddrStr = dev.ipAddrStr;
            r.associationType = Device.ASSOCIATION_TYPE_HARD;
            r.setParentDev(dev);
            r.isConnected = true;
            dev.associationType = Device.ASSOCIATION_TYPE_HARD;
            dev.addAssociatedDev(r);
        }
    }

    /**
     * Each entry is {name, size, time} in that order, with "" for a missing tag; the handlers read
     * them as f[0], f[1] and f[2].
     */
    private static List<String[]> files(RspMsg rsp) {
        List<String[]> list = new ArrayList<>();
        Matcher m = FILE.matcher(rsp.dataStr == null ? "" : rsp.dataStr);
        while (m.find()) {
            list.add(new String[]{tag(m.group(1), "name"), tag(m.group(1), "size"), tag(m.group(1), "time")});
        }
        return list;
    }

    private static long time(String t) {
        try {
            // Parses the time in the phone's default time zone and returns epoch seconds; e.g.
            // 1970-01-01 00:00:10 in UTC gives 10. Null, empty or malformed text gives 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(t).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /** 满页时翻页重发，否则发下一个列表请求 */
    private static void next(Device dev, AbsApi api, AbsApi nextApi, int count) {
        // PAGE_COUNT or more entries count as a full page. A shorter page, including an empty one,
        // ends this list, and when nextApi is null nothing more is sent.
        if (count >= NpdDeviceRouter.PAGE_COUNT) {
            MStarUtil.concatApi(api, false);
            RemoteOptor.synSendCtrlCmd(dev, api, null);
        } else if (nextApi != null) {
            RemoteOptor.synSendCtrlCmd(dev, nextApi, null);
        }
    }

    private Device target(Device dev, boolean isRear) {
        // Rear requests go to the slave device when one exists; otherwise rear files are credited
        // to the main device.
        return isRear && dev.getSlaveDev() != null ? dev.getSlaveDev() : dev;
    }

    public void parsePhotoAndDownload(RspMsg rsp, boolean isRear, AbsApi api, AbsApi nextApi, boolean isEvent) {
        if (rsp.faultNo != 0) {
            return;
        }
        Device dev = rsp.device;
        Device owner = target(dev, isRear);
        // Only a front request with from=0 restarts the list, and it also drops any rear entries
        // already collected, so rear pages must follow the front listing for both to show
        // together.
        if (!isRear && api.npdCmd.contains("from=0")) {
            pictures.clear();
        }
        List<String[]> list = files(rsp);
        for (String[] f : list) {
            VImage img = new VImage(f[0], owner);
            img.remoteUrl = f[0];
            // Event photos get type 0, others type 1.
            img.type = isEvent ? 0 : 1;
            // publish() keeps only files whose album id matches the owner's.
            img.albumsId = VAlbum.getIdByDevice(owner);
            img.isAssociateFile = isRear;
            pictures.add(img);
        }
        // Publishing after every page gives the live manager the partial list before the next page
        // is asked for.
        publish(owner);
        next(dev, api, nextApi, list.size());
    }

    /** 碰撞（G-sensor）事件录像 */
    public void parseGesonerAndDownload(RspMsg rsp, boolean isRear, AbsApi api, AbsApi nextApi) {
        if (rsp.faultNo != 0) {
            return;
        }
        Device dev = rsp.device;
        Device owner = target(dev, isRear);
        if (!isRear && api.npdCmd.contains("from=0")) {
            urgents.clear();
        }
        List<String[]> list = files(rsp);
        for (String[] f : list) {
            VVideo v = new VVideo(f[0], owner);
            v.remoteUrl = f[0];
            v.type = 0;
            // An unreadable time leaves startTime at 0.
            v.startTime = time(f[2]);
            v.albumsId = VAlbum.getIdByDevice(owner);
            v.isAssociateFile = isRear;
            urgents.add(v);
        }
        publish(owner);
        next(dev, api, nextApi, list.size());
    }

    public void parsePlaybackList(RspMsg rsp, boolean isRear, AbsApi api, AbsApi nextApi) {
        if (rsp.faultNo != 0) {
            return;
        }
        Device dev = rsp.device;
        // Entries are added to dev.devFileInfoList, and nothing here clears it between listings.
        List<String[]> list = files(rsp);
        for (String[] f : list) {
            DevFileInfo info = new DevFileInfo();
            info.name = f[0];
            info.s3ThumbUrl = f[0];
            info.startTime = time(f[2]);
            // The end is start plus FILE_SECONDS: a start of 1000 gives 1060, whatever the clip's
            // real length.
            info.endTime = info.startTime + FILE_SECONDS;
            try {
                // Integer division by 1024: 1536 gives 1 and 1023 gives 0; an empty or non-numeric
                // size gives 0.
                info.fileSize = Long.parseLong(f[1]) / 1024;
            } catch (NumberFormatException e) {
                info.fileSize = 0;
            }
            dev.devFileInfoList.add(info);
        }
        next(dev, api, nextApi, list.size());
    }

    /**
     * Both lists are filtered by the owner's album id, so one device's files are never published
     * with another's. The lists passed on are new copies that later appends do not change.
     */
    private void publish(Device owner) {
        List<VBaseFile> p = new ArrayList<>(), u = new ArrayList<>();
        for (VBaseFile f : pictures) {
            if (f.albumsId == VAlbum.getIdByDevice(owner)) {
                p.add(f);
            }
        }
        for (VBaseFile f : urgents) {
            if (f.albumsId == VAlbum.getIdByDevice(owner)) {
                u.add(f);
            }
        }
        AppLib.getInstance().liveMgr.setDevEventFiles(owner, p, u);
    }

    /** A1430 心跳：同时带回后视与SD卡状态 */
    public void parseHeartbeatA1430(RspMsg rsp) {
        // Rear detection runs first and checks faultNo itself.
        parseRearStatus(rsp);
        if (rsp.faultNo == 0) {
            String sd = map(rsp).get("Camera.Menu.SD0.surplus");
            if (sd != null) {
                try {
                    // Surplus is trimmed and parsed as an int, and the total is left alone; a
                    // missing key leaves sdSpare as it was.
                    rsp.device.params.sdSpare = Integer.parseInt(sd.trim());
                } catch (NumberFormatException e) {
                    VLog.w(TAG, "sd surplus " + sd);
                }
            }
        }
    }
}
