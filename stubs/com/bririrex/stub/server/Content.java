/*
 * Stand-in for the maker's content services (part of CloudStandIn): cloud album items and collision
 * messages of the 4G cameras, user notices, feedback with its messages and replies, serial/warranty
 * status and repairs with their shipping, resources, the update list (no update unless one is added),
 * the ad list (none), driving ranks, uploaded files and the upload tokens, the translation route, and
 * the app's web pages under /web/.
 */
package com.bririrex.stub.server;

import com.bririrex.stub.server.CloudStandIn.Req;
import com.bririrex.stub.server.CloudStandIn.Rsp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.bririrex.stub.server.CloudStandIn.obj;
import static com.bririrex.stub.server.CloudStandIn.ok;
import static com.bririrex.stub.server.CloudStandIn.raw;
import static com.bririrex.stub.server.CloudStandIn.refuse;

public final class Content {
    static final int ERR_NO_FEEDBACK = 327681, ERR_NO_MSG = 393217, ERR_NO_REPAIR = 458753;
    /** Cloud album kinds (CloudAlbumActivity) and notice types (BaseMsgDetail). */
    static final int ALBUM_CAPTURE = 74, ALBUM_URGENT = 54, MSG_COLLISION = 10101, MSG_FENCE_OUT = 10201,
            MSG_FENCE_IN = 10202, MSG_FEEDBACK_REPLY = 70001;
    static final long WARRANTY_MS = 365L * 86400000L;

    private final CloudStandIn cloud;
    final Map<Long, JSONObject> album = new ConcurrentHashMap<>();
    /** Notices of each user (login name), oldest first. */
    final Map<String, List<JSONObject>> notices = new ConcurrentHashMap<>();
    /** Notices already handed to the app (msg/queryAll gives each once). */
    final java.util.Set<Long> delivered = ConcurrentHashMap.newKeySet();
    final Map<Long, JSONObject> fenceAlarms = new ConcurrentHashMap<>();
    final Map<Long, JSONObject> feedbacks = new ConcurrentHashMap<>();
    final List<JSONObject> feedbackMsgs = new CopyOnWriteArrayList<>();
    final JSONArray feedbackTypes = new JSONArray();
    /** Serials by sn: uuid, model, matchTime. */
    final Map<String, JSONObject> serials = new ConcurrentHashMap<>();
    final Map<Long, JSONObject> repairs = new ConcurrentHashMap<>();
    final List<JSONObject> repairLog = new CopyOnWriteArrayList<>();
    /** Resources by resourceType, and the update list (UpdateInfo objects). */
    public final Map<Integer, JSONObject> resources = new ConcurrentHashMap<>();
    public final JSONArray updates = new JSONArray();
    /** Caption suggestions (SubtitlesActivity), and the device product list file (none until set). */
    public final List<JSONObject> subtitles = new CopyOnWriteArrayList<>();
    public volatile JSONObject deviceProducts;
    /** The app's web pages (served under /web/) by name, with their titles. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();

    Content(CloudStandIn cloud) {
        this.cloud = cloud;
        String[][] types = {{"camera", "1", "cannot connect", "2", "recording", "3", "picture"},
                {"app", "11", "account", "12", "album", "13", "other"}};
        for (String[] t : types) {
            JSONArray list = new JSONArray();
            for (int i = 1; i + 1 < t.length; i += 2) {
                list.put(obj("type", Integer.parseInt(t[i]), "desc", t[i + 1]));
            }
            feedbackTypes.put(obj("series", t[0], "types", list));
        }
        String[][] named = {{"", "Home"}, {"help", "Help and FAQ"}, {"agreement", "User agreement"}, {"privacy", "Privacy policy"},
                {"sim-rules", "Data plan rules"}, {"connect-help", "Connecting to the camera"}, {"sim-buy", "Buying data"},
                {"sim-buy-ali", "Buying data with Alipay"}, {"sim-buy-ucpaas", "Buying data for the SIM"},
                {"storage-help", "Memory card help"}, {"mobile-data-help", "Using mobile data"}};
        for (String[] n : named) {
            pages.put(n[0], n[1]);
        }
        String[][] captions = {{"一路顺风", "Have a good trip"}, {"在路上", "On the road"}, {"风景真好", "What a view"}};
        for (String[] c : captions) {
            subtitles.add(obj("id", cloud.nextId(), "cn", c[0], "en", c[1]));
        }
    }

    // ---- what the cloud's other sides add ----

    /** Adds a notice for a user; returns it (msgId is its id). */
    public JSONObject notice(String loginName, int type, String title, String text, JSONObject detail, String uuid) {
        JSONObject n = obj("msgId", cloud.nextId(), "title", title, "content", text, "username", loginName, "type", type,
                "detail", detail == null ? "{}" : detail.toString(), "pcode", "0x1004", "uuid", uuid == null ? "" : uuid,
                "time", System.currentTimeMillis());
        notices.computeIfAbsent(loginName, k -> new CopyOnWriteArrayList<>()).add(n);
        return n;
    }

    /** Adds a cloud album item of a camera (a picture when videoUrl is empty). */
    public JSONObject addAlbumItem(String uuid, int alarmType, String url, String thumbUrl, String videoUrl, double lat, double lng) {
        long now = System.currentTimeMillis(), id = cloud.nextId();
        int resType = videoUrl == null || videoUrl.isEmpty() ? 1 : 2;
        JSONObject content = obj("latitude", lat * 100, "longitude", lng * 100, "url", url, "thumbUrl", thumbUrl,
                "videoUrl", videoUrl == null ? "" : videoUrl, "resType", resType);
        JSONObject item = obj("id", id, "uuid", uuid, "alarmType", alarmType, "commitDate", now, "reportTime", now,
                "eventTime", now, "content", content.toString(), "read", false);
        album.put(id, item);
        return item;
    }

    /** A collision of a camera: an urgent album item and a notice to the camera's owner. */
    public JSONObject collision(String uuid, String imgPath, double lat, double lng) {
        String url = cloud.base + "/qiniu/other/" + imgPath;
        JSONObject item = addAlbumItem(uuid, ALBUM_URGENT, url, url, "", lat, lng);
        String owner = cloud.devnet.owners.get(uuid);
        if (owner != null) {
            notice(owner, MSG_COLLISION, "collision", "collision", obj("crashTime", item.optLong("eventTime"), "autoupload", 1,
                    "frontHdUrl", url, "frontThumbUrl", url, "latitude", lat, "longitude", lng,
                    "infoId", item.optLong("id"), "deviceUuid", uuid), uuid);
        }
        return item;
    }

    /** A camera crossed its fence: the alarm (FENCE_NOTIFY_MSG) and a notice to the fence's owner. */
    public JSONObject fenceAlarm(long fenceId, boolean in, double lat, double lng) {
        JSONObject f = cloud.devnet.fences.get(fenceId);
        if (f == null) {
            return null;
        }
        int mode = in ? 3 : 2;
        JSONObject detail = obj("code", f.optString("code"), "fenceName", f.optString("name"), "triggerMode", mode,
                "gpsData", f.optString("gpsData"));
        JSONObject n = notice(f.optString("owner"), in ? MSG_FENCE_IN : MSG_FENCE_OUT, f.optString("name"), f.optString("name"),
                obj("fenceName", f.optString("name"), "latitude", lat, "longitude", lng, "alarmType", in ? 2 : 1,
                        "fenceTime", System.currentTimeMillis(), "deviceUuid", f.optString("code")), f.optString("code"));
        fenceAlarms.put(n.optLong("msgId"), obj("infoId", n.optLong("msgId"), "createTime", n.optLong("time"),
                "content", obj("latitude", lat, "longitude", lng, "detail", detail).toString()));
        return n;
    }

    /** The maker's support answers a feedback: an unread message and a notice to its writer. */
    public JSONObject replyFeedback(long feedbackId, String text) {
        JSONObject fb = feedbacks.get(feedbackId);
        if (fb == null) {
            return null;
        }
        JSONObject m = obj("id", cloud.nextId(), "feedbackId", feedbackId, "msg", text, "commitDate", System.currentTimeMillis(),
                "username", "support", "unread", true);
        feedbackMsgs.add(m);
        notice(fb.optString("owner"), MSG_FEEDBACK_REPLY, "feedback", text, obj("feedbackId", feedbackId), "");
        return m;
    }

    void routes() {
        cloud.on("/", r -> ok());
        cloud.on("/api/v2/device2c/queryCloudSpaceList", r -> {
            r.user();
            JSONObject j = r.json();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject it : album.values()) {
                if (it.optString("uuid").equals(j.optString("uuid"))
                        && (j.optInt("alarmType") <= 0 || it.optInt("alarmType") == j.optInt("alarmType"))) {
                    list.add(it);
                }
            }
            list.sort((a, b) -> Long.compare(b.optLong("eventTime"), a.optLong("eventTime")));
            int size = Math.max(1, j.optInt("pageSize", 30)), from = Math.max(1, j.optInt("pageNum", 1)) * size - size;
            JSONArray page = new JSONArray();
            for (int i = from; i < Math.min(list.size(), from + size); i++) {
                list.get(i).put("read", true);
                page.put(list.get(i));
            }
            return ok(obj("total", list.size(), "totalPage", (list.size() + size - 1) / size, "data", page));
        });
        cloud.on("/api/v2/device2c/countCloudSpaceList", r -> {
            r.user();
            int unread = 0;
            for (JSONObject it : album.values()) {
                if (it.optString("uuid").equals(r.json().optString("uuid")) && !it.optBoolean("read")) {
                    unread++;
                }
            }
            return ok(obj("unReadCount", unread));
        });
        cloud.on("/api/v2/device2c/deleteCloudSpaceMsg", r -> {
            r.user();
            JSONArray ids = r.json().optJSONArray("ids");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                album.remove(ids.optLong(i));
            }
            return ok();
        });
        cloud.on("/api/v2/msg/queryCloudSpaceMsgById", r -> {
            r.user();
            JSONObject it = album.get(r.json().optLong("infoId"));
            if (it == null) {
                return ok(new JSONObject());
            }
            JSONObject c = new JSONObject(it.optString("content"));
            return ok(obj("id", it.optLong("id"), "uuid", it.optString("uuid"), "eventTime", it.optLong("eventTime"),
                    "latitude", c.optDouble("latitude") / 100, "longitude", c.optDouble("longitude") / 100,
                    "imgUrl", c.optString("url"), "videoUrl", c.optString("videoUrl")));
        });
        cloud.on("/msg/api/v1/msg/queryAll", r -> {
            // the user's new notices, newest first: each one is handed out once
            List<JSONObject> mine = notices.getOrDefault(r.user().loginName, new ArrayList<>());
            int size = Math.max(1, r.json().optInt("pageSize", 100));
            JSONArray page = new JSONArray();
            for (int i = mine.size() - 1; i >= 0 && page.length() < size; i--) {
                if (delivered.add(mine.get(i).optLong("msgId"))) {
                    page.put(mine.get(i));
                }
            }
            return ok(obj("data", page, "chatNum", 0, "total", page.length()));
        });
        cloud.onPrefix("/msg/api/v1/msg/query/", r -> {
            long id = Long.parseLong(r.tail("/msg/api/v1/msg/query/"));
            for (JSONObject n : notices.getOrDefault(r.user().loginName, new ArrayList<>())) {
                if (n.optLong("msgId") == id) {
                    return ok(n);
                }
            }
            throw refuse(ERR_NO_MSG, "no such message");
        });
        feedbackRoutes();
        repairRoutes();
        cloud.on("/staticData/api/v1/resource/getResource", r -> {
            int type = r.json().optInt("resourceType");
            JSONObject res = resources.get(type);
            return ok((res != null ? res : obj("resourceType", type, "resourceStatus", 0, "clientType", 1)).toString());
        });
        cloud.on("/update/list", r -> raw(updates));
        cloud.onPrefix("/web/", r -> {
            String title = pages.get(r.tail("/web/"));
            if (title == null) {
                return CloudStandIn.envelope(404, 404, "no page " + r.path);
            }
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
            return new Rsp(200, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
        cloud.on("/staticData/api/v1/subtitles/list", r -> ok(page(subtitles, r.json().optInt("pageNum", 1), r.json().optInt("pageSize", 20))));
        cloud.on("/api/v1/oto/shops/products", r -> deviceProducts != null ? raw(deviceProducts)
                : CloudStandIn.envelope(404, 404, "no product list"));
        cloud.on("/onroad/api/v1/ad/list", r -> ok(obj("thirdAds", new JSONArray())));
        cloud.on("/api/v1/track/rank", r -> {
            Accounts.Account me = r.user();
            List<Accounts.Account> all = new ArrayList<>();
            all.add(me);
            for (String name : me.friends) {
                if (cloud.accounts.byName.containsKey(name)) {
                    all.add(cloud.accounts.byName.get(name));
                }
            }
            return raw(obj("isNoFriend", all.size() == 1, "mileageRank", ranks(all, me, "mileage"), "timeRank", ranks(all, me, "time")));
        });
        // Each line of q comes back unchanged as its own translation in this stub, whereas a real
        // translation service returns the text rendered in the target language.
        cloud.on("/translate", r -> {
            String q = r.param("q") == null ? "" : r.param("q");
            JSONArray out = new JSONArray();
            for (String line : q.split("\n")) {
                out.put(obj("src", line, "dst", line));
            }
            return raw(obj("from", r.param("from"), "to", r.param("to"), "trans_result", out));
        });
        cloud.on("/api/v1/storage/qiniuuptoken", r -> {
            long id = r.user().id;
            return raw(obj("other_uptoken", "up-other-" + id, "video_uptoken", "up-video-" + id));
        });
        cloud.on("/staticData/api/v1/cloud/mgr/getUploadToken", r -> ok(obj("token", "up-" + r.user().id,
                "cloudType", r.json().optInt("cloudType"), "resType", r.json().optInt("resType"), "uploadUrl", cloud.base + "/upload/log/single")));
        cloud.on("/upload/log/single", r -> {
            r.user();
            String path = r.param("path");
            if (path == null || path.isEmpty()) {
                throw refuse(400, "no path");
            }
            cloud.files.put(path.startsWith("/") ? path.substring(1) : path, r.bytes);
            return ok(obj("path", path, "size", r.bytes.length));
        });
        for (String pre : new String[]{"/qiniu/other/", "/qiniu/video/", "/s3/"}) {
            cloud.onPrefix(pre, r -> file(r, r.tail(pre)));
        }
    }

    /** A ranking by mileage or driving time: the user's own row first, then everyone's, best first. */
    private static JSONArray ranks(List<Accounts.Account> all, Accounts.Account me, String key) {
        boolean km = key.equals("mileage");
        List<Accounts.Account> sorted = new ArrayList<>(all);
        sorted.sort((a, b) -> km ? Double.compare(b.mileage, a.mileage) : Long.compare(b.driveSeconds, a.driveSeconds));
        JSONArray out = new JSONArray();
        for (int i = -1; i < sorted.size(); i++) {
            Accounts.Account a = i < 0 ? me : sorted.get(i);
            out.put(obj("userId", a.id, "rank", sorted.indexOf(a) + 1, "nickName", a.nickname, "avatar", a.avatar,
                    key, km ? (Object) a.mileage : (Object) a.driveSeconds));
        }
        return out;
    }

    private Rsp file(Req r, String path) {
        if ("PUT".equals(r.method) || ("POST".equals(r.method) && r.bytes.length > 0)) {
            cloud.files.put(path, r.bytes);
            return ok();
        }
        byte[] b = cloud.files.get(path);
        if (b == null) {
            return CloudStandIn.envelope(404, 404, "no file " + path);
        }
        String type = path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return new Rsp(200, b, type);
    }

    private void feedbackRoutes() {
        String f = "/feedback/api/v4/feedback";
        cloud.on(f + "/findFeedbackTypeList", r -> raw(feedbackTypes));
        cloud.on(f, r -> {
            String user = r.user().loginName;
            JSONObject fb = new JSONObject(r.body);
            long id = cloud.nextId(), now = System.currentTimeMillis();
            fb.put("id", id).put("createTime", now).put("status", "open").put("msgCount", 0).put("owner", user);
            feedbacks.put(id, fb);
            return raw(obj("id", id, "createTime", now));
        });
        cloud.on(f + "/queryAll", r -> {
            String user = r.user().loginName;
            JSONObject j = r.json();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject fb : feedbacks.values()) {
                if (fb.optString("owner").equals(user) && (!j.has("start_id") || fb.optLong("id") < j.optLong("start_id"))) {
                    mine.add(withCount(fb));
                }
            }
            mine.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
            return raw(page(mine, j.optInt("page_num", 1), j.optInt("page_size", 20)));
        });
        cloud.onPrefix(f + "/", r -> raw(withCount(myFeedback(r, Long.parseLong(r.tail(f + "/"))))));
        cloud.on(f + "/msg", r -> {
            String user = r.user().loginName;
            JSONObject j = r.json();
            myFeedback(r, j.optLong("feedbackId"));
            JSONObject m = obj("id", cloud.nextId(), "feedbackId", j.optLong("feedbackId"), "msg", j.optString("msg"),
                    "commitDate", System.currentTimeMillis(), "username", user, "unread", false);
            feedbackMsgs.add(m);
            return raw(obj("id", m.optLong("id"), "commitDate", m.optLong("commitDate")));
        });
        cloud.on(f + "/queryMsgs", r -> {
            JSONObject j = r.json();
            myFeedback(r, j.optLong("feedbackId"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : feedbackMsgs) {
                if (m.optLong("feedbackId") == j.optLong("feedbackId") && (!j.has("start_id") || m.optLong("id") < j.optLong("start_id"))) {
                    list.add(m);
                }
            }
            list.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
            return raw(page(list, j.optInt("page_num", 1), j.optInt("page_size", 20)));
        });
        cloud.on(f + "/queryReplyMeNewmsg", r -> {
            String user = r.user().loginName;
            JSONArray out = new JSONArray();
            for (JSONObject m : feedbackMsgs) {
                JSONObject fb = feedbacks.get(m.optLong("feedbackId"));
                if (fb != null && fb.optString("owner").equals(user) && !user.equals(m.optString("username")) && m.optBoolean("unread")) {
                    out.put(m);
                }
            }
            return raw(out);
        });
        cloud.onPrefix(f + "/inner/updateMsgReadStatus/", r -> {
            long id = Long.parseLong(r.tail(f + "/inner/updateMsgReadStatus/"));
            for (JSONObject m : feedbackMsgs) {
                if (m.optLong("id") == id) {
                    myFeedback(r, m.optLong("feedbackId"));
                    m.put("unread", false);
                    return ok();
                }
            }
            throw refuse(ERR_NO_MSG, "no such message");
        });
    }

    private JSONObject myFeedback(Req r, long id) {
        JSONObject fb = feedbacks.get(id);
        if (fb == null || !fb.optString("owner").equals(r.user().loginName)) {
            throw refuse(ERR_NO_FEEDBACK, "no such feedback");
        }
        return fb;
    }

    private JSONObject withCount(JSONObject fb) throws Exception {
        int n = 0;
        for (JSONObject m : feedbackMsgs) {
            if (m.optLong("feedbackId") == fb.optLong("id")) {
                n++;
            }
        }
        return fb.put("msgCount", n);
    }

    private static JSONArray page(List<JSONObject> list, int pageNum, int pageSize) {
        int size = Math.max(1, pageSize), from = (Math.max(1, pageNum) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            out.put(list.get(i));
        }
        return out;
    }

    private void repairRoutes() {
        String q = "/api/v2/quality/";
        cloud.on(q + "matchs", r -> {
            JSONArray in = r.array(), out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                JSONObject s = in.getJSONObject(i);
                if (!s.optString("sn").isEmpty()) {
                    JSONObject known = serials.computeIfAbsent(s.optString("sn"), k -> obj("sn", k, "model", modelOf(s.optString("uuid")),
                            "matchTime", s.optLong("useDateMs") > 0 ? s.optLong("useDateMs") : System.currentTimeMillis()));
                    known.put("uuid", s.optString("uuid"));
                }
                out.put(obj("uuid", s.optString("uuid"), "checkStatus", serialStatus(s.optString("sn"))));
            }
            return ok(out);
        });
        cloud.on(q + "querySnStatus", r -> {
            JSONArray in = r.array(), out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                JSONObject s = in.getJSONObject(i);
                out.put(obj("uuid", s.optString("uuid"), "checkStatus", serialStatus(s.optString("sn")), "source", 1));
            }
            return ok(out);
        });
        cloud.on("/quality/api/v2/quality/checkActivateSns", r -> {
            JSONArray in = r.json().optJSONArray("data"), out = new JSONArray();
            for (int i = 0; in != null && i < in.length(); i++) {
                String sn = in.getJSONObject(i).optString("sn");
                JSONObject s = serials.get(sn);
                long match = s == null ? 0 : s.optLong("matchTime");
                // 1 a serial no camera has been matched to (not activated), 3 a matched one: its warranty card
                out.put(obj("sn", sn, "productImg", "", "model", s == null ? "" : s.optString("model"), "status", match > 0 ? 3 : 1,
                        "matchTime", match, "expireTime", s == null ? 0 : match + WARRANTY_MS));
            }
            return ok(obj("data", out));
        });
        cloud.on(q + "accessories", r -> raw(new JSONArray().put(obj("code", "PWR", "name", "power cable"))
                .put(obj("code", "MNT", "name", "mount")).put(obj("code", "LEN", "name", "lens"))));
        cloud.on(q + "save", r -> {
            String user = r.user().loginName;
            JSONObject j = r.json();
            JSONArray devs = j.optJSONArray("qualityDevice");
            JSONArray made = new JSONArray();
            for (int i = 0; devs != null && i < devs.length(); i++) {
                JSONObject d = devs.getJSONObject(i);
                long id = cloud.nextId();
                JSONObject rep = obj("id", id, "orderNumber", "R" + id, "model", d.optString("model"), "sn", d.optString("sn"),
                        "status", 0, "createTime", System.currentTimeMillis(), "owner", user, "fault", d.optString("fault"),
                        "realname", j.optString("realname"), "phone", j.optString("phone"));
                repairs.put(id, rep);
                log(id, 0, "applied: " + d.optString("fault"));
                made.put(id);
            }
            return ok(obj("ids", made));
        });
        cloud.on(q + "list", r -> {
            String user = r.user().loginName;
            JSONArray out = new JSONArray();
            for (JSONObject rep : repairs.values()) {
                if (rep.optString("owner").equals(user)) {
                    out.put(rep);
                }
            }
            return raw(out);
        });
        cloud.on(q + "devHistoryList", r -> {
            r.user();
            JSONObject j = r.json();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject e : repairLog) {
                JSONObject rep = repairs.get(e.optLong("repairId"));
                if (rep != null && (rep.optString("sn").equals(j.optString("uuid")) || serialOf(rep).equals(j.optString("uuid")))) {
                    list.add(obj("id", e.optLong("id"), "status", e.optInt("status"), "des", e.optString("des"), "time", e.optLong("time")));
                }
            }
            return raw(page(list, j.optInt("pageNum", 1), j.optInt("pageSize", 20)));
        });
        cloud.on(q + "saveAddress", r -> {
            r.user();
            JSONObject j = r.json(), rep = repairs.get(j.optLong("id"));
            if (rep == null) {
                throw refuse(ERR_NO_REPAIR, "no such repair");
            }
            rep.put("logisticsCompany", j.optString("logisticsCompany")).put("logisticsCode", j.optString("logisticsCode"))
                    .put("address", j.optString("address")).put("partInfo", j.optString("partInfo")).put("status", 1)
                    .put("sender", j.optString("username")).put("senderPhone", j.optString("phone"));
            log(rep.optLong("id"), 1, "shipped " + j.optString("logisticsCompany") + " " + j.optString("logisticsCode"));
            return ok();
        });
        cloud.onPrefix(q + "queryDetail/", r -> {
            r.user();
            String key = r.tail(q + "queryDetail/");
            for (JSONObject rep : repairs.values()) {
                if (String.valueOf(rep.optLong("id")).equals(key) || rep.optString("logisticsCode").equals(key)) {
                    StringBuilder detail = new StringBuilder();
                    for (JSONObject e : repairLog) {
                        if (e.optLong("repairId") == rep.optLong("id")) {
                            detail.append(e.optString("des")).append('\n');
                        }
                    }
                    return raw(obj("id", rep.optLong("id"), "logisticsCompany", rep.optString("logisticsCompany"),
                            "logisticsCode", rep.optString("logisticsCode"), "status", rep.optInt("status"), "detail", detail.toString().trim()));
                }
            }
            throw refuse(ERR_NO_REPAIR, "no such shipment");
        });
    }

    private String serialOf(JSONObject rep) {
        JSONObject s = serials.get(rep.optString("sn"));
        return s == null ? "" : s.optString("uuid");
    }

    /** The model of the camera the cloud knows by that uuid (in a user's camera list), else "". */
    private String modelOf(String uuid) {
        for (Map<String, JSONObject> mine : cloud.devnet.devices.values()) {
            if (mine.containsKey(uuid)) {
                return mine.get(uuid).optString("model");
            }
        }
        return "";
    }

    /** 1 a serial not matched yet (it needs the match), 2 matched to its camera, 3 matched and out of warranty. */
    private int serialStatus(String sn) {
        JSONObject s = serials.get(sn);
        if (s == null) {
            return 1;
        }
        return System.currentTimeMillis() - s.optLong("matchTime") > WARRANTY_MS ? 3 : 2;
    }

    private void log(long repairId, int status, String des) {
        repairLog.add(obj("id", cloud.nextId(), "repairId", repairId, "status", status, "des", des, "time", System.currentTimeMillis()));
    }
}
