/*
 * Animation that applies no transformation of its own but reports every interpolated time to the
 * Anima_Per given to the constructor, which must not be null. getTransformation delays completion:
 * it reports the animation as running until the superclass has said it is finished on three calls,
 * then invokes the end listener once and clears it. setStartTime resets that count so the
 * animation can be run again.
 */
package com.ixtaro.laoding_frame;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class LD_Anima_Loading extends Animation{

	public final int AnimaEndNumAll = 3;
	public int AnimaEndNumNow = 0;
	Anima_Per mAnima_Per;
	Anima_EndListener myAnima_EndListener;

	public interface Anima_EndListener{
		public void on_do(Animation mAnima);
	}
	
	public interface Anima_Per{
		public void on_per(float time);
	}
	
	public LD_Anima_Loading(Anima_Per mListener){
		super();
		mAnima_Per = mListener;
	};
	
    public void setAnima_EndListener(Anima_EndListener mListener){
    	myAnima_EndListener = mListener;
    }
	
	@Override  
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        
        super.applyTransformation(interpolatedTime, t);
        
        mAnima_Per.on_per(interpolatedTime);
    }  

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	/**
	 * Example: the first two calls where super returns false raise the count to 1 and 2 and still
	 * return true; the third returns false and fires the listener.
	 */
	@Override
	public boolean getTransformation(long currentTime, Transformation outTransformation) {
		boolean Mark = super.getTransformation(currentTime, outTransformation);
		if (!Mark) {
			AnimaEndNumNow++;
			if (AnimaEndNumNow>=AnimaEndNumAll) {
				if (myAnima_EndListener!=null) {
					myAnima_EndListener.on_do(this);
					myAnima_EndListener = null;
				}
				return false;
			}
		}
		
		return true;
	}

	@Override
	public void setStartTime(long startTimeMillis) {
		super.setStartTime(startTimeMillis);
		AnimaEndNumNow = 0;
	}

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void startNow() {
		super.startNow();
	}
}
