package com.ixtaro.laoding_frame;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtaro.laoding_analysis.LD_DataTobyte;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Screen scaling and image loading of the loading stage. Sizes are design pixels of a 1136 x 640
 * screen multiplied by Widthff / Heightff. The statics are shared with the hall's
 * TorvaLix.frame.ImageAdaptive, which extends this class.
 */
public class LD_ImageAdaptive {

	/** 0 until changeProperty has run. */
	public static float Widthff, Heightff;
	public static int targetWidth, targetHeight;
	/** Factor for text sizes given in design pixels. */
	public static float TextHeightPer;
	/** Widthff / Heightff: turns a scaled height into the width that keeps the design shape. */
	public static float Per_W_H;
	/** Scale(Widthff, Heightff), for views that draw design-size bitmaps. */
	public static Matrix mMatrixScale = new Matrix();
	public static Matrix PicMX = new Matrix();

	/** Folder of the unpacked resources; a file there wins over the APK's asset of the same name. */
	public static String AssetsFileRoot = "";
	public static String AssetsFileTemp = "";
	public static String ApkDownPath = "";

	public static Context myContext;
	public static AssetManager myAssetManager;

	protected Context mContext;

	public LD_ImageAdaptive(Context context) {
		mContext = context;
		myContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		myAssetManager = context.getAssets();
	}

	/**
	 * Sets the screen size in pixels (landscape, width the longer side) and the factors derived
	 * from it.
	 */
	public static void changeProperty(int width, int height) {
		targetWidth = width;
		targetHeight = height;
		Widthff = width / 1136f;
		Heightff = height / 640f;
		TextHeightPer = Heightff;
		Per_W_H = Widthff / Heightff;
		mMatrixScale.setScale(Widthff, Heightff);
		PicMX.setScale(Widthff, Heightff);
	}

	/** Recycles the bitmap if it is still alive; returns null for the caller to store. */
	public static Bitmap Recycle(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return null;
	}

	/** RelativeLayout parameters with left/top margins; -1 for a size means MATCH_PARENT. */
	public static void setRelative_View(View view, float x, float y, float width, float height) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
		params.leftMargin = (int) x;
		params.topMargin = (int) y;
		view.setLayoutParams(params);
	}

	public static String changeToMD5(String text) {
		return LD_DataTobyte.changeToMD5(text);
	}

	/** The file under AssetsFileRoot if it can be opened, else the APK's asset; null if neither. */
	public InputStream getInputStreamFromAssetsDirectory(String FileName) {
		try {
			return new FileInputStream(AssetsFileRoot + "/" + FileName);
		} catch (IOException e) {
			// not unpacked: take the APK's copy
		}
		try {
			return mContext.getAssets().open(FileName);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Bitmap getBitmapFromAssetsDirectory(String FileName) {
		InputStream is = getInputStreamFromAssetsDirectory(FileName);
		if (is == null) {
			return null;
		}
		Bitmap image = null;
		try {
			image = BitmapFactory.decodeStream(is);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * One frame of a sprite sheet: the rectangle x, y, width, height in the sheet's own (design)
	 * pixels. The frame keeps that size; views scale it when they draw.
	 */
	public Bitmap CutBmp_prefer(Bitmap bitmap, int x, int y, int width, int height) {
		return Bitmap.createBitmap(bitmap, x, y, width, height);
	}

	public Bitmap getSystemBitmapBgId(Resources resources, int id) {
		return BitmapFactory.decodeResource(resources, id);
	}

	/** The bitmap must be a compiled .9 image, whose stretch areas travel in its chunk. */
	public NinePatchDrawable getNinePatchDrawable(Bitmap bitmap) {
		return new NinePatchDrawable(mContext.getResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
	}
}
