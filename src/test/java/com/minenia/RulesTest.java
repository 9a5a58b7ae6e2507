/*
 * Checks single rules of the game by calling MyCanvas, Rms, IAPChinaMobile, IAPListener and the
 * gesture library directly. setUp starts a Host for the activity, surface and statics it prepares,
 * then stops the thread at once, so the loop cannot move or add enemies under the assertions.
 * enemy adds to MyCanvas.enemy, the list that hitRight and the kill-all purchase act on.
 */
package com.minenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;

import java.util.ArrayList;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on, with the game's loop stopped so that only the test moves things. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	Host host;

	@Before
	public void setUp() {
		host = Host.start();
		host.stop();
	}

	static Enemy enemy(int symbol, float y) {
		// The asserts expect 50 blood from this constructor; only the symbol and y differ from one
		// enemy to the next.
		Enemy e = new Enemy(0, 400, y, 400, y, 50, 1, 3);
		e.str_type = symbol;
		MyCanvas.enemy.add(e);
		return e;
	}

	// MyCanvas

	@Test
	public void hitRightKillsOnlyEnemiesShowingTheIndexBelowTheTop() {
		MyCanvas.player.init(0, 400, 460, 0, 0);
		Enemy shown = enemy(3, 100), atTop = enemy(3, 10), other = enemy(4, 100);
		MyCanvas.hitRight(3);
		assertEquals(0, shown.blood, 0);
		assertEquals(50, atTop.blood, 0);
		assertEquals(50, other.blood, 0);
		Enemy later = enemy(4, 100);
		// Once the player is hurt, hitRight is expected to hit nothing, even an enemy showing the
		// matching symbol.
		MyCanvas.player.changeState(Actor.HURT);
		MyCanvas.hitRight(4);
		assertEquals("no hits once hurt", 50, later.blood, 0);
	}

	@Test
	public void updateScoreArrayKeepsTheTopScoresInOrder() {
		int[] top = {50, 40, 30, 20, 10};
		// 35 goes in above 30 and the lowest score, 10, drops off; 5 ranks below all five scores
		// and leaves the array unchanged.
		assertArrayEquals(new int[] {50, 40, 35, 30, 20}, host.canvas.updateScoreArray(top, 35));
		assertArrayEquals(top, host.canvas.updateScoreArray(top, 5));
	}

	@Test
	public void failScreenSavesTheHighScoreOnlyWhenHigher() {
		// With 200 held, a fail scoring 100 keeps 200 and saves nothing; 300 then beats it and is
		// both kept and saved under "score".
		MyCanvas.highscore = 200;
		MyCanvas.score = 100;
		host.canvas.changeGameState(GameState.GAME_FAIL);
		assertEquals(200, MyCanvas.highscore);
		assertEquals(0, JobsTest.prefs("Rms").getInt("score", 0));
		MyCanvas.score = 300;
		host.canvas.changeGameState(GameState.GAME_FAIL);
		assertEquals(300, MyCanvas.highscore);
		assertEquals(300, JobsTest.prefs("Rms").getInt("score", 0));
	}

	// Rms

	@Test
	public void rmsRoundTrip() {
		MyCanvas.highscore = 420;
		MyCanvas.scoreArray = new int[] {420, 300, 0, 0, 0};
		// first is saved alongside the scores, so it reads back false.
		MyCanvas.first = false;
		Rms.saveRms();
		MyCanvas.highscore = 0;
		MyCanvas.scoreArray = new int[5];
		MyCanvas.first = true;
		Rms.readRms();
		assertEquals(420, MyCanvas.highscore);
		assertArrayEquals(new int[] {420, 300, 0, 0, 0}, MyCanvas.scoreArray);
		assertFalse(MyCanvas.first);
	}

	// IAPChinaMobile and IAPListener

	@Test
	public void trialClockClampsAtThreeMinutesAndIsSaved() {
		IAPChinaMobile iap = MineNiaActivity.iap;
		// The first isTimeUp is expected false and the second true, with the total held at
		// TIME_LIMIT rather than running past it.
		iap.consumingTime = 100000;
		assertFalse(iap.isTimeUp());
		assertTrue(iap.isTimeUp());
		assertEquals(IAPChinaMobile.TIME_LIMIT, iap.consumingTimeSummation);
		// A new instance reads the saved total back from "SP", so the trial stays over after a
		// restart while item 0 stays unpaid.
		IAPChinaMobile restarted = new IAPChinaMobile(host.activity);
		assertEquals(IAPChinaMobile.TIME_LIMIT, restarted.consumingTimeSummation);
		assertTrue(restarted.isTimeUp());
		assertFalse(restarted.isPayed(0));
	}

	@Test
	public void paidFlagIsReadAfterARestart() {
		// The paid flag under SMS_KEY is enough on its own for a new instance to report item 0
		// paid.
		JobsTest.prefs("SP").edit().putBoolean(IAPChinaMobile.SMS_KEY, true).commit();
		assertTrue(new IAPChinaMobile(host.activity).isPayed(0));
	}

	static HashMap<String, String> paid(String paycode) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		return result;
	}

	@Test
	public void listenerTakesOnly102And104WithAPaycodeAsPaid() {
		IAPChinaMobile iap = MineNiaActivity.iap;
		// Built on the shared iap so that its results show up in isPayed.
		IAPListener listener = new IAPListener(iap, new IAPHandler(iap));
		String unlock = IAPChinaMobile.ITEMS_PAYCODE[0];
		// A failure code, an unknown code 103, a null result map and a map without "Paycode" must
		// all leave item 0 unpaid.
		listener.onBillingFinish(Purchase.ORDER_FAILED, paid(unlock));
		listener.onBillingFinish(103, paid(unlock));
		listener.onBillingFinish(102, null);
		listener.onBillingFinish(104, new HashMap<String, String>());
		assertFalse(iap.isPayed(0));
		// 102 with item 0's paycode unlocks the game and 104 with item 1's kills the enemy, so
		// both codes count as success.
		listener.onBillingFinish(102, paid(unlock));
		assertTrue(iap.isPayed(0));
		Enemy e = enemy(1, 100);
		listener.onBillingFinish(104, paid(IAPChinaMobile.ITEMS_PAYCODE[1]));
		assertEquals(0, e.blood, 0);
	}

	@Test
	public void billingSuccessUnlocksForItem0AndKillsAllForItem1() {
		IAPChinaMobile iap = MineNiaActivity.iap;
		Enemy e = enemy(2, 100);
		// Set the way dispatchTouchEvent sets it; item 0 leaves both the flag and the enemy alone,
		// while item 1 kills the enemy and clears the flag.
		MyCanvas.buyFlag = true;
		iap.billingSuccessCallback(IAPChinaMobile.ITEMS_PAYCODE[0]);
		assertTrue(iap.isPayed(0));
		assertTrue(JobsTest.prefs("SP").getBoolean(IAPChinaMobile.SMS_KEY, false));
		assertEquals(50, e.blood, 0);
		assertTrue(MyCanvas.buyFlag);
		iap.billingSuccessCallback(IAPChinaMobile.ITEMS_PAYCODE[1]);
		assertEquals(0, e.blood, 0);
		assertFalse(MyCanvas.buyFlag);
	}

	// the gesture library

	static Gesture gesture(float[] p) {
		ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
		for (int k = 0; k < p.length; k += 2) {
			// k steps by 2, so timestamps rise 16 ms per point.
			points.add(new GesturePoint(p[k], p[k + 1], k * 8));
		}
		Gesture g = new Gesture();
		g.addStroke(new GestureStroke(points));
		return g;
	}

	@Test
	public void libraryRecognisesEachSymbolAsItsOwnIndex() {
		for (int i = 0; i < 17; i++) {
			// Each symbol is drawn at 300,100 in a 200-pixel box with seven points between
			// corners, as Host draws strokes, and must come back as its own index scoring above
			// MIN_SCORE.
			float[] stroke = Host.along(Host.points(i, 300, 100));
			Prediction best = host.activity.library.recognize(gesture(stroke)).get(0);
			assertEquals(String.valueOf(i), best.name);
			assertTrue(best.score > MineNiaActivity.MIN_SCORE);
		}
		// A zigzag that matches no symbol must score under MIN_SCORE, so onGesturePerformed
		// ignores it.
		float[] scribble = {300, 100, 420, 260, 330, 240, 460, 90, 310, 200, 440, 190, 360, 120, 380, 280};
		assertTrue(host.activity.library.recognize(gesture(scribble)).get(0).score < MineNiaActivity.MIN_SCORE);
	}
}
