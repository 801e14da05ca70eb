/*
 * Adapts the base checks for devices whose settings arrive as a full parameter set. initConfig
 * requests all parameters, retrying once, and reports the fault number. Many answers here also
 * depend on device state (4G, ACC connection), global switches (community support, debug mode) and
 * whether the phone has a full screen. Parking answers split on whether parkingModeStr is empty,
 * and the shutdown-on-stop check suppresses the parking duration limit.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp;

import android.text.TextUtils;

import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.AbsConfigSupporter;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.transport.model.RspMsg;

/**
 *KV配置项支持查询实现类
 *
 */
public class DdpConfigSupporter extends AbsConfigSupporter {

    public DdpConfigSupporter(Device device) {
        super(device);
    }

    @Override
    public int initConfig() {
        //初始化配置信息,失败时重试一次
        RspMsg rsp = DevapiSender.getConfigAllParams(device);
        // Only one retry is made, so the returned value is the second fault number whenever the
        // first request failed; 0 means success.
        if(rsp.faultNo != 0){
            rsp = DevapiSender.getConfigAllParams(device);
        }
        return rsp.faultNo;
    }
    
    @Override
    public boolean isSupportAbout() {
    	// With community support off, the about page is always offered; with it on, only non-4G
    	// devices get it.
    	if(!GlobalConfig.isSupportDdpaiCommunity())
    		return true;
    	return !device.isSupport4G();
    }
    
    @Override
    public boolean isSupportReset() {
        // Reset is taken from the parameters, so setSupportResetDevice has no effect for this
        // class.
        return device.params.restDefault>-1;
    }

    @Override
    public int isSupportSDCardDetail() {
        return 1;
    }

    @Override
    public boolean isSupportDelete() {
        //4G设备且支持社区时才可删除
        return device.isSupport4G() && GlobalConfig.isSupportDdpaiCommunity();
    }
    
    @Override
	public boolean isSupportSeekbarPlayback() {
		return true;
	}
    
    @Override
    public boolean isSupportTcpMail() {
        return true;
    }

    @Override
    public boolean isSupportVideoAutoRecord() {
        return false;
    }

    @Override
    public boolean isSupportVideoWideDynamic() {
        return false;
    }

    @Override
    public boolean isSupportVideoDisplayMode() {
        // Sport type 1 disables display mode outright; otherwise it also needs a phone without a
        // full screen and a reported displayMode.
        if(VerConstant.supportSportType(device.model)==1){
            return false;
        }
        //全面屏手机屏蔽双模配置
        return !PhoneMgr.IS_FULL_SCREEN&&super.isSupportVideoDisplayMode();
    }

    @Override
    public boolean isSupportVideoFog() {
        // Outside debug mode, anti-fog is never offered.
        if(GlobalConfig.IS_DEBUG_MODE){
            return super.isSupportVideoFog();
        }
        return false;
    }

    @Override
	public boolean isSupportParkingModeSwitch() {
		//只有未带停车模式字符串的参数支持停车模式切换
		return TextUtils.isEmpty(device.params.parkingModeStr) && device.params.powerGuardValue>=0 && device.params.parkingMode>-1;
	}

	@Override
	public boolean isSupportVoiceLevel() {
		return device.params.voiceSpeaker>-1;
	}

	@Override
	public boolean isSupportPoweroffDelayOption(){
		return device.params.powerOffDelay > -1;
	}

	@Override
	public boolean isSupportCollisionAwake() {
		// A gSensor value of 3 rules out collision wake-up even when collisionAwaken is reported.
		return device.params.gSensor != 3 && device.params.collisionAwaken > -1;
	}

	@Override
	public boolean isSupportParkingDurationLimit() {
		// For example, parkingNew 0, no ACC and autoStaticShutdown 0 make isSupportStop2Shutdown
		// true, so this returns false.
		if(isSupportStop2Shutdown()){
			return false;
		}
        if (TextUtils.isEmpty(device.params.parkingModeStr)) {
            return device.params.parkingDuration>=0;
        } else {
            return device.params.isSupportParkingRecode() && device.params.parkingDuration >= 0;
        }
    }

	@Override
	public boolean isSupportParkingStrategyByFixedly() {
        // Any reported parkingNew disables the fixed-time strategy before the mode string is
        // checked.
        if (device.params.parkingNew > -1) {
            //新停车参数不支持
            return false;
        }
        if (TextUtils.isEmpty(device.params.parkingModeStr)) {
            // Without a mode string, the device needs a duration and no battery-saving value.
            return device.params.parkingDuration>=0 && device.params.powerGuardValue<0;
        } else {
            //未连ACC才有这个配置
            return !device.isConnectACC;
        }
    }

	@Override
	public boolean isSupportParkingBatterySaving() {
		return device.params.powerGuardValue>=0;
	}

	@Override
	public boolean isSupportParkingStrategyByAccoff() {
		// With a mode string and parkingNew at -1, this check and the fixed-time strategy split on
		// ACC: connected gives ACC-off, and not connected gives fixed-time.
		return !TextUtils.isEmpty(device.params.parkingModeStr) && device.isConnectACC;
	}

	@Override
	public boolean isSupportTimeLapseSwitch() {
		// Time-lapse needs parkingMode to be exactly 1, not just reported.
		return device.params.parkingMode==1 && device.params.timelapseRecMode>-1;
	}
	
	@Override
	public boolean isSupportSmartInterconnect() {
		// Either value is enough. pairInfo is read only when iovBind is -1, and it must not be
		// null then.
		return device.params.iovBind!=-1||device.params.pairInfo.deviceType!=-1;
	}

	@Override
	public boolean isSupportStop2Shutdown() {
		//不是所有机型都支持休眠
        return device.params.parkingNew > -1
                && !device.isConnectACC && device.params.autoStaticShutdown >-1;
	}

}
