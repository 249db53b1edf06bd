/*
 * Shows a full-screen 1136x640 popup inside its owning BaoMing_BestScore. It is made of a dimming
 * shadow, a nine-patch panel taken from the owner's bg_NPD, and a title picture and a content
 * picture drawn on top. The constructor must load textures, then build the actors, then attach
 * listeners, because each step reads fields the step before it sets. AddSelf and RemoveSelf attach
 * the popup to the owner and detach it again, and a completed tap on the shadow outside the panel
 * closes it.
 */
package com.badlogic.ddz_room;

import com.badlogic.common.Tool;
import com.badlogic.common.myLog;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class BaoMing_BestScore_CH extends Group {
	
	A_Image shadowImage;
	Image bgImage;	
	A_Image titleImage;
	A_Image contentImage;
	
	
	NinePatchDrawable bg_NPD;
	
	TextureRegion titleRegion;
	TextureRegion contentRegion;
	
	/**
	 * Owner of this popup: it supplies the panel drawable and is the group the popup is added to
	 * and removed from, and its own shadowImage is shown again on close.
	 */
	BaoMing_BestScore mBaoMing_BestScore;
	
	public BaoMing_BestScore_CH(BaoMing_BestScore mBaoMing_BestScore_){
		mBaoMing_BestScore = mBaoMing_BestScore_;
		setBounds(0, 0, 1136, 640);
		
		initTexture();
		initView();
		addListener();
	}
	
	public void initTexture(){
		// Reuses the owner's drawable, so mBaoMing_BestScore must be non-null and must already
		// hold bg_NPD when this constructor runs.
		bg_NPD = mBaoMing_BestScore. bg_NPD;
		
		titleRegion = Tool.getTextureRegion_raw("pic_ddz/bm_bs_ch_title.png");
		contentRegion = Tool.getTextureRegion_raw("pic_ddz/bm_bs_ch_content.png");
	}
	
	public void initView(){
		// Added first, so it lies under every other child and only gets the touches that miss the
		// panel, title and content.
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		
		bgImage = new Image(bg_NPD);
		bgImage.setBounds(160, 62, 812, 534);	
		addActor(bgImage);
		
		titleImage = new A_Image(titleRegion);
		titleImage.setBounds(390, 541, 359, 36);
		addActor(titleImage);
		
		
		contentImage = new A_Image(contentRegion);
		contentImage.setBounds(195, 99, 743, 426);
		addActor(contentImage);
		
	
	}
		
	
	public void addListener() {
		/*1、bgImage的触摸事件,主要是将弹窗拖动时触摸的底部的其他窗口的事件屏蔽
		 *  */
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
						myLog.e("zddz_001", "--BaoMing_BestScore_CH--bgImage.addListener--touchUp-->>");
						mark = true;
						flag = true;
					}
					else if(event.getType() == InputEvent.Type.touchDragged) 
					{
						myLog.e("zddz_001", "--BaoMing_BestScore_CH--bgImage.addListener--touchDragged-->>");
						flag = true;
					}
					else if (event.getType() == InputEvent.Type.exit) 
					{
						mark = false;
					} 
					else if (event.getType() == InputEvent.Type.touchUp) 
					{
						myLog.e("zddz_001", "--BaoMing_BestScore_CH--bgImage.addListener--touchUp-->>");
						flag = true;
					}
					else
					{
						flag = true;
					}
				
				}	
				return flag;
			}
			});
		
		
		// Closes on a full tap. touchDown returns true so this listener also gets the touchUp of
		// the same touch, and exit clears mark so a press on the shadow released elsewhere does
		// not close the popup.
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
						myLog.i("zddz_001", "--BaoMing_BestScore_CH--this.addListener--touchDown-->>");
						mark = true;
						flag = true;
					} 
					else if(event.getType() == InputEvent.Type.touchDragged) 
					{
						myLog.i("zddz_001", "--BaoMing_BestScore_CH--this.addListener--touchDragged-->>");
					}
					else if (event.getType() == InputEvent.Type.exit) 
					{
						myLog.i("zddz_001", "--BaoMing_BestScore_CH--this.addListener--exit-->>");
						mark = false;
					} 
					else if (event.getType() == InputEvent.Type.touchUp) 
					{
						myLog.i("zddz_001", "--BaoMing_BestScore_CH--this.addListener--touchUp-->>");
						if(mark){
							RemoveSelf();
						}
					}
				
				}	
				return flag;
			}
			});
	}
	
	

	
	/**
	 * contains with identity false compares by equals, and the check keeps the popup from being
	 * added to the owner twice.
	 */
	public void AddSelf(){
		// 添加Actor
		if(!mBaoMing_BestScore.getChildren().contains(this,false)){
			mBaoMing_BestScore.addActor(this);
		}
		
	}
	
	/**
	 * Detaches and re-shows the owner's shadow only when the popup is attached, so a second call
	 * does nothing.
	 */
	public void RemoveSelf(){
		if(mBaoMing_BestScore.getChildren().contains(this,false)){
			// 移除Actor
			mBaoMing_BestScore.removeActor(this);
			mBaoMing_BestScore.shadowImage.setVisible(true);
		}
	}

}
