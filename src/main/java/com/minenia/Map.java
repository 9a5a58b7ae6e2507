/*
 * Loads the map bitmaps once and draws a layered background on each Draw call: a fill, a bottom
 * strip picked by the scroll offset, fixed images, images offset by leftHandShakeCount, a right
 * image that swaps after a short delay, a ten-frame eye strip, a three-frame stick strip and
 * scrolling ground tiles. The static init methods restart these effects when an enemy spawns.
 */
package com.minenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Map {
	Bitmap img[];
	int count;
	public int[] mapId = { R.drawable.map_0, // 0
			R.drawable.map_1, // 1
			R.drawable.map_2, // 2
			R.drawable.map_3, // 3
			R.drawable.map_4, // 4
			R.drawable.map_5, // 5
			R.drawable.map_6, // 6
			R.drawable.map_7, // 7
			R.drawable.map_8, // 8
			R.drawable.map_9, // 9
			R.drawable.map_10, // 10
			R.drawable.map_11, // 11
			R.drawable.map_12, // 12
			R.drawable.map_13, // 13
	};
	static int map_cha = 0;
	static boolean map_flag = false;
	int back_x = 0;
	static boolean leftHandShakeFlag;
	static int leftHandShakeCount;
	static boolean rightHandFlag;
	static int rightHandCount;
	static int rightHandIndex;
	static int eyeFrame;
	static boolean stickFlag;
	static int stickFrame;

	public Map(int style) {
		loadRes();
	}

	public static void initRightHandEffect() {
		rightHandFlag = true;
		// Starting from 3, Draw shows img[7] twice and then, from the third call on, img[8 +
		// rightHandIndex].
		rightHandCount = 3;
		rightHandIndex = Tools.getRandom(4);
	}

	public static void initLeftHandShake() {
		leftHandShakeFlag = true;
		// Draw subtracts 2 before drawing, so the offset drawn goes 18, 16, down to 0 and then
		// stays at 0.
		leftHandShakeCount = 20;
		stickFlag = true;
		Sound.playSound(2);
	}

	public void Draw(Canvas g) {
		count++;
		if (map_cha < MyCanvas.screenH) {
			map_cha += 20;
		} else {
			map_flag = true;
			map_cha = MyCanvas.screenH;
		}

		g.drawBitmap(img[0], 0, 0, null);

		// back_x also drives the ground scroll in drawClose, so the strip cycles through img[2] to
		// img[4] as the offset changes.
		int tindex = ((back_x) % 3);
		g.drawBitmap(img[tindex + 2] , 0, MyCanvas.screenH - img[tindex + 2].getHeight(), null);
		g.drawBitmap(img[5], 141, 35, null);
		
		if (leftHandShakeCount > 0) {
			leftHandShakeCount -= 2;
		}
		g.drawBitmap(img[6], 111, 224 + leftHandShakeCount, null);

		rightHandCount--;
		if (rightHandCount <= 0) {
			rightHandCount = 0;
		}
		if (rightHandCount == 0) {
			g.drawBitmap(img[7 + rightHandIndex + 1], 550, 162, null);
		} else {
			g.drawBitmap(img[7], 550, 162, null);
		}

		if (count % 2 == 0) {
			eyeFrame++;
			if (eyeFrame >= 10) {
				eyeFrame = 0;
			}
		}
		// Each eye frame is one tenth of img[13]'s width, and the frame advances on every second
		// Draw call.
		Tools.drawClip(g, eyeFrame * img[13].getWidth() / 10, 0, img[13].getWidth() / 10,
				img[13].getHeight(), 380,
				191,
				0, img[13]);

		if (stickFlag) {
			stickFrame++;
			if (stickFrame >= 3) {
				stickFrame = 0;
				stickFlag = false;
			}
		}
		Tools.drawClip(g, stickFrame * img[12].getWidth() / 3, 0, img[12].getWidth() / 3, img[12]
				.getHeight(),
				208,
				97 + leftHandShakeCount,
				0, img[12]);

		drawClose(g,40);
	}

	/** Draws img[1] tiled along the bottom edge, scrolling left. */
	public void drawClose(Canvas g,int sub) {
		int width_small = img[1].getWidth();
		// Two tiles more than fit the width keep the screen covered while shifted left by up to
		// one tile; for example, 800 wide with 300-pixel tiles gives 4 tiles.
		int cont = MyCanvas.screenW / width_small + 2;
		back_x += 2;
		if (back_x >= img[1].getWidth()) {
			back_x = 0;
		}
		for (int i = 0; i < cont; i++) {
			g.drawBitmap(img[1],  img[1].getWidth()*i - back_x, MyCanvas.screenH - img[1].getHeight()+sub,
					null);
		}
	}

	public void map_in(Canvas g) {
	}

	public void loadRes() {
		img = new Bitmap[mapId.length];
		for (int i = 0; i < img.length; i++) {
			img[i] = Tools.createBitmap(mapId[i]);
		}
	}
}
