package com.minenia;

import android.graphics.Canvas;

/**
 * The player at the bottom of the screen. Its attack (action 1) plays once and then stands again;
 * once hurt (action 2) it stays hurt until init.
 */
public class Player extends Actor {
	int qx, qy;
	/** Where a shot lands. */
	float btEndX, btEndY;

	public void init(int type, float x, float y, float btEndX, float btEndY) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.btEndX = btEndX;
		this.btEndY = btEndY;
		width = 56;
		height = 56;
		dir = 1;
		setVisible(true);
		changeState(STAND);
	}

	public void draw(Canvas c) {
		drawFrame(c);
		frame++;
		// On wrapping, only MOVE turns back to STAND; STAND and HURT loop, so hurt lasts until
		// init.
		if (frame >= cartoonData[type][action].length) {
			frame = 0;
			if (action == MOVE) {
				action = STAND;
			}
		}
	}
}
