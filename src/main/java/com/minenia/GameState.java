/*
 * Constants and method hooks for a layered screen state machine: top-level states, then sub-states
 * for the main menu, play and the in-game menu, plus action and direction codes for actors.
 */
package com.minenia;

import android.graphics.Canvas;

public interface GameState {

	/**
	 * Top-level codes for changeState; 4 is left for GAME, declared further down.
	 */
	public static final byte LOGO = 0;
	public static final byte SOUND = 1;
	public static final byte INTRO = 2;
	public static final byte MENU = 3;
	public static final byte PAUSE = 5;
	public static final byte LOADING = 6;

	/**
	 * Main-menu sub-states for changeMenuState. The groups reuse the same small numbers, so a
	 * value only means something inside its own group.
	 */
	public static final byte MENU_DEFAULT = 0;
	public static final byte MENU_START = 1;
	public static final byte MENU_LOAD = 2;
	public static final byte MENU_OPTION = 3;
	public static final byte MENU_HELP = 4;
	public static final byte MENU_ABOUT = 5;
	public static final byte MENU_EXIT = 6;
	public static final byte MENU_SCORE = 7;// 成绩
	public static final byte MENU_MORE = 8;// 更多

	/**
	 * Sub-states used while in play, for changeGameState.
	 */
	public static final byte GAME_DEFAULT = 0;
	public static final byte GAME_PROMPT = 1;
	public static final byte GAME_MENU = 2;
	public static final byte GAME_WIN = 3;
	public static final byte GAME_FAIL = 4;
	public static final byte GAME_STATISTICS = 5;
	public static final byte GAME_DIALOG = 6;
	public static final byte GAME_ALLWIN = 7;// 游戏通关
	public static final byte GAME_TIPS = 8;

	/**
	 * Sub-states of the in-game menu opened under GAME_MENU.
	 */
	public static final byte GMENU_DEFAULT = 0;
	public static final byte GMENU_OPTION = 1;
	public static final byte GMENU_HELP = 2;
	public static final byte GMENU_ABOUT = 3;
	public static final byte GMENU_EXIT = 4;
	/**
	 * Interface fields are implicitly public static final, so GAME is a constant like the rest;
	 * LoadingManager switches on it to choose what to load.
	 */
	byte GAME = 4;
	
	/**
	 * STAND, MOVE, UP and DOWN are action codes, and LEFT and RIGHT are direction codes; LEFT
	 * shares 0 with STAND and RIGHT shares 1 with MOVE.
	 */
	public static final int STAND = 0;
	public static final int MOVE = 1;
	public static final int UP = 2;
	public static final int DOWN = 3;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	
	/**
	 * Each screen has an input, an update and a draw hook, and the three change methods switch the
	 * current state at their own level.
	 */
	public void initState();

	public void initMenuState();

	public void initGameState();

	public void update();

	public void input();

	public void paint(Canvas g);

	public void changeGameState(int gameState);

	public void changeMenuState(int menuState);

	public void changeState(int state);

	public void sounddraw(Canvas g);

	public void soundUpdate();

	public void soundInput();

	public void logoDraw(Canvas g);

	public void logoUpdate();

	public void logoInput();

	public void introDraw(Canvas g);

	public void introUpdate();

	public void introInput();

	public void menuDraw(Canvas g);

	public void menuUpdate();

	public void menuInput();

	public void menuStartDraw(Canvas g);

	public void menuStartUpdate();

	public void menuStartInput();

	/**
	 * These three are the entry points for GAME; the groups below are named after the GAME_ and
	 * GMENU_ sub-states.
	 */
	public void gameInput();

	public void gameUpdate();

	public void gameDraw(Canvas g);

	public void gameDefaultInput();

	public void gameDefaultUpdate();

	public void gameDefaultDraw(Canvas g);

	public void menuLoadInput();

	public void menuLoadUpdate();

	public void menuLoadDraw(Canvas g);

	public void menuOptionInput();

	public void menuOptionUpdate();

	public void menuOptionDraw(Canvas g);

	public void menuHelpInput();

	public void menuHelpUpdate();

	public void menuHelpDraw(Canvas g);

	public void menuAboutInput();

	public void menuAboutUpdate();

	public void menuAboutDraw(Canvas g);

	public void menuExitInput();

	public void menuExitUpdate();

	public void menuExitDraw(Canvas g);

	public void menuDefaultInput();

	public void menuDefaultUpdate();

	public void menuDefaultDraw(Canvas g);

	public void gameMenuInput();

	public void gameMenuUpdate();

	public void gameMenuDraw(Canvas g);

	public void gameWinInput();

	public void gameWinUpdate();

	public void gameWinDraw(Canvas g);

	public void gameFailInput();

	public void gameFailUpdate();

	public void gameFailDraw(Canvas g);

	public void gameStatisticsInput();

	public void gameStatisticsUpdate();

	public void gameStatisticsDraw(Canvas g);

	public void gameDialogUpdate();

	public void gameDialogDraw(Canvas g);

	public void gameDialogInput();

	public void gameAllWinUpdate();

	public void gameAllWinDraw(Canvas g);

	public void gameAllWinInput();

	public void gameMenuDefaultInput();

	public void gameMenuDefaultUpdate();

	public void gameMenuDefaultDraw(Canvas g);

	public void gameMenuHelpUpdate();

	public void gameMenuHelpDraw(Canvas g);

	public void gameMenuHelpInput();

	public void gameMenuExitUpdate();

	public void gameMenuExitDraw(Canvas g);

	public void gameMenuExitInput();

	public void gameMenuOptionUpdate();

	public void gameMenuOptionDraw(Canvas g);

	public void gameMenuOptionInput();

	public void gamePromptUpdate();

	public void gamePromptDraw(Canvas g);

	public void gamePromptInput();

}
