package com.minenia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the purchase SDK's messages on the main thread; IAPListener sends the init result as
 * INIT_FINISH with its text in obj.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private IAPChinaMobile iap;

	public IAPHandler(IAPChinaMobile iap) {
		// Bound to the main looper, so dismissProgressDialog runs on the UI thread whichever
		// thread the SDK posts from.
		super(Looper.getMainLooper());
		this.iap = iap;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_FINISH:
			iap.dismissProgressDialog();
			System.out.println(msg.obj);
			break;
		default:
			break;
		}
	}
}
