/*
 * Builds and drives a full-screen mail detail overlay: a dimmed backdrop with a panel showing one
 * mail's title, sender, time and HTML body, previous/next buttons, and an optional strip of
 * attachment cells with a claim button. The constructor borrows bitmaps and the shared mail list
 * from the hosting MailActivity, then initView creates and places every child once. setContent is
 * called afterwards to fill those children for one list index. Button presses route to deal_back,
 * deal_next and deal_recieve, which hand work back to the activity, and deal_recieve_fuJian_ok
 * switches the open mail into its claimed state; Recycle drops all references when the view is
 * discarded.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixtaro.ui.MailActivity;
import com.ixtaro.ui.MailActivity.MailListItemData;
import com.ixtaro.ui.MailActivity.SigleMailData;
import com.ixtaro.ui.MailActivity.SigleMailPic;
import com.brinoto.others.myLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MailDetailView extends WMRelativeLayout{
	
	Context mContext;
	MailActivity myMailActivity;

	/**
	 * Replaced in the constructor by MailActivity's static list, so the index bounds checks here
	 * see the same entries the activity holds.
	 */
	List<MailListItemData> MailListItemData_list=new ArrayList<MailListItemData>();//邮件列表
	
	Bitmap Bg_Bitmap;
	Sprite BgSprite;
	
	Sprite backSprite;
	Bitmap backSprite_bmp1;
	Bitmap backSprite_bmp2;
	
	Sprite nextSprite;
	Bitmap nextSprite_bmp1;
	Bitmap nextSprite_bmp2;
	
	TextSprite titleTextSp;
	TextSprite sendManTextSp;
	TextSprite timeTextSp;
	
	Sprite allGetSprite;
	Bitmap allGet_bmp1;
	Bitmap allGet_bmp2;
	View.OnTouchListener allGet_OnTouchListener;
	
	/**
	 * The large mark replaces the claim button once attachments are claimed; the small mark is
	 * painted over each claimed cell picture.
	 */
	Bitmap GetMarkGig_bmp;
	Bitmap GetMarkSmall_bmp;
	Drawable GoodsBg_dr;
	
	ScrollView Scroll_content;
	TextSprite contentTextSp;
	/**
	 * Body scroll height without attachments versus with them, as design units times the height
	 * factor; with a factor of 1.5 these are (int)(377*1.5)=565 and (int)(182*1.5)=273 pixels.
	 */
	int Scroll_content_height_big=(int) (377*ImageAdaptive.Heightff);
	int Scroll_content_height_small=(int) (182*ImageAdaptive.Heightff);
	
	HorizontalScrollView myScrollView;
	LinearLayout outLinear;
	
	/**
	 * Six reusable attachment cells, created once in initView and refilled by setContent; an
	 * attachment list longer than six would index past this array.
	 */
	GoodsItem[] GoodsItem_list=new GoodsItem[6];
	
	/**
	 * Scales the mark drawn in GoodsPic.onDraw by the width and height factors set up in the
	 * constructor.
	 */
	Matrix mMatrixScale=new Matrix();
	Paint paint=new Paint();
	PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	
	public MailDetailView(Context context){
		super(context);
		mContext=context;
		// The context must be a MailActivity: the cast supplies the shared bitmaps below and the
		// callbacks used by the deal_ methods.
		myMailActivity=(MailActivity) context;
		Bg_Bitmap=myMailActivity.Bg_Bitmap;
		
		backSprite_bmp1=myMailActivity.backSprite_bmp1;
		backSprite_bmp2=myMailActivity.backSprite_bmp2;
		
		nextSprite_bmp1=myMailActivity.nextSprite_bmp1;
		nextSprite_bmp2=myMailActivity.nextSprite_bmp2;
		
		allGet_bmp1=myMailActivity.allGet_bmp1;
		allGet_bmp2=myMailActivity.allGet_bmp2;
		
		GetMarkGig_bmp=myMailActivity.GetMarkGig_bmp;
		GetMarkSmall_bmp=myMailActivity.GetMarkSmall_bmp;
		GoodsBg_dr=myMailActivity.GoodsBg_dr;
		
		MailListItemData_list=MailActivity.MailListItemData_list;
		// Post-scaling means a mark bitmap drawn at (0,0) comes out at its design size times the
		// factors; the draw filter adds anti-aliasing and bitmap filtering so the scaled mark is
		// smoothed.
		mMatrixScale.postScale(ImageAdaptive.Widthff,ImageAdaptive.Heightff);
		mPaintFlagsDrawFilter=new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);
		// initView reads the bitmaps and list assigned above, so it has to run last.
		initView();
	}
	
	
	/**
	 * Within a 182-unit-tall cell the picture fills the top 148 units and the count text starts at
	 * y 148; the same height is used for the attachment strip so cells fit it exactly.
	 */
	int GoodsItem_width=(int) (155*ImageAdaptive.Widthff);
	int GoodsItem_height=(int) (182*ImageAdaptive.Heightff);
	int GoodsItem_Pic_height=(int) (148*ImageAdaptive.Heightff);
	int GoodsItem_num_yy=(int) (148*ImageAdaptive.Heightff);
	//附带商品
	public class GoodsItem extends TorvaLix_2{
		public GoodsPic PicSprite;
		public TextSprite NumSprite;
		public GoodsItem(Context context){
			super(context);
			
			LinearLayout.LayoutParams Params_mView=new LinearLayout.LayoutParams(GoodsItem_width, GoodsItem_height);
			Params_mView.setMargins(0, 0, (int)(9*ImageAdaptive.Widthff), 0);
			setLayoutParams(Params_mView);
			
			PicSprite=new GoodsPic(context, GetMarkSmall_bmp);
			PicSprite.setLayout(1, 0, 0, GoodsItem_width, GoodsItem_Pic_height);
			PicSprite.setBackgroundDrawable(GoodsBg_dr);
			PicSprite.setGetMarkVisible(true);
			addView(PicSprite);
			
			NumSprite=new TextSprite(context);
			NumSprite.setLayout(1, 0, GoodsItem_num_yy, GoodsItem_width, -2);
			NumSprite.setGravity(Gravity.CENTER);
			NumSprite.setTextColor(Color.argb(255, 22, 56, 168));
			NumSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18*ImageAdaptive.Heightff);
			NumSprite.setText("101");
			addView(NumSprite);
			
		}
	}

	/**
	 * Image sprite that can paint the small claimed mark over its top-left corner;
	 * setGetMarkVisible only stores the flag, so a view already on screen needs invalidate before
	 * the change shows.
	 */
	public class GoodsPic extends Sprite
	{

		public GoodsPic(Context context ,Bitmap GetMark_)
		{
			super(context);
			setScaleType(ImageView.ScaleType.FIT_CENTER);
			this.setPadding(0, 0, 0, 0);
			GetMark=GetMark_;
		}
		
		boolean GetMark_mark=false;
		public void setGetMarkVisible(boolean Mark_){
			GetMark_mark=Mark_;
		}
		Bitmap GetMark;
		@Override
		protected void onDraw(Canvas Canvas_) {
			super.onDraw(Canvas_);
			myLog.i("zddz", "--MailDetailView--onDraw--GetMark_mark-->>" + GetMark_mark);
			// The mark is drawn after the picture so it sits on top; save and restore keep the
			// scale matrix from affecting later drawing on this canvas.
			if(GetMark_mark){
				Canvas_.save();
				Canvas_.concat(mMatrixScale);
				Canvas_.setDrawFilter(mPaintFlagsDrawFilter);
				Canvas_.drawBitmap(GetMark, 0, 0, paint);
				Canvas_.restore();
			}
		}
		/**
		 * dispatchDraw and draw only add log output after the normal drawing.
		 */
		@Override
		protected void dispatchDraw(Canvas canvas) {
			super.dispatchDraw(canvas);
			myLog.i("zddz", "--MailDetailView--dispatchDraw--GetMark_mark-->>" + GetMark_mark);
		}
		@Override
		public void draw(Canvas canvas) {
			super.draw(canvas);
			myLog.i("zddz", "--MailDetailView--draw--GetMark_mark-->>" + GetMark_mark);
		}

	}

	public void initView(){
		// Taps on the dimmed area outside the panel close the detail view.
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myMailActivity.removeMailDetailView();
			}
		});
		ImageAdaptive.setRelative_View(this, 0, 0,ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		this.setBackgroundColor(Color.argb(75, 0, 0, 0));
		
		BgSprite=new Sprite(mContext);
		ImageAdaptive.setRelative_View(BgSprite, 95*ImageAdaptive.Widthff, 63*ImageAdaptive.Heightff, 944*ImageAdaptive.Widthff, 550*ImageAdaptive.Heightff);
		BgSprite.setImageBitmap(Bg_Bitmap);
		this.addView(BgSprite);
		
		// An empty click handler makes the panel consume its taps, so they do not reach the root
		// listener and close the view.
		BgSprite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {}
		});
		
		backSprite=new Sprite(mContext);
		ImageAdaptive.setRelative_View(backSprite, 138*ImageAdaptive.Widthff, 93*ImageAdaptive.Heightff, 160*ImageAdaptive.Widthff, 59*ImageAdaptive.Heightff);
		backSprite.setImageBitmap(backSprite_bmp1);
		this.addView(backSprite);
		// DOWN arms the flag and shows the pressed bitmap, a MOVE that leaves the view's bounds or
		// a CANCEL disarms it and restores the normal bitmap, and UP runs the action only while
		// still armed, so sliding off the button before lifting cancels the press.
		backSprite.setOnTouchListener(new OnTouchListener()
		{
			boolean onTouch_decide=false;
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					backSprite.setImageBitmap(backSprite_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						deal_back();
						backSprite.setImageBitmap(backSprite_bmp1);
					}
				} else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}else{
						onTouch_decide=false;
						backSprite.setImageBitmap(backSprite_bmp1);
						return false;
					}
				}else if(event.getAction()  == MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					backSprite.setImageBitmap(backSprite_bmp1);
					return false;
				}
				return true;
			}
		});
		
		nextSprite=new Sprite(mContext);
		ImageAdaptive.setRelative_View(nextSprite, 839*ImageAdaptive.Widthff, 93*ImageAdaptive.Heightff, 160*ImageAdaptive.Widthff, 59*ImageAdaptive.Heightff);
		nextSprite.setImageBitmap(nextSprite_bmp1);
		this.addView(nextSprite);
		// Same armed-press handling as the back button, ending in deal_next.
		nextSprite.setOnTouchListener(new OnTouchListener()
		{
			boolean onTouch_decide=false;
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					nextSprite.setImageBitmap(nextSprite_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						deal_next();
						nextSprite.setImageBitmap(nextSprite_bmp1);
					}
				} else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}else{
						onTouch_decide=false;
						nextSprite.setImageBitmap(nextSprite_bmp1);
						return false;
					}
				}else if(event.getAction()  == MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					nextSprite.setImageBitmap(nextSprite_bmp1);
					return false;
				}
				return true;
			}
		});
		
		// Title is 520 units wide and centred; single line with middle ellipsis keeps both the
		// start and end of a long title visible.
		RelativeLayout.LayoutParams Params_title=new RelativeLayout.LayoutParams((int)(520*ImageAdaptive.Widthff), LayoutParams.WRAP_CONTENT);
		Params_title.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		Params_title.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		Params_title.setMargins(0, (int)(106*ImageAdaptive.Heightff), 0, 0);
		
		titleTextSp=new TextSprite(mContext);
		titleTextSp.setLayoutParams(Params_title);
		titleTextSp.setSingleLine();
		titleTextSp.setTextSize(TypedValue.COMPLEX_UNIT_PX,27*ImageAdaptive.Heightff);
		titleTextSp.setTextColor(Color.argb(255, 22, 56, 168));
		titleTextSp.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		titleTextSp.setGravity(Gravity.CENTER);
		titleTextSp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		this.addView(titleTextSp);
		
		RelativeLayout.LayoutParams Params_sendMan=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		Params_sendMan.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		Params_sendMan.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		Params_sendMan.setMargins((int)(145*ImageAdaptive.Widthff), (int)(159*ImageAdaptive.Heightff), 0, 0);

		sendManTextSp=new TextSprite(mContext);
		sendManTextSp.setLayoutParams(Params_sendMan);
		sendManTextSp.setSingleLine();
		sendManTextSp.setTextSize(TypedValue.COMPLEX_UNIT_PX,19*ImageAdaptive.Heightff);
		sendManTextSp.setTextColor(Color.argb(255, 55, 94, 163));
		this.addView(sendManTextSp);
		
		// Time is pinned to the right edge with a 145-unit margin, mirroring the sender's left
		// margin.
		RelativeLayout.LayoutParams Params_time=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		Params_time.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		Params_time.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		Params_time.setMargins(0, (int)(159*ImageAdaptive.Heightff), (int)(145*ImageAdaptive.Widthff), 0);
		
		timeTextSp=new TextSprite(mContext);
		timeTextSp.setLayoutParams(Params_time);
		timeTextSp.setSingleLine();
		timeTextSp.setTextSize(TypedValue.COMPLEX_UNIT_PX,19*ImageAdaptive.Heightff);
		timeTextSp.setText("2016-3-15 11:36");
		timeTextSp.setTextColor(Color.argb(255, 55, 94, 163));
		this.addView(timeTextSp);
		
		Scroll_content=new ScrollView(mContext);
		Scroll_content=(ScrollView) LayoutInflater.from(getContext()).inflate(2130903048, null);
		MyView.cannel_OverScrollMode(Scroll_content);
		// Starts at the smaller height; setContent switches heights per mail. In design units the
		// body runs from y 193 to 375 with attachments, ending above the strip at y 390, or to 570
		// without them.
		ImageAdaptive.setRelative_View(Scroll_content, 145*ImageAdaptive.Widthff, 193*ImageAdaptive.Heightff, 846*ImageAdaptive.Widthff, Scroll_content_height_small);
		Scroll_content.setBackgroundDrawable(null);
		this.addView(Scroll_content);
		
		contentTextSp=new TextSprite(mContext);
		ImageAdaptive.setRelative_View(contentTextSp, 145*ImageAdaptive.Widthff, 193*ImageAdaptive.Heightff, 846*ImageAdaptive.Widthff, -2);
		contentTextSp.setTextSize(TypedValue.COMPLEX_UNIT_PX,22*ImageAdaptive.Heightff);
		contentTextSp.setTextColor(Color.argb(255, 22, 56, 168));
		contentTextSp.setLineSpacing((int)(3*ImageAdaptive.Heightff), 1);
		// The body text is the scroll view's only child, so long mail content scrolls vertically
		// inside the fixed-height area.
		Scroll_content.addView(contentTextSp);
		
		allGetSprite=new Sprite(mContext);
		ImageAdaptive.setRelative_View(allGetSprite, 808*ImageAdaptive.Widthff, 421*ImageAdaptive.Heightff, 192*ImageAdaptive.Widthff, 106*ImageAdaptive.Heightff);
		allGetSprite.setImageBitmap(allGet_bmp1);
		this.addView(allGetSprite);
		
		// Kept in a field so setContent can attach it again after a claimed mail has removed it
		// from the button.
		allGet_OnTouchListener=new OnTouchListener()
		{
			boolean onTouch_decide=false;
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					allGetSprite.setImageBitmap(allGet_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						deal_recieve();
						allGetSprite.setImageBitmap(allGet_bmp1);
					}
				} else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{}else{
						onTouch_decide=false;
						allGetSprite.setImageBitmap(allGet_bmp1);
						return false;
					}
				}else if(event.getAction()  == MotionEvent.ACTION_CANCEL){
					onTouch_decide=false;
					allGetSprite.setImageBitmap(allGet_bmp1);
					return false;
				}
				return true;
			}
		};
		allGetSprite.setOnTouchListener(allGet_OnTouchListener);
		
		myScrollView=(HorizontalScrollView) LayoutInflater.from(getContext()).inflate(2130903046, null);
		MyView.cannel_OverScrollMode(myScrollView);
		// Attachment strip scrolls horizontally when the cells in outLinear are wider than its 665
		// units.
		ImageAdaptive.setRelative_View(myScrollView, (int) (135*ImageAdaptive.Widthff), (int) (390*ImageAdaptive.Heightff), (int) (665*ImageAdaptive.Widthff), GoodsItem_height);
		this.addView(myScrollView);
		
		//附件商品的横向容器
        outLinear=new LinearLayout(mContext);
        FrameLayout.LayoutParams params_outLinear = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        outLinear.setLayoutParams(params_outLinear);
        outLinear.setOrientation(LinearLayout.HORIZONTAL);
        myScrollView.addView(outLinear);
        outLinear.removeAllViews();
        
        // Cells are only created here; setContent adds as many as the current mail has
        // attachments.
        for(int i=0;i<GoodsItem_list.length;i++){
        	GoodsItem_list[i]=new GoodsItem(mContext);
        }
	}


	/**
	 * Position of the shown mail in MailListItemData_list, used for the back/next bounds and
	 * passed back to the activity.
	 */
	int index;//点击的第几个
	MailListItemData curMailListItemData;
	SigleMailData mSigleMailData;
	LinkedList<SigleMailPic> SigleMailPic_list;
	/**
	 * 设置当前显示邮件的内容
	 */
	public void setContent(int index_,MailListItemData curMail,SigleMailData mSigleMail,LinkedList<SigleMailPic> fuJianList){
		// Stores the arguments for the deal_ methods before filling the fields; the body is parsed
		// with Html.fromHtml so markup in it is rendered as styled text.
		index=index_;
		curMailListItemData=curMail;
		mSigleMailData=mSigleMail;
		SigleMailPic_list=fuJianList;
		titleTextSp.setText(mSigleMail.getEmailTitle());
		sendManTextSp.setText(mSigleMail.getSender());
		timeTextSp.setText(mSigleMail.getSendingTime());
		contentTextSp.setText(Html.fromHtml(mSigleMail.getEmailContent()));
		
		// With five mails, index 0 hides back and index 4 hides next because 4 >= 5-1; an empty
		// list gives size-1 = -1, so next is hidden for any index.
		if(index<=0){
			backSprite.setVisibility(View.INVISIBLE);
		}else{
			backSprite.setVisibility(View.VISIBLE);
		}
		
		if(index>=MailListItemData_list.size()-1){
			nextSprite.setVisibility(View.INVISIBLE);
		}else{
			nextSprite.setVisibility(View.VISIBLE);
		}
		
		// The strip shows only when the list entry flags attachments and the passed list is
		// non-empty; failing either check uses the taller body and hides the strip and button.
		if(curMail.getIsEnclosure()>0&&fuJianList.size()>0){//有附件
			Scroll_content.getLayoutParams().height=Scroll_content_height_small;
			myScrollView.setVisibility(View.VISIBLE);
			allGetSprite.setVisibility(View.VISIBLE);
			// Already claimed: the button shows the large mark and loses its touch listener so it
			// cannot be pressed again, and every cell shows the small mark.
			if(mSigleMail.getIsReceive()>0){//有附件，并且已经领取
				allGetSprite.setImageBitmap(GetMarkGig_bmp);
				allGetSprite.setOnTouchListener(null);
				// Cells are detached and re-added in list order, so exactly one cell per
				// attachment appears and cells left over from a previous mail are dropped.
				outLinear.removeAllViews();
		        for(int i=0;i<fuJianList.size();i++){
		        	GoodsItem_list[i].PicSprite.setImageBitmap(fuJianList.get(i).mBitmap);
		        	GoodsItem_list[i].PicSprite.setGetMarkVisible(true);
		        	GoodsItem_list[i].NumSprite.setText(""+fuJianList.get(i).RewardNum);
					outLinear.addView(GoodsItem_list[i]);
				}
			}else{//有附件，但是未领取
				// Not yet claimed: restore the normal bitmap and the listener, which a previously
				// shown claimed mail may have removed.
				allGetSprite.setImageBitmap(allGet_bmp1);
				allGetSprite.setOnTouchListener(allGet_OnTouchListener);
				outLinear.removeAllViews();
		        for(int i=0;i<fuJianList.size();i++){
		        	GoodsItem_list[i].PicSprite.setImageBitmap(fuJianList.get(i).mBitmap);
		        	GoodsItem_list[i].PicSprite.setGetMarkVisible(false);
		        	GoodsItem_list[i].NumSprite.setText(""+fuJianList.get(i).RewardNum);
					outLinear.addView(GoodsItem_list[i]);
				}
			}
			
		}else{//无附件
			Scroll_content.getLayoutParams().height=Scroll_content_height_big;
			myScrollView.setVisibility(View.INVISIBLE);
			allGetSprite.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Switches the open mail to its claimed state in place without rebuilding the cells: the
	 * button becomes the inert large mark, and each shown cell gets its flag set and is
	 * invalidated so onDraw paints the mark; nothing changes in the cells if no attachment list
	 * was stored.
	 */
	public void deal_recieve_fuJian_ok(){
		allGetSprite.setImageBitmap(GetMarkGig_bmp);
		allGetSprite.setOnTouchListener(null);
		if(SigleMailPic_list!=null){
			for(int i=0;i<SigleMailPic_list.size();i++){
				if(GoodsItem_list[i]!=null){
					GoodsItem_list[i].PicSprite.setGetMarkVisible(true);
					GoodsItem_list[i].PicSprite.invalidate();
				}
			}
			myMailActivity.RelativeBg.requestLayout();
		}
	}
	
	/**
	 * index is moved before the activity is asked for the mail, so it already names the new mail;
	 * at index 0 nothing happens.
	 */
	public void deal_back(){
		if(index>0){
			index--;
			myMailActivity.deal_sigleMailData_get(index,MailListItemData_list.get(index));
		}
	}
	
	/**
	 * Mirrors deal_back: at the last index nothing happens, otherwise index advances first and the
	 * activity receives the new entry.
	 */
	public void deal_next(){
		if(index<MailListItemData_list.size()-1){
			index++;
			myMailActivity.deal_sigleMailData_get(index,MailListItemData_list.get(index));
		}
	}
	
	/**
	 * Passes the current index, its list entry and the stored mail data to the activity, so
	 * setContent must have run first.
	 */
	public void deal_recieve(){
		myMailActivity.deal_recievefuJian_get(index,mSigleMailData,MailListItemData_list.get(index));
	}
	
	public void deal_remove(){
		myMailActivity.removeMailDetailView();
	}


	/**
	 * Clears every reference so the activity, bitmaps and child views can be released; afterwards
	 * setContent, the touch handlers and the deal_ methods would dereference null fields, so call
	 * it only once the view is no longer used.
	 */
	public void Recycle()
	{
		MailListItemData_list = null;
		
		myMailActivity = null;
		myMailActivity=null;
		Bg_Bitmap = null;
		BgSprite = null;
		
		backSprite = null;
		backSprite_bmp1 = null;
		backSprite_bmp2 = null;
		
		nextSprite = null;
		nextSprite_bmp1 = null;
		nextSprite_bmp2 = null;
		
		titleTextSp = null;
		sendManTextSp = null;
		timeTextSp = null;
		
		allGetSprite = null;
		allGet_bmp1 = null;
		allGet_bmp2 = null;
		allGet_OnTouchListener=null;
		
		GetMarkGig_bmp = null;
		GetMarkSmall_bmp = null;
		GoodsBg_dr = null;
		
		Scroll_content = null;
		contentTextSp = null;
		
		myScrollView = null;
		outLinear = null;
		
		mPaintFlagsDrawFilter = null;
		
		curMailListItemData = null;
		mSigleMailData = null;
		SigleMailPic_list = null;

	}

}
