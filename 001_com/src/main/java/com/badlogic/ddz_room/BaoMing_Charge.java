/*
 * Builds the registration-fee dialog shown over a BaoMing_Group. It holds a full-screen shadow, a
 * panel from Screen_Main's TextDialog_NPD, a title, the fee and source captions, a fee value
 * filled in by set_content, a coloured three-line list of where each item comes from, and a charge
 * button. The constructor runs initTexture, initView and addListener in that order, because each
 * reads fields the one before creates. Tapping the shadow closes the dialog through RemoveSelf,
 * and a completed tap on the button passes control to Screen_Main.BaoMing_to_Charge.
 */
package com.badlogic.ddz_room;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

// 报名的充值
public class BaoMing_Charge extends Group {
	
	A_Image shadowImage;
	Image bgImage;
	A_Image titleImage;
	A_Image ChargeImage;
	
	NinePatchDrawable bg_NPD;
	
	TextureRegion title_Reg;
	/**
	 * Normal and pressed frames of the charge button, cut from the same texture at x 0 and x 150,
	 * each 150x60.
	 */
	TextureRegion Charge_Reg_1;
	TextureRegion Charge_Reg_2;
	
	
	Screen_Main mScreen_Main;
	Group_Room mGroup_Room;

	// 样式
	Label.LabelStyle LabelStyle_all;
	Label.LabelStyle LabelStyle_fee;
	
	
	WLabel Fee_WLabel;
	WLabel GetWay_WLabel;
	
	A_Label FeeContent_WLabel;
	A_Label GetWayContent_WLabel;
	/**
	 * Inline colour markup. The red ff3c00 is the same 255,60,0 set on the fee value, and the blue
	 * 3c53b0 is the same 60,83,176 as LabelStyle_fee, so the list matches the captions and the
	 * fee.
	 */
	public String sign_red = "[#ff3c00ff]";
	public String sign_blue = "[#3c53b0ff]";
	
	BaoMing_Group mBaoMing_Group;
	
	
	public BaoMing_Charge( Screen_Main mScreen_Main_, Group_Room mGroup_Room_, BaoMing_Group mBaoMing_Group_) {
		mScreen_Main = mScreen_Main_;
		mGroup_Room = mGroup_Room_;
		mBaoMing_Group = mBaoMing_Group_;
		setBounds(0, 0, 1136, 640);
		
		initTexture(mGroup_Room);
		initView(mGroup_Room);
		addListener();
	}
	
	public void initTexture(Group_Room mGroup_Room){
		bg_NPD = mScreen_Main.TextDialog_NPD;
		
		title_Reg = Tool.getTextureRegion_raw("pic_ddz/game_bm_fee_title.png");
		
		Texture Texture_temp = Tool.loadTexture_raw("pic_ddz/game_bm_fee_charge.png");
		Charge_Reg_1 = new TextureRegion(Texture_temp,0,0,150,60);
		Charge_Reg_2 = new TextureRegion(Texture_temp,150,0,150,60);
		

		LabelStyle_all = Tool.getLabelStyle("酷豆元宝张白银卡0123456789/充值比赛获取赢得-", 
				WColor.argb(255, 255, 255, 255), 22);
		LabelStyle_fee = Tool.getLabelStyle("报名费用获得途径：:",
				WColor.argb(255, 60, 83, 176), 27);	
	}
	
	public void initView(Group_Room mGroup_Room){
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		
		bgImage = new Image(bg_NPD);
		bgImage.setBounds(284, 129, 567, 363);	
		addActor(bgImage);
		
		titleImage = new A_Image(title_Reg);
		titleImage.setBounds(391, 435, 354, 36);
		addActor(titleImage);
		
		
		Fee_WLabel = new WLabel("报名费用：", LabelStyle_fee);
		Fee_WLabel.setBounds(346, 357, 100, 27);
		addActor(Fee_WLabel);
		
		GetWay_WLabel = new WLabel("获得途径：", LabelStyle_fee);
		GetWay_WLabel.setBounds(346, 312, 100, 27);
		addActor(GetWay_WLabel);
		
		// Placeholder text until set_content puts in the real fee.
		FeeContent_WLabel = new A_Label("0002", 0, 4, "", LabelStyle_all);
		FeeContent_WLabel.setBounds(472, 358, 107, 23);
		FeeContent_WLabel.setColor(WColor.argb(255, 255, 60, 0));
		addActor(FeeContent_WLabel);
		
		
		// Three lines, each with the item name in red and " -- " plus its source in blue.
		String GetWayString = sign_red + "酷    豆" + sign_blue + " -- " + 
				"充值获得\n" + sign_red + "元    宝" + sign_blue + " -- " + "比赛赢得\n" +
				sign_red + "白银卡" + sign_blue + " -- " +
				"比赛赢得";
		GetWayContent_WLabel = new A_Label(0, -4, GetWayString, LabelStyle_all);
		GetWayContent_WLabel.setBounds(472, 319, 150, 17);
		// 左上对齐，行内左对齐
		GetWayContent_WLabel.setAlignment(10, 8);
		addActor(GetWayContent_WLabel);
		
		// Added last, so it sits above bgImage and the button gets the touches that land on it
		// instead of the panel.
		ChargeImage = new A_Image(Charge_Reg_1);
		ChargeImage.setBounds(489, 178, 150, 60);
		addActor(ChargeImage);
		
	}
	
	public void addListener(){
		// Closes on a full tap outside the panel. touchDown plays the sound and returns true so
		// the touchUp of the same touch arrives here, and exit cancels the close.
		shadowImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false;
				if (baseEvent instanceof InputEvent) 
				{
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) 
					{
						Screen_Main.playButtonSound();
						mark = true;
						flag = true;
					}
					else if(event.getType() == InputEvent.Type.touchDragged) 
					{
						
					}
					else if (event.getType() == InputEvent.Type.exit) 
					{
						mark = false;
					} 
					else if (event.getType() == InputEvent.Type.touchUp) 
					{	
						if(mark){
							RemoveSelf();
						}
					}
				
				}	
				return flag;
			}
			});
		
		
		
		// Returns true for every input type except exit, with touchUp taken by the else branch, so
		// the panel consumes its own touches.
		bgImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false;
				if (baseEvent instanceof InputEvent) 
				{
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) 
					{
						Screen_Main.playButtonSound();
						mark = true;
						flag = true;
					}
					else if(event.getType() == InputEvent.Type.touchDragged) 
					{
						flag = true;
					}
					else if (event.getType() == InputEvent.Type.exit) 
					{
						mark = false;
					} 
					else
					{
						flag = true;
					}
				
				}	
				return flag;
			}
			});
		
		
		// touchDown shows the pressed frame and returns true to keep getting this touch. exit
		// restores the normal frame and cancels. touchUp restores it and opens the charge screen
		// only if the touch was not cancelled.
		ChargeImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false;
				if (baseEvent instanceof InputEvent) 
				{
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) 
					{
						Screen_Main.playButtonSound();
						mark = true;
						ChargeImage.setTextureRegion(Charge_Reg_2);
						flag = true;
					}
					else if(event.getType() == InputEvent.Type.touchDragged) 
					{
						
					}
					else if (event.getType() == InputEvent.Type.exit) 
					{
						ChargeImage.setTextureRegion(Charge_Reg_1);
						mark = false;
					} 
					else if (event.getType() == InputEvent.Type.touchUp) 
					{	
						ChargeImage.setTextureRegion(Charge_Reg_1);
						if(mark){
							mScreen_Main.BaoMing_to_Charge();
						}
					}
				
				}	
				return flag;
			}
			});
	}


	// 设置报名的费用
	public void set_content(String feeStr){
		// feeStr is shown as given, with no formatting here.
		FeeContent_WLabel.setText(feeStr);
	}
	
	public void AddSelf(){
		// 添加Actor
		if(!mBaoMing_Group.getChildren().contains(this,false)){
			mBaoMing_Group.addActor(this);
		}
	}
	
	/**
	 * Detaches only if attached, but always makes the owning group's shadow visible again, even
	 * when this dialog was not shown.
	 */
	public void RemoveSelf(){
		if(mBaoMing_Group.getChildren().contains(this,false)){
			// 移除Actor
			mBaoMing_Group.removeActor(this);
		}
		mBaoMing_Group.shadowImage.setVisible(true);
	}

}
