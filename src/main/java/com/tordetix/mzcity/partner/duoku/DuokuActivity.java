/*
 * Forwards the activity's lifecycle events to the shared DuokuInterface and turns the result of
 * request 199 into a "charge" result on the application callback. The constructor builds the
 * DuokuApplication bound to this activity, which also becomes that class's static instance.
 */
package com.tordetix.mzcity.partner.duoku;

import android.content.Intent;

import com.tordetix.android.StandardActivity;
import com.tordetix.mango.partner.PartnerCallback;

public class DuokuActivity extends StandardActivity {
	public DuokuActivity() {
		application = new DuokuApplication(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any code other than RESULT_OK, or a null Intent, is reported as charge code 1.
		// super.onActivityResult still runs for every request code.
		if(requestCode  == 199) {//charge
			if(RESULT_OK ==resultCode && data!=null) {
				((PartnerCallback)application).onInvokeResult("charge", 0, "充值成功。");
			} else {
				((PartnerCallback)application).onInvokeResult("charge", 1, "充值失败。");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		DuokuInterface.getInstance().onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		DuokuInterface.getInstance().onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		DuokuInterface.getInstance().onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		DuokuInterface.getInstance().onDestroy();
	}
}
