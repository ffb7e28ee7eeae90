/*
 * Wraps the shared purchase SDK instance. initMM configures and initialises it with an
 * IAPListener, and order looks up an item's MM pay code and starts a purchase. initMM must run
 * first, because order uses the static purchase and the listener that initMM creates. Failures in
 * either step are only logged.
 */
package com.prilevel.mm;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pay.common.Item;
import com.pay.common.ItemManager;

import mm.purchasesdk.Purchase;

public class MMManager {

	private  IAPListener mListener;
	/**
	 * Static, so every MMManager shares the instance set by the most recent initMM.
	 */
	public static Purchase purchase;
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	public void initMM(Activity ftMainActivity)
	{
	    IAPHandler mHandler = new IAPHandler(ftMainActivity);
		mListener = new IAPListener(ftMainActivity, mHandler);
		purchase = Purchase.getInstance();
	
		try {
			purchase.setAppInfo(APPID, APPKEY,2);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	
		try {
			purchase.init(ftMainActivity, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	  
	}
	
	public void order(Context context,String itemName)
	{
			// Shows a warning when the SIM flag is false but does not return, so the order is
			// still attempted.
			if(IAPHandler.bYDCard == false)
			{
			 Toast.makeText(context, "初始化失败,请使用移动卡支付，暂不支持联通和电信卡", Toast.LENGTH_LONG).show(); 
			}

		try 
		{
			// Builds the static item list on first use; without it, getItemByName would scan a
			// null list.
			ItemManager.getInstance();
			Item item = ItemManager.getItemByName(itemName);					
			// An unknown item name falls back to the pay code of the first catalogue entry.
			purchase.order(context, item.getPayCodeMM(), mListener);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}

	}
	
	
}
