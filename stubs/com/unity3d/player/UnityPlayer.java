package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine: the game receiving a message is only logged.
 */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
