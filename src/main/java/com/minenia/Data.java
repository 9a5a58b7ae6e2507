/*
 * Holds static per-map tables for enemy counts and layout, plus the starting positions that
 * initEnemyData fills in. viewEnemyNum, enemyTotalNum and enemyProperty each hold ten entries, one
 * per map id, so map ids 0 to 9 index all three. initEnemyData reads viewEnemyNum and the MyCanvas
 * screen size, so that size must be set before it runs.
 */
package com.minenia;

public class Data {
	
    /**
     * Number of enemies laid out at once for each map; initEnemyData sizes enemyData from it.
     */
    public static int[] viewEnemyNum = new int[]{6, 6,8,8,9, 5,6,7,8,7};
  //场景区域总共敌人数
    public static int[] enemyTotalNum = new int[]{1000, 15, 20,25,30,35,40,21,40,35};
    
    
    /**
     * One row per enemy, with x in column 0 and y in column 1; it is replaced on every
     * initEnemyData call.
     */
    public static int[][] enemyData;
    
    public static void initEnemyData(int mapID){
      	
    	      enemyData = new int[viewEnemyNum[mapID]][2];
      	
    	      for(int i=0; i< enemyData.length; i++){
    	    	// x sits diameter + 40 in from the right edge, shifted further left by a random
    	    	// amount from Tools.getRandom(150).
    	    	enemyData[i][0] = MyCanvas.screenW - Tools.diameter -40 - Tools.getRandom(150);
    	    	// Enemies start above the screen, each 50 higher than the one before. With screenH
    	    	// 480, rows 0 to 2 get y values of -120, -170 and -220.
    	    	enemyData[i][1] = -MyCanvas.screenH/4 - i *50;
    	      }
    	 
    	  
    	  
    }
  
    
    public static int[][] enemyRect = new int[][]{
    	{10, 150},
    	{30, 10},    	
    	{150,30},
    	{30,50},
    	{50,50},
    	{100,100},  
    	{20,40},
    	{40,20},
    	{60,40},
    };
    
    
    /**
     * Indexed [map][row], with four ints per row; map 0 has thirteen rows and the other maps have
     * two to eight.
     */
    public static int[][][] enemyProperty = {
    	  
    	//第一个
    	{
    		{4,2, 10, 120},
    		{7,2, 10, 120},
    		{11,2,10,120},
    		
    		{16,2,10,120},
    		{23,2,10,120},
    		{31,2,10,120},
    		{40,2,10,120},
    		{50,2,10,120},
    		{61,2,10,120},
    		
    		{73,2,10,120},
    		{87,2,10,120},
    		{102,2,10,120},
    		{118,2,10,120},
    		
    		
    		
    	},
    
    	//第2个
       {
    		{8,2,10,130},		
    		{15,2,10,130},  		
    		
    		
    	},
    	//第3个
       {
    		{12,2,10,130},
    		{17,3,15,130},
    		{20,2,10,130},  	
    	},
     
    	//第4个
    	{		
    		{15,2,10,130},
    		{20,2,10,130},
    		{25,3,15,130},  	
    	},
    	//第5个
    	{
    		{10,3,15,140},
    		{11,2,10,130},
    		{13,3,15,140}, 
    		{15,2,10,130},
    		{20,3,15,140},
    		{25,2,10,130},
    		
    	},
    	//第6个
    	{
    		{7,2,10,130},
    		{9,3,15,140},
    		{13,4,20,150},
    		{19,2,10,130},
    		{22,4,20,150},
    	},
    	//第7个
    	{
    		{7,2,10,130},
    		{9,3,15,140},
    		{13,4,20,150},
    		{19,2,10,130},
    		{22,4,20,150},
    	},
    	//第8个
    	{
    		{9,2,10,130},
    		{10,3,15,140},
    		{13,4,20,150},
    		{15,2,10,130},
    		{18,4,20,150},
    		
    	},
    	//第9个
    	{
    		{10,2,10,130},
    		{13,4,20,150},
    		{14,4,20,150},
    		{17,3,15,140},
    		{20,3,15,140},
    		{23,4,20,150},
    	},
    	//第10个
    	{
    			{7,2,10,130},
    			{9,4,20,150},
    			{10,4,20,150},
    			{12,3,15,140},
    			{13,3,15,140},
    			{17,4,20,150},
    			{19,4,20,150},
    			{22,3,15,140},
    	},
    };
    
    /**
     * bulletY has nine values while bulletY1 and bulletY2 have eight each, so an index shared by
     * all three is valid only up to 7.
     */
    public static int[] bulletY ={ 308,305,304,283,294,270,262,256,239};
    public static int[] bulletY1   = { 246,259,265,270,275,274,281,298};
    public static int[] bulletY2   = { 249,246,246,258,270,284,293,316};
    
    
}
