/*
 * Models a falling enemy. The constructor places it, builds a patrol rectangle around (flagx,
 * flagy) and starts it in state 1, falling. update runs the per-tick logic for the current action,
 * draw advances and ends the animation, and changeState sets each action's velocity. A falling
 * enemy scores 50 when its blood runs out, is hidden with an Effect at the bottom edge, and sets
 * MyCanvas.isfail when it touches the player.
 */
package com.minenia;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class Enemy extends Actor{
	
	RectF rect;

	int fallCount;
	int attackCount;
	int attack;
	float flagx;
	float flagy;
	int moveCount;
	Paint paint = new Paint();
	/**
	 * The speed argument is stored in sy, but changeState(1) below overwrites sy with
	 * MyCanvas.speed.
	 */
	public Enemy(int type, float x, float y, float flagx, float flagy, float maxBlood,int att, int speed) {
		this.type = type;
		if(type==0){
			System.out.println("init enemy is zero !!!!!");
		}
		dir = 1;
		this.x = x;
		this.y = y;
		width = 56;
		height = 56;
		this.flagx = flagx;
		this.flagy = flagy;
		sy =  speed;
		sx =0;
		this.MaxBlood = maxBlood;
		this.blood = MaxBlood;
		this.attack = att;
		fallCount = 0;
		attackCount = 0;
		moveCount = Tools.getRandom(10);
		int ran = Tools.getRandom(Data.enemyRect.length);
		// The rectangle is centred on the flag point, with half-width and half-height from a
		// random row of Data.enemyRect.
		rect = new RectF(this.flagx - Data.enemyRect[ran][0], this.flagy - Data.enemyRect[ran][1],
				this.flagx + Data.enemyRect[ran][0], this.flagy + Data.enemyRect[ran][1]);
		changeState(1);
		setVisible(true);
		MyCanvas.EnemyDeadCount++;
		
	    qiu_type = Tools.getRandom(6);
	    fuhao_type = Tools.getRandom(17);
	    Map.initLeftHandShake();
	    Map.initRightHandEffect();
		System.out.println("diren x = "+x+" diren y = "+y);
	}
	 
	public void update() {
		switch (action) {
		case 0:
			// wander sideways inside rect, turning at its edges
			if (x <= rect.left||x<=0) {
				sx = Math.abs(sx);
			}
			if (x >= rect.right||x>=MyCanvas.screenW-110) {
				sx = -Math.abs(sx);
			}
			move();
			if(blood<=0){
				changeState(4);
			}
			attackCount++;
			break;
		case 1:
			// falling toward the player
			move();
			if(y>50){
				str_type = fuhao_type;
			}
			if(blood<=0){
				MyCanvas.score += 50;
				changeState(5);
			}
			if(y>=MyCanvas.screenH-20){
				changeState(5);
				MyCanvas.effect.add(new Effect(1, x, y-25, 1));
			}
			if(collidePlayer(MyCanvas.player.x, MyCanvas.player.y, MyCanvas.player.width, MyCanvas.player.height)){
				MyCanvas.isfail = true;
			}
			break;
		case 4:
			move();
			break;
		case 5:
			System.out.print("111111111111 frame = "+frame);
			break;
		}
	}
	
	public void suidraw(Canvas canvas) {
		
	}
	
	
	public void draw(Canvas canvas) {
		drawFrame(canvas);
		frame++;
		switch (action) {
		case 0:
		case 1:
			drawSign(canvas, x, y, paint);
			// The frame wraps on reaching the last index, so states 0 and 1 loop their animation.
			if (frame >= cartoonData[type][action].length-1 ) {
				frame = 0;
			}
			break;
		case 4:
			// When the death animation of state 4 ends, the enemy moves to state 5, which hides
			// it.
			if (frame >= cartoonData[type][action].length-1 ) {
				changeState(5);
			}
			break;
		case 5:
			if( frame >= cartoonData[type][action].length-1){
				setVisible(false);
			}
			break;
		}
	}
	
	@Override
	public void changeState(int action){
		this.action = action;
		switch (action) {
		case 0:
			sx = 1f; sy = 0.5f; 
			break;
		case 1:
			sx = 0;
			sy = MyCanvas.speed;
			break;
		case 4:
			sx = 0;sy = 10;
			frame = 0;
			break;
		case 5:
			setVisible(false);
			break;
		}
	}

	/**
	 * Box test with this x as the horizontal centre and y as the bottom edge, against a player
	 * whose x is the left edge and y the bottom edge; it returns false as soon as one axis is
	 * separated.
	 */
	public boolean collidePlayer(float px, float py, float pw, float ph) {
		if (x + width / 2 < px)
			return false;
		if (x - width / 2 > px + pw)
			return false;
		
		if (y < py - ph)
			return false;
		if (y - height > py)
			return false;
		return true;
	}
}
