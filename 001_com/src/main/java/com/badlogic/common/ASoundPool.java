/*
 * Plays sound effects from asset paths through one Android SoundPool, loading each path on first
 * use and caching its sound ID. playSoundPool passes a request to a new thread, which runs the
 * five-argument playEffect. If the path is already loaded, that call plays it at once. If a load
 * is in progress, it queues the request. Otherwise it starts the load, queues the request and
 * blocks on a semaphore until onLoadComplete plays the queue and releases it. Four maps, guarded
 * by the lock on mSoundIDNum_Map, hold load and stream state. Playback is gated by SoundPool_mark
 * and mPlaytStop_Mark, and its volume comes from Sound_per.
 */
package com.badlogic.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

public class ASoundPool implements SoundPool.OnLoadCompleteListener {
	Context context;
	Preferences prefs;
	private Context mContext;
	private SoundPool mSoundPool;
	private float mLeftVolume;
	private float mRightVolume;
	private int mStreamIdSyn;
	private Semaphore mSemaphore;
	/**
	 * Percentage set to 0 or 100; playSoundPool_true divides it by 100, so 100 plays at 1.0 on
	 * both channels and 0 plays silently.
	 */
	private int Sound_per=1;
	/**
	 * Gate checked both in playSoundPool and in playSoundPool_true, so closing it blocks new
	 * requests and queued requests alike.
	 */
	private Boolean SoundPool_mark=true;

	public ASoundPool(Context pContext) {
		context=pContext;
		LnjqSound(pContext);
		// prefs must be assigned before MuteSoundPool, which reads it.
		prefs=Gdx.app.getPreferences("prefs_ddz");
		MuteSoundPool();
	}
	public void MuteSoundPool() {
		// Preference missing means true, so sound is on by default.
		boolean now=prefs.getBoolean("prefs_ddz_yinxiao", true);
		if(now) {
			Sound_per=100;
		}else {
			Sound_per=0;
		}
	}
	public void startSoundPool()//有声音
	{
		Sound_per=100;
		RecoverSoundPool_All();
	}
	public void stopSoundPool()//没声音
	{
		Sound_per=0;
		stopSoundPool_All();
	}
	public int playSoundPool_true(int SoundID)
	{
		int last_streamID=-1;
		if(SoundPool_mark )
			last_streamID=mSoundPool.play(SoundID, Sound_per/100f, Sound_per/100f, 1, 0, 1.0f);
		return last_streamID;
	}
	public void stopSoundPool_All()//没声音
	{
		SoundPool_mark=false;
	}
	public void RecoverSoundPool_All()//所有声音恢复
	{
		SoundPool_mark=true;
	}
	public void stopSoundPool(String name)//停止声音
	{
	synchronized (mSoundIDNum_Map) {
		Integer soundID = mPathSoundID_last_Map.get(name);
		// Only the most recent stream recorded for that path's sound ID is stopped.
		Integer streamID = soundID == null ? null : mSoundIDStreamID_Map.get(soundID);
		if (streamID != null) {
			mSoundPool.stop(streamID);
		}
	}
	}
	public void releaseSoundPool()//释放声音池
	{
		// After release the pool is null, so no other method that touches mSoundPool may be called
		// afterwards.
		mSoundPool.release();
		mSoundPool=null;
	}
	public void unloadSoundPool(String name)//删除内存中的声音
	{
		mSoundPool.unload(mPathSoundID_last_Map.get(name));
	}
	public void RecycleSelf() {
		releaseSoundPool();
		context=null;
	}
	public void LnjqSound(Context pContext) {
		this.mContext = pContext;
		this.initData();
	   }
	private void initData() {
		// Up to 5 streams at once on the music stream; the listener is set before any load so
		// every completion reaches onLoadComplete.
		mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		mSoundPool.setOnLoadCompleteListener(this);
		mLeftVolume = 1.0f;
		mRightVolume = 1.0f;
		// Zero initial permits make acquire block until onLoadComplete releases one.
		mSemaphore = new Semaphore(0, true);
	}
	public void getData() {
		myLog.i("zddz", "--mPathSoundID_last_Map.size()--getData--mPathSoundID_last_Map.size()--002-->>"+mPathSoundID_last_Map.size() );
	}
	private final int INVALID_SOUND_ID = -1;
	/**
	 * Returns 0 when the gate is open, because the threaded playEffect returns 0 at once, and -1
	 * when it is closed.
	 */
	public int playSoundPool(String pPath) {//有声音
		int last_streamID_main_Pool=-1;
		if(SoundPool_mark )
			last_streamID_main_Pool=playEffect(pPath, mLeftVolume, mRightVolume, 1);
		return last_streamID_main_Pool;
	}
	
	public int playEffect(String pPath, int pLoop) {
		return playEffect(pPath, mLeftVolume, mRightVolume, pLoop);
	}

	private final int INVALID_STREAM_ID = -1;
	public int playEffect(String pPath, float leftVolume, float rightVolume, final int pLoop) {
		// The blocking variant runs on its own thread so the caller never waits for a load; its
		// stream ID is discarded.
		new Thread() {
			public void run() {
				super.run();
				try {
					playEffect(pPath, leftVolume, rightVolume, pLoop,0);
				}catch(Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
		return 0;
	}
	public int playEffect(String pPath, float leftVolume, float rightVolume, final int pLoop,int mark) {
		int streamID = INVALID_STREAM_ID;
		boolean waitLoad = false;
		synchronized (mSoundIDNum_Map) {
		Integer SoundID_last = mPathSoundID_last_Map.get(pPath);
		if (SoundID_last != null) {
			// Loaded path: plays immediately without waiting.
			streamID = doPlayEffect(SoundID_last, leftVolume, rightVolume, pLoop);
		} else {
			Integer SoundID_first = mPathSoundID_first_Map.get(pPath);
			if (SoundID_first != null) {
				// A load for this path is pending: the request joins its queue and this caller
				// does not wait.
				ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.get(SoundID_first);
				if (mWaitSounds == null) {
					mWaitSounds = new ArrayList<WaitSound>();
				}
				mWaitSounds.add(new WaitSound(pPath, SoundID_first, leftVolume, rightVolume, pLoop));
				mSoundIDNum_Map.put(SoundID_first, mWaitSounds);
			} else {
				// First request for the path: only this caller sets waitLoad and later waits for
				// completion.
				SoundID_first = loadSoundIDFrom_AssetsFile(pPath);
				if (SoundID_first != INVALID_SOUND_ID) {
					ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.get(SoundID_first);
					if (mWaitSounds == null) {
						mWaitSounds = new ArrayList<WaitSound>();
					}
					mWaitSounds.add(new WaitSound(pPath, SoundID_first, leftVolume, rightVolume, pLoop));
					mSoundIDNum_Map.put(SoundID_first, mWaitSounds);
					mPathSoundID_first_Map.put(pPath, SoundID_first);
					waitLoad = true;
				}
			}
		}
		}
		if (waitLoad) {
			// Waiting happens outside the map lock because onLoadComplete needs that lock to play
			// the queue. Locking mSoundPool lets only one waiter at a time take the single permit
			// and read mStreamIdSyn.
			synchronized (mSoundPool) {
				try {
					mSemaphore.acquire();
					streamID = mStreamIdSyn;
				} catch (Exception e) {
					streamID = INVALID_STREAM_ID;
				}
			}
		}
		return streamID;
	}
	private int loadSoundIDFrom_AssetsFile(String pPath) {
		int soundID = INVALID_SOUND_ID;
		try {
			// The code treats 0 from load as failure and then retries through an
			// AssetFileDescriptor.
			soundID = mSoundPool.load(Tool.AssetsFileRoot + "/" + pPath, 1);
		} catch (Exception e) {
			myLog.e("MSoundPool", "--getAssetFileDescriptor--Exception->>" + e);
		}
		if (soundID==0) {
			AssetFileDescriptor afd = null;
			try {
				afd = getAssetFileDescriptor(pPath);
				soundID = mSoundPool.load(afd, 1);
			} catch (Exception e) {
				myLog.e("MSoundPool", "--getAssetFileDescriptor--Exception->>" + e);
				soundID = INVALID_SOUND_ID;
				e.printStackTrace();
			} finally {
				if (afd != null) {
					try {
						afd.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Normalises 0 to INVALID_SOUND_ID so that playEffect's check catches it.
		if (soundID==0) {
			soundID = INVALID_SOUND_ID;
		}
		return soundID;
	}
	/**
	 * Returns null when openFd throws IOException; the later load on null then throws and is
	 * caught in loadSoundIDFrom_AssetsFile.
	 */
	public AssetFileDescriptor getAssetFileDescriptor(String file){
			AssetFileDescriptor afd = null;
			try {
				afd = context.getAssets().openFd(file);
			} catch (IOException e) {
				e.printStackTrace();
				myLog.e("MSoundPool", "--getAssetFileDescriptor--IOException->>" + e);
			}
			return afd;
	}
	
	private int doPlayEffect(final int soundId, float leftVolume, float rightVolume, final int pLoop) {
		int last_streamID_main_Pool=-1;
		// mPlaytStop_Mark makes this return -1 without playing.
		if (mPlaytStop_Mark) {
			last_streamID_main_Pool = -1;
		} else {
			last_streamID_main_Pool = 0;
			try {
				last_streamID_main_Pool =playSoundPool_true(soundId);
				if (last_streamID_main_Pool > 0) {
					// The lock is reentrant, so this also works when called from onLoadComplete,
					// which already holds it.
					synchronized (mSoundIDNum_Map) {
						mSoundIDStreamID_Map.put(soundId, last_streamID_main_Pool);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return last_streamID_main_Pool;
	}
	public void onEnterBackground() {
		mSoundPool.autoPause();
	}

	public void onEnterForeground() {
		mSoundPool.autoResume();
	}

	public void stopEffect(int steamID) {
		mSoundPool.stop(steamID);
		synchronized (mSoundIDNum_Map) {
		// Removes the first entry that holds this stream ID, so stopSoundPool(name) no longer
		// finds a stopped stream.
		if (mSoundIDStreamID_Map.containsValue(steamID)) {
			mSoundIDStreamID_Map.values().remove(steamID);
		}
		}
	}

	public void recycle() {
		mSoundPool.release();
		mSoundPool = null;
		mContext = null;
		mPathSoundID_first_Map.clear();
		mPathSoundID_last_Map.clear();
		mSoundIDNum_Map.clear();
	}

	/**
	 * Second gate, checked only in doPlayEffect and independent of SoundPool_mark.
	 */
	private boolean mPlaytStop_Mark = false;

	public void setPlayStop() {
		mPlaytStop_Mark = true;
	}

	public void setPlayStart() {
		mPlaytStop_Mark = false;
	}

	public void setEffectsVolume(float pVolume) {
		// Clamps to 0..1: 1.5 becomes 1.0 and -0.2 becomes 0.0.
		if (pVolume < 0.0f) {
			pVolume = 0.0f;
		}
		if (pVolume > 1.0f) {
			pVolume = 1.0f;
		}
		mLeftVolume = pVolume;
		mRightVolume = pVolume;
	}

	public float getEffectsVolume() {
		return (mLeftVolume + mRightVolume) / 2;
	}

	/**
	 * Path to the sound ID whose load was started; entries are removed on load failure so a later
	 * request retries.
	 */
	private final HashMap<String, Integer> mPathSoundID_first_Map = new HashMap<String, Integer>();
	/**
	 * Path to the sound ID whose load finished; a hit here means playEffect plays directly.
	 */
	private final HashMap<String, Integer> mPathSoundID_last_Map = new HashMap<String, Integer>();
	private final HashMap<Integer, Integer> mSoundIDStreamID_Map = new HashMap<Integer, Integer>();
	
	/**
	 * Sound ID to the requests waiting for its load to finish.
	 */
	private final HashMap<Integer, ArrayList<WaitSound>> mSoundIDNum_Map = new HashMap<Integer, ArrayList<WaitSound>>();
	public class WaitSound {
		public String path;		
		public int soundID;
		public float leftVolume;
		public float rightVolume;
		public int mLoop;
		public WaitSound(String pPath, int pSoundID, float pLeftVolume, float pRightVolume, int pLoop) {
			path=pPath;
			soundID = pSoundID;
			leftVolume = pLeftVolume;
			rightVolume = pRightVolume;
			mLoop = pLoop;
		}
	}

	private final int mPriority = 1;
	private final int mRate = 1;
	@Override
	public void onLoadComplete(SoundPool pSoundPool, int pSoundID, int pStatus) {
		try {

		// Status 0 means the load succeeded.
		if (pStatus == 0) {
			synchronized (mSoundIDNum_Map) {
			ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.get(pSoundID);
			mSoundIDNum_Map.remove(pSoundID);
			if (mWaitSounds != null) {
				final int num = mWaitSounds.size();
				if (num > 0) {
					WaitSound myWaitSound = mWaitSounds.get(0);
					// Recording the path as loaded makes later requests play directly instead of
					// queueing.
					mPathSoundID_last_Map.put(myWaitSound.path, pSoundID);
				}
				if (num <= 1) {
					WaitSound myWaitSound = mWaitSounds.get(0);
					mStreamIdSyn = doPlayEffect(myWaitSound.soundID, myWaitSound.leftVolume, myWaitSound.rightVolume, myWaitSound.mLoop);
				} else {
					// Plays every queued request; mStreamIdSyn ends as the stream ID of the last
					// one.
					for (int i = 0; i < num; i++) {
						WaitSound myWaitSound = mWaitSounds.get(i);
						mStreamIdSyn = doPlayEffect(myWaitSound.soundID, myWaitSound.leftVolume, myWaitSound.rightVolume, myWaitSound.mLoop);
					}
				}
			}
			}
		} else {
			synchronized (mSoundIDNum_Map) {
				// On failure the pending requests are dropped and the path is forgotten, so the
				// next request loads it again.
				ArrayList<WaitSound> mWaitSounds = mSoundIDNum_Map.remove(pSoundID);
				if (mWaitSounds != null && mWaitSounds.size() > 0) {
					mPathSoundID_first_Map.remove(mWaitSounds.get(0).path);
				}
			}
			mStreamIdSyn = INVALID_STREAM_ID;
		}
		// One permit per completed load, waking one waiting playEffect.
		mSemaphore.release();
		}catch (Exception e) {
			e.printStackTrace();
		}
		}
	
	}
