/*
 * Connects to a device, keeps the session alive and builds command and file URLs for it.
 * connectDev queries base info, checks authorization except for one model, marks the device
 * connected and current, and sends a fixed series of setup commands. It then calls intoDevice,
 * which on a background task starts a UDP broadcast transport, enters playback mode and starts a
 * repeating heartbeat timer. exitDevice, also reached through isCancel, stops these again. The UDP
 * transport, the timer and the failure count are instance state shared by these background tasks
 * and timer tasks.
 */
package com.bririrex.app.sdk.bz.devmgr.router.npd;

import android.os.AsyncTask;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.model.ConnInfo;
import com.bririrex.app.sdk.transport.model.HttpConnInfo;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;
import com.bririrex.app.sdk.utils.s3udp.S3UdpTransport;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.TimerTask;

/**
 * 类的描述：MStar设备路由
 */
public class NpdDeviceRouter implements IDeviceRouter {
    private static final String TAG = "NpdDeviceRouter";
    private VTimer playBackTimer;//心跳定时器
    /**
     * Reset to 0 on each timer start and on each successful heartbeat.
     */
    private int heartbeatFailCount;//心跳连续失败的次数
    private S3UdpTransport udpTransport;//UDP传输
    /**
     * A disconnect is declared once the count exceeds this value, which happens on the sixth
     * consecutive failure.
     */
    private static final int MAX_HEARTBEAT_FAIL_COUNT = 5;//心跳超时继续连接的最大值
    /**
     * Written into count= by concatApi and added to from= when paging.
     */
    public static final int PAGE_COUNT = 64;//每页数量


    @Override
    public Device initAssociationDev(Device transDev) {
        return null;
    }

    @Override
    public int initDevceBaseInfo(Device dev) {
        // uCode is cleared first and set to 0x020103 only on failure; the fault number is returned
        // unchanged.
        dev.uCode = 0;
        RspMsg rspMsg = RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_BASEINFO, null);
        if (rspMsg.faultNo != 0) {
            VLog.e(TAG, "get device:" + dev.deviceName + " base info failed.");
            dev.uCode = 0x020103;
        }
        return rspMsg.faultNo;
    }

    /**
     * 连接美星设备
     *
     * @param skipDisc 是否跳过断开当前连接的设备
     * @return 错误码
     */
    @Override
    public int connectDev(Device willConnDev, int mode, boolean configMode, boolean setParams, boolean skipDisc) {
        // Unless skipDisc is set, whatever device is current is reported as disconnected first.
        Device preConnDev = AppLib.getInstance().devMgr.getCurConnectDev();
        if (preConnDev != null && !skipDisc) AppLib.getInstance().devMgr.deviceDisconnected(preConnDev);

        //查询状态
        RspMsg rspMsg = RemoteOptor.synSendCtrlCmd(willConnDev, AbsApi.DEV_BASEINFO, null);
        int rspCode = rspMsg.faultNo;
        // 0x2003 passes through unchanged, while any other non-zero code is returned as 0x020103
        // and also stored in uCode.
        if (rspCode == 0x2003) {
            return 0x2003;
        }
        if (rspCode != 0) {
            willConnDev.uCode = 0x020103;
            return 0x020103;
        }
        //认证token
        //ddpai无需验证
        if (!VerConstant.isModelMatch("DDPai S601", willConnDev)) {
            rspMsg = RemoteOptor.synSendCtrlCmd(willConnDev, AbsApi.DEV_AUTH_STATUS, null);
            if (rspMsg.faultNo != 0 || willConnDev.uCode == 0x2004) {
                return 0x2004;
            }
        }
        // Connection state is set only after every check passes, so the early returns leave the
        // device unmarked.
        willConnDev.isConnected = true;
        AppLib.getInstance().trackMgr.gpsStateInfo.state = 0;
        willConnDev.isOnLine = true;
        willConnDev.lastAccessDate = System.currentTimeMillis();
        AppLib.getInstance().devMgr.setCurConnectDev(willConnDev);

        // These setup commands run one after another and their replies are ignored, so a failure
        // here does not stop the connection.
        RemoteOptor.synSendCtrlCmd(willConnDev, AbsApi.DEV_REAR_STATUS, null);
        //设置设备时间
        RemoteOptor.synSendCtrlCmd(willConnDev, AbsApi.DEV_TIME_SETTING, null);
        //设置设备为acc上电状态
        RemoteOptor.synSendCtrlCmd(willConnDev, AbsApi.DEV_ACC_STATUS, null);
        //查询存储状态
        RemoteOptor.synSendCtrlCmd(willConnDev, AbsApi.DEV_QUERY_STORAGE_STATUS, null);

        // 保存连接到数据库
        AppLib.getInstance().devMgr.devDao.update(willConnDev);
        AppLib.getInstance().localResMgr.connected(willConnDev);
        // uCode is reset after setup so that codes left by the earlier commands do not remain.
        willConnDev.uCode = 0;
        AppLib.getInstance().phoneMgr.curConnectDev = willConnDev;

        //进入设备
        intoDevice(willConnDev);
        // intoDevice runs on a background task, so 0 is returned before the transport and the
        // heartbeat have started.
        return 0;
    }

    @Override
    public void isCancel(Device device) {
        // Cancelling ends the session the same way as leaving the device.
        exitDevice(device);
    }

    /**
     * 初始化S3udp传输
     */
    public void startUDPTransport() {
        VLog.v(TAG, "startUDPTransport-start");
        try {
            // Returns early while a transport exists, so repeated calls keep the first one;
            // stopUDPTransport must set the field to null before a new one can start.
            if (udpTransport != null) return;
            udpTransport = new S3UdpTransport();
            ConnInfo connInfo = new ConnInfo();
            // The transport targets the network's broadcast address on port 49142.
            connInfo.ipAddr = IOVWifiUtils.getBroadcastIpAddress();
            VLog.v(TAG, "getBroadcastIpAddress:" + connInfo.ipAddr);
            connInfo.port = 49142;
            udpTransport.init(connInfo);
            udpTransport.start();
        } catch (Exception ex) {
            VLog.e(TAG, ex);
        }
    }

    /**
     * 停止S3udp传输
     */
    public void stopUDPTransport() {
        if (udpTransport == null) return;
        // The field is cleared even when the transport was not running.
        if (udpTransport.isRunning) udpTransport.stop();
        udpTransport = null;
    }

    /**
     * 进入设备时,开启UDP传输和心跳定时器
     */
    public void intoDevice(Device dev) {
        // The steps run in order on a background task: the transport is up before the
        // playback-enter command, and the heartbeat starts only after that command returns.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                //开启udp连接
                startUDPTransport();
                //进入设备
                RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_PLAYBACK_ENTER, null);
                //开启心跳
                startPlayBackTimer(dev);
                return null;
            }
        });
    }

    /**
     * 退出设备时,关闭UDP传输和心跳定时器
     */
    public void exitDevice(Device dev) {
        // Stops the transport, then the heartbeat, and last sends the exit command, which devices
        // matching one model string do not receive.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                //停止UDP连接
                stopUDPTransport();
                //停止心跳
                stopPlayBackTimer();
                //请求退出设备连接
                if (!VerConstant.isModelMatch("9Eagles_TIMO100Pro", dev)) {
                    RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_PLAYBACK_EXIT, null);
                }

                return null;
            }
        });
    }

    /**
     * Replaces any running timer with a new one that fires at once and then every 8000 ms for one
     * model string, or every 10000 ms for the others. The counter is reset first so that failures
     * from an earlier session are not counted.
     */
    private void startPlayBackTimer(Device dev) {
        heartbeatFailCount = 0;
        stopPlayBackTimer();
        playBackTimer = new VTimer("MStar-Heartbeat");
        //获取心跳
        if (VerConstant.isModelMatch("9Eagles_TIMO100Pro", dev)) {
            //A1430：status 代替原来心跳
            playBackTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // For this model the task only checks the connected flag: once it is false,
                    // the timer stops and the device manager is told. Failed status commands are
                    // not counted.
                    if (!dev.isConnected) {
                        VLog.v(TAG, "startPlayBackTimer dev.isConnected = false");
                        stopPlayBackTimer();
                        AppLib.getInstance().devMgr.deviceDisconnected(dev);
                        return;
                    }
                    RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_PLAYBACK_HEARTBEAT_A1430, null);
                }
            }, 0, 8000);
        } else {
            playBackTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    dealHeartBeat(dev);
                }
            }, 0, 10000);
        }
    }

    /**
     * Sends playback-enter before each heartbeat and counts consecutive heartbeat failures.
     * Example: failures one to five keep the timer running, and the sixth in a row disconnects the
     * device and stops the timer; any success in between resets the count to 0.
     */
    private void dealHeartBeat(Device dev) {
        //心跳
        RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_PLAYBACK_ENTER, null);
        RspMsg rspMsg = RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_PLAYBACK_HEARTBEAT, null);
        if (rspMsg.faultNo != 0) heartbeatFailCount++;
        else heartbeatFailCount = 0;
        //心跳连续失败超过5次,则认为设备已断开
        if (heartbeatFailCount > MAX_HEARTBEAT_FAIL_COUNT) {
            AppLib.getInstance().devMgr.deviceDisconnected(dev);
            stopPlayBackTimer();
        }
    }

    /**
     * Cancels, purges and clears the timer so that a later start builds a fresh one; does nothing
     * when no timer exists.
     */
    public void stopPlayBackTimer() {
        if (playBackTimer != null) {
            playBackTimer.cancel();
            playBackTimer.purge();
            playBackTimer = null;
        }
    }

    /**
     * 从设备获取回放列表
     */
    public void getPlayBackList(Device dev) {
        // Cached lists are cleared before the request. All four list commands are reset to from=0,
        // but only the normal front list is sent here.
        AppLib.getInstance().liveMgr.getDevVideoFiles(dev).clear();
        dev.devFileInfoList.clear();
        AbsApi normalApi = AbsApi.DEV_PLAYBACK_LIST_NORMAL_REQ;
        MStarUtil.concatApi(normalApi, true);
        MStarUtil.concatApi(AbsApi.DEV_PLAYBACK_LIST_NORMAL_REQ_REAR, true);
        MStarUtil.concatApi(AbsApi.DEV_PLAYBACK_LIST_PARKING_REQ, true);
        MStarUtil.concatApi(AbsApi.DEV_PLAYBACK_LIST_PARKING_REQ_REAR, true);
        RemoteOptor.synSendCtrlCmd(dev, normalApi, null);
    }

    public void getEventList(Device devie) {
        AbsApi eventApi = AbsApi.DEV_EVENT_LIST_PARKING_REQ;
        // Both event list commands are reset to the first page, but only eventApi is sent.
        MStarUtil.concatApi(eventApi, true);
        MStarUtil.concatApi(AbsApi.DEV_EVENT_LIST_PARKING_REQ_REAR, true);
        RemoteOptor.synSendCtrlCmd(devie, eventApi, null);
    }

    public void getPhotoList(Device dev) {
        AbsApi photoApi = AbsApi.DEV_PHOTO_LIST_REQ;
        // Both photo list commands are reset to the first page, but only photoApi is sent.
        MStarUtil.concatApi(photoApi, true);
        MStarUtil.concatApi(AbsApi.DEV_PHOTO_LIST_REQ_REAR, true);
        RemoteOptor.synSendCtrlCmd(dev, photoApi, null);
    }

    @Override
    public String getPlayBackFileUrl(Device device, DevFileInfo devFileInfo) {
        // No port is added, and the thumbnail path is appended as it is.
        return "http://" + device.ipAddrStr + devFileInfo.s3ThumbUrl;
    }

    @Override
    public String getPlayBackFileUrl(HttpConnInfo connInfo, VBaseFile baseFile) {
        return connInfo.protol + "://" + connInfo.ipAddr + ":" + connInfo.port + baseFile.remoteUrl;
    }


    //下载视频文件
    @Override
    public void downloadVideo(final Device device, final VBaseFile item, DownloadProgressListener progListener) throws Exception {
        File local = new File(item.localUrl);
        // substring(1) drops the first character of remoteUrl, which is the '/' in a path such as
        // /SD/...; an empty remoteUrl throws.
        String remotePath = item.remoteUrl.substring(1);
        device.getTransportLayer(Device.FILE_TP).download(remotePath, local, progListener, device.isUnLimitBrandWidth());
    }

    //下载图片文件
    @Override
    public void downloadImage(final Device device, final VBaseFile item, DownloadProgressListener progListener) throws Exception {
        File local = new File(item.localUrl);
        String remotePath = item.remoteUrl.substring(1);
        device.getTransportLayer(Device.FILE_TP).download(remotePath, local, progListener, device.isUnLimitBrandWidth());
    }

    /**
     * 返回比对结果bool值: 前后录返回路径不一致
     *
     * @param fileName = VTimer-20170808-125940-e7D7.jpg
     * @param pathName = "/SD/VTimer-20170808-125940-b6Af_FR.jpg.thumb"
     */
    @Override
    public boolean isReturnPath(String pathName, String fileName, List<VBaseFile> list) {
        // Rebuilds a 14-digit timestamp from the 13 characters before the last '-' in fileName,
        // prefixed with 20. For VTimer-20170808-125940-e7D7.jpg that gives 170808-125940, and so
        // 20170808125940. A match also needs a marker. When list is non-empty, _A. in the path
        // pairs with R. in the name and its absence pairs with F. When list is empty, U_ or R_
        // pairs with R., and N_ or G_ pairs with F.
        String time = fileName.substring(fileName.lastIndexOf("-") - 13, fileName.lastIndexOf("-"));
        String t = 20 + time;
        String[] s = t.split("-");
        String s1 = s[0] + s[1];
        if (list.size() > 0) {
            if (pathName.contains(s1) && pathName.contains("_A.") && fileName.contains("R.")) {
                VLog.v(TAG, "isReturnPath　pathName：" + pathName);
                return true;
            } else if (pathName.contains(s1) && !pathName.contains("_A.") && fileName.contains("F.")) {
                VLog.v(TAG, "isReturnPath　pathName：" + pathName);
                return true;
            }
        } else {
            if (pathName.contains(s1) && (pathName.contains("U_") || pathName.contains("R_")) && fileName.contains("R.")) {
                VLog.v(TAG, "isReturnPath　pathName：" + pathName);
                return true;
            }else if(pathName.contains(s1) && (pathName.contains("N_") || pathName.contains("G_")) && fileName.contains("F.")){
                VLog.v(TAG, "isReturnPath　pathName：" + pathName);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getRemoteName(String fileName, Collection<VBaseFile> liseFiles) {
        // Returns the remote path of the first file whose local path contains fileName, with every
        // /SD replaced by thumb; returns null when no file matches.
        for (VBaseFile item : liseFiles) {
            if (item.localUrl.contains(fileName)) {
                return item.remoteUrl.replace("/SD", "thumb");
            }
        }
        return null;
    }

    @Override
    public String getUploadUrl(Device dev) {
        // Devices matching one model string get the upload URL directly. Others must first accept
        // the update-mode command and get null if it fails. Both paths build the same URL.
        String dServer = VerConstant.modeMatchMethod(dev);
        if (dServer.equals("DDPai S601")) {
            return String.format("http://%s/cgi-bin/FWupload.cgi", dev.ipAddrStr);
        } else {
            RspMsg rspMsg = RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_SET_UPDATE_MODE, null);
            if (rspMsg.faultNo != 0) {
                VLog.e(TAG, "MSTAR DEV_SET_UPDATE_MODE FAIL");
                return null;
            }
            return String.format("http://%s/cgi-bin/FWupload.cgi", dev.ipAddrStr);
        }
    }
}
