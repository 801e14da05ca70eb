/*
 * Calls the follow endpoints on the server: list queries (follows, fans and recommendations), a
 * count query, and the follow and unfollow actions. Each call POSTs a JSON body with the cookie
 * from AbsSrvDao and waits for the answer. List and count queries return a SvrRstWrapper whose
 * faultNo is 0 on success, the value ServerUtils.handleErrRsp derives from the body on a server
 * failure, or -1 after an exception. The actions return the same codes as a plain int.
 */
package com.bririrex.app.sdk.bz.usermgr.model.db;

import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.SvrRstWrapper;
import com.bririrex.app.sdk.bz.usermgr.model.account.Attention;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.usermgr.service.ServerUtils;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

/**
 * Follow relations between users, on the server.
 */
public class AttentionNao extends AbsSrvDao {
    private static final String TAG = "AttentionNao";

    /**
     * Shared by the list queries: cls picks the row type that ServerRst.makeListObj parses into,
     * and on success obj is an ArrayList of that type.
     */
    private <T> SvrRstWrapper<Object> query(String url, JSONObject param, Class<T> cls) {
        try {
            HttpRequest req = HttpRequest.post(url);
            req.contentType("application/json");
            req.header("Cookie", getCookie());
            req.send(param.toString());
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, param, code, rbody));
            ServerRst<java.util.ArrayList<T>> rst = ServerRst.makeListObj(code, rbody, cls);
            if (rst.isSuccess()) {
                return new SvrRstWrapper<Object>(rst.result, 0);
            }
            // On a server-side failure the body goes to handleErrRsp for the fault number, and obj
            // stays null.
            return new SvrRstWrapper<>(null, ServerUtils.handleErrRsp(rbody));
        } catch (Exception e) {
            VLog.e(TAG, e);
            // Network and parse exceptions map to -1, the local failure code.
            return new SvrRstWrapper<>(null, -1);
        }
    }

    /**
     * Builds the body that every query here sends; pages are passed as given, and the overloads
     * below start at page 1.
     */
    private static JSONObject param(long userId, int pageNum, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return json;
    }

    public SvrRstWrapper<Object> queryAttentonFollow(long userId, int pageNum, int pageSize) {
        // On success obj is an ArrayList of Attention from ATTENTION_QURRY_ATTENYION_LIST.
        return query(ServerApiV1.ATTENTION_QURRY_ATTENYION_LIST, param(userId, pageNum, pageSize), Attention.class);
    }

    public SvrRstWrapper<Object> queryAttentonFans(long userId, int pageNum, int pageSize) {
        return query(ServerApiV1.ATTENTION_QURRY_FANS_LIST, param(userId, pageNum, pageSize), Attention.class);
    }

    public SvrRstWrapper<Object> queryAttentonFollow(long userId) {
        // Fetches only the first page of up to 100 rows; further rows need the paged overload.
        return queryAttentonFollow(userId, 1, 100);
    }

    public SvrRstWrapper<Object> queryAttentonFans(long userId) {
        return queryAttentonFans(userId, 1, 100);
    }

    public SvrRstWrapper<Object> queryAttentonRecommendList(long userId) {
        // Always fetches the first 20 rows, parsed as full User objects rather than Attention.
        return query(ServerApiV1.ATTENTION_QURRY_ATTENYION_RECOMMEND, param(userId, 1, 20), User.class);
    }

    /** obj: int[]{fans, follows}. */
    public SvrRstWrapper<Object> queryAttentonNums(long userId) {
        try {
            String url = ServerApiV1.ATTENTION_QURRY_ATTENYION_COUNT;
            HttpRequest req = HttpRequest.post(url);
            req.contentType("application/json");
            req.header("Cookie", getCookie());
            // The count endpoint gets the same body as the list queries, with page 1 and size 1.
            req.send(param(userId, 1, 1).toString());
            int code = req.code();
            String rbody = req.body();
            ServerRst<JSONObject> rst = ServerRst.makeJson(code, rbody);
            if (rst.isSuccess()) {
                // optInt gives 0 for a missing key, so an answer with only {"fans":3} yields {3,
                // 0} instead of a failure.
                return new SvrRstWrapper<Object>(new int[]{rst.result.optInt("fans"), rst.result.optInt("follow")}, 0);
            }
            return new SvrRstWrapper<>(null, ServerUtils.handleErrRsp(rbody));
        } catch (Exception e) {
            VLog.e(TAG, e);
            return new SvrRstWrapper<>(null, -1);
        }
    }

    /**
     * Shared by the follow and unfollow actions: it sends the two user ids and returns the fault
     * code alone.
     */
    private int opt(String url, long userId, long attentionId) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("attentionId", attentionId);
            HttpRequest req = HttpRequest.post(url);
            req.contentType("application/json");
            req.header("Cookie", getCookie());
            req.send(json.toString());
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, json, code, rbody));
            // Success is decided by ServerRst.makeString; the answer body is used only for the
            // error code.
            return ServerRst.makeString(code, rbody).isSuccess() ? 0 : ServerUtils.handleErrRsp(rbody);
        } catch (Exception e) {
            VLog.e(TAG, e);
            return -1;
        }
    }

    /**
     * Returns 0 on success, the handleErrRsp value on a server failure, or -1 on an exception.
     */
    public int doAttentionAdd(long userId, long attentionId) {
        return opt(ServerApiV1.ATTENTION_ADD, userId, attentionId);
    }

    public int doAttentionCancel(long userId, long attentionId) {
        return opt(ServerApiV1.ATTENTION_CANCEL, userId, attentionId);
    }
}
