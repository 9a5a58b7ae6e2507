package com.minenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.time.Duration;

import mm.purchasesdk.Purchase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric as the game's host: starts MineNiaActivity as Android starts the launcher activity,
 * gives MyCanvas its 800x480 surface so the game's own thread runs, and sends what a user does.
 */
class Host {
	/** The strokes of the symbols 0..16 in a 100x100 box, as raw/gestures holds them. */
	static final float[][] SYMBOLS = {
		{0,50, 100,50}, {0,0, 50,100, 100,0}, {0,100, 50,0, 100,100}, {0,0, 100,0, 0,100, 100,100},
		{0,100, 0,0, 100,100, 100,0}, null, {0,0, 0,100, 100,100}, {0,0, 100,0, 30,100},
		{100,0, 0,0, 0,50, 100,50, 100,100, 0,100}, {0,0, 25,100, 50,30, 75,100, 100,0},
		{0,100, 25,0, 50,70, 75,0, 100,100}, {50,0, 100,100, 0,100, 50,0}, {0,0, 100,0, 100,100, 0,100, 0,0},
		{0,0, 0,100, 100,100, 100,0}, {0,0, 100,0, 30,50, 100,100, 0,100},
		{20,100, 50,0, 80,100, 0,35, 100,35, 20,100}, {50,50, 75,20, 100,50, 75,80, 50,50, 25,20, 0,50, 25,80, 50,50}};

	ActivityController<MineNiaActivity> controller;
	MineNiaActivity activity;
	MyCanvas canvas;
	/** Set once the game has called System.exit. */
	boolean exited;

	static Host start() {
		// A new process: the game's statics as they are before any play.
		MyCanvas.enemy.clear();
		MyCanvas.effect.clear();
		MyCanvas.EnemyDeadCount = 0;
		MyCanvas.scene = 0;
		MyCanvas.isfail = false;
		MyCanvas.buyFlag = false;
		MyCanvas.onRedDown = false;
		MyCanvas.point = 0;
		MyCanvas.gameState = 0;
		MyCanvas.gameMenuState = 0;
		// Each start is unpaid; tests turn paid on with setAnswerPaid(true).
		Purchase.getInstance().setAnswerPaid(false);
		// The device plays every sound it is given, each an hour long: a looping track that ends
		// makes the media player's shadow queue two more events, and those flood the main looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Host host = new Host();
		// setup() takes the activity through create, start and resume, as the launcher would.
		host.controller = Robolectric.buildActivity(MineNiaActivity.class).setup();
		host.activity = host.controller.get();
		host.canvas = MineNiaActivity.canvas;
		// The bitmap must exist before surfaceCreated, since the game's thread draws into it
		// through SurfaceShadow.
		SurfaceShadow.screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = host.canvas.getHolder();
		host.canvas.surfaceCreated(holder);
		host.canvas.surfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
		return host;
	}

	/** Real time for the game's thread, and the same time on the main looper's clock. */
	void waitMs(long ms) {
		// In 20 ms steps so main-looper work interleaves with the game's thread. The step count
		// rounds up, e.g. waitMs(30) waits 40 ms.
		for (long t = 0; t < ms; t += 20) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger held long enough for the game's loop to see it. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(200);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(200);
	}

	/** A stroke along the points x0, y0, x1, y1, ..., then the time the overlay and the game take to act. */
	void stroke(float... p) {
		float[] q = along(p);
		touch(MotionEvent.ACTION_DOWN, q[0], q[1]);
		for (int i = 2; i < q.length; i += 2) {
			// 10 ms of looper time between moves, so the overlay sees a finger moving rather than
			// one instant.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			touch(MotionEvent.ACTION_MOVE, q[i], q[i + 1]);
		}
		touch(MotionEvent.ACTION_UP, q[q.length - 2], q[q.length - 1]);
		waitMs(800);
	}

	/** The points x0, y0, x1, y1, ... with 7 more between each two, as a finger passes them. */
	static float[] along(float[] p) {
		// Each segment gives 8 points, plus the start: 3 points (6 floats) become (6-2)*8+2 = 34
		// floats, 17 points.
		float[] q = new float[(p.length - 2) * 8 + 2];
		q[0] = p[0];
		q[1] = p[1];
		for (int i = 2; i < p.length; i += 2) {
			for (int k = 1; k <= 8; k++) {
				// k = 8 lands exactly on the next corner, so each corner appears once.
				q[(i - 2) * 8 + 2 * k] = p[i - 2] + (p[i] - p[i - 2]) * k / 8;
				q[(i - 2) * 8 + 2 * k + 1] = p[i - 1] + (p[i + 1] - p[i - 1]) * k / 8;
			}
		}
		return q;
	}

	/** Symbol i's stroke, 200 pixels wide, with its box's top left at x, y. */
	static float[] points(int i, float x, float y) {
		float[] p = SYMBOLS[i];
		if (p == null) {
			// SYMBOLS[5] is null: a closed circle instead, 25 points 15 degrees apart, starting
			// and ending at the top, clockwise on screen.
			p = new float[50];
			for (int k = 0; k < 25; k++) {
				double a = -Math.PI / 2 + k * Math.PI / 12;
				p[2 * k] = (float) (50 + 50 * Math.cos(a));
				p[2 * k + 1] = (float) (50 + 50 * Math.sin(a));
			}
		}
		float[] s = new float[p.length];
		for (int k = 0; k < p.length; k += 2) {
			// Doubled, so the 100x100 box becomes 200x200: 50,50 with x, y = 300, 120 becomes 400,
			// 220.
			s[k] = x + 2 * p[k];
			s[k + 1] = y + 2 * p[k + 1];
		}
		return s;
	}

	void symbol(int i, float x, float y) {
		stroke(points(i, x, y));
	}

	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		waitMs(200);
	}

	/** Answers the dialog on screen; a yes that ends the process sets exited instead. */
	void answer(boolean yes) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Catches System.exit: checkExit throws instead, and checkPermission allows everything
		// else, including setting the old manager back.
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			// Runs what the click posted; a System.exit in the click or in that work ends here as
			// a SecurityException.
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException e) {
			exited = true;
		} finally {
			// Restored in finally, so code after the answer exits and sets managers as normal.
			System.setSecurityManager(none);
		}
		waitMs(200);
	}

	/** The game's last frame with the activity's views over it, as a PNG. */
	void screenshot(File file) throws IOException {
		Bitmap shot;
		// Under the surface lock, so the copy never catches a frame half drawn.
		SurfaceShadow.lock.lock();
		try {
			shot = SurfaceShadow.screen.copy(Bitmap.Config.ARGB_8888, true);
		} finally {
			SurfaceShadow.lock.unlock();
		}
		Bitmap views = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		activity.findViewById(android.R.id.content).draw(new Canvas(views));
		// The views go on top of the game's frame, as they sit over the SurfaceView on a device.
		new Canvas(shot).drawBitmap(views, 0, 0, null);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The user leaves the game for another app... */
	void leave() {
		// pause() before stop(), as Android orders them, so onPause reaches MyCanvas.hideNotify.
		controller.pause().stop();
	}

	/** ...and comes back to it. */
	void comeBack() {
		controller.start().resume();
		waitMs(200);
	}

	/** Ends the game's thread. */
	void stop() {
		canvas.pause();
	}
}
