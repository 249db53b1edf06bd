/*
 * Plays the video named by the launching intent full screen and, unless the intent's type is 0,
 * closes itself shortly after playback ends. onCreate publishes the activity in
 * RobotManager.mVideoActivity, builds the handler and starts playback. The completion listener
 * posts message 1, whose dispatch stops playback and finishes; message 0 restarts playback from
 * the same intent.
 */
package com.belvelio.library;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

public class VideoActivity extends Activity {
	private VideoView videoView;
	/**
	 * Public and static, and replaced by each onCreate; it reaches the activity only through a
	 * WeakReference, so a pending delayed message does not keep a finished activity in memory.
	 */
	public static VideoHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);

		RobotManager.mVideoActivity = this;
		initViews();
		playVideo();
	}

	private void initViews() {
		videoView = (VideoView) findViewById(R.id.video);
		handler = new VideoHandler(this);
	}
	
	public void playVideo(){
		// The launching intent must carry extras with a "path" string and an int "type"; otherwise
		// getExtras returns null.
		Bundle intent = getIntent().getExtras();
		String path = intent.getString("path");
		int type = intent.getInt("type");
		if (handler!=null) {
			// Cancels a stop still pending from an earlier completion, so a replay within the 300
			// ms window is not cut short.
			handler.removeMessages(1);
		}
		if (videoView.getVisibility() != View.VISIBLE) {
			videoView.setVisibility(View.VISIBLE);
		}
		hideSystemUi();
		Uri uri = Uri.parse(path);
		videoView.setVideoURI(uri);
		videoView.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer arg0) {
				arg0.start();
				// Type 0 loops, and the completion listener also restarts the same path for that
				// type; any other type posts message 1 after 300 ms, which calls stopVideo.
				if(type == 0){
					arg0.setLooping(true);
				}
			}
		});
		videoView.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				if(type == 0){
					videoView.setVideoPath(path);
					videoView.start();
				}else{
					handler.sendEmptyMessageDelayed(1, 300);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		hideSystemUi();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the static reference so that it no longer points at a destroyed activity.
		if(RobotManager.mVideoActivity != null){
			RobotManager.mVideoActivity.finish();
			RobotManager.mVideoActivity = null;
		}

	}
	
	public void stopVideo(){
		videoView.stopPlayback();
		finish();
	}

	private static class VideoHandler extends Handler {
		private final WeakReference<VideoActivity> activityRef;

		public VideoHandler(VideoActivity activity) {
			activityRef = new WeakReference<VideoActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			VideoActivity activity = activityRef.get();
			if (activity != null) {
				activity.dispatchMessage(msg);
			}
		}
	}

	private void dispatchMessage(Message msg) {
		switch (msg.what) {
			case 0:
				playVideo();
				break;
			case 1:
				stopVideo();
				break;
		}
	}
	
	
	public void hideSystemUi() {
		int opt;
		// API 19 and up use immersive sticky mode, so the bars reappear only briefly after a
		// swipe; older versions fall back to low profile, and onResume reapplies the flags.
		if (Build.VERSION.SDK_INT >= 19) {
			opt = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		} else {
			opt = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}
		getWindow().getDecorView().setSystemUiVisibility(opt);
		if (videoView != null) {
			videoView.setSystemUiVisibility(opt);
		}
	}
}
