package com.sp.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the ad SDK's service: once started it runs and does nothing.
 */
public class SrService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
