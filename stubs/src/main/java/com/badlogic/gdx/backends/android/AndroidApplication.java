/*
 * Runs the listener, posted runnables and touch input all on the main thread, where libGDX's
 * backend drives them from its GL render thread.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.brinoto.audio.WAndroidFiles;

/**
 * Stand-in for libGDX's Android backend application (served only as an AAR whose GL surface
 * cannot run here). An Activity that is the libGDX Application: initialize() loads the desktop
 * natives, sets Gdx.app/graphics/gl/input/files/audio, shows a plain View as the game surface and
 * runs the listener from the main looper: create() and resize() on the first frame, then render()
 * every 16 ms while the activity is resumed; pause()/resume()/dispose() follow the activity.
 * The renderer draws nothing (AndroidGL20), audio plays nothing (the headless backend's mock),
 * files come from the app's assets and local folder, touches on the View go to the input
 * processor at the start of the next frame.
 */
public class AndroidApplication extends Activity implements Application {
	static final int FRAME_MS = 16;

	protected ApplicationListener listener;
	protected View view;
	final Handler frames = new Handler(Looper.getMainLooper());
	final Array<Runnable> runnables = new Array<Runnable>();
	final Array<LifecycleListener> lifecycleListeners = new Array<LifecycleListener>();
	final StandInGraphics graphics = new StandInGraphics();
	final StandInInput input = new StandInInput();
	final AndroidGL20 gl = new AndroidGL20();
	Files files;
	Audio audio;
	boolean created, running;
	int width, height;
	int logLevel = LOG_INFO;
	ApplicationLogger applicationLogger;

	final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			render_frame(0);
			frames.postDelayed(this, FRAME_MS);
		}
	};

	/**
	 * The config argument is never read, unlike libGDX, which takes surface, sensor and audio
	 * settings from it.
	 */
	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		GdxNativesLoader.load();
		this.listener = listener;
		files = new WAndroidFiles(getAssets(), getFilesDir().getAbsolutePath());
		audio = new MockAudio();
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.audio = audio;
		view = new View(this);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				onTouchEvent_game(event);
				return true;
			}
		});
		setContentView(view);
		running = true;
		frames.post(frame);
	}

	/**
	 * One frame on the calling thread: pending runnables, then render(). A delta of 0 measures the
	 * time since the last frame on the (Robolectric) uptime clock.
	 */
	protected void render_frame(float delta) {
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.audio = audio;
		long now = SystemClock.uptimeMillis();
		graphics.deltaTime = delta > 0 ? delta : graphics.lastFrame == 0 ? 0 : (now - graphics.lastFrame) / 1000f;
		graphics.lastFrame = now;
		graphics.frameId++;
		int w = view != null && view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
		int h = view != null && view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
		if (!created) {
			created = true;
			width = w;
			height = h;
			listener.create();
			listener.resize(w, h);
		} else if (w != width || h != height) {
			width = w;
			height = h;
			listener.resize(w, h);
		}
		Array<Runnable> now_run = new Array<Runnable>();
		synchronized (runnables) {
			now_run.addAll(runnables);
			runnables.clear();
		}
		for (Runnable r : now_run) r.run();
		listener.render();
	}

	void onTouchEvent_game(MotionEvent event) {
		final int action = event.getActionMasked();
		final int index = event.getActionIndex();
		final int pointer = event.getPointerId(index);
		final int x = (int) event.getX(index), y = (int) event.getY(index);
		final int[][] moved = new int[event.getPointerCount()][];
		for (int i = 0; i < moved.length; i++)
			moved[i] = new int[] {(int) event.getX(i), (int) event.getY(i), event.getPointerId(i)};
		postRunnable(new Runnable() {
			@Override
			public void run() {
				InputProcessor processor = input.processor;
				if (processor == null) return;
				switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					input.touch(x, y);
					processor.touchDown(x, y, pointer, Input.Buttons.LEFT);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
					input.touch(x, y);
					processor.touchUp(x, y, pointer, Input.Buttons.LEFT);
					break;
				case MotionEvent.ACTION_MOVE:
					for (int[] p : moved) {
						input.touch(p[0], p[1]);
						processor.touchDragged(p[0], p[1], p[2]);
					}
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null || running) return;
		running = true;
		if (created) {
			for (LifecycleListener l : lifecycleListeners) l.resume();
			listener.resume();
		}
		frames.post(frame);
	}

	@Override
	protected void onPause() {
		if (listener != null && running) {
			running = false;
			frames.removeCallbacks(frame);
			if (created) {
				for (LifecycleListener l : lifecycleListeners) l.pause();
				listener.pause();
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		running = false;
		frames.removeCallbacks(frame);
		if (listener != null && created) {
			for (LifecycleListener l : lifecycleListeners) l.dispose();
			listener.dispose();
		}
		created = false;
		super.onDestroy();
	}

	@Override public ApplicationListener getApplicationListener() { return listener; }
	@Override public Graphics getGraphics() { return graphics; }
	@Override public Audio getAudio() { return audio; }
	@Override public Input getInput() { return input; }
	@Override public Files getFiles() { return files; }
	/**
	 * Null here, where libGDX gives its Android network implementation.
	 */
	@Override public Net getNet() { return null; }

	/**
	 * These calls go straight to android.util.Log and skip any logger set through
	 * setApplicationLogger, where libGDX passes them to that logger.
	 */
	@Override public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
	@Override public void log(String tag, String message, Throwable exception) { if (logLevel >= LOG_INFO) Log.i(tag, message, exception); }
	@Override public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
	@Override public void error(String tag, String message, Throwable exception) { if (logLevel >= LOG_ERROR) Log.e(tag, message, exception); }
	@Override public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
	@Override public void debug(String tag, String message, Throwable exception) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception); }
	@Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
	@Override public int getLogLevel() { return logLevel; }
	@Override public void setApplicationLogger(ApplicationLogger applicationLogger) { this.applicationLogger = applicationLogger; }
	@Override public ApplicationLogger getApplicationLogger() { return applicationLogger; }
	@Override public ApplicationType getType() { return ApplicationType.Android; }
	@Override public int getVersion() { return android.os.Build.VERSION.SDK_INT; }
	@Override public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
	/**
	 * Always 0, where libGDX reports the allocated native heap.
	 */
	@Override public long getNativeHeap() { return 0; }

	@Override
	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	/**
	 * Null here, where libGDX gives a clipboard backed by the system service.
	 */
	@Override public Clipboard getClipboard() { return null; }

	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	@Override
	public void exit() {
		frames.post(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}

	@Override
	public void addLifecycleListener(LifecycleListener listener) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.add(listener);
		}
	}

	@Override
	public void removeLifecycleListener(LifecycleListener listener) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.removeValue(listener, true);
		}
	}

	/** Sizes from the game View (the display before it is laid out), time from the frames. */
	class StandInGraphics extends MockGraphics {
		float deltaTime;
		long lastFrame, frameId;

		@Override public int getWidth() { return width > 0 ? width : getResources().getDisplayMetrics().widthPixels; }
		@Override public int getHeight() { return height > 0 ? height : getResources().getDisplayMetrics().heightPixels; }
		@Override public int getBackBufferWidth() { return getWidth(); }
		@Override public int getBackBufferHeight() { return getHeight(); }
		@Override public float getDeltaTime() { return deltaTime; }
		@Override public long getFrameId() { return frameId; }
		/**
		 * Fixed at 1000 / 16 = 62 by integer division, where libGDX counts the frames drawn in the
		 * last second.
		 */
		@Override public int getFramesPerSecond() { return 1000 / FRAME_MS; }
	}

	/** Keeps the input processor and the last touch position; everything else reads as idle. */
	static class StandInInput extends MockInput {
		InputProcessor processor;
		int x, y;

		void touch(int x, int y) {
			this.x = x;
			this.y = y;
		}

		@Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
		@Override public InputProcessor getInputProcessor() { return processor; }
		/**
		 * isTouched() keeps MockInput's false even while a finger is down, unlike libGDX's Android
		 * input.
		 */
		@Override public int getX() { return x; }
		@Override public int getY() { return y; }
	}
}
