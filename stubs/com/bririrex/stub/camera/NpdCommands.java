// Part of the camera stand-in: the NPD (MStar) forms of /cgi-bin/Config.cgi. get and set answer
// "0\nOK\nproperty=value..." lines (an error number on the first line otherwise), dir and reardir a
// <file> list of the folder; values come from the camera's identity, its files and the properties it was set.
package com.bririrex.stub.camera;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class NpdCommands {
    private final CameraStandIn cam;
    /** Properties it was set (and its factory values). */
    final Map<String, String> props = new LinkedHashMap<>();

    NpdCommands(CameraStandIn cam) {
        this.cam = cam;
        reset();
    }

    synchronized void reset() {
        props.clear();
        String[] kv = {"Camera.Menu.DDP_Speaker", "ON", "Camera.Menu.DDP_MIC", "ON", "Camera.Menu.GSensor", "LEVEL1",
                "Camera.Menu.DDP_Stationary_15min", "general_On", "Camera.Menu.DDP_Duration", "Duration_1h",
                "Camera.Menu.LCDPower", "3MIN", "Camera.Menu.BatteryVoltage", "mid", "Camera.Preview.Source.1.Camid",
                "front", "Camera.Menu.AccConnectStatus", "1", "Camera.Rear.status", "0", "Camera.Auth.Status", "OK",
                "Playback", "exit", "UIMode", "VIDEO"};
        for (int i = 0; i < kv.length; i += 2) {
            props.put(kv[i], kv[i + 1]);
        }
    }

    /** The current value of a property: identity and storage first, then what it was set. */
    private String value(String name) {
        long used = cam.usedBytes(CameraStandIn.NORMAL, CameraStandIn.EVENT, CameraStandIn.PARKING);
        switch (name) {
            case "Net.WIFI_AP.SSID": return cam.ssid;
            case "Net.WIFI_AP.CryptoKey": return cam.wifiPwd;
            case "Camera.Menu.FWVersion": return cam.version;
            case "Camera.Menu.MacAddr": return cam.macAddr;
            case "Camera.Menu.Sn": return cam.sn;
            case "Camera.Menu.Uuid": return cam.uuid;
            case "Camera.Menu.Model": return cam.model;
            case "Camera.Menu.SD0": return "READY";
            case "Camera.Menu.SD0.total": return String.valueOf(cam.cardKb);
            case "Camera.Menu.SD0.surplus": return String.valueOf(cam.cardKb - (used + 1023) / 1024);
            case "HeartBeat": return "exit".equals(props.get("Playback")) ? "IDLE" : "OK";
            default: return props.get(name);
        }
    }

    synchronized String handle(List<String[]> query) {
        String action = "";
        List<String[]> set = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        Map<String, String> opts = new LinkedHashMap<>();
        for (String[] kv : query) {
            if (kv[0].equals("action")) {
                action = kv[1];
            } else if (kv[0].equals("property")) {
                asked.add(kv[1]);
                set.add(new String[]{kv[1], null});
            } else if (kv[0].equals("value") && !set.isEmpty()) {
                set.get(set.size() - 1)[1] = kv[1];
            } else {
                opts.put(kv[0], kv[1]);
            }
        }
        switch (action) {
            case "get":
                return get(asked);
            case "set":
            case "setcamid":
                for (String[] pv : set) {
                    if (pv[1] == null || !set(pv[0], pv[1])) {
                        return "-1\nERROR\n";
                    }
                }
                return "0\nOK\n";
            case "dir":
            case "reardir":
                return dir(asked.isEmpty() ? "" : asked.get(0), action.equals("reardir"), opts);
            default:
                return "-1\nERROR\n";
        }
    }

    private String get(List<String> asked) {
        StringBuilder sb = new StringBuilder("0\nOK\n");
        for (String name : asked) {
            if (name.endsWith(".*")) {
                String prefix = name.substring(0, name.length() - 2);
                for (String n : new String[]{prefix, prefix + ".total", prefix + ".surplus"}) {
                    if (value(n) != null) {
                        sb.append(n).append('=').append(value(n)).append('\n');
                    }
                }
                for (Map.Entry<String, String> e : props.entrySet()) {
                    if (e.getKey().startsWith(prefix + ".")) {
                        sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
                    }
                }
            } else if (value(name) != null) {
                sb.append(name).append('=').append(value(name)).append('\n');
            }
        }
        return sb.toString();
    }

    private boolean set(String name, String v) {
        try {
            switch (name) {
                case "Net.WIFI_AP.SSID":
                    cam.ssid = v;
                    return true;
                case "Net.WIFI_AP.CryptoKey":
                    cam.wifiPwd = v;
                    return true;
                case "Camera.Menu.SD0":
                    if (!"format".equals(v)) {
                        return false;
                    }
                    for (String d : new String[]{CameraStandIn.NORMAL, CameraStandIn.EVENT, CameraStandIn.PARKING}) {
                        for (File f : cam.files(d, "")) {
                            f.delete();
                        }
                    }
                    return true;
                case "Camera.Menu.DDP_Reset":
                    reset();
                    cam.ddp.resetSettings();
                    return true;
                case "TimeSettings":
                    cam.clockOffsetMs = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss", Locale.US).parse(v).getTime()
                            - System.currentTimeMillis();
                    return true;
                case "Video":
                    if (!"capture".equals(v)) {
                        return false;
                    }
                    cam.takePhoto(cam.now());
                    return true;
                default:
                    props.put(name, v);
                    return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /** Normal and Parking are the loop and parking recordings, event the event clips, photo the pictures. */
    private String dir(String property, boolean rear, Map<String, String> opts) {
        List<File> files = new ArrayList<>();
        if (!rear) {
            switch (property.toLowerCase(Locale.US)) {
                case "normal": files = cam.files(CameraStandIn.NORMAL, ".mp4"); break;
                case "parking": files = cam.files(CameraStandIn.PARKING, ".mp4"); break;
                case "event": files = cam.files(CameraStandIn.EVENT, ".mp4"); break;
                case "photo": files = cam.files(CameraStandIn.EVENT, ".jpg"); break;
                default: return "-1\nERROR\n";
            }
        }
        int from = parse(opts.get("from"), 0), count = parse(opts.get("count"), 16);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DCIM>\n");
        int n = 0;
        for (int i = from; i < files.size() && n < count; i++, n++) {
            File f = files.get(i);
            sb.append("<file>\n<name>/SD/").append(f.getParentFile().getName()).append('/').append(f.getName())
                    .append("</name>\n<format>").append(f.getName().endsWith(".jpg") ? "jpeg" : "mp4")
                    .append("</format>\n<size>").append(f.length()).append("</size>\n<attr>RW</attr>\n<time>")
                    .append(fmt.format(new Date(CameraStandIn.startOf(f)))).append("</time>\n</file>\n");
        }
        return sb.append("<amount>").append(n).append("</amount>\n</DCIM>\n").toString();
    }

    private static int parse(String s, int dft) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dft;
        }
    }
}
