/*
 * Image view that draws a bitmap clipped to one of four widths that grow in steps. setBitmap sets
 * the scaled clip sizes and starts at the narrowest. Each refresh() moves to the next width and
 * wraps around after the fourth.
 */
package com.ixtaro.laoding_frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LD_LoadingTextIamge extends ImageView{

	Bitmap myBitmap ;
	float HeightSelf ;
	float Width_aa ;
	float Width_bb ;
	float Width_cc ;
	float Width_dd ;
	float Width_temp ;
	int num_mark = 0 ;
	
	public LD_LoadingTextIamge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LD_LoadingTextIamge(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LD_LoadingTextIamge(Context context) {
		super(context);
	}
    
    public void setBitmap(Bitmap myBitmap_){
    	myBitmap = myBitmap_ ;
		// Clip height is 28 design units; the widths step from 90 to 111 by 7, each scaled by the
		// width factor.
		HeightSelf = 28f * LD_ImageAdaptive.Heightff ;
		Width_aa = 90f * LD_ImageAdaptive.Widthff ;
		Width_bb = 97f * LD_ImageAdaptive.Widthff ;
		Width_cc = 104f * LD_ImageAdaptive.Widthff ;
		Width_dd = 111f * LD_ImageAdaptive.Widthff ;
		Width_temp = Width_aa ;
		num_mark = 0 ;
		
		invalidate() ;
    }
    
    public void refresh(){
    	num_mark ++ ;
    	// refresh cycles 0, 1, 2, 3, 0, and the clip width follows; calling it four times returns
    	// to the narrowest width.
    	if(num_mark < 0){
    		num_mark = 0 ;
    	}
    	if(num_mark >= 4){
    		num_mark = 0 ;
    	}
    	if(num_mark == 0){
    		Width_temp = Width_aa ;
    	}else if(num_mark == 1){
    		Width_temp = Width_bb ;
    	}else if(num_mark == 2){
    		Width_temp = Width_cc ;
    	}else if(num_mark == 3){
    		Width_temp = Width_dd ;
    	}
    	invalidate() ;
    }
    
    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A failure while drawing is printed and the rest of the frame is skipped, so it does not
		// reach the caller.
		try {
			onDraw_true(canvas) ;
		} catch (Exception e) {
			e.printStackTrace() ;
		}
	}
    
	protected void onDraw_true(Canvas canvas) {
		if(myBitmap != null){
			canvas.save();
			 // The bitmap is drawn unscaled at the origin, but the clip is in scaled units.
			 canvas.clipRect(0, 0, Width_temp, HeightSelf) ;
			 canvas.drawBitmap(myBitmap, 0, 0, null);
			 canvas.restore() ;
		}
	}
	
	public void recycle(){
		myBitmap = null ;
	}
	
}
