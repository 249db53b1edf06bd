/*
 * Draws a non-negative number as a row of digit textures between a prefix texture and a suffix
 * texture, centred on a fixed x. SetNumber rebuilds the list of NumDraw pieces. Each piece holds a
 * region, a width and an x offset relative to the actor. SetNumber also sets the actor's x and
 * width so the row is centred on centre_x. draw then renders every piece at the actor's position,
 * using its tint, scale and rotation. NumSpace and NumStart_x are read only inside SetNumber, so
 * changes to them take effect on the next call.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

//带前缀、后缀的数字
public class PrefixSuffixNumberActor extends A_Actor {
	float Parent_x;
	float Parent_y;

	TextureRegion[] numberRegion;
	TextureRegion firstRegion;
	TextureRegion lastRegion;

	long numberValue;
	public int NumStart_x = 0;
	/**
	 * Must be set before SetNumber to take effect; the gap goes before every fourth digit counted
	 * from the right.
	 */
	public int NumSpace = 0;//每千位后面增加的间距
	int widthUnit;
	int heightUnit;
	int widthPrefix;
	int centre_x;

	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();

	String Num_str = "";

	Texture texturess = null;

	NumDraw mNumDraw_temp;
	NumDraw firstNumDraw;
	NumDraw lastNumDraw;

	public PrefixSuffixNumberActor(
			TextureRegion[] numberRegion_//数字纹理
			, TextureRegion firstRegion_//首纹理
			, TextureRegion lastRegion_//尾纹理
			, int widthUnit_//一个数字的宽
			, int heightUnit_//一个数字的高
			, int widthPrefix_//字首的宽
			, int centre_x_//中心点x
			) {

		numberRegion = numberRegion_;
		firstRegion = firstRegion_;
		lastRegion = lastRegion_;

		widthUnit = widthUnit_;
		heightUnit = heightUnit_;
		widthPrefix = widthPrefix_;

		// Digits start right after the prefix, which sits at offset 0.
		NumStart_x = widthPrefix;

		centre_x = centre_x_;

		//前缀
		firstNumDraw = new NumDraw(firstRegion, widthPrefix_, false);
		firstNumDraw.xx = 0;


		//后缀
		lastNumDraw = new NumDraw(lastRegion, widthPrefix_, false);
		// The suffix is built with the prefix width rather than a width of its own; its real
		// offset is set in SetNumber.
		lastNumDraw.xx = 0;

	}

	public void SetNumber(long number_) {
		// Negative numbers are ignored and the previous layout stays.
		if(number_ < 0){
			return;
		}
		numberValue = number_;
		mNumDrawList.clear();
		Num_str = numberValue + "";
		int count = 0;
		// Walks the digits right to left, so count is the position from the right, and the 4th,
		// 8th and later such digits are marked. Inserting at index 0 keeps the list in
		// left-to-right order. Each char parses to 0-9, so numberRegion needs ten entries.
		for ( int i = Num_str.length() -1; i >=0 ; i--) {
			count++;
			boolean mark = false;
			if(count%4 == 0){
				mark = true;
			}
			int numTemp = Integer.parseInt(Num_str.charAt(i)+"");
			NumDraw mNumDraw = new NumDraw(numberRegion[numTemp], widthUnit, mark);
			mNumDrawList.add(0,mNumDraw);
		}
		//中心显示数字区域
		int xx = 0;
		count = 0;
		for (int i=0;i < mNumDrawList.size(); i++) {
			// count becomes the number of marked digits at or left of i, each adding one NumSpace.
			// A mark on the leftmost digit is skipped, since no digit precedes it.
			if(!(mNumDrawList.get(i).Mark && i != 0)){

			}else{
				count++;
			}


			NumDraw mNumDraw_t = mNumDrawList.get(i);
			// Example: 12345 with widthUnit 20, NumStart_x 30 and NumSpace 5 marks '2', so '1'
			// lands at 30 and '2', '3', '4', '5' at 55, 75, 95 and 115.
			mNumDraw_t.xx = (NumSpace * count//多了几个千里分割
					+ widthUnit*i //前面的数字的宽度和(即当前数字左边数字的宽度的总和)
					+ NumStart_x);//数字开始出现的位置
			xx = mNumDraw_t.xx;
		}

		//第一个区域
		mNumDrawList.add(firstNumDraw);
		// The suffix follows the last digit; in the example it sits at 135.
		lastNumDraw.xx = xx+widthUnit;
		//最后一个区域
		mNumDrawList.add(lastNumDraw);

		// Total width adds the suffix width, here equal to the prefix width: 135+30=165, so x
		// becomes centre_x-82 after integer division.
		xx = xx+widthUnit + NumStart_x;
		setX(centre_x-xx/2);
		setWidth(xx);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		Parent_x = getX();
		Parent_y = getY();

		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDraw_temp = mNumDrawList.get(i);
			// Each piece scales and rotates about its own centre, so a rotation turns pieces in
			// place rather than the whole row.
			batch.draw(mNumDraw_temp.NumRegion,
					mNumDraw_temp.xx+Parent_x,Parent_y,
					mNumDraw_temp.width / 2,heightUnit / 2
					,mNumDraw_temp.width,heightUnit
					,getScaleX(), getScaleY(), getRotation());

		}
	}

	class NumDraw {
		TextureRegion NumRegion;
		int width = widthUnit;
		int xx;

		public NumDraw(TextureRegion NumRegion_, int width_, boolean Mark_) {
			NumRegion = NumRegion_;
			width = width_;
			Mark = Mark_;
		}

		boolean Mark;
	}

	@Override
	public void dispose() {
	}


}
