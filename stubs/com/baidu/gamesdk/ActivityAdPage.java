// Stand-in for the Baidu game SDK (not available here): the ad page shows no ads, it only logs.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onResume() {
		Log.i(BDGameSDK.TAG, "ad page onResume");
	}

	public void onStop() {
		Log.i(BDGameSDK.TAG, "ad page onStop");
	}
}
