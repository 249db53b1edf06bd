/*
 * Plays an eleven-frame animation from the images pic_ddz/jinji/1.png to 11.png, each drawn in its
 * own fixed rectangle, then floats it up while fading it out and notifies the Animation_Group.
 * startAnima resets the actor and queues actions that advance mNumDraw_now. draw only paints
 * whichever frame is current, so all frame timing lives in the action queue.
 */
package com.badlogic.anima;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class JinJiAnimaActor extends A_Actor{
	Animation_Group mAnimation_Group;
	int mNumDraw_Index = 0;
	NumDraw mNumDraw_now;
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	int mNumDraw_size;
	float Anima_during = 0.09f;
	/**
	 * These four arrays are parallel, one entry per frame. Their shared length (11) sets the frame
	 * count and must match the number of image files.
	 */
	int[] x_self = new int[]{499, 431, 407, 369,377,377,377,377,377,377,377};
	int[] y_self = new int[]{322, 260, 258, 0, 0,0,27,40,237,237,237};
	int[] width_self = new int[]{130, 277, 324, 400, 384, 384, 384, 384, 384, 384, 384};
	int[] height_self = new int[]{129, 257, 256, 583, 640, 640, 613, 600, 290, 290, 290};
	public JinJiAnimaActor(Animation_Group mAnimation_Group) {
		this.mAnimation_Group = mAnimation_Group;
		mNumDrawList.clear();
		for(int i=0;i<x_self.length;i++){
			// Frame i loads image i+1, so list index and array index stay aligned.
			NumDraw mNumDraw = new NumDraw(Tool.getTextureRegion_raw("pic_ddz/jinji/"
					+ (i + 1) + ".png"),x_self[i], y_self[i], width_self[i], height_self[i]);
			mNumDrawList.add(mNumDraw);
		}
		setBounds(0, 0, 1136, 640);
	}
	public void startAnima(){
		// Resetting the bounds undoes the 60-unit upward move left by a previous run.
		setBounds(0, 0, 1136, 640);
		// The previous run faded alpha to zero, so without this reset a replay would be invisible.
		setColor(WColor.argb(255, 255, 255, 255));
		mNumDraw_Index = 0;
		if(mNumDraw_Index <= mNumDrawList.size()){
			mNumDraw_size = mNumDrawList.size();
			// Frame 0 shows at once and the index then points at the next frame.
			mNumDraw_now = mNumDrawList.get(mNumDraw_Index++);
			clearActions();
			// Ten ticks of 0.09s show frames 1 to 10, so frames take 0.9s before the 0.4s rise and
			// fade. The size guard stops any extra tick from reading past the list.
			addAction(Actions.sequence(Actions
					.repeat(10,Actions.delay(
							Anima_during,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									if(mNumDraw_Index<mNumDrawList.size()){
										mNumDraw_now = mNumDrawList.get(mNumDraw_Index++);	
									}
								}
							}))),
							Actions.parallel(Actions.moveBy(0, 60, .4f),
		 					Actions.alpha(0, .4f)),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									mAnimation_Group.deal_JinJiAnimaActor_over();
								}
							})
			));
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if(mNumDraw_now != null){
			TextureRegion NumRegion = mNumDraw_now.NumRegion;
			float x = mNumDraw_now.x; 
			float y = mNumDraw_now.y;
			// The frame's x is used as is and getX is ignored, while y is offset by getY, so only
			// the vertical moveBy shows on screen.
			batch.draw(NumRegion, x, getY() + y, mNumDraw_now.width, mNumDraw_now.height);
		}
	}
	@Override
	public void dispose() {
		clearActions();
		remove();
		for(int i=0;i<mNumDrawList.size();i++){
			// Each frame's texture is disposed separately.
			mNumDrawList.get(i).NumRegion.getTexture().dispose();
		}
	}
	
	class NumDraw{
		public TextureRegion NumRegion;
		public int x;
		public int y;	
		public int width;
		public int height;
		public NumDraw(TextureRegion NumRegion,int x,int y,int width,int height){
			this.NumRegion = NumRegion;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}
}
