/*
 * Shows one page of backpack entries as a five-column grid. Each cell is a background item holding
 * a picture, a digit count and an expiry badge. The constructor pulls the shared entry list,
 * bitmaps and sizes from the hosting BackPackActivity. The adapter maps startNum plus the cell
 * position to an entry, and a tap goes through deal_indor to the activity's deal_infor. Recycle
 * drops the held references once the page is done.
 */
package com.ixtaro.ui_ay_BackPack;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ixtaro.ui.BackPackActivity;
import com.brinoto.others.myLog;

import java.util.ArrayList;
import java.util.List;

public class BackPackItem_Grid extends GridView
{	
	/**
	 * The constructor replaces this with the activity's static list, so every page reads the same
	 * list object. refreshData rebinds cells after the list changes, but total_num keeps the size
	 * seen at construction.
	 */
	List<BackPackItemData> mBackPackItemData_list = new ArrayList<BackPackItemData>(); 
	
	boolean start_decide = false;
	Matrix mMatrixScale = new Matrix();
	
	
	Drawable bg_dr;
	Bitmap front_bmp;
	
	Bitmap overdate_bmp;	
	
	int ViewIndex = 0;//用于存在ArrayList中的第几个Grid
	int ChildrenViewNum = 0;//Grid中有多少ChildrenView
	int startNum = 0;
	
	Bitmap[] num_bmp;
	int item_width;
	int item_height;
	int total_num;
	LayoutInflater myLayoutInflater;
	
	
	/**
	 * These are design units scaled by the ImageAdaptive factors. Num_width uses the same 165
	 * units within which BackGridNumSprite centers its digits.
	 */
	float pic_x = 26*ImageAdaptive.Widthff;
	float pic_y = 30*ImageAdaptive.Heightff;
	float pic_width = 143*ImageAdaptive.Widthff;
	float pic_height = 112*ImageAdaptive.Heightff;
	
	float overdate_x = 84*ImageAdaptive.Widthff;
	float overdate_y = 24*ImageAdaptive.Heightff;
	float overdate_width = 104*ImageAdaptive.Widthff;
	float overdate_height = 42*ImageAdaptive.Heightff;
	
	float Num_x = 15*ImageAdaptive.Widthff;
	float Num_y = 166*ImageAdaptive.Heightff;
	float Num_width = 165*ImageAdaptive.Widthff;
	float Num_height = 20*ImageAdaptive.Heightff;
	
	
	Context mContext;
	GridViewAdapter myGridViewAdapter;
	
	BackPackActivity myBackPackActivity;
	
	float setVerticalSpacing;
	float HorizontalSpacing = 13*ImageAdaptive.Widthff;
	
	
	/**
	 * The context must be a BackPackActivity, since it is cast without a check. startNum_ is the
	 * page's first entry index, and Num is the cell count that getCount reports.
	 */
	public BackPackItem_Grid(Context context,int index,int startNum_,int Num)
	{
		super( context );
		mContext = context;		
		myBackPackActivity = ((BackPackActivity)mContext);	
		myLayoutInflater = myBackPackActivity.mLayoutInflater;		
		mBackPackItemData_list = BackPackActivity.mBackPackItemData_list;		
		total_num = mBackPackItemData_list.size();	
		bg_dr = myBackPackActivity.item_bg_dr;
		front_bmp = myBackPackActivity.item_front_bmp;	
		
		overdate_bmp = myBackPackActivity.overdate_bmp;
		
		item_width = myBackPackActivity.item_small_width;		
		item_height = myBackPackActivity.item_small_height;
		setVerticalSpacing = myBackPackActivity.item_smallVerticalSpacing;		
		num_bmp = myBackPackActivity.num_bmp;			
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		myLog.i("zddz_001", "--BackPackItem_Grid--item_width-->>"+item_width);
		myLog.i("zddz_001", "--BackPackItem_Grid--item_height-->>"+item_height);
		myLog.i("zddz_001", "--BackPackItem_Grid--setVerticalSpacing-->>"+setVerticalSpacing);
		ViewIndex = index;
		ChildrenViewNum = Num;
		startNum = startNum_;			
		
		myGridViewAdapter = new GridViewAdapter(context);
		setAdapter(myGridViewAdapter);	
		setSelector(2130837513);		
		setVerticalSpacing( (int)setVerticalSpacing );
		setHorizontalSpacing( 0 );
		setNumColumns( 5 );//设置每行列数		
		setGravity(android.view.Gravity.CENTER_HORIZONTAL);
		setPadding(0, 0, 0, 0);
		buildDrawingCache( true );
	}	
	
	public void refresh_GiftData(){
		
	}
	
	/**
	 * May return null when the activity has no picture for the ID; getView handles that case.
	 */
	public Bitmap getImageBitmap(long prop_id){
		return myBackPackActivity.getBackPackItemData_Pic(prop_id);		
	}
	
	/**
	 * Maps a cell position to an entry the same way getView does: startNum plus num modulo 10,
	 * clamped into the list. For example, startNum 20 and num 3 give 23, or 21 if only 22 entries
	 * exist. The list must be non-empty for the lookup to succeed.
	 */
	public void deal_indor( int num ){//num from 0 to 9
		myLog.i("zddz_001", "--BackPackItem_Grid--deal_indor--num-->>"+num);
		myLog.i("zddz_001", "--BackPackItem_Grid--deal_indor--ViewIndex-->>"+ViewIndex);
		myLog.i("zddz_001", "--BackPackItem_Grid--deal_indor--ChildrenViewNum-->>"+ChildrenViewNum);
		myLog.i("zddz_001", "--BackPackItem_Grid--deal_indor--startNum-->>"+startNum);
		int NumMark = startNum + 10*0 + num % 10;
		if( NumMark<=0 ){
			NumMark=0;
		}
		if( NumMark>=total_num ){
			NumMark=total_num-1;
		}
		((BackPackActivity)mContext).deal_infor( mBackPackItemData_list.get(NumMark) );				
	}
	
	/**
	 * Stored as the tag of the cell's background, so a recycled cell is rebound without rebuilding
	 * its children. Position is rewritten on every bind so the touch listener reports the cell's
	 * current position.
	 */
	class Holder {
		BackGridItem Bg = null;
		Sprite pic;
		BackGridNumSprite num;
		Sprite OverDate;
		public int Position = 0;
	}
	
	
	public void refreshData(){
		myGridViewAdapter.notifyDataSetChanged();
	}
	
	
	public class GridViewAdapter extends BaseAdapter{  		
        
        public GridViewAdapter(Context context){        	
        }  
        
        public void setSelectedItem(int posionid){        	
        }  
  
        /**
         * This is the count given at construction, not the list size, so positions past the end of
         * the list are clamped to the last entry.
         */
        public int getCount() {  
            return ChildrenViewNum;  
        }  
  
        public Object getItem(int position) {  
            return null;  
        }  
  
        public long getItemId(int position) {  
            return position;  
        }  
  
        /**
         * Position maps to entry startNum plus position modulo 10, clamped into the list; for
         * example, startNum 10 and position 4 show entry 14. A member-marked entry shows its
         * member picture instead of the count, and the expiry badge appears only when
         * getIsHuaFeiKa is true.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
        	// On the reuse path only the content is rebound, and the picture is hidden when no
        	// bitmap exists for the ID.
        	if( convertView!=null ){
        		Holder holder = (Holder)convertView.getTag();
        		int NumMark = position%10+startNum;
        		if( NumMark>=total_num ){
        			NumMark=total_num-1;
        		}
        		if( NumMark<=0 ){
        			NumMark=0;
        		}
        		holder.Position = position;
        		Bitmap mBitmap = getImageBitmap(mBackPackItemData_list.get(NumMark).getPropID());
        		if( mBitmap!=null ){
        			holder.pic.setImageBitmap( mBitmap );
        			holder.pic.setVisibility(View.VISIBLE);
        		}else{
        			holder.pic.setVisibility(View.INVISIBLE);
        		}   
        		
        		if( mBackPackItemData_list.get(NumMark).menber_mark ){
        			holder.num.setMemberTextPic(mBackPackItemData_list.get(NumMark).menber_pic);
        		}else{
        			holder.num.setNum( mBackPackItemData_list.get(NumMark).getPropCount() );
        		}  
        		
        		if( mBackPackItemData_list.get(NumMark).getIsHuaFeiKa() ){
        			holder.OverDate.setVisibility(View.VISIBLE);
        		}else{
        			holder.OverDate.setVisibility(View.INVISIBLE);
        		}
        	}else{
        		// On the new-cell path the background and its three sprites are built once, then
        		// bound as on the reuse path. The one difference is that a missing bitmap just
        		// leaves the fresh picture sprite empty.
        		Holder holder = new Holder();			
        		holder.Bg = new BackGridItem(mContext,front_bmp,mMatrixScale);	
        		AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams(item_width, item_height);			        		
        		holder.Bg.setLayoutParams(params_bg);	
        		holder.Bg.setBackgroundDrawable(bg_dr);		
        		// Press tracking works like this: DOWN shows the front bitmap and arms a tap.
        		// Moving outside the cell, or CANCEL, disarms it and returns false. UP reports the
        		// tap through deal_indor only if it is still armed.
        		holder.Bg.setOnTouchListener(new View.OnTouchListener() {					
        			boolean onTouch_decide = false;
        			@Override
        			public boolean onTouch(View v, MotionEvent event) {					
        				float xx = event.getX();
        				float yy = event.getY();
        				if( event.getAction()==MotionEvent.ACTION_DOWN ){							
        					onTouch_decide = true;
        					holder.Bg.setFrontBmp( true );
        				}else if( event.getAction()==MotionEvent.ACTION_UP ){
        					if( onTouch_decide ){
        						deal_indor( holder.Position );
        					}							
        					holder.Bg.setFrontBmp( false );
        				}else if( event.getAction()==MotionEvent.ACTION_MOVE ){
        					if( xx>=0&&xx<=v.getWidth()&&yy>=0&yy<=v.getHeight() ){					
							}else{
								onTouch_decide = false;
								holder.Bg.setFrontBmp( false );
								return false;
							}							
						}else if( event.getAction()==MotionEvent.ACTION_CANCEL ){
	        				onTouch_decide = false;
	        				holder.Bg.setFrontBmp( false );
	        				return false;		        				
	        			}
        				return true;
        			}        				
        		});		        		
        		
        		holder.pic = new Sprite(mContext);     		
        		holder.pic.setLayout( 1 , pic_x , pic_y , pic_width , pic_height );
        		holder.Bg.addView(holder.pic);
        		
        		
        		holder.num = new BackGridNumSprite(mContext,num_bmp);     		
        		holder.num.setLayout( 1 , Num_x , Num_y , Num_width , Num_height );
        		holder.Bg.addView(holder.num);
        		
        		holder.OverDate = new Sprite(mContext);
        		holder.OverDate.setLayout( 1 , overdate_x , overdate_y , overdate_width , overdate_height );
        		holder.OverDate.setImageBitmap( overdate_bmp );
        		holder.Bg.addView(holder.OverDate);  
        		        		
        		holder.Bg.setTag(holder);		        		
        		int NumMark = position%10+startNum;	
        		if( NumMark>=total_num ){
        			NumMark=total_num-1;
        		}
        		if( NumMark<=0 ){
        			NumMark=0;
        		}
        		holder.Position = position;
        		Bitmap mBitmap = getImageBitmap(mBackPackItemData_list.get(NumMark).getPropID());
        		if( mBitmap!=null ){
        			holder.pic.setImageBitmap( mBitmap );
        		}
        		if( mBackPackItemData_list.get(NumMark).menber_mark ){
        			holder.num.setMemberTextPic(mBackPackItemData_list.get(NumMark).menber_pic);
        		}else{
        			holder.num.setNum( mBackPackItemData_list.get(NumMark).getPropCount() );
        		}  
        		if( mBackPackItemData_list.get(NumMark).getIsHuaFeiKa() ){
        			holder.OverDate.setVisibility(View.VISIBLE);
        		}else{
        			holder.OverDate.setVisibility(View.INVISIBLE);
        		}
        		convertView = holder.Bg;
        	}        		
        	return convertView;  
        }  
        
        
    }  	
	
	/**
	 * While this is false, onInterceptTouchEvent never takes touches from the cells. Setting it
	 * lets the GridView intercept scroll gestures.
	 */
	private boolean ScrollView_Mark = false;
	
	public void setScrollView_Mark(boolean mboolean){
		ScrollView_Mark = mboolean;
	}
	
	public boolean getScrollView_Mark(){
		return ScrollView_Mark;
	}
	
	
	
	@Override
	protected void onFinishInflate() {		
		super.onFinishInflate();
	}	
	
	/**
	 * Exceptions thrown while drawing children are printed and swallowed, so they do not propagate
	 * out of the draw pass.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try{
			super.dispatchDraw(canvas);
		}catch( Exception e ){
			e.printStackTrace();	
		}
	}

	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {	        
		if( ScrollView_Mark ){			
			return super.onInterceptTouchEvent(event);			
		}else{
			return false;
		}
    }
	
	/**
	 * Always returns false, so the grid never consumes touches itself, and taps are handled by
	 * each cell's listener.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {    
        return false;
    }
	
	@Override
	protected void onDraw(Canvas canvas) {
		try{
			super.onDraw(canvas);		
		}catch( Exception e ){
			e.printStackTrace();	
		}
	}

	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);		
	}	
	
	/**
	 * Drops the references to resources, adapter, context and the shared list without recycling
	 * the bitmaps, which come from the activity. Calls that use these fields, such as refreshData,
	 * fail afterward.
	 */
	public void Recycle() {
		destroyDrawingCache();	
		bg_dr = null;
		front_bmp = null;		
		num_bmp = null;				
		myGridViewAdapter = null;
		mContext = null;
		mMatrixScale = null;		
		myBackPackActivity = null;
		myLayoutInflater = null;
		mBackPackItemData_list = null;
	}
	
	
	
}
