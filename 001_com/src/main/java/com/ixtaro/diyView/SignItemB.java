/*
 * Draws the larger sign-in reward tile at a fixed design position, layering a background, the
 * goods picture, a count strip of digit bitmaps and, when flagged, the received mark. The digit
 * and mark bitmaps, scale matrix and draw filter are shared from the owning sign view. A tap
 * reports the tile's goods id back to that view. setNum turns a count into positioned digit
 * entries that draw replays.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.view.View;

import java.util.ArrayList;

public class SignItemB extends SignItemInterface
{

	public SignItemB(Context context,SignView mSignView_yuan) {
		super(context);
		setLayout(2, 744*ImageAdaptive.Widthff, 242*ImageAdaptive.Heightff, 152*ImageAdaptive.Widthff, 139*ImageAdaptive.Heightff);
		
		mSignView=mSignView_yuan;
		
		Num_bmp=mSignView_yuan.Num_bmp;
		
		Sign_bmp=mSignView_yuan.recieve_mark_bmp;
		
		mMatrixScale=mSignView_yuan.MatrixScale_normal;
		
		DrawFilter=mSignView_yuan.DrawFilter_normal;
		
		this.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mSignView.add_GoodsHint(goods_id);
			}
		});
	}
	
	/**
	 * The count must be non-negative, since a minus sign would make parseInt throw, and Num_bmp
	 * needs ten entries because each digit indexes it. Digits are centred in NumAllWidth and
	 * offset by NumStart_x. For 12345 the width is 5*12=60, so the first digit sits at
	 * (155-60)/2+0=47 and each next one 12 further.
	 */
	public void setNum(long num_num_pp)
	{
		this.num_num=num_num_pp;
		
		mNumDrawList.clear();
		
		Num_str=""+(num_num_pp);
		
		int All_length=Num_str.length()*NumWidth;
		
		int NumStart_x_true=(NumAllWidth-All_length)/2+NumStart_x;
		
		int count_num=0;
		
		for(int i=Num_str.length()-1;i>=0;i--)
		{
			count_num++;
			boolean Mark_temp=false;
			
			// Every fourth digit counted from the right is marked. The second loop adds NumSpace
			// before each marked digit except the first, and with NumSpace at 0 that adds no gap.
			if(count_num%4==0)
			{
				Mark_temp=true;
			}
			
			int numTemp=Integer.parseInt(""+Num_str.charAt(i));
			
			NumDraw mNumDraw=new NumDraw(Num_bmp[numTemp], Mark_temp);
			
			mNumDrawList.add(0, mNumDraw);
		}
		
		int count_space=0;
		
		for(int i=0;i<mNumDrawList.size();i++)
		{
			if(mNumDrawList.get(i).Mark&&i!=0)
			{
				count_space++;
			}
			
			mNumDrawList.get(i).xx=NumWidth*i+NumSpace*count_space+NumStart_x_true;
		}
		
		this.invalidate();
	}
	
	class NumDraw
	{
		public NumDraw(Bitmap Num_bmp,boolean Mark)
		{
			NumBmp=Num_bmp;
			this.Mark=Mark;
		}
		
		int xx;
		boolean Mark;
		Bitmap NumBmp;
	}
	
	
	//======================================================================
	
	@Override
	public void draw(Canvas canvas) 
	{
		super.draw(canvas);
		
		// A missing bitmap throws inside deal_draw. Catching it keeps the base sprite drawn but
		// skips the remaining layers for that frame.
		try {
			deal_draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void deal_draw(Canvas canvas)
	{
		//背景底图
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(DrawFilter);
		canvas.drawBitmap(Bg_bmp, 0, 0,null);//背景底图
		canvas.restore();
		
		//物品图片
		canvas.save();
		// The goods picture uses its own public matrix, set from outside, so its scale and offset
		// are independent of the tile's.
		canvas.concat(Goods_Matrix);
		canvas.setDrawFilter(DrawFilter);
		canvas.drawBitmap(Goods_bmp, 0, 0,null);//物品图片
		canvas.restore();
		
		//数量背景
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(DrawFilter);
		canvas.drawBitmap(NumBg_bmp, 0,88,null);
		
		for(int i=0;i<mNumDrawList.size();i++)//数量
		{
			NumDraw mNumDraw=mNumDrawList.get(i);
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx,101, null);
		}
		
		canvas.restore();
		
		//一个封章标志
		if(Sign_bmp_mark)
		{
			canvas.save();
			canvas.concat(mMatrixScale);
			canvas.setDrawFilter(DrawFilter);
			canvas.drawBitmap(Sign_bmp, 31,36, null);
			canvas.restore();
		}
	}
	
	
	public Matrix Goods_Matrix;
	ArrayList<NumDraw> mNumDrawList=new ArrayList<SignItemB.NumDraw>();
	
	String Num_str="";
	
	int NumStart_x=0;
	
	int NumSpace=0;//每隔3个数，多一个NumSpace的距离
	int NumWidth=12;
	
	int NumAllWidth=155;
	
	Bitmap[] Num_bmp;
	Bitmap Sign_bmp;
	
	SignDataItem mSignDataItem;
	
	SignView mSignView;
	
	Matrix mMatrixScale;
	PaintFlagsDrawFilter DrawFilter;
}
