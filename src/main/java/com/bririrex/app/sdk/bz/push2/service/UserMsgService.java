/*
 * Receives push messages, stores each one once in the local message table and routes selected
 * types to notifications through notifyMessage. Messages that arrive before initialisation are
 * buffered in a static list through saveOfflineMsg. init replays them after copying collision
 * alarms into a separate list. preInit must run before init or onPushMsgArrive, because it creates
 * the DAO and fetches the account service that both use. Unread counts add the database unread
 * total to chatNum.
 */
package com.bririrex.app.sdk.bz.push2.service;

import android.content.Context;
import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.push2.db.UserMsgDao;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

public class UserMsgService extends AbsService {
	private static final String TAG = "UserMsgService";
    // 历史离线消息列表
    private static List<UserMsg> offlineMsgList = new ArrayList<UserMsg>();
    // 摄像头报警离线消息列表
    private static List<UserMsg> camAlarmMsgList = new ArrayList<UserMsg>();
    private AccountService accountService;

    /**
     * Set by the constructor, so the most recently constructed service wins; it stays null until
     * one is built.
     */
    private static volatile UserMsgService instance;
    
    public UserMsgDao userMsgDao;

    /**
     * Cached database unread count, refreshed only by getNewPushMsgNum; getNewMsgNum returns the
     * cached sum.
     */
    public int newMsgNum = 0;
    public int chatNum = 0;
    
    /**登录的用户信息*/
    private User cUser;
    public UserMsgService(Context context) {
        super(context);
        instance = this;
    }
    
    public static UserMsgService getInstance(){
        return instance;
    }
	  
    /**
     * Copies only collision alarms (10101), not low-voltage or temperature ones. It must run
     * before handOfflineMsg, which clears the shared list.
     */
    private void handOfflineCamAlarmMsg(){
        VLog.d(TAG, "handOfflineCamAlarmMsg():offlineMsgList:" + offlineMsgList.toString());
        for(UserMsg camMsg : offlineMsgList){
            if(camMsg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_COLLISION)
                camAlarmMsgList.add(camMsg);
        }
    }
    
    /**
     * Replays with isAlarm false, so the alarm notification branch never fires for buffered
     * messages, although they are still stored. The list is emptied afterwards.
     */
    private void handOfflineMsg(){
        for(UserMsg userMsg : offlineMsgList){
           onPushMsgArrive(userMsg,false); 
        }
        offlineMsgList.clear();
    }
    
    /**
     * Static so it can be called before the service exists. Inserting at index 0 keeps the newest
     * first: saving A then B gives [B, A], and B is replayed first.
     */
    public static void saveOfflineMsg(UserMsg camMsg){
        if(camMsg == null){
            return;
        }
        
        VLog.v(TAG, "saveOfflineMsg");
        offlineMsgList.add(0, camMsg);
    }
    
    public int getNewMsgNum() {
        return newMsgNum+chatNum;
    }
    
    /**
     * Without a logged-in user it counts unread rows for the empty username. It overwrites
     * newMsgNum and returns the sum with chatNum.
     */
    public int getNewPushMsgNum(){
        User user = AppLib.getInstance().userMgr.getUser();
        String username = "";
        if(user != null && user.isLogon) {
            username = user.loginName;
        }
        newMsgNum = userMsgDao.queryCountUnreadMsg(username);
        return newMsgNum+chatNum;
    }
    
    public List<UserMsg> getOfflineCamAlarmMsg() {
        return camAlarmMsgList;
    }
    
    @Override
    public void init(){
        // Runs before handOfflineMsg so the collision copies are taken while the buffer still
        // holds them.
        handOfflineCamAlarmMsg();   
        
        handOfflineMsg();
    }
    
    public void onPushMsgArrive(UserMsg userMsg, boolean isAlarm){
        if(userMsg == null){
            return;
        }
        
        VLog.v(TAG, "onPushMsgArrive");
        // A default name is set before the insert, so the stored row never has an empty username.
        if(TextUtils.isEmpty(userMsg.getUsername())){
            userMsg.setUsername(UserMsgConstant.MAG_DEFAULT_NAME);
        }
        // 按消息id查重，未入库才插入
        if(userMsgDao.queryUserMsg(userMsg.getMsgId(), UserMsgConstant.UPDATE_BY_MSG_ID)==null){
            userMsgDao.insert(userMsg);
        }

        // Refreshed on every message so the alarm branch checks the current login state.
        cUser = accountService.getUser();

        // Only the first matching branch runs, and other types are stored without a notification.
        // Example: a low-voltage message (10102) with isAlarm false skips the alarm branch and
        // notifies nothing.
        if (userMsg.getType() == BaseMsgDetail.TYPE_DEVICE_STATUS_CHANGE) {
        	AppLib.getInstance().vodService.handleDevWorkingStatusChange(userMsg);            
         }else if(userMsg.getType() == BaseMsgDetail.TYPE_DEVICE_BIND_REPLACE){
             String msg = userMsg.getName();
            // getName gives null only for malformed detail JSON; a detail without a name yields ""
            // and still notifies.
            if(null != msg){
                notifyMessage(917509,msg);
            }
        }else if(userMsg.getType() == BaseMsgDetail.TYPE_SIM_CARD_ACTIVATE){
            notifyMessage(17825815, userMsg);
        }else if (cUser != null && cUser.isLogon && isAlarm
                && (userMsg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_COLLISION
                || userMsg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_LOW_VOLTAGE
                || userMsg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_HIGH_TEMPERATURE)) {
            notifyMessage(917507, userMsg);
        }else if (userMsg.getType() == BaseMsgDetail.TYPE_QUALITY_AFTER_SALE ){
            notifyMessage(17825825, userMsg);
        }else if (userMsg.getType() == BaseMsgDetail.TYPE_DEVICE_CLOUD_FAILARMY ){
            notifyMessage(17825826, userMsg);
        }else if (userMsg.getType() == BaseMsgDetail.TYPE_SIM_FLOW_USEUP ){
            notifyMessage(17825828, userMsg);
        }else if (userMsg.getType() == BaseMsgDetail.TYPE_SIM_CARD_DELIVER ){
            notifyMessage(17825827, userMsg);
        }
    }
    
    @Override
    public void preInit() {
        // Must run before init, because both replay paths use accountService and userMsgDao.
        accountService = AppLib.getInstance().userMgr;
        userMsgDao = new UserMsgDao(mContext);
    }
    
    /**
     * Left empty; this service keeps no data to load here.
     */
    @Override
    public void initData() {}
    
}
