/*
 * Shows a sign-up count label on top of a progress bar whose fill width follows the current to
 * total ratio. setPeopleText sets the text and works out the fill width between 54 and 428 pixels.
 * The inner DrawContent draws the background and the stretched fill at that width. AddSelf and
 * RemoveSelf attach the bar to the given parent group or detach it.
 */
package com.badlogic.ddz_room;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Align;

public class BaoMing_Bar  extends A_Label{

	int width_min=54;
	int width_max=428;
	/**
	 * Range the fill can grow across: 428 - 54 = 374.
	 */
	int width_use = width_max-width_min;
	Group ParentView;
	float Bottom_y;
	float draw_width;
	
	
	NinePatch mNinePatch;
	TextureRegion Bg_reg;
	float draw_x;
	float draw_y;
	float draw_height;
	float Total_temp,per,width_now; 
	
	/**
	 * 报名人数进度条
	 * @param ParentView1
	 */
	public BaoMing_Bar(Group ParentView1) {
		// The font is built only from digits and "/", which is all the count text needs.
		super("",Tool.getLabelStyle("0123456789/",WColor.argb(255,36,92,0),19));
		ParentView =  ParentView1 ;
		setBounds(498,310,428,28);
		setAlignment(Align.center,Align.right);
		setTouchable(Touchable.disabled);
		//绘制对象
		Texture mTexture = Tool.loadTexture_raw("pic_ddz/nine/bm_bar_bg_front.png");
		// Only the left 11 and right 12 pixels stay fixed, so the patch stretches horizontally and
		// keeps its rounded ends.
		mNinePatch = new NinePatch(mTexture,11,12,0,0);
		Bg_reg = Tool.getTextureRegion_raw("pic_ddz/bm_bar_bg.png");
		
		draw_width=width_min;
		//绑定绘制
		AbleDraw = new DrawContent();		
	}
	
	/**
	 * 用于更新玩家人数
	 * @param now
	 * @param Total
	 */
	public void setPeopleText(int now,int Total){
		setText(now + "/" + Total + " ");
		Total_temp = Total;
		// Total is copied into a float first so the division is not integer: 5/10 gives 0.5 rather
		// than 0.
		per = now / Total_temp;
		// For 5 of 10, 0.5*374+54 = 241.
		width_now = per*width_use + width_min;
		// The clamps keep the fill within its bounds, for example when now exceeds Total.
		if(width_now<width_min)
			width_now=width_min;
		if(width_now>width_max)
			width_now=width_max;
		draw_width = width_now;
		// The label is kept 8 pixels narrower than the fill, so the right-aligned count sits
		// inside the filled part.
		setWidth(width_now-8);
	}
	
	/**
	 * 将自己添加到父视图中
	 */
	public void AddSelf() {
		// The check stops the bar being added twice when AddSelf is called repeatedly.
		if(!ParentView.getChildren().contains(BaoMing_Bar.this,false))
			ParentView.addActor(BaoMing_Bar.this);
	}

	/**
	 * 从父视图中移除自己
	 */
	public void RemoveSelf(){
		this.remove();
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();

	}
	
	class DrawContent extends BaseDrawable {
		@Override
		public void draw(Batch batch, float x, float y, float width, float height) {
			// Background is drawn at its natural size; the fill is drawn over it at draw_width and
			// a fixed height of 28.
			batch.draw(Bg_reg, x, y);
			mNinePatch.draw(batch, x, y, draw_width, 28);
		}
	}
	
}
