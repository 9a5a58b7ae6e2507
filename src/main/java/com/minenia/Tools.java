/*
 * Holds shared static helpers for a Canvas-based game. They cover bounded random numbers, an
 * easing step that moves (x, y) toward (nx, ny), loading bitmaps from MyCanvas.res, and drawing
 * sub-rectangles of sprite sheets. drawFrame, drawFrameR and drawNumImage all reduce to drawClip,
 * which clips the canvas to the destination rectangle and offsets the whole sheet so that the
 * wanted region shows through.
 */
package com.minenia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Random;

public class Tools {
	public static float x = 0, y = 0;
	public static RectF rect;
	final static String MENU_MORE = "";
	final static String MENU_HELP = " ";
	final static String MENU_ABOUT = "示例游戏工作室\n" + "support@studio.example";
	
	public static int diameter = 100;			//判定范围的直径

	public static float time = 5;
	
	public static float sx, sy;					//每次移动的距离
	public static float nx, ny;					//目标的坐标点
	public static float offx, offy;
	public static float multiple;
	
	final static Rect[] menu_rect = new Rect[5];
	final static Rect[] gamemenu_rect = new Rect[3];
	final static Rect[] gamefail_rect = new Rect[2];
	final static Rect[] start_rect = new Rect[10];

	static RectF buyRect=new RectF();
	static Random random = new Random();
	RectF[] abcd = new RectF[1];
	
	/**
	 * Masking the sign bit keeps the value non-negative, so the result lies in 0 to x-1; x must be
	 * positive.
	 */
	public static int getRandom (int x) {
		return (random.nextInt()&0x7fffffff)%x;
	}
	
	/**
	 * Each call covers 1/time of the remaining distance, so motion slows near the target. With
	 * x=0, nx=100 and time=5, the first call moves x to 20 and the next to 36.
	 */
	public static void move() {
		//移动
		sx = Math.abs(nx - x) / time;
		sy = Math.abs(ny - y) / time;

		if (nx > x) {
			sx = Math.abs(sx);
		} else {
			sx = -Math.abs(sx);
		}
		if (ny > y) {
			sy = Math.abs(sy);
		} else {
			sy = -Math.abs(sy);
		}
		x += sx;
		y += sy;
	}
	
	/**
	 * Returns null if decoding throws.
	 */
	public static Bitmap createBitmap(int xy){
		Bitmap bit=null;
		try{
			bit=BitmapFactory.decodeResource(MyCanvas.res, xy);
		}catch (Exception err) {
			System.out.println("createImage error = "+err+xy);
		}
		return bit;
		
	}


	/**
	 * data holds the source x, y, width and height, in that order.
	 */
	static void drawFrame(Canvas c, short[] data, float px, float py, int trans, Bitmap image) {
		drawClip(c, data[0], data[1], data[2], data[3], px, py, trans, image);
	}
	/**
	 * The table swaps trans 0 with 1 and 2 with 3, so trans must be 0 to 3.
	 */
	static void drawFrameR(Canvas c, short[] data, float px, float py, int trans, Bitmap image) {
		byte[] trans_id = {1, 0, 3, 2};
		drawClip(c, data[0], data[1], data[2], data[3], px, py, trans_id[trans], image);
	}
	
	/**
	 * Only trans 0 and 1 draw anything. For 1, the whole sheet is rotated 180 degrees before the
	 * offset is applied, so ix and iy index the rotated image. The canvas is restored even on
	 * error.
	 */
	public static void drawClip(Canvas g, int ix, int iy, int w, int h, int px, int py, int trans, Bitmap img) {
		try {
			g.save();
			Bitmap	tempImg;
			Matrix matrix = new Matrix();
			g.clipRect(px, py, px + w, py + h);
			switch (trans) {
				case 0:
					g.drawBitmap(img, px - ix, py - iy, new Paint());
					break;
				case 1:
					int width = img.getWidth();
					int height = img.getHeight();
					//旋转180度
					matrix.postRotate(180);
					tempImg = Bitmap.createBitmap(img, 0,  0, width,height, matrix, true);
					g.drawBitmap(tempImg, px - ix, py - iy, new Paint());
					break;
			}
			g.restore();
		} catch (Exception err) {
			g.restore();
			System.out.println("drawclip error  = "+err);
		}
	}
	
	public static void drawClip(Canvas g, float ix, float iy, float w, float h, float px, float py, int trans, Bitmap img) {
		try {
			g.save();
			g.clipRect(px, py, px + w, py + h);
			switch (trans) {
				case 0:
					g.drawBitmap(img, px - ix, py - iy, new Paint());
					break;
				// Unlike the int overload, this cuts out only the source region, mirrors it
				// horizontally and draws it at px, py.
				case 1:
					Matrix matrix = new Matrix();
					//水平翻转
					matrix.setScale(-1f, 1f);
					Bitmap	tempImg = Bitmap.createBitmap(img, (int)ix, (int)iy, (int)w,(int)h, matrix, true);
					g.drawBitmap(tempImg, px, py, new Paint());
					break;
			}
			g.restore();
		} catch (Exception err) {
			g.restore();
			System.out.println("drawclip error  = "+err+",trans = "+trans);
		}

	}
	/**
	 * NUM must contain digits only, since each character is parsed as one frame index into a
	 * horizontal strip of iw-wide glyphs. When centred, "42" with iw 10 and x 100 draws the 4 at
	 * 90 and the 2 at 100.
	 */
	static final void drawNumImage(Canvas c, String NUM, int iw, int ih,
			int x, int y, Bitmap image, boolean centerFlag) {
		int LEN = NUM.length();
		byte[] number = new byte[LEN];
		for (int i = 0; i < LEN; i++) {
			
			number[i] = (byte) Integer.parseInt(NUM.substring(i, i + 1));
		}
		for (int i = 0; i <= LEN-1; i++) {
			if (centerFlag) {
				//居中时起点应该减去总宽度的一半
				drawClip(c, number[i] * iw, 0, iw, ih, i * iw + x - (LEN * iw >> 1), y, 0, image);
			} else {
				drawClip(c, number[i] * iw, 0, iw, ih, x + i * iw, y, 0, image);
			}
		}
		number = null;
	}
	/**
	 * The float x and y make the offsets float, so this version uses the float drawClip overload.
	 */
	static final void drawNumImage(Canvas c, String NUM, int iw, int ih,
			float x, float y, Bitmap image, boolean centerFlag) {
		int LEN = NUM.length();
		byte[] number = new byte[LEN];
		for (int i = 0; i < LEN; i++) {
			number[i] = (byte) Integer.parseInt(NUM.substring(i, i + 1));
		}
		for (int i = 0; i <= LEN-1; i++) {
			if (centerFlag) {
				//居中时起点应该减去总宽度的一半
				drawClip(c, number[i] * iw, 0, iw, ih, i * iw + x - (LEN * iw >> 1), y, 0, image);
			} else {
				drawClip(c, number[i] * iw, 0, iw, ih, x + i * iw, y, 0, image);
			}
		}
		number = null;
	}
}
