/*
 * Screen-corner actor that runs a short startup sequence, then monitors frame rate. For its first
 * two draws it only counts. On the third draw it clears loading pictures, dismisses the dialog,
 * switches to normal drawing and calls deal_GoToRoom_true. In normal mode it tracks the lowest
 * frame rate and draws two optional static textures. A tap (press, then release without leaving
 * the actor) resets the minimum and opens a test dialog.
 */
package com.badlogic.common;

import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

public class FpsImage extends A_Actor{
	Screen_Main mScreen_Main;
	BitmapFont font;
	TextureRegion mTextureRegion;
	public static Texture texture=null;
	public static Texture texture_bb=null;
	public FpsImage(Screen_Main mScreen_Main_) {  
		// y is measured down from the top of a 640-high stage: 640 - 60 - 38 gives a bottom y of
		// 542.
		setBounds_top(0, 60, 80, 38);	
		font = new BitmapFont();
		setDebug(true);
		mScreen_Main=mScreen_Main_;
		Todraw_now=Todraw_remove;
		addListener(new EventListener(){
			boolean mark=false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent) {
					InputEvent event=(InputEvent)event_;
					if(event.getType()==InputEvent.Type.touchDown) {
						mark=true;
						// Returning true on touchDown is what lets this listener receive the later
						// touchUp.
						return true;
					}else if(event.getType()==InputEvent.Type.touchDragged) {

					}else if(event.getType()==InputEvent.Type.exit) {
						// Leaving the actor cancels the press, so a release elsewhere does not
						// open the dialog.
						mark=false;
					}else if(event.getType()==InputEvent.Type.touchUp) {
						if(mark) {
							fps_min=100;
							mScreen_Main.test_CreatTextDialog();
						}
					}
				}
					return false;
			}
		});	
	}
	  public void setBounds_top(float x,float y,float width,float height){
			setSize(width, height);
			setPosition(x, 640-y-height);
		}
		public boolean isContain(float xx,float yy) {
			if(xx>=getX()&&xx<=getRight()&&
					yy>=getY()&&yy<=getTop()){
				return true;
			}
			return false;
		}
	    @Override
		public Actor hit (float x, float y, boolean touchable) {
			// Without a listener the actor is never hit.
			if (getListeners().size <= 0) return null;
			return super.hit(x, y, touchable);
		}
	    @Override
		public boolean addListener (EventListener listener) {
			// Keeps exactly one listener; each add replaces the previous one.
			getListeners().clear();
			getListeners().add(listener);
			return true;
		}
	    @Override
		public boolean remove () {
			font.dispose();
			return super.remove();
		}
	    int fps_min=100,count=0;
	    ToDraw Todraw_now,Todraw_normal=new ToDraw() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				int fps = Gdx.graphics.getFramesPerSecond();
					// Rates of 5 or below are ignored when tracking the minimum.
					if(fps<fps_min&&fps>5) {
						fps_min=fps;
					}
				if(texture!=null)
					batch.draw(texture, 400, 0);
				if(texture_bb!=null)
					batch.draw(texture_bb, 800, 0);
			}
		};ToDraw Todraw_remove=new ToDraw() {
				public void draw(Batch batch, float parentAlpha) {
						count++;
						// On the third draw the mode switches to normal, so this sequence runs
						// only once.
						if(count>=3){
							mScreen_Main.clear_LoadPic();
							mScreen_Main.dismissDialog();
							Todraw_now=Todraw_normal;
							mScreen_Main.deal_GoToRoom_true();
					}
				}
			};	
		interface ToDraw{
			public void draw(Batch batch,float parentAlpha);
		}
		@Override
		public void draw(Batch batch, float parentAlpha) {
			Todraw_now.draw(batch, parentAlpha);
		}	
}
