/*
 * Shows the activity's notice list as a scrolling list of fixed-size rows, each with a left image,
 * a title, a time, a one-line content text and a right button image. The constructor runs
 * initSelf, which takes the shared notice list, bitmaps and drawable from the owning
 * HuoDongActivity, fits each unprocessed notice's time text once, and then installs the inner
 * adapter in initData. The adapter reads the outer mNoticeList field on every call, so refresh
 * only needs to re-read that field and notify. Tapping a row, or releasing inside its right image,
 * passes the row position to deal_WebView_Content, which hands the matching notice to the
 * activity. recycle nulls the context, activity, inflater, adapter, default image and background.
 */
package com.ixtaro.ui_az_huodong;

import TorvaLix.frame.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.ui.HuoDongActivity;
import com.ixtaro.ui.R;
import com.brinoto.others.myLog;

import java.util.ArrayList;

/**
 * 列表
 */
public class ListView_notice extends ListView{
	/**当前上下文*/
	Context context;
	/**hall*/
	HuoDongActivity myHuoDongActivity;
	/**自适应*/
	ImageAdaptive myImageAdaptive;
	/**LayoutInflater*/
	LayoutInflater myLayoutInflater;
	/**BaseAdapter*/
	ListAdapter myListAdapter;
	
	/**自身宽高*/
	int width_self =(int)(1086*ImageAdaptive.Widthff);
	/**
	 * Row size is the design size 1086 by 162 times the static ImageAdaptive factors; with Widthff
	 * 0.5 the row is 543 px wide. Both values are computed when the instance is created, so the
	 * factors must already be set by then.
	 */
	int height_self =(int)(162*ImageAdaptive.Heightff);
	
	/**默认图片、背景图片、查看确定*/
	Bitmap idefault_bmp;
	Drawable item_bg;
	/**
	 * Normal image of each row's right button. look_bmp_2 is the pressed image, shown from
	 * ACTION_DOWN until release, cancel or a move outside the button.
	 */
	Bitmap look_bmp_1;
	Bitmap look_bmp_2;
	
	/**touch事件,     判断是否超出边界*/
	Boolean onTouch_decide = true;
	
	/**
	 * Row views are found once when a row is inflated and kept as the row's tag, so a recycled
	 * convertView can be rebound without findViewById.
	 */
	class Holder{
		//背景
		public RelativeLayout myRelativeLayout_bg;
		//左侧图标
		public ImageView Image_left;
		//右侧图标
		public ImageView Image_right;
		//title
		public TextView title;
		//time
		public TextView time;
		//content
		public TextView content;
	}
	
	/**mNoticeList  消息列表*/
 	ArrayList<Notice> mNoticeList = new ArrayList<Notice>();
 	
 	/**time 尺寸*/
 	float size_time_text = 24 * ImageAdaptive.Heightff;
 	/**
 	 * Measures time text for DataTobyte.getWidth_String_real; its text size is set in initSelf.
 	 */
 	public Paint mTextPaint = new Paint(); 
 	/**time 宽度*/
 	int width_time = (int)(480 * ImageAdaptive.Widthff);
 	
	/**
	 * The context must be a HuoDongActivity, because initSelf casts it and any other Context
	 * throws ClassCastException.
	 */
	public ListView_notice(Context context) {
		super(context);
		initSelf(context);
	}
	
	/**
	 * Styles the list, copies the activity's shared state into fields and prepares the time
	 * strings. initData is called last, after every field the rows read has been set.
	 */
	public void initSelf(Context context){
		//去掉cache颜色
		setCacheColorHint(Color.argb(0, 0, 0, 0));
		//渐隐边缘长度为0
		setFadingEdgeLength(0);
		//设置     增量缓存开关
		setScrollingCacheEnabled(false);
		//设置内边距，左、上、右、下（边空）
		setPadding( 
				(int)(0*ImageAdaptive.Widthff),
				0,
				(int)(0*ImageAdaptive.Widthff),
				0);
		//不使用分隔线
		setDivider(null);
		//背景null
		setBackgroundDrawable(null);
		//focus  false
		setFocusableInTouchMode(false);
				
		//myContext
		this.context = context;
		myHuoDongActivity = (HuoDongActivity)context;

		//自适应size
		myImageAdaptive = myHuoDongActivity.mImageAdaptive;

		//LayoutInflater
		myLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		//获得已经得到的noticeList
		mNoticeList = myHuoDongActivity.mNoticeList;
		
 	  	//time 画笔字号（px）
   		float PaintSize =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size_time_text, context.getResources().getDisplayMetrics());
   		myLog.i("zddz_002", "--ListView_notice--initSelf--size_time_text-->>"+size_time_text);
   		myLog.i("zddz_002", "--ListView_notice--initSelf--PaintSize-->>"+PaintSize);
   		// With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the paint size
   		// equals size_time_text; for example 24 * 1.5 = 36 px when Heightff is 1.5. The same size
   		// is given to each time TextView, so measurement and display agree.
   		mTextPaint.setTextSize(PaintSize);
   		
   		//处理所有Time()
   		TextView myTextView = new TextView(context);
		// Only notices whose deal_Time_first_mark is false are processed. Each notice is handled
		// in its own try, so an exception is printed and the loop goes on with the next one. The
		// list is the activity's own object, so the changed times are seen there too.
		for(int i = 0 ; i < mNoticeList.size() ; i++){
			try{
				//没有处理
				if(mNoticeList.get(i).deal_Time_first_mark == false){
			 		//deal_Time
			 		mNoticeList.get(i).deal_Time_first();
			 		// The time is put through a throwaway TextView and read back as a plain String
			 		// before it is measured.
			 		myTextView.setText(mNoticeList.get(i).getTime());
					String mString = myTextView.getText().toString();
					mNoticeList.get(i).setTime(mString);
					// The time is fitted against the time column width less 9 px; with width_time
					// 480 the limit is 471. The returned string replaces the stored time.
					String time_temp = DataTobyte.getWidth_String_real(mNoticeList.get(i).getTime(), width_time - 9, mTextPaint);
					myLog.i("zddz_002", "--ListView_notice--initSelf--time_temp--"+i+"-->>"+time_temp);
					//得到处理后的数据
					mNoticeList.get(i).setTime(time_temp);
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		
		//默认图片  左
		idefault_bmp = myHuoDongActivity.idefault_bmp;
		//背景
		item_bg = myHuoDongActivity.contentBg_dr;
		//查看
		look_bmp_1 = myHuoDongActivity.lookBmp1;
		look_bmp_2 = myHuoDongActivity.lookBmp2;

		initData();
	}
	
	/**
	 * initData
	 */
	public void initData(){
		setBackgroundColor(Color.alpha(0));
		
		// Set adapter.
		myListAdapter = new ListAdapter(context);
		// The adapter works on this view's mNoticeList field rather than on a copy of it.
		setAdapter(myListAdapter);
		
		// No item listeners are used; clicks are handled by listeners set on each row's views in
		// getView.
		setOnItemClickListener(null);
		setOnItemSelectedListener(null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	/**
	 * 刷新
	 */
	public void refresh(){
		// Does nothing before initData or after recycle, since the adapter is null then.
		// Re-reading the activity's field picks up a replaced list object, and
		// notifyDataSetChanged then makes the list call getView again.
		if(myListAdapter != null)
		{
			myLog.e("zz", "--ListView_notice--refresh--true->>");
			mNoticeList = myHuoDongActivity.mNoticeList;
			myListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 获得左侧图标
	 */
	public Bitmap getBitmap_left(int i){
		// May return null; getView then shows idefault_bmp instead.
		return myHuoDongActivity.getBitmap_left(i);
	}
	
	/**
	 * 处理webView显示的内容
	 * @param num_
	 */
	public void deal_WebView_Content(int num_){
		myLog.i("zddz_001", "--ListView_notice--deal_WebView_Content--num_-->>"+num_);
		// Clamps the index to the range 0 to size-1 before the notice is handed to the activity;
		// for example 7 with 5 notices becomes 4, and -2 becomes 0.
		if(num_ >= mNoticeList.size()){
			num_ = mNoticeList.size()-1;
		}
		if(num_ < 0){
			num_ = 0;
		}
		final int number = num_;
		myLog.i("zddz_001", "--ListView_notice--deal_WebView_Content--number-->>"+number);
		//加载webView
		myHuoDongActivity.AddContentView(mNoticeList.get(number));
	}
	
	/**
	 * Bitmap.Drawable回收
	 */
	public void recycle(){
  		//context
  		context = null;
		//hall
		myHuoDongActivity = null;
		//自适应
		myImageAdaptive = null;
		//LayoutInflater
		myLayoutInflater = null;
		//销毁绘制缓存
		destroyDrawingCache();
		//BaseAdapter
		myListAdapter = null;
		//默认图片
		idefault_bmp = null;
		//背景图片
		item_bg = null;

		// From here on refresh does nothing, because myListAdapter is null.
		myLog.e("Recycle", "--ListView_notice--recycle-->>");
	}
	
	@Override  
    public void computeScroll() {  
        super.computeScroll();      
    }  

	@Override  
	public void scrollTo(int x, int y) {  
		super.scrollTo(x, y);  
	}  
	
	public void scrollBy(int x, int y) {  
		super.scrollBy(x, y);  
	}  
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float ff_x = ev.getX();
		float ff_y = ev.getY();
		 
		//处理dispatchTouchEvent, onInterceptTouchEvent, onTouchEvent事件的边界
		Boolean myBoolean = false;
		// A move whose y lies above the top or below the bottom of the list is reported as handled
		// but not passed to ListView, so that move does not scroll it. Other actions, and moves
		// inside the list's height, go to ListView as usual.
		if(ev.getAction() == MotionEvent.ACTION_MOVE){
			if(ff_y < 0 || ff_y > getHeight()){
				//不处理
				myBoolean = true;
			}
			else{
				//正常处理
				myBoolean = super.onTouchEvent(ev);
			}
		} 
		else{
			myBoolean = super.onTouchEvent(ev);
		}
		return myBoolean ;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float ff_x = ev.getX();
		float ff_y = ev.getY();

		//处理dispatchTouchEvent, onInterceptTouchEvent, onTouchEvent事件的边界
		Boolean myBoolean = false;
		// A move outside the list's height returns true, so the list takes over the gesture and
		// the touched child gets ACTION_CANCEL. For a right image, that cancel resets it to
		// look_bmp_1 and clears onTouch_decide. Moves in range use ListView's usual intercept
		// rule.
		if(ev.getAction() == MotionEvent.ACTION_MOVE){
			if(ff_y < 0 || ff_y > getHeight()){
				//不处理
				myBoolean = true;
			}
			else{
				//正常处理
				myBoolean = super.onInterceptTouchEvent(ev);
			}
		} 
		else{
			myBoolean = super.onInterceptTouchEvent(ev);
		}
		return myBoolean ;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float ff_x = ev.getX();
		float ff_y = ev.getY();
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 
	 * ListAdapter
	 *
	 */
    private class ListAdapter extends BaseAdapter {
         
        public ListAdapter(Context context) {
        	;
        }
        
        @Override
        public int getCount() {
        	// Count and items come straight from the outer list field, so a list reassigned by
        	// refresh is used at once.
        	return mNoticeList.size();
        }
         
        @Override
        public Object getItem(int position) {
            return mNoticeList.get(position);
        }
         
        @Override
        public long getItemId(int position) {
            // The position itself serves as the id.
            return position;
        }
         
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        	// A recycled row already has its sizes, styles and Holder tag, so only the data and
        	// listeners are rebound. The new-row branch below first builds and styles the views
        	// and then binds them the same way.
        	if(convertView != null)
        	{
                Holder holder = (Holder)convertView.getTag();
                //左侧图标
                int number = position;
        		// Clamps the position into the list; for example 6 with 4 notices uses index 3.
        		if(number >= mNoticeList.size()){
        			number = mNoticeList.size()-1;
        		}
        		if(number < 0){
        			number = 0;
        		}
                Bitmap mBitmap = getBitmap_left(number);
                if(mBitmap != null){
                    holder.Image_left.setImageBitmap(mBitmap);
                }else{
                	holder.Image_left.setImageBitmap(idefault_bmp);
                }
                //title
                String title = mNoticeList.get(number).getTitle();
                holder.title.setText(title);
                //time
                String time = mNoticeList.get(number).getTime();
					myLog.i("zddz_002", "--ListView_notice--getView--time-2->>"+time);
                holder.time.setText(time);
                //content
                String content = mNoticeList.get(number).getContent();
                holder.content.setText(content);
                
                //设置监听器
                holder.myRelativeLayout_bg.setOnClickListener(new OnClickListener(){
        			@Override
        			public void onClick(View v) {
        				deal_WebView_Content(position);
        			}
        		});
                // Both listeners are replaced on every rebind so they capture this row's position,
                // not the one the recycled view showed last. onTouch_decide is one field shared by
                // every row's listener, and each ACTION_DOWN resets it.
                holder.Image_right.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						float xx = event.getX();
						float yy = event.getY();
						
						// DOWN shows the pressed image and sets the flag. UP opens the notice only
						// if no move left the image and no cancel came first, then restores the
						// normal image. Example: press at (10,10) and drag to x = -5; the move
						// sets the flag false, so the release opens nothing.
						if(event.getAction() == MotionEvent.ACTION_DOWN){
							//超出边界的关闭标记
							onTouch_decide = true;
							//IMAGE_right图标
							holder.Image_right.setImageBitmap(look_bmp_2);
						}
			  			else if(event.getAction() == MotionEvent.ACTION_UP){
							if(onTouch_decide ){
			  					deal_WebView_Content(position);
			  				}

			  				//IMAGE_right图标
							holder.Image_right.setImageBitmap(look_bmp_1);
						}
			  			else if(event.getAction() == MotionEvent.ACTION_MOVE){
			  				//在范围内才进行处理
			  				if(xx >= 0 && xx <= v.getWidth() && yy >= 0&&yy <= v.getHeight() ){
			  				}
			  				else{
			  					//IMAGE_right图标
								holder.Image_right.setImageBitmap(look_bmp_1);
								//超出边界的关闭标记
								onTouch_decide = false;
								// Returning false lets the ImageView's own touch handling see this
								// move.
								return false;
			  				}
			  			}
			  			else if(event.getAction() == MotionEvent.ACTION_CANCEL){
			  				//IMAGE_right图标
							holder.Image_right.setImageBitmap(look_bmp_1);

							//超出边界的关闭标记
							onTouch_decide = false;
							return false;
			  			}
						// Returning true consumes DOWN, UP and in-range moves, so this image keeps
						// receiving the rest of the gesture.
						return true;
					}
				});
        	}
        	else
        	{
        		//优化：holder
        		Holder holder = new Holder();
        		// Inflated with no parent, so the root's layout params are replaced below by
        		// AbsListView params of width_self by height_self.
        		holder.myRelativeLayout_bg = (RelativeLayout)myLayoutInflater.inflate(R.layout.hall_activ_huodong_item, null);
				//右侧图标
        		holder.Image_right = (ImageView)holder.myRelativeLayout_bg.findViewById(R.id.Image_bg); 
        		//左侧图标
        		holder.Image_left = (ImageView)holder.myRelativeLayout_bg.findViewById(R.id.Image_left);
        		//title
        		holder.title = (TextView)holder.myRelativeLayout_bg.findViewById(R.id.title);
        		//time
        		holder.time = (TextView)holder.myRelativeLayout_bg.findViewById(R.id.time);
        		//content
        		holder.content = (TextView)holder.myRelativeLayout_bg.findViewById(R.id.content);
            	//monitor
            	holder.myRelativeLayout_bg.setOnClickListener(null);
                //背景
            	holder.myRelativeLayout_bg.setBackgroundDrawable(null);
            	AbsListView.LayoutParams params1 = new AbsListView.LayoutParams(width_self, height_self);
            	holder.myRelativeLayout_bg.setLayoutParams(params1);
            	holder.myRelativeLayout_bg.setPadding((int)(0*ImageAdaptive.Widthff), (int)(6*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), (int)(6*ImageAdaptive.Heightff));
            	holder.myRelativeLayout_bg.setBackgroundDrawable(item_bg);

        		//左侧图标
        		RelativeLayout.LayoutParams params_Image_left = (RelativeLayout.LayoutParams)holder.Image_left.getLayoutParams();  
        		// Child params come from the layout XML as RelativeLayout params and are edited in
        		// place. Each size is a design number times the scale factors; at factor 1 the
        		// left image is 290 by 121 px.
        		params_Image_left.width =  (int)(290*ImageAdaptive.Widthff);
        		params_Image_left.height =  (int)(121*ImageAdaptive.Heightff);
        		params_Image_left.setMargins((int)(21*ImageAdaptive.Widthff), (int)(9*ImageAdaptive.Heightff), (int)(35*ImageAdaptive.Widthff), 0);
        		holder.Image_left.setScaleType(ImageView.ScaleType.FIT_XY);
        		holder.Image_left.setLayoutParams(params_Image_left);
        		//右侧图标
        		RelativeLayout.LayoutParams params_Image_bg = (RelativeLayout.LayoutParams)holder.Image_right.getLayoutParams();  
        		params_Image_bg.width =  (int)(218*ImageAdaptive.Widthff);
        		params_Image_bg.height =  (int)(102*ImageAdaptive.Heightff);
        		params_Image_bg.setMargins(0, (int)(18*ImageAdaptive.Heightff), (int)(29*ImageAdaptive.Widthff), 0);
        		holder.Image_right.setLayoutParams(params_Image_bg);
        		holder.Image_right.setScaleType(ImageView.ScaleType.FIT_XY);
        		// New rows start with the normal, unpressed right image.
        		holder.Image_right.setImageBitmap(look_bmp_1);
        		//title
        		RelativeLayout.LayoutParams params_title = (RelativeLayout.LayoutParams)holder.title.getLayoutParams();  
        		params_title.width =  (int)(480*ImageAdaptive.Widthff);
        		params_title.height =  LayoutParams.WRAP_CONTENT;
        		params_title.setMargins(0, (int)(4*ImageAdaptive.Heightff), 0, 0);
        		holder.title.setLayoutParams(params_title);
        		// Text sizes are given in px, so they follow the scale factors and not the screen
        		// density.
        		holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,36 * ImageAdaptive.Heightff);
        		holder.title.setTextColor(Color.argb(255, 255, 254, 179));
        		holder.title.setPadding(0, 0, 0, 0);
        		// Title, time and content each keep to one line and end with an ellipsis when too
        		// long.
        		holder.title.setMaxLines(1);
				holder.title.setEllipsize(TextUtils.TruncateAt.END);
				
        		//time
        		RelativeLayout.LayoutParams params_time = (RelativeLayout.LayoutParams)holder.time.getLayoutParams();  
        		// The time column uses width_time, the same width its text was fitted to in
        		// initSelf.
        		params_time.width =  width_time;
        		params_time.height =  LayoutParams.WRAP_CONTENT;
        		params_time.setMargins(0, (int)(10*ImageAdaptive.Heightff), 0, 0);
        		holder.time.setLayoutParams(params_time);
        		holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX,size_time_text);
        		holder.time.setTextColor(Color.argb(255, 255, 255, 255));
        		holder.time.setPadding(0, 0, 0, 0);
        		holder.time.setMaxLines(1);
				holder.time.setEllipsize(TextUtils.TruncateAt.END);
        		
        		//content
        		RelativeLayout.LayoutParams params_content = (RelativeLayout.LayoutParams)holder.content.getLayoutParams();  
        		params_content.width =  (int)(480*ImageAdaptive.Widthff);
        		params_content.height =  LayoutParams.WRAP_CONTENT;
        		params_content.setMargins(0, (int)(6*ImageAdaptive.Heightff), 0, 0);
        		holder.content.setLayoutParams(params_content);
        		holder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX,24 * ImageAdaptive.Heightff);
        		holder.content.setTextColor(Color.argb(255, 255, 255, 255));
        		holder.content.setPadding(0, 0, 0, 0);
        		holder.content.setMaxLines(1);
				holder.content.setEllipsize(TextUtils.TruncateAt.END);
				//填充
            	holder.myRelativeLayout_bg.setTag(holder);
            	
                //左侧图标
                int number = position;
        		// From here on, binding matches the recycled-row branch: clamp the position, then
        		// set the image, texts and listeners.
        		if(number >= mNoticeList.size()){
        			number = mNoticeList.size()-1;
        		}
        		if(number < 0){
        			number = 0;
        		}
                Bitmap mBitmap = getBitmap_left(number);
                if(mBitmap != null){
                	myLog.i("zz", "--ListView_notice--getView--mBitmap!=null-->>");
                    holder.Image_left.setImageBitmap(mBitmap);
                }else{
                	myLog.i("zz", "--ListView_notice--getView--mBitmap==null-->>");
                	holder.Image_left.setImageBitmap(idefault_bmp);
                }
                //title
                String title = mNoticeList.get(number).getTitle();
                holder.title.setText(title);
                //time
                String time = mNoticeList.get(number).getTime();
                	myLog.i("zddz_002", "--ListView_notice--getView--time-1->>"+time);
                holder.time.setText(time);
                //content
                String content = mNoticeList.get(number).getContent();
                holder.content.setText(content);
                
                //设置监听器
                holder.myRelativeLayout_bg.setOnClickListener(new OnClickListener(){
        			@Override
        			public void onClick(View v) {
        				deal_WebView_Content(position);
        			}
        		});
                
                // Same listener as in the recycled branch, set here for the row's first use.
                holder.Image_right.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						float xx = event.getX();
						float yy = event.getY();
						
						if(event.getAction() == MotionEvent.ACTION_DOWN){
							//超出边界的关闭标记
							onTouch_decide = true;
							//IMAGE_right图标
							holder.Image_right.setImageBitmap(look_bmp_2);
						}
			  			else if(event.getAction() == MotionEvent.ACTION_UP){
							if(onTouch_decide ){
			  					deal_WebView_Content(position);
			  				}

			  				//IMAGE_right图标
							holder.Image_right.setImageBitmap(look_bmp_1);
						}
			  			else if(event.getAction() == MotionEvent.ACTION_MOVE){
			  				//在范围内才进行处理
			  				if(xx >= 0 && xx <= v.getWidth() && yy >= 0&&yy <= v.getHeight() ){
			  				}
			  				else{
			  					//IMAGE_right图标
								holder.Image_right.setImageBitmap(look_bmp_1);
								//超出边界的关闭标记
								onTouch_decide = false;
								return false;
			  				}
			  			}
			  			else if(event.getAction() == MotionEvent.ACTION_CANCEL){
			  				//IMAGE_right图标
							holder.Image_right.setImageBitmap(look_bmp_1);
							//超出边界的关闭标记
							onTouch_decide = false;
							return false;
			  			}
						
						return true;
					}
				});
        		
        		// The inflated root, carrying its Holder tag, is returned and later comes back to
        		// getView as convertView.
        		convertView = holder.myRelativeLayout_bg;
        	}
         
            return convertView;
        }
         
    }
	
	
}
