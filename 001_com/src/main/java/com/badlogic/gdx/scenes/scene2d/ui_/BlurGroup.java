/*
 * A group that draws its children either normally or blurred, choosing through the draw_now
 * strategy. initBlur must run first: it supplies the frame buffer and shaders and builds the
 * buffer and blur strategies. setBlur switches to draw_Buffer, which renders the children once
 * into blurBuffer and then hands draw_now to draw_blur. From then on, frames show that captured
 * texture through the blur shader without drawing the children again. cancelBlur goes back to
 * normal drawing.
 */
package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.common.Tool;
import com.badlogic.common.WFrameBuffer;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class BlurGroup extends WGroup{
	
	WFrameBuffer blurBuffer;
	ShaderProgram blurShader,defaultShader;
	float resolution;
	float radius=3;
	interface ToDraw{
		public void deal_draw(Batch batch, float parentAlpha);
	}
	public ToDraw draw_blur;
	
	public ToDraw draw_normal=new ToDraw(){
		@Override
		public void deal_draw(Batch batch, float parentAlpha) {
			BlurGroup.super.draw(batch, parentAlpha);
		}
	};
	public ToDraw draw_Buffer;
	public ToDraw draw_blur_normal;
	public ToDraw draw_now=draw_normal;
	Group_Room mGroup_Room;
	
	public void initBlur(Group_Room mGroup_Room_,
			WFrameBuffer mFrameBuffer,
			ShaderProgram blurShader_,
			ShaderProgram defaultShader_){
		
		mGroup_Room=mGroup_Room_;
		blurBuffer=mFrameBuffer;
		blurShader=blurShader_;
		defaultShader=defaultShader_;
		// resolution is the sum of width and height at the time initBlur runs, and resizing later
		// does not update it; for example, a 1136x640 group gives 1776.
		resolution=getWidth()+getHeight();
		init_blur_data();
		draw_blur=new ToDraw() {
			@Override
			public void deal_draw(Batch batch, float parentAlpha) {
				draw_blur((SpriteBatch) batch,parentAlpha);
			}
		};
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		draw_now.deal_draw(batch, parentAlpha);
	}
	public void init_blur_data(){

		draw_Buffer=new ToDraw(){
			@Override
			public void deal_draw(Batch batch, float parentAlpha) {
				// Sprites already queued are flushed first so they reach the screen and not the
				// buffer.
				batch.flush();
				blurBuffer.begin();
				// The clear colour has zero alpha, so areas the children don't cover stay
				// transparent in the captured texture.
				Gdx.gl.glClearColor(1, 1, 1, 0);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);	
				BlurGroup.super.draw(batch, parentAlpha);
				// The flush before end writes the children's queued sprites into the buffer while
				// it is still bound.
				batch.flush();
				blurBuffer.end();
				// Capture happens on a single frame only; later changes to the children don't show
				// until setBlur is called again.
				draw_now=draw_blur;
			}
		};
		draw_blur_normal=new ToDraw(){
			
			@Override
			public void deal_draw(Batch batch, float parentAlpha) {
				// Passing v from 0 to 1 flips the texture vertically, because frame-buffer
				// textures are stored bottom-up; the quad is stretched to the full back-buffer
				// size.
				batch.draw(blurBuffer.getColorBufferTexture(), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 1, 1);
			}
		};
		
	}

	
	public void draw_blur(SpriteBatch batch,float parentAlpha){
		// The blur shader applies only to this draw call, since the default shader is set back
		// afterwards. The uniforms are set after setShader so that they reach the shader just
		// bound.
		batch.setShader(blurShader);
		blurShader.setUniformf("resolution", resolution);
		blurShader.setUniformf("radius", radius);
		batch.draw(blurBuffer.getColorBufferTexture(), getX(), getY(), Tool.GameWidth, Tool.GameHeight, 0, 0, 1, 1);
		batch.setShader(defaultShader);
	}
	
	/**
	 * Draws the buffer's texture through the blur shader while that same buffer is bound, then
	 * switches later frames to draw_blur_normal.
	 */
	public void draw_blur___bb(SpriteBatch batch,float parentAlpha){
		blurBuffer.begin();
		Gdx.gl.glClearColor(1, 1, 1, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		
		batch.setShader(blurShader);
		blurShader.setUniformf("resolution", resolution);
		blurShader.setUniformf("radius", radius);
		batch.draw(blurBuffer.getColorBufferTexture(), getX(), getY(),
				blurBuffer.getColorBufferTexture().getWidth(), blurBuffer.getColorBufferTexture().getHeight(), 0, 0, 1, 1);
		batch.setShader(defaultShader);
		blurBuffer.end();
		draw_now=draw_blur_normal;
	}
	
	
	 public void setBlur(){
		 // Before initBlur, blurShader is still null, so setBlur keeps normal drawing rather than
		 // selecting the not-yet-built draw_Buffer.
		 if(blurShader==null){
			 draw_now=draw_normal;
		 }else{
			 draw_now=draw_Buffer;
		 }
	 }
	 public void cancelBlur(){
		 myLog.i("zddz_001","--BlurGroup--cancelBlur--01-->>");
		 draw_now=draw_normal;
	 }
}
