/*
 * Declares a path contract: move, line and quadratic segments, finish and close, plus length and
 * position/tangent lookup by distance.
 */
package com.badlogic.common;

public interface Path_A
{
	  void lineTo(float x, float y);

	  void moveTo(float x, float y);

	  void quadTo(float cx, float cy, float x, float y);

	  float getLength();

	  boolean getPosTan(float distance, float[] pos, float[] tan);

	  void finish();

	  void close();
}
