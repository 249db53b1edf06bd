/*
 * Builds a path from move, line and curve steps, then measures it for lengths and positions;
 * finish() has to follow the last step, because before it getLength gives 0 and getPosTan gives
 * false.
 */
package com.badlogic.gdx.a_study;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.badlogic.common.Path_A;

/**
 * Path_A over android.graphics.Path. finish() measures the path built so far; getLength and
 * getPosTan read that measure.
 */
public class Path_A_android implements Path_A {
	Path mPath = new Path();
	/**
	 * Null until finish(); the readers below treat null as an empty path.
	 */
	PathMeasure mPathMeasure;

	@Override
	public void lineTo(float x, float y) {
		mPath.lineTo(x, y);
	}

	@Override
	public void moveTo(float x, float y) {
		mPath.moveTo(x, y);
	}

	@Override
	public void quadTo(float cx, float cy, float x, float y) {
		mPath.quadTo(cx, cy, x, y);
	}

	@Override
	public float getLength() {
		return mPathMeasure == null ? 0 : mPathMeasure.getLength();
	}

	@Override
	public boolean getPosTan(float distance, float[] pos, float[] tan) {
		return mPathMeasure != null && mPathMeasure.getPosTan(distance, pos, tan);
	}

	@Override
	public void finish() {
		// false: open contours are measured as drawn, and only close() adds a closing segment.
		mPathMeasure = new PathMeasure(mPath, false);
	}

	@Override
	public void close() {
		mPath.close();
	}
}
