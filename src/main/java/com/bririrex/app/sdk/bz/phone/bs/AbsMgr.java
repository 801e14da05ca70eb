/*
 * Base for the phone sub-managers, with empty init and destroy hooks that subclasses override.
 */
package com.bririrex.app.sdk.bz.phone.bs;

/**
 * 手机子模块基类（网络、存储、状态），由PhoneMgr初始化与销毁
 */
public abstract class AbsMgr {
    public void init() {
    }

    public void destroy() {
    }
}
