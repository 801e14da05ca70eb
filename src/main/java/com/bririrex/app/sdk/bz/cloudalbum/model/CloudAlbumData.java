/*
 * Holds one cloud album entry as read from server JSON. parseJson takes the dates and id from the
 * top level, then parses the "content" field, a JSON object stored as a string, for coordinates,
 * image and thumbnail links and the resource type, and resource types 2 and 4 mark the entry as
 * video. getShowHeaderData turns the upload date into a day label and keeps it after first use.
 */
package com.bririrex.app.sdk.bz.cloudalbum.model;

import android.content.Context;
import android.text.TextUtils;

import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.utils.GpsUtils;
import com.bririrex.app.sdk.utils.JsonAble;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.ddpai.app.sdk.R;

import org.json.JSONObject;

public class CloudAlbumData extends JsonAble {

  /** 共有4类数据类型：视频，图片：2个类型 */
  public static final int FRONT_IMG = 1;
  public static final int FRONT_VIDEO = 2;
  public static final int REAR_IMG = 3;
  public static final int REAR_VIDEO = 4;

  /** 数据类型,视频，图片：2个类型 */
  public int DATA_TYPE;
  /** 事件类型 */
  public int alarmType;
  /** 上传时间 */
  public long commitDate;

  /** 事件时间 */
  public long eventTime;

  /** 上报时间 */
  public long reportTime;

  /** 图片链接->视频链接 */
  public String hdurl;    //原图
  /** 缩略图地址 */
  public String thumUrl;

  public String videoUrl;

  /** id:服务器返回的,加删除各种操作，标识记录的唯一ID */
  public long id;

  /** 纬度 */
  public double latitude;
  /** 经度 */
  public double longitude;
  /** 位置信息 */
  public String location;

  /** 是否视频 */
  public boolean isVideo = false;

  /** 是否下载 */
  public boolean isDownload;

  /** 是否选中 */
  public boolean isSelect;

  /** 总页数量 */
  public int    totalPage;

  /**图片原始链接 */
  public String url;

  /**在本地存储的路径 */
  public String localUrl;

  private String showHeaderData;

  public int resType;

  /**
   * Gives the district name from GpsUtils.transLocation, or null when there is no location info or
   * the district is empty.
   */
  private String getLocationInfo(VLatLng vOriLocation) {
    String myLocation = null;
    VLocationInfo locInfo = GpsUtils.transLocation(vOriLocation);
    if (locInfo != null) {
      myLocation = locInfo.district;
      if (myLocation != null && !TextUtils.isEmpty(myLocation)) {
        return myLocation;
      }
    }
    return null;
  }

  /**
   * A zero commitDate gives an empty label that is not cached; any other label is computed once
   * and reused, so "today" stays as it was when first shown.
   */
  public String getShowHeaderData(Context context) {
    if (commitDate == 0) {
      return "";
    }
    if (!TextUtils.isEmpty(showHeaderData))
      return showHeaderData;
    // 显示部分时间特殊定义
    if (TimeUtils.isSameDay(System.currentTimeMillis(), commitDate)) {
      showHeaderData = context.getString(R.string.title_today);
    } else if (TimeUtils.isSameDay(TimeUtils.getBeginDay(-1), commitDate)) {
      showHeaderData = context.getString(R.string.title_yestoday);
    } else {
      showHeaderData = TimeUtils.formatCommonData(commitDate);
    }

    return showHeaderData;
  }

  /**
   * 解析json
   * 
   * @param jObj
   */
  @Override
  public void parseJson(JSONObject jObj) {
    if (jObj == null) {
      return;
    }
    try {
      commitDate = jObj.optLong("commitDate");
      reportTime = jObj.optLong("reportTime");
      this.id = jObj.optLong("id");
      // content is a string holding JSON; if it is missing, parsing "" throws and the catch keeps
      // the dates and id already set while the rest stay at defaults.
      JSONObject jContObj = new JSONObject(jObj.optString("content"));
      // The server sends coordinates scaled by 100, so 3112.5 becomes 31.125; a missing value is
      // NaN and stays NaN.
      this.latitude = jContObj.optDouble("latitude") / 100.0;
      this.longitude = jContObj.optDouble("longitude") / 100.0;
      this.hdurl = jContObj.optString("url");
      this.thumUrl = jContObj.optString("thumbUrl");
      this.resType = jContObj.optInt("resType");
      // isVideo is only ever set to true here, never reset, so parsing into a reused object keeps
      // an earlier true.
      if (resType == 2|| resType == 4) {
        this.isVideo = true;
      }

    } catch (Exception e) {
    }

  }

  @Override
  public String toJson() {
    return null;
  }

}
