/*
 * Robolectric tests of the purchase path, running through the billing stub, IAPListener,
 * IAPHandler and the Unity stub. They check which item name reaches the game, what happens to the
 * waiting dialog and the toasts, and how a kept purchase is handed over again. Orders come back
 * unpaid unless a test calls setPaid(true).
 */
package com.d3.game;

import static com.d3.game.FTMainActivityTest.logged;
import static com.d3.game.FTMainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.prilevel.mm.IAPHandler;
import com.prilevel.mm.IAPListener;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private static final String CHINA_MOBILE = "460001234";

	/**
	 * The Purchase singleton can outlive a test, so its paid flag is reset after each one.
	 */
	@After
	public void unpaid() {
		Purchase.getInstance().setPaid(false);
	}

	private static void buy(FTMainActivity activity, String itemName) {
		activity.openPay(itemName);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The Unity stub logs "PayManager.PaySuccess(name)", and the parentheses make the match exact:
	 * "(coins18w)" does not match a longer name.
	 */
	private static boolean gameReceived(String itemName) {
		return logged("Unity", "(" + itemName + ")");
	}

	@Test
	public void startClosesTheWaitingDialogOnceBillingInitReports() {
		start(CHINA_MOBILE);
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting instanceof ProgressDialog);
		assertFalse(waiting.isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化结果："));
	}

	@Test
	public void buy() {
		FTMainActivity activity = start(CHINA_MOBILE);
		activity.showProgressDialogEx();
		buy(activity, "coins18w");
		// An unpaid order still logs coins18w's MM code 30000826614002, but nothing reaches the
		// game, and the waiting dialog is closed.
		assertTrue(logged("Purchase", "order 30000826614002"));
		assertFalse(logged("Unity", "coins18w"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Purchase.getInstance().setPaid(true);
		buy(activity, "coins18w");
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertTrue(gameReceived("coins18w"));

		// An unknown name falls back to the first item, so the game receives scene1.
		buy(activity, "coins5b");
		assertTrue(gameReceived("scene1"));
	}

	@Test
	public void orderWithoutChinaMobileSimWarnsAndStillGoesOut() {
		// A 46001 SIM is not China Mobile, so the buyer is warned, yet the order is still placed
		// and paid.
		FTMainActivity activity = start("460011234");
		Purchase.getInstance().setPaid(true);
		buy(activity, "defence");
		assertTrue(ShadowToast.showedToast("初始化失败,请使用移动卡支付，暂不支持联通和电信卡"));
		assertTrue(gameReceived("defence"));
	}

	@Test
	public void keptPurchaseIsHandedAgainUntilReset() {
		Purchase.getInstance().setPaid(true);
		// The paid name is kept in CoinsTmp, so a fresh start hands "glodawp" to the game again
		// until resetCoinsTmp clears it.
		buy(start(CHINA_MOBILE), "glodawp");
		ShadowLog.clear();
		FTMainActivity restarted = start(CHINA_MOBILE);
		assertTrue(gameReceived("glodawp"));
		restarted.resetCoinsTmp();
		ShadowLog.clear();
		start(CHINA_MOBILE);
		assertFalse(gameReceived("glodawp"));
	}

	@Test
	public void billingResults() {
		FTMainActivity activity = start(CHINA_MOBILE);
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap<String, String> paid = new HashMap<String, String>();
		paid.put("Paycode", "30000826614009");
		// Each of these three result codes counts as paid, and MM code 30000826614009 maps to
		// defence.
		for (String code : new String[] { "1030000", "1020000", "1090003" }) {
			ShadowLog.clear();
			listener.onBillingFinish(code, paid);
			assertTrue(code, gameReceived("defence"));
		}
		ShadowLog.clear();
		// Nothing reaches the game for an unpaid code, a null or empty result, or a blank Paycode.
		listener.onBillingFinish("401", paid);
		listener.onBillingFinish("1030000", null);
		listener.onBillingFinish("1030000", new HashMap<String, String>());
		paid.put("Paycode", " ");
		listener.onBillingFinish("1030000", paid);
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());

		// Both the query callback and the unsubscribe callback close the waiting dialog.
		activity.showProgressDialogEx();
		listener.onQueryFinish("401", null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		activity.showProgressDialogEx();
		listener.onUnsubscribeFinish("401");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
