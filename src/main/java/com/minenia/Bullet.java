/*
 * Bullet is an actor that moves from (x1, y1) toward (x0, y0), closing part of the gap on each
 * update, and draws itself from static animation tables. The animation data works in three levels.
 * cartoonData lists frame indices for each type and action. frameData turns each index into pieces
 * made of an image number, a base number and x/y offsets. baseData gives the source rectangle
 * inside that image. update moves the bullet and sets state to -1 when it arrives; draw renders
 * the current frame and then advances it without looping.
 */
package com.minenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Bullet extends Actor{
		/**
		 * Indexed [type][action]; each row lists frameData indices in play order, so action 0
		 * plays all six frames and actions 1 to 6 each hold a single frame.
		 */
		static short[][][] cartoonData = {
			//动作组帧
			{
				{0,1,2,3,4,5},
				{0},
				{1},
				{2},
				{3},
				{4},
				{5},
			},
			{
				{0,1,2,3,4,5},
				{0},
				{1},
				{2},
				{3},
				{4},
				{5},
			},
			{
				{0,1,2,3,4,5},
				{0},
				{1},
				{2},
				{3},
				{4},
				{5},
			}
		};
	
	
	/**
	 * Indexed [type][frame]; each row is groups of four shorts: 1-based image number, 1-based
	 * baseData entry, then x and y offsets from the position. Example: type 0 frame 2 is
	 * {1,3,-4,-10}, which draws image[0] clipped to baseData[0][2], 4 left of x and 10 above y.
	 */
	static short[][][] frameData = {
		//0
		{	
			//图像		
			{1,1,-6,-12},
			{1,2,-5,-11},
			{1,3,-4,-10},
			{1,4,-3,-9},
			{1,5,-3,-9},
			{1,6,-2,-8},
		},
		//1
		{	
			//图像		
			{2,1,-8,-10},
			{2,5,-6,-9},
			{2,2,-5,-8},
			{2,3,-3,-7},
			{2,6,-3,-6},
			{2,4,-2,-6},		
		},
		//2
		{
			//图像
			{3,1,-6,-14},
			{3,2,-4,-12},
			{3,5,-3,-11},
			{3,6,-2,-9},
			{3,3,-2,-9},
			{3,4,-2,-8},
			
		},
	};
	

	static short[][][] baseData = {				  
		//0			   	
		{
			//参考x，参考y，宽，高
			{0,0,12,12},//1
			{12,0,10,10},//2
			{14,10,8,8},//3
			{0,12,6,6},//4
			{6,12,5,5},//5
			{11,12,3,3},//6
		},
		//1
		{
			//参考x，参考y，宽，高
            {0,0,15,10},//1
			{0,10,9,6},//2
			{9,10,6,4},//3
			{9,14,3,2},//4
			{0,16,12,8},//5
			{0,24,5,3},//6
		},
		//2
		{
			//参考x，参考y，宽，高			
			{0,0,12,14},//1
			{12,0,9,12},//2
			{12,12,4,6},//3
			{16,12,3,4},//4
			{0,14,7,10},//5
			{7,14,5,7},//6		
		},
	};

		
	 public static int[] imageId = {
		
	 };
		
	 
	 static Bitmap[] image;
	 // 属性
       
       public float nx,ny;
       /**
        * Offset from the end point (nx, ny) to the current position, recomputed on every update.
        */
       public float Lx,Ly;
       Paint   paint = new Paint();
       /**
        * Divisor for the step: each update covers 1/time of the remaining offset, so with 2 the
        * gap halves on each call.
        */
       public float time = 2; //出现到消失的时间
       public float a = 4;
       float radius = 5 ;
       int color;
       public int[] colorIndex= new int[]{Color.GREEN, Color.YELLOW, Color.BLUE, Color.BLACK };
       /**
        * x0,y0 is kept as the end point and x1,y1 as the starting position; the attack id is
        * stored in state.
        */
       public Bullet(int type,int attackId,float x0,float y0,float x1,float y1){
       	  this.type= type;
       	  this.state = attackId;
       	  this.nx = x0;
       	  this.ny = y0;
       	  this.x = x1;
       	  this.y = y1;
       	  Lx = x1 - x0;
       	  Ly = y1 - y0;
       	  radius = 5;
       	  dir = 1;
       	  
       	  setVisible(true);   		
       	  changeState(0);
       	  
       	  int n = Tools.getRandom(4);
       	  color = colorIndex[n];
       	  
       	  
       }
       
       public void input(){    	      	 
      
       }
        //方法更新，定义各个状态的结束行为		
		public void update() {
			
		  	   // Example with time 2, nx 0 and x 100: Lx is 100, sx is -50 and x becomes 50, then
		  	   // 25, then 12.5. Approaching from above, the bullet nears nx this way without
		  	   // passing it.
		  	   Lx =  x - nx;
		  	   Ly =  y - ny;
		      
			   // The negative absolute value means x and y only ever decrease, whatever the sign
			   // of the offset.
			   sx = -Math.abs(Lx / time) ;
			   sy = -Math.abs(Ly / time) ;
			   x += sx;
			   y += sy;
		     //判断如果达到x,y以后删除子弹
			    if(x < nx + 5 && y < ny +5){
			    	 // state -1 marks the bullet as spent once both coordinates are within 5 of
			    	 // the end point.
			    	 state = -1;
			    }	  
		
		}
		
		public void draw(Canvas c)//绘制函数
	    { 		
			    
				drawFrame(c);
				// 停在最后一帧
				frame +=1;				
				// Clamping rather than wrapping holds the last frame once the action's frame list
				// runs out.
				if (frame >= cartoonData[type][action].length) {
				   frame = cartoonData[type][action].length -1;
				}	
	    	
	    }
		  @Override
		  protected void drawFrame(Canvas c) {  
			  // debug records the last step reached, so the catch block can report where drawing
			  // failed.
			  int debug = 0;
		        try {
					if (isVisible()) {
						//帧
						int frameIndex = cartoonData[type][action][frame];
						debug = 1;
						short[] framedata = frameData[type][frameIndex];
						debug = 2;
						// Each piece takes four shorts, so length >> 2 is the piece count and k <<
						// 2 is the start of piece k.
						for (int k = 0; k < framedata.length >> 2; k++) {
							debug = 3;
							//x0 y0 w h index
							//get base by index
							
							short[] basedata = baseData[type][Math.abs(framedata[(k << 2) + 1]) - 1];
							debug = 4;
								int ts = 	getTrans(framedata[k << 2],framedata[(k << 2) + 1]);
								debug = 5;
								Bitmap dImage = image[Math.abs(framedata[k << 2]) - 1];
								if (dImage != null) {
		
									switch (dir) {
		
									 case 1:
									    debug = 6;
										float x1 =   x - MyCanvas.screenX + framedata[k * 4 + 2];
										float y1 =    y - MyCanvas.screenY + framedata[k * 4 + 3];
										debug = 7;
										Tools.drawFrame(c, basedata, x1,y1, ts, dImage);
									    break;
									case 0:
										 debug = 8;
										// Mirroring negates the x offset and subtracts the width,
										// so the piece lands on the other side of x. For type 0
										// frame 2 (offset -4, width 8) this gives x - screenX + 4
										// - 8, the same left edge as dir 1.
										float x2 = x - MyCanvas.screenX - framedata[k * 4 + 2] - basedata[2];										   
										    float y2 = y - MyCanvas.screenY + framedata[k * 4 + 3];										  				   
										   debug = 9;
										    Tools.drawFrameR(c, basedata, x2, y2, ts, dImage);
										    break;
									}
								} else {
				
									System.out.println("ERROR:Not found image :" + framedata[k * 4]);
								}	
								basedata = null;
						}
						framedata = null;
						
					}
					
					
				} catch (Exception e) {
					System.out.println("drawFrame err:" + e + ",debug=\t" + debug + ",type=" + type 
							   + ",action=" + action  
							+",frame="+frame+"type =" +type);
					e.printStackTrace();
				}
		 }
	
		   /**
		    * Fills image in the order of imageId, so image number n in frameData means imageId[n -
		    * 1]; this must run before any bullet is drawn.
		    */
		   public static void loadRes(){
			     image = new Bitmap[imageId.length];
			     for(int i=0;i < image.length;i++){
			    	image[i] = Tools.createBitmap(imageId[i]);
			     }
		   }
	

}
