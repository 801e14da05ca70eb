/*
 * Coordinates repair work between mRepairNao, whose results carry a faultNo where 0 means success,
 * and two local stores: mRepairDao for SnStatus rows and mSnInfoDao for DeviceSnInfo rows. preInit
 * must run before any other method, because it creates all three helpers and the other methods
 * dereference them without checks. Most query methods cast the result object on faultNo 0 and
 * return null otherwise, so null means failure rather than an empty result. handleSnMatch is the
 * main path: it records or refreshes each device's SnStatus, refreshes statuses, sends the ones
 * that need matching, and reports the names of devices that failed.
 */
package com.bririrex.app.sdk.bz.repairmgr.service;

import android.content.Context;
import android.os.Build;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.gpsmgr.service.GpsService;
import com.bririrex.app.sdk.bz.repairmgr.db.DeviceSnInfoDao;
import com.bririrex.app.sdk.bz.repairmgr.db.RepairDao;
import com.bririrex.app.sdk.bz.repairmgr.db.RepairNao;
import com.bririrex.app.sdk.bz.repairmgr.model.Accessories;
import com.bririrex.app.sdk.bz.repairmgr.model.ApplyRepair;
import com.bririrex.app.sdk.bz.repairmgr.model.DeviceSnInfo;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDetail;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDevice;
import com.bririrex.app.sdk.bz.repairmgr.model.Repair;
import com.bririrex.app.sdk.bz.repairmgr.model.RepairDetail;
import com.bririrex.app.sdk.bz.repairmgr.model.SnStatus;
import com.bririrex.app.sdk.bz.usermgr.SvrRstWrapper;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 报修服务类
 */
public class RepairService extends AbsService {
	private static final String TAG = "RepairService";
	private RepairNao mRepairNao;
	private RepairDao mRepairDao;
    private DeviceSnInfoDao mSnInfoDao;
	
	public RepairService(Context context) {
		super(context);
	}

	/**
	 * On a result, each returned entry is upserted into mSnInfoDao keyed by its sn and the
	 * returned list is passed back. With no result it falls back to every stored row, so callers
	 * still get cached data.
	 */
	public List<DeviceSnInfo> checkSn(Set<String> snList){
	    List<DeviceSnInfo> list = null;
        ServerRst<List<DeviceSnInfo>> serverRst = querySnStatusNew(snList);
        if(serverRst != null && serverRst.result != null){
            list = serverRst.result;
            for(DeviceSnInfo item : list){
                DeviceSnInfo dbInfo = mSnInfoDao.queryBySn(item.getSn());
                if(dbInfo == null){
                    mSnInfoDao.insert(item);
                } else {
                    mSnInfoDao.update(item);
                }
            }
            return list;
        }
        list = mSnInfoDao.queryAll();
        return list;
    }

    /**
	 * 获取没有匹配上状态的名字
	 */
	public String getUnMatchNames(List<SnStatus> list,int status){
		if(list == null || list.isEmpty()) return null;
		StringBuilder nameBuilder = new StringBuilder();
		int size = list.size();
		for(int i=0; i < size; i++){
			SnStatus sn = list.get(i);
			if(status == 0 || sn.getCheckStatus() == status){
				String name = sn.getDeviceName();
				if(StringUtils.isEmpty(name)){
					continue;
				}
				if(nameBuilder.length() > 0){
					nameBuilder.append(",");
				}
				nameBuilder.append(name);
			}
		}
		return nameBuilder.toString();
	}
	
	public String handleSnMatch(List<Device> allDev,VLocationInfo locationInfo){
		if(allDev == null || allDev.isEmpty()) return null;
		List<SnStatus> allSnStatus = new ArrayList<>();
		List<SnStatus> noNeedMatch = new ArrayList<>();
		List<SnStatus> needMatch = new ArrayList<>();
		//保存新设备sn信息
		for(Device dev : allDev){
			SnStatus snStatus = queryByUuid(dev.devUuid);
			// Devices stored with check status 3 or 4 are skipped entirely, so they are never
			// re-queried or re-matched.
			if(snStatus != null && (snStatus.getCheckStatus() == 3 ||
					snStatus.getCheckStatus() == 4)){
				continue;
			}
			if(snStatus == null){
				snStatus = saveNewSnStatus(dev,locationInfo != null?locationInfo.province:null);
			} else {
				// An existing province code is kept; the current location only fills a missing
				// one.
				if(StringUtils.isEmpty(snStatus.getProCode())){
					snStatus.setProCode(locationInfo != null?locationInfo.province:null);
				}
				// When the stored sn still equals the device's sn, the source and check status are
				// reset to 0 and the use date is restamped with server time.
				if(dev.sn != null && dev.sn.equals(snStatus.getSn())){
					snStatus.setSn(dev.sn);
					snStatus.setSource(0);
					snStatus.setCheckStatus(0);
					snStatus.setUseDateMs(AppLib.getInstance().userMgr.getServerTime());
				}
				snStatus.setDeviceName(dev.getName());
				updateSnStatus(snStatus);
			}
			// Source-0 entries go through the status query below; other entries join needMatch
			// directly only if they already need matching.
			if(snStatus.getSource() == 0){
				allSnStatus.add(snStatus);
			} else if(snStatus.isNeedMatch()){
				needMatch.add(snStatus);
			}
		}
		List<SnStatus> matchFail = null;
		querySnStatus(allSnStatus);
		for(SnStatus sn : allSnStatus){
			updateSnStatus(sn);
			if(sn.isNeedMatch()){
				needMatch.add(sn);
			}
		}
		// Null means there is nothing to match.
		if(needMatch.isEmpty()){
			return null;
		}

		// Entries without a province code cannot be sent for matching, so they are moved to
		// noNeedMatch.
		Iterator<SnStatus> iterator = needMatch.iterator();
		while (iterator.hasNext()){
			SnStatus next = iterator.next();
			if(StringUtils.isEmpty(next.getProCode())){
				iterator.remove();
				noNeedMatch.add(next);
			}
		}
		// This branch runs only when every candidate lacked a province. If permissions, the
		// location service or locationInfo are missing, it returns the names of all those devices
		// without saving. Otherwise matchFail stays null and the method returns null.
		if(needMatch.isEmpty()){
			// 定位权限需全部授予
			boolean gpsEnable = true;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
						"android.permission.ACCESS_COARSE_LOCATION"};
				for(String permission : permissions){
					// 0 is the granted result of checkSelfPermission; any other value disables
					// location.
					if(mContext.checkSelfPermission(permission) != 0){
						gpsEnable = false;
						break;
					}
				}
			}
			gpsEnable = gpsEnable && GpsService.isLocServiceEnable(mContext)
					&& locationInfo != null;
			if(!gpsEnable){
				matchFail = noNeedMatch;
				return getUnMatchNames(matchFail,0);
			}
		} else {
			// snMatches returns null on a fault, which makes the method return null below.
			matchFail = snMatches(needMatch);
		}
		if(matchFail == null || matchFail.isEmpty()) return null;
		// Every returned entry is persisted, but only those with check status 4 are named.
		updateSnStatusList(matchFail);
		String unMatchNames = getUnMatchNames(matchFail,4);
		// An empty name string collapses to null, so callers see null whenever there is nothing to
		// report.
		if(!StringUtils.isEmpty(unMatchNames)){
			return unMatchNames;
		}
		return null;
	}
	
	@Override
	public void preInit() {
		mRepairNao = new RepairNao();
		mRepairDao = new RepairDao(mContext);
		mSnInfoDao = new DeviceSnInfoDao(mContext);
	}

	@Override
	public void initData() {

	}

	@Override
	public void init() {

	}

	/**
	 * The result object is cast unchecked to a list of Accessories.
	 */
	public List<Accessories> queryAccessories(String sn){
		SvrRstWrapper rstWrapper = mRepairNao.queryAccessories(sn);
		if(rstWrapper.faultNo == 0){
			return (List<Accessories>)rstWrapper.obj;
		}
		return null;
	}

	/**
	 * sn信息查询
	 */
	public SnStatus queryByUuid(String uuid){
		return mRepairDao.queryByUuid(uuid);
	}

	/**
	 * 物流明细单查询
	 */
	public LogisticDetail queryLogisticDetail(long applyId){
		SvrRstWrapper rstWrapper = mRepairNao.queryLogisticDetail(applyId);
		if(rstWrapper.faultNo == 0){
			return (LogisticDetail)rstWrapper.obj;
		}
		return null;
	}
	
	/**
	 * 维修明细单查询
	 */
	public List<RepairDetail> queryRepairDetails(String sn,int index,int count){
		SvrRstWrapper rstWrapper = mRepairNao.queryRepairDetails(sn,index,count);
		if(rstWrapper.faultNo == 0){
			return (List<RepairDetail>)rstWrapper.obj;
		}
		return null;
	}
	
	/**
	 * 维修记录查询
	 */
	public List<Repair> queryRepairs(){
		SvrRstWrapper rstWrapper = mRepairNao.queryRepairs();
		if(rstWrapper.faultNo == 0){
			return (List<Repair>)rstWrapper.obj;
		}
		return null;
	}
	
	/**
	 * 查询sn号信息
	 */
	public List<SnStatus> querySnStatus(List<SnStatus> snList){
		List<SnStatus> rtnVal = snList;
		if(snList != null && !snList.isEmpty()){
			SvrRstWrapper rstWrapper = mRepairNao.querySnStatus(snList);
			if(rstWrapper.faultNo == 0){
				rtnVal = (List<SnStatus>)rstWrapper.obj;
			} else {
				rtnVal = null;
			}
		}
		return rtnVal;
	}

	public ServerRst<List<DeviceSnInfo>> querySnStatusNew(Set<String> snList){
	    return mRepairNao.querySnStatusNew(snList);
    }

	/**
	 * 保存物流明细单
	 */
	public int saveLogistic(LogisticDevice logis){
		SvrRstWrapper rstWrapper = mRepairNao.saveLogistic(logis);
		return rstWrapper.faultNo;
	}
	
	/**
	 * Inserts without checking for an existing row, so callers look up the uuid first. The
	 * province code may be null.
	 */
	public SnStatus saveNewSnStatus(Device dev,String proviceCode){
		SnStatus snInfo = new SnStatus();
		snInfo.setUuid(dev.devUuid);
		snInfo.setSn(dev.sn);
		snInfo.setModel(dev.model);
		snInfo.setProCode(proviceCode);
		snInfo.setDeviceName(dev.getName());
		snInfo.setUseDateMs(AppLib.getInstance().userMgr.getServerTime());
		mRepairDao.insert(snInfo);
		return snInfo;
	}

    /**
     * 申请维修单
     */
    public int saveRepair(ApplyRepair repair){
        SvrRstWrapper rstWrapper = mRepairNao.saveRepair(repair);
        return rstWrapper.faultNo;
    }
	
	/**
	 * Only devices with no stored row get one, created without a province code.
	 */
	public void saveSnInfo(Device dev){
		SnStatus snStatus = queryByUuid(dev.devUuid);
		if(snStatus == null){
			saveNewSnStatus(dev,null);
		}
	}
	
	public List<SnStatus> snMatches(List<SnStatus> snList){
		SvrRstWrapper rstWrapper = mRepairNao.snMatches(snList);
		// Null on any fault, otherwise the entries sent back by the match call.
		return rstWrapper.faultNo== 0?(List<SnStatus>)rstWrapper.obj:null;
	}
	
	public int updateSnStatus(SnStatus snStatus){
		return mRepairDao.update(snStatus);
	}
	
	public void updateSnStatusList(List<SnStatus> list){
		for(SnStatus sn : list){
			updateSnStatus(sn);
		}
	}
}
