package com.chinaMobile;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the carrier's analytics service: each call is only logged.
 */
public class MobileAgent {
	public static void onResume(Context context) {
		Log.d("MobileAgent", "onResume");
	}

	public static void onPause(Context context) {
		Log.d("MobileAgent", "onPause");
	}
}
