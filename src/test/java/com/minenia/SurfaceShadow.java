package com.minenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.ReentrantLock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's screen: Robolectric's SurfaceView holder hands out no canvas, so this one draws the
 * game's frames into an 800x480 bitmap, locked from lockCanvas to unlockCanvasAndPost like a
 * device's surface.
 */
@Implements(SurfaceView.class)
public class SurfaceShadow extends ShadowSurfaceView {
	/**
	 * Fair, so the game's thread, which takes the lock frame after frame, can't keep
	 * Host.screenshot waiting.
	 */
	static final ReentrantLock lock = new ReentrantLock(true);
	static Bitmap screen;
	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			lock.lock();
			// Every frame draws into the one shared bitmap; the lock stays held until
			// unlockCanvasAndPost.
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			lock.unlock();
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
