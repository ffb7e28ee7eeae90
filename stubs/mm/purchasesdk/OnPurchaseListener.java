/*
 * The Purchase stub calls only onInitFinish and onBillingFinish.
 */
package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK's callbacks.
 */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(String code);

	void onBillingFinish(String code, HashMap arg1);

	void onQueryFinish(String code, HashMap arg1);

	void onUnsubscribeFinish(String code);
}
