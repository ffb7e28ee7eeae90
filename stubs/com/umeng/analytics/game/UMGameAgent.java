/*
 * Tests search these log lines, so keep the pay format.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the game analytics service: each call is only logged.
 */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.d(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}
}
