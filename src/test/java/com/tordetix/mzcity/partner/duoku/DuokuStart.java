package com.tordetix.mzcity.partner.duoku;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tordetix.mzcity.partner.PartnerCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/**
 * The start. Robolectric is the Android host and this class the native game: it starts
 * DuokuActivity, sends each command of -Dcommands (';' between commands, the words after a
 * command are the lines of its param) through PartnerCall.thirdPartyInvoke, prints the toast it
 * shows, then pauses, stops and destroys the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DuokuStart {
	@Test
	public void start() throws IOException {
		ShadowLog.stream = System.out;
		ActivityController<DuokuActivity> controller = Robolectric.buildActivity(DuokuActivity.class).setup();
		for (String command : System.getProperty("commands", "login").split(";")) {
			String[] words = command.trim().split("\\s+");
			System.out.println("> " + command.trim());
			ShadowToast.reset();
			PartnerCall.thirdPartyInvoke(words[0], String.join("\n", Arrays.copyOfRange(words, 1, words.length)));
			try {
				shadowOf(Looper.getMainLooper()).idle();
			} catch (RuntimeException e) {
				System.out.println("rejected: " + e);
			}
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
		controller.pause().stop().destroy();
	}
}
