/*
 * Stand-in for the maker's account service (part of CloudStandIn): registration, login with a
 * JSESSIONID session cookie and an idle timeout, logout, user info and nickname, password reset and
 * change, verify codes (kept here instead of sent by SMS), points, push switch, privacy settings,
 * third-party account binds, the terminal reports and the MQTT accounts that the broker checks.
 */
package com.bririrex.stub.server;

import com.bririrex.stub.server.CloudStandIn.Req;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.bririrex.stub.server.CloudStandIn.obj;
import static com.bririrex.stub.server.CloudStandIn.ok;
import static com.bririrex.stub.server.CloudStandIn.raw;
import static com.bririrex.stub.server.CloudStandIn.refuse;

public final class Accounts {
    /** Error codes that the app's screens map (LoginActivity, ResetPasswordWithEmailFragment, AccountService). */
    static final int ERR_WRONG_PASSWORD = 3, ERR_NO_ACCOUNT = 4, ERR_LOCKED = 65538, ERR_EXISTS = 65539,
            ERR_NO_EMAIL_ACCOUNT = 65540, ERR_OLD_PASSWORD = 65551, ERR_VCODE = 65552;
    /** Wrong passwords in a row before an account is locked, and for how long. */
    static final int MAX_FAILS = 5;
    static final long LOCK_MS = 10 * 60 * 1000L;

    /** One account as the cloud keeps it. */
    public static final class Account {
        public final long id;
        public String loginName, password, nickname = "", email = "", phone = "", location = "", des = "", avatar = "";
        public int sex, msgSwitch = 1, totalPoints, curWeekPoints, lastWeekPoints, lastSyncPoints, loginDays;
        public JSONObject secrecy = new JSONObject();
        public final Set<Integer> thirdBinds = new TreeSet<>();
        /** Driving totals the cameras' tracks gave (km, seconds), and the login names of the user's friends. */
        public double mileage;
        public long driveSeconds;
        public final Set<String> friends = new TreeSet<>();
        int fails;
        long lockedUntil, lastLoginDay = -1;

        Account(long id) {
            this.id = id;
        }
    }

    private static final class Session {
        final Account account;
        volatile long lastUsed = System.currentTimeMillis();

        Session(Account a) {
            account = a;
        }
    }

    private final CloudStandIn cloud;
    final Map<String, Account> byName = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Verify codes by phone (the SMS the cloud would send). */
    final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** MQTT user name to password, handed out by the tmpAccount route and checked by the broker. */
    final Map<String, String> mqttUsers = new ConcurrentHashMap<>();
    /** What the app reported: client info, devices and module states, function counts. */
    final List<JSONObject> reports = new ArrayList<>();
    final Map<String, Integer> functionCounts = new ConcurrentHashMap<>();
    /** The Weibo and WeChat users and sign-ins that third-party logins rest on. */
    public final ThirdAuth thirdAuth = new ThirdAuth();
    /** Session idle timeout, seconds. */
    public volatile int sessionTimeout = 1800;

    Accounts(CloudStandIn cloud) {
        this.cloud = cloud;
    }

    /** Adds an account (as a registration does); null when the name is taken. */
    public synchronized Account add(String loginName, String password, String nickname) {
        if (loginName == null || loginName.isEmpty() || byName.containsKey(loginName)) {
            return null;
        }
        Account a = new Account(cloud.nextId());
        a.loginName = loginName;
        a.password = password == null ? "" : password;
        a.nickname = nickname == null || nickname.isEmpty() ? loginName : nickname;
        if (loginName.contains("@")) {
            a.email = loginName;
        } else {
            a.phone = loginName;
        }
        byName.put(loginName, a);
        return a;
    }

    /** The verify code last sent to phone (the SMS), or null. */
    public String verifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    Account bySession(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("JSESSIONID=")) {
                Session s = sessions.get(p.substring(11));
                if (s == null) {
                    return null;
                }
                long now = System.currentTimeMillis();
                if (now - s.lastUsed > sessionTimeout * 1000L || !byName.containsValue(s.account)) {
                    sessions.remove(p.substring(11));
                    return null;
                }
                s.lastUsed = now;
                return s.account;
            }
        }
        return null;
    }

    Account byId(long id) {
        for (Account a : byName.values()) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    void routes() {
        cloud.on("/login", this::login);
        thirdAuth.routes(cloud);
        cloud.on("/logout", r -> {
            String c = r.headers.get("cookie");
            if (c != null) {
                sessions.remove(c.replaceAll(".*JSESSIONID=([^;]*).*", "$1"));
            }
            return ok();
        });
        cloud.on("/account/api/v3/account/register/phone", r -> register(r, false));
        cloud.on("/account/api/v3/account/register/email", r -> register(r, true));
        cloud.on("/account/api/v3/usermgr/queryUserInfo", r -> {
            Account a = r.user();
            return ok(obj("id", a.id, "username", a.loginName, "nickname", a.nickname, "location", a.location,
                    "sex", a.sex, "whatsup", a.des, "avatar", a.avatar, "email", a.email, "phone", a.phone));
        });
        cloud.on("/account/api/v3/usermgr/updateUserInfo", r -> {
            Account a = r.user();
            JSONObject j = r.json();
            a.nickname = j.optString("nickName", j.optString("nickname", a.nickname));
            a.location = j.optString("location", a.location);
            a.des = j.optString("des", a.des);
            a.sex = j.optInt("sex", a.sex);
            a.avatar = j.optString("coverPath", a.avatar);
            return ok();
        });
        cloud.onPrefix("/api/v1/account/user/", r -> {
            r.user();
            Account a = byId(Long.parseLong(r.tail("/api/v1/account/user/")));
            if (a == null) {
                throw refuse(ERR_NO_ACCOUNT, "no such user");
            }
            return raw(obj("id", a.id, "name", a.nickname, "loginName", a.loginName, "location", a.location,
                    "sex", a.sex, "phoneNo", a.phone, "temporaryContact", a.phone, "des", a.des, "coverPath", a.avatar,
                    "backgroundPath", "", "points", a.totalPoints, "loginDays", a.loginDays, "status", 0));
        });
        cloud.on("/account/api/v3/account/resetPassword/email", r -> {
            JSONObject j = r.json();
            Account a = byName.get(j.optString("username"));
            if (a == null || j.optString("password").isEmpty()) {
                throw refuse(ERR_NO_EMAIL_ACCOUNT, "no account with this email");
            }
            // the confirmation mail is taken as confirmed at once
            a.password = j.optString("password");
            a.fails = 0;
            a.lockedUntil = 0;
            return ok();
        });
        cloud.on("/account/api/v3/account/resetPassword/phone", r -> {
            JSONObject j = r.json();
            Account a = byName.get(j.optString("username"));
            if (a == null) {
                throw refuse(ERR_NO_ACCOUNT, "no such account");
            }
            checkCode(j.optString("username"), j.optString("verifyCode"));
            a.password = j.optString("password");
            return ok();
        });
        cloud.on("/account/api/v3/account/resetPassword/oldpwd", r -> {
            Account a = r.user();
            JSONObject j = r.json();
            if (!a.password.equals(j.optString("oldpwd"))) {
                throw refuse(ERR_OLD_PASSWORD, "old password wrong");
            }
            a.password = j.optString("password");
            return ok();
        });
        cloud.on("/account/api/v1/account/verify/sendPhoneVerifyCode", r -> {
            String phone = r.json().optString("phone");
            if (phone.isEmpty()) {
                throw refuse(ERR_NO_ACCOUNT, "no phone");
            }
            verifyCodes.put(phone, String.format("%06d", (int) (Math.random() * 1000000)));
            return ok();
        });
        cloud.onPrefix("/api/v1/account/vcode/", r -> {
            String phone = r.tail("/api/v1/account/vcode/");
            verifyCodes.put(phone, String.format("%06d", (int) (Math.random() * 1000000)));
            return ok();
        });
        cloud.on("/account/api/v3/account/check/verifyCode", r -> {
            checkCode(r.json().optString("phone"), r.json().optString("verifyCode"));
            return ok();
        });
        cloud.on("/account/api/v3/account/destroy", r -> {
            Account a = r.user();
            byName.remove(a.loginName);
            sessions.values().removeIf(s -> s.account == a);
            return ok();
        });
        cloud.on("/api/v1/point/points", this::points);
        cloud.onPrefix("/api/v1/point/top/total/", r -> {
            String[] p = r.tail("/api/v1/point/top/total/").split("/");
            int page = Math.max(1, Integer.parseInt(p[0])), size = p.length > 1 ? Integer.parseInt(p[1]) : 20;
            List<Account> all = new ArrayList<>(byName.values());
            all.sort((x, y) -> y.totalPoints - x.totalPoints);
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                out.put(pointsOf(all.get(i)));
            }
            return ok(out);
        });
        cloud.onPrefix("/api/v1/yaccount/bind/", r -> {
            String[] p = r.tail("/api/v1/yaccount/bind/").split("/");
            r.user().thirdBinds.add(Integer.parseInt(p[p.length - 1]));
            return ok();
        });
        cloud.onPrefix("/api/v1/yaccount/unbind/", r -> {
            r.user().thirdBinds.remove(Integer.parseInt(r.tail("/api/v1/yaccount/unbind/")));
            return ok();
        });
        cloud.on("/account/api/v3/usermgr/queryMsgSwitch", r -> ok(obj("msgSwitch", r.user().msgSwitch)));
        cloud.on("/account/api/v3/usermgr/updateMsgSwitch", r -> {
            r.user().msgSwitch = r.json().optInt("msgSwitch", r.json().optInt("state"));
            return ok();
        });
        cloud.on("/account/api/v3/account/querySecrecy", r -> raw(r.user().secrecy));
        cloud.on("/account/api/v3/account/updateSecrecy", r -> {
            r.user().secrecy = r.json();
            return ok();
        });
        cloud.onPrefix("/api/v1/config/", r -> raw(obj("storySubmitPeriod", 0)));
        cloud.on("/staticData/api/v1/cdnconfig/getCdnRule", r -> raw(obj("id", 1, "version", 1, "cdnUrl", cloud.base + "/qiniu/other/", "rule", "")));
        CloudStandIn.Route report = r -> {
            synchronized (reports) {
                reports.add(obj("path", r.path, "body", r.body));
            }
            return ok();
        };
        cloud.on("/account/api/v3/terminal/updateClientInfo", report);
        cloud.on("/api/v1/termdev/", report);
        cloud.on("/api/v1/termdev/status", report);
        cloud.onPrefix("/api/v1/termdev/status/", r -> raw(new JSONObject()));
        cloud.on("/api/v1/function/statistics/frequency", r -> {
            functionCounts.merge(r.json().optString("function"), r.json().optInt("count", 1), Integer::sum);
            return ok();
        });
    }

    private CloudStandIn.Rsp login(Req r) {
        String name = r.param("username"), password = r.param("password");
        Account a;
        if ("true".equals(r.param("isthirdauth"))) {
            // a third-party sign-in makes its account on first use, named as the app knows them
            String key = ("1".equals(r.param("authtype")) ? "wechat-" : "weibo-") + r.param("uid");
            a = byName.get(key);
            if (a == null) {
                a = add(key, "", "");
                a.thirdBinds.add(Integer.parseInt(r.param("authtype")));
            }
        } else {
            a = name == null ? null : byName.get(name);
            if (a == null) {
                throw refuse(ERR_NO_ACCOUNT, "no such account");
            }
            long now = System.currentTimeMillis();
            if (a.lockedUntil > now) {
                throw refuse(ERR_LOCKED, "too many wrong passwords");
            }
            if (!a.password.equals(password)) {
                if (++a.fails >= MAX_FAILS) {
                    a.lockedUntil = now + LOCK_MS;
                    a.fails = 0;
                }
                throw refuse(ERR_WRONG_PASSWORD, "wrong password");
            }
            a.fails = 0;
        }
        long day = System.currentTimeMillis() / 86400000L;
        if (a.lastLoginDay != day) {
            a.lastLoginDay = day;
            a.loginDays++;
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, new Session(a));
        JSONObject info = obj("user_id", a.id, "session_timeout", String.valueOf(sessionTimeout),
                "system_time", System.currentTimeMillis(), "session", sid);
        return ok(info.toString());
    }

    private CloudStandIn.Rsp register(Req r, boolean email) {
        JSONObject j = r.json();
        String name = email ? j.optString("email", j.optString("loginName")) : j.optString("username", j.optString("loginName"));
        if (name.isEmpty()) {
            name = j.optString("loginName");
        }
        String password = j.optString("password", j.optString("plainPassword"));
        if (!email) {
            // the app sends the SMS code as "vcode" (a User) or "verifyCode"
            checkCode(name, j.optString("vcode", j.optString("verifyCode")));
        }
        Account a = add(name, password, j.optString("nickname", j.optString("nickName")));
        if (a == null) {
            throw refuse(ERR_EXISTS, "account exists");
        }
        // the envelope carries the user's fields too, so that it reads as a User as well
        JSONObject o = obj("error_code", 0, "error_info", "success", "id", a.id, "serverUserId", a.id,
                "loginName", a.loginName, "nickName", a.nickname, "email", a.email, "phoneNo", a.phone);
        return raw(o);
    }

    private void checkCode(String phone, String code) {
        String sent = verifyCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw refuse(ERR_VCODE, "verify code wrong");
        }
    }

    private CloudStandIn.Rsp points(Req r) {
        Account a = r.user();
        if (r.body.isEmpty()) {
            // no body: the third-party accounts bound to the user
            return raw(new JSONArray(a.thirdBinds));
        }
        a.lastSyncPoints = a.totalPoints;
        return raw(pointsOf(a));
    }

    private JSONObject pointsOf(Account a) {
        int sort = 1;
        for (Account o : byName.values()) {
            if (o.curWeekPoints > a.curWeekPoints) {
                sort++;
            }
        }
        return obj("id", a.id, "totalPoints", a.totalPoints, "lastSyncPoints", a.lastSyncPoints,
                "lastWeekPoints", a.lastWeekPoints, "curWeekPoints", a.curWeekPoints, "curWeekSort", sort);
    }
}
