/*
 * Shows a modal confirmation for leaving a running game: a dimmed full-screen shadow, a panel with
 * a title, a prompt and a confirm button. AddSelf attaches the dialog to the menu group and plays
 * the open animation. Tapping the shadow only closes the dialog, while confirming closes it and
 * then hands the leave to Group_Game. Textures come from Screen_Main, so initTexture must run
 * before initView, and initView before addListener, which needs the images it creates.
 */
package com.badlogic.ddz_game;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

public class Leave_Group extends Group {
	
	
	Image bgImage;
	NinePatchDrawable bg_NPD;
	
	A_Image titleImage;
	TextureRegion title_Reg;
	
	WGroup ContentGroup;
	WLabel TextLabel;
	
	
	A_Image sureImage;
	TextureRegion sure_Reg_1;
	TextureRegion sure_Reg_2;
	
	A_Image shadowImage;
	
	/**
	 * Two prompts; which one is shown is picked once in initView from Group_Game.DaLiType.
	 */
	String text_dali="比赛正在进行，您退出后，将转为托管，可能会与大奖失之交臂哦";
	String text_jifen="您正在游戏中，离开后会转为托管，有可能造成您的损失哦";
	
	/**
	 * Seconds for the open animation; AddSelf also uses this value as the panel's starting scale.
	 */
	float windows_anima_during=0.4f;
	
	
	Screen_Main mScreen_Main;
    Group_Game mGroup_Game;
    Menu_Group mMenu_Group;
    
	public Leave_Group(Screen_Main Screen_Main_,Group_Game Group_Game_,Menu_Group Menu_Group_){
        this.setTouchable(Touchable.enabled);
		
		mScreen_Main=Screen_Main_;
		mGroup_Game=Group_Game_;
		mMenu_Group=Menu_Group_;
		
		setBounds(0, 0, 1136, 640);
		this.setOrigin(Align.center);
		
		initTexture();
		initView();
		addListener();
		
	}
	public void initTexture(){

		bg_NPD=mScreen_Main.TextDialog_NPD;
		title_Reg=mScreen_Main.TextDialogTitle_Reg;
		sure_Reg_1=mScreen_Main.TextDialog_sure_Reg_1;
		sure_Reg_2=mScreen_Main.TextDialog_sure_Reg_2;
		
		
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
		bgImage.setBounds(275, 153, 586, 340);
		ContentGroup.addActor(bgImage);
		
		titleImage=new A_Image(title_Reg);
		titleImage.setBounds(388, 429, 359, 40);
		ContentGroup.addActor(titleImage);
		
		
		// The choice is made during construction, so a later change of DaLiType leaves the label
		// as it was.
		if(Group_Game.DaLiType){
			TextLabel=new WLabel(text_dali, Tool.getLabelStyle(text_dali, WColor.argb(255, 66, 88, 179), 25));
		}else{
			TextLabel=new WLabel(text_jifen, Tool.getLabelStyle(text_jifen, WColor.argb(255, 66, 88, 179), 25));
		}
		
		TextLabel.setBounds(360, 300, 416, 90);
		TextLabel.setWrap(true);
		TextLabel.setAlignment(Align.center,Align.center);
		ContentGroup.addActor(TextLabel);
		
		sureImage=new A_Image(sure_Reg_1);
		sureImage.setBounds(462, 210, 213, 79);
		ContentGroup.addActor(sureImage);
		
	}
	
	public void addListener(){
		
		shadowImage.addListener(new EventListener() {
			boolean mark =false;
			@Override
			public boolean handle(Event event_) {
				
				if (event_ instanceof InputEvent) {
					InputEvent event=(InputEvent)event_;
					// Returning true on touchDown makes this actor receive the matching touchUp;
					// mark records that the press started here.
					if (event.getType() == InputEvent.Type.touchDown) {
					   mark=true;
					   return true;
					} 
					else if (event.getType() == InputEvent.Type.touchDragged) {
					} 
					else if (event.getType() == InputEvent.Type.exit) {
						// Leaving the shadow during a press cancels it, so a drag that ends
						// elsewhere does not close the dialog.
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
		
		sureImage.addListener(new EventListener() {
			boolean mark =false;
			@Override
			public boolean handle(Event event_) {
				
				if (event_ instanceof InputEvent) {
					InputEvent event=(InputEvent)event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						
						Screen_Main.playButtonSound();
						
						// Pressed look; both exit and touchUp below restore sure_Reg_1.
						sureImage.setTextureRegion(sure_Reg_2);
						mark=true;
						return true;
					} 
					else if (event.getType() == InputEvent.Type.touchDragged) {
					} 
					else if (event.getType() == InputEvent.Type.exit) {
						
						sureImage.setTextureRegion(sure_Reg_1);
						mark=false;
					} 
					else if (event.getType() == InputEvent.Type.touchUp) {
						
						sureImage.setTextureRegion(sure_Reg_1);
						
						if(mark){
							
							// Closes the dialog first, then hands the leave to Group_Game; a
							// release after dragging off the button does nothing because exit
							// cleared mark.
							RemoveSelf();
							mGroup_Game.deal_LeaveGame();
							
						}
					}
				}
				return false;
			}
		});
		
	}
	
	public void AddSelf(){
		
		// Identity check, so a repeated call only restarts the animation instead of adding a
		// second copy.
		if (!mMenu_Group.getChildren().contains(Leave_Group.this, false)) {
			mMenu_Group.addActor(this);
		}
		
	
		
		
		shadowImage.clearActions();
		// The shadow fades from alpha 0 to 1 over 0.4 s while the panel grows from scale 0.4 to 1
		// around its centre with a swingOut overshoot. clearActions stops a half-run animation
		// left from an earlier open.
		shadowImage.setColor(WColor.argb(0, 255, 255, 255));
		shadowImage.addAction(Actions.alpha(1f, windows_anima_during));
		
		ContentGroup.clearActions();
		ContentGroup.setScale(windows_anima_during);
		ContentGroup.addAction(Actions.parallel(Actions.scaleTo(1f, 1f,windows_anima_during,Interpolation.swingOut)));
		
		
	}
	
	
	
	public void RemoveSelf(){
		
		
		// Removes the dialog only when it is a child of mMenu_Group; attached anywhere else, it
		// stays.
		if (mMenu_Group.getChildren().contains(Leave_Group.this, false)) {
			remove();
		}
		
	}
	
	public void dispose(){
		
		// Only references are dropped for the regions shared with Screen_Main; the label is the
		// one object passed to Tool.dispose.
		mScreen_Main=null;
		mGroup_Game=null;
		mMenu_Group=null;
		bg_NPD=null;
		title_Reg=null;
		sure_Reg_1=null;
		sure_Reg_2=null;
		Tool.dispose(TextLabel);
		TextLabel=null;
		
	}

}
