package com.prilevel.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.d3.game.FTMainActivity;

public class IAPHandler extends Handler {

	/** Set from the carrier check: true for a China Mobile SIM. */
	public static boolean bYDCard = false;
	static final int INIT_FINISH = 10000;
	private FTMainActivity context;

	public IAPHandler(Activity context) {
		super(Looper.getMainLooper());
		this.context = (FTMainActivity) context;
	}

	/**
	 * Shows the init result and closes the waiting dialog that onCreate opened.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
			context.dismissProgressDialog();
		}
	}
}
