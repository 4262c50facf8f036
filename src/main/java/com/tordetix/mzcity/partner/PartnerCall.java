package com.tordetix.mzcity.partner;

import com.tordetix.mzcity.partner.duoku.DuokuApplication;

import java.io.IOException;

public class PartnerCall {
	/**
	 * cmd
	 * login 登录
	 * checkupdate 检查更新
	 * charge 充值(参数:订单号 \n 充值金额，单位是分)
	 * usercenter 用户中心
	 * userbbs 用户论坛
	 */
	public static void thirdPartyInvoke(String cmd, String param)
			throws IOException {
		// Every command goes through the single DuokuApplication, which is created if none exists
		// yet.
		DuokuApplication.getInstance().operate(cmd, param);
	}
}
