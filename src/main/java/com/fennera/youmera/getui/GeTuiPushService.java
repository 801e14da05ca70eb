package com.fennera.youmera.getui;

import com.igexin.sdk.PushService;

/**
 * 个推
 */
public class GeTuiPushService extends PushService {
}
