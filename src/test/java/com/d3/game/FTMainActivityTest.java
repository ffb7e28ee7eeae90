/*
 * Robolectric tests that start FTMainActivity with a chosen SIM subscriber ID and then check what
 * it does. The checks cover start-up, the carrier check, the exit dialog, the rate and feedback
 * actions, the payment report, the device id, the language tag and the national-day flag. The
 * start and logged helpers are shared with PurchaseTest. Stub services only write to the log, so
 * most checks read the log through logged.
 */
package com.d3.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.prilevel.mm.IAPHandler;
import com.zh.sniperv2.R;
import com.sp.sdk.SrService;

import java.time.LocalDate;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FTMainActivityTest {

	/**
	 * The subscriber ID must be set on the shadow TelephonyManager before setup runs the
	 * lifecycle, or onCreate's carrier check would not see it. Idling the main looper afterwards
	 * runs any messages posted during start-up, such as IAPHandler's init message, before the
	 * caller checks anything.
	 */
	static FTMainActivity start(String imsi) {
		ActivityController<FTMainActivity> controller = Robolectric.buildActivity(FTMainActivity.class);
		TelephonyManager tm = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId(imsi);
		FTMainActivity activity = controller.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Matches a substring of any message logged under the tag since the last ShadowLog.clear, so a
	 * test that needs a fresh check must clear the log first.
	 */
	static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void startUp() {
		FTMainActivity activity = start(null);
		assertTrue(activity.getApplication() instanceof MyApplication);
		Intent service = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(SrService.class.getName(), service.getComponent().getClassName());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void carrierCheck() {
		// IMSIs starting 46000, 46002 or 46007 must set the static flag to true.
		for (String imsi : new String[] { "460001234", "460021234", "460071234" }) {
			start(imsi);
			assertTrue(imsi, IAPHandler.bYDCard);
		}
		// The flag is set to true before each start, so this passes only if the check actively
		// clears it for 46001, 46003, a foreign 310260 prefix, or a missing ID.
		for (String imsi : new String[] { "460011234", "460031234", "310260000" }) {
			IAPHandler.bYDCard = true;
			start(imsi);
			assertFalse(imsi, IAPHandler.bYDCard);
		}
		IAPHandler.bYDCard = true;
		start(null);
		assertFalse(IAPHandler.bYDCard);
	}

	@Test
	public void exitDialog() {
		FTMainActivity activity = start(null);
		activity.OpenExitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		// The negative button only closes the dialog, while the positive one finishes the
		// activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.OpenExitDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateOpensMarket() {
		FTMainActivity activity = start(null);
		activity.rateGame();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The market URI is built from the app's own package name.
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
	}

	@Test
	public void feedbackAndPaymentReport() {
		FTMainActivity activity = start(null);
		activity.FeedBack();
		assertTrue(logged("FeedbackAgent", "startFeedbackActivity"));
		activity.Pay(6, "coins18w", 3);
		// The expected line shows Pay reporting money 6 as 6.0, the item and the count 3, together
		// with a price of 50.0 and a source of 2 that are not among its arguments.
		assertTrue(logged("UMGameAgent", "pay 6.0 coins18w 3 50.0 2"));
	}

	@Test
	public void deviceIdFollowsAndroidId() {
		FTMainActivity activity = start(null);
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
		String id = activity.getMyUUID();
		// The id is stable while ANDROID_ID is unchanged and differs once ANDROID_ID changes.
		assertEquals(id, activity.getMyUUID());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "b2");
		assertNotEquals(id, activity.getMyUUID());
	}

	@Test
	public void languageTagAndNationalDay() {
		FTMainActivity activity = start(null);
		Locale saved = Locale.getDefault();
		try {
			// getLandC joins language and country with a hyphen, so a locale with no country gives
			// "en-". The default locale is restored in finally so that other tests keep it.
			Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
			assertEquals("zh-CN", activity.getLandC());
			Locale.setDefault(new Locale("en"));
			assertEquals("en-", activity.getLandC());
		} finally {
			Locale.setDefault(saved);
		}
		LocalDate today = LocalDate.now();
		// The expected value is computed from today's date (October 1 to 7), so the test holds on
		// any day.
		assertEquals(today.getMonthValue() == 10 && today.getDayOfMonth() <= 7, activity.isNationalDay());
	}
}
