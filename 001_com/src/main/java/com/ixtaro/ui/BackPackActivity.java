/*
 * Backpack screen of the game hall. It loads the player's items over HTTP, shows them as pages of
 * ten tiles in a pager, and opens a detail overlay for member cards, gifts, phone-credit cards and
 * plain items. Each HTTP request runs on a plain thread that posts the body string to mHandler
 * through toMessage, with arg1 naming the request; the handler then calls the matching *_get_back
 * method, which parses the JSON with org.json and Gson. Using a gift goes instead over a
 * Socket_short binary packet, and the handler's arg1 102 branch handles the packets that close
 * that socket. The item list is a static cache shared across instances: after a successful use or
 * exchange the item count is decremented and deal_data_update rebuilds the pages. Overlays are
 * built on first open, attached to RelativeBg and detached on close or on the back key, and
 * Recycle frees the bitmaps and empties the handler when the screen is destroyed.
 */
package com.ixtaro.ui;

import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MiaoBianTextSprite;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.Sprite_dr;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.gift.CMD_GF_PROPERTY_Message;
import com.brinoto.gift.CMD_GR_MB_Commodity;
import com.brinoto.gift.CMD_GR_MB_GAME_GIFT_MSG;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.gift.PropertyGiftInfo_MB;
import com.brinoto.gift.SUB_GF_USE_GIFT;
import com.brinoto.others.UMeng_HereAgent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.AccountDeleteSprite;
import com.ixtaro.diyView.LinearLayout_dr;
import com.ixtaro.diyView.MyScrollView;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.BackPackItemData;
import com.ixtaro.ui_ay_BackPack.BackPackItem_Grid;
import com.ixtaro.ui_ay_BackPack.DuiHuanItemData;
import com.ixtaro.ui_ay_BackPack.DuiHuanJiLuView;
import com.ixtaro.ui_ay_BackPack.HuaFeiParent;
import com.ixtaro.ui_ay_BackPack.ModifyNickView;
import com.ixtaro.ui_ay_BackPack.PagerAdapter_BackPack;
import com.ixtaro.ui_ay_BackPack.ProductInfor;
import com.ixtaro.ui_ay_BackPack.ScrollLayout_BackPack;
import com.galnenex.net.Socket_short;
import com.prirazo.android_support_v4_view.ViewPager;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackPackActivity extends MActivity{
	/**
	 * toMessage sets this value as msg.what on every message it builds, but handleMessage
	 * dispatches on arg1 and arg2 instead. The same number 100031 also appears as an arg1 case,
	 * where it routes replies for the nickname view.
	 */
	public static final int BackPack_handler_what = 100031;
	
	/**
	 * The arg1 codes 100032–100035 say which HTTP request a posted result belongs to. Each has a
	 * handler case that returns right after dispatch, so these results never reach the
	 * connection-error switch.
	 */
	public static final int BackPack_handler_Arg1_Get = 100032;
	
	
	public static final int DuiHuanJiLu_handler_Arg1_Get = 100033;
	
	public static final int GetPhone_handler_Arg1_Get = 100034;
	
	public static final int DuiHuan_Hua_handler_Arg1_Get = 100035;
	
	/**
	 * Static cache of the last parsed bag list, shared by every instance, so a reopened screen can
	 * skip the request when getUpdate allows it. backContentData replaces this reference and
	 * deal_data_update removes entries from it in place.
	 */
	public static LinkedList<BackPackItemData> mBackPackItemData_list = new LinkedList<BackPackItemData>();
	
	
	/**
	 * While true, getUpdate forces a reload. backContentData clears it each time it installs a
	 * list.
	 */
	public static boolean UpdateMark = false;
	public static String YuanBaoTimeStr = "";
	/**
	 * Number of pager pages, computed in backContentData as the item count divided by
	 * page_child_num and rounded up. setCurrentItem uses it to clamp the page index; while it is
	 * 0, setCurrentItem does nothing.
	 */
	int page_num;
	
	WHandler mHandler;
	public LayoutInflater mLayoutInflater;
	SharedPreferences mSharedPreferences;
	AssetManager myAssetManager;
	public ImageAdaptive mImageAdaptive;

	WMRelativeLayout RelativeBg;
	public Drawable DrawableBg;
	
	
	public Bitmap back_Bmp1;
	public Bitmap back_Bmp2;
	Bitmap title_Bmp;
	public Bitmap title_Image_bb;
	Sprite back_button;
	Sprite title_Image;
	
	Drawable ContentBg_dr;
	WMRelativeLayout ContentBg;
	
	
	Bitmap leftSpriteBmp1,leftSpriteBmp2;
	Sprite leftSprite;
	Bitmap RightSpriteBmp1,RightSpriteBmp2;
	Sprite RightSprite;
	
	Bitmap recordSpriteBmp1,recordSpriteBmp2;
	Sprite recordSprite;
	
	int ScrollLayout_width;
	int ScrollLayout_height;
	/**
	 * Ten tiles per page, matching the pager size set in setView: five tiles across and two rows
	 * down.
	 */
	final int page_child_num = 10;
	ScrollLayout_BackPack mScrollLayout;
	List<BackPackItem_Grid> mBackPackItem_list = new ArrayList<BackPackItem_Grid>();
	PagerAdapter_BackPack mPagerAdapte;
	
	/**
	 * Index of the page on screen. The arrow buttons pre-increment or pre-decrement it, and
	 * setCurrentItem clamps the result and stores it back.
	 */
	int CurrentItemIndex;
	/**
	 * Overwritten with the real list size in backContentData before any page is built.
	 */
	int total_num = 23;
	
	/**
	 * Tile size in design units, scaled by ImageAdaptive's width and height factors. setView
	 * multiplies these values to size the pager.
	 */
	public int item_small_width = (int)( 192 * ImageAdaptive.Widthff) ;
	public int item_small_height = (int)( 212 * ImageAdaptive.Heightff) ;
	public int item_smallVerticalSpacing = (int)( 20 * ImageAdaptive.Heightff) ;//上下间距
	
	public Bitmap[] num_bmp;
	public Bitmap overdate_bmp;
	public Drawable item_bg_dr;
	public Bitmap item_front_bmp;
	
	Bitmap menber_pic;
	Bitmap[] menber = new Bitmap[4];
	
	/**
	 * True when the screen was started with the GameActivityMark extra. deal_back_button then
	 * returns to the game screen instead of the hall.
	 */
	boolean GameActivityMark_here = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity", "--BackPackActivity--onCreate-->>");
		
		try 
		{
			GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		// Window features must be requested before setContentView below, otherwise the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,      
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		mSharedPreferences = this.getSharedPreferences("setting", 0);
		
		mLayoutInflater = (LayoutInflater) BackPackActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mImageAdaptive = new ImageAdaptive(this);
		
		myAssetManager = this.getResources().getAssets();
		
		// RelativeBg is the root of the whole screen. The pager, the buttons and every overlay are
		// added to it, and each overlay checks indexOfChild against it to know whether it is open.
		RelativeBg = new WMRelativeLayout(this);
		ImageAdaptive.setFrameLayout(RelativeBg, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		MyView.setMotionEventSplittingEnabled(RelativeBg);
		setContentView(RelativeBg);
		
		// The order matters. The handler must exist before deal_getBackPackData can post to it.
		// The bitmaps must be loaded before setView uses them. setView creates the sprites that
		// setTouchEvent attaches listeners to.
		initHandler();
		
		initBitmap();
		
		setView();
		
		setTouchEvent();
		
		deal_getBackPackData();
		
	}
	
	private void initHandler()
	{
		// Every network and socket result is funnelled into handleMessage through sendMessage, so
		// the parsing and view updates happen here rather than on the worker threads that produced
		// them.
		mHandler = new WHandler()
		{
			@Override
			public void handleMessage(Message msg) 
			{
				super.handleMessage(msg);
				
				// The first switch, on arg1, picks the source of the message. Cases ending in
				// return stop there. Only 102 and 11110 break out and continue to the arg2 switch
				// below, which reacts to the connection-failure codes 10001–10004.
				switch (msg.arg1) 
				{
				// arg1 102 carries socket packets, and arg2 selects the packet: 302 is a property
				// message, 577 is commodity data and 557 is the gift-use result.
				case 102:
					{
					myLog.i("zddz_001", "--BackPackActivity--Handler--102使用道具->>");
					
					
					if(msg.arg2 == 302 )
					{
						myLog.i("zddz_001", "--BackPackActivity--Handler--102使用道具--302道具购买结果包->>");
						deal_MDM_GF_PROPERTY_GIFT(msg);
					}
					else if(msg.arg2 == 577 )
					{
						myLog.i("zddz_001", "--BackPackActivity--Handler--102使用道具--577道具信息-->>");
						deal_SUB_GP_UPDATE_COMMODITY_V1050( msg);
					}
					else if(msg.arg2 == 557 )
					{
						myLog.i("zddz_001", "--BackPackActivity--Handler--102使用道具--557道具请求成功消息-->>");
						deal_SUB_GF_PROPERTY( msg);
					}
					
					}
					break;
					
				// 11110 does nothing in this first switch; it only goes on to the arg2 error
				// check.
				case 11110:
					break;
					
				// The literal 100031 routes the nickname-change reply to mModifyNickView. That
				// view is only created after the rename item (ID 9707) has been opened through
				// deal_infor.
				case 100031:
					{
					myLog.i("zddz_001", "--BackPackActivity--Handler--修改昵称-->>");
					mModifyNickView.deal_ModifyNick_back(msg);
					}
					return;
				
				case BackPack_handler_Arg1_Get:
					{
					myLog.i("zddz_001", "--BackPackActivity--Handler--获得背包列表-->>");
					deal_getBackPackData_get_back(msg);
					}
					return;
				
				case DuiHuanJiLu_handler_Arg1_Get:
					{
					myLog.i("zddz_001", "--BackPackActivity--Handler--获得兑换记录-->>");
					deal_getDuiHuanJiLuData_get_back(msg);
					}
					return;
				
				case GetPhone_handler_Arg1_Get:
					{
					myLog.i("zddz_001", "--BackPackActivity--Handler--获得兑换过的手机号码->>");
					deal_deal_getPhoneNum_get_back(msg);
					}
					return;
				
				case DuiHuan_Hua_handler_Arg1_Get:
					{
						myLog.i("zddz_001", "--BackPackActivity--Handler--兑换话费返回->>");
						deal_DuiHuan_HuaFei_get_back(msg);
					}
					return;
					
				// Unknown arg1 values are logged and dropped without running the error check.
				default:
					 {
						 myLog.i("zddz_001", "--BackPackActivity--Handler--背包Net--msg.arg1--"+msg.arg1+"--msg.arg2-->>"+msg.arg2);
					 }
					 return;
				}
				
				// connection errors
				switch (msg.arg2) 
				{
				 
				// Each connection-failure code shows a toast, hides the loading dialog and closes
				// the gift socket through interruptLandSocket, so the next deal_useGift opens a
				// fresh socket.
				case 10001:
				{
					myLog.i("zddz_001", "--BackPackActivity--Handler--一般性的中断连接 -->>");
					WToast.makeText(BackPackActivity.this,"连接中断", 5000,2).show();
					ProgressBarDismiss();
					interruptLandSocket();
				}
				break;
				 
				case 10002:
				{
					myLog.i("zddz_001", "--BackPackActivity--Handler--超时连接-->>");
					WToast.makeText(BackPackActivity.this,"超时连接", 5000,2).show();
					ProgressBarDismiss();
					interruptLandSocket();
				}
				break;
				 
				case 10003:
				{
					myLog.i("zddz_001", "--BackPackActivity--Handler--未连接上网络-->>");
					WToast.makeText(BackPackActivity.this,"未连接上网络", 5000,2).show();
					ProgressBarDismiss();
					interruptLandSocket();
				}
				break;
				 
				case 10004:
				{
					myLog.i("zddz_001", "--BackPackActivity--Handler--SocketException-->>");
					WToast.makeText(BackPackActivity.this,"连接中断", 5000,2).show();
					ProgressBarDismiss();
					interruptLandSocket();
				}
				break;
				 
				}
			}
		};
		
	}
	
	/**
	 * Loads every bitmap the base screen needs from assets. Sprite sheets are cut into normal and
	 * pressed halves with CutBmp_prefer, and each sheet is recycled right after, so only the
	 * slices stay in memory.
	 */
	private void initBitmap()
	{
		
		// The hall background is cached in the static ConstantPic.Bg and loaded from assets only
		// when that cache is empty. For this reason Recycle clears its callback instead of freeing
		// it.
		if( ConstantPic.Bg == null )
		{
			DrawableBg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg =  DrawableBg ;
		} 
		else
		{
			DrawableBg =  ConstantPic.Bg ;
		}
		
		ContentBg_dr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/pack_content_bg.png");
		
		
		title_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_title.png");
		title_Image_bb = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_title_jilu.png");
		
		overdate_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_overdate_mark.png");
		
		Bitmap back_BmpAll;
		back_BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		
		    // The back sheet holds two 70×70 states side by side: the slice at x 0 is the normal
		    // image and the slice at x 70 is the pressed one.
		    back_Bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll,  0, 0, 70, 70);
			back_Bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 70, 0, 70, 70);
			back_BmpAll.recycle();
		
			
		Bitmap RightSpriteBmp2All;
		RightSpriteBmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_go.png");
		
			// The right arrow has two 128×128 states. The left arrow is made by mirroring these
			// two slices, so both arrows come from one asset.
			RightSpriteBmp1 = mImageAdaptive.CutBmp_prefer(RightSpriteBmp2All,   0+0, 0, 128, 128);
			RightSpriteBmp2 = mImageAdaptive.CutBmp_prefer(RightSpriteBmp2All, 128+0, 0, 128, 128);
			RightSpriteBmp2All.recycle();
				
				
			leftSpriteBmp1 = mImageAdaptive.Bitmap_LeftToRight(RightSpriteBmp1);
			leftSpriteBmp2 = mImageAdaptive.Bitmap_LeftToRight(RightSpriteBmp2);
				
				
		Bitmap recordSpriteBmpAll;
		recordSpriteBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_record.png");
		
		
			// The record button has two 260×70 states, normal at x 0 and pressed at x 260.
			recordSpriteBmp1 = mImageAdaptive.CutBmp_prefer(recordSpriteBmpAll, 0, 0, 260, 70);
			recordSpriteBmp2 = mImageAdaptive.CutBmp_prefer(recordSpriteBmpAll, 260, 0, 260, 70);
			recordSpriteBmpAll.recycle();
		
		Bitmap koDouNumBmpAll;
		koDouNumBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_kudou_num.png");
		
			// Ten 18×20 digit slices are cut from one strip; slice i starts at x = i*18, so slice
			// 3 starts at x 54.
			num_bmp = new Bitmap[10];
			for( int i = 0;i<num_bmp.length;i++ )
			{
				num_bmp[i] = mImageAdaptive.CutBmp_prefer(koDouNumBmpAll,i*18,0,18,20);
			}
			koDouNumBmpAll.recycle();
		
		item_bg_dr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/pack_item_bg.png");
		item_front_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_item_front.png");
		
		// This nine-patch from resources becomes the panel background shared by four overlays: the
		// text dialog, the gift dialog, the member card and the phone-credit dialog.
		yuanbaoTimeview_bg_bmp = mImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.a_lnjq_dialog_bg);
		yuanbaoTimeview_bg_dr = mImageAdaptive.getNinePatchDrawable(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeLine_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_line.png");
		// The member title image is chosen by MemberOrder, and only the values 1, 2, 3 and 8 have
		// one. For any other value MemberTextPic stays null, and backContentData copies that null
		// onto the synthetic member entry it creates.
		if( UserInformation.MemberOrder ==  1 )
		{
			MemberTextPic = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/menber/hx_text.png");
		}
		else if( UserInformation.MemberOrder ==  2 )
		{
			MemberTextPic = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/menber/zz_text.png");
		}
		else if( UserInformation.MemberOrder ==  3 )
		{
			MemberTextPic = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/menber/lz_text.png");
		}
		else if( UserInformation.MemberOrder ==  8 )
		{
			MemberTextPic = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/menber/cj_text.png");
		}
		
	}
	
	/**
	 * Builds the fixed part of the screen: the title, the back button, the content panel, the
	 * pager, the two arrows and the record button. All positions are design coordinates multiplied
	 * by the width and height factors.
	 */
	private void setView()
	{
		RelativeBg.setBackgroundDrawable(DrawableBg);
		
		title_Image = new Sprite(this);
		ImageAdaptive.setRelative_View(title_Image, 0, 0, 1136 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);
		
		back_button = new Sprite(this);
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);
		
		
		ContentBg = new WMRelativeLayout(this);
		ImageAdaptive.setRelative_View(ContentBg, 71 * ImageAdaptive.Widthff, 71 * ImageAdaptive.Heightff, 
				994 * ImageAdaptive.Widthff, 560 * ImageAdaptive.Heightff );
		ContentBg.setBackgroundDrawable(ContentBg_dr);
		RelativeBg.addView(ContentBg);
		
		
		// The pager is five tiles wide and two tiles plus two spacings tall, which is why one page
		// holds page_child_num = 10 items.
		ScrollLayout_width = item_small_width * 5;
		ScrollLayout_height = item_small_height * 2 + item_smallVerticalSpacing * 2;
		mScrollLayout = new ScrollLayout_BackPack(this);
		ImageAdaptive.setRelative_View(mScrollLayout, 88 * ImageAdaptive.Widthff, 89 * ImageAdaptive.Heightff, 
				ScrollLayout_width, ScrollLayout_height );
		RelativeBg.addView(mScrollLayout);
		
		
		// All three callbacks are empty, so CurrentItemIndex and the arrow visibility change only
		// through setCurrentItem.
		mScrollLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int state) 
			{
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) 
			{
				
			}

			@Override
			public void onPageSelected(int position) 
			{
				
			}
			
		});
		
		leftSprite = new Sprite( this);
		ImageAdaptive.setRelative_View(leftSprite, 0 * ImageAdaptive.Widthff, 248 * ImageAdaptive.Heightff, 
				128 * ImageAdaptive.Widthff, 128 * ImageAdaptive.Heightff);
		leftSprite.setImageBitmap(leftSpriteBmp1);
		RelativeBg.addView(leftSprite);
		
		
		RightSprite = new Sprite( this);
		ImageAdaptive.setRelative_View(RightSprite, 1006 * ImageAdaptive.Widthff, 248 * ImageAdaptive.Heightff, 
				128 * ImageAdaptive.Widthff, 128 * ImageAdaptive.Heightff);
		RightSprite.setImageBitmap(RightSpriteBmp1);
		RelativeBg.addView(RightSprite);
		
		recordSprite = new Sprite(this);
		ImageAdaptive.setRelative_View(recordSprite, 758 * ImageAdaptive.Widthff, 544 * ImageAdaptive.Heightff, 
				261 * ImageAdaptive.Widthff, 70 * ImageAdaptive.Heightff);
		recordSprite.setImageBitmap(recordSpriteBmp1);
		RelativeBg.addView(recordSprite);
		
		
		// The arrows stay hidden until backContentData knows the page count.
		leftSprite.setVisibility(View.INVISIBLE);
		RightSprite.setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * Returns the tile icon for a property ID. The icon is loaded from assets on the first request
	 * and cached in mId_Bitmap by ID. Member IDs 9701–9704 map to member_(ID%10-1), so 9702 gives
	 * member_1. Gift IDs 9301–9313 map to gift_(ID%100-1), so 9305 gives gift_4. Credit IDs
	 * 101–106 and any other ID use the ID itself in the file name.
	 */
	public Bitmap getBackPackItemData_Pic(long PropID)
	{
		Bitmap mBitmap_temp = mId_Bitmap.get(PropID);
		if( mBitmap_temp == null )
		{
				if( PropID >= 9701 && PropID <= 9704 )
				{
					mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/menber/member_"+(PropID%10-1)+".png");
					
					// The member icon is also kept in menber_pic, so add_MemberParent can reuse it
					// without loading it again.
					menber_pic = mBitmap_temp;
				}
				else if( PropID >= 9301 && PropID <= 9313 )
				{
					mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/gift/gift_"+(PropID%100-1)+".png");
				}
				else if( PropID >= 101 && PropID <= 106 )
				{
					mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huafei/h_"+(PropID)+".png");
				}
				else
				{
					mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/beibao/b_"+(PropID)+".png");
				}
				
				// If the load gives null, null is stored, so the next get also returns null and
				// the load is tried again on the next call.
				mId_Bitmap.put(PropID, mBitmap_temp);
		}
		
		return mBitmap_temp;
	}
	
	/**
	 * Whitelist of the property IDs this screen can draw and describe; parseDataFromJson drops
	 * every server item outside it. The ranges and single IDs here match the branches of
	 * deal_infor one for one.
	 */
	public static boolean isHave(long PropID)
	{
		myLog.i("zddz_001", "--BackPackActivity--isHave--PropID-->>"+PropID);
		
		return ( PropID >= 9701 && PropID <= 9704 ) || ( PropID >= 9301 && PropID <= 9313 ) 
				|| ( PropID >= 101 && PropID <= 106 ) || PropID == 8001
				|| PropID == 203 || PropID == 8002
				|| PropID == 9711 ||PropID == 9707;
	}
	
	/**
	 * All four buttons share one press pattern. ACTION_DOWN arms onTouch_decide and shows the
	 * pressed bitmap. ACTION_UP fires the action only if the press is still armed. A move outside
	 * the view, or a cancel, disarms the press, restores the normal bitmap and returns false.
	 * Returning true on ACTION_DOWN is what lets the view receive the later move and up events.
	 */
	public void setTouchEvent()
	{
		back_button.setOnTouchListener(new View.OnTouchListener() {
			// Each anonymous listener keeps its own flag, so presses on different buttons do not
			// affect each other.
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					back_button.setImageBitmap(back_Bmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						back_button.setImageBitmap(back_Bmp1);
						deal_back_button();
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					// The coordinates are local to the view, so leaving its rectangle by any edge
					// cancels the press.
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					back_button.setImageBitmap(back_Bmp1);
					return false;
				}
				
				return true;
			}
		});
		
		leftSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					leftSprite.setImageBitmap(leftSpriteBmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						leftSprite.setImageBitmap(leftSpriteBmp1);
						
						// The index is lowered before the call and setCurrentItem clamps it, so a
						// press while on page 0 stays on page 0.
						setCurrentItem(--CurrentItemIndex ,true);
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						leftSprite.setImageBitmap(leftSpriteBmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					leftSprite.setImageBitmap(leftSpriteBmp1);
					return false;
				}
				
				return true;
				}
			});
		
		RightSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					RightSprite.setImageBitmap(RightSpriteBmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						RightSprite.setImageBitmap(RightSpriteBmp1);
						
						// The index is raised before the call; past the last page, setCurrentItem
						// clamps it back to page_num - 1.
						setCurrentItem(++CurrentItemIndex,true );
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						RightSprite.setImageBitmap(RightSpriteBmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					RightSprite.setImageBitmap(RightSpriteBmp1);
					return false;
				}
				
				return true;
				}
			});
		
		recordSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					recordSprite.setImageBitmap(recordSpriteBmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						// Requests the exchange record from the server. The reply reaches the
						// handler under DuiHuanJiLu_handler_Arg1_Get and opens DuiHuanJiLuView.
						deal_getDuiHuanJiLuData();
						recordSprite.setImageBitmap(recordSpriteBmp1);
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						recordSprite.setImageBitmap(recordSpriteBmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					recordSprite.setImageBitmap(recordSpriteBmp1);
					return false;
				}
				
				return true;
				}
			});
		
	}
	
	/**
	 * If the exchange-record view is open, this only closes it; otherwise it leaves the screen
	 * once. BackLastActi_Able is cleared before navigating, so a second tap during the transition
	 * does nothing.
	 */
	public void deal_back_button()
	{
		
		if( !remove_DuiHuanJiLuView() )
		{
			if( BackLastActi_Able )
			{
				BackLastActi_Able = false;
				if(GameActivityMark_here)
				{
					ImageAdaptive.startGameActivity(BackPackActivity.this);
				}
				else
				{
					Intent intent=new Intent(BackPackActivity.this,StartHallActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP brings an existing hall instance forward and
					// finishes the activities above it. finish() then closes this screen in either
					// case.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					System.gc();
				}
			}
		}
	}
	
	/**
	 * Clamps the index into 0..page_num-1, sets the arrow visibility for the edges and scrolls the
	 * pager, animating when Mark is true. Example with page_num 3: index 5 becomes 2 and only the
	 * left arrow shows; index -1 becomes 0 and only the right arrow shows; index 1 shows both.
	 * With page_num 1 both edge checks fire and the second one wins, leaving the right arrow
	 * visible; backContentData then hides both arrows for that case.
	 */
	public void setCurrentItem(int index,boolean Mark)
	{
		if( page_num >= 1 )
		{
			if( index >= page_num - 1 )
			{
				index = page_num - 1 ;
				leftSprite.setVisibility(View.VISIBLE);
				RightSprite.setVisibility(View.INVISIBLE);
			}
			if( index <= 0 )
			{
				index = 0 ;
				leftSprite.setVisibility(View.INVISIBLE);
				RightSprite.setVisibility(View.VISIBLE);
			}
			if( index > 0 && index < page_num - 1 )
			{
				leftSprite.setVisibility(View.VISIBLE);
				RightSprite.setVisibility(View.VISIBLE);
			}
			CurrentItemIndex = index;
			if( mScrollLayout != null )
			{
				mScrollLayout.setCurrentItem(CurrentItemIndex,Mark);
			}
		}
	}
	
	/**
	 * Opens the overlay that fits the tapped item, chosen by property ID. Member IDs open the
	 * member card. Gift IDs open the gift dialog with a use button (Mark 1). Credit cards 102–106
	 * open it with an exchange button (Mark 2). ID 101 and the remaining single IDs open the text
	 * dialog, and 9707 opens the rename view.
	 */
	public void deal_infor(BackPackItemData mBackPackItemData)
	{
		// add_MemberParent reads Member_text from mProductInfor, so the object must exist before
		// any branch below runs.
		if(mProductInfor == null)
		{
			mProductInfor = new ProductInfor();
		}
		
		
		long PropID =mBackPackItemData.getPropID();
		
		if( PropID >= 9701 && PropID <= 9704 )
		{
			add_MemberParent(mBackPackItemData);
		}
		else if( PropID >= 9301 && PropID <= 9313 )
		{
			// Gift details come from GiftDataCommon.mGiftMemberMap. An ID missing from that map
			// shows an error toast and opens nothing.
			PropertyGiftInfo_MB mPropertyGiftInfo_MB = GiftDataCommon.mGiftMemberMap.get(PropID);
			if( mPropertyGiftInfo_MB == null )
			{
				WToast.makeText(BackPackActivity.this,"没有此物品，显示错误", 5000,2).show();
			}
			else
			{
				add_GiftParent(mPropertyGiftInfo_MB,mBackPackItemData,mBackPackItemData.getPropName(),mPropertyGiftInfo_MB.now_MeiLi_bb ,1);
			}
		}
		else if( PropID >= 101 && PropID <= 106 )
		{
			
			// ID 101 is explained only as text in the text dialog; it gets no exchange button.
			if( PropID == 101 )
			{
				add_yuanbaoTimeview(mBackPackItemData.getPropName(),  "5张1元话费券自动合成1张5元话费卡", false,false);
			}
			else
			{
				// The face value comes from HuaFeiInfor at index ID%100-1. For example, 103 gives
				// index 2, which is 10, and 106 gives index 5, which is 100.
				String text_str = "可兑换移动、联通、电信"+HuaFeiInfor[(int) (mBackPackItemData.getPropID()%100-1)]+"元话费";
				
				// A non-empty OverDate adds a coloured HTML line pointing the user to the exchange
				// record. The dialog renders text_str with Html.fromHtml, so the <br> and <font>
				// tags take effect.
				if( !mBackPackItemData.getOverDate().equals("") )
				{
					text_str = text_str + "<br>" + "<font color = #ff4b00>"+"到期时间请在兑奖记录里查询"+"</font>";
				}
				
				add_GiftParent(null, mBackPackItemData,mBackPackItemData.getPropName(),text_str ,2);
			}
		}
		else if( PropID == 8001 )
		{
			// ID 8001 shows the server's own hint text and uses the right-aligned layout
			// (yuanBaoMark true).
			add_yuanbaoTimeview(mBackPackItemData.getPropName(), mBackPackItemData.getPropHintInfo() , false,true);
		}
		else if( PropID == 203)
		{
			// ID 203 carries a long description, so it uses the scrolling text body
			// (ScrollViewMark true).
			add_yuanbaoTimeview(mBackPackItemData.getPropName(),
					"乐游棋牌世界限量版玩偶----乐仔，正式登场与大家见面。帅气的小脸永远洋溢着笑容。乐仔头戴经典绅士小礼帽，尽显其时尚风范。右手紧紧握拳，象征着坚定的信念。乐仔选用最蓬松优质的pp棉，使材料更加蓬松细腻，手感更柔软，乐游专业设计师亲自操刀设计并参与研发，赋予其丰富的情感且不失可爱的风格，那种赋予生命力所诞生的乐仔，绝对是让玩家爱不释手的收藏品",
					true,false);
		}
		else if( mBackPackItemData.getPropID() == 8002 )
		{
			add_yuanbaoTimeview(mBackPackItemData.getPropName(), "用于报名参加打立出局赛制的比赛", false,false);
		}
		else if( mBackPackItemData.getPropID() == 9711 )
		{
			add_yuanbaoTimeview(mBackPackItemData.getPropName(), "以醒目的方式，在房间以及房间内所有游戏桌上发送消息" , false,false);
		}
		else if( mBackPackItemData.getPropID() == 9707 )
		{
			add_ModifyNickView(mBackPackItemData);
		}
		
	}
	
	/**
	 * Decides whether deal_getBackPackData must call the server. It returns true when the cached
	 * list is empty, when UpdateMark is set, or when more than 1 ms has passed since
	 * lastTime_getData.
	 */
	public static boolean getUpdate()
	{
		boolean result = false;
		if( mBackPackItemData_list.size() <= 0 
			|| UpdateMark 
			|| (System.currentTimeMillis() - lastTime_getData) > 1 )
		{
			return true;
		}
		
		return result;
	}
	public static long lastTime_getData = 0;
	/**
	 * When getUpdate says no reload is needed, the cached list goes straight to backContentData.
	 * Otherwise the loading dialog is shown and a worker thread fetches the bag list, posting the
	 * body, or the failure marker, to the handler under BackPack_handler_Arg1_Get.
	 */
	public void deal_getBackPackData()
	{
		if( !getUpdate() )
		{
			backContentData(mBackPackItemData_list);
		}
		else
		{
			ProgressBarShow("正在向服务端提交您的请求...", true);
			new Thread() 
				{
					@Override
					public void run() 
					{
						try 
						{
							// Aborts any earlier request and shuts down its client first, because
							// all the request methods here share the same HTTP fields.
							recycleHttp();
							
							String pid = ImageAdaptive.get_pid();
							
							
							
							String ResultString = deal_getBackPackData_get(pid);
							myLog.i("zddz","--FindPassWordVewBg--deal_YiJian_send--ResultString-->>"+ResultString);
							// arg2 1 means the request ran. A status other than 200 still arrives
							// here, as the text no_200; that text later fails JSON parsing and
							// ends in the connection-failure toast.
							toMessage(ResultString,BackPack_handler_Arg1_Get,1);
						} 
						catch (Exception e) 
						{
							// Any exception, timeouts included, is reported with arg2 0, which the
							// callback treats as a failed connection.
							toMessage("no_200",BackPack_handler_Arg1_Get,0);
							e.printStackTrace();
							myLog.e("zddz","--FindPassWordVewBg--deal_YiJian_send--HttpGetPostMain--Exception-->>"+e);
						}
					}
				}.start();
		}
		
	}
	
	/**
	 * Blocking GET of the bag list, so it must run off the UI thread. Both the connect timeout and
	 * the read timeout are 15000 ms. It returns the response body on status 200 and the marker
	 * no_200 for any other status; network exceptions propagate to the caller's catch.
	 */
	public String deal_getBackPackData_get(String pid) throws Exception
	{
		String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserBag_Command.ashx?GetType="
				+ "GetBagList"
				+ "&pid="+pid
				+"&urlkey=YOUR_URL_KEY";
				
		// The URL is logged only up to the urlkey parameter, so that value stays out of the log.
		myLog.i("zddz","--BackPackActivity--deal_getBackPackData_get--url_send->>"+url_send.substring(0, url_send.indexOf("&urlkey=")));
		
		// The client and the request are stored in fields so that recycleHttp can abort them from
		// a later call.
		httpClient = new DefaultHttpClient();
		httpResponse = null;
	    httpGet = new HttpGet(url_send);
	    
	    httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
	    httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
		
	    
	    myLog.i("zddz","--BackPackActivity--deal_getBackPackData_get--time-01->>"+System.currentTimeMillis());
	    httpResponse = httpClient.execute(httpGet);

		myLog.i("zddz","--BackPackActivity--deal_getBackPackData_get--time-02->>"+System.currentTimeMillis());
	    int num = httpResponse.getStatusLine().getStatusCode();
	    myLog.i("zddz","--BackPackActivity--deal_getBackPackData_get--time-03->>"+System.currentTimeMillis());
	    myLog.i("zddz","--BackPackActivity--deal_getBackPackData_get--getStatusCode-->>"+num);
	    
	    String filePath_temp = "";
	    if( num == 200)
		{
			//成功获取相应信息
	    	
			String result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zddz","--BackPackActivity--deal_getBackPackData_get--result-->>"+result);
			
			filePath_temp = result;
		}
	    else
		{
	    	filePath_temp = "no_200";
		}
			
		
		return filePath_temp;
		
	}
	
	/**
	 * Entry point from the handler. Any exception from parsing or from the view updates is printed
	 * and swallowed, so the handler keeps running.
	 */
	public void deal_getBackPackData_get_back(Message mess)
	{
		try 
		{
			deal_getBackPackData_get_back_true(mess);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
/**
 * Frees the HTTP objects first. It then reports a failure when arg2 is 0 (set by the worker's
 * catch), or otherwise parses the body stored under ReString.
 */
public void deal_getBackPackData_get_back_true(Message mess) throws Exception
{
	
		
		recycleHttp();
		if(mess.arg2 <= 0)
		{
			WToast.makeText(BackPackActivity.this,"连接服务器失败，请重试...", 5000,2).show();
			ProgressBarDismiss();
		}
		else
		{
			String text = "";
			text = mess.getData().getString("ReString");
			
			
			if( text != null  )
			{
				parseDataFromJson(text,mess);
			}
		}
}
	
/**
 * Parses the bag reply. The top object must carry HintInfo and status, and when status is false
 * the hint is shown as a toast. On success the BagList array is serialised again and read by Gson
 * into BackPackItemData objects; items outside isHave are dropped and the rest go to
 * backContentData. It returns an empty string when the reply was handled and null when nothing
 * could be read.
 */
public String parseDataFromJson(String jsonData,Message mess) 
{
	// A bare object is wrapped so that an object reply and an array reply can both be read as
	// element 0 of an array; for example, {..} becomes [{..}].
	if( !jsonData.startsWith("[") )
	{
		jsonData = "[" + jsonData + "]";
	}
	
	// This stays empty if any JSON step throws. Gson returns null for empty input, which sends
	// control to the failure toast below.
	String jsonData_new = "";
	try 
	{
		myLog.i("zddz_001", "--BackPackActivity--parseDataFromJson--jsonData-->>"+jsonData);
		
		JSONArray JSONArray_aa = new JSONArray(jsonData);
		
		JSONObject mJSONObject = JSONArray_aa.getJSONObject(0);
		
		
		
		String HintInfo_a= mJSONObject.getString("HintInfo");
		
		boolean status_a = mJSONObject.getBoolean("status");
		
		myLog.i("zddz","--BackPackActivity--parseDataFromJson--status_a-->>"+status_a);
		myLog.i("zddz","--BackPackActivity--parseDataFromJson--HintInfo_a-->>"+HintInfo_a);
		
		if( !status_a )
		{
			WToast.makeText(BackPackActivity.this,HintInfo_a, 5000,2).show();
			ProgressBarDismiss();
			return "";
		}
		else
		{
			
			JSONArray JSONArray_bb = mJSONObject.getJSONArray("BagList");
			
			jsonData_new = JSONArray_bb.toString();
			myLog.i("zddz","--BackPackActivity--parseDataFromJson--JSONArray_bb.toString()-->>"+JSONArray_bb.toString());
			
			
		}
		
		
	} 
	catch (JSONException e1) 
	{
		e1.printStackTrace();
	}
	
	myLog.i("zddz","--BackPackActivity--parseDataFromJson--jsonData_new-->>"+jsonData_new);
	// The anonymous TypeToken subclass keeps the generic type LinkedList<BackPackItemData>
	// available at runtime, which Gson needs in order to build typed elements.
	Type listType = new TypeToken<LinkedList<BackPackItemData>>(){}.getType();
	Gson gson = new Gson();
	LinkedList<BackPackItemData> mVipBackDataList_aa = null;
	try {
		mVipBackDataList_aa = gson.fromJson(jsonData_new, listType);
	} catch (JsonSyntaxException e1) {
		e1.printStackTrace();
	}
	if( mVipBackDataList_aa != null)
	{
			LinkedList<BackPackItemData> mVipBackDataList = new LinkedList<BackPackItemData>();
			// Filtering keeps the server's order. For example, IDs [101, 555, 9305] become [101,
			// 9305], because 555 is not whitelisted.
			for( int i = 0;i<mVipBackDataList_aa.size();i++ )
			{
				BackPackItemData mBackPackItemData_temp = mVipBackDataList_aa.get(i);
				long PropID =mBackPackItemData_temp.getPropID();
				myLog.i("zddz","--BackPackActivity--parseDataFromJson--PropID-->>"+PropID);
				myLog.i("zddz","--BackPackActivity--parseDataFromJson--PropID-->>"+PropID);
				if( isHave(PropID) )
				{
					myLog.i("zddz","--BackPackActivity--parseDataFromJson--true-->>");
					mVipBackDataList.add(mBackPackItemData_temp);
				}
				else
				{
					myLog.i("zddz","--BackPackActivity--parseDataFromJson--false-->>");
				}
				
				
			}
		
			//==专门测试打印
			for( int i = 0;i<mVipBackDataList.size();i++ )
			{
				BackPackItemData mVipBackData = mVipBackDataList.get(i);
				long PropID =mVipBackData.getPropID();
				String PropName = mVipBackData.getPropName();
				int PropCount = mVipBackData.getPropCount();
				String OverDate = mVipBackData.getOverDate();
				String PropHintInfo = mVipBackData.getPropHintInfo();
				
				myLog.i("zddz","--BackPackActivity--parseDataFromJson--PropID-->>"+PropID);
				myLog.i("zddz","--BackPackActivity--parseDataFromJson--PropName-->>"+PropName);
				myLog.i("zddz","--BackPackActivity--parseDataFromJson--PropCount-->>"+PropCount);
				myLog.i("zddz","--BackPackActivity--parseDataFromJson--OverDate-->>"+OverDate);
				myLog.i("zddz","--BackPackActivity--parseDataFromJson--PropHintInfo-->>"+PropHintInfo);
			}
			
		
			backContentData(mVipBackDataList);
		
			ProgressBarDismiss();
			return "";
		}
	else
	{
		WToast.makeText(BackPackActivity.this,"连接失败", 5000,2).show();
		ProgressBarDismiss();
		
			return null;
		}
}
	
/**
 * Holds the fixed member descriptions (Member_text) read by backContentData and add_MemberParent;
 * backContentData creates a new one on every rebuild.
 */
ProductInfor mProductInfor;
/**
 * Installs a list as the static cache and rebuilds the pager from it.
 */
public void backContentData(LinkedList<BackPackItemData> mBackDataList)
{
		UpdateMark = false;
		mBackPackItemData_list = mBackDataList;
		
		mProductInfor = new ProductInfor();
		// For a member whose list does not start with a member item, a synthetic entry is put at
		// index 0 so the membership shows as the first tile. Its count is -1, so deal_data_update
		// drops it together with the used-up items, and this method then adds it again.
		if(UserInformation.getIsMember())
		{
			BackPackItemData mBackPackItemData = new BackPackItemData();
			boolean MemberSetMark = false;
			if( mBackPackItemData_list.size() > 0 )
			{
				// Only the first element is checked, so a member item further down the list does
				// not stop the synthetic entry from being added.
				long MemberOrderTemp = mBackPackItemData_list.get(0).getPropID();
				if(  MemberOrderTemp >= 9701 && MemberOrderTemp <= 9704 )
				{
					MemberSetMark = true;
				}
			}
			if( !MemberSetMark )
			{
				if( UserInformation.MemberOrder ==  1 )
				{
					mBackPackItemData.setPropName("红心会员");
					mBackPackItemData.setPropID(9701);
					mBackPackItemData.setPropHintInfo(mProductInfor.Member_text[0]);
					mBackPackItemData.menber_mark = true;
				}
				else if ( UserInformation.MemberOrder ==  2 )
				{
					mBackPackItemData.setPropName("紫钻会员");
					mBackPackItemData.setPropID(9702);
					mBackPackItemData.setPropHintInfo(mProductInfor.Member_text[1]);
					mBackPackItemData.menber_mark = true;
				}
				else if ( UserInformation.MemberOrder ==  3 )
				{
					mBackPackItemData.setPropName("蓝钻会员");
					mBackPackItemData.setPropID(9703);
					mBackPackItemData.setPropHintInfo(mProductInfor.Member_text[2]);
					mBackPackItemData.menber_mark = true;
				}
				else if ( UserInformation.MemberOrder ==  8 )
				{
					mBackPackItemData.setPropName("超级会员");
					mBackPackItemData.setPropID(9704);
					mBackPackItemData.setPropHintInfo(mProductInfor.Member_text[3]);
					mBackPackItemData.menber_mark = true;
				}
				mBackPackItemData.menber_pic = MemberTextPic;
				
				// The expiry comes from CMD_GR_MB_Commodity.MemberDateLeft, the same value the
				// member card shows.
				mBackPackItemData.setOverDate(CMD_GR_MB_Commodity.MemberDateLeft);
				mBackPackItemData.setPropCount(-1);
				
				mBackPackItemData_list.add(0, mBackPackItemData);
			}
		}
		
		if( mBackPackItemData_list.size() > 0 )
		{
			// Paging example with 23 items: page_num is 2 and page_left is 3, so the loop runs for
			// i = 0, 1 and 2. Pages 0 and 1 start at items 0 and 10 with 10 tiles each. At i = 2
			// the partial page starts at item 20 with 3 tiles, page_num becomes 3, and i += 100
			// ends the loop. With 20 items there are two full pages and no partial page.
			total_num = mBackPackItemData_list.size();
			page_num = total_num/page_child_num;
			int page_left = total_num%page_child_num;
		
			
			mBackPackItem_list.clear();
			
			// The loop bound is checked on every pass and page_num grows inside the loop, so
			// without the jump of i by 100 the partial-page branch would match again and never
			// end.
			for(  int i = 0 ; i< page_num + (page_left > 0 ? 1 : 0);i++ )
			{
				BackPackItem_Grid mGrid;
				if( i == page_num && page_left>0 )
				{
					page_num += 1;
					mGrid = new BackPackItem_Grid(this,i,i*page_child_num,page_left);
					i+=100;
												
				}
				else
				{
					mGrid = new BackPackItem_Grid(this,i,i*page_child_num,page_child_num);
				}
				
				// Each grid gets the full pager size, so one grid fills exactly one page.
				mGrid.setLayoutParams(new ViewGroup.LayoutParams(ScrollLayout_width,ScrollLayout_height ){});
				mBackPackItem_list.add(mGrid);
				
			}
			
			// A new adapter is set on every rebuild, replacing the old pages.
			PagerAdapter_BackPack PagerAdapte = new PagerAdapter_BackPack(mBackPackItem_list);
			mScrollLayout.setAdapter(PagerAdapte);
			
		
			// Jumps to page 0 without animation. The arrow visibility set by this call is then
			// overridden just below according to the page count.
			setCurrentItem(0, false);
			
		
			if( page_num <= 1 )
			{
				leftSprite.setVisibility(View.INVISIBLE);
				RightSprite.setVisibility(View.INVISIBLE);
			}
			else
			{
				leftSprite.setVisibility(View.INVISIBLE);
				RightSprite.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// An empty list only shows a toast; the previous pages and adapter stay as they were.
			WToast.makeText(BackPackActivity.this,"你的背包中没有物品", 5000,2).show();
		}
	
	
}
	
	
	
	/**
	 * Same worker pattern as the bag request, but for the exchange record. The result is posted
	 * under DuiHuanJiLu_handler_Arg1_Get.
	 */
	public void deal_getDuiHuanJiLuData()
	{
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread() 
			{
				@Override
				public void run() 
				{
					try 
					{
						recycleHttp();
						
						String pid = ImageAdaptive.get_pid();
						
						
						
						String ResultString = deal_getDuiHuanJiLuData_get(pid);
						myLog.i("zddz","--FindPassWordVewBg--deal_getDuiHuanJiLuData--ResultString-->>"+ResultString);
						toMessage(ResultString,DuiHuanJiLu_handler_Arg1_Get,1);
					} 
					catch (Exception e) 
					{
						toMessage("no_200",DuiHuanJiLu_handler_Arg1_Get,0);
						e.printStackTrace();
						myLog.e("zddz","--FindPassWordVewBg--deal_getDuiHuanJiLuData--HttpGetPostMain--Exception-->>"+e);
					}
				}
			}.start();
	}
	
	/**
	 * Sends a GET without a GetType parameter, with the same 15 s timeouts and the same no_200
	 * marker as the bag request.
	 */
	public String deal_getDuiHuanJiLuData_get(String pid) throws Exception
	{
		String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserExchange_Command.ashx"+
		"?pid="+pid+"&urlkey=YOUR_URL_KEY";
				
		myLog.i("zz","--deal_getDuiHuanJiLuData_get--deal_getDuiHuanJiLuData_get--url_send->>"+url_send.substring(0, url_send.indexOf("&urlkey=")));
		
		httpClient = new DefaultHttpClient();
		httpResponse = null;
	    httpGet = new HttpGet(url_send);
	    

	    httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
	    httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
	    
	    httpResponse = httpClient.execute(httpGet);

	    int num = httpResponse.getStatusLine().getStatusCode();
		
	    myLog.i("zz","--deal_getDuiHuanJiLuData_get--deal_getDuiHuanJiLuData_get--getStatusCode-->>"+num);
	    String filePath_temp = "";
	    if( num == 200)
		{
	    	
			String result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz","--deal_getDuiHuanJiLuData_get--deal_getDuiHuanJiLuData_get--result-->>"+result);
			
			filePath_temp = result;
		}
	    else
		{
	    	filePath_temp = "no_200";
		}
			
		
		return filePath_temp;
		
	}
	
	public void deal_getDuiHuanJiLuData_get_back(Message mess)
	{
		try 
		{
			deal_getDuiHuanJiLuData_get_back_true(mess);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Same failure handling as the bag callback; a body goes on to
	 * parseDataFromJson_DuiHuanJiLuData.
	 */
	public void deal_getDuiHuanJiLuData_get_back_true(Message mess) throws Exception
	{
		
			
			recycleHttp();
			if(mess.arg2 <= 0)
			{
				WToast.makeText(BackPackActivity.this,"连接服务器失败，请重试...", 5000,2).show();
				ProgressBarDismiss();
			}
			else
			{
				String text = "";
				text = mess.getData().getString("ReString");
				
				if( text != null  )
				{
					parseDataFromJson_DuiHuanJiLuData(text,mess);
				}
			}
}
		
	/**
	 * Reads status and HintInfo the same way as parseDataFromJson, but takes the array named List
	 * and deserialises it into DuiHuanItemData records. The loop only logs their fields;
	 * deal_DuiHuanJiLu then shows the records.
	 */
	public String parseDataFromJson_DuiHuanJiLuData(String jsonData,Message mess) 
	{
		if( !jsonData.startsWith("[") )
		{
			jsonData = "[" + jsonData + "]";
		}
		
		String jsonData_new = "";
		try 
		{
			JSONArray JSONArray_aa = new JSONArray(jsonData);
			
			JSONObject mJSONObject = JSONArray_aa.getJSONObject(0);
			
			
			
			String HintInfo_a= mJSONObject.getString("HintInfo");
			
			boolean status_a = mJSONObject.getBoolean("status");
			
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--status_a-->>"+status_a);
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--HintInfo_a-->>"+HintInfo_a);
			
			if( !status_a )
			{
				WToast.makeText(BackPackActivity.this,HintInfo_a, 5000,2).show();
				ProgressBarDismiss();
				return "";
			}
			else
			{
				JSONArray JSONArray_bb = mJSONObject.getJSONArray("List");
				
				jsonData_new = JSONArray_bb.toString();
				myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--JSONArray_bb.toString()-->>"+JSONArray_bb.toString());
				
				
			}
			
			
		} 
		catch (JSONException e1) 
		{
			e1.printStackTrace();
		}
		
		myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--jsonData_new-->>"+jsonData_new);
		Type listType = new TypeToken<LinkedList<DuiHuanItemData>>(){}.getType();
		Gson gson = new Gson();
		LinkedList<DuiHuanItemData> mDuiHuanList = null;
		try {
			mDuiHuanList = gson.fromJson(jsonData_new, listType);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		if( mDuiHuanList != null)
		{
				for( int i = 0;i<mDuiHuanList.size();i++ )
				{
					DuiHuanItemData mVipBackData = mDuiHuanList.get(i);
					
					String AwardName = mVipBackData.getAwardName();
					String AwardDate = mVipBackData.getAwardDate();
					String AwardOverdue = mVipBackData.getAwardOverdue();
					int IsUsed = mVipBackData.getIsUsed();
					
					myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--AwardName-->>"+AwardName);
					myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--AwardDate-->>"+AwardDate);
					myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--AwardOverdue-->>"+AwardOverdue);
					myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuanJiLuData--IsUsed-->>"+IsUsed);
					
				}
			deal_DuiHuanJiLu(mDuiHuanList);
		
			ProgressBarDismiss();
			return "";
		}
		else
		{
			WToast.makeText(BackPackActivity.this,"连接失败", 5000,2).show();
			ProgressBarDismiss();
			
			return null;
		}
	}
	
	/**
	 * A null or empty record list only shows a toast. Otherwise the list is kept in the
	 * mDuiHuanList field and the record view is shown.
	 */
	public void deal_DuiHuanJiLu(LinkedList<DuiHuanItemData> mDuiHuanList_)
	{
		if( mDuiHuanList_ == null || mDuiHuanList_.size() == 0 )
		{
			WToast.makeText(BackPackActivity.this,"暂无兑换记录", 5000,2).show();
		}
		else
		{
			mDuiHuanList = mDuiHuanList_;
			
			add_DuiHuanJiLuView(mDuiHuanList);
		}
	}
	
	DuiHuanJiLuView mDuiHuanJiLuView;
	/**
	 * The record view is constructed with the list from the first call. Later calls re-attach the
	 * same instance without passing it the list again.
	 */
	public void add_DuiHuanJiLuView(LinkedList<DuiHuanItemData> mDuiHuanList)
	{
		if( mDuiHuanJiLuView ==  null )
		{
			mDuiHuanJiLuView = new DuiHuanJiLuView(this,mDuiHuanList);
		}
		
		if( RelativeBg.indexOfChild( mDuiHuanJiLuView ) == -1)
		{
			RelativeBg.addView( mDuiHuanJiLuView );
		}
	}
	
	/**
	 * Returns true only when the view was attached and has now been removed. deal_back_button and
	 * the back key use this to close the record view before leaving the screen.
	 */
	public boolean remove_DuiHuanJiLuView()
	{
		boolean result = false;
		if( mDuiHuanJiLuView != null )
		{
			if( RelativeBg.indexOfChild( mDuiHuanJiLuView ) != -1)
			{
				RelativeBg.removeView( mDuiHuanJiLuView );
				return true;
			}
		}
		return result;
	}
	
	
	/**
	 * Widgets of the text dialog, created once in init_yuanbaoTimeview and reused for every item
	 * that has no dedicated dialog.
	 */
	MiaoBianTextSprite yuanbaoTimeName;
	MyScrollView ScrollView_Text;
	TextSprite yuanbaoTimeLimit,ScrollView_Text_content;
	/**
	 * Text width shared by this dialog's text views and by the gift dialog's panel and text.
	 */
	int yuanbaoTimeLimit_width = (int)(738 * ImageAdaptive.Widthff);
	int yuanbaoTimeLimit_PaddingRight;
	Bitmap yuanbaoTimeLine_Bmp;
	Sprite yuanbaoTimeLine;
	Sprite_dr yuanbaoTimeview_bg;
	Bitmap yuanbaoTimeview_bg_bmp;
	NinePatchDrawable yuanbaoTimeview_bg_dr;
	TorvaLix_2 yuanbaoTimeviewParent;
	
	/**
	 * Builds the text dialog. It is a full-screen translucent layer holding a nine-patch panel, an
	 * outlined title, a divider line and two alternative bodies: a scroll view for long text and a
	 * fixed centred text. add_yuanbaoTimeview attaches one body at a time.
	 */
	public void init_yuanbaoTimeview()
	{
		yuanbaoTimeviewParent = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(yuanbaoTimeviewParent,
									0, 
									0,
									ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		// Alpha 60 out of 255 dims the screen behind the dialog. The layer's click listener closes
		// the dialog when the user taps outside the panel.
		yuanbaoTimeviewParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(yuanbaoTimeviewParent);

		yuanbaoTimeview_bg = new Sprite_dr(this,yuanbaoTimeview_bg_dr);
		// When the height factor is below 1, the panel runs from design y 106 to 498, a height of
		// 392. Otherwise it starts at y 129 with a height of 369.
		if( ImageAdaptive.Heightff < 1 )
		{
			float top_aa = 106 * ImageAdaptive.Heightff;
			float bottom_aa = 498 *ImageAdaptive.Heightff;
			yuanbaoTimeview_bg.setLayout(1, 
										132 * ImageAdaptive.Widthff, 
										top_aa,
										869 * ImageAdaptive.Widthff, 
										bottom_aa -top_aa);
		}
		else
		{
			yuanbaoTimeview_bg.setLayout(1, 
										132 * ImageAdaptive.Widthff, 
										129 * ImageAdaptive.Heightff,
										869 * ImageAdaptive.Widthff, 
										369 * ImageAdaptive.Heightff);
		}
	
		
		yuanbaoTimeview_bg.setBackgroundDrawable(null);
		yuanbaoTimeviewParent.addView(yuanbaoTimeview_bg);
		
		
		

			yuanbaoTimeLine = new Sprite(this);
			yuanbaoTimeLine.setLayout(1, 
										182 * ImageAdaptive.Widthff, 
										222 * ImageAdaptive.Heightff,
										773 * ImageAdaptive.Widthff, 
										2 * ImageAdaptive.Heightff);
			yuanbaoTimeLine.setImageBitmap(yuanbaoTimeLine_Bmp);
			yuanbaoTimeviewParent.addView(yuanbaoTimeLine);
	
		
		
			yuanbaoTimeName = new MiaoBianTextSprite(this,Color.argb(255, 255, 251, 205),(int)(4*ImageAdaptive.Heightff));
			yuanbaoTimeName.setLayout(1, 
									(int)(197 * ImageAdaptive.Widthff), 
									(int)(172 * ImageAdaptive.Heightff), 
									(int)(739 * ImageAdaptive.Widthff), 
									(int)(49 * ImageAdaptive.Heightff));
			yuanbaoTimeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * ImageAdaptive.Heightff);
			yuanbaoTimeName.setTextColor(Color.argb(255,153,0,0));
			yuanbaoTimeName.setPadding(0, 0, 0, 0);
			yuanbaoTimeName.setGravity(Gravity.CENTER);
			yuanbaoTimeName.setText("元宝");
	
			yuanbaoTimeName.setMiaoBianText("元宝");
			yuanbaoTimeviewParent.addView(yuanbaoTimeName);
		
		
			ScrollView_Text = new MyScrollView(this);
			ImageAdaptive.setFrameLayout(ScrollView_Text, 
										(int)(198* ImageAdaptive.Widthff), 
										(int)(222 * ImageAdaptive.Heightff), 
										yuanbaoTimeLimit_width, 
										(int)(210 * ImageAdaptive.Heightff));
			ScrollView_Text.setBackgroundDrawable(null);
			ScrollView_Text.setPadding(0, 0, 0, 0);
			ScrollView_Text_content = new TextSprite(this);
			ImageAdaptive.setFrameLayout(ScrollView_Text_content, 
											0,
											0,
											yuanbaoTimeLimit_width, 
											WMRelativeLayout.LayoutParams.WRAP_CONTENT);
			ScrollView_Text_content.setGravity(Gravity.LEFT);
			ScrollView_Text_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * ImageAdaptive.TextHeightPer);
			ScrollView_Text_content.setTextColor(Color.argb(255,64,68,120));
			ScrollView_Text_content.setLineSpacing(6*ImageAdaptive.Heightff, 1);
			ScrollView_Text.addView(ScrollView_Text_content);
		
			yuanbaoTimeLimit = new TextSprite(this);
			// The fixed text is centred horizontally with a top margin of 222, the same top as the
			// scroll view, so either body fills the same slot under the divider.
			FrameLayout.LayoutParams param_yuanbaoTimeLimit = new FrameLayout.LayoutParams(WMRelativeLayout.LayoutParams.WRAP_CONTENT, 
																(int)(210 * ImageAdaptive.Heightff),Gravity.CENTER_HORIZONTAL);
			param_yuanbaoTimeLimit.topMargin = (int)(222 * ImageAdaptive.Heightff);
			yuanbaoTimeLimit.setLayoutParams(param_yuanbaoTimeLimit);
			yuanbaoTimeLimit.setMaxWidth(yuanbaoTimeLimit_width);
			yuanbaoTimeLimit.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			yuanbaoTimeLimit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * ImageAdaptive.TextHeightPer);
			yuanbaoTimeLimit.setTextColor(Color.argb(255, 64, 68, 120));
			yuanbaoTimeLimit.setLineSpacing(2 * ImageAdaptive.Heightff, 1);
			yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);
		
		
		yuanbaoTimeviewParent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				remove_yuanbaoTimeview();
			}
		});
		
		// The empty click listener makes the panel consume taps, so taps inside it do not reach
		// the layer's listener and close the dialog.
		yuanbaoTimeview_bg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
	
	/**
	 * Shows the text dialog with a title and HTML text. ScrollViewMark true puts the text in the
	 * scroll view and detaches the fixed text; false does the reverse. yuanBaoMark changes only
	 * the fixed text's alignment: right-aligned when true, centred otherwise. Calling this while
	 * the dialog is already shown just replaces its content.
	 */
	public void add_yuanbaoTimeview(String title_str,String text_str,boolean ScrollViewMark,boolean yuanBaoMark)
	{
		if( yuanbaoTimeviewParent == null)
		{
			init_yuanbaoTimeview();
		}
		
		yuanbaoTimeName.setText(title_str);

		yuanbaoTimeName.setMiaoBianText(title_str);
		
		
		if( yuanBaoMark )
		{
			yuanbaoTimeLimit.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		}
		else
		{
			yuanbaoTimeLimit.setGravity(Gravity.CENTER);
		}
		
		if( ScrollViewMark )
		{
			ScrollView_Text_content.setText(Html.fromHtml(text_str));
			if(yuanbaoTimeviewParent.indexOfChild(yuanbaoTimeLimit) != -1)
			{
				yuanbaoTimeviewParent.removeView(yuanbaoTimeLimit);
			}
			if(yuanbaoTimeviewParent.indexOfChild(ScrollView_Text) == -1)
			{
				yuanbaoTimeviewParent.addView(ScrollView_Text);
			}
		}
		else
		{
			yuanbaoTimeLimit.setText(Html.fromHtml(text_str));
			if(yuanbaoTimeviewParent.indexOfChild(ScrollView_Text) != -1)
			{
				yuanbaoTimeviewParent.removeView(ScrollView_Text);
			}
			if(yuanbaoTimeviewParent.indexOfChild(yuanbaoTimeLimit) == -1)
			{
				yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);
			}
		}
		
		
		// The indexOfChild guard keeps the layer from being added twice; adding a view that
		// already has a parent throws IllegalStateException.
		if(RelativeBg.indexOfChild(yuanbaoTimeviewParent) == -1)
		{
			RelativeBg.addView(yuanbaoTimeviewParent);
		}
	}
	
	public void remove_yuanbaoTimeview()
	{
		if( yuanbaoTimeviewParent != null)
		{
			if(RelativeBg.indexOfChild(yuanbaoTimeviewParent) != -1)
			{
				RelativeBg.removeView(yuanbaoTimeviewParent);
			}
		}
	}
	
	
	
	Bitmap Gift_use_bmp1,Gift_use_bmp2;
	Bitmap Gift_duihuan_bmp2,Gift_duihuan_bmp1;
	
	LinearLayout_dr GiftContentBg;
	MiaoBianTextSprite GiftTitle;
	Sprite GiftLine;
	TextSprite GiftText;
	Sprite Gift_use,Gift_duihuan;
	
	TorvaLix_2 GiftParent;
	/**
	 * Builds the gift dialog: a dim layer holding a vertical panel with a title, a divider and a
	 * text. The use button and the exchange button are created here but added to the panel by
	 * add_GiftParent, depending on the item.
	 */
	public void init_GiftParent()
	{
		Bitmap Gift_use_bmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_use.png");
		Gift_use_bmp1 = mImageAdaptive.CutBmp_prefer(Gift_use_bmpAll, 0, 0, 281, 128);
		Gift_use_bmp2 = mImageAdaptive.CutBmp_prefer(Gift_use_bmpAll, 281, 0, 281, 128);
		Gift_use_bmpAll.recycle();
		
		Bitmap Gift_duihuan_bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_duihuan.png");
		Gift_duihuan_bmp1 = mImageAdaptive.CutBmp_prefer(Gift_duihuan_bmp2All, 0, 0, 220, 100);
		Gift_duihuan_bmp2 = mImageAdaptive.CutBmp_prefer(Gift_duihuan_bmp2All, 220, 0, 220, 100);
		Gift_duihuan_bmp2All.recycle();
		
		GiftParent = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(GiftParent,
									0, 
									0,
									ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		GiftParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(GiftParent);

		GiftContentBg = new LinearLayout_dr(this,yuanbaoTimeview_bg_dr);
		FrameLayout.LayoutParams param_GiftContentBg = new FrameLayout.LayoutParams(yuanbaoTimeLimit_width, WMRelativeLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
		GiftContentBg.setLayoutParams(param_GiftContentBg);
		GiftContentBg.setOrientation(LinearLayout.VERTICAL);
		GiftContentBg.setGravity(Gravity.CENTER_HORIZONTAL);
		GiftContentBg.setBackgroundDrawable(null);
		// When the height factor is below 1, the padding is fixed at 70 and 60 raw pixels.
		// Otherwise it is 48 and 35 design units scaled by the width and height factors.
		if( ImageAdaptive.Heightff < 1 )
		{
			GiftContentBg.setPadding(70, 60, 70, 60);
		}
		else
		{
			GiftContentBg.setPadding( (int)(48 * ImageAdaptive.Widthff), (int)(35 * ImageAdaptive.Heightff), 
									   (int)(48 * ImageAdaptive.Widthff), (int)(35 * ImageAdaptive.Heightff));
		}
		GiftParent.addView(GiftContentBg);
		
		GiftTitle = new MiaoBianTextSprite(this,Color.argb(255, 255, 251, 205),(int)(4*ImageAdaptive.Heightff));
		LinearLayout.LayoutParams Params_GiftTitle = new LinearLayout.LayoutParams( (int)(739 * ImageAdaptive.Widthff), 
																					(int)(49 * ImageAdaptive.Heightff));
				Params_GiftTitle.bottomMargin =(int)(4*ImageAdaptive.Heightff);
		GiftTitle.setLayoutParams(Params_GiftTitle);
		GiftTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		GiftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * ImageAdaptive.Heightff);
		GiftTitle.setTextColor(Color.argb(255,153,0,0));
		GiftTitle.setPadding(0, 0, 0, 0);
		GiftTitle.setGravity(Gravity.CENTER);
		GiftTitle.setText("元宝");
		GiftTitle.setMiaoBianText("元宝");
		GiftContentBg.addView(GiftTitle);
		
		GiftLine = new Sprite(this);
		LinearLayout.LayoutParams Params_GiftLine = new LinearLayout.LayoutParams( (int)(773 * ImageAdaptive.Widthff), 
																					(int)(2 * ImageAdaptive.Heightff));
		Params_GiftLine.bottomMargin =(int)(4*ImageAdaptive.Heightff);
		GiftLine.setLayoutParams(Params_GiftLine);
		GiftLine.setImageBitmap(yuanbaoTimeLine_Bmp);
		GiftContentBg.addView(GiftLine);
		
		GiftText = new TextSprite(this);
		LinearLayout.LayoutParams param_GiftText = new LinearLayout.LayoutParams(WMRelativeLayout.LayoutParams.WRAP_CONTENT, WMRelativeLayout.LayoutParams.WRAP_CONTENT);
		param_GiftText.bottomMargin =(int)(4*ImageAdaptive.Heightff);
		GiftText.setLayoutParams(param_GiftText);
		GiftText.setMaxWidth(yuanbaoTimeLimit_width);
		// The text height is kept between 110 and 208 scaled units, so the panel stays within
		// those bounds for short and long descriptions.
		GiftText.setMinHeight((int)(110 * ImageAdaptive.Heightff));
		GiftText.setMaxHeight((int)(208 * ImageAdaptive.Heightff));
		GiftText.setGravity(Gravity.CENTER);
		GiftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,28 * ImageAdaptive.Heightff);
		GiftText.setTextColor(Color.argb(255, 64, 68, 120));
		GiftText.setLineSpacing(8*ImageAdaptive.Heightff, 1);
		GiftContentBg.addView(GiftText);
		// add_GiftParent replaces this text before the dialog is ever attached.
		GiftText.setText("fsdfsdggggggggggggggggggggggggggggggggggggggggggggggggfsdfsdggggggggggggggggggggggggggggggggggggggggggggggggfsdfsdggggggggggggggggggggggggggggggggggggggggggggggggfsdfsdggggggggggggggggggggggggggggggggggggggggggggggggfsdfsdggggggggggggggggggggggggggggggggggggggggggggggggfsdfsdggggggggggggggggggggggggggggggggggggggggggggggggfsdfsdggggggggggggggggggggggggggggggggggggggggggggggggfsdfsdgggggggggggggggggggggggggggggggggggggggggggggggg_9");
		
		

		Gift_use = new Sprite(this);
		LinearLayout.LayoutParams param_Gift_use = new LinearLayout.LayoutParams((int)(281 * ImageAdaptive.Widthff),
																				(int)(128 * ImageAdaptive.Heightff));
		Gift_use.setLayoutParams(param_Gift_use);
		Gift_use.setImageBitmap(Gift_use_bmp1);
		
		Gift_duihuan = new Sprite(this);
		LinearLayout.LayoutParams param_Gift_duihuan = new LinearLayout.LayoutParams((int)(220 * ImageAdaptive.Widthff),
																					 (int)(100 * ImageAdaptive.Heightff));
		Gift_duihuan.setLayoutParams(param_Gift_duihuan);
		Gift_duihuan.setImageBitmap(Gift_duihuan_bmp1);
		
		Gift_use.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					Gift_use.setImageBitmap(Gift_use_bmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						Gift_use.setImageBitmap(Gift_use_bmp1);
						// Sends the gift-use packet for mPropertyGiftInfo, the gift stored by the
						// last add_GiftParent call.
						deal_useGift();
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						Gift_use.setImageBitmap(Gift_use_bmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Gift_use.setImageBitmap(Gift_use_bmp1);
					return false;
				}
				
				return true;
				}
			});
		Gift_duihuan.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					Gift_duihuan.setImageBitmap(Gift_duihuan_bmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						Gift_duihuan.setImageBitmap(Gift_duihuan_bmp1);
						// Exchange first asks the server for phone numbers used in earlier
						// exchanges; the reply opens the phone-credit dialog.
						deal_getPhoneNum();
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						Gift_duihuan.setImageBitmap(Gift_duihuan_bmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Gift_duihuan.setImageBitmap(Gift_duihuan_bmp1);
					return false;
				}
				
				return true;
				}
			});
		
		GiftParent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				remove_GiftParent();
			}
		});
		
		// Like the text dialog's panel, this empty listener stops taps inside the panel from
		// closing the dialog.
		GiftContentBg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
	
	/**
	 * The item shown in the gift or credit dialog. Its count is decremented after a successful use
	 * or exchange, and deal_DuiHuan_HuaFei sends its ID as ArticleID.
	 */
	BackPackItemData BackPackItemData_HuaFei_Gift;
	PropertyGiftInfo_MB mPropertyGiftInfo;
	/**
	 * Stores the item and the gift info for the buttons, fills the title and the HTML text, and
	 * shows exactly one button: the use button for Mark 1, the exchange button for Mark 2. Any
	 * other Mark leaves the buttons as they were.
	 */
	public void add_GiftParent(PropertyGiftInfo_MB mPropertyGiftInfo_,BackPackItemData BackPackItemData_,String title_str,String text_str,int Mark)
	{
		BackPackItemData_HuaFei_Gift = BackPackItemData_;
		this.mPropertyGiftInfo = mPropertyGiftInfo_;
		if( GiftParent == null)
		{
			init_GiftParent();
		}
		
		GiftTitle.setText(title_str);

		GiftTitle.setMiaoBianText(title_str);
		
		GiftText.setText(Html.fromHtml(text_str));
		
		if( Mark == 1 )
		{
			if(GiftContentBg.indexOfChild(Gift_use) == -1)
			{
				GiftContentBg.addView(Gift_use);
			}
			
			if(GiftContentBg.indexOfChild(Gift_duihuan) != -1)
			{
				GiftContentBg.removeView(Gift_duihuan);
			}
		}
		else if( Mark == 2 )
		{
			if(GiftContentBg.indexOfChild(Gift_duihuan) == -1)
			{
				GiftContentBg.addView(Gift_duihuan);
			}
			
			if(GiftContentBg.indexOfChild(Gift_use) != -1)
			{
				GiftContentBg.removeView(Gift_use);
			}
		}
		
		
		
		if(RelativeBg.indexOfChild(GiftParent) == -1)
		{
			RelativeBg.addView(GiftParent);
		}
	}
	
	public void remove_GiftParent()
	{
		if( GiftParent != null)
		{
			if(RelativeBg.indexOfChild(GiftParent) != -1)
			{
				RelativeBg.removeView(GiftParent);
			}
		}
	}
	
	Socket_short mySocket_UseGift;
	/**
	 * Builds a SUB_GF_USE_GIFT packet from mPropertyGiftInfo's kind, sequence and property ID, the
	 * constants 2 and 1, the user ID twice, the local IP as a number and the nickname, then sends
	 * it on a new thread. A socket left from an earlier use is cleared and replaced, so one socket
	 * at most is held. Requires add_GiftParent to have set mPropertyGiftInfo first.
	 */
	public void deal_useGift() 
	{
		ProgressBarShow("正在向服务端提交您的请求...", true);
			
		String SelfIp = DataTobyte.getPsdnIp();
		
		SUB_GF_USE_GIFT mSUB_GF_USE_GIFT
			= new SUB_GF_USE_GIFT(2,
								mPropertyGiftInfo.cbKind,
								mPropertyGiftInfo.nSequenceID,
								mPropertyGiftInfo.nPropertyID,
								1,
								UserInformation.userID,
								UserInformation.userID,
								DataTobyte.IPstringToIPlong(SelfIp),
								UserInformation.Nick);
			
			
			byte[] sendData = mSUB_GF_USE_GIFT.getData();
			
			
			if( mySocket_UseGift == null )
			{
				mySocket_UseGift = new Socket_short(this);
			}
			else
			{
				mySocket_UseGift.clearSocket();
				mySocket_UseGift = null;
				mySocket_UseGift = new Socket_short(this);
			}
			// The thread captures this final local copy, so a later replacement of the field does
			// not change which socket this send uses.
			final Socket_short mySocket = mySocket_UseGift;
			
			// 直接发包
			new Thread() 
			{
				@Override
				public void run() 
				{
			
					try {
						
						// An IOException here is only printed.
						mySocket.requestServer( sendData );
						
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				}
			}.start();
	}
	
	/**
	 * Handles arg2 302. It decodes a property message from the ReData bytes, shows its content as
	 * a toast, closes the gift dialog and the socket, and hides the loading dialog. The item count
	 * is not changed on this path.
	 */
	public void deal_MDM_GF_PROPERTY_GIFT(Message msg)
	{
		myLog.i("zddz_001", "--BackPackActivity--Handler--deal_MDM_GF_PROPERTY_GIFT->>");
		
		byte[] Redata = msg.getData().getByteArray("ReData");
		
		CMD_GF_PROPERTY_Message mMessage = new CMD_GF_PROPERTY_Message(Redata);
		
    	myLog.i("zddz_001", "--BackPackActivity--Handler--deal_MDM_GF_PROPERTY_GIFT--szContent->>"+mMessage.szContent);
    	
    	WToast.makeText(BackPackActivity.this,mMessage.szContent, 5000,2).show();
    	
    	remove_GiftParent();
		interruptLandSocket();
		ProgressBarDismiss();
	}
	
	/**
	 * Handles arg2 577 by passing the raw bytes to the shared commodity object when one exists;
	 * otherwise the bytes are ignored.
	 */
	public void deal_SUB_GP_UPDATE_COMMODITY_V1050(Message msg)
	{
		byte[] Redata = msg.getData().getByteArray("ReData");
		if( GiftDataCommon.myCommodity != null )
		{
			GiftDataCommon.myCommodity.setCMD_GR_MB_Commodity( Redata );
		}
	}
	
	/**
	 * Handles arg2 557, the successful use. It decrements the shown item's count, closes the
	 * dialog, rebuilds the pages, closes the socket and shows the server's chat message. The usage
	 * report is chosen by cbGiftID; IDs other than 0, 1, 3, 9 and 11 report nothing.
	 */
	public void deal_SUB_GF_PROPERTY(Message msg)
	{
		byte[] Redata = msg.getData().getByteArray("ReData");
		
		CMD_GR_MB_GAME_GIFT_MSG mGAME_GIFT_MSG = new CMD_GR_MB_GAME_GIFT_MSG( Redata);
		
		if( BackPackItemData_HuaFei_Gift != null)
		{
			// For example, a count of 1 becomes 0, and deal_data_update then removes the item from
			// the pages.
			BackPackItemData_HuaFei_Gift.setPropCount(BackPackItemData_HuaFei_Gift.getPropCount() - 1);
		}
		
		remove_GiftParent();
		deal_data_update();
		interruptLandSocket();
		ProgressBarDismiss();
		
		WToast.makeText(BackPackActivity.this,mGAME_GIFT_MSG.szChatMessage, 0,3).show();
		if( mGAME_GIFT_MSG.cbGiftID == 0 )
		{
			UMeng_HereAgent.use(UMeng_HereAgent.item_xianhua,1,UMeng_HereAgent.item_xianhua_price);
		}
		else if( mGAME_GIFT_MSG.cbGiftID == 1 )
		{
			UMeng_HereAgent.use(UMeng_HereAgent.item_jidan,1,UMeng_HereAgent.item_jidan_price);
		}
		else if( mGAME_GIFT_MSG.cbGiftID == 3 )
		{
			UMeng_HereAgent.use(UMeng_HereAgent.item_xiangwen,1,UMeng_HereAgent.item_xiangwen_price);
		}
		else if( mGAME_GIFT_MSG.cbGiftID == 9 )
		{
			UMeng_HereAgent.use(UMeng_HereAgent.item_zhuantou,1,UMeng_HereAgent.item_zhuantou_price);
		}
		else if( mGAME_GIFT_MSG.cbGiftID == 11 )
		{
			UMeng_HereAgent.use(UMeng_HereAgent.item_shoulei,1,UMeng_HereAgent.item_shoulei_price);
		}
	}
	
	
	
	Bitmap MemberTextPic;
	Drawable MemberPicBg_dr,MemberName_dr;
	TorvaLix_2 MemberParent;
	Sprite_dr MemberContentBg;
	Sprite MemberPicBg;
	MiaoBianTextSprite MemberName;
	TextSprite MemberInfor_head,MemberInfor_body,MemberTime;
	/**
	 * Builds the member card: a dim layer, a panel, a picture frame, a name plate, a fixed
	 * heading, a body for the member description and an expiry line. add_MemberParent fills in the
	 * content.
	 */
	public void init_MemberParent()
	{
		MemberPicBg_dr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/pack_member_pic_bg.png");
		MemberName_dr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/pack_member_name_bg.png");
		
		
		MemberParent = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(MemberParent,
									0, 
									0,
									ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		MemberParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(MemberParent);

		MemberContentBg = new Sprite_dr(this,yuanbaoTimeview_bg_dr);
		MemberContentBg.setLayout(1, 
				133 * ImageAdaptive.Widthff, 
				130 * ImageAdaptive.Heightff,
				867 * ImageAdaptive.Widthff, 
				368 * ImageAdaptive.Heightff);
		MemberContentBg.setBackgroundDrawable(null);
		MemberParent.addView(MemberContentBg);
		
		

		MemberPicBg = new Sprite(this);
		MemberPicBg.setLayout(1, 
					198 * ImageAdaptive.Widthff, 
					193 * ImageAdaptive.Heightff,
					230 * ImageAdaptive.Widthff, 
					194 * ImageAdaptive.Heightff);
		MemberPicBg.setBackgroundDrawable(MemberPicBg_dr);
		// The starting picture is whatever is cached for ID 9703, possibly null; add_MemberParent
		// replaces it before the card is shown.
		MemberPicBg.setImageBitmap(mId_Bitmap.get((long)(9703)));
		MemberPicBg.setPadding((int)(15 * ImageAdaptive.Widthff), (int)(14 * ImageAdaptive.Heightff), (int)(15 * ImageAdaptive.Widthff), (int)(14 * ImageAdaptive.Heightff));
		MemberParent.addView(MemberPicBg);
		
		
		MemberName =  new MiaoBianTextSprite(this,Color.argb(255, 150, 115, 38),(int)(4*ImageAdaptive.Heightff));
		FrameLayout.LayoutParams Params_MemberName = new FrameLayout.LayoutParams( (int)(264 * ImageAdaptive.Widthff), 
																					(int)(48 * ImageAdaptive.Heightff),
																					Gravity.TOP|Gravity.LEFT);
		Params_MemberName.leftMargin = (int)(181 * ImageAdaptive.Widthff);
		Params_MemberName.topMargin = (int)(393 * ImageAdaptive.Heightff);
		MemberName.setLayoutParams(Params_MemberName);
		MemberName.setBackgroundDrawable(MemberName_dr);
		MemberName.setGravity(Gravity.CENTER);
		MemberName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 31 * ImageAdaptive.Heightff);
		MemberName.setTextColor(Color.argb(255,255,255,255));
		MemberName.setPadding(0, 0, 0, 0);
		MemberParent.addView(MemberName);
		
		
		MemberInfor_head = new TextSprite(this);
		
		MemberInfor_head.setLayout(1, 
										427 * ImageAdaptive.Widthff, 
										225 * ImageAdaptive.Heightff,
										137 * ImageAdaptive.Widthff, 
										WMRelativeLayout.LayoutParams.WRAP_CONTENT);
		MemberInfor_head.setPadding(0,0, 0, 0);
		MemberInfor_head.setTextSize(TypedValue.COMPLEX_UNIT_PX, ImageAdaptive.TextHeightPer * 26);
		MemberInfor_head.setTextColor(Color.argb(255,64,68,120));
		MemberInfor_head.setGravity(Gravity.RIGHT);
		MemberParent.addView(MemberInfor_head);
		MemberInfor_head.setText("会员功能:");
		
		MemberInfor_body = new TextSprite(this);
		
		MemberInfor_body.setLayout(1, 
										565 * ImageAdaptive.Widthff, 
										225 * ImageAdaptive.Heightff,
										347 * ImageAdaptive.Widthff, 
										WMRelativeLayout.LayoutParams.WRAP_CONTENT);
		MemberInfor_body.setPadding(0,0, 0, 0);
		MemberInfor_body.setTextSize(TypedValue.COMPLEX_UNIT_PX, ImageAdaptive.TextHeightPer * 26);
		MemberInfor_body.setTextColor(Color.argb(255,64,68,120));
		MemberInfor_body.setGravity(Gravity.LEFT);
		MemberParent.addView(MemberInfor_body);
		
		MemberTime = new TextSprite(this);
		
		MemberTime.setLayout(1, 
										450 * ImageAdaptive.Widthff, 
										360 * ImageAdaptive.Heightff,
										490 * ImageAdaptive.Widthff, 
										WMRelativeLayout.LayoutParams.WRAP_CONTENT);
		MemberTime.setPadding(0,0, 0, 0);
		MemberTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ImageAdaptive.Heightff * 26);
		MemberTime.setTextColor(Color.argb(255, 191, 0, 0));
		MemberTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		MemberTime.setGravity(Gravity.CENTER);
		MemberParent.addView(MemberTime);
		
		
		
		MemberParent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				remove_MemberParent();
			}
		});
		
		MemberContentBg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
	
	/**
	 * Fills the member card for a member item. The picture and description index is PropID%10-1,
	 * so 9703 uses member_2 and Member_text[2]. The description goes through ToSBC and then
	 * stringFilter before display, and the expiry line shows MemberDateLeft.
	 */
	public void add_MemberParent(BackPackItemData mBackPackItemData)
	{
		if( MemberParent == null)
		{
			init_MemberParent();
		}
		
		// menber_pic is loaded only once. If getBackPackItemData_Pic has already drawn a member
		// tile, that bitmap is reused here.
		if( menber_pic == null )
		{
			menber_pic = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/menber/member_"+(mBackPackItemData.getPropID() % 10 - 1)+".png");
			mId_Bitmap.put(mBackPackItemData.getPropID(), menber_pic);
		}
		
		MemberPicBg.setImageBitmap(menber_pic);
		
		MemberName.setText(mBackPackItemData.getPropName());
		
		MemberName.setMiaoBianText(mBackPackItemData.getPropName());
		String InforText = DataTobyte.stringFilter( DataTobyte.ToSBC(mProductInfor.Member_text[(int) (mBackPackItemData.getPropID()%10-1)]));
		
		MemberInfor_body.setText( InforText);
		
		MemberTime.setText("有效期至:" + CMD_GR_MB_Commodity.MemberDateLeft);
		
		if(RelativeBg.indexOfChild(MemberParent) == -1)
		{
			RelativeBg.addView(MemberParent);
		}
	}
	
	public void remove_MemberParent()
	{
		if( MemberParent != null)
		{
			if(RelativeBg.indexOfChild(MemberParent) != -1)
			{
				RelativeBg.removeView(MemberParent);
			}
		}
	}
	
	ModifyNickView mModifyNickView;
	/**
	 * Creates the rename view once; on every call it sets the tapped item and attaches the view.
	 * Its server reply comes back through the handler case 100031.
	 */
	public void add_ModifyNickView(BackPackItemData BackPackItemData_)
	{
		if(mModifyNickView == null)
		{
			mModifyNickView = new ModifyNickView(this);
			
			mModifyNickView.RelativeBg = RelativeBg;
			
			mModifyNickView.initView_ModifyNickView();
		}
		
		mModifyNickView.setData(BackPackItemData_);
		
		if(RelativeBg.indexOfChild(mModifyNickView) == -1)
		{
			RelativeBg.addView(mModifyNickView);
		}
	}
	/**
	 * The last exchange record received, set by deal_DuiHuanJiLu; Recycle clears it.
	 */
	public LinkedList<DuiHuanItemData> mDuiHuanList = new LinkedList<DuiHuanItemData>();
	Bitmap HuaFeiEditBg_bmp;
	Bitmap SelectBarBmp1,SelectBarBmp2;
	Bitmap HuaFei_duihuan_bmp2,HuaFei_duihuan_bmp1;
	
	Drawable AccountListBgDr;
	WMEditSp HuaFei_phoneNum,Hua_phoneNum_sure;
	
	Sprite HuaFeiEditBg,SelectBarSprite;
	Sprite HuaFei_duihuan;
	
	Sprite_dr HuaFeiContentBg;
	HuaFeiParent mHuaFeiParent;
	/**
	 * Builds the phone-credit dialog: two phone fields, an exchange button, a drop-down arrow and
	 * the list of previously used numbers. The list layout is created here but attached only by
	 * setAccountList_show.
	 */
	public void init_HuaFeiParent()
	{
		
		Bitmap SelectBarBmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_land_select_bar.png");
			SelectBarBmp1 = mImageAdaptive.CutBmp_prefer(SelectBarBmp1All, 0, 0, 42, 24);
			SelectBarBmp2 = mImageAdaptive.CutBmp_prefer(SelectBarBmp1All, 42, 0, 42, 24);
			SelectBarBmp1All.recycle();
			
			AccountListBgDr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/start_land_account_bg.png");
			
		HuaFeiEditBg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_huafei_edit_bg.png");
		Bitmap Gift_use_bmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_go_duihuan.png");
		HuaFei_duihuan_bmp1 = mImageAdaptive.CutBmp_prefer(Gift_use_bmpAll, 0, 0, 281, 128);
		HuaFei_duihuan_bmp2 = mImageAdaptive.CutBmp_prefer(Gift_use_bmpAll, 281, 0, 281, 128);
		Gift_use_bmpAll.recycle();
		
		
		mHuaFeiParent = new HuaFeiParent(this);
		ImageAdaptive.setRelative_View(mHuaFeiParent,
									0, 
									0,
									ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		mHuaFeiParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(mHuaFeiParent);

		HuaFeiContentBg = new Sprite_dr(this,yuanbaoTimeview_bg_dr);
		HuaFeiContentBg.setLayout(1, 
				134 * ImageAdaptive.Widthff,
				89 * ImageAdaptive.Heightff,
				867 * ImageAdaptive.Widthff,
				448 * ImageAdaptive.Heightff);
		HuaFeiContentBg.setBackgroundDrawable(null);
		mHuaFeiParent.addView(HuaFeiContentBg);
		
		HuaFeiEditBg = new Sprite(this);
		HuaFeiEditBg.setLayout(1, 
				206 * ImageAdaptive.Widthff,
				178 * ImageAdaptive.Heightff,
				724 * ImageAdaptive.Widthff,
				165 * ImageAdaptive.Heightff);
		HuaFeiEditBg.setImageBitmap(HuaFeiEditBg_bmp);
		mHuaFeiParent.addView(HuaFeiEditBg);
		

		HuaFei_phoneNum = new WMEditSp(this);
		HuaFei_phoneNum.setLayout(1, 
									409*ImageAdaptive.Widthff,
									179*ImageAdaptive.Heightff,
									438*ImageAdaptive.Widthff,
									64*ImageAdaptive.Heightff);
		HuaFei_phoneNum.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		HuaFei_phoneNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * ImageAdaptive.Heightff);
		HuaFei_phoneNum.setTextColor(Color.argb(255, 229, 244, 255));
		HuaFei_phoneNum.setPadding(0, 0, 0, 0);
		HuaFei_phoneNum.setHintTextColor(Color.argb(255, 96, 135, 207));
		HuaFei_phoneNum.setInputType(InputType.TYPE_CLASS_PHONE);
		
		// Limits the field to 15 units, counting a Chinese character as 2 and any other character
		// as 1. When the count passes 15, the text from one character before the cursor to the
		// selection end is deleted and a hint is shown; for example, typing a 16th digit removes
		// that digit again.
		HuaFei_phoneNum.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			
			@Override
			public void afterTextChanged(Editable editable) 
			{
				// The selection is read before the loop because the deletion uses it to remove
				// only the last input.
				int nSelStart = HuaFei_phoneNum.getSelectionStart();
	            int nSelEnd = HuaFei_phoneNum.getSelectionEnd();
	            
				String Account = editable.toString();
				int num = 0;
				for( int i = 0;i<Account.length();i++ )
				{
					if( DataTobyte.isChinese(Account.charAt(i)) )
					{
						num+=2;
					}
					else
					{
						num+=1;
					}
					if( num > 15 )
					{
						editable.delete(nSelStart - 1, nSelEnd);
						HuaFei_phoneNum.setTextKeepState(HuaFei_phoneNum.getEditableText());
						setbottomHintTrue("手机号码的长度不对");
						break;
					}
				}
			}
			
		});
		// When the field asks to be edited, setShow receives this field, a prompt and its current
		// text.
		HuaFei_phoneNum.setOnDealEditShow(
				new WMEditSp.OnDealEditShow()
				{
					@Override  
					public void OnDeal()  
					{
						setShow( 
								HuaFei_phoneNum,
								"请输入手机号码","","", 
								HuaFei_phoneNum.getText().toString(),
								1, 2, 11,true);
					}  
				});
		mHuaFeiParent.addView(HuaFei_phoneNum);
		
		Hua_phoneNum_sure = new WMEditSp(this);
		Hua_phoneNum_sure.setLayout(1, 
				409*ImageAdaptive.Widthff,
				270*ImageAdaptive.Heightff,
				491*ImageAdaptive.Widthff,
				64*ImageAdaptive.Heightff);
		Hua_phoneNum_sure.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		Hua_phoneNum_sure.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * ImageAdaptive.Heightff);
		Hua_phoneNum_sure.setTextColor(Color.argb(255, 229, 244, 255));
		Hua_phoneNum_sure.setPadding(0, 0, 0, 0);
		Hua_phoneNum_sure.setHintTextColor(Color.argb(255, 96, 135, 207));
		Hua_phoneNum_sure.setInputType(InputType.TYPE_CLASS_PHONE);
		Hua_phoneNum_sure.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {}
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {}
				
				@Override
				public void afterTextChanged(Editable editable) 
				{
					int nSelStart = Hua_phoneNum_sure.getSelectionStart();
		            int nSelEnd = Hua_phoneNum_sure.getSelectionEnd();
		            
					String Account = editable.toString();
					int num = 0;
					for( int i = 0;i<Account.length();i++ )
					{
						if( DataTobyte.isChinese(Account.charAt(i)) )
						{
							num+=2;
						}
						else
						{
							num+=1;
						}
						if( num > 15 )
						{
							editable.delete(nSelStart - 1, nSelEnd);
							Hua_phoneNum_sure.setTextKeepState(Hua_phoneNum_sure.getEditableText());
							setbottomHintTrue("手机号码的长度不对");
							break;
						}
					}
				}
		});
		Hua_phoneNum_sure.setOnDealEditShow(
				new WMEditSp.OnDealEditShow()  
		{
		  @Override  
		  public void OnDeal()  
		  {
			  setShow( 
					  Hua_phoneNum_sure,
					  "请再次输入手机号码","","", 
					  Hua_phoneNum_sure.getText().toString(),
					  1, 2, 11,true);
		  }  
		});
		
		mHuaFeiParent.addView(Hua_phoneNum_sure);
		
		HuaFei_duihuan = new Sprite(this);
		HuaFei_duihuan.setLayout(1, 
										427 * ImageAdaptive.Widthff, 
										366 * ImageAdaptive.Heightff,
										281 * ImageAdaptive.Widthff, 
										128 * ImageAdaptive.Heightff);
		HuaFei_duihuan.setImageBitmap(HuaFei_duihuan_bmp1);
		mHuaFeiParent.addView(HuaFei_duihuan);
		
		
		SelectBarSprite = new Sprite(this);
		SelectBarSprite.setLayout(1, 
										856 * ImageAdaptive.Widthff, 
										204 * ImageAdaptive.Heightff,
										42 * ImageAdaptive.Widthff, 
										24 * ImageAdaptive.Heightff);
		SelectBarSprite.setImageBitmap(SelectBarBmp1);
		mHuaFeiParent.addView(SelectBarSprite);
		
		// matrix_up turns the 42×24 arrow by 180° around its centre (21, 12) before scaling, so
		// the arrow points the other way while the list is open. matrix_down only scales.
		matrix_up.postRotate(180f, 21, 12);
		matrix_up.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		matrix_down.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		SelectBarSprite.setScaleType(ImageView.ScaleType.MATRIX);
		SelectBarSprite.setImageMatrix(this.matrix_down);
		
		// The list is built with the current data_phone; add_HuaFeiParent pushes fresh data into
		// it on each open.
		mAccountListBgLayout = new AccountListBgLayout(this,data_phone );
		ImageAdaptive.setRelative_View(mAccountListBgLayout,
											(int)(418 * ImageAdaptive.Widthff),
											(int)(240 * ImageAdaptive.Heightff),
											(int)(460 * ImageAdaptive.Widthff),
											(int)(286 * ImageAdaptive.Heightff));
		mAccountListBgLayout.setBackgroundDrawable(AccountListBgDr);
		
		
		HuaFei_duihuan.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					HuaFei_duihuan.setImageBitmap(HuaFei_duihuan_bmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						HuaFei_duihuan.setImageBitmap(HuaFei_duihuan_bmp1);
						deal_DuiHuan_HuaFei();
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						HuaFei_duihuan.setImageBitmap(HuaFei_duihuan_bmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					HuaFei_duihuan.setImageBitmap(HuaFei_duihuan_bmp1);
					return false;
				}
				
				return true;
				}
			});
		
		// A touch that starts on the dialog layer closes the number list.
		mHuaFeiParent.setOnStartTouchListener(
				new HuaFeiParent.OnStartTouchListener()
				{
					@Override
					public void deal() 
					{
						setAccountList_dismiss();
					}
				});
		
		mHuaFeiParent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				remove_HuaFeiParent();
			}
		});
		HuaFeiContentBg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				
			}
		});
		
		// The arrow toggles the number list through deal_SelectBarSprite.
		SelectBarSprite.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					SelectBarSprite.setImageBitmap(SelectBarBmp2);
					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if( onTouch_decide )
					{
						SelectBarSprite.setImageBitmap(SelectBarBmp1);
						deal_SelectBarSprite();
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_MOVE)
				{
					
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
					{
						
					}
					else
					{
						onTouch_decide = false;
						SelectBarSprite.setImageBitmap(SelectBarBmp1);
						return false;
					}
				}
				else if( event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					SelectBarSprite.setImageBitmap(SelectBarBmp1);
					return false;
				}
				
				return true;
				}
			});
	}
	
	Matrix matrix_up = new Matrix();
	Matrix matrix_down = new Matrix();
	AccountListBgLayout mAccountListBgLayout;
	/**
	 * Drop-down list of previously used phone numbers for the credit dialog. It wraps a ListView
	 * inflated from a layout resource and uses a rounded, tinted drawable as the pressed
	 * background of a row. Choosing a row copies the number into both phone fields.
	 */
	public class AccountListBgLayout extends TorvaLix_2
	{
		int mycount;
		String[] data_num;
		ListView AccountListView;
		AccountAdapter myAccountAdapter;
		public AccountListBgLayout(Context context,String[] data_phone) 
		{
			super(context);
			data_num = data_phone;
			this.setPadding((int)(9*ImageAdaptive.Widthff),
							(int)(2*ImageAdaptive.Widthff),
							(int)(9*ImageAdaptive.Widthff),
							(int)(9*ImageAdaptive.Heightff));
			// Inflated with a null parent, so its layout params are set by hand just below.
			AccountListView = (ListView) mLayoutInflater.inflate(
					R.layout.hall_listview,null);
			AccountListView.setDivider(null);
			AccountListView.setLayoutParams(new FrameLayout.LayoutParams(
											FrameLayout.LayoutParams.FILL_PARENT, 
											FrameLayout.LayoutParams.WRAP_CONTENT){});
			this.addView(AccountListView);
			
			int roundRadius = (int)(14*ImageAdaptive.Heightff);
            mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setColor(Color.argb(166, 70, 106, 169));
            mGradientDrawable.setCornerRadius(roundRadius);
			
			myAccountAdapter = new AccountAdapter();
			AccountListView.setAdapter(myAccountAdapter);
		}
		
		public void setData_Phone(String[] data_phone)
		{
			this.data_num = data_phone;
			if( myAccountAdapter != null )
			{
				myAccountAdapter.notifyDataSetChanged();
			}
		}
		GradientDrawable mGradientDrawable;
		/**
		 * Each row is 68 design units tall.
		 */
		int itemHeight = (int)(68*ImageAdaptive.Heightff);
		/**
		 * Builds one row by hand: a relative layout with a 1-unit divider line (id 103) and a
		 * single-line, ellipsised number text (id 102). getView finds both children by these ids
		 * with findViewById.
		 */
		public View getItemView()
		{
			RelativeLayout outRelative = new RelativeLayout(BackPackActivity.this);
			outRelative.setId(100);
			AbsListView.LayoutParams params_outRelative = new AbsListView.LayoutParams( AbsListView.LayoutParams.FILL_PARENT, itemHeight);
			outRelative.setLayoutParams(params_outRelative);
			
			TextSprite LineText = new TextSprite(BackPackActivity.this);
			LineText.setId(103);
			LineText.setBackgroundColor(Color.argb(255,122,162,225));
			RelativeLayout.LayoutParams params_LineText = new RelativeLayout.LayoutParams( 
					(int)(385 * ImageAdaptive.Widthff ), 
					(int)(1 * ImageAdaptive.Heightff ));
			params_LineText.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			LineText.setLayoutParams(params_LineText);
			
			TextSprite accoutText = new TextSprite(BackPackActivity.this);
			accoutText.setId(102);
			RelativeLayout.LayoutParams params_accoutText = new RelativeLayout.LayoutParams( 
					(int)(291 * ImageAdaptive.Widthff ), 
					(int)(60 * ImageAdaptive.Heightff));
			params_accoutText.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			params_accoutText.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			params_accoutText.leftMargin = (int)(90 * ImageAdaptive.Widthff);
			accoutText.setLayoutParams(params_accoutText);
			accoutText.setPadding((int)(55 * ImageAdaptive.Widthff), 0, 0, 0);
			accoutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * ImageAdaptive.Heightff);
			accoutText.setTextColor(Color.argb(255,53,86,145));
			accoutText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			accoutText.setEllipsize(TextUtils.TruncateAt.END);
			accoutText.setSingleLine(true);
			
			outRelative.addView(LineText);
			
			outRelative.addView(accoutText);
			
			return outRelative;
		}
		
		/**
		 * Fills both the phone field and the confirmation field with the chosen number, so the
		 * equality check in deal_DuiHuan_HuaFei passes, then closes the list.
		 */
		public void deal_selectAcount(String AcountStr)
		{
			HuaFei_phoneNum.setText(AcountStr);
			Hua_phoneNum_sure.setText(AcountStr);
			
			setAccountList_dismiss();
		}
		
		/**
		 * Row state kept in the row's tag, so a recycled row can be refilled without another
		 * findViewById.
		 */
		class Holder
		{
			public int position;
			public TextSprite TextView_account;
			public TextSprite LineText;
			public AccountDeleteSprite ImageView_delete;
		}
		class AccountAdapter extends BaseAdapter
		{

			/**
			 * Returns 0 when data_num is null, because the NullPointerException from reading
			 * .length is caught.
			 */
			@Override
			public int getCount() 
			{
				int length = 0;
				try 
				{
					length = data_num.length;
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
				return length;
			}

			@Override
			public Object getItem(int position) 
			{
				return null;
			}

			@Override
			public long getItemId(int position) 
			{
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) 
			{
				// For a recycled row only the text and the divider change. The touch listener
				// attached when the row was created reads the text through the holder, so it acts
				// on the number now shown.
				if (convertView != null) 
				{
					// 老回收对象
					final Holder holder = (Holder)convertView.getTag();
					holder.position = position;
					holder.TextView_account.setText(data_num[holder.position]);
					// The first row hides its divider, so lines appear only between rows.
					if( position == 0 )
					{
						holder.LineText.setVisibility(View.INVISIBLE);
					}
					else
					{
						holder.LineText.setVisibility(View.VISIBLE);
					}
					
					return convertView;
				} 
				else //新
				{
					final Holder holder = new Holder();
					RelativeLayout itemView = (RelativeLayout) getItemView();
					holder.position = position;
					holder.LineText = (TextSprite) itemView.findViewById(103);
					holder.TextView_account = (TextSprite) itemView.findViewById(102);
					holder.position = position;
					holder.TextView_account.setText(data_num[holder.position]);
					if( position == 0 )
					{
						holder.LineText.setVisibility(View.INVISIBLE);
					}
					else
					{
						holder.LineText.setVisibility(View.VISIBLE);
					}
					// Same press pattern as the screen's buttons, except that the pressed state
					// swaps the row background to the rounded drawable and turns the text white.
					holder.TextView_account.setOnTouchListener(
							new View.OnTouchListener()
							{
								boolean onTouch_decide = false;
								
								@Override
								public boolean onTouch(View v, MotionEvent event) 
								{
									float xx = event.getX();
									float yy = event.getY();
									if(event.getAction()==MotionEvent.ACTION_DOWN)
									{
										onTouch_decide = true;
										
										holder.TextView_account.setBackgroundDrawable(mGradientDrawable);
										holder.TextView_account.setTextColor(Color.argb(255,255,255,255));
									}
									else if(event.getAction()==MotionEvent.ACTION_UP)
									{
										if( onTouch_decide )
										{
											holder.TextView_account.setBackgroundDrawable(null);
											holder.TextView_account.setTextColor(Color.argb(255,53,86,145));
											
											deal_selectAcount(holder.TextView_account.getText().toString());
										}
									}
									else if( event.getAction()==MotionEvent.ACTION_MOVE)
									{
										
										if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight())
										{
											
										}
										else
										{
											onTouch_decide = false;
											holder.TextView_account.setBackgroundDrawable(null);
											holder.TextView_account.setTextColor(Color.argb(255,53,86,145));
											return false;
										}
									}
									else if( event.getAction()==MotionEvent.ACTION_CANCEL)
									{
										onTouch_decide = false;
										holder.TextView_account.setBackgroundDrawable(null);
										holder.TextView_account.setTextColor(Color.argb(255,53,86,145));
										return false;
									}
									
									return true;
								}
							});
					
					itemView.setTag(holder);
					return itemView;
				}
			}
		}
	}
	
	
	/**
	 * Opens the phone-credit dialog, building it on first use and pushing the latest data_phone
	 * into the list. The item being exchanged is the one add_GiftParent stored in
	 * BackPackItemData_HuaFei_Gift.
	 */
	public void add_HuaFeiParent(BackPackItemData mBackPackItemData)
	{
		if( mHuaFeiParent == null)
		{
			init_HuaFeiParent();
		}
		
		if( mAccountListBgLayout != null )
		{
			mAccountListBgLayout.setData_Phone( data_phone );
		}
		
		if(RelativeBg.indexOfChild(mHuaFeiParent) == -1)
		{
			RelativeBg.addView(mHuaFeiParent);
		}
	}
	
	/**
	 * Clears both phone fields before detaching the dialog, so each open starts with empty fields.
	 */
	public void remove_HuaFeiParent()
	{
		
		if( HuaFei_phoneNum != null)
		{
			HuaFei_phoneNum.setText("");
		}
		if( Hua_phoneNum_sure != null)
		{
			Hua_phoneNum_sure.setText("");
		}
		
		if( mHuaFeiParent != null)
		{
			if(RelativeBg.indexOfChild(mHuaFeiParent) != -1)
			{
				RelativeBg.removeView(mHuaFeiParent);
			}
		}
	}
	
	
/**
 * Opens the number list only when data_phone has entries. It attaches the list, marks it open by
 * setting able_Touch to false, flips the arrow, and plays a 260 ms unfold with a fade from alpha
 * 0.2, plus a half turn of the arrow.
 */
public void setAccountList_show()
{
	if( data_phone == null || data_phone.length <= 0 )
	{
	}
	else
	{
		if(RelativeBg.indexOfChild(mAccountListBgLayout) == -1)
		{
			RelativeBg.addView(mAccountListBgLayout);
		}

		mHuaFeiParent.able_Touch = false;
		
		SelectBarSprite.setImageMatrix(this.matrix_up);
		
		// Scale X stays 1 and scale Y grows from 0 to 1 around the top-left pivot, so the list
		// unfolds downward.
		Animation myScale =   
		new ScaleAnimation(1, 1, 0,1,  
						    Animation.ABSOLUTE, 0,  
						    Animation.ABSOLUTE, 0);  
		Animation myAlpha = new AlphaAnimation (0.2f, 1.0f);
		
		AnimationSet myAnimationSetOne = new AnimationSet(true);
		myAnimationSetOne.addAnimation(myScale);
		myAnimationSetOne.addAnimation(myAlpha);
		myAnimationSetOne.setFillEnabled(true);
		myAnimationSetOne.setFillAfter(true);
		myAnimationSetOne.setFillBefore(true);
		myAnimationSetOne.setInterpolator(new NoInterpolator());
		myAnimationSetOne.setDuration(260);
		mAccountListBgLayout.startAnimation(myAnimationSetOne);
		
		
		Animation myRotate = new RotateAnimation(-180,0,Animation.RELATIVE_TO_SELF,0.5f,
				          Animation.RELATIVE_TO_SELF,0.5f);
		myRotate.setFillEnabled(true);
		myRotate.setFillAfter(true);
		myRotate.setFillBefore(true);
		myRotate.setInterpolator(new NoInterpolator());
		myRotate.setDuration(260);
		SelectBarSprite.startAnimation(myRotate);
	}
}
	
	/**
	 * Reverse of setAccountList_show: it marks the list closed, restores the arrow and folds the
	 * list upward. The list is removed only in onAnimationEnd, so the fold can play before it
	 * disappears.
	 */
	public void setAccountList_dismiss()
	{
		mHuaFeiParent.able_Touch = true;
		
		SelectBarSprite.setImageMatrix(matrix_down);
		
		Animation myScale =   
		new ScaleAnimation(1, 1, 1,0,  
						    Animation.ABSOLUTE, 0,  
						    Animation.ABSOLUTE, 0);  
		Animation myAlpha = new AlphaAnimation (1.0f, 0.2f);
		
		AnimationSet myAnimationSetOne = new AnimationSet(true);
		myAnimationSetOne.addAnimation(myScale);
		myAnimationSetOne.addAnimation(myAlpha);
		myAnimationSetOne.setFillEnabled(true);
		myAnimationSetOne.setFillAfter(true);
		myAnimationSetOne.setFillBefore(true);
		myAnimationSetOne.setInterpolator(new NoInterpolator());
		myAnimationSetOne.setDuration(260);
		mAccountListBgLayout.startAnimation(myAnimationSetOne);
		
		myAnimationSetOne.setAnimationListener(new Animation.AnimationListener() 
		{
			
			@Override
			public void onAnimationStart(Animation animation) 
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) 
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				// The listener detaches itself and the animation is cleared before the removal, so
				// the next show starts from a clean state.
				myAnimationSetOne.setAnimationListener(null);
				
				mAccountListBgLayout.clearAnimation();
				
				if(RelativeBg.indexOfChild(mAccountListBgLayout) != -1)
				{
					RelativeBg.removeView(mAccountListBgLayout);
				}
			}
		});
		
		
		Animation myRotate = new RotateAnimation(-180,0,Animation.RELATIVE_TO_SELF,0.5f,
				          Animation.RELATIVE_TO_SELF,0.5f);
		myRotate.setFillEnabled(true);
		myRotate.setFillAfter(true);
		myRotate.setFillBefore(true);
		myRotate.setInterpolator(new NoInterpolator());
		myRotate.setDuration(260);
		SelectBarSprite.startAnimation(myRotate);
	}
	
	/**
	 * able_Touch doubles as the list-open flag. False means the list is open, so a tap closes it;
	 * true means it is closed, so a tap opens it.
	 */
	public void deal_SelectBarSprite()
	{
		if( ! mHuaFeiParent.able_Touch )
		{
			setAccountList_dismiss();
		}
		else
		{
			setAccountList_show();
		}
		
	}
	
	
	/**
	 * Asks the server, with GetType GetUseMobile, for the numbers used in earlier exchanges, and
	 * posts the reply under GetPhone_handler_Arg1_Get.
	 */
	public void deal_getPhoneNum()
	{
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread() 
			{
				@Override
				public void run() 
				{
					try 
					{
						recycleHttp();
						
						String pid = ImageAdaptive.get_pid();
						
						String ResultString = deal_deal_getPhoneNum_get(pid);
						myLog.i("zddz","--BackPackActivity--deal_getPhoneNum--ResultString-->>"+ResultString);
						toMessage(ResultString,GetPhone_handler_Arg1_Get,1);
					} 
					catch (Exception e) 
					{
						toMessage("no_200",GetPhone_handler_Arg1_Get,0);
						e.printStackTrace();
						myLog.e("zddz","--BackPackActivity--deal_getPhoneNum--HttpGetPostMain--Exception-->>"+e);
					}
				}
			}.start();
	}
	
	
	public String deal_deal_getPhoneNum_get(String pid) throws Exception
	{
		String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserBag_Command.ashx?GetType="
				+ "GetUseMobile"
				+ "&pid="+pid
				+"&urlkey=YOUR_URL_KEY";
				
		myLog.i("zddz","--BackPackActivity--deal_deal_getPhoneNum_get--url_send->>"+url_send.substring(0, url_send.indexOf("&urlkey=")));
		
		httpClient = new DefaultHttpClient();
		httpResponse = null;
	    httpGet = new HttpGet(url_send);
	    
	    httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
	    httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
	    
	    httpResponse = httpClient.execute(httpGet);

	    int num = httpResponse.getStatusLine().getStatusCode();
	    myLog.i("zddz","--BackPackActivity--deal_deal_getPhoneNum_get--getStatusCode-->>"+num);
	    String filePath_temp = "";
	    if( num == 200)
		{
	    	
			String result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zddz","--BackPackActivity--deal_deal_getPhoneNum_get--result-->>"+result);
			
			filePath_temp = result;
		}
	    else
		{
	    	filePath_temp = "no_200";
		}
			
		
		return filePath_temp;
		
	}
	
	public void deal_deal_getPhoneNum_get_back(Message mess)
	{
		try 
		{
			deal_deal_getPhoneNum_get_back_true(mess);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	public void deal_deal_getPhoneNum_get_back_true(Message mess) throws Exception
	{
			
			recycleHttp();
			if(mess.arg2 <= 0)
			{
				WToast.makeText(BackPackActivity.this,"连接服务器失败，请重试...", 5000,2).show();
				ProgressBarDismiss();
			}
			else
			{
				String text = "";
				text = mess.getData().getString("ReString");
				
				if( text != null  )
				{
					parseDataFromJson_getPhoneNum(text,mess);
				}
			}
	}
	
	/**
	 * Reads the reply directly as BackData_cc records and uses only the first one. When status is
	 * true, HintInfo carries the numbers; otherwise HintInfo is an error text and is shown as a
	 * toast.
	 */
	public String parseDataFromJson_getPhoneNum(String jsonData,Message mess) 
	{
		if( !jsonData.startsWith("[") )
		{
			jsonData = "[" + jsonData + "]";
		}
		
		myLog.i("zddz","--BackPackActivity--parseDataFromJson_getPhoneNum--jsonData-->>"+jsonData);
		
		Type listType = new TypeToken<LinkedList<BackData_cc>>(){}.getType();
		Gson gson = new Gson();
		LinkedList<BackData_cc> mDataList = null;
		
		try 
		{
			mDataList = gson.fromJson(jsonData, listType);
			
		} 
		catch (JsonSyntaxException e1) 
		{
			e1.printStackTrace();
		}
		
		if( mDataList != null)
		{
			BackData_cc mBackData = mDataList.get(0);
			boolean status = mBackData.isStatus();
			String HintInfo = mBackData.getHintInfo();
			if( status )
			{
			
				deal_phoneNum_back_last(HintInfo);
			}
			else
			{
				WToast.makeText(BackPackActivity.this,HintInfo, 5000,2).show();
			}
			ProgressBarDismiss();
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_getPhoneNum--mVipBackDataList.size()-->>"+mDataList.size());
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_getPhoneNum--status-->>"+status);
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_getPhoneNum--HintInfo-->>"+HintInfo);
			return "";
		}
		else
		{
			WToast.makeText(BackPackActivity.this,"连接失败", 5000,2).show();
			ProgressBarDismiss();
			
			return null;
		}
	}
	
	String[] data_phone;
	
	/**
	 * Splits the comma-separated list into data_phone, then swaps the gift dialog for the credit
	 * dialog. For example, "a,b" gives {"a", "b"}; an empty string gives one empty entry, so the
	 * list then has a single blank row.
	 */
	public void deal_phoneNum_back_last(String phone_str)
	{
		String[] phone_num = phone_str.split(",");
		for (int i = 0 ; i < phone_num.length ; i++ )
		{
			myLog.i("zddz","--BackPackActivity--deal_phoneNum_back_last--HintInfo--"+i+"-->"+phone_num[i]);
			
		}
		data_phone = phone_num;
		remove_GiftParent();
		add_HuaFeiParent(null);
	}
	
	/**
	 * Icon cache keyed by property ID. getBackPackItemData_Pic and add_MemberParent fill it, and
	 * Recycle drains it.
	 */
	public TreeMap<Long, Bitmap> mId_Bitmap;
	/**
	 * The cache is created in the constructor, so it exists before onCreate runs.
	 */
	public BackPackActivity() {
		super();
		mId_Bitmap = new TreeMap<Long, Bitmap>();
	}
	
	/**
	 * Face values indexed by ID%100-1 for credit IDs 101–106; for example, 101 maps to 1 and 106
	 * maps to 100.
	 */
	int[] HuaFeiInfor = new int[]{1,5,10,20,50,100};
	/**
	 * Checks that both phone fields are non-empty after trimming and that they are equal; only
	 * then does it send the exchange on a worker thread, with the item ID from
	 * BackPackItemData_HuaFei_Gift as ArticleID. Each failed check shows a toast and moves focus
	 * to the field to correct.
	 */
	public void deal_DuiHuan_HuaFei()
	{
		String phoneNum_aa = HuaFei_phoneNum.getEditableText().toString().trim();
		if (  phoneNum_aa == null || phoneNum_aa .equals("")) 
		{
			WToast.makeText(this,"请输入手机号码", 5000,2).show();
			HuaFei_phoneNum.requestFocus();
		}
		else
		{
			String phoneNum_bb = Hua_phoneNum_sure.getEditableText().toString().trim();
			if (  phoneNum_bb == null || phoneNum_bb .equals("")) 
			{
				WToast.makeText(this,"请输入确认手机号码", 5000,2).show();
				Hua_phoneNum_sure.requestFocus();
			}
			else
			{
				if( !phoneNum_bb.equals(phoneNum_aa) )
				{
					WToast.makeText(this,"两次输入的号码不一致", 5000,2).show();
					Hua_phoneNum_sure.requestFocus();
				}
				else
				{
					final String phoneNum = phoneNum_bb;
					ProgressBarShow("正在向服务端提交您的请求...", true);
					new Thread() 
						{
							@Override
							public void run() 
							{
								try 
								{
									recycleHttp();
									
									String pid = ImageAdaptive.get_pid();
									
									String ResultString = deal_DuiHuan_HuaFei_get(pid,phoneNum,BackPackItemData_HuaFei_Gift.getPropID()+"");
									myLog.i("zddz","--BackPackActivity--deal_DuiHuan_HuaFei--ResultString-->>"+ResultString);
									toMessage(ResultString,DuiHuan_Hua_handler_Arg1_Get,1);
								} 
								catch (Exception e) 
								{
									toMessage("no_200",DuiHuan_Hua_handler_Arg1_Get,0);
									e.printStackTrace();
									myLog.e("zddz","--BackPackActivity--deal_DuiHuan_HuaFei--HttpGetPostMain--Exception-->>"+e);
								}
							}
						}.start();
				}
			}
		}
	}
	
	/**
	 * Uses GetType CashMobileCard. Only the phone number is URL-encoded as UTF-8; pid and
	 * ArticleID are appended as they are.
	 */
	public String deal_DuiHuan_HuaFei_get(String pid,String phoneNum,String ProductId ) throws Exception
	{
		String url_send = "https://www.gamehall.example/MiniPhone/WebInterface/Mobile/UserBag_Command.ashx?GetType="
				+ "CashMobileCard"
				+ "&pid="+pid
				+ "&ArticleID="+ProductId
				+ "&Phone="+URLEncoder.encode(phoneNum, "UTF-8")
				+"&urlkey=YOUR_URL_KEY";
				
		myLog.i("zddz","--BackPackActivity--deal_DuiHuan_HuaFei_get--url_send->>"+url_send.substring(0, url_send.indexOf("&urlkey=")));
		
		httpClient = new DefaultHttpClient();
		httpResponse = null;
	    httpGet = new HttpGet(url_send);
	    
	    httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
	    httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
	    
	    httpResponse = httpClient.execute(httpGet);

	    int num = httpResponse.getStatusLine().getStatusCode();
	    myLog.i("zddz","--BackPackActivity--deal_DuiHuan_HuaFei_get--getStatusCode-->>"+num);
	    String filePath_temp = "";
	    if( num == 200)
		{
	    	
			String result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zddz","--BackPackActivity--deal_DuiHuan_HuaFei_get--result-->>"+result);
			
			filePath_temp = result;
		}
	    else
		{
	    	filePath_temp = "no_200";
		}
			
		return filePath_temp;
		
	}
	
	
	public void deal_DuiHuan_HuaFei_get_back(Message mess)
	{
		try 
		{
			deal_DuiHuan_HuaFei_get_back_true(mess);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	public void deal_DuiHuan_HuaFei_get_back_true(Message mess) throws Exception
	{
		
			
			recycleHttp();
			if(mess.arg2 <= 0)
			{
				WToast.makeText(BackPackActivity.this,"连接服务器失败，请重试...", 5000,2).show();
				ProgressBarDismiss();
			}
			else
			{
				String text = "";
				text = mess.getData().getString("ReString");
				
				if( text != null  )
				{
					parseDataFromJson_DuiHuan_HuaFei(text,mess);
				}
			}
	}
	
	/**
	 * Same record format as the phone reply. On success it shows the hint, decrements the item
	 * count, closes the dialog and rebuilds the pages; on failure it only shows the hint.
	 */
	public String parseDataFromJson_DuiHuan_HuaFei(String jsonData,Message mess) 
	{
		if( !jsonData.startsWith("[") )
		{
			jsonData = "[" + jsonData + "]";
		}
		
		myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuan_HuaFei--jsonData-->>"+jsonData);
		
		Type listType = new TypeToken<LinkedList<BackData_cc>>(){}.getType();
		Gson gson = new Gson();
		LinkedList<BackData_cc> mDataList = null;
		
		try 
		{
			mDataList = gson.fromJson(jsonData, listType);
			
		} 
		catch (JsonSyntaxException e1) 
		{
			e1.printStackTrace();
		}
		
		if( mDataList != null)
		{
			BackData_cc mBackData = mDataList.get(0);
			boolean status = mBackData.isStatus();
			String HintInfo = mBackData.getHintInfo();
			if( status )
			{
			
				WToast.makeText(BackPackActivity.this,HintInfo, 5000,2).show();
				
				if( BackPackItemData_HuaFei_Gift != null)
				{
					BackPackItemData_HuaFei_Gift.setPropCount(BackPackItemData_HuaFei_Gift.getPropCount() - 1);
				}
				
				remove_HuaFeiParent();
				deal_data_update();
			}
			else
			{
				WToast.makeText(BackPackActivity.this,HintInfo, 5000,2).show();
			}
			ProgressBarDismiss();
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuan_HuaFei--mVipBackDataList.size()-->>"+mDataList.size());
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuan_HuaFei--status-->>"+status);
			myLog.i("zddz","--BackPackActivity--parseDataFromJson_DuiHuan_HuaFei--HintInfo-->>"+HintInfo);
			return "";
		}
		else
		{
			WToast.makeText(BackPackActivity.this,"连接失败", 5000,2).show();
			ProgressBarDismiss();
			
			return null;
		}
	}
	
	
	// drops used-up items and rebuilds the pages
	public void deal_data_update()
	{
		// The index advances only when nothing was removed, because a removal shifts the next item
		// into slot i. For example, counts [0, 0, 2] remove the first two items while i stays 0,
		// then i moves past the item with count 2.
		for( int i=0;i<mBackPackItemData_list.size();)
		{
			if( mBackPackItemData_list.get(i).getPropCount() <= 0 )
			{
				mBackPackItemData_list.remove(i);
			}
			else
			{
				i++;
			}
		}
		
		
		// Passing the same list object lets backContentData prepend the synthetic member entry
		// again when the user is a member.
		backContentData(mBackPackItemData_list);
	}
	
	
	/**
	 * Creates the loading dialog on first use and reuses it for later requests.
	 */
	@Override
	public void ProgressBarShow(String mString,boolean mark_num)//加载 dialog
	{
		if( myWaitGameAlertDialog == null )
		{
			myWaitGameAlertDialog = new LoadingDialog(this,0);
		}
		
		myWaitGameAlertDialog.show(mString,mark_num);
	}
	
	/**
	 * Exceptions from dismiss are printed and ignored, so callers on the failure paths carry on.
	 */
	@Override
	public void ProgressBarDismiss()
	{
		try
		{
			if( myWaitGameAlertDialog != null )
			{
				if( myWaitGameAlertDialog.isShowing() )
				{
					myWaitGameAlertDialog.dismiss();
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Dismisses and frees the dialog and forgets it; a later ProgressBarShow would create a new
	 * one.
	 */
	public void ProgressBarRecycle()
	{
		try
		{
			if( myWaitGameAlertDialog != null )
			{
				if( myWaitGameAlertDialog.isShowing() )
				{
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	LoadingDialog myWaitGameAlertDialog;//加载 dialog
	
	
	HttpClient httpClient;
	HttpResponse httpResponse;
	HttpGet httpGet;
	
	/**
	 * Aborts the pending request, shuts down the client's connection manager and forgets all three
	 * HTTP fields. It runs before each new request and again at the start of each callback.
	 */
	public void recycleHttp()
	{
		try 
		{
			 if( httpGet != null )
			 {
				 httpGet.abort();
				 httpGet = null;
			 }
			 
			 
			 if( httpClient != null )
			 {
				 httpClient.getConnectionManager().shutdown();
				 httpClient = null;
			 }
			 
			 httpResponse = null;
			 
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Packs a result string under ReString, with arg1 naming the request and arg2 set to 1 if the
	 * request ran or 0 if it failed, and queues the message on mHandler. It is called from worker
	 * threads; once Recycle has nulled mHandler, the NullPointerException is caught and the result
	 * is dropped.
	 */
	public void toMessage(String mString,int arg1_,int arg2_)
	{
		try 
		{
			Message mess = new Message();
			mess.what = BackPack_handler_what;
			mess.arg1 = arg1_;
			mess.arg2 = arg2_;
			Bundle  bundle=new Bundle();
			bundle.putString("ReString",mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if( getResources().getConfiguration().orientation != 2 )
		{
			int orientation = getResources().getConfiguration().orientation;
		}
	}
	
	/**
	 * Lets other components post into this screen's handler; the message is ignored once Recycle
	 * has nulled it.
	 */
	@Override
	public void sendGameMessage(Message msg) {
		if( mHandler != null )
		{
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if( mHandler != null )
		{
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	/**
	 * Closes and forgets the gift socket if one is open; with no socket it does nothing.
	 */
	@Override
	public void interruptLandSocket() 
	{
		if( mySocket_UseGift != null )
		{
			mySocket_UseGift.clearSocket();
			mySocket_UseGift = null;
		}
	}

	@Override
	public void getMemory() 
	{
		
	}

	@Override
	public int getGiftAnimaId() 
	{
		return 0;
	}

	@Override
	public void clearGiftAnimaList() 
	{
		
	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	/**
	 * Returns the root layout that the pager and all overlays are attached to.
	 */
	@Override
	public ViewGroup getBgView() 
	{
		return RelativeBg;
	}
	
	/**
	 * The back key closes the top-most overlay first, checked in a fixed order: credit dialog,
	 * member card, gift dialog, text dialog, exchange record. Only when none of them is open does
	 * it leave the screen through deal_back_button.
	 */
	public void deal_KEYCODE_BACK()
	{
		if( mHuaFeiParent != null)
		{
			if( RelativeBg.indexOfChild(mHuaFeiParent) != -1 )
			{
				remove_HuaFeiParent();
				return;
			}
		}
		if( MemberParent != null)
		{
			if( RelativeBg.indexOfChild(MemberParent) != -1 )
			{
				remove_MemberParent();
				return;
			}
		}
		if( GiftParent != null)
		{
			if( RelativeBg.indexOfChild(GiftParent) != -1 )
			{
				RelativeBg.removeView(GiftParent);
				return;
			}
		}
		if( yuanbaoTimeviewParent != null)
		{
			if( RelativeBg.indexOfChild(yuanbaoTimeviewParent) != -1 )
			{
				RelativeBg.removeView(yuanbaoTimeviewParent);
				return;
			}
		}
		if( !remove_DuiHuanJiLuView() )
		{
			deal_back_button();
		}
	}
	/**
	 * BACK is consumed on key down so the default back handling does not run; the action itself
	 * runs on key up in deal_KEYCODE_BACK.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean handled = false;
	    switch(keyCode)
	    {
	      case KeyEvent.KEYCODE_BACK:
	    	  handled = true;
	    	  break;
	    }
	    if(handled)
	    {
	      return true;
	    }
	    else 
	    {
	      return super.onKeyDown(keyCode, event);
	    }
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		boolean handled = false;
	    switch(keyCode)
	    {
	      case KeyEvent.KEYCODE_BACK:
	    	  deal_KEYCODE_BACK();
	    	  handled = true;
	    	  break;
	    	  
	    }
	    if(handled)
	    {
	      return true;
	    }
	    else 
	    {
	      return super.onKeyUp(keyCode, event);
	    }
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--BackPackActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--BackPackActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--BackPackActivity--onResume-->>");
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--BackPackActivity--onPause-->>");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--BackPackActivity--onStop-->>");
	}


	/**
	 * Frees this screen's resources after the framework's own teardown.
	 */
	@Override
	protected void onDestroy() 
	{
		myLog.i("_log_Activity", "--BackPackActivity--onDestroy--first->>");
		super.onDestroy();
	   
		Recycle();
		
		myLog.i("_log_Activity", "--BackPackActivity--onDestroy--last->>");
	}
	
	/**
	 * Releases everything this screen holds. The handler's queued messages are removed first,
	 * before the views they would touch are nulled below.
	 */
	@Override
	public void Recycle()
	{
		if( DrawableBg != null )
		{
			// The background drawable stays cached in ConstantPic.Bg, so only its callback is
			// cleared instead of freeing it.
			DrawableBg.setCallback(null);
		}
		RelativeBg = null;
		mSharedPreferences = null;
		myAssetManager = null;

		mImageAdaptive = null;

		mLayoutInflater = null;
		
		if( mHandler != null )
		{
			 mHandler.setDo_Notihng();
			 mHandler.removeCallbacksAndMessages(null);
			 mHandler = null;
		 }
		
		interruptLandSocket();
		ProgressBarRecycle();
		
		back_Bmp1 = ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2 = ImageAdaptive.Recycle(back_Bmp2);
		title_Image_bb = ImageAdaptive.Recycle(title_Image_bb);
		title_Bmp = ImageAdaptive.Recycle(title_Bmp);
		
		back_button = null;
		title_Image = null;
		
		ContentBg_dr = ImageAdaptive.Recycle(ContentBg_dr);
		ContentBg = null;
		
		leftSpriteBmp1 = ImageAdaptive.Recycle(leftSpriteBmp1);
		leftSpriteBmp2 = ImageAdaptive.Recycle(leftSpriteBmp2);
		leftSprite = null;
		RightSpriteBmp1 = ImageAdaptive.Recycle(RightSpriteBmp1);
		RightSpriteBmp2 = ImageAdaptive.Recycle(RightSpriteBmp2);
		RightSprite = null;
		
		recordSpriteBmp1 = ImageAdaptive.Recycle(recordSpriteBmp1);
		recordSpriteBmp2 = ImageAdaptive.Recycle(recordSpriteBmp2);
		recordSprite = null;
		
		
		for( int i = 0;i<num_bmp.length;i++ )
		{
			ImageAdaptive.Recycle(num_bmp[i] );
			
		}
		num_bmp = null;
		
		item_bg_dr = ImageAdaptive.Recycle(item_bg_dr);
		item_front_bmp = ImageAdaptive.Recycle(item_front_bmp);
		
		yuanbaoTimeview_bg_bmp = ImageAdaptive.Recycle(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeview_bg_dr = null;
		yuanbaoTimeLine_Bmp = ImageAdaptive.Recycle(yuanbaoTimeLine_Bmp);
		
		mProductInfor = null;
		
		for( int i = 0;i<mBackPackItem_list.size();i++ )
		{
			mBackPackItem_list.get(i).Recycle();
			
		}
		mBackPackItem_list.clear();
		mBackPackItem_list = null;
		
		for( int i = 0;i<menber.length;i++ )
		{
			ImageAdaptive.Recycle(menber[i] );
			
		}
		menber = null;
		menber_pic = ImageAdaptive.Recycle(menber_pic);
		
		
		try {
				Entry<Long, Bitmap> mEntry = null;
				Bitmap mBitmap;
				// Drains the icon cache from its first entry onward, removing each entry and
				// recycling its bitmap until the map is empty.
				while( mId_Bitmap.size() > 0 )
				{
					mEntry = mId_Bitmap.firstEntry();
					mBitmap = mEntry.getValue();
					mId_Bitmap.remove(mEntry.getKey());
					ImageAdaptive.Recycle(mBitmap);
					mBitmap = null;
				}
	
			} catch (Exception e) {
			e.printStackTrace();
		}
		mId_Bitmap = null;
		
		if( mDuiHuanJiLuView != null )
		{
			mDuiHuanJiLuView.Recycle();
			mDuiHuanJiLuView = null;
		}
		
		mDuiHuanList.clear();
		mDuiHuanList = null;
		
		yuanbaoTimeviewParent = null;
		yuanbaoTimeview_bg = null;
		yuanbaoTimeLine  = null;
		yuanbaoTimeName = null;
		ScrollView_Text = null;
		ScrollView_Text_content = null;
		yuanbaoTimeLimit = null;
		
		
		
		Gift_use_bmp1 = ImageAdaptive.Recycle(Gift_use_bmp1);
		Gift_use_bmp2 = ImageAdaptive.Recycle(Gift_use_bmp2);
		Gift_duihuan_bmp2 = ImageAdaptive.Recycle(Gift_duihuan_bmp2);
		Gift_duihuan_bmp1 = ImageAdaptive.Recycle(Gift_duihuan_bmp1);
		GiftParent = null;
		GiftContentBg = null;
		GiftTitle = null;
		GiftLine = null;
		GiftText = null;
		Gift_use = null;
		Gift_duihuan = null;
		this.BackPackItemData_HuaFei_Gift = null;
		this.mPropertyGiftInfo = null;
		
		MemberPicBg_dr = ImageAdaptive.Recycle(MemberPicBg_dr);
		MemberName_dr = ImageAdaptive.Recycle(MemberName_dr);
		MemberParent = null;
		MemberContentBg = null;
		MemberPicBg = null;
		MemberName = null;
		MemberInfor_head = null;
		MemberInfor_body = null;
		MemberTime = null;
		
		if( mModifyNickView != null )
		{
			mModifyNickView.Recycle();
			mModifyNickView = null;
		}
		
		HuaFeiEditBg_bmp = ImageAdaptive.Recycle(HuaFeiEditBg_bmp);
		HuaFei_duihuan_bmp1 = ImageAdaptive.Recycle(HuaFei_duihuan_bmp1);
		HuaFei_duihuan_bmp2 = ImageAdaptive.Recycle(HuaFei_duihuan_bmp2);
		
		SelectBarBmp1 = ImageAdaptive.Recycle(SelectBarBmp1);
		SelectBarBmp2 = ImageAdaptive.Recycle(SelectBarBmp2);
		
		AccountListBgDr = ImageAdaptive.Recycle(AccountListBgDr);
		
		mHuaFeiParent = null;
		HuaFeiContentBg = null;
		HuaFeiEditBg = null;
		HuaFei_phoneNum = null;
		Hua_phoneNum_sure = null;
		HuaFei_duihuan = null;
		SelectBarSprite = null;
		
		mAccountListBgLayout = null;
		
	}
	
	/**
	 * Gson target for the phone-list and exchange replies; the field names match the JSON keys
	 * HintInfo and status.
	 */
	public class BackData_cc
	{
		private String HintInfo;
		private boolean status;
		
		public boolean isStatus()
		{
			return status;
		}
		
		public void setStatus(boolean status)
		{
			this.status = status;
		}
		
		public String getHintInfo()
		{
			return HintInfo;
		}
		
		public void setHintInfo(String hintInfo)
		{
			HintInfo = hintInfo;
		}
	}
}
