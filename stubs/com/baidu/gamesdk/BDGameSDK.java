// Stand-in for the Baidu game SDK's sign-in, billing and float view (not available here).
// It signs in a local account and never takes a payment: pay always answers unpaid (-31).
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.Random;
import java.util.UUID;

public class BDGameSDK {
	static final String TAG = "BDGameSDK";
	private static String uid;
	private static String accessToken;

	public static void oldDKSdkSetting(String cpid, String key) {
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		Log.i(TAG, "init");
		response.onResponse(0, "init", null);
	}

	public static void getAnnouncementInfo(Context context) {
		Log.i(TAG, "no announcement");
	}

	/**
	 * Ignores the listener, as setSessionInvalidListener does too, so this stub never reports an
	 * account switch or an expired session; the tests capture the listener by mocking and call it
	 * themselves.
	 */
	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
	}

	public static void login(IResponse<Void> response) {
		if (uid == null) {
			uid = String.valueOf(100000 + new Random().nextInt(900000));
		}
		accessToken = UUID.randomUUID().toString();
		Log.i(TAG, "login local account " + uid);
		response.onResponse(0, "local account", null);
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		String desc = "order " + order.getCooperatorOrderSerial() + ", " + order.getProductName()
				+ ", " + order.getTotalPriceCent() + " cents: no billing here, unpaid";
		Log.i(TAG, "pay " + desc);
		response.onResponse(-31, desc, order);
	}

	public static void showFloatView(Activity activity) {
		Log.i(TAG, "showFloatView");
	}

	public static void closeFloatView(Activity activity) {
		Log.i(TAG, "closeFloatView");
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
	}
}
