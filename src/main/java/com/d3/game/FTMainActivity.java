/*
 * Hosts the Unity game activity and connects it to SIM checks, in-app purchases, analytics,
 * dialogs and exit handling. onCreate starts the ad service and detects the SIM into bMM. It then
 * copies that flag to IAPHandler.bYDCard, shows a wait dialog and initialises the purchase
 * manager; purchase callbacks later close that dialog through dismissProgressDialog. Public
 * methods such as openPay and OpenExitDialog post their UI work to the main thread. A purchase
 * passes its item name through the shared PaySuccessSendToU3D.tmpItemName field, and exitGame sets
 * bPause so onPause does not report the pause a second time.
 */
package com.d3.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.chinaMobile.MobileAgent;
import com.pay.common.CoinsTmp;
import com.pay.common.PaySuccessSendToU3D;
import com.prilevel.mm.IAPHandler;
import com.prilevel.mm.MMManager;
import com.sp.sdk.IDoing3dClient;
import com.sp.sdk.RateAndExitInf;
import com.sp.sdk.SrService;
import com.sp.sdk.iDoing3d;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;
import com.unity3d.player.UnityPlayerNativeActivity;
import com.zh.sniperv2.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class FTMainActivity extends UnityPlayerNativeActivity implements RateAndExitInf {
	/**
	 * One manager per activity; initMM in onCreate must run before order, which openPay reaches
	 * through openPayEx and orderMM.
	 */
	private MMManager mmManager = new MMManager();

	/**
	 * Replaced on each exitGameDlg call and read later from the runnable that exitGameDlg posts to
	 * the UI thread.
	 */
	private AlertDialog.Builder builder;
	/**
	 * Null until the first showProgressDialogEx, then reused for the life of the activity.
	 */
	private ProgressDialog mProgressDialog;
	private boolean bMM = false;
	/**
	 * Set by exitGame after it has reported the pause itself, so onPause skips a second
	 * MobileAgent.onPause.
	 */
	private boolean bPause = false;

	// //////////////////////////////////////////test code
	private Button downloadTxtButton;
	private Button downloadMP3Button;
	private Button downloadMP4Button;

	// //////////////////////////////////////////test code

	private void test() {
		// requestWindowFeature has to run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);

		downloadTxtButton = findViewById(R.id.downloadTxt);
		// The text and MP3 buttons both call openPay("coins5b"); that name is not in ItemManager's
		// list, so getItemByName falls back to its first entry, scene1.
		downloadTxtButton.setOnClickListener(new DownloadTextListener());

		downloadMP3Button = findViewById(R.id.downloadMp3);
		downloadMP3Button.setOnClickListener(new DownloadMP3Listener());

		downloadMP4Button = findViewById(R.id.downloadMp4);
		// This listener's onClick body is empty, so this button does nothing.
		downloadMP4Button.setOnClickListener(new DownloadMP4Listener());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Set before startService, so the flag already reads false when SrService is started.
		iDoing3d.serviceStartFromBootBroadcastReceiver = false;
		Intent intent = new Intent(this, SrService.class);
		startService(intent);
		IDoing3dClient iD3dClient = new IDoing3dClient(this);
		iD3dClient.getAds(false);

		// Must run before the next line, which copies bMM into the static flag that
		// MMManager.order checks.
		bMMEx();
		IAPHandler.bYDCard = bMM;
		// The wait dialog is up before initMM starts; IAPListener's billing, query and unsubscribe
		// callbacks close it.
		showProgressDialog();

		mmManager.initMM(FTMainActivity.this);
		CoinsTmp.getCoinsTmp(this);

		UMGameAgent.init(this);
	}

	/**
	 * Builds a per-device id from three hashes: the Android ID hash fills the high 64 bits, and
	 * the device-id and SIM-serial hashes fill the low 64. Prefixing "" turns a null id into the
	 * text "null", which still hashes.
	 */
	public String getMyUUID() {

		String uuid = null;
		try {
			final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			final String tmDevice, tmSerial, androidId;
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "" + tm.getSimSerialNumber();
			androidId = "" + android.provider.Settings.Secure.getString(
					getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			// The serial hash is masked to its 32 bits, so a negative value keeps the device hash.
			UUID deviceUuid = new UUID(androidId.hashCode(),
					((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
			// Example: a device hash of 1 and a serial hash of -1 give low bits
			// 0x00000001FFFFFFFF.
			uuid = deviceUuid.toString();
			Log.d("debug", "uuid=" + uuid);
			if (uuid == null || uuid == "") {
				uuid = getRandomUUID();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from the telephony or settings lookups yields a random id instead,
			// which differs on every call.
			uuid = getRandomUUID();
		}
		return uuid;
	}

	/**
	 * Version-4 random UUID; it is not stored anywhere, so each call returns a new value.
	 */
	private String getRandomUUID() {
		UUID uuid = UUID.randomUUID();
		String myUuid = uuid.toString();
		Log.d("debug", "----->UUID" + uuid);
		return myUuid;
	}

	public void Pay(int money, String procontent, int count) {
		// Reports the purchase to the analytics agent, with the same two trailing arguments on
		// every call.
		UMGameAgent.pay(money, procontent, count, 50.0, 2);

	}

	private void showProgressDialog() {
		// Posts to the UI thread, so callers on any thread can show the dialog.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showProgressDialogEx();
			}

		});

	}

	public void showProgressDialogEx() {
		// The isShowing check keeps a repeated call from showing the same dialog twice.
		if (this.mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");

		}
		if (!mProgressDialog.isShowing())
			mProgressDialog.show();

	}

	public void dismissProgressDialog() {
		// Does nothing when the dialog was never created or is already hidden.
		if (this.mProgressDialog != null && this.mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}

	public void exitGameDlg() {
		// The builder is created on the calling thread, but its buttons are set and the dialog is
		// shown inside the UI-thread runnable, which reads the builder back from the field.
		builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.app_name));

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FTMainActivity.this.builder.setPositiveButton("退出",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The confirm path ends in exitGame, which sleeps 1.5 s on this UI
								// thread before finishing.
								FTMainActivity.this.exitGame();
							}
						});

				FTMainActivity.this.builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						});
				FTMainActivity.this.builder.show();

			}
		});

	}

	private void openRate() {
		try {
			// Opens the store page for this package; if no app handles the market scheme, the
			// exception is caught and only logged.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void rateGame() {
		openRate();
	}

	@Override
	public void exitGame() {
		// Set before the pause is reported, so the onPause that finish triggers does not report it
		// again.
		bPause = true;
		try {
			MobileAgent.onPause(this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// Blocks the calling thread for 1500 ms before finish; when called from the exit
			// dialog, that is the UI thread.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		finish();
	}

	/**
	 * Empty body, so calls through RateAndExitInf have no effect.
	 */
	@Override
	public void showExitDlg() {
	}

	/**
	 * Month is zero-based, so month + 1 == 10 means October. Days 1 to 7 are inclusive, in the
	 * device's default time zone.
	 */
	public boolean isNationalDay() {
		Calendar c = Calendar.getInstance();

		int month = c.get(Calendar.MONTH); // 从0开始
		int day = c.get(Calendar.DATE); // 从1开始

		// Example: 7 October gives month 9, so 9 + 1 == 10 and day 7 passes; 8 October fails the
		// day check.
		if (month + 1 == 10 && day >= 1 && day <= 7)
			return true;
		else
			return false;

	}

	public void FeedBack() {
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.startFeedbackActivity();

	}

	// 业务代码
	public void openPay(String in) {
		// The name goes through this static field rather than the closure, so openPayEx orders
		// whatever the field holds when the runnable runs; a second call made before then replaces
		// it.
		PaySuccessSendToU3D.tmpItemName = in;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				openPayEx();
			}

		});
	}

	private void openPayEx() {
		orderMM(PaySuccessSendToU3D.tmpItemName);
	}

	// 业务代码
	private void orderMM(String itemName) {
		mmManager.order(this, itemName);
	}

	public void resetCoinsTmp() {
		CoinsTmp.resetCoinsTmp(this);
	}

	public void OpenExitDialog() {
		// exitGameDlg posts its own runnable as well, so the dialog appears one queue turn after
		// this one runs.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				OpenExitDialogEx();
			}
		});

	}

	public void OpenExitDialogEx() {
		exitGameDlg();

	}

	public String getLandC() {
		Locale l = Locale.getDefault();
		// Example: an English US locale gives "en-US"; a locale with no country gives "en-".
		return String.format("%s-%s", l.getLanguage(), l.getCountry());
	}

	/**
	 * Sets bMM true only for IMSI prefixes 46000, 46002 or 46007; 46001, 46003 and all other
	 * prefixes set it false. A null IMSI or an exception leaves bMM as it was, false at startup.
	 */
	private void bMMEx() {
		try {
			TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = telManager.getSubscriberId();
			if (imsi != null) {
				if (imsi.startsWith("46000") || imsi.startsWith("46002")
						|| imsi.startsWith("46007")) {
					// 中国移动
					bMM = true;
				}
				else if (imsi.startsWith("46001"))
				{
					bMM=false;
				}else if (imsi.startsWith("46003"))
				{
					bMM=false;
				}
				else {
					bMM = false;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResume() {
		// The landscape request is made before super.onResume, so the player resumes with that
		// orientation already set.
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
		UMGameAgent.onResume(this);
		try {
			MobileAgent.onResume(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		// Skipped after exitGame, which has already reported the pause.
		if (!bPause) {
			try {
				MobileAgent.onPause(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// //////////////////////////////////////////test code
	class DownloadTextListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			openPay("coins5b");
		}

	}

	class DownloadMP3Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			openPay("coins5b");
		}

	}

	class DownloadMP4Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

		}

	}
	// //////////////////////////////////////////test code

}
