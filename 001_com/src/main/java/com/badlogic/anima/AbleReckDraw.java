/*
 * Holds an index and a rectangle's x, y, width and height as public ints, filled by the
 * constructor.
 */
package com.badlogic.anima;

public class AbleReckDraw {

	public int index;
	public int x;
	public int y;
	public int width;
	public int height;

	
	public AbleReckDraw(int index_,int x_,int y_,int width_,int height_){
		index = index_;
		x = x_;
		y = y_;
		width = width_;
		height = height_;
	}
}
