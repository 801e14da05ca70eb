package com.bririrex.app.sdk.bz.repairmgr.model;

/**
 * The warranty state of a camera's serial number. checkStatus: 0 not checked, 1 activated and
 * waiting for the place match, 2 matched, 3 and 4 final (4: the match failed). source 0: the
 * state came from the camera itself.
 */
public class SnStatus {
    private String uuid;
    private String sn;
    private String model;
    private String proCode;
    private String deviceName;
    private long useDateMs;
    private int checkStatus;
    private int source;

    public boolean isNeedMatch() {
        return checkStatus == 1;
    }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getProCode() { return proCode; }
    public void setProCode(String proCode) { this.proCode = proCode; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public long getUseDateMs() { return useDateMs; }
    public void setUseDateMs(long useDateMs) { this.useDateMs = useDateMs; }
    public int getCheckStatus() { return checkStatus; }
    public void setCheckStatus(int checkStatus) { this.checkStatus = checkStatus; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
}
