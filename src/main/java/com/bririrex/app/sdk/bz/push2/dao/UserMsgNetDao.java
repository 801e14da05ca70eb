/*
 * Fetches new user messages from the server and keeps the latest private message locally.
 * queryNewMsgs sends a request for page 1 of up to 100 messages, stores chatNum on UserMsgService,
 * passes the "chat" object to saveRecentPrivateMsg and parses "data" into UserMsg objects. The
 * latest private message is kept in VParams as a single "content&time" string:
 * saveRecentPrivateMsg replaces it only with a newer message, and getRecentPrivateMsg splits it
 * back into content and time.
 */
package com.bririrex.app.sdk.bz.push2.dao;

import android.content.Context;
import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.usermgr.service.ServerUtils;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMsgNetDao extends AbsSrvDao {
    private final static String TAG = "UserMsgNetDao";

    /**
     * 保存最近一次私信消息内容和时间
     */
    private void saveRecentPrivateMsgCache(String msgContent, long msgTime) {
        // For content like {"content":"hi"}, only "hi" is stored; if parsing fails, the raw text
        // is kept.
        if(StringUtils.isJsonValid(msgContent) && msgContent.contains("content")) {
            try {
                JSONObject jsonObject = new JSONObject(msgContent);
                msgContent = jsonObject.optString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Stored as "content&time", e.g. "hi&1700". getRecentPrivateMsg splits this on the last "&".
        String temp = msgContent + "&" + msgTime;
        temp = TextUtils.isEmpty(temp) ? "" : temp;
        VParams.putParam(VParams.getPrivateLatestMsgKey(), temp);
    }

    /**
     * 获取最近一次私信消息内容
     * @return 由私信内容和私信时间组成的数组
     */
    public String[] getRecentPrivateMsg() {
        String privateMsg = (String) VParams.getParam(VParams.getPrivateLatestMsgKey(), "");
        String[] privateMsgArray = null;

        // Returns null when the value does not split into exactly two parts. Only the last "&"
        // separates content from time, so content may itself contain "&".
        if(!StringUtils.isEmpty(privateMsg) && privateMsg.contains("&")) {
            // Example: "a&b&1700" splits into "a&b" and "1700".
            privateMsgArray = privateMsg.split("&(?=[^&]*$)");
            // "hi&" yields only one element because split drops trailing empty strings, so null is
            // returned.
            if(privateMsgArray != null && privateMsgArray.length == 2) {
                return privateMsgArray;
            }
        }
        return null;
    }

    /**
     * 批量查询新消息
     */
    public List<UserMsg> queryNewMsgs(Context context) {
        // This stays null on a non-success response, on any exception, or when "data" is absent.
        List<UserMsg> userMsgs = null;

        String url = ServerApiV1.STO_QUERRY_NEW_MSG;
        HttpRequest httpRequest = HttpRequest.get(String.format(url));
        httpRequest.contentType("application/json");
        httpRequest.header("Cookie", getCookie());

        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("pageNum", 1);
            paramJson.put("pageSize", 100);
            httpRequest.send(paramJson.toString());
            int rsp = httpRequest.code();
            String rbody = httpRequest.body();

            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, rsp, rbody));
            ServerRst result = ServerRst.makeJson(rsp, rbody);
            if (result.isSuccess()) {
                JSONArray array = ((JSONObject) result.result).optJSONArray("data");
                // optInt gives 0 when chatNum is missing; this is written before "data" is parsed.
                UserMsgService.getInstance().chatNum =((JSONObject) result.result).optInt("chatNum");
                JSONObject chatJson = ((JSONObject) result.result).optJSONObject("chat");
                if(chatJson != null) {
                    UserMsg chatMsg = JsonUtils.toObject(UserMsg.class,chatJson.toString());
                    if(chatMsg != null) {
                        // The chat message goes through the newer-than check, so an older message
                        // never overwrites the stored one.
                        saveRecentPrivateMsg(chatMsg.getContent(), chatMsg.getTime());
                    }
                }
                if (array != null) {
                    userMsgs = JsonUtils.toObjectList(omapper, array.toString(), ArrayList.class, UserMsg.class);
                }
            }
            else {
                // Non-success responses go to ServerUtils.handleErrRsp, and the method returns
                // null.
                ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            // userMsgs is assigned only after all parsing, so any exception here leads to a null
            // return.
            VLog.e(TAG, e);
        }
        return userMsgs;
    }

    public void saveRecentPrivateMsg(String msgContent, long msgTime) {
        // Nothing is saved for empty content, a zero time, or when there is no user manager or no
        // current user.
        if(TextUtils.isEmpty(msgContent) || msgTime == 0 ||
                AppLib.getInstance().userMgr == null || AppLib.getInstance().userMgr.getUser() == null) {
            return;
        }
        String[] privateMsgs = getRecentPrivateMsg();
        if(privateMsgs != null) {
            // Example: with "hi&1700" stored, time 1800 replaces it and 1700 does not, since the
            // test is strictly greater. A stored time that is not numeric makes parseLong throw
            // out of this method.
            if (msgTime > Long.parseLong(privateMsgs[1])) {
                saveRecentPrivateMsgCache(msgContent, msgTime);
            }
        }
        else {
            // When nothing is stored or the stored value cannot be split into two parts, the new
            // message is saved without comparison.
            saveRecentPrivateMsgCache(msgContent, msgTime);
        }
    }

}
