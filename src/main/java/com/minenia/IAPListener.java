/*
 * Receives purchase SDK callbacks and passes them on. The init result goes to IAPHandler as an
 * INIT_FINISH message, and billing results go to IAPChinaMobile's success or failure callback.
 * Each billing, query and unsubscribe result closes the progress dialog, and the result strings
 * are only printed.
 */
package com.minenia;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener{
	private IAPChinaMobile context;
	private IAPHandler iapHandler;
    private final String TAG = "IAPListener";
    
	public IAPListener(IAPChinaMobile context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {}

	@Override
	public void onAfterDownload() {}

	@Override
	public void onBeforeApply() {}

	@Override
	public void onBeforeDownload() {}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// obtainMessage binds the message to iapHandler, so sendToTarget delivers the text in obj
		// to that handler.
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		
		iapHandler.obtainMessage(10001);
		String paycode = null;
		
		// Codes 102 and 104 count as success; any other code reports failure with a null paycode.
		if (code == 102 || code == 104) {
			// With a null map, paycode stays null and billingSuccessCallback then matches no item.
			if (null != arg1) {
				
				//Paycode字段及Orderid字段可能为空
		        
				String leftDay = (String) arg1.get("LeftDay");
				if (leftDay != null && leftDay.trim().length() != 0)
					result = result + "," + "剩余时间 ： "+ leftDay  ;
						
				String orderID = (String) arg1.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0)
					result = result + "," + "OrderID ： "+orderID ;
						
				paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0)
					result = result + "," + "Paycode:"+paycode;

				 String tradeID = (String) arg1.get("TradeID");
				 if (tradeID != null && tradeID.trim().length() != 0)
					 result = result + "," + "tradeID:"+tradeID; 	

				 String orderType = (String) arg1.get("OrderType");
				 if (orderType != null && orderType.trim().length() != 0)
					 result = result + "," + "ORDERTYPE:"+orderType; 	
		    }
				
			context.billingSuccessCallback(paycode);
		} else {
			result = "订购结果：" +  Purchase.getReason(code);
			context.billingFailedCallback(paycode);
		}
	
		context.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";

		// Only code 101 counts as purchased; any other code gives a reason string, and arg1 is not
		// read.
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			String leftDay = (String) arg1.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0)
				result = result + "," + "剩余时间 ： "+ leftDay  ;
					
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0)
				result = result + "," + "OrderID ： "+orderID ;
					
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0)
				result = result + "," + "Paycode:"+paycode; 	
		}
		System.out.println(result);
		context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}
}
