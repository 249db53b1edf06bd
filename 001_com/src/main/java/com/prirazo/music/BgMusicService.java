/*
 * Plays one looping background track from the app's files directory, as an Android service driven
 * by start intents. onCreate fixes the track path and reads the music switch and volume from the
 * "setting" preferences. onStartCommand reads the "music" extra and hands it to deal_Music, which
 * maps codes 1 to 5 onto start, pause, stop and two kinds of volume update. A single MediaPlayer
 * is created lazily by StartBgMusic and kept across pauses. It is released when stopped while
 * playing, when a start fails, or in onDestroy.
 */
package com.prirazo.music;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.others.myLog;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BgMusicService extends Service {
	
	/**
	 * Static, so every instance of the service shares one mute state; while it is true,
	 * SetBgMusicVolume does nothing.
	 */
	static Boolean MuteSoundPool_mark = false;
	
	MediaPlayer mpMediaPlayer;
	boolean mp_decide=true;
	
	int MediaPlayer_Vol;
	
	String path;
	
	SharedPreferences sharedPreferences;
	
	public void onCreate(){
		myLog.i("Service", "------onCreate----->>>");
		super.onCreate();
		// StartBgMusic checks that this file exists, so a missing track means silence rather than
		// an error.
		String AssetsFileRoot = ""+getFilesDir().getAbsolutePath()+"/AssetsFileRoot";
		path=AssetsFileRoot+"/sound/ddz_sound_background.ogg";
		sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
		MuteSoundPool();
	}
	
	public void onCreate_do(){
	}

	/**
	 * Volume is kept on a 0..100 scale; the default 10 maps to a player volume of 0.1f. The
	 * settings' music switch (Prefer_YinYue, 1 on) wins over the stored volume when it is not on.
	 */
	public void MuteSoundPool(){
		if(sharedPreferences.getInt("Prefer_YinYue", 0) != 1){
			MuteSoundPool_mark=true;
			MediaPlayer_Vol=0;
		}else{
			MuteSoundPool_mark=false;
			MediaPlayer_Vol = sharedPreferences.getInt("MediaPlayer", 10);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * Because onStartCommand is overridden without calling super, the framework's default
	 * forwarding into onStart does not happen, so this runs only when called directly.
	 */
	public void onStart(Intent intent, int startId){
		myLog.i("Service", "------onStart----->>>");
		super.onStart(intent, startId);
		onStart_do(intent, startId);
		int mark=0;
		// A null intent throws here and leaves mark at 0, which matches no case in deal_Music, so
		// nothing happens.
		try {
			mark=intent.getIntExtra("music", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			deal_Music(intent, mark);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onStart_do(Intent intent, int startId){
		
	}
	
	public void deal_Music(Intent intent, int mark){
		// Codes: 1 starts or resumes, 2 pauses, 3 stops and releases, 4 sets volume through
		// SetBgMusicVolume (ignored while muted), 5 sets volume even while muted and recomputes
		// the mute flag; other values have no effect.
		switch (mark) {
			case 1:
				try {
					StartBgMusic();
				} catch (IOException e) {
					e.printStackTrace();
					// setDataSource or prepare failed and left a half-built player; releasing and
					// nulling it lets the next code 1 build a fresh one.
					if (mpMediaPlayer != null) {
						mpMediaPlayer.release();
						mpMediaPlayer = null;
					}
				}
				break;
			case 2:
				PauseBgMusic();
				break;
			case 3:
				StopBgMusic();
				break;
			case 4:
				MediaPlayer_Vol = intent.getIntExtra("musicVolume", 0);
				myLog.i("Service", "--onStart--case 4--MediaPlayer_Vol->>"+MediaPlayer_Vol);
				SetBgMusicVolume(MediaPlayer_Vol);
				break;
			case 5:
				MediaPlayer_Vol = intent.getIntExtra("musicVolume", 0);
				myLog.i("Service", "--onStart--case 5--MediaPlayer_Vol->>"+MediaPlayer_Vol);
				if(null != mpMediaPlayer){
					// Example: musicVolume 40 gives setVolume(0.4f, 0.4f); 0 silences the player
					// and sets the mute flag, so code-4 updates are ignored until a nonzero code
					// 5.
					mpMediaPlayer.setVolume(MediaPlayer_Vol/100.0f, MediaPlayer_Vol/100.0f);
				}
				if(0 != MediaPlayer_Vol){
					MuteSoundPool_mark=false;
				}else{
					MuteSoundPool_mark=true;
				}
				break;
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int mark = 0;
		try {
			mark=intent.getIntExtra("music", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(mark !=0 ){
			deal_Music(intent, mark);
		}
		// START_REDELIVER_INTENT asks the system to restart the service after killing its process
		// and to deliver the last intent again, so the last music command is replayed.
		return Service.START_REDELIVER_INTENT;
	}

	public void onDestroy(){
		myLog.i("Service", "---onDestroy--->>>");
		StopBgMusic();
		// StopBgMusic releases only a playing player, so a paused one is released here.
		if (mpMediaPlayer != null) {
			mpMediaPlayer.release();
			mpMediaPlayer = null;
		}
		super.onDestroy();
	}
	public void StartBgMusic() throws IOException{
		myLog.i("Service", "--onStart--StartBgMusic-->>>");
		// A start code that arrives when this check is false is dropped, not deferred.
		if (DataTobyte.isTopActivity(this)) {
			myLog.i("Service", "--onStart--StartBgMusic--DataTobyte.isTopActivity(this)--true-->>");
			if (mpMediaPlayer == null) {
				myLog.i("Service", "--onStart--StartBgMusic--path-->>"+path);
				File mFile=new File(path);
				if(mFile.exists()){
					mpMediaPlayer = new MediaPlayer();
					mpMediaPlayer.setDataSource(path);
					mpMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mpMediaPlayer.setLooping(true);
					mpMediaPlayer.setVolume(MediaPlayer_Vol/100.0f,MediaPlayer_Vol/100.0f);
					myLog.i("Service", "--onStart--StartBgMusic--mpMediaPlayer==null--mpMediaPlayer.start()->>>");
					// prepare is synchronous and must come before start; for a local file it
					// returns once the player is ready.
					mpMediaPlayer.prepare();
					mpMediaPlayer.start();
				}
			} else if (!mpMediaPlayer.isPlaying()) {
				mpMediaPlayer.setLooping(true);
				mpMediaPlayer.setVolume(MediaPlayer_Vol/100.0f,MediaPlayer_Vol/100.0f);
				myLog.i("Service", "--onStart--StartBgMusic--mpMediaPlayer!=null--mpMediaPlayer.start()->>>");
				mpMediaPlayer.start();
			}
		}else{
			myLog.i("Service", "--onStart--StartBgMusic--DataTobyte.isTopActivity(this)--false-->>");
		}
	}
	
	public void PauseBgMusic() {
		myLog.i("Service", "--onStart--PauseBgMusic-->>");
		if (mpMediaPlayer != null) {
			if (mpMediaPlayer.isPlaying() && mp_decide) {
				myLog.i("Service", "---onStart---PauseBgMusic--mpMediaPlayer.pause()-->>");
				mpMediaPlayer.pause();
			}
		}
	}

	public void StopBgMusic() {
		myLog.i("Service", "--onStart--StopBgMusic-->>");
		if (mpMediaPlayer != null) {
			if (mp_decide) {
				// Only a playing player is stopped and released; a paused one stays allocated so
				// code 1 can resume it.
				if (mpMediaPlayer.isPlaying()) {
					myLog.i("Service", "--onStart--PauseBgMusic--mpMediaPlayer.stop()-->>");
					mpMediaPlayer.stop();
					mpMediaPlayer.release();
					mpMediaPlayer = null;
				}
			}
		}
	}

	public void SetBgMusicVolume(float mVolume) {
		// mVolume is on the 0..100 scale, e.g. 25 becomes 0.25f.
		if(!MuteSoundPool_mark){
			myLog.i("Service", "--onStart--SetBgMusicVolume-->>>"+mVolume);
			if (null != mpMediaPlayer) {
				mpMediaPlayer.setVolume(mVolume/100.0f, mVolume/100.0f);
			}
		}
	}
	
	public static boolean isTopActivity(Context mContext) {
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = mContext.getPackageName();
		// getRunningTasks(1) returns at most the front task; the app counts as in front when that
		// task's top activity is in this package, and an empty list gives false.
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
		if (tasksInfo.size() > 0) {
			if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Same check as the static overload, using the caller's ActivityManager and this service's own
	 * package name.
	 */
	private boolean isTopActivity(ActivityManager activityManager) {
		String packageName = getPackageName();
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
		if (tasksInfo.size() > 0) {
			if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
