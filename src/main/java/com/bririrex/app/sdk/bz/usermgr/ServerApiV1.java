/*
 * Defines the client's catalogue of HTTP endpoint addresses as public static string constants,
 * each built by joining a base prefix inherited from ServerApiPre with a path segment. Seven
 * intermediate prefixes add /res/, /api/v1/ or /api/v2/ to those bases, and each endpoint built
 * from them is evaluated once, in declaration order, when the class is initialized, which Java
 * does only after ServerApiPre has been initialized. Endpoints that contain %s or %d are templates
 * whose slots are filled in order by String.format; the others are finished paths. A few entries
 * are absolute addresses that use no prefix at all. The class has no methods, and its only mutable
 * state is the non-final prefix fields.
 */
package com.bririrex.app.sdk.bz.usermgr;

public class ServerApiV1 extends ServerApiPre {

    // 测试环境：查询车辆违章
    public final static String GET_CAR_VIOLATION_TEST = "http://192.168.3.62:8889/d/api/v1/traffic/detail";
    // 测试环境：查询用户信息
    public final static String GET_USER_INFO_TEST = "http://192.168.3.62:8888/d/api/v1/account/user/%s";
    // 查询银行卡信息
    public final static String QUERRY_BANK_CARD_INFO = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=%s&cardBinCheck=true";
    // 查询银行图标
    public final static String QUERRY_BANK_LOGO = "https://apimg.alipay.com/combo.png?d=cashier&t=%s";
    // 测试环境：发送碎片内容
    public final static String SEND_CONTENT_TEST = "http://192.168.3.220/d/api/v1/storage/res/fragment";
    // 微信分享授权地址
    public final static String WEIXIN_SHARE_RRL = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3A%2F%2Fwww.vendor.example/appweb/active/smAct.html&response_type=code&scope=snsapi_userinfo&state={0}#wechat_redirect";

    /**
     * Prefix for shared resource addresses, formed as the plain base plus "/res/". It is
     * non-final, so it is not a compile-time constant and is computed at class initialization. No
     * endpoint in this class is built from it. Reassigning it later changes only what code reading
     * this field sees.
     */
    public static String SHARE_URL_PRE = SERVER_URL_PRE + "/res/";
    /**
     * Main version-1 prefix and the source of most endpoints below. The trailing slash is why
     * paths such as "config/%s" are written without a leading one. For a base B, USER_CONFIG
     * becomes B + "/api/v1/config/%s". Because the field is non-final, every final endpoint built
     * from it is computed once, during class initialization. Reassigning this field at run time
     * therefore does not change USER_CONFIG, TRACK_SAVE or any other endpoint that has already
     * been computed. The field must stay declared above its users, because a simple-name forward
     * reference to it in a static initializer does not compile.
     */
    public static String API_VER_PRE = SERVER_URL_PRE + "/api/v1/";
    /**
     * Version-1 prefix on the SSL base. The points, account-report, upload-token,
     * traffic-violation and several SIM endpoints build on it. Swapping an endpoint between this
     * prefix and API_VER_PRE changes only the base host part and keeps the same path. Like the
     * other prefixes, its value is taken from ServerApiPre once, when this class is initialized.
     */
    public static String API_VER_SSL_PRE =SERVER_URL_SSL_PRE + "/api/v1/";
    /**
     * Version-2 prefix on the plain base. Among the quality endpoints, only QUERY_DEVICES uses it,
     * while its neighbours use the port variant. Moving QUERY_DEVICES to another prefix would
     * change which base host serves it, even though the "quality/list" path stays the same.
     */
    public static String API_VER_V2_PRE = SERVER_URL_PRE + "/api/v2/";
    /**
     * Version-2 prefix on the SSL base. It is built the same way as API_VER_V2_PRE, from
     * SERVER_URL_SSL_PRE instead of SERVER_URL_PRE, and gets its value at class initialization.
     */
    public static String API_VER_V2_SSL_PRE =SERVER_URL_SSL_PRE + "/api/v2/";
    /**
     * Version-2 prefix on the port-qualified base. SAVE_REPAIR, QUERY_ACCESSORIES,
     * QUERY_DEVICE_DETAIL, QUERY_LOGISTIC_DETAIL, SAVE_LOGISTIC_ADDRESS, SN_MATCHES and
     * QUERY_SN_STATUS are all built from it. For a port base P, SAVE_REPAIR becomes P +
     * "/api/v2/quality/save".
     */
    public static String API_VER_V2_PORT_PRE = SERVER_URL_PORT_PRE + "/api/v2/";
    /**
     * Version-2 prefix on the SSL port-qualified base. It completes the set of plain, SSL, port
     * and SSL-port variants of the v2 prefix and is evaluated at class initialization like the
     * others.
     */
    public static String API_VER_V2_SSL_PORT_PRE = SERVER_URL_SSL_PORT_PRE +"/api/v2/";

    //获取用户积分
    public final static String USER_POINT_UPDATE =API_VER_SSL_PRE+"point/points";
    //用户积分总排行
    public final static String USER_POINT_TOTAL_SORT =API_VER_SSL_PRE+"point/top/total/%s";
    //Q积分周排行
    public final static String USER_POINT_CURWEEK_SORT =API_VER_SSL_PRE+"point/top/curweek/%s";

    // 业务API
    // 退出登陆
    public final static String SERVER_LOGOUT = SERVER_MICRO_URL_PRE + "/logout";
    // 提交意见反馈
    public final static String SERVER_COMMIT_FEEDBACK = ServerApiPre.SERVER_MICRO_URL_PRE + "/feedback/api/v4/feedback";
    // 获取意见反馈列表
    public final static String SERVER_QUERRY_FEEDBACKS = ServerApiPre.SERVER_MICRO_URL_PRE+"/feedback/api/v4/feedback/queryAll";

    // 获取回复我的新消息
    public final static String SERVER_QUERRY_FEEDBACK_REPLYS = ServerApiPre.SERVER_MICRO_URL_PRE+"/feedback/api/v4/feedback/queryReplyMeNewmsg";

    // 获取意见反馈详情
    public final static String SERVER_QUERRY_FEEDBACK_DETAIL = ServerApiPre.SERVER_MICRO_URL_PRE+"/feedback/api/v4/feedback/%s";

    //提交意见反馈消息
    public final static String SERVER_COMMIT_FEEDBACK_MSG = ServerApiPre.SERVER_MICRO_URL_PRE + "/feedback/api/v4/feedback/msg";
    // 获取意见反馈的所有消息
    public final static String SERVER_QUERRY_FEEDBACK_ALLMSG = ServerApiPre.SERVER_MICRO_URL_PRE+"/feedback/api/v4/feedback/queryMsgs";
    // 设置意见反馈消息已读状态
    public final static String SERVER_QUERRY_FEEDBACK_SETSTATU = ServerApiPre.SERVER_MICRO_URL_PRE+"/feedback/api/v4/feedback/inner/updateMsgReadStatus/%s";

    // 获取意见反馈类型列表
    public final static String SERVER_FEEDBACK_TYPE_LIST = ServerApiPre.SERVER_MICRO_URL_PRE+"/feedback/api/v4/feedback/findFeedbackTypeList";

    // 用户配置
    public final static String USER_CONFIG = API_VER_PRE+"config/%s";
    // 创建星球碎片,碎片分享
    public final static String STO_FRAGMENT = API_VER_PRE+"storage/res/fragment";
    // 获取星球碎片分类列表
    public final static String STO_FRAGMENT_CATEGORY = API_VER_PRE+"storage/res/category";
    // 获取分类下的星球碎片列表
    public final static String STO_FRAGMENT_CATEGORY_ID = API_VER_PRE+"storage/res/category/fragments";
    // 获取某经纬度内的星球碎片列表
    public final static String STO_FRAGMENT_NEARBY_LOC =API_VER_PRE+"storage/res/loc/fragments";

    //获取某经纬度内的电调门店的位置点数据
    public final static String STO_OTO_NEARBY_SERVER_POINT_LOC =API_VER_PRE+"oto/shops/gps";
    //获取某经纬度内的事件的位置点数据
    public final static String STO_NEARBY_TRAFFICEVENT_POINT_LOC =API_VER_PRE+"traffic/gps";
    //获取事件的规则
    public final static String STO_TRAFFICEVENT_RULE =API_VER_PRE+"traffic/wfrule/%s";
    // 获取热门标题话题列表
    public final static String STO_FRAGMENT_TOP_QUERY = API_VER_PRE+"storage/res/top/fragments";
    // 获取编辑推荐话题列表
    public final static String STO_FRAGMENT_HOT_QUERY = API_VER_PRE+"storage/res/hot/fragments";
    // 获取用户收藏了的列表
    public final static String STO_FRAGMENT_ENSHIRE_QUERY = API_VER_PRE+"storage/res/enshrine/fragments";
    // 获取，删除 单个星球资源集信息
    public final static String STO_FRAGMENT_SINGLE_OPT = API_VER_PRE+"storage/res/fragment/%s";
    // 校验星球资源集是否存在
    public final static String STO_FRAGMENT_SINGLE_EXIST_OPT = API_VER_PRE+"storage/res/fragment/%s/exist";

    // 获取星球碎片数量
    public final static String STO_FRAGMENT_COUNT = API_VER_PRE+"storage/res/fragment/count/%s";
    // 增加浏览计数
    public final static String STO_FRAGMENT_ADD_VIEW_COUNT = API_VER_PRE+"storage/res/fragment/addviewcount/%s";
    // 查询或发表星球碎片评论
    public final static String STO_FRAGMENT_COMMENTS = API_VER_PRE+"storage/res/fragment/%s/comments";
    // 增加评论
    public final static String STO_COMMENT = API_VER_PRE+"storage/res/comment";
    // 删除评论
    public final static String STO_DELETE_COMMENT = API_VER_PRE+"storage/res/comment/%s";

    // 是否收藏先关的资源
    public final static String STO_IS_FAV = API_VER_PRE+"storage/res/fav/%s/fragment";
    // 添加收藏资源
    public final static String STO_FAV_OPT_ADD = API_VER_PRE+"storage/res/resfav";
    // 删除收藏资源
    public final static String STO_FAV_OPT_DEL = API_VER_PRE+"storage/res/resfav/%s";
    // 是否收藏先关的使用者
    public final static String STO_IS_ENSHRINE = API_VER_PRE+"storage/res/enshrine/%s/fragment";
    // 添加收藏使用者
    public final static String STO_ENSHRINE_OPT_ADD = API_VER_PRE+"storage/res/enshrine";
    // 删除收藏使用者
    public final static String STO_ENSHRINE_OPT_DEL = API_VER_PRE+"storage/res/enshrine/%s";
    // 查询用户收藏了的资源集
    public final static String STO_FAVUSER_OPT_QUERY = API_VER_PRE+"storage/res/resfav/user";
    // 查询用户消息中心的新消息
    public final static String STO_RESFRAG_MSG_QUERY = API_VER_PRE+"storage/res/msg/resfrag";
    // 删除消息中心所有消息
    public final static String STO_RESFRAG_MSG_DEL_ALL = API_VER_PRE+"storage/res/msg/resfrag/del";
    // 消息中心总消息数
    public final static String STO_RESFRAG_MSG_COUNT = API_VER_PRE+"storage/res/msg/resfrag/count";
    // 获取某行程和行程故事列表
    public final static String STO_RESFRAG_QUERY_TTAVEL = API_VER_PRE+"storage/res/stroy/travelinfo/%s";
    // 获取行程故事列表
    public final static String STO_RESFRAG_QUERY_DETAIL_TTAVEL = API_VER_PRE+"storage/res/stroy/travelinfo/lastest";
    // 举报资源文件
    public final static String STO_RESFRAG_REPORT = API_VER_PRE + "storage/res/fragment/report/%s/%s";
    //查询路况详情
    public final static String STO_QUERRY_TRAFFIC_EVENT_DETAIL = API_VER_PRE + "traffic/evt/%s";

    // 设置系统消息已读
    public final static String STO_SET_MSG_STATUS = SERVER_MICRO_URL_PRE + "/msg/api/v2/msg/readStatus";
    // 上传日志文件
    public final static String STO_UPLOAD_LOG_FILE = ServerApiPre.SERVER_URL_PRE + "/upload/log/single";

    // 查询具体的POI地址
    public final static String LOC_GEO_ADDR = API_VER_PRE + "location/geo";
    //查询字幕列表
    public final static String SUBTITLES_QUERY = SERVER_MICRO_URL_PRE + "/staticData/api/v1/subtitles/list";
    //终端设备状态
    public final static String TERMINAL_DEVICE_STATUS = API_VER_PRE + "termdev/status";
    //查询告警消息
    public final static String SERVER_QUERRY_ALARM_INFO = API_VER_PRE + "termdev/status/%s/%s";
    // 获取cdn规则
    public final static String GET_CDNRULE_URL  = SERVER_MICRO_URL_PRE +"/staticData/api/v1/cdnconfig/getCdnRule";

    /**
     * 统计上报接口 登录后数据统计
     */
    public final static String SERVER_UPDATE_STATISTIC = API_VER_PRE + "function/statistics/frequency";


    // 更新个人基本信息
    public final static String UPDATE_BASIC_INFO = SERVER_MICRO_URL_PRE
            + "/account/api/v3/usermgr/updateUserInfo";
    // 获取个人基本信息
    public final static String GET_BASIC_INFO = SERVER_MICRO_URL_PRE
            + "/account/api/v3/usermgr/queryUserInfo";

    // 登录
    public final static String SERVER_LOGIN = SERVER_MICRO_URL_PRE+"/login";
    //重设密码
    public final static String MODIFY_PSW_URL = SERVER_MICRO_URL_PRE+"/account/api/v3/account/resetPassword/oldpwd";
    //用户信息操作
    public final static String USER_OPT =SERVER_MICRO_URL_PRE + "/account/api/v3/account/register/phone";
    //用户邮箱操作
    public final static String USER_EMAIL_OPT =SERVER_MICRO_URL_PRE + "/account/api/v3/account/register/email";
    //终端关联手机用户,完成终端注册
    public final static String USER_REPORT_OPT =API_VER_SSL_PRE + "account/user/report";
    //用户信息查询,登陆
    public final static String USER_QUERY_OPT =API_VER_SSL_PRE + "account/user/%s";
    //发送验证码
    public final static String USER_VCODE_QUERY =API_VER_SSL_PRE + "account/vcode/%s";
    //重置密码
    public final static String USER_PWD_RESET =SERVER_MICRO_URL_PRE + "/account/api/v3/account/resetPassword/phone";
    //重置邮箱密码
    public final static String USER_PWD_RESET_EMAIL =SERVER_MICRO_URL_PRE + "/account/api/v3/account/resetPassword/email";
    //修改密码
    public final static String USER_PWD_MODIFY =SERVER_MICRO_URL_PRE + "/account/api/v3/account/resetPassword/phone";


    // 获取七牛上传token
    public final static String STO_UPTOKEN_QINIU = API_VER_SSL_PRE+"storage/qiniuuptoken";
    // 获取腾讯上传token
    public final static String STO_UPTOKEN_QQ = API_VER_SSL_PRE+"storage/qquptoken";
    // 注册终端
    public final static String TERMINAL_CLIENT_OPT = API_VER_SSL_PRE+"termclient/%s";
    // 获取阿里上传token
    public final static String STO_UPTOKEN_ALIYUN = API_VER_SSL_PRE+"storage/uptoken";

    // 微位置获取阿里上传token
    public final static String GET_UPTOEN = SERVER_MICRO_URL_PRE+"/staticData/api/v1/cloud/mgr/getUploadToken";
    // 云管家获取阿里上传token
    public final static String GET_UPTOEN_ABROAD = SERVER_MICRO_URL_PRE+"/clouddev/api/v1/cloud/mgr/getUploadToken";
    //终端设备操作
    public final static String TERMINAL_DEVICE_OPT = API_VER_SSL_PRE+"termdev/%s";
    // 获取注册验证码
    public final static String REGISTER_VCODE_GET = SERVER_MICRO_URL_PRE+"/account/api/v1/account/verify/sendPhoneVerifyCode";
    // 验证验证码
    public final static String VERIFICATION_VCODE_OPT = SERVER_MICRO_URL_PRE+"/account/api/v3/account/check/verifyCode";

    // 获取消息推送状态
    public final static String PUSH_STATE_GET  =SERVER_MICRO_URL_PRE +"/account/api/v3/usermgr/queryMsgSwitch";
    // 更新消息推送状态
    public final static String PUSH_STATE_UPDATE  =SERVER_MICRO_URL_PRE +"/account/api/v3/usermgr/updateMsgSwitch";

    //终端应用信息上报
    public final static String REPORT_APP_INFO_OPT = SERVER_MICRO_URL_PRE+"/account/api/v3/terminal/updateClientInfo";

    // 注销账户
    public final static String CLOSE_ACCOUNT_URL =SERVER_MICRO_URL_PRE + "/account/api/v3/account/destroy";


    // 获取某经纬度内的路况点
    public final static String TRAFFIC_ADDR_NEARBY_QUERY = API_VER_PRE + "traffic/addr";


    //关注接口
    public final static String ATTENTION_ADD = API_VER_PRE + "attention/add";
    //关注接口取消
    public final static String ATTENTION_CANCEL = API_VER_PRE + "attention/cancel";
    //查询关注列表
    public final static String ATTENTION_QURRY_ATTENYION_LIST = API_VER_PRE + "attention/follow";
    //查询粉丝列表
    public final static String ATTENTION_QURRY_FANS_LIST = API_VER_PRE + "attention/fans";
    //查询我的关注数和粉丝数
    public final static String ATTENTION_QURRY_ATTENYION_COUNT = API_VER_PRE + "attention/count";
    //查询是否已经关注
    public final static String ATTENTION_QURRY_ATTENYION_INFO = API_VER_PRE + "attention/already";
    //查询关注推荐
    public final static String ATTENTION_QURRY_ATTENYION_RECOMMEND = API_VER_PRE + "attention/referrer";
    //查询关注动态
    public final static String ATTENTION_QURRY_ATTENYION_TRENDS = API_VER_PRE + "attention/share";

    //查询消息列表
    public final static String STO_FRAGMENT_PRIVATE_MSG =SERVER_MICRO_URL_PRE+"/msg/api/v1/chat/app/list";

    //查询消息详情
    public final static String QUERY_MESSAGE_DETAIL_URL = SERVER_MICRO_URL_PRE+"/msg/api/v1/msg/query/%s";

    //查询最新消息
    public final static String STO_QUERRY_NEW_MSG =SERVER_MICRO_URL_PRE+"/msg/api/v1/msg/queryAll";


    //活动相关接口
    public final static String EVENT_CREATE = API_VER_PRE+"active/create";
    /**
     * Event update endpoint under the v1 prefix. Like the other event addresses from here to
     * EVENT_STOP_APPLY, it contains no format slot, so its text is the complete path
     * "active/update" after the prefix.
     */
    public final static String EVENT_UPDATE = API_VER_PRE+"active/update";
    /**
     * Event endpoint whose path segment is "active/cancel", even though the constant is named for
     * deletion. Any server-side routing follows the path string, not the field name.
     */
    public final static String EVENT_DEL = API_VER_PRE+"active/cancel";
    /**
     * Event detail endpoint. It has no slot for an event identifier, so the path itself does not
     * name which event is meant.
     */
    public final static String EVENT_QURRY_DETAIL = API_VER_PRE+"active/detail";
    /**
     * Event endpoint with the path "active/participate", even though the constant is named for an
     * applicant list.
     */
    public final static String EVENT_QURRY_APPLY_LIST = API_VER_PRE+"active/participate";
    /**
     * Event endpoint with the path "active/join", even though the constant is named for applying.
     * It sits on the plain v1 base like the rest of the event group, not the SSL one.
     */
    public final static String EVENT_APPLY = API_VER_PRE+"active/join";
    /**
     * Event endpoint with the path "active/collect". Like the rest of this group, it is a fixed
     * path with no identifier slot.
     */
    public final static String EVENT_QURRY_COLLECT = API_VER_PRE+"active/collect";
    /**
     * Event endpoint with the path "active/referrer". The same segment appears under "attention/"
     * in ATTENTION_QURRY_ATTENYION_RECOMMEND, but the two addresses differ because of their parent
     * path.
     */
    public final static String EVENT_QURRY_RECOMEND = API_VER_PRE+"active/referrer";

    /**
     * Event endpoint with the path "active/out", even though the constant is named for removing an
     * applicant. It has no slot for the applicant or the event.
     */
    public final static String EVENT_DEL_APPLYER = API_VER_PRE+"active/out";
    /**
     * Event endpoint with the path "active/stop", the last of the event group. All of the group
     * share API_VER_PRE, so they move together if that prefix's base changes.
     */
    public final static String EVENT_STOP_APPLY = API_VER_PRE+"active/stop";
    //版本更新检测
    public final static String update_version_check_old = API_VER_PRE+"version/check";
    /**
     * Version check endpoint on the micro-service base, under a v2 service path. The constant just
     * above builds "version/check" on the v1 prefix instead, so the two reach different bases and
     * paths. Neither contains a format slot.
     */
    public final static String update_version_check = SERVER_MICRO_URL_PRE+"/version/api/v2/version/checkVersion";


    //更新用户隐私设置
    public final static String UPDATE_USER_SECRE_INFO = SERVER_MICRO_URL_PRE+"/account/api/v3/account/updateSecrecy";
    // 查询用户隐私设置
    public final static String QUERY_USER_SECRE_INFO = SERVER_MICRO_URL_PRE+"/account/api/v3/account/querySecrecy";
    //更新车主信息
    public final static String UPDATE_CAR_INFO = API_VER_SSL_PRE+"traffic/car/add";
    //查询车辆信息
    public final static String QUERRY_CARS_INFO = API_VER_SSL_PRE+"traffic/detail";
    //删除车辆信息
    public final static String QUERRY_CAR_DEL =  API_VER_SSL_PRE+"traffic/car/delete";
    //支持查询的省份信息
    public final static String QUERRY_SUPORT_PROVINCE =  API_VER_SSL_PRE+"traffic/province";
    //支持查询的城市信息
    public final static String QUERRY_SUPORT_CITY =  API_VER_SSL_PRE+"traffic/city";
    //查询未处理的违章信息
    public final static String QUERRY_UN_HANDLE_VIOLATIONS =  API_VER_SSL_PRE+"traffic/record";
    //查询已处理的违章信息
    public final static String QUERRY_HANDLE_VIOLATIONS =  API_VER_SSL_PRE+"traffic/car/handle";
    //查询车辆品牌信息md5
    public final static String QUERRY_CAR_BRAND_MD5 =  API_VER_PRE+"traffic/all/car/info";
    //添加车主信息
    public final static String ADD_CAR_OWNER_INFO = API_VER_PRE + "traffic/carOwner/add";
    //判断代办时是否需要填写车主信息
    public final static String ORDER_OWNER_INFO =  API_VER_PRE+"traffic/carOwner/need";
    //封装用户订单列表
    public final static String QUERY_ORDER_lIST =  API_VER_PRE+"traffic/order/list";
    //查询用户订单详情
    public final static String QUERY_ORDER_DETAIL =  API_VER_PRE+"traffic/order/detail";
    //删除用户订单
    public final static String DELETE_ORDER =  API_VER_PRE+"traffic/order/delete";
    //申请退款
    public final static String APPLY_REFUND =  API_VER_PRE+"traffic/apply/refund";
    //查看代办中的订单
    public final static String QUERY_ORDER_DETAIL_BY_VIOID =  API_VER_PRE +"traffic/order/detail/byVioId";
    //查询用户优惠券列表
    public final static String QUERY_USER_COUPON =  API_VER_PRE+"grade/coupon";
    //优惠券的启用禁用
    public final static String OPEN_COUPON =  API_VER_PRE+"grade/coupon/status/%d";
    //查询用户任务列表
    public final static String QUERY_USER_TASK =  API_VER_PRE+"grade/task/list";
    //完成任务
    public final static String COMPLETED_TASK =  API_VER_PRE+"grade/task/finish";

    //查询用户地址列表
    public final static String QUERY_RECEIVER_ADDRESS =  API_VER_PRE +"item/receiver/address";
    //新增或者更新用户地址列表
    public final static String ADD_UPDATE_ADDRESS =  API_VER_PRE +"item/update/address";
    //删除用户地址
    public final static String DELETE_ADDRESS =  API_VER_PRE +"item/delete/address/%s";

    //金币卡券数量查询
    public final static String QUERY_GOLD_COUPON_NUM =  API_VER_PRE +"item/order/coupon/%s";
    //查询积分墙奖品
    public final static String QUERY_PRIZES =  API_VER_PRE +"item/query/prize";
    //查询商品详细信息
    public final static String QUERY_GOODINFO =  API_VER_PRE+"item/detail/info/%s";
    //兑换商品消耗金币
    public final static String EXPENSE_GOLD =  API_VER_PRE+"item/expense/gold/%s";
    //保存或者更新订单信息
    public final static String SAVE_UPDATE_ORDER =  API_VER_PRE +"item/save/order";
    //查询订单列表
    public final static String QUERY_GOODS_LIST =  API_VER_PRE +"item/order/list";

    //查询自动代办状态
    public final static String QUERRY_DEV_AUTO_REPORT_STATUS = API_VER_PRE+"traffic/autoswitch/%s";
    //更新自动代办状态
    public final static String UPDATE_DEV_AUTO_REPORT_STATUS = API_VER_PRE+"traffic/autoswitch";

    //保存行车轨迹
    public final static String TRACK_SAVE =  API_VER_PRE +"track/save";
    //批量保存行车轨迹
    public final static String TRACK_UPDATE =  API_VER_PRE +"track/update/list";
    //查询轨迹信息
    public final static String TRACK_QUERY =  API_VER_PRE +"track/list/info";
    //删除轨迹信息
    public final static String TRACK_DELETE =  API_VER_PRE +"track/delete/%s";
    //批量删除轨迹信息
    public final static String TRACK_DELETE_LIST =  API_VER_PRE +"track/delete/list";
    //查询轨迹等级
    public final static String TRACK_GRADE =  API_VER_PRE +"track/query/grade";
    //查看轨迹详情
    public final static String TRACK_FIND =  API_VER_PRE +"track/find/%s";
    //查询轨迹汇总信息
    public final static String TRACK_TOTAL =  API_VER_PRE +"track/total/info";
    //获取轨迹每天驾驶评分
    public final static String TRACK_DAY_SCORE = API_VER_PRE + "track/day/score";

    //查询行驶排行
    public final static String RANKS_QUERY = API_VER_PRE +"track/rank";

    //topvdn消息透传服务器地址
    public final static String TOPVDN_MSG_SER_CALLBACK =  API_VER_PRE+"yaccount/sendMsg";
    //监控视频绑定摄像头
    public final static String VOD_BIND_CAMERA =  API_VER_PRE+"yaccount/camara/bind";
    //监控视频解绑摄像头
    public final static String VOD_UNBIND_CAMERA =  API_VER_PRE+"yaccount/camara/unbind";
    //修改摄像头信息
    public final static String VOD_UPDATE_CAMERA_INFO =  API_VER_PRE+"yaccount/camara/%s/%s";
    //修改摄像头公开状态
    public final static String VOD_UPDATE_CAMERA_PUBLIC_STATE =  API_VER_PRE+"yaccount/camara/publicStatus/%s/%s";
    //查询正在观看的用户信息
    public final static String VOD_WATCHING_USERS_INFO =  API_VER_PRE+"yaccount/livePersons/%s";
    //查询设备总观看人数
    public final static String VOD_DEV_TOTAL_WATCHED_NUM =  API_VER_PRE+"yaccount/totalWatchers/%s";
    //查询附近有关注的摄像头信息
    public final static String VOD_ADDR_NEARBY_QUERY = API_VER_PRE+"yaccount/gps";

    //根据设备编号获取rtmp地址
    public final static String VOD_QUERY_RTMP =  API_VER_PRE+"yaccount/liveUrl/%s";
    //增加观看用户
    public final static String VOD_WATCH_USER_ADD =  API_VER_PRE+"yaccount/addWatcher";
    //观看用户离开
    public final static String VOD_WATCH_USER_LEAVE =  API_VER_PRE+"yaccount/leaveWatcher";
    //更新设备共享设置权限
    public final static String VOD_UPDATE_SHARED_URL =  API_VER_PRE+"yaccount/camara/shareStatus";
    //查询分享的地址
    public final static String VOD_SHARING_URL =  API_VER_PRE+"yaccount/fwLive/%s/%s/%s";
    //查询设备是否被分享
    public final static String VOD_QUERY_SHARED_URL =  API_VER_PRE+"yaccount/camara/sfORsp/%s";
    //查询设备是否在线
    public final static String VOD_QUERY_HEAT_INFO =  API_VER_PRE+"yaccount/checkHeart/%s";
    //举报摄像头
    public final static String VOD_REPORT_CAMERA =  API_VER_PRE+"yaccount/report/%s/%s";

    //第三方
    //解绑用户
    public final static String USER_THIRD_ACCOUNT_UNBIND =  API_VER_PRE+"yaccount/unbind/%s";
    //绑定用户
    public final static String USER_THIRD_ACCOUNT_BIND =  API_VER_PRE+"yaccount/bind/%s";

    //查询远程设备工作状态
    public final static String QUERY_REMOTE_DEVICE_WORKING_STATUS =  API_VER_PRE+"yaccount/checkHeart/%s";

    //商城接口,获取商品详情
    public final static String QUERY_WARE_DETAIL = SERVER_MICRO_URL_PRE+"/market/api/v1/ware/getWareDetail";
    //创建商品订单
    public final static String MARKET_ORDER_CREATE_BY_WARE = SERVER_MICRO_URL_PRE+"/market/api/v2/order/createByWare";
    //创建商品订单
    public final static String CREATE_BY_WARE_ORDER = SERVER_MICRO_URL_PRE+"/market/api/v3/order/createByWare";
    //获取商品订单的支付信息
    public final static String MARKET_ORDER_GET_PAY_INFO = SERVER_MICRO_URL_PRE+"/market/api/v3/order/getPayInfo";
    //查询订单详情
    public final static String MARKET_GET_ORDER_DETAIL = SERVER_MICRO_URL_PRE+"/market/api/v2/order/getByOrderId";
    //流量卡激活接口
    public final static String SIM_STATE_FIRST_ACTIVATED = SERVER_MICRO_URL_PRE+"/sim/api/v1/sim/firstAction";
    //流量卡生命周期查询
    public final static String SIM_GET_LIFESTATE = SERVER_MICRO_URL_PRE + "/sim/api/v1/sim/checkStatus";
    //流量卡查询事件
    public final static String SIM_QUERY_EVENT =  API_VER_SSL_PRE+"sim/query/event";
    //流量卡查询剩余流量
    public final static String SIM_QUERY_FLOW =  API_VER_SSL_PRE+"sim/queryFlow/";
    //查询设备在线状态
    public final static String SIM_QUERY_DEVICE_LINE_STATE =  API_VER_PRE+"sim/deviceIsOnline";
    //远程唤醒设备
    public final static String SIM_REMOTE_WAKEUP_DEVICE = SERVER_MICRO_URL_PRE+"/sim/api/v1/sim/sendSMS";
    //查询已经购买的流量套餐
    public final static String SIM_QUERY_PURCHASE_RATEPLAN =  API_VER_SSL_PRE+"sim/queryPurchasedRatePlan";
    //查询可向购买的流量套餐信息
    public final static String SIM_QUERY_SALES_RATEPLAN = SERVER_MICRO_URL_PRE+"/sim/api/v1/sim/querySalesRatePlan";
    //查询支付结果
    public final static String SIM_QUERY_PAY_RESULT =  API_VER_SSL_PRE+"sim/orderEnsure";
    //查询历史流量使用信息
    public final static String SIM_QUERY_HISTORY_FLOW_USE_INFO = SERVER_MICRO_URL_PRE+"/sim/api/v1/sim/perMonthFlow";
    //查询套餐的优惠信息
    public final static String SIM_QUERY_RATEPLAN_DISCOUNT =  API_VER_SSL_PRE+"sim/queryDiscount";
    //查询购买支付结果
    public final static String SIM_BUY_RATEPLAN_RESULT =  API_VER_SSL_PRE+"sim/buyRatePlan";
    //创建预付款订单
    public final static  String SIM_BUY_REATEPLAN_PRE_ORDER =  API_VER_SSL_PRE+"sim/createOrder";
    //设置冻结状态
    public final static String SIM_SET_DEACTIVATED = SERVER_MICRO_URL_PRE+"/sim/api/v1/sim/changeToDeactive";

    //激活流量卡
    public final static String SIM_ACTIVATE_CARD = SERVER_MICRO_URL_PRE + "/sim/api/v1/sim/activation";
    //查询月限流量
    public final static String SIM_QUERY_PURCHASE_FLOW_LIMIT =  API_VER_SSL_PRE+"sim/queryLimitFlow";

    // 查询星享卡权益
    public final static String GRADE_QUERRY_PRIVILEGE =  API_VER_PRE+"grade/privilege";
    // 等级列表
    public final static String GRADE_QUERRY_LEVELS =  API_VER_PRE+"grade/experience/rank";
    /**
     * Grade rules endpoint without an identifier segment. GRADE_QUERRY_RULES below is the same
     * path plus "/%s". For example, String.format(GRADE_QUERRY_RULES, "x") yields this constant's
     * value followed by "/x". Changing the shared "grade/rules" segment means editing both
     * constants.
     */
    public final static String GRADE_QUERRY_EXP_RULES =  API_VER_PRE+"grade/rules";
    // 等级规则
    public final static String GRADE_QUERRY_RULES =  API_VER_PRE+"grade/rules/%s";
    // 添加经验值
    public final static String GRADE_ADD_EXPERIENCE =  API_VER_PRE+"grade/add/experience";

    //查询广告版本
    public final static String QUERY_AD_SUPPORT = API_VER_PRE + "config/get/bootscreen";

    //绑定配置了多个服务器的远程设备
    public final static String BIND_REMOTE_DEVICES_TO_USER = ServerApiPre.SERVER_MICRO_URL_PRE + "/device/api/v2/termdev/authorityMgr/bindDevs";
    //查询配置了多个服务器的远程设备
    public final static String QUERY_REMOTE_DEVICES_FOR_USER = ServerApiPre.SERVER_MICRO_URL_PRE + "/device/api/v2/termdev/authorityMgr/queryUserDevs";
    //删除已经绑定的远程设备和用户的关系
    public final static String DELETE_REMOTE_DEVICE_FOR_USER = ServerApiPre.SERVER_MICRO_URL_PRE + "/device/api/v2/termdev/authorityMgr/deleteDevs";
    //用户和远程设备授权
    public final static String AUTHORITY_REMOTE_DEVICES_FOR_USER = API_VER_PRE + "termdev/authorityMgr/userAndDevAuthorization";
    //查询远程设备授权状态
    public final static String QUERY_REMOTE_DEVICE_AUTHORITY_STATUS = API_VER_PRE + "termdev/authorityMgr/checkDevAuthority";
    //查询远程设备事件流
    public final static String QUERY_REMOTE_DEVICE_EVENTS = API_VER_PRE + "yaccount/listEventFlow/%s";
    //查询七牛设备直播地址
    public final static String QUERY_QINIU_DEV_PLAY_RTMPURL = API_VER_PRE + "yaccount/qiniu/liveUrl/%s";
    //更新服务器推送的token
    public final static String UPDATE_SERVER_PUSHID = API_VER_PRE + "termdev/authorityMgr/editDevsPushId";

    //查询水印列表   行车记录 行车轨迹
    public final static String QUERY_WATERMARK_LIST = API_VER_PRE + "sport/query";

    //查询未处理的信息是否可以一键律师代办
    public final static String QUERRY_UN_HANDLE_VIOLATIONS_CAROWNER_NEED = API_VER_SSL_PRE + "traffic/carOwner/need";

    //查询当次记录代办
    public final static String QUERRY_UN_HANDLE_VIOLATIONS_CREATE_ORDER =  API_VER_SSL_PRE+"traffic/create/order";

    //查询车主信息
    public final static String QUERRY_UN_HANDLE_VIOLATIONS_CAROWNER =  API_VER_SSL_PRE+"traffic/carOwner/info";
    //查询车主信息优惠价格
    public final static String QUERRY_UN_HANDLE_VIOLATIONS_FAVORABLE = API_VER_SSL_PRE + "traffic/rules/%s";

    // 查询服务区域
    public final static String QUERY_SUPPORT_AREA = API_VER_SSL_PRE + "traffic/querySupportArea";

    // 微位置版查询资源下载地址
    public final static String QUERY_RESOURCE = ServerApiPre.SERVER_MICRO_URL_PRE + "/staticData/api/v1/resource/getResource";

    //微位置版手机能力上报
    public final static String UPLOAD_PHONE_ABILITY = ServerApiPre.SERVER_MICRO_URL_PRE + "/appstats/api/v1/phoneAbility/uploadPhoneAbility";
    //微位置版查询手机能力
    public final static String QUERY_PHONE_ABILITY = ServerApiPre.SERVER_MICRO_URL_PRE + "/appstats/api/v1/phoneAbility/queryPhoneAbility";
    //转码上报
    public final static String TRANS_CODING_VIDEO = ServerApiV1.API_VER_PRE + "phoneAbility/transcodingVideo";

    // 查询设备识别码类型，返回可用的电调店
    public final static String QUERY_DEVICE_PRODUCT = API_VER_PRE + "oto/shops/products";


    //保存维修信息
    public final static String SAVE_REPAIR = API_VER_V2_PORT_PRE + "quality/save";
    //查询配件
    public final static String QUERY_ACCESSORIES = API_VER_V2_PORT_PRE + "quality/accessories";
    //查询用户下面的设备
    public final static String QUERY_DEVICES = API_VER_V2_PRE + "quality/list";
    //查询用户下面的设备详情
    public final static String QUERY_DEVICE_DETAIL = API_VER_V2_PORT_PRE + "quality/devHistoryList";
    //查询物流详情
    public final static String QUERY_LOGISTIC_DETAIL = API_VER_V2_PORT_PRE + "quality/queryDetail/";
    //保存物流详情
    public final static String SAVE_LOGISTIC_ADDRESS = API_VER_V2_PORT_PRE + "quality/saveAddress";
    //查询SN号匹配状态
    public final static String SN_MATCHES = API_VER_V2_PORT_PRE + "quality/matchs";
    //查询SN状态
    public final static String QUERY_SN_STATUS  = API_VER_V2_PORT_PRE + "quality/querySnStatus";
    //查询已激活的SN
    public final static String QUERY_ACTIVATE_SN = ServerApiPre.SERVER_MICRO_URL_PRE + "/quality/api/v2/quality/checkActivateSns";

    // 查询设备状态推送开关
    public final static String DEV_STATUS_PUSH_SWITCH_QUERY  = ServerApiPre.SERVER_MICRO_URL_PRE +"/account/api/v3/usermgr/queryMsgSwitch";

    // 更新设备状态推送开关
    public final static String DEV_STATUS_PUSH_SWITCH_SAVE  = ServerApiPre.SERVER_MICRO_URL_PRE +"/account/api/v3/usermgr/updateMsgSwitch";

    // 查询碰撞消息
    public final static String GET_COLLISION_MSG_URL       = ServerApiPre.SERVER_MICRO_URL_PRE + "/api/v2/msg/queryCloudSpaceMsgById";

    // 获取云相册列表
    public final static String GET_CLOUDALBUM_LIST_URL     = ServerApiPre.SERVER_MICRO_URL_PRE + "/api/v2/device2c/queryCloudSpaceList";

    // 删除云相册
    public final static String DEL_CLOUDALBUM_LIST_URL     = ServerApiPre.SERVER_MICRO_URL_PRE + "/api/v2/device2c/deleteCloudSpaceMsg";

    // 查询行程集锦列表
    public final static String GET_COLLECTIONS_LIST_URL    = ServerApiPre.SERVER_MICRO_URL_PRE + "/api/v2/device2c/queryTravelStoryPage";

    // 删除行程集锦
    public final static String DEL_COLLECTION_URL          = ServerApiPre.SERVER_MICRO_URL_PRE + "/api/v2/device2c/deleteTravelStory";

    // 查询行程集锦详情
    public final static String GET_COLLECTION_DESC_URL     = ServerApiPre.SERVER_MICRO_URL_PRE + "/api/v2/device2c/queryTravelStoryById";

    // 查询未读消息 - 行程集锦
    public final static String GET_COLLECTION_NEW_MSG      = ServerApiPre.SERVER_MICRO_URL_PRE + "/api/v2/device2c/countCloudSpaceList";

}
