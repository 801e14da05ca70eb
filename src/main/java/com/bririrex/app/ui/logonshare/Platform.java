package com.bririrex.app.ui.logonshare;

/**
 * The share targets the share screens offer (OnRoad is the app's own community).
 */
public enum Platform {
    OnRoad, WeChat, WeChat_Friend, QQ, QQZone, WeiBo, Facebook, Twitter, Instagram
}
