/*
 * Defines a fixed catalogue of device commands. Each constant carries a module number and up to
 * three command strings for the ddp, nvt and npd protocols; any of them may be null. Every
 * constructor funnels into the four-argument one, which stores the strings and then derives two
 * fields. A ddp string with "@" is split into a command name (ddpCmd) and a key (ddpKey), and the
 * nvt query string is scanned for its integer cmd parameter (nvtKey). Within each commented
 * section most constants share one module number, but several, such as API_GET_CONFIG_OP and
 * Media_Video_GetRecordStatus, carry 1 instead.
 */
package com.bririrex.app.sdk.api;

/**
 * 设备接口命令定义：每项包含所属模块、ddp命令、nvt命令和npd命令。
 * ddp命令中"@"后的部分解析为ddpKey，nvt命令中的cmd参数解析为nvtKey。
 */
public enum AbsApi{
	/******************************* 基础类 *********************************************/
	Basic_Auth_GetSession(7, "API_RequestSessionID"), //申请session
	/**
	 * Parsing "custom=1&cmd=3023" gives nvtKey 3023. Basic_Auth_Logout below yields the same
	 * value, so nvtKey alone does not pick out a single constant.
	 */
	Basic_Auth_Logon(7, "API_RequestCertificate", "custom=1&cmd=3023"), //申请安全证书
	Basic_Auth_Logout(7, "API_Logout", "custom=1&cmd=3023"), //登出
	Basic_Alive_Heartbeat(7, "API_GetMailboxData", "custom=1&cmd=3016"), //心跳
	Basic_Auth_SetLogonInfo(7, "API_SetLogonInfo"), //域名授权时设置域名，用户名，密码
	Basic_Auth_GetUserInof(7, "API_GetLogonRecord"), //设备端域名，用户名，密码保存记录
	Basic_Device_GetDevinfo(7, "query_devinfo", "custom=1&cmd=3002"), //获取设备信息
	Basic_Device_GetBaseinfo(7, "API_GetBaseInfo", "custom=1&cmd=3017"), //获取基本信息
	Basic_Device_GetBaseinfoReardev(7, "API_GetRearCamBaseInfo"), //获取副机基本信息
	/**
	 * ddpCmd is null here, so ddpKey stays null. The trailing "str=" splits into a single piece
	 * and is skipped, but cmd=3008 has already set nvtKey to 3008.
	 */
	Basic_Device_SetLanguage(7, null, "custom=1&cmd=3008&str="), //设置语言
	Basic_Device_SetDate(7, "API_SyncDate", "custom=1&cmd=3005&str="), //设置主机日期
	Basic_Device_SetTime(7, null, "custom=1&cmd=3006&str="), //设置主机时间
	/********************************* 配置类 *********************************************/
	Config_All_Parameters(5, "API_GeneralQuery", "custom=1&cmd=3014"), //获取所有配置信息.
	
	/**
	 * An empty nvtCmd contains no "&", so no parsing happens and nvtKey stays 0. This differs from
	 * a null nvtCmd only in the stored string.
	 */
	API_GET_CONFIG_OP(1, "API_GetConfigOp", ""), // 获取设备的ddp/npt支持信息

	/**
	 * "cmd=3031" is matched and the loop breaks before reaching "str=all", so nvtKey is 3031.
	 */
	Config_All_Options(5, null, "custom=1&cmd=3031&str=all"), //所有的配置选项
	/**
	 * Splitting at "@" stores ddpCmd "API_GeneralSave" and ddpKey "video_codec". Most constants in
	 * this section share that ddpCmd and differ only by key.
	 */
	Config_Video_H254(5, "API_GeneralSave@video_codec"), //设置H254
	Config_Rest_Default(5, "API_GeneralSave@reset_cfg"), //重置配置
	Config_Video_CloudAlbum(5, "API_GeneralSave@auto_upload"), //云相册
	Config_Video_UrgentEventPushCloud(5, "API_GeneralSave@emervideo_upload"), //紧急事件推送云
	Config_Video_ImageQuality(5, "API_GeneralSave@image_quality"), //图像质量-意为视频参数
	Config_Video_RecordResolution(5, "API_GeneralSave@record_resolution"), //录制设置－录制分辩率-意为视频参数
	/**
	 * The nvt string ends with an empty "par=" value. The parser drops that piece and takes nvtKey
	 * 2003 from the cmd parameter.
	 */
	Config_Video_FileDuration(5, "API_GeneralSave@record_split_time", "custom=1&cmd=2003&par="), //设置录制文件时长
	Config_Video_AntiFog(5, "API_GeneralSave@anti_fog"), //设置视频参数-防雾
	Config_Video_WideDynamic(5, "API_GeneralSave@wdr_enable", "custom=1&cmd=2004&par="), //视频参数-宽动态
	Config_Video_MotionCheck(5, null, "custom=1&cmd=2006&par="), //视频参数-运动检测
	Config_Video_AutoRecord(5, null, "custom=1&cmd=2012&par="), //自动录像
	Config_Video_FrameRate(5, null, "custom=1&cmd=2002&par="), //设置帧率
	Config_Video_DisplayMode(5, "API_GeneralSave@display_mode", "custom=1&cmd=3009&par="), //显示模式
	Config_Video_DistortedCorrection(5, "API_GeneralSave@ldc_switch"), //失真校正
	Config_Video_Watermark(5, "API_GeneralSave@osd_switch", "custom=1&cmd=2008&par="), //显示信息.-水印
	Config_Video_WatermarkSpeed(5, "API_GeneralSave@osd_speedswitch"), //显示速度
	Config_Video_MirrorVertical(5, "API_GeneralSave@vertical_mirror"), //垂直镜像
	Config_Video_MirrorHorizontal(5, "API_GeneralSave@horizontal_mirror"), //水平镜像
	Config_Video_MirrorVerticalRear(5, "API_GeneralSave@scam_vertical_mirror"), //后视垂直镜像
	Config_Video_MirrorHorizontalRear(5, "API_GeneralSave@scam_horizontal_mirror"), //后视水平镜像
	
	/**
	 * npdCmd is a format template whose %s is filled with the value. nvtCmd is passed as null, so
	 * nvtKey stays 0 even though npdCmd is set.
	 */
	Config_Voice_SpeakerLevel(5, "API_GeneralSave@speaker_turn", null, "Config.cgi?action=set&property=Camera.Menu.DDP_Speaker&value=%s"), //扬声器等级
	Config_Voice_Microphone(5, "API_GeneralSave@mic_switch", "custom=1&cmd=2007&par=", "Config.cgi?action=set&property=Camera.Menu.DDP_MIC&value=%s"), //麦克风开关
	Config_Voice_Edog(5, "API_GeneralSave@edog_switch"), //电子狗语音提示开关
	Config_Voice_Startup(5, "API_GeneralSave@start_sound_switch"), //启动音开关
	
	Config_Snapshot_ImageSize(5, null, "custom=1&cmd=1002&par="), //图像尺寸
	Config_Snapshot_ButtonPair(5, "API_GeneralSave@button_match"), //配对
	Config_Snapshot_VideoDuration(5, "API_GeneralSave@ifcan_set_eventTime"), //事件窗口大小
	Config_Snapshot_FetchVideo_Before(5, "API_GeneralSave@event_before_time"), //截取时长（事件前）
	Config_Snapshot_FetchVideo_After(5, "API_GeneralSave@event_after_time"), //截取时长（事件后）
	Config_Snapshot_SensorLevel(5, "API_GeneralSave@gsensor_mode", "custom=1&cmd=2011&par=", "Config.cgi?action=set&property=Camera.Menu.GSensor&value=%s"), //碰撞灵敏度
	Config_Snapshot_Sensor_100Level(5, "API_GeneralSave@gsensor_mode_100level"), //加速度
	Config_Snapshot_Sensor_Parking_100Level(5, "API_GeneralSave@gsensor_mode_parking_100level"), //停车碰撞灵敏度
	
	Config_Parking_ModeSwitch(5, "API_GeneralSave@parking_mode_switch"), //防盗模式
	Config_Parking_TimeLapseSwitch(5, "API_GeneralSave@timelapse_rec_switch"), //停车延时录像
	Config_Parking_PoweroffDelayOption(5, "API_GeneralSave@delay_poweroff_time"), //关机延时
	Config_Parking_CollisionAwake(5, "API_GeneralSave@bat_gwakeup_switch"), //碰撞唤醒
	Config_Parking_StrategyByAccoff(5, "API_GeneralSave@parking_status"), //acc off策略
	Config_Parking_DurationLimit(5, "API_GeneralSave@parking_power_mgr", null, "Config.cgi?action=set&property=Camera.Menu.DDP_Duration&value=%s"), //时间限制
	Config_Parking_New_Mode(5, "API_GeneralSave@support_new_parking"), //新停车模式
	Config_Auto_Static_Shutdown(5, "API_GeneralSave@autoStaticShutdown"), //静止自动关机
	Config_Parking_BatterySaving(5, "API_GeneralSave@power_guard_value"), //省电功能支持百分比
	Config_Res_Cur_Lvl(5, "API_GeneralSave@res_cur_lvl"), //全球变化当地分级
	Config_Query_Ability(5, "API_GeneralSave@api_query_ability"), //查询能力集
	
	API_CtrlState(1, "API_CtrlState", ""), //查询大屏的连接状态
	
	Config_Parking_Sensor(5, null, "custom=1&cmd=3038&par="), //少节点停车设置
	
	/**
	 * This constant has only an npd template; ddpCmd, ddpKey and nvtCmd are all null and nvtKey is
	 * 0.
	 */
	Config_Device_ScreenLight(5, null, null, "Config.cgi?action=set&property=Camera.Menu.LCDPower&value=%s"), //屏亮度
	Config_Device_BindedUser(5, "API_GeneralSave@default_user", null, null), //绑定用户
	Config_Device_SdcardCycleRecordSize(5, "API_GeneralSave@cycle_record_space", null, null), //sd卡循环录像空间
	Config_Device_QuickReport(5, "API_GeneralSave@quick_report", null, null), //是否参加用户体验改善计划
	Config_Device_Car_Iov_Bind(5, "API_GeneralSave@iov_bind", null, null), //直播绑定开关
	Config_Device_Car_Pairinfo(5, "API_GeneralSave@ctrlscreen_info", null, null), //绑定控屏
	Config_Device_Download_Mode(5, "API_GeneralSave@tar_download_mode", null, null), //打包下载模式
	Config_Device_Car_Iov_Bind_Type(5, "API_GeneralSave@car_bindtype", null, null), //车机绑定类型
	Config_Device_Ai_Algorithm_Switch(5, "API_GeneralSave@ai_algorithm_switch"), //AI算法开关
	Config_Device_Ai_Algorithm_Level(5, "API_GeneralSave@ai_algorithm_sensitivity"), //AI灵敏度
	Config_Device_Ai_Master_Switch(5, "API_GeneralSave@aiMasterSwitch"), //AI算法总开关
	Config_Device_Video_DownloadMode(5, "API_GeneralSave@video_download_mode"), //按文件打包开关
	Config_Device_IPS(5, "API_GeneralSave@ips_mgr_switch"), //夜间量化检测开关
	Config_Device_AI_SPEECH(5, "API_GeneralSave@aispeech_support"), //语音助手开关
	Config_Parking_Opt(5, "API_GeneralSave@parking_opt"), //停车模式
	Config_Parking_Duration_Opt(5, "API_GeneralSave@parking_duratin_opt"), //停车延时时间
	Config_Format_Periodically(5, "API_GeneralSave@format_periodically"), //定期检查并格式化开关
	Config_Format_Periodically_Opt(5, "API_GeneralSave@format_periodically_opt"), //定期检查并格式化间隔
	
	/******************************************** 管理类 *************************************/
	Manage_Wifi_Name(6, "API_AuthModify", "custom=1&cmd=3003&str=", "Config.cgi?action=set&property=Net.WIFI_AP.SSID&value=%s&property=Net.WIFI_AP.CryptoKey&value=%s"), // 修改WiFi名称
	Manage_Wifi_Password(6, "API_AuthModify", "custom=1&cmd=3004&str=", "Config.cgi?action=set&property=Net.WIFI_AP.SSID&value=%s&property=Net.WIFI_AP.CryptoKey&value=%s"), // 修改WiFi密码
	/**
	 * "par=1" splits into two parts but its key is not "cmd", so only cmd=3010 sets nvtKey.
	 * DEV_SDCARD_FORMAT and DEV_SDCARD_FORMAT_SECOND below reuse the same nvt string.
	 */
	Manage_Sdcard_Format(6, "API_MmcFormat", "custom=1&cmd=3010&par=1", "Config.cgi?action=set&property=Camera.Menu.SD0&value=format"), //格式化SD卡
	Manage_Reset_Config(6, "API_ResetCfg", "custom=1&cmd=3011", "Config.cgi?action=set&property=Camera.Menu.DDP_Reset&value=Reset"), //重置配置 
	/**
	 * With no "@" and no nvt string, only module and ddpCmd are set.
	 */
	Manage_Reboot_System(6, "API_Reboot"), //重启设备
	Manage_Reboot_Wifi(6, "API_RestartWifi", "custom=1&cmd=3018", "Config.cgi?action=set&property=Net&value=reset"), //重启Wifi
	Manage_ButtonMatch(6, "API_ButtonMatch"), //按键配对
	
	/*********************************** 相册类 **********************************************/
	Album_Each_FileSizeAllocation(2,"API_GetEachFileSize"), //分别文件大小
	Album_Sdcard_StorageInfo(2, "API_GetStorageInfo"), //获取SD卡存储信息
	Album_Event_DeleteFile(2, "APP_DeleteEvent", "custom=1&cmd=4003&str="), //删除事件
	Album_Event_FileList(2, "APP_EventListReq", "custom=1&cmd=3015"), //事件文件列表
	/**
	 * Same ddpCmd as Album_Event_FileList, but without an nvt string. The two constants differ in
	 * nvtCmd and nvtKey, not in the ddp command.
	 */
	Album_Event_FileCount(2, "APP_EventListReq"), //事件文件数量
	Album_Event_FileListReardev(2, "APP_EventListReq_RearCam"), //副机事件文件列表
	Album_Playback_FilePagingStatus(2, "API_Get_PageFileListStatus"), //回放分页文件列表状态-意为文件列表分页状态
	Album_Playback_FileList(2, "APP_PlaybackListReq"), //回放文件列表
	Album_Playback_FileListReardev(2, "APP_PlaybackListReq_RearCam"), //副机回放文件列表
	Album_Playback_FilePagingQuery(2, "APP_PlaybackPageListReq"), //回放分页文件查询
	
	/************************************** 直播、录像、回放、截图 **********************************************/
	Media_Video_SetCapacity(3, "APP_AvCapSet"), //设置音视频性能
	Media_Video_GetCapacity(3, "APP_AvCapReq"), //查询音视频性能
	Media_Play_SetPlayinfo(3, "APP_PlaybackLiveSwitch"), //设置直播或回放
	Media_Notification_CamPreviewStatus(3, "API_SetAppLiveState", ""), //通知摄像机预览状态：开前台、关前台、停止预览、关闭预览
	Media_Video_SetRecordStatus(3, null, "custom=1&cmd=2001&par="), //设置视频录像状态
	/**
	 * Splitting at "@" turns the ddp string into ddpCmd "API_GeneralQuery" with ddpKey
	 * "record_status", and nvtKey becomes 2016. The module number is 1 although the constant sits
	 * among module-3 media commands.
	 */
	Media_Video_GetRecordStatus(1, "API_GeneralQuery@record_status", "custom=1&cmd=2016"), //获取视频录像状态
	Media_Snapshot_TakePhotoByLive(3, null, "custom=1&cmd=1001"), // 预览时拍照 
	Media_Video_SetPreviewAction(3, null, "custom=1&cmd=2015&par="), //设置视频预览操作
	Media_Work_SetWorkMode(3, null, "custom=1&cmd=3001&par="),//设置摄像机工作模式
	Media_Video_SetRecordBitrate(3, null, "custom=1&cmd=2013&par="),//设置摄像机录像码流
	Media_Play_SetPreviewBitrate(3, null, "custom=1&cmd=2014&par="),//设置摄像机预览码流
	
	COPYFILE_TO_SECOND_STORAGE(3, "APP_CopyFileToSecondStorage", ""),//拷贝文件到第二存储
	FIRSTSTORAGE_FILELIST_QUERY(3, "APP_FirstStorageFileListReq", ""),//第一存储文件列表查询
	GET_COPYFILE_STATUS(3, "API_GetCopyFileStatus", ""),//获取文件拷贝过程进度
	
	/*************************************** 轨迹类 ****************************************************************/
	Track_Gps_GetState(4,"API_GetGpsState"), //GPS状态信息
	Track_Gps_GetRefreshHz(4, "API_GpsGsensorRefresh"), //获取刷新频率
	Track_Gps_GetStarAlmanac(4, "API_GetGpsStarAlmanac"), //获取gps星历
	Track_File_PackingDivideTime(4, "API_TrackDivideTime"), //打包分割时长
	Track_File_PackingFragment(4, "API_SetGpsDownloadInfo"), //打包碎片-意为打包分段
	Track_File_GpsTarList(4, "API_GpsFileListReq"), //打包gps文件列表
	Track_File_GsensorTarList(4, "API_GsensorFileListReq"), //打包gsensor文件列表
	Track_File_TrackStaticdataList(4, "API_TrackList"), //轨迹静态数据

	/************************************** 智能连接 ****************************************************************/
	Smart_Wifi_NetworkCapacity(8, "API_GetCamWifiCapacity"), //摄像机wifi联网能力
	Smart_Wifi_NetworkInfo(8, "API_GetWifiNetWorkInfo"), //摄像机WIFI联网信息
	Smart_Wifi_NetworkUnbind(8, "API_UnbindWifiNetWork"), //摄像机Wifi联网绑定账号解绑
	
	Smart_Wire_RearCameraInfo(8,"API_GetRearCamConnectInfo"), //副机连接信息
	Smart_Car_GetCameraAuthInfo(8, "API_AuthQuery"), //摄像机授权信息查询
	Smart_Car_SetBanmaWifiAuthInfo(8, "API_BanMaSync"), //摄像机banma授权信息同步
	Smart_Car_UnbindBanma(8, "API_BanMaUnbind"), //摄像机banma取消绑定
	Smart_Car_GetArState(8, "API_GetARState"), //摄像机banma功能开启状态查询
	Smart_4G_CameraStatus(8,"API_GetCameraState"), //摄像机4g状态
	Smart_Sim_GetSimcardState(8, "API_GetCamSimState"), //摄像机4G联网获取卡片其他信息
	Smart_Sim_SetSimcardState(8, "API_SetCamSimState"), //摄像机4G联网设置卡片状态
	/**
	 * Shares its ddpCmd with Smart_Sim_SetSimcardState, so the two constants cannot be told apart
	 * by ddpCmd alone.
	 */
	Smart_Sim_SetSimcardPause(8, "API_SetCamSimState"), //摄像机4G联网设置暂停卡状态
	Smart_Sim_GetSimcardFlowinfo(8, "API_QueryFlow"), //摄像机4G联网获取卡流量信息
	Smart_Sim_GetNetdataInfo(8, "API_GetDataNetInfo"), //摄像机4G联网获取数据网络信息
	Smart_Router_SetAuthInfo(8, "API_SetRouterAuth"), //设置路由授权信息
	Smart_Router_GetAuthStatus(8, "API_GetRouterStatus"), //获取路由授权状态
	Smart_bucket_SetS3Authinfo(8, "API_S3_AuthSet"), //设置S3授权信息
	Smart_bucket_GetS3Authinfo(8, "API_S3_AuthGet"), //获取S3授权信息
	Smart_Zhibo_GetZhiboStatusInfo(8, "API_GetTopvdnStat"), //获取直播状态信息
	Smart_Zhibo_StopZhiboAction(8, "API_StopTopvdnLive"), //停止直播
	Smart_Zhibo_ReplyUserViewsRequest(8, "API_SetTopvdnMediaCallQeq"), //回复用户观看请求
	
	Smart_Parking_GetEventList(8, "APP_ParkingEventListReq"), //停车监控事件列表
	Smart_Parking_CleanEventList(8, "APP_ParkingEventListClear"), //停车监控清空列表缓存
	
	/****************************** 设备类 ************************************************/
	DEV_GENERAL_QUERY_PARAM(1, "API_GeneralQuery"), //通用查询设备参数
	DEV_GENERAL_SAVE_PARAM(1, "API_GeneralSave"), //通用保存设备参数
	DEV_GET_MODULE_STATE(1, "API_GetModuleState"), //获取模块状态
	DEV_SEND_MD5_CODE(1, "API_UpdFileMd5"), //发送md5验证码
	/**
	 * A ddpCmd of null with only an nvt string; nvtKey becomes 3013.
	 */
	DEV_SEND_UPDATE_CMD(1, null, "custom=1&cmd=3013"), //发送移交升级指令
	DEV_SUPER_DOWNLOAD(1, "API_SuperDownload"), //SD卡指定远程分包后升级包和对应的MD5
	DEV_QUERY_RUN_TIME(1, "API_GeneralQuery"), //为了查询运行时间
	DEV_QUERY_TrackInfo(1, "API_TrackInfoQuery"), //轨迹信息
	DEV_GET_VERSION(1, null, "custom=1&cmd=3012"), //获取设备版本号
	DEV_GET_BATTERY_STATUS(1, null, "custom=1&cmd=3019"), //获取电量
	DEV_SDCARD_STATUS_QUERY(1, null, "custom=1&cmd=3024"), //SD卡状态查询
	DEV_QUERY_UPDATE_SOURCE(1, null, "custom=1&cmd=3025"), //查询升级源
	DEV_QUERY_UPDATE_UPLOAD_URL(1, null, "custom=1&cmd=3026"), //查询升级包反馈地址
	DEV_GET_TEST_DATE(1, "API_GetTestdate"), //设备出厂日期
	DEV_GET_CONNECT_ACC_STATUS(1, "API_Get_ConnectAccStatus"), // 判断摄像机是否连接到大屏的AccOff状态
	API_GetStorageInfo(1, "API_GetStorageInfo", ""), // 第一存储和第二存储，md5文件校验下载和传输、升级包存放 
	DEV_RESET_ADAS(1, "API_AdasRecalibration", ""), //重置Adas
	DEV_SDCARD_FORMAT(1, "API_MmcFormat", "custom=1&cmd=3010&par=1"),	//格式化内存卡   （第一存储）
	DEV_SDCARD_FORMAT_SECOND(1, "API_MmcFormatSecondStorage", "custom=1&cmd=3010&par=1"), //格式化内存第二存储
	
	/**
	 * The npd string holds no placeholder: the list window of 16 entries starting at 0 is fixed in
	 * the text. The "reardir" variants differ only in the action word.
	 */
	DEV_PLAYBACK_LIST_NORMAL_REQ(1,null,null,"Config.cgi?action=dir&property=Normal&format=all&count=16&from=0"), //npt平台normal回放列表查询
	DEV_PLAYBACK_LIST_NORMAL_REQ_REAR(1,null,null,"Config.cgi?action=reardir&property=Normal&format=all&count=16&from=0"), //npt平台normal回放列表查询
	DEV_PLAYBACK_LIST_PARKING_REQ(1,null,null,"Config.cgi?action=dir&property=Parking&format=all&count=16&from=0"), //npt平台parking回放列表查询
	DEV_PLAYBACK_LIST_PARKING_REQ_REAR(1,null,null,"Config.cgi?action=reardir&property=Parking&format=all&count=16&from=0"), //npt平台parking回放列表查询
	DEV_REAR_STATUS(1, null, null, "Config.cgi?action=get&property=Camera.Rear.status"), //后视模块状态
	DEV_ACC_STATUS(1, null, null, "Config.cgi?action=get&property=Camera.Menu.AccConnectStatus"), //ACC状态
	DEV_QUERY_STORAGE_STATUS(1, null, null, "Config.cgi?action=get&property=Camera.Menu.SD0.*"), //SD卡状态
	DEV_TIME_SETTING(1, null, null, "Config.cgi?action=set&property=TimeSettings&value=%s"), //时间设置
	DEV_PLAYBACK_HEARTBEAT(1, null, null, "Config.cgi?action=set&property=Playback&value=heartbeat"), //回放心跳
	/**
	 * This npd query reads three properties in one request by repeating the property parameter.
	 */
	DEV_PLAYBACK_HEARTBEAT_A1430(1, null, null, "Config.cgi?action=get&property=HeartBeat&property=Camera.Rear.Status&property=Camera.Menu.SD0.surplus"), //A1430回放心跳
	DEV_PLAYBACK_ENTER(1, null, null, "Config.cgi?action=set&property=Playback&value=enter"), //回放开始
	DEV_PLAYBACK_EXIT(1, null, null, "Config.cgi?action=set&property=Playback&value=exit"), //回放结束
	DEV_BASEINFO(1, null, null, "Config.cgi?action=get&property=Net.WIFI_AP.SSID&property=Net.WIFI_AP.CryptoKey&property=Camera.Menu.FWVersion&property=Camera.Menu.MacAddr&property=Camera.Menu.Sn&property=Camera.Menu.Uuid&property=Camera.Menu.Model"),//获取设备基础信息
	DEV_EVENT_LIST_PARKING_REQ(1, null, null, "Config.cgi?action=dir&property=event&format=all&backward=0&count=16&from=0"),//请求事件列表
	DEV_EVENT_LIST_PARKING_REQ_REAR(1, null, null, "Config.cgi?action=reardir&property=event&format=all&backward=0&count=16&from=0"),//请求后视事件列表
	DEV_PHOTO_LIST_REQ(1, null, null, "Config.cgi?action=dir&property=photo&format=all&backward=0&count=16&from=0"),//请求拍照列表
	DEV_PHOTO_LIST_REQ_REAR(1, null, null, "Config.cgi?action=reardir&property=photo&format=all&backward=0&count=16&from=0"), // 请求后视拍照列表
	DEV_PREVIEW_CAPTURE(1, null, null, "Config.cgi?action=set&property=Video&value=capture"), // 预览拍照
	DEV_PREVIEW_SOURCE(1, null, null, "Config.cgi?action=get&property=Camera.Preview.Source.1.Camid"), // 查询预览通道
	DEV_SET_PREVIEW_DIRECTION(1, null, null, "Config.cgi?action=setcamid&property=Camera.Preview.Source.1.Camid&value=%s"), // 设置预览通道（前后视）
	/**
	 * The %s sits directly after "get", so the caller's text must itself supply the
	 * "&property=..." parameters that follow.
	 */
	DEV_QUERY_SETTING(1, null, null, "Config.cgi?action=get%s"), // 配置查询
	/**
	 * Uses positional specifiers, so the first format argument becomes the property and the second
	 * the value, whatever their order elsewhere.
	 */
	DEV_SET_SETTING(1, null, null, "Config.cgi?action=set&property=%1$s&value=%2$s"), // 配置设置
	DEV_SET_UPDATE_MODE(1, null, null, "Config.cgi?action=set&property=UIMode&value=UPDATEFW"), // 进入升级模式
	DEV_AUTH_STATUS(1, null, null, "Config.cgi?action=get&property=Camera.Auth.Status"), // 设备的授权状态
	/************************************** 配置类(辅助摄像头识别能力配置项) ***********************************************/
	// 车机安全配置
	Config_Device_Car_Warning_Detect(5, "API_GeneralSave@carWarningDetect"),
	Config_Device_Front_Car_Start_Detect(5, "API_GeneralSave@frontCarStartDetect"),
	Config_Device_Lane_Departure_Detect(5, "API_GeneralSave@laneDepartureDetect"),
	Config_Device_Human_Warning_Detect(5, "API_GeneralSave@humanWarningDetect"),
	/**
	 * The semicolon ends the constant list; fields and constructors follow.
	 */
	Config_Device_Fatigue_Driving_Remind_Switch(5, "API_GeneralSave@fatigue_driving_remind_switch");
  
  /**
   * Set from the first constructor argument for every constant; used as the group number, with no
   * range check.
   */
  public int    module;
  public String ddpCmd;
  /**
   * Holds the text after the first "@" of the ddp string; it stays null when there is no "@" or
   * nothing follows it.
   */
  public String ddpKey;
  /**
   * A format template for String.format-style filling when it contains % specifiers; otherwise a
   * complete request path. It is null for most constants.
   */
  public String npdCmd;
  /**
   * Keeps the original nvt query string unchanged; it is not reduced to the key.
   */
  public String nvtCmd;
  /**
   * Holds the integer value of the nvt cmd parameter, or 0 when nvtCmd is null, empty, has no "&",
   * or has no "cmd=" piece. A single-parameter string such as "cmd=3012" has no "&" and is
   * therefore not parsed.
   */
  public int    nvtKey;
  
  /**
   * Delegates with nvtCmd and npdCmd null, so all derivation happens in one place.
   */
  AbsApi(int module,String ddpCmd){
    this(module,ddpCmd,null,null);
  }
  
  /**
   * Delegates with npdCmd null.
   */
  AbsApi(int module,String ddpCmd,String nvtCmd){
    this(module,ddpCmd,nvtCmd,null);
  }
  
  /**
   * Fields are assigned first, so ddpCmd keeps the raw string unless the "@" split below succeeds.
   * All fields stay public and non-final, so other code can still overwrite them after
   * construction.
   */
  AbsApi(int module,String ddpCmd,String nvtCmd,String npdCmd){
    this.module = module;
    this.ddpCmd = ddpCmd;
    this.nvtCmd = nvtCmd;
    this.npdCmd = npdCmd;
    // With more than one "@", only the second piece becomes ddpKey and the rest is ignored. For
    // "X@", split drops the trailing empty string, leaving one piece, so ddpCmd stays "X@" and
    // ddpKey stays null.
    if (ddpCmd != null && ddpCmd.contains("@")) {
      String[] cmds = ddpCmd.split("@");
      // Requires at least a command and a key piece before overwriting ddpCmd.
      if (cmds != null && cmds.length >= 2) {
        this.ddpCmd = cmds[0];
        this.ddpKey = cmds[1];
      }
    }
    // The "&" test gates the whole nvt scan; strings without it skip parsing entirely.
    if (nvtCmd != null && nvtCmd.contains("&")) {
    	String[] params = nvtCmd.split("&");
    	if(params != null && params.length > 0){
    		for(String param : params){
    			// Splitting "par=" yields one element because the trailing empty string is
    			// dropped, and "a=b=c" yields three. Either case fails the length check below.
    			String[] entry = param.split("=");
    			{
	    			// Only a key exactly equal to "cmd" with exactly one value counts; "custom=1"
	    			// is skipped by this test.
	    			if(entry.length == 2 && "cmd".equals(entry[0])){
	    				// The value must be a decimal integer. A non-numeric one throws
	    				// NumberFormatException inside enum initialization, which stops the whole
	    				// enum from loading.
	    				nvtKey = Integer.valueOf(entry[1]);
	    				// Stops at the first cmd parameter, so a later cmd in the same string
	    				// would be ignored.
	    				break;
	    			}
    			}
    		}
    	}
    }
  }
}
