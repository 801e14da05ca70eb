/*
 * Pays through the WeChat SDK. Each constructor creates an IWXAPI and sets payType 0. startPay
 * checks the api, app support and payInfo in turn, builds a PayReq and validates it. Each failed
 * check reports an error and returns before anything is sent. On success it registers the
 * server-supplied appId, records this instance in PayService.wechatPay and sends the request. The
 * outcome arrives later through onResponse, which maps errCode to the callback.
 */
package com.bririrex.app.sdk.bz.pay.business;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bririrex.app.sdk.bz.pay.model.WechatPayParam;
import com.bririrex.app.sdk.utils.VLog;

import java.lang.ref.WeakReference;

/**
 * 微信支付
 */
public class WechatPay extends AbsThirdPay {

	private final static String TAG = "WechatPay";
	private final IWXAPI wxApi;

	public WechatPay(Context context, String orderId, String title, int totalFee) {
		this(context, orderId, title, totalFee, 0, 0);
	}

	public WechatPay(Context context, String orderId, String title, int totalFee, int points, long timestamp) {
		super(context, orderId, title, totalFee, points, timestamp);
		payType = 0;
		wxApi = WXAPIFactory.createWXAPI(context, null);
	}

	public WechatPay(Context context, String orderId, String title, int totalFee, String phone, String realName, String district, String detail) {
		super(context, orderId, title, totalFee, phone, realName, district, detail);
		payType = 0;
		wxApi = WXAPIFactory.createWXAPI(context, null);
	}

	/**
	 * 判断是否支持微信支付
	 */
	@Override
	public boolean isSupported() {
		// Needs the app to be installed and its supported API level to be at least the given
		// constant.
		boolean result = wxApi != null && wxApi.isWXAppInstalled() && (wxApi.getWXAppSupportAPI() >= 0x22000001);
		return result;
	}

	private static boolean checkParams(PayReq req) {
		// A null request or one failing the SDK's checkArgs counts as invalid.
		if (req == null || !req.checkArgs())
			return false;
		return true;
	}

	/**
	 * 组装请求参数
	 */
	private PayReq generateParams(WechatPayParam wechat) {
		PayReq req = new PayReq();
		req.appId = wechat.getAppid();
		req.partnerId = wechat.getPartnerid();
		req.prepayId = wechat.getPrepayid();
		// The server field name packages maps to the SDK's packageValue.
		req.packageValue = wechat.getPackages();
		req.nonceStr = wechat.getNoncestr();
		req.timeStamp = wechat.getTimestamp();
		req.sign = wechat.getSign();
		return req;
	}

	@Override
	void startPay() {
		if (wxApi == null) {
			VLog.e(TAG, "pay error, reason: api is null");
			if (callback != null) {
				callback.onError(3);
			}
			return;
		}
		if (!isSupported()) {
			VLog.e(TAG, "pay error, reason: nonsupport");
			if (callback != null) {
				callback.onError(1);
			}
			return;
		}
		if (payInfo == null || payInfo.getWechat() == null) {
			VLog.e(TAG, "pay error, reason: params is null");
			if (callback != null) {
				callback.onError(2);
			}
			return;
		}
		PayReq req = generateParams(payInfo.getWechat());
		if (!checkParams(req)) {
			VLog.e(TAG, "pay error, reason: params is illegal");
			if (callback != null) {
				callback.onError(2);
			}
			return;
		}
		// Registers with the appId the server returned, not a fixed one.
		wxApi.registerApp(req.appId);
        // 调起微信支付
        PayService.wechatPay = new WeakReference<>(this);
        wxApi.sendReq(req);
    }

	public void onResponse(BaseResp resp) {
		VLog.i(TAG, "errCode=" + resp.errCode + ", errStr=" + resp.errStr);
		// With no callback, the response is only logged.
		if (callback == null) {
			return;
		}
		// Only errCodes 0, -1 and -2 reach the callback; any other code is logged and then
		// dropped.
		if (resp.errCode == 0) {
			callback.onSuccess();
		} else if (resp.errCode == -1) {
			callback.onError(3);
		} else if (resp.errCode == -2) {
			callback.onCancel();
		}
	}
}
