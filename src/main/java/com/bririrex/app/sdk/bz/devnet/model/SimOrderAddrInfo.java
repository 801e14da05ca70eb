/*
 * Plain holder of mailing-address fields with no behavior; callers fill and read them directly.
 */
package com.bririrex.app.sdk.bz.devnet.model;

/** 邮寄信息的相关信息 **/
public class SimOrderAddrInfo {
    public int    type;
    public String loginName;
    public String realName;
    public String phoneNo;
    public String district;        //省市区
    public String addr;             //具体地址
    public String detail;

}
