package com.minenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 角色类
 *
 */
public class Actor extends Object1 {

	/**
	 * The action constants index the second level of cartoonData, so their order must match the
	 * six rows in every actor entry: STAND, MOVE, HURT, ATTACK, FALL, DEAD.
	 */
	public static final int STAND = 0;// 站立
	public static final int MOVE = 1;// 行走
	public static final int HURT = 2;// 受伤
	public static final int ATTACK = 3;// 攻击
	public static final int FALL = 4;// 跳
	public static final int DEAD = 5;// 死亡

	int qiu_type = 0;
	/**
	 * Selects a column of fuhaoImg, which drawSign cuts into 18 equal cells, so only 0 to 17 lands
	 * inside the image.
	 */
	int fuhao_type = 0; // 符号的类型

	/**
	 * drawBlood draws blood / MaxBlood of the bar image. MaxBlood of 0 gives a float Infinity or
	 * NaN width instead of throwing.
	 */
	public float blood; // 血量
	public float MaxBlood; // 最大血量
	public int str_type; // 说话内容的类型

	/**
	 * 改变动画并初始化一些参数
	 * 
	 * @param action
	 */
	public void changeState(int action) {
		// Resetting frame to 0 keeps it inside the new action's row, because rows differ in length
		// (actor 0 MOVE has 9 entries, STAND has 1). Calling it with the current action also
		// restarts the animation.
		this.action = action;
		frame = 0;
	}

	/**
	 * 达到移动的效果
	 */
	public void move()// 主角移动
	{
		// Speed is applied once per call, so sx and sy are distances per call.
		x += sx;// x=x+速度
		y += sy;
	}

	/**
	 * 画符号的
	 */
	public void drawSign(Canvas c, float dx, float dy, Paint paint) {
		paint.setColor(Color.BLACK);

		// The symbol image is one strip of 18 equal cells. Integer division drops any remainder,
		// so a 360 px strip gives 20 px cells.
		int w = MyCanvas.fuhaoImg.getWidth() / 18;
		int h = MyCanvas.fuhaoImg.getHeight();
		// 符号的偏移量为(dx-w/2-5)
		float dx1 = (dx - w / 2) - 5;
		// Puts the symbol's centre at the actor's vertical middle. dy is the foot line, so dy -
		// height / 2 is mid-body. Example: dy=200, height=60, h=20 gives a top edge of 160. The x
		// offset uses integer w / 2, then shifts 5 px further left.
		float dy1 = (dy - height / 2.0F) - (h / 2);

		// The source x of the cell is fuhao_type * w, so type 3 with 20 px cells starts at 60.
		Tools.drawClip(c, fuhao_type * w, 0, w,
				MyCanvas.fuhaoImg.getHeight(), dx1, dy1, 0, MyCanvas.fuhaoImg);

	}

	/**
	 * 画血的
	 */
	public void drawBlood(Canvas c, float dx, float dy, Paint paint) {
		paint.setColor(Color.BLACK);

		// dy - height is the top of the body (see getRect). The bar is drawn 7 px above that.
		float dy1 = dy - height;

		// The clip width scales the bar image by blood / MaxBlood. Example: blood 30, MaxBlood
		// 100, image width 80 gives 24 px. Blood 0 gives zero width. Blood above MaxBlood asks for
		// more than the image width.
		Tools.drawClip(c, 0, 0,
				(blood * MyCanvas.menuImage[44].getWidth()) / MaxBlood,
				MyCanvas.menuImage[44].getHeight(), dx, dy1 - 7, 0,
				MyCanvas.menuImage[44]);

	}

	/**
	 * 
	 * 获取人物可以碰撞的地方
	 */

	public RectF getRect() {
		// (x, y) is the foot point: x is the horizontal centre and y is the bottom edge. Example:
		// x=100, y=100, width=40, height=60 gives (80, 40, 120, 100).
		return new RectF(x - (width / 2.0F), y - height, x + (width / 2.0F), y);
	}

	public void setVisible(boolean b) {
		// State 0 means visible and -1 means hidden. Other code that writes state must keep to
		// these values, because isVisible treats everything except 0 as hidden.
		state = b ? 0 : -1;
	}

	public boolean isVisible() {
		// Only state exactly 0 counts as visible.
		return state == 0;
	}

	/**
	 * 组合出符合要求的反转值
	 */
	public int getTrans(int R, int T) {
		// Turns the signs of the two values into a transform code from 0 to 3. If either value is
		// 0, neither comparison holds for it, so the result is 0. In drawFrame, R is the signed
		// image field and T is the signed base-frame field of a keyframe record.
		if (R < 0 && T < 0)
			return 3;
		else if (R < 0 && T > 0)
			return 2;
		else if (R > 0 && T < 0)
			return 1;
		else
			return 0;
	}

	/**
	 * 绘制角色的每一帧
	 */
	protected void drawFrame(Canvas c) {
		// debug records the last step reached, so the log in the catch block shows which lookup
		// failed.
		int debug = 0;
		try {
			if (isVisible()) // actor是否可见
			{
				// Maps the current frame to a keyframe index. frame must be below the length of
				// cartoonData[type][action]. For actor 1 MOVE {0, 0, 1, 1}, keyframe 0 shows for
				// two frames and keyframe 1 for the next two.
				int cartoon = cartoonData[type][action][frame]; // cartoondata数组存储的就是每种角色的动作和关键帧
				debug = 1;
				short frameData_[] = frameData[type][cartoon]; // 每种关键帧的数据(图片ID,翻转,X,Y)
				debug = 2;
				// Each keyframe record is 4 shorts (image, base frame, X, Y). length >> 2 counts
				// the records and i << 2 is the start of record i. With the 4-entry rows in
				// frameData, the loop runs once.
				for (int i = 0; i < frameData_.length >> 2; i++) {

					debug = 3;
					// The second field is 1-based and signed. Its absolute value minus 1 picks the
					// baseData row, and its sign goes to getTrans. A value of 0 gives index -1,
					// which throws and is caught below.
					short baseData_[] = baseData[type][Math
							.abs(frameData_[(i << 2) + 1]) - 1]; // baseData数组存储的数据的是每种角色的相关帧的位置数据

					debug = 4;
					// Both fields in every table row are positive, so T is 0 for all keyframes
					// shown here.
					int T = getTrans(frameData_[i << 2], frameData_[(i << 2) + 1]); // 取得转换值

					debug = 5;

					// The first field is also 1-based and signed, so 1 selects image[0]. Its
					// absolute value minus 1 must be below image.length, which loadRes sets to
					// imageId.length. After clearRes, image is null and this line throws into the
					// catch block.
					Bitmap m = image[Math.abs(frameData_[i << 2]) - 1]; // image数组存的是角色的图片
					if (m != null) {
						// Dir 1 draws the part as it is and dir 0 mirrored about x. A dir value
						// with no case draws nothing and raises no error.
						switch (dir) {
						case 0:
							debug = 8;
							float x1 = ((x - MyCanvas.screenX) - frameData_[i * 4
									+ 2])
									- baseData_[2];
							float y1 = (y - MyCanvas.screenY)
									+ frameData_[i * 4 + 3];
							debug = 9;
							Tools.drawFrameR(c, baseData_, x1, y1, T, m);
							break;
						case 1:
							debug = 6;
							// The screen position is the world position minus the camera origin,
							// plus the keyframe offset. Example: x=300, screenX=100, offset -28
							// gives 172.
							x1 = (x - MyCanvas.screenX)
									+ frameData_[i * 4 + 2];// 角色X,Y的坐标点
							y1 = (y - MyCanvas.screenY)
									+ frameData_[i * 4 + 3];
							debug = 7;
							Tools.drawFrame(c, baseData_, x1, y1, T, m);// drawframe方法画演员
							break;
						}

					} else {
						// A missing bitmap is logged and skipped, so the remaining records of the
						// keyframe still draw.
						System.out.println("ERROR:Not found image :"
								+ frameData_[i * 4]);
					}

					baseData_ = null;
				}

				frameData_ = null;
			}
		} catch (Exception e) {
			// Any exception from a bad type, action or frame index, or from unloaded images, is
			// logged with those values and swallowed. drawFrame therefore always returns normally
			// and the caller's drawing goes on.
			System.out.println("drawFrame err:" + e + ",debug=\t" + debug
					+ ",type=" + type + ",action=" + action + ",frame=" + frame
					+ "type =" + type);
			e.printStackTrace();
		}

	}

	/**
	 * 加载角色图片
	 */
	public static void loadRes() {
		// image[i] is filled from imageId[i] in the same order. The 1-based image field in
		// frameData therefore refers to imageId position field - 1.
		image = new Bitmap[imageId.length];
		for (int i = 0; i < image.length; i++) {
			image[i] = Tools.createBitmap(imageId[i]);
		}
	}

	/**
	 * 释放角色图片
	 */
	public static void clearRes() {
		// Until loadRes runs again, drawing any visible actor fails inside drawFrame and is only
		// logged.
		image = null;
	}

	// ---------------------- Animation Data -------------------------\\

	// ///////////////////////////////////////////////
	// cartoon 数据
	// 角色动画存储结构
	// cartoonData[角色][当前动作][当前帧] = frameData [角色][当前关键帧]
	// /////////////////////////////////////////////
	static short[][][] cartoonData = new short[][][] // ---cartoonData
	{
			// 角色0
			new short[][] // - actor 0
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, // MOVE ---帧动画
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, // FALL ---帧动画
					new short[] { 0 },// DEAD
			},

			// 角色1
			new short[][] // - actor 1
			{
					// index
					new short[] { 0 },// STAND
					new short[] { 0, 0, 1, 1 }, // MOVE ---帧动画
					new short[] { 0 }, // HURT
					new short[] { 1 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1 },// DEAD
			},

			// 角色2
			new short[][] // - actor 2
			{// index

					new short[] { 0 },// STAND
					new short[] { 0 },// MOVE
					new short[] { 1, 2, 3, 4, 5, 6 }, // HURT ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 }, // ATTACK ---帧动画
					new short[] { 0, 1, 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 },// DEAD
			},

			// 角色3
			new short[][] // - actor 3
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7 },// DEAD
			},

			// //角色4
			new short[][] // - actor 4
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7 },// DEAD
			},

			// 角色5
			new short[][] // - actor 5
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7 },// DEAD
			},

			// 角色6
			new short[][] // - actor 6
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 },// DEAD
			},

			// 角色7
			new short[][] // - actor 7
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5 },// DEAD
			},

			// 角色8
			new short[][] // - actor 8
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 },// DEAD
			},

			// 角色9
			new short[][] // - actor 9
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7, 8 }, // DEAD
			},

			new short[][] // - actor 10
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 }, // DEAD
			},
			new short[][] // - actor 11
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7 }, // DEAD
			},

			new short[][] // - actor 12
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7, 8 }, // DEAD
			},

			new short[][] // - actor 13
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4 }, // DEAD
			},

			new short[][] // - actor 14
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 }, // DEAD
			},

			new short[][] // - actor 15
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7, 8 }, // DEAD
			},
			new short[][] // - actor 16
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7 }, // DEAD
			},

			new short[][] // - actor 17
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7 }, // DEAD
			},

			new short[][] // - actor 18
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 }, // DEAD
			},

			new short[][] // - actor 19
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6 }, // DEAD
			},

			new short[][] // - actor 20
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5 }, // DEAD
			},

			new short[][] // - actor 21
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7 }, // DEAD
			},

			new short[][] // - actor 22
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5 }, // DEAD
			},

			new short[][] // - actor 23
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5 }, // DEAD
			},

			new short[][] // - actor 24
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4 }, // DEAD
			},

			new short[][] // - actor 25
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5 }, // DEAD
			},

			new short[][] // - actor 26
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5, 6, 7, 8 }, // DEAD
			},

			new short[][] // - actor 27
			{ // index
					new short[] { 0 }, // STAND
					new short[] { 0 }, // MOVE
					new short[] { 0 }, // HURT
					new short[] { 0 }, // ATTACK
					new short[] { 0, 1 }, // FALL ---帧动画
					new short[] { 1, 2, 3, 4, 5 }, // DEAD
			}

	};

	// ///////////////////////////////////////////////
	// frame 数据
	// 关键帧动画数据
	// frameData [角色][当前关键帧] --> frameArea[当前帧图片ID,FLIP,X坐标,Y坐标]
	// /////////////////////////////////////////////
	static short[][][] frameData = new short[][][] // - frameData
	{
			// 角色0
			new short[][] // - actor 0
			{ // index
					new short[] { 1, 1, -28, -56 },// 0
					new short[] { 1, 2, -28, -56 }, // 1
					new short[] { 1, 3, -29, -56 }, // 2
					new short[] { 1, 4, -28, -56 }, // 3
					new short[] { 1, 5, -27, -56 }, // 4
					new short[] { 1, 6, -28, -56 }, // 5
					new short[] { 1, 7, -28, -56 }, // 6
					new short[] { 1, 8, -29, -56 }, // 7
					new short[] { 1, 9, -28, -56 }, // 8

			},

			// 角色1
			new short[][] // - actor 1
			{// index
					new short[] { 2, 1, -56, -74 }, // 0
					new short[] { 2, 2, -56, -74 }, // 1
					new short[] { 2, 3, -56, -74 }// 2
			},

			// 角色2
			new short[][] // - actor 2
			{// index
					new short[] { 3, 1, -34, -67 },// 0
					new short[] { 3, 2, -34, -67 },// 1
					new short[] { 3, 3, -34, -67 },// 2
					new short[] { 3, 4, -34, -67 },// 3
					new short[] { 3, 5, -34, -67 },// 4
					new short[] { 3, 6, -34, -67 },// 5
					new short[] { 3, 7, -34, -67 },// 6
					new short[] { 3, 8, -34, -67 }// 7
			},

			// 角色3
			new short[][] // - actor 3
			{// index
					new short[] { 4, 1, -29, -62 },// 0
					new short[] { 4, 2, -22, -62 },// 1
					new short[] { 4, 3, -28, -62 },// 2
					new short[] { 4, 4, -42, -62 },// 3
					new short[] { 4, 5, -32, -62 },// 4
					new short[] { 4, 6, -28, -62 },// 5
					new short[] { 4, 7, -28, -62 },// 6
					new short[] { 4, 8, -28, -62 }// 7
			},

			// 角色4
			new short[][] // - actor 4
			{// index
					new short[] { 5, 1, -29, -62 },// 0
					new short[] { 5, 2, -22, -62 },// 1
					new short[] { 5, 3, -28, -62 },// 2
					new short[] { 5, 4, -42, -62 },// 3
					new short[] { 5, 5, -32, -62 },// 4
					new short[] { 5, 6, -28, -62 },// 5
					new short[] { 5, 7, -28, -62 },// 6
					new short[] { 5, 8, -28, -62 }// 7
			},

			// 角色5
			new short[][] // - actor 5
			{// index
					new short[] { 6, 1, -30, -78 },// 0
					new short[] { 6, 2, -26, -78 },// 1
					new short[] { 6, 3, -26, -78 },// 2
					new short[] { 6, 4, -26, -74 },// 3
					new short[] { 6, 5, -23, -78 },// 4
					new short[] { 6, 6, -18, -83 },// 5
					new short[] { 6, 7, 6, -86 },// 6
					new short[] { 6, 8, 6, -87 }// 7
			},

			// 角色6
			new short[][] // - actor 6
			{// index
					new short[] { 7, 1, -31, -113 },// 0
					new short[] { 7, 2, -30, -114 },// 1
					new short[] { 7, 3, -30, -115 },// 2
					new short[] { 7, 4, -34, -113 },// 3
					new short[] { 7, 5, -52, -114 },// 4
					new short[] { 7, 6, -61, -111 },// 5
					new short[] { 7, 7, -61, -111 }// 6
			},

			// 角色7
			new short[][] // - actor 7
			{// index
					new short[] { 8, 1, -16, -85 },// 0
					new short[] { 8, 3, -30, -85 },// 1
					new short[] { 8, 4, -58, -85 },// 2
					new short[] { 8, 5, -60, -85 },// 3
					new short[] { 8, 6, -39, -77 },// 4
					new short[] { 8, 7, -39, -79 }// 5
			},

			// 角色8
			new short[][] // - actor 8
			{// index
					new short[] { 9, 1, -38, -66 },// 0
					new short[] { 9, 2, -37, -66 },// 1
					new short[] { 9, 3, -40, -65 },// 2
					new short[] { 9, 4, -60, -66 },// 3
					new short[] { 9, 5, -67, -68 },// 4
					new short[] { 9, 6, -70, -68 },// 5
					new short[] { 9, 7, -72, -69 }// 6
			},

			// 角色9
			new short[][] // - actor 9
			{// index
					new short[] { 10, 1, -33, -72 },// 0
					new short[] { 10, 2, -33, -72 },// 1
					new short[] { 10, 3, -26, -72 },// 2
					new short[] { 10, 4, -13, -79 },// 3
					new short[] { 10, 5, -19, -81 },// 4
					new short[] { 10, 6, -20, -78 },// 5
					new short[] { 10, 7, -25, -83 },// 6
					new short[] { 10, 8, -24, -88 },// 7
					new short[] { 10, 9, -8, -93 }// 8
			},

			// 角色10
			new short[][] // - actor 10
			{// index
					new short[] { 11, 1, -25, -84 },// 0
					new short[] { 11, 2, -25, -84 },// 1
					new short[] { 11, 3, -25, -84 },// 2
					new short[] { 11, 4, -25, -84 },// 3
					new short[] { 11, 5, -25, -82 },// 4
					new short[] { 11, 6, -34, -84 },// 5
					new short[] { 11, 7, -43, -84 }// 6
			},

			// 角色11
			new short[][] // - actor 11
			{// index
					new short[] { 12, 1, -35, -85 },// 0
					new short[] { 12, 2, -33, -84 },// 1
					new short[] { 12, 3, -37, -85 },// 2
					new short[] { 12, 4, -37, -86 },// 3
					new short[] { 12, 8, -37, -84 },// 4
					new short[] { 12, 7, -37, -84 },// 5
					new short[] { 12, 6, -37, -85 },// 6
					new short[] { 12, 5, -37, -84 }// 7
			},

			// 角色12
			new short[][] // - actor 12
			{// index
					new short[] { 13, 1, -33, -102 },// 0
					new short[] { 13, 2, -28, -100 },// 1

					new short[] { 13, 3, -28, -100 },// 2
					new short[] { 13, 4, -41, -102 },// 3
					new short[] { 13, 5, -57, -102 },// 4
					new short[] { 13, 6, -68, -98 },// 5
					new short[] { 13, 7, -101, -101 },// 6
					new short[] { 13, 9, -58, -102 },// 7
					new short[] { 13, 8, -58, -101 }// 8
			},

			// 角色13
			new short[][] // - actor 13
			{// index
					new short[] { 14, 1, -37, -122 },// 0
					new short[] { 14, 2, -27, -122 },// 1
					new short[] { 14, 3, -53, -118 },// 2
					new short[] { 14, 4, -62, -101 },// 3
					new short[] { 14, 5, -64, -95 }// 4
			},

			// 角色14
			new short[][] // - actor 14
			{// index
					new short[] { 15, 1, -47, -83 },// 0
					new short[] { 15, 2, -47, -82 },// 1
					new short[] { 15, 3, -57, -82 },// 2
					new short[] { 15, 4, -42, -83 },// 3
					new short[] { 15, 5, -41, -83 },// 4
					new short[] { 15, 6, -35, -84 },// 5
					new short[] { 15, 7, -51, -81 }// 6
			},

			// 角色15
			new short[][] // - actor 15
			{// index
					new short[] { 16, 1, -30, -76 },// 0
					new short[] { 16, 2, -35, -75 },// 1
					new short[] { 16, 3, -33, -75 },// 2
					new short[] { 16, 4, -33, -75 },// 3
					new short[] { 16, 5, -47, -71 },// 4
					new short[] { 16, 6, -65, -77 },// 5
					new short[] { 16, 7, -23, -76 },// 6
					new short[] { 16, 8, -23, -76 },// 7
					new short[] { 16, 9, -24, -76 }// 8
			},

			// 角色16
			new short[][] // - actor 16
			{// index
					new short[] { 17, 1, -35, -81 },// 0
					new short[] { 17, 2, -32, -81 },// 1
					new short[] { 17, 3, -33, -81 },// 2
					new short[] { 17, 4, -58, -80 },// 3
					new short[] { 17, 5, -75, -85 },// 4
					new short[] { 17, 6, -86, -85 },// 5
					new short[] { 17, 7, -51, -85 },// 6
					new short[] { 17, 8, -55, -85 }// 7
			},

			// 角色17
			new short[][] // - actor 17
			{// index
					new short[] { 18, 1, -32, -88 },// 0
					new short[] { 18, 2, -21, -87 },// 1
					new short[] { 18, 3, -18, -88 },// 2
					new short[] { 18, 4, -15, -46 },// 3
					new short[] { 18, 5, -48, -39 },// 4
					new short[] { 18, 6, -48, -39 },// 5
					new short[] { 18, 7, -49, -39 },// 6
					new short[] { 18, 8, -48, -39 }// 7
			},

			// 角色18
			new short[][] // - actor 18
			{// index
					new short[] { 19, 1, -33, -83 },// 0
					new short[] { 19, 2, -45, -74 },// 1
					new short[] { 19, 3, -29, -65 },// 2
					new short[] { 19, 4, -63, -69 },// 3
					new short[] { 19, 5, -71, -73 },// 4
					new short[] { 19, 6, -87, -79 },// 5
					new short[] { 19, 7, -87, -79 }// 6
			},

			// 角色19
			new short[][] // - actor 19
			{// index
					new short[] { 20, 1, -29, -98 },// 0
					new short[] { 20, 2, -29, -98 },// 1
					new short[] { 20, 3, -25, -98 },// 2
					new short[] { 20, 4, -38, -98 },// 3
					new short[] { 20, 5, -44, -103 },// 4
					new short[] { 20, 6, -69, -94 },// 5
					new short[] { 20, 7, -47, -104 }// 6
			},

			// 角色20
			new short[][] // - actor 20
			{// index
					new short[] { 21, 1, -35, -90 },// 0
					new short[] { 21, 2, -42, -90 },// 1
					new short[] { 21, 3, -45, -89 },// 2
					new short[] { 21, 4, -54, -89 },// 3
					new short[] { 21, 5, -62, -89 },// 4
					new short[] { 21, 6, -80, -90 }// 5
			},
			// 角色21
			new short[][] // - actor 21
			{// index
					new short[] { 22, 1, -39, -98 },// 0
					new short[] { 22, 2, -39, -98 },// 1
					new short[] { 22, 3, -37, -98 },// 2
					new short[] { 22, 4, -23, -98 },// 3
					new short[] { 22, 8, -22, -98 },// 4
					new short[] { 22, 7, -22, -98 },// 5
					new short[] { 22, 6, -24, -98 },// 6
					new short[] { 22, 5, -25, -98 }// 7
			},

			// 角色22
			new short[][] // - actor 22
			{// index
					new short[] { 23, 1, -27, -62 },// 0
					new short[] { 23, 2, -27, -62 },// 1
					new short[] { 23, 3, -25, -68 },// 2
					new short[] { 23, 4, -36, -75 },// 3
					new short[] { 23, 5, -23, -91 },// 4
					new short[] { 23, 6, -19, -104 }// 5
			},
			// 角色23
			new short[][] // - actor 23
			{// index
					new short[] { 24, 1, -39, -88 },// 0
					new short[] { 24, 2, -32, -88 },// 1
					new short[] { 24, 3, -45, -88 },// 2
					new short[] { 24, 4, -54, -86 },// 3
					new short[] { 24, 5, -68, -87 },// 4
					new short[] { 24, 6, -72, -87 }// 5
			},
			// 角色24
			new short[][] // - actor 24
			{// index
					new short[] { 25, 1, -54, -120 },// 0
					new short[] { 25, 2, -70, -120 },// 1
					new short[] { 25, 3, -86, -120 },// 2
					new short[] { 25, 4, -105, -116 },// 3
					new short[] { 25, 5, -115, -120 }// 4
			},
			// 角色25
			new short[][] // - actor 25
			{// index
					new short[] { 26, 1, -38, -101 },// 0
					new short[] { 26, 2, -35, -100 },// 1
					new short[] { 26, 3, -50, -86 },// 2
					new short[] { 26, 4, -50, -108 },// 3
					new short[] { 26, 5, -60, -115 },// 4
					new short[] { 26, 6, -52, -100 }// 5
			},
			// 角色26
			new short[][] // - actor 26
			{// index
					new short[] { 27, 1, -38, -104 },// 0
					new short[] { 27, 2, -38, -104 },// 1
					new short[] { 27, 3, -38, -103 },// 2
					new short[] { 27, 4, -46, -103 },// 3
					new short[] { 27, 5, -50, -103 },// 4
					new short[] { 27, 6, -49, -104 },// 5
					new short[] { 27, 7, -53, -117 },// 6
					new short[] { 27, 8, -43, -126 },// 7
					new short[] { 27, 9, -44, -126 }// 8
			},
			// 角色27
			new short[][] // - actor 27
			{// index
					new short[] { 28, 1, -30, -53 },// 0
					new short[] { 28, 2, -26, -71 },// 1
					new short[] { 28, 3, -32, -63 },// 2
					new short[] { 28, 4, -31, -73 },// 3
					new short[] { 28, 5, -33, -70 },// 4
					new short[] { 28, 6, -42, -71 }// 5
			}

	};

	// //////////////////////////////////////////////////////////
	// baseData 基本关键帧数据
	//
	// baseData[角色][帧ID] --> baseFrameArea[X坐标, Y坐标, 宽度, 高度]
	// //////////////////////////////////////////////////////////

	static short[][][] baseData = new short[][][] {
			// actor 0
			{
					{ 0, 0, 57, 56 }, // FRAME 0
					{ 57, 0, 56, 56 }, // FRAME 1
					{ 113, 0, 58, 56 }, // FRAME 2
					{ 171, 0, 57, 56 }, // FRAME 3
					{ 228, 0, 55, 56 }, // FRAME 4
					{ 283, 0, 57, 56 }, // FRAME 5
					{ 340, 0, 56, 56 }, // FRAME 6
					{ 396, 0, 58, 56 }, // FRAME 7
					{ 454, 0, 57, 56 }, // FRAME 8
			},

			// actor 1
			{
					{ 0, 0, 103, 74 }, // FRAME 0
					{ 103, 0, 103, 74 }, // FRAME 1
					{ 206, 0, 103, 74 }, // FRAME 2
			},

			// actor 2
			{
					{ 0, 0, 67, 67 }, // FRAME 0
					{ 67, 0, 67, 67 }, // FRAME 1
					{ 134, 0, 67, 67 }, // FRAME 2
					{ 201, 0, 67, 67 }, // FRAME 3
					{ 268, 0, 67, 67 }, // FRAME 4
					{ 335, 0, 67, 67 }, // FRAME 5
					{ 402, 0, 67, 67 }, // FRAME 6
					{ 469, 0, 67, 67 }, // FRAME 7
			},

			// actor 3
			{
					{ 0, 0, 86, 96 }, // FRAME 0
					{ 86, 0, 85, 96 }, // FRAME 1
					{ 171, 0, 79, 96 }, // FRAME 2
					{ 250, 0, 80, 96 }, // FRAME 3
					{ 329, 0, 79, 96 }, // FRAME 4
					{ 408, 0, 87, 96 }, // FRAME 5
					{ 495, 0, 94, 96 }, // FRAME 6
					{ 589, 0, 111, 96 }, // FRAME 7
			},

			// actor 4
			{
					{ 0, 0, 59, 62 }, // FRAME 0
					{ 59, 0, 61, 62 }, // FRAME 1
					{ 120, 0, 70, 62 }, // FRAME 2
					{ 190, 0, 76, 62 }, // FRAME 3
					{ 266, 0, 66, 62 }, // FRAME 4
					{ 332, 0, 62, 62 }, // FRAME 5
					{ 394, 0, 62, 62 }, // FRAME 6
					{ 456, 0, 62, 62 }, // FRAME 7
			},

			// actor 5
			{
					{ 0, 0, 71, 78 }, // FRAME 0
					{ 71, 0, 68, 78 }, // FRAME 1
					{ 139, 0, 68, 78 }, // FRAME 2
					{ 207, 0, 68, 78 }, // FRAME 3
					{ 275, 0, 64, 78 }, // FRAME 4
					{ 339, 0, 59, 78 }, // FRAME 5
					{ 398, 0, 51, 78 }, // FRAME 6
					{ 449, 0, 39, 78 }, // FRAME 7
			},

			// actor 6
			{
					{ 0, 0, 58, 114 }, // FRAME 0
					{ 58, 0, 63, 114 }, // FRAME 1
					{ 121, 0, 62, 114 }, // FRAME 2
					{ 183, 0, 61, 114 }, // FRAME 3
					{ 244, 0, 88, 114 }, // FRAME 4
					{ 332, 0, 112, 114 }, // FRAME 5
					{ 444, 0, 112, 114 }, // FRAME 6
					{ 556, 0, 112, 114 }, // FRAME 7
					{ 668, 0, 112, 114 }, // FRAME 8
			},

			// actor 7
			{
					{ 0, 0, 48, 85 }, // FRAME 0
					{ 48, 0, 48, 85 }, // FRAME 1
					{ 96, 0, 55, 85 }, // FRAME 2
					{ 151, 0, 67, 85 }, // FRAME 3
					{ 218, 0, 69, 85 }, // FRAME 4
					{ 287, 0, 48, 85 }, // FRAME 5
					{ 335, 0, 48, 85 }, // FRAME 6
			},

			// actor 8
			{
					{ 0, 0, 69, 66 }, // FRAME 0
					{ 69, 0, 68, 66 }, // FRAME 1
					{ 137, 0, 74, 66 }, // FRAME 2
					{ 211, 0, 114, 66 }, // FRAME 3
					{ 325, 0, 129, 66 }, // FRAME 4
					{ 454, 0, 135, 66 }, // FRAME 5
					{ 589, 0, 139, 66 }, // FRAME 6
			},

			// actor 9
			{
					{ 0, 0, 65, 72 }, // FRAME 0
					{ 65, 0, 76, 72 }, // FRAME 1
					{ 141, 0, 64, 72 }, // FRAME 2
					{ 205, 0, 58, 72 }, // FRAME 3
					{ 263, 0, 58, 72 }, // FRAME 4
					{ 321, 0, 58, 72 }, // FRAME 5
					{ 379, 0, 63, 72 }, // FRAME 6
					{ 442, 0, 66, 72 }, // FRAME 7
					{ 508, 0, 52, 72 }, // FRAME 8
			},

			// actor 10
			{
					{ 0, 0, 56, 84 }, // FRAME 0
					{ 56, 0, 60, 84 }, // FRAME 1
					{ 116, 0, 73, 84 }, // FRAME 2
					{ 189, 0, 93, 84 }, // FRAME 3
					{ 282, 0, 114, 84 }, // FRAME 4
					{ 396, 0, 140, 84 }, // FRAME 5
					{ 536, 0, 159, 84 }, // FRAME 6
			},

			// actor 11
			{
					{ 0, 0, 63, 86 }, // FRAME 0
					{ 63, 0, 65, 86 }, // FRAME 1
					{ 128, 0, 79, 86 }, // FRAME 2
					{ 207, 0, 70, 86 }, // FRAME 3
					{ 277, 0, 70, 86 }, // FRAME 4
					{ 347, 0, 70, 86 }, // FRAME 5
					{ 417, 0, 70, 86 }, // FRAME 6
					{ 487, 0, 113, 86 }, // FRAME 7
			},

			// actor 12
			{
					{ 0, 0, 76, 103 }, // FRAME 0
					{ 76, 0, 71, 103 }, // FRAME 1
					{ 147, 0, 71, 103 }, // FRAME 2
					{ 218, 0, 84, 103 }, // FRAME 3
					{ 302, 0, 94, 103 }, // FRAME 4
					{ 396, 0, 113, 103 }, // FRAME 5
					{ 509, 0, 174, 103 }, // FRAME 6
					{ 683, 0, 93, 103 }, // FRAME 7
					{ 776, 0, 93, 103 }, // FRAME 8
			},

			// actor 13
			{
					{ 0, 0, 68, 122 }, // FRAME 0
					{ 68, 0, 72, 122 }, // FRAME 1
					{ 140, 0, 108, 122 }, // FRAME 2
					{ 248, 0, 129, 122 }, // FRAME 3
					{ 377, 0, 132, 122 }, // FRAME 4
			},

			// actor 14
			{
					{ 0, 0, 84, 83 }, // FRAME 0
					{ 84, 0, 105, 83 }, // FRAME 1
					{ 189, 0, 127, 83 }, // FRAME 2
					{ 316, 0, 118, 83 }, // FRAME 3
					{ 434, 0, 122, 83 }, // FRAME 4
					{ 556, 0, 92, 83 }, // FRAME 5
					{ 648, 0, 114, 83 }, // FRAME 6
			},

			// actor 15
			{
					{ 0, 0, 72, 76 }, // FRAME 0
					{ 72, 0, 91, 76 }, // FRAME 1
					{ 163, 0, 94, 76 }, // FRAME 2
					{ 257, 0, 78, 76 }, // FRAME 3
					{ 335, 0, 114, 76 }, // FRAME 4
					{ 449, 0, 150, 76 }, // FRAME 5
					{ 599, 0, 73, 76 }, // FRAME 6
					{ 672, 0, 73, 76 }, // FRAME 7
					{ 745, 0, 73, 76 }, // FRAME 8
			},

			// actor 16
			{
					{ 0, 0, 73, 81 }, // FRAME 0
					{ 73, 0, 86, 81 }, // FRAME 1
					{ 159, 0, 79, 81 }, // FRAME 2
					{ 238, 0, 113, 81 }, // FRAME 3
					{ 351, 0, 149, 81 }, // FRAME 4
					{ 500, 0, 140, 81 }, // FRAME 5
					{ 640, 0, 102, 81 }, // FRAME 6
					{ 742, 0, 106, 81 }, // FRAME 7
			},

			// actor 17
			{
					{ 0, 0, 75, 88 }, // FRAME 0
					{ 75, 0, 77, 88 }, // FRAME 1
					{ 152, 0, 92, 88 }, // FRAME 2
					{ 244, 0, 82, 88 }, // FRAME 3
					{ 326, 0, 78, 88 }, // FRAME 4
					{ 404, 0, 78, 88 }, // FRAME 5
					{ 482, 0, 79, 88 }, // FRAME 6
					{ 561, 0, 77, 88 }, // FRAME 7
			},

			// actor 18
			{
					{ 0, 0, 77, 84 }, // FRAME 0
					{ 77, 0, 85, 84 }, // FRAME 1
					{ 162, 0, 67, 84 }, // FRAME 2
					{ 229, 0, 126, 84 }, // FRAME 3
					{ 355, 0, 149, 84 }, // FRAME 4
					{ 504, 0, 171, 84 }, // FRAME 5
					{ 675, 0, 172, 84 }, // FRAME 6
			},

			// actor 19
			{
					{ 0, 0, 62, 98 }, // FRAME 0
					{ 62, 0, 62, 98 }, // FRAME 1
					{ 124, 0, 58, 98 }, // FRAME 2
					{ 182, 0, 71, 98 }, // FRAME 3
					{ 253, 0, 72, 98 }, // FRAME 4
					{ 325, 0, 98, 98 }, // FRAME 5
					{ 423, 0, 75, 98 }, // FRAME 6
			},

			// actor 20
			{
					{ 0, 0, 65, 90 }, // FRAME 0
					{ 65, 0, 75, 90 }, // FRAME 1
					{ 140, 0, 82, 90 }, // FRAME 2
					{ 222, 0, 86, 90 }, // FRAME 3
					{ 308, 0, 101, 90 }, // FRAME 4
					{ 409, 0, 130, 90 }, // FRAME 5
					{ 539, 0, 127, 90 }, // FRAME 6
			},

			// actor 21
			{
					{ 0, 0, 79, 98 }, // FRAME 0
					{ 79, 0, 79, 98 }, // FRAME 1
					{ 158, 0, 79, 98 }, // FRAME 2
					{ 237, 0, 79, 98 }, // FRAME 3
					{ 316, 0, 85, 98 }, // FRAME 4
					{ 401, 0, 91, 98 }, // FRAME 5
					{ 492, 0, 96, 98 }, // FRAME 6
					{ 588, 0, 104, 98 }, // FRAME 7
			},

			// actor 22
			{
					{ 0, 0, 58, 62 }, // FRAME 0
					{ 58, 0, 68, 62 }, // FRAME 1
					{ 126, 0, 60, 62 }, // FRAME 2
					{ 186, 0, 71, 62 }, // FRAME 3
					{ 257, 0, 58, 62 }, // FRAME 4
					{ 315, 0, 53, 62 }, // FRAME 5
			},

			// actor 23
			{
					{ 0, 0, 75, 88 }, // FRAME 0
					{ 75, 0, 96, 88 }, // FRAME 1
					{ 171, 0, 111, 88 }, // FRAME 2
					{ 282, 0, 118, 88 }, // FRAME 3
					{ 400, 0, 151, 88 }, // FRAME 4
					{ 551, 0, 111, 88 }, // FRAME 5
			},

			// actor 24
			{
					{ 0, 0, 103, 120 }, // FRAME 0
					{ 103, 0, 132, 120 }, // FRAME 1
					{ 235, 0, 135, 120 }, // FRAME 2
					{ 370, 0, 158, 120 }, // FRAME 3
					{ 528, 0, 190, 120 }, // FRAME 4
			},

			// actor 25
			{
					{ 0, 0, 93, 101 }, // FRAME 0
					{ 93, 0, 101, 101 }, // FRAME 1
					{ 194, 0, 107, 101 }, // FRAME 2
					{ 301, 0, 105, 101 }, // FRAME 3
					{ 406, 0, 120, 101 }, // FRAME 4
					{ 526, 0, 107, 101 }, // FRAME 5
			},

			// actor 26
			{
					{ 0, 0, 83, 104 }, // FRAME 0
					{ 83, 0, 83, 104 }, // FRAME 1
					{ 166, 0, 86, 104 }, // FRAME 2
					{ 252, 0, 85, 104 }, // FRAME 3
					{ 337, 0, 90, 104 }, // FRAME 4
					{ 427, 0, 86, 104 }, // FRAME 5
					{ 513, 0, 88, 104 }, // FRAME 6
					{ 601, 0, 79, 104 }, // FRAME 7
					{ 680, 0, 78, 104 }, // FRAME 8
			},

			// actor 27
			{
					{ 0, 20, 62, 53 }, // FRAME 0
					{ 63, 0, 55, 73 }, // FRAME 1
					{ 118, 0, 68, 73 }, // FRAME 2
					{ 187, 0, 64, 73 }, // FRAME 3
					{ 251, 0, 74, 73 }, // FRAME 4
					{ 325, 0, 90, 73 }, // FRAME 5
			}

	};

	/**
	 * The position in this array is the image number minus 1 used in frameData: a_0 is image 1 and
	 * a_1 is image 2. Reordering the entries changes which bitmap every keyframe draws.
	 */
	public static int imageId[] = new int[] { R.drawable.a_0, R.drawable.a_1 };
}
