/*
 * Asks the server for third-party payment parameters and passes them to the subclass's startPay. A
 * subclass constructor sets payType, and fetchPayParams posts it together with the order fields. A
 * response with code 0 is stored in payInfo, and then startPay runs. Every failure, whether an
 * HTTP error, a network error or a non-zero server code, reports onError(2) when a callback is
 * set. Each constructor leaves the other constructor's fields null or zero, and those are still
 * posted.
 */
package com.bririrex.app.sdk.bz.pay.business;

import android.content.Context;

import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.pay.model.PayRequestInfo;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.net.HttpHelper;
import com.bririrex.app.sdk.net.callback.RawStringCallback;
import com.bririrex.app.sdk.net.params.PostRequestParams;
import com.bririrex.app.sdk.net.utils.NetRequestUtils;
import com.bririrex.app.sdk.utils.VLog;

/**
 * 外部支付基类
 */
public abstract class AbsThirdPay extends AbsPay {

	private static final String TAG = "AbsThirdPay";

	String orderId;
	String title;
	int totalFee;
	String phone;
	String realName;
	String district;
	String detail;

	/**
	 * Stays null until a successful response arrives; startPay reads it, so startPay is only
	 * reached after it is assigned.
	 */
	PayRequestInfo payInfo;
	/**
	 * Never set here; the subclasses assign it (1 for AliPay, 0 for WechatPay) before a fetch.
	 */
	int payType;
	int points;
	long timestamp;

	public AbsThirdPay(Context context, String orderId, String title, int totalFee, int points, long timestamp) {
		super(context);
		this.orderId = orderId;
		this.title = title;
		this.totalFee = totalFee;
		this.points = points;
		this.timestamp = timestamp;
	}

	public AbsThirdPay(Context context, String orderId, String title, int totalFee, String phone, String realName, String district, String detail) {
		super(context);
		this.orderId = orderId;
		this.title = title;
		this.totalFee = totalFee;
		this.phone = phone;
		this.realName = realName;
		this.district = district;
		this.detail = detail;
	}

	/**
	 * 待各实现类实现
	 */
	abstract void startPay();

	@Override
	void fetchPayParams() {
		// All nine fields are sent whichever constructor was used, for example phone null and
		// points 0 for the short form.
		PostRequestParams params = NetRequestUtils.getPostParams(true)
				.setParams("orderId", orderId)
				.setParams("payType", payType)
				.setParams("title", title)
				.setParams("totalFee", totalFee)
				.setParams("points", points)
				.setParams("phone", phone)
				.setParams("realname", realName)
				.setParams("district", district)
				.setParams("detail", detail);

		HttpHelper.getInstance().post(TAG, ServerApiV1.MARKET_ORDER_GET_PAY_INFO, params,
				new RawStringCallback() {

					@Override
					public void onFailure(int errorNo, String strMsg) {
						VLog.e(TAG, "third pay params error, reason: code is " + errorNo + " and message is " + strMsg);
						if (callback != null) {
							callback.onError(2);
						}
					}

					@Override
					public void onNetworkError(String strMsg) {
						VLog.e(TAG, "third pay params error, reason: network error");
						if (callback != null) {
							callback.onError(2);
						}
					}

					@Override
					public void onSuccess(String result) {
						ServerRst serverRst = ServerRst.makeObj(200, result, PayRequestInfo.class);
						// Code 0 is the only path that leads to startPay.
						if (serverRst.code == 0) {
							payInfo = (PayRequestInfo) serverRst.result;
							startPay();
						} else {
							VLog.e(TAG, "third pay params error, reason: server code is " + serverRst.code);
							if (callback != null) {
								callback.onError(2);
							}
						}
					}
				});
	}
}
