/*
 * Wraps the purchase SDK for two items and persists play time and the paid state. The constructor
 * registers the app info and an IAPListener, whose callbacks come back into the billing callbacks
 * and dismissProgressDialog; buy starts an order on the UI thread. Item 0 sets payFlag, which is
 * saved in SharedPreferences with the play-time total that isTimeUp checks against TIME_LIMIT;
 * item 1 clears MyCanvas.buyFlag and kills every enemy.
 */
package com.minenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import mm.purchasesdk.Purchase;

public class IAPChinaMobile {
	private ProgressDialog mProgressDialog;
	private final static String APPID = "YOUR_APP_ID";
	private final static String APPKEY = "YOUR_APP_KEY";
	public static Purchase purchase;
	private IAPListener mListener;
	Activity activity;
	public static final String[] ITEMS_PAYCODE = {"YOUR_PAYCODE_1", "YOUR_PAYCODE_2"};
	private int mProductNum;
	private boolean payFlag;
	private String mPaycode;
	String paycode = null;
	public long startTime;
	public long consumingTime;
	public IAPChinaMobile(Activity activity) {
		this.activity = activity;
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();
		// setAppInfo and init are wrapped separately, so a failure in one still lets the other run
		// and the constructor finish.
		try{
			purchase.setAppInfo(APPID, APPKEY);
		} catch(Exception e){
			e.printStackTrace();
		}
		try{
			purchase.init(activity, mListener);	
		} catch(Exception e){
			e.printStackTrace();
		}
		// Runs last because it reads SharedPreferences through the activity set above.
		initializeTime();
	}
	
	public void billingSuccessCallback(String paycode){
		// A paycode that matches no entry, including null, changes nothing.
		for(int i = 0; i < ITEMS_PAYCODE.length; i++){
			if(ITEMS_PAYCODE[i].equals(paycode)){
				switch(i){
				case 0:
					payFlag = true;
					// Saving here stores payFlag as true, so initializeTime restores it on the
					// next launch.
					saveTime();
					MyCanvas.onRedDown = false;
					break;
				case 1:
					MyCanvas.buyFlag = false;
					MyCanvas.killAllEnemy();
					break;
				}
			}
		}
	}
	
	public void billingFailedCallback(String paycode){
		// Any failure resets both purchase flags, whichever item was ordered.
		MyCanvas.buyFlag = false;
		MyCanvas.onRedDown = false;
	}
	
	/**
	 * Only cancelling item 1 clears buyFlag; cancelling item 0 leaves onRedDown unchanged.
	 */
	public void billingCancelCallback(String paycode) {
		for (int i = 0; i < ITEMS_PAYCODE.length; i++) {
			if (paycode.equals(ITEMS_PAYCODE[i])) {
				switch (i) {
				case 1:
					MyCanvas.buyFlag = false;
					break;
				}
			}
		}
	}
	
	public void buy(final int index) {
		// The order is posted to the UI thread, so buy returns before it starts. An index outside
		// ITEMS_PAYCODE throws inside the runnable and is caught and printed there.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// 发送请求
					purchase.order(activity,
							ITEMS_PAYCODE[index],
									mListener);
				} catch (Exception e) {
					System.out.println("e="+e);
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * The dialog is created once and reused, and show is skipped while it is already visible.
	 */
	private void showProgressDialog(){
		if(mProgressDialog == null){
			mProgressDialog = new ProgressDialog(activity);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if(!mProgressDialog.isShowing()){
			mProgressDialog.show();
		}
	}
	
	public void dismissProgressDialog(){
		if(mProgressDialog != null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
	}
	
	public boolean isPayed(int index){
		return payFlag;
	}
	static final long TIME_LIMIT = 180000;
	long consumingTimeSummation;
	Context ctx;
	static final String TIME_KEY = "TIME_KEY";
	static final String SMS_KEY = "SMS_KEY";
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	
	public void initializeTime(){
		ctx = activity;
		sp = ctx.getSharedPreferences("SP", Context.MODE_PRIVATE);
	    consumingTimeSummation = sp.getLong(TIME_KEY, 0);
	    payFlag = sp.getBoolean(SMS_KEY, false);
	}
	
	/**
	 * Each call adds consumingTime to the running total, so two calls count it twice. At or past
	 * TIME_LIMIT the total is clamped, saved and true is returned; for example, 170000 plus 15000
	 * gives 185000, which is stored as 180000. Below the limit nothing is saved.
	 */
	public boolean isTimeUp() {
		consumingTimeSummation += consumingTime;
		if (consumingTimeSummation >= TIME_LIMIT){
			consumingTimeSummation = TIME_LIMIT;
			saveTime();
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * commit writes synchronously and stores the time total and payFlag together.
	 */
	public void saveTime() {
	    editor = sp.edit();
	    editor.putLong(TIME_KEY, consumingTimeSummation);
	    editor.putBoolean(SMS_KEY, payFlag);
	    editor.commit();
	}
	
	public void exit() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				exitDialog();
			}
		});
		
	}
	
	private void exitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);  
        builder.setMessage("是否退出游戏？");  
        builder.setTitle("提示");  
        builder.setPositiveButton("确定",  
        		new DialogInterface.OnClickListener() {  
            @Override
            public void onClick(DialogInterface dialog, int which) {  
                dialog.dismiss();  
                activity.finish();
                // After the activity finishes, System.exit ends the whole process.
                System.exit(0);  
            }  
        });  
       builder.setNegativeButton("取消",  
             new DialogInterface.OnClickListener() {  
                 @Override
                 public void onClick(DialogInterface dialog, int which) {  
                     dialog.dismiss();  
                 }  
             });  
       builder.create().show();
	}
}
