/*
 * Draws two non-negative numbers on one row as digit images, with the region at index 11 placed
 * between them, so numberRegion needs at least 12 entries. SetNumber builds AbleDraw entries with
 * offsets relative to the actor. positionChanged turns those offsets into absolute positions,
 * which draw uses directly.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class PaimingNumActor extends A_Actor
{
	AbleDraw mAbleDraw_temp;
	
	public int NumStart_x=55;
	public int NumSpace=8;
	ArrayList<AbleDraw> mNumDrawList = new ArrayList<AbleDraw>();
	String Num_str="";
	Texture texturess = null;
	TextureRegion []numberRegion;
	int widthUnit;
	int heightUnit;
	public PaimingNumActor(TextureRegion []numberRegion_,int widthUnit_,int heightUnit_)
	{
		numberRegion=numberRegion_;
		widthUnit=widthUnit_;//设置单个数字的宽高
		heightUnit=heightUnit_;
	}

	public void SetNumber(long number_,long total) 
	{
		// If either value is negative nothing changes and the previous row stays on screen.
		if (number_ < 0||total<0){
			return;
		}
		mNumDrawList.clear();//清空所有数字
		//后面将数字依次拆分
		Num_str=number_+"";
		// index runs across both numbers and the separator, so each image sits one widthUnit right
		// of the previous; SetNumber(3, 120) places them at 0, w, 2w, 3w and 4w.
		int index=0;
				for(int i=0;i<Num_str.length();i++)
				{
					int numTemp=Integer.parseInt( Num_str.charAt(i)+"");//字符转数字

					AbleDraw mAbleDraw= new AbleDraw(numberRegion[numTemp],index*widthUnit,0);
					++index;
					mNumDrawList.add(mAbleDraw);
				}
			
		
					AbleDraw mAbleDraw= new AbleDraw(numberRegion[11],index*widthUnit,0);
					++index;
			mNumDrawList.add(mAbleDraw);
			
				//////////////后面处理总名次//////////
			Num_str=total+"";
					for(int i=0;i<Num_str.length();i++)
			{
					int numTemp=Integer.parseInt( Num_str.charAt(i)+"");//字符转数字

				AbleDraw mAbleDraw_b= new AbleDraw(numberRegion[numTemp],index*widthUnit,0);
				++index;
				mNumDrawList.add(mAbleDraw_b);
			}
					
					// Absolute positions are computed only in positionChanged, so without this
					// call the new entries would draw at 0,0 until the actor moved.
					positionChanged();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		Color color=getColor();
		batch.setColor(color.r,color.g, color.b,color.a*parentAlpha);

		for(int i=0;i<mNumDrawList.size();i++)
		{
			mAbleDraw_temp=mNumDrawList.get(i);
			 // Drawn at plain size, with no scale, rotation or origin applied.
			 batch.draw(mAbleDraw_temp.NumRegion, mAbleDraw_temp.x, mAbleDraw_temp.y, widthUnit, heightUnit);
		}

	}

	/////////////////////////////////////////////////////
	class AbleDraw
	{
		TextureRegion NumRegion;
		float x;//绝对值位置
		float y;
		
		float x_relative;//相对父类的位置
		float y_relative;
		public AbleDraw(TextureRegion NumRegion_,float x_relative_,float y_relative_)
		{
			NumRegion=NumRegion_;
			x_relative=x_relative_;
			y_relative=y_relative_;
		}
		public void setXY(float parentX, float parentY)
		{
			// Stores the absolute position so that draw need not add the parent offset each frame.
			x=x_relative+parentX;
			y=y_relative+parentY;
		}

	}
	
	@Override
	protected void positionChanged()
	{
		float Parent_x;
		float Parent_y;
		Parent_x=getX();
		Parent_y=getY();
		for(int i=0;i<mNumDrawList.size();i++)
		{
			mNumDrawList.get(i).setXY(Parent_x, Parent_y);
		}
	}

	public void dispose() 
	{

	}
}
