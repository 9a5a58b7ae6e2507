package com.minenia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Host host;
	@Before public void setUp() { host = Host.start(); }
	@After public void tearDown() { host.stop(); }
	@Test public void start() throws Exception {
		host.waitMs(500);
		host.tap(400, 240);
		host.tap(400, 116);
		host.waitMs(500);
		for (int i : new int[]{16, 15, 16}) { System.out.println("DRAW " + i); host.symbol(i, 300, 100); System.out.println("GESTURING " + host.activity.gesture.isGesturing() + " " + host.activity.gesture.getGesture()); }
	}
}
