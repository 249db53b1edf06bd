package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import com.ixtaro.diyView.AsteriskPasswordTransformationMethod;
import com.ixtaro.diyView.PagerAdapter_normal;
import com.ixtaro.diyView.SaveContentBg;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.ScrollLayout_BackPack;
import java.util.List;

/**
 * Registration screen with two pages in a pager: phone registration (mobile_*) and account
 * registration (account_*).
 */
public class RegisterActivity extends MActivity {
	WMRelativeLayout RelativeBg;
	ScrollLayout_BackPack mScrollLayout;
	PagerAdapter_normal mPagerAdapte;

	Sprite back_button;
	SaveContentBg mobile_Bg;
	Sprite mobile_content_Bg;
	Sprite mobile_change_Bg;
	Sprite mobile_change_button;
	Sprite mobile_phoneNum_Bg;
	Sprite mobile_password_Bg;
	Sprite mobile_code_Bg;
	Sprite mobile_sheet_button;
	Sprite mobile_register_button;
	WMEditSp mobile_phoneNum_Edit;
	WMEditSp mobile_password_Edit;
	WMEditSp mobile_code_Edit;
	Sprite mobile_GetCode_button;
	TextSprite mobile_ReGetCode_button;
	SaveContentBg account_Bg;
	Sprite account_content_Bg;
	Sprite account_change_Bg;
	Sprite account_change_button;
	Sprite account_account_Bg;
	Sprite account_password_Bg;
	Sprite account_sheet_button;
	Sprite account_register_button;
	Sprite title_Image;
	WMEditSp account_account_Edit;
	WMEditSp account_password_Edit;
	Bitmap change_to_mobile_Bmp1;
	Bitmap change_to_account_Bmp1;
	Bitmap back_Bmp1;
	Bitmap title_Bmp;
	Bitmap account_Bg_Bmp;
	Bitmap password_Bg_Bmp;
	Bitmap mobile_Bg_Bmp;
	Bitmap code_Bg_Bmp;
	Bitmap content_Bg_Bmp;
	Bitmap change_left_Bg_Bmp;
	Bitmap change_right_Bg_Bmp;
	Bitmap EyeFalseBmp;
	Bitmap EyeTrueBmp;
	Bitmap Sheet_Bmp1;
	Bitmap Register_buttonBmp1;
	Bitmap GetCodeBmp1;
	Drawable GetCodeTimeBmp;
	Drawable DrawableBg;
	
	List<View> mViewItem_list;
	/**
	 * Builds the whole screen tree and reassigns every view field on each call. The bitmaps,
	 * DrawableBg, RelativeBg and mViewItem_list must all be set before it runs.
	 */
	private void setView() {
		/************************** 整个背景 *************************/
		FrameLayout.LayoutParams params_RelativeBg = new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targetHeight, Gravity.LEFT | Gravity.TOP);
		// Covers the full targetWidth × targetHeight area, anchored top-left.
		RelativeBg.setLayoutParams(params_RelativeBg);
		RelativeBg.setBackgroundDrawable(DrawableBg);
		/************************** 整个背景 *************************/
		/************************** 标题 *************************/
		title_Image = new Sprite(this);
		// All positions and sizes are in unscaled units multiplied by Widthff or Heightff. For
		// example, a Widthff of 0.5 makes this title 568px wide.
		setRelative_View(title_Image, 0, 0, 1136 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);
		/************************** 标题 *************************/
		/************************** 返回按钮 *************************/
		back_button =new Sprite(this);
		// The back button's size and position come from this helper rather than from
		// setRelative_View.
		ImageAdaptive.setBackTouchSize_aa(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);
		/************************** 返回按钮 *************************/
		/************************** 手机内容 *************************/
		mobile_Bg = new SaveContentBg(this);
		// Height is 560 scaled, the same as the scroll layout at 315, so each page fills exactly
		// one pager page.
		ViewGroup.LayoutParams params_mobile_Bg = new ViewGroup.LayoutParams(ImageAdaptive.targetWidth, (int)(560*ImageAdaptive.Heightff)) {};
		mobile_Bg.setLayoutParams(params_mobile_Bg);
			/************************** 内容背景 *************************/
			mobile_content_Bg = new Sprite(this);
			mobile_content_Bg.setLayout(1, 9, 0, 989*ImageAdaptive.Widthff, 560*ImageAdaptive.Heightff);
			mobile_content_Bg.setImageBitmap(content_Bg_Bmp);
			mobile_Bg.addView(mobile_content_Bg);
			/************************** 内容背景 *************************/
			/************************** 切换背景 *************************/
			int width_cc=(int)(138*ImageAdaptive.Widthff);
			mobile_change_Bg = new Sprite(this);
			// Right-aligns the switch strip: with Widthff = 1 it is 138px wide and starts at
			// targetWidth - 138. The account page mirrors this with the strip at x = 0 and its
			// content shifted right by 138.
			mobile_change_Bg.setLayout(1,ImageAdaptive.targetWidth-width_cc ,0,width_cc,560*ImageAdaptive.Heightff);
			mobile_change_Bg.setImageBitmap(change_left_Bg_Bmp);
			mobile_Bg.addView(mobile_change_Bg);
			/************************** 切换背景 *************************/
			/************************** 切换按钮 *************************/
			mobile_change_button = new Sprite(this);
			mobile_change_button.setLayout(1,1031* ImageAdaptive.Widthff,134 * ImageAdaptive.Heightff,82* ImageAdaptive.Widthff, 293 * ImageAdaptive.Heightff);
			mobile_change_button.setImageBitmap(change_to_account_Bmp1);
			mobile_Bg.addView(mobile_change_button);
			/************************** 切换按钮 *************************/
			float x_b = 120*ImageAdaptive.Widthff;
			float width_b = 787*ImageAdaptive.Widthff;
			float height_b = 81*ImageAdaptive.Heightff;
			/************************** 号码背景 *************************/
			mobile_phoneNum_Bg = new Sprite(this);
			mobile_phoneNum_Bg.setLayout(1,x_b,62*ImageAdaptive.Heightff,width_b,height_b) ;
			mobile_phoneNum_Bg.setImageBitmap(mobile_Bg_Bmp);
			mobile_Bg.addView(mobile_phoneNum_Bg);
			/*************************** 号码背景 *************************/
			/*************************** 密码背景 *************************/
			mobile_password_Bg = new Sprite(this);
			mobile_password_Bg.setLayout(1,x_b, 172*ImageAdaptive.Heightff,width_b,height_b) ;
			mobile_password_Bg.setImageBitmap(password_Bg_Bmp);
			mobile_Bg.addView(mobile_password_Bg);
			/************************** 密码背景 *************************/
			/************************** 验证背景 *************************/
			mobile_code_Bg = new Sprite(this);
			mobile_code_Bg.setLayout(1,x_b,282 * ImageAdaptive.Heightff,width_b,height_b) ;
			mobile_code_Bg.setImageBitmap(code_Bg_Bmp);
			mobile_Bg.addView(mobile_code_Bg);
			/************************** 验证背景 *************************/
			/************************** 用户协议 *************************/
			mobile_sheet_button = new Sprite(this);
			mobile_sheet_button.setLayout(1,208*ImageAdaptive.Widthff,462*ImageAdaptive.Heightff,212*ImageAdaptive.Widthff,49*ImageAdaptive.Heightff) ;
			// Computed once here and reused for account_sheet_button. The cast truncates: a
			// Heightff of 1.55 gives 15px top and bottom padding.
			int Heightff_p=(int)(10*ImageAdaptive.Heightff);
			mobile_sheet_button.setPadding(0, Heightff_p, 0, Heightff_p);
			mobile_sheet_button.setImageBitmap(Sheet_Bmp1);
			mobile_Bg.addView(mobile_sheet_button);
			/************************** 用户协议 *************************/
			/************************** 注册 *************************/
			mobile_register_button = new Sprite(this);
			// The account page places the sheet and register buttons 130 units further right
			// (208→338, 465→595) to clear its left-hand strip.
			mobile_register_button.setLayout(1,465* ImageAdaptive.Widthff,411*ImageAdaptive.Heightff,494* ImageAdaptive.Widthff,132*ImageAdaptive.Heightff) ;
			mobile_register_button.setImageBitmap(Register_buttonBmp1);
			mobile_Bg.addView(mobile_register_button);
			/************************** 注册 *************************/
			/**************************手机号输入 *************************/
			mobile_phoneNum_Edit = new WMEditSp(this);
			mobile_phoneNum_Edit.setLayout(1,303*ImageAdaptive.Widthff,62*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			mobile_phoneNum_Edit.setPadding(0,0,0,0);
			mobile_phoneNum_Edit.setSingleLine();
			mobile_phoneNum_Edit.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL);
			mobile_phoneNum_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			mobile_phoneNum_Edit.setHint("请输入11位手机号码");
			mobile_phoneNum_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			mobile_phoneNum_Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
			mobile_Bg.addView(mobile_phoneNum_Edit);
			mobile_phoneNum_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(mobile_phoneNum_Edit, "请输入11位手机号码", "", "", mobile_phoneNum_Edit.getText().toString(), 1, 2, 20,true );
				}
			});
			/************************** 手机号输入  *************************/
			/************************** 密码输入 *************************/
			mobile_password_Edit = new WMEditSp(this);
			mobile_password_Edit.setLayout(1,303*ImageAdaptive.Widthff,172*ImageAdaptive.Heightff,573*ImageAdaptive.Widthff,height_b) ;
			mobile_password_Edit.setPadding(0,0,0,0);
			mobile_password_Edit.setSingleLine();
			mobile_password_Edit.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL);
			mobile_password_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			mobile_password_Edit.setHint("8-20位数字,字母或下划线组合");
			mobile_password_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			// The phone-page password field uses plain TYPE_CLASS_TEXT, so masking here comes only
			// from the transformation method. The account field also sets the password variation.
			mobile_password_Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
			mobile_password_Edit.setTransformationMethod(new AsteriskPasswordTransformationMethod());  // 设置成 隐藏模式
			mobile_Bg.addView(mobile_password_Edit);
			// Runs after addView, because the eye toggle is given the page (mobile_Bg) this field
			// already sits in.
			mobile_password_Edit.setRightPadding(0);   
			mobile_password_Edit.setTransformationMethod_here(mobile_Bg,EyeFalseBmp,EyeTrueBmp);
			mobile_password_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(mobile_password_Edit, "请输入密码,8-20位数字,字母或下划线组合", "", "", mobile_password_Edit.getText().toString(), 1,1, 20,WMEditSp.EyeVisible_mark);
				}
			});
			/*************************** 密码输入 *************************/
			/*************************** 信息输入 *************************/
			mobile_code_Edit = new WMEditSp(this);
			mobile_code_Edit.setLayout(1,303*ImageAdaptive.Widthff,282*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			mobile_code_Edit.setPadding(0,0,0,0); 
			mobile_code_Edit.setSingleLine();
			mobile_code_Edit.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			mobile_code_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			mobile_code_Edit.setHint("请输入验证码");
			mobile_code_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			// Phone-class keyboard for the code, while the phone-number field above uses
			// TYPE_CLASS_TEXT.
			mobile_code_Edit.setInputType(EditorInfo.TYPE_CLASS_PHONE);
			mobile_Bg.addView(mobile_code_Edit);
			mobile_code_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(mobile_code_Edit, "请输入验证码", "", "", mobile_code_Edit.getText().toString(), 1,2, 20,true);
				}
			});
			/**************************  信息输入 *************************/
			/**************************  获取验证码 *************************/
			mobile_GetCode_button = new Sprite(this);
			mobile_GetCode_button.setLayout(1,717* ImageAdaptive.Widthff, 290 * ImageAdaptive.Heightff, 174 * ImageAdaptive.Widthff,65 * ImageAdaptive.Heightff) ;
			mobile_GetCode_button.setImageBitmap(GetCodeBmp1);
			mobile_Bg.addView(mobile_GetCode_button);
			/**************************  获取验证码 *************************/
			/**************************  重新获取验证码 ************************/
			mobile_ReGetCode_button = new TextSprite(this);
			// Uses the same rectangle as mobile_GetCode_button so the two can occupy the same
			// spot. This sprite is not added to mobile_Bg here.
			mobile_ReGetCode_button.setLayout(1,717* ImageAdaptive.Widthff, 290 * ImageAdaptive.Heightff, 174 * ImageAdaptive.Widthff,65 * ImageAdaptive.Heightff) ;
			mobile_ReGetCode_button.setBackgroundDrawable(GetCodeTimeBmp);
			mobile_ReGetCode_button.setGravity(Gravity.CENTER);
			mobile_ReGetCode_button.setTextColor(Color.argb(255, 255, 247, 212));
			// Pixel size scaled like the layout: a Heightff of 2 gives 54px.
			mobile_ReGetCode_button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * ImageAdaptive.Heightff);
			/**************************  重新获取验证码 *************************/
		/************************** 手机内容 *************************/
		/************************** 账号内容 *************************/
		account_Bg = new SaveContentBg(this);
		ViewGroup.LayoutParams params_account_Bg = new ViewGroup.LayoutParams(ImageAdaptive.targetWidth, (int)(560*ImageAdaptive.Heightff)) {};
		account_Bg.setLayoutParams(params_account_Bg);
			/************************** 正常背景  *************************/
			account_content_Bg = new Sprite(this);
			account_content_Bg.setLayout(1, 138*ImageAdaptive.Widthff, 0, 989 * ImageAdaptive.Widthff,560 * ImageAdaptive.Heightff);
			account_content_Bg.setImageBitmap(content_Bg_Bmp);
			account_Bg.addView(account_content_Bg);
			/************************** 正常背景  *************************/
			/*************************  变化背景  *************************/
			account_change_Bg = new Sprite(this);
			account_change_Bg.setLayout(1,0,0,138*ImageAdaptive.Widthff,560*ImageAdaptive.Heightff);
			account_change_Bg.setImageBitmap(change_right_Bg_Bmp);
			account_Bg.addView(account_change_Bg);
			/************************ 变化背景  *************************/
			/***********************  变化按钮 *************************/
			account_change_button = new Sprite(this);
			account_change_button.setLayout(1,23*ImageAdaptive.Widthff,134 * ImageAdaptive.Heightff, 82* ImageAdaptive.Widthff, 293 * ImageAdaptive.Heightff);
			account_change_button.setImageBitmap(change_to_mobile_Bmp1);
			account_Bg.addView(account_change_button);
			/***********************  变化按钮 *************************/
			x_b = 215*ImageAdaptive.Widthff;
			/************************  账号背景 *************************/
			account_account_Bg = new Sprite(this);
			account_account_Bg.setLayout(1,x_b,92*ImageAdaptive.Heightff,width_b,height_b) ;
			account_account_Bg.setImageBitmap(account_Bg_Bmp);
			account_Bg.addView(account_account_Bg);
			/************************  账号背景  *************************/
			/************************  密码背景  *************************/
			account_password_Bg = new Sprite(this);
			account_password_Bg.setLayout(1,x_b,252*ImageAdaptive.Heightff,width_b,height_b) ;
			account_password_Bg.setImageBitmap(password_Bg_Bmp);
			account_Bg.addView(account_password_Bg);
			/***************************  密码背景 ************************/
			/**************************   用户协议 ************************/
			account_sheet_button = new Sprite(this);
			account_sheet_button.setLayout(1,338*ImageAdaptive.Widthff,462*ImageAdaptive.Heightff,212*ImageAdaptive.Widthff,49*ImageAdaptive.Heightff) ;
			account_sheet_button.setPadding(0, Heightff_p, 0, Heightff_p);
			account_sheet_button.setImageBitmap(Sheet_Bmp1);
			account_Bg.addView(account_sheet_button);
			/*************************  用户协议 ***************************/
			/*************************   注册 ******************************/
			account_register_button = new Sprite(this);
			account_register_button.setLayout(1,595* ImageAdaptive.Widthff,411*ImageAdaptive.Heightff,494* ImageAdaptive.Widthff,132*ImageAdaptive.Heightff) ;
			account_register_button.setImageBitmap(Register_buttonBmp1);
			account_Bg.addView(account_register_button);
			/**************************   注册 *****************************/
			/*************************   账号 ******************************/
			account_account_Edit = new WMEditSp(this);
			account_account_Edit.setLayout(1,394*ImageAdaptive.Widthff,92*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			account_account_Edit.setPadding(0,0,0,0);
			account_account_Edit.setSingleLine();
			account_account_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			account_account_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			account_account_Edit.setHint("4-20位的字符组合(不含汉字)");
			account_account_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			account_Bg.addView(account_account_Edit);
			account_account_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(account_account_Edit, "请输入帐号,4-20位的字符组合(不含汉字)", "", "", account_account_Edit.getText().toString(), 1,3, 20,true);
				}
			});
			/*************************   账号 **************************/
			/*************************   密码输入 ************************/
			account_password_Edit = new WMEditSp(this);
			account_password_Edit.setLayout(1,394*ImageAdaptive.Widthff,252*ImageAdaptive.Heightff,575*ImageAdaptive.Widthff,height_b) ;
			account_password_Edit.setPadding(0,0,0,0);
			account_password_Edit.setSingleLine();
			account_password_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			account_password_Edit.setTextColor(Color.argb(255, 229, 244, 255));
			account_password_Edit.setHint("8-20位数字,字母或下划线组合");
			account_password_Edit.setHintTextColor(Color.argb(255, 96, 135, 207));
			account_password_Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			account_password_Edit.setTransformationMethod(new AsteriskPasswordTransformationMethod());  // 设置成 隐藏模式
			account_Bg.addView(account_password_Edit);
			account_password_Edit.setRightPadding(0);
			account_password_Edit.setTransformationMethod_here(account_Bg,EyeFalseBmp,EyeTrueBmp);
			// The two password fields are linked in both directions. These calls need both fields
			// to exist, so they must stay after account_password_Edit is created.
			mobile_password_Edit.setAssociate_WMEditSp(account_password_Edit);    // 设置成关联
			account_password_Edit.setAssociate_WMEditSp(mobile_password_Edit);
			account_password_Edit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {   // 弹出来的编辑框.
				@Override
				public void OnDeal() {
					setShow(account_password_Edit, "请输入密码,8-20位数字,字母或下划线组合", "", "", account_password_Edit.getText().toString(), 1,3, 20,WMEditSp.EyeVisible_mark);
				}
			});
		/************************** 账号内容 *************************/
		/************************** 滚动内容 ************************/
		mScrollLayout = new ScrollLayout_BackPack(this);
		// Placed at y = 71 scaled, just below the 66-high title.
		ImageAdaptive.setRelative_View(mScrollLayout, 0, 71 * ImageAdaptive.Heightff, ImageAdaptive.targetWidth, 560 * ImageAdaptive.Heightff);
		RelativeBg.addView(mScrollLayout);
		// mViewItem_list must be non-null before setView runs. Clearing it means a second call
		// replaces the pages instead of appending two more. Index 0 is the phone page and index 1
		// is the account page, which matches the clamp in setCurrentItem.
		mViewItem_list.clear();
		mViewItem_list.add(mobile_Bg);
		mViewItem_list.add(account_Bg);
		MyView.setMotionEventSplittingEnabled(mScrollLayout);
		mPagerAdapte = new PagerAdapter_normal(mViewItem_list);
		mScrollLayout.setAdapter(mPagerAdapte);
		// Starts on the phone page (index 0).
		setCurrentItem(0,false);
		/************************** 滚动内容 *************************/
		setEditSize(account_account_Edit);
		setEditSize(account_password_Edit);
		setEditSize(mobile_phoneNum_Edit);
		setEditSize(mobile_password_Edit);
		setEditSize(mobile_code_Edit);
		
		
	}
	
	/**
	 * Clamps to the two pages built in setView: 5 becomes 1 and -3 becomes 0. The null check lets
	 * this be called before setView has created mScrollLayout; in that case it does nothing.
	 */
	public void setCurrentItem(int index, boolean Mark) {
		if (index >= 2)
			index = 1;
		int CurrentItemIndex = index <= 0 ? 0 : index;
		if (mScrollLayout != null) {
			mScrollLayout.setCurrentItem(CurrentItemIndex, Mark);
		}
	}
}
