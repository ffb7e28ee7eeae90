package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the feedback service: opening its screen is only logged.
 */
public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	public void startFeedbackActivity() {
		Log.d("FeedbackAgent", "startFeedbackActivity");
	}
}
