/*
 * Drives DuokuActivity under Robolectric as the native game would: each test sends commands
 * through PartnerCall.thirdPartyInvoke, runs the posted work by idling the main looper, then
 * checks the latest toast and the log lines of two tags. BDGameSDK lines come from the SDK stub
 * and show which SDK calls were made, while NDKMain lines are the results the native side would
 * receive. For result codes the stub never gives, a test opens mockStatic with CALLS_REAL_METHODS,
 * which overrides one SDK method and leaves the rest running the stub.
 */
package com.tordetix.mzcity.partner.duoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.tordetix.mzcity.partner.PartnerCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.mockito.stubbing.Answer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DuokuTest {
	/**
	 * setup() takes the activity through create, start and resume, so the SDK init and resume
	 * lines are already logged when it returns.
	 */
	private static ActivityController<DuokuActivity> start() {
		return Robolectric.buildActivity(DuokuActivity.class).setup();
	}

	/**
	 * The command's work waits on the main looper until idle() runs it, and an exception thrown
	 * there reaches the caller.
	 */
	private static void send(String cmd, String param) throws IOException {
		PartnerCall.thirdPartyInvoke(cmd, param);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

	/**
	 * Reads the SDK's current uid and token, and the stub makes a new token at each login, so this
	 * matches only results sent since the latest real login call.
	 */
	private static String loginResult() {
		return "login 0 " + BDGameSDK.getLoginUid() + "\n" + BDGameSDK.getLoginAccessToken();
	}

	/** The SDK answers the IResponse at argument index with code. */
	private static Answer<Void> answer(int index, int code) {
		// Answers at once inside the mocked call with description desc, which is why the pay
		// success toast below ends in desc.
		return call -> {
			call.<IResponse<Object>>getArgument(index).onResponse(code, "desc", null);
			return null;
		};
	}

	@SuppressWarnings("unchecked")
	private static ArgumentCaptor<IResponse<Void>> listener() {
		return ArgumentCaptor.forClass(IResponse.class);
	}

	@Test
	public void startInitsTheSdkAndForwardsTheLifecycle() {
		ActivityController<DuokuActivity> controller = start();
		// Starting logs the init, the announcement check and both resume hooks, in that order.
		assertEquals(List.of("init", "no announcement", "analytics onResume", "ad page onResume"), logs("BDGameSDK"));
		controller.pause().stop().destroy();
		// Entries 4 to 7 are the teardown: pause and stop reach analytics and the ad page, then
		// destroy precedes closeFloatView.
		assertEquals(List.of("analytics onPause", "ad page onStop", "destroy", "closeFloatView"),
				logs("BDGameSDK").subList(4, 8));
	}

	@Test
	public void loginSendsUidAndTokenOnlyOnSuccess() throws IOException {
		start();
		send("login", "");
		assertNotNull(BDGameSDK.getLoginUid());
		// One line is sent, with the uid and token separated by a newline.
		assertEquals(List.of(loginResult()), logs("NDKMain"));
		assertTrue(logs("BDGameSDK").contains("showFloatView"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		try (MockedStatic<BDGameSDK> sdk = mockStatic(BDGameSDK.class, CALLS_REAL_METHODS)) {
			// Index 0 is the login response; -20 must toast a cancel and -1 a failure, neither
			// sending a line.
			sdk.when(() -> BDGameSDK.login(any())).thenAnswer(answer(0, -20));
			send("login", "");
			assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
			sdk.when(() -> BDGameSDK.login(any())).thenAnswer(answer(0, -1));
			send("login", "");
			assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(1, logs("NDKMain").size());
	}

	@Test
	public void chargeOrdersDiamondsAndToastsThePayAnswer() throws IOException {
		start();
		try (MockedStatic<BDGameSDK> sdk = mockStatic(BDGameSDK.class, CALLS_REAL_METHODS)) {
			// The stub's pay answers -31, so this real call expects a failure toast.
			send("charge", "A1\n1000");
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败："));
			send("charge", "B2\n995");
			ArgumentCaptor<PayOrderInfo> order = ArgumentCaptor.forClass(PayOrderInfo.class);
			sdk.verify(() -> BDGameSDK.pay(order.capture(), isNull(), any()), times(2));
			assertEquals("A1", order.getAllValues().get(0).getCooperatorOrderSerial());
			assertEquals("100钻石", order.getAllValues().get(0).getProductName());
			assertEquals(1000, order.getAllValues().get(0).getTotalPriceCent());
			// The expected names are the cents divided by ten, rounded down: 1000 gives 100 and
			// 995 gives 99.
			assertEquals("99钻石", order.getAllValues().get(1).getProductName());

			// Each code is paired with the toast it must produce; code 7 expects empty text.
			int[] codes = {0, -30, -32, 7};
			String[] toasts = {"支付成功:desc", "取消支付", "订单已经提交，支付结果未知", ""};
			for (int i = 0; i < codes.length; i++) {
				sdk.when(() -> BDGameSDK.pay(any(), any(), any())).thenAnswer(answer(2, codes[i]));
				send("charge", "C3\n100");
				assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			}
			// Drops the earlier pay calls so never() counts only the call below.
			sdk.clearInvocations();
			PartnerCall.thirdPartyInvoke("charge", "D4");
			// A param with one line has no price; the error surfaces when the main looper is
			// idled, before pay is reached.
			assertThrows(ArrayIndexOutOfBoundsException.class, DuokuTest::idle);
			sdk.verify(() -> BDGameSDK.pay(any(), any(), any()), never());
		}
		// No pay answer here sends a line; charge results come from onActivityResult, tested
		// below.
		assertTrue(logs("NDKMain").isEmpty());
	}

	@Test
	public void payScreenResultReportsTheCharge() {
		DuokuActivity activity = start().get();
		// Only request code 199 counts: OK with an intent reports success, a null intent or a
		// cancel reports failure, and 198 sends nothing.
		activity.onActivityResult(199, Activity.RESULT_OK, new Intent());
		activity.onActivityResult(199, Activity.RESULT_OK, null);
		activity.onActivityResult(199, Activity.RESULT_CANCELED, new Intent());
		activity.onActivityResult(198, Activity.RESULT_OK, new Intent());
		assertEquals(List.of("charge 0 充值成功。", "charge 1 充值失败。", "charge 1 充值失败。"), logs("NDKMain"));
	}

	@Test
	public void checkupdateAndPageCommandsDoNothingAndUnknownCommandsAreRejectedOnTheMainThread() throws IOException {
		start();
		for (String cmd : new String[] {"checkupdate", "usercenter", "userbbs"}) {
			send(cmd, "");
		}
		// Called directly with the application as callback; the rejection is thrown on the main
		// thread, so it appears at idle() rather than here.
		DuokuInterface.getInstance().invoke("unknown", "", DuokuApplication.getInstance());
		assertThrows(IllegalArgumentException.class, DuokuTest::idle);
		assertTrue(logs("NDKMain").isEmpty());
	}

	@Test
	public void accountSwitchSendsReloginAndTheNewLogin() throws IOException {
		// The mock opens before start() so verify can capture the listener the activity registers
		// while it is created.
		try (MockedStatic<BDGameSDK> sdk = mockStatic(BDGameSDK.class, CALLS_REAL_METHODS)) {
			start();
			ArgumentCaptor<IResponse<Void>> listener = listener();
			sdk.verify(() -> BDGameSDK.setSuspendWindowChangeAccountListener(listener.capture()));
			send("login", "");
			for (int code : new int[] {0, -21, -20, 5}) {
				listener.getValue().onResponse(code, "", null);
			}
			assertEquals(List.of(loginResult(), "relogin 0 ", loginResult(), "relogin 0 ", "relogin 0 "),
					logs("NDKMain"));
		}
	}

	@Test
	public void invalidSessionLogsInAgain() throws IOException {
		try (MockedStatic<BDGameSDK> sdk = mockStatic(BDGameSDK.class, CALLS_REAL_METHODS)) {
			start();
			ArgumentCaptor<IResponse<Void>> listener = listener();
			sdk.verify(() -> BDGameSDK.setSessionInvalidListener(listener.capture()));
			send("login", "");
			// Code 1 sends nothing, while code 0 below sends a relogin line and logs in again.
			listener.getValue().onResponse(1, "", null);
			assertEquals(1, logs("NDKMain").size());
			listener.getValue().onResponse(0, "", null);
			assertEquals(List.of("relogin 0 ", loginResult()), logs("NDKMain").subList(1, 3));
			// Even when the new login is cancelled or fails, a relogin line is still sent, as the
			// last sublist checks.
			sdk.when(() -> BDGameSDK.login(any())).thenAnswer(answer(0, -20));
			listener.getValue().onResponse(0, "", null);
			assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
			sdk.when(() -> BDGameSDK.login(any())).thenAnswer(answer(0, -1));
			listener.getValue().onResponse(0, "", null);
			assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
			assertEquals(List.of("relogin 0 ", "relogin 0 "), logs("NDKMain").subList(3, 5));
		}
	}
}
