/*
 * Receives callbacks from the purchase SDK and turns them into UI and game effects. Init results
 * go to IAPHandler as an INIT_FINISH message carrying a readable reason. Billing, query and
 * unsubscribe results are printed, and each closes the activity's wait dialog. A successful
 * billing that carries a pay code shows a toast and forwards the code through PaySuccessSendToU3D,
 * while the four download and apply hooks do nothing.
 */
package com.prilevel.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.d3.game.FTMainActivity;
import com.pay.common.PaySuccessSendToU3D;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener 
{
	private final String TAG="IAPListener";
	private FTMainActivity context;
	private IAPHandler iapHandler;
 
	public IAPListener(Context context,IAPHandler iaphandler) {
		// The context must be an FTMainActivity, or this cast throws ClassCastException; the
		// callbacks need its dismissProgressDialog.
		this.context = (FTMainActivity)context;
		this.iapHandler = iaphandler;
	}
	
	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}


	/**
	 * Passes the reason text to the handler as message INIT_FINISH.
	 */
	@Override
	public void onInitFinish(String code) 
	{
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);		
		// obtainMessage binds the message to iapHandler, so sendToTarget delivers it on that
		// handler's thread.
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		message.obj = result;
		message.sendToTarget();
		
	}

	@Override
	// 计费完成处理
	public void onBillingFinish(String code, HashMap arg1)
	{
		Log.d(TAG, "billing finish, status code = " + code);
		// Replaced only for codes outside the success set, so a success code with no map or no pay
		// code still prints success without notifying the game.
		String result = "订购结果：订购成功";
		
	
		

		// 商品订购处理结果
		if ("1030000".equalsIgnoreCase(code) || 
				"1020000".equalsIgnoreCase(code) ||
				"1090003".equalsIgnoreCase(code)) // 订购成功
		{	
			// Reached only for the three codes treated as success; the game is notified only when
			// arg1 holds a non-blank Paycode.
			if(arg1 == null)
			{
			}
			else
			{
			
				String paycode = (String) arg1.get("Paycode");
				if (paycode == null|| paycode.trim().length() == 0)
				{

				}
				else
				{
					Toast.makeText(context.getApplicationContext(), "购买成功", Toast.LENGTH_SHORT).show();					
					PaySuccessSendToU3D.paySuccessTSendToU3dByMM(context,paycode);
				}

	
			}
		}else {
			result = "订购结果：" + Purchase.getReason(code);
		}

		
	
		// Runs for every billing outcome, so the wait dialog closes on success and failure alike.
		context.dismissProgressDialog();
		System.out.println(result);

	}
	

	@Override
	//查询完成处理
	public void onQueryFinish(String code, HashMap arg1) 
	{
		Log.d(TAG, "license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		// code must be non-null; only "1050000" counts as a found purchase, and that branch needs
		// arg1 to be non-null.
		if (code.compareTo("1050000") != 0) {
			result = "查询结果：" + Purchase.getReason(code);			
		} else {
			// Each optional field is appended only when non-blank; with LeftDay, OrderId and
			// Paycode all present, the result gains three comma-separated parts in that order.
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) 
				result += "," + "剩余时间 ： "
						+ leftday;
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) 
				result += "," + "OrderID ： "
						+ orderID;
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) 
				result += "," + "Paycode:" + paycode;
		}
		System.out.println(result);
		context.dismissProgressDialog();
	}


	@Override
	public void onUnsubscribeFinish(String code)
	{
		String result = "退订结果：" + Purchase.getReason(code);		
		System.out.println(result);
		context.dismissProgressDialog();

	}
}
