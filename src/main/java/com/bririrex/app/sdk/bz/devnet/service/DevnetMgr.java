/*
 * Service that owns the device-network DAOs and offers camera commands over MQTT, live-stream
 * start and stop, cloud device sync, 4G status refresh, and download of a remote capture into
 * local storage. preInit builds the DAOs and the ComplexOptor, which reads them through this
 * object's public fields, and subscribes to a phone-manager message that triggers a cloud sync.
 * init then sets up MqttOptor, and destroy removes the subscription. Sync and refresh are moved
 * off the main thread and guarded by flags under this object's lock, while the command methods run
 * on the caller's thread.
 */
package com.bririrex.app.sdk.bz.devnet.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.ddpai.filecache.VCacheSDK;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.OnDevnetConnectListener;
import com.bririrex.app.sdk.bz.devnet.api.MqttCmd;
import com.bririrex.app.sdk.bz.devnet.dao.ClouddevDao;
import com.bririrex.app.sdk.bz.devnet.dao.DevnetDao;
import com.bririrex.app.sdk.bz.devnet.dao.FenceDao;
import com.bririrex.app.sdk.bz.devnet.dao.MqttDao;
import com.bririrex.app.sdk.bz.devnet.dao.OfflineDao;
import com.bririrex.app.sdk.bz.devnet.dao.SimflowDao;
import com.bririrex.app.sdk.bz.devnet.dao.WechatDao;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttService;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.vod.db.LocalSaveUserOptBeanDao;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.RemoteUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.io.File;

public class DevnetMgr extends AbsService implements IMsgObserver {
    private ComplexOptor complexOptor;
	private OfflineDao offlineDao;

	public DevnetDao devnetDao;
	public SimflowDao simflowDao;
	public FenceDao fenceDao;
	public LocalSaveUserOptBeanDao locaOptDao;
	public WechatDao wechatDao;
	public ClouddevDao clouddevDao;

	/**
	 * Read and written only inside synchronized(this). A call that arrives while a flag is set
	 * returns without queuing a second run.
	 */
	private boolean isRefreshDevnetStatus = false;
	private boolean isSyncCloudDev = false;
	
	public DevnetMgr(Context context) {
		super(context);
	}
	
	@Override
	public void preInit() {
		// Order matters: locaOptDao and offlineDao are created before the DAOs that take them as
		// constructor arguments.
		complexOptor = new ComplexOptor(this);
		locaOptDao = new LocalSaveUserOptBeanDao(mContext);
		offlineDao = new OfflineDao(mContext);
		clouddevDao = new ClouddevDao(locaOptDao);
		devnetDao = new DevnetDao(offlineDao, locaOptDao);
		simflowDao = new SimflowDao(offlineDao);
		fenceDao = new FenceDao();
		wechatDao = new WechatDao();

		// 同步绑定设备
		AppLib.getInstance().phoneMgr.register(131841, this);
	}

	@Override
	public void init() {
		// The static sendCmd calls made by the command methods below go through the service and
		// DAO set up here.
		MqttOptor.init(new MqttService(AppLib.getInstance().phoneMgr.getImei()), new MqttDao());
	}

	@Override
	public void initData() {
		
	}
	
	@Override
	public void destroy() {
		AppLib.getInstance().phoneMgr.unRegister(131841, this);
		super.destroy();
	}
	
	@Override
	public boolean msgArrival(int what, Object obj) {
		// Message 131841 starts an asynchronous cloud sync and any other message is ignored. The
		// method returns false in every case.
		switch (what) {
		case 131841:
			VLog.v(TAG, "msgArrival:131841");
			syncCloudDevice(true);
			break;
		}
		return false;
	}

	/**
	 * 被其他用户授权
	 * @param uuid
	 * @return
	 */
	public boolean bindAuthority(final String uuid) {
		// Without a user nothing is saved and false is returned. The record is stored with server
		// time before any network work, so it is kept even when offline. The server call runs only
		// when internet is connected, on a new thread if the caller is on the main thread. true is
		// returned whatever the network outcome.
		User user = AppLib.getInstance().userMgr.getUser();
		if (user == null) {
			return false;
		}

		// 保存本地操作记录
		long optime = AppLib.getInstance().userMgr.getServerTime();
		locaOptDao.saveDevnetBindAuthority(user.serverUserId, uuid, optime);

		if (AppLib.getInstance().phoneMgr.netMgr.isInternetConnected()) {
			if (SystemUtils.isInMainThread()) {
				new VRunnable("bindAuthority") {
					@Override
					public void vrun() {
						devnetDao.bindMyDeviceAuhtority(true);
					}
				}.start();
			} else {
				devnetDao.bindMyDeviceAuhtority(true);
			} 
		}
		return true;
	}


	// =========================================
	// 指令操作
	// =========================================
	/**
	 * 刷新绑定设备联网-4G信息,状态信息
	 */
	public void refreshDevnetStatus(boolean newThread) {
		// When a new thread is asked for, or the caller is on the main thread, the method
		// re-enters itself with false on a VRunnable, so the work below never runs on the main
		// thread.
		if (newThread || SystemUtils.isInMainThread()) {
			new VRunnable("refreshDevnetStatus") {
				@Override
				public void vrun() {
					refreshDevnetStatus(false);
				}
			}.start();
			return;
		}
		synchronized (this) {
			if (isRefreshDevnetStatus) {
				return;
			}
			isRefreshDevnetStatus = true;
		}
		try {
			complexOptor.refreshStatuses();
		} catch (Exception e) {
			VLog.e(TAG, "refreshDevnetStatus", e);
		} finally {
			// The flag is reset in finally, so an exception from the refresh does not block every
			// later refresh.
			synchronized (this) { isRefreshDevnetStatus = false; }
		}
	}

	/**
	 * 同步在线云端资源,删除,追加资源
	 * @param asyn 在新线程中执行
	 */
	public void syncCloudDevice(boolean asyn) {
		VLog.v(TAG, "syncCloudDevice;runOnNewThread:" + asyn);
		// Same threading and single-run guard as refreshDevnetStatus, applied to syncDevices.
		if (asyn || SystemUtils.isInMainThread()) {
			new VRunnable("syncCloudDevice") {
				@Override
				public void vrun() {
					syncCloudDevice(false);
				}
			}.start();
			return;
		}
		synchronized (this) {
			if (isSyncCloudDev) {
				return;
			}
			isSyncCloudDev = true;
		}
		try {
			complexOptor.syncDevices();
		} catch (Exception e) {
			VLog.e(TAG, "syncCloudDevice", e);
		} finally {
			synchronized (this) { isSyncCloudDev = false; }
		}
	}

	// =========================================
	// 实时直播
	// =========================================
	/**
	 * 启动直播
	 * @param dev 相机
	 * @param listener 观察者
	 */
	public void liveStart(Device dev, OnDevnetConnectListener listener) {
		// Runs the staged flow on the caller's thread and blocks it through up to 12 s of wake
		// polling and 10 s of URL polling.
		complexOptor.startLive(dev, listener);
	}

	/**
	 * 保活
	 * @param dev 相机
	 * @return 指令反馈信息
	 */
	public MqttResponse liveKeep(Device dev) {
		// A failed LIVE_KEEP is only logged. The response returned is that of the LIVE_STATUS
		// command sent after it.
		MqttResponse response = MqttOptor.sendCmd(dev.devUuid, MqttCmd.LIVE_KEEP);
		if (!response.isSuccess()) {
			VLog.e(TAG, "liveKeep.MqttCmd.LIVE_KEEP error.");
		}
		return MqttOptor.sendCmd(dev.devUuid, MqttCmd.LIVE_STATUS);
	}

	/**
	 * 截图,
	 * @param dev 相机
	 * @param type 截图类型
	 * @return 指令反馈信息
	 */
	public MqttResponse liveCapture(Device dev,int type) {
		return MqttOptor.sendCmd(dev.devUuid, MqttCmd.OPT_CAPTURE,type);
	}
	/**
	 * 切换活动媒体
	 * @param dev 相机
	 * @param type 媒体类型
	 * @return 指令反馈信息
	 */
	public MqttResponse liveSwitchCam(Device dev, int type) {
		return MqttOptor.sendCmd(dev.devUuid, MqttCmd.LIVE_SWITCH_MEDIA, type);
	}
	  /**
     * 下载远程文件
     */
   public MqttResponse remoteDownFile(String uuid,String url){
	   return MqttOptor.sendCmd(uuid, MqttCmd.OPT_DOWN_FHD,url);
   }
    /**
     * 远程进入熄屏状态
     */
    public MqttResponse remoteStandby(String uuid){
        MqttResponse resp = MqttOptor.sendCmd(uuid, MqttCmd.OPT_STATUS_STANDBY);
        return resp;
    }
	/**
	 * 远程进入停车状态
	 */
	public MqttResponse remoteParking(String uuid){
	    MqttResponse resp = MqttOptor.sendCmd(uuid, MqttCmd.OPT_STATUS_PARKING);
	    return resp;
	}
	/**
	 * 停止直播
	 * @param dev 相机
	 * @return 是否成功
	 */
	public boolean liveStop(Device dev) {
		// The local live session is stopped only when the camera is connected over its Wi-Fi.
		// LIVE_STOP is sent over MQTT in every case, and its success is returned.
		if (dev.isConnected && AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(dev)) {
			AppLib.getInstance().devMgr.stopTopvdnLive(dev);
		}
		return MqttOptor.sendCmd(dev.devUuid, MqttCmd.LIVE_STOP).isSuccess();
	}

	/**
	 * 开始远程的照片/视频 下载到本地
	 * @param deviceUuid
	 * @param remotePath
	 */
	public void startCaptureDownload(final String deviceUuid, final String remotePath) {

		VLog.v(TAG, "startCaptureDownload  uuid= " + deviceUuid + " remote url= " + remotePath);

		// Empty arguments are ignored without a log, and an unknown uuid is logged and dropped.
		// The actual work is posted to the global handler.
		if (!TextUtils.isEmpty(deviceUuid) && !TextUtils.isEmpty(remotePath)) {

			final Device device = AppLib.getInstance().devMgr.getDevByUuid(deviceUuid);
			if (device == null) {
				VLog.v(TAG, "startCaptureDownload device == null " + remotePath);
				return;
			}

			AppLib.getInstance().globalHandler.post(() -> startInternalCaptureDownload(device, remotePath));
		}
	}

	private void startInternalCaptureDownload(final Device device, String remotePath) {
		// The local name is the remote path's file name under the device's trunk path. The URL is
		// rewritten through RemoteUtils only after that name is taken.
		final String saveFilePath = StorageMgr.getTrunkPath(device, 0)
				+ FileUtils.getFileName(remotePath);
		remotePath = RemoteUtils.getQiniuRemoteUrl(remotePath);
		ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				VLog.e(TAG, "onErrorResponse", error);
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

				VLog.v(TAG, "response.getDiskPath() = " + (response.getDiskPath()) + ", saveFilePath = "
						+ saveFilePath);

				// Copying the loader's disk-cache file is tried first. If that fails, the
				// in-memory bitmap is re-encoded through a copy, so recycling touches only the
				// copy and not the loader's bitmap. A null config falls back to RGB_565.
				if (!FileUtils.copyFile(response.getDiskPath(), saveFilePath)) {
					VLog.v(TAG, "FileUtils.copyFile(response.getDiskPath(), saveFilePath), failed.");

					Bitmap bm = response.getBitmap();

					VLog.v(TAG, "bm != null" + (bm != null) + ", bm.isRecycled() = "
							+ (bm != null ? bm.isRecycled() : "invalid, bm = null."));

					if (bm != null) {
						Bitmap.Config config = bm.getConfig();
						if (config == null) {
							config = Bitmap.Config.RGB_565;
						}
						Bitmap newBm = bm.copy(config, false);
						ImgUtils.saveBitmapToFile(newBm, saveFilePath);
						newBm.recycle();
					}
				} else {
					VLog.v(TAG, "FileUtils.copyFile(response.getDiskPath(), saveFilePath), success.");
				}

				// The file is registered with the local resource manager only if it exists after
				// either save path.
				if (new File(saveFilePath).exists()) {
					VLog.v(TAG, "save down file.");
					AppLib.getInstance().localResMgr.saveDownFile(new File(saveFilePath), false, device);
				} else {
					VLog.v(TAG, "down file not exit.");
				}
			}

		};

		// The download is done through the shared Volley ImageLoader from VCacheSDK, and the
		// result arrives in the listener above.
		VCacheSDK.imageLoader.get(remotePath, imageListener);
	}
}
