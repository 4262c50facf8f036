package com.tordetix.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Platform {
	/** The game's main activity, set when it is created. */
	public static Activity mainActivity;

	/**
	 * Posts the runnable to the main thread, always: it never runs in the caller.
	 */
	public static void invoke(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
