/*
 * Connects the game's command calls to the SDK wrapper and sends results back to native code.
 * operate maps each known command name to DuokuInterface.invoke with this object as the callback,
 * and passes the parameter on only for "charge". Results come back through onInvokeResult and go
 * straight to NDKMain.partnerInvokeResult. postCreate initialises the SDK after the base class
 * setup.
 */
package com.tordetix.mzcity.partner.duoku;

import android.app.Activity;
import android.os.Bundle;

import com.tordetix.mango.mzcityex.MzcityApplicationParent;
import com.tordetix.mango.ndk.NDKMain;
import com.tordetix.mango.partner.PartnerCallback;
import com.tordetix.mzcity.duoku.R;

import java.io.IOException;

public class DuokuApplication extends MzcityApplicationParent implements PartnerCallback {
	public static DuokuApplication instance;
	@Override
	public void preCreate(Bundle icicle) {
		super.preCreate(icicle);
	}
	/**
	 * Builds an instance from the inherited context only when none exists. The constructor also
	 * sets instance, so the most recently constructed object is the one returned.
	 */
	public static DuokuApplication getInstance() {
		if (instance == null) {
			instance = new DuokuApplication(context);
		}
		return instance;
	}
	public DuokuApplication(Activity main) {
		super(main);
		instance = this;
	}
	@Override
	public void postCreate(Bundle icicle) {
		super.postCreate(icicle);
		//接入SDK调用
		DuokuInterface.getInstance().initSDK(context);
	}
	
	@Override
	protected Class<?> getResourceClass() {
		return R.class;
	}

	@Override
	public void postResume() {
		super.postResume();
	}
	@Override
	public void operate(String cmd, String param) throws IOException {
		// The base class handles the command first. Unknown names then match no branch here and
		// are ignored.
		super.operate(cmd, param);
		if("login".equals(cmd)) {
			DuokuInterface.getInstance().invoke("login", "", this);
		} else if("checkupdate".equals(cmd)) {
			DuokuInterface.getInstance().invoke("checkupdate", "", this);
		} else if("usercenter".equals(cmd)) {
			DuokuInterface.getInstance().invoke("usercenter", "", this);
		} else if("userbbs".equals(cmd)) {
			DuokuInterface.getInstance().invoke("userbbs", "", this);
		}else if("charge".equals(cmd)) {
			DuokuInterface.getInstance().invoke("charge", param, this);
		}
	}
	@Override
	public void onInvokeResult(String cmd, int retCode, String result) {
		// Every result, including "relogin" notices from the SDK listeners, ends up in this one
		// native entry point.
		NDKMain.partnerInvokeResult(cmd, retCode, result);
	}
}
