package com.minenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The start: sets up what MyCanvas and Rms need, then lays out the game view, the gesture overlay
 * over it and the three in-play buttons (music, sound, game menu).
 */
public class MineNiaActivity extends Activity implements GestureOverlayView.OnGesturePerformedListener {
	public static MineNiaActivity myActivity;
	public static MyCanvas canvas;
	public static IAPChinaMobile iap;
	/**
	 * A drawn gesture counts as the symbol it resembles most only above this score; below it the
	 * gesture is unknown and kills nothing.
	 */
	static final double MIN_SCORE = 2.0;
	GestureLibrary library;
	GestureOverlayView gesture;
	View music, sound, menu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sound loads its sounds through myActivity while MyCanvas is built by setContentView.
		myActivity = this;
		// readRms needs Rms.sp, so these two lines keep this order, and both come before
		// setContentView builds MyCanvas.
		Rms.sp = getSharedPreferences("Rms", Context.MODE_PRIVATE);
		Rms.readRms();
		iap = new IAPChinaMobile(this);
		setContentView(R.layout.main);
		library = GestureLibraries.fromRawResource(this, R.raw.gestures);
		// Eight orientations: a symbol turned a quarter is another symbol (Z and N), so strokes may
		// turn only a little.
		library.setOrientationStyle(8);
		library.load();
		gesture = findViewById(R.id.s_gesture);
		gesture.addOnGesturePerformedListener(this);
		music = findViewById(R.id.button1);
		sound = findViewById(R.id.button2);
		menu = findViewById(R.id.button3);
		music.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCanvas.setMusic();
				soundLayout();
			}
		});
		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCanvas.setsound();
				soundLayout();
			}
		});
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCanvas.setgamemenu();
			}
		});
	}

	/** The symbol index is the name of the library entry the gesture matches best. */
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture g) {
		ArrayList<Prediction> predictions = library.recognize(g);
		// Predictions come best first, so only the top one is checked. The library's entry names
		// must parse as ints or parseInt throws.
		if (predictions.size() > 0 && predictions.get(0).score > MIN_SCORE) {
			MyCanvas.hitRight(Integer.parseInt(predictions.get(0).name));
		}
	}

	/**
	 * In play the overlay takes every touch for gestures, so the game view is handed the same
	 * touches (the bottom-left corner opens the game menu), and a tap on the buy button orders the
	 * kill-all item.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only while the overlay is shown. When it is gone, the game view gets touches through
		// normal dispatch.
		if (gesture.getVisibility() == View.VISIBLE) {
			canvas.onTouchEvent(ev);
			// Only on ACTION_DOWN, so one press orders once however long the finger stays.
			if (ev.getAction() == MotionEvent.ACTION_DOWN && Tools.buyRect.contains(ev.getX(), ev.getY())) {
				MyCanvas.buyFlag = true;
				iap.buy(1);
			}
		}
		// Still passed on so the overlay sees the stroke. The canvas has already had the event
		// above.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key goes to MyCanvas, and Activity's own onKeyDown is never called.
		return canvas.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// JobsTest.pauseResume expects GameState.PAUSE after the activity is left, with the music
		// stopped.
		canvas.hideNotify();
	}

	/** Asks before leaving the game for the main menu; MyCanvas.gameMenuInput acts on point 2. */
	public void backToMain() {
		// runOnUiThread lets callers off the UI thread show the dialog.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MineNiaActivity.this)
						.setTitle("提示")
						.setMessage("是否返回主菜单？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Only sets the point; the game's loop does the return to the main
								// menu.
								MyCanvas.point = 2;
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MyCanvas.onRedDown = false;
							}
						})
						.create().show();
			}
		});
	}

	/** Shows the in-play controls: the gesture overlay and the buttons. */
	public void startLayout() {
		setPlayViews(View.VISIBLE);
	}

	/** Hides the in-play controls, so every touch goes to the game view. */
	public void endLayout() {
		setPlayViews(View.GONE);
	}

	/**
	 * All four views change together on the UI thread, so callers on the game's thread may use it.
	 */
	private void setPlayViews(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				gesture.setVisibility(visibility);
				music.setVisibility(visibility);
				sound.setVisibility(visibility);
				menu.setVisibility(visibility);
			}
		});
	}

	/** Shows whether music and sound are on. */
	public void soundLayout() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reads the flags when the Runnable runs, after setMusic or setsound has flipped
				// them.
				music.setBackgroundResource(Sound.musicStartFlag ? R.drawable.button0 : R.drawable.button1);
				sound.setBackgroundResource(Sound.soundonoff ? R.drawable.button2 : R.drawable.button3);
			}
		});
	}

	public void exit() {
		iap.exit();
	}

	/** The "more" screen names no address (Tools.MENU_MORE is empty), so there is nothing to visit. */
	public void fangwen() {
	}
}
