/*
 * Draws a whole number from digit bitmaps, right-aligned in an area 213 design units wide. A
 * NumSpace gap goes before each group of four digits, counted from the right. setNum turns the
 * value into positioned NumDraw entries, and onDraw paints them through a scale matrix built from
 * the ImageAdaptive factors.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import java.util.ArrayList;

public class UserCentreNumSprite extends Sprite	
{
	Bitmap[] NumBmp;
	int NumStart_x=0;
	int NumAllWidth=213;
	int NumWidth,NumSpace=8;
	
	ArrayList<NumDraw> mNumDrawList=new ArrayList<NumDraw>();
	
	String Num_str="";
	long KouDouValue;
	int num_start_x_true,num_all_length;
	
	Matrix mMatrixScale;
	
	Paint paint;
	
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	/**
	 * Num_ is indexed by digit value, and the width of its first bitmap sets the slot width for
	 * every digit.
	 */
	public UserCentreNumSprite(Context context,Bitmap[] Num_)
	{
		super(context);
		mMatrixScale=new Matrix();
		mMatrixScale.postScale(ImageAdaptive.Widthff,ImageAdaptive.Heightff);
		
		paint=new Paint();
		paint.setAntiAlias(true);
				
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		NumBmp=Num_;
       
        NumWidth=Num_[0].getWidth();
	}
	
	public void setNum(long KouDouValue_) //传递一个筹码数量过来
	{
		KouDouValue=KouDouValue_;
		mNumDrawList.clear();
		Num_str=KouDouValue+"";
		
		// Example with NumWidth 20: 12345 has five digits, gapCount 0 and one leftover digit, so
		// the width is 1*8 + 5*20 = 108 and drawing starts at 213 - 108 = 105; a number wider than
		// 213 starts at 0 instead.
		int gapCount=Num_str.length()/4-1;
		int leftoverDigits=Num_str.length()%4;
		if(leftoverDigits>0)num_all_length=(gapCount+1)*NumSpace+Num_str.length()*NumWidth; //当不能被4整除的同时，空格数加1个
		else num_all_length=gapCount*NumSpace+Num_str.length()*NumWidth; //当长度能被4整除时
		
		if(num_all_length<=0){num_start_x_true=NumStart_x;}
		else if(NumAllWidth<=num_all_length){num_start_x_true=NumStart_x;}
		else
		{
			num_start_x_true=NumStart_x+(NumAllWidth-num_all_length);
		}
		
		int digitCount=0;
		for(int i=Num_str.length()-1;i>=0;i--) //从个位开始，每4位做一个标记
		{	
			digitCount++;
			boolean Mark=false;
			if(digitCount%4==0)Mark=true;
			int numTemp=Integer.parseInt(new StringBuilder(String.valueOf(Num_str.charAt(i))).toString());
			NumDraw mNumDraw=new NumDraw(NumBmp[numTemp],Mark);
			mNumDrawList.add(0, mNumDraw);
		}	
			
		// Continuing 12345: the fourth digit from the right ('2', index 1) is marked, so x is 105
		// for '1' and 105 + 20 + 8 = 133 for '2', giving one gap; a mark on index 0 adds no gap at
		// the left edge.
		int spaceCount=0;
		for(int i=0;i<mNumDrawList.size();i++) //根据标识Mark产生一个空格
		{
			if(mNumDrawList.get(i).Mark)
			{
				if(i!=0)spaceCount++;
			}
			
			mNumDrawList.get(i).xx=NumWidth*i+NumSpace*spaceCount+num_start_x_true;
		}
		
		this.invalidate();
	}
	
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        canvas.save();
        canvas.concat(mMatrixScale);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        
    
        for(int i=0;i<mNumDrawList.size();i++)
		{
			NumDraw mNumDraw=mNumDrawList.get(i);

			canvas.drawBitmap(mNumDraw.NumBmp,mNumDraw.xx,0, paint);
		}
        
        canvas.restore();
    
    }
    
    class NumDraw
	{
		Bitmap NumBmp;
		int xx;
		boolean Mark;
		public NumDraw(Bitmap Num_,boolean Mark_)
		{
			NumBmp=Num_;
			Mark=Mark_;
		}
	}
   
}
