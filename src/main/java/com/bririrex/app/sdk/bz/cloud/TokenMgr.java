/*
 * Hands out cloud upload credentials. Qiniu tokens are fetched from the server with the user's
 * session cookie and cached in two static fields, one for video uploads and one for every other
 * upload, and getQiniu(upInfo, refresh) reuses the cached token unless a refresh is asked for or
 * the token reports not ok. S3 upload descriptors are built locally from s3bucketMap, which stays
 * empty until init() fills it, so getS3 before init gets a null bucket. getUploadToken posts a
 * cloud type and resource type and hands back the raw response body.
 */
package com.bririrex.app.sdk.bz.cloud;

import com.ddpai.cloudutils.VTokenQiniu;
import com.ddpai.cloudutils.VTokenS3;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.paiyouq.model.UploadInfo;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器Token获取或者其他相关功能的管理
 *
 */
public class TokenMgr {

  public static final int     QINIU_TYPE             = 1;
  public static final int     ALIYUN_TYPE            = 2;
  public static final int     QQYUN_TYPE             = 3;
  public static final int     AWS_TYPE               = 4;

  public static final int     FILE_TYPE_QQCloud      = 1;
  public static final int     PHOTO_TYPE_QQCloud     = 2;
  public static final int     AUDIO_TYPE_QQCloud     = 3;
  public static final int     VIDEO_TYPE_QQCloud     = 4;
  public static final int     OTHER_TYPE_QQCloud     = 5;

  private static String       TAG                    = "TokenMgr";
  private static VTokenQiniu  qiniuVideo;
  private static VTokenQiniu  qiniuOther;
  public static HashMap<Integer, String> s3bucketMap = new HashMap<>();

  /**
   * Picks the cached token for this upload kind first, and goes to the server only when forced or
   * when that token is missing or not ok.
   */
  public static VTokenQiniu getQiniu(UploadInfo upInfo, boolean refresh) {
    VTokenQiniu qiniu = getQiniu(upInfo);
    // refresh是true,或者token不可用,才请求服务器刷新token
    if (qiniu != null && qiniu.isOk() && !refresh) {
      return qiniu;
    }
    String url = ServerApiV1.STO_UPTOKEN_QINIU;
    HttpRequest request = HttpRequest.get(url);
    request.contentType("application/json");
    request.header("Cookie", AppLib.getInstance().userMgr.cookie);
    String req = "";
    int code = request.code();
    String rsp = request.body();

    VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, req, code, rsp));
    // Any non-200 status returns null and leaves both cached tokens as they were.
    if (code != 200) {
      return null;
    }

    try {
      JSONObject rspJson = new JSONObject(rsp);
      String otherUptoken = StringUtils.removeNull(rspJson.optString("other_uptoken"));
      String videoUptoken = StringUtils.removeNull(rspJson.optString("video_uptoken"));

      // Only the other-token is required; the video token is not checked and is cached even when
      // empty.
      if (StringUtils.isEmpty(otherUptoken)) {
        return null;
      }

      VTokenQiniu newOther = new VTokenQiniu(otherUptoken, VSDK.QINIU_COLUD_DOWN_PRE_OTHER);
      // Both cached tokens are replaced together from one response, so video and other tokens
      // always come from the same fetch.
      setQiniu(new VTokenQiniu(videoUptoken, VSDK.QINIU_COLUD_DOWN_PRE_VIDEO), newOther);
      // Reads back through the same selector so the caller gets the video or other token that
      // matches its upload.
      return getQiniu(upInfo);
    } catch (JSONException e) {
      VLog.e(TAG, e);
    }
    return null;
  }

  public static VTokenS3 getS3(UploadInfo upInfo, String remoteName) {
    // Keys are the resource types 0 to 6 set in init; any other resType, or a call before init,
    // yields a null bucket.
    String bucket = s3bucketMap.get(upInfo.resType);
    String k = VTokenS3.doCreateCommRelativePath(UploadInfo.getTypePath(upInfo.resType), remoteName);
    VTokenS3 s3 = new VTokenS3(bucket, VSDK.S3_UPLOAD_PRE_PATH, k);
    return s3;
  }

  /**
   * The body is returned whatever the status code, so callers must check its content; null only
   * when the request or JSON building throws.
   */
  public static String getUploadToken(int cloudType, int fileType) {
    try {
      String url = ServerApiV1.GET_UPTOEN;
      HttpRequest request = HttpRequest.post(url);
      request.contentType("application/json");
      request.header("Cookie", AppLib.getInstance().userMgr.cookie);
      JSONObject param = new JSONObject();
      param.put("cloudType", cloudType);
      param.put("resType", fileType);
      request.send(param.toString());
      int code = request.code();
      String rsp = request.body();

      VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|body:%s", url, param.toString(), code, rsp));
      return rsp;
    } catch (Exception e) {
      VLog.e(TAG, e.toString());
    }
    return null;
  }

  public static void init() {
    S3_BUCKET.init(VSDK.S3_BUCKET_NAMES.trim());
    // Types 0 and 1 share the IMG bucket; each other type has its own bucket.
    s3bucketMap.put(0, S3_BUCKET.IMG.name);
    s3bucketMap.put(1, S3_BUCKET.IMG.name);
    s3bucketMap.put(2, S3_BUCKET.VIDEO.name);
    s3bucketMap.put(3, S3_BUCKET.GPS.name);
    s3bucketMap.put(4, S3_BUCKET.GIMG.name);
    s3bucketMap.put(5, S3_BUCKET.DRIVE.name);
    s3bucketMap.put(6, S3_BUCKET.AVATAR.name);
  }

  private static void setQiniu(VTokenQiniu qiniuVideo, VTokenQiniu qiniuOther) {
    TokenMgr.qiniuVideo = qiniuVideo;
    TokenMgr.qiniuOther = qiniuOther;
  }

  /**
   * A null job falls through to the other-token.
   */
  private static VTokenQiniu getQiniu(UploadInfo job) {
    if (job != null && job.isVideoFile()) {
      return qiniuVideo;
    } else {
      return qiniuOther;
    }
  }
}
