// Stand-in for the Baidu game SDK (not available here): analytics only logs what it is told.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
		Log.i(BDGameSDK.TAG, "analytics onResume");
	}

	public void onPause() {
		Log.i(BDGameSDK.TAG, "analytics onPause");
	}
}
