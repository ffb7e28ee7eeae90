package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing service. No payment can be made here, so every order answers
 * unpaid; only a test's own call to setPaid makes it answer paid.
 */
public class Purchase {
	private static final String TAG = "Purchase";
	private static final String INIT_OK = "100";
	private static final String NOT_PAID = "401";
	private static final String PAID = "1030000";
	private static Purchase instance;
	private boolean paid = false;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int type) {
		Log.d(TAG, "setAppInfo " + appId + " " + type);
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		Log.d(TAG, "order " + payCode);
		if (!paid) {
			listener.onBillingFinish(NOT_PAID, null);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		listener.onBillingFinish(PAID, result);
	}

	/** For tests only: nothing in the app calls it. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "初始化成功";
		}
		if (NOT_PAID.equals(code)) {
			return "未付费";
		}
		if (PAID.equals(code)) {
			return "订购成功";
		}
		return "未知结果 " + code;
	}
}
