/*
 * A full-screen 1136x640 group that claims every touch-down on it, so presses land on it rather
 * than passing through to actors beneath. It logs a message when a press is released, unless the
 * pointer left the group first.
 */
package com.badlogic.gdx_diy;

import com.badlogic.common.myLog;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class Group_Loading extends Group{

	
	
	public Group_Loading() {
		super();
		setBounds(0, 0, 1136, 640);
		addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				boolean res = false;
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if(event.getType() == InputEvent.Type.touchDown){
						mark = true;
						// Returning true on touchDown makes the stage give this listener touch
						// focus, so the later touchUp reaches it.
						res = true;
					}
					else if(event.getType() == InputEvent.Type.touchDragged){
					}
					else if(event.getType() == InputEvent.Type.exit){
						// Leaving the group cancels the press, so a release afterwards is not
						// logged.
						mark = false;
					}
					
					else if(event.getType() == InputEvent.Type.touchUp){
						if(mark){
							myLog.i("zddz_001", "--Group_Loading--Group_Loading--EventListener-->>");
						}
					}
				}
				return res;
			}
		});
		
	}
}
