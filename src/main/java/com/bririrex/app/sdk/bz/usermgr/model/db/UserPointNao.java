/*
 * Fetches one page of the server's total points ranking as a list of Points, sending the session
 * cookie from the AbsSrvDao base. Every failure, including one while reading the reply, is logged
 * and then reaches the caller as a CommNetworkException.
 */
package com.bririrex.app.sdk.bz.usermgr.model.db;

import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.model.account.Points;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.transport.exception.CommNetworkException;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;

import java.util.List;

/**
 * The points ranking on the server.
 */
public class UserPointNao extends AbsSrvDao {
    private static final String TAG = "UserPointNao";

    /** One page of the total ranking; throws when the server cannot be reached. */
    public List<Points> queryTopPoint(int pageNum, int pageSize) throws CommNetworkException {
        // The page goes into USER_POINT_TOTAL_SORT as one "pageNum/pageSize" path segment, so page
        // 2 of size 20 is formatted as "2/20".
        String url = String.format(ServerApiV1.USER_POINT_TOTAL_SORT, pageNum + "/" + pageSize);
        try {
            HttpRequest req = HttpRequest.get(url);
            req.contentType("application/json");
            req.header("Cookie", getCookie());
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, code, rbody));
            return ServerRst.makeListObj(code, rbody, Points.class).result;
        } catch (Exception e) {
            VLog.e(TAG, e);
            throw new CommNetworkException();
        }
    }
}
