/*
 * Wraps BDGameSDK for one game. initSDK configures and initialises the SDK, registers listeners
 * for account switching and session expiry, and creates the analytics and ad-page helpers. invoke
 * stores the caller's callback in baiduCallback and schedules charge or login through
 * Platform.invoke. The listeners report "relogin" and "login" results through that stored
 * callback, with login data formatted as uid + "\n" + access token. The lifecycle methods
 * dereference helpers created in initSDK, so initSDK has to run first.
 */
package com.tordetix.mzcity.partner.duoku;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.tordetix.android.Platform;
import com.tordetix.mango.partner.PartnerCallback;
import com.tordetix.mango.partner.PartnerInterface;

public class DuokuInterface extends PartnerInterface {
	protected static String PRODUCT_KEY = "YOUR_PRODUCT_KEY";
	protected static String PRODUCT_SECRET = "YOUR_PRODUCT_SECRET";

	/**
	 * appid and appkey are passed to BDGameSDKSetting in initSDK.
	 */
	protected static int appid = 0;
	protected static String appkey = "YOUR_APP_KEY";
	protected static String appsecret = "YOUR_APP_SECRET";
	
	protected static boolean bSet = false;
	/**
	 * The cast assumes the inherited instance slot holds a DuokuInterface.
	 */
	public static DuokuInterface getInstance() {
		if (instance == null) {
			instance = new DuokuInterface();
		}
		return (DuokuInterface) instance;
	}
	/**
	 * Replaced on every invoke, so the listeners report to the most recent caller.
	 */
	protected PartnerCallback baiduCallback;
	private Activity context;
	private ActivityAdPage mActivityAdPage;
	private ActivityAnalytics mActivityAnalytics;
	Handler handler;
	ImageView image1;
	public void initSDK(final Activity context) {
		this.context = context;
		String cpid = "YOUR_CP_ID";
		String key = "YOUR_CP_KEY";
		// 初始化旧的渠道SDK
		BDGameSDK.oldDKSdkSetting(cpid, key);
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// 设置游戏的AppID
		mBDGameSDKSetting.setAppID(appid);
		// 设置游戏的AppKey
		mBDGameSDKSetting.setAppKey(appkey);
		// 设置环境与横屏
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		// 初始化百度游戏SDK
		BDGameSDK.init(Platform.mainActivity, mBDGameSDKSetting,
				new IResponse<Void>() {

					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						// Only code 0 fetches the announcement info. Other init codes are ignored.
						switch (resultCode) {
						case 0: // 初始化成功
							// 获取当前是否有公告需要展示
							BDGameSDK.getAnnouncementInfo(context);
							break;
						default:
							break;
						}
					}
				});
		// 注册账号信息变化(切换账号)监听接口
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

			// 根据回调的返回码触发不同的操作逻辑
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// On code 0, the callback gets "relogin" first and then "login" with uid and
				// token. -21 and unknown codes send only "relogin", and -20 sends nothing.
				switch (resultCode) {
				case 0:
					// 切换账号成功
					BDGameSDK.getLoginUid();
					BDGameSDK.getLoginAccessToken();
					if (baiduCallback != null) {
						baiduCallback.onInvokeResult("relogin", 0, "");
						baiduCallback
								.onInvokeResult("login",
										0,
										BDGameSDK.getLoginUid()
												+ "\n"
												+ BDGameSDK.getLoginAccessToken());
					}
					break;
				case -21:
					// 账号切换失败
					baiduCallback.onInvokeResult("relogin", 0, "");
					break;
				case -20:
					// 用户取消切换账号
					break;
				default:
					baiduCallback.onInvokeResult("relogin", 0, "");
					// 其他返回码
					break;
				}
			}
		});
		// 注册会话失效监听器，收到这个通知则要重新登录
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only code 0 starts a fresh login, which reports the same way as the
				// account-switch listener.
				if (resultCode == 0) {
					// 重新登录

					BDGameSDK.login(new IResponse<Void>() {

						@Override
						public void onResponse(int resultCode,
								String resultDesc, Void extraData) {
							String result;
							switch (resultCode) {
							case 0:
								// 登录成功
								result = "登录成功";
								if (baiduCallback != null) {
									baiduCallback.onInvokeResult("relogin", 0,
											"");
									baiduCallback
											.onInvokeResult(
													"login",
													0,
													BDGameSDK.getLoginUid()
															+ "\n"
															+ BDGameSDK
																	.getLoginAccessToken());
								}
								break;
							case -20:
								baiduCallback.onInvokeResult("relogin", 0, "");
								result = "取消登录";
								break;
							default:
								// 登录失败
								baiduCallback.onInvokeResult("relogin", 0, "");
								result = "登录失败";
								break;
							}

							// A toast shows for every outcome, whether or not a callback was
							// stored.
							Toast toast = Toast.makeText(context, result,
									Toast.LENGTH_LONG);
							toast.show();

						}
					});
				}

			}
		});

		// 在游戏的主Activity中创建对象
		mActivityAnalytics = new ActivityAnalytics(Platform.mainActivity);

		// 在游戏的主Activity中创建对象
		mActivityAdPage = new ActivityAdPage(Platform.mainActivity,
				new ActivityAdPage.Listener() {

					@Override
					public void onClose() {
						// 广告页被关闭
					}
				});
	}
	@Override
	public void invoke(final String cmd, final String param, final PartnerCallback callback) {
		// The callback is stored before scheduling so that the listeners can use it.
		baiduCallback = callback;
		// Commands other than charge, login, checkupdate, usercenter and userbbs throw
		// IllegalArgumentException inside this runnable, not in the caller.
		Platform.invoke(new Runnable() {
			@Override
			public void run() {
				if ("charge".equals(cmd)) {
					charge(param, callback);
				} else if ("login".equals(cmd)) {
					login(callback);
				}else if ("checkupdate".equals(cmd) || "usercenter".equals(cmd) || "userbbs".equals(cmd)) {
					// 无需处理
				} else {
					throw new IllegalArgumentException();
				}
			}
		});
	}
	
	/**
	 * 充值
	 */
	protected void charge(String extraInfo,PartnerCallback callback) {
		// param has the form "orderId\nprice in cents", for example "A1\n600". A missing second
		// line throws ArrayIndexOutOfBoundsException, and a non-numeric price throws
		// NumberFormatException at parseInt.
		final String [] orderInfo = extraInfo.split("\n");//订单信息
		String title;//商品名称
		int moneyVal;  //金额，单位是分
		int ratio; //score与totalPriceCent的比例
		String cpOrderId;                   //cp生成的订单号
		String extInfo;                     //cp的扩展信息
		moneyVal =  Integer.parseInt(orderInfo[1]);
		// Integer division: 600 cents gives "60钻石", and 605 also gives 60.
		title =  moneyVal/10 +"钻石";
		cpOrderId = orderInfo[0];
		ratio = 1;
		extInfo = "";

		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(cpOrderId);
		payOrderInfo.setProductName(title);
		payOrderInfo.setTotalPriceCent(moneyVal); 
		payOrderInfo.setRatio(ratio);
		payOrderInfo.setExtInfo(extInfo);
		BDGameSDK.pay(payOrderInfo, null,
				new IResponse<PayOrderInfo>() {

					@Override
					public void onResponse(int resultCode, String resultDesc,
							PayOrderInfo extraData) {
						// Result codes not listed below leave the toast text empty.
						String result = "";
						switch (resultCode) {
						case 0:
							result = "支付成功:" + resultDesc;
							break;
						case -30:
							result = "取消支付";
							break;
						case -31:
							result = "支付失败：" + resultDesc;
							break;
						case -32:
							result = "订单已经提交，支付结果未知";
							break;

						default:
							break;
						}
						Toast toast = Toast.makeText(context, result,
								Toast.LENGTH_LONG);
						toast.show();
					}
				});
	}
	/**
	 * 登录
	 */
	private void login(final PartnerCallback callback) {
		// The SDK login call is posted through Platform.invoke again, inside the runnable already
		// scheduled by invoke.
		Platform.invoke(new Runnable() {
			@Override
			public void run() {
				BDGameSDK.login(new IResponse<Void>() {

					@Override
					public void onResponse(int resultCode, String resultDesc, Void extraData) {
						String result;
						switch (resultCode) {
						case 0:
							// 登录成功
							result = "登录成功";
							// Only a successful login reports to the callback and shows the float
							// view. Cancel and failure only show a toast.
							callback.onInvokeResult("login", 0, BDGameSDK.getLoginUid() + "\n"
									+ BDGameSDK.getLoginAccessToken());
							// 显示浮标
							BDGameSDK.showFloatView(context);
							break;
						case -20:
							result = "取消登录";
							break;
						default:
							// 登录失败
							result = "登录失败";
							break;
						}

						Toast toast = Toast.makeText(context, result, Toast.LENGTH_LONG);
						toast.show();

						
					}
				});
			}
		});
	}
	
	/**
	 * onPause forwards only to analytics, and onStop only to the ad page. onResume forwards to
	 * both.
	 */
	public void onPause() {
		mActivityAnalytics.onPause();
	}
	
	public void onResume() {
		mActivityAnalytics.onResume();
		mActivityAdPage.onResume();
	}
	 
	public void onDestroy() {
		// The SDK is destroyed before the float view is closed on the stored context.
		BDGameSDK.destroy();
		BDGameSDK.closeFloatView(context);
	}
	public void onStop() {
		mActivityAdPage.onStop();
	}

}
