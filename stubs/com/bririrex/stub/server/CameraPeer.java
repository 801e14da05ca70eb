/*
 * Stand-in for the 4G cameras on MQTT (part of CloudStandIn): one paho client that listens on
 * "1/<uuid>" for every camera and answers the commands of MqttCmd on "0/<from>" with the same msgid
 * (live start/stop/keep/status/switch, capture, full-HD download, parking/standby/waken). A capture
 * makes a picture, keeps it with the cloud (file and cloud album item) and, after the reply, sends the
 * camera's own "opt_capture" message with its path. Each camera's state lives here.
 */
package com.bririrex.stub.server;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static com.bririrex.stub.server.CloudStandIn.obj;

public final class CameraPeer {
    /** Event kinds of a camera's recent events. */
    static final int EVT_WAKEN = 1, EVT_STANDBY = 2, EVT_PARKING = 3, EVT_CAPTURE = 74;

    /** The state of one camera. */
    static final class Cam {
        volatile boolean awake = true, live;
        volatile int remoteOptCam, rearCamera = 1;
        volatile long pushFlow, liveSince, lastKeep;
        volatile JSONObject lastCapture;
        final JSONArray events = new JSONArray();
    }

    private final CloudStandIn cloud;
    private final Map<String, Cam> cams = new ConcurrentHashMap<>();
    private final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "camera-peer");
        t.setDaemon(true);
        return t;
    });
    private MqttClient client;

    CameraPeer(CloudStandIn cloud) {
        this.cloud = cloud;
        try {
            String user = "camera", password = UUID.randomUUID().toString();
            cloud.accounts.mqttUsers.put(user, password);
            client = new MqttClient("tcp://127.0.0.1:" + cloud.broker.port, "camera-peer", new MemoryPersistence());
            MqttConnectOptions o = new MqttConnectOptions();
            o.setCleanSession(true);
            o.setAutomaticReconnect(true);
            o.setUserName(user);
            o.setPassword(password.toCharArray());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage msg) {
                    String body = new String(msg.getPayload(), StandardCharsets.UTF_8);
                    out.execute(() -> onCommand(topic.substring(2), body));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            client.connect(o);
            client.subscribe("1/#", 1);
        } catch (Exception e) {
            System.err.println("CameraPeer: " + e);
        }
    }

    Cam cam(String uuid) {
        return cams.computeIfAbsent(uuid, k -> new Cam());
    }

    boolean isConnected() {
        return client != null && client.isConnected();
    }

    boolean isAwake(String uuid) {
        return isConnected() && cam(uuid).awake;
    }

    boolean isLive(String uuid) {
        return isAwake(uuid) && cam(uuid).live;
    }

    JSONObject lastCapture(String uuid) {
        return cam(uuid).lastCapture;
    }

    JSONArray events(String uuid) {
        return cam(uuid).events;
    }

    /**
     * A 4G camera on a user's account, as the camera registers itself: in the user's camera list (with
     * its GPS and cloud album, and its card active), its data card in use with data left, its account
     * authorisation held by the user. Its data (uuid, name, bssid, iccid) as the camera list holds it.
     */
    public JSONObject onAccount(String loginName, String uuid, String iccid) throws Exception {
        long now = System.currentTimeMillis();
        String mac = String.format("02:46:%02x:%02x:%02x:%02x", uuid.hashCode() >>> 24, (uuid.hashCode() >> 16) & 255,
                (uuid.hashCode() >> 8) & 255, uuid.hashCode() & 255);
        JSONObject dev = obj("uuid", uuid, "name", "4G " + uuid.substring(Math.max(0, uuid.length() - 4)), "bssid", mac,
                "macAddr", mac, "ssid", "cam_" + uuid, "model", "VCam 4G", "iccid", iccid, "bindTime", now, "lastUseDate", now,
                "simState", "ACTIVATED_NAME", "devConfig", obj("supportCloudAlbum", 1, "cameraHasGPS", 1).toString());
        cloud.devnet.devices.computeIfAbsent(loginName, k -> new java.util.LinkedHashMap<>()).put(uuid, dev);
        cloud.devnet.sim(iccid).put("status", 1).put("remainFlow", 1024).put("expiryDate", now + 30L * 86400000L);
        cloud.devnet.owners.put(uuid, loginName);
        return dev;
    }

    /** The camera in use for live view (0 front, 1 rear). */
    public int liveCamera(String uuid) {
        return cam(uuid).remoteOptCam;
    }

    /** The camera senses a collision: a picture, an urgent cloud album item and a notice to its owner. */
    public JSONObject collision(String uuid) throws Exception {
        String path = picture(uuid, cam(uuid).remoteOptCam);
        return cloud.content.collision(uuid, path, 0, 0);
    }

    private void event(Cam c, int type) {
        synchronized (c.events) {
            c.events.put(obj("recordType", 1, "eventType", type, "time", System.currentTimeMillis()));
        }
    }

    private void onCommand(String uuid, String payload) {
        try {
            JSONObject p = new JSONObject(payload), m = new JSONObject(p.optString("msg"));
            String from = p.optString("from"), action = m.optString("action");
            Cam c = cam(uuid);
            JSONObject r = obj("msgid", m.optString("msgid"), "action", action, "time", System.currentTimeMillis(), "result", "ok");
            switch (action) {
                case "opt_status_waken":
                    c.awake = true;
                    event(c, EVT_WAKEN);
                    break;
                case "opt_status_standby":
                case "opt_status_parking":
                    c.awake = false;
                    c.live = false;
                    event(c, action.endsWith("standby") ? EVT_STANDBY : EVT_PARKING);
                    break;
                case "live_keep":
                    c.lastKeep = System.currentTimeMillis();
                    return;
                default:
                    if (!c.awake) {
                        r.put("result", "sleep");
                        break;
                    }
                    live(c, uuid, action, m, r);
            }
            reply(uuid, from, r);
            if ("opt_capture".equals(action) && "ok".equals(r.optString("result"))) {
                // the full picture follows on its own, as the camera's message
                reply(uuid, from, obj("msgid", UUID.randomUUID().toString().replace("-", ""), "action", "opt_capture",
                        "result", "ok", "url", r.optString("covurl"), "covurl", r.optString("covurl"), "time", System.currentTimeMillis()));
            }
        } catch (Exception e) {
            System.err.println("CameraPeer: bad command " + payload + ": " + e);
        }
    }

    private void live(Cam c, String uuid, String action, JSONObject m, JSONObject r) throws Exception {
        switch (action) {
            case "live_start":
                c.live = true;
                c.liveSince = System.currentTimeMillis();
                break;
            case "live_stop":
                if (c.live) {
                    c.pushFlow += (System.currentTimeMillis() - c.liveSince) * 64;
                }
                c.live = false;
                break;
            case "live_switch_media":
                c.remoteOptCam = m.optInt("remoteOptCam", c.remoteOptCam);
                r.put("remoteOptCam", c.remoteOptCam);
                break;
            case "live_status":
                long flow = c.pushFlow + (c.live ? (System.currentTimeMillis() - c.liveSince) * 64 : 0);
                r.put("remoteOptCam", c.remoteOptCam).put("rearCamera", c.rearCamera).put("pushFlow", flow).put("live", c.live ? 1 : 0);
                break;
            case "opt_capture":
                int camIndex = m.optInt("remoteOptCam", c.remoteOptCam);
                String path = picture(uuid, camIndex);
                String full = cloud.base + "/qiniu/other/" + path;
                cloud.content.addAlbumItem(uuid, Content.ALBUM_CAPTURE, full, full, "", 0, 0);
                c.lastCapture = obj("covurl", path, "time", System.currentTimeMillis());
                event(c, EVT_CAPTURE);
                r.put("covurl", path);
                break;
            case "opt_down_fhd":
                String url = m.optString("downUrl");
                r.put("result", cloud.files.containsKey(url) ? "ok" : "nofile").put("url", url);
                break;
            default:
                r.put("result", "unsupported");
        }
    }

    /** Makes a picture of camera camIndex (0 front, 1 rear) and keeps it with the cloud; its path. */
    private String picture(String uuid, int camIndex) throws Exception {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        long t = System.currentTimeMillis();
        Color sky = camIndex == 0 ? new Color(90, 140, 200) : new Color(120, 120, 160);
        for (int y = 0; y < 180; y++) {
            for (int x = 0; x < 320; x++) {
                img.setRGB(x, y, y < 110 ? sky.getRGB() : new Color(60 + (int) (t % 40), 60, 60).getRGB());
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", b);
        String path = "capture/" + uuid + "/" + t + "_" + camIndex + ".jpg";
        cloud.files.put(path, b.toByteArray());
        return path;
    }

    private void reply(String uuid, String to, JSONObject msg) throws Exception {
        JSONObject p = obj("from", uuid, "to", to, "msg", msg.toString());
        MqttMessage mm = new MqttMessage(p.toString().getBytes(StandardCharsets.UTF_8));
        mm.setQos(1);
        client.publish("0/" + to, mm);
    }

    void stop() {
        try {
            if (client != null) {
                client.disconnectForcibly(1000);
                client.close();
            }
        } catch (Exception ignored) {
        }
        out.shutdownNow();
    }
}
