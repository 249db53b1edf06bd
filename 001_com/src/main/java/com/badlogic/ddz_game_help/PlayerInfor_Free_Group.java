/*
 * Builds a full-screen 1136x640 player-info popup made of a transparent shadow layer and a 578x340
 * content panel. The panel's position depends on XY_Mark: 1, 2, or any other value. The
 * constructor copies shared texture regions and label styles from Screen_Main and Menu_Group, then
 * builds the view and wires touch listeners. Callers fill the panel through the set_ methods from
 * a PlayerInfor record, then call AddSelf to attach the shared gift group and show the popup
 * inside the menu group. A complete tap on the shadow calls RemoveSelf, which detaches both the
 * popup and the gift group.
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

public class PlayerInfor_Free_Group extends WGroup implements PlayerInfor_interface {
	
	A_Image head_Image,member_Image,bg_Image;
	
	WLabel nick_Label,kudou_jifen_Label,WinRate_Label,ZhanJi_Label;
	
	Label.LabelStyle style_order;
	
	A_Image shadowImage;
	
	WGroup ContentGroup;
	
	TextureRegion[] head_reg_all;
	TextureRegion bg_reg;
	
	/**
	 * Member badge regions: indices 0 to 3 serve member levels 1, 2, 3 and 8; member_reg_false
	 * serves every other level.
	 */
	TextureRegion[] member_reg_all=null;
	TextureRegion member_reg_false=null;
	
	PlayerInfor_Free_Gift_Group mPlayerInfor_Free_Gift_Group;
	
	Group mMenu_Group;
	/**
	 * Picks the panel position, marks the self-filled variant when it is 2, and is handed to the
	 * gift group as its own chair in AddSelf.
	 */
	int XY_Mark;
	TextureRegion kudou_jifen_reg;
	A_Image kudou_jifen_Image;

	/**
	 * The fields must be assigned before initView runs, because initView reads bg_reg,
	 * kudou_jifen_reg, style_order and the head and member regions.
	 */
	public PlayerInfor_Free_Group(Screen_Main mScreen_Main,Menu_Group mMenu_Group_,PlayerInfor_Free_Gift_Group mPlayerInfor_Free_Gift_Group_,int XY_Mark_
	) {
		mMenu_Group=mMenu_Group_;
		kudou_jifen_reg=mMenu_Group_.kudou_jifen_reg;
		XY_Mark=XY_Mark_;
		mPlayerInfor_Free_Gift_Group=mPlayerInfor_Free_Gift_Group_;
		head_reg_all=mScreen_Main.head_reg_all;
		member_reg_all=mScreen_Main.member_reg_all;
		member_reg_false=mScreen_Main.member_reg_false;
		style_order=mMenu_Group_.style_order_free;
		bg_reg=mMenu_Group_.PlayerInfor_Free_bg_reg;
		initView(XY_Mark);
		addListener();
	}
	
	public void initView(int XY_Mark_) {
		setBounds(0, 0, 1136, 640);
		
		shadowImage=new A_Image();
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		
		ContentGroup=new WGroup();
		addActor(ContentGroup);
		// Value 1 places the panel at (144,215), value 2 lower at (144,45), and any other value to
		// the right at (411,215).
		if(XY_Mark_==1){
			ContentGroup.setBounds(144, 215, 578, 340);
		}else if(XY_Mark_==2){
			ContentGroup.setBounds(144, 45, 578, 340);
		}else{
			ContentGroup.setBounds(411, 215, 578, 340);
		}
		
		// The head is added before bg_Image, so the background region is drawn on top of the head
		// picture.
		head_Image=new A_Image();
		head_Image.setBounds(49, 182, 126, 126);
		ContentGroup.addActor(head_Image);
		
		bg_Image=new A_Image(bg_reg);
		bg_Image.setBounds(0, 0, 578, 340);
		ContentGroup.addActor(bg_Image);
		
		member_Image=new A_Image();
		member_Image.setBounds(140, 172, 43,43);
		ContentGroup.addActor(member_Image);
		
		kudou_jifen_Image=new A_Image(kudou_jifen_reg);
		kudou_jifen_Image.setBounds(214, 239, 282, 34);
		ContentGroup.addActor(kudou_jifen_Image);
		
		// Tool.getLabelStyle takes the text as well, so set_nick and the self-fill below build a
		// new style for each real nickname.
		nick_Label=new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 255, 251, 181), 26));
		nick_Label.setEllipsis(true);
		nick_Label.setBounds(212, 277, 250, 32);
		nick_Label.setAlignment(Align.center,Align.left);
		ContentGroup.addActor(nick_Label);
		
		kudou_jifen_Label=new WLabel("",style_order);
		kudou_jifen_Label.setBounds(263, 240,148,32);
		kudou_jifen_Label.setAlignment(Align.center,Align.left);
		kudou_jifen_Label.setColor(WColor.argb(255, 255, 251, 181));
		ContentGroup.addActor(kudou_jifen_Label);
		
		WinRate_Label=new WLabel("", style_order);
		WinRate_Label.setEllipsis(true);
		WinRate_Label.setBounds(263, 204, 200, 32);
		WinRate_Label.setAlignment(Align.center,Align.left);
		ContentGroup.addActor(WinRate_Label);

		ZhanJi_Label=new WLabel("",style_order);
		ZhanJi_Label.setEllipsis(true);
		ZhanJi_Label.setBounds(263, 168, 248, 32);
		ZhanJi_Label.setAlignment(Align.center,Align.left);
		ContentGroup.addActor(ZhanJi_Label);
		
		// For XY_Mark 2 the panel first fills itself from UserSelfInfor. If TablePlayerInfor holds
		// an entry for the user's ID, that entry then overwrites the nickname, badge, head, win
		// rate and record.
		if(XY_Mark_==2){
			
			// The modulo folds the head id into indices 1 to 12 for non-negative ids; for example,
			// id 25 gives 25%12+1 = 2.
			head_Image.setTextureRegion(head_reg_all[UserSelfInfor.headId%12+1]);
			
			if(UserSelfInfor.MemberOrder==1)
				member_Image.setTextureRegion(member_reg_all[0]);
			else if(UserSelfInfor.MemberOrder==2)
				member_Image.setTextureRegion(member_reg_all[1]);
			else if(UserSelfInfor.MemberOrder==3)
				member_Image.setTextureRegion(member_reg_all[2]);
			else if(UserSelfInfor.MemberOrder==8)
				member_Image.setTextureRegion(member_reg_all[3]);
			else
				member_Image.setTextureRegion(member_reg_false);
			
			nick_Label.set_StyleAndText(Tool.getLabelStyle(UserSelfInfor.Nick, WColor.argb(255, 255, 251, 181), 26),UserSelfInfor.Nick);
			
			PlayerInfor mPlayerInfor=Screen_Main.TablePlayerInfor.get(UserSelfInfor.userID);
			if(mPlayerInfor!=null){
				set_nick(mPlayerInfor);
				set_Member(mPlayerInfor.cbMember);
				set_Head(mPlayerInfor);
				set_WinRate(mPlayerInfor);
				set_ZhanJi(mPlayerInfor);
				// The score always comes from UserSelfInfor.GameScore, not from the table entry.
				set_kudou_jifen(UserSelfInfor.GameScore);
			}
			
		}
		
	}
	
	public void addListener() {
		// Tapping outside the panel closes the popup. touchDown sets mark and returns true so this
		// actor receives the matching touchUp. exit clears mark, so dragging off the shadow before
		// releasing cancels the close.
		shadowImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean Result=false;
				if(event_ instanceof InputEvent){
					InputEvent event=(InputEvent)event_;
					if(event.getType()==InputEvent.Type.touchDown){
						//按下
						Result=true;
						mark=true;
					}else if(event.getType()==InputEvent.Type.touchDragged){
						//拖动
					}else if(event.getType()==InputEvent.Type.exit){
						//退出
						mark=false;
					}else if(event.getType()==InputEvent.Type.touchUp){
						//放开
						if(mark){
							RemoveSelf();
						}
					}
				}
				return Result;
			}
		});
		
		//无论如何吞噬触摸吧
		bg_Image.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				boolean Result=false;
				if(event_ instanceof InputEvent){
					InputEvent event=(InputEvent)event_;
					if(event.getType()==InputEvent.Type.touchDown){
						//按下
						Result=true;
						mark=true;
					}else if(event.getType()==InputEvent.Type.touchDragged){
						//拖动
					}else if(event.getType()==InputEvent.Type.exit){
						//退出
						mark=false;
					}else if(event.getType()==InputEvent.Type.touchUp){
						//放开
						
					}
				}
				return Result;
			}
		});
	}

	/**
	 * Points the gift group at the target user and chair, and gives it this popup's XY_Mark as its
	 * own chair and hint position. The gift group is then placed inside ContentGroup. The popup
	 * joins mMenu_Group only when it is not already a child, compared by identity.
	 */
	public void AddSelf(long TargetUserID,int TargetChairId) {
		mPlayerInfor_Free_Gift_Group.TargetUserID=TargetUserID;
		mPlayerInfor_Free_Gift_Group.TargetChairId=TargetChairId;
		
		mPlayerInfor_Free_Gift_Group.TargetChairId_here=XY_Mark;
		mPlayerInfor_Free_Gift_Group.sethint_XY(XY_Mark);
		
		ContentGroup.addActor(mPlayerInfor_Free_Gift_Group);

		if(!mMenu_Group.getChildren().contains(this, false)){
			mMenu_Group.addActor(this);
		}

	}

	/**
	 * Removes the popup from its parent and then asks the gift group to remove itself as well.
	 */
	public void RemoveSelf(){
		this.remove();
		mPlayerInfor_Free_Gift_Group.RemoveSelf();
	}
	
	public void set_nick(PlayerInfor mPlayerInfor) {
		nick_Label.set_StyleAndText(Tool.getLabelStyle(mPlayerInfor.NickName, WColor.argb(255, 255, 251, 181), 26),mPlayerInfor.NickName);
	}
	
	public void set_Member(int cbMember) {
		
		if(cbMember==1)
			member_Image.setTextureRegion(member_reg_all[0]);
		else if(cbMember==2)
			member_Image.setTextureRegion(member_reg_all[1]);
		else if(cbMember==3)
			member_Image.setTextureRegion(member_reg_all[2]);
		else if(cbMember==8)
			member_Image.setTextureRegion(member_reg_all[3]);
		else
			member_Image.setTextureRegion(member_reg_false);
		
	}

	public void set_Head(PlayerInfor mPlayerInfor) {
		head_Image.setTextureRegion(head_reg_all[mPlayerInfor.wFaceID%12+1]);
	}
	
	/**
	 * Float division avoids integer truncation to 0, and the cast then drops the fraction: 2 wins
	 * of 3 games gives 66.66, shown as "66%". With no games, 0/0 is NaN, and (int)NaN is 0, so the
	 * label shows "0%".
	 */
	public void set_WinRate(PlayerInfor mPlayerInfor) {
		float win_num=mPlayerInfor.lWinCount;
		float total=mPlayerInfor.lWinCount+mPlayerInfor.lLostCount+mPlayerInfor.lDrawCount+mPlayerInfor.lFleeCount;
		int WinRate_=(int)(((win_num/total)*100));
		
		WinRate_Label.setText(WinRate_+"%");
	}
	
	/**
	 * Groups digits in fours from the right. For "12345", i counts 0 to 4 from the last digit, and
	 * i=4 gives yu 0, so a space is inserted: "1 2345". Negative values leave the label unchanged.
	 */
	@Override
	public void set_kudou_jifen(long num) {
		if(num>=0){
			String num_str=num+"";
			String num_str_true="";
			int yu=0;
			// 从末位起每4位插入一个空格
			for(int i_=num_str.length()-1,i=0;i_>=0;i_--,i++){
				yu=i%4;
				if(yu==0&&i>0)
					num_str_true=num_str.charAt(i_)+" "+num_str_true;
				else
					num_str_true=num_str.charAt(i_)+num_str_true;
				
			}

			kudou_jifen_Label.setText(num_str_true);
		}else
			return;
	}
	
	/**
	 * This popup shows no order or ranking, so the three order and ranking setters leave the view
	 * unchanged.
	 */
	@Override
	public void set_Order(PlayerInfor mPlayerInfor) {
		
	}
	
	@Override
	public void set_PaiMing(PlayerInfor mPlayerInfor) {
		
	}

	@Override
	public void set_PaiMing(int num) {

	}
	
	/**
	 * Shows wins and losses only; draws and flees are counted in the win rate but not shown here.
	 */
	public void set_ZhanJi(PlayerInfor mPlayerInfor) {
		ZhanJi_Label.setText(mPlayerInfor.lWinCount+"胜/"+mPlayerInfor.lLostCount+"负");
	}

	/**
	 * Only the nickname label is released through Tool.dispose, and the field is then cleared.
	 */
	@Override
	public void dispose_self() {
		Tool.dispose(nick_Label);nick_Label=null;
	}

	
}
