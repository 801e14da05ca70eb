/*
 * Carries one device status report as private fields, each with a getter and setter and no
 * validation or logic. Most fields start at 0, so an unset value reads the same as a reported 0.
 * emmc, tf, rsensor, fsensor and radar instead start at -1 and read -1 until their setter runs.
 * The codes for wifi, gps, rec, res, shortVideo, pb, dis and radar live only in the field
 * descriptions; nothing here checks them. The trip status constants 0, 1 and 2 sit in this class
 * but no field here is tied to them.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

public class StateReport{

    /**
     * wifi 没打开: 0; wifi打开时有APP连接: 1 wifi打开但是无APP连接: 2
     */
    private int wifi;
    /**
     * GPS连接成功: 0; 6537 没插入：1; 6537插入，GPS蓝牙搜索中: 2; GPS蓝牙断开：3
     */
    private int gps;
    /**
     * 这个是反馈录像状态的（0关闭 1开启）和录像时间！
     */
    private int rec;
    /**
     * 无表示玩转摄像头或6537不在线
     */
    private int ride;
    private int type;
    /**
     * 0 无 1 SD卡满 2 SD卡正常 3 无上电没上电（用电池） 6537上电退出设置模式，Netro上电：2
     */
    private String res;
    /**
     * 新增的字段，用于可点拍模式时，此功能生效，返回0表示此模式禁能，1表示使能，2表示拍摄中； 如果此功能不可用，此参数无需上报。
     * 例子: 同时记录拍摄耗时,没有就传个0
     */
    private int shortVideo;
    /**
     * real_mode:0表示整个实时视频都可以预览 （默认） real_mode:1表示只能预览有编码的文件，不能预览 没有编码的文件
     */
    private int pb;
    private int recMode; //0 连续录像， 1紧急录像
    /**
     * recTime is a float and handRecTime a long, and each has its own setter, so setting one
     * leaves the other unchanged.
     */
    private float recTime; //本次开关录像所消耗的时间
    private long handRecTime; //手动开关录像所消耗的时间

    /**
     * bat and charging have no initializer, so they read 0 until set.
     */
    private int bat;
    private int charging;
    /**
     * DIS打开并空闲， 返回1 DIS关闭，返回0 DIS打开，正在DIS处理，返回2
     */
    private int dis;
    private int time;  //当前时间

    /**
     * Default to -1 rather than 0; each getter returns -1 until the matching setter is called.
     */
    private int emmc = -1;
    private int tf = -1;
    private int rsensor = -1;
    private int fsensor = -1;

    /**
     * 0(默认):雷达开关关闭; 1 雷达开关开启切雷达检测正常;2 雷达开关开启切雷达损坏
     */
    private int radar = -1;

    public int getBat() {
        return bat;
    }

    public int getCharging() {
        return charging;
    }

    public int getDis() {
        return dis;
    }

    public int getEmmc() {
        return emmc;
    }

    public int getFsensor() {
        return fsensor;
    }

    public int getGps() {
        return gps;
    }

    public long getHandRecTime() {
        return handRecTime;
    }

    public int getPb() {
        return pb;
    }

    public int getRadar() {
        return radar;
    }

    public int getRec() {
        return rec;
    }

    public int getRecMode() {
        return recMode;
    }

    public float getRecTime() {
        return recTime;
    }

    public String getRes() {
        return res;
    }

    public int getRide() {
        return ride;
    }

    public int getRsensor() {
        return rsensor;
    }

    public int getShortVideo() {
        return shortVideo;
    }

    public int getTf() {
        return tf;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getWifi() {
        return wifi;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public void setCharging(int charging) {
        this.charging = charging;
    }

    public void setDis(int dis) {
        this.dis = dis;
    }

    public void setEmmc(int emmc) {
        this.emmc = emmc;
    }

    public void setFsensor(int fsensor) {
        this.fsensor = fsensor;
    }

    public void setGps(int gps) {
        this.gps = gps;
    }

    public void setHandRecTime(long handRecTime) {
        this.handRecTime = handRecTime;
    }

    public void setPb(int pb) {
        this.pb = pb;
    }

    public void setRadar(int radar) {
        this.radar = radar;
    }

    public void setRec(int rec) {
        this.rec = rec;
    }

    public void setRecMode(int recMode) {
        this.recMode = recMode;
    }

    public void setRecTime(float recTime) {
        this.recTime = recTime;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setRide(int ride) {
        this.ride = ride;
    }

    public void setRsensor(int rsensor) {
        this.rsensor = rsensor;
    }

    public void setShortVideo(int shortVideo) {
        this.shortVideo = shortVideo;
    }

    public void setTf(int tf) {
        this.tf = tf;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    /**
     * Prints the fields up to time but leaves out emmc, tf, rsensor, fsensor and radar; res is
     * printed in quotes.
     */
    @Override
    public String toString() {
        return "StateReport{" +
                "wifi=" + wifi +
                ", gps=" + gps +
                ", rec=" + rec +
                ", ride=" + ride +
                ", type=" + type +
                ", res='" + res + '\'' +
                ", shortVideo=" + shortVideo +
                ", pb=" + pb +
                ", recMode=" + recMode +
                ", recTime=" + recTime +
                ", handRecTime=" + handRecTime +
                ", bat=" + bat +
                ", charging=" + charging +
                ", dis=" + dis +
                ", time=" + time +
                '}';
    }

    public static final int START_TRIP_STATUS_STOP = 0;   //行程未开启
    public static final int START_TRIP_STATUS_START = 1; //行程开启
    public static final int START_TRIP_STATUS_PAUSE = 2;  //行程暂停
}
