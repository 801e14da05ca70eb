/*
 * Collects the 4G device network endpoint URLs as string constants, each made by appending a
 * relative path to the devnet v1 prefix built from the inherited SERVER_MICRO_URL_PRE.
 */
package com.bririrex.app.sdk.bz.devnet.api;

import com.bririrex.app.sdk.bz.usermgr.ServerApiPre;

/**
 * Endpoints of the 4G device network: devices, status, fences, SIM plans, WeChat and MQTT.
 * Built on ServerApiPre.SERVER_MICRO_URL_PRE; "%s" slots are filled with String.format.
 */
public class ServerApi extends ServerApiPre {
    /**
     * The trailing slash means each constant below appends its path with no leading slash;
     * changing the version here moves every endpoint at once.
     */
    private static final String DEVNET = SERVER_MICRO_URL_PRE + "/devnet/api/v1/";

    // 云端设备
    public static final String CLOUD_DEVICE_PULL = DEVNET + "clouddev/pull";
    public static final String CLOUD_DEVICE_PUSH = DEVNET + "clouddev/push";
    public static final String CLOUD_DEVICE_DELETE = DEVNET + "clouddev/delete";
    // 4G设备
    public static final String DEVNET_BINE_OWNER = DEVNET + "device/bindOwner";
    /**
     * Holds one %s, so it must go through String.format before use; sent as it is, the literal %s
     * stays in the path.
     */
    public static final String DEVNET_CHECK_PLAY_URL = DEVNET + "device/playUrl/%s";
    public static final String DEVNET_CHECK_RECENT_EVENT = DEVNET + "device/recentEvent";
    public static final String DEVNET_CHECK_STATUS = DEVNET + "device/status";
    // 电子围栏
    public static final String FENCE_ADD = DEVNET + "fence/add";
    /**
     * Same single %s slot: String.format(FENCE_DELETE, "42") gives DEVNET + "fence/delete/42".
     */
    public static final String FENCE_DELETE = DEVNET + "fence/delete/%s";
    public static final String FENCE_QUERY = DEVNET + "fence/query";
    public static final String FENCE_UPDATE = DEVNET + "fence/update";
    public static final String FENCE_NOTIFY_MSG = DEVNET + "fence/notifyMsg";
    // SIM 流量
    public static final String SIM_CHECK_STATUS = DEVNET + "sim/status";
    public static final String SIM_PACKAGE_PURCHASABLE = DEVNET + "sim/packages";
    public static final String SIM_FLOW_BUY_AND_USE = DEVNET + "sim/flowRecords";
    public static final String SIM_FLOW_BUY = DEVNET + "sim/orders";
    public static final String SIM_CREATE_ORDER = DEVNET + "sim/createOrder";
    public static final String SIM_SEND_SMS = DEVNET + "sim/sendSms";
    public static final String SIM_SET_FLAG_ACTIVATION = DEVNET + "sim/flag/activation";
    public static final String SIM_SET_FLAG_HALT = DEVNET + "sim/flag/halt";
    public static final String SIM_FIRST_ACTIVATION = DEVNET + "sim/firstActivation";
    // 收货地址
    public static final String PROVINCE_LIST_GET = DEVNET + "area/provinces";
    /**
     * Also needs String.format with one value, as does AREA_LIST_GET below.
     */
    public static final String CITY_LIST_GET = DEVNET + "area/cities/%s";
    public static final String AREA_LIST_GET = DEVNET + "area/counties/%s";
    // 微信公众号
    public static final String WECHAT_BINDED_STATUS = DEVNET + "wechat/bindStatus";
    public static final String WECHAT_BINDED_TOKEN = DEVNET + "wechat/bindToken";
    // MQTT 临时账号
    public static final String MQTT_TMP_ACCOUNT = DEVNET + "mqtt/tmpAccount";
}
