/*
 * A group whose draw goes through a swappable strategy. Normally it draws its children as usual.
 * After setShot, the next draw renders them into the given frame buffer and, while that buffer is
 * bound, reads a 1136x640 screenshot and writes it as a PNG under Tool.ScreenShotPath. It then
 * switches itself back to normal drawing, so one setShot yields one capture, and cancelShot drops
 * a capture that has not run yet.
 */
package com.badlogic.gdx_diy;

import com.badlogic.common.Tool;
import com.badlogic.common.WFrameBuffer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;

public class ShotGroup extends WGroup{
	interface ToDraw{
		void deal_draw(Batch batch, float parentAlpha);
	}
	public ToDraw draw_normal, draw_shot, draw_now;
	
	WFrameBuffer Buffer;
	public ShotGroup(WFrameBuffer mFrameBuffer) {
		super();

		draw_normal = new ToDraw() {
			@Override
			public void deal_draw(Batch batch, float parentAlpha) {
				ShotGroup.super.draw(batch, parentAlpha);
		
			}
		};
		// The group starts in normal drawing mode.
		draw_now = draw_normal;
		init(mFrameBuffer);	
		
	}

	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Every draw goes through whichever strategy is current.
		draw_now.deal_draw(batch, parentAlpha);
	}
	
	public void init(WFrameBuffer mFrameBuffer){
		Buffer = mFrameBuffer;
		// draws once into the frame buffer, saves a screenshot, then falls back to normal drawing
		draw_shot = new ToDraw() {
			@Override
			public void deal_draw(Batch batch, float parentAlpha) {
				// Flushes sprites batched earlier so they reach the screen instead of the frame
				// buffer.
				batch.flush();
				Buffer.begin();
				// Clears to fully transparent, so the capture holds only this group's content.
				Gdx.gl.glClearColor(1, 1, 1, 0);//背景的rgba
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT); // 清屏
				
				ShotGroup.super.draw(batch, parentAlpha);
				// Flushes again so the group's sprites are in the buffer before pixels are read.
				batch.flush();
				
				Pixmap pixmap = Tool.getScreenshot(0, 0, 1136, 640, true);
			
				Tool.saveScreenshot(pixmap, Tool.ScreenShotPath+ "/screenshot" + "_wjw" + ".png");
				
				Buffer.end();
				// Resetting here makes the capture happen once per setShot call.
				draw_now = draw_normal;
			}
		};
		
		draw_normal = new ToDraw() {
			@Override
			public void deal_draw(Batch batch, float parentAlpha) {
				ShotGroup.super.draw(batch, parentAlpha);
			}
		};
	}
	
	public void setShot(){
		draw_now = draw_shot;
	}
	
	public void cancelShot(){
		draw_now = draw_normal;
	}
	
}
