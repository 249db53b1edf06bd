/*
 * Process-wide static slots for drawables and bitmaps; nothing here loads them, and every field
 * stays null until some caller assigns it.
 */
package com.ixtaro.laoding_analysis;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

public class ConstantPic {
	public static Drawable Bg = null;
	public static Drawable centre_bg_dr;
	public static NinePatchDrawable toast_bg_dr;
	public static Bitmap toast_bmp;
	public static Drawable left_Drawables = null;
	public static Bitmap loadingBg = null;
	public static Bitmap loadPic;
	
	
}
