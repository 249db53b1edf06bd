/*
 * A Group that by default passes touches only to its children, keeps at most one listener, and can
 * take touches itself when interception is switched on. It also offers placement by alignment or
 * by a top-down y against 640, and an inclusive bounds test.
 */
package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class WGroup extends Group{
	
	  public WGroup(){
		// With childrenOnly, the default hit test can return a child but never the group itself.
		setTouchable(Touchable.childrenOnly);
	  }

	  @Override
	public void setStage(Stage stage) {
		super.setStage(stage);
		
	}
	  
	  public void setBounds(int alignment,float x,float y,float width,float height){
			setSize(width,height);
			setPosition(x, y, alignment);
			
		}

		public void setBounds_top(float x,float y,float width,float height){
			setSize(width,height);
			// y counts down from a top edge at 640: y=40 with height 200 puts the bottom at 400.
			setPosition(x, 640-y-height);
			
		}
		
	  
	  public boolean isContain(float xx,float yy){
		  
		  // All four edges count as inside, in parent coordinates.
		  return xx>=getX()&&xx<=getRight()&&yy>=getY()&&yy<=getTop();
	  }
	  

	  boolean TouchIntercept=false;
	  
	  public void setIntercept(boolean TouchIntercept_){
		  this.TouchIntercept=TouchIntercept_;
	  }
	  public boolean getIntercept(){
		  return this.TouchIntercept;
	  }
	  
	  @Override
	public Actor hit(float x, float y, boolean touchable) {
			// When interception is on and a listener exists, the group returns itself for any
			// point, inside its bounds or not, so its children never receive the touch.
			return getListeners().size>0&&TouchIntercept==true?
			this:
			
			super.hit(x, y, touchable);
			
				
	}
	  
	  
	  @Override
	public boolean addListener(EventListener listener) {
		 // A new listener replaces any earlier one; clearListener removes it, which also turns
		 // interception off in practice.
		 getListeners().clear();
		 getListeners().add(listener);
		return true;
	}
	  public void clearListener(){
		  getListeners().clear();
	  }
	  
}
