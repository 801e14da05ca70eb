/*
 * Posts the page number and size as JSON to the caption query endpoint, with the session cookie
 * from the base class. The reply is turned into a list of ImgSubtitles through ServerRst.
 */
package com.bririrex.app.sdk.bz.paiyouq.dao;

import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.paiyouq.model.ImgSubtitles;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Caption suggestions from the server, a page at a time.
 */
public class SubtitlesNao extends AbsSrvDao {
    private static final String TAG = "SubtitlesNao";

    /** One page; an empty list past the last page, null when the request failed. */
    public List<ImgSubtitles> queryEnshireFrag(int pageNum, int pageSize) {
        String url = ServerApiV1.SUBTITLES_QUERY;
        try {
            JSONObject param = new JSONObject();
            param.put("pageNum", pageNum);
            param.put("pageSize", pageSize);
            HttpRequest req = HttpRequest.post(url);
            req.contentType("application/json");
            req.header("Cookie", getCookie());
            req.send(param.toString());
            int code = req.code();
            String rbody = req.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, param, code, rbody));
            ServerRst<ArrayList<ImgSubtitles>> rst = ServerRst.makeListObj(code, rbody, ImgSubtitles.class);
            // A success without a result list counts as an empty page. A failed result or any
            // exception falls through to null, so callers can tell an empty page from an error.
            if (rst.isSuccess()) {
                return rst.result == null ? new ArrayList<>() : rst.result;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }
}
