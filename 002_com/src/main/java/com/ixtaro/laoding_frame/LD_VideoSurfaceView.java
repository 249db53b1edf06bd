/*
 * Plays a loading video bundled in the app's assets on a surface drawn above the window, then
 * hands control back to the LD_VideoControl it was built with. The constructor runs init, which
 * creates one MediaPlayer and one MediaMetadataRetriever and registers this view as the player's
 * and the surface holder's listener. When the surface is first created, the player is bound to it
 * and toPlay loads and prepares the asset. onPrepared starts playback, and onCompletion tells the
 * controller the video is done. If loading fails, the controller is sent straight to its fallback.
 * recycle must be the last call, since it releases both media objects and drops the controller.
 */
package com.ixtaro.laoding_frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class LD_VideoSurfaceView extends SurfaceView implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {

	private int vWidth;
	private int vHeight;
	private MediaPlayer player;
	/**
	 * Set on the first surfaceCreated so that a recreated surface only rebinds the display and
	 * does not load the source again; MediaPlayer throws IllegalStateException if setDataSource is
	 * called when it is not idle.
	 */
	private boolean videoOpened;

	MediaMetadataRetriever mMediaMetadataRetriever;
	LD_VideoControl myVideoControl;
	@SuppressLint("NewApi")
	public LD_VideoSurfaceView(LD_VideoControl videoControl, Context context) {
		super(context);
		Log.v("zddz_002", "--VideoSurfaceView--VideoSurfaceView--构造-->>");
		Log.e("zddz_002", "--VideoSurfaceView--VideoSurfaceView--构造--Thread.currentThread().getId()-->>" + Thread.currentThread().getId());
		Log.e("zddz_002", "--VideoSurfaceView--VideoSurfaceView--构造--Thread.currentThread().getName()-->>" + Thread.currentThread().getName());
		myVideoControl = videoControl;
		init();
	}
	@SuppressLint("NewApi")
	public void init(){
		Log.e("zddz_002", "--VideoSurfaceView--VideoSurfaceView--init--Thread.currentThread().getId()-->>" + Thread.currentThread().getId());
		Log.e("zddz_002", "--VideoSurfaceView--VideoSurfaceView--init--Thread.currentThread().getName()-->>" + Thread.currentThread().getName());
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		// Puts the surface above the window's other content, with alpha, so the video shows over
		// the loading screen.
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.RGBA_8888);
		
		// Push buffers were needed for video output on old platform versions; newer ones ignore
		// this setting.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// Both objects live until recycle releases them; getSurfaceViewCapture reads frames from
		// the retriever.
		player = new MediaPlayer();
		mMediaMetadataRetriever  = new MediaMetadataRetriever();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnInfoListener(this);
		player.setOnPreparedListener(this);
		player.setOnSeekCompleteListener(this);
		player.setOnVideoSizeChangedListener(this);
		Log.v("zddz_002", "surfaceDestroyed called");
		// Swallows clicks on the video
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	public void toPlay(Context context) {
		Log.v("zddz_002", "--VideoSurfaceView--toPlay--01-->>");
		String dataPath = "pic_hall/loading/load_video.mp4";
		AssetFileDescriptor fileDescriptor = null;
		try {
			// Needs the static LD_ImageAdaptive.myAssetManager to be set already; a null manager
			// throws here and ends in the fallback below. openFd only works on assets stored
			// uncompressed.
			fileDescriptor =  LD_ImageAdaptive.myAssetManager.openFd(dataPath);
			// The descriptor covers the whole APK, so the start offset and length pick out just
			// the video's bytes.
			player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			player.prepare();
            
			// The retriever gets the same byte range so its frames match what the player shows;
			// the descriptor is closed only after both have been given it.
			mMediaMetadataRetriever.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength()); 
			fileDescriptor.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (fileDescriptor != null) {
				try {
					fileDescriptor.close();
				} catch (Exception closeException) {
					closeException.printStackTrace();
				}
			}
			// Any exception here means no video is shown; the controller skips straight to its
			// fallback.
			myVideoControl.enterStsrtActivity_animaOver();//播放视频失败的下场就是直接进入游戏大厅
		}
	}
	public void surfaceCreated(SurfaceHolder holder) {
		Log.v("zddz_002", "surfaceCreated called");
		// The display is bound before toPlay, so the player has somewhere to draw once prepared.
		player.setDisplay(holder);
		if (!videoOpened) {
			videoOpened = true;
			toPlay(getContext());
		}
		Log.e("zddz_002", "--VideoSurfaceView--surfaceCreated--Thread.currentThread().getId()-->>" + Thread.currentThread().getId());
		Log.e("zddz_002", "--VideoSurfaceView--surfaceCreated--Thread.currentThread().getName()-->>" + Thread.currentThread().getName());
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.v("zddz_002", "surfaceChanged called");
		Log.e("zddz_002", "--VideoSurfaceView--surfaceChanged--Thread.currentThread().getId()-->>" + Thread.currentThread().getId());
		Log.e("zddz_002", "--VideoSurfaceView--surfaceChanged--Thread.currentThread().getName()-->>" + Thread.currentThread().getName());
	}
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.v("zddz_002", "surfaceDestroyed called");
		Log.e("zddz_002", "--VideoSurfaceView--surfaceDestroyed--Thread.currentThread().getId()-->>" + Thread.currentThread().getId());
		Log.e("zddz_002", "--VideoSurfaceView--surfaceDestroyed--Thread.currentThread().getName()-->>" + Thread.currentThread().getName());
	}
	public void onVideoSizeChanged(MediaPlayer mp, int argWidth, int argHeight) {
		Log.v("zddz_002", "onVideoSizeChanged called");
	}
	public void onSeekComplete(MediaPlayer mp) {
		Log.v("zddz_002", "onSeekComplete called");
	}
	public void onPrepared(MediaPlayer mp) {
		mp.start();

	}
	public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
		switch (arg1) {
		case MediaPlayer.MEDIA_INFO_UNKNOWN:
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			break;
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			break;
		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
			break;
		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
			break;
		}
		// Returning false marks the info event as not handled; every case above does nothing.
		return false;
	}
	public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
		Log.v("zddz_002", "onError called");
		switch (arg1) {
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			Log.v("zddz_002", "MEDIA_ERROR_UNKNOWN");
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			Log.v("zddz_002", "MEDIA_ERROR_SERVER_DIED");
			break;
		}
		// Returning false makes MediaPlayer go on to call onCompletion, so a playback error still
		// reaches deal_loadingVideo_finish.
		return false;
	}
	public void onCompletion(MediaPlayer mp) {
		Log.v("zddz_002", "onComletion called");
		Log.e("zddz_002", "--VideoSurfaceView--onCompletion--Thread.currentThread().getId()-->>" + Thread.currentThread().getId());
		Log.e("zddz_002", "--VideoSurfaceView--onCompletion--Thread.currentThread().getName()-->>" + Thread.currentThread().getName());
		// The normal end of the loading video; the controller decides what comes next.
		myVideoControl.deal_loadingVideo_finish();
	}
	public Bitmap getSurfaceViewCapture(){
		Bitmap mBitmap = null;
		try {
			// getCurrentPosition is in milliseconds and getFrameAtTime takes microseconds, so 2500
			// ms becomes 2,500,000 µs. After recycle the player is null, the exception is caught
			// and null is returned.
			mBitmap = mMediaMetadataRetriever.getFrameAtTime(player.getCurrentPosition() * 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mBitmap;
	}
	public void recycle(){
		if (player != null) {
			player.stop();
			player.release();
		    player = null;
		}
		if (mMediaMetadataRetriever != null) {
			try {
				mMediaMetadataRetriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mMediaMetadataRetriever = null;
		}
		// Drops the controller so no later callback can reach it.
		myVideoControl = null;
	}

}
