/*
 * Holds one device serial number's product image, model, status, and match and warranty-expiry
 * times in milliseconds, and tells whether the current time is still before the expiry.
 */
package com.bririrex.app.sdk.bz.repairmgr.model;

/**
 * 设备SN号信息
 */
public class DeviceSnInfo {
	
	private String sn;
    private String productImg; //商品图片
    private String model; //设备型号
    private int status;
    private long matchTime; //匹配时间
    private long expireTime; //过保时间

    public long getExpireTime() {
        return expireTime;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getModel() {
        return model;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    /**
     * An expiry of zero or less counts as unset and gives false; otherwise it is compared with the
     * device clock, so expireTime 1000 and now 999 gives true, and now 1000 gives false.
     */
    public boolean isRepairTimeInner(){
        if(expireTime > 0) {
            return System.currentTimeMillis() < expireTime;
        }
        return false;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
