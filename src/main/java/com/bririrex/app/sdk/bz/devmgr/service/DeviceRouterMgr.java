/*
 * Holds the process-wide current device router and config supporter and switches them to match a
 * device's API type. deviceDiscovery() tries the ddp ping and then the npd ping on an IP, records
 * the type found and, for a main device, rebinds the router. connectDev() and
 * connectToDevWhenAdd() rebind under the instance lock, then call the chosen router outside it.
 * Routers are created on first need and reused, while each initDeviceRouter call builds a new
 * supporter.
 */
package com.bririrex.app.sdk.bz.devmgr.service;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.AbsConfigSupporter;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.DdpConfigSupporter;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.DdpDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdConfigSupporter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.framework.DevapiTypeMgr;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

/**
 * 设备路由管理：按设备接口类型选择路由（ddp/npd）与配置支持器，负责发现与连接设备
 */
public class DeviceRouterMgr {
    private static final String TAG = "DeviceRouterMgr";
    /**
     * Created when the class loads, so the constructor runs at the first use of DeviceRouterMgr.
     */
    private static final DeviceRouterMgr instance = new DeviceRouterMgr();

    public IDeviceRouter router;
    public AbsConfigSupporter supporter;
    private DdpDeviceRouter ddpRouter;
    private NpdDeviceRouter npdRouter;
    private Device routerDev;

    public static DeviceRouterMgr getInstance() {
        return instance;
    }

    /** 未连接任何设备前使用ddp路由 */
    private DeviceRouterMgr() {
        // If devMgr is still null at that point, router stays null until initDeviceRouter runs.
        if (AppLib.getInstance().devMgr != null) {
            router = ddpRouter = new DdpDeviceRouter();
        }
    }

    /** 按设备接口类型切换当前路由与配置支持器 */
    public synchronized void initDeviceRouter(Device dev) {
        // A null device leaves the current router, supporter and routerDev unchanged.
        if (dev == null) {
            return;
        }
        routerDev = dev;
        // Any type other than npd, including an unset one, selects ddp.
        if (dev.devApiType == DevapiTypeMgr.API_TYPE_NPD) {
            if (npdRouter == null) {
                npdRouter = new NpdDeviceRouter();
            }
            router = npdRouter;
            supporter = new NpdConfigSupporter(dev);
        } else {
            if (ddpRouter == null) {
                ddpRouter = new DdpDeviceRouter();
            }
            router = ddpRouter;
            supporter = new DdpConfigSupporter(dev);
        }
    }

    /**
     * 在当前网络上查找设备：先按ddp接口探测，再按npd接口探测，找到后记录接口类型和IP
     */
    public boolean deviceDiscovery(Device dev, boolean isSubDev) {
        if (dev == null) {
            return false;
        }
        if (StringUtils.isEmpty(dev.ipAddrStr)) {
            // A device with no IP is probed at the default address, which is then stored on the
            // device.
            dev.setIpAddr(NetworkContast.VYOU_DFT_IPADDR);
        }
        NetworkMgr netMgr = AppLib.getInstance().phoneMgr.netMgr;
        String ip = dev.ipAddrStr;
        // ddp is tried first, so a device that answers both probes is recorded as ddp.
        if (netMgr.pingHostByDdpapi(ip, dev.devUuid, dev.sn)) {
            dev.devApiType = DevapiTypeMgr.API_TYPE_DDP;
        } else if (netMgr.pingHostByNpdapi(ip, dev.devUuid, dev.sn)) {
            dev.devApiType = DevapiTypeMgr.API_TYPE_NPD;
        } else {
            VLog.w(TAG, "device not found at " + ip);
            return false;
        }
        dev.isOnLine = true;
        // Sub-devices are marked online but do not replace the current router.
        if (!isSubDev) {
            initDeviceRouter(dev);
        }
        VLog.v(TAG, "device found at " + ip + ", api type " + dev.devApiType);
        return true;
    }

    public int connectDev(Device dev, int level, boolean arg1, boolean arg2, boolean arg3) {
        IDeviceRouter devRouter;
        synchronized (this) {
            // Rebinds only when nothing is bound yet or a different Device object is current;
            // identity is compared, so a separate but equal instance also rebinds.
            if (router == null || supporter == null || routerDev != dev) {
                initDeviceRouter(dev);
            }
            devRouter = router;
        }
        // The connect runs outside the lock, using the router captured inside it, so a slow
        // connect does not block other threads that pick routers.
        return devRouter.connectDev(dev, level, arg1, arg2, arg3);
    }

    /**
     * 新增设备时连接：取基本信息，保存设备，再登录（session、证书、能力协商）
     */
    public int connectToDevWhenAdd(Device dev) {
        IDeviceRouter devRouter;
        synchronized (this) {
            // Always rebinds, even for the current device, which also replaces the supporter.
            initDeviceRouter(dev);
            devRouter = router;
        }
        int ret = devRouter.initDevceBaseInfo(dev);
        if (ret != 0) {
            // An error code already on the device is kept; ret is copied into uCode only while
            // uCode is 0.
            if (dev.uCode == 0) {
                dev.uCode = ret;
            }
            return ret;
        }
        DeviceService devMgr = AppLib.getInstance().devMgr;
        // isFirstAdded is decided before addDevice, while the lookup can still miss.
        dev.isFirstAdded = devMgr.getDevByUuidAndBssid(dev.devUuid, dev.bssid) == null;
        devMgr.addDevice(dev);
        // npd devices connect at level 0 with all flags false; the others connect at level 1 with
        // the first flag true.
        ret = dev.devApiType == DevapiTypeMgr.API_TYPE_NPD ? devRouter.connectDev(dev, 0, false, false, false)
                : devRouter.connectDev(dev, 1, true, false, false);
        if (ret != 0 && dev.uCode == 0) {
            dev.uCode = ret;
        }
        return ret;
    }
}
