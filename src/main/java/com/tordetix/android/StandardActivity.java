package com.tordetix.android;

import android.app.Activity;
import android.os.Bundle;

import com.tordetix.mango.mzcityex.MzcityApplicationParent;

/**
 * The game's main activity: registers itself as Platform.mainActivity and hands its lifecycle to
 * the application that the subclass sets.
 */
public class StandardActivity extends Activity {
	protected MzcityApplicationParent application;

	@Override
	protected void onCreate(Bundle icicle) {
		Platform.mainActivity = this;
		application.preCreate(icicle);
		super.onCreate(icicle);
		application.postCreate(icicle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		application.postResume();
	}
}
