/*
 * Stand-in for the carrier billing SDK, which no package registry serves. It takes no payment:
 * every order ends unpaid (onBillingFinish with ORDER_FAILED). Only a test's own call to
 * setAnswerPaid makes it answer paid, with a result map that holds the ordered paycode.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_FAILED = 401;

	private static Purchase instance;
	private boolean answerPaid;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (answerPaid) {
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("Paycode", paycode);
			listener.onBillingFinish(ORDER_OK, result);
		} else {
			listener.onBillingFinish(ORDER_FAILED, null);
		}
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case ORDER_OK:
			return "paid";
		default:
			return "not paid (" + code + ")";
		}
	}

	/** For tests only: whether later orders are answered paid. */
	public void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}
}
