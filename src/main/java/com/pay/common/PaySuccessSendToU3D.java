package com.pay.common;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class PaySuccessSendToU3D
{
	private static final String U3D_OBJECT = "PayManager";
	private static final String U3D_METHOD = "PaySuccess";

	/** The item name that openPay keeps for openPayEx. */
	public static String tmpItemName = null;

	/**
	 * Hands the paid item to the game and keeps it until the game calls resetCoinsTmp.
	 */
	public static void paySuccessTSendToU3dByMM(Context context, String payCode)
	{
		ItemManager.getInstance();
		Item item = ItemManager.getItemByPayCodeMM(payCode);
		CoinsTmp.addCoinsTmp(context, item.getName());
		sendToU3D(item.getName());
	}

	static void sendToU3D(String itemName)
	{
		UnityPlayer.UnitySendMessage(U3D_OBJECT, U3D_METHOD, itemName);
	}
}
