/*
 * Shows a quantity-and-payment picker overlay for one product: the user sets a count from 1 to 100
 * with minus and plus buttons or by typing, sees the total price, chooses one of three payment
 * types, and confirms. The constructor loads and cuts the button images, builds and places every
 * child sprite, wires the touch listeners, then attaches the text watcher. Callers then use
 * setMessage and setPrice to fill in the product and AddSelf to attach the overlay to ParentBg.
 * Confirming passes price, mode, name, count and payment type to ChargeActivity and detaches the
 * overlay. The chosen payment type is saved to and restored from SharedPreferences.
 */
package com.ixtaro.ui_ay_ChargeHelp;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MiaoBianTextSprite;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.brinoto.cmd_xx.DataTobyte;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui.ChargeActivity;
import com.ixtaro.ui_aManage.MActivity;

public class Num_ChargrParent_bg extends TorvaLix_2{
	
	Sprite content_bg;
	Bitmap content_bg_bmp;
	
	Sprite member_pic;
	Bitmap member_pic_bmp;
	MiaoBianTextSprite member_name;
	String member_name_str;
	
	Sprite ReduceSprite;
	Bitmap Reduce_bmp1,Reduce_bmp2;
	
	Sprite PlusSprite;  
	Bitmap Plus_bmp1,Plus_bmp2;
	
	Sprite SureSprite;   
	Bitmap Sure_bmp1,Sure_bmp2;
	
	WMEditSp numEditSprite;   //数量输入:
	String numEditSprite_str;
	
	TextSprite member_price;  //总价显示:
	String BuyTotalFee;     //总价:
	
	/**
	 * Each Mark sprite shows the checked or unchecked state of one payment option, and the
	 * matching select sprite is the larger area that takes the touch for it.
	 */
	Sprite WeiXin_Mark;
	Sprite WeiXin_select;
	Sprite ZhiFuBao_Mark;
	Sprite ZhiFuBao_select;
	Sprite YinLian_Mark;
	Sprite YinLian_select;
	/**
	 * Both mark frames are shared by all three Mark sprites; deal_selectChargeType gives the true
	 * frame to one of them and the false frame to the other two.
	 */
	Bitmap Mark_true_bmp;
	Bitmap Mark_false_bmp;
	
	Context myContext;
	MActivity myMActivity;
	ChargeActivity mChargeActivity;
	WMRelativeLayout ParentBg;    
	ImageAdaptive myImageAdaptive;
	SharedPreferences sharedPreferences;
    /**
     * One press flag shared by all six touch handlers. It is set on ACTION_DOWN, cleared when the
     * finger leaves the sprite or the gesture is cancelled, and checked on ACTION_UP, so a release
     * only counts as a tap if the finger stayed inside.
     */
    Boolean onTouch_decide = false;
    
    /**
     * Price of one unit. setBuyTotalFree multiplies it by the count and shows the result in 元.
     */
    int product_price = 0; //商品价格
    int product_mode = 0;  //指令Mode
    String product_name = "";
    /**
     * Holds ChargeActivity.ZhiFuBao_Charge, WeiXin_Charge or YinLin_Charge. deal_selectChargeType
     * maps any other value to ZhiFuBao_Charge.
     */
    int PayType = 0;
	
	/**
	 * The call order matters. initBitmap must run before initView because initView assigns the
	 * button bitmaps. initView must run before the listener setup because the listeners are set on
	 * the sprites it creates. member_pic_bmp and member_name_str are still null at this point, so
	 * the picture and name only appear once setMessage is called.
	 */
	public Num_ChargrParent_bg(Context context,WMRelativeLayout ParentBg_,SharedPreferences sharedPreferences_){
		super(context);
		myContext = context;
		// Both casts need the context to be a ChargeActivity. Any other context throws
		// ClassCastException here.
		myMActivity = (MActivity)myContext;
		mChargeActivity = (ChargeActivity)myMActivity;
		myImageAdaptive = new ImageAdaptive(myContext.getApplicationContext());
		sharedPreferences = sharedPreferences_;
		this.ParentBg = ParentBg_;
		initBitmap();
		initView();

		setSpriteListener();
		deal_EditSprite();
	}
	
	public void initBitmap(){
		// Each button sheet holds two frames side by side: the normal frame at x 0 and the pressed
		// frame right after it. For example, the minus sheet is cut at x 0 and x 88, each 88 by
		// 88. The full sheet is recycled once both frames are cut.
		content_bg_bmp = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_select_num_bg.png");
		
		Bitmap Reduce_bmp1All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_select_num_reduce.png");
		Reduce_bmp1 = myImageAdaptive.CutBmp_prefer(Reduce_bmp1All, 0, 0, 88, 88);
		Reduce_bmp2 = myImageAdaptive.CutBmp_prefer(Reduce_bmp1All, 88, 0, 88, 88);
		Reduce_bmp1All.recycle();
		
		Bitmap Plus_bmp1All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_select_num_plus.png");
		Plus_bmp1 = myImageAdaptive.CutBmp_prefer(Plus_bmp1All, 0, 0, 88, 88);
		Plus_bmp2 = myImageAdaptive.CutBmp_prefer(Plus_bmp1All, 88, 0, 88, 88);
		Plus_bmp1All.recycle();
		
		Bitmap Sure_bmp1All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_select_num_sure.png");
		Sure_bmp1 = myImageAdaptive.CutBmp_prefer(Sure_bmp1All, 0, 0, 281, 130);
		Sure_bmp2 = myImageAdaptive.CutBmp_prefer(Sure_bmp1All, 281, 0, 281, 130);
		Sure_bmp1All.recycle();
		
		//Mark:
		Sure_bmp1All = myImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/charge_select_mark.png");
		Mark_true_bmp = myImageAdaptive.CutBmp_prefer(Sure_bmp1All, 0, 0, 24, 24);
		Mark_false_bmp = myImageAdaptive.CutBmp_prefer(Sure_bmp1All, 24, 0, 24, 24);
		Sure_bmp1All.recycle();
	}
	
	public void initView(){
		FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 
				FrameLayout.LayoutParams.MATCH_PARENT);
		// The overlay covers the whole target screen. Every child position below is given in
		// design units and scaled by Widthff or Heightff; with a factor of 1.5, for example, x 112
		// becomes 168.
		params0.width = ImageAdaptive.targetWidth;
		params0.height = ImageAdaptive.targetHeight;
		setLayoutParams(params0);
		setPadding(0, 0, 0, 0);
		
		content_bg = new Sprite(getContext());
		content_bg.setLayout(1, (int)(112*ImageAdaptive.Widthff), (int)(55*ImageAdaptive.Heightff),
				              (int)(912*ImageAdaptive.Widthff), (int)(515*ImageAdaptive.Heightff));
		content_bg.setImageBitmap(content_bg_bmp);
		addView(content_bg);
		
		member_pic = new Sprite(getContext());
		member_pic.setLayout(1, (int)(212*ImageAdaptive.Widthff), (int)(136*ImageAdaptive.Heightff),
				                (int)(206*ImageAdaptive.Widthff), (int)(173*ImageAdaptive.Heightff));
		// member_pic_bmp is null during construction. setMessage sets the real picture later.
		member_pic.setImageBitmap(member_pic_bmp);
		addView(member_pic);
		
		ReduceSprite = new Sprite(getContext());
		ReduceSprite.setLayout(1, (int)(594*ImageAdaptive.Widthff), (int)(120*ImageAdaptive.Heightff),
				                   (int)(88*ImageAdaptive.Widthff), (int)(88*ImageAdaptive.Heightff));
		ReduceSprite.setImageBitmap(Reduce_bmp1);
		addView(ReduceSprite);
		
		PlusSprite = new Sprite(getContext());
		PlusSprite.setLayout(1, (int)(869*ImageAdaptive.Widthff), (int)(120*ImageAdaptive.Heightff),
				                (int)(88*ImageAdaptive.Widthff), (int)(88*ImageAdaptive.Heightff));
		PlusSprite.setImageBitmap(Plus_bmp1);
		addView(PlusSprite);
		
		SureSprite = new Sprite(getContext());
		SureSprite.setLayout(1, (int)(427*ImageAdaptive.Widthff), (int)(401*ImageAdaptive.Heightff),
								(int)(281*ImageAdaptive.Widthff), (int)(130*ImageAdaptive.Heightff));
		SureSprite.setImageBitmap(Sure_bmp1);
		addView(SureSprite);
		
		member_name = new MiaoBianTextSprite(myContext,
				Color.argb(255, 166, 128, 49),(int)(4*ImageAdaptive.Heightff));
		member_name.setLayout(1, (int)(182*ImageAdaptive.Widthff), (int)(327*ImageAdaptive.Heightff),
								 (int)(266*ImageAdaptive.Widthff), (int)(42*ImageAdaptive.Heightff));
		member_name.setTextColor(Color.argb(255, 255, 254, 254));
		member_name.setTextSize(0, (int)(24*ImageAdaptive.Heightff));
		member_name.setPadding(0, 0, 0, 0);
		member_name.setGravity(Gravity.CENTER);
		member_name.setText(member_name_str);
		member_name.setMiaoBianText(member_name_str);
		addView(member_name);
		
		member_price = new TextSprite(myContext);
		member_price.setLayout(1, (int)(643*ImageAdaptive.Widthff), (int)(208*ImageAdaptive.Heightff),
								   (int)(256*ImageAdaptive.Widthff), FrameLayout.LayoutParams.WRAP_CONTENT);
		member_price.setTextColor(Color.argb(255, 191, 0, 0));
		member_price.setTextSize(0, (int)(26*ImageAdaptive.Heightff));
		member_price.setPadding(0, 0, 0, 0);
		member_price.setGravity(Gravity.CENTER);
		member_price.setText(BuyTotalFee);
		addView(member_price);
		
		numEditSprite = new WMEditSp(myContext);
		numEditSprite.setLayout(1, (int)(674*ImageAdaptive.Widthff), (int)(132*ImageAdaptive.Heightff),
				                   (int)(195*ImageAdaptive.Widthff), (int)(64*ImageAdaptive.Heightff));
		numEditSprite.setTextColor(Color.argb(255, 255, 255, 255));
		numEditSprite.setTextSize(0, (int)(32*ImageAdaptive.Heightff));
		numEditSprite.setPadding(0, 0, 0, 0);
		numEditSprite.setGravity(Gravity.CENTER);
		numEditSprite.setText(numEditSprite_str);
		// Numeric input type alone does not stop other text. deal_afterTextChanged still checks
		// every change.
		numEditSprite.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(numEditSprite);
  	    numEditSprite.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				 // Tapping the field hands editing to the activity's input UI, which starts from
				 // the current count and uses numeric input.
				 myMActivity.setShow(numEditSprite, "请输入数量", "", "", 
						 false, numEditSprite.getText().toString(), 1, InputType.TYPE_CLASS_NUMBER, 100, true);
			}
		});
  	    
  	    //Mark:
  	    ZhiFuBao_Mark = new Sprite(getContext());
  	    ZhiFuBao_Mark.setLayout(1, (int)(481*ImageAdaptive.Widthff), (int)(335*ImageAdaptive.Heightff),
  	    		                	(int)(24*ImageAdaptive.Widthff), (int)(24*ImageAdaptive.Heightff));
  	    addView(ZhiFuBao_Mark);
  	    
  	    WeiXin_Mark = new Sprite(getContext());
  	    WeiXin_Mark.setLayout(1, (int)(650*ImageAdaptive.Widthff), (int)(335*ImageAdaptive.Heightff),
  	    		                	(int)(24*ImageAdaptive.Widthff), (int)(24*ImageAdaptive.Heightff));
  	    addView(WeiXin_Mark);
  	    
  	    YinLian_Mark = new Sprite(getContext());
  	    YinLian_Mark.setLayout(1, (int)(793*ImageAdaptive.Widthff), (int)(335*ImageAdaptive.Heightff),
  	    		                	(int)(24*ImageAdaptive.Widthff), (int)(24*ImageAdaptive.Heightff));
  	    addView(YinLian_Mark);
  	    
  	    ZhiFuBao_select = new Sprite(getContext());
  	    ZhiFuBao_select.setLayout(1, (int)(478*ImageAdaptive.Widthff), (int)(329*ImageAdaptive.Heightff),
  	    		                	(int)(120*ImageAdaptive.Widthff), (int)(39*ImageAdaptive.Heightff));
  	    addView(ZhiFuBao_select);
  	    
  	    WeiXin_select = new Sprite(getContext());
  	    WeiXin_select.setLayout(1, (int)(647*ImageAdaptive.Widthff), (int)(329*ImageAdaptive.Heightff),
  	    		                	(int)(95*ImageAdaptive.Widthff), (int)(39*ImageAdaptive.Heightff));
  	    addView(WeiXin_select);
  	    
  	    YinLian_select = new Sprite(getContext());
  	    YinLian_select.setLayout(1, (int)(790*ImageAdaptive.Widthff), (int)(329*ImageAdaptive.Heightff),
  	    		                	(int)(138*ImageAdaptive.Widthff), (int)(39*ImageAdaptive.Heightff));
  	    addView(YinLian_select);
  	    
  	    // Restores the saved payment type, falling back to ZhiFuBao_Charge. Write is false so that
  	    // just showing the saved choice does not store it again.
  	    PayType = sharedPreferences.getInt(ChargeActivity.PayTypeMark_Prefer, ChargeActivity.ZhiFuBao_Charge);
  	    deal_selectChargeType(PayType, false);
	}
	
	private void setSpriteListener() {
		
		// A tap anywhere on the overlay outside the panel closes it.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RemoveSelf();
			}
		});
		
		// The panel returns true for every touch it receives, so taps on the panel never reach the
		// overlay's click listener and do not close it.
		content_bg.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		SureSprite.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN returns true so the sprite gets the rest of the gesture and shows
				// the pressed frame. Moving outside clears the flag and restores the normal frame.
				// ACTION_UP confirms only if the flag is still set.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					SureSprite.setImageBitmap(Sure_bmp2);
					return true;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					SureSprite.setImageBitmap(Sure_bmp1);
					if(onTouch_decide){
						deal_SureSprite();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!SureSprite.getInner(event.getX(), event.getY())) {
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
				}
				return false;
			}
		});
		
		ReduceSprite.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ReduceSprite.setImageBitmap(Reduce_bmp2);
					return true;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The normal frame is restored only when the tap counts. If the finger left
					// the sprite, the MOVE branch has already restored it.
					if(onTouch_decide){
						deal_ReduceSprite();
						ReduceSprite.setImageBitmap(Reduce_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!ReduceSprite.getInner(event.getX(), event.getY())) {
						onTouch_decide = false;
						ReduceSprite.setImageBitmap(Reduce_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ReduceSprite.setImageBitmap(Reduce_bmp1);
				}
				return false;
			}
		});
		
		PlusSprite.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					PlusSprite.setImageBitmap(Plus_bmp2);
					return true;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						deal_PlusSprite();
						PlusSprite.setImageBitmap(Plus_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!PlusSprite.getInner(event.getX(), event.getY())) {
						onTouch_decide = false;
						PlusSprite.setImageBitmap(Plus_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					PlusSprite.setImageBitmap(Plus_bmp1);
				}
				return false;
			}
		});
		
		// The three payment areas follow the same press, leave and release pattern as the buttons,
		// with no pressed frame. A valid release selects the option and saves it.
		ZhiFuBao_select.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					return true;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						deal_selectChargeType(ChargeActivity.ZhiFuBao_Charge, true);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!ZhiFuBao_select.getInner(event.getX(), event.getY())) {
						onTouch_decide = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
				}
				return false;
			}
		});
		
		WeiXin_select.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					return true;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						deal_selectChargeType(ChargeActivity.WeiXin_Charge, true);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!WeiXin_select.getInner(event.getX(), event.getY())) {
						onTouch_decide = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
				}
				return false;
			}
		});
		
		YinLian_select.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					return true;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						deal_selectChargeType(ChargeActivity.YinLin_Charge, true);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!YinLian_select.getInner(event.getX(), event.getY())) {
						onTouch_decide = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
				}
				return false;
			}
		});
	}
	
	public void deal_EditSprite(){
		// The watcher also fires for every setText call made by the methods below. Those calls
		// therefore re-enter deal_afterTextChanged, which recomputes the total from the new text.
		numEditSprite.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				// Any exception during validation is caught and printed, so a bad edit cannot
				// crash the input callback.
				try{
					deal_afterTextChanged(editable);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Text with characters that check_09 rejects is reset to "1", with a hint shown. Empty text
	 * skips that branch; Integer.valueOf("") throws and is caught, num stays 0, and the total
	 * shows 0元. Values over 100 are clamped: "150" becomes "100", the watcher fires again, and the
	 * total is then worked out for 100. Digits beyond int range also fail to parse and give a
	 * total of 0.
	 */
	public void deal_afterTextChanged(final Editable editable){
		String kudou_num = numEditSprite.getText().toString();
		if(!DataTobyte.check_09(kudou_num)&&!kudou_num.equals("")){
			myMActivity.setbottomHintTrue("购买数量只能由数字组成");
			// The activity's own input field is given the same corrected value, so the two stay in
			// step.
			numEditSprite.setText("1");
			myMActivity.setEditTextTrue("1");
		}else{
			int num = 0;
			try {
				num = Integer.valueOf(kudou_num);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if(num < 0){
				myMActivity.setbottomHintTrue("购买数量需要大于0");
				numEditSprite.setText("1");
				myMActivity.setEditTextTrue("1");
			}else if(num > 100){
				myMActivity.setbottomHintTrue("购买数量不能大于100");
				numEditSprite.setText("100");
				myMActivity.setEditTextTrue("100");
			}else{
				setBuyTotalFree(num);
			}
		}
	}
	
	/**
	 * Reads the current count. Text that fails to parse counts as 0, so empty text becomes 1.
	 * Below 100 the count goes up by one, for example "5" becomes "6". At 100 or more a toast is
	 * shown and the value is written back unchanged. The setText call triggers the watcher as
	 * well, so the total is set twice with the same result.
	 */
	public void deal_PlusSprite(){
		String num_num = numEditSprite.getText().toString();
		int number = 0;
		try {
			number = Integer.valueOf(num_num);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if(number >= 100){
			myMActivity.WToast.makeText(getContext(), "购买数量不能大于100", 1111,
					2).show();
		}else{
			number ++;
		}
		numEditSprite.setText(number+"");
		setBuyTotalFree(number);
	}
	/**
	 * Lowers the count by one down to a floor of 1, for example "3" becomes "2". At 1 or below,
	 * including text that does not parse and counts as 0, a toast is shown and the value is
	 * written back unchanged.
	 */
	public void deal_ReduceSprite(){
		String num_num = numEditSprite.getText().toString();
		int number = 0;
		try {
			number = Integer.valueOf(num_num);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if(number <= 1){
			myMActivity.WToast.makeText(getContext(), "购买数量不能小于1", 1111,
					2).show();
		}else{
			number --;
		}
		numEditSprite.setText(number+"");
		setBuyTotalFree(number);
	}
	
	
	//选择哪个类型的支付:
	public void deal_selectChargeType(int MarkType,boolean Write){
		PayType = MarkType;
		if(PayType == ChargeActivity.ZhiFuBao_Charge){
			ZhiFuBao_Mark.setImageBitmap(Mark_true_bmp);
			WeiXin_Mark.setImageBitmap(Mark_false_bmp);
			YinLian_Mark.setImageBitmap(Mark_false_bmp);
			if(Write){
				sharedPreferences.edit().putInt(ChargeActivity.PayTypeMark_Prefer, ChargeActivity.ZhiFuBao_Charge).commit();
			}
		}else if(PayType == ChargeActivity.WeiXin_Charge){
			ZhiFuBao_Mark.setImageBitmap(Mark_false_bmp);
			WeiXin_Mark.setImageBitmap(Mark_true_bmp);
			YinLian_Mark.setImageBitmap(Mark_false_bmp);
			if(Write){
				sharedPreferences.edit().putInt(ChargeActivity.PayTypeMark_Prefer, ChargeActivity.WeiXin_Charge).commit();
			}
		}else if(PayType == ChargeActivity.YinLin_Charge){
			ZhiFuBao_Mark.setImageBitmap(Mark_false_bmp);
			WeiXin_Mark.setImageBitmap(Mark_false_bmp);
			YinLian_Mark.setImageBitmap(Mark_true_bmp);
			if(Write){
				sharedPreferences.edit().putInt(ChargeActivity.PayTypeMark_Prefer, ChargeActivity.YinLin_Charge).commit();
			}
		}else{
			PayType = ChargeActivity.ZhiFuBao_Charge;
			ZhiFuBao_Mark.setImageBitmap(Mark_true_bmp);
			WeiXin_Mark.setImageBitmap(Mark_false_bmp);
			YinLian_Mark.setImageBitmap(Mark_false_bmp);
			if(Write){
				sharedPreferences.edit().putInt(ChargeActivity.PayTypeMark_Prefer, ChargeActivity.ZhiFuBao_Charge).commit();
			}
		}
	}
	
	/**
	 * Stores the name and picture for later and updates the sprites when they already exist, which
	 * is the case after construction. The name goes through Html.fromHtml, so the caller may pass
	 * simple markup. Returns this for chaining.
	 */
	public Num_ChargrParent_bg setMessage(String member_name_str,Bitmap member_pic_bmp){
		this.member_name_str = member_name_str;
		this.member_pic_bmp = member_pic_bmp;
		if(member_name != null){
			member_name.setText(Html.fromHtml(member_name_str));
			member_name.setMiaoBianText(Html.fromHtml(member_name_str));
		}
		if(member_pic != null){
			member_pic.setImageBitmap(member_pic_bmp);
		}
		return this;
	}
	
	/**
	 * Sets the product and resets the count to 1. The total is shown at once, for example a price
	 * of 6 gives 总价:6元. Setting the text then makes the watcher compute the same total again.
	 */
	public Num_ChargrParent_bg setPrice(int mode,int value,String name_){
		product_price = value;
		product_mode = mode;
		product_name = name_;
		setBuyTotalFree(1);
		numEditSprite_str = "1";
		if(numEditSprite != null){
			numEditSprite.setText(numEditSprite_str);
		}
		return this;
	}
	
	/**
	 * Integer multiplication: a price of 6 and a count of 3 give 总价:18元. The result is rendered
	 * with Html.fromHtml.
	 */
	public void setBuyTotalFree(int num){
		String free = (product_price * num)+"元";
		BuyTotalFee = "总价:"+free;
		if(member_price != null){
			member_price.setText(Html.fromHtml(BuyTotalFee));
		}
	}
	
	/**
	 * Returns the parsed count, or 0 when the text is empty, not all digits, or 0 or less. In the
	 * last case it also clears the field. There is no upper bound here; deal_SureSprite calls
	 * check first, which limits the count to 1 to 100.
	 */
	public int getBuyNum(){
		int num = 0;
		String kudou_num = numEditSprite.getText().toString();
		if(kudou_num.equals("")){
			myMActivity.WToast.makeText(getContext(), "购买数量不能为空", 1111,
					2).show();
		}else if(!DataTobyte.check_09(kudou_num)){
			myMActivity.WToast.makeText(getContext(), "购买数量只能由数字组成", 1111,
					2).show();
		}else{
			num = 0;
			try {
				num = Integer.valueOf(kudou_num);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if(num <= 0){
				myMActivity.WToast.makeText(getContext(), "购买数量不能小于1", 1111,
						2).show();
				numEditSprite.setText("");
				num = 0;
			}
		}
		return num;
	}
	
	//购买个数检查:
	public boolean check(){
		boolean decide = false;
		String kudou_num = numEditSprite.getText().toString();
		if(kudou_num.equals("")){
			myMActivity.WToast.makeText(getContext(), "购买数量不能为空", 1111,
					2).show();
			numEditSprite.setText("1");
		}else if(!DataTobyte.check_09(kudou_num)){
			myMActivity.WToast.makeText(getContext(), "购买数量只能由数字组成", 1111,
					2).show();
			numEditSprite.setText("1");
		}else{
			int num = 0;
			try {
				num = Integer.valueOf(kudou_num);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if(num <= 0){
				myMActivity.WToast.makeText(getContext(), "购买数量需要大于1", 1111,
						2).show();
				numEditSprite.setText("1");
			}else if(num > 100){
				myMActivity.WToast.makeText(getContext(), "购买数量不能大于100", 1111,
						2).show();
				numEditSprite.setText("100");
			}else{
				decide = true;
			}
		}
		return decide;
	}
	
	public void deal_SureSprite(){
		// getBuyNum parses the same text check has just accepted. For example "3" at price 6 sends
		// count 3 with the current PayType, and the activity is left to work out any amount from
		// price and count.
		boolean mark = check();
		if(mark){
			mChargeActivity.deal_buy_to_select_send(product_price, product_mode, product_name, getBuyNum(), PayType);
			// The overlay closes only after a valid confirm. On failure it stays open with the
			// corrected count.
			RemoveSelf();
		}
	}
	
	/**
	 * Stores the listener and returns this for chaining.
	 */
	public Num_ChargrParent_bg setPositiveButton(String text,
			OnNum_DialogListener myOnSureListener_) {
		myOnSureListener = myOnSureListener_;
		return this;
	}

	public Num_ChargrParent_bg setNegativeButton(String text,
			OnNum_DialogListener myOnCannelListener_) {
		return this;
	}

	OnNum_DialogListener myOnSureListener;

	public static interface OnNum_DialogListener {
		void onClick();
	}

	public void clearListener() {
		myOnSureListener = null;
	}
	
	public void AddSelf(){
		// Attaching is skipped if the overlay is already a child of ParentBg, so repeated calls
		// cannot add it twice.
		if (ParentBg.indexOfChild(this) == -1) {
			ParentBg.addView(this);
		}
	}
	
	public void RemoveSelf() {
		// Detaching does nothing if the overlay is not attached, so this can be called more than
		// once.
		if (ParentBg.indexOfChild(this) != -1) {
			ParentBg.removeView(this);
		}
	}
	
	/**
	 * The overlay counts as showing while it is a child of ParentBg.
	 */
	public boolean isShowing(){
		return (ParentBg.indexOfChild(this) != -1);
	}
	
	/**
	 * Frees the bitmaps and drops the references. Call this only after the overlay is removed:
	 * ParentBg becomes null, so AddSelf, RemoveSelf and isShowing would then throw. The bitmap
	 * passed to setMessage is recycled here too, so the caller must not use it afterwards.
	 */
	public void recycle(){
		myImageAdaptive = null;
		myContext = null;
		myMActivity = null;
		mChargeActivity = null;
		ParentBg = null;
		
		content_bg_bmp = ImageAdaptive.Recycle(content_bg_bmp);
		content_bg = null;
		
		member_pic_bmp = ImageAdaptive.Recycle(member_pic_bmp);
		member_pic = null;
		
		Reduce_bmp1 = ImageAdaptive.Recycle(Reduce_bmp1);
		Reduce_bmp2 = ImageAdaptive.Recycle(Reduce_bmp2);
		ReduceSprite = null;
		
		Plus_bmp1 = ImageAdaptive.Recycle(Plus_bmp1);
		Plus_bmp2 = ImageAdaptive.Recycle(Plus_bmp2);
		PlusSprite = null;
		
		Sure_bmp1 = ImageAdaptive.Recycle(Sure_bmp1);
		Sure_bmp2 = ImageAdaptive.Recycle(Sure_bmp2);
		numEditSprite = null;
		
		member_price = null;
		SureSprite = null;
		
		Mark_true_bmp = ImageAdaptive.Recycle(Mark_true_bmp);
		Mark_false_bmp = ImageAdaptive.Recycle(Mark_false_bmp);
		
		sharedPreferences = null;
	}

}
