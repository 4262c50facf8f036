// Stand-in for the native game engine's JNI entry: it logs what the native code would receive.
package com.tordetix.mango.ndk;

import android.util.Log;

public class NDKMain {
	public static void partnerInvokeResult(String cmd, int retCode, String result) {
		Log.i("NDKMain", cmd + " " + retCode + " " + result);
	}
}
