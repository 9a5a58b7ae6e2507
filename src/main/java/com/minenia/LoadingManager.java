/*
 * Loads game resources on a background thread and signals the end through the static loadingFlag,
 * which stays true if loading throws.
 */
package com.minenia;

public class LoadingManager implements Runnable {

	public static boolean loadingFlag;
	public static int loadState;
	MyCanvas c;

	public LoadingManager(MyCanvas c) {
		this.c = c;
	}

	public void startLoadThread(int loadState) {
		// loadState is static and set before the thread starts, so run reads this value.
		LoadingManager.loadState = loadState;
		loadingFlag = true;
		Thread loaderThread = new Thread(this);
		loaderThread.start();
	}

	private void loadRes(int state) throws Exception {
		switch (state) {
		case GameState.GAME:
			System.gc();
			Actor.loadRes();
			Effect.loadRes();
			System.gc();
			break;
		}
	}

	@Override
	public void run() {
		try {
			loadRes(loadState);
			loadingFlag = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
