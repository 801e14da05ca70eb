/*
 * Stand-in for the maker's device-network service (part of CloudStandIn): the cameras kept for each
 * user, 4G camera status (read from the camera peer), owner binds, live play URL, geofences, the
 * temporary MQTT account, WeChat bind, addresses, data SIM cards with their plans, records and orders,
 * and the market orders and pay info (billing answers unpaid: a payment stays unpaid).
 */
package com.bririrex.stub.server;

import com.bririrex.stub.server.CloudStandIn.Req;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.bririrex.stub.server.CloudStandIn.obj;
import static com.bririrex.stub.server.CloudStandIn.ok;
import static com.bririrex.stub.server.CloudStandIn.raw;
import static com.bririrex.stub.server.CloudStandIn.refuse;

public final class Devnet {
    static final int ERR_NO_FENCE = 262145, ERR_NO_SIM = 262150, ERR_NO_PLAN = 262151, ERR_NO_ORDER = 262152,
            ERR_ACTIVATED = 262163;
    /** Free months and data (MB) a new card gets on its first activation. */
    static final int GIFT_MONTHS = 1, GIFT_FLOW_MB = 1024;

    private final CloudStandIn cloud;
    /** Cameras of each user (login name), by uuid. */
    final Map<String, Map<String, JSONObject>> devices = new ConcurrentHashMap<>();
    /** 4G camera uuid to the login name that holds its account authorisation. */
    final Map<String, String> owners = new ConcurrentHashMap<>();
    /** Users (login names) whose account WeChat's service account has bound. */
    final java.util.Set<String> wechatBound = ConcurrentHashMap.newKeySet();
    final Map<Long, JSONObject> fences = new ConcurrentHashMap<>();
    final Map<String, JSONObject> sims = new ConcurrentHashMap<>();
    final Map<String, List<JSONObject>> simRecords = new ConcurrentHashMap<>();
    /** Orders by tradeId. */
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    final List<JSONObject> smsSent = new ArrayList<>();
    final Map<String, Integer> autoReport = new ConcurrentHashMap<>();
    /** The plans on sale: packageId to its renewals. */
    final Map<Long, JSONArray> plans = new LinkedHashMap<>();
    /** Provinces, cities (by province id) and counties (by city id). */
    final JSONArray provinces = new JSONArray();
    final Map<String, JSONArray> cities = new ConcurrentHashMap<>(), counties = new ConcurrentHashMap<>();

    Devnet(CloudStandIn cloud) {
        this.cloud = cloud;
        // a group's plan whose id is the packageId heads it; mode 1 a plan, mode 3 add-on data (plan type 2)
        plans.put(1L, new JSONArray().put(plan(1, "M1G", "1GB/month", 10, 12, 1024, 30, 1))
                .put(plan(11, "Q3G", "3GB/quarter", 27, 36, 3072, 90, 1)).put(plan(12, "A1G", "1GB add-on", 8, 10, 1024, 30, 3)));
        plans.put(2L, new JSONArray().put(plan(2, "Y12G", "12GB/year", 100, 120, 12288, 365, 1)));
        String[][] area = {{"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
                {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
                {"500000", "重庆市", "500100", "重庆市", "500103", "渝中区"}};
        for (String[] a : area) {
            provinces.put(obj("provinceId", Long.parseLong(a[0]), "provinceName", a[1]));
            cities.put(a[0], new JSONArray().put(obj("cityId", Long.parseLong(a[2]), "provinceName", a[1], "cityName", a[3])));
            counties.put(a[2], new JSONArray().put(obj("countyId", Long.parseLong(a[4]), "provinceName", a[1],
                    "cityName", a[3], "countyName", a[5])));
        }
    }

    /** A plan on sale; duration in days; up to a tenth of its price may be paid with points (1 point a cent). */
    private static JSONObject plan(long id, String code, String name, double price, double origin, double flow, int days, int mode) {
        return obj("id", id, "ratePlanCode", code, "packageName", name, "price", price, "originPrice", origin,
                "discountPrice", price, "flow", flow, "duration", days, "mode", mode, "ratePlanType", mode == 3 ? 2 : 1,
                "ratePlanDiscount", price / 10, "effectType", 0, "region", 0, "category", 5);
    }

    void routes() {
        String d = "/devnet/api/v1/";
        cloud.on(d + "clouddev/pull", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject n : myDevices(r).values()) {
                out.put(n);
            }
            return CloudStandIn.ok(out.toString());
        });
        cloud.on(d + "clouddev/push", r -> {
            Map<String, JSONObject> mine = myDevices(r);
            JSONArray list = r.json().optJSONArray("devList");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject n = list.getJSONObject(i);
                JSONObject old = mine.get(n.optString("uuid"));
                n.put("bindTime", old != null ? old.optLong("bindTime") : System.currentTimeMillis());
                n.put("lastUseDate", System.currentTimeMillis());
                mine.put(n.optString("uuid"), n);
            }
            return ok(new JSONObject());
        });
        cloud.on(d + "clouddev/delete", r -> {
            Map<String, JSONObject> mine = myDevices(r);
            JSONArray list = r.json().optJSONArray("uuids");
            for (int i = 0; list != null && i < list.length(); i++) {
                mine.remove(list.getJSONObject(i).optString("uuid"));
            }
            return ok(new JSONObject());
        });
        cloud.on(d + "device/bindOwner", r -> {
            r.user();
            JSONArray list = r.json().optJSONArray("uuids");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject n = list.getJSONObject(i);
                owners.put(n.optString("uuid"), n.optString("username"));
            }
            return ok();
        });
        cloud.on(d + "device/status", r -> {
            r.user();
            return ok(status(r.json().optString("uuid")));
        });
        cloud.onPrefix(d + "device/playUrl/", r -> {
            r.user();
            String uuid = r.tail(d + "device/playUrl/");
            // The live address is built on the stub's own base address as /live/<uuid>.flv, and it
            // is an empty string whenever the camera peer does not report that uuid as live, so a
            // caller must treat an empty playUrl as "no stream" rather than as an error.
            return ok(obj("playUrl", cloud.camera.isLive(uuid) ? cloud.base + "/live/" + uuid + ".flv" : ""));
        });
        cloud.on(d + "device/recentEvent", r -> {
            r.user();
            return ok(obj("eventAndStatusList", cloud.camera.events(r.json().optString("uuid"))));
        });
        cloud.on(d + "fence/add", r -> {
            String user = r.user().loginName;
            JSONObject f = new JSONObject(r.body);
            long id = cloud.nextId();
            f.put("id", id).put("owner", user).put("tag", "").put("isHide", 0);
            fences.put(id, f);
            return ok(obj("id", id));
        });
        cloud.on(d + "fence/update", r -> {
            JSONObject j = r.json(), f = myFence(r, j.optLong("id"));
            if (j.optBoolean("isEditGps") || !j.has("isEditGps")) {
                f.put("gpsData", j.optString("gpsData", f.optString("gpsData")));
            }
            f.put("name", j.optString("name", f.optString("name")));
            f.put("triggerMode", j.optInt("triggerMode", f.optInt("triggerMode")));
            return ok(new JSONObject());
        });
        cloud.onPrefix(d + "fence/delete/", r -> {
            long id = Long.parseLong(r.tail(d + "fence/delete/"));
            myFence(r, id);
            fences.remove(id);
            return ok(new JSONObject());
        });
        cloud.on(d + "fence/query", r -> {
            String user = r.user().loginName, code = r.json().optString("code");
            JSONArray out = new JSONArray();
            for (JSONObject f : fences.values()) {
                if (f.optString("owner").equals(user) && f.optString("code").equals(code)) {
                    out.put(f);
                }
            }
            return ok(out);
        });
        cloud.on(d + "fence/notifyMsg", r -> {
            r.user();
            JSONObject n = cloud.content.fenceAlarms.get(r.json().optLong("infoId"));
            if (n == null) {
                throw refuse(ERR_NO_FENCE, "no such alarm");
            }
            return raw(n);
        });
        cloud.on(d + "mqtt/tmpAccount", r -> {
            r.user();
            String name = "app" + cloud.nextId(), password = UUID.randomUUID().toString().replace("-", "");
            cloud.accounts.mqttUsers.put(name, password);
            return ok(obj("ip", "127.0.0.1", "tcpPort", String.valueOf(cloud.broker.port), "httpPort", "", "httpsPort", "",
                    "username", name, "password", password));
        });
        cloud.on(d + "wechat/bindStatus", r -> {
            String user = r.user().loginName;
            return ok(obj("bindStatus", wechatBound.contains(user) ? 1 : 0, "username", user));
        });
        cloud.on(d + "wechat/bindToken", r -> ok(obj("token", "bind" + r.user().id + "-" + cloud.nextId(), "wechat", "", "indate", 7200)));
        cloud.on(d + "area/provinces", r -> ok(provinces));
        cloud.onPrefix(d + "area/cities/", r -> ok(listOr(cities.get(r.tail(d + "area/cities/")))));
        cloud.onPrefix(d + "area/counties/", r -> ok(listOr(counties.get(r.tail(d + "area/counties/")))));
        simRoutes(d);
        cloud.onPrefix("/api/v1/traffic/autoswitch/", r -> raw(obj("status", autoReport.getOrDefault(r.tail("/api/v1/traffic/autoswitch/"), 0))));
    }

    private void simRoutes(String d) {
        cloud.on(d + "sim/status", r -> ok(sim(r.json().optString("iccid"))));
        CloudStandIn.Route catalog = r -> {
            JSONObject j = r.json();
            int limit = j.optInt("buyMonthsLimit"), type = j.optInt("ratePlanType");
            JSONArray out = new JSONArray();
            for (Map.Entry<Long, JSONArray> p : plans.entrySet()) {
                JSONArray ren = new JSONArray();
                for (int i = 0; i < p.getValue().length(); i++) {
                    JSONObject pl = p.getValue().getJSONObject(i);
                    // plan type 1 base plans, 2 add-on data, any other all
                    if ((limit <= 0 || pl.optInt("duration") / 30 <= limit) && (type != 1 && type != 2 || pl.optInt("ratePlanType") == type)) {
                        ren.put(pl);
                    }
                }
                out.put(obj("packageId", p.getKey(), "renewals", ren));
            }
            return ok(obj("category", sim(j.optString("iccid")).optInt("category"), "ratePlans", out));
        };
        cloud.on(d + "sim/packages", catalog);
        cloud.on("/market/api/v1/ware/getWareDetail", catalog);
        cloud.on(d + "sim/flowRecords", r -> ok(new JSONArray(records(r.json().optString("iccid")))));
        cloud.on(d + "sim/orders", r -> {
            JSONObject j = r.json();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : orders.values()) {
                if (o.optString("iccid").equals(j.optString("iccid"))) {
                    mine.add(obj("orderId", o.optString("orderId"), "packageName", o.optString("packageName"),
                            "price", o.optDouble("totalFee"), "createTime", o.optLong("createTime"), "status", o.optInt("payStatus")));
                }
            }
            mine.sort((a, b) -> Long.compare(b.optLong("createTime"), a.optLong("createTime")));
            int size = Math.max(1, j.optInt("pageSize", 6)), from = (Math.max(1, j.optInt("pageNum", 1)) - 1) * size;
            return ok(obj("total", mine.size(), "data", new JSONArray(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())))));
        });
        cloud.on(d + "sim/createOrder", r -> {
            String user = r.user().loginName;
            JSONObject j = r.json(), plan = findPlan(j.optString("ratePlanCode"));
            sim(j.optString("iccid"));
            String tradeId = "T" + cloud.nextId();
            JSONObject o = obj("tradeId", tradeId, "orderId", "", "iccid", j.optString("iccid"), "ratePlanCode", plan.optString("ratePlanCode"),
                    "packageName", plan.optString("packageName"), "totalFee", plan.optDouble("price"), "payableFee", plan.optDouble("price"),
                    "payStatus", 0, "username", user, "createTime", System.currentTimeMillis(),
                    "address", obj("realname", j.optString("realname"), "detail", j.optString("detail"), "phone", j.optString("phone")));
            orders.put(tradeId, o);
            return ok(o);
        });
        CloudStandIn.Route byWare = r -> {
            r.user();
            JSONObject o = order(r.json().optString("tradeId"), true);
            if (o.optString("orderId").isEmpty()) {
                o.put("orderId", "O" + cloud.nextId());
                o.put("wareCode", r.json().optString("wareCode"));
            }
            return ok(orderDetail(o));
        };
        cloud.on("/market/api/v2/order/createByWare", byWare);
        cloud.on("/market/api/v3/order/createByWare", byWare);
        cloud.on("/market/api/v2/order/getByOrderId", r -> {
            r.user();
            return ok(orderDetail(order(r.param("orderId"), false)));
        });
        cloud.on("/market/api/v3/order/getPayInfo", r -> {
            r.user();
            JSONObject j = r.json(), o = order(j.optString("orderId"), false);
            // the fee (cents) is what is paid now, after the points deducted; the address goes with a new card
            o.put("payType", j.optInt("payType")).put("points", j.optInt("points")).put("payFee", j.optInt("totalFee") / 100.0)
                    .put("pointPrice", j.optInt("points") * sim(o.optString("iccid")).optDouble("discount"));
            if (j.has("phone")) {
                o.put("address", obj("realname", j.optString("realname"), "district", j.optString("district"),
                        "detail", j.optString("detail"), "phone", j.optString("phone")));
            }
            String order = "out_trade_no=" + o.optString("orderId") + "&total_fee=" + o.optDouble("payFee")
                    + "&subject=" + o.optString("packageName");
            // The Alipay order string carries no signature, and appid, partnerid and sign in the
            // WeChat part are empty, with the tradeId used as prepayid and the orderId as the
            // nonce. Both Alipay and WeChat Pay reject unsigned requests, so this answer cannot
            // drive a real payment, unlike the maker's billing, which would have to return signed
            // data.
            return ok(obj("ali", obj("order", order), "wechat", obj("appid", "", "partnerid", "", "prepayid", o.optString("tradeId"),
                    "packages", "Sign=WXPay", "noncestr", o.optString("orderId"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "")));
        });
        cloud.on(d + "sim/sendSms", r -> {
            synchronized (smsSent) {
                smsSent.add(r.json());
            }
            return ok();
        });
        cloud.on(d + "sim/flag/activation", r -> {
            sim(r.json().optString("iccid")).put("status", 1);
            return ok();
        });
        cloud.on(d + "sim/flag/halt", r -> {
            sim(r.json().optString("iccid")).put("status", 2);
            return ok();
        });
        cloud.on(d + "sim/firstActivation", r -> {
            JSONObject s = sim(r.json().optString("iccid"));
            boolean first = s.optInt("status") == 0;
            if (first) {
                long now = System.currentTimeMillis();
                s.put("status", 1).put("remainFlow", GIFT_FLOW_MB).put("freeMonths", GIFT_MONTHS).put("freeRatePlan", GIFT_FLOW_MB)
                        .put("expiryDate", now + GIFT_MONTHS * 30L * 86400000L);
                records(s.optString("iccid")).add(obj("packageName", "gift", "flow", GIFT_FLOW_MB, "time", now, "type", 1));
            }
            JSONObject o = obj("error_code", first ? 0 : ERR_ACTIVATED, "error_info", first ? "success" : "activated",
                    "freeRatePlan", s.optInt("freeRatePlan"), "freeMonths", s.optInt("freeMonths"), "freeDays", s.optInt("freeDays"),
                    "ratePlanType", s.optInt("ratePlanType"));
            return raw(first ? 200 : 400, o);
        });
    }

    private static JSONArray listOr(JSONArray a) {
        return a == null ? new JSONArray() : a;
    }

    private Map<String, JSONObject> myDevices(Req r) {
        return devices.computeIfAbsent(r.user().loginName, k -> new LinkedHashMap<>());
    }

    private JSONObject myFence(Req r, long id) {
        JSONObject f = fences.get(id);
        if (f == null || !f.optString("owner").equals(r.user().loginName)) {
            throw refuse(ERR_NO_FENCE, "no such fence");
        }
        return f;
    }

    /** A card the maker issued: known from the first time it is named. */
    public JSONObject sim(String iccid) {
        if (iccid == null || iccid.isEmpty()) {
            throw refuse(ERR_NO_SIM, "no iccid");
        }
        return sims.computeIfAbsent(iccid, k -> obj("iccid", k, "status", 0, "flowStatus", 0, "custom", 1, "carrier", 1,
                "category", 5, "ratePlanType", 0, "discount", 0.01, "remainFlow", 0, "expiryDate", 0, "freeDays", 0,
                "freeMonths", 0, "freeRatePlan", 0));
    }

    public List<JSONObject> records(String iccid) {
        return simRecords.computeIfAbsent(iccid, k -> new ArrayList<>());
    }

    public JSONObject findPlan(String code) throws Exception {
        for (JSONArray ren : plans.values()) {
            for (int i = 0; i < ren.length(); i++) {
                if (ren.getJSONObject(i).optString("ratePlanCode").equals(code)) {
                    return ren.getJSONObject(i);
                }
            }
        }
        throw refuse(ERR_NO_PLAN, "no such plan");
    }

    /** An order by its tradeId (byTrade) or by its orderId. */
    private JSONObject order(String id, boolean byTrade) {
        for (JSONObject o : orders.values()) {
            if (!o.optString(byTrade ? "tradeId" : "orderId").isEmpty() && o.optString(byTrade ? "tradeId" : "orderId").equals(id)) {
                return o;
            }
        }
        throw refuse(ERR_NO_ORDER, "no such order");
    }

    private static JSONObject orderDetail(JSONObject o) {
        return obj("orderId", o.optString("orderId"), "tradeId", o.optString("tradeId"), "status", o.optInt("payStatus"),
                "payableFee", o.optDouble("payableFee"), "pointPrice", o.optDouble("pointPrice", 0), "payStatus", o.optInt("payStatus"),
                "totalFee", o.optDouble("totalFee"));
    }

    /** The camera's account authorisation held by a user (as device/bindOwner records it). */
    public void bindOwner(String uuid, String loginName) {
        owners.put(uuid, loginName);
    }

    /** WeChat's service account binds a user's account (the user followed it and signed in there). */
    public void wechatBind(String loginName) {
        wechatBound.add(loginName);
    }

    /** The 4G status of a camera: online and position from the camera peer, owner from the binds. */
    JSONObject status(String uuid) {
        String owner = owners.get(uuid);
        Accounts.Account a = owner == null ? null : cloud.accounts.byName.get(owner);
        JSONObject s = obj("uuid", uuid, "mqtt", cloud.camera.isConnected() ? 1 : 0, "status", cloud.camera.isAwake(uuid) ? 1 : 0,
                "bindUsername", owner == null ? "" : owner, "bindNickname", a == null ? "" : a.nickname,
                "awakenPower", obj("mqttType", 1, "smsType", 1).toString());
        JSONObject img = cloud.camera.lastCapture(uuid);
        if (img != null) {
            try {
                s.put("imagePath", img.optString("covurl")).put("imageTime", img.optLong("time"));
            } catch (Exception ignored) {
            }
        }
        return s;
    }
}
