/*
 * Copies the high score, the first-run flag and each scoreArray entry between the
 * SharedPreferences in sp and MyCanvas's static fields. readRms loads them, using 0 or true when a
 * key is absent, and saveRms writes them back.
 */
package com.minenia;

import android.content.SharedPreferences;

public class Rms {
	
	 /**
	  * Must be assigned before readRms or saveRms runs, since both use it directly.
	  */
	 static SharedPreferences sp;
	 public static void readRms()
	  {
		  
		  MyCanvas.highscore = sp.getInt("score", 0);

		  MyCanvas.first = sp.getBoolean("first",true);
		  for(int i=0;i<MyCanvas.scoreArray.length;i++){
			  MyCanvas.scoreArray[i]=sp.getInt("scoreArray"+i,0);
		  }
		System.out.println("Game.gameHighScore = "+MyCanvas.scene);
	  }


	 public static void saveRms() {
		 sp.edit().putInt("score", MyCanvas.highscore).commit();
		 sp.edit().putBoolean("first", MyCanvas.first).commit();
		 for(int i=0;i<MyCanvas.scoreArray.length;i++){
			 sp.edit().putInt("scoreArray"+i, MyCanvas.scoreArray[i]).commit();
		 } 
		 System.out.println("saveRms value = "+sp.getInt("score", 0));
 
	}
}
