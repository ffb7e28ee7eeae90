package com.d3.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints its log.
 * Run as: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		FTMainActivity activity = Robolectric.buildActivity(FTMainActivity.class).create().start().resume().get();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog waiting = ShadowDialog.getLatestDialog();
		System.out.println("Started " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Waiting dialog showing: " + (waiting != null && waiting.isShowing()));
	}
}
