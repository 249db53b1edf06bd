/*
 * Plays a 13-frame animation, each frame drawn in its own fixed rectangle, by swapping the current
 * frame every 0.1 s from a forever action. Once the last frame is reached, each further tick calls
 * Animation_Group.deal_WangZhaAnima_over until the action is cleared.
 */
package com.badlogic.anima;

import com.badlogic.common.Tool;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class WangZhaAnimaActor extends A_Actor
{
	ArrayList<NumDraw> mNumDrawList;
	int mNumDraw_Index = 0,mNumDraw_size;
	NumDraw mNumDraw_now;
	float Anima_during = 0.1f;
	/**
	 * The first frame shows at once and twelve 0.1 s ticks reach the thirteenth at 1.2 s.
	 */
	public static float total_time = 1.2f;
	
	/**
	 * Parallel tables: entry i gives the rectangle for file (i+1).png.
	 */
	int[] x_self = {514,510,504,499,458,260,222,147,97,72,30,109,125};
	int[] y_self = {478,409,337,257,229,148,35,72,55,59,40,139,139};
	int[] width_self = {109,120,126,136,220,624,687,837,921,992,1065,892,886};
	int[] height_self = {162,231,303,383,391,411,514,490,507,506,516,300,300};
	
	Animation_Group mAnimation_Group;
	
	public WangZhaAnimaActor(Animation_Group mAnimation_Group_)
	{
		mNumDrawList = new ArrayList<NumDraw>();
		mAnimation_Group = mAnimation_Group_;
		mNumDrawList.clear();
		
		for(int i = 0;i<x_self.length;i++)
		{
			NumDraw mNumDraw = new NumDraw(Tool.getTextureRegion_raw("pic_ddz/wangzha/"+(i+1)+".png"),x_self[i],y_self[i],width_self[i],height_self[i]);
			mNumDrawList.add(mNumDraw);
		}
		
		setBounds(0, 0, 1136, 640);
	}
	
	public void startAnima()
	{
		mNumDraw_Index = 0;
		
		if(mNumDraw_Index <= mNumDrawList.size())
		{
			mNumDraw_size = mNumDrawList.size();
			mNumDraw_now = mNumDrawList.get(mNumDraw_Index++);
			// Clearing first means a repeated call restarts the sequence rather than running two
			// timers.
			clearActions();
			// Frame 0 is set immediately with the index moved to 1; ticks at 0.1 to 1.2 s show
			// frames 1 to 12, and from 1.3 s on every tick calls deal_WangZhaAnima_over.
			addAction(Actions.forever(Actions.delay(Anima_during, Actions.run(new Runnable()
			{
				public void run()
				{
					if(mNumDraw_Index >= mNumDraw_size)
					{
						mAnimation_Group.deal_WangZhaAnima_over();
					}
					else
					{
						mNumDraw_now = mNumDrawList.get(mNumDraw_Index++);
					}
				}
			}))));
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Color color = getColor();
		// The actor's alpha is multiplied by the parent's, so fading a parent fades the frame.
		batch.setColor(color.r,color.g,color.b,color.a* parentAlpha);
		
		if(mNumDraw_now!=null)
			batch.draw(mNumDraw_now.NumRegion, mNumDraw_now.x, mNumDraw_now.y,mNumDraw_now.width,mNumDraw_now.height);
	}
	
	/**
	 * Stops the timer and detaches the actor before disposing each frame's Texture directly.
	 */
	public void dispose()
	{
		clearActions();
		remove();
		for(int i = 0;i<mNumDrawList.size();i++)
		{
			mNumDrawList.get(i).NumRegion.getTexture().dispose();
		}
	}
	
	/**
	 * One frame: its region and the rectangle it is stretched to.
	 */
	class NumDraw
	{
		public TextureRegion NumRegion;
		public int x, y,width,height;
		
		public NumDraw(TextureRegion NumRegion_,int x_,int y_,int width_,int height_)
		{
			NumRegion = NumRegion_;
			x = x_;
			y = y_;
			width = width_;
			height = height_;
		}
	}
}
