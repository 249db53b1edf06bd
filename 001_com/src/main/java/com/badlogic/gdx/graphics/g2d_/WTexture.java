/*
 * A Texture that records in dispose_mark whether dispose has been called, and whose deal_reload
 * rebuilds it from new TextureData.
 */
package com.badlogic.gdx.graphics.g2d_;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class WTexture extends Texture{
	
	public WTexture(FileHandle file) {
		super(file);
    dispose_mark=false;
	}
	
	boolean dispose_mark = false;
	public void deal_reload(TextureData data){
		// A fresh GL handle is generated first, so load uploads the data into a new texture
		// object.
		this.glHandle=Gdx.gl.glGenTexture();
		this.load(data);
	}
	@Override
	public void dispose () {
    dispose_mark =true;
		super.dispose();
	}
	
}
