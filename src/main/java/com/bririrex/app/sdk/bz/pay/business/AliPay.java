/*
 * Pays through the Alipay SDK using the order string the server returns in payInfo. startPay first
 * rejects a missing or empty order string. Otherwise it runs payV2 in a VTask background step and
 * maps the returned resultStatus to the callback in doPost.
 */
package com.bririrex.app.sdk.bz.pay.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bririrex.app.sdk.bz.pay.model.AliPayResult;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;

import java.util.Map;

/**
 * 阿里支付
 */
public class AliPay extends AbsThirdPay {

	public AliPay(Context context, String orderId, String title, int totalFee) {
		// Delegates with points 0 and timestamp 0.
		this(context, orderId, title, totalFee, 0, 0);
	}

	public AliPay(Context context, String orderId, String title, int totalFee, int points, long timestamp) {
		super(context, orderId, title, totalFee, points, timestamp);
		payType = 1;
	}

	public AliPay(Context context, String orderId, String title, int totalFee, String phone, String realName, String district, String detail) {
		super(context, orderId, title, totalFee, phone, realName, district, detail);
		payType = 1;
	}

	@Override
	void startPay() {
		if (payInfo == null || payInfo.getAli() == null || TextUtils.isEmpty(payInfo.getAli().getOrder())) {
			VLog.e("AliPay", "pay error, reason: params is null");
			if (callback != null) {
				callback.onError(2);
			}
		} else {
			new VTask<String, AliPayResult>(payInfo.getAli().getOrder()) {
				@Override
				protected AliPayResult doBackground(String orderInfo) {
					// The context must be an Activity, or this cast throws ClassCastException.
					PayTask alipay = new PayTask((Activity) context);
					Map<String, String> resultMap = alipay.payV2(orderInfo, false);
					return new AliPayResult(resultMap);
				}

				@Override
				protected void doPost(AliPayResult result) {
					String resultStatus = result.getResultStatus();
					// resultStatus must not be null, because switching on a null String throws
					// NullPointerException.
					switch (resultStatus) {
						case "9000":
							// 支付成功
							if (callback != null) {
								callback.onSuccess();
							}
							break;
						case "6001":
							// 支付取消
							if (callback != null) {
								callback.onCancel();
							}
							break;
						// There is no break here, so "6004" falls through and reports the same
						// onError(4) as "8000".
						case "6004":
							// 支付结果未知，需要去查询
						case "8000":
							// 支付进行中
							if (callback != null) {
								callback.onError(4);
							}
							break;
						// Any other status, including an empty one, ends as onError(3).
						default:
							// 其他原因，支付失败
							if (callback != null) {
								callback.onError(3);
							}
							break;
					}
				}
			};
		}
	}
}
