package com.bririrex.app.sdk.bz.devmgr.router;

/**
 * 配置项支持与否接口
 *
 */
public interface IConfigSupporter {


    /**初始化配置项
     * @return 0 成功，其他失败*/
    int initConfig();

    /**根据数据模型来判断是否支持WIFI配置*/
    boolean isSupportWifiName();

    /**根据数据模型来判断是否支持WIFI密码配置*/
    boolean isSupportWifiPassword();

    /**根据数据模型来判断是否支持SD卡格式化*/
    boolean isSupportSDCardFormat();
    
    /**根据数据模型来判断是否支持恢复出厂*/
    boolean isSupportReset();

    /**
     * 根据数据模型来判断是否支持事件拍照按键匹配
     */
    boolean isSupportSnapshotButtonPair();

    /**是否支持事件抓拍时附带视频传输时长*/
    boolean isSupportSnapshotFetchVideo();
    /**是否能配置带视频事件抓拍时是否支持子动态配置*/
    boolean isSupportSnapshotFetchVideoOption();

    /** 是否支持关于页 */
    boolean isSupportAbout();

    /** 碰撞唤醒 */
    boolean isSupportCollisionAwake();

    /** 删除设备 */
    boolean isSupportDelete();
    
    /**画面帧率设置*/
	boolean isSupportFrameRate();
	/**
     * 根据数据模型来判断是否支持停车省电电量
     */
    boolean isSupportParkingBatterySaving();

    /**
     * 停车时长设置
     */
    boolean isSupportParkingDurationLimit();

    /**
     * 停车录像是否支持模式切换
     */
    boolean isSupportParkingModeSwitch();

    /**
     * 根据数据模型来判断是否支持停车录像设置级别
     */
    boolean isSupportParkingSensorLevel();

    /**
     * 根据数据模型来判断是否支持按熄火策略
     */
    boolean isSupportParkingStrategyByAccoff();

    /**
     * 是否支持定时开关机策略
     */
    boolean isSupportParkingStrategyByFixedly();

    /**
     * 是否支持下电延时配置
     */
    boolean isSupportPoweroffDelayOption();

    /**
     * 是否支持SD卡详情
     */
    int isSupportSDCardDetail();

    /**
     * 是否支持拖动轴回看
     */
    boolean isSupportSeekbarPlayback();

    /**
     * 是否支持屏幕亮度设置
     */
    boolean isSupportScreenLight();

    /**是否支持智能互联*/
    boolean isSupportSmartInterconnect();

    /**是否支持停车后自动关机*/
    boolean isSupportStop2Shutdown();

    /**是否支持TCP邮件配置*/
	boolean isSupportTcpMail();
	
	/**是否支持版本信息*/
    boolean isSupportVersion();

    /**是否支持延时摄影*/
    boolean isSupportTimeLapseSwitch();

    /**根据数据模型来判断是否支持视频押缩画质*/
    boolean isSupportVideoQuality();

    /**根据数据模型来判断是否支持循环录像分段时长*/
    boolean isSupportVideoRecordFileDuration();

    /**根据数据模型来判断是否支持水印开关*/
    boolean isSupportVideoWatermark();

    /**根据数据模型来判断是否支持速度水印显示*/
    boolean isSupportVideoWatermarkSpeek();

    /**根据数据模型来判断是否支持镜像设置*/
    boolean isSupportVideoMirrorVertical();

    /**是否支持后镜像设置*/
    boolean isSupportVideoMirrorVerticalByRear();

    /**是否支持水平镜像*/
    boolean isSupportVideoMirrorHorizontal();

    /**是否支持后水平镜像*/
    boolean isSupportVideoMirrorHorizontalByRear();

    /**是否支持事件推送视频到云端*/
    boolean isSupportVideoUrgentEventPushCloud();

    /**是否支持视频防雾功能*/
    boolean isSupportVideoFog();

    /**是否支持自动录像*/
    boolean isSupportVideoAutoRecord();

    /**是否支持视频H265编码方式*/
    boolean isSupportVideoH265();

    /**是否支持视频宽动态*/
    boolean isSupportVideoWideDynamic();

    /**是否支持视频是否支持双模式*/
    boolean isSupportVideoDisplayMode();

    /**
     * 是否支持视频畸变矫正
     */
    boolean isSupportVideoDistortedCorrection();

    /**是否支持视频移动侦测*/
    boolean isSupportVideoMotionCheck();

    /**是否支持云相册*/
    boolean isSupportCloudAlbum();

    /**根据数据模型来判断是否支持开机语音提示*/
    boolean isSupportVoiceStartup();

    /**是否支持电子狗声音提示*/
    boolean isSupportVoiceEdog();

    /**语音等级*/
    boolean isSupportVoiceLevel();

    /**总语音开关*/
    boolean isSupportVoiceSwitch();

    /**是否支持录音开关*/
    boolean isSupportVoiceMicrophone();

    /**是否支持开启AI形式警告*/
    boolean isSupportAIAlgorithm();

    /**是否支持开启AI语音*/
    boolean isSupportAISpeech();

    /**
     * 是否支持停车抓拍灵敏度(100级)
     */
    boolean isSupportSnapshotSensorParking100Level();

    /**支持事件抓拍灵敏度*/
    boolean isSupportSnapshotSensorLevel();

    /**
     * 是否支持抓拍画质等级
     */
    boolean isSupportSnapshotQualityLevel();

    /**抓拍灵敏度(100级)*/
    boolean isSupportSnapshotSensor100Level();
}
