/*
 * Queries a cloud service for a device's network status, play URL and recent events, and caches
 * status both in memory and as offline JSON. checkStatus first sends any pending owner bindings,
 * then posts the status request. A successful body is saved under "key_devnet_status_" plus the
 * UUID, parsed by unpackStatus, and put in the in-memory map. getLastStatus reads back from the
 * memory map first, then the offline copy, then a fallback for the currently connected 4G device.
 * Whenever a pending local binding belongs to the current user, it substitutes that user's login
 * name as the bound name.
 */
package com.bririrex.app.sdk.bz.devnet.dao;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.api.ServerApi;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.devnet.model.DevnetRecord;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.devnet.model.OfflineData;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.vod.db.LocalSaveUserOptBeanDao;
import com.bririrex.app.sdk.bz.vod.model.LocalSaveUserOptBean;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DevnetDao extends AbsSrvDao {
	private static final String TAG = "DevnetDao";
	private OfflineDao offlineDao;
	private LocalSaveUserOptBeanDao locaOptDao;
	/**
	 * Status per device UUID, filled only by successful checkStatus calls and read first by
	 * getLastStatus; entries are never removed here.
	 */
	private HashMap<String, DevnetStatus> cacheDatas = new HashMap<String, DevnetStatus>();
	
	public DevnetDao(OfflineDao offlineDao, LocalSaveUserOptBeanDao locaOptDao) {
		this.offlineDao = offlineDao;
		this.locaOptDao = locaOptDao;
	}
	
	/**
	 * Missing coordinates come back from optDouble as NaN, and missing ints or longs as 0.
	 * awakenPower is a nested JSON string; both waken flags stay false when it is empty or fails
	 * to parse, and a parse error is only logged.
	 */
	private DevnetStatus unpackStatus(ServerRst<JSONObject> rst) {
		DevnetStatus devnetStatus = new DevnetStatus();
		devnetStatus.mqtt = rst.result.optInt("mqtt");
		devnetStatus.status = rst.result.optInt("status");
		
		double currLatitude = rst.result.optDouble("currLatitude");
		double currLongitude = rst.result.optDouble("currLongitude");
		int currGpsType = rst.result.optInt("currGpsType");
		devnetStatus.lastLatlng = new VLatLng(currLatitude, currLongitude, currGpsType);
		devnetStatus.lastTime = rst.result.optLong("currTime");
		
		double imageLatitude = rst.result.optDouble("imageLatitude");
		double imageLongitude = rst.result.optDouble("imageLongitude");
		int imageGpsType = rst.result.optInt("imageGpsType");
		devnetStatus.imageLatlng = new VLatLng(imageLatitude, imageLongitude, imageGpsType);
		devnetStatus.imagePath = rst.result.optString("imagePath");
		devnetStatus.imageTime = rst.result.optLong("imageTime");
		
		devnetStatus.bindUsername = rst.result.optString("bindUsername");
		devnetStatus.bindNickname = rst.result.optString("bindNickname");
		
		String awakenPower = rst.result.optString("awakenPower");
		devnetStatus.isSuportSmsWaken = false;
		devnetStatus.isSuportMqttWaken = false;
		if(!StringUtils.isEmpty(awakenPower)){
			try {
				JSONObject jsonpower = new JSONObject(awakenPower);	
				devnetStatus.isSuportSmsWaken = jsonpower.optInt("smsType") == 1;
				devnetStatus.isSuportMqttWaken = jsonpower.optInt("mqttType") == 1;
			} catch (Exception e) {
				VLog.e(TAG, e);
			}
		}
		return devnetStatus;
	}
	
	/**
	 * Sends all pending bind-owner records in one request, each with the user's login name and the
	 * stored optTime as authTime. Returns true at once when none are pending, and false when
	 * logged out or on failure. On success each record is deleted by id. With notify, checkStatus
	 * runs per device; it calls this method with notify false, so the recursion ends there.
	 */
	public boolean bindMyDeviceAuhtority(boolean notify) {
		User user = getUser();
		if(user==null || !user.isLogon) return false;
		
		List<LocalSaveUserOptBean> authDevs = locaOptDao.queryDevnetNeedBindAuthority();
		if(authDevs.isEmpty()){
			return true;
		}
		
		HttpRequest request = HttpRequest.post(ServerApi.DEVNET_BINE_OWNER);
		request.contentType("application/json");
		request.header("Cookie", getCookie());
		int rsp;
		String body;
		JSONObject params;
	
		try {
			params = new JSONObject();
			JSONArray innerArray = new JSONArray();
			for (LocalSaveUserOptBean authDev : authDevs) {
				JSONObject nodeObj = new JSONObject();
				nodeObj.put("uuid", authDev.devUuid);
				nodeObj.put("username", user.loginName);
				nodeObj.put("authTime", authDev.optTime);
				innerArray.put(nodeObj);
			}
			params.put("uuids", innerArray);

			request.send(params.toString());
			rsp = request.code();
			body = request.body();
			VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", ServerApi.DEVNET_BINE_OWNER, params, rsp, body));
			ServerRst<String> rst = ServerRst.makeString(rsp, body);
			if(rst.isSuccess()) {
				for (LocalSaveUserOptBean authDev : authDevs) {
					locaOptDao.deleteDeviceById(authDev.id);
					if(notify) {
						checkStatus(authDev.devUuid);
					}
				}
				return true;
			}
		} catch (Exception e) {
			VLog.e(TAG, e);
		}
		
		return false;
	}
	
	/**
	 * Fills the UUID into the URL template. Returns the "playUrl" field on success, which is an
	 * empty string if absent, or null otherwise.
	 */
	public String checkPlayUrl(String devUuid) {
		String urlTemplate = ServerApi.DEVNET_CHECK_PLAY_URL;
		String url = String.format(urlTemplate, devUuid);
		HttpRequest request = HttpRequest.get(url);
		request.contentType("application/json");
		request.header("Cookie", getCookie());
		
		try {
			int rsp = request.code();
			String body = request.body();
			VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", urlTemplate, devUuid, rsp, body));
			ServerRst<JSONObject> rst = ServerRst.makeJson(rsp, body);
			if(rst.isSuccess()) {
				String playUrl = rst.result.optString("playUrl");
				return playUrl;
			}
		} catch (Exception e) {
			VLog.e(TAG, e);
		}
		return null;
	}
	
	/**
	 * Returns the events sorted by DevnetRecord.sort, or an empty list when "eventAndStatusList"
	 * is missing, or null on failure. Strict getters mean one entry missing a field fails the
	 * whole call.
	 */
	public ArrayList<DevnetRecord> checkRecentEvent(String devUuid) {
		String url = ServerApi.DEVNET_CHECK_RECENT_EVENT;
		HttpRequest request = HttpRequest.post(url);
		request.contentType("application/json");
		request.header("Cookie", getCookie());
		
		try {
			JSONObject params = new JSONObject();
			params.put("uuid", devUuid);

			request.send(params.toString());
			int rsp = request.code();
			String body = request.body();
			VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, devUuid, rsp, body));
			ServerRst<JSONObject> rst = ServerRst.makeJson(rsp, body);
			if(rst.isSuccess()) {
				ArrayList<DevnetRecord> events = new ArrayList<DevnetRecord>();
				JSONArray jsArray = rst.result.optJSONArray("eventAndStatusList");
				if(jsArray!=null) {
					for(int i=0; i<jsArray.length(); ++i) {
						DevnetRecord event = new DevnetRecord();
						JSONObject jsObject = jsArray.getJSONObject(i);
						// The value is discarded; the read only makes the call fail when
						// recordType is missing or not an int.
						jsObject.getInt("recordType");
						event.eventType = jsObject.getInt("eventType");
						event.time = jsObject.getLong("time");
						
						events.add(event);
					}
				}
				DevnetRecord.sort(events);
				return events;
			}
		} catch (Exception e) {
			VLog.e(TAG, e);
		}
		return null;
	}
	
	/**
	 * Always runs the network check, which updates the caches on success. With force the fresh
	 * result is returned even when null. Otherwise getLastStatus is returned, which falls back to
	 * older data if the check failed.
	 */
	public DevnetStatus checkStatus(String devUuid, boolean force) {
		DevnetStatus status = checkStatus(devUuid);
		if(force) {
			return status;
		}else{
			return getLastStatus(devUuid);
		}
	}
	
	/**
	 * Returns null only when there is no memory entry, no offline copy, and the connected device
	 * is not a matching 4G device.
	 */
	public DevnetStatus getLastStatus(String devUuid) {
		DevnetStatus ret = cacheDatas.get(devUuid);
		if(ret!=null) {
			User user = getUser();
			if(user!=null) {
				LocalSaveUserOptBean bean = locaOptDao.queryDevnetNeedBindAuthority(devUuid);
				if (bean!=null && user.serverUserId == bean.userServerId) {
					ret.bindUsername = user.loginName;
					ret.bindNickname = user.loginName;
				}
			}
			return ret;
		}
		
		// The try has no catch, so an exception while reading or parsing the offline copy reaches
		// the caller, but only after the finally block runs.
		try {
			String key = "key_devnet_status_" + devUuid;
			OfflineData data = offlineDao.findOne(key);
			if(data!=null) {
				// Code 200 is supplied because checkStatus saves only bodies from successful
				// checks.
				ServerRst<JSONObject> rst = ServerRst.makeJson(200, data.value);
				ret = unpackStatus(rst);
			}
		} finally {
			// If nothing is stored and the connected device supports 4G and has this UUID, a
			// DevnetStatus(false) is built. It takes the last GPS location from gpsMgr when one
			// exists.
			if(ret==null) {
				Device device = AppLib.getInstance().devMgr.getCurConnectDev();
				if(device!=null && device.isSupport4G() && device.devUuid.equals(devUuid)) {
					ret = new DevnetStatus(false);

					VLocationInfo loc = AppLib.getInstance().gpsMgr.bdLocMgr.getLastLocation();
					if(loc!=null) {
						ret.lastLatlng = loc.getLatLng();
					}
				}
			}
			
			// A pending local bind record owned by the current user replaces both bound username
			// and nickname with the user's login name.
			User user = getUser();
			if(ret!=null && user!=null) {
				LocalSaveUserOptBean bean = locaOptDao.queryDevnetNeedBindAuthority(devUuid);
				if (bean!=null && user.serverUserId == bean.userServerId) {
					ret.bindUsername = user.loginName;
					ret.bindNickname = user.loginName;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Pending owner bindings are sent first, and their outcome does not affect this check. A
	 * failure returns null and leaves earlier cached and offline data untouched.
	 */
	public DevnetStatus checkStatus(String devUuid) {
		DevnetStatus ret = null;
		bindMyDeviceAuhtority(false);
		
		String url = ServerApi.DEVNET_CHECK_STATUS;
		HttpRequest request = HttpRequest.post(url);
		request.contentType("application/json");
		request.header("Cookie", getCookie());
		
		try {
			JSONObject params = new JSONObject();
			params.put("uuid", devUuid);
			params.put("pcode", GlobalConfig.appMode.pcode);

			request.send(params.toString());
			int rsp = request.code();
			String body = request.body();
			VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, body));
			ServerRst<JSONObject> rst = ServerRst.makeJson(rsp, body);
			if(rst.isSuccess()) {
				String key = "key_devnet_status_" + devUuid;
				// The raw body is stored rather than the parsed status, so getLastStatus re-parses
				// it through the same unpackStatus path.
				offlineDao.save(new OfflineData(key, body));
				ret = unpackStatus(rst);
				cacheDatas.put(devUuid, ret);
			}
		} catch (Exception e) {
			VLog.e(TAG, e);
		}
		return ret;
	}
}
