/*
 * Drives the game through Host the way a user does, with taps at screen coordinates, keys, symbol
 * strokes and dialog answers, and checks MyCanvas's static state after each step. Each test starts
 * a fresh Host, mostly through toMenu or toGame, and tearDown stops the game's thread. Where a
 * test must place enemies or set the score, between pauses the loop so the change lands between
 * frames, and a wait afterwards lets the loop act on it. Trial time and payment are arranged
 * through the "SP" preferences and Purchase's answer, either before the menu is reached or during
 * the test.
 */
package com.minenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test a job of shared/PROJECT.md, played from MineNiaActivity as a user plays it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/** Centres of the main menu's rows and of the game menu's rows, and the back button. */
	static final int START = 107, SCORES = 169, HELP = 231, ABOUT = 293, EXIT = 355;
	/**
	 * Vertical centres of the game menu's rows; the x of 400 used with these and with the main
	 * menu's rows is the middle of the 800x480 surface.
	 */
	static final int RESUME = 228, GAME_HELP = 288, MAIN_MENU = 348;
	/**
	 * The back button on the scores, help and about screens, in the game menu's help too, near the
	 * bottom-right corner.
	 */
	static final float BACK_X = 760, BACK_Y = 440;
	Host host;

	@After
	public void tearDown() {
		// Ends this test's game thread so it does not keep running once the next test starts its
		// own Host.
		host.stop();
	}

	/**
	 * The same preference files the game writes: "Rms" for the scores and "SP" for the trial clock
	 * and paid flag, going by the keys the tests read.
	 */
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	void toMenu() {
		host = Host.start();
		// Lets the intro come up; the tap at the screen centre then leaves the intro for the main
		// menu, as the start test checks.
		host.waitMs(300);
		host.tap(400, 240);
	}

	void toGame() {
		toMenu();
		host.tap(400, START);
		// Time for the loop to begin play, so MyCanvas.enemy holds enemies when spreadEnemies or
		// enemyReachesPlayer reads it.
		host.waitMs(200);
	}

	/** Stops the game's loop while the test sets the scene, as between two frames. */
	void between(Runnable change) {
		// pause ends the game's thread and resume starts one again, so change runs with no frame
		// in progress.
		host.canvas.pause();
		change.run();
		host.canvas.resume();
	}

	/** Enemies spread down the screen, each low enough to show its symbol. */
	void spreadEnemies() {
		between(() -> {
			for (int i = 0; i < MyCanvas.enemy.size(); i++) {
				// Thirty pixels apart from y 100, below the top band where hitRight spares enemies
				// (RulesTest spares one at y 10 and kills one at y 100).
				MyCanvas.enemy.get(i).y = 100 + 30 * i;
			}
		});
		host.waitMs(200);
	}

	/** An enemy lands on the player. */
	void enemyReachesPlayer() {
		between(() -> {
			// Same x, and ten pixels above the player's foot line, so it sits inside the player's
			// box.
			MyCanvas.enemy.get(0).x = MyCanvas.player.x;
			MyCanvas.enemy.get(0).y = MyCanvas.player.y - 10;
		});
		host.waitMs(300);
	}

	@Test
	public void start() {
		host = Host.start();
		host.waitMs(300);
		assertEquals(GameState.INTRO, MyCanvas.mainState);
		assertTrue(Sound.mp.isPlaying());
		host.tap(400, 240);
		assertEquals(GameState.MENU, MyCanvas.mainState);
		assertEquals(0, MyCanvas.menuState);
		// No wait between DOWN and UP, so the finger is lifted before the loop runs a frame; the
		// tap is still expected to open help.
		host.touch(MotionEvent.ACTION_DOWN, 400, HELP);
		host.touch(MotionEvent.ACTION_UP, 400, HELP);
		host.waitMs(200);
		assertEquals("a tap lifted before the next frame", 4, MyCanvas.menuState);
	}

	@Test
	public void startGame() {
		// TIME_LIMIT stored as time already used, so the trial is over from the start; with
		// payment unanswered, START is expected to stay on the menu.
		prefs("SP").edit().putLong(IAPChinaMobile.TIME_KEY, IAPChinaMobile.TIME_LIMIT).commit();
		toMenu();
		host.tap(400, START);
		assertEquals("trial used up and unpaid: locked", GameState.MENU, MyCanvas.mainState);
		// From here the purchase answers paid: the second START buys item 0, and only the third
		// tap enters the game.
		Purchase.getInstance().setAnswerPaid(true);
		host.tap(400, START);
		assertTrue(MineNiaActivity.iap.isPayed(0));
		host.tap(400, START);
		assertEquals(GameState.GAME, MyCanvas.mainState);
	}

	@Test
	public void startGameTrialEndingInPlayLocksTheGame() {
		// One second of trial left: toGame still gets in, and the two-second wait then runs the
		// clock past the limit.
		prefs("SP").edit().putLong(IAPChinaMobile.TIME_KEY, IAPChinaMobile.TIME_LIMIT - 1000).commit();
		toGame();
		assertEquals(GameState.GAME, MyCanvas.mainState);
		host.waitMs(2000);
		// The used time is expected to stop at exactly TIME_LIMIT, not the limit plus the
		// overshoot.
		assertEquals(IAPChinaMobile.TIME_LIMIT, MineNiaActivity.iap.consumingTimeSummation);
		assertEquals(GameState.GAME_MENU, MyCanvas.gameState);
		host.tap(400, RESUME);
		assertEquals(GameState.GAME_MENU, MyCanvas.gameState);
	}

	@Test
	public void play() {
		toGame();
		spreadEnemies();
		// Every enemy showing this symbol should die from one stroke and score 50; the others keep
		// their blood.
		int shown = MyCanvas.enemy.get(0).str_type;
		List<Enemy> others = new ArrayList<Enemy>();
		int hits = 0;
		boolean[] onScreen = new boolean[17];
		for (Enemy e : MyCanvas.enemy) {
			onScreen[e.str_type] = true;
			if (e.str_type == shown) {
				hits++;
			} else {
				others.add(e);
			}
		}
		// Where the stroke is drawn does not pick targets, since onGesturePerformed passes
		// hitRight only the recognised index.
		host.symbol(shown, 300, 120);
		assertEquals(50 * hits, MyCanvas.score);
		assertFalse("the hit effect", MyCanvas.effect.isEmpty());
		for (Enemy e : others) {
			assertTrue(e.blood > 0);
		}
		// The lowest index that no enemy on screen shows, so this stroke is recognised yet leaves
		// the score unchanged.
		int wrong = 0;
		while (onScreen[wrong]) {
			wrong++;
		}
		host.symbol(wrong, 300, 120);
		assertEquals(50 * hits, MyCanvas.score);
		// Halves the surface between frames; 355,195 is then expected inside the fire zone, so the
		// zone must follow the new surface size.
		between(() -> host.canvas.surfaceChanged(host.canvas.getHolder(), PixelFormat.RGBA_8888, 400, 240));
		host.touch(MotionEvent.ACTION_DOWN, 355, 195);
		assertTrue("the fire zone on a 400x240 surface", host.canvas.onTouchFire);
	}

	@Test
	public void buyKillAll() {
		toGame();
		spreadEnemies();
		List<Enemy> enemies = new ArrayList<Enemy>(MyCanvas.enemy);
		// The buy button's spot: the DOWN there makes dispatchTouchEvent set buyFlag and order
		// item 1.
		host.tap(765, 445);
		for (Enemy e : enemies) {
			assertTrue("unpaid: nothing dies", e.blood > 0);
		}
		// An unpaid order is expected to clear buyFlag again.
		assertFalse(MyCanvas.buyFlag);
		Purchase.getInstance().setAnswerPaid(true);
		host.tap(765, 445);
		for (Enemy e : enemies) {
			assertTrue(e.blood <= 0);
		}
		assertEquals(50 * enemies.size(), MyCanvas.score);
	}

	@Test
	public void inPlayButtons() {
		toGame();
		// 40,60, then 40,100 and 40,140 are the music, sound and game-menu buttons, handled by
		// MineNiaActivity's click listeners.
		host.tap(40, 60);
		assertFalse(Sound.musicStartFlag);
		assertFalse(Sound.mp.isPlaying());
		host.tap(40, 60);
		assertTrue(Sound.mp.isPlaying());
		host.tap(40, 100);
		assertFalse(Sound.soundonoff);
		host.tap(40, 140);
		assertEquals(GameState.GAME_MENU, MyCanvas.gameState);
		// Opening the game menu hides the overlay, so later taps reach the game view without
		// passing through it.
		assertEquals(View.GONE, host.activity.gesture.getVisibility());
	}

	@Test
	public void gameMenu() {
		toGame();
		// Both BACK and MENU are expected to open the game menu during play.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.GAME_MENU, MyCanvas.gameState);
		host.tap(400, RESUME);
		assertEquals(GameState.GAME_DEFAULT, MyCanvas.gameState);
		host.key(KeyEvent.KEYCODE_MENU);
		assertEquals(GameState.GAME_MENU, MyCanvas.gameState);
		host.tap(400, GAME_HELP);
		assertEquals(GameState.GMENU_HELP, MyCanvas.gameMenuState);
		host.tap(BACK_X, BACK_Y);
		assertEquals(GameState.GMENU_DEFAULT, MyCanvas.gameMenuState);
		host.tap(400, RESUME);
		// The bottom-left corner reaches the game view through dispatchTouchEvent while the
		// overlay is shown.
		host.tap(25, 455);
		assertEquals("bottom-left corner", GameState.GAME_MENU, MyCanvas.gameState);
		// MAIN_MENU raises backToMain's dialog: no clears onRedDown and keeps the game going, and
		// yes sets point 2, which leads back to the main menu.
		host.tap(400, MAIN_MENU);
		host.answer(false);
		assertEquals(GameState.GAME, MyCanvas.mainState);
		host.tap(400, MAIN_MENU);
		host.answer(true);
		assertEquals(GameState.MENU, MyCanvas.mainState);
	}

	@Test
	public void fail() {
		toGame();
		// Set between frames so the fail screen has 150 to save, both as the high score and as the
		// first of the top scores.
		between(() -> MyCanvas.score = 150);
		enemyReachesPlayer();
		assertEquals(GameState.GAME_FAIL, MyCanvas.gameState);
		assertEquals(150, prefs("Rms").getInt("score", 0));
		assertEquals(150, prefs("Rms").getInt("scoreArray0", 0));
		// The fail screen's two buttons: 300,385 retries with the score back at 0, and 500,385
		// returns to the main menu.
		host.tap(300, 385);
		assertEquals("retry", GameState.GAME_DEFAULT, MyCanvas.gameState);
		assertEquals(0, MyCanvas.score);
		enemyReachesPlayer();
		host.tap(500, 385);
		assertEquals(GameState.MENU, MyCanvas.mainState);
	}

	@Test
	public void menuScreens() {
		toMenu();
		// Each row's y and the menuState that row is expected to open.
		int[][] rows = {{SCORES, GameState.MENU_SCORE}, {HELP, GameState.MENU_HELP}, {ABOUT, GameState.MENU_ABOUT}};
		for (int[] row : rows) {
			host.tap(400, row[0]);
			assertEquals(row[1], MyCanvas.menuState);
			host.tap(BACK_X, BACK_Y);
			assertEquals(GameState.MENU_DEFAULT, MyCanvas.menuState);
		}
	}

	@Test
	public void exit() {
		toMenu();
		host.tap(400, EXIT);
		// EXIT asks first and no keeps the activity; BACK on the menu asks the same, and yes ends
		// the process, which Host.answer records as exited.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		host.answer(false);
		assertFalse(host.activity.isFinishing());
		assertEquals(GameState.MENU, MyCanvas.mainState);
		host.key(KeyEvent.KEYCODE_BACK);
		host.answer(true);
		assertTrue(host.exited);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void pauseResume() {
		toMenu();
		host.leave();
		host.comeBack();
		host.tap(400, HELP);
		assertEquals(GameState.MENU, MyCanvas.mainState);
		assertEquals(0, MyCanvas.menuState);
		host.tap(400, START);
		host.waitMs(200);
		host.leave();
		host.waitMs(200);
		// Leaving mid-game is expected to pause the game and its music and freeze enemies where
		// they are.
		assertEquals(GameState.PAUSE, MyCanvas.mainState);
		assertFalse(Sound.mp.isPlaying());
		float y = MyCanvas.enemy.get(0).y;
		host.waitMs(300);
		assertEquals(y, MyCanvas.enemy.get(0).y, 0);
		host.comeBack();
		// The corner tap is expected to bring play back from the pause with the overlay shown,
		// after which enemies move down again.
		host.tap(25, 455);
		assertEquals(GameState.GAME, MyCanvas.mainState);
		assertEquals(0, MyCanvas.gameState);
		assertEquals(View.VISIBLE, host.activity.gesture.getVisibility());
		host.waitMs(200);
		assertTrue(MyCanvas.enemy.get(0).y > y);
	}

	@Test
	public void survivesRestart() {
		toGame();
		// A second of play so that the trial clock has counted time before BACK opens the game
		// menu.
		host.waitMs(1000);
		host.key(KeyEvent.KEYCODE_BACK);
		long used = MineNiaActivity.iap.consumingTimeSummation;
		assertTrue(used > 0);
		host.tap(400, RESUME);
		between(() -> MyCanvas.score = 250);
		enemyReachesPlayer();
		host.stop();
		// Cleared in memory, so the values the new Host shows can only come from the saved
		// preferences.
		MyCanvas.highscore = 0;
		MyCanvas.scoreArray = new int[5];
		// Host.start resets the game's statics but not the preference files, so it acts as a
		// restart of the process.
		host = Host.start();
		assertEquals(used, MineNiaActivity.iap.consumingTimeSummation);
		assertEquals(250, MyCanvas.highscore);
		assertEquals(250, MyCanvas.scoreArray[0]);
	}
}
