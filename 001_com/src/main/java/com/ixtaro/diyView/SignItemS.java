/*
 * Draws a small reward tile in a 111 by 111 box at a caller-given design position, with the same
 * layers as the large tile: background, goods picture, count strip and optional received mark. The
 * digit and mark bitmaps, scale matrix and draw filter come from the sign view. A tap reports the
 * goods id back to that view. setDataItem or setNum lays out the digits that draw replays.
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

public class SignItemS extends SignItemInterface {

	public SignItemS(Context context,SignView temp_mSignView,float Left,float top) {
		super(context);
		// Left and top are design pixels, scaled here by the screen factors.
		setLayout(2, Left*ImageAdaptive.Widthff, top*ImageAdaptive.Heightff, 111*ImageAdaptive.Widthff, 111*ImageAdaptive.Heightff);
		
		mSignView=temp_mSignView;
		
		Num_bmp=mSignView.Num_bmp;
		
		Sign_bmp=mSignView.recieve_mark_bmp;
		
		mMatrixScale=mSignView.MatrixScale_normal;
		
		mPaintFlagsDrawFilter=mSignView.DrawFilter_normal;
		
		this.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				mSignView.add_GoodsHint(goods_id);
			}
		});
	}
	
	public void setDataItem(SignDataItem mSignDataItem_yuan)
	{
		this.mSignDataItem=mSignDataItem_yuan;
		// The item must not be null; its Num feeds the same digit layout as setNum.
		this.setNum(mSignDataItem.Num);
	}
	
	public void setNum(long num_num_pp)
	{
		this.num_num=num_num_pp;
		
		mNumDrawList.clear();
		
		Num_str=""+(num_num_pp);
		
		int All_length=Num_str.length()*NumWidth;
		
		// Unlike the large tile, NumStart_x is not added, so digits are centred in 114 alone; a
		// single digit 7 gives (114-12)/2=51.
		int NumStart_x_true=(NumAllWidth-All_length)/2;
		
		int count_num=0;
		
		for(int i=Num_str.length()-1;i>=0;i--)
		{
			count_num++;
			boolean Mark_temp=false;
			
			if(count_num%4==0)
			{
				Mark_temp=true;
			}
			
			// Each character must be a digit, as it is both parsed and used to index Num_bmp; a
			// negative count would throw here.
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
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		canvas.drawBitmap(Bg_bmp, 0, 0,null);//背景底图
		canvas.restore();
		
		//物品图片
		canvas.save();
		canvas.concat(Goods_Matrix);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		canvas.drawBitmap(Goods_bmp, 0, 0,null);//物品图片
		canvas.restore();
		
		//数量背景
		canvas.save();
		canvas.concat(mMatrixScale);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		// The count strip is drawn at y 69 and the digits at y 77 in design pixels, inside the
		// same scaled frame as the background.
		canvas.drawBitmap(NumBg_bmp, 0,69,null);
		
		for(int i=0;i<mNumDrawList.size();i++)//数量
		{
			NumDraw mNumDraw=mNumDrawList.get(i);
			canvas.drawBitmap(mNumDraw.NumBmp, mNumDraw.xx,77, null);
		}
		
		canvas.restore();
		
		//一个封章标志
		if(Sign_bmp_mark)
		{
			canvas.save();
			canvas.concat(mMatrixScale);
			canvas.setDrawFilter(mPaintFlagsDrawFilter);
			canvas.drawBitmap(Sign_bmp, 5,18, null);
			canvas.restore();
		}
	}
	
	
	public Matrix Goods_Matrix;
	ArrayList<NumDraw> mNumDrawList=new ArrayList<SignItemS.NumDraw>();
	
	String Num_str="";
	
	int NumStart_x=0;
	
	int NumSpace=0;//每隔3个数，多一个NumSpace的距离
	int NumWidth=12;
	
	int NumAllWidth=114;
	
	Bitmap[] Num_bmp;
	Bitmap Sign_bmp;
	
	SignDataItem mSignDataItem;
	
	SignView mSignView;
	
	Matrix mMatrixScale;
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
}
