/*
 * Shows a count as digit images followed by a suffix picture, both taken from a Group_Room and
 * chosen from the lComeInfo and lComeCount fields of a CMD_GameRoom. re_set picks the picture and
 * calls init. init lays out the digits through SetNumber, puts the picture right after the last
 * digit and sizes the actor to cover both. draw renders the digits and then the picture, or
 * nothing when re_set met an unhandled kind. The actor takes touches only once a listener is
 * added, and it keeps at most one listener.
 */
package com.badlogic.common;

import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;
import com.brinoto.cmd_recieve.CMD_GameRoom;

import java.util.ArrayList;

// 自定义数字
public class NumberPicActor extends A_Actor
{
	int NumStart_x = 0;
	int NumSpace = 0;
	public ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	float Parent_x;
	float Parent_y;
	String Num_str = "";
	long numberValue;
	Texture texturess = null;
	public TextureRegion TextPicReg;// 数字后面的商标图片
	float TextPicReg_x;// TextPicReg偏移
	TextureRegion[] numberRegion;
	int widthUnit;
	int heightUnit;
	int TextPicReg_width;
	int TextPicReg_height;
	boolean draw_no_mark=false;
	public NumberPicActor(Group_Room mGroup_Room, CMD_GameRoom mCMD_GameRoom) 
	{

		re_set(mGroup_Room,mCMD_GameRoom);	
	}
	public void re_set(Group_Room mGroup_Room, CMD_GameRoom mCMD_GameRoom) 
	{
		// Reset first so that a reused actor which earlier got an unhandled kind becomes visible
		// again.
		draw_no_mark=false;
		if (mCMD_GameRoom.lComeInfo == 1)
		{// 1表示酷豆商标,2表示元宝，3商城话费，4表示红包，其他不显示
			init(mGroup_Room.room_num_Reg, mCMD_GameRoom.lComeCount, 18, 32,
					mGroup_Room.room_kudou);
		} 
		else if (mCMD_GameRoom.lComeInfo == 2)
		{
			init(mGroup_Room.room_num_Reg, mCMD_GameRoom.lComeCount, 18, 32,
					mGroup_Room.room_yuanbao);
		} 
		else if (mCMD_GameRoom.lComeInfo == 3)
		{
			init(mGroup_Room.room_num_Reg, mCMD_GameRoom.lComeCount, 18, 32,
					mGroup_Room.room_huafei);
		} 
		else if (mCMD_GameRoom.lComeInfo == 4) 
		{
			// A count of zero or less uses a different picture, and because SetNumber clears the
			// list for such counts, only the picture is drawn, at x 0.
			if(mCMD_GameRoom.lComeCount<=0)
			{//显示火爆
				init(mGroup_Room.room_num_Reg, mCMD_GameRoom.lComeCount, 18, 32,
						mGroup_Room.room_huobao);
			}
			else
			{
				init(mGroup_Room.room_num_Reg, mCMD_GameRoom.lComeCount, 18, 32,
						mGroup_Room.room_hb_infor);
			}
		}
		else
		{
			// Fields from any earlier init are left as they are; draw simply returns early.
			draw_no_mark=true;
		}
	}

	public void init(TextureRegion[] numberRegion_, long number_,
			int widthUnit_, int heightUnit_, TextureRegion TextPicReg_) {
		numberRegion = new TextureRegion[10];

		widthUnit = widthUnit_;// 设置单个数字的宽高
		heightUnit = heightUnit_;
		// widthUnit is set before SetNumber because SetNumber computes the digit offsets from it.
		numberRegion = numberRegion_;
		SetNumber(number_);

		TextPicReg = TextPicReg_;
		TextPicReg_width = TextPicReg.getRegionWidth();
		TextPicReg_height = TextPicReg.getRegionHeight();

		// NumStart_x and NumSpace are 0, so digit i sits at i*widthUnit and the picture follows
		// the last digit; for a count of 250 it starts at 54, and the actor is 54 plus the picture
		// width wide.
		TextPicReg_x = mNumDrawList.size() * widthUnit_;
		float width_self=TextPicReg_.getRegionWidth() + TextPicReg_x;
		setSize(width_self, heightUnit_);
	}
	
	
	@Override
	public void setSize(float width, float height) 
	{
		super.setSize(width, height);
	}

	public void SetNumber(long number_) {
		// Zero also clears the list here, so no digit is drawn for it.
		if (number_ <= 0)
			{mNumDrawList.clear();
			return;}
		numberValue = number_;
		mNumDrawList.clear();// 清空所有数字
		// 后面将数字依次拆分
		Num_str = number_ + "";
		int i = Num_str.length() - 1;
		int j = 0;
		for (; i >= 0; i--) {
			j++;
			boolean mark = false;// 是否打了标记,位数
			// Every fourth digit from the right is flagged, but with NumSpace 0 the flag adds no
			// visible gap.
			if (j % 4 == 0) {
				mark = true;
			}
			int numTemp = Integer.parseInt(Num_str.charAt(i) + "");// 字符转数字

			NumDraw mNumDraw = new NumDraw(numberRegion[numTemp], mark);
			mNumDrawList.add(0, mNumDraw);// 插入到最前面
		}
		int count = 0;// 记录分隔符号的数量
		for (i = 0; i < mNumDrawList.size(); i++) {
			// 取出标记
			if (mNumDrawList.get(i).Mark && i != 0)// 遇到分隔标记，增加分隔间距
			{
				++count;
			}
			mNumDrawList.get(i).xx = i * widthUnit + (count) * NumSpace+ NumStart_x;
		}
	}

	@Override
	public void act(float delta) 
	{
		super.act(delta);
	}

	NumDraw mNumDraw_temp;

	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		if(draw_no_mark)
		{
return;
		}
		Color color = getColor();
		
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		Parent_x = getX();
		Parent_y = getY();
		for (int i = 0; i < mNumDrawList.size(); i++) 
		{
			mNumDraw_temp = mNumDrawList.get(i);
			batch.draw(mNumDraw_temp.NumRegion, mNumDraw_temp.xx + Parent_x,
					Parent_y, widthUnit / 2, heightUnit / 2, widthUnit,
					heightUnit, getScaleX(), getScaleY(), getRotation());
		}
		batch.draw(TextPicReg, TextPicReg_x + Parent_x, Parent_y,
				TextPicReg_width / 2, TextPicReg_height / 2, TextPicReg_width,
				TextPicReg_height, getScaleX(), getScaleY(), getRotation());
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

	// 没有监听时不响应点击
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// With no listener the actor is never hit, so touches fall through to actors beneath it.
		if(getListeners().size<=0)
		{
			return  null;
		}
		return super.hit(x, y, touchable);
	}
	
	// 只保留一个监听
	@Override
	public boolean addListener(EventListener listener) {
		// Clearing first replaces any earlier listener; the result is always true.
		getListeners().clear();
		getListeners().add(listener);
		return true;
	}
	
	public void dispose() 
	{
	}

}
