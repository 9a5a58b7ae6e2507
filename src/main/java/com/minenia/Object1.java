package com.minenia;

import android.graphics.Bitmap;

/**
 * Base of every game object: position, speeds, size and the animation state that Actor and its
 * subclasses draw from.
 */
public class Object1 {
	/** x is the horizontal centre and y the foot line (see Actor.getRect). */
	public float x, y;
	/** Distance moved per tick by Actor.move. */
	public float sx, sy;
	/** Distance moved per tick by Effect.move. */
	public float speedX, speedY;
	public int width, height;
	/** Row of the frame tables: cartoonData[type], frameData[type], baseData[type]. */
	public int type;
	/** 0 visible, -1 hidden. */
	public int state;
	/**
	 * action picks the row of cartoonData[type] and frame the position in it; Player.draw wraps
	 * frame back to 0.
	 */
	public int action;
	public int frame;
	/** 1 draws normally, 0 mirrored. */
	public int dir;

	/** Sprite sheets of the actors, filled by Actor.loadRes. */
	static Bitmap[] image;
}
