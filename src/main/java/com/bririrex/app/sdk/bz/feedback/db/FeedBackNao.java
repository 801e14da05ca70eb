/*
 * Talks to the feedback server over HTTP: fetching type groups, feedback lists, details and thread
 * messages, and submitting feedback, replies and message status. Each method builds a request to a
 * ServerApiV1 URL, marks it JSON, attaches the cookie from getCookie, then reads status code and
 * body, logs them, and on 200 converts the body with the inherited omapper or org.json. A non-200
 * reply goes to ServerUtils.handleErrRsp, except in queryNewInteractions, and any exception is
 * logged and swallowed. Failures surface only as null from the query methods and -1 from the int
 * methods, which return 0 on success.
 */
package com.bririrex.app.sdk.bz.feedback.db;

import com.bririrex.app.sdk.bz.feedback.model.Feedback;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackMsg;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackTypeGroup;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.usermgr.service.ServerUtils;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 手机端反馈接口
 *
 */
public class FeedBackNao extends AbsSrvDao {
    private static final String TAG = "FeedBackSrvDao";
    
    /**
     * 获取反馈类型列表
     */
    public List<FeedbackTypeGroup> loadFeedbackTypeData(){
        String url = ServerApiV1.SERVER_FEEDBACK_TYPE_LIST;
        HttpRequest request = HttpRequest.get(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            int response = request.code();
            // The body is read and logged whatever the code, so it is at hand for handleErrRsp on
            // an error reply.
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, response, rbody));
            if(response == HttpURLConnection.HTTP_OK){
                // JsonUtils converts the body into an ArrayList of FeedbackTypeGroup using the
                // inherited omapper.
                return JsonUtils.toObjectList(omapper, rbody, ArrayList.class, FeedbackTypeGroup.class);
            }else{
                ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        
        // Reached after a non-200 reply or any exception, so callers must treat null as failure
        // rather than as an empty list.
        return null;
    }
    
    
    /**
     * 向服务器请求反馈列表
     */
    public List<Feedback> queryAllFeedBacks(long startId, int pageNum, int pageSize){
        String url = ServerApiV1.SERVER_QUERRY_FEEDBACKS;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            JSONObject obj = new JSONObject();
            obj.put("page_num", pageNum);
            obj.put("page_size", pageSize);
            // A negative startId leaves start_id out of the body; e.g. startId -1 with page 1 and
            // size 20 sends only page_num and page_size.
            if(startId>=0)
              obj.put("start_id", startId);
            
            request.send(obj.toString());
            int response = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, obj.toString(), response, rbody));
            if(response == HttpURLConnection.HTTP_OK){
                return JsonUtils.toObjectList(omapper, rbody, ArrayList.class, Feedback.class);
            }else{
                ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, "Exception==="+e);
        }
        
        return null;
    }
    
    /**
     * 向服务器请求反馈详情
     */
    public Feedback queryFeedBack(long themeId){
        // themeId is formatted into the detail URL template, and on success the body is read as a
        // single Feedback, not a list.
        String url = String.format(ServerApiV1.SERVER_QUERRY_FEEDBACK_DETAIL, themeId);
        HttpRequest request = HttpRequest.get(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            int response = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, response, rbody));
            if(response == HttpURLConnection.HTTP_OK){
                return omapper.readValue(rbody, Feedback.class);
            }else{
               ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 向服务器请求消息回复内容
     */
    public List<FeedbackMsg> queryInteractionsByTheme(long startId, long feedbackId, int pageNum, int pageSize){
        String url = ServerApiV1.SERVER_QUERRY_FEEDBACK_ALLMSG;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            JSONObject obj = new JSONObject();
            obj.put("page_num", pageNum);
            obj.put("page_size", pageSize);
            obj.put("feedbackId", feedbackId);
            // As in queryAllFeedBacks, start_id is sent only when startId is zero or more, while
            // feedbackId always names the thread.
            if(startId>=0)
              obj.put("start_id", startId);
            
            request.send(obj.toString());
            int response = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, obj.toString(), response, rbody));
            if(response == HttpURLConnection.HTTP_OK){
                return JsonUtils.toObjectList(omapper, rbody, ArrayList.class, FeedbackMsg.class);
            }else{
                ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        
        return null;
    }
    
    /**
     * 拉取最新消息回复
     */
    public List<FeedbackMsg> queryNewInteractions(){
        // A POST with no body sent; unlike the other calls, a non-200 reply skips handleErrRsp and
        // simply yields null.
        String url = ServerApiV1.SERVER_QUERRY_FEEDBACK_REPLYS;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            int response = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, response, rbody));
            if(response == HttpURLConnection.HTTP_OK){
                return JsonUtils.toObjectList(omapper, rbody, ArrayList.class, FeedbackMsg.class);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        
        return null;
    }
    
    /**
     * 设置消息状态
     * @param msg
     */
    public int setFbMsgStatu(FeedbackMsg msg){
        // The message id goes into the URL of a GET; the response body is read only when the code
        // is not 200.
        String url = String.format(ServerApiV1.SERVER_QUERRY_FEEDBACK_SETSTATU, msg.id);
        HttpRequest request = HttpRequest.get(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            int response = request.code();
            VLog.v(TAG, String.format("url:%s|rsp:%s", url, response));
            if(response == HttpURLConnection.HTTP_OK){
                return 0;
            }else{
                ServerUtils.handleErrRsp(request.body());
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        
        // -1 covers both a non-200 reply and an exception, so callers cannot tell them apart.
        return -1;
    }
    

    /**
     * 提交回复消息
     * @param msg
     */
    public int insertInteract(FeedbackMsg msg){
        String url = ServerApiV1.SERVER_COMMIT_FEEDBACK_MSG;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            JSONObject obj = new JSONObject();
            obj.put("msg", msg.msg);
            obj.put("feedbackId", msg.feedbackId);
            obj.put("commitDate", msg.commitDate);
            String params = obj.toString();
            request.send(params);
            int response = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, params, response, rbody));
            if(response == HttpURLConnection.HTTP_OK){
                // On success the server's id and commitDate replace the values sent; optLong
                // yields 0 for a missing key, so msg.id can end up 0, which FeedBackMsgDao.insert
                // would then replace with a local id.
                JSONObject rsp = new JSONObject(rbody);
                msg.id = rsp.optLong("id");
                msg.commitDate = rsp.optLong("commitDate");
                return 0;
            }else{
                ServerUtils.handleErrRsp(request.body());
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        
        return -1;
    }
    
    
    /**
     * 提交反馈信息
     * @param fm
     */
    public int submitFeedback(Feedback fm){
        String url = ServerApiV1.SERVER_COMMIT_FEEDBACK;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", this.getCookie());
        try {
            // The whole Feedback object is serialized with omapper, unlike insertInteract, which
            // sends only three fields.
            String jsonStr = omapper.writeValueAsString(fm);
            request.send(jsonStr);
            int response = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, jsonStr, response, rbody));
            if(response == HttpURLConnection.HTTP_OK){
                 JSONObject rsp = new JSONObject(rbody);
                 // As with replies, id and createTime come back from the server and are written
                 // into fm, each 0 if its key is missing.
                 fm.id = rsp.optLong("id");
                 fm.createTime = rsp.optLong("createTime");
                 return 0;
            }else{
                ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        
        return -1;
    }
}
