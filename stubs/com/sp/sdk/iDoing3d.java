package com.sp.sdk;

/**
 * Stand-in for the ad SDK's start flag.
 */
public class iDoing3d {
	public static boolean serviceStartFromBootBroadcastReceiver = false;
}
