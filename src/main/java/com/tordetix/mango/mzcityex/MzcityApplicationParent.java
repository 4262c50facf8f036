package com.tordetix.mango.mzcityex;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

/**
 * The game's application side of the main activity; partner modules extend it.
 */
public abstract class MzcityApplicationParent {
	/** The main activity of the latest application created. */
	protected static Activity context;

	public MzcityApplicationParent(Activity main) {
		context = main;
	}

	public void preCreate(Bundle icicle) {
	}

	public void postCreate(Bundle icicle) {
	}

	public void postResume() {
	}

	public void operate(String cmd, String param) throws IOException {
	}

	protected abstract Class<?> getResourceClass();
}
