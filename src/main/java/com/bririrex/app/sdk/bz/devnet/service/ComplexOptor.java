/*
 * Runs the long, multi-stage device-network flows for a DevnetMgr: a staged live-stream start, a
 * refresh of 4G status and SIM info for bound devices, and a two-way reconciliation of the local
 * device list with the cloud list. Each flow reads and writes through the DAOs exposed as public
 * fields on the owning manager, so the manager's preInit must have built them before any method
 * here runs. startLive drives an OnDevnetConnectListener stage by stage, asking onStep before each
 * stage and stopping at the first cancel or exception. syncDevices first works out four delta
 * lists and then applies them locally and remotely together at the end.
 */
package com.bririrex.app.sdk.bz.devnet.service;

import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.OnDevnetConnectListener;
import com.bririrex.app.sdk.bz.devnet.api.MqttCmd;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.vod.model.LocalSaveUserOptBean;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state besides its manager; all mutable data lives in the manager's DAOs and in AppLib's
 * user and device managers.
 */
class ComplexOptor {
    private static final String TAG = "ComplexOptor";
    private DevnetMgr mgr;

    public ComplexOptor(DevnetMgr mgr) {
        this.mgr = mgr;
    }

    /**
     * Read from the global user manager on every call rather than cached, and may be null when no
     * user is held.
     */
    User getCurrentUser() {
        return AppLib.getInstance().userMgr.getUser();
    }

    /**
     * Step numbers 1 to 5 mark the stages: SIM check, binding and online status, wake-up, the
     * live-start command, and polling for the play URL. onStep returning true means the user
     * cancelled, which is answered with onCancel for that step. A failure is reported with
     * onException(step, code), and success ends with onResult(url). Checked branch by branch, each
     * run ends in exactly one of these three calls. The flow blocks through sleeps and network
     * calls, and dev.simCardParamInfo must be non-null.
     */
    void startLive(Device dev, OnDevnetConnectListener listener) {
        // 检测流量卡信息
        SimBaseinfo simbaseinfo = mgr.simflowDao.checkSimBaseinfo(dev.simCardParamInfo.simCcid);

        // 【step1.开始】
        boolean isContinue = !listener.onStep(1);
        // 【step1.取消】
        if (!isContinue) {
            // The SIM lookup above runs before the user is offered a cancel, so a cancel at step 1
            // still costs that query.
            listener.onCancel(1);
        }

        // 【step1.流量卡信息】
        if (isContinue) {
            // -3 is used at every stage for a null answer from a DAO. Limits are checked only for
            // cards where isCaustom() is true, in fixed priority: activation needed (103), then
            // halted (101), then low flow (102). Only the first code that applies is reported.
            if (simbaseinfo == null) {
                listener.onException(1, -3);
                isContinue = false;
            } else {
                if (simbaseinfo.isCaustom()) {
                    // 流量激活提示
                    if (simbaseinfo.isNeedActivate()) {
                        listener.onException(1, 103);
                        isContinue = false;
                        // 流量挂起提示
                    } else if (simbaseinfo.isSimHalt()) {
                        listener.onException(1, 101);
                        isContinue = false;
                        // 流量不足提示
                    } else if (!simbaseinfo.isFlowOk()) {
                        listener.onException(1, 102);
                        isContinue = false;
                    }
                }
            }
        }

        if (!isContinue) {
            return;
        }

        // 【step2.联网状态】
        DevnetStatus status = null;
        // The status is queried before onStep(2) is asked, so the network call is made even when
        // the user cancels here.
        if (isContinue) {
            // 在线状态
            status = mgr.devnetDao.checkStatus(dev.devUuid);
            // 【step2.开始】
            isContinue = !listener.onStep(2);
            // 【step2.取消】
            if (!isContinue) {
                // 交互取消
                listener.onCancel(2);
            }

            // 【step2.状态】
            if (isContinue) {
                // Binding is checked before online state, so a device bound to nobody (201) or to
                // another user (202) is rejected even if it is online. An online device skips
                // waking entirely and goes straight to step 4 without step 3 ever being signalled.
                if (status == null) {
                    listener.onException(2, -3);
                    isContinue = false;
                } else if (status.isBindedNone()) {
                    // 未被绑定
                    listener.onException(2, 201);
                    isContinue = false;
                } else if (status.isBindedOther()) {
                    // 被其他用户绑定
                    listener.onException(2, 202);
                    isContinue = false;
                } else if (status.isOnline()) {
                    // 非休眠状态,不需要唤醒
                } else if (!status.isSuportWaken()) {
                    // 不支持唤醒
                    listener.onException(2, 203);
                    isContinue = false;
                } else {
                    // ---
                    // 唤醒
                    // ---
                    // 唤醒结果
                    boolean isWakenResult = false;
                    // 【step3.开始】
                    isContinue = !listener.onStep(3);

                    // 【step3.取消】
                    if (!isContinue) {
                        listener.onCancel(3);
                        return;
                    }

                    if (isContinue) {
                        // MQTT waking is preferred when both channels are supported. The SMS path
                        // uses the iccid found in step 1 and counts as sent only when the DAO
                        // returns TRUE; a null result counts as failure. With neither channel
                        // flagged, isWakenResult stays false and the step ends with 301.
                        if (status.isSuportMqttWaken) {
                            MqttResponse response = MqttOptor.sendCmd(dev.devUuid, MqttCmd.OPT_STATUS_WAKEN);
                            isWakenResult = response.isSuccess();
                        } else if (status.isSuportSmsWaken) {
                            Boolean result = mgr.simflowDao.sendSms(simbaseinfo.iccid, "");
                            if (result != null && result) {
                                isWakenResult = true;
                            }
                        }
                    }

                    // 【step3.取消】
                    isContinue = !listener.onStep(3);
                    // onStep(3) is asked a second time after the wake command, so a cancel made
                    // while the command was in flight is honoured before polling starts.
                    if (!isContinue) {
                        listener.onCancel(3);
                    }
                    if (isContinue) {
                        // 唤醒指令失败
                        if (!isWakenResult) {
                            listener.onException(3, 301);
                            isContinue = false;
                        } else {
                            // 每3秒检测一次,共检测4次
                            for (int i = 0; i < 4; i++) {
                                // Each pass sleeps first, so the first recheck comes 3 s after the
                                // wake command, and the longest wait before 301 is 4 × 3 s = 12 s.
                                // After each failed check the user may cancel, which returns at
                                // once without any onException.
                                TimeUtils.sleep(3000);
                                // 重新检测唤醒结果
                                DevnetStatus wakendStatus = mgr.devnetDao.checkStatus(dev.devUuid);
                                if (wakendStatus != null && wakendStatus.isOnline()) {
                                    isContinue = true;
                                    break;
                                } else {
                                    isContinue = false;
                                    // 取消操作
                                    if (listener.onStep(3)) {
                                        listener.onCancel(3);
                                        return;
                                    }
                                }
                            }
                            // Reached with isContinue false only when all four checks failed,
                            // because a successful check sets it to true before breaking.
                            if (!isContinue) {
                                listener.onException(3, 301);
                            }
                        }
                    }
                }
            }
        }
        if (!isContinue) {
            return;
        }

        // 【step4.执行推送命令】
        if (isContinue) {
            // LIVE_START is sent before onStep(4) is asked, so at this step a cancel is reported
            // instead of a failed response even though the command has already gone out.
            MqttResponse response = MqttOptor.sendCmd(dev.devUuid, MqttCmd.LIVE_START);
            // 交互取消
            isContinue = !listener.onStep(4);
            if (!isContinue) {
                listener.onCancel(4);
            } else if (!response.isSuccess()) {
                isContinue = false;
                listener.onException(4, 401);
            }
        }
        if (!isContinue) {
            return;
        }

        // 【step5.执行获取URL】
        if (isContinue) {
            String url = null;
            // 每2秒检测一次,最多检测5次
            for (int i = 0; i < 5; i++) {
                // Because the URL test comes before the sleep, a URL found on one pass ends the
                // loop on the next pass without sleeping again. With no URL, the loop sleeps 2 s
                // five times, 10 s in all, querying checkPlayUrl after each sleep unless the user
                // cancels.
                if (!StringUtils.isEmpty(url)) {
                    break;
                }
                // 休眠2s
                TimeUtils.sleep(2000);
                // 交互取消
                isContinue = !listener.onStep(5);
                if (isContinue) {
                    // 重新检测获取URL
                    url = mgr.devnetDao.checkPlayUrl(dev.devUuid);
                } else {
                    listener.onCancel(5);
                    return;
                }
            }
            if (StringUtils.isEmpty(url)) {
                listener.onException(5, 501);
            } else {
                // onResult is reached only here, after every earlier stage passed.
                listener.onResult(url);
            }
        }
    }

    /**
     * 刷新绑定设备联网-4G信息,状态信息
     */
    void refreshStatuses() {
        // The device list is copied so the loop walks a snapshot. The DAO calls are made only for
        // their side effects, since their return values are dropped. The status notification is
        // sent even when no device supports 4G.
        ArrayList<Device> devList = new ArrayList<Device>(AppLib.getInstance().devMgr.getDevs());
        for (Device dev : devList) {
            if (!dev.isSupport4G()) {
                continue;
            }
            // 根据在线状态
            mgr.devnetDao.checkStatus(dev.devUuid);
            // 检测流量卡信息
            mgr.simflowDao.checkSimBaseinfo(dev.simCardParamInfo.simCcid);
        }
        // 通知状态
        mgr.notifyMessage(2228227, null);
    }

    /**
     * 同步绑定设备信息
     */
    void syncDevices() {

        // 未登录,不做删除操作
        if (getCurrentUser() == null || !getCurrentUser().isLogon) {
            // With no logged-on user, nothing is touched: no marks are cleared and no lists
            // change.
            return;
        }

        // 当前登录用户
        final long userid = getCurrentUser().serverUserId;

        // 本地设备列表
        HashSet<Device> locals = new HashSet<Device>(AppLib.getInstance().devMgr.getDevs());
        // 服务器端设备列表
        ArrayList<Device> remotes = mgr.clouddevDao.pullDevices();

        VLog.v(TAG, "syncDevice locals: " + locals);
        VLog.v(TAG, "syncDevice remotes: " + remotes);

        // 远程失败,不做任何处理
        if (remotes == null) {
            // A null pull means the request failed. An empty list means the server holds no
            // devices, and that case carries on below.
            return;
        }

        // 都为空,清空
        if (locals.isEmpty() && remotes.isEmpty()) {
            // With nothing on either side, only the user's pending delete marks are cleared.
            mgr.locaOptDao.cleanCloudDeviceNeedDelete(userid);
            return;
        }

        // ====================================
        // 更新本地需要删除Mark标志位
        for (Device dev : locals) {
            // Runs for every device still held locally before the delete-mark query below, so that
            // query sees marks already updated for these devices.
            mgr.locaOptDao.cleanCloudDeviceNeedDelete(dev.devUuid, userid, Long.MAX_VALUE);
        }

        // ====================================
        // 最终处理数据
        // ====================================
        // 本地-云端-需要删除数据
        ArrayList<Device> localNeedDeletes = new ArrayList<Device>();
        // 本地-云端-需要更新数据
        ArrayList<Device> localNeedSaves = new ArrayList<Device>();

        // 远程-云端-需要删除
        ArrayList<String> removeNeedDeletes = new ArrayList<String>();
        // 远程-云端-需要更新数据
        ArrayList<Device> remoteNeedSaves = new ArrayList<Device>();

        // ====================================
        // 获取远程纪录
        // ====================================
        // 停留在云端的操作纪录
        List<LocalSaveUserOptBean> remoteBindInfos = mgr.locaOptDao.queryCloudDeviceRemoteBindInfo(userid);
        VLog.v(TAG, "syncDevice remoteBindInfos:" + remoteBindInfos);
        // 1.判断本地端,是否需要删除
        for (LocalSaveUserOptBean remoteBindInfo : remoteBindInfos) {
            boolean isRemoteExist = false;
            for (Device dev : remotes) {
                if (remoteBindInfo.devUuid.equals(dev.devUuid)) {
                    isRemoteExist = true;
                    break;
                }
            }
            if (!isRemoteExist) {
                // 远程不存在该设备,则需要删除本地该设备
                for (Device dev : locals) {
                    if (remoteBindInfo.devUuid.equals(dev.devUuid)) {
                        // 将存在设备,需要上传的设备纳为需要删除的操作
                        if (!dev.isUploadToServer) {
                            continue;
                        }
                        VLog.v(TAG, "syncDevice isRemoteExist=>" + remoteBindInfo.devUuid);
                        // These are removed from locals right after the loop, which keeps them out
                        // of the merge and upload passes.
                        localNeedDeletes.add(dev);
                    }
                }
            }
        }
        // 处理数据
        // 从本地清除云端需要删除的设备
        locals.removeAll(localNeedDeletes);

        // 2.判断远程端,是否需要删除
        List<LocalSaveUserOptBean> remoteNeedDeleteInfos = mgr.locaOptDao.queryCloudDeviceNeedDelete(userid);
        VLog.v(TAG, "syncDevice remoteNeedDeleteInfos:" + remoteNeedDeleteInfos);
        // Pass 2: a marked device already gone from the server has its record deleted by id, since
        // nothing is left to do. Otherwise its uuid is queued for a server delete.
        for (LocalSaveUserOptBean remoteNeedDeleteInfo : remoteNeedDeleteInfos) {
            boolean isRemoteExist = false;
            for (Device dev : remotes) {
                if (remoteNeedDeleteInfo.devUuid.equals(dev.devUuid)) {
                    isRemoteExist = true;
                    break;
                }
            }
            if (!isRemoteExist) {
                // 远端已经删除,且已经同步了
                mgr.locaOptDao.deleteDeviceById(remoteNeedDeleteInfo.id);
            } else {
                // 远端端没有删除
                removeNeedDeletes.add(remoteNeedDeleteInfo.devUuid);
            }
        }

        // 处理数据
        // 从远程拉到的列表去除掉已经删除的设备
        for (Iterator<Device> devIt = remotes.iterator(); devIt.hasNext(); ) {
            // Queued remote deletes are stripped from the pulled list, so the merge below neither
            // re-adds them locally nor compares them.
            if (removeNeedDeletes.isEmpty()) {
                break;
            }
            final Device remote = devIt.next();
            for (int i = 0; i < removeNeedDeletes.size(); i++) {
                String del = removeNeedDeletes.get(i);
                if (!StringUtils.isEqual(del, remote.devUuid)) {
                    continue;
                }
                // Iterator.remove lets the list shrink during iteration, and the inner break stops
                // after the first matching uuid.
                devIt.remove();
                break;
            }
        }

        // ====================================
        // 3.合并本地设备列表与云端设备列表
        // ====================================
        boolean isExistDevnetChange = false;

        // 实际需要同步
        for (Device rDev : remotes) {
            // 本地对应设备
            Device lDev = null;
            // Merge, remote side: the matching local device is found with Device.equals. Server
            // data wins when the server copy has 4G and the local one does not, or when the CCIDs
            // differ and the binding record is newer than the local lastAccessDate. For example,
            // optTime 2000 against lastAccessDate 1500 overwrites the local device.
            boolean isRequestUpdate = false;

            for (Iterator<Device> iterator = locals.iterator(); iterator.hasNext(); ) {
                Device tmpLDev = iterator.next();
                if (tmpLDev.equals(rDev)) {
                    lDev = tmpLDev;
                    if (!lDev.isUploadToServer) {
                        // Any local device matched by a remote one is flagged as uploaded and
                        // persisted, whatever the SIM comparison decides.
                        lDev.isUploadToServer = true;
                        AppLib.getInstance().devMgr.devDao.updateUploadToServerFlag(lDev);
                    }

                    if (rDev.isSupport4G()) {
                        // 云端设备支持4G而本地不支持,以云端数据为准
                        if (!tmpLDev.isSupport4G()) {
                            isRequestUpdate = true;
                            break;
                        }
                        // ccid不一致
                        if (!tmpLDev.simCardParamInfo.simCcid.equals(rDev.simCardParamInfo.simCcid)) {
                            // 取出操作,云端操作较新时以云端数据为准
                            for (Iterator<LocalSaveUserOptBean> bindIt = remoteBindInfos.iterator(); bindIt.hasNext(); ) {
                                final LocalSaveUserOptBean bind = bindIt.next();
                                final String devuuid = bind.devUuid;
                                boolean comparResult = devuuid.equals(tmpLDev.devUuid);
                                if (!comparResult) {
                                    continue;
                                }
                                // Only the first record for this uuid is compared. With no record,
                                // isRequestUpdate stays false and the local data is kept.
                                isRequestUpdate = bind.optTime > tmpLDev.lastAccessDate;
                                break;
                            }
                        }
                    }
                    break;
                }
            }

            // 对本地数据的更新
            if (isRequestUpdate) {
                // lDev is non-null here because isRequestUpdate is set only inside the match
                // branch. simSupport and plugstatus are forced to 1 rather than copied, while the
                // other SIM fields come from the server copy.
                lDev.simCardParamInfo.simCcid = rDev.simCardParamInfo.simCcid;
                lDev.simCardParamInfo.imei = rDev.simCardParamInfo.imei;
                // 本地默认支持
                lDev.simCardParamInfo.simSupport = 1;
                // 插卡
                lDev.simCardParamInfo.plugstatus = 1;
                // 设备和流量是否可用
                lDev.simCardParamInfo.lifeState = rDev.simCardParamInfo.lifeState;
                // 流量状态
                lDev.simCardParamInfo.assistantflag = rDev.simCardParamInfo.assistantflag;
                // 流量最后更新时间与服务器时间一致
                lDev.simCardParamInfo.lastModifyDate = rDev.simCardParamInfo.lastModifyDate;
                // 流量类型
                lDev.simCardParamInfo.simCardType = rDev.simCardParamInfo.simCardType;
                // 更新到本地数据库
                AppLib.getInstance().devMgr.devDao.update(lDev);
            }

            // 本地不存在远端设备,写到本地
            if (lDev == null) {
                // A remote device missing locally is queued for a local insert. A status refresh
                // is requested at the end only if at least one such device supports 4G.
                if (rDev.isSupport4G()) {
                    isExistDevnetChange = true;
                }
                localNeedSaves.add(rDev);
            }
        }

        // 本地比服务器多出部分数据,上传服务器
        for (Device lDev : locals) {
            // 云端对应设备
            Device rDev = null;
            // Upload side: the default is true, so local devices absent from the server are
            // pushed. For devices present on both sides the rule is mirrored: push when only the
            // local copy has 4G, or when the CCIDs differ and the local lastAccessDate is newer
            // than optTime. Equal times push in neither direction.
            boolean isRequestUpdate = true;
            for (Iterator<Device> iterator = remotes.iterator(); iterator.hasNext(); ) {
                Device tmpRDev = iterator.next();
                if (lDev.equals(tmpRDev)) {
                    rDev = tmpRDev;
                    break;
                }
            }

            // 云端已存在
            if (rDev != null) {
                isRequestUpdate = false;
                if (lDev.isSupport4G()) {
                    // 本地设备支持4G而云端不支持,以本地数据为准
                    if (!rDev.isSupport4G()) {
                        isRequestUpdate = true;
                    } else if (!lDev.simCardParamInfo.simCcid.equals(rDev.simCardParamInfo.simCcid)) {
                        // ccid不一致,本地操作较新时上传
                        for (Iterator<LocalSaveUserOptBean> bindIt = remoteBindInfos.iterator(); bindIt.hasNext(); ) {
                            final LocalSaveUserOptBean bind = bindIt.next();
                            final String devuuid = bind.devUuid;
                            boolean comparResult = devuuid.equals(lDev.devUuid);
                            if (!comparResult) {
                                continue;
                            }
                            isRequestUpdate = bind.optTime < lDev.lastAccessDate;
                            break;
                        }
                    }
                }
            }

            // 云端名称跟本地不一致时,上传到服务端
            if (lDev != null && rDev != null && !TextUtils.isEmpty(lDev.deviceName) && !TextUtils.isEmpty(rDev.deviceName)
                    && !lDev.deviceName.equals(rDev.deviceName)) {
                // A differing name forces a push even when the SIM comparison decided against one.
                // An empty name on either side never forces a push.
                isRequestUpdate = true;
            }

            // 远端是否需要更新
            if (isRequestUpdate) {
                remoteNeedSaves.add(lDev);
            }
        }

        // 打印操作结果
        VLog.v(TAG, "syncDevice localNeedDelete:" + localNeedDeletes);
        VLog.v(TAG, "syncDevice localNeedSave:" + localNeedSaves);
        VLog.v(TAG, "syncDevice remoteNeedDelete:" + removeNeedDeletes);
        VLog.v(TAG, "syncDevice remoteNeedSave:" + remoteNeedSaves);

        // 【本地】
        // 删除本地设备
        AppLib.getInstance().devMgr.deleteDevices(localNeedDeletes);
        // 添加本地设备列表
        AppLib.getInstance().devMgr.addDevsFromServer(localNeedSaves);
        // 通知更新本地界面
        if (!localNeedDeletes.isEmpty() || !localNeedSaves.isEmpty()) {
            // The UI is notified only when devices were deleted or added locally. SIM updates
            // written during the merge do not trigger it.
            AppLib.getInstance().devMgr.notifyMessage(264705, null);
        }

        // 【云端】
        // 删除云端设备
        if (!removeNeedDeletes.isEmpty()) {
            mgr.clouddevDao.deleteDevices(false, removeNeedDeletes);
        }
        // 向服务端推送设备
        if (!remoteNeedSaves.isEmpty()) {
            mgr.clouddevDao.pushDevices(remoteNeedSaves);
        }

        if (isExistDevnetChange) {
            // syncDevices is reached off the main thread, so this refresh runs on the current
            // thread before the method returns. If a refresh is already running, the call returns
            // at once.
            mgr.refreshDevnetStatus(false);
        }
    }
}
