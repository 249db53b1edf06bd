/*
 * Plays short sound effects through one SoundPool, loading each one on first use and playing it
 * once loading finishes. A play request runs playEffect on a new thread. There, a sound already
 * loaded plays at once and a sound still loading gets a WaitSound queued. Any other sound is
 * loaded from the sound folder under ImageAdaptive.AssetsFileRoot while the thread blocks on a
 * semaphore. onLoadComplete, the pool's load listener, records the loaded ID, plays the queued
 * requests, stores the stream ID in mStreamIdSyn and releases the semaphore. The actual level
 * comes from the "setting" preferences and is reread before every play.
 */
package com.prirazo.music;

import TorvaLix.frame.ImageAdaptive;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.brinoto.others.myLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

public class MSoundPool implements SoundPool.OnLoadCompleteListener {
	
	/**
	 * Static and shared by all instances; while true, setSound_per leaves Sound_per unchanged.
	 */
	static Boolean MuteSoundPool_mark = false;
	
	/**
	 * MusicArray_22 holds the same names as MusicArray, lowercased, in the same order.
	 */
	String[] MusicArray={"Dan1","Dan2","Dan3","Dan4","Dan5","Dan6","Dan7","Dan8","Dan9","Dan10","Dan11","Dan12","Dan13","Dan14","Dan15","Dui1","Dui2","Dui3","Dui4","Dui5","Dui6","Dui7","Dui8","Dui9","Dui10","Dui11","Dui12","Dui13","ShunZi","LianDui","SanGe","SanDaiYi","SanDaiYiDui","FeiJi","SiDaiEr","SiDaiLiangDui","WangZha","ZhaDan","GameStart","MingPai","Call","NoCall","Grab1","Grab2","Grab3","NoGrab","JiaBei","BuJiaBei","DaNi1","DaNi2","DaNi3","BuYao1","BuYao2","BuYao3","BuYao4","BaoJing1","BaoJing2","GameEnd","GameWin","GameLost","GAME_time_count","talk_0","talk_1","talk_2","talk_3","talk_4","talk_5","talk_6","talk_7","talk_8","talk_9","talk_10","talk_11"};
	String[] MusicArray_22={"dan1","dan2","dan3","dan4","dan5","dan6","dan7","dan8","dan9","dan10","dan11","dan12","dan13","dan14","dan15","dui1","dui2","dui3","dui4","dui5","dui6","dui7","dui8","dui9","dui10","dui11","dui12","dui13","shunzi","liandui","sange","sandaiyi","sandaiyidui","feiji","sidaier","sidailiangdui","wangzha","zhadan","gamestart","mingpai","call","nocall","grab1","grab2","grab3","nograb","jiabei","bujiabei","dani1","dani2","dani3","buyao1","buyao2","buyao3","buyao4","baojing1","baojing2","gameend","gamewin","gamelost","game_time_count","talk_0","talk_1","talk_2","talk_3","talk_4","talk_5","talk_6","talk_7","talk_8","talk_9","talk_10","talk_11"};
	/**
	 * Toggled by stopSoundPool_All and RecoverSoundPool_All; while false, both play-by-ID methods
	 * return without touching the SoundPool.
	 */
	private Boolean SoundPool_mark=true;
	
	private final int INVALID_SOUND_ID = -1;
	private final int INVALID_STREAM_ID = -1;
	private final int mPriority = 1;
	private final int mRate = 1;

	private SoundPool mSoundPool;
	private float mLeftVolume;
	private float mRightVolume;

	private Context mContext;
	/**
	 * Set by setPlayStop and cleared by setPlayStart; while true, doPlayEffect returns -1 without
	 * playing.
	 */
	private boolean mPlaytStop_Mark = false;

	private final HashMap<String, Integer> mPathSoundID_first_Map = new HashMap<String, Integer>();// 全路径对应的音效ID，已开始加载的资源
	private final HashMap<String, Integer> mPathSoundID_last_Map = new HashMap<String, Integer>();// 全路径对应的音效ID，保存全部资源
	private final HashMap<Integer, ArrayList<WaitSound>> mSoundIDNum_Map = new HashMap<Integer, ArrayList<WaitSound>>();// 加载某个id资源需要的待播放信息
	private final ConcurrentHashMap<String, Integer> mPathStreamID_Map = new ConcurrentHashMap<String, Integer>();// latest stream ID played for each path

	/**
	 * Starts with no permits; each onLoadComplete adds one, and each thread that started a load
	 * takes one before returning.
	 */
	private Semaphore mSemaphore;
	/**
	 * Written by onLoadComplete and read by the thread that waited on mSemaphore; -1 after a
	 * failed load.
	 */
	private int mStreamIdSyn;
	
	/**
	 * One deferred play request, captured while its sound was still loading and replayed by
	 * onLoadComplete.
	 */
	public class WaitSound {
		public String path;
		public int soundID;
		public float leftVolume;
		public float rightVolume;
		public int mLoop;

		public WaitSound(String _path, int _soundID, float _lv, float _rv, int _l) {
			this.path = _path;
			this.soundID = _soundID;
			this.leftVolume = _lv;
			this.rightVolume = _rv;
			this.mLoop = _l;
		}
	}
	
	/**
	 * Static, so a newly constructed instance replaces it for all instances, and RecycleSelf
	 * clears it for all of them.
	 */
	static Context context;
	SharedPreferences sharedPreferences;
	/**
	 * Effect level on a 0..100 scale shared by all instances; the default 50 plays at 0.5f.
	 */
	private static int Sound_per;
	
	public MSoundPool(Context pContext) {
		context=pContext;
		// The pool is created before the preferences are read; MuteSoundPool then overrides the
		// level read on the next line when the switch is off.
		LnjqSound(context);
		sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		Sound_per = sharedPreferences.getInt("SoundPool", 50);
		MuteSoundPool();
	}
	
	public void addSoundPool_effects() {
		
	}
	
	/**
	 * With the switch off, Sound_per becomes 0, so effects still play but silently.
	 */
	public void MuteSoundPool(){
		if(sharedPreferences.getInt("Prefer_YinXiao", 0) != 1){ // the settings' sound switch, 1 on
			MuteSoundPool_mark=true;
			Sound_per=0;
		}else{
			MuteSoundPool_mark=false;
			Sound_per = sharedPreferences.getInt("SoundPool", 50);
		}
	}
	
	public static void setSound_per(int num) {
		myLog.i("MSoundPool","--setSound_per----num-->>"+num);
		// A value set here lasts only until the next playSoundPool_true, which rereads the level
		// from the settings.
		if(!MuteSoundPool_mark){
			Sound_per = num;
		}
	}
	
	public void playSoundPool___(String ID) {
		myLog.i("MSoundPool","--playSoundPool----Sound_per-->>"+Sound_per);
		myLog.i("MSoundPool","--playSoundPool----name-->>"+ID);
		int ReSoundPool_play=0;
		if(SoundPool_mark){
			myLog.i("MSoundPool","--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
			// Plays by name with no loading on demand, so the name must already be in the loaded
			// map; the stream ID is kept so pause and stop by name reach it.
			ReSoundPool_play = mSoundPool.play(mPathSoundID_last_Map.get(ID), Sound_per/100.0f, Sound_per/100.0f, 1, 0, 1.0f);
			mPathStreamID_Map.put(ID, ReSoundPool_play);
			myLog.i("MSoundPool","--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
			myLog.i("MSoundPool","--playSoundPool----ReSoundPool_play-->>"+ReSoundPool_play);
		}else{
			myLog.i("MSoundPool","--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
		}
	}
	/**
	 * Returns -1 while SoundPool_mark is false, otherwise what SoundPool.play returns (0 on
	 * failure); loop 0 and rate 1.0f play once at normal speed.
	 */
	public int playSoundPool_true(int ID) {
		MuteSoundPool(); // the switch as the settings left it
		myLog.i("MSoundPool","--playSoundPool----Sound_per-->>"+Sound_per);
		myLog.i("MSoundPool","--playSoundPool----soundId-->>"+ID);
		int ReSoundPool_play=-1;
		if(SoundPool_mark){
			myLog.i("MSoundPool","--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
			ReSoundPool_play = mSoundPool.play(ID,Sound_per/100.0f,Sound_per/100.0f, 1, 0, 1.0f);
			myLog.i("MSoundPool","--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
			myLog.i("MSoundPool","--playSoundPool----ReSoundPool_play-->>"+ReSoundPool_play);
		}else{
			myLog.i("MSoundPool","--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
		}
		return ReSoundPool_play;
	}
	public void stopSoundPool_All(){
		SoundPool_mark=false;
	}
	public void RecoverSoundPool_All(){
		SoundPool_mark=true;
	}
	public void pauseSoundPool__(String ID) {
		// Only the latest stream started for a name is kept, so earlier overlapping streams of
		// that name are not reached.
		Integer streamID = mPathStreamID_Map.get(ID);
		if (streamID != null) {
			mSoundPool.pause(streamID);
		}
	}
	public void stopSoundPool(String ID) {
		Integer streamID = mPathStreamID_Map.get(ID);
		if (streamID != null) {
			mSoundPool.stop(streamID);
		}
	}
	/**
	 * The pool is null afterwards, so any later play or load on this instance throws; recycle also
	 * clears the maps.
	 */
	public void releaseSoundPool() {
		mSoundPool.release();
		mSoundPool=null;
	}
	public void unloadSoundPool(String ID) {
		mSoundPool.unload(mPathSoundID_last_Map.get(ID));
	}

	public AssetFileDescriptor getAssetFileDescriptor(String path) {
		AssetFileDescriptor fd = null;
		try {
			// Resolves a name such as "Dan1" to assets "sound/Dan1.ogg"; returns null when opening
			// fails.
			fd = context.getAssets().openFd("sound/" + path + ".ogg");
		} catch (IOException e) {
			e.printStackTrace();
			myLog.e("zz", "--getAssetFileDescriptor--IOException->>"+e);
		}
		return fd;
	}

	
	
	public void RecycleSelf(){
		releaseSoundPool();
		context=null;
	}
	
	public void LnjqSound(Context pContext) {
		mContext = pContext;
		initData();
	}

	@SuppressWarnings("deprecation")
	private void initData() {
		// At most three streams play at once.
		mSoundPool = new SoundPool(3, 3, 0);
		mSoundPool.setOnLoadCompleteListener(this);
		mLeftVolume = 1.0f;
		mRightVolume = 1.0f;
		mSemaphore = new Semaphore(0, true);
	}

	public void getData(){
		myLog.i("zddz","--mPathSoundID_last_Map.size()--getData--mPathSoundID_last_Map.size()--002-->>"+mPathSoundID_last_Map.size());
	}
	
	public int playSoundPool(final String path){
		final int loop = 1;
		return playEffect(path, mLeftVolume, mRightVolume, loop);
	}
	public int playEffect(final String path, final int loop) {
		return playEffect(path, mLeftVolume, mRightVolume, loop);
	}

	public int playEffect(final String path, final float leftVolume, final float rightVolume, final int loop) {
		// The work runs on a new thread because the loading branch blocks on mSemaphore until
		// onLoadComplete; this returns 0 at once, and the real stream ID is kept in
		// mPathStreamID_Map.
		Thread thread = new Thread() {
			public void run() {
				super.run();
				try {
					playEffect(path, leftVolume, rightVolume, loop, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
		
		return 0;
	}

	public int playEffect(String path, float leftVolume, float rightVolume, int loop, int priotity) {
		// A name in the loaded map plays at once; otherwise the loading map tells whether a load
		// is already under way.
		Integer soundID = mPathSoundID_last_Map.get(path);
		if (soundID != null) {
			int streamId = doPlayEffect(soundID, leftVolume, rightVolume, loop);
			mPathStreamID_Map.put(path, streamId);
			return streamId;
		} else {
			Integer fisrtSoundID = mPathSoundID_first_Map.get(path);
			if (fisrtSoundID != null) {
				// Checks again under the lock because onLoadComplete, which holds the same lock,
				// may have moved the name into the loaded map since the first lookup; if it has
				// not, the request is queued for onLoadComplete and the caller gets -1.
				synchronized (this) {
					if (!mPathSoundID_last_Map.containsKey(path)) {
						ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.get(fisrtSoundID);
						if (mWaitSounds == null) {
							mWaitSounds = new ArrayList<WaitSound>();
						}
						mWaitSounds.add(new WaitSound(path, fisrtSoundID, leftVolume, rightVolume, loop));
						mSoundIDNum_Map.put(fisrtSoundID, mWaitSounds);
						return INVALID_STREAM_ID;
					}
				}
				int streamId = doPlayEffect(fisrtSoundID, leftVolume, rightVolume, loop);
				mPathStreamID_Map.put(path, streamId);
				return streamId;
			} else {
				// First request for this name: start loading it.
				int sound = loadSoundIDFrom_AssetsFile(path);
				if(sound == INVALID_SOUND_ID){
					return INVALID_STREAM_ID;
				}else{
					// Queues this request and marks the name as loading, under the same lock
					// onLoadComplete takes, so later requests for the name are queued behind this
					// load.
					synchronized (this) {
						ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.get(sound);
						if (mWaitSounds == null) {
							mWaitSounds = new ArrayList<WaitSound>();
						}
						mWaitSounds.add(new WaitSound(path, sound, leftVolume, rightVolume, loop));
						mSoundIDNum_Map.put(sound, mWaitSounds);
						mPathSoundID_first_Map.put(path, sound);
					}
					// 等待 onLoadComplete 给出播放结果
					synchronized (mSoundPool) {
						try {
							mSemaphore.acquire();
							return mStreamIdSyn;
						} catch (Exception e) {
							return INVALID_STREAM_ID;
						}
					}
				}
			}
		}
	}

	/**
	 * Absolute paths load as files and other names as assets "sound/<name>.ogg", both at priority
	 * 0.
	 */
	private int loadSoundIDFrom_AssetsFile____b(String path) {
		int soundID = INVALID_SOUND_ID;
		try {
			myLog.e("zz", "--LnjqSound--loadSoundIDFromAsset--true--002-->>");
			if (path.startsWith("/")) {
				soundID = mSoundPool.load(path, 0);
			} else {
				soundID = mSoundPool.load(mContext.getAssets().openFd("sound/" + path + ".ogg"), 0);
			}
		} catch (Exception e) {
			soundID = INVALID_SOUND_ID;
			e.printStackTrace();
		}
		if (soundID == 0) {
			soundID = INVALID_SOUND_ID;
		}
		return soundID;
	}
	private int loadSoundIDFrom_AssetsFile(String path) {
		int soundID = INVALID_SOUND_ID;
		try {
			// Example: "Dan1" loads AssetsFileRoot + "/sound/Dan1.ogg" at priority 1.
			soundID = mSoundPool.load(ImageAdaptive.AssetsFileRoot+"/sound/" + path + ".ogg", 1);
		} catch (Exception e) {
			soundID = INVALID_SOUND_ID;
			e.printStackTrace();
		}
		// A 0 result is folded into INVALID_SOUND_ID so callers test a single value.
		if (soundID == 0) {
			soundID = INVALID_SOUND_ID;
		}
		return soundID;
	}

	/**
	 * Delegates to playSoundPool_true, so the sound plays once at the settings' level; an
	 * exception there yields 0.
	 */
	private int doPlayEffect(int soundID, float leftVolume, float rightVolume, int loop) {
		if (mPlaytStop_Mark) {
			return INVALID_STREAM_ID;
		} else {
			int mStreamId=0;
			try {
				mStreamId = playSoundPool_true(soundID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return mStreamId;
		}
	}

	public void onEnterBackground() {
		// autoPause pauses every active stream, and onEnterForeground's autoResume resumes the
		// streams it paused.
		mSoundPool.autoPause();
	}

	public void onEnterForeground() {
		mSoundPool.autoResume();
	}

	public void stopEffect(int streamID) {
		mSoundPool.stop(streamID);
	}

	/**
	 * Clears the loaded, loading and waiting maps along with the pool.
	 */
	public void recycle() {
		mSoundPool.release();
		mSoundPool = null;
		mContext = null;
		mPathSoundID_first_Map.clear();
		mPathSoundID_last_Map.clear();
		mSoundIDNum_Map.clear();
	}

	public void setPlayStop() {
		mPlaytStop_Mark = true;
	}

	public void setPlayStart() {
		mPlaytStop_Mark = false;
	}

	public void setEffectsVolume(float pVolume) {
		// Clamps to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0; both channels get the same value,
		// so getEffectsVolume returns it unchanged.
		if (pVolume < 0) {
			pVolume = 0;
		}
		if (pVolume > 1) {
			pVolume = 1;
		}
		mRightVolume = pVolume;
		mLeftVolume = pVolume;
	}

	public float getEffectsVolume() {
		return (mLeftVolume + mRightVolume) / 2;
	}

	@Override
	public synchronized void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		try {
			myLog.v("Thread", "--MSoundPool--onLoadComplete--Thread().getId--->"+ Thread.currentThread().getId());
			myLog.v("Thread", "--MSoundPool--onLoadComplete--Thread().getName->"+ Thread.currentThread().getName());
			// Status 0 means the sample loaded.
			if (status == 0) {
				ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.get(sampleId);
				mSoundIDNum_Map.remove(sampleId);
				if (mWaitSounds != null) {
					int num = mWaitSounds.size();
					if (num > 0) {
						WaitSound myWaitSound = mWaitSounds.get(0);
						// Waiter lists are keyed by sample ID, so the first waiter's path names
						// the sound for every entry in the list.
						mPathSoundID_last_Map.put(myWaitSound.path, sampleId);
					}
					// Every queued request is played, and mStreamIdSyn ends up holding the last
					// stream ID.
					if (num > 1) {
						for (int i = 0; i < num; i++) {
							WaitSound myWaitSound = mWaitSounds.get(i);
							mStreamIdSyn = doPlayEffect(myWaitSound.soundID, myWaitSound.leftVolume, myWaitSound.rightVolume, myWaitSound.mLoop);
							mPathStreamID_Map.put(myWaitSound.path, mStreamIdSyn);
						}
					} else {
						WaitSound myWaitSound = mWaitSounds.get(0);
						mStreamIdSyn = doPlayEffect(myWaitSound.soundID, myWaitSound.leftVolume, myWaitSound.rightVolume, myWaitSound.mLoop);
						mPathStreamID_Map.put(myWaitSound.path, mStreamIdSyn);
					}
				}
			} else {
				// On failure, the waiters and the loading mark are dropped so the next request
				// tries the load again; the waiting thread reads -1.
				ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.remove(sampleId);
				if (mWaitSounds != null && mWaitSounds.size() > 0) {
					mPathSoundID_first_Map.remove(mWaitSounds.get(0).path);
				}
				mStreamIdSyn = -1;
			}
			// Releases one permit per completion, success or failure, waking the thread that
			// started a load.
			mSemaphore.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
