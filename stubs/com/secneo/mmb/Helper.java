package com.secneo.mmb;

import android.app.Application;

/**
 * Stand-in for an app packer's start-up helper: nothing is packed here, so it does nothing.
 */
public class Helper {
	public static void install(Application application) {
	}
}
