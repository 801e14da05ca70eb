/*
 * Plain record of a screen-control pairing.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import java.io.Serializable;

/**
 * 控屏（车机）配对信息，deviceType 为 -1 表示未配对
 */
public class PairInfo implements Serializable {
    public int deviceType = -1;
    public String deviceSsid = "";
}
