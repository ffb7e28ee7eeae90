package com.pay.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the purchases handed to the game, as item names joined by commas, until the game calls
 * resetCoinsTmp, so a purchase is not lost when the game closes before crediting it.
 */
public class CoinsTmp
{
	private static final String PREFS = "CoinsTmp";
	private static final String KEY = "items";

	static void addCoinsTmp(Context context, String itemName)
	{
		String kept = prefs(context).getString(KEY, "");
		kept = kept.length() == 0 ? itemName : kept + "," + itemName;
		prefs(context).edit().putString(KEY, kept).commit();
	}

	/**
	 * Hands each kept purchase to the game again.
	 */
	public static void getCoinsTmp(Context context)
	{
		String kept = prefs(context).getString(KEY, "");
		if (kept.length() == 0)
		{
			return;
		}
		for (String itemName : kept.split(","))
		{
			PaySuccessSendToU3D.sendToU3D(itemName);
		}
	}

	public static void resetCoinsTmp(Context context)
	{
		prefs(context).edit().clear().commit();
	}

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
