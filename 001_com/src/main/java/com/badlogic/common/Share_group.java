/*
 * Full-screen share panel that slides a content band up over a fading shadow. The constructor
 * loads the background texture, builds the actors and attaches touch listeners. AddSelf attaches
 * the panel to the given group and restarts its opening animations, and RemoveSelf detaches it.
 * Each button listener uses a press-and-release flag, so an action fires only when the touch ends
 * without the pointer having left the actor. The two share buttons call deal_share with true or
 * false.
 */
package com.badlogic.common;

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
import com.badlogic.gdx.utils.Align;
import com.brinoto.share.ShareInterface;

//分享面板
public class Share_group extends Group {
	Image bgImage;
	Image PengYouQuan_Image;
	Image PengYou_Image;
	TextureRegion bg_BgRegion;
	A_Image shadowImage;
	WGroup ContentGroup;

	Group parent_Group;
	ShareInterface mShareInterface;


	/**
	 * Duration in seconds of both opening animations.
	 */
	float windows_anima_during = 0.4f;
	public Share_group(Group Menu_Group_, ShareInterface mShareInterface_) {
		// Only children take hits, so the full-screen shadow receives taps outside the content and
		// the group itself never does.
		setTouchable(Touchable.childrenOnly);
		parent_Group = Menu_Group_;
		mShareInterface = mShareInterface_;
		setBounds(0, 0, 1136, 640);
		setOrigin(Align.center);


		// Order matters: initView needs bg_BgRegion from initTexture, and addListener needs the
		// images created in initView.
		initTexture();
		initView();
		addListener();
	}

	public void initTexture() {
		bg_BgRegion = Tool.getTextureRegion_raw("pic_ddz/game_share_bg.png");

	}

	public void initView() {

		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		// Added first so it lies beneath ContentGroup; hits go to the topmost actor, so only taps
		// outside the content reach the shadow.
		addActor(shadowImage);

		ContentGroup = new WGroup();
		ContentGroup.setBounds(0, 0, 1136, 640);
		ContentGroup.setOrigin(Align.center);
		addActor(ContentGroup);

		bgImage = new Image(bg_BgRegion);
		bgImage.setBounds(0, 0, 1136, 246);
		ContentGroup.addActor(bgImage);

		// The button images have no drawable; only their bounds, inside the 246-high background
		// band, take part in hit-testing.
		PengYouQuan_Image = new Image();
		PengYouQuan_Image.setBounds(362, 46, 100, 140);
		ContentGroup.addActor(PengYouQuan_Image);

		PengYou_Image = new Image();
		PengYou_Image.setBounds(673, 46, 100, 140);
		ContentGroup.addActor(PengYou_Image);


	}


	public void addListener() {
		// Closes the panel on a tap. touchDown sets mark and claims the touch, so touchUp comes
		// back here. Leaving the shadow clears mark, so dragging out before release does not close
		// it.
		shadowImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				boolean b = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if(event.getType() == InputEvent.Type.touchDown){
						mark = true;
						b = true;
					}else if(event.getType() == InputEvent.Type.touchDragged){

					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
					}else if(event.getType() == InputEvent.Type.touchUp){
						if(mark){
							RemoveSelf();

						}
					}
				}
				return b;
			}
		});

		// Claims touches on the background band, so a tap there is handled and does nothing
		// instead of closing the panel.
		bgImage.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean b = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if(event.getType() == InputEvent.Type.touchDown){
						mark = true;
						b = true;
					}else if(event.getType() == InputEvent.Type.touchDragged){

					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
					}else if(event.getType() == InputEvent.Type.touchUp){

					}
				}
				return b;
			}
		});


		// Same press-and-release pattern: the sound plays on touchDown, and deal_share(true) runs
		// only if release follows without an exit.
		PengYouQuan_Image.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean b = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						b = true;
					}else if(event.getType() == InputEvent.Type.touchDragged){

					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
					}else if(event.getType() == InputEvent.Type.touchUp){
						if(mark){

							// No share call is made when no ShareInterface was supplied.
							if(mShareInterface != null){
								mShareInterface.deal_share(true);
							}


						}
					}
				}
				return b;
			}
		});
		// Mirrors the other button but passes false to deal_share.
		PengYou_Image.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean b = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if(event.getType() == InputEvent.Type.touchDown){
						Screen_Main.playButtonSound();
						mark = true;
						b = true;
					}else if(event.getType() == InputEvent.Type.touchDragged){

					}else if(event.getType() == InputEvent.Type.exit){
						mark = false;
					}else if(event.getType() == InputEvent.Type.touchUp){
						if(mark){

							if(mShareInterface != null){
								mShareInterface.deal_share(false);
							}


						}
					}
				}
				return b;
			}
		});


	}




	/**
	 * Safe to call repeatedly: the contains check avoids adding twice, and clearing actions
	 * restarts both animations from their start state.
	 */
	public void AddSelf(){
		if(!parent_Group.getChildren().contains(this,false)){
			parent_Group.addActor(this);
		}


		shadowImage.clearActions();
		// The shadow fades from transparent to opaque over windows_anima_during.
		shadowImage.setColor(WColor.argb(0, 255, 255, 255));
		shadowImage.addAction(Actions.alpha(1f,windows_anima_during));

		ContentGroup.clearActions();
		// The content starts one full height below and slides up to y 0 with fade interpolation.
		ContentGroup.setPosition(0,-ContentGroup.getHeight());
		ContentGroup.addAction(Actions.parallel(
				Actions.moveTo(0, 0, windows_anima_during, Interpolation.fade)
		));

	}

	/**
	 * Detaches at once with no closing animation; AddSelf can show the panel again.
	 */
	public void RemoveSelf(){
		remove();

	}
	/**
	 * After this, parent_Group is null and the background region is freed, so AddSelf must not be
	 * called again.
	 */
	public void dispose(){
		parent_Group = null;
		mShareInterface = null;

		Tool.dispose(bg_BgRegion);
		bg_BgRegion = null;

	}




}
