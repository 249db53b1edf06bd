/*
 * Draws a non-negative whole number as a row of digit images, taking one TextureRegion per digit
 * from an array indexed by digit value. SetNumber splits the number into NumDraw entries and flags
 * every fourth digit counted from the right. It also precomputes each entry's x offset, adding
 * NumSpace before each flagged digit. draw then places those offsets relative to the actor's
 * position.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class NumberActor extends A_Actor
{
	/**
	 * Left offset of the first digit when not right-aligned; it is read only inside SetNumber, so
	 * a change takes effect on the next SetNumber call.
	 */
	public int NumStart_x=55;
	public int NumSpace=8;
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	float Parent_x;
	float Parent_y;
	String Num_str="";
	long numberValue;
	Texture texturess = null;
	boolean rightAlign;
	TextureRegion []numberRegion;
	int widthUnit;
	int heightUnit;
	public NumberActor(TextureRegion []numberRegion_,int widthUnit_,int heightUnit_,boolean rightAlign_)
	{
		rightAlign = rightAlign_;
		numberRegion=numberRegion_;
		widthUnit=widthUnit_;//设置单个数字的宽高
		heightUnit=heightUnit_;
	}
	public NumberActor(TextureRegion[] numberRegion, int widthUnit_, int heightUnit_) {
		this(numberRegion, widthUnit_, heightUnit_, false);
	}

	@Override
	public void setSize(float width, float height)
	{
		super.setSize(width, height);
	}
	public void SetNumber(long number_) 
	{
		// Negative values are ignored and the previous digits stay on screen; zero gives a single
		// digit.
		if (number_ < 0)
			return;
		numberValue = number_;
		mNumDrawList.clear();// 清空所有数字
		// 后面将数字依次拆分
		Num_str = number_ + "";
		int i = Num_str.length() - 1;
		int j = 0;
		int count_mark=0;
		for (; i >= 0; i--) {
			j++;
			boolean mark = false;// 是否打了标记,位数
			// j counts digits from the right, so the 4th, 8th, ... digit from the right gets a gap
			// before it; for 12345 the '2' is flagged, giving 1 2345.
			if (j % 4 == 0)
			{
				mark=true;
				count_mark++;
			}
			int numTemp = Integer.parseInt(Num_str.charAt(i) + "");// 字符转数字

			NumDraw mNumDraw = new NumDraw(numberRegion[numTemp], mark);
			mNumDrawList.add(0, mNumDraw);// 插入到最前面
		}
		//如果第一位就带标记，则第一位前不添加分割间距
		if(mNumDrawList.size()>0&&mNumDrawList.get(0).Mark)
		{
			mNumDrawList.get(0).Mark=false;
			count_mark--;
		}
		int  NumStart_x_true=NumStart_x;
		if(rightAlign)
		{
			// getWidth() is read here, so the size must be set before SetNumber; e.g. width 200,
			// widthUnit 18, 12345: 200 - (8*1 + 5*18) = 102.
			NumStart_x_true=(int) (getWidth()-(NumSpace*count_mark+Num_str.length()*widthUnit));
		}
		int count=0;//记录分隔符号的数量
		for (i = 0; i < mNumDrawList.size(); i++) {
			// 取出标记
			if (mNumDrawList.get(i).Mark&&i!=0)// 遇到分隔标记，增加分隔间距
			{
				++count;
			}
			mNumDrawList.get(i).xx = i * widthUnit + (count) * NumSpace
					+ NumStart_x_true;
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	NumDraw mNumDraw_temp;

	public void draw(Batch batch, float parentAlpha) {
Color color=getColor();
batch.setColor(color.r,color.g, color.b,color.a*parentAlpha);

        Parent_x=getX();
        Parent_y=getY();
		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDraw_temp = mNumDrawList.get(i);

		    // An origin at half the digit size makes scale and rotation act around each digit's
		    // own centre.
		    batch.draw(mNumDraw_temp.NumRegion, mNumDraw_temp.xx+Parent_x, Parent_y, widthUnit/2, heightUnit/2, widthUnit, heightUnit,getScaleX() ,getScaleY() ,getRotation());

		}
	}

	// 数字对象绘制//
	class NumDraw {
		TextureRegion NumRegion;// 绘制第几号图片
		boolean Mark;// true,为分割符号，后续绘制，调整位置
		int xx;// 偏移值，默认0，调整，添加分割符号时使用

		public NumDraw(TextureRegion NumRegion_, boolean Mark_) {
			NumRegion = NumRegion_;
			Mark = Mark_;
		}
	}

	public void dispose() 
	{

	}
}
