/*
 * Progress bar that reveals a background bitmap from the left and draws a marker bitmap at the end
 * of the filled part, both through the shared scaling matrix. setImageBitmap must run before any
 * draw: it stores both bitmaps and derives the marker limits. setPer or setPer__b then sets the
 * fill and the marker position. The marker is hidden once progress reaches 1.
 */
package com.ixtaro.laoding_frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixtaro.application.LD_Log;

public class LD_ProgressbarImage extends ImageView{

	Bitmap mBitmap_bg ;
	Bitmap mBitmap_mark ;
	Matrix mMatrixScale ;
	Paint paint ;
	PaintFlagsDrawFilter mPaintFlagsDrawFilter ;
	float width_now;
	/**带标签的图*/
	float mBitmap_mark_x;
	boolean mBitmap_mark_visible = true ;
	float Limit_mark ;
	int width ;
	int width_mark ;
	int width_half_mark ;
	int height ;
	
	public LD_ProgressbarImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint() ;
		mMatrixScale = new Matrix() ; 
    	mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    	paint.setAntiAlias(true) ;
	}

	public LD_ProgressbarImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint() ;
		mMatrixScale = new Matrix() ; 
    	mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    	paint.setAntiAlias(true) ;
	}

	public LD_ProgressbarImage(Context context) {
		super(context);
		paint = new Paint() ;
		mMatrixScale = new Matrix() ; 
    	mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    	paint.setAntiAlias(true) ;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	public void setImageBitmap(Bitmap bgBmp , Bitmap markBmp){
		// This is the shared matrix object itself, not a copy, so later changes to PicMX also
		// change this view's scaling.
		mMatrixScale = LD_ImageAdaptive.PicMX ;
		
		mBitmap_bg = bgBmp ;
		width = mBitmap_bg.getWidth() ;
		width_now = 0 ;
		
		mBitmap_mark = markBmp ;
		width_mark = mBitmap_mark.getWidth() ;
		width_half_mark = (int) (mBitmap_mark.getWidth() / 2f) ;
		// The marker's left edge may travel from 0 to 858 minus its width, which keeps it inside
		// an 858-unit track.
		Limit_mark = (858 * 1) - width_mark ;
		height = mBitmap_mark.getHeight() ;
	}
	
	public void setPer__b(float per){
		width_now = width * per ;
		// Fill is at least half the marker so the marker, centred on the fill end, never starts
		// left of 0; per 0 with a 60-wide marker gives fill 30 and marker x 0.
		if(width_now < width_half_mark){
			width_now = width_half_mark ;
		}
		mBitmap_mark_x = width_now - width_half_mark ;
		invalidate() ;
	}
	
	public void setPer(float per){
		LD_Log.d("zddz_003" , "--ProgressbarImage--setPer--per-->>"+per);
		// At 1 or more the fill covers the whole background and the marker is hidden; below 1 it
		// is shown again.
		if(per >= 1 ){
			mBitmap_mark_visible = false ;
			width_now = width ;
		}else{
			
			mBitmap_mark_visible = true ;
			// Marker travel is spread over Limit_mark; with a 60-wide marker, per 0.5 gives x 399.
			mBitmap_mark_x = Limit_mark * per ;
			if(mBitmap_mark_x < 0){
				mBitmap_mark_x = 0;
			}
			// The fill ends at the marker's centre; in the same example it is 399 plus 30, so 429.
			width_now = mBitmap_mark_x + width_half_mark ;
		}
		invalidate() ;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
        canvas.concat(mMatrixScale);

        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.clipRect(0, 0, width_now, height) ;
        
        // The background is drawn 6 units lower, clipped to the fill width and the marker's
        // height, then the marker is drawn on top without a clip.
        canvas.drawBitmap(mBitmap_bg, 0, 6f, paint);
        canvas.restore();
        
        if(mBitmap_mark_visible){
        	canvas.save();
            canvas.concat(mMatrixScale);
            canvas.setDrawFilter(mPaintFlagsDrawFilter); 
            
            canvas.drawBitmap(mBitmap_mark, mBitmap_mark_x , 0, paint); 
            canvas.restore();
        }

	}

}
