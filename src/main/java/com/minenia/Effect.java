/*
 * Effect is a short animated actor drawn from the same three-level tables as Bullet. cartoonData
 * gives frame indices per type and action, frameData gives the pieces with image number, base
 * number and offsets, and baseData gives the source rectangles. draw renders the current frame and
 * then advances it, wrapping to 0. update hides the effect once isFinish sees the last frame, so
 * update has to run after the draw that reaches that frame and before the next draw wraps it. The
 * static image array is shared by all effects: loadRes fills it and clearRes drops it.
 */
package com.minenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Effect extends Actor {
	/**
	 * Type 5 has no actions, so any Effect of that type fails on cartoonData[type][action] and
	 * drawFrame only logs the error.
	 */
	static short[][][] cartoonData = {
			// 动作组帧
			{ { 0, 1, 2, 3, 4, 5, 6, 7, 8 } },

			{ { 0, 1, 2, 3, 4, 5, 6, 7, 8 } }, { { 0, 1, 2, 3, } },
			{ { 1, 0, } }, { { 0, 0, 0 } }, {},
			{ { 0, 0, 0 } }, };

	static short[][][] frameData = {

			// 0
			{
			// 图像
			{ 1, 1, -32, -32 }, { 1, 2, -32, -32 }, { 1, 3, -32, -32 },
					{ 1, 4, -32, -32 }, { 1, 5, -32, -32 },
					{ 1, 6, -32, -32 }, { 1, 7, -32, -32 },
					{ 1, 8, -32, -32 }, { 1, 9, -32, -32 }, },

			// 1
			{
			// 图像
			{ 2, 1, -25, -25 }, { 2, 2, -25, -25 }, { 2, 3, -25, -25 },
					{ 2, 4, -25, -25 }, { 2, 5, -25, -25 },
					{ 2, 6, -25, -25 }, { 2, 7, -25, -25 },
					{ 2, 8, -25, -25 }, { 2, 9, -25, -25 }, },

			// 2
			{
			// 图像
			{ 3, 1, -39, -69 }, { 3, 2, -39, -65 }, { 3, 3, -36, -69 },
					{ 3, 4, -37, -69 }, },

			// 3
			{
			// 图像
			{ 4, 2, -15, -18 }, { 4, 1, -17, -22 }, },

			// 4
			{ { 5, 1, -75, -25 }, },

			// 5
			{},

			// 6
			{ { 7, 1, -100, -46 } }, };

	static short[][][] baseData = {

			// 0
			{
			// 参考x，参考y，宽，高
			{ 0, 0, 64, 64 }, // 1
					{ 64, 0, 64, 64 }, // 2
					{ 128, 0, 64, 64 }, // 3
					{ 192, 0, 64, 64 }, // 4
					{ 256, 0, 64, 64 }, // 5
					{ 320, 0, 64, 64 }, // 6
					{ 384, 0, 64, 64 }, // 7
					{ 448, 0, 64, 64 }, // 8
					{ 512, 0, 64, 64 } // 9

			}, { // 1
					{ 0, 0, 50, 50 }, // 1
							{ 50, 0, 50, 50 }, // 2
							{ 100, 0, 50, 50 }, // 3
							{ 150, 0, 50, 50 }, // 4
							{ 200, 0, 50, 50 }, // 5
							{ 250, 0, 50, 50 }, // 6
							{ 300, 0, 50, 50 }, // 7
							{ 350, 0, 50, 50 }, // 8
							{ 400, 0, 50, 50 } // 9
			},
			// 2
			{
			// 参考x，参考y，宽，高
			{ 0, 0, 59, 69 }, // 1
					{ 59, 0, 60, 69 }, // 2
					{ 119, 0, 57, 69 }, // 3
					{ 176, 0, 61, 69 }, // 4

			},
			// 3
			{
			// 参考x，参考y，宽，高
			{ 0, 0, 33, 36 }, // 1
					{ 0, 36, 31, 29 }, // 2

			},
			// 4
			{
			// 参考x，参考y，宽，高
			{ 0, 0, 149, 49 }, // 1

			},
			// 5
			{

			},
			// 6
			{
			// 参考x，参考y，宽，高
			{ 0, 0, 199, 46 }, }, };

	/**
	 * Image number n in frameData reads image[n - 1], which loadRes fills from this list in order.
	 */
	public static int[] imageId = { R.drawable.effect1, R.drawable.effect2,
			R.drawable.effect3,

	};

	static Bitmap[] image;
	// 属性

	public static final int effect1 = 0;
	public static final int effect2 = 1;
	public static final int effect3 = 2;
	/**
	 * Type values index cartoonData, frameData and baseData directly, so a new type needs a row in
	 * all three tables at the same position.
	 */
	public static final int yun = 4;

	private short[] cartoonList;
	public boolean kq = false;
	public static final int sui_effect = 2;
	public static final int RedKuang_effect = 6;

	public Effect() {

	}

	/**
	 * frame starts at 0; action is not set here, so it keeps the value it already has.
	 */
	public Effect(int type, float x, float y, int dir) {

		this.type = type; // 效果索引
		this.x = x;
		this.y = y;
		setVisible(true);

		// 给动画指定一个初始帧
		frame = 0;

		// dir 1 draws normally and dir 0 draws mirrored; any other value draws nothing.
		this.dir = dir;
	}

	public void input() {

	}

	// 方法更新，定义各个状态的结束行为
	public void update() {

		// Types 0, 1, 2 and 4 hide when finished, and type 6 also moves first. Other types, such
		// as 3 and 5, match no case and stay visible.
		switch (type) {

		case effect1:

			// 一次性
			if (isFinish()) {
				setVisible(false);
			}
			break;
		case effect2:

			if (isFinish()) {
				setVisible(false);
			}
			break;

		case effect3:

			if (isFinish()) {
				setVisible(false);
			}
			break;
		case yun:

			if (isFinish()) {
				setVisible(false);
			}
			break;

		case RedKuang_effect:

			move();

			if (isFinish()) {
				setVisible(false);
			}
			break;
		}
	}

	public void draw(Canvas c)

	{

		drawFrame(c);
		// 循环播放
		frame += 1;
		// Wrapping to 0 loops the animation. Type 3 has two frames, so frame goes 0, 1, 0, 1.
		if (frame >= cartoonData[type][action].length) {
			frame = 0;
		}

	}

	// 移动方法
	@Override
	public void move() {

		x += speedX;
		y += speedY;

	}

	@Override
	protected void drawFrame(Canvas c) {
		int debug = 0;
		try {
			if (isVisible()) {
				// 帧
				int frameIndex = cartoonData[type][action][frame];
				debug = 1;
				short[] framedata = frameData[type][frameIndex];
				debug = 2;
				// Each piece is four shorts, hence length >> 2 pieces and k << 2 as the start of
				// piece k.
				for (int k = 0; k < framedata.length >> 2; k++) {
					debug = 3;
					// x0 y0 w h index
					// get base by index

					short[] basedata = baseData[type][Math
							.abs(framedata[(k << 2) + 1]) - 1];
					debug = 4;
					int ts = getTrans(framedata[k << 2],
							framedata[(k << 2) + 1]);
					debug = 5;
					Bitmap dImage = image[Math.abs(framedata[k << 2]) - 1];
					if (dImage != null) {

						switch (dir) {

						case 1:
							debug = 6;

							float x1 = x - MyCanvas.screenX
									+ framedata[k * 4 + 2];

							float y1 = y - MyCanvas.screenY
									+ framedata[k * 4 + 3];

							debug = 7;
							Tools.drawFrame(c, basedata, x1, y1, ts, dImage);

							break;
						case 0:

							debug = 8;
							// The mirrored piece negates the x offset and subtracts the width. For
							// type 0 (offset -32, width 64), x2 is x - screenX + 32 - 64, the same
							// left edge as dir 1.
							float x2 = x - MyCanvas.screenX
									- framedata[k * 4 + 2] - basedata[2];

							float y2 = y - MyCanvas.screenY
									+ framedata[k * 4 + 3];

							debug = 9;
							Tools.drawFrameR(c, basedata, x2, y2, ts, dImage);
							break;
						}
					} else {

						System.out.println("ERROR:Not found image :"
								+ framedata[k * 4]);
					}
					basedata = null;
				}
				framedata = null;
			}
		} catch (Exception e) {
			// The debug value shows which step failed: 0 is the cartoonData lookup, 1 frameData, 3
			// baseData, 4 getTrans and 5 the image lookup; 6 to 9 are the drawing calls.
			System.out.println("drawFrame err:" + e + ",debug=\t" + debug
					+ ",type=" + type + ",action=" + action + ",frame="
					+ frame + "type =" + type);
			e.printStackTrace();
		}
	}

	// 判断是否作用一次

	public boolean isFinish() {

		// True on the last frame of the list rather than past it, because draw wraps frame to 0 as
		// soon as it passes the end. For type 0, with nine frames, this is frame 8.
		return frame >= cartoonData[type][action].length - 1;

	}

	public static void loadRes() {
		// Must run before any effect is drawn; after clearRes the image array is null and
		// drawFrame only logs the failure.
		image = new Bitmap[imageId.length];
		for (int i = 0; i < image.length; i++) {
			image[i] = Tools.createBitmap(imageId[i]);
		}
	}

	public static void clearRes() {
		image = null;
	}
}
