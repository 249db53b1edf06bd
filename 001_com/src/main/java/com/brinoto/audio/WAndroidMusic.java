/*
 * Wraps one MediaPlayer as a libGDX Music. Every method returns early once dispose() has nulled
 * the player. isPrepared follows the player's state: stop() clears it, and play() or setPosition()
 * prepare the player again before using it. The player's completion callback is passed on to the
 * listener set through setOnCompletionListener.
 */
package com.brinoto.audio;

import android.media.MediaPlayer;

import com.badlogic.gdx.audio.Music;

/**
 * A Music played by an Android MediaPlayer, tracked by its WAndroidAudio (which pauses and
 * resumes it with the activity) until disposed.
 */
public class WAndroidMusic implements Music, MediaPlayer.OnCompletionListener {
	private final WAndroidAudio audio;
	private MediaPlayer player;
	/**
	 * Starts true: play() calls start() without prepare(), so the player handed in is taken as
	 * already prepared.
	 */
	private boolean isPrepared = true;
	/** Set by WAndroidAudio.pause() when this was playing, so resume() restarts it. */
	public boolean wasPlaying = false;
	private float volume = 1f;
	protected OnCompletionListener onCompletionListener;

	public WAndroidMusic(WAndroidAudio audio, MediaPlayer player) {
		this.audio = audio;
		this.player = player;
		this.player.setOnCompletionListener(this);
	}

	@Override
	public void dispose() {
		if (player == null) return;
		try {
			player.release();
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			player = null;
			onCompletionListener = null;
			synchronized (audio.musics) {
				audio.musics.remove(this);
			}
		}
	}

	@Override
	public boolean isLooping() {
		return player != null && player.isLooping();
	}

	@Override
	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	@Override
	public void pause() {
		if (player == null) return;
		if (player.isPlaying()) player.pause();
		// Cleared so that a later resume of the audio does not restart music that was paused on
		// purpose.
		wasPlaying = false;
	}

	@Override
	public void play() {
		if (player == null || player.isPlaying()) return;
		try {
			if (!isPrepared) {
				player.prepare();
				isPrepared = true;
			}
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setLooping(boolean isLooping) {
		if (player == null) return;
		player.setLooping(isLooping);
	}

	@Override
	public void setVolume(float volume) {
		if (player == null) return;
		player.setVolume(volume, volume);
		this.volume = volume;
	}

	@Override
	public float getVolume() {
		return volume;
	}

	@Override
	public void setPan(float pan, float volume) {
		if (player == null) return;
		float leftVolume = volume, rightVolume = volume;
		// Pan lowers the far side: pan 0.5 with volume 0.8 gives left 0.4 and right 0.8; pan 0
		// leaves both at volume.
		if (pan < 0) rightVolume *= (1 - Math.abs(pan));
		else if (pan > 0) leftVolume *= (1 - Math.abs(pan));
		player.setVolume(leftVolume, rightVolume);
		this.volume = volume;
	}

	@Override
	public void stop() {
		if (player == null) return;
		// Rewinds only while prepared, because a MediaPlayer left unprepared by stop() cannot
		// seek; the next play() prepares it again.
		if (isPrepared) player.seekTo(0);
		player.stop();
		isPrepared = false;
	}

	@Override
	public void setPosition(float position) {
		if (player == null) return;
		try {
			if (!isPrepared) {
				player.prepare();
				isPrepared = true;
			}
			// Seconds to milliseconds: 2.5 becomes 2500.
			player.seekTo((int) (position * 1000));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public float getPosition() {
		if (player == null) return 0;
		return player.getCurrentPosition() / 1000f;
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (onCompletionListener != null) {
			onCompletionListener.onCompletion(this);
		}
	}
}
