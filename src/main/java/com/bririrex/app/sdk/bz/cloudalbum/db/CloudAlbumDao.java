/*
 * Reads and changes the cloud album on the server. Each method sends a POST with a JSON body and
 * the session cookie from getCookie(), and successful responses carry their payload inside the
 * "error_info" object. Failures are reported without exceptions: the list query returns null,
 * delete and the unread check return false, and the collision query returns an empty message
 * object.
 */
package com.bririrex.app.sdk.bz.cloudalbum.db;

import android.text.TextUtils;

import com.bririrex.app.sdk.bz.cloudalbum.model.CloudAlbumData;
import com.bririrex.app.sdk.bz.cloudalbum.model.CollisionMsg;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.usermgr.service.ServerUtils;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudAlbumDao extends AbsSrvDao {

  public static final String TAG = "CloudAlbumDao";
  
  public static final int CLOUD_ALBUM_PAGE_SIZE = 30;

  // 获取云相册数据
  public ArrayList<CloudAlbumData> queryCloudAlbum(int type, int pageIndex, String deviceCode) {
    // Returns null on any failure, which callers can tell apart from an empty list meaning a page
    // with no usable entries.
    String url = ServerApiV1.GET_CLOUDALBUM_LIST_URL;
    HttpRequest request = HttpRequest.post(url);
    request.contentType("application/json");
    request.header("Cookie", getCookie());
    String req = "";
    ArrayList<CloudAlbumData> entityList = new ArrayList<CloudAlbumData>();
    try {
      JSONObject params = new JSONObject();
      params.put("uuid", deviceCode);
      params.put("alarmType", type);
      // pageNum picks which block of CLOUD_ALBUM_PAGE_SIZE entries the server returns.
      params.put("pageNum", pageIndex);
      params.put("pageSize", CLOUD_ALBUM_PAGE_SIZE);
      req = params.toString();
      request.send(req);
      int code = request.code();
      String rsp = request.body();

      VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, req, code, rsp));
      // Error bodies go to ServerUtils.handleErrRsp before null is returned.
      if (code != 200) {
        ServerUtils.handleErrRsp(rsp);
        return null;
      }
      JSONObject tempErrInfo = new JSONObject(rsp);
      JSONObject errInfo = tempErrInfo.optJSONObject("error_info");
      // If error_info or data is missing, the loop below throws on a null array; the catch turns
      // that into a null result.
      JSONArray dataArray = errInfo.optJSONArray("data");
      CloudAlbumData cloudAlbumData = null;
      for (int i = 0; i < dataArray.length(); i++) {
        cloudAlbumData = new CloudAlbumData();
        // alarmType is set from the query argument because parseJson does not read it from the
        // entry.
        cloudAlbumData.alarmType = type;
        cloudAlbumData.parseJson(dataArray.optJSONObject(i));
        // Entries without a thumbnail are dropped, so a page can hold fewer items than the page
        // size: 30 entries with 2 empty thumbnails give a list of 28.
        if (!TextUtils.isEmpty(cloudAlbumData.thumUrl)) {
          entityList.add(cloudAlbumData);
        }
      }
      return entityList;
    } catch (Exception e) {
      VLog.e(TAG, e.getMessage());
    }
    return null;
  }

  /**
   * req is a JSON body built by the caller and sent as is; only a 200 status counts as success,
   * the body is just logged.
   */
  public boolean deleteCloudAlbum(String req) {
    String url = ServerApiV1.DEL_CLOUDALBUM_LIST_URL;
    HttpRequest request = HttpRequest.post(url);
    request.contentType("application/json");
    request.header("Cookie", getCookie());
    try {
      request.send(req);
      int code = request.code();

      VLog.v(TAG, "deleteCloudAlbum code:" + code + " rbody" + request.body());
      return code == 200;
    } catch (Exception e) {
      VLog.e(TAG, e.toString());
    }
    return false;
  }

  public CollisionMsg queryCollsionMsgById(long journeyId) {
    // The message is created up front so every path, including errors and exceptions, returns a
    // non-null object.
    CollisionMsg msg = new CollisionMsg();
    String url = ServerApiV1.GET_COLLISION_MSG_URL;
    HttpRequest request = HttpRequest.post(url);
    request.contentType("application/json");
    request.header("Cookie", getCookie());
    String req = "";
    try {
      JSONObject params = new JSONObject();
      params.put("infoId", journeyId);
      req = params.toString();
      request.send(req);
      int code = request.code();
      String rsp = request.body();

      VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, journeyId, code, rsp));
      if (code != 200) {
        ServerUtils.handleErrRsp(rsp);
        return msg;
      }
      JSONObject tempErrInfo = new JSONObject(rsp);
      JSONObject errInfo = tempErrInfo.optJSONObject("error_info");
      // An error_info that is exactly an empty object marks the data as expired.
      if (null != errInfo) {
        String tempStr = errInfo.toString();
        msg.isDataExpiredState = "{}".equals(tempStr);
      }
      // Runs even when error_info is absent, passing null to the message's parser.
      msg.parseJson(errInfo);
    } catch (Exception e) {
      VLog.e(TAG, e.getMessage());
    }
    return msg;
  }


  // 查询设备是否有未读的云相册消息
  public boolean hasNewCloudAlbumMsg(String deviceCode) {
    // Answers true only when a 200 response holds an unReadCount above zero.
    String url = ServerApiV1.GET_COLLECTION_NEW_MSG;
    HttpRequest request = HttpRequest.post(url);
    request.contentType("application/json");
    request.header("Cookie", getCookie());
    JSONObject params = new JSONObject();
    try {
      params.put("uuid", deviceCode);
      request.send(params.toString());
      int code = request.code();
      String rsp = request.body();
      VLog.v(TAG, "hasNewCloudAlbumMsg" + " code:" + code + " rbody" + rsp);
      if (code == 200) {
        JSONObject jsonObject = new JSONObject(rsp);
        JSONObject errInfo = jsonObject.optJSONObject("error_info");
        // A missing count reads as 0, so the method reports no new messages.
        long unReadCount = errInfo.optLong("unReadCount");
        return unReadCount > 0;
      }
    } catch (Exception e) {
      VLog.v(TAG, e.getMessage());
    }
    return false;
  }

}
