/*
 * Builds an update-prompt overlay: a frame the size of LD_ImageAdaptive.targetWidth by
 * targetHeight, holding a background image, a scrolling HTML text area and two image buttons for
 * exit and update. The constructor loads and slices the bitmaps, places the sprites, inflates the
 * scroll layout and then sets the text. A one-time pre-draw pass centers short text vertically.
 * Both buttons share one press flag; a release that is still inside the button removes the hint
 * through the LoadingActivity and then calls the matching listener. recycle releases the bitmaps
 * and drops the view references.
 */
package com.ixtaro.ui_help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtaro.application.LD_Log;
import com.ixtaro.laoding_frame.LD_TorvaLix;
import com.ixtaro.laoding_frame.LD_ImageAdaptive;
import com.ixtaro.laoding_frame.LD_MyView;
import com.ixtaro.laoding_frame.LD_Sprite;
import com.ixtaro.ui.LoadingActivity;
import com.ixtaro.ui.R;

// 更新提示 
public class LD_LoadingHintView extends LD_TorvaLix {

	Context mContext;//上下文对象
	int Activity_Mark;//活动标识
	/**
	 * Shared by both button listeners, so a press on one button and a release on the other are not
	 * kept apart by this flag.
	 */
	Boolean onTouch_decide=false;//判断触摸,用来判定是否完成了一次点击
	LoadingActivity mLoadingActivity;

	LD_TorvaLix Parent_bg;
	LD_Sprite Sprite_bg,Sprite_exit,Sprite_update;
	TextView updateText;
	LD_ImageAdaptive myImageAdaptive;//自适应图片对象
	Bitmap Bitmap_bg,Sprite_exit_bmp1,Sprite_exit_bmp2,Sprite_update_bmp1,Sprite_update_bmp2;

	OnLoadingHintListener myOnCannelListener, myOnSureListener;

	ViewTreeObserver myUpdateText_vto;

	String TextStr;
	LinearLayout updateTextOut; // 包着内容文字的容器  
	ScrollView textScroll;  // 最外层的ScrollView
	int height_Scroll;

	/**
	 * The context must be a LoadingActivity, or the cast throws ClassCastException before any view
	 * is built.
	 */
	public LD_LoadingHintView(Context context, String TextStr_) {
		super(context);
		LD_MyView.setMotionEventSplittingEnabled(this);
		mLoadingActivity = (LoadingActivity)context;
		TextStr=TextStr_;
		myImageAdaptive=new LD_ImageAdaptive(getContext());
		// Set before init() because init passes it on as the height of the scroll box and the
		// limit for centering.
		height_Scroll = (int) ( 158f * LD_ImageAdaptive.Heightff );
		init();
	}

	protected void init(){	
		//图片自适应优化时,可以使用这个方法的方法处理根节点内容
		LD_ImageAdaptive.setRelative_View(this, 0f, 0f, LD_ImageAdaptive.targetWidth, LD_ImageAdaptive.targetHeight);
		Parent_bg=this;
		// Must run before setView, which hands these bitmaps to the sprites.
		initBitmap();
		//初始化
		setView();

		
		LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Inflated with no parent and sized afterwards with FrameLayout params, because this view
		// is the parent it is added to.
		textScroll = (ScrollView) mLayoutInflater.inflate( R.layout.ld_hall_scroll_text, null );
		updateTextOut = (LinearLayout) textScroll.findViewById( R.id.LinearHintOut );
		updateText = (TextView) textScroll.findViewById( R.id.updateText );
		Parent_bg.addView( textScroll );
		
		FrameLayout.LayoutParams Params_textScroll =new FrameLayout.LayoutParams( (int) ( 666 * LD_ImageAdaptive.Widthff ), height_Scroll );
		Params_textScroll.leftMargin = (int) ( 235 * LD_ImageAdaptive.Widthff );
		Params_textScroll.topMargin = (int) ( 213 * LD_ImageAdaptive.Heightff );
		textScroll.setLayoutParams( Params_textScroll );
		textScroll.setPadding(0, 0, 0, 0);

		// The inner container gets the same size as the scroll box; the pre-draw pass later reads
		// its measured height to decide on centering.
		FrameLayout.LayoutParams Params_updateTextOut =new FrameLayout.LayoutParams( (int) ( 666 * LD_ImageAdaptive.Widthff ), height_Scroll );
		Params_updateTextOut.gravity = Gravity.LEFT | Gravity.TOP;
		updateTextOut.setLayoutParams( Params_updateTextOut );
		updateTextOut.setGravity( Gravity.CENTER );
		updateText.setTextSize( 0, 24f * LD_ImageAdaptive.Heightff );	// 字体大小
		updateText.setTextColor( Color.argb( 255, 64, 68, 120 ) );	// 字体颜色

		setUpdateText(height_Scroll, TextStr);
	}
	
	/**
	 * Sets the HTML text and registers a pre-draw listener that acts on the first pass and
	 * detaches on a later one.
	 */
	public void setUpdateText( final int height, String text_str ){
		updateText.setText( Html.fromHtml( text_str ) );
		myUpdateText_vto = updateTextOut.getViewTreeObserver();
		myUpdateText_vto.addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener() {
			Boolean hasMeasured = false;
			Boolean hasDo = false;
			@Override
			public boolean onPreDraw() {
				LD_Log.i( "zddz", "--Bg_Operate_layer--setBaoXiangText--PreDrawListener--hasMeasured-004->>" + hasMeasured );
				// First pass: if the measured content fits, a top margin centers it. For example,
				// with height 158 and a measured height of 100, the margin is (158-100)/2 = 29.
				// Taller content keeps its margin and is left to the ScrollView.
				if( !hasMeasured ){
					hasMeasured = true;
					int heightNow = updateTextOut.getMeasuredHeight();
					// Equal heights give a margin of 0.
					if( heightNow <= height ){
						FrameLayout.LayoutParams Params_updateTextOut =(FrameLayout.LayoutParams) updateTextOut.getLayoutParams();
						Params_updateTextOut.leftMargin = 0;
						Params_updateTextOut.topMargin = ( height - heightNow ) / 2;
						updateTextOut.setLayoutParams( Params_updateTextOut );
					}
				}else{
					try{
						if( myUpdateText_vto.isAlive() ){
							myUpdateText_vto.removeOnPreDrawListener( this);
						} else{
							myUpdateText_vto = updateTextOut.getViewTreeObserver();
						}
					}catch( Exception e ){
						e.printStackTrace();
					}
					// Invalidates once, so the new margin is drawn.
					if( !hasDo ){
						hasDo = true;
						updateTextOut.invalidate();
					}
				}
				// Always true, so no draw pass is skipped.
				return true;
			}
		} );
	}

	private void initBitmap() {	
		//图片的使用(不要忘了用myImageAdaptive.getBitmapFromAssetsDirectory()分配)
		Bitmap_bg=myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_hint_bg.png");
		
		// Each button sheet holds two 282x128 frames side by side: x 0 is the normal state and x
		// 282 the pressed state. Both frames are cut before the sheet is recycled.
		Bitmap Sprite_exit_bmp1All=myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_hint_exit.png");
		Sprite_exit_bmp1=myImageAdaptive.CutBmp_prefer(Sprite_exit_bmp1All, 0, 0, 282, 128);
		Sprite_exit_bmp2=myImageAdaptive.CutBmp_prefer(Sprite_exit_bmp1All, 282, 0, 282, 128);
		Sprite_exit_bmp1All.recycle();
		
		Bitmap Sprite_update_bmp1All=myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_hint_update.png");
		Sprite_update_bmp1=myImageAdaptive.CutBmp_prefer(Sprite_update_bmp1All, 0, 0, 282, 128);
		Sprite_update_bmp2=myImageAdaptive.CutBmp_prefer(Sprite_update_bmp1All, 282, 0, 282, 128);
		Sprite_update_bmp1All.recycle();
	}

	private void setView(){		
		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		params0.width=LD_ImageAdaptive.targetWidth;
		params0.height=LD_ImageAdaptive.targetHeight;
		Parent_bg.setLayoutParams(params0);
		Parent_bg.setPadding(0, 0, 0, 0);

		Sprite_bg=new LD_Sprite(getContext());//LD_Sprite(图片父类,创建背景透明的图片)
		// The background is 906x510 in design units, scaled by Widthff and Heightff, centered
		// across the frame and 56 units from the top.
		FrameLayout.LayoutParams params_Sprite_bg = new FrameLayout.LayoutParams((int)(906*LD_ImageAdaptive.Widthff), (int)(510*LD_ImageAdaptive.Heightff));
		params_Sprite_bg.topMargin=(int)(56*LD_ImageAdaptive.Heightff);
		params_Sprite_bg.gravity=Gravity.CENTER_HORIZONTAL;
		Sprite_bg.setLayoutParams(params_Sprite_bg);
		Sprite_bg.setImageBitmap(Bitmap_bg);
		Parent_bg.addView(Sprite_bg);
		
		Sprite_exit=new LD_Sprite(getContext());//LD_Sprite(图片父类,创建背景透明的图片)
		FrameLayout.LayoutParams params_Sprite_exit = new FrameLayout.LayoutParams((int)(282*LD_ImageAdaptive.Widthff), (int)(128*LD_ImageAdaptive.Heightff));
		params_Sprite_exit.gravity=Gravity.LEFT | Gravity.TOP;
		params_Sprite_exit.leftMargin=(int)(228*LD_ImageAdaptive.Widthff);
		params_Sprite_exit.topMargin=(int)(392*LD_ImageAdaptive.Heightff);
		Sprite_exit.setLayoutParams(params_Sprite_exit);
		Sprite_exit.setImageBitmap(Sprite_exit_bmp1);
		Parent_bg.addView(Sprite_exit);
		
		Sprite_update=new LD_Sprite(getContext());//LD_Sprite(图片父类,创建背景透明的图片)
		FrameLayout.LayoutParams params_Sprite_update = new FrameLayout.LayoutParams((int)(282*LD_ImageAdaptive.Widthff), (int)(128*LD_ImageAdaptive.Heightff));
		params_Sprite_update.gravity=Gravity.LEFT | Gravity.TOP;
		params_Sprite_update.leftMargin=(int)(624*LD_ImageAdaptive.Widthff);
		params_Sprite_update.topMargin=(int)(392*LD_ImageAdaptive.Heightff);
		Sprite_update.setLayoutParams(params_Sprite_update);
		Sprite_update.setImageBitmap(Sprite_update_bmp1);
		Parent_bg.addView(Sprite_update);		
		
		Sprite_exit.setOnTouchListener(new View.OnTouchListener() {				
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning true on ACTION_DOWN makes this view receive the rest of the gesture;
				// the pressed frame is shown.
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					onTouch_decide=true;
					Sprite_exit.setImageBitmap(Sprite_exit_bmp2);
					return true;
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_Cannel();
					}else{
						Sprite_exit.setImageBitmap(Sprite_exit_bmp1);		
					}
					return false;
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(!Sprite_exit.getInner(event.getX(), event.getY())){
						onTouch_decide=false;
						Sprite_exit.setImageBitmap(Sprite_exit_bmp1);
					}
				}else if(event.getAction()==MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					Sprite_exit.setImageBitmap(Sprite_exit_bmp1);
				}
				return false;
			}}
		);
		// Same press logic as the exit button, using the update frames and deal_SureSprite.
		Sprite_update.setOnTouchListener(new View.OnTouchListener() {				
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					onTouch_decide=true;
					Sprite_update.setImageBitmap(Sprite_update_bmp2);
					return true;
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_SureSprite();
					}else{
						Sprite_update.setImageBitmap(Sprite_update_bmp1);		
					}
					return false;
				}else if(event.getAction()==MotionEvent.ACTION_MOVE){
					if(!Sprite_update.getInner(event.getX(), event.getY())){
						onTouch_decide=false;
						Sprite_update.setImageBitmap(Sprite_update_bmp1);
					}
				}else if(event.getAction()==MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					Sprite_update.setImageBitmap(Sprite_update_bmp1);
				}
				return false;
			}}
		);
	}

	//点击按钮处理
	public void deal_SureSprite(){
		// The hint is removed through the activity before the listener runs. An exception from
		// either call is caught and printed, so the listener is skipped if removal throws.
		try {
			mLoadingActivity.removeUpdateTextHint();
			if( myOnSureListener != null ){
				myOnSureListener.onClick();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	/**
	 * Same order as deal_SureSprite, but for the cancel listener.
	 */
	public void deal_Cannel(){
		try {
			mLoadingActivity.removeUpdateTextHint();
			if(myOnCannelListener != null){
				myOnCannelListener.onClick();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns this so the setters can be chained. A null listener means the button only removes
	 * the hint.
	 */
	public LD_LoadingHintView setSureButton( OnLoadingHintListener myOnSureListener_ ){
		myOnSureListener = myOnSureListener_;
		return this;
	}

	public LD_LoadingHintView setCannelButton( OnLoadingHintListener myOnCannelListener_ ){
		myOnCannelListener = myOnCannelListener_;
		return this;
	}

	/**
	 * Clears both callbacks; later clicks still remove the hint.
	 */
	public void clearListener(){
		myOnCannelListener = null;
		myOnSureListener = null;
	}


	//释放对象
	public void recycle(){
		// Each bitmap field takes the value returned by LD_ImageAdaptive.Recycle.
		Bitmap_bg=LD_ImageAdaptive.Recycle(Bitmap_bg);
		
		Sprite_exit_bmp1=LD_ImageAdaptive.Recycle(Sprite_exit_bmp1);
		Sprite_exit_bmp2=LD_ImageAdaptive.Recycle(Sprite_exit_bmp2);
		
		Sprite_update_bmp1=LD_ImageAdaptive.Recycle(Sprite_update_bmp1);
		Sprite_update_bmp2=LD_ImageAdaptive.Recycle(Sprite_update_bmp2);
		
		// After these assignments, the touch handlers and setUpdateText have no sprites or text
		// views to work with.
		Sprite_update=null;
		Sprite_exit=null;
		Sprite_bg=null;
		
		updateText=null;
		myUpdateText_vto=null;
		updateTextOut=null;
		textScroll=null;
		
		mContext=null;
		myImageAdaptive=null;
		mLoadingActivity=null;
	}

	/**
	 * Single no-argument callback, used by both the update and cancel buttons.
	 */
	public interface OnLoadingHintListener {
		void onClick();
	}
}
