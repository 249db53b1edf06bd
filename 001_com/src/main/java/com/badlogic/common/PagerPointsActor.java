/*
 * Draws a horizontal row of page indicator points. All points use the unlit image except the one
 * at the current index, which uses the lit image. The constructor creates one entry per point with
 * fixed x offsets, lights point 0 and positions the actor. setCurPoint only swaps images, and draw
 * adds the actor's position to each offset.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

//分页显示点
public class PagerPointsActor extends A_Actor
{
	int NumSpace=12;//分割距离
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	float Parent_x;
	float Parent_y;
	Texture texturess = null;
	TextureRegion point_fasle;//无点
	TextureRegion point_true;//有点
	int point_num;//表示共有多少点
	int widthUnit;
	int heightUnit;
	int CurPointIndex;//表示点亮第几个点

	public PagerPointsActor(TextureRegion point_fasle_,TextureRegion point_true_,int point_num_)
	{
		point_fasle=point_fasle_;
		point_true=point_true_;
		point_num=point_num_;
		// Point size comes from the unlit image; the lit image is drawn at that same size.
		widthUnit=point_fasle_.getRegionWidth();
		heightUnit=point_fasle_.getRegionHeight();
		
		mNumDrawList.clear();
		for(int i=0;i<point_num;i++)
		{
		NumDraw mNumDraw=new NumDraw(point_fasle);
		// Points step by the point width plus NumSpace, e.g. at 0, 32 and 64 for points 20 wide.
		mNumDraw.xx=i*(widthUnit+NumSpace);
		mNumDrawList.add(mNumDraw);
		}
		
		setCurPoint(0);
		float width=point_num_*widthUnit+(point_num_-1)*NumSpace;
		
		// With zero points the formula gives -NumSpace, so it is clamped to 0.
		if(width<0)
		{
			width=0;
		}
		// Centres the row within 1136 units: five points 20 wide give a width of 148 and x 494; y
		// is fixed at 102.
		float x=(1136-width)/2;;//起始点位置居中显示
		setBounds(x,102,width,heightUnit);

	}
	
  public void setCurPoint(int index_)
  {
	  CurPointIndex=index_;
	  if(CurPointIndex>=0 &&CurPointIndex<mNumDrawList.size())
	  {
			for(int i=0;i<mNumDrawList.size();i++)
			{
				mNumDrawList.get(i).NumRegion=point_fasle;
			}
	  }
	  else
	  {
			for(int i=0;i<mNumDrawList.size();i++)
			{
				mNumDrawList.get(i).NumRegion=point_fasle;
			}
	  }

	  // An index outside 0..size-1, such as -1, leaves every point unlit.
	  if(index_<mNumDrawList.size()&& index_>=0)
	  {
		  mNumDrawList.get(index_).NumRegion=point_true;
	  }
	  CurPointIndex=index_;
  }

	@Override
	public void act(float delta)
	{
		super.act(delta);
	}

	NumDraw mNumDraw_temp;

	public void draw(Batch batch, float parentAlpha)
	{
        Color color=getColor();
        batch.setColor(color.r,color.g, color.b,color.a*parentAlpha);

        Parent_x=getX();
        Parent_y=getY();

		for (int i = 0; i < mNumDrawList.size(); i++)
		{
			mNumDraw_temp = mNumDrawList.get(i);
			batch.draw(mNumDraw_temp.NumRegion, mNumDraw_temp.xx+Parent_x, Parent_y, widthUnit/2, heightUnit/2, widthUnit, heightUnit,getScaleX() ,getScaleY() ,getRotation());
		}
	}

	// 点对象绘制//
	class NumDraw {
		public  TextureRegion NumRegion;//当前绘制的点图片
		int xx;//偏移值
		public NumDraw(TextureRegion NumRegion_)
		{
			NumRegion=NumRegion_;
		}
	}
	
	public void dispose() 
	{

	}
}
