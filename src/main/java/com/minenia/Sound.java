/*
 * Plays three short effects through a shared SoundPool and one looping background track through a
 * MediaPlayer. Volume is kept as a level from 0 to the device's music-stream maximum and is pushed
 * to the system music stream. The constructor must run first, after MineNiaActivity.myActivity is
 * set, because every static method relies on the pool, player and AudioManager it fills in.
 */
package com.minenia;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {
	private  static HashMap<Integer,Integer> soundPoolMap;
	public static MediaPlayer mp;
	private static AudioManager am;
	public static final int vol_Min_level=0;
	public static int vol_level=5;
	public static int vol_Max_level = 12;
	public static boolean musicStartFlag=false;
	private static SoundPool soundPool;   //创建一个放音的池子
	
	/**
	 * Effects are loaded before the music, so a music load failure still leaves playSound usable.
	 */
	public Sound(){
		initEffectSounds();
		loadMusic();
	}
	public void initEffectSounds(){
		
		soundPool = new SoundPool(3,AudioManager.STREAM_MUSIC,100);  //maxStreams=3表示最多同时放3个音,srcQuality也是音质
		soundPoolMap = new HashMap<Integer,Integer>();
		// Keys 1 to 3 map to the sample ids that SoundPool.load returns, and playSound looks them
		// up by these keys.
		soundPoolMap.put(1, soundPool.load(MineNiaActivity.myActivity, R.raw.falling, 1));
		soundPoolMap.put(2, soundPool.load(MineNiaActivity.myActivity, R.raw.heya, 1));
		soundPoolMap.put(3, soundPool.load(MineNiaActivity.myActivity, R.raw.yanjiang, 1));
		
	}
	static boolean soundonoff=true;
	/** The stream each sound last played on, by soundPoolMap key. */
	private static int[] streamId = new int[4];
	/**
	 * sound is the soundPoolMap key 1 to 3; its earlier play is stopped first, and the current
	 * music level is used as both channel volumes.
	 */
	public static void playSound(int sound) {
		if(soundonoff){
			soundPool.stop(streamId[sound]);
			streamId[sound] = soundPool.play(soundPoolMap.get(sound), getVolume(), getVolume(), 1,0, 1f);
		}
		
	}
	public void loadMusic() {
		try {
			am = (AudioManager) MineNiaActivity.myActivity.getSystemService(Context.AUDIO_SERVICE);
			mp = MediaPlayer.create(MineNiaActivity.myActivity, R.raw.game);
			vol_Max_level = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			MineNiaActivity.myActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mp.setLooping(true);
		} catch (Exception err) {
			System.out.println("load music = "+err);
		}
	}
	
	public static void playMusic(){
		if(mp!=null){
			mp.start();
		}
		musicStartFlag=true;
	}
	
	/**
	 * Needs mp to be non-null, as it calls isPlaying without a check.
	 */
	public static void stopMusic(){
		if(mp.isPlaying()){
			mp.pause();
		}
		
	}
	
	
	/**
	 * Levels at or below 0 become 0 and pause the music, and any higher level restarts it if
	 * paused. The level is then capped at vol_Max_level, so setVolume(20) with a maximum of 15
	 * stores 15 and sets the system stream to 15.
	 */
	public static final void setVolume(int v_level) {
		System.out.println("the first "+v_level);
		if (v_level <=vol_Min_level) {
			v_level = vol_Min_level;
			stopMusic();
		}else{
			if(!mp.isPlaying()){
				System.out.println("hello");
				mp.start();	
			}
			
		}
		vol_level = v_level>=vol_Max_level?vol_Max_level:v_level;
		System.out.println("this.vol_level = "+vol_level);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, vol_level,AudioManager.FLAG_PLAY_SOUND);
		System.out.println("当前 音量 = "+am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
	
	public static int getVolume() {
		return vol_level;
	}
	
	public static int getMaxVolume() {
		return vol_Max_level;
	}
	
	
	/**
	 * True whenever the stored level is above zero.
	 */
	public  boolean musicFlag(){
		return getVolume()>0;
	}
}
