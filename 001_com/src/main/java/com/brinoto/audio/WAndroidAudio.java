/*
 * Loads and controls MediaPlayer-backed music on Android, keeping each loaded WAndroidMusic in a
 * synchronized list so pause, resume and dispose can act on all of them. newMusic resolves the
 * name through getFiles. When the name differs from the last loaded one, it first disposes the
 * earlier music. It then prepares a MediaPlayer from an asset descriptor or a file path and
 * records the name in MusicPath.
 */
package com.brinoto.audio;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Android上的音频调度接口。
 * 
 * 通过AssetsFileRoot指定资源根位置，先在该位置下查找文件，找不到再从Asset里读取；只支持音乐的播放。
 * 
 */
public final class WAndroidAudio {
	/**
	 * Shared by every instance; while it is empty, getFiles returns null and newMusic returns
	 * null.
	 */
	public static String AssetsFileRoot="";
	/**
	 * Name of the last music loaded; empty means none yet, which lets the first newMusic skip
	 * dispose.
	 */
	public static String MusicPath="";
	
	WAndroidFiles mAndroidFiles;
	protected final List<WAndroidMusic> musics = new ArrayList<WAndroidMusic>();
	private final SoundPool soundPool;
	private final AudioManager manager;
	public WAndroidAudio(Context context) {		
		mAndroidFiles=new WAndroidFiles(context.getAssets(),context.getFilesDir().getAbsolutePath());
		// Allows up to 16 simultaneous streams on the music stream; it is paused, resumed and
		// released together with the music list.
		soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
		manager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

		// Hardware volume keys then adjust the music stream while this activity is in front.
		if (context instanceof Activity) {
			((Activity)context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}
	}

	public void pause() {
		if (soundPool != null) {
			synchronized (musics) {
				for (WAndroidMusic music : musics) {
					if (music.isPlaying()) {
						music.pause();
						// The flag lets resume restart only the tracks that were playing when
						// pause ran.
						music.wasPlaying = true;
					}
				}
			}
			soundPool.autoPause();
		}
	}

	public void resume() {
		if (soundPool != null) {
			synchronized (musics) {
				for (int i = 0; i < musics.size(); i++) {
					if (musics.get(i).wasPlaying) musics.get(i).play();
				}
			}
			soundPool.autoResume();
		}					
	}	
	/**
	 * 按文件名加载音乐，文件位置由getFiles决定；切换到另一首音乐时先释放已有的音乐。
	 */
	public Music newMusic (String fileName) {
		if (soundPool == null) throw new GdxRuntimeException("Android audio is not enabled by the application config.");

		// Example: with MusicPath "a.mp3", asking for "b.mp3" disposes all loaded music, while
		// asking for "a.mp3" again keeps it.
		if(MusicPath.equals(fileName)||MusicPath.equals("")){
			
		}else{
			this.dispose();
		}
	
		WAndroidFileHandle file = getFiles(fileName);
		if (file == null) {
			return null;
		} else {
			MediaPlayer mediaPlayer = new MediaPlayer();

			if (file.type() == Files.FileType.Internal) {
				try {
					// Assets are read through a descriptor with a start offset and length because
					// each asset is a region inside a larger file; the descriptor is closed once
					// setDataSource holds it.
					AssetFileDescriptor descriptor = file.assets.openFd(file.path());
					try {
						mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
					} finally {
						descriptor.close();
					}
					mediaPlayer.prepare();
					WAndroidMusic music = new WAndroidMusic(this, mediaPlayer);
					synchronized (musics) {
						musics.add(music);
					}
					MusicPath = fileName;
					return music;
				} catch (Exception ex) {
					// The player is released on failure; musics is only added to after prepare
					// succeeds.
					mediaPlayer.release();
					throw new GdxRuntimeException("Error loading audio file: file\nNote: Internal audio files must be placed in the assets directory.", ex);
				}
			} else {
				try {
					mediaPlayer.setDataSource(file.file().getPath());
					mediaPlayer.prepare();
					WAndroidMusic music = new WAndroidMusic(this, mediaPlayer);
					synchronized (musics) {
						musics.add(music);
					}
					MusicPath = fileName;
					return music;
				} catch (Exception ex) {
					mediaPlayer.release();
					throw new GdxRuntimeException("Error loading audio file: file", ex);
				}
			}
		}
	}

	/**
	 *
	 * 通过路径获取文件
	 *
	 * @param fileName
	 * @return 文件句柄（可能为空）
	 *
	 * */
	public WAndroidFileHandle getFiles(String fileName){
		String newPath;
		boolean isExist=false;
		WAndroidFileHandle mFiles=null;
		if(AssetsFileRoot.equals("")){
			
		}else{
			newPath=AssetsFileRoot+"/"+fileName;
			isExist=false;
			try{
				File mFile = new File(newPath);
				if(mFile.exists()){					
					mFiles=mAndroidFiles.absolute(newPath);
				}else{				
					isExist=true;
				}
				
			}catch(Exception e){
				e.printStackTrace();
				isExist=true;
			}
			
			// Reached when the file under the root is missing or the check threw; falls back to
			// the internal asset of the same name.
			if(isExist){
				try{
					mFiles=mAndroidFiles.internal(fileName);
				}catch(Exception e){
					e.printStackTrace();
				}	
			}
		}
		
		return mFiles;
	}

	public void dispose () {
		if (soundPool != null) {
			synchronized (musics) {
				// Iterating over a copy lets each music's dispose change musics without breaking
				// the loop.
				ArrayList<WAndroidMusic> mAndroidMusics = new ArrayList<WAndroidMusic>(musics);
				for (WAndroidMusic music : mAndroidMusics) {
					music.dispose();
				}
			}
			soundPool.release();
		}
	}
}
