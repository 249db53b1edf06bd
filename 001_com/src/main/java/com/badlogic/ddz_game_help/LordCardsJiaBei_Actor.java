/*
 * Shows a short banner for the bottom-card bonus. It combines a background, a label image chosen
 * by type index, an X sign, the multiplier digits and a unit image, centred in a 267-pixel strip.
 * setHint lays the pieces out as NumDraw entries with x offsets, then AddSelf attaches the actor
 * to the player info group. There it fades in, holds for 3 seconds, fades out while rising 70
 * pixels, and removes itself. draw renders every piece relative to the actor's current position.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.cmd_recieve.CMD_S_BankCardTypeInfo;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

/**
 * @说明：底牌加倍时，显示动画
 */
public class LordCardsJiaBei_Actor extends A_Actor {
	
	float width_self = 267, height_self = 44;
	
	Player_Infor_Group mPlayer_Infor_Group;
	
	float Parent_x , Parent_y;
	
	/**
	 * Label images for type indices 1 to 6. Entries 2 and 5 are 87 wide and the rest 58, so the
	 * sheet offsets after entry 2 shift by 29.
	 */
	TextureRegion[] TextRegion = new TextureRegion[6];
	/** 末尾单位文字 */
	TextureRegion TextLastRegion;
	/** 数字0-9 */
	TextureRegion[] NumRegion = new TextureRegion[10];
	/** 背景图 */
	TextureRegion BgtRegion;
	/** X的标志 */
	TextureRegion SignRegion;
	
	ArrayList<NumDraw> NumDrawList = new ArrayList<>();
	
	NumDraw mNumDraw_temp;
	
	String Num_str = "";
	int space = 13;
	int num_width = 23;
	int TextUnit_width = 29;
	int Start_x = 0;
	Texture texturess = null;
	
	public LordCardsJiaBei_Actor(Player_Infor_Group mPlayer_Infor_Group) {
		this.mPlayer_Infor_Group = mPlayer_Infor_Group;
		setBounds(435, 478, width_self, height_self);
		initTexture();
	}
	
	public void initTexture() {
		Texture TextAll = Tool.loadTexture_raw("pic_ddz/ddz_lord_jiabei_text.png");
		TextRegion[0] = new TextureRegion(TextAll, 0+0*58, 0, 58, 32);
		TextRegion[1] = new TextureRegion(TextAll, 0+1*58, 0, 58, 32);
		TextRegion[2] = new TextureRegion(TextAll, 0+2*58, 0, 87, 32);
		TextRegion[3] = new TextureRegion(TextAll, 0+3*58+29, 0, 58, 32);
		TextRegion[4] = new TextureRegion(TextAll, 0+4*58+29, 0, 58, 32);
		TextRegion[5] = new TextureRegion(TextAll, 0+5*58+29, 0, 87, 32);
		TextLastRegion = new TextureRegion(TextAll, 0+7*58, 0, 29, 32);
		
		Texture NumAll = Tool.loadTexture_raw("pic_ddz/ddz_lord_jiabei_num.png");
		for (int i = 0; i < 10; i++) {
			// Digit i is cut at x = i*23, and the X sign sits at 230, just after digit 9.
			NumRegion[i] = new TextureRegion(NumAll, 0+i*23, 0, num_width, 32);
		}
		SignRegion = new TextureRegion(NumAll, 0+10*23, 0, num_width, 32);
		BgtRegion = Tool.getTextureRegion_raw("pic_ddz/ddz_lord_jiabei_bg.png");
	}

	public void setHint(CMD_S_BankCardTypeInfo Info) {
		// Only type indices 1 to 6 and a positive multiplier are accepted; anything else returns
		// early and leaves the previous layout and visibility as they were.
		if(Info == null || Info.cbBankCardTypeIndex <= 0 || Info.cbBankCardTypeIndex >= 7 || Info.cbBankCardTimes <= 0) return;
		NumDrawList.clear();
		int text_length = 58;
		// Indices 3 and 6 select TextRegion[2] and [5], the two 87-pixel-wide labels.
		if(Info.cbBankCardTypeIndex == 3 || Info.cbBankCardTypeIndex == 6) text_length = 87;
		Num_str = Info.cbBankCardTimes+"";
		// One slot for the X sign plus one per digit. For index 1 and multiplier 2: 13+58+46+13+29
		// = 159, so Start_x = (267-159)/2 = 54. The label is then placed at 54, X at 125, the
		// digit at 148 and the unit at 184, leaving 54 pixels on each side.
		int num_length = num_width*(1+Num_str.length());
		int all_length = space+text_length+num_length+space+TextUnit_width;
		Start_x = (int) ((width_self-all_length)/2);
		NumDraw mNumDraw = new NumDraw(TextRegion[Info.cbBankCardTypeIndex-1], text_length, 32);
		mNumDraw.xx = Start_x;
		NumDrawList.add(mNumDraw);
		
		Start_x = Start_x+text_length+space;
		NumDraw mNumDraw1 = new NumDraw(SignRegion, num_width, 32);
		mNumDraw1.xx = Start_x;
		NumDrawList.add(mNumDraw1);
		Start_x += num_width;
		for (int i = 0; i < Num_str.length(); i++) {
			// Each decimal character of the multiplier picks its digit image; Num_str holds only
			// digits because the value is positive.
			int numTemp = Integer.parseInt(Num_str.charAt(i)+"");
			NumDraw mNumDraw2 = new NumDraw(NumRegion[numTemp], num_width, 32);
			mNumDraw2.xx = Start_x;
			NumDrawList.add(mNumDraw2);
			Start_x += num_width;
		}
		
		Start_x = Start_x+space;
		NumDraw mNumDraw2 = new NumDraw(TextLastRegion, TextUnit_width, 32);
		mNumDraw2.xx = Start_x;
		NumDrawList.add(mNumDraw2);
		
		AddSelf();
	}
	
	public void AddSelf() {//从无到动画显示
		// The bounds are reset because the previous run's moveBy left the actor 70 pixels higher;
		// the alpha is also set back to 0 before the new fade-in.
		setBounds(435, 478, width_self, height_self);
		clearActions();
		setColor(WColor.argb(0, 255, 255, 255));
		setScale(1);
		setOrigin(Align.center);
		addAction(Actions.sequence(Actions.parallel(Actions.alpha(1, 0.3f)), 
				Actions.delay(3, Actions.parallel(Actions.alpha(0, 0.3f), Actions.moveBy(0, 70, 0.3f))), 
				Actions.run(new Runnable() {
					@Override
					public void run() {
						RemoveSelf();
					}
				})
				));
		// The actor is added to the group only once; calling AddSelf again just restarts the
		// animation in place.
		if(!mPlayer_Infor_Group.getChildren().contains(this, false)){
			mPlayer_Infor_Group.addActor(this);
		}
	}
	
	public void RemoveSelf() {//从动画显示到无
		clearActions();
		remove();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		Parent_x = getX();
		Parent_y = getY();
		// The scale and rotation origin is (width/2, 16); the pieces below are drawn 4 pixels
		// above the background's bottom edge.
		batch.draw(BgtRegion, Parent_x, Parent_y, width_self/2, 16, width_self, height_self, getScaleX(), getScaleY(), getRotation());
		int i = 0;
		for (i = 0; i < NumDrawList.size(); i++) {
			mNumDraw_temp = NumDrawList.get(i);
			batch.draw(mNumDraw_temp.NumRegion, mNumDraw_temp.xx +Parent_x, 4+Parent_y, mNumDraw_temp.width/2, 16, mNumDraw_temp.width, mNumDraw_temp.height, getScaleX(), getScaleY(), getRotation());
		}
	}
	
	public void dispose() {
		// The background, unit and sign regions go through Tool.dispose, while the label and digit
		// arrays are only dropped.
		Tool.dispose(BgtRegion);
		BgtRegion = null;
		Tool.dispose(TextLastRegion);
		TextLastRegion = null;
		TextRegion = null;
		Tool.dispose(SignRegion);
		SignRegion = null;
		NumRegion = null;
	}
	
	/**
	 * One image to draw, with its x offset inside the actor and its drawn size.
	 */
	class NumDraw{
		/**文字、X或数字图片*/
		TextureRegion NumRegion;
		int xx;
		float width;
		float height;
		
		public NumDraw(TextureRegion NumRegion,int width, int height) {
			this.NumRegion = NumRegion;
			this.width = width;
			this.height = height;
		}
	}
	
}
