package com.bririrex.app.ui.activity;

/**
 * Binding the WeChat service account that forwards the camera's alarms (from geofences and the
 * 4G sheet): the same page as WeChatPublicActivity — the account's QR code to follow and save.
 */
public class WechatServiceBindActivity extends WeChatPublicActivity {
}
