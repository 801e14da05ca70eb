/*
 * Base type for the per-type detail attached to a push message. It defines the push-channel codes
 * and the message-type codes, and it holds device fields plus a back-reference to the owning
 * UserMsg. UserMsg.setMsgDetail fills the type and the back-reference after construction, so both
 * match the owning message. getColor and getString resolve resources through the application
 * context held by AppLib. The base updateView only logs the owning message, and subclasses supply
 * any real view binding.
 */
package com.bririrex.app.sdk.bz.push2.model;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.utils.VLog;

/**
 * The type codes cluster by leading digits, matching the grouping headers: 1xxxx device, 2xxxx SIM
 * flow, 3xxxx mall orders, 4xxxx after-sale quality, 5xxxx account, 6xxxx fragments, 70001
 * feedback and 100000 for the private-letter push.
 */
public abstract class BaseMsgDetail {
    private static final String TAG = "BaseMsgDetail";
    /**无需推送到其他渠道*/
    public final static int PUSH_TYPE_NONE = 0;
    /**推送到其他手机渠道*/
    public final static int PUSH_TYPE_PHONE = 1;
    /**推送到微信公众号*/
    public final static int PUSH_TYPE_WECHAT = 2;
    /**推送到其他手机渠道和微信公众号*/
    public final static int PUSH_TYPE_PHONE_AND_WECHAT = 3;
    /**~~~~~~~~~~消息类型 **/
    /** 云迹-私信 */
	public final static int TYPE_YUNYIN_PUSH = 100000;
    /**反馈消息回复*/
    public final static int TYPE_FEEDBACK_MSG_REPLY = 70001;
    /**~~~~~~~~~~账户业务 **/
    /** 账户注册 */
    public final static int TYPE_ACCOUNT_REGISTER = 50001;
    /** 账号被禁用 */
    public final static int TYPE_ACCOUNT_HANDLE_DISABLE= 50101;
    /** 账号被冻结 */
    public final static int TYPE_ACCOUNT_HANDLE_FREEZE = 50102;
    /** 账号禁止分享*/
    public final static int TYPE_ACCOUNT_HANDLE_FORBID_SHARE = 50103;
    /** 账号粉丝关注 */
    public final static int TYPE_ACCOUNT_FANS_FOLLOW = 50201;
    /** 私信 */
    public final static int TYPE_ACCOUNT_PRIVATE_MSG = 50202;
    /**~~~~~~~~~~碎片业务 **/
    /** 新评论 */
    public final static int TYPE_FRAGMENT_COMMENT_NEW = 60001;
    /** 评论回复 */
    public final static int TYPE_FRAGMENT_COMMENT_REPLY = 60002;
    /** 新点赞 */
    public final static int TYPE_FRAGMENT_COMMENT_LIKE = 60003;
    /** 用户点赞 */
    public final static int TYPE_FRAGMENT_USER_LIKE = 60101;
    /** 用户收藏 */
    public final static int TYPE_FRAGMENT_USER_ENSHRINE = 60102;
    /** 删除评论*/
    public final static int TYPE_FRAGMENT_MGR_DELETE_COMMENT = 60201;
    /** 删除碎片*/
    public final static int TYPE_FRAGMENT_MGR_DELETE_FRAGMET = 60202;
    /** 屏蔽碎片*/
    public final static int TYPE_FRAGMENT_MGR_SHIELD_FRAGMET = 60203;
    /**
     * 投票结果
     */
    public final static int TYPE_FRAGMENT_VOTE_RESULT = 60301;

    /**
     * 交管 提交碎片状态结果
     */
    public final static int TYPE_FRAGMENT_TRAFFIC_EVENT_ACCEPT = 60302;

    /**~~~~~~~~~~商城订单业务 **/
    /** 流量续费 */
    public final static int TYPE_ORDER_SIM_FLOW_RENEW= 30001;
    /** sim卡已经寄出*/
    public final static int TYPE_ORDER_SIM_CARD_DELIVERY= 30101;
    /**~~~~~~~~~~流量运营 **/
    /** 流量过期 */
    public final static int TYPE_SIM_FLOW_EXPIRE = 20001;
    /** 流量使用完 */
    public final static int TYPE_SIM_FLOW_USEUP = 20002;
    /** 卡停用 */
    public final static int TYPE_SIM_CARD_LOGOUT = 20101;
    /** 卡激活 */
    public final static int TYPE_SIM_CARD_ACTIVATE = 20102;
    /** 卡配送 */
    public final static int TYPE_SIM_CARD_DELIVER = 20103;
    /**~~~~~~~~~~设备管理 **/
    /** 常规通知：接通电源*/
    public final static int TYPE_DEVICE_ACC_ON= 10001;
    /** 常规通知：断开电源 */
    public final static int TYPE_DEVICE_ACC_OFF= 10002;
    /** 安全告警：发生碰撞*/
    public final static int TYPE_DEVICE_EVENT_COLLISION= 10101;
    /** 安全告警：电池低压 */
    public final static int TYPE_DEVICE_EVENT_LOW_VOLTAGE= 10102;
    /** 安全告警：温度过高*/
    public final static int TYPE_DEVICE_EVENT_HIGH_TEMPERATURE= 10103;
    /** 二类电子围栏：离开*/
    public final static int TYPE_DEVICE_FENCE_OUT= 10201;
    /** 二类电子围栏：进入*/
    public final static int TYPE_DEVICE_FENCE_IN= 10202;
    /** 设备远程预览通知*/
    public final static int TYPE_DEVICE_REMOTE_PREVIEW= 10301;
    /** 绑定设备被替换通知*/
    public final static int TYPE_DEVICE_BIND_REPLACE= 10401;
    /** 设备状态变化通知*/
    public final static int TYPE_DEVICE_STATUS_CHANGE= 10402;
    /** 云端截图*/
    public final static int TYPE_DEVICE_CLOUD_SNAP= 10501;
    /** 云端文件发送失败*/
    public final static int TYPE_DEVICE_CLOUD_FAILARMY = 10502;

    /**~~~~~~~~~~售后质量 **/
    /** 非法设备*/
    public final static int TYPE_QUALITY_DEVICE_ILLEGAL= 40001;
    /** 售后处理通知*/
    public final static int TYPE_QUALITY_AFTER_SALE= 40101;
    /** 未匹配上绑定 工单*/
    public final static int TYPE_REPAIR_UNMATCHED = 40108;
	
    /**
     * The constructor sets this, but UserMsg.setMsgDetail overwrites it with the owning message's
     * type, so after attaching, the owner's value wins.
     */
    public int type;
    public String bssid;
    /**
     * A non-empty deviceName is copied into the owning UserMsg's devicename when the detail is
     * attached.
     */
    public String deviceModel;
    //传入的名称，可能是别名，也可能是外观名称
    public String deviceName;

    /**
     * Null until UserMsg.setMsgDetail links this detail to its message; updateView reads it for
     * logging.
     */
    public UserMsg userMsg;

    /**
     * Fixed at construction. The combined channel value 3 equals the phone value 1 plus the WeChat
     * value 2, so it also equals the bitwise OR of the two single channels.
     */
    private final int pushType;

    public BaseMsgDetail(int type,int pushType) {
        this.type= type;
        this.pushType = pushType;
    }

    /**
     * Needs AppLib to be initialised with an application context, because the lookup goes through
     * its Resources. An unknown id makes Resources throw NotFoundException.
     */
    public int getColor(int colorId){
       return AppLib.getInstance().appContext.getResources().getColor(colorId);
    }
    
    /**
     * Resolves through the same application context as getColor, so the same AppLib precondition
     * and unknown-id behaviour apply.
     */
    public String getString(int id){
        return AppLib.getInstance().appContext.getString(id);
    }

    /**
     * Called by UserMsg.setMsgDetail to align this detail's type with the message it is attached
     * to.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserMsg(UserMsg userMsg) {
        this.userMsg = userMsg;
    }

    /**
     * Subclasses override this to fill the holder; the base version only writes a verbose log
     * line.
     */
    public void updateView(IBaseViewHolder holder){
        VLog.v(TAG, "updateView:"+userMsg);
    }
}
