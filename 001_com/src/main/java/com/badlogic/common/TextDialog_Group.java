/*
 * Shows a modal text dialog on a 1136x640 stage: a full-screen shadow image sits behind a content
 * group that holds a nine-patch background, a title, the message text and one or two buttons.
 * Textures are copied from the Screen_Main instance at construction. setContent then stores the
 * callbacks, picks the button layout, attaches the dialog to its parent group if it is absent, and
 * plays a fade-in and scale animation. Each button listener tracks its own press state and runs
 * the stored callback on release, most of them after closing the dialog. The message label moves
 * between the scroll pane and the content group depending on how many lines the text lays out to.
 */
package com.badlogic.common;

import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.W_VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

public class TextDialog_Group extends Group {
	
	/**
	 * Seconds for both the shadow fade and the content scale animation. setContent also uses it as
	 * the starting scale, so 0.4 means the box starts at 40% size and grows over 0.4 seconds.
	 */
	float windows_anima_during = 0.4f;
	
	Screen_Main mScreen_Main;
	/**
	 * The dialog adds itself to this group and removes itself from it. setContent and RemoveSelf
	 * both check its children first, so the dialog is never added twice.
	 */
	Group ParentGroup;
	
	TextureRegion ShadowBg_Reg;
	A_Image shadowImage;
	
	WGroup ContentGroup;
	
	NinePatchDrawable bg_NPD;
	Image bgImage;
	
	TextureRegion title_Reg;
	A_Image titleImage;
	
	WScrollPane ContentScroll;
	/**
	 * Content of the scroll pane. It holds TextLabel only while the text wraps to two or more
	 * lines.
	 */
	W_VerticalGroup mGroup = new W_VerticalGroup();
	
	NinePatchDrawable scrollbar_vertical;

	ContentText TextLabel;
	
	TextureRegion sure_Reg_1;
	TextureRegion sure_Reg_2;
	TextureRegion sure_s_Reg_1;
	TextureRegion sure_s_Reg_2;
	TextureRegion cannel_Reg_1;
	TextureRegion cannel_Reg_2;
	
	public TextDialog_Group(Screen_Main screenMain, Group parentGroup) {
		this.setTouchable(Touchable.enabled);
		mScreen_Main = screenMain;
		ParentGroup = parentGroup;
		this.setBounds(0, 0, 1136, 640);
		this.setOrigin(Align.center);
		// The order matters: initView builds its images from the fields filled by initTexture, and
		// addListener attaches to the images that initView creates.
		initTexture();
		initView();
		addListener();
	}
	
	public void initTexture(){
		bg_NPD = mScreen_Main.TextDialog_NPD;
		title_Reg = mScreen_Main.TextDialogTitle_Reg;

		sure_Reg_1 = mScreen_Main.TextDialog_sure_Reg_1;
		sure_Reg_2 = mScreen_Main.TextDialog_sure_Reg_2;
		cannel_Reg_1 = mScreen_Main.TextDialog_cannel_Reg_1;
		cannel_Reg_2 = mScreen_Main.TextDialog_cannel_Reg_2;
		
		scrollbar_vertical = mScreen_Main.TextDialog_BarVertical;
		
		sure_s_Reg_1 = mScreen_Main.TextDialog_sure_s_reg_1;
		sure_s_Reg_2 = mScreen_Main.TextDialog_sure_s_reg_2;
		
		ShadowBg_Reg = mScreen_Main.ShadowBg_Reg;
	}
	
	/**
	 * Created once in initView, but none is added to the stage until setContent picks a layout.
	 * SureImage and SureImage_noRemove share texture and bounds and differ only in whether a
	 * release closes the dialog.
	 */
	A_Image OnlySureImage;
	A_Image SureImage_noRemove;
	A_Image SureImage;
	A_Image CannelImage;
	
	public void initView() {
		
		// The shadow is added before ContentGroup so that it draws underneath the dialog box.
		shadowImage = new A_Image(ShadowBg_Reg);
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		
		ContentGroup = new WGroup();
		// Spans the whole stage with a centred origin, so the scale animation in setContent grows
		// the box from the screen centre.
		ContentGroup.setBounds(0, 0, 1136, 640);
		ContentGroup.setOrigin(Align.center);
		addActor(ContentGroup);
		
		bgImage = new Image(bg_NPD);
		bgImage.setBounds(275, 153, 586, 340);
		ContentGroup.addActor(bgImage);
		
		titleImage = new A_Image(title_Reg);
		titleImage.setBounds(388, 429, 359, 40);
		ContentGroup.addActor(titleImage);
		
		//在此添加滚动层
		mGroup.setSize(416, 0);
		mGroup.align(Align.left);
		ContentScroll = new WScrollPane(mGroup);
		ContentScroll.setBounds(360, 300, 416, 90);
		ContentScroll.setupOverscroll(0, 30, 200);
		ContentGroup.addActor(ContentScroll);
		
		// The label starts empty inside the scroll pane. Each setContent call resets and re-places
		// it through setContentText.
		TextLabel = new ContentText("", Tool.getLabelStyle("", WColor.argb(255, 66, 88, 179), 25));
		TextLabel.setBounds(0, 0, 416, 90);
		TextLabel.setWrap(true);
		TextLabel.setAlignment(Align.top, Align.center);
		W_VerticalGroup.LayoutParams mParams_TextAA_WLabel = new W_VerticalGroup.LayoutParams();
		mParams_TextAA_WLabel.align = Align.left;
		TextLabel.setLayoutParams(mParams_TextAA_WLabel);
		mGroup.addActor(TextLabel);
		
		// The single button is centred: 462 + 213/2 is about 568, half of 1136. The paired buttons
		// sit side by side, spanning 363–562 and 572–771.
		OnlySureImage = new A_Image(sure_Reg_1);
		OnlySureImage.setBounds(462, 210, 213, 79);
		
		SureImage = new A_Image(sure_s_Reg_1);
		SureImage.setBounds(363, 220, 199, 73);
		
		SureImage_noRemove = new A_Image(sure_s_Reg_1);
		SureImage_noRemove.setBounds(363, 220, 199, 73);
		
		CannelImage = new A_Image(cannel_Reg_1);
		CannelImage.setBounds(572, 220, 199, 73);
	}
	
	public void addListener(){
		shadowImage.addListener(new EventListener() {
			// Claims touchDown on the dimmed area outside the box without triggering anything, so
			// those touches are absorbed by the shadow.
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean handled = false;
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						handled = true;
					}
					else if (event.getType() == InputEvent.Type.touchDragged) {

					}
					else if (event.getType() == InputEvent.Type.exit) {
						mark = false;
					}
					else if (event.getType() == InputEvent.Type.touchUp) {

					}
				}
				return handled;
			}
		});
		
		// Press plays the sound and swaps to the pressed texture. Exit restores the texture and
		// clears mark, so dragging off the button before releasing does nothing. Release always
		// restores the texture, then acts only if mark is still set. RemoveSelf runs before the
		// callback, so a callback that calls setContent again reopens the dialog.
		OnlySureImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean handled = false;
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						OnlySureImage.setTextureRegion(sure_Reg_2);
						mark = true;
						handled = true;
					}
					else if (event.getType() == InputEvent.Type.touchDragged) {

					}
					else if (event.getType() == InputEvent.Type.exit) {
						OnlySureImage.setTextureRegion(sure_Reg_1);
						mark = false;
					}
					else if (event.getType() == InputEvent.Type.touchUp) {
						OnlySureImage.setTextureRegion(sure_Reg_1);
						if (mark) {
							RemoveSelf();
							if (Sure_Deal != null) {
								Sure_Deal.deal();
							}
						}
					}
				}
				return handled;
			}
		});
		
		// Same press/exit/release cycle as the single button, used in the two-button layout. It
		// closes the dialog, then runs Sure_Deal.
		SureImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean handled = false;
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						SureImage.setTextureRegion(sure_s_Reg_2);
						mark = true;
						handled = true;
					}
					else if (event.getType() == InputEvent.Type.touchDragged) {

					}
					else if (event.getType() == InputEvent.Type.exit) {
						SureImage.setTextureRegion(sure_s_Reg_1);
						mark = false;
					}
					else if (event.getType() == InputEvent.Type.touchUp) {
						SureImage.setTextureRegion(sure_s_Reg_1);
						if (mark) {
							RemoveSelf();
							if (Sure_Deal != null) {
								Sure_Deal.deal();
							}
						}
					}
				}
				return handled;
			}
		});
		
		// Unlike SureImage, release never calls RemoveSelf, so the dialog stays on screen after
		// Sure_Deal runs. The callback or its caller has to close it or replace its content.
		SureImage_noRemove.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean handled = false;
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						SureImage_noRemove.setTextureRegion(sure_s_Reg_2);
						mark = true;
						handled = true;
					}
					else if (event.getType() == InputEvent.Type.touchDragged) {

					}
					else if (event.getType() == InputEvent.Type.exit) {
						SureImage_noRemove.setTextureRegion(sure_s_Reg_1);
						mark = false;
					}
					else if (event.getType() == InputEvent.Type.touchUp) {
						SureImage_noRemove.setTextureRegion(sure_s_Reg_1);
						if (mark) {
							if (Sure_Deal != null) {
								Sure_Deal.deal();
							}
						}
					}
				}
				return handled;
			}
		});
		
		// Closes the dialog, then runs Cannel_Deal if one was given.
		CannelImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean handled = false;
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						CannelImage.setTextureRegion(cannel_Reg_2);
						mark = true;
						handled = true;
					}
					else if (event.getType() == InputEvent.Type.touchDragged) {

					}
					else if (event.getType() == InputEvent.Type.exit) {
						CannelImage.setTextureRegion(cannel_Reg_1);
						mark = false;
					}
					else if (event.getType() == InputEvent.Type.touchUp) {
						CannelImage.setTextureRegion(cannel_Reg_1);
						if (mark) {
							RemoveSelf();
							if (Cannel_Deal != null) {
								Cannel_Deal.deal();
							}
						}
					}
				}
				return handled;
			}
		});
	}
	
	/**
	 * Replaced on every setContent call. Either one may be null, and every listener checks for
	 * null before calling.
	 */
	TextDialogDeal Sure_Deal;
	TextDialogDeal Cannel_Deal;
	public String Content_Str = "";
	
	public void setContentText(String text_str){
		// Bounds, wrap and alignment are reset before the text is set. The line count is then
		// measured with wrapping at the 416 width. Without this, a previous single-line message
		// would leave wrap off, and long text would measure as one line.
		TextLabel.setBounds(0, 0, 416, 90);
		TextLabel.setWrap(true);
		TextLabel.setAlignment(Align.top, Align.center);
		TextLabel.set_StyleAndText(Tool.getLabelStyle(text_str, WColor.argb(255, 66, 88, 179), 25), text_str);
	}
	
	/**
	 * mark_no_remove takes priority over num. With it set, the non-closing confirm button and
	 * cancel are shown. Otherwise num 1 gives the lone confirm button, and any other value gives
	 * confirm plus cancel. For example, setContent(1, a, b, "x", true) still shows two buttons.
	 */
	public void setContent(int num,TextDialogDeal sureDeal,TextDialogDeal cannelDeal,String text_str,boolean mark_no_remove) {
		Content_Str = text_str;
		
		Sure_Deal = sureDeal;
		Cannel_Deal = cannelDeal;
		setContentText(text_str);
		
		// All four buttons are detached first, so repeated calls never leave a previous layout's
		// buttons on screen.
		OnlySureImage.remove();
		SureImage.remove();
		SureImage_noRemove.remove();
		CannelImage.remove();
		if (mark_no_remove) {
			ContentGroup.addActor(SureImage_noRemove);
			ContentGroup.addActor(CannelImage);
		} else if (num == 1) {
			ContentGroup.addActor(OnlySureImage);
		} else {
			ContentGroup.addActor(SureImage);
			ContentGroup.addActor(CannelImage);			
		}

		if (!ParentGroup.getChildren().contains(this, false)) {
			ParentGroup.addActor(this);
		}
		this.setVisible(true);
		
		shadowImage.clearActions();
		// Shadow alpha is set to 0 here and then animated up to 1.
		shadowImage.setColor(WColor.argb(0, 255, 255, 255));
		shadowImage.addAction(
				Actions.alpha(1.0f, windows_anima_during)
				);
		// Clearing actions restarts an animation that is still running if the dialog is reopened.
		// swingOut overshoots slightly past scale 1 before settling.
		ContentGroup.clearActions();
		ContentGroup.setScale(windows_anima_during);
		ContentGroup.addAction(
				Actions.parallel(
						Actions.scaleTo(1.0f, 1.0f, windows_anima_during, Interpolation.swingOut)
						)
				);
	}
	
	public void RemoveSelf(){
		// Hidden as well as detached, and draw skips hidden dialogs. SetContent makes the dialog
		// visible again.
		this.setVisible(false);
		// Detaches only if still attached, so repeated calls just keep the dialog hidden.
		if (ParentGroup.getChildren().contains(this, false)) {
			remove();
		}
	}
	
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isVisible()) {
                super.draw(batch, parentAlpha);
        }
    }
	
	/**
	 * Drops the dialog's references. Call it only once the dialog will not be shown again, because
	 * setContent, RemoveSelf and the listeners all use these fields.
	 */
	public void recycle(){
		mScreen_Main = null;
		ParentGroup = null;
		
		shadowImage = null;
		ContentGroup = null;
		
		bgImage = null;
		bg_NPD = null;
		
		titleImage = null;
		title_Reg = null;
		
		ContentScroll = null;
		mGroup = null;
		scrollbar_vertical = null;
		
		TextLabel = null;
		
		sure_Reg_1 = null;
		sure_Reg_2 = null;
		sure_s_Reg_1 = null;
		sure_s_Reg_2 = null;
		cannel_Reg_1 = null;
		cannel_Reg_2 = null;
		
		ShadowBg_Reg = null;
		
		OnlySureImage = null;
		SureImage_noRemove = null;
		SureImage = null;
		CannelImage = null;
		
	}
	
	/**
	 * An inner class so its override can reach the outer TextLabel, ContentScroll, mGroup and
	 * ContentGroup.
	 */
	public class ContentText extends A_Label {
		
		public ContentText(CharSequence text, Label.LabelStyle style) {
			super(text, style);
		}
		
		@Override
		public void set_StyleAndText(Label.LabelStyle style_now, CharSequence newText) {
			set_StyleAndText(style_now, newText, true);	
		}
		
		@Override
		public void set_StyleAndText(Label.LabelStyle style_now, CharSequence newText,
				boolean preComputeSize) {
			// Always passes true so the glyph layout exists before its runs are counted below.
			super.set_StyleAndText(style_now, newText, true);
			
			float width = this.getGlyphLayout().width;
			// The number of glyph runs is taken as the number of laid-out lines.
			int line = this.getGlyphLayout().runs.size;
			
			// A single line is shown centered without scrolling; longer text goes into the scroll pane
			if(line < 2){
				TextLabel.setAlignment(Align.center, Align.center);
				TextLabel.setWrap(false);
				
				ContentScroll.remove();
				TextLabel.remove();
				
				// Placed straight in ContentGroup at the scroll pane's own bounds, so a single
				// line is centred in the same box the scroll pane occupies.
				TextLabel.setBounds(360, 300, 416, 90);
				ContentGroup.addActor(TextLabel);
			}else {
				TextLabel.setAlignment(Align.top, Align.center);
				TextLabel.setWrap(true);
				
				ContentScroll.remove();
				TextLabel.remove();
				
				// Back at the origin of mGroup, with the scroll pane re-added to ContentGroup so
				// text taller than 90 can scroll.
				TextLabel.setBounds(0, 0, 416, 90);
				mGroup.addActor(TextLabel);
				
				ContentGroup.addActor(ContentScroll);
			}
		}
	}
	
	/**
	 * Callback run when a confirm or cancel button is released.
	 */
	public interface TextDialogDeal {
		public void deal();
	}
}
