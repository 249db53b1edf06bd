/*
 * Shows a modal panel for the continue-win info of the current game room: a dimmed shadow, a
 * background panel, a title strip with a number-picture actor built from the room, and a
 * scrollable wrapped text. setContentText fills that text from a CMD_S_ContinueWinInfo. The
 * constructor reads the room from Group_Game before building views, because initView passes it to
 * set_title. AddSelf attaches the panel to the menu group and animates it open. A tap on the
 * shadow removes the panel, while taps on the panel itself are absorbed; the panel's own textures
 * load in initTexture and are released in dispose.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.ui_.WScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.W_VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.brinoto.cmd_recieve.CMD_GameRoom;

public class LianShengReward_group extends Group {
	
	public LianShengReward_group(Screen_Main Screen_Main_,Group_Game Group_Game_,Group_Room mGroup_Room_,Menu_Group Menu_Group_){
		
		
        // The group itself is never the touch target; hits go to the shadow, the panel or the
        // other children.
        this.setTouchable(Touchable.childrenOnly);;
		
		mScreen_Main=Screen_Main_;
		mGroup_Game=Group_Game_;
		mGroup_Room=mGroup_Room_;
		mMenu_Group=Menu_Group_;
		
		curGameRoom=mGroup_Game.curGameRoom;
		
		setBounds(0, 0, 1136, 640);
		this.setOrigin(Align.center);
		
		initTexture();
		initView();
		addListener();
		
	}
	
	Screen_Main mScreen_Main;
    Group_Game mGroup_Game;
    Menu_Group mMenu_Group;
    Group_Room mGroup_Room;
    CMD_GameRoom curGameRoom;
    
    Image bgImage;
    NinePatchDrawable bg_NPD;
    
    NumberPicActor titleActor;
    TextureRegion room_yuanbao;
	TextureRegion room_kudou;
    TextureRegion room_huafei;
    TextureRegion room_huobao;
    
    TextureRegion[] room_num_Reg;//数字图片
    
    TextureRegion titleBgRegion;//标题背景
    TextureRegion titleTextRegion;
    
	A_Image titleBgImage;
	A_Image titleTextImage;
    
    
	WLabel textWLabel;
	
	WGroup ContentGroup;
	WScrollPane ContentScroll;
	
	
	NinePatchDrawable scrollbar_vertical;
	
	A_Image shadowImage;
	
	float windows_anima_during=0.4f;
	
	public void initTexture(){
		
	    bg_NPD=new NinePatchDrawable(mGroup_Game.NinePatch_a);
	    
	    
	    room_num_Reg=new TextureRegion[10];
   	    // room_num.png is one strip of ten 18x32 cells; cell i starts at x 18*i, so index 3 covers
   	    // x 54 to 72.
   	    Texture room_num_RegAll=Tool.loadTexture_raw("pic_ddz/room_num.png");
	    
	    for (int i = 0; i < room_num_Reg.length; i++) {
	    	
	    	 room_num_Reg[i]=new TextureRegion(room_num_RegAll,18*i,0,18,32);
	    	 
		}
	    
	    
	    room_yuanbao=Tool.getTextureRegion_raw("pic_ddz/room_yuanbao.png");
	    
	    room_kudou=Tool.getTextureRegion_raw("pic_ddz/room_kudou.png");
	    
	    
	    room_huafei=Tool.getTextureRegion_raw("pic_ddz/room_huafei.png");
	    
	    room_huobao=Tool.getTextureRegion_raw("pic_ddz/room_hongbao.png");
	    
	    titleBgRegion=Tool.getTextureRegion_raw("pic_ddz/bm_title_bg_aa.png");
	    titleTextRegion=Tool.getTextureRegion_raw("pic_ddz/game_room_tast.png");
		
	    // Nine-patch split of the scroll thumb with 0 px left and right, 6 px top and 5 px bottom,
	    // so the top and bottom edges keep their size when the thumb stretches.
	    NinePatch mNinePatch=new NinePatch(Tool.loadTexture_raw("pic_ddz/scrollbar/scrollbar_thumb_vertical.png"), 0,0, 6, 5);
	    scrollbar_vertical=new NinePatchDrawable(mNinePatch);
	    
	}
	
	public void initView(){
		
        shadowImage=new A_Image(Tool.getShadowTextureRegion());
        shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		
		ContentGroup=new WGroup();
		ContentGroup.setBounds(0, 0, 1136, 640);
		ContentGroup.setOrigin(Align.center);
		addActor(ContentGroup);
		
		bgImage=new Image(bg_NPD);
		bgImage.setBounds(230, 54, 676, 506);
		ContentGroup.addActor(bgImage);
		
		titleBgImage=new A_Image(titleBgRegion);
		titleBgImage.setBounds(308, 464, 521, 106);
		ContentGroup.addActor(titleBgImage);
		
		titleTextImage=new A_Image(titleTextRegion);
		titleTextImage.setBounds(302, 422, 92, 21);
		ContentGroup.addActor(titleTextImage);
		
		// ContentGroup must already exist here, since set_title adds the title actor to it.
		set_title(curGameRoom);
		
		W_VerticalGroup mGroup=new W_VerticalGroup();
		mGroup.setSize(408, 0);
		mGroup.align(Align.left);
		
		
		ContentScroll=new WScrollPane(mGroup);
		ContentScroll.setBounds(460, 109, 408, 293);
		
		// Overscroll distance 0, with 30 and 200 as the minimum and maximum speeds taken by
		// ScrollPane.setupOverscroll.
		ContentScroll.setupOverscroll(0, 30, 200);
		ContentGroup.addActor(ContentScroll);
		
		// Only the vertical knob is given; the background and the horizontal parts stay null, and
		// setScrollBarPositions puts the vertical bar on the right.
		ScrollPane.ScrollPaneStyle mScrollPaneStyle=new ScrollPane.ScrollPaneStyle(null, null, null, null, scrollbar_vertical);
		ContentScroll.setStyle(mScrollPaneStyle);
		ContentScroll.setScrollBarPositions(false, true);
		
		textWLabel=new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 255, 255, 255), 23));
		// The label is 22 px narrower than the 408 px pane, leaving a margin where the right-side
		// bar is drawn.
		textWLabel.setBounds(0, 0, 386, 293);
		textWLabel.setWrap(true);
		textWLabel.setAlignment(Align.topLeft);
		
		W_VerticalGroup.LayoutParams mParams_TextAA_WLabel=new W_VerticalGroup.LayoutParams();
		mParams_TextAA_WLabel.align=Align.left;
		textWLabel.setLayoutParams(mParams_TextAA_WLabel);
		mGroup.addActor(textWLabel);
		
		
	}

	public void set_title(CMD_GameRoom curGameRoom_){
		
		curGameRoom=curGameRoom_;
		
		// A null room is stored in curGameRoom but leaves the existing title actor untouched.
		if(curGameRoom!=null){
			
			// The actor is created once and refilled on later calls; addActor on an actor that
			// already has a parent moves it, so it is never duplicated.
			if(titleActor==null){
		    	
				titleActor=new NumberPicActor(mGroup_Room,curGameRoom);
		    	
		    }else{
		    	
		       titleActor.re_set(mGroup_Room,curGameRoom);
		    }
		    
		    if(titleActor!=null){
			
		    	// Centred on the 1136 px width: a 300 px wide title goes at x 418, y 513.
		    	titleActor.setPosition((1136-titleActor.getWidth())/2f, 513);
		    	ContentGroup.addActor(titleActor);
			}
		    
		}
	}
	
	public void reset_title_kudou(long number){
		
		if(titleActor!=null){
			
			// Rebuilds the title from the stored mGroup_Room and curGameRoom; any exception from
			// re_set is printed and swallowed.
			try{
				
			       titleActor.re_set(mGroup_Room,curGameRoom);
				
			}catch(Exception e){
				
				e.printStackTrace();
			}
		}
		
	}
	
	public void addListener(){
		
		shadowImage.addListener(new EventListener() {
			boolean mark =false;
			@Override
			public boolean handle(Event event_) {
				
				if (event_ instanceof InputEvent) {
					InputEvent event=(InputEvent)event_;
					if (event.getType() == InputEvent.Type.touchDown) {
					   // Same press-then-release rule as the leave dialog: exit clears mark, so
					   // only a tap that starts and ends on the shadow closes the panel.
					   mark=true;
					   return true;
					} 
					else if (event.getType() == InputEvent.Type.touchDragged) {
					} 
					else if (event.getType() == InputEvent.Type.exit) {
						mark=false;
					} 
					else if (event.getType() == InputEvent.Type.touchUp) {
						 
						if(mark){
							
							RemoveSelf();
							
						}
					}
				}
				return false;
			}
		});
		
		bgImage.addListener(new EventListener() {
			boolean mark =false;
			@Override
			public boolean handle(Event event_) {
				
				if (event_ instanceof InputEvent) {
					InputEvent event=(InputEvent)event_;
					// Claims touchDown on the panel and does nothing on touchUp, so taps inside
					// the panel leave it open.
					if (event.getType() == InputEvent.Type.touchDown) {
					   mark=true;
					   return true;
					} 
					else if (event.getType() == InputEvent.Type.touchDragged) {
					} 
					else if (event.getType() == InputEvent.Type.exit) {
						mark=false;
					} 
					else if (event.getType() == InputEvent.Type.touchUp) {

					}
				}
				return false;
			}
		});
		
		
	}
	
	
	String text_content=null;
	public void setContentText(CMD_S_ContinueWinInfo mWinInfo){
		
		
		// text_content acts only as a first-call flag: the label style is built from the first
		// text received, and later calls just replace the text and keep that style.
		if(text_content==null){
			
			text_content="have";
			
			textWLabel.setStyle(Tool.getLabelStyle(mWinInfo.content_text, WColor.argb(255, 255, 255, 255), 23));
		}
		
		textWLabel.setText(mWinInfo.content_text);
		
		
	}
	
	public void AddSelf(){
		
		// Identity check, so a repeated call only restarts the animation instead of adding a
		// second copy.
		if (!mMenu_Group.getChildren().contains(LianShengReward_group.this, false)) {
			mMenu_Group.addActor(this);
		}
		
		shadowImage.clearActions();
		shadowImage.setColor(WColor.argb(0, 255, 255, 255));
		shadowImage.addAction(Actions.alpha(1f, windows_anima_during));
		
		ContentGroup.clearActions();
		// Same opening as the leave dialog: the panel scales from 0.4 to 1 with swingOut while the
		// shadow fades in over 0.4 s.
		ContentGroup.setScale(windows_anima_during);
		ContentGroup.addAction(Actions.parallel(Actions.scaleTo(1f, 1f,windows_anima_during,Interpolation.swingOut)));
		
		
	}
	
	public void RemoveSelf(){
		
		// Removes the panel from whatever parent holds it; remove() does nothing when there is
		// none.
		remove();
		
	}
	
	public void dispose(){
		
		
		
		mScreen_Main=null;
		mGroup_Game=null;
		mMenu_Group=null;
		curGameRoom=null;
		
		
		if(room_num_Reg!=null){
			
			// All ten digit regions slice the same room_num.png texture, so only the first is
			// passed to Tool.dispose.
			Tool.dispose(room_num_Reg[0]);
			
			
			room_num_Reg=null;
		}
		
		Tool.dispose(room_yuanbao);
		room_yuanbao=null;
		Tool.dispose(room_kudou);
		room_kudou=null;
		Tool.dispose(room_huafei);
		room_huafei=null;
		Tool.dispose(room_huobao);
		room_huobao=null;
		
		
		bg_NPD=null;
		
		
		Tool.dispose(titleBgRegion);
		titleBgRegion=null;
		
		Tool.dispose(titleTextRegion);
		titleTextRegion=null;
		
		
		Tool.dispose(scrollbar_vertical);
		scrollbar_vertical=null;
		
		Tool.dispose(textWLabel);
		textWLabel=null;
		
		
		
		
	}

}
