/*
 * Reads one step per line, a verb followed by space-separated arguments, sends each step to a Host
 * started once for the whole run, and prints the game's main, menu and game states and the score
 * after it. Blank lines, lines starting with # and unknown verbs are skipped without printing. The
 * run stops after the step that makes the game exit, and the finally block stops the game's
 * thread.
 */
package com.minenia;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game under Robolectric, step by step from a text file:
 * mvn -q test -Dtest=Play -Dsteps=FILE [-Dseed=N] [-Dshots=DIR]. See README.md for the steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		if (System.getProperty("seed") != null) {
			// A fixed seed gives Tools.random the same sequence on every run.
			Tools.random = new Random(Long.parseLong(System.getProperty("seed")));
		}
		File shots = new File(System.getProperty("shots", "target/shots"));
		Host host = Host.start();
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
				String[] w = line.trim().split("\\s+");
				if (w[0].isEmpty() || w[0].startsWith("#")) {
					continue;
				}
				float[] n = new float[w.length - 1];
				// screenshot and key take a name rather than a number, so their arguments are not
				// parsed and n stays all zeros.
				for (int i = 1; i < w.length && !w[0].equals("screenshot") && !w[0].equals("key"); i++) {
					n[i - 1] = Float.parseFloat(w[i]);
				}
				switch (w[0]) {
				case "tap":
					host.tap(n[0], n[1]);
					break;
				case "stroke":
					host.stroke(n);
					break;
				case "symbol":
					host.symbol((int) n[0], n[1], n[2]);
					break;
				case "key":
					// The name is looked up as a KeyEvent constant, so "key BACK" reads
					// KEYCODE_BACK; an unknown name throws and ends the run.
					host.key(android.view.KeyEvent.class.getField("KEYCODE_" + w[1]).getInt(null));
					break;
				case "yes":
				case "no":
					host.answer(w[0].equals("yes"));
					break;
				case "leave":
					host.leave();
					break;
				case "return":
					host.comeBack();
					break;
				case "wait":
					host.waitMs((long) n[0]);
					break;
				case "screenshot":
					File shot = new File(shots, w[1] + ".png");
					host.screenshot(shot);
					System.out.println("screenshot " + shot);
					break;
				default:
					continue;
				}
				System.out.println("step: " + line.trim() + " -> mainState " + MyCanvas.mainState + ", menuState "
						+ MyCanvas.menuState + ", gameState " + MyCanvas.gameState + ", score " + MyCanvas.score);
				if (host.exited) {
					System.out.println("the game has exited");
					return;
				}
			}
		} finally {
			host.stop();
		}
	}
}
