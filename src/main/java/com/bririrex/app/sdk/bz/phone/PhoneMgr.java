/*
 * Service that owns the phone's status, storage and network sub-managers and creates them in its
 * constructor. preInit starts the status manager, init starts the network manager, and destroy
 * stops only the network manager. init also probes for a hardware HEVC decoder and stores the
 * result in the static supportHardDecode. getPhoneInfo joins the model, OS, CPU count, decoder
 * flag, ANDROID_ID and the hotspot being connected into one text block.
 */
package com.bririrex.app.sdk.bz.phone;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.provider.Settings;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.bz.phone.bs.StatusMgr;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;

/**
 * 手机管理：网络、存储、前后台状态及手机信息
 */
public class PhoneMgr extends AbsService {
    private static final String TAG = "PhoneMgr";
    /** 支持H.265硬解 */
    public static final int HD_DECODE = 1;
    /** 只能软解 */
    public static final int SF_DECODE = 2;
    /**
     * Stays SF_DECODE until init runs hasHevcDecoder; the field is static, so every instance
     * shares it and overwrites it.
     */
    public static int supportHardDecode = SF_DECODE;
    /** 全面屏（无显示模式设置） */
    public static boolean IS_FULL_SCREEN = false;

    public StatusMgr statusMgr;
    public StorageMgr storeMgr;
    public NetworkMgr netMgr;
    /** 当前连接的设备 */
    public volatile Device curConnectDev;
    /** 正在连接的设备热点 */
    private String tempBssid, tempSsid;

    public PhoneMgr(Context context) {
        super(context);
        statusMgr = new StatusMgr(context);
        storeMgr = new StorageMgr(context);
        netMgr = new NetworkMgr(this, context);
    }

    @Override
    public void preInit() {
        statusMgr.init();
    }

    @Override
    public void init() {
        netMgr.init();
        supportHardDecode = hasHevcDecoder() ? HD_DECODE : SF_DECODE;
    }

    @Override
    public void destroy() {
        netMgr.destroy();
    }

    /**
     * Walks the regular codec list, skips encoders, and returns true on the first decoder that
     * lists video/hevc in any letter case; any Throwable from the codec query is logged and gives
     * false.
     */
    private static boolean hasHevcDecoder() {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/hevc".equalsIgnoreCase(type)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            VLog.w(TAG, "codec list: " + e);
        }
        return false;
    }

    /**
     * Stores the bssid and ssid of the hotspot being connected; they are read only by
     * getPhoneInfo, which prints null until they are set.
     */
    public void setTempDeviceWifiInfo(String bssid, String ssid) {
        tempBssid = bssid;
        tempSsid = ssid;
    }

    /** 手机标识（ANDROID_ID） */
    public String getImei() {
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so callers need no null check.
        return id == null ? "" : id;
    }

    public String getModelName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getSystemVerInfo() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * Masks out the screen size class; LARGE and XLARGE count as a tablet.
     */
    public boolean isTablet() {
        return (mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getCpuNum() {
        return Runtime.getRuntime().availableProcessors();
    }

    public String getPhoneInfo() {
        return "model:" + getModelName() + "\nsystem:" + getSystemVerInfo() + "\ncpu:" + getCpuNum()
                + "\nhevc:" + (supportHardDecode == HD_DECODE) + "\nid:" + getImei()
                + "\nconnecting:" + tempSsid + "(" + tempBssid + ")";
    }
}
