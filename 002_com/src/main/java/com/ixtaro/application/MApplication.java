/*
 * Application subclass that, during onCreate, stores itself in MApplicationAgency.mMApplication,
 * creates the agency kept in DaLi, initializes both crash handlers and then registers lifecycle
 * callbacks. Those callbacks add each activity to mListActivity when it is created and remove it
 * when it is destroyed, so the list holds the live activities in creation order. exit,
 * finishButLoading and isContainActivity walk that list, and the static changeMetrics rewrites a
 * context's display metrics without touching it.
 */
package com.ixtaro.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.ixtaro.ui.LoadingActivity;
import com.pribetra.plugin.exception.CrashHandler;

import java.util.LinkedList;
import java.util.List;

public class MApplication extends Application {
	
	private static final boolean DebugFlag = false;
	
	public int ActivityWHOver = 1;
	public MApplicationAgency DaLi;
	/**
	 * Filled and emptied only by the lifecycle callbacks: an activity is listed from
	 * onActivityCreated until onActivityDestroyed.
	 */
	public List<Activity> mListActivity = new LinkedList<Activity>();
	public ActivityLifecycleCallbacks callback;

	@Override
	public void onCreate() {
		LD_Log.e("_log_Activity", "---MApplication----onCreate--first-->>>");
		super.onCreate();
		LD_Log.e("_log_Activity", "---MApplication----onCreate--second-->>>");
		MApplicationAgency.mMApplication = this;
		DaLi = new MApplicationAgency();
		// DebugFlag is a constant false, so this init always runs.
		if (!DebugFlag) CrashHandler.getInstance().init(this.getApplicationContext());
		CrashHandler_wjw.getInstance().init(this.getApplicationContext());
		// Registering here, after super.onCreate, still comes before Android creates any activity
		// of the process, so every activity passes through the callbacks.
		deal_registerActivity();
	}
	
	public void deal_registerActivity(){
		callback = new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStopped(Activity activity) {
			}
			@Override
			public void onActivityStarted(Activity activity) {
			}
			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
			@Override
			public void onActivityResumed(Activity activity) {
			}
			@Override
			public void onActivityPaused(Activity activity) {
			}
			@Override
			public void onActivityDestroyed(Activity activity) {
				try{
					mListActivity.remove(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				try{
					mListActivity.add(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		registerActivityLifecycleCallbacks(callback);
	}

	@Override
	public void onTerminate() {
		LD_Log.e("_log_Activity", "---MApplication----onTerminate-->>>");
		super.onTerminate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		LD_Log.e("_log_Activity", "---MApplication----onConfigurationChanged-->>>");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onLowMemory() {
		LD_Log.e("_log_Activity", "---MApplication----onLowMemory-->>>");
		super.onLowMemory();
	}
	
	/**
	 * Only a 240 dpi display is changed: its metrics are replaced by 160 dpi values with density
	 * and scaledDensity 1, keeping the pixel width and height. At 240 dpi a 100 dp size is
	 * normally 150 px; after this call it resolves to 100 px. Other densities are left as they
	 * are.
	 */
	public static void changeMetrics(Context mContext) {
		int densityDpi = 160;
		DisplayMetrics curMetrics = mContext.getResources().getDisplayMetrics();
		
		if (curMetrics.densityDpi == 240) {
			DisplayMetrics metrics = new DisplayMetrics();
			metrics.scaledDensity = 1;
			metrics.density = 1;
			metrics.densityDpi = densityDpi;
			metrics.xdpi = (float)densityDpi;
			metrics.ydpi = (float)densityDpi;
			metrics.heightPixels = curMetrics.heightPixels;
			metrics.widthPixels = curMetrics.widthPixels;
			mContext.getResources().getDisplayMetrics().setTo(metrics);
		}
	}
	
	/**
	 * Asks each non-null listed activity to finish, then the finally block calls System.exit(0)
	 * even if the loop threw, ending the process.
	 */
	public void exit(){
		try{
			for (Activity activity:mListActivity) {				
				if (activity!=null) {
					LD_Log.i("_log_Activity", "--MApplication--exit-->>" + activity.getClass().getName());
					activity.finish();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try{
				System.exit(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Finishes each listed activity except instances of LoadingActivity, which stay open; the
	 * process keeps running.
	 */
	public void finishButLoading(){
		try{
			for (Activity activity:mListActivity) {				
				if (activity!=null) {
					LD_Log.i("_log_Activity", "--MApplication--finishButLoading-->>" + activity.getClass().getName());
					if (!(activity instanceof LoadingActivity)) {
						activity.finish();
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Matches the runtime class's fully qualified name as returned by getClass().getName();
	 * returns false when nothing matches or the walk throws.
	 */
	public boolean isContainActivity(String PackageName){
		try{
			for (Activity activity:mListActivity) {				
				if (activity!=null) {
					if (activity.getClass().getName().equals(PackageName)) {
						LD_Log.i("_log_Activity", "--MApplication--isContainActivity-->>" + activity.getClass().getName());
						return true;
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
}
