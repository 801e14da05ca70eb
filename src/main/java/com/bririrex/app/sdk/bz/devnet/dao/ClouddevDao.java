/*
 * Synchronizes the user's device list with a cloud service over HTTP and keeps per-user records of
 * pending deletions and bind times in the injected LocalSaveUserOptBeanDao. pullDevices fetches
 * the server list and builds a Device from each JSON node. For each valid device it records the
 * bind time and clears older pending deletions, then pairs front units with their rear companions.
 * pushDevices uploads valid local devices and flags them as uploaded. deleteDevices can write
 * deletions locally before contacting the server, and it clears those records once the server
 * confirms. Every request carries the base class's session cookie, and failures come back as null
 * or false rather than exceptions.
 */
package com.bririrex.app.sdk.bz.devnet.dao;

import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.api.ServerApi;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.model.device.TerminalDevice;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.vod.db.LocalSaveUserOptBeanDao;
import com.bririrex.app.sdk.bz.vod.model.LocalSaveUserOptBean;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClouddevDao extends AbsSrvDao {
	private final static String TAG = "ClouddevDao";
	/**
	 * Per-user store of pending device deletions and remote bind times, read and written by all
	 * three sync methods.
	 */
	LocalSaveUserOptBeanDao localOptDao;
	public ClouddevDao(LocalSaveUserOptBeanDao localOptDao){
		this.localOptDao = localOptDao;
	}
	
	/**
	 * Collects each device's UUID and delegates to the list overload, so recordLocal handling and
	 * the return value are exactly as there.
	 */
	public boolean deleteDevices(boolean recordLocal, Collection<Device> remoterDevices){
		ArrayList<String> datas = new ArrayList<String>();
		for (Device device : remoterDevices) {
			datas.add(device.devUuid);
		}
		return deleteDevices(recordLocal, datas);
	}
	
	/**
	 * Pairs each device whose model matches the listed names with the first device in the same
	 * list whose ssid is its ssid plus "_ddp_rear". For example, a front device with ssid "A"
	 * links to one with ssid "A_ddp_rear". Both are marked ASSOCIATION_TYPE_HARD, the rear one is
	 * appended to the front one's associationdevList, and it gets the front one as parent. The
	 * passed devices are changed in place.
	 */
	public void handleX2PDevRalationship(List<Device> remoterDevices) {
		//重新整理主从设备关系
		for(int i=0; i<remoterDevices.size(); ++i) {
			Device tempDevice = remoterDevices.get(i);
			// Exact model names and prefixes built by VerConstant.modeMatchMethod both qualify a
			// device as a possible front unit. Any other model is never paired here, even if a
			// matching rear ssid exists.
			if(tempDevice.model.equals("DDPai X2Pro")
					||tempDevice.model.equals("DDPai X2Pro_Overseas")
					||tempDevice.model.equals("DDPai S801")
					||tempDevice.model.equals("DDPai X2SPro_V2")
					||tempDevice.model.equals("DDPai S800")
					||tempDevice.model.equals("DDPai X2Pro_V2")
					||tempDevice.model.startsWith(VerConstant.modeMatchMethod("DDPai DVR_D400"))
					||tempDevice.model.startsWith(VerConstant.modeMatchMethod("DDPai DVR_G400"))
					||tempDevice.model.startsWith(VerConstant.modeMatchMethod("DDPai DVR_H400"))
					||tempDevice.model.startsWith(VerConstant.modeMatchMethod("DDPai DVR_K6plus"))
					||tempDevice.model.startsWith(VerConstant.modeMatchMethod("DDPai DVR_R9plus"))
					||tempDevice.model.startsWith(VerConstant.modeMatchMethod("DDPai DVR_A1plus"))
					||tempDevice.model.startsWith(VerConstant.modeMatchMethod("DDPai DVR_D500"))){
				for(int j=0; j<remoterDevices.size(); ++j) {
					Device tempDevice2 = remoterDevices.get(j);
					if(tempDevice2!=null && tempDevice2.ssid.equals(tempDevice.ssid + "_ddp_rear")) {
						tempDevice.associationType = Device.ASSOCIATION_TYPE_HARD;
						tempDevice2.associationType = Device.ASSOCIATION_TYPE_HARD;
						if (tempDevice.associationdevList == null){
							tempDevice.associationdevList  = new ArrayList<Device>();
						}
						tempDevice.associationdevList .add(tempDevice2);
						tempDevice2.setParentDev(tempDevice);
						// Stops at the first rear match, so each front device gains at most one
						// companion per pass.
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Returns null when no user is logged on, on a non-200 response, or on any network or JSON
	 * exception. Otherwise it returns only the valid devices, possibly an empty list.
	 */
	public ArrayList<Device> pullDevices() {
		User user = getUser();
		if (user == null || !user.isLogon) {
			VLog.e(TAG, "user no exist.");
			return null;
		}
		long userServerId = user.serverUserId;
		String url = ServerApi.CLOUD_DEVICE_PULL;
		HttpRequest request = HttpRequest.get(url);
		request.contentType("application/json");
		request.header("Cookie", getCookie());
		VLog.v(TAG, "Cookie present:" + (getCookie() != null));

		try {
			int rsp = request.code();
			String body = request.body();
			VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, "", rsp, body));
			// Only HTTP 200 is checked here; the other calls judge the response through ServerRst
			// instead.
			if (rsp != 200) {
				return null;
			}

			ArrayList<Device> remoterDevices = new ArrayList<Device>();
			JSONObject json = new JSONObject(body);
			// The device list arrives as a JSON array encoded inside the "error_info" string. If
			// that field is absent, optString yields "" and the JSONArray constructor throws, so
			// the catch returns null.
			String objStr = json.optString("error_info");
			JSONArray nodeArray = new JSONArray(objStr);
			// When the server lists no devices, every pending deletion record for this user is
			// cleared through the user-wide overload.
			if(nodeArray.length()==0)localOptDao.cleanCloudDeviceNeedDelete(userServerId);
			for (int i = 0; i < nodeArray.length(); i++) {
				JSONObject nodeObj = nodeArray.getJSONObject(i);
				com.bririrex.app.sdk.bz.devmgr.model.Device remoterDevice = new com.bririrex.app.sdk.bz.devmgr.model.Device();
				remoterDevice.devType = nodeObj.optInt("devType");
				remoterDevice.deviceName = nodeObj.optString("name");
				remoterDevice.macAddr = nodeObj.optString("macAddr");
				remoterDevice.devUuid = nodeObj.optString("uuid");

				remoterDevice.ipAddrStr = nodeObj.optString("ipAddrStr");
				// Empty address and Wi-Fi password fields fall back to
				// NetworkContast.VYOU_DFT_IPADDR and a fixed default password.
				if (StringUtils.isEmpty(remoterDevice.ipAddrStr)) {
					remoterDevice.ipAddrStr = NetworkContast.VYOU_DFT_IPADDR;
				}

				remoterDevice.wifiPwd = nodeObj.optString("wifiPwd");
				if (StringUtils.isEmpty(remoterDevice.wifiPwd)) {
					remoterDevice.wifiPwd = "1234567890";
				}

				remoterDevice.bssid = nodeObj.optString("bssid");
				remoterDevice.ssid = nodeObj.optString("ssid");
				remoterDevice.deviceCID = nodeObj.optString("cid");

				// Copies the CID and UUID just read into the VOD relative device, so both objects
				// carry the same identifiers.
				remoterDevice.vodRelativeDev.deviceCId = remoterDevice.deviceCID;
				remoterDevice.vodRelativeDev.devUuid = remoterDevice.devUuid;

				remoterDevice.model = nodeObj.optString("model");
				// When "model" is empty, "productName" is used instead; the resulting string
				// decides pairing in handleX2PDevRalationship.
				if(TextUtils.isEmpty(remoterDevice.model)) {
					remoterDevice.model = nodeObj.optString("productName");
				}
				remoterDevice.orderNum = nodeObj.optString("orderNum");
				remoterDevice.emmc = nodeObj.optString("capacity");
				remoterDevice.testDate = nodeObj.optLong("testDate");
				remoterDevice.version = nodeObj.optString("version");
				remoterDevice.lastAccessDate = nodeObj.optLong("lastUseDate");
				// The auto-download flags come from the app's current config, not from the server.
				remoterDevice.updateAutoDownloadFlag(
						AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi, 
						AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi);
				remoterDevice.sn = nodeObj.optString("sn");


				String iccid = nodeObj.optString("iccid");
				// SIM details are filled only when an ICCID is present, and such devices are
				// marked as supporting a SIM with the card plugged in.
				if(!StringUtils.isEmpty(iccid)) {
					remoterDevice.simCardParamInfo.simCcid = iccid;
					remoterDevice.simCardParamInfo.imei = nodeObj.optString("imei");
					remoterDevice.simCardParamInfo.simSupport = 1;
					remoterDevice.simCardParamInfo.plugstatus = 1;
					remoterDevice.simCardParamInfo.lifeState = nodeObj.optString("simState");
					remoterDevice.simCardParamInfo.assistantflag = nodeObj.optInt("simAssistantflag");
					remoterDevice.simCardParamInfo.lastModifyDate = nodeObj.optLong("simDate");
					remoterDevice.simCardParamInfo.simCardType = nodeObj.optInt("category");
				}

				String devConfig = nodeObj.optString("devConfig");
				// devConfig is itself a JSON string, and a malformed one throws and makes the
				// whole pull return null. supportCloudAlbum is copied only when non-zero, so a
				// zero keeps the Device's own default.
				if(!TextUtils.isEmpty(devConfig)){
					JSONObject devConfigObject = new JSONObject(devConfig);
					if(devConfigObject.has("supportCloudAlbum") && devConfigObject.optInt("supportCloudAlbum") != 0) {
						remoterDevice.supportCloudAlbum = devConfigObject.optInt("supportCloudAlbum");
					}
					if(devConfigObject.has("supportOneKeyReport")) {
						remoterDevice.supportOneKeyReport = devConfigObject.optInt("supportOneKeyReport");
					}
					if(devConfigObject.has("cameraHasGPS")){
						remoterDevice.isSupportGps = devConfigObject.optInt("cameraHasGPS")>0;
					}
				}

				// Only valid devices are recorded and returned. The cutoff passed to
				// cleanCloudDeviceNeedDelete is bindTime+1; for example, bindTime 1000 passes
				// 1001, whereas deleteDevices passes Long.MAX_VALUE.
				if (remoterDevice.isValid()) {
					long userRelativeTime = nodeObj.optLong("bindTime");
					localOptDao.saveCloudDeviceRemoteBindInfo(remoterDevice.devUuid, userServerId, userRelativeTime);
					localOptDao.cleanCloudDeviceNeedDelete(remoterDevice.devUuid, userServerId, userRelativeTime+1);
					remoterDevices.add(remoterDevice);
				}
			}
			// Pairing runs after every node is parsed, so a rear device listed before its front
			// device is still found.
			handleX2PDevRalationship(remoterDevices);
			return remoterDevices;
		} catch (Exception e) {
			VLog.e(TAG, e);
		}
		return null;
	}
	
	/**
	 * Returns false with no logged-on user, on an unsuccessful ServerRst, or on an exception.
	 * Invalid devices are skipped both in the payload and when marking success, so their flags
	 * stay unchanged.
	 */
	public boolean pushDevices(Collection<Device> localDevices) {
		User user = getUser();
		if (user == null || !user.isLogon) {
			VLog.e(TAG, "user no exist.");
			return false;
		}

		try {
			HttpRequest request = HttpRequest.post(ServerApi.CLOUD_DEVICE_PUSH);
			request.contentType("application/json");
			request.header("Cookie", getCookie());
			JSONArray donwDataArray = new JSONArray();
			for (Device device : localDevices) {
				if(!device.isValid()) {
					continue;
				}
				TerminalDevice devBean = TerminalDevice.getRemoterTerminalDevice(device, user);
				// Each device becomes a TerminalDevice serialized by the base class's omapper,
				// then is re-parsed into a JSONObject so it nests inside the "devList" array.
				JSONObject nodeObj = new JSONObject(omapper.writeValueAsString(devBean));
				donwDataArray.put(nodeObj);
			}
			JSONObject params = new JSONObject();
			params.put("devList", donwDataArray);

			request.send(params.toString());
			int rsp = request.code();
			String body = request.body();
			VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", ServerApi.CLOUD_DEVICE_PUSH, params, rsp, body));

			ServerRst<JSONObject> rst = ServerRst.makeJson(rsp, body);
			// On success each uploaded device is flagged, persisted through devMgr.devDao, and
			// given the current server time as its bind time.
			if (rst.isSuccess()) {
				for (Device device : localDevices) {
					if(!device.isValid()) {
						continue;
					}
					device.isUploadToServer = true;
					AppLib.getInstance().devMgr.devDao.updateUploadToServerFlag(device);
					localOptDao.saveCloudDeviceRemoteBindInfo(device.devUuid, user.serverUserId, getServerTime());
				}
				return true;
			}
		} catch (Exception e) {
			VLog.e(TAG, e);
		}
		return false;
	}
	
	/**
	 * Requires only a user, not a logon. With recordLocal true, each UUID is stored with the
	 * current server time before the logon check, so a logged-out call returns false but keeps the
	 * records for a later sync. On server success, the pending records for these UUIDs are cleared
	 * with Long.MAX_VALUE as the cutoff.
	 */
	public boolean deleteDevices(boolean recordLocal, List<String> devUuids) {
		User user = getUser();
		if (user == null) {
			VLog.e(TAG, "user no exist.");
			return false;
		}
		long userServerId = user.serverUserId;
		
		HttpRequest request = HttpRequest.post(ServerApi.CLOUD_DEVICE_DELETE);
		request.contentType("application/json");
		request.header("Cookie", getCookie());

		try {
			//先在本地记录删除，然后再去同步服务器
			if (recordLocal) {
				for (String string : devUuids) {
					VLog.v(TAG, "syncDevice nvative record delete info: " + string);
					localOptDao.insert(new LocalSaveUserOptBean(userServerId, string, 0, false, getServerTime()));
				}
			}
			// Stopping here after the local writes leaves those deletion records in place until a
			// later call succeeds.
			if (!user.isLogon) {
				return false;
			}
			
			JSONArray donwDataArray = new JSONArray();
			for (String devUuid : devUuids) {
				JSONObject nodeObj = new JSONObject();
				nodeObj.put("uuid", devUuid);
				donwDataArray.put(nodeObj);
			}
			JSONObject params = new JSONObject();
			params.put("uuids", donwDataArray);

			request.send(params.toString());
			int rsp = request.code();
			String body = request.body();
			VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", ServerApi.CLOUD_DEVICE_DELETE, params, rsp, body));

			ServerRst<JSONObject> rst = ServerRst.makeJson(rsp, body);
			if (rst.isSuccess()) {
				for (String devUuid : devUuids) {
					localOptDao.cleanCloudDeviceNeedDelete(devUuid, userServerId, Long.MAX_VALUE);
				}
				return true;
			}
		} catch (Exception e) {
			VLog.e(TAG, e);
		}
		return false;
	}
}
