/*
 * Runs the whole game on a SurfaceView. A loop thread calls input(), update() and paint() each
 * frame on a locked canvas, and mainState picks the screen: logo, sound prompt, intro, menu, game,
 * pause or loading. Within those screens, menuState, gameState and gameMenuState pick sub-screens.
 * Touch events store the latest point in onTouchX/onTouchY, and the input handlers test it against
 * hit rectangles that surfaceChanged builds in real pixels. Drawing happens in an 800x480 virtual
 * space that paint() scales with m_scaleX/m_scaleY. Most state is static and shared with the
 * activity, Sound, Tools, Map and Rms. Each change*State method sets its state and then calls the
 * matching init method, which loads or frees bitmaps, so a screen's bitmaps exist only after its
 * change call has run.
 */
package com.minenia;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Vector;

public class MyCanvas extends SurfaceView implements SurfaceHolder.Callback,
		GestureDetector.OnGestureListener, View.OnTouchListener, Runnable ,GameState{
	private SurfaceHolder mSurfaceHolder;
	private Canvas canvas;
	/**
	 * Bit flags that getBinKeyCode maps Android key codes onto. Some keys share a bit (NUM6 and
	 * RIGHT are both 0x0008, NUM4 and LEFT are both 0x0004), so those keys cannot be told apart
	 * once mapped.
	 */
	public static final int BIN_RIGHT_SOFT_KEY = 0x2000;
	public static final int BIN_LEFT_SOFT_KEY = 0x1000;
	public static final int BIN_KEY_POUND = 0x0800;
	public static final int BIN_KEY_STAR = 0x0400;
	public static final int BIN_KEY_NUM9 = 0x0200;
	public static final int BIN_KEY_NUM7 = 0x0100;
	public static final int BIN_KEY_NUM3 = 0x0080;
	public static final int BIN_KEY_NUM1 = 0x0040;
	public static final int BIN_KEY_NUM5 = 0x0010;
	public static final int BIN_KEY_NUM0 = 0x0020;
	public static final int BIN_KEY_NUM6 = 0x0008;
	public static final int BIN_KEY_RIGHT = 0x0008;
	public static final int BIN_KEY_NUM4 = 0x0004;
	public static final int BIN_KEY_LEFT = 0x0004;
	public static final int BIN_KEY_NUM8 = 0x0002;
	public static final int BIN_KEY_DOWN = 0x0002;
	public static final int BIN_KEY_NUM2 = 0x0001;
	public static final int BIN_KEY_UP = 0x0001;
	static final byte KEY_9 = 14;
	static final byte KEY_7 = 13;
	static final byte KEY_3 = 9;
	static final byte KEY_1 = 8;
	static final byte KEY_5 = 10;
	static final byte KEY_0 = 7;
	static final byte KEY_RIGHT = 4;
	static final byte KEY_LEFT = 3;
	static final byte KEY_DOWN = 2;
	static final byte KEY_UP = 1;
	static final byte KEY_NONE = 0;
	static final byte KEY_CODE_STAR = 12;
	static final byte KEY_CODE_POUND = 11;
	static final byte KEY_LEFT_BUTTON = 5;
	static final byte KEY_RIGHT_BUTTON = 6;
	static final byte KEY_2 = 13;

	// anchor and line style flags
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;
	public static final int SOLID = 0;
	public static final int DOTTED = 1;

	/**
	 * Holds the mainState that hideNotify saved before entering PAUSE; a resume from PAUSE
	 * restores it.
	 */
	static int tempState;
	/**
	 * Keeps the main menu from calling the activity's exit() more than once;
	 * initMenuState(MENU_DEFAULT) clears it.
	 */
	static boolean exitFlag;
	public static MineNiaActivity myActivity;
	/**
	 * Frame counters for the help animations: index_hold counts draws, index moves up every third
	 * draw, and after 9 it wraps to 0.
	 */
	static int index;
	static int index_hold;
	/**
	 * While true, the run loop keeps cycling but skips the whole frame, with no input, update or
	 * drawing.
	 */
	static boolean stop;
	static Bitmap fuhaoImg;
	static Bitmap lineImg;
	/**
	 * Slots are filled on demand by initGameMenuState and initGameState, and draw methods read
	 * fixed indices, so a slot must be loaded before the screen that uses it is drawn.
	 */
	static Bitmap[] menuImage = new Bitmap[48];
	static Bitmap[] failImg = new Bitmap[7];
	Bitmap[] logo=new Bitmap[2];
	static Bitmap[] logoImg=new Bitmap[2];
	static Bitmap [] introImg=new Bitmap[3];
	static Bitmap [] menuImg=new Bitmap[12];
	static Bitmap []backButton=new Bitmap[4];
	static Bitmap[]statebarImg=new Bitmap[3];
	static Bitmap[]gamemenuImg=new Bitmap[6];
	static Bitmap []help_vImg=new Bitmap[6];
	static Bitmap []yanshi_vImg=new Bitmap[6];
	static Bitmap []suiImg=new Bitmap[14];

	/**
	 * Ratio of the real surface size to the 800x480 virtual screen, set in surfaceChanged. For
	 * example, a 1280x720 surface gives 1.6 and 1.5.
	 */
	public static float m_scaleX = 0.0f;
	public static float m_scaleY = 0.0f;
	public static final float OLD_SCREENW = 800.0f;
	public static final float OLD_SCREENH = 480.0f;
	/**
	 * Fixed at 800x480 by surfaceChanged; all layout and drawing use these virtual units.
	 */
	public static int screenW;
	public static int screenH;
	public static int screenX;
	public static int screenY;
	public static int mainState;
	public static int menuState;
	public static int gameState;
	public static int gameMenuState;
	public static Paint paint;
	/**
	 * Shared game objects. Enemies and effects are added and removed during update and read during
	 * draw on the same loop thread.
	 */
	public static Player player = new Player();
	public static ArrayList<Enemy> enemy=new ArrayList<Enemy>();
	static ArrayList<Effect>effect=new ArrayList<Effect>();
	/**
	 * Compared with Data.enemyTotalNum[scene] and with the first column of Data.enemyProperty rows
	 * to decide which enemy to spawn; it is reset whenever a level starts or is left.
	 */
	public static int EnemyDeadCount = 0;
	/**
	 * Full value of the loading gauge. gaugeCount is the current fill, and increaseCount is the
	 * per-frame step.
	 */
	private static final int MAX_COUNT = 200;
	private static int gaugeCount;
	public static int scene = 0;
	private static int increaseCount = 10;
	static Bitmap buyImg;
	/**
	 * fullScreen, buttonLeft and buttonRight are in real surface pixels so they can be compared
	 * directly with raw touch coordinates.
	 */
	private RectF screenRect;
	public Rect fullScreen;
	public Rect buttonLeft;
	public Rect buttonRight;
	public Map map;
	/**
	 * Tick counter read by clock(), which wraps it back to 0.
	 */
	static int coc;
	static StringTools helpT;
	StringTools aboutT;
	StringTools moreT;
	static String [] help=null;
	static String [] about=null;
	/**
	 * Top five scores in descending order, replaced by updateScoreArray when a run fails.
	 */
	public static int [] scoreArray=new int[5];
	static Bitmap helpstrImg;
    static boolean isPayed = false;
    static boolean buyFlag;
    static int highscore=0;
    static int score=0;
    static boolean isfail=false;
    static int game_move;
    /**
     * Enemy speed passed to newly spawned default enemies; gameDefaultUpdate raises it with the
     * score.
     */
    static int speed=2;
    static boolean first=true;
    /**
     * The straight-line path of the hit trail, set by initHitEffect and read by updateHitEffect.
     */
    static float startX,startY;
    static float targetX=0f,targetY=0f;
    /**
     * The latest touch in real pixels, where -1 means no touch. Handlers consume a tap by
     * resetting both values to -1 so the next frame does not act on it again.
     */
    public int onTouchX = -1, onTouchY = -1;
    static int point=0;
    static boolean hitEffectFlag;
    static int hitEffectNum;
    static int hitEffectSpeed;
    static int hitEffectCreateCount;
    public int key = -1;
    /**
     * Finished enemies are gathered here while enemy is being iterated and removed afterwards,
     * because removing inside the for-each would throw ConcurrentModificationException.
     */
    public ArrayList<Enemy> deleteEnemy = new ArrayList<Enemy>();
    /**
     * Number of pending respawns. Each frame handles at most one and then decrements it.
     */
    public int UpdateCount = 0;
    /**
     * Counts consecutive fire checks; from 20 on, the shot end point jitters.
     */
    public int bulletCount = 0;
    public int tipCount = 0;
    /**
     * Latch that blocks repeated menu actions while one is still being handled.
     */
    static boolean onRedDown = false;
    /**
     * Set by onFling and consumed (reset to false) by the option-screen input handlers.
     */
    static boolean onFlingRight = false;
    static boolean onFlingLeft = false;
    static boolean onFlingUp = false;
    static boolean onFlingDown = false;
    /**
     * Frame index into backButton, cycling 0 to 3 on each drawBackButton call.
     */
    int backbuttoncount;
    static Bitmap aboutstrImg;
    static Bitmap soundImg;
    int helpPoint=0;
    int helpPage;
    /**
     * Parallel vectors read by gesturedraw, which takes one label string per bitmap at the same
     * index.
     */
    public static Vector<Bitmap> vec_bmp;
    public static Vector<String> vec_string;
    /**
     * Number of grid columns for gesturedraw: view width divided by 100, set in surfaceChanged.
     */
    private int col;
    /**
     * Resource ids that initMenuState(MENU_DEFAULT) decodes into menuImg at the same index.
     */
    int[]menu_name={R.drawable.m_0,R.drawable.m_1,R.drawable.m_2,R.drawable.m_3,R.drawable.m_4,R.drawable.m_5,
    		R.drawable.m_6,R.drawable.m_7,R.drawable.m_8,R.drawable.m_9,R.drawable.m_10,R.drawable.m_11};
    private  int mCurrentLayoutState;
    private ViewFlipper mFlipper;
    public Sound sound;
    static Resources res;
    public GestureDetector gestureScanner;
    public MyCanvas(Context context,AttributeSet attrs){
    	super( context,attrs);
    	res=context.getResources();
    	surfaceholder=getHolder();
        surfaceholder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    	paint = new Paint();
    	sound = new Sound();
    	gestureScanner = new GestureDetector(this);
    	// Loads the logo bitmaps before the surface exists. The scale factors are still 0 at this
    	// point, so nothing in the LOGO init may depend on them.
    	changeState(LOGO);
        p = new Paint();
        p.setAntiAlias(true);
        sfh = getHolder();
        sfh.addCallback(this);
        vec_string = new Vector<String> ();
        vec_bmp = new Vector<Bitmap> ();
        // Publishes this view so the activity can reach it.
        MineNiaActivity.canvas = this;
    }
   
    /**
     * Sets up the virtual-to-real mapping and the hit rectangles. For a 1280x720 surface: m_scaleX
     * = 1.6 and m_scaleY = 1.5; buttonLeft = (0,645,80,720), a 50x50 virtual square at the bottom
     * left; buttonRight = (1152,600,1280,720), an 80x80 virtual square at the bottom right.
     */
    public void surfaceChanged(SurfaceHolder arg0, int format, int width,int height) {
    	screenW = 800;
    	screenH = 480;
    	m_scaleX = width/OLD_SCREENW;
    	m_scaleY = height/OLD_SCREENH;
    	col = this.getWidth()/100;
    	fullScreen=new Rect(0,0,width,height);
    	buttonLeft=new Rect(0,(int)((screenH-50)*m_scaleY),(int)(50*m_scaleX),(int)(screenH*m_scaleY));
    	buttonRight=new Rect(
    		(int)((screenW-80)*m_scaleX),
    		(int)((screenH-80)*m_scaleY),
    		(int)(screenW*m_scaleX),
    		(int)(screenH*m_scaleY));
    	System.out.println("left="+buttonRight.left+",top="+buttonRight.top+
        ",right="+buttonRight.right+",bottom="+buttonRight.bottom);
    	System.out.println("m_scaleX="+m_scaleX+",,,m_scaleY="+m_scaleY);
    	
    	// The joystick/fire circle sits in the bottom-right corner, in real pixels as onTouchEvent
    	// tests it.
    	Tools.rect =new RectF((screenW-Tools.diameter)*m_scaleX,(screenH-Tools.diameter)*m_scaleY, 
    	screenW*m_scaleX,screenH*m_scaleY);
    	// Tools.x/Tools.y mark the circle's centre, and nx/ny is the current stick position, which
    	// starts at that centre.
    	Tools.x=Tools.rect.centerX();
    	Tools.y=Tools.rect.centerY();
    	Tools.nx=Tools.x;
    	Tools.ny=Tools.y;
    	Tools.offx =width- width;
    	Tools.offy =width- height;
    	Tools.multiple=(Tools.diameter+ width) / Tools.diameter;
    }
	/**
	 * Pair this with pause(): calling resume while a loop thread is still running starts a second
	 * loop over the same state.
	 */
	public void resume(){
	        running=true;
	        thread=new Thread(this);
	        thread.start();
	    }
	    /**
	     * Clears running, then waits until the loop thread has exited. Interrupts are swallowed and
	     * the join is retried, so this blocks until run() returns. Throws if thread is null.
	     */
	    public void pause(){
	        running=false;
	        while(true){
	            try{
	            thread.join();
	            return;
	            }
	            catch (InterruptedException e){
	            }
	        }
	    }
	    /**
	     * A new thread is created and started only when thread is null. If a thread object already
	     * exists, only the running flag is set.
	     */
	    private void  startThread(){
	        System.out.println("<start thread>");
	        running=true;
	        if(thread==null){
	            thread=new Thread(this,"");
	            if(!thread.isAlive())
	                thread.start();
	        }
	    }
	    public void surfaceCreated(SurfaceHolder arg0) {
			startThread();
		}
	    /**
	     * Does nothing; the loop thread is stopped through pause(), not here.
	     */
	    public void surfaceDestroyed(SurfaceHolder arg0){
	    }
    private SurfaceHolder surfaceholder;
    private boolean running;
    private Thread thread;
    private int logoTime = 0;
    /**
     * Frame loop: lock the canvas, handle input, clear a lifted touch, update, draw, then sleep 60
     * ms before posting. Exceptions are printed and the loop continues, so one bad frame does not
     * end the game. The sleep alone caps the rate at about 16 frames per second.
     */
    public void run(){
        while (running)
        {
        	if(!stop){
        		long temp = System.currentTimeMillis();
	        Canvas c = null;
	        try {
				c = surfaceholder.lockCanvas();
				// input() runs before a lifted touch is cleared, so a tap whose up event has
				// already arrived is still seen once.
				input();
				if(touchUp){
					onTouchX=-1;
					onTouchY=-1;
					touchUp=false;
				}
				update();
				paint(c);
				// The sleep happens while the canvas is still locked; the frame is posted in
				// finally after the wait.
				Thread.sleep(60);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					surfaceholder.unlockCanvasAndPost(c);
				}
			}
        	// The measured time includes the 60 ms sleep as well as the update and draw work.
        	MineNiaActivity.iap.consumingTime =System.currentTimeMillis() - temp;
        	}
        }
    }
    /**
     * D-pad left and right map to the soft-key flags, not to the LEFT/RIGHT bits; only number keys
     * 2, 4, 6 and 8 produce directions. Any unlisted key returns 0.
     */
    public int getBinKeyCode( int keyCode )
    {
        switch ( keyCode )
        {
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_DPAD_CENTER:
               return BIN_KEY_NUM5;

            case KeyEvent.KEYCODE_0:
                return BIN_KEY_NUM0;
                
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return BIN_LEFT_SOFT_KEY;
                                          
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return BIN_RIGHT_SOFT_KEY;
                                         
            case KeyEvent.KEYCODE_2:
               return BIN_KEY_UP;
               
            case KeyEvent.KEYCODE_8:
               return BIN_KEY_DOWN;
                 
            case KeyEvent.KEYCODE_4:
               return BIN_KEY_LEFT;
                
            case KeyEvent.KEYCODE_6:
               return BIN_KEY_RIGHT;
               
            case KeyEvent.KEYCODE_1:
               return BIN_KEY_NUM1;
               
            case KeyEvent.KEYCODE_3:
               return BIN_KEY_NUM3;
                
            case KeyEvent.KEYCODE_7:
               return BIN_KEY_NUM7; 

            case KeyEvent.KEYCODE_9:
               return BIN_KEY_NUM9;

            case KeyEvent.KEYCODE_STAR:
               return BIN_KEY_STAR;
           
            case KeyEvent.KEYCODE_PERIOD:
               return BIN_KEY_POUND ; 
            
            default:
                return 0;
                
        }
    }
    
   /**
    * Keeps only the latest key: a second press overwrites the first, and doKeyUp clears everything
    * no matter which key was released.
    */
   boolean doKeyDown( int keyCode, KeyEvent msg )
    {
		
		 synchronized(mSurfaceHolder)
		 {
		   System.out.println("kecode = "+keyCode);
		        int tempKeyCode = getBinKeyCode( keyCode );

		        singleKey = tempKeyCode;
		    return true;
		 }
    }

    boolean doKeyUp( int keyCode, KeyEvent msg )
     {
          synchronized( mSurfaceHolder )
         {
		         singleKey = 0;
		     return true;
		}
     }

   /**
    * Forwards the event to the gesture detector, which calls onFling and the other listener
    * methods below.
    */
   public boolean onTouch(View arg0, MotionEvent arg1) {
		return gestureScanner.onTouchEvent(arg1);
	}
   
   public void changeMenuState(int num){
	   menuState=num;
	   initMenuState();
   }
	/**
	 * Loads or builds the resources for the menu sub-screen that was just selected.
	 */
	public void initMenuState() {
		switch (menuState) {
		// Reloads all twelve menu images each time and stretches the background to the full 800
		// width. menu_rect then gets one row per entry, each 62 virtual px tall, starting 9 px
		// above the centred position of menuImg[1], converted to real pixels.
		case MENU_DEFAULT:
			exitFlag=false;
			score=0;
			Map.map_cha=0;
			player.qx=screenW>>1;
			player.qy=screenH>>1;
			for(int i=0;i<menu_name.length;i++){
				menuImg[i]=Tools.createBitmap(menu_name[i]);
			}
			menuImg[0]=Bitmap.createScaledBitmap(menuImg[0], screenW, menuImg[0].getHeight(), true);
			// Minus binds tighter than >>, so this is (screenW - width) / 2. With a 300x310 image
			// at scale 1: tx = 250 and ty = 85 - 9 = 76, so row i spans y 76+62i to 138+62i.
			int tx= (int) (((screenW-menuImg[1].getWidth()>>1))*m_scaleX);
			int ty=(int)(((screenH-menuImg[1].getHeight()>>1)-9)*m_scaleY);
			int tw=(int) (menuImg[1].getWidth()*m_scaleX);
			int th=(int) (62*m_scaleY);
			for(int i=0;i<Tools.menu_rect.length;i++){
				Tools.menu_rect[i]=new Rect(tx,i*th+ty,
					tx+tw,(i+1)*th+ty);
			}
		
			System.out.println("chu shi hua qu yu !!!!!!!!");
			break;
		// Puts the player in the lower-left area and sets up the help text and images used by
		// menuHelpDraw.
		case MENU_HELP:
			loadhelpimg();
			player.qx=screenW>>2;
			player.qy=screenH-60;
			helpT=new StringTools(" ",paint,screenW-40,
			        screenH,"\n");
			point=0;
			menuImg[3]=BitmapFactory.decodeResource(res,R.drawable.m_3);
			menuImg[5]=BitmapFactory.decodeResource(res,R.drawable.m_5);
			break;
		
		// Builds the About text wrapped to screenW-80 and loads its title image.
		case MENU_ABOUT:
			
			aboutT=new StringTools("示例公司\ncontact@company.example",paint,screenW-80, 
			  		screenH ,"\n");
			point=0;
			
			aboutstrImg=BitmapFactory.decodeResource(res,R.drawable.about);
			
			break;
		case MENU_MORE:
			moreT=new StringTools("",paint,screenW-80, 
			  		screenH ,"\n");
			break;
		default:
			break;
		}
	}
	  int count = 0;
	/**
	 * Wraps handleStateChange so that a failed resource load is only logged and does not stop the
	 * loop.
	 */
	public void changeState(int num) {
		try {
			System.out.println("<change state:" + num + ">");
			startTime = System.currentTimeMillis();
			handleStateChange(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 int count_zanshi = 0;
    /**
     * The gauge grows by increaseCount each frame, and the step grows by 2 once LoadingManager
     * reports loading done. Starting at 0 with step 10, it reads 10, 22, 36, 52, 70, 90, 112, 136,
     * 162, 190, then 220 is capped at 200 on the eleventh frame. At that point the state switches
     * after a 500 ms pause on the loop thread.
     */
    private void loadingUpdate() {
		try {
			gaugeCount += increaseCount;
			if (!LoadingManager.loadingFlag) {
				increaseCount += 2;
			}
			if (gaugeCount >= MAX_COUNT) {
				gaugeCount = MAX_COUNT;
				if (!LoadingManager.loadingFlag) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					try {
						handleStateChange(LoadingManager.loadState);
					} catch (Exception e) {
						e.printStackTrace();
					}

					gaugeCount = 0;
					increaseCount = 10;
				} else {
					// Loading is still running, so the gauge steps back once and hovers just below
					// full until it finishes.
					gaugeCount -= increaseCount;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	/**
	 * Draws the left gaugeCount/MAX_COUNT share of menuImage[35], centred horizontally and 42 px
	 * above the bottom; at a count of 100 it shows half the bar.
	 */
	private void loadingDraw(Canvas c) {
		try {
			c.drawColor(Color.BLACK);
			int x = (screenW - menuImage[35].getWidth() >> 1);
			int y = screenH - 50;
			Tools.drawClip(c, 0, 0, gaugeCount * menuImage[35].getWidth()
					/ MAX_COUNT, menuImage[35].getHeight(), x, y + 8, 0,
					menuImage[35]);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resets the frame timer and counter, then loads the new screen through initState. Resource
	 * failures propagate to the caller.
	 */
	public void handleStateChange(int num) throws Exception {
		 startTime = System.currentTimeMillis();count = 0;
		mainState = num;
		initState();
		
	}
	
	/**
	 * Draw order matters: later layers cover earlier ones, so the status bar ends up on top of the
	 * map overlay, player and enemies.
	 */
	public void gameDefaultDraw(Canvas c) {
		c.drawColor(Color.WHITE);
		
		
		map.Draw(c);
		
		for(Enemy ee :enemy){
			ee.draw(c);
		}
		for(Effect e:effect){
			e.draw(c);
		}
		
		
		c.drawBitmap(lineImg, screenW-lineImg.getWidth() >> 1, screenH-20, null);
		player.draw(c);
		map.map_in(c);
		
		statebarDraw(c);
	}

	/**
	 * statebarImg[0] is a strip of ten digit glyphs, so its width divided by 10 is one digit's
	 * width.
	 */
	public void statebarDraw(Canvas c) {
		Tools.drawNumImage(c, score+"", statebarImg[0].getWidth()/10, statebarImg[0].getHeight(), 5, 5, statebarImg[0], false);
	 
		c.drawBitmap(buyImg, screenW-buyImg.getWidth(), screenH-buyImg.getHeight(), null);
		
	}

	/**
	 * A tap on the bottom-left button opens the in-game menu and consumes the tap.
	 */
	public void gameDefaultInput() {
		
		if(buttonLeft.contains(onTouchX, onTouchY)){
			changeGameMenuState(GMENU_DEFAULT);
			changeGameState(GAME_MENU);
			onTouchX=-1;
			onTouchY=-1;
		}
		
	}
	 
	static int singleKey ;
	/**
	 * Zeroes every enemy's blood. The player state change and sound are repeated once per enemy,
	 * and an empty list does nothing.
	 */
	public static void killAllEnemy(){
		for(Enemy ee:enemy){
			  ee.blood=0;
			  targetX=player.x;
			  targetY=player.y;
			  player.changeState(1);
			  Sound.playSound(1);
		}
		
	}

	/**
	 * Applies fire damage, removes finished enemies, spawns at most one replacement, and advances
	 * effects and enemies. Damage per frame depends on player.type and scene: type 0 deals 3 in
	 * scenes 0-2 and 5 in scenes 3-4; type 1 deals 20 and 30 in those ranges; type 2 deals 40 in
	 * scene 7 and 50 in scenes 8-9. Any other combination deals nothing.
	 */
	public void gameDefaultUpdate() {
		Tools.move();
		
		// While speed is below 8 it becomes score/500 + 3 (a score of 1200 gives 5). Once it
		// reaches 8 or more it is no longer recomputed.
		if(speed<8)speed=(score/500)+3;
		for(Enemy ee :enemy){
		   if(onTouchFire){
		    // This counter and the jitter run once per enemy inside the loop, so with four enemies
		    // it grows by four each frame.
		    bulletCount++;
		    float [] offex = {-1,-2,-4,1,2,4};
		    if(bulletCount >= 20)
		    {
		       player.btEndX += offex[Tools.getRandom(offex.length)];
		       player.btEndY += offex[Tools.getRandom(offex.length)];
		    }

		     if(player.type == 0)
		     {
		        if(ee.getRect().contains(player.btEndX,player.btEndY) && scene<3)
		          ee.blood = ee.blood-3;
		        if(ee.getRect().contains(player.btEndX, player.btEndY) && scene>2&&scene<5)
		    	  ee.blood =ee.blood-5;
		     }
		     if(player.type == 1)
		     {
		        if(ee.getRect().contains(player.btEndX,player.btEndY)&& scene<3)
		          ee.blood = ee.blood - 20;
		        if(ee.getRect().contains(player.btEndX,player.btEndY)&& scene>2&&scene<5)
			    	  ee.blood =ee.blood-30;
		     }
		   if(player.type == 2)
		     {
		        if(ee.getRect().contains(player.btEndX,player.btEndY)&& scene>6&&scene<8)
		          ee.blood = ee.blood - 40;
		        if(ee.getRect().contains(player.btEndX, player.btEndY)&& scene>7&&scene<10)
			    	  ee.blood =ee.blood-50;
		     }
		   }else{bulletCount = 0;}
		   
		   // An enemy with action 5 and state -1 counts as finished; it is queued for removal and
		   // for one respawn.
		   if(ee.action == 5 && ee.state == -1)
		   {   
		      deleteEnemy.add(ee);
		      UpdateCount ++;
		   }
		   
		}
		
		enemy.removeAll(deleteEnemy);
		deleteEnemy.clear();
		
		// Spawns one enemy per frame while respawns are pending. A row in
		// Data.enemyProperty[scene] whose first column equals EnemyDeadCount supplies columns 3
		// and 2 for the enemy. Without a match, a default enemy with 50.0f, 1 and the current
		// speed is spawned and the scene data is rebuilt. The counter is decremented even when the
		// scene total has been reached, so respawns do not pile up.
		if(UpdateCount > 0)
		{
			
			if(EnemyDeadCount < Data.enemyTotalNum[scene])
			{
				System.out.println("enemyTotalNum" + Data.enemyTotalNum[scene] +" ,  enemyDead = " + EnemyDeadCount);
				boolean boo = false;
				 for(int i = 0; i < Data.enemyProperty[scene].length; i ++){
			    	  if(Data.enemyProperty[scene][i][0] == EnemyDeadCount)
			    	  {
			    	       int index = Tools.getRandom(Data.enemyData.length);
			    	       int type = 0;
			    	       enemy.add(new Enemy(type,Tools.getRandom(screenW-180)+90,
			    	    		   Data.enemyData[index][1],Data.enemyData[index][0],
			    	    		   Data.enemyData[index][1],Data.enemyProperty[scene][i][3],Data.enemyProperty[scene][i][2],type));
			    	       boo = true;
			    	       break;
			    	  }
				 }
			    if(!boo)
			    {
			    	int index = Tools.getRandom(Data.enemyData.length);
			    	int type = 0;
		    		enemy.add(new Enemy(type,Tools.getRandom(screenW-180)+90,Data.enemyData[index][1],Data.enemyData[index][0]+5,
			    	    		   Data.enemyData[index][1],50.0f,1,speed));
		    		Data.initEnemyData(scene);
			    }
			}
			UpdateCount--;
		}
		
		
		
		updateHitEffect();
		
		
		// Removing by object and stepping i back keeps the next effect from being skipped after a
		// removal.
		for(int i=0;i<effect.size();i++){
			Effect e= effect.get(i);
			e.update();
			if(!e.isVisible()){
				effect.remove(e);
				i--;
			}
		}
		for(Enemy ee:enemy){    
			ee.update();
		}
		
		// Entering GAME_FAIL loads the fail screen and may save a new high score; the score is
		// then merged into the top-five list and saved.
		if(isfail)
		{
			changeGameState(GAME_FAIL);
			scoreArray=updateScoreArray(scoreArray, score);
			player.changeState(2);
			onTouchX=-1;
			onTouchY=-1;   
			Rms.saveRms();
		}
		if(Map.map_flag){
			tipCount++;
		}
	}
	public void gameDialogDraw(Canvas c) {
		
	}

	public void gameDialogInput() {
		
	}

	public void gameDialogUpdate() {
		
	}

	/**
	 * Picks the draw routine for the current in-game sub-screen. GAME_TIPS draws the map under the
	 * tips panel.
	 */
	public void gameDraw(Canvas c) {
		switch (gameState) {
		case GAME_DEFAULT:
			gameDefaultDraw(c);
			break;
		case GAME_MENU:
			gameMenuDraw(c);
			break;
		case GAME_WIN:
			gameWinDraw(c);
			break;
		case GAME_FAIL:
			gameFailDraw(c);
			break;
		case GAME_ALLWIN:
			gameAllWinDraw(c);
			break;
			
		case GAME_TIPS:
			map.Draw(c);
			map.map_in(c);
			gametipsDraw(c);
			break;
		default:
			break;
		}
	}
	/**
	 * index runs 0 to 9, moving up every third frame. Values 0-5 show help_vImg[index] beside
	 * yanshi_vImg[0]; values 6-9 hold help_vImg[5] and show yanshi_vImg[1..4].
	 */
	private void gametipsDraw(Canvas c) {
		
		if(index<9){
			index_hold++;
			if(index_hold%3==0){
			index++;
			}
		}else{
			index=0;
		}
		c.drawBitmap(lineImg, screenW-lineImg.getWidth() >> 1, screenH-20, null);
		player.draw(c);
		c.drawBitmap(menuImg[7], screenW-menuImg[7].getWidth()>>1, screenH-menuImg[7].getHeight()>>1, null);
		c.drawBitmap(helpstrImg,screenW-helpstrImg.getWidth()>>1 ,((screenH-menuImg[7].getHeight())/2)+10 ,null);
		
		if(index<6){
			c.drawBitmap(help_vImg[index], (screenW>>1)-help_vImg[index].getWidth(), (screenH-help_vImg[index].getHeight()>>1)+60,null);
			c.drawBitmap(yanshi_vImg[0],(screenW>>1)+yanshi_vImg[0].getWidth(), (screenH-yanshi_vImg[0].getHeight()>>1)+60,null);
		}else{
			c.drawBitmap(help_vImg[5], (screenW>>1)-help_vImg[5].getWidth(), (screenH-help_vImg[5].getHeight()>>1)+60,null);
			c.drawBitmap(yanshi_vImg[index-5],(screenW>>1)+yanshi_vImg[index-5].getWidth(), (screenH-yanshi_vImg[index-5].getHeight()>>1)+60,null);
			
		 }
	}
	
	/**
	 * The panel positions are derived from failImg[4]. The two buttons use the same tx/ty formula
	 * as Tools.gamefail_rect in initGameState, which keeps the drawn buttons and the hit areas
	 * aligned.
	 */
	public void gameFailDraw(Canvas c) {
		map.Draw(c);
		for(Enemy ee :enemy){
			ee.draw(c);
		}
		c.drawBitmap(failImg[4],screenW-failImg[4].getWidth()>>1 ,screenH-failImg[4].getHeight()>>1,null);
		c.drawBitmap(failImg[2], (screenW- failImg[2].getWidth()) / 2,
		(screenH- failImg[4].getHeight()) / 2+40, null);
		c.drawBitmap(failImg[1], (screenW>>1)-failImg[1].getWidth()-20, (screenH- failImg[4].getHeight()) / 2+110, null);
		c.drawBitmap(failImg[3], (screenW>>1)-failImg[3].getWidth()-20, (screenH- failImg[4].getHeight()) / 2+180, null);
		Tools.drawNumImage(c, highscore+"", statebarImg[0].getWidth()/10, statebarImg[0].getHeight(), (screenW>>1)+failImg[1].getWidth()/2, (screenH- failImg[4].getHeight()) / 2+110, statebarImg[0], true);
		Tools.drawNumImage(c, score+"", statebarImg[0].getWidth()/10, statebarImg[0].getHeight(), (screenW>>1)+failImg[1].getWidth()/2, (screenH- failImg[4].getHeight()) / 2+180, statebarImg[0], true);
		for (int i = 0; i < 2; i++) {
			int tx = (screenW >> 1) - failImg[5].getWidth() * 3 / 2
					+ failImg[5].getWidth() * i*2;
			int ty = (screenH >> 1) + failImg[5].getHeight() + 70;
			Tools.drawClip(c, 0, 0, failImg[i+5].getWidth(),
					failImg[i+5].getHeight(), tx, ty, 0, failImg[i+5]);
		}


		// failImg[0] is loaded only when m_scaleX >= 1, so it may be null here.
		if(failImg[0]!=null){
		c.drawBitmap(failImg[0], 0,screenH-failImg[0].getHeight() ,null);
	     }
		player.draw(c);
	}

	/**
	 * Retry (rect 0) frees the fail images and the actor and effect resources, then selects
	 * GAME_DEFAULT before changeState(GAME) reloads everything and spawns the level's enemies.
	 * Rect 1 returns to the main menu.
	 */
	public void gameFailInput() {
		if(Tools.gamefail_rect[0].contains(onTouchX,onTouchY)){
			EnemyDeadCount = 0;
			enemy.clear();
			map=null;
			for (int i = 0; i < failImg.length; i++) {
				failImg[i]=null;
			}
		
			Actor.clearRes();        
			Effect.clearRes();
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
			score=0;
			speed=3;
		}
		if(Tools.gamefail_rect[1].contains(onTouchX,onTouchY)){
			EnemyDeadCount = 0;
			enemy.clear();
			changeState(MENU);
			changeMenuState(MENU_DEFAULT);
			onTouchX=-1;
			onTouchY=-1;
		}
	}

	public void gameFailUpdate() {
		
	}

	/**
	 * Routes the tap to the handler for the current in-game sub-screen.
	 */
	public void gameInput() {
		switch (gameState) {
		case GAME_DEFAULT:
			gameDefaultInput();
			break;
		case GAME_MENU:
			gameMenuInput();
			break;
		case GAME_WIN:
			gameWinInput();
			break;
		case GAME_FAIL:
			gameFailInput();
			break;
		case GAME_ALLWIN:
			gameAllWinInput();
			break;
		case GAME_TIPS:
			gametipsInput();
			break;
		default:
			break;
		}
	}
	private static long startTime;
	/**
	 * Any tap closes the tips screen and resumes play.
	 */
	private void gametipsInput() {
		if(fullScreen.contains(onTouchX, onTouchY)){
			changeGameState(GAME_DEFAULT);
			onTouchX=-1;
			onTouchY=-1;
		}
	}

	/**
	 * Dims the game with a translucent black layer. The panel slides up 10 px per frame, drawn at
	 * an offset of (height - gamemenucount) until the count reaches its height; only then are the
	 * buttons drawn. A 200 px panel takes 20 frames.
	 */
	public void gameMenuDefaultDraw(Canvas c) {
		c.drawARGB(70, 0, 0,0);
		
		
		boolean flag = false;
		int x = (screenW-gamemenuImg[0].getWidth()>>1);
		int y = (screenH-gamemenuImg[0].getHeight()>>1);
		this.gamemenucount += 10;
		if (this.gamemenucount >= gamemenuImg[0].getHeight()){
			this.gamemenucount = gamemenuImg[0].getHeight(); 
		flag = true;
		}
		c.drawBitmap(gamemenuImg[0], x, (gamemenuImg[0].getHeight()-gamemenucount)+y, null);
		if (flag){
			x = (screenW-gamemenuImg[1].getWidth()>>1);
			y = ((screenH-gamemenuImg[1].getHeight()>>1)+60);
			c.drawBitmap(gamemenuImg[1], x, y, null);
		}
	}

	int gamemenucount;
	public void gameMenuDefaultInput() {
		
	}

	public void gameMenuDefaultUpdate() {
		
	}

	/**
	 * Static so that activity-side code can switch the in-game menu without an instance.
	 */
	public static void changeGameMenuState(int num) {
		gameMenuState = num;
		initGameMenuState();
	}

	public static void initGameMenuState() {
		switch (gameMenuState) {
		// Opening the default in-game menu plays sound 3.
		case GMENU_DEFAULT:
			Sound.playSound(3);
			break;
		// Loads the option screen's bitmaps into fixed menuImage slots.
		case GMENU_OPTION:
			menuImage[2] = BitmapFactory.decodeResource(res,R.drawable.sound);
			menuImage[9]=BitmapFactory.decodeResource(res,R.drawable.m_0);
			menuImage[5]=BitmapFactory.decodeResource(res,R.drawable.m_1);
			menuImage[14] = BitmapFactory.decodeResource(res,R.drawable.m_8);
			menuImage[23]=BitmapFactory.decodeResource(res,R.drawable.m_9);
			break;	
		case GMENU_HELP:
			player.qx=screenW>>2;
			player.qy=screenH-60;
			index=0;
			helpT=new StringTools(" ",paint,screenW-40,
			        screenH,"\n");
			loadhelpimg();
			break;
		default:
			break;
		}

	}

	/**
	 * The default menu also draws the map's close overlay with 30.
	 */
	public void gameMenuDraw(Canvas c) {
		switch (gameMenuState) {
		case GMENU_DEFAULT:
			gameMenuDefaultDraw(c);
			map.drawClose(c, 30);
			break;
		case GMENU_OPTION:
			gameMenuOptionDraw(c);
			break;
		case GMENU_HELP:
			gameMenuHelpDraw(c);
			break;
		
		case GMENU_EXIT:
			gameMenuExitDraw(c);
			break;
		default:
			break;
		}

	}

	/**
	 * Draws the left and right parts of menuImage[6] as soft-key labels in the two bottom corners.
	 */
	public void gameMenuExitDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(menuImage[2], (screenW-menuImage[2].getWidth() >> 1),
				(screenH-menuImage[2].getHeight() >> 1), null);
		c.drawBitmap(menuImage[30],(screenW-menuImage[30].getWidth() >> 1),
				(screenH/3+menuImage[30].getHeight()>>1), null);
		Tools.drawClip(c, 0, 0, menuImage[6].getWidth() / 2,
				menuImage[6].getHeight(), 0, screenH - menuImage[6].getHeight(),
				0, menuImage[6]);
		Tools.drawClip(c, 23, 0, menuImage[6].getWidth(),
				menuImage[6].getHeight(),(screenW - menuImage[6].getWidth() / 2),
				screenH - menuImage[6].getHeight(), 0, menuImage[6]);
	}

	public void gameMenuExitInput() {
		
	}

	public void gameMenuExitUpdate() {
		
	}
	/**
	 * Same animation cycle as gametipsDraw, but laid out on a white full-screen page with the back
	 * button.
	 */
	public void gameMenuHelpDraw(Canvas c) {
		
		if(index<9){
			index_hold++;
			if(index_hold%3==0){
			index++;
			}
		}else{
			index=0;
		}
		c.drawColor(Color.WHITE);
		helpT.DrawText(c, 25, 90, Color.WHITE);
		c.drawBitmap(helpstrImg,screenW-helpstrImg.getWidth()>>1 ,115 ,null);
		if(index<6){
			c.drawBitmap(help_vImg[index], (screenW>>1)-150, (screenH-help_vImg[index].getHeight()>>1)+120,null);
			c.drawBitmap(yanshi_vImg[0],(screenW>>1)+75, (screenH-yanshi_vImg[0].getHeight()>>1)+120,null);
		}else{
			c.drawBitmap(help_vImg[5], (screenW>>1)-150, (screenH-help_vImg[5].getHeight()>>1)+120,null);
			c.drawBitmap(yanshi_vImg[index-5],(screenW>>1)+75, (screenH-yanshi_vImg[index-5].getHeight()>>1)+120,null);
		}
		drawBackButton(c); 
	}

	public void gameMenuHelpInput() {
		
	}

	public void gameMenuHelpUpdate() {
		
	}

	/**
	 * Handles taps for the in-game menu sub-screens.
	 */
	public void gameMenuInput() {
		switch (gameMenuState) {
		case GMENU_DEFAULT:
			// Button 0 resumes, button 1 opens help, and button 2 asks the activity to go back to
			// the main menu. onRedDown stops repeat requests. The point 2 branch below resets
			// state once the activity's confirm dialog sets point to 2.
			if (Tools.gamemenu_rect[0].contains(onTouchX, onTouchY)) {
				
				point=0;
				changeGameState(GAME_DEFAULT);
				
						
			} else if(Tools.gamemenu_rect[1].contains(onTouchX, onTouchY)){
				point=1;
				changeGameMenuState(GMENU_HELP);
				
			}else if (Tools.gamemenu_rect[2].contains(onTouchX, onTouchY)) {
				if(point==2||onRedDown){}else{
					onRedDown=true;
				MineNiaActivity.myActivity.backToMain();
				}
			}
				// This switch runs on every frame, not just on taps, so when point is set to 2
				// from outside, the return to the menu happens on the next frame.
				switch (point) {
				case 0:
				count = 0;
				break;
				case 1:
					count = 0;
					break;
				case 2:
					changeMenuState(MENU_DEFAULT);
					changeState(MENU);
					EnemyDeadCount = 0;
					enemy.clear();
					count = 0;
					point=0;
					onRedDown=false;
					break;
			}
			break;
				
		// Here a fling changes the volume by 1, while the main menu's option screen changes it by
		// 2.
		case GMENU_OPTION:
			if(onFlingLeft){
				int value=Sound.getVolume();
				Sound.setVolume(value-1);
				onFlingLeft=false;
			}else if(onFlingRight){
				int value=Sound.getVolume();
				Sound.setVolume(value+1);
				onFlingRight=false;
			}
			 
			if(buttonRight.contains(onTouchX,onTouchY)){
				changeGameMenuState(GMENU_DEFAULT);
				changeGameState(GAME_MENU);
				onTouchX=-1;
				onTouchY=-1;
			}
			break;
		case GMENU_HELP:
			if(buttonRight.contains(onTouchX,onTouchY)){
				changeGameMenuState(GMENU_DEFAULT);
				changeGameState(GAME_MENU);
				onTouchX=-1;
				onTouchY=-1;
			}
			break;
		
		
		// The break inside this branch skips the right-button check once the player has left for
		// the main menu.
		case GMENU_EXIT:
			
			if(buttonLeft.contains(onTouchX,onTouchY)){         
				Rms.readRms();
		    	if(score>highscore){
		    	highscore=score;
		    	}
				Rms.saveRms();
				changeMenuState(MENU_DEFAULT);
				changeState(MENU);
				enemy.clear();
				onTouchX=-1;
				onTouchY=-1;
				break;
			}
			if(buttonRight.contains(onTouchX,onTouchY)){
				changeGameMenuState(GMENU_DEFAULT);
				changeGameState(GAME_MENU);
				onTouchX=-1;
				onTouchY=-1;
			
			}
				break;
			
			
		default:
			break;
		}

	}
	/**
	 * Music counts as on whenever the volume is above zero.
	 */
	public static boolean musicstate(){
  		return Sound.getVolume()>0;
  	}
	/**
	 * Toggles the music and keeps Sound.musicStartFlag matching whether it is playing.
	 */
	public static void setMusic(){
	if(Sound.musicStartFlag){
	Sound.stopMusic();
	Sound.musicStartFlag = false;
	 }else{
	Sound.playMusic();	
	Sound.musicStartFlag = true;
	 }
	}
	public static void setsound(){
		if(Sound.soundonoff){
			Sound.soundonoff=false;
		}else{
			Sound.soundonoff=true;
		}
	}
	/**
	 * Sets gameState directly, bypassing initGameState, so gamemenucount is not reset and the IAP
	 * time is not saved the way changeGameState(GAME_MENU) would do.
	 */
	public static void setgamemenu(){
		changeGameMenuState(GMENU_DEFAULT);
		gameState=GAME_MENU;
		MineNiaActivity.myActivity.endLayout();
		}
	/**
	 * Volume bar: seven empty slots (the right half of menuImg[9]) spaced 45 px apart, then
	 * volume/2 filled slots (the left half) drawn over them. A volume of 6 fills three slots.
	 */
	public void gameMenuOptionDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(soundImg, (screenW-soundImg.getWidth() >> 1),
				(screenH-soundImg.getHeight() >> 1), null);
		c.drawBitmap(menuImg[7], (screenW - menuImg[7].getWidth() >> 1),
				(screenH - menuImg[7].getHeight() >> 1), null);
		
		Tools.drawClip(c, 0, menuImg[1].getHeight() / 4, menuImg[1]
				.getWidth(), menuImg[1].getHeight() / 4, screenW
				- menuImg[1].getWidth() >> 1, screenH / 7
				- menuImg[1].getHeight() / 4+19, 0, menuImg[1]);
		 
		c.drawBitmap(menuImg[8], (screenW - menuImg[8].getWidth()),
				(screenH - menuImg[8].getHeight()), null);
		for(int i=0;i<7;i++){
			Tools.drawClip(c, menuImg[9].getWidth() / 2, 0,
					menuImg[9].getWidth()/ 2,
					menuImg[9].getHeight(), (screenW / 2-menuImg[9].getWidth()-135)+31+i*45,
					(screenH - menuImg[9].getHeight() >> 1), 0, menuImg[9]);
		}
	for(int i=0;i<Sound.getVolume() / 2;i++){
		Tools.drawClip(c, 0, 0,
				menuImg[9].getWidth()/ 2,
				menuImg[9].getHeight(), (screenW / 2-menuImg[9].getWidth()-135)+31+i*45,
				(screenH - menuImg[9].getHeight() >> 1), 0, menuImg[9]);	
		}	
	   	
	}

	public void gameMenuOptionInput() {
		
		
	}

	public void gameMenuOptionUpdate() {
		
	}

	public void gameMenuUpdate() {
		
	}

	public void gamePromptDraw(Canvas c) {
		
	}

	public void gamePromptInput() {
		
	}

	public void gamePromptUpdate() {
		
	}

	public void gameStatisticsDraw(Canvas c) {
		
	}

	public void gameStatisticsInput() {
		
	}

	public void gameStatisticsUpdate() {
		
	}

	/**
	 * When the trial time is up and item 0 is unpaid, gameplay freezes: a purchase is started, the
	 * time is saved and the in-game menu opens. While buyFlag is set, no game update runs at all.
	 */
	public void gameUpdate() {
		switch (gameState){
		case GAME_DEFAULT:
			if(!buyFlag){
			if(MineNiaActivity.iap.isTimeUp()&&!MineNiaActivity.iap.isPayed(0)){
			    	MineNiaActivity.iap.buy(0);
			    	MineNiaActivity.iap.saveTime();
			    	changeGameMenuState(GMENU_DEFAULT);
					changeGameState(GAME_MENU);
			}else{ gameDefaultUpdate();}
			}
			break;
		default:
			break;
		}
		
	}

	public void gameWinDraw(Canvas c) {
		c.drawBitmap(menuImage[33],screenW-menuImage[33].getWidth()>>1 ,screenH-menuImage[33].getHeight()>>1,null);
	}

	/**
	 * scene was already incremented when GAME_WIN was entered, so changeState(GAME) builds the map
	 * and enemies of the next level.
	 */
	public void gameWinInput() {
		if(fullScreen.contains(onTouchX,onTouchY))
		{
		    Rms.saveRms();
			changeGameState(GAME_DEFAULT);
			changeState(GAME);   
			System.out.println("scene = "+scene);
			onTouchX=-1;
			onTouchY=-1;
		}
	}

	public void gameWinUpdate() {
		
	}

	public void gameAllWinDraw(Canvas c) {
		c.drawBitmap(menuImage[36],screenW-menuImage[36].getWidth()>>1 ,screenH-menuImage[36].getHeight()>>1,null);
		
	}

	/**
	 * After the final win, any tap returns to the main menu; initGameState(GAME_ALLWIN) has
	 * already reset the scene to 0.
	 */
	public void gameAllWinInput() {
		if(fullScreen.contains(onTouchX,onTouchY)){
			changeMenuState(MENU_DEFAULT);
			changeState(MENU);
			onTouchX=-1;
			onTouchY=-1;
		}
	}

	public void gameAllWinUpdate() {
		
	}
	 int point_tol = 0;
	/**
	 * Returns the next index, wrapping at max: point 4 with max 5 gives 0. If max is 0 or less,
	 * point is returned unchanged.
	 */
	public int pointDown(int point, int max) {
		int tempPoint = point;
		if(max>0){tempPoint = (point+1)%max;}
		return tempPoint;

	}
	/**
	 * Decodes each help set only when its first slot is empty, and restarts the animation from
	 * frame 0 in either case.
	 */
	public static void loadhelpimg(){
		index=0;
		if(help_vImg[0]==null)
		{
		  help_vImg[0]=Tools.createBitmap(R.drawable.tip_0);
		  help_vImg[1]=Tools.createBitmap(R.drawable.tip_1);
		  help_vImg[2]=Tools.createBitmap(R.drawable.tip_2);
		  help_vImg[3]=Tools.createBitmap(R.drawable.tip_3);
		  help_vImg[4]=Tools.createBitmap(R.drawable.tip_4);
		  help_vImg[5]=Tools.createBitmap(R.drawable.tip_5);
		}
		if(yanshi_vImg[0]==null){
		  yanshi_vImg[0]=Tools.createBitmap(R.drawable.tip_6);
		  yanshi_vImg[1]=Tools.createBitmap(R.drawable.tip_7);
		  yanshi_vImg[2]=Tools.createBitmap(R.drawable.tip_8);
		  yanshi_vImg[3]=Tools.createBitmap(R.drawable.tip_9);
		  yanshi_vImg[4]=Tools.createBitmap(R.drawable.tip_10);
		  yanshi_vImg[5]=Tools.createBitmap(R.drawable.tip_11);
		}
	}
	/**
	 * Frees the bitmaps of the screen being left and loads those of the new mainState.
	 */
	public void initState() {
		switch (mainState) {
		case LOGO:
			logo[0]=Tools.createBitmap(R.drawable.logo0);
			logo[1]=Tools.createBitmap(R.drawable.logo1);
			break;
		// The sound prompt background is stretched to the full 800x480 virtual screen.
		case SOUND:
			logo[0]=null;
			logo[1]=null;
			soundImg = BitmapFactory.decodeResource(res,R.drawable.sound);
			soundImg =Bitmap.createScaledBitmap(soundImg, screenW, screenH, true);
			menuImage[0]=null;
			menuImage[1]=null;
			menuImage[2]=null;
			 
			
			
			break;
		case INTRO:
			soundImg=null;
			introImg[0]=Tools.createBitmap(R.drawable.intro0);
			introImg[1]=Tools.createBitmap(R.drawable.intro1);
			introImg[2]=Tools.createBitmap(R.drawable.jinru);
			break;
		// Releases the level's map, fail images and actor and effect resources, loads the score
		// digits and the four back-button frames, and asks the activity to show its sound layout.
		case MENU:
			buyImg=null;
			introImg[0]=null;
			introImg[1]=null;
			introImg[2]=null;
			
			map=null;
			for (int i = 0; i < failImg.length; i++) {
				failImg[i]=null;
			}
			
			Player.clearRes();
			Actor.clearRes();
			Effect.clearRes();
			
			
			if(helpstrImg==null){
			helpstrImg=BitmapFactory.decodeResource(res,R.drawable.bangzhu);
			}
			statebarImg[0]=Tools.createBitmap(R.drawable.statebar0);
			
			backButton[0]=Tools.createBitmap(R.drawable.back0);
			backButton[1]=Tools.createBitmap(R.drawable.back1);
			backButton[2]=Tools.createBitmap(R.drawable.back2);
			backButton[3]=Tools.createBitmap(R.drawable.back3);
			MineNiaActivity.myActivity.soundLayout();
			
			Map.map_flag=false;
			break;
		// Frees the menu images, loads the level resources and builds Map for the current scene.
		// gamemenu_rect gets rows 60 virtual px tall starting 48 px below the centred position of
		// gamemenuImg[1], converted to real pixels. One enemy is then added per Data.enemyData
		// row; the list is appended to, so callers clear it first.
		case GAME:
			
			aboutstrImg=null;
			for (int i = 0; i < menuImg.length; i++) {
				menuImg[i]=null;
			}
			buyFlag=false;
			buyImg=Tools.createBitmap(R.drawable.buy);
			speed=3;
			Player.loadRes();
		    Actor.loadRes();
		    Effect.loadRes();
		    
			map=new Map(scene);
			 fuhaoImg=Tools.createBitmap(R.drawable.smailxue2);
			 lineImg=Tools.createBitmap(R.drawable.smailxue1);
	
			 gamemenuImg[0]=Tools.createBitmap(R.drawable.gamemenu0);
			 gamemenuImg[1]=Tools.createBitmap(R.drawable.gamemenu1);
			 
				int tx= (int) (((screenW-gamemenuImg[1].getWidth()>>1))*m_scaleX);
				int ty=(int)(((screenH-gamemenuImg[1].getHeight()>>1)+60-12)*m_scaleY);
				int tw=(int) (gamemenuImg[1].getWidth()*m_scaleX);
				int th=(int) (60*m_scaleY);
				for(int i=0;i<Tools.gamemenu_rect.length;i++){
					Tools.gamemenu_rect[i]=new Rect(tx,i*th+ty,
						tx+tw,(i+1)*th+ty);
				}
			
			Data.initEnemyData(scene);
			for(int i =0; i < Data.enemyData.length; i++)
			{
				int type = 0;
				enemy.add(new Enemy(type,Tools.getRandom(screenW-180)+90, Data.enemyData[i][1], Data.enemyData[i][0],
						Data.enemyData[i][1],50.0f,1,speed));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Unless the player is in action 2, this kills each enemy whose str_type equals index and
	 * whose y is above 10. For each one it starts a 3-step trail from the player to 50 px below
	 * that enemy and adds a hit effect. With several matches the trail restarts, so the last enemy
	 * becomes the target.
	 */
	public static void hitRight(int index) {
		if(player.action!=2){
			for (Enemy ee : enemy) {
				if (ee.str_type == index&&ee.y>10) {
					ee.blood=0;
					targetX=ee.x;
					targetY=ee.y+50;
					initHitEffect(3,player.x,player.y,targetX,targetY);
					player.changeState(1);
					Sound.playSound(1);
					effect.add(new Effect(0,ee.x,ee.y-25,1));
				}
			}
		}
	}

	public static void initHitEffect(int num,float x,float y,float tarX,float tarY){
		 hitEffectFlag=true;
		 hitEffectNum=num;
		 hitEffectSpeed=1;
		 hitEffectCreateCount=0;
		 startX=x;
		 startY=y;
		 targetX=tarX;
		 targetY=tarY;
	}
	
	/**
	 * While the trail is active, each frame adds one effect at step hitEffectCreateCount along the
	 * line. With num 3, start (400,460) and target (400,160), the y step is -100, so effects
	 * appear at y 360, 260 and 160; on the fourth frame the count exceeds 3 and the flag clears.
	 * dir is 0 when moving left and 1 otherwise.
	 */
	public static void updateHitEffect(){
		hitEffectCreateCount++;
		if(hitEffectCreateCount>hitEffectNum){
			hitEffectCreateCount=0;
			hitEffectFlag=false;
		}
		if(hitEffectFlag){
			int dir=1;
		float x=Math.abs(targetX-startX)/hitEffectNum;
		if(startX>targetX){
			dir=0;
			x=-x;
		}
		float y=Math.abs(targetY-startY)/hitEffectNum;
		if(startY>targetY){y=-y;}
		effect.add(new Effect(2,startX+(hitEffectCreateCount*x),
				startY+(hitEffectCreateCount*y),dir));
		}
		
	}
	
	/**
	 * Routes input by main state. LOGO has no input branch.
	 */
	public void input() {
		switch (mainState) {
		case SOUND:
			soundInput();
			break;
		case INTRO:
			introInput();
			break;
		case MENU:
			menuInput();
			break;
		case GAME:
			gameInput();
			break;
		// Any tap on the pause screen restores the saved state, restarts the music if it was on,
		// and brings back the control layout when returning to active play.
		case PAUSE:
			if(fullScreen.contains(onTouchX,onTouchY)){
				mainState=tempState;
				if(mainState==GAME&&gameState==GAME_DEFAULT){
					MineNiaActivity.myActivity.startLayout();
				}
				if(Sound.musicStartFlag){
					Sound.playMusic();
				}
				MineNiaActivity.myActivity.soundLayout();
				onTouchX=-1;
				onTouchY=-1;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Blink helper: true for the first num ticks of every 2*num. With num 5, coc 0-4 gives true,
	 * 5-9 gives false, and 10 wraps to 0.
	 */
	static boolean clock(int num) {	
		
		  if (coc >= num*2) coc = 0;

			return (coc / num % 2 == 0);
	}

	/**
	 * The intro's enter prompt blinks based on the clock: it is hidden whenever the millisecond
	 * time is divisible by 3.
	 */
	public void introDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(introImg[0], 0, 0, null);
		
		if(System.currentTimeMillis()%3!=0){
		c.drawBitmap(introImg[2], screenW - introImg[2].getWidth() >> 1,
				screenH - 80, null);
	}
	}
	public static void releaseAllKeys() {
		singleKey = 0;

	}
	public void introInput() {
		if (fullScreen.contains(onTouchX, onTouchY)) {
			changeState(MENU);
			onTouchX=-1;
			onTouchY=-1;
		}
	}

	public void introUpdate() {
	}

	/**
	 * Fills black and sets up the paint; no logo bitmap is drawn here.
	 */
	public void logoDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.BLACK);
		paint.setTextSize(30);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		if (System.currentTimeMillis() - startTime >= 3000) {
			System.currentTimeMillis();
		}
		
	}

	public void logoInput() {
		
	}

	/**
	 * Runs on the first LOGO frame and moves straight on to INTRO, preparing the main menu and
	 * starting the music with sound effects on.
	 */
	public void logoUpdate() {
		changeMenuState(MENU_DEFAULT);
		changeState(INTRO);
		Sound.playMusic();
		Sound.musicStartFlag=true;
		Sound.soundonoff=true;
	}
	public void menuAboutDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(menuImg[5],screenW-menuImg[5].getWidth()>>1 , screenH-menuImg[5].getHeight(), null);
		c.drawBitmap(menuImg[4], screenW-menuImg[4].getWidth()>>1,45 , null);
		aboutT.paint.setTextSize(30);
		aboutT.DrawText(c, 200, 200, Color.WHITE);
		drawBackButton(c); 
	}
    public void menuscoreInput(){
    	if(buttonRight.contains(onTouchX,onTouchY)){
    		changeMenuState(MENU_DEFAULT);
    	}
    }
	public void menuAboutInput() {
		if(buttonRight.contains(onTouchX,onTouchY)){
			System.out.println("33333333333333");
			changeMenuState(MENU_DEFAULT);
		}
		
		
	}

	public void menuAboutUpdate() {
		
	}

	/**
	 * The background is anchored to the bottom edge and the button panel is centred.
	 */
	public void menuDefaultDraw(Canvas c) {
		c.drawBitmap(menuImg[0],screenW-menuImg[0].getWidth()>>1 ,screenH-menuImg[0].getHeight(),null);
		c.drawBitmap(menuImg[1],screenW-menuImg[1].getWidth()>>1 ,screenH-menuImg[1].getHeight()>>1,null);
	}

	public void menuDefaultInput() {
		// onRedDown blocks repeat handling until the chosen action resets it. Case 0 leaves it set
		// while the purchase is pending; the billing callbacks clear it.
		if (!onRedDown) {
			if (Tools.menu_rect[0].contains(onTouchX, onTouchY)){
				onRedDown=true;
				point=point_tol+0;		
				System.out.println("frist "+ point);
			}else if(Tools.menu_rect[1].contains(onTouchX, onTouchY)){
				onRedDown=true;
				point=point_tol+1;
				System.out.println("second"+ point);
			}else if(Tools.menu_rect[2].contains(onTouchX, onTouchY)){
				onRedDown=true;
				point=point_tol+2;
				System.out.println("third"+ point);
			}else if(Tools.menu_rect[3].contains(onTouchX, onTouchY)){	
				onRedDown=true;
				System.out.println("fourth"+ point);
				point=point_tol+3;
			}else if(Tools.menu_rect[4].contains(onTouchX, onTouchY)){	
				onRedDown=true;
				System.out.println("fourth"+ point);
				point=point_tol+4;
			}  
			// point_tol starts at 0, so point equals the index of the touched menu row.
			if(onRedDown){
				switch (point) {
			case 0:	  
				if(MineNiaActivity.iap.isTimeUp()&&!MineNiaActivity.iap.isPayed(0)){
			    	MineNiaActivity.iap.buy(0);
			    }else{
				changeGameState(GAME_DEFAULT);
				changeState(GAME);
				count = 0;
				onRedDown=false;
			    }
				break;
			case 1:
				changeMenuState(MENU_SCORE);
				count = 0;
				onRedDown=false;
				break;
			case 2:
				changeMenuState(MENU_HELP);
				count = 0;
				onRedDown=false;
				break;		
			case 3:
				changeMenuState(MENU_ABOUT);
				count = 0;
				onRedDown=false;
				break; 		
			case 4: 
				onTouchX=-1;
				onTouchY=-1;	
				count = 0;
				onRedDown=false;
				if(!exitFlag){
					MineNiaActivity.myActivity.exit();
					exitFlag=true;
				}
				break;
			default:
				break;
			}
			}
		}
	}
	/**
	 * Saves the current state and enters PAUSE. The guard stops a second call from overwriting
	 * tempState with PAUSE, which would leave nothing to resume.
	 */
	void hideNotify() {
		if(mainState!=PAUSE){
			if(mainState==GAME&&gameState==GAME_DEFAULT){
				MineNiaActivity.myActivity.endLayout();
			}
			Sound.stopMusic();
			tempState=mainState;
			changeState(PAUSE);
		}
	}

	
	public void menuDefaultUpdate() {
		
	}

	/**
	 * Picks the draw routine for the current main-menu sub-screen.
	 */
	public void menuDraw(Canvas c) {
		switch (menuState) {
		case MENU_DEFAULT:
			menuDefaultDraw(c);
		   break;
		case MENU_START:
			
			menuStartDraw(c);
			break;	
		case MENU_HELP:
			menuHelpDraw(c);
			break;
		
		case MENU_ABOUT:
			menuAboutDraw(c);
			break;
     	case MENU_EXIT:		
			menuExitDraw(c);
			break;
		case MENU_SCORE:
			menuScoreDraw(c);
			break;
		case MENU_MORE:
			menuMoreDraw(c);
			break;
		default:
			break;
	}
		 
		}

	

	/**
	 * Draws the More screen with its text and the two soft-key labels at the bottom corners.
	 */
	private void menuMoreDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		
		
		c.drawBitmap(soundImg,0,0, null);
		paint.setColor(0xFF000000);
		moreT.DrawText(c, screenW>>1,screenH>>1, 0xFF000000);
			c.drawText("是",10,screenH-20,paint);
			c.drawText("否", screenW-20, screenH-20, paint);
	}

	public void menuExitDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(menuImage[2], (screenW-menuImage[2].getWidth() >> 1),
				(screenH-menuImage[2].getHeight() >> 1), null);
		c.drawBitmap(menuImage[7],(screenW-menuImage[7].getWidth() >> 1),(screenH /3+menuImage[7].getHeight()>>1), null);
		Tools.drawClip(c, 0, 0, menuImage[6].getWidth() / 2,
				menuImage[6].getHeight(), 0, screenH - menuImage[6].getHeight(),
				0, menuImage[6]);
		Tools.drawClip(c, 23, 0, menuImage[6].getWidth(),
				menuImage[6].getHeight(), screenW - menuImage[6].getWidth() / 2,
				screenH - menuImage[6].getHeight(), 0, menuImage[6]);
	}

	/**
	 * Clearing running ends the loop thread after the current frame.
	 */
	public void menuExitInput() {
		if(buttonLeft.contains(onTouchX, onTouchY)){
			running=false;
			Rms.saveRms();
		}
		if(buttonRight.contains(onTouchX,onTouchY)){
			changeMenuState(MENU_DEFAULT);
		}

		
	}

	public void menuExitUpdate() {
		
	}

	/**
	 * Same animation cycle as the in-game help, drawn on black with the help title.
	 */
	public void menuHelpDraw(Canvas c) {
		
		if(index<9){
			index_hold++;
			if(index_hold%3==0){
			index++;
			}
		}else{
			index=0;
		}
		c.drawColor(Color.BLACK);
		c.drawBitmap(menuImg[5],screenW-menuImg[5].getWidth()>>1 ,screenH-menuImg[5].getHeight(),null);
		c.drawBitmap(menuImg[3],screenW-menuImg[3].getWidth()>>1 ,45 ,null);
		helpT.DrawText(c, 25, 90, Color.WHITE);
		c.drawBitmap(helpstrImg,screenW-helpstrImg.getWidth()>>1 ,115 ,null);
		if(index<6){
			c.drawBitmap(help_vImg[index], (screenW>>1)-150, (screenH-help_vImg[index].getHeight()>>1)+120,null);
			c.drawBitmap(yanshi_vImg[0],(screenW>>1)+75, (screenH-yanshi_vImg[0].getHeight()>>1)+120,null);
		}else{
			c.drawBitmap(help_vImg[5], (screenW>>1)-150, (screenH-help_vImg[5].getHeight()>>1)+120,null);
			c.drawBitmap(yanshi_vImg[index-5],(screenW>>1)+75, (screenH-yanshi_vImg[index-5].getHeight()>>1)+120,null);
		}
		drawBackButton(c); 
	}

	public void menuHelpInput() {
				System.out.println("onTouchX="+onTouchX+",ontouchY="+onTouchY);
					if(buttonRight.contains(onTouchX, onTouchY)){
						System.out.println("222222222222");
						changeMenuState(MENU_DEFAULT);
					}
	}
	public void menuHelpUpdate() {
		
	}

	/**
	 * Touch is cleared after every dispatch, so each menu handler sees a tap for exactly one
	 * frame.
	 */
	public void menuInput() {
		switch (menuState) {
		case MENU_DEFAULT:
			
			menuDefaultInput();
			break;
		case MENU_START:
			menuStartInput();
			break;
		case MENU_OPTION:
			menuOptionInput();
			break;
		case MENU_SCORE:
			menuscoreInput();
			break;
		case MENU_HELP:
			menuHelpInput();
			break;
		case MENU_ABOUT:
			menuAboutInput();
			break;
		case MENU_EXIT:		
			menuExitInput();
			break;
		case MENU_MORE:
			menumoreInput();
			break;
			
			default:
				break;
	}
		
	
		onTouchX=-1;
		onTouchY=-1;	
	}

	/**
	 * Right goes back to the main menu; left asks the activity to open its external page.
	 */
	private void menumoreInput() {
		if(buttonRight.contains(onTouchX,onTouchY)){
			changeMenuState(MENU_DEFAULT);
		}else if(buttonLeft.contains(onTouchX,onTouchY)){
			MineNiaActivity.myActivity.fangwen();
		}
		
		
	}

	public void menuLoadDraw(Canvas c) {
		
	}

	public void menuLoadInput() {
		
	}

	public void menuLoadUpdate() {
		
	}

	public void menuOptionDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(soundImg,(screenW-soundImg.getWidth() >> 1),
				(screenH-soundImg.getHeight() >> 1), null);
		c.drawBitmap(menuImg[7], (screenW - menuImg[7].getWidth() >> 1),
				(screenH - menuImg[7].getHeight() >> 1), null);
		
		Tools.drawClip(c, 0, menuImg[1].getHeight() / 4, menuImg[1]
				.getWidth(), menuImg[1].getHeight() / 4, screenW
				- menuImg[1].getWidth() >> 1, screenH / 7
				- menuImg[1].getHeight() / 4+19, 0, menuImg[1]);
		 
		c.drawBitmap(menuImg[8], (screenW - menuImg[8].getWidth()),
				(screenH - menuImg[8].getHeight()), null);
		for(int i=0;i<7;i++){
			Tools.drawClip(c, menuImg[9].getWidth() / 2, 0,
					menuImg[9].getWidth()/ 2,
					menuImg[9].getHeight(), (screenW / 2-menuImg[9].getWidth()-135)+31+i*45,
					(screenH - menuImg[9].getHeight() >> 1), 0, menuImg[9]);
		}
		for(int i=0;i<Sound.getVolume()/2;i++){
			Tools.drawClip(c, 0, 0,
					menuImg[9].getWidth()/ 2,
					menuImg[9].getHeight(), (screenW / 2-menuImg[9].getWidth()-135)+31+i*45,
					(screenH - menuImg[9].getHeight() >> 1), 0, menuImg[9]);
		}
		
	}

	/**
	 * Each fling changes the volume by 2 and the bar shows volume/2 slots, so one fling moves the
	 * bar by one slot.
	 */
	public void menuOptionInput() {
		if(onFlingLeft){
			int value=Sound.getVolume();
			Sound.setVolume(value-2);
			onFlingLeft=false;
		}else if(onFlingRight){
			int value=Sound.getVolume();
			Sound.setVolume(value+2);
			onFlingRight=false;
		}
		
		if(buttonRight.contains(onTouchX,onTouchY)){
			changeMenuState(MENU_DEFAULT);
		 
		}
	}

	
	public void menuOptionUpdate() {
	}

	private int startPoint = 0;
	/**
	 * Draws a 2x5 grid of level slots spaced 58 px across and 61 px down from (screenW/5,
	 * screenH/3), marking and numbering the slots up to the reached scene. It also stores
	 * startPoint, which menuStartInput reads. Input runs before paint in a frame, so the gate uses
	 * the value from the previous frame's draw.
	 */
	public void menuStartDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(menuImage[2], (screenW-menuImage[2].getWidth() >> 1),
				(screenH-menuImage[2].getHeight() >> 1), null);
		c.drawBitmap(menuImage[37],(screenW-menuImage[37].getWidth() >> 1),
				(screenH-menuImage[37].getHeight() >> 1), null);
		startPoint=scene;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 5; j++) {
				Tools.drawClip(c, 0, 0, menuImage[39].getWidth(),
						menuImage[39].getHeight(), screenW/5+j*58,
						screenH/3+i*61, 0, menuImage[39]);
				if(startPoint>=i*5+j){
					Tools.drawClip(c, 0, 0, menuImage[38].getWidth(),
							menuImage[38].getHeight(), screenW/5+j*58,
							screenH/3+i*61, 0, menuImage[38]);
				}
			}
		}
		for (int i = 0; i < Tools.start_rect.length; i++) {
			if(startPoint>=i){
			Tools.drawClip(c, 0, 0, menuImage[38].getWidth(),
					menuImage[38].getHeight(), Tools.start_rect[i].left,
					Tools.start_rect[i].top, 0, menuImage[38]);
		}	}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 5; j++) {
				
				
				if(scene>=i*5+j){
					Tools.drawNumImage(c, i*5+j+"", 16, 20, screenW/5+j*58+16, screenH/3+i*61+12, menuImage[40], false);
				}
			}
		}
		
		c.drawBitmap(menuImage[14], (screenW - menuImage[14].getWidth()),
				(screenH - menuImage[14].getHeight()), null);
		
	}

	/**
	 * Starts the tapped level if it has been reached. Each branch resets the dead count and
	 * selects GAME_DEFAULT before changeState(GAME) builds the level.
	 */
	public void menuStartInput() {
		if(Tools.start_rect[0].contains(onTouchX,onTouchY)&&startPoint>=0){
			scene=0;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}else if(Tools.start_rect[1].contains(onTouchX,onTouchY)&&startPoint>=1){
			scene=1;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}else if(Tools.start_rect[2].contains(onTouchX,onTouchY)&&startPoint>=2){
			scene=2;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		
		}else if(Tools.start_rect[3].contains(onTouchX,onTouchY)&&startPoint>=3){
			scene=3;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
			
		}else if(Tools.start_rect[4].contains(onTouchX,onTouchY)&&startPoint>=4){
			scene=4;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}else if(Tools.start_rect[5].contains(onTouchX,onTouchY)&&startPoint>=5){
			scene=5;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}else if(Tools.start_rect[6].contains(onTouchX,onTouchY)&&startPoint>=6){
			scene=6;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}else if(Tools.start_rect[7].contains(onTouchX,onTouchY)&&startPoint>=7){
			scene=7;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}else if(Tools.start_rect[8].contains(onTouchX,onTouchY)&&startPoint>=8){
			scene=8;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}else if(Tools.start_rect[9].contains(onTouchX,onTouchY)&&startPoint>=9){
			scene=9;
			EnemyDeadCount = 0;
			changeGameState(GAME_DEFAULT);
			changeState(GAME);
		}
		
		if(buttonRight.contains(onTouchX,onTouchY)){
			changeMenuState(MENU_DEFAULT);
		}
	}

	public void menuStartUpdate() {
		
	}

	public void menuUpdate() {
		switch (menuState) {
		case MENU_DEFAULT:
			break;
		case MENU_START:
			break;	
		case MENU_OPTION:
			break;
		case MENU_SCORE:
			break;		
		case MENU_HELP:
			break;
		case MENU_MORE:
			break;
		case MENU_ABOUT:break;
		case MENU_EXIT:
			break;
			default:
				break;
		}
		
	}
	/**
	 * Left keeps the music and enters the menu; right mutes by setting the volume to 0. Both end
	 * in MENU with MENU_DEFAULT.
	 */
	public void soundInput() {
		System.out.println(" x 11= "+ onTouchX+" y = "+onTouchY);
		if (buttonLeft.contains(onTouchX, onTouchY)) {
			changeMenuState(MENU_DEFAULT);
			changeState(MENU);
			onTouchX=-1;
			onTouchY=-1;
			Sound.playMusic();
		}else if(buttonRight.contains(onTouchX, onTouchY)){
			changeState(MENU);
			changeMenuState(MENU_DEFAULT);
			onTouchX=-1;
			onTouchY=-1;
			Sound.setVolume(0);
		}
	}

	public void soundUpdate() {
		
	}

	public void sounddraw(Canvas c) {
		System.out.println("45456456456456456");
		c.drawColor(Color.BLACK);
		c.drawBitmap(soundImg,(screenW-soundImg.getWidth() >> 1),
				(screenH-soundImg.getHeight() >> 1), null);
		paint.setColor(Color.YELLOW);
		c.drawText("是否开启音乐", (screenW-60)>>1, 50, paint);
		c.drawText("是",0,screenH-20,paint);
		c.drawText("否", screenW-20, screenH-20, paint);
		} 

	/**
	 * SOUND and PAUSE have no update step, and MENU calls menuDefaultUpdate whatever the menu
	 * sub-state is.
	 */
	public void update() {
		switch (mainState) {
		case LOGO:
			logoUpdate();
			break;
		case INTRO:
			introUpdate();
			break;
		case MENU:
			menuDefaultUpdate();
			break;
		case GAME:
			gameUpdate();
			break;
		case LOADING:
			loadingUpdate();
			break;
		default:
			break;
		}
	}

	/**
	 * Scaling once per frame lets every draw routine work in 800x480 units.
	 */
	public void paint(Canvas c) {
		
		c.scale(m_scaleX,m_scaleY);
		switch (mainState) {
		case LOGO:
			logoDraw(c);
			break;
		case SOUND:
			sounddraw(c);
			break;
		case INTRO:
			introDraw(c);
			break;
		case MENU:
			menuDraw(c);
			break;
		case GAME:
			gameDraw(c);
			break;
		case PAUSE:
			drawPause(c);
			break;
		case LOADING:
			loadingDraw(c);
			break;
		default:
			break;
	}
	}
	/**
	 * Centres the pause text using its measured bounds.
	 */
	void drawPause(Canvas c) {
		c.drawColor(Color.BLACK);
		paint.setColor(Color.YELLOW);
		paint.setTextSize(30);
		String str = "暂停中，触摸屏幕继续";
		Rect rect = new Rect();
		paint.getTextBounds(str, 0, str.length(), rect);
		int w =rect.width();
		int h =rect.height();
				 
		c.drawText(str,
				(screenW-w >>1) ,
				(screenH-h)/2,paint);
		
		
	}
	public void changeGameState(int num) {
		gameState=num;
		initGameState();
		
	}

	/**
	 * Loads or frees resources for the in-game sub-state just selected.
	 */
	public void initGameState() {
		switch (gameState) {
		case GAME_ALLWIN:
			scene = 0;
			EnemyDeadCount = 0;
			enemy.clear();
			menuImage[36]=BitmapFactory.decodeResource(res,R.drawable.game_allwin);
			menuImage[36]=Bitmap.createScaledBitmap(menuImage[36], screenW, screenH, true);
			MineNiaActivity.myActivity.endLayout();
			break;
		// Frees the menu and fail images, resets the player to the bottom centre, shows the
		// control layout, and puts the buy button in the bottom-right 70x70 virtual area.
		case GAME_DEFAULT:
			for (int i = 0; i < menuImg.length; i++) {
				menuImg[i]=null;
			}
			for (int i = 0; i < failImg.length; i++) {
				failImg[i]=null;
			}
			isfail=false;
			player.init(0, screenW>>1, screenH-20, 0, 0);
			MineNiaActivity.myActivity.startLayout();
			Tools.buyRect=new RectF(730*m_scaleX, 410*m_scaleY, 800*m_scaleX, 480*m_scaleY);
			break;
		case GAME_FAIL:
			MineNiaActivity.myActivity.endLayout();
			if(m_scaleX>=1){
			failImg[0]=Tools.createBitmap(R.drawable.game_fail0);
			}
			failImg[1]=Tools.createBitmap(R.drawable.game_fail1);
			failImg[2]=Tools.createBitmap(R.drawable.game_fail2);
			failImg[3]=Tools.createBitmap(R.drawable.game_fail3);
			failImg[4]=Tools.createBitmap(R.drawable.game_fail4);
			failImg[5]=Tools.createBitmap(R.drawable.game_fail5);
			failImg[6]=Tools.createBitmap(R.drawable.game_fail6);
			// tw and th are right and bottom edges, not sizes. With an 800x480 screen and a 100x50
			// button: i=0 gives (250,360)-(350,410) and i=1 gives (450,360)-(550,410), matching
			// the buttons drawn by gameFailDraw.
			for (int i = 0; i < Tools.gamefail_rect.length; i++) {
				int tx = (screenW >> 1) - failImg[5].getWidth() * 3 / 2
						+ failImg[5].getWidth() * i*2;
				int ty = (screenH >> 1) + failImg[5].getHeight() + 70;
				int tw=(screenW >> 1) - failImg[5].getWidth() * 3 / 2
				+ failImg[5].getWidth() * i*2+failImg[5].getWidth();
				int th=failImg[5].getHeight() + (screenH >> 1) + failImg[5].getHeight() + 70;
				Tools.gamefail_rect[i] = new Rect((int)(tx*m_scaleX), (int)(ty*m_scaleY), (int)(tw*m_scaleX), (int)(th*m_scaleY));
			}
			if(score>highscore){
				highscore=score;
				Rms.saveRms();
			}
			break;
		case GAME_TIPS:
			loadhelpimg();
			MineNiaActivity.myActivity.endLayout();
			break;
		case GAME_MENU:
			MineNiaActivity.iap.saveTime();
			gamemenucount=0;
			MineNiaActivity.myActivity.endLayout();
			break;
		// Advancing scene here means the next changeState(GAME) loads the following level.
		case GAME_WIN:
			MineNiaActivity.myActivity.endLayout();
			scene++;
			EnemyDeadCount = 0;
			enemy.clear();
			break;
		case GAME_STATISTICS:
			MineNiaActivity.myActivity.endLayout();
			break;
			default:
				break;
		}

	}
	/**
	 * Back saves first, then toggles between play and the in-game menu, or leaves About/Help, or
	 * asks the activity to exit from other menus. Menu during play opens GAME_MENU without
	 * changing gameMenuState. Other keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("on key down the keyCode = "+keyCode );
		if( keyCode == KeyEvent.KEYCODE_BACK )
		{  
			Rms.saveRms();
			if(mainState==GAME){
				if(gameState==GAME_DEFAULT){
					changeGameMenuState(GMENU_DEFAULT);
					changeGameState(GAME_MENU);
				}else if(gameState==GAME_MENU){
					changeGameState(GAME_DEFAULT);
				}
			}else if(mainState==MENU){
				if(menuState == MENU_ABOUT||menuState == MENU_HELP ){
					changeMenuState(MENU_DEFAULT);
				}else{
					MineNiaActivity.myActivity.exit();
				}
			}
		} else if( keyCode == KeyEvent.KEYCODE_MENU && mainState==GAME&&gameState==GAME_DEFAULT )
		{
			changeGameState(GAME_MENU);
		}else{
			System.out.println(" the keyCode = "+keyCode );
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	
	/**
	 * Consumes every key release.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		return true;
	}

	/**
	 * True while the finger is down or moving inside the Tools.rect circle; gameDefaultUpdate
	 * applies damage while it is set.
	 */
	public boolean onTouchFire;
	/** Set when the finger is lifted; the loop clears the touch after its next input(). */
	boolean touchUp;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Raw surface pixels, compared later with hit rectangles that were scaled into real
		// pixels. Lifting the finger keeps the last point for the loop, unless a screen used it up.
		if(event.getAction()!=MotionEvent.ACTION_UP){
			onTouchX = (int)event.getX();
			onTouchY = (int)event.getY();
		}
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			touchUp=false;
			 // A press inside the circle starts firing at once, before any move event arrives.
			 if(Tools.rect.contains(event.getX(), event.getY()))
			 {
				 onTouchFire = true; 
			 }
		   break;
		case MotionEvent.ACTION_MOVE:
			if(Tools.rect.contains(event.getX(), event.getY()))
			 {
				Tools.nx=event.getX();
				Tools.ny=event.getY();
				onTouchFire = true;
			 }
		   break;
		case MotionEvent.ACTION_UP:
			// A tap on the pause screen resumes here as well as in input(); whichever runs first
			// resets the touch, so the resume happens once.
			if(onTouchX>0&&mainState==PAUSE){
			mainState=tempState;
			if(Sound.musicStartFlag){
				Sound.playMusic();
			}
			if(mainState==GAME&&gameState==GAME_DEFAULT){
				MineNiaActivity.myActivity.startLayout();
			}
			onTouchX=-1;
			onTouchY=-1;
		}
			// Lifting the finger stops firing and recentres the stick.
			onTouchFire = false;
			Tools.nx=Tools.rect.centerX();
			Tools.ny=Tools.rect.centerY();
			touchUp=true;
		   break;
		   
		}
		// Passing the event on lets the detector call onFling for the volume gestures.
		return gestureScanner.onTouchEvent(event);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	public void onLongPress(MotionEvent e) {
		System.out.println("onLongPress e = "+e);
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
		
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Needs more than 100 px of travel and more than 200 px/s along the same axis. Horizontal is
	 * tested first, so a diagonal swipe that passes both tests counts as horizontal. A swipe from
	 * x 500 to x 350 at 800 px/s sets onFlingLeft. The touch is cleared so the swipe is not also
	 * taken as a tap.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		  final int FLING_MIN_DISTANCE = 100;
          final int FLING_MIN_VELOCITY = 200;
          if(e1.getX()-e2.getX()>FLING_MIN_DISTANCE&&Math.abs(velocityX)>FLING_MIN_VELOCITY){
        	  System.out.println("////onFlingLeft////"+onFlingLeft);
        	  System.out.println("left to right");
        	  onFlingLeft=true;
          }else if(e2.getX()-e1.getX()>FLING_MIN_DISTANCE&&Math.abs(velocityX)>FLING_MIN_VELOCITY){
        	  System.out.println("right to left");
        	  onFlingRight=true;
          }else if(e1.getY()-e2.getY()>FLING_MIN_DISTANCE&&Math.abs(velocityY)>FLING_MIN_VELOCITY){
        	  Log.i("MyGesture", "Fling UP");
        	  System.out.println("down to up");
        	  onFlingUp=true;
          }else if(e2.getY()-e1.getY()>FLING_MIN_DISTANCE&&Math.abs(velocityY)>FLING_MIN_VELOCITY){
        	  Log.i("MyGesture", "Fling down");
        	  System.out.println("up to down");
        	  onFlingDown=true;
          }
          onTouchX=-1;
          onTouchY=-1;
          return false;
  }
   /**
    * Slides in by the full parent width over 500 ms with acceleration; the three helpers below
    * differ only in their start and end offsets.
    */
   protected Animation inFromRightAnimation() {
		 Animation inFromRight = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
	        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
	    );
	    inFromRight.setDuration(500);
	    inFromRight.setInterpolator(new AccelerateInterpolator());
	    return inFromRight;
	}
	protected Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
	        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
	    );
	    outtoLeft.setDuration(500);
	    outtoLeft.setInterpolator(new AccelerateInterpolator());
	    return outtoLeft;
	}
	protected Animation inFromLeftAnimation() {
	    Animation inFromLeft = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
	        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
	    );
	    inFromLeft.setDuration(500);
	    inFromLeft.setInterpolator(new AccelerateInterpolator());
	    return inFromLeft;
	}
	protected Animation outToRightAnimation() {
	    Animation outtoRight = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
	        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
	    );
	    outtoRight.setDuration(500);
	    outtoRight.setInterpolator(new AccelerateInterpolator());
	    return outtoRight;
	}

	
	/**
	 * Appends the new score, insertion-sorts in descending order, and drops the lowest so the
	 * length stays the same. [900,500,300,0,0] with 400 gives [900,500,400,300,0]. srcArray itself
	 * is not modified, and an empty array gives an empty result.
	 */
	public int[] updateScoreArray(int[]srcArray,int newscore){
		int [] data = new int[srcArray.length+1];
		System.arraycopy(srcArray, 0, data, 0, srcArray.length);
		data[data.length-1]=newscore;
		for(int numSorted=1;numSorted< data.length;numSorted++){				
		int temp=data[numSorted];
		int index=numSorted;
			while(index>0&&temp>data[index-1]){
				data[index]=data[index-1];
				index--;
	}
		   data[index]=temp;
	}
		int [] result = new int [srcArray.length] ;
		System.arraycopy( data,0 , result, 0, result.length );
		return result;
}
	/**
	 * Five rows spaced 50 px apart from y 130. Label images end at x 270 and the digits start at x
	 * 300.
	 */
	public void menuScoreDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(menuImg[5],screenW-menuImg[5].getWidth()>>1 ,screenH-menuImg[5].getHeight(),null);
		
		c.drawBitmap(menuImg[2],screenW-menuImg[2].getWidth()>>1 ,45 ,null);
		for(int i=0;i<5;i++){
			c.drawBitmap(menuImg[i+6] ,270-menuImg[i+6].getWidth() ,(i*50)+130 ,null);
			Tools.drawNumImage(c, scoreArray[i]+"", statebarImg[0].getWidth()/10, statebarImg[0].getHeight(), 300, (i*50)+130, statebarImg[0], false);
		 
		}
		drawBackButton(c); 
	}
	/**
	 * Moves to the next frame on each call, so the animation speed follows the frame rate.
	 */
	public void drawBackButton(Canvas c){
		c.drawBitmap(backButton[backbuttoncount], screenW-backButton[backbuttoncount].getWidth(), 
				screenH-backButton[backbuttoncount].getHeight(), null);
		backbuttoncount++;
		if(backbuttoncount>=backButton.length){
			backbuttoncount=0;
		}
	}
	/**
	 * Camera and focus keys are consumed here and never reach onKeyDown.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
	boolean flag;
		switch (event.getKeyCode()){
		
	
		case KeyEvent.KEYCODE_CAMERA:
		case KeyEvent.KEYCODE_FOCUS:
			flag=true;
			break;
		default:
			flag= super.dispatchKeyEvent(event);
			break;
	}
		return flag;
	}
	 /**
	  * Draws the vec_bmp grid on its own locked canvas. An empty or null vector returns from
	  * inside try, and finally still posts the cleared canvas.
	  */
	 public void gesturedraw()
	  {
	  	  try
	  	  {
	  	   canvas = sfh.lockCanvas();

	  	   if(canvas!=null){
	  	    canvas.drawColor(Color.BLACK); 

	  	    if(vec_bmp==null ||vec_bmp.size()==0){ 
	  	    	  
		       return;
		     }
	  	    
	  	    for(int i=0; i<vec_bmp.size(); i++)
	  	    {
	  	    	Bitmap bitmap = vec_bmp.elementAt(i);
	  	    	p.setStyle(Paint.Style.STROKE);
	  	    	canvas.drawRect((i%col)*104+1,(i/col)*100+1,(i%col)*104+104-2,(i/col)*100+100-2,p);
	  	    	canvas.drawBitmap(bitmap,(i%col)*100 ,(i/col)*100, p);
	  	    	p.setColor(Color.YELLOW);
	  	    	canvas.drawText(vec_string.elementAt(i), (i%col)*104+10 ,(i/col)*100+97 , p);
	  	    	p.setColor(Color.WHITE);
	  	    }   
	  	     
	  	   }
	  	  }catch(Exception e){  
	  	  }finally{
	  	   if(canvas!=null)
	  	    sfh.unlockCanvasAndPost(canvas);
	  	  }
	  	  
	   }
		     /**
		      * Target canvas for the drawing wrappers below, separate from the loop's canvas;
		      * setCanvas must be called before any of them.
		      */
		     Canvas c;
		     private Paint p;
		     private SurfaceHolder sfh;
		     
			public void setCanvas(Canvas c){
		  		this.c = c;
		  	}
			
			public void setColor(int color){
				paint.setColor(color);
			}
	public void setAlpha( int alpha){
		paint.setAlpha(alpha);
	}
	public void save(){
		c.save();
	}
	public void restore(){
		c.restore();
	}
	/**
	 * Arguments 3 and 4 go to Canvas as right and bottom edges; setClip converts a width and
	 * height into those.
	 */
	public void clipRect(int x, int y, int w, int h){
		c.clipRect(x,y,w,h);
	}
	public void drawBitmap(Bitmap bit, int x, int y, Paint paint){
		c.drawBitmap(bit, x, y, paint);
	}
	public void setTextSize(int value){
		paint.setTextSize(value);
	}
	public int getTextSize(){
		return (int) paint.getTextSize();
	}
	public Rect getTextRect(String text){
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect;
	}
	/**
	 * RIGHT takes priority over HCENTER. TOP places the baseline at y plus the text height,
	 * VCENTER at y plus half of it, and otherwise at y; 2 px are then subtracted. Text 60x20 at
	 * (100,50) with HCENTER|TOP is drawn from x 70 with its baseline at 68.
	 */
	public void drawString(String text, int x, int y, int anchor){
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		int w =rect.width();
		int h =rect.height();
		int tx,ty;
		if((anchor&RIGHT)!=0){
			tx=x-w;
		}else if((anchor&HCENTER)!=0){
			tx=x-(w>>1);
		}else{
			tx=x;
		}
		if((anchor&TOP)!=0){
			ty=y+h;
		}else if((anchor&VCENTER)!=0){
			ty=y+(h>>1);
		}else{
			ty=y;
		}
		c.drawText(text, tx, ty-2, paint);
	}
	/**
	 * Without TOP or VCENTER the bitmap is anchored at its bottom, unlike drawString. A 40x30
	 * bitmap at (100,100) with anchor 0 has its top-left corner at (100,70).
	 */
	public void drawImage(Bitmap bit, int x, int y, int anchor){
		int w =bit.getWidth();
		int h =bit.getHeight();
		int tx,ty;
		if((anchor&RIGHT)!=0){
			tx=x-w;
		}else if((anchor&HCENTER)!=0){
			tx=x-(w>>1);
		}else{
			tx=x;
		}
		if((anchor&TOP)!=0){
			ty=y;
		}else if((anchor&VCENTER)!=0){
			ty=y-(h>>1);
		}else{
			ty=y-h;
		}
		c.drawBitmap(bit, tx, ty, paint);
	}
	public void fillRect(int x, int y, int w, int h){
		c.drawRect(x, y, x+w, y+h, paint);
	}
	public void fillFullCanvas(int color){
		c.drawColor(color);
	}
	/**
	 * Outlines the rectangle with four separate lines using the shared paint.
	 */
	public void drawRect(int x, int y, int w, int h){
		c.drawLine(x, y, x+w, y, paint);
		c.drawLine(x, y, x, y+h, paint);
		c.drawLine(x+w, y, x+w, y+h, paint);
		c.drawLine(x, y+h, x+w, y+h, paint);
	}
	public void drawRect(Rect r){
		c.drawRect(r, paint);
		
	}
	/**
	 * Sweeps a full 360 degrees with the centre included, which fills the ellipse bounded by x, y,
	 * w and h.
	 */
	public void fillArc(int x, int y, int w, int h,int a,int b){
		RectF rec = new RectF(x,y,x+w,y+h);
		c.drawArc(rec,0,360,true,paint);
	}
	public void drawLine(int x, int y, int tx, int ty){
		c.drawLine(x, y, tx, ty, paint);
	}
	public void setClip(int x, int y, int w, int h){
		clipRect(x,y,x+w,y+h);
	}
	/**
	 * Uses the shared static paint, so the result depends on the text size set most recently.
	 */
	static int getStringWidth(String text){
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		int w =rect.width();
		return w;
	}
	static int getStringHeight(String text){
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		int h =rect.height();
		return h;
	}
	static int getCharWidth(char text){
		Rect rect = new Rect();
		char []chars ={text};
		paint.getTextBounds(chars, 0, 1, rect);
		int w =rect.width();
		return w;
	}


}
