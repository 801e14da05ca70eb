// Part of the camera stand-in: the DDP commands (/vcam/cmd.cgi?cmd=API_..., JSON body). Each answer is
// {"errcode":n,"data":"<json>"}, made from the camera's state (settings, files, session, mailbox) and what it was sent.
package com.bririrex.stub.camera;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

final class DdpCommands {
    /** The session is unknown or not certified: the app logs on again. */
    static final int ERR_SESSION = 0x77000045;
    /** Wrong user or password on API_RequestCertificate: the app stops reconnecting by itself. */
    static final int ERR_PASSWORD = 0x77000050;
    static final int ERR_UNSUPPORTED = -1;
    /** Commands answered without a session. */
    private static final Set<String> OPEN = Set.of("API_GetBaseInfo", "API_RequestSessionID");

    private final CameraStandIn cam;
    /** The settings (API_GeneralQuery / API_GeneralSave): Integer values are int_params, String string_params. */
    final Map<String, Object> settings = new LinkedHashMap<>();
    /** The choices it offers per setting (API_GetConfigOp), "_"-joined. */
    final Map<String, String> options = new LinkedHashMap<>();
    final List<JSONObject> logons = new ArrayList<>();
    private final List<JSONObject> mails = new ArrayList<>();
    private final Set<String> clearedParking = new TreeSet<>();
    String session = "";
    boolean certified;
    int level, streamType = 1, frameRate = 30, liveState;
    int copyStatus, copyDone, copyTotal;

    DdpCommands(CameraStandIn cam) {
        this.cam = cam;
        resetSettings();
        options.put("parkNormDurOp", "30min_1h_2h_na");
        options.put("parkTimeLapseDurOp", "1h_2h_12h");
        options.put("antiFlickerOp", "off_50Hz_60Hz");
        options.put("parkModeOp", "off_normal_timelapse");
        options.put("gsensorModeOp", "low_middle_high");
        options.put("snapVideoDurationOp", "10_20_30");
        options.put("carWarningDetectOp", "off_low_middle_high");
        options.put("laneDepartureDetectOp", "off_low_middle_high");
        options.put("frontCarStartDetectOp", "off_on");
        options.put("humanWarningDetectOp", "off_low_middle_high");
    }

    /** Factory settings (API_ResetCfg returns to them). */
    synchronized void resetSettings() {
        settings.clear();
        Object[] kv = {"video_codec", "h264", "auto_upload", "off", "emervideo_upload", "off", "image_quality", "high",
                "record_resolution", "1440P_1080P_720P", "record_split_time", 1, "anti_fog", 0, "wdr_enable", "on",
                "display_mode", 0, "ldc_switch", "on", "osd_switch", "on", "osd_speedswitch", "off",
                "vertical_mirror", "off", "horizontal_mirror", "off", "speaker_turn", 50, "mic_switch", "on",
                "start_sound_switch", "on", "ifcan_set_eventTime", 1, "event_before_time", 10, "event_after_time", 10,
                "gsensor_mode", 1, "parking_mode_switch", "off", "timelapse_rec_switch", "off",
                "delay_poweroff_time", 10, "bat_gwakeup_switch", "off", "parking_power_mgr", 1,
                "power_guard_value", "mid", "default_user", "", "cycle_record_space", 0, "quick_report", "off",
                "reset_cfg", 1, "record_status", "on", "format_periodically", 0, "format_periodically_opt", "[0,7,15,30]",
                "gsensor_mode_100level", 50, "gsensor_mode_parking_100level", 75,
                // a car head unit can be paired (car_bindtype 1); none is yet
                "car_bindtype", 1, "iov_bind", 0, "ctrlscreen_info", "",
                "aiMasterSwitch", "off", "ai_algorithm_sensitivity", "high", "carWarningDetect", "middle",
                "laneDepartureDetect", "low", "frontCarStartDetect", "on", "humanWarningDetect", "off",
                "fatigue_driving_remind_switch", "off"};
        for (int i = 0; i < kv.length; i += 2) {
            settings.put((String) kv[i], kv[i + 1]);
        }
    }

    synchronized void mail(String id, JSONObject data) {
        try {
            mails.add(new JSONObject().put("msgid", id).put("data", data.toString()));
        } catch (Exception ignored) {
        }
    }

    synchronized String handle(String cmd, String body, String cookieSession) {
        try {
            if (!OPEN.contains(cmd)) {
                if (session.isEmpty() || !session.equals(cookieSession)) {
                    return answer(ERR_SESSION, new JSONObject());
                }
                if (!certified && !cmd.equals("API_RequestCertificate")) {
                    return answer(ERR_SESSION, new JSONObject());
                }
            }
            JSONObject in = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
            JSONArray keys = body.trim().startsWith("[") ? new JSONArray(body) : new JSONArray();
            JSONObject out = new JSONObject();
            switch (cmd) {
                case "API_RequestSessionID":
                    session = UUID.randomUUID().toString().replace("-", "");
                    certified = false;
                    out.put("acSessionId", session);
                    break;
                case "API_RequestCertificate":
                    if (!cam.user.equals(in.optString("user")) || !cam.password.equals(in.optString("password"))) {
                        certified = false;
                        return answer(ERR_PASSWORD, out.put("reason", "user or password mismatch"));
                    }
                    certified = true;
                    level = in.optInt("level");
                    break;
                case "API_Logout":
                case "API_Reboot":
                    session = "";
                    certified = false;
                    break;
                case "API_GetBaseInfo":
                    baseInfo(out);
                    break;
                case "API_GetMailboxData":
                    out.put("msg", new JSONArray(mails));
                    mails.clear();
                    break;
                case "API_SetLogonInfo":
                    logons.add(0, new JSONObject().put("device_name", in.optString("device_name"))
                            .put("imei", in.optString("imei")).put("logon_time", in.optString("logon_time"))
                            .put("postion", in.optString("postion")));
                    while (logons.size() > 6) {
                        logons.remove(6);
                    }
                    break;
                case "API_GetLogonRecord":
                    out.put("info", new JSONArray(logons.subList(0, Math.min(logons.size(), in.optInt("num", 6)))));
                    break;
                case "API_SyncDate":
                    cam.clockOffsetMs = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                            .parse(in.getString("date")).getTime() - System.currentTimeMillis();
                    settings.put("time_zone", in.optInt("time_zone"));
                    out.put("date", CameraStandIn.stamp(cam.now()));
                    break;
                case "API_GeneralQuery":
                    return answer(0, general(keys));
                case "API_GeneralSave":
                    save(in.optJSONArray("int_params"));
                    save(in.optJSONArray("string_params"));
                    break;
                case "API_GetConfigOp":
                    return answer(0, configOp(keys));
                case "API_ResetCfg":
                    resetSettings();
                    break;
                case "API_RestartWifi":
                    break;
                case "API_AuthModify":
                    if (!in.optString("username").isEmpty()) {
                        cam.ssid = in.getString("username");
                    }
                    if (!in.optString("password").isEmpty()) {
                        cam.wifiPwd = in.getString("password");
                    }
                    out.put("username", cam.ssid);
                    break;
                case "API_AdasRecalibration":
                    cam.adasRecalibrations++;
                    break;
                case "API_BanMaSync":
                    settings.put("iov_bind", 1);
                    settings.put("ctrlscreen_info", new JSONObject().put("device_type", 1)
                            .put("device_ssid", in.optString("ssid")).toString());
                    break;
                case "API_BanMaUnbind":
                    settings.put("iov_bind", 0);
                    settings.put("ctrlscreen_info", "");
                    break;
                case "API_GetStorageInfo":
                    storage(out);
                    break;
                case "API_GetEachFileSize":
                    out.put("video", averageKb(cam.files(CameraStandIn.NORMAL, ".mp4")));
                    out.put("photo", averageKb(cam.files(CameraStandIn.EVENT, ".jpg")));
                    break;
                case "API_MmcFormat":
                    for (String d : new String[]{CameraStandIn.NORMAL, CameraStandIn.EVENT, CameraStandIn.PARKING}) {
                        for (File f : cam.files(d, "")) {
                            f.delete();
                        }
                    }
                    cam.cardFormats++;
                    mail("MSG_MMCWarning", new JSONObject().put("error", 5));  // 5: formatted
                    break;
                case "API_MmcFormatSecondStorage":
                    for (File f : cam.files(CameraStandIn.SECOND, "")) {
                        f.delete();
                    }
                    mail("MSG_MMCWarning", new JSONObject().put("error", 5));
                    break;
                case "APP_PlaybackListReq":
                case "APP_FirstStorageFileListReq":
                    out.put("file", recordings(0, Integer.MAX_VALUE));
                    break;
                case "APP_PlaybackPageListReq":
                    out.put("file", recordings(in.optInt("startnum"), in.optInt("endnum", Integer.MAX_VALUE)));
                    break;
                case "API_Get_PageFileListStatus":
                    out.put("page_status", "off").put("filenum", cam.files(CameraStandIn.NORMAL, ".mp4").size());
                    break;
                case "APP_EventListReq":
                    events(out);
                    break;
                case "APP_DeleteEvent":
                    out.put("file", delete(in.optJSONArray("file")));
                    mail("MSG_DeleteEvent", new JSONObject().put("file", out.getJSONArray("file")));
                    break;
                case "APP_CopyFileToSecondStorage":
                    copy(in.optJSONArray("file"));
                    break;
                case "API_GetCopyFileStatus":
                    out.put("status", copyStatus).put("success_num", copyDone).put("total_num", copyTotal);
                    break;
                case "APP_ParkingEventListReq":
                    out.put("event", parking(false));
                    break;
                case "APP_ParkingEventListClear":
                    parking(true);
                    break;
                case "APP_AvCapReq":
                    out.put("aud_pt", "aac").put("aud_samplerate", 16000).put("bs_bitrat", streamType == 1 ? 4096 : 1024)
                            .put("bs_frmrate", frameRate).put("bs_pixel", streamType == 1 ? "1920x1080" : "640x360")
                            .put("stream_type", streamType).put("frmrate", frameRate);
                    break;
                case "APP_AvCapSet":
                    streamType = in.optInt("stream_type", streamType);
                    frameRate = in.optInt("frmrate", frameRate) > 0 ? in.optInt("frmrate") : frameRate;
                    break;
                case "API_SetAppLiveState":
                    liveState = in.optInt("status");
                    break;
                case "APP_PlaybackLiveSwitch":
                    out.put("playmode", in.optString("switch", "live"));
                    break;
                case "API_GpsFileListReq":
                    JSONArray gps = new JSONArray();
                    for (File track : cam.tracks()) {
                        for (File f : cam.files(CameraStandIn.GPS + "/" + track.getName(), "")) {
                            gps.put(new JSONObject().put("name", f.getName()).put("size", f.length())
                                    .put("track", track.getName()));
                        }
                    }
                    out.put("file", gps);
                    break;
                case "API_GetCamWifiCapacity":
                    out.put("wifi", "na");
                    break;
                case "API_GetWifiNetWorkInfo":
                    out.put("own", new JSONObject().put("relationship", "na").put("ssid", cam.ssid)
                            .put("bssid", cam.macAddr)).put("other", new JSONArray());
                    break;
                default:
                    return answer(ERR_UNSUPPORTED, out.put("reason", "unsupported command " + cmd));
            }
            return answer(0, out);
        } catch (Exception e) {
            return "{\"errcode\":-2,\"data\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
    }

    /** data (an object or an array) goes as JSON text in "data". */
    private static String answer(int errcode, Object data) throws Exception {
        return new JSONObject().put("errcode", errcode).put("data", data.toString()).toString();
    }

    private void baseInfo(JSONObject out) throws Exception {
        long used = cam.usedBytes(CameraStandIn.NORMAL, CameraStandIn.EVENT, CameraStandIn.PARKING);
        out.put("uuid", cam.uuid).put("macaddr", cam.macAddr).put("sn", cam.sn).put("model", cam.model)
                .put("version", cam.version).put("nickname", cam.ssid).put("ssid", cam.ssid)
                .put("password", cam.wifiPwd).put("btnver", 1).put("ordernum", cam.sn)
                .put("default_user", String.valueOf(settings.get("default_user")))
                .put("totalruntime", runtime()).put("stream_type", 1).put("preview_enc_type", 0)
                .put("sdcapacity", cam.cardKb).put("sdspare", cam.cardKb - (used + 1023) / 1024).put("sdbrand", "VCAM")
                .put("is_support_double_storage", cam.secondCardKb > 0 ? 1 : 0).put("ext_sdcapacity", cam.secondCardKb)
                .put("ext_sdspare", cam.secondCardKb - (cam.usedBytes(CameraStandIn.SECOND) + 1023) / 1024)
                .put("is_neeed_update", 0).put("adas_type", 2);
    }

    private long runtime() {
        return (System.currentTimeMillis() - cam.bootTime) / 1000;
    }

    /** Sizes in bytes; first_ and second_ in KB, as the base info gives the card size. */
    private void storage(JSONObject out) throws Exception {
        long normal = cam.usedBytes(CameraStandIn.NORMAL);
        long event = cam.usedBytes(CameraStandIn.EVENT, CameraStandIn.PARKING);
        long second = cam.usedBytes(CameraStandIn.SECOND);
        long total = cam.cardKb * 1024, extTotal = cam.secondCardKb * 1024;
        long hours = cam.cardHours + runtime() / 3600;
        out.put("total", total).put("free", total - normal - event).put("playback", normal)
                .put("event", event).put("other", 0)
                .put("first_total", cam.cardKb).put("first_free", (total - normal - event) / 1024)
                .put("totalweartime", hours).put("degree_of_wear", (double) hours / cam.cardLifeHours)
                .put("remain_life_time", Math.max(0, cam.cardLifeHours - hours)).put("consume_life_time", cam.cardFormats);
        if (cam.secondCardKb > 0) {
            out.put("ext_total", extTotal).put("ext_free", extTotal - second)
                    .put("second_total", cam.secondCardKb).put("second_free", (extTotal - second) / 1024);
        }
    }

    private static long averageKb(List<File> files) {
        long n = 0;
        for (File f : files) {
            n += f.length();
        }
        return files.isEmpty() ? 0 : (n / files.size() + 1023) / 1024;
    }

    /** {"int_params":[..],"string_params":[..]} for the asked keys (all when none are asked). */
    private JSONObject general(JSONArray keys) throws Exception {
        Map<String, Object> all = new LinkedHashMap<>(settings);
        all.put("runtime", (int) runtime());
        all.put("totalruntime", (int) runtime());
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            asked.add(keys.getJSONObject(i).optString("key"));
        }
        JSONArray ints = new JSONArray(), strings = new JSONArray();
        for (Map.Entry<String, Object> e : all.entrySet()) {
            if (asked.isEmpty() ? !e.getKey().endsWith("runtime") : asked.contains(e.getKey())) {
                JSONObject item = new JSONObject().put("key", e.getKey()).put("value", e.getValue());
                (e.getValue() instanceof Integer ? ints : strings).put(item);
            }
        }
        return new JSONObject().put("int_params", ints).put("string_params", strings);
    }

    private void save(JSONArray items) throws Exception {
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Object v = item.opt("value");
            String key = item.getString("key");
            settings.put(key, v instanceof Number ? (Object) ((Number) v).intValue() : String.valueOf(v));
            if (key.equals("record_status")) {
                mail("MSG_RecordStatusChanged", new JSONObject().put("record_status", v));
            }
        }
    }

    private JSONArray configOp(JSONArray keys) throws Exception {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, String> e : options.entrySet()) {
            boolean asked = keys.length() == 0;
            for (int i = 0; i < keys.length(); i++) {
                String k = keys.getJSONObject(i).optString("key");
                asked |= k.equals("config_op") || k.equals(e.getKey());
            }
            if (asked) {
                out.put(new JSONObject().put(e.getKey(), e.getValue()));
            }
        }
        return out;
    }

    /** Loop recordings: name, start and end (seconds) and size (KB); the end is the file's last write. */
    private JSONArray recordings(int from, int to) throws Exception {
        JSONArray out = new JSONArray();
        List<File> files = cam.files(CameraStandIn.NORMAL, ".mp4");
        for (int i = Math.max(0, from); i < files.size() && i <= to; i++) {
            File f = files.get(i);
            long start = CameraStandIn.startOf(f) / 1000;
            out.put(new JSONObject().put("name", f.getName()).put("starttime", String.valueOf(start))
                    .put("endtime", String.valueOf(Math.max(start + 1, f.lastModified() / 1000)))
                    .put("size", (f.length() + 1023) / 1024));
        }
        return out;
    }

    /** Events: a photo and the clip of the same moment; with a clip it is an urgent event (0), else a snapshot (1). */
    private void events(JSONObject out) throws Exception {
        Map<String, String[]> byTime = new LinkedHashMap<>();
        for (File f : cam.files(CameraStandIn.EVENT, "")) {
            String[] e = byTime.computeIfAbsent(f.getName().substring(0, 14), k -> new String[2]);
            e[f.getName().endsWith(".jpg") ? 0 : 1] = f.getName();
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String[]> e : byTime.entrySet()) {
            list.put(new JSONObject().put("imgname", e.getValue()[0] == null ? "" : e.getValue()[0])
                    .put("videoname", e.getValue()[1] == null ? "" : e.getValue()[1])
                    .put("eventtype", e.getValue()[1] != null ? 0 : 1).put("time", e.getKey()));
        }
        out.put("num", list.length()).put("event", list);
    }

    private JSONArray delete(JSONArray names) {
        JSONArray done = new JSONArray();
        for (int i = 0; names != null && i < names.length(); i++) {
            File f = cam.find(names.optString(i));
            if (f != null && f.delete()) {
                done.put(names.optString(i));
            }
        }
        return done;
    }

    /** Copies the named recordings to the second storage in the background (API_GetCopyFileStatus follows it). */
    private void copy(JSONArray names) {
        List<File> files = new ArrayList<>();
        for (int i = 0; names != null && i < names.length(); i++) {
            File f = cam.find(names.optString(i));
            if (f != null) {
                files.add(f);
            }
        }
        copyStatus = 1;
        copyDone = 0;
        copyTotal = files.size();
        Thread t = new Thread(() -> {
            for (File f : files) {
                try {
                    Files.copy(f.toPath(), new File(cam.folder, CameraStandIn.SECOND + "/" + f.getName()).toPath(),
                            StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                    synchronized (this) {
                        copyDone++;
                    }
                } catch (Exception ignored) {
                }
            }
            synchronized (this) {
                copyStatus = copyDone == copyTotal ? 0 : 2;  // 0 done, 2 failed (1 while copying)
                try {
                    mail("MSG_CopyFileStatus", new JSONObject().put("status", copyStatus)
                            .put("success_num", copyDone).put("total_num", copyTotal));
                } catch (Exception ignored) {
                }
            }
        }, "camera-copy");
        t.setDaemon(true);
        t.start();
    }

    /** Parking events (photos in Parking) not yet cleared; clear marks the listed ones as fetched. */
    private JSONArray parking(boolean clear) throws Exception {
        JSONArray out = new JSONArray();
        for (File f : cam.files(CameraStandIn.PARKING, ".jpg")) {
            if (clear) {
                clearedParking.add(f.getName());
            } else if (!clearedParking.contains(f.getName())) {
                out.put(new JSONObject().put("type", 13).put("name", f.getName())
                        .put("time", f.getName().substring(0, 14)).put("latitude", 0.0).put("longitude", 0.0));
            }
        }
        return out;
    }
}
