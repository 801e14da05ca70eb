/*
 * Reports which settings a connected device supports and loads their current values. initConfig
 * sends the DEV_ACC_STATUS command, queries seven setting keys in one request, parses the reply
 * with parseResult and stores each value in device.params as an index or as -1. Several isSupport
 * checks read those fields, so their answers reflect the device only after initConfig has run. The
 * other checks return fixed values or depend on the model string or on developer mode.
 */
package com.bririrex.app.sdk.bz.devmgr.router.npd;

import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.router.AbsConfigSupporter;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.transport.model.RspMsg;

import java.util.Map;

/**
 * 类的描述： MStar（美星）配置信息解析类
 */
public class NpdConfigSupporter extends AbsConfigSupporter {
    /**
     * Keys sent in the query and used to look values up in the parsed reply; each must match the
     * device's key text exactly.
     */
    public static final String PARAM_SPEAKER = "Camera.Menu.DDP_Speaker";
    public static final String PARAM_MIC = "Camera.Menu.DDP_MIC";
    public static final String PARAM_GSENSOR = "Camera.Menu.GSensor";
    public static final String PARAM_PARK_MODE = "Camera.Menu.DDP_Stationary_15min";
    public static final String PARAM_PARK_RECORD_DURATION = "Camera.Menu.DDP_Duration";
    public static final String PARAM_AUTO_OFF_SCREEN = "Camera.Menu.LCDPower";
    public static final String PARAM_BATTERY_VOLTAGE = "Camera.Menu.BatteryVoltage";

    /**
     * For these arrays the stored value is the position in the array, so reordering an array
     * changes what the numbers in device.params mean.
     */
    public static final String[] VALUE_PARK_MODE = new String[] {"Timelapse_On", "general_On", "Dormancy_On"};
    public static final String[] VALUE_GSENSOR = new String[] {"LEVEL2", "LEVEL1", "LEVEL0", "OFF"};
    public static final String[] VALUE_PARK_RECORD_DURATION =
            new String[] {"Duration_15min", "Duration_1h", "Duration_6h", "Duration_24", "Duration_48"};
    public static final String[] VALUE_BATTERY_VOLTAGE = new String[] {"high", "mid", "low"};
    /**
     * Unlike the other arrays, initConfig maps ON to 1 and OFF to 0.
     */
    public static final String[] VALUE_STATUS = new String[] {"ON", "OFF"};
    public static final String[] VALUE_AUTO_OFF_SCREEN = new String[] {"30SEC", "3MIN", "OFF"};

    public NpdConfigSupporter(Device device) {
        super(device);
    }

    @Override
    public boolean isSupportReset() {
        return true;
    }

    @Override
    public boolean isSupportWifiName() {
        // Only devices matching one model string report no Wi-Fi name support.
        return !VerConstant.isModelMatch("9Eagles_TIMO100Pro", device);
    }

    @Override
    public boolean isSupportSDCardFormat() {
        return true;
    }

    @Override
    public boolean isSupportVideoWideDynamic() {
        //宽动态暂时只开放在开发者模式
        if (!GlobalConfig.IS_DEV_MODE) return false;
        return super.isSupportVideoWideDynamic();
    }

    @Override
    public boolean isSupportVideoAutoRecord() {
        return false;
    }

    @Override
    public boolean isSupportScreenLight() {
        // getInt returns -1 when the reply lacked the key or held an unknown value, so support
        // follows what initConfig read.
        return device.params.automaticScreenTime != -1;
    }

    @Override
    public boolean isSupportVoiceLevel() {
        return false;
    }

    @Override
    public boolean isSupportVoiceSwitch() {
        // The test >= 0 rules out only getInt's -1 fallback.
        return device.params.speakerSwitch >= 0;
    }

    @Override
    public boolean isSupportCollisionAwake() {
        return false;
    }

    @Override
    public boolean isSupportParkingModeSwitch() {
        return false;
    }

    @Override
    public boolean isSupportParkingStrategyByFixedly() {
        return false;
    }

    @Override
    public boolean isSupportParkingStrategyByAccoff() {
        // parkingModeS601 is an index into VALUE_PARK_MODE, or -1 if the reply did not give one.
        return device.params.parkingModeS601 >= 0;
    }

    @Override
    public boolean isSupportParkingBatterySaving() {
        return device.params.powerGuardValue >= 0;
    }

    @Override
    public boolean isSupportParkingDurationLimit() {
        // isSupportParkingStrategyByFixedly always returns false here, so this reduces to needing
        // a parsed park mode. Index 2 is Dormancy_On, which offers no duration limit.
        if (!isSupportParkingStrategyByAccoff() && !isSupportParkingStrategyByFixedly()) return false;
        if (device.params.parkingModeS601 == 2) return false;
        return device.params.parkingDuration >= 0;
    }
    
    @Override
    public boolean isSupportPoweroffDelayOption() {
        return false;
    }

    @Override
    public int initConfig() {
        //先发送acc上电指令
        RemoteOptor.synSendCtrlCmd(device, AbsApi.DEV_ACC_STATUS, null);
        // Key order does not affect parsing, because the reply is read into a map by name.
        String[] keys = new String[] {PARAM_SPEAKER, PARAM_MIC, PARAM_GSENSOR, PARAM_PARK_MODE,
                PARAM_PARK_RECORD_DURATION, PARAM_BATTERY_VOLTAGE, PARAM_AUTO_OFF_SCREEN};

        RspMsg rst = RemoteOptor.synSendCtrlCmd(device, AbsApi.DEV_QUERY_SETTING, keys);
        // The data is parsed whatever faultNo says, and a reply with no matching lines sets every
        // field below to -1.
        Map<String, String> map = MStarUtil.parseResult(rst.dataStr);

        // Example: a reply line Camera.Menu.LCDPower=3MIN sets automaticScreenTime to 1.
        device.params.automaticScreenTime = MStarUtil.getInt(map, PARAM_AUTO_OFF_SCREEN, VALUE_AUTO_OFF_SCREEN, new int[]{0, 1, 2});
        DeviceParamInfo params = device.params;
        params.speakerSwitch = MStarUtil.getInt(map, PARAM_SPEAKER, VALUE_STATUS, new int[]{1, 0});
        device.params.voiceMicrophone = MStarUtil.getInt(map, PARAM_MIC, VALUE_STATUS, new int[]{1, 0});

        //ddpai s601
        device.params.parkingModeS601 = MStarUtil.getInt(map, PARAM_PARK_MODE, VALUE_PARK_MODE, new int[]{0, 1, 2});
        device.params.parkingDuration = MStarUtil.getInt(map, PARAM_PARK_RECORD_DURATION, VALUE_PARK_RECORD_DURATION, new int[]{0, 1, 2, 3, 4});
        device.params.gSensor = MStarUtil.getInt(map, PARAM_GSENSOR, VALUE_GSENSOR, new int[]{0, 1, 2, 3});
        device.params.powerGuardValue = MStarUtil.getInt(map, PARAM_BATTERY_VOLTAGE, VALUE_BATTERY_VOLTAGE, new int[]{0, 1, 2});

        // Only the query's fault number is returned; the result of the DEV_ACC_STATUS command does
        // not affect it.
        return rst.faultNo;
    }

    @Override
    public boolean isSupportSmartInterconnect() {
        return false;
    }

    @Override
    public boolean isSupportAbout() {
        return true;
    }

    @Override
    public boolean isSupportTimeLapseSwitch() {
        return false;
    }

    @Override
    public boolean isSupportTcpMail() {
        return false;
    }

    @Override
    public boolean isSupportSeekbarPlayback() {
        return false;
    }
}
