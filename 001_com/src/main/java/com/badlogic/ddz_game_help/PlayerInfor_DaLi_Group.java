/*
 * Builds a full-screen popup that shows one player's card: head picture, member badge, nickname,
 * star level and rank. The mark chosen at construction fixes where the card sits and whether the
 * head is mirrored. A mark of 2 also fills the card at once from the UserSelfInfor static fields.
 * For other marks the card is filled later through the set_ methods, each taking values from a
 * PlayerInfor. A transparent shadow behind the card closes the popup when it is tapped, while
 * touches on the card itself are swallowed; AddSelf and RemoveSelf show and hide the same
 * instance.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_game.Menu_Group;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.utils.Align;
import com.brinoto.cmd_xx.UserSelfInfor;

public class PlayerInfor_DaLi_Group extends WGroup implements PlayerInfor_interface {
	
	/**
	 * Parent the popup is added to; AddSelf checks its children so the popup is never attached
	 * twice.
	 */
	Group mMenu_Group;
	
	/**
	 * Placement mark: 1 puts the card upper-left, 2 lower-left, and any other value (meant as 3)
	 * upper-right with a mirrored head.
	 */
	int XY_Mark;

	A_Image shadowImage,head_Image,bg_Image,member_Image;
	WGroup ContentGroup;
	WLabel nick_Label,Order_Label,PaiMing_Label;
	
	Label.LabelStyle style_Order_PaiMing;
	
	//头像
	TextureRegion head_reg_all[];
	/**
	 * Shared badge regions from the screen: indices 0 to 3 stand for member levels 1, 2, 3 and 8,
	 * and member_reg_false is used for every other level.
	 */
	TextureRegion member_reg_all[] = null;
	TextureRegion member_reg_false = null;
	TextureRegion bg_reg;
	//构造函数
	public PlayerInfor_DaLi_Group(Screen_Main mScreen_Main, Menu_Group mMenu_Group, int mark) {
		
		this.mMenu_Group = mMenu_Group;
		
		this.XY_Mark = mark;
		
		this.head_reg_all = mScreen_Main.head_reg_all;
		
		member_reg_all = mScreen_Main.member_reg_all;

		member_reg_false = mScreen_Main.member_reg_false;
		
		style_Order_PaiMing = mMenu_Group.style_Order_PaiMing;
		
		bg_reg = mMenu_Group.PlayerInforDaLi_bg_reg;
		
		// Order matters: the shared regions and style must be assigned first because initView
		// reads them, and addListener must follow initView because it attaches to images created
		// there.
		initView(XY_Mark);
		
		addListener();
	}
	
	public void initView(int XY_Mark) {
				
		// Covers the whole 1136x640 screen so the shadow can catch a tap anywhere outside the
		// card.
		this.setBounds(0, 0, 1136, 640);
		//遮屏效果
		shadowImage = new A_Image();
		shadowImage.setBounds(0, 0, 1136, 640);
		this.addActor(shadowImage);
		
		ContentGroup = new WGroup();
		this.addActor(ContentGroup);
		
		if (XY_Mark == 1) {
			ContentGroup.setBounds(144, 345, 494, 210);
		}else if(XY_Mark == 2){
			ContentGroup.setBounds(144, 62, 494, 210);
		}else {//3
			ContentGroup.setBounds(498, 345, 494, 210);
		}
		
		head_Image = new A_Image();
		// With scaleX -1 and the default origin of 0, the image draws leftward from x, so x = 174
		// = 48 + 126 keeps the flipped head on the same 48 to 174 span.
		if (XY_Mark != 3) {
			head_Image.setBounds(48, 52, 126, 126);
		}else{
			head_Image.setScale(-1, 1);
			head_Image.setBounds(174, 52, 126, 126);
		}
		ContentGroup.addActor(head_Image);
		
		// Added after the head image, so the background frame is drawn over the head; actors draw
		// in the order they were added.
		bg_Image = new A_Image(bg_reg);
		bg_Image.setBounds(0, 0, 494, 210);
		ContentGroup.addActor(bg_Image);
		
		member_Image = new A_Image();
		member_Image.setBounds(140, 42, 43, 43);
		ContentGroup.addActor(member_Image);
		
		nick_Label = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 255, 251, 181), 26));
		nick_Label.setEllipsis(true);
		nick_Label.setBounds(212, 148, 251, 32);
		nick_Label.setAlignment(Align.center, Align.left);
		ContentGroup.addActor(nick_Label);
		
		Order_Label = new WLabel("", style_Order_PaiMing);
		Order_Label.setEllipsis(true);
		Order_Label.setBounds(269, 103, 194, 32);
		Order_Label.setAlignment(Align.center, Align.left);
		ContentGroup.addActor(Order_Label);

		PaiMing_Label = new WLabel("", style_Order_PaiMing);
		PaiMing_Label.setEllipsis(true);
		PaiMing_Label.setBounds(303, 56, 161, 32); 
		PaiMing_Label.setAlignment(Align.center, Align.left);
		ContentGroup.addActor(PaiMing_Label);
		
		if (XY_Mark == 2) {
			//自己的头像
			head_Image.setTextureRegion(head_reg_all[(UserSelfInfor.headId%12) + 1]);	
			
			//自己等级文字
			if (UserSelfInfor.MemberOrder == 1) {//1
				member_Image.setTextureRegion(member_reg_all[0]);
			}else if (UserSelfInfor.MemberOrder == 2) {//2
				member_Image.setTextureRegion(member_reg_all[1]);
			}else if (UserSelfInfor.MemberOrder == 3) {//3
				member_Image.setTextureRegion(member_reg_all[2]);
			}else if (UserSelfInfor.MemberOrder == 8){//vip
				member_Image.setTextureRegion(member_reg_all[3]);
			}else {//0
				member_Image.setTextureRegion(member_reg_false);
			}
			
			nick_Label.set_StyleAndText(Tool.getLabelStyle(UserSelfInfor.Nick, WColor.argb(255, 255, 251, 181), 26), UserSelfInfor.Nick);
			
			// Level and rank come from the shared player table keyed by user id; if the player is
			// absent, the level label keeps its empty text and the rank label is set to an empty
			// string.
			PlayerInfor mPlayerInfor = Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
			if (mPlayerInfor != null) {
				Order_Label.setText("Lv:"+getOrder(mPlayerInfor.lMatchValue));
			}
			PaiMing_Label.setText(mPlayerInfor != null ? mPlayerInfor.wMatchOrder + "" : "");
		}

	}
	
	public void addListener() {
		// touchDown arms the flag and returns true so the stage sends the following touchUp to
		// this listener; exit disarms it so dragging off cancels the close; a touchUp while armed
		// removes the popup.
		shadowImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean handled = false;
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						handled = true;
					}else if (event.getType() == InputEvent.Type.touchDragged) {
						
					}else if (event.getType() == InputEvent.Type.exit) {
						mark = false;
					}
					else if (event.getType() == InputEvent.Type.touchUp) {
						if (mark) {
							RemoveSelf();
						}
					}
				}
				return handled;
			}   
		});
		
		// The card sits above the shadow, so a press on it hits this listener instead; consuming
		// touchDown keeps the press from closing the popup, and touchUp deliberately does nothing.
		bg_Image.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean handled = false;
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						handled = true;
					}else if (event.getType() == InputEvent.Type.touchDragged) {
						
					}else if (event.getType() == InputEvent.Type.exit) {
						mark = false;
					}
					else if (event.getType() == InputEvent.Type.touchUp) {
					}
				}
				return handled;
			}
		});

	}

	@Override
	public void AddSelf(long TargetUserID,int TargetChairId) {
		
		// contains(this, false) compares by identity, so repeated calls add the popup only once.
		if (!mMenu_Group.getChildren().contains(this, false)) {
			mMenu_Group.addActor(this);
		}
	}

	@Override
	public void RemoveSelf() {
		// Only detaches the popup from its parent; its actors and listeners stay in place, so
		// AddSelf can show it again without rebuilding.
		this.remove();
	}
	
	@Override
	public void set_nick(PlayerInfor mPlayerInfor) {
		nick_Label.set_StyleAndText(Tool.getLabelStyle(mPlayerInfor.NickName, WColor.argb(255, 255, 251, 181), 26), mPlayerInfor.NickName);
	}

	@Override
	public void set_Member(int cbMember) {
		// Levels 1, 2, 3 and 8 pick badges 0 to 3; any other value, including 0, shows
		// member_reg_false.
		if (cbMember == 1) {//1
			member_Image.setTextureRegion(member_reg_all[0]);
		}else if (cbMember == 2) {//2
			member_Image.setTextureRegion(member_reg_all[1]);
		}else if (cbMember == 3) {//3
			member_Image.setTextureRegion(member_reg_all[2]);
		}else if (cbMember == 8){//vip
			member_Image.setTextureRegion(member_reg_all[3]);
		}else {//0
			member_Image.setTextureRegion(member_reg_false);
		}
	}

	@Override
	public void set_Order(PlayerInfor mPlayerInfor) {
		// Shows the star count from getOrder, for example a match value of 15000 shows "Lv:7".
		Order_Label.setText("Lv:"+getOrder(mPlayerInfor.lMatchValue));
	}
	
	@Override
	public void set_PaiMing(PlayerInfor mPlayerInfor) {
		PaiMing_Label.setText(mPlayerInfor.wMatchOrder + "");
	}

	@Override
	public void set_PaiMing(int num) {
		PaiMing_Label.setText(num + "");
	}

	@Override
	public void set_kudou_jifen(long num) {
		
	}
	
	@Override
	public void set_WinRate(PlayerInfor mPlayerInfor) {
		
	}

	@Override
	public void set_Head(PlayerInfor mPlayerInfor) {
		// Same index rule as for the player's own head: wFaceID 11 gives 11 % 12 + 1 = 12.
		head_Image.setTextureRegion(head_reg_all[(mPlayerInfor.wFaceID%12)+1]);
	}

	@Override
	public void set_ZhanJi(PlayerInfor mPlayerInfor) {
		
	}
	
	//根据分数计算星级
	public int getOrder(long m_lUserGrade)
	{
		// Maps a score to 0 to 35 stars by bands whose lower bound is inclusive and upper bound
		// exclusive. Outer ranges pick a group of five and inner ranges pick the star: 15000 falls
		// in 10000 to 50000, then in 14000 to 20000, giving 7. Scores below 200, including
		// negatives, return 0, and any score of 24000000 or more returns 35.
		int nDrawCount = 0;
		if (m_lUserGrade >= 200 && m_lUserGrade < 10000) // 1到5星
		{
			if (m_lUserGrade >= 200 && m_lUserGrade < 900) { // 1星
				nDrawCount = 1;
			} else if (m_lUserGrade >= 900 && m_lUserGrade < 2200) { // 2星
				nDrawCount = 2;
			} else if (m_lUserGrade >= 2200 && m_lUserGrade < 4000) { // 3星
				nDrawCount = 3;
			} else if (m_lUserGrade >= 4000 && m_lUserGrade < 6500) { // 4星
				nDrawCount = 4;
			} else if (m_lUserGrade >= 6500 && m_lUserGrade < 10000) { // 5星
				nDrawCount = 5;
			}
		} else if (m_lUserGrade >= 10000 && m_lUserGrade < 50000)// 6到10星
		{
			if (m_lUserGrade >= 10000 && m_lUserGrade < 14000) { // 6星
				nDrawCount = 6;
			} else if (m_lUserGrade >= 14000 && m_lUserGrade < 20000) { // 7星
				nDrawCount = 7;
			} else if (m_lUserGrade >= 20000 && m_lUserGrade < 28000) { // 8星
				nDrawCount = 8;
			} else if (m_lUserGrade >= 28000 && m_lUserGrade < 38000) { // 9星
				nDrawCount = 9;
			} else if (m_lUserGrade >= 38000 && m_lUserGrade < 50000) { // 10星
				nDrawCount = 10;
			}
		} else if (m_lUserGrade >= 50000 && m_lUserGrade < 250000) // 11到15星
		{
			if (m_lUserGrade >= 50000 && m_lUserGrade < 70000) { // 11星
				nDrawCount = 11;
			} else if (m_lUserGrade >= 70000 && m_lUserGrade < 100000) { // 12星
				nDrawCount = 12;
			} else if (m_lUserGrade >= 100000 && m_lUserGrade < 140000) { // 13星
				nDrawCount = 13;
			} else if (m_lUserGrade >= 140000 && m_lUserGrade < 190000) { // 14星
				nDrawCount = 14;
			} else if (m_lUserGrade >= 190000 && m_lUserGrade < 250000) { // 15星
				nDrawCount = 15;
			}
		} else if (m_lUserGrade >= 250000 && m_lUserGrade < 1000000) // 16到20星
		{
			if (m_lUserGrade >= 250000 && m_lUserGrade < 320000) { // 16星
				nDrawCount = 16;
			} else if (m_lUserGrade >= 320000 && m_lUserGrade < 430000) { // 17星
				nDrawCount = 17;
			} else if (m_lUserGrade >= 430000 && m_lUserGrade < 580000) { // 18星
				nDrawCount = 18;
			} else if (m_lUserGrade >= 580000 && m_lUserGrade < 770000) { // 19星
				nDrawCount = 19;
			} else if (m_lUserGrade >= 770000 && m_lUserGrade < 1000000) { // 20星
				nDrawCount = 20;
			}
		} else if (m_lUserGrade >= 1000000 && m_lUserGrade < 3000000) // 21到25星
		{
			if (m_lUserGrade >= 1000000 && m_lUserGrade < 1300000) { // 21星
				nDrawCount = 21;
			} else if (m_lUserGrade >= 1300000 && m_lUserGrade < 1650000) { // 22星
				nDrawCount = 22;
			} else if (m_lUserGrade >= 1650000 && m_lUserGrade < 2050000) { // 23星
				nDrawCount = 23;
			} else if (m_lUserGrade >= 2050000 && m_lUserGrade < 2500000) { // 24星
				nDrawCount = 24;
			} else if (m_lUserGrade >= 2500000 && m_lUserGrade < 3000000) { // 25星
				nDrawCount = 25;
			}
		} else if (m_lUserGrade >= 3000000 && m_lUserGrade < 10000000) // 26到30星
		{
			if (m_lUserGrade >= 3000000 && m_lUserGrade < 3800000) { // 26星
				nDrawCount = 26;
			} else if (m_lUserGrade >= 3800000 && m_lUserGrade < 4900000) { // 27星
				nDrawCount = 27;
			} else if (m_lUserGrade >= 4900000 && m_lUserGrade < 6300000) { // 28星
				nDrawCount = 28;
			} else if (m_lUserGrade >= 6300000 && m_lUserGrade < 8000000) { // 29星
				nDrawCount = 29;
			} else if (m_lUserGrade >= 8000000 && m_lUserGrade < 10000000) { // 30星
				nDrawCount = 30;
			}
		} else if (m_lUserGrade >= 10000000) // 31到35星
		{
			if (m_lUserGrade >= 10000000 && m_lUserGrade < 13000000) { // 31星
				nDrawCount = 31;
			} else if (m_lUserGrade >= 13000000 && m_lUserGrade < 16500000) { // 32星
				nDrawCount = 32;
			} else if (m_lUserGrade >= 16500000 && m_lUserGrade < 20000000) { // 33星
				nDrawCount = 33;
			} else if (m_lUserGrade >= 20000000 && m_lUserGrade < 24000000) { // 34星
				nDrawCount = 34;
			} else if (m_lUserGrade >= 24000000) { // 35星
				nDrawCount = 35;
			}
		} else {
			nDrawCount = 0;
		}
		return nDrawCount;
	}
	
	@Override
	public void dispose_self() {
		if (nick_Label != null) {
			// Disposes the font of the nickname label's current style, the style last set by
			// set_nick or the constructor; the caller must invoke this itself, and the label must
			// not be drawn afterwards.
			nick_Label.getStyle().font.dispose();
		}
	}

}
