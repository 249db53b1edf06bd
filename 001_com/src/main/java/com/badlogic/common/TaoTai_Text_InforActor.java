/*
 * Draws a non-negative number as digit textures between a prefix and a suffix, centred
 * horizontally on a 1136-wide area at y 56. SetNumber computes the total width, stores an absolute
 * x for each NumDraw and sets the actor's x and width. draw renders each piece at its stored x and
 * the actor's current y. Pieces are drawn at their regions' own size and tinted by the actor
 * colour with parent alpha, with no scale or rotation.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

//带前缀、后缀的水平居中数字
public class TaoTai_Text_InforActor extends A_Actor {

	int yy_self = 56;

	float Parent_x;
	float Parent_y;

	TextureRegion[] numberRegion;
	TextureRegion firstRegion;
	TextureRegion lastRegion;

	long numberValue;
	int widthUnit;
	int heightUnit;
	int widthPrefix;
	int widthLast;


	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();

	String Num_str = "";

	Texture texturess = null;

	NumDraw mNumDraw_temp;
	NumDraw firstNumDraw;
	NumDraw lastNumDraw;

	public TaoTai_Text_InforActor(
			TextureRegion[] numberRegion_//数字纹理
			, TextureRegion firstRegion_//首纹理
			, TextureRegion lastRegion_//尾纹理
			, int widthUnit_//一个数字的宽
			, int heightUnit_//一个数字的高
			, int widthPrefix_//字首的宽
			, int widthLast_//字尾的宽
			) {

		numberRegion = numberRegion_;
		firstRegion = firstRegion_;
		lastRegion = lastRegion_;

		widthUnit = widthUnit_;
		heightUnit = heightUnit_;
		widthPrefix = widthPrefix_;

		widthLast = widthLast_;

		//前缀
		firstNumDraw = new NumDraw(firstRegion, widthPrefix_, false);
		firstNumDraw.xx = 0;


		//后缀
		lastNumDraw = new NumDraw(lastRegion, widthLast_, false);
		lastNumDraw.xx = 0;

		// Width stays 0 until SetNumber computes it.
		setBounds(0, yy_self, 0, heightUnit);

	}



	public void SetNumber(long number_) {
		if(number_ < 0){
			return;
		}
		numberValue = number_;
		mNumDrawList.clear();
		Num_str = numberValue + "";
		// Example: prefix 40, suffix 30, widthUnit 20 and number 123 give width_all 130 and
		// x_start (1136-130)/2 = 503.
		int width_all = widthPrefix+widthLast + widthUnit*Num_str.length();
		int x_start = (1136-width_all)/2;
		myLog.i("zddz_001", "--TaoTai_Text_InforActor--width_all-->>"+width_all);
		myLog.i("zddz_001", "--TaoTai_Text_InforActor--x_start-->>"+x_start);

		setX(x_start);
		setWidth(width_all);

		// The prefix takes the computed start; in the example the digits then sit at 543, 563 and
		// 583, and the suffix at 603.
		firstNumDraw.xx = x_start;
		x_start = x_start + firstNumDraw.width;

		mNumDrawList.add(firstNumDraw);

		for (int i = 0; i < Num_str.length(); i++) {
			// Each char parses to 0-9, so numberRegion needs ten entries.
			int numTemp = Integer.parseInt(Num_str.charAt(i)+"");
			NumDraw mNumDraw = new NumDraw(numberRegion[numTemp], widthUnit, false);
			mNumDraw.xx = x_start;

			x_start += widthUnit;

			// Digits are inserted at the front, so the list holds them reversed ahead of the
			// prefix. This changes only draw order, since each x is already fixed.
			mNumDrawList.add(0,mNumDraw);
		}

		lastNumDraw.xx = x_start;
		mNumDrawList.add(lastNumDraw);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		Parent_y = getY();

		for (int i = 0; i < mNumDrawList.size(); i++) {
			mNumDraw_temp = mNumDrawList.get(i);
			// xx is used without adding getX, so the row stays where SetNumber placed it even if
			// the actor moves; only y follows the actor.
			batch.draw(mNumDraw_temp.NumRegion,
					mNumDraw_temp.xx,Parent_y);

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
