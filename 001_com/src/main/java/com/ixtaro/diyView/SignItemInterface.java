/*
 * Holds the state both reward tile types draw from: background, goods and count-strip bitmaps,
 * goods id, count and the received-mark flag.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;

public class SignItemInterface extends Sprite
{
	public SignItemInterface(Context context) {
		super(context);
		
	}
	
	public Bitmap Bg_bmp;
	public Bitmap Goods_bmp;
	public Bitmap NumBg_bmp;
	
	public long goods_id;
	public long num_num;
	
	boolean Sign_bmp_mark=false;
}
