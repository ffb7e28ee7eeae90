package com.sp.sdk;

/**
 * Stand-in for the ad SDK's rate and exit callbacks.
 */
public interface RateAndExitInf {
	void rateGame();

	void exitGame();

	void showExitDlg();
}
