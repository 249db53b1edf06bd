/*
 * Shows a shop screen where the player's yuanbao balance can be exchanged for products, built from
 * asset bitmaps scaled by ImageAdaptive factors. onCreate builds the header, then either fetches
 * the product list on a worker thread or reuses the static cached list. Each HTTP call hands its
 * body back to the UI thread as a Message whose arg1 (2004 list, 2005 validity text, 2006 exchange
 * result) picks the handler branch. Tapping a product opens a form overlay whose submit posts an
 * exchange request, while product pictures download through LoadImageTask into memory and storage
 * caches. All three requests share the HTTP fields, which recycleHttp resets before and after each
 * one.
 */
package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.ImageLoader;
import TorvaLix.frame.MiaoBianTextSprite;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.ThreeDES;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.az_shore.ExchangeProduct;
import com.ixtaro.az_shore.ExchangeResult;
import com.ixtaro.az_shore.ImageLoader_shore;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.diyView.YuanBaoItem;
import com.ixtaro.diyView.YuanBaoNumSprite;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.dialog.TextDialog;
import com.brinoto.others.myLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class YuanBaoActivity extends MActivity
{
	// 上次获取数据的时间
	public static long lastTime_getData = 0L;

	// 兑换产品List
	public static final ArrayList<ExchangeProduct> mExchangeProductList = new ArrayList<ExchangeProduct>();
	/**
	 * When true, getUpdate reports that a refetch is needed. This class never clears it.
	 */
	public static boolean UpdateMark = false;

	/**
	 * The same drawable object is stored in ConstantPic.Bg and shared with other screens, so
	 * Recycle only detaches its callback and does not free it.
	 */
	Drawable DrawableBg;

	// 活动Activity关闭标记
	boolean GameActivityMark_here = false;
	/**
	 * Read from the launching intent, together with GameActivityMark_here. Both flags steer
	 * deal_back_button and are passed on to UserCentreActivity.
	 */
	boolean GameActiv_OutMark_here = false;
	// 1，转到StartHallActivity,2，转到UserCentreActivity
	public static int EnterMark = 0;
	/**
	 * Receives results posted from worker threads. Recycle empties and nulls it, and every sender
	 * checks for null, so results that arrive after destruction are dropped.
	 */
	WHandler mHandler;
	SharedPreferences mSharedPreferences;
	LayoutInflater mLayoutInflater;
	// 屏幕适配对象
	ImageAdaptive mImageAdaptive;
	AssetManager myAssetManager;

	/**
	 * Root view. Both overlays are added and removed as its children, and indexOfChild on it is
	 * the only test of whether an overlay is showing.
	 */
	WMRelativeLayout RelativeBg;

	Bitmap title_Bmp;
	Sprite title_Image;
	/**
	 * Ten digit frames cut from one strip and handed to YuanBaoNumSprite to draw the balance.
	 */
	Bitmap yuanbao_num_bmp[];
	YuanBaoNumSprite yuanbao_num;

	Bitmap back_Bmp1;
	Bitmap back_Bmp2;
	Sprite back_button;

	/**
	 * Created only when the balance is above zero and null otherwise, so every use repeats the
	 * UserInformation.yuanBaoNum > 0 check.
	 */
	Sprite yuanbao_time;
	Bitmap yuanbao_time_Bmp1;
	Bitmap yuanbao_time_Bmp2;

	// 下列表数据
	public Drawable yuanbao_item_bg;
	public Bitmap yuanbao_item_pic_idadault;
	public Bitmap yuanbao_item_button1;
	public Bitmap yuanbao_item_button2;
	public Bitmap[] yuanbao_item_num_bmp;
	/**
	 * Bundled pictures that getYuanBaoPic returns for fixed product ids instead of downloaded
	 * images.
	 */
	public Bitmap[] member_bmp;
	public Bitmap[] huafei_bmp;

	/**
	 * One set of HTTP fields is shared by the list, validity and exchange requests. Each request
	 * overwrites them, and recycleHttp aborts and shuts them down.
	 */
	DefaultHttpClient httpClient;
	HttpPost httpPost;
	HttpResponse httpResponse;

	/**
	 * Form overlay for an exchange. It stays null until the first add_FillInInforView and is then
	 * reused for every product.
	 */
	TorvaLix_2 FillInInforView;
	Sprite InforView_bg_out;
	Bitmap InforView_bg_out_bmp;
	NinePatchDrawable InforView_bg_out__dr;
	Sprite InforView_bg;
	Bitmap InforView_bg_bmp;

	Sprite Infor_back_Sp;
	Bitmap Infor_back_Bmp1;
	Bitmap Infor_back_Bmp2;

	Sprite Infor_exchange_Sp;
	Bitmap Infor_exchange_Bmp1;
	Bitmap Infor_exchange_Bmp2;

	TextSprite Infor_NameEdit;
	TextSprite Infor_PriceEdit;
	TextSprite Infor_AccountEdit;
	/**
	 * The three TextSprite fields above only display product, price and account. Input comes from
	 * the three WMEditSp fields.
	 */
	WMEditSp Infor_PasswordEdit;

	WMEditSp Infor_ErJiEdit;

	WMEditSp Infor_PhoneEdit;

	Bitmap EyeFalseBmp;
	Bitmap EyeTrueBmp;

	/**
	 * Overlay that shows the validity text. It stays null until the first add_yuanbaoTimeview.
	 */
	TorvaLix_2 yuanbaoTimeviewParent;

	/**
	 * Item views in list order, kept so refresh can redraw them when a picture arrives. It is
	 * rebuilt together with outLinear.
	 */
	ArrayList<YuanBaoItem> mYuanBaoItem_list = new ArrayList<YuanBaoItem>();

	/**
	 * Set by deal_Exchange_View before the form opens. deal_Exchange_Do and
	 * parseExchangeResultFromJson both read it, so it must still point at the same list position
	 * when the exchange result arrives.
	 */
	int ExchangeProduct_index;
	
	/**
	 * Created once by deal_YuanBaoData_View. Later calls only refill outLinear.
	 */
	HorizontalScrollView myScrollView;
	LinearLayout outLinear;

	/**
	 * The order of steps matters. The window feature must be requested before setContentView. The
	 * handler must exist before any request can post to it. Bitmaps must load before setView uses
	 * them. The image loader is created before deal_GetYuanBao so that the items and LoadImageTask
	 * find a cache.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity", "--YuanBaoActivity--onCreate-->>");

		// getBooleanExtra falls back to false, so a screen opened without these extras behaves as
		// opened from the hall.
		try
		{
			GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
			GameActiv_OutMark_here = getIntent().getBooleanExtra("GameActiv_OutMark", false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// 设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mSharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageAdaptive = new ImageAdaptive(this);
		myAssetManager = this.getResources().getAssets();

		RelativeBg = new WMRelativeLayout(this);
		// The root spans the full target size, and every child is placed in design units scaled by
		// Widthff and Heightff.
		ImageAdaptive.setFrameLayout(RelativeBg, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		MyView.setMotionEventSplittingEnabled(RelativeBg);
		this.setContentView(RelativeBg);

		initHandler();
		initBitmap();

		findView();
		setView();
		setTouchEvent();

		// 启用 ImageLoader_shore
		myImageLoader_shore = new ImageLoader_shore(6 * 1024 * 1024);

		// 处理元宝数据
		deal_GetYuanBao();
	}

	/**
	 * The switch tests arg1, not what. The posting code sets both to the same value, and a message
	 * with any other arg1 is ignored.
	 */
	private void initHandler()
	{
		mHandler = new WHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.arg1)
				{
					// 商城，获取兑换礼品列表的返回
					case 2004:
						myLog.e("zz", "--ShoreActivity--initHandler--商城，获取兑换礼品列表的返回--2004->>");
						RequestService_exchange_back(msg);
						break;
					case 2005:
						myLog.e("zz", "--ShoreActivity--initHandler--商城，元宝有效期--2005->>");
						deal_RequestService_YuanBaoTime_back(msg);
						break;
					case 2006:
						myLog.e("zz", "--ShoreActivity--initHandler--商城，商品兑换的返回--2006->>");
						deal_Exchange_To_Service_post_back(msg);
						break;
				}
			}
		};
	}

	/**
	 * Every sheet holds its frames side by side and is cut in design pixels. For example,
	 * huodong_back.png yields the normal frame at x 0 and the pressed frame at x 70, each 70x70.
	 * Each full sheet is recycled right after cutting, and only the cut frames are kept.
	 */
	private void initBitmap()
	{
		// The first screen to load the background caches it in ConstantPic.Bg, and later screens
		// reuse that drawable instead of decoding it again.
		if (ConstantPic.Bg == null)
		{
			DrawableBg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		}
		else
		{
			DrawableBg = ConstantPic.Bg;
		}
		title_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_top.png");

		Bitmap back_BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		back_Bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 70, 70);
		back_Bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 70, 0, 70, 70);
		back_BmpAll.recycle();

		Bitmap yuanbao_time_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_time.png");
		yuanbao_time_Bmp1 = mImageAdaptive.CutBmp_prefer(yuanbao_time_Bmp1All, 0, 0, 146, 32);
		yuanbao_time_Bmp2 = mImageAdaptive.CutBmp_prefer(yuanbao_time_Bmp1All, 146, 0, 146, 32);
		yuanbao_time_Bmp1All.recycle();

		Bitmap yuanbao_num_bmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_num.png");
		yuanbao_num_bmp = new Bitmap[10];
		int i;
		for (i = 0; i < yuanbao_num_bmp.length; i++)
		{
			// Digit i starts at x = 12 * i; for example, digit 7 covers x 84 to 95 with a height
			// of 18.
			yuanbao_num_bmp[i] = mImageAdaptive.CutBmp_prefer(yuanbao_num_bmpAll, 12 * i, 0, 12, 18);
		}
		yuanbao_num_bmpAll.recycle();

		// 下列表数据
		yuanbao_item_bg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/yuanbao_botton_item_bg.png");
		yuanbao_item_pic_idadault = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_pic_aa.png");

		Bitmap yuanbao_item_button1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_botton.png");
		yuanbao_item_button1 = mImageAdaptive.CutBmp_prefer(yuanbao_item_button1All, 0, 0, 228, 104);
		yuanbao_item_button2 = mImageAdaptive.CutBmp_prefer(yuanbao_item_button1All, 228, 0, 228, 104);
		yuanbao_item_button1All.recycle();
		Bitmap yuanbao_item_num_bmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_item_num.png");
		yuanbao_item_num_bmp = new Bitmap[10];
		for (i = 0; i < yuanbao_num_bmp.length; i++)
		{
			// Digit i of the item strip starts at x = 18 * i; for example, digit 3 covers x 54 to
			// 71 with a height of 22.
			yuanbao_item_num_bmp[i] = mImageAdaptive.CutBmp_prefer(yuanbao_item_num_bmpAll, 18 * i, 0, 18, 22);
		}
		yuanbao_item_num_bmpAll.recycle();

		member_bmp = new Bitmap[4];
		for (i = 0; i < member_bmp.length; i++)
		{
			// Loads member_0.png to member_3.png, and getYuanBaoPic picks among the first three.
			member_bmp[i] = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/menber/member_" + i + ".png");
		}
		huafei_bmp = new Bitmap[3];
		huafei_bmp[0] = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huafei_c/h_30.png");
		huafei_bmp[1] = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huafei_c/h_50.png");
		huafei_bmp[2] = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huafei_c/h_100.png");

		Bitmap EyeBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
		// The first frame becomes EyeTrueBmp and the second EyeFalseBmp. Both are later handed to
		// the two password fields.
		EyeTrueBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0, 0, 46, 46);
		EyeFalseBmp = mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46, 0, 46, 46);
		EyeBmpAll.recycle();
	}

	/**
	 * Left empty; every view is built in code by setView.
	 */
	private void findView()
	{

	}

	/**
	 * Positions are design units multiplied by the scale factors. For example, the title is
	 * 1136x66, so with Widthff and Heightff of 0.5 it spans 568x33 from the top-left corner.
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

		yuanbao_num = new YuanBaoNumSprite(this, yuanbao_num_bmp);
		ImageAdaptive.setRelative_View(yuanbao_num, 914 * ImageAdaptive.Widthff, 17 * ImageAdaptive.Heightff, 150 * ImageAdaptive.Widthff, 31 * ImageAdaptive.Heightff);
		RelativeBg.addView(yuanbao_num);

		// The validity button exists only when there is a balance, and it starts hidden.
		if (UserInformation.yuanBaoNum > 0)
		{
			yuanbao_time = new Sprite(this);
			ImageAdaptive.setRelative_View(yuanbao_time, 832 * ImageAdaptive.Widthff, 595 * ImageAdaptive.Heightff, 146 * ImageAdaptive.Widthff, 32 * ImageAdaptive.Heightff);
			yuanbao_time.setImageBitmap(yuanbao_time_Bmp1);
			RelativeBg.addView(yuanbao_time);

			yuanbao_time.setVisibility(View.GONE);
		}
	}

	/**
	 * Each listener implements a press-and-release button. DOWN arms it and shows the pressed
	 * frame. A MOVE outside the view's bounds disarms it and restores the normal frame. UP acts
	 * only while it is still armed. Returning false on disarm stops consuming the rest of the
	 * gesture.
	 */
	public void setTouchEvent()
	{
		back_button.setOnTouchListener(new View.OnTouchListener()
		{
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// The normal frame is not restored on this UP, because deal_back_button may
					// leave the screen.
					if (onTouch_decide)
					{
						deal_back_button();
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// 如果手指离开了这个Button，就不执行onClick
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{

					}
					else
					{
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					back_button.setImageBitmap(back_Bmp1);
					return false;
				}
				return true;
			}
		});

		// Same guard as in setView, because yuanbao_time is null when the balance is zero.
		if (UserInformation.yuanBaoNum > 0)
		{
			yuanbao_time.setOnTouchListener(new View.OnTouchListener()
			{
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						onTouch_decide = true;
						yuanbao_time.setImageBitmap(yuanbao_time_Bmp2);
					}
					else if (event.getAction() == MotionEvent.ACTION_UP)
					{
						if (onTouch_decide)
						{
							// Either starts a request or shows the cached text at once; see
							// getYuanBaoTime.
							getYuanBaoTime();
							yuanbao_time.setImageBitmap(yuanbao_time_Bmp1);
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_MOVE)
					{
						// 如果手指离开了这个Button，就不执行onClick
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
						{

						}
						else
						{
							onTouch_decide = false;
							yuanbao_time.setImageBitmap(yuanbao_time_Bmp1);
							return false;
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_CANCEL)
					{
						onTouch_decide = false;
						yuanbao_time.setImageBitmap(yuanbao_time_Bmp1);
						return false;
					}
					return true;
				}
			});
		}
	}

	/**
	 * The destination is chosen in this order. GameActivityMark_here goes to the game. Otherwise
	 * EnterMark 1 goes to StartHallActivity and EnterMark 2 goes to UserCentreActivity. With any
	 * other EnterMark, GameActiv_OutMark_here chooses between the game and the hall.
	 */
	public void deal_back_button()
	{
		// The flag is cleared before navigating, so a second tap or back press during the
		// transition does nothing. It is not set back in this class.
		if (BackLastActi_Able)
		{
			BackLastActi_Able = false;
			if (GameActivityMark_here)
			{
				// 进入游戏
				ImageAdaptive.startGameActivity(this);
			}
			else
			{
				// EnterMark is static, so it is reset to 0 before leaving; otherwise the next
				// opening would reuse the old target.
				if (EnterMark == 1)
				{
					EnterMark = 0;
					Intent intent = new Intent(this, StartHallActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP reuses an existing hall instance and removes the
					// activities above it from the back stack.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					this.finish();
					System.gc();
				}
				else if (EnterMark == 2)
				{
					EnterMark = 0;
					Intent intent = new Intent(this, UserCentreActivity.class);
					intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					this.finish();
					System.gc();
				}
				else
				{
					// Reached when EnterMark is neither 1 nor 2, including its default 0.
					if (GameActiv_OutMark_here)
					{
						// 进入游戏
						ImageAdaptive.startGameActivity(this);
					}
					else
					{
						Intent intent = new Intent(this, StartHallActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						this.finish();
						System.gc();
					}
				}
			}
		}
	}

	/**
	 * 初始化填写账号信息界面
	 */
	public void init_FillInInforView()
	{		
		// Built only on the first call. Later calls reuse the same views, and deal_Exchange_View
		// refills their texts.
		if (FillInInforView == null)
		{
			InforView_bg_out_bmp = mImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.a_lnjq_dialog_bg);
			InforView_bg_out__dr = mImageAdaptive.getNinePatchDrawable(InforView_bg_out_bmp);

			InforView_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_bg.png");

			Bitmap Infor_back_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_back.png");
			Infor_back_Bmp1 = mImageAdaptive.CutBmp_prefer(Infor_back_Bmp2All, 0, 0, 220, 100);
			Infor_back_Bmp2 = mImageAdaptive.CutBmp_prefer(Infor_back_Bmp2All, 220, 0, 220, 100);
			Infor_back_Bmp2All.recycle();

			Bitmap Infor_exchange_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_exchange.png");
			Infor_exchange_Bmp1 = mImageAdaptive.CutBmp_prefer(Infor_exchange_Bmp1All, 0, 0, 220, 100);
			Infor_exchange_Bmp2 = mImageAdaptive.CutBmp_prefer(Infor_exchange_Bmp1All, 220, 0, 220, 100);
			Infor_exchange_Bmp1All.recycle();

			FillInInforView = new TorvaLix_2(this);
			ImageAdaptive.setRelative_View(FillInInforView, (float) 0, (float) 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
			// Alpha 60 out of 255 dims the screen underneath while the form is open.
			FillInInforView.setBackgroundColor(Color.argb(60, 0, 0, 0));
			MyView.setMotionEventSplittingEnabled(FillInInforView);
			InforView_bg_out = new Sprite(this);
			// The form box is 869x527 design units at (133, 74), drawn with a nine-patch so it
			// stretches without distorting its border.
			InforView_bg_out.setLayout(1, 133 * ImageAdaptive.Widthff, 74 * ImageAdaptive.Heightff, 869 * ImageAdaptive.Widthff, 527 * ImageAdaptive.Heightff);
			InforView_bg_out.setBackgroundDrawable(InforView_bg_out__dr);
			FillInInforView.addView(InforView_bg_out);

			InforView_bg = new Sprite(this);
			InforView_bg.setLayout(1, 198 * ImageAdaptive.Widthff, 145 * ImageAdaptive.Heightff, 704 * ImageAdaptive.Widthff, 290 * ImageAdaptive.Heightff);
			InforView_bg.setImageBitmap(InforView_bg_bmp);
			FillInInforView.addView(InforView_bg);

			Infor_back_Sp = new Sprite(this);
			Infor_back_Sp.setLayout(1, 295 * ImageAdaptive.Widthff, 451 * ImageAdaptive.Heightff, 220 * ImageAdaptive.Widthff, 100 * ImageAdaptive.Heightff);
			Infor_back_Sp.setImageBitmap(Infor_back_Bmp1);
			FillInInforView.addView(Infor_back_Sp);

			Infor_exchange_Sp = new Sprite(this);
			Infor_exchange_Sp.setLayout(1, 616 * ImageAdaptive.Widthff, 451 * ImageAdaptive.Heightff, 220 * ImageAdaptive.Widthff, 100 * ImageAdaptive.Heightff);
			Infor_exchange_Sp.setImageBitmap(Infor_exchange_Bmp1);
			FillInInforView.addView(Infor_exchange_Sp);

			// 商品名称
			Infor_NameEdit = new TextSprite(this);
			// These three lines only display data and are filled from HTML strings by
			// deal_Exchange_View.
			Infor_NameEdit.setLayout(1, (int) (340 * ImageAdaptive.Widthff), (int) (144 * ImageAdaptive.Heightff), (int) (562 * ImageAdaptive.Widthff), (int) (24 * ImageAdaptive.Heightff));
			Infor_NameEdit.setPadding(0, 0, 0, 0);
			Infor_NameEdit.setSingleLine();
			Infor_NameEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
			Infor_NameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ImageAdaptive.Heightff);
			Infor_NameEdit.setTextColor(Color.argb(255, 191, 0, 0));
			FillInInforView.addView(Infor_NameEdit);

			// 价格
			Infor_PriceEdit = new TextSprite(this);
			Infor_PriceEdit.setLayout(1, (int) (340 * ImageAdaptive.Widthff), (int) (192 * ImageAdaptive.Heightff), (int) (562 * ImageAdaptive.Widthff), (int) (24 * ImageAdaptive.Heightff));
			Infor_PriceEdit.setPadding(0, 0, 0, 0);
			Infor_PriceEdit.setSingleLine();
			Infor_PriceEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
			Infor_PriceEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ImageAdaptive.Heightff);
			Infor_PriceEdit.setTextColor(Color.argb(255, 191, 0, 0));
			FillInInforView.addView(Infor_PriceEdit);

			// 兑换账号
			Infor_AccountEdit = new TextSprite(this);
			Infor_AccountEdit.setLayout(1, (int) (340 * ImageAdaptive.Widthff), (int) (243 * ImageAdaptive.Heightff), (int) (562 * ImageAdaptive.Widthff), (int) (24 * ImageAdaptive.Heightff));
			Infor_AccountEdit.setPadding(0, 0, 0, 0);
			Infor_AccountEdit.setSingleLine();
			Infor_AccountEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
			Infor_AccountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ImageAdaptive.Heightff);
			Infor_AccountEdit.setTextColor(Color.argb(255, 64, 68, 120));
			FillInInforView.addView(Infor_AccountEdit);

			// 密码
			Infor_PasswordEdit = new WMEditSp(this);
			Infor_PasswordEdit.setLayout(1, (int) (341 * ImageAdaptive.Widthff), (int) (286 * ImageAdaptive.Heightff), (int) (560 * ImageAdaptive.Widthff), (int) (43 * ImageAdaptive.Heightff));
			Infor_PasswordEdit.setPadding((int) (8 * ImageAdaptive.Widthff), 0, 0, 0);
			Infor_PasswordEdit.setSingleLine();
			Infor_PasswordEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
			Infor_PasswordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ImageAdaptive.Heightff);
			Infor_PasswordEdit.setTextColor(Color.argb(255, 96, 135, 207));
			// The password variation masks typed characters.
			Infor_PasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			FillInInforView.addView(Infor_PasswordEdit);
			Infor_PasswordEdit.setEye_Size(37);
			Infor_PasswordEdit.setRightPadding(8);
			Infor_PasswordEdit.setTransformationMethod_here(FillInInforView, EyeFalseBmp, EyeTrueBmp);
			// Hands the field and its current text to the inherited setShow, so the input dialog
			// starts from what is already typed.
			Infor_PasswordEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow()
			{
				@Override
				public void OnDeal()
				{
					setShow(Infor_PasswordEdit, "请输入帐号密码","","", Infor_PasswordEdit.getText().toString(), 1, 3, 20, WMEditSp.EyeVisible_mark);
				}
			});

			Infor_ErJiEdit = new WMEditSp(this);
			Infor_ErJiEdit.setLayout(1, (int) (341 * ImageAdaptive.Widthff), (int) (339 * ImageAdaptive.Heightff), (int) (560 * ImageAdaptive.Widthff), (int) (43 * ImageAdaptive.Heightff));
			Infor_ErJiEdit.setPadding((int) (8 * ImageAdaptive.Widthff), 0, 0, 0);
			Infor_ErJiEdit.setSingleLine();
			Infor_ErJiEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
			Infor_ErJiEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ImageAdaptive.Heightff);
			Infor_ErJiEdit.setTextColor(Color.argb(255, 96, 135, 207));
			Infor_ErJiEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			FillInInforView.addView(Infor_ErJiEdit);
			Infor_ErJiEdit.setEye_Size(37);
			Infor_ErJiEdit.setRightPadding(8);
			Infor_ErJiEdit.setTransformationMethod_here(FillInInforView, EyeFalseBmp, EyeTrueBmp);
			// 联系
			Infor_ErJiEdit.setAssociate_WMEditSp(Infor_PasswordEdit);
			Infor_PasswordEdit.setAssociate_WMEditSp(Infor_ErJiEdit);
			Infor_ErJiEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow()
			{
				@Override
				public void OnDeal()
				{
					setShow(Infor_ErJiEdit,"请输入二级密码", "","", Infor_ErJiEdit.getText().toString(), 1, 3, 20, WMEditSp.EyeVisible_mark);
				}
			});

			Infor_PhoneEdit = new WMEditSp(this);
			Infor_PhoneEdit.setLayout(1, (int) (341 * ImageAdaptive.Widthff), (int) (392 * ImageAdaptive.Heightff), (int) (560 * ImageAdaptive.Widthff), (int) (43 * ImageAdaptive.Heightff));
			Infor_PhoneEdit.setPadding((int) (8 * ImageAdaptive.Widthff), 0, 0, 0);
			Infor_PhoneEdit.setSingleLine();
			Infor_PhoneEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
			Infor_PhoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ImageAdaptive.Heightff);
			Infor_PhoneEdit.setTextColor(Color.argb(255, 229, 244, 255));
			// TYPE_CLASS_PHONE asks for the phone keypad.
			Infor_PhoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
			FillInInforView.addView(Infor_PhoneEdit);
			Infor_PhoneEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow()
			{
				@Override
				public void OnDeal()
				{
					setShow(Infor_PhoneEdit,"请输入手机号码", "","", Infor_PhoneEdit.getText().toString(), 1, 2, 11, true);
				}
			});

			// 下列点击弹出的是小键盘，所以不添加关闭点击事件
			FillInInforView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

				}
			});

			// This back button only detaches the overlay. The views are reused, so typed values
			// are still there when the form is reopened.
			Infor_back_Sp.setOnTouchListener(new View.OnTouchListener()
			{
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						onTouch_decide = true;
						Infor_back_Sp.setImageBitmap(Infor_back_Bmp2);
					}
					else if (event.getAction() == MotionEvent.ACTION_UP)
					{
						if (onTouch_decide)
						{
							remove_FillInInforView();
							Infor_back_Sp.setImageBitmap(Infor_back_Bmp1);
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_MOVE)
					{
						// 如果手指离开了这个Button，就不执行onClick
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
						{

						}
						else
						{
							onTouch_decide = false;
							Infor_back_Sp.setImageBitmap(Infor_back_Bmp1);
							return false;
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_CANCEL)
					{
						onTouch_decide = false;
						Infor_back_Sp.setImageBitmap(Infor_back_Bmp1);
						return false;
					}
					return true;
				}
			});

			// Same press-and-release pattern as the other buttons. Release inside the button
			// submits through deal_Exchange_Do.
			Infor_exchange_Sp.setOnTouchListener(new View.OnTouchListener()
			{

				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						onTouch_decide = true;
						Infor_exchange_Sp.setImageBitmap(Infor_exchange_Bmp2);
					}
					else if (event.getAction() == MotionEvent.ACTION_UP)
					{
						if (onTouch_decide)
						{
							deal_Exchange_Do();
							Infor_exchange_Sp.setImageBitmap(Infor_exchange_Bmp1);
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_MOVE)
					{
						// 如果手指离开了这个Button，就不执行onClick
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
						{

						}
						else
						{
							onTouch_decide = false;
							Infor_exchange_Sp.setImageBitmap(Infor_exchange_Bmp1);
							return false;
						}
					}
					else if (event.getAction() == MotionEvent.ACTION_CANCEL)
					{
						onTouch_decide = false;
						Infor_exchange_Sp.setImageBitmap(Infor_exchange_Bmp1);
						return false;
					}
					return true;
				}
			});
		}
	}

	/**
	 * The indexOfChild check keeps the overlay from being added twice, since adding a view that
	 * already has a parent throws IllegalStateException.
	 */
	public void add_FillInInforView()
	{
		if (FillInInforView == null)
		{
			init_FillInInforView();
		}
		if (RelativeBg.indexOfChild(FillInInforView) == -1)
		{
			RelativeBg.addView(FillInInforView);
		}
	}

	/**
	 * Does nothing when the overlay was never built or is not attached.
	 */
	public void remove_FillInInforView()
	{
		if (FillInInforView != null)
		{
			if (RelativeBg.indexOfChild(FillInInforView) != -1)
			{
				RelativeBg.removeView(FillInInforView);
			}
		}
	}

	/**
	 * Validates the password, second password and phone number in that order. Only the first empty
	 * one is reported and focused. Only an exactly empty string fails, so whitespace passes these
	 * checks.
	 */
	public void deal_Exchange_Do()
	{
		// 对密码，二级密码，手机号码的判断
		final String pwd_str = Infor_PasswordEdit.getText().toString();
		if (pwd_str.equals(""))
		{
			WToast.makeText(YuanBaoActivity.this, "密码不能为空", 0, 2).show();
			Infor_PasswordEdit.requestFocus();
		}
		else
		{
			final String twopwd_str = Infor_ErJiEdit.getText().toString();
			if (twopwd_str.equals(""))
			{
				WToast.makeText(YuanBaoActivity.this, "二级密码不能为空", 0, 2).show();
				Infor_ErJiEdit.requestFocus();
			}
			else
			{
				final String phone_str = Infor_PhoneEdit.getText().toString();
				if (phone_str.equals(""))
				{
					WToast.makeText(YuanBaoActivity.this, "手机号码不能为空", 0, 2).show();
					Infor_PhoneEdit.requestFocus();
				}
				else
				{
					// 以上判断结束

					final ExchangeProduct myExchangeProduct = mExchangeProductList.get(ExchangeProduct_index);
					// Only product types 0 and 1 can be exchanged. Type 0 is sent with requestid
					// 105 and type 1 with 106, and any other type shows a failure toast without a
					// request.
					if (myExchangeProduct.getProducttype() == 0 || myExchangeProduct.getProducttype() == 1)
					{
						// 显示等待框
						ProgressBarShow("正在向服务端发送兑换请求...", true);
						// The request runs off the UI thread. Its result returns as a 2006
						// message, and that handler branch dismisses the progress dialog.
						new Thread()
						{
							@Override
							public void run()
							{
								if (myExchangeProduct.getProducttype() == 0)
								{
									String selValue = "" + myExchangeProduct.getProductid();
									String loginname = UserInformation.getAccount_Local();
									deal_Exchange_To_Service_bb("105", selValue, loginname, pwd_str, twopwd_str, phone_str);
								}
								else if (myExchangeProduct.getProducttype() == 1)
								{
									String selValue = "" + myExchangeProduct.getProductid();
									String loginname = UserInformation.getAccount_Local();
									deal_Exchange_To_Service_bb("106", selValue, loginname, pwd_str, twopwd_str, phone_str);
								}
							};
						}.start();
					}
					else
					{
						WToast.makeText(YuanBaoActivity.this, "请求兑换失败", 0, 2).show();
					}
				}
			}
		}
	}

	/**
	 * Runs on the worker thread. The result is non-null only when the post returned status 200. If
	 * the post throws, mString keeps the freshly allocated array of nulls, so result stays null. A
	 * non-null handler always receives the message, and a null payload means failure.
	 */
	private String deal_Exchange_To_Service_bb(final String type, final String selValue_, final String loginname_, final String pwd_, final String TwoPassword_, final String txtMobile_)
	{
		String url = "http://www.shop-host.example/MiniPhone/index_wlt.aspx";
		String[] mString = new String[2];
		try
		{
			// Shuts down any previous client before the shared fields are reassigned by the new
			// request.
			recycleHttp();
			mString = deal_Exchange_To_Service_post(url, type, selValue_, loginname_, pwd_, TwoPassword_, txtMobile_, "35");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String result = null;
		if (mString[1] != null)
		{
			if (mString[0] != null)
			{
				result = mString[0];
			}
			else
			{
				result = null;
			}
		}
		else
		{
			result = null;
		}
		Message mess = new Message();
		mess.what = 2006;
		mess.arg1 = 2006;
		Bundle bundle = new Bundle();
		bundle.putString("ProductExchangeBack", result);
		mess.setData(bundle);
		if (mHandler != null)
		{
			mHandler.sendMessage(mess);
		}
		return result;
	}

	/**
	 * pid joins three ThreeDES outputs with "-": the user id, the service password, and
	 * "userID,timestamp". For user 1234 the third plain text is "1234," followed by the time
	 * formatted as yyyy-MM-dd-HH:mm:ss. The status decides the pair: status 200 gives {body,
	 * "true"}, and any other status gives {body, null}.
	 */
	private String[] deal_Exchange_To_Service_post(String url_, String requestid_, String selValue_, String loginname_, String pwd_, String TwoPassword_, String txtMobile_, String kindid_) throws Exception
	{
		// Both passwords go through DataTobyte.changeToMD5 before sending. Only those outputs are
		// placed in the form.
		String pwd_bb = DataTobyte.changeToMD5(pwd_);
		String TwoPassword_bb = DataTobyte.changeToMD5(TwoPassword_);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
		String UserId = UserInformation.userID + "";
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId + "," + date;
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		String time_deal = ThreeDES.getThreeDESData(3, 0, time);

		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;

		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url_);

		httpClient = new DefaultHttpClient();
		httpResponse = null;

		httpPost = new HttpPost(url_);

		// 设置连接超时和Socket超时
		httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
		httpClient.getParams().setIntParameter("http.socket.timeout", 15000);

		List<NameValuePair> params2 = new ArrayList<NameValuePair>();

		// Unlike the list and validity requests, each value here is passed through
		// URLEncoder.encode before UrlEncodedFormEntity encodes the form. Changing one side alters
		// what the server receives.
		params2.add(new BasicNameValuePair("pid", URLEncoder.encode(pid)));
		params2.add(new BasicNameValuePair("requestid", URLEncoder.encode(requestid_)));
		params2.add(new BasicNameValuePair("ver", URLEncoder.encode("604")));
		params2.add(new BasicNameValuePair("kindid", URLEncoder.encode(kindid_)));

		params2.add(new BasicNameValuePair("selValue", URLEncoder.encode(selValue_)));
		params2.add(new BasicNameValuePair("loginname", URLEncoder.encode(loginname_)));
		params2.add(new BasicNameValuePair("pwd", URLEncoder.encode(pwd_bb)));
		params2.add(new BasicNameValuePair("TwoPassword", URLEncoder.encode(TwoPassword_bb)));
		params2.add(new BasicNameValuePair("txtMobile", URLEncoder.encode(txtMobile_)));

		httpPost.setEntity(new UrlEncodedFormEntity(params2, "UTF-8"));
		HttpParams httpParams = httpClient.getParams();
		// Disabling expect-continue sends the body at once instead of waiting for a 100 Continue
		// reply.
		httpParams.setParameter("http.protocol.expect-continue", false);
		httpClient.setParams(httpParams);
		httpResponse = httpClient.execute(httpPost);

		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zddz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);

		// The body is read for every status, so the server's error text is kept in result[0] even
		// on failure.
		String content = EntityUtils.toString(httpResponse.getEntity());
		myLog.i("zddz", "--HttpGetPostMain--onClick--httpResponse.getEntity()-->>" + content);

		String[] result = new String[2];

		if (num == 200)
		{
			result[0] = content;
			result[1] = "true";
			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>" + result[0]);
		}
		else
		{
			// Non-200 replies dismiss the progress dialog here too. The handler's second dismissal
			// is guarded by isShowing.
			ProgressBarDismiss();
			try
			{
				result[1] = null;
				result[0] = content;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 处理兑换返回
	 *
	 * @param msg
	 */
	private void deal_Exchange_To_Service_post_back(Message msg)
	{
		recycleHttp();
		String text = msg.getData().getString("ProductExchangeBack");
		myLog.i("zddz", "--ShoreActivity--deal_Exchange_To_Service_post_back--text-->>" + text);
		if (text != null)
		{
			parseExchangeResultFromJson(text);
		}
		else
		{
			WToast.makeText(this, "请求失败", 1111, 2).show();
		}
		ProgressBarDismiss();
	}

	/**
	 * Expects a JSON array of ExchangeResult. Malformed JSON is caught and leaves the list null,
	 * which ends in the failure toast.
	 */
	public void parseExchangeResultFromJson(String jsonData)
	{
		myLog.i("zz", "--ShoreActivity--parseExchangeResultFromJson--jsonData-->>" + jsonData);

		Type listType = new TypeToken<LinkedList<ExchangeResult>>()
		{
		}.getType();
		Gson gson = new Gson();
		LinkedList<ExchangeResult> myExchangeOrder = null;
		try
		{
			myExchangeOrder = gson.fromJson(jsonData, listType);
		}
		catch (JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		if (myExchangeOrder != null)
		{
			// 只取第一条结果
			myExchangeResult = null;
			int ii = 0;
			// Only the first element is kept and refreshed; the loop merely walks past the rest.
			for (ExchangeResult mymyExchangeResult_bb : myExchangeOrder)
			{
				if (ii == 0)
				{
					myExchangeResult = mymyExchangeResult_bb;
					myExchangeResult.refreshData();
				}
				ii++;
			}
			if (myExchangeResult == null)
			{
				WToast.makeText(this, "请求失败,请重新再试...", 1, 2).show();
				return;
			}
			// A result mark of 1 means success. The balance drops by the product's yuanbao; for
			// example, 500 minus 200 leaves 300 shown in the header. UserCentreActivity.UserInfor
			// is also set for that screen.
			if (myExchangeResult.getResultMark() == 1)
			{
				UserCentreActivity.UserInfor = true;
				WToast.makeText(YuanBaoActivity.this, myExchangeResult.getText(), 1, 2).show();
				// Writes the remaining stock back into the static list, so reopening the form
				// shows the new count.
				mExchangeProductList.get(ExchangeProduct_index).setSurplus(myExchangeResult.getSurplus());

				remove_FillInInforView();
				UserInformation.yuanBaoNum -= myExchangeResult.getYuanBaoNum();
				yuanbao_num.setNum(UserInformation.yuanBaoNum);
			}
			else
			{
				WToast.makeText(YuanBaoActivity.this, myExchangeResult.getText(), 1, 2).show();
			}
		}
		else
		{
			WToast.makeText(this, "请求失败,请重新再试...", 1, 2).show();
		}
	}

	/**
	 * Last parsed exchange result, reset to null before each parse.
	 */
	ExchangeResult myExchangeResult;

	// 获取元宝有效期
	Sprite yuanbaoTimeLine;
	MiaoBianTextSprite yuanbaoTimeName;
	TextSprite yuanbaoTimeLimit;
	int yuanbaoTimeLimit_PaddingRight;
	/**
	 * This initializer runs when the activity object is constructed, before onCreate, so it uses
	 * whatever Widthff is at that moment.
	 */
	int yuanbaoTimeLimit_width = (int) (738 * ImageAdaptive.Widthff);

	// 元宝有效期框底图
	Sprite yuanbaoTimeview_bg;
	Bitmap yuanbaoTimeview_bg_bmp;
	NinePatchDrawable yuanbaoTimeview_bg_dr;
	Bitmap yuanbaoTimeLine_Bmp;

	/**
	 * HTML validity text cached in a static field, so later openings can show it without a
	 * request. An empty value means it has not been fetched yet.
	 */
	public static String YuanBaoTimeStr = "";

	/**
	 * Fetches the text only while the cache is empty. Otherwise it shows the overlay at once;
	 * add_yuanbaoTimeview must run first because it creates yuanbaoTimeLimit.
	 */
	public void getYuanBaoTime()
	{
		if (YuanBaoTimeStr.equals(""))
		{
			ProgressBarShow("正在向服务端请求数据...", true);
			RequestService_YuanBaoTime_aa();
		}
		else
		{
			add_yuanbaoTimeview();
			yuanbaoTimeLimit.setText(Html.fromHtml(YuanBaoTimeStr));
		}
	}

	/**
	 * Moves the network call off the UI thread. The result comes back as a 2005 message.
	 */
	private void RequestService_YuanBaoTime_aa()
	{
		new Thread()
		{
			@Override
			public void run()
			{
				RequestService_YuanBaoTime_bb();
			};
		}.start();
	}

	/**
	 * 拉取元宝有效期数据
	 */
	private void RequestService_YuanBaoTime_bb()
	{
		String url = "http://www.coin-host.example/YuanBao/RemoteDeal/GetYanBaoCount.Aspx";
		String[] mString = new String[2];
		try
		{
			recycleHttp();
			mString = RequestService_YuanBaoTime_true(url, "101", "35");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String result = null;
		if (mString[1] != null)
		{
			if (mString[0] != null)
			{
				result = mString[0];
			}
			else
			{
				result = null;
			}
		}
		else
		{
			result = null;
		}
		try
		{
			Message mess = new Message();
			mess.what = 2005;
			mess.arg1 = 2005;
			Bundle bundle = new Bundle();
			bundle.putString("ReString", result);
			mess.setData(bundle);
			if (mHandler != null)
			{
				mHandler.sendMessage(mess);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the same three-part pid as the other requests. It adds an md5 field computed by
	 * DataTobyte.changeToMD5 over pid plus a fixed suffix. Here the values go into the form
	 * without a separate URLEncoder step.
	 */
	private String[] RequestService_YuanBaoTime_true(String url_, String requestid_, String kindid_) throws Exception
	{
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
		String UserId = UserInformation.userID + "";
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId + "," + date;
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		String time_deal = ThreeDES.getThreeDESData(3, 0, time);

		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;

		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url_);
		// The server receives only the md5 output, not the suffix itself.
		String str = pid + ("YOUR_SIGN_SALT");
		String md5 = DataTobyte.changeToMD5(str);
		myLog.i("zz", "--HttpGetPostMain--onClick--md5-->>" + md5);

		httpClient = new DefaultHttpClient();
		httpResponse = null;

		httpPost = new HttpPost(url_);

		// 设置连接超时和Socket超时
		httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
		httpClient.getParams().setIntParameter("http.socket.timeout", 15000);

		List<NameValuePair> params2 = new ArrayList<NameValuePair>();

		params2.add(new BasicNameValuePair("pid", pid));
		params2.add(new BasicNameValuePair("md5", md5));

		httpPost.setEntity(new UrlEncodedFormEntity(params2, "UTF-8"));
		HttpParams httpParams = httpClient.getParams();
		httpParams.setParameter("http.protocol.expect-continue", false);
		httpClient.setParams(httpParams);
		httpResponse = httpClient.execute(httpPost);

		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);

		String[] result = new String[2];

		if (num == 200)
		{
			// Each branch reads the body, so a failed reply still carries its text in result[0].
			result[0] = EntityUtils.toString(httpResponse.getEntity());
			result[1] = "true";
			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>" + result[0]);
		}
		else
		{
			ProgressBarDismiss();
			try
			{
				result[1] = null;
				result[0] = EntityUtils.toString(httpResponse.getEntity());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 处理元宝有效期的返回
	 *
	 * @param msg
	 */
	private void deal_RequestService_YuanBaoTime_back(Message msg)
	{
		String Mark_1 = "&";
		String Mark_2 = "^";
		recycleHttp();
		String text = msg.getData().getString("ReString");
		if (text != null)
		{
			myLog.i("zddz_001", "--YuanBaoActivity--deal_RequestService_YuanBaoTime_back--text-->>" + text);
			// "&" is not a regex metacharacter, so it splits literally.
			String[] data = text.split(Mark_1);
			if (data != null)
			{
				if (data.length > 1 && !data[0].equals("-1"))
				{
					if (data[1] != null && !data[1].equals(""))
					{
						// 有两个时间段的可能
						if (data[1].contains(Mark_2))
						{
							// "^" and "|" are regex metacharacters, so both are escaped. For
							// example, "A|x^B|y" gives "A|x" and "B|y", and then "A" and "x". Only
							// the first two segments are used, and each must contain "|" or the
							// index 1 access throws.
							String[] data_bb = data[1].split("\\" + Mark_2);
							String[] data_1 = data_bb[0].split("\\|");
							String[] data_2 = data_bb[1].split("\\|");

							// Each value is wrapped in the fixed expiry sentence before it becomes
							// HTML.
							data_1[1] = " 元宝将于" + data_1[1] + "年12月31日失效";
							data_2[1] = " 元宝将于" + data_2[1] + "年12月31日失效";

							String long_str = data_2[0];
							if (data_1[0].length() > data_2[0].length())
							{
								long_str = data_1[0];
							}
							String strr = long_str + data_1[1];

							// The two lines are joined with <br>, and each expiry sentence is
							// coloured #404478.
							YuanBaoTimeStr = data_1[0] + "<font color = #404478>" + data_1[1] + "</font>" + "<br>" + data_2[0] + "<font color = #404478>" + data_2[1] + "</font>";
							myLog.i("zddz_001", "--YuanBaoActivity--deal_RequestService_YuanBaoTime_back--YuanBaoTimeStr-->>" + YuanBaoTimeStr);
						}
						else
						{
							String[] data_bb = data[1].split("\\|");
							data_bb[1] = " 元宝将于" + data_bb[1] + "年12月31日失效";
							// With a single segment the label is coloured #d00027 and the sentence
							// #404478.
							YuanBaoTimeStr = "<font color = #d00027>" + data_bb[0] + "</font>" + "<font color = #404478>" + data_bb[1] + "</font>";
							yuanbaoTimeLimit_PaddingRight = -100;
						}

						// The overlay is added first because add_yuanbaoTimeview creates
						// yuanbaoTimeLimit on first use.
						add_yuanbaoTimeview();
						yuanbaoTimeLimit.setText(Html.fromHtml(YuanBaoTimeStr));
					}
					else
					{
						WToast.makeText(this, "您还没有元宝", 1111, 2).show();
					}
				}
				else
				{
					WToast.makeText(this, "您还没有元宝", 1111, 2).show();
				}
			}
			else
			{
				WToast.makeText(this, "请求失败", 1111, 2).show();
			}
		}
		else
		{
			WToast.makeText(this, "请求失败", 1111, 2).show();
		}
		// Runs on every path, so the progress dialog opened by getYuanBaoTime is closed whatever
		// the reply.
		ProgressBarDismiss();
	}

	/**
	 * Called once, from add_yuanbaoTimeview, while the overlay is still null.
	 */
	public void init_yuanbaoTimeview()
	{
		yuanbaoTimeview_bg_bmp = mImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.a_lnjq_dialog_bg);
		yuanbaoTimeview_bg_dr = mImageAdaptive.getNinePatchDrawable(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeLine_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_infor_line.png");

		yuanbaoTimeviewParent = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(yuanbaoTimeviewParent, (float) 0, (float) 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		yuanbaoTimeviewParent.setBackgroundColor(Color.argb(60, 0, 0, 0));
		MyView.setMotionEventSplittingEnabled(yuanbaoTimeviewParent);
		yuanbaoTimeview_bg = new Sprite(this);

		// On screens scaled below 1 the box runs from 106 to 498 design units. For example,
		// Heightff 0.75 gives top 79.5 and height 294. Otherwise the box starts at 129 with a
		// height of 369.
		if (ImageAdaptive.Heightff < 1)
		{
			float top_aa = (106 * ImageAdaptive.Heightff);
			float bottom_aa = (498 * ImageAdaptive.Heightff);

			yuanbaoTimeview_bg.setLayout(1, 132 * ImageAdaptive.Widthff, top_aa, 869 * ImageAdaptive.Widthff, bottom_aa - top_aa);
		}
		else
		{
			yuanbaoTimeview_bg.setLayout(1, 132 * ImageAdaptive.Widthff, 129 * ImageAdaptive.Heightff, 869 * ImageAdaptive.Widthff, 369 * ImageAdaptive.Heightff);
		}

		yuanbaoTimeview_bg.setBackgroundDrawable(yuanbaoTimeview_bg_dr);
		yuanbaoTimeviewParent.addView(yuanbaoTimeview_bg);

		yuanbaoTimeLine = new Sprite(this);
		yuanbaoTimeLine.setLayout(1, 182 * ImageAdaptive.Widthff, 222 * ImageAdaptive.Heightff, 773 * ImageAdaptive.Widthff, 2 * ImageAdaptive.Heightff);
		yuanbaoTimeLine.setImageBitmap(yuanbaoTimeLine_Bmp);
		yuanbaoTimeviewParent.addView(yuanbaoTimeLine);
		
		yuanbaoTimeName = new MiaoBianTextSprite(this, Color.argb(255, 255, 251, 205), (int) (4 * ImageAdaptive.Heightff));
		yuanbaoTimeName.setLayout(1, (int) (197 * ImageAdaptive.Widthff), (int) (172 * ImageAdaptive.Heightff), (int) (739 * ImageAdaptive.Widthff), (int) (49 * ImageAdaptive.Heightff));
		yuanbaoTimeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * ImageAdaptive.Heightff);
		yuanbaoTimeName.setTextColor(Color.argb(255, 153, 0, 0));
		yuanbaoTimeName.setPadding(0, 0, 0, 0);
		yuanbaoTimeName.setGravity(Gravity.CENTER);
		yuanbaoTimeName.setText("元宝");
		yuanbaoTimeName.setMiaoBianText("元宝");
		yuanbaoTimeviewParent.addView(yuanbaoTimeName);

		yuanbaoTimeLimit = new TextSprite(this);
		// WRAP_CONTENT width centred horizontally, placed 222 units down and 210 tall. setMaxWidth
		// caps it at 738 scaled units, so long text wraps inside the box.
		FrameLayout.LayoutParams param_yuanbaoTimeLimit = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (210 * ImageAdaptive.Heightff), Gravity.CENTER_HORIZONTAL);
		param_yuanbaoTimeLimit.topMargin = (int) (222 * ImageAdaptive.Heightff);
		yuanbaoTimeLimit.setLayoutParams(param_yuanbaoTimeLimit);
		yuanbaoTimeLimit.setMaxWidth(yuanbaoTimeLimit_width);
		yuanbaoTimeLimit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		yuanbaoTimeLimit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * ImageAdaptive.Heightff);
		yuanbaoTimeLimit.setTextColor(Color.argb(255, 208, 0, 39));
		yuanbaoTimeLimit.setLineSpacing(2 * ImageAdaptive.Heightff, 1);
		yuanbaoTimeviewParent.addView(yuanbaoTimeLimit);

		// Tapping the dimmed area closes the overlay.
		yuanbaoTimeviewParent.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				remove_yuanbaoTimeview();
			}
		});

		// Setting a listener makes the box clickable, so taps inside it are consumed and do not
		// reach the parent's closing listener.
		yuanbaoTimeview_bg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

			}
		});
	}

	/**
	 * Same once-only add guard as add_FillInInforView.
	 */
	public void add_yuanbaoTimeview()
	{
		if (yuanbaoTimeviewParent == null)
		{
			init_yuanbaoTimeview();
		}
		if (RelativeBg.indexOfChild(yuanbaoTimeviewParent) == -1)
		{
			RelativeBg.addView(yuanbaoTimeviewParent);
		}
	}

	/**
	 * Does nothing when the overlay was never built or is already detached.
	 */
	public void remove_yuanbaoTimeview()
	{
		if (yuanbaoTimeviewParent != null)
		{
			if (RelativeBg.indexOfChild(yuanbaoTimeviewParent) != -1)
			{
				RelativeBg.removeView(yuanbaoTimeviewParent);
			}
		}
	}

	/**
	 * Created on first ProgressBarShow and released by ProgressBarRecycle.
	 */
	LoadingDialog myWaitGameAlertDialog;

	/**
	 * Returns true when the cached list is empty, when UpdateMark is set, or when more than 1 ms
	 * has passed since lastTime_getData. All three read static state, so this method works without
	 * an instance.
	 */
	public static boolean getUpdate()
	{
		long time = System.currentTimeMillis();
		if (mExchangeProductList.size() <= 0 || UpdateMark || (time - lastTime_getData) > 1)
		{
			return true;
		}
		return false;
	}

	/**
	 * Fetches the list when getUpdate asks for it, showing a progress dialog. Otherwise it draws
	 * the cached list at once.
	 */
	public void deal_GetYuanBao()
	{
		if (getUpdate())
		{
			ProgressBarShow("正在向服务端请求数据...", true);
			RequestService_exchange_list_aa();
		}
		else
		{
			deal_YuanBaoData_View();
		}
	}

	/**
	 * Called on the UI thread, either directly or from the list parse. The scroll view and row are
	 * created once. The items are rebuilt on every call from the current static list.
	 */
	private void deal_YuanBaoData_View()
	{
		yuanbao_num.setNum(UserInformation.yuanBaoNum);
		
		if (myScrollView == null)
		{
			myScrollView = (HorizontalScrollView) LayoutInflater.from(this).inflate(R.layout.hall_horizontalscroll, null);
			MyView.cannel_OverScrollMode(myScrollView);
			// The list band starts 95 units down and is 496 units tall, below the 66-unit title.
			ImageAdaptive.setRelative_View(myScrollView, (float) 0, (int) (95 * ImageAdaptive.Heightff), ImageAdaptive.targetWidth, (int) (496 * ImageAdaptive.Heightff));
			myScrollView.setBackgroundDrawable(null);
			RelativeBg.addView(myScrollView);
		}
		
		if (outLinear == null)
		{
			outLinear = new LinearLayout(this);
			FrameLayout.LayoutParams params_outLinear = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (496 * ImageAdaptive.Heightff));
			outLinear.setLayoutParams(params_outLinear);
			outLinear.setOrientation(LinearLayout.HORIZONTAL);
			myScrollView.addView(outLinear);
		}
		
		// Removing old children and clearing the list first keeps items from being duplicated when
		// this runs again after a refetch.
		outLinear.removeAllViews();
		mYuanBaoItem_list.clear();
		for (int i = 0; i < mExchangeProductList.size(); i++)
		{
			// Item i receives list index i, which getYuanBaoPic and deal_Exchange_View use to find
			// its product.
			YuanBaoItem mYuanBaoItem = new YuanBaoItem(this, i, mExchangeProductList.get(i));
			outLinear.addView(mYuanBaoItem);
			mYuanBaoItem_list.add(mYuanBaoItem);
		}
	}

	/**
	 * Moves the list request off the UI thread. The result comes back as a 2004 message.
	 */
	private void RequestService_exchange_list_aa()
	{
		new Thread()
		{
			@Override
			public void run()
			{
				RequestService_exchange_list_bb();
			};
		}.start();
	}

	/**
	 * 拉取兑换列表数据
	 */
	private String RequestService_exchange_list_bb()
	{
		String url = "http://www.shop-host.example/MiniPhone/index.aspx";
		String[] mString = new String[2];
		try
		{
			recycleHttp();
			mString = deal_RequestServices(url, "101", "35");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String result = null;
		if (mString[1] != null)
		{
			if (mString[0] != null)
			{
				result = mString[0];
			}
			else
			{
				result = null;
			}
		}
		else
		{
			result = null;
		}
		Message mess = new Message();
		mess.what = 2004;
		mess.arg1 = 2004;
		Bundle bundle = new Bundle();
		bundle.putString("ExchangeBack", result);
		mess.setData(bundle);
		if (mHandler != null)
		{
			mHandler.sendMessage(mess);
		}
		return result;
	}

	/**
	 * 处理获取兑换列表的返回
	 * 
	 * @param msg
	 */
	private void RequestService_exchange_back(Message msg)
	{
		recycleHttp();
		String text = msg.getData().getString("ExchangeBack");
		if (text != null)
		{
			String result = null;
			result = parseExchangeProductFromJson(text);
			if (result == null)
			{
				WToast.makeText(this, "请求失败", 1111, 2).show();
			}
			else
			{
				loadMoreImages();
			}
		}
		else
		{
			WToast.makeText(this, "请求失败", 1111, 2).show();
		}
		ProgressBarDismiss();
	}

	/**
	 * Returns "" on success and null when the JSON could not be read. Both the static list and the
	 * loader's index map are cleared before parsing, so a failure leaves them empty and the next
	 * deal_GetYuanBao refetches.
	 */
	public String parseExchangeProductFromJson(String jsonData)
	{
		mExchangeProductList.clear();
		ImageLoader_shore.clear_Bitmap_index_name();
		Type listType = new TypeToken<LinkedList<ExchangeProduct>>()
		{
		}.getType();
		Gson gson = new Gson();
		LinkedList<ExchangeProduct> myExchangeProduct = null;
		try
		{
			myExchangeProduct = gson.fromJson(jsonData, listType);
		}
		catch (JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		if (myExchangeProduct != null)
		{
			int ii = 0;
			for (ExchangeProduct mymyExchangeProduct_bb : myExchangeProduct)
			{
				// Product 369 is skipped, and ii advances only for kept products, so the loader
				// index equals the list position. For example, ids 366, 369, 282 become positions
				// 0 and 1 for 366 and 282.
				if (mymyExchangeProduct_bb.getProductid() != 369)
				{
					mymyExchangeProduct_bb.refreshData();
					mExchangeProductList.add(mymyExchangeProduct_bb);
					String url = mymyExchangeProduct_bb.getPic();
					ImageLoader_shore.add_bitmap_index_name(ii, url);
					ii++;
					myLog.e("zz", "===========================================================================================");
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--productid-->>" + mymyExchangeProduct_bb.getProductid());
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--url-->>" + url);
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--Productname-->>" + mymyExchangeProduct_bb.getProductname());
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--prompt-->>" + mymyExchangeProduct_bb.getPrompt());
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--producttype-->>" + mymyExchangeProduct_bb.getProducttype());
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--pic-->>" + mymyExchangeProduct_bb.getPic());
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--valid-->>" + mymyExchangeProduct_bb.getValid());
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--surplus-->>" + mymyExchangeProduct_bb.getSurplus());
					myLog.i("zz", "--ShoreActivity--parseUserFromJson--yuanbao-->>" + mymyExchangeProduct_bb.getYuanbao());
				}
			}
			myLog.e("zz", "--ShoreActivity--parseUserFromJson--mymyExchangeProduct_bb.size()-->>" + mExchangeProductList.size());
			// Rebuilds the items now; pictures that download later trigger refresh.
			deal_YuanBaoData_View();
			return "";
		}
		return null;
	}

	/**
	 * Same pid and status handling as the other requests, with requestid, ver and kindid sent as
	 * plain values.
	 */
	private String[] deal_RequestServices(String url_, String requestid_, String kindid_) throws Exception
	{
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
		String UserId = UserInformation.userID + "";
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId + "," + date;
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		String time_deal = ThreeDES.getThreeDESData(3, 0, time);

		String[] ImeiNum = DataTobyte.getImeiNum(this);

		String MachineID = ImeiNum[0];
		if (ImeiNum[1] == null)
		{
			MachineID = DataTobyte.changeToMD5_16bit(MachineID);
		}

		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;

		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url_);

		httpClient = new DefaultHttpClient();
		httpResponse = null;

		httpPost = new HttpPost(url_);

		// 设置连接超时和Socket超时
		httpClient.getParams().setIntParameter("http.connection.timeout", 15000);
		httpClient.getParams().setIntParameter("http.socket.timeout", 15000);

		List<NameValuePair> params2 = new ArrayList<NameValuePair>();

		params2.add(new BasicNameValuePair("pid", pid));
		params2.add(new BasicNameValuePair("requestid", requestid_));
		params2.add(new BasicNameValuePair("ver", "604"));
		params2.add(new BasicNameValuePair("kindid", kindid_));

		httpPost.setEntity(new UrlEncodedFormEntity(params2, "UTF-8"));
		HttpParams httpParams = httpClient.getParams();
		httpParams.setParameter("http.protocol.expect-continue", false);
		httpClient.setParams(httpParams);

		myLog.i("zddz", "--YuanBaoActivity--deal_RequestServices--getStatusCode--time-01->>" + System.currentTimeMillis());
		httpResponse = httpClient.execute(httpPost);
		int num = httpResponse.getStatusLine().getStatusCode();

		myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);
		myLog.i("zddz", "--YuanBaoActivity--deal_RequestServices--getStatusCode--time-02->>" + System.currentTimeMillis());

		String[] result = new String[2];

		if (num == 200)
		{
			result[0] = EntityUtils.toString(httpResponse.getEntity());
			result[1] = "true";
			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>" + result[0]);
		}
		else
		{
			ProgressBarDismiss();
			try
			{
				result[1] = null;
				result[0] = EntityUtils.toString(httpResponse.getEntity());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Checks in order: not enough yuanbao, no stock, and no safe box set up. For example, a
	 * 200-yuanbao product with a balance of 150 stops at the first dialog. Only when all checks
	 * pass is the index stored and the form shown.
	 */
	public void deal_Exchange_View(final int ExchangeProduct_index_true)
	{
		final ExchangeProduct myExchangeProduct = mExchangeProductList.get(ExchangeProduct_index_true);
		if (myExchangeProduct.getYuanbao() > UserInformation.yuanBaoNum)
		{
			new TextDialog(this).setMessage("您的元宝不足，无法兑换。").setPositiveButton("", new TextDialog.OnWM_DialogListener()
			{

				@Override
				public void onClick()
				{
				}

			}).show();
		}
		else if (myExchangeProduct.getSurplus() <= 0)
		{
			new TextDialog(this).setMessage("此商品库存不足，无法兑换。").setPositiveButton("", new TextDialog.OnWM_DialogListener()
			{

				@Override
				public void onClick()
				{
				}

			}).show();
		}
		else if (UserInformation.cbPassProtect == 0)
		{
			new TextDialog(this).setMessage("您还没有开通保险箱，请前去设置保险箱完善二级密码！").setPositiveButton("", new TextDialog.OnWM_DialogListener()
			{

				@Override
				public void onClick()
				{
					// Leaving for UserCentreActivity sets its static SelfComeMark to 2 and passes
					// on the out-of-game flag.
					Intent intent = new Intent(YuanBaoActivity.this, UserCentreActivity.class);
					intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
					UserCentreActivity.SelfComeMark = 2;
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					YuanBaoActivity.this.finish();
					System.gc();
				}

			}).setNegativeButton("", new TextDialog.OnWM_DialogListener()
			{
				@Override
				public void onClick()
				{

				}
			}).show();
		}
		else
		{
			// Stored before the form opens, because submitting reads the product from this index.
			ExchangeProduct_index = ExchangeProduct_index_true;
			add_FillInInforView();

			// For product "X" with 3 left at 200 yuanbao, this builds bold red "X（库存3件）" and
			// "200元宝".
			String Product = "<font color =#bf0000><b>" + myExchangeProduct.getProductname() + "（库存" + myExchangeProduct.getSurplus() + "件）</b></font>";
			String Price = "<font color =#bf0000><b>" + myExchangeProduct.getYuanbao() + "元宝</b></font>";
			String Name;
			Name = UserInformation.getAccount_Local();

			Infor_NameEdit.setText(Html.fromHtml(Product));
			Infor_PriceEdit.setText(Html.fromHtml(Price));
			Infor_AccountEdit.setText(Html.fromHtml(Name));
		}
	}

	/**
	 * An index past the end is clamped to the last item; for example, with 5 products, num 7
	 * becomes 4. An empty list gives get(-1), which throws, so callers need a non-empty list.
	 */
	public Bitmap getYuanBaoPic(int num)
	{
		myLog.w("zz", "--ShoreActivity--getYuanBaoPic--num-->>" + num);
		Bitmap mBitmap = null;
		if (num >= mExchangeProductList.size())
		{
			num = mExchangeProductList.size() - 1;
		}

		ExchangeProduct myProduct = mExchangeProductList.get(num);
		int productid = myProduct.getProductid();

		myLog.w("zz", "--ShoreActivity--getYuanBaoPic--productid-->>" + productid);

		// Products 366 to 368 and 282 to 284 use bundled bitmaps. Any other product uses the
		// downloaded picture at the same index.
		if (productid == 366)
		{
			mBitmap = member_bmp[0];
		}
		else if (productid == 367)
		{
			mBitmap = member_bmp[1];
		}
		else if (productid == 368)
		{
			mBitmap = member_bmp[2];
		}
		else if (productid == 282)
		{
			mBitmap = huafei_bmp[0];
		}
		else if (productid == 283)
		{
			mBitmap = huafei_bmp[1];
		}
		else if (productid == 284)
		{
			mBitmap = huafei_bmp[2];
		}
		else
		{
			mBitmap = myImageLoader_shore.getBitmapByIndex(num);
		}

		return mBitmap;
	}

	/**
	 * Asks every item to redraw. It is called after each picture task finishes.
	 */
	private void refresh()
	{
		for (int i = 0; i < mYuanBaoItem_list.size(); i++)
		{
			mYuanBaoItem_list.get(i).refresh();
		}
	}

	/**
	 * 异步加载图片
	 * 
	 */
	ImageLoader_shore myImageLoader_shore;
	/**
	 * Static map from URL to its running task, so a URL is not downloaded twice at once, even
	 * across instances. Each task removes its own entry when done, and Recycle stops and clears
	 * the rest.
	 */
	private static TreeMap<String, LoadImageTask> taskCollection = new TreeMap<String, LoadImageTask>();

	/**
	 * Loads one product picture. It checks the memory cache first, then the storage copy, then the
	 * network, and afterwards refreshes the items on the UI thread.
	 */
	class LoadImageTask extends AsyncTask<String, Void, Bitmap>
	{
		/**
		 * Set at construction and cleared by TryStop. Both doInBackground and onPostExecute check
		 * it, so a stopped task neither loads nor touches the views.
		 */
		boolean run_mark = false;
		private ImageView mImageView;
		private String mImageUrl;

		/**
		 * Target width handed to ImageLoader.decodeSampledBitmapFromResource when decoding files
		 * from storage.
		 */
		int columnWidth = 102;

		public LoadImageTask()
		{
			run_mark = true;
		}

		public void TryStop()
		{
			run_mark = false;
		}

		@Override
		protected Bitmap doInBackground(String... params)
		{
			myLog.e("zzz", "--InformActivity--AsyncTask--doInBackground-->>");
			Bitmap imageBitmap = null;
			try
			{
				if (run_mark)
				{
					mImageUrl = params[0];
					imageBitmap = myImageLoader_shore.getBitmapFromMemoryCache(mImageUrl);
					if (imageBitmap == null)
					{
						imageBitmap = loadImage(mImageUrl);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return imageBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap)
		{
			myLog.e("zzz", "--InformActivity--AsyncTask--onPostExecute-->>");
			try
			{
				if (run_mark)
				{
					taskCollection.remove(mImageUrl);
					refresh();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Uses the storage cache when external storage is mounted, and decodes straight from the
		 * network otherwise.
		 */
		private Bitmap loadImage(String imageUrl)
		{
			myLog.e("zzz", "--InformActivity--AsyncTask--loadImage-->>");
			Bitmap mBitmap = null;
			if (hasSDCard())
			{
				try
				{
					mBitmap = loadImage_toSd(imageUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				mBitmap = loadImage_toApp(imageUrl);
			}
			return mBitmap;
		}

		/**
		 * Without storage, the picture is decoded at full size from the URL's content stream.
		 * ARGB_8888 takes 4 bytes per pixel, for example about 40 KB for a 100x100 image.
		 */
		private Bitmap loadImage_toApp(String imageUrl)
		{
			Bitmap image = null;
			InputStream inputStream = null;
			try
			{
				URL url = new URL(imageUrl);
				inputStream = (InputStream) url.getContent();
			}
			catch (MalformedURLException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			image = BitmapFactory.decodeStream(inputStream, null, opt);
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (image != null)
			{
				myImageLoader_shore.addBitmapToMemoryCache(imageUrl, image);
			}
			return image;

		}

		/**
		 * Downloads only when no file exists yet. downloadImage already puts the bitmap into the
		 * memory cache, so the cache lookup below normally returns it without a second decode.
		 */
		private Bitmap loadImage_toSd(String imageUrl) throws Exception
		{
			File imageFile = new File(getImagePath(imageUrl));
			if (!imageFile.exists())
			{
				downloadImage(imageUrl);
			}
			if (imageUrl != null)
			{
				Bitmap bitmap = myImageLoader_shore.getBitmapFromMemoryCache(imageUrl);
				if (bitmap != null)
				{
					return bitmap;
				}
				bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(), columnWidth);
				if (bitmap != null)
				{
					myImageLoader_shore.addBitmapToMemoryCache(imageUrl, bitmap);
					return bitmap;
				}
			}
			return null;
		}

		/**
		 * Streams the URL into the cache file with a 5 s connect timeout and a 15 s read timeout.
		 * It then decodes the file into the memory cache.
		 */
		private void downloadImage(String imageUrl)
		{
			HttpURLConnection con = null;
			File imageFile = null;
			BufferedInputStream bis = null;
			BufferedOutputStream bos = null;
			// 开始下载
			try
			{
				URL url = new URL(imageUrl);
				con = (HttpURLConnection) url.openConnection();
				con.setConnectTimeout(5 * 1000);
				con.setReadTimeout(15 * 1000);
				con.setDoInput(true);
				InputStream myInputStream = con.getInputStream();
				bis = new BufferedInputStream(myInputStream);
				imageFile = new File(getImagePath(imageUrl));
				FileOutputStream fos = new FileOutputStream(imageFile);
				bos = new BufferedOutputStream(fos);
				// Copies in 1024-byte chunks and flushes each one.
				byte[] b = new byte[1024];
				int length;
				while ((length = bis.read(b)) != -1)
				{
					bos.write(b, 0, length);
					bos.flush();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// A failed download deletes its partial file. Since loadImage_toSd tests only
				// whether the file exists, a kept partial file would never be downloaded again.
				if (imageFile != null)
				{
					imageFile.delete();
				}
			}
			finally
			{
				try
				{
					if (bis != null)
					{
						bis.close();
					}
					if (bos != null)
					{
						bos.close();
					}
					if (con != null)
					{
						con.disconnect();
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (imageFile != null)
			{
				Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(), columnWidth);
				if (bitmap != null)
				{
					myImageLoader_shore.addBitmapToMemoryCache(imageUrl, bitmap);
				}
			}
		}

		private String getImagePath(String imageUrl)
		{
			int lastSlashIndex = imageUrl.lastIndexOf("/");
			String imageName = imageUrl.substring(lastSlashIndex + 1);
			String imageDir = Environment.getExternalStorageDirectory().getPath() + "/" + "11_YK_WLT/PicCache" + "/";
			File file = new File(imageDir);
			if (!file.exists())
			{
				file.mkdirs();
			}
			String imagePath = imageDir + imageName;
			return imagePath;
		}
	}
	
	/**
	 * Walks the loader's index map in order and stops at the first null or empty URL.
	 */
	public void loadMoreImages()
	{
		for (int i = 0; i < ImageLoader_shore.getBitmap_index_name_size(); i++)
		{
			String url = ImageLoader_shore.getNameByIndex(i);
			if (url == null || url.equals(""))
			{
				break;
			}
			if (url.startsWith("http://") && !taskCollection.containsKey(url))
			{
				LoadImageTask task = new LoadImageTask();
				taskCollection.put(url, task);
				task.execute(url);
			}
			else
			{
				continue;
			}
		}
	}

	/**
	 * True only when external storage is mounted for reading and writing.
	 */
	private boolean hasSDCard()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	@Override
	public void ProgressBarShow(String mString, boolean mark_num)
	{
		if (myWaitGameAlertDialog == null)
		{
			myWaitGameAlertDialog = new LoadingDialog(this, 0);
		}
		myWaitGameAlertDialog.show(mString, mark_num);
	}

	@Override
	public void ProgressBarDismiss()
	{
		try
		{
			if (myWaitGameAlertDialog != null && myWaitGameAlertDialog.isShowing())
			{
				myWaitGameAlertDialog.dismiss();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Dismisses the dialog, releases it and drops the reference, so a later ProgressBarShow would
	 * create a new one.
	 */
	public void ProgressBarRecycle()
	{
		try
		{
			if (myWaitGameAlertDialog != null)
			{
				if (myWaitGameAlertDialog.isShowing())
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

	/**
	 * Aborts any in-flight post, shuts down the client's connections and clears all three fields.
	 * Every request calls it before starting, and every handler branch calls it after the reply.
	 */
	public void recycleHttp()
	{
		try
		{
			if (httpPost != null)
			{
				httpPost.abort();
				httpPost = null;
			}
			if (httpClient != null)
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
	 * Both orientation branches are empty, so a configuration change leaves the layout as it is.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{

		}
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{

		}
	}

	/**
	 * Lets other code post into the same handler, which dispatches by arg1. After Recycle the
	 * handler is null and the message is dropped.
	 */
	@Override
	public void sendGameMessage(Message msg)
	{
		if (mHandler != null)
		{
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime)
	{
		if (mHandler != null)
		{
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	@Override
	public void interruptLandSocket()
	{
	}

	@Override
	public void getMemory()
	{
	}

	@Override
	public ImageAdaptive getImageAdaptive()
	{
		return null;
	}

	@Override
	public ViewGroup getBgView()
	{
		return RelativeBg;
	}

	@Override
	public void clearGiftAnimaList()
	{

	}

	@Override
	public int getGiftAnimaId()
	{
		return 0;
	}

	/**
	 * Closes the topmost overlay first: the validity view, then the form. Only when neither is
	 * showing does it navigate away through deal_back_button.
	 */
	public void deal_KEYCODE_BACK()
	{
		if (yuanbaoTimeviewParent != null && RelativeBg.indexOfChild(yuanbaoTimeviewParent) != -1)
		{
			RelativeBg.removeView(yuanbaoTimeviewParent);
		}
		else if (FillInInforView != null && RelativeBg.indexOfChild(FillInInforView) != -1)
		{
			RelativeBg.removeView(FillInInforView);
		}
		else
		{
			deal_back_button();
		}
	}

	/**
	 * Consumes the BACK key on press, so the default finish never runs. The action happens on
	 * release.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				result = true;
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	/**
	 * BACK is handled on release through deal_KEYCODE_BACK. Other keys go to the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean result = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				deal_KEYCODE_BACK();
				result = true;
				break;
			default:
				result = super.onKeyUp(keyCode, event);
				break;
		}
		return result;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		myLog.i("_log_Activity", "--YuanBaoActivity--onStart-->>");
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		myLog.i("_log_Activity", "--YuanBaoActivity--onRestart-->>");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		myLog.i("_log_Activity", "--YuanBaoActivity--onResume-->>");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		myLog.i("_log_Activity", "--YuanBaoActivity--onPause-->>");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		myLog.i("_log_Activity", "--YuanBaoActivity--onStop-->>");
	}

	/**
	 * Frees this screen's resources after the base class has run its own teardown.
	 */
	@Override
	protected void onDestroy()
	{
		myLog.i("_log_Activity", "--YuanBaoActivity--onDestroy--first->>");
		super.onDestroy();
		// 回收内存
		Recycle();
		myLog.i("_log_Activity", "--YuanBaoActivity--onDestroy--last->>");
	}

	/**
	 * The handler is emptied before the bitmaps are freed, so a queued result is not handled after
	 * its views are gone. Pending picture tasks are stopped, so their onPostExecute skips refresh.
	 */
	@Override
	public void Recycle()
	{
		if (DrawableBg != null)
		{
			DrawableBg.setCallback(null);
		}
		RelativeBg = null;
		ProgressBarRecycle();
		interruptLandSocket();
		recycleHttp();
		mSharedPreferences = null;
		myAssetManager = null;
		mImageAdaptive = null;
		mLayoutInflater = null;
		if (mHandler != null)
		{
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}

		title_Bmp = ImageAdaptive.Recycle(title_Bmp);
		back_Bmp2 = ImageAdaptive.Recycle(back_Bmp2);
		back_Bmp1 = ImageAdaptive.Recycle(back_Bmp1);
		yuanbao_time_Bmp1 = ImageAdaptive.Recycle(yuanbao_time_Bmp1);
		yuanbao_time_Bmp2 = ImageAdaptive.Recycle(yuanbao_time_Bmp2);
		int i;
		if (yuanbao_num_bmp != null)
		{
			for (i = 0; i < yuanbao_num_bmp.length; i++)
			{
				ImageAdaptive.Recycle(yuanbao_num_bmp[i]);
			}
			yuanbao_num_bmp = null;
		}
		title_Image = null;
		yuanbao_num = null;
		back_button = null;

		yuanbao_time = null;

		// 元宝数据
		yuanbao_item_bg = ImageAdaptive.Recycle(yuanbao_item_bg);
		yuanbao_item_pic_idadault = ImageAdaptive.Recycle(yuanbao_item_pic_idadault);
		yuanbao_item_button1 = ImageAdaptive.Recycle(yuanbao_item_button1);
		yuanbao_item_button2 = ImageAdaptive.Recycle(yuanbao_item_button2);
		if (yuanbao_item_num_bmp != null)
		{
			for (i = 0; i < yuanbao_item_num_bmp.length; i++)
			{
				ImageAdaptive.Recycle(yuanbao_item_num_bmp[i]);
			}
			yuanbao_item_num_bmp = null;
		}
		if (member_bmp != null)
		{
			for (i = 0; i < member_bmp.length; i++)
			{
				ImageAdaptive.Recycle(member_bmp[i]);
			}
			member_bmp = null;
		}
		if (huafei_bmp != null)
		{
			for (i = 0; i < huafei_bmp.length; i++)
			{
				ImageAdaptive.Recycle(huafei_bmp[i]);
			}
			huafei_bmp = null;
		}
		if (taskCollection != null)
		{
			// The keys are copied to an array before the loop, and every task is stopped. The map
			// is then cleared, because as a static field it would outlive this activity.
			Object[] useId_list = taskCollection.keySet().toArray();
			if (useId_list != null)
			{
				for (i = 0; i < useId_list.length; i++)
				{
					taskCollection.get(useId_list[i]).TryStop();
				}
			}
			taskCollection.clear();
		}
		// Drops the item views so refresh finds nothing if a task still completes.
		mYuanBaoItem_list.clear();

		// 填入信息界面
		InforView_bg_out_bmp = ImageAdaptive.Recycle(InforView_bg_out_bmp);
		InforView_bg_bmp = ImageAdaptive.Recycle(InforView_bg_bmp);
		Infor_back_Bmp1 = ImageAdaptive.Recycle(Infor_back_Bmp1);
		Infor_back_Bmp2 = ImageAdaptive.Recycle(Infor_back_Bmp2);
		Infor_exchange_Bmp1 = ImageAdaptive.Recycle(Infor_exchange_Bmp1);
		Infor_exchange_Bmp2 = ImageAdaptive.Recycle(Infor_exchange_Bmp2);
		FillInInforView = null;
		InforView_bg_out = null;
		InforView_bg_out__dr = null;
		InforView_bg = null;
		Infor_back_Sp = null;
		Infor_exchange_Sp = null;
		Infor_NameEdit = null;
		Infor_PriceEdit = null;
		Infor_AccountEdit = null;
		Infor_AccountEdit = null;
		Infor_ErJiEdit = null;
		Infor_PhoneEdit = null;

		EyeFalseBmp = ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp = ImageAdaptive.Recycle(EyeTrueBmp);

		// 元宝有效期
		yuanbaoTimeview_bg_bmp = ImageAdaptive.Recycle(yuanbaoTimeview_bg_bmp);
		yuanbaoTimeLine_Bmp = ImageAdaptive.Recycle(yuanbaoTimeLine_Bmp);
		yuanbaoTimeviewParent = null;
		yuanbaoTimeview_bg = null;
		yuanbaoTimeview_bg_dr = null;
		yuanbaoTimeLine = null;
		yuanbaoTimeName = null;
		yuanbaoTimeLimit = null;

	}
}
