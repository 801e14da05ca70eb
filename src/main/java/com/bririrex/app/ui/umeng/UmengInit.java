/*
 * Initialises the Umeng SDK, first pre-initialising it with the app key and channel from
 * resources, then fully as a phone device.
 */
package com.bririrex.app.ui.umeng;

import android.content.Context;

import com.fennera.youmera.R;
import com.umeng.commonsdk.UMConfigure;

public class UmengInit {
	public static void init(Context context) {
		UMConfigure.preInit(context, context.getString(R.string.vyou_umeng_app_key), context.getString(R.string.vyou_umeng_channel));
		UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
	}
}
