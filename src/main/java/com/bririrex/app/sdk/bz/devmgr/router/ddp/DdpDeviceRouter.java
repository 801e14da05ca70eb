/*
 * Connects a device over the ddp protocol and serves its file downloads and playback, upload and
 * thumbnail paths. connectDev is the entry point: it optionally refreshes Wi-Fi info and the
 * session, logs on, and then hands off to deviceConnected. deviceConnected re-checks base info,
 * authorizes IOV hotspot devices, negotiates capabilities, persists and flags the device as
 * connected, and notifies listeners. It then starts a background thread that runs
 * queryDeviceState, and picks the operated device for associated pairs. State is shared through
 * the AppLib device service, its DAO and the Device fields, and failures record a code in
 * dev.uCode.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.db.DeviceDao;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.model.HttpConnInfo;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.utils.HttpDownloader;
import com.bririrex.app.sdk.transport.utils.httpparalleldownload.ParallelDownloader;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * ddp协议设备连接器
 */
public class DdpDeviceRouter implements IDeviceRouter {

    private static final String TAG = "DdpDeviceRouter";
    /**
     * Both fields are read from the AppLib singleton when the router is constructed, so AppLib
     * must already be initialised by then.
     */
    private DeviceService devMgr = AppLib.getInstance().devMgr;
    public DeviceDao devDao = devMgr.devDao;

    /**
     * Runs only after a successful logon and returns 0 on success or an error code; each early
     * return happens before isConnected is set to true.
     */
    private int deviceConnected(Device dev, boolean retryConnected, boolean isSubDev){
        // If base info fails with any code other than 8195, the error is logged and uCode is set,
        // but the connection still continues; only 8195, logged as no device network, aborts here.
        if (retryConnected) {
            // 第二步,重新获取设备基本信息
            int revBaseRet = devMgr.getDevBaseInfo(dev);
            if (revBaseRet != 0) {
                if (revBaseRet == 8195) {
                    VLog.e(TAG, "not connect device network.");
                    dev.uCode = 131843;
                    return 8195;
                } else {
                    VLog.e(TAG, "get device:" + dev.deviceName + " base info failed.");
                    dev.uCode = 131331;
                }
            } else {
                // The legality flag is checked only when base info was refetched and succeeded.
                if (!dev.isLegal) {
                    // 非法设备，强制退出
                    dev.uCode = 131841;
                    return 8194;
                }
            }
        }

        // IOV热点设备
        if (IOVWifiUtils.isSsidStartsWithIOV(dev)) {
            if (devMgr.getDevieAuthQuery(dev) != 0) {
                VLog.e(TAG, "get device:" + dev.deviceName + " getDevieAuthQuery failed.");
                dev.uCode = 131329;
                return 131329;
            }

            RemoteOptor.synSendCtrlCmd(dev, AbsApi.Smart_Car_GetArState, null);

            devDao.deleteDeviceByBSSID(dev.thirdDeviceBssid);
        }

        // A failed capability negotiation returns 8193 before anything is saved or marked
        // connected.
        if(!devMgr.deviceCapNegotiation(dev)){//设备显示功能能力协商
            VLog.w(TAG, "device Cap Negotiation failed.");
            if(dev.capacity != null){
                VLog.w(TAG, dev.capacity.toString());
            }
            dev.uCode = 131333;
            return 8193;
        }

        // The access time comes from server time and is written by BSSID before the in-memory
        // connected flag is set.
        dev.lastAccessDate = AppLib.getInstance().userMgr.getServerTime();
        devDao.updateByBssid(dev);
        dev.isConnected = true;
        dev.setCurOprDev(null);
        // Each new connection starts with a fresh resource statistics object.
        dev.resStatis = new RemoteResStatis();

        // The constant is shared static state, so its name is overwritten on every connection; for
        // example, model "M1" gives "cameraConnectCount_M1".
        StatisticConstant.STATISTIC_COUNT_INFO statisInfo = StatisticConstant.STATISTIC_COUNT_INFO.CAMERA_CONNECT_COUNT;
        statisInfo.setStatisticName("cameraConnectCount_" + dev.model);
        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(statisInfo));

        // A sub device only notifies with its parent, while a main device clears isLastLogin on
        // every known device so that only this one keeps the flag, becomes current, and is
        // announced.
        if (isSubDev) {
            devMgr.notifyMessage(265220, dev.getParentDev());
        } else {
            for (Device d : devMgr.getDevs()) {
                d.isLastLogin = false;
            }
            dev.isLastLogin = true;
            devMgr.setCurConnectDev(dev);
            //第三步,通知上层应用设备已连接上
            devMgr.notifyDevicStatusToHurry(dev, true);
        }

        DeviceRouterMgr.getInstance().supporter.initConfig();

        devMgr.getWifiCapacity(dev);

        //第四步,统计数据
        VThreadPool.start(new VRunnable("asyn_prepare_data_thread") {
            @Override
            public void vrun() {

                // The key embeds the BSSID; for example, bssid "ab" gives
                // "app_reset_ssid_passwordab_tagboolean".
                VParams.putParam(String.format("app_reset_ssid_password%s_tagboolean",
                        dev.bssid),false);
                VParams.putParam("app_first_connect_android10_wifi_vivo_oppo_tagboolean",false);
                queryDeviceState(dev, isSubDev);
                if (!isSubDev && dev.isConnected) {
                    devMgr.notifyDevicStatusToOther(dev, true);
                }
                if (dev.isAssociaChildSelf()) {
                    VLog.d(TAG, "dev.isAssociaChildSelf():" + dev.isAssociaChildSelf() + "  checkDeviceIsReset():" + devMgr.checkDeviceIsReset());
                    devMgr.getAssociatedRelationShip(dev);
                    if (devMgr.checkDeviceIsReset()) {
                        devMgr.checkFrontandRelationship();
                    }
                }
            }
        });

        // 设备分线
        if(dev.isSupportAssociated() && !isSubDev) {
            devMgr.getWifiNetWorkInfo(dev);

            if (dev.isAssociated() && devMgr.getAssociatedRelationShip(dev).faultNo == 0) {
                VLog.v(TAG, "dev.params.layAside = " + dev.params.layAside);
                switch (dev.params.layAside) {
                    case 1:
                        if (!dev.getCurConnectDev().equals(dev)) {
                            dev.setCurOprDev(dev);
                        }
                        break;
                    case 2:
                        VLog.v(TAG, "dev.getSlaveDev() != null : " + (dev.getSlaveDev() != null) + ", dev.isSupportSwitch() = " + dev.isSupportSwitch());
                        if (dev.getSlaveDev() != null && dev.isSupportSwitch()) {
                            if (!dev.getCurConnectDev().equals(dev.getSlaveDev())) {
                                dev.setCurOprDev(dev.getSlaveDev());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // The rear-camera response is discarded here.
        getPostpositiveCameraInfo(dev);

        return 0;
    }

    /**
     * Runs on the background thread started by deviceConnected; most results are ignored, so a
     * failing query does not stop the later ones.
     */
    private void queryDeviceState(Device dev, boolean isSubDev) {
        int ret;
        devDao.updateLastLoginByBssid(dev);
        devMgr.getNetDataInfo(dev);
        devMgr.getSimCardState(dev);
        devMgr.setSimCardState(dev);
        devMgr.getSimCardFlow(dev);
        devMgr.get4gCameraWorkingStatus(dev);
        devMgr.queryDeviceRunTime(dev);
        DevapiSender.setLogonInfo(dev);

        AppLib.getInstance().liveMgr.queryPlaybackList(dev);
        if (dev.isNedDownEquipLog()) {
            devMgr.deviceAssistMgr.downLoadEquipLogs(dev);
        }
        DevapiSender.getMediaRecordStatus(dev);
        devMgr.queryDeviceTrackInfo(dev);
        RemoteOptor.synSendCtrlCmd(dev,AbsApi.DEV_GET_MODULE_STATE,null);
        // LiteOS-platform devices skip both the test-date query and the GPS/G-sensor refresh.
        if(!VerConstant.isLiteOsPlatform(dev)){
            devMgr.getDevTestDate(dev);
        }
        if(!VerConstant.isLiteOsPlatform(dev)) {
            devMgr.queryGpsAndGsensorRefresh(dev);
        }
        VLog.d(TAG, "dev.isFirstAdded:" + dev.isFirstAdded);
        if(dev.isFirstAdded) {
            devMgr.notifyMessage(263172, dev);
        }
        // The parking event list is cleared only if fetching it succeeded, and a failed clear is
        // retried once with its second result ignored.
        ret = devMgr.getDevParkingEventList(dev).faultNo;
        if (ret == 0) {
            ret = devMgr.clearDevParkingEventList(dev).faultNo;
            if (ret != 0) {
                devMgr.clearDevParkingEventList(dev);
            }
        }
        devMgr.isConnectACC(dev);
        devMgr.synGpsStarAlmanac(dev);
    }

    @Override
    public int connectDev(Device dev, int inLevel, boolean refreshSession, boolean retryConnected, boolean isSubDev) {
        // 后置摄像头不作为独立连接设备
        if(dev.isPostCamDev()) {
            return 0;
        }
        dev.isNeedAutoReConn = true;
        dev.loginLevel = inLevel;
        dev.uCode = 0;
        if(inLevel > 0 && dev.isConnected) {
            return 0;
        }

        // A main device drops the current connection before reconnecting; sub devices leave it in
        // place.
        if(!isSubDev){
            devMgr.deviceDisconnected();
        }
        // 第二步,如果需要更新session
        if (refreshSession) {

            // With refreshSession set, the Wi-Fi check and then the session request must each
            // succeed, or their code is returned.
            int wifiRet = IOVWifiUtils.getThirdPartyWifi(dev);
            if (wifiRet != 0) {
                dev.uCode = wifiRet;
                return wifiRet;
            }

            int ret = DevapiSender.obtainSession(dev).faultNo;
            if (ret != 0) {
                VLog.v(TAG, "get session failed.");
                if (!isSubDev) {
                    devMgr.notifyMessage(262148, dev);
                }
                dev.uCode = 131330;
                return ret;
            }
        }

        // 第三步,登录鉴权
        int loginRet = DevapiSender.logon(dev).faultNo;
        // On logon success the return value becomes deviceConnected's result; camera logs are
        // requested and a one-second sleep follows even if deviceConnected failed.
        if (loginRet == 0) {
            if (isSubDev) {
                boolean isImageAutoDown = AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi;
                boolean isVideoAutoDown = AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi;
                dev.updateAutoDownloadFlag(isImageAutoDown, isVideoAutoDown);
            }
            loginRet = deviceConnected(dev, retryConnected, isSubDev);
            devMgr.deviceAssistMgr.downloadCameraLogs(dev);
            TimeUtils.sleep(1000L);
        } else {
            // Logon code 1996488784 turns off auto-reconnect, and the logon fault code itself is
            // returned.
            if (loginRet == 1996488784) {
                dev.isNeedAutoReConn=false;
            }
            VLog.w(TAG, "auth falied.");
            //登录失败，通知上层
            if (!isSubDev) {
                devMgr.notifyMessage(262148, dev);
            }
            dev.uCode = 131332;
        }
        return loginRet;
    }

    @Override
    public void downloadImage(Device dev, VBaseFile file, DownloadProgressListener<VBaseFile> downLisListener)
            throws Exception {

        // Images go through the FILE_TP transport layer using the plain file name rather than the
        // download name.
        File localFile = new File(file.localUrl);
        dev.getTransportLayer(Device.FILE_TP).download(file.name, localFile, downLisListener, dev.isUnLimitBrandWidth());
    }

    @Override
    public void downloadVideo(Device dev, VBaseFile file, DownloadProgressListener<VBaseFile> downLisListener) throws Exception {

        File localFile = new File(file.localUrl);
        String url;
        // 该类型文件通过HTTP下载
        if (file.type == 3) {
            // 支持多线程下载
            if (VerConstant.isSupportMultiTreadDownload(dev)){
                url = "http://" + dev.ipAddrStr + ":80/" + file.getDownloadName();
                VLog.v(TAG, "Multi tread Download: " + url);
                // The number of parallel threads comes from NetworkContast.COMM_DOWN_THREAD_NUM.
                ParallelDownloader downloader = new ParallelDownloader(url, localFile, NetworkContast.COMM_DOWN_THREAD_NUM);
                downloader.startDownload(downLisListener);
            } else {
                url = "http://" + dev.ipAddrStr + ":80/" + file.getDownloadName();
                VLog.v(TAG, "Single tread download: " + url);
                HttpDownloader beh = new HttpDownloader();
                beh.bandwidthMode = 1;
                beh.downloadFile(url, localFile, downLisListener, dev.isUnLimitBrandWidth());
            }
        } else {
            dev.getTransportLayer(Device.FILE_TP).download(file.getDownloadName(), localFile, downLisListener, dev.isUnLimitBrandWidth());
        }
    }

    @Override
    public String getPlayBackFileUrl(Device dev, DevFileInfo file) {
        return dev.getPlayBackFileUrl(file.name);
    }

    @Override
    public String getRemoteName(String serverTopDirPath, Collection<VBaseFile> otherDirFiles) {
        // otherDirFiles is ignored; for example, "/dir/clip" becomes "/dir/clip_T.jpg".
        return serverTopDirPath + "_T.jpg";
    }

    @Override
    public boolean isReturnPath(String path1, String path2, List<VBaseFile> otherDirFiles) {
        // Plain string equality, so a null path1 throws NullPointerException.
        return path1.equals(path2);
    }

    @Override
    public String getUploadUrl(Device dev) {
        return String.format("http://%s/UploadFile", dev.ipAddrStr);
    }

    /**
     * Repeats the Wi-Fi check and base-info fetch from the connect path without a session or
     * logon, and returns the first failing code or 0.
     */
    @Override
    public int initDevceBaseInfo(Device dev) {

        dev.uCode = 0;

        // 第二步,获取wifi信息，用于设备wifi判断
        int wifiRet = IOVWifiUtils.getThirdPartyWifi(dev);
        if (wifiRet != 0) {
            dev.uCode = wifiRet;
            return wifiRet;
        }

        // 第三步,获取设备基本信息
        int ret = devMgr.getDevBaseInfo(dev);

        if (ret != 0) {
            VLog.e(TAG, "get device:" + dev.deviceName + " base info failed.");
            dev.uCode = 131331;
        }

        return ret;
    }

    @Override
    public String getPlayBackFileUrl(HttpConnInfo remote, VBaseFile file) {
        String dstFilePath = file.localUrl;
        if (remote != null) {
            // With a remote server, the URL is built from its protocol, address and port plus the
            // name FileUtils.getFileName takes from localUrl.
            String streamUrl = remote.protol + "://" + remote.ipAddr + ":" + remote.port + "/" + FileUtils.getFileName(dstFilePath);
            VLog.v(TAG, "local playback file path = " + streamUrl);
            return streamUrl;
        } else {
            String streamUrl = "file://" + dstFilePath;
            VLog.v(TAG, "local playback file path = " + streamUrl);
            return streamUrl;
        }
    }

    /**
     * Returns the rear-camera command's response so that callers other than deviceConnected can
     * inspect it.
     */
    public RspMsg getPostpositiveCameraInfo(Device dev) {
        RspMsg ret = RemoteOptor.synSendCtrlCmd(dev, AbsApi.Smart_Wire_RearCameraInfo, null);
        return ret;
    }

    @Override
    public void isCancel(Device dev) {

    }

    @Override
    public Device initAssociationDev(Device dev) {
        return null;
    }
}
