package com.sp.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's client: asking for ads is only logged.
 */
public class IDoing3dClient {
	public IDoing3dClient(Context context) {
	}

	public void getAds(boolean show) {
		Log.d("IDoing3dClient", "getAds " + show);
	}
}
