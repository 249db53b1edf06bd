/*
 * Runs an exchange screen where items are bought with one of two balances, kudian or kudou, chosen
 * by an Intent extra that also picks the title art, the balance sprite and the item list. onCreate
 * reads the Intent flags, builds a full-screen root layout, then calls initHandler, initBitmap,
 * setView and setTouchEvent in that order. setView needs the bitmaps loaded by initBitmap, and
 * setTouchEvent needs the back_button made by setView. A purchase runs deal_buy, which checks the
 * balance and asks for confirmation, then deal_buy_true, which sends the request on a worker
 * thread through startBuy. Messages passed to sendGameMessage are queued on mHandler, which
 * refreshes the balances or shows the result and then closes the socket and the progress dialog.
 */
package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.gift.CMD_GF_PROPERTY_Message;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.gift.PropertyGiftInfo_MB;
import com.brinoto.others.UMeng_HereAgent;
import com.ixtaro.diyView.ShoreItem;
import com.ixtaro.diyView.ShoreNumSprite;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.galnenex.net.Socket_short;
import com.prirazo.cmd_send.CMD_GF_MB_BuyPropertyGift;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.dialog.TextDialog;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.util.TreeMap;

public class ShoreActivity extends MActivity {
	public static final String ShoreEnterType_kudian="ShoreEnterType_kudian";								// 酷点兑换标识的Intent键
	/**
	 * Only read and reset to 0 in this file, by deal_back_button: 1 returns to StartHallActivity,
	 * 2 returns to UserCentreActivity, any other value falls through to the GameActiv_OutMark_here
	 * check.
	 */
	public static int EnterMark=0;																			// 标记从哪里进入兑换中心：1：大厅；2：个人中心；0：其他
	/**
	 * Static, and overwritten in every onCreate from the Intent, so it always reflects the latest
	 * entry; initBitmap, setView and the item list all branch on it.
	 */
	public static boolean EnterType_kudian=false;                                                       	// 是否是酷点兑换的标识：true为酷点，false为道具兑换
	
	/**
	 * Cleared and refilled by initBitmap and keyed by image resource number; it holds the same
	 * Bitmap objects as member_gift_bmp.
	 */
	public static TreeMap<Long, Bitmap> MemberGift_Pic_Map=new TreeMap<Long, Bitmap>();     		// 按图片资源号管理的礼物/会员图片集
	
	// 购买时候传递参数
	int Kind,PaymentMode,PropertyID;
	/**
	 * Kind, PaymentMode, PropertyID and NeedPrice are written by deal_buy, so when a reply arrives
	 * they describe the most recent purchase request.
	 */
	long NeedPrice;
	
	WMRelativeLayout RelativeBg;
	Drawable DrawableBg;
	Bitmap title_Bmp,back_Bmp1,back_Bmp2;
	Sprite title_Image,back_button;
	/**
	 * Ten 12x18 digit tiles shared by both ShoreNumSprite instances, one tile per digit 0 to 9.
	 */
	Bitmap[] kudou_kudian_num_Bmp;
	
	public Drawable  item_bg;
	public Bitmap    item_hot;
	public Bitmap    item_kudou_1,item_kudou_2;
	public Bitmap    item_kudian_1,item_kudian_2;
	/**
	 * Ten slots. The kudian path fills 0 to 3 and the other path fills 4 to 8 and 9, so the slots
	 * it does not use stay null.
	 */
	public Bitmap[] member_gift_bmp;
	
	/**
	 * Ten 15x20 digit tiles cut in initBitmap, kept public and released in Recycle; kudian_num_bmp
	 * below is built the same way.
	 */
	public Bitmap[] kudou_num_bmp;
	public Bitmap[] kudian_num_bmp;
	
	ShoreNumSprite kudian_num,kudou_num;
	
	WHandler mHandler;
	ImageAdaptive mImageAdaptive;
	LayoutInflater mLayoutInflater;
	SharedPreferences mSharedPreferences;
	AssetManager myAssetManager;
	
	/**
	 * Touched by the buy thread in startBuy and by the UI thread in interruptLandSocket, so both
	 * use the activity's monitor.
	 */
	Socket_short mSocket_version;
	LoadingDialog myWaitGameAlertDialog;
	
	/**
	 * Both flags come from the Intent and only steer where deal_back_button navigates.
	 */
	boolean GameActivityMark_here=false;
	boolean GameActiv_OutMark_here=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity", "--ShoreActivity--onCreate-->>");
		
		try {
			// The extras are read inside try, so if reading fails, each flag keeps the value it
			// had, which is false on a fresh instance.
			GameActivityMark_here=this.getIntent().getBooleanExtra("GameActivityMark", false); 												// 从游戏那边启动的标志
			GameActiv_OutMark_here=this.getIntent().getBooleanExtra("GameActiv_OutMark", false);                                             // mark标记，StartHall退出标识
			EnterType_kudian=this.getIntent().getBooleanExtra(ShoreEnterType_kudian, false); 
			myLog.i("zddz_001", "--ShoreActivity--onCreate--GameActivityMark_here->>"+GameActivityMark_here);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
		
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// 隐藏顶部信息栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);                              										// 保持屏幕常亮
		
		
		mSharedPreferences=this.getSharedPreferences("setting",MODE_PRIVATE);                                                       					// 获取SharedPreferences引用
		mLayoutInflater=(LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		mImageAdaptive=new ImageAdaptive(this);
		myAssetManager=this.getResources().getAssets();
		RelativeBg=new WMRelativeLayout(this);
		// The root is sized to the ImageAdaptive target canvas, which is the coordinate space the
		// Widthff/Heightff factors scale into.
		ImageAdaptive.setFrameLayout(RelativeBg,0, 0, ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		MyView.setMotionEventSplittingEnabled(RelativeBg);
		// setContentView follows requestWindowFeature, because Android requires window features to
		// be requested before content is set.
		this.setContentView(RelativeBg);
		
		// The order matters: the handler must exist before any message arrives, and setView
		// dereferences bitmaps and sprites that the earlier steps create.
		initHandler();
		initBitmap();
		setView();
		setTouchEvent();
	} //onCreate结束
	
	
	private  void initHandler(){
		mHandler = new WHandler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// arg1 picks the message group: 102 carries server data with arg2 as the command,
				// and 11110 carries connection status.
				if(msg.arg1==102)
				{					
					switch (msg.arg2) {
					case 577: 	// 粗略信息的全部信息
						myLog.e("zz", "--ShoreActivity--initHandler--577道具信息->>");
						deal_SUB_GP_UPDATE_COMMODITY_V1050(msg);
						break;
						
					case 302: // 礼品发送完成
						myLog.e("zz", "--ShoreActivity--initHandler--礼品发送完成->>");
						deal_SUB_GF_PROPERTY(msg);
						break;
						
					default:
						myLog.i("zddz_001", "--ShoreActivity--Handler--("+msg.arg1+"-"+msg.arg2+")--others-->>");
						break;
					}
				}else if(msg.arg1==11110){
					// All four status cases react the same way: a toast, then the progress dialog
					// is dismissed and the socket closed. 10001 and 10004 even share the same
					// text, and unknown codes are ignored.
					switch (msg.arg2) {
					case 10001:    //  一般性的中断连接
						myLog.i("zddz_001", "--ShoreActivity--Handler--一般性的中断连接 -->>");
						WToast.makeText(ShoreActivity.this, "连接中断",5000, 2).show();
						
						// 取消进度条，取消socket连接
						ProgressBarDismiss();
						interruptLandSocket();
						break;
						
					case 10002:       // 超时连接
						myLog.i("zddz_001", "--ShoreActivity--Handler--超时连接-->>");
						WToast.makeText(ShoreActivity.this, "超时连接",5000, 2).show();
						
						// 取消进度条，取消socket连接
						ProgressBarDismiss();
						interruptLandSocket();
						break;
						
					case 10003:    //   未连接上网络
						myLog.i("zddz_001", "--ShoreActivity--Handler--未连接上网络-->>");
						WToast.makeText(ShoreActivity.this, "未连接上网络",5000, 2).show();
						
						// 取消进度条，取消socket连接
						ProgressBarDismiss();
						interruptLandSocket();
						break;
						
					case 10004:    // 网络异常
						myLog.i("zddz_001", "--ShoreActivity--Handler--SocketException-->>");
						WToast.makeText(ShoreActivity.this, "连接中断",5000, 2).show();

						// 取消进度条，取消socket连接
						ProgressBarDismiss();
						interruptLandSocket();
						break;	

					default:
						break;
					}
				}
			}
		};
	}
	
	// 更新酷点酷豆数据
	public void deal_SUB_GP_UPDATE_COMMODITY_V1050(Message mess){
		// The payload is the raw reply in the "ReData" byte array. If myCommodity is null the
		// bytes are dropped, but the balances are still redrawn from UserInformation.
		Bundle mBundle=mess.getData();
		byte[] ReData=mBundle.getByteArray("ReData");
		if (GiftDataCommon.myCommodity!=null) {
			GiftDataCommon.myCommodity.setCMD_GR_MB_Commodity(ReData);
		}	
		setKouDian_KuDou();
	} 
	
	// 礼品发送完成
	public void deal_SUB_GF_PROPERTY(Message mess){
		Bundle mBundle=mess.getData();
		byte[] ReData=mBundle.getByteArray("ReData");
		CMD_GF_PROPERTY_Message mMessage=new CMD_GF_PROPERTY_Message(ReData);
		
		// Only a result of 1 triggers the UMeng_HereAgent.buy report. The toast, socket close and
		// dialog dismiss below run for every result.
		if (mMessage.wMessageResult==1){ // 1表示成功
			
			// Uses the fields saved by deal_buy. For example, Kind 2, PaymentMode 2 and PropertyID
			// 0 reports item_xianhua with count 10, while property IDs other than 0, 1, 3, 9 and
			// 11 report nothing.
			if (Kind==2&&PaymentMode==2) {
				if (PropertyID==0){ 
					 // 鲜花
					UMeng_HereAgent.buy(UMeng_HereAgent.item_xianhua, 10, UMeng_HereAgent.item_xianhua_price);
				}else if (PropertyID==1) {
					 // 鸡蛋
					UMeng_HereAgent.buy(UMeng_HereAgent.item_jidan, 10, UMeng_HereAgent.item_jidan_price);
				}else if (PropertyID==3) {
					 // 香吻
					UMeng_HereAgent.buy(UMeng_HereAgent.item_xiangwen, 5, UMeng_HereAgent.item_xiangwen_price);
				}else if (PropertyID==9) {
					 // 砖头
					UMeng_HereAgent.buy(UMeng_HereAgent.item_zhuantou, 1, UMeng_HereAgent.item_zhuantou_price);
				}else if (PropertyID==11) {
					 // 手雷
					UMeng_HereAgent.buy(UMeng_HereAgent.item_shoulei, 1, UMeng_HereAgent.item_shoulei_price);
				}
				
			}else if (PaymentMode==2&&PropertyID==6) {
				// Reached only when Kind is not 2, because of the else-if, with kudou payment and
				// property 6.
				UMeng_HereAgent.buy(UMeng_HereAgent.item_nichengxiugaika, 1, UMeng_HereAgent.item_nichengxiugaika_price);
			}
		
			
			
		}
		
		
		
		// The server text szContent is shown whether or not the purchase succeeded, and the short
		// connection is then closed because the exchange is complete.
		WToast.makeText(ShoreActivity.this,mMessage.szContent,0, 3).show();
		interruptLandSocket();
	    ProgressBarDismiss();
	}

	private void initBitmap(){
		
		// ConstantPic.Bg is a static cache, so the background asset is decoded only the first time
		// any screen needs it.
		if (ConstantPic.Bg==null) {
			DrawableBg=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg=DrawableBg;
		}else {
			DrawableBg=ConstantPic.Bg;
		}

		if (EnterType_kudian) {
			title_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/shore_top_kudian.png");
		}else {
			title_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/shore_top.png");
		}		
		Bitmap back_BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		// The sheet holds two 70x70 frames side by side: the normal state at x 0 and the pressed
		// state at x 70. The sheet is recycled right after cutting.
		back_Bmp1=mImageAdaptive.CutBmp_prefer(back_BmpAll,0,0,70,70);
		back_Bmp2=mImageAdaptive.CutBmp_prefer(back_BmpAll,70,0,70,70);
		back_BmpAll.recycle();
		
		// 酷豆酷点的数字图片缓存
		Bitmap kudou_num_BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/yuanbao_num.png");
		kudou_kudian_num_Bmp=new Bitmap[10];
		for (int i = 0; i < kudou_kudian_num_Bmp.length; i++) {
			// Digit i is cut at x = i*12, so digit 7 spans x 84 to 96 of the strip.
			kudou_kudian_num_Bmp[i]=mImageAdaptive.CutBmp_prefer(kudou_num_BmpAll,i*12,0,12,18);
		}
		kudou_num_BmpAll.recycle();
		
		item_bg=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/shore_iten_bg.png");
		item_hot=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/shore_hot.png");
		
		Bitmap item_kudou_1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/shore_kudou_bg.png");
		// Two 246x108 halves, at x 0 and x 246 of the same sheet; the kudian sheet below is split
		// the same way.
		item_kudou_1=mImageAdaptive.CutBmp_prefer(item_kudou_1All,0,0,246,108);
		item_kudou_2=mImageAdaptive.CutBmp_prefer(item_kudou_1All,246,0,246,108);
		item_kudou_1All.recycle();
		
		Bitmap item_kudian_1All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/shore_kudian_bg.png");
		item_kudian_1=mImageAdaptive.CutBmp_prefer(item_kudian_1All,0,0,246,108);
		item_kudian_2=mImageAdaptive.CutBmp_prefer(item_kudian_1All,246,0,246,108);
		item_kudian_1All.recycle();
		
		// Cleared first so entries from the other entry type do not remain after a re-entry.
		MemberGift_Pic_Map.clear();
		member_gift_bmp=new Bitmap[10];
		if (EnterType_kudian) {
			for (int i = 0; i < 4; i++) {
				member_gift_bmp[i]=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/kudou_pic/kudou_"+i+".png");
				// For i 0 to 3 the keys are 9701 to 9704. Adding 0l widens the int sum to long, so
				// it boxes to the Long key type the map requires.
				MemberGift_Pic_Map.put((9701+i)+0l, member_gift_bmp[i]); 
			}
		}else {
			member_gift_bmp[9]=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/beibao/"+("b_9707")+".png");
			// Slot 9 is used so it cannot clash with slots 4 to 8 filled by the loop.
			MemberGift_Pic_Map.put(9707L, member_gift_bmp[9]); 
			for (int i = 0; i < 5; i++) {
				// Needs at least five entries in mGiftList, or get throws. The file index is
				// dwImageRes1 % 100 - 1, so 9702 gives 1 and loads gift_1.png.
				long atnum=GiftDataCommon.mGiftList.get(i).dwImageRes1;
				int index_true=(int) ((atnum%100)-1l);
				member_gift_bmp[i+4]=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/gift/gift_"+index_true+".png");
				MemberGift_Pic_Map.put(atnum, member_gift_bmp[i+4]); 
			}
		}
		
		kudou_num_bmp=new Bitmap[10];
		Bitmap kudou_num_bmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/shore_kudou_num.png");
		for (int i = 0; i < kudou_num_bmp.length; i++) {
			// Digit i starts at x = i*15, so digit 3 covers x 45 to 60.
			kudou_num_bmp[i]=mImageAdaptive.CutBmp_prefer(kudou_num_bmpAll,i*15,0,15,20);
		}
		kudou_num_bmpAll.recycle();
		
		kudian_num_bmp=new Bitmap[10];
		Bitmap kudian_num_bmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/shore_kudian_num.png");
		for (int i = 0; i < kudian_num_bmp.length; i++) {
			kudian_num_bmp[i]=mImageAdaptive.CutBmp_prefer(kudian_num_bmpAll,i*15,0,15,20);
		}
		kudian_num_bmpAll.recycle();
	}	    
	    
	
	private  void setView(){	
		RelativeBg.setBackgroundDrawable(DrawableBg);	
		title_Image=new Sprite(this);
		// Sizes are given in design units, such as a 1136x66 title, and multiplied by the width
		// and height factors to fit the screen.
		ImageAdaptive.setRelative_View(title_Image,0,0,1136*ImageAdaptive.Widthff,66*ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);
		
		back_button= new Sprite(this);
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);
		
		// Both sprites share one position and one digit set; only the one matching the entry type
		// is added to the layout, yet both are kept updated.
		kudian_num=new ShoreNumSprite(this,kudou_kudian_num_Bmp);
		ImageAdaptive.setRelative_View(kudian_num,906*ImageAdaptive.Widthff,17*ImageAdaptive.Heightff,160*ImageAdaptive.Widthff,31*ImageAdaptive.Heightff);
		
		kudou_num=new ShoreNumSprite(this,kudou_kudian_num_Bmp);
		ImageAdaptive.setRelative_View(kudou_num,906*ImageAdaptive.Widthff,17*ImageAdaptive.Heightff,160*ImageAdaptive.Widthff,31*ImageAdaptive.Heightff);
		
		if (EnterType_kudian) {
			RelativeBg.addView(kudian_num);
		}else {
			RelativeBg.addView(kudou_num);
		}
		// Called only after both sprites exist, because setKouDian_KuDou dereferences both of
		// them.
		setKouDian_KuDou();
	
			
			// 横向滚动视图的布局资源
			HorizontalScrollView myScrollView=(HorizontalScrollView)LayoutInflater.from(ShoreActivity.this).inflate(2130903046, null);
			// 取消滚动视图的越界滚动效果
			MyView.cannel_OverScrollMode(myScrollView);
			// The strip spans the full width from y 93 with height 498, in design units scaled by
			// Heightff.
			ImageAdaptive.setRelative_View(myScrollView,0,(int)(93*ImageAdaptive.Heightff),ImageAdaptive.targetWidth,(int)(498*ImageAdaptive.Heightff));
			myScrollView.setBackgroundDrawable(null);
			RelativeBg.addView(myScrollView);
			
			LinearLayout outLinear=new LinearLayout(this);
			// The parent is a HorizontalScrollView, a FrameLayout, so FrameLayout params are used.
			// The width is wrap_content, so the row can grow past the screen and scroll.
			FrameLayout.LayoutParams params_outLinear = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int)(498*ImageAdaptive.Heightff));
			outLinear.setLayoutParams(params_outLinear);
			outLinear.setOrientation(LinearLayout.HORIZONTAL);
			myScrollView.addView(outLinear);	
			
			if (EnterType_kudian) {
				// Only entries whose dwImageRes1 is 9701 to 9704 get a card, others are skipped,
				// and i is still the position in the full list.
				for (int i = 0; i < GiftDataCommon.mMemberInforList.size(); i++) {
					PropertyGiftInfo_MB mPropertyGiftInfo_MB=GiftDataCommon.mMemberInforList.get(i);
					
					
					if (mPropertyGiftInfo_MB.dwImageRes1==9701L) {
						outLinear.addView(new ShoreItem(ShoreActivity.this,i,mPropertyGiftInfo_MB,"10万酷豆","获得红心会员30天",true));
					}else if (mPropertyGiftInfo_MB.dwImageRes1==9702L) {
						outLinear.addView(new ShoreItem(ShoreActivity.this,i,mPropertyGiftInfo_MB,"20万酷豆","获得紫钻会员30天",true));
					}else if (mPropertyGiftInfo_MB.dwImageRes1==9703L) {
						outLinear.addView(new ShoreItem(ShoreActivity.this,i,mPropertyGiftInfo_MB,"200万酷豆","获得蓝钻会员90天",true));
					}else if (mPropertyGiftInfo_MB.dwImageRes1==9704L) {
						outLinear.addView(new ShoreItem(ShoreActivity.this,i,mPropertyGiftInfo_MB,"500万酷豆","获得超级会员90天",true));
					}				
				}
			}else {
				for (int i = 0; i < GiftDataCommon.mDaoJuGiftList.size(); i++) {
					PropertyGiftInfo_MB mPropertyGiftInfo_MB=GiftDataCommon.mDaoJuGiftList.get(i);
					// Every entry in the list gets a card, built with the shorter constructor.
					outLinear.addView(new ShoreItem(ShoreActivity.this,i,mPropertyGiftInfo_MB));
				}
			}		
	
		
	}
	
	public  void setTouchEvent(){
		back_button.setOnTouchListener(new View.OnTouchListener() {
			// Records whether the finger is still inside the button since ACTION_DOWN; only then
			// does ACTION_UP trigger the back action.
			boolean onTouch_decide=false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN){    
					onTouch_decide=true;
					back_button.setImageBitmap(back_Bmp2);
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_back_button();	
					}
				}else if (event.getAction()==MotionEvent.ACTION_MOVE) {
					// Coordinates are local to the view, so leaving the rectangle 0..width by
					// 0..height cancels the press and restores the normal image.
					if (xx >= 0&& xx <= v.getWidth() && yy >= 0&& yy <= v.getHeight()) {
					}else {
						onTouch_decide=false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}else if (event.getAction()==MotionEvent.ACTION_CANCEL) {
					 onTouch_decide=false;
					 back_button.setImageBitmap(back_Bmp1);
					 return false;
				}
				return true;
			}
		});
	}
	
	// 退出过程
	public void deal_back_button(){
		// The flag is cleared at once, so further taps or back-key releases do nothing after the
		// first.
		if (BackLastActi_Able) {
			BackLastActi_Able=false;
			// Priority order: a start from the game wins, then EnterMark 1 or 2, then
			// GameActiv_OutMark_here, and otherwise the hall.
			if (GameActivityMark_here) {  // 从游戏中启动的
				ImageAdaptive.startGameActivity(ShoreActivity.this);
			}else {
				if (EnterMark==1){
					 EnterMark=0;
					 Intent mIntent=new Intent(this,StartHallActivity.class);
					 // FLAG_ACTIVITY_CLEAR_TOP reuses an existing hall instance and clears the
					 // activities above it.
					 mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 this.startActivity(mIntent);
					 this.finish();
					 System.gc();
				}else if(EnterMark==2){
					EnterMark=0;
					myLog.i("zddz_001", "--ShoreActivity--deal_back--GameActivityMark_here->>"+GameActivityMark_here);
					Intent mIntent=new Intent(this,UserCentreActivity.class);
					// Passes the incoming exit flag on, so the user centre can route back the same
					// way.
					mIntent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here); // mark标记，大厅退出标识，传递下去
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(mIntent);
					this.finish();
					System.gc();
				}else {
					if ((GameActiv_OutMark_here)) {
						ImageAdaptive.startGameActivity(ShoreActivity.this);
					}else {
						 Intent mIntent=new Intent(this,StartHallActivity.class);
						 mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						 this.startActivity(mIntent);
						 this.finish();
						 System.gc();
					}
				}
			}
		}	
	}
	
	/**
	 * Both sprites are always updated from the static balances, whichever one is visible.
	 */
	public void setKouDian_KuDou() {
		kudian_num.setNum(UserInformation.lKuDianCo);
		kudou_num.setNum(UserInformation.lKuDouCo);
	}	
	    
	public void deal_buy(final PropertyGiftInfo_MB myGiftInfor){
		// Per the comment, 1 means kudian and 2 means kudou; any other value skips the balance
		// check and goes straight to confirmation.
		int cbPaymentMode=myGiftInfor.cbPaymentMode;  // 支付方式：1为酷点，2为酷豆
		
		long  lNeedPrice=myGiftInfor.getMemberPrice();
		String BuyPriceStr=myGiftInfor.myBuyPriceStr;
		boolean IsMember=UserInformation.getIsMember();
		String NameStr=myGiftInfor.szProName;
		// These fields are read later by deal_SUB_GF_PROPERTY to decide what purchase to report.
		PropertyID=myGiftInfor.nPropertyID;
		NeedPrice=lNeedPrice;
		Kind=myGiftInfor.cbKind;
		PaymentMode=cbPaymentMode;
		
		myLog.i("zz", "--ShoreActivity--deal_buy--cbPaymentMode-->>"+cbPaymentMode);
		myLog.i("zz", "--ShoreActivity--deal_buy--lNeedPrice---->>"+lNeedPrice);
		myLog.i("zz", "--ShoreActivity--deal_buy--BuyPriceStr--->>"+BuyPriceStr);
		myLog.i("zz", "--ShoreActivity--deal_buy--IsMember--->>"+IsMember);
		myLog.i("zz", "--ShoreActivity--deal_buy--NameStr--->>"+NameStr);
		
		if (cbPaymentMode==1) {
			// An equal balance is enough: a price of 500 against a balance of 500 passes, while
			// 501 shows the toast and returns.
			if (lNeedPrice<=UserInformation.lKuDianCo) {
				
			}else {
				WToast.makeText(ShoreActivity.this,"您的酷点不足，无法购买。",0, 3).show();
				return;
			}
		}else if(cbPaymentMode==2){		
			if (lNeedPrice<=UserInformation.lKuDouCo) {
				
			}else {
				WToast.makeText(ShoreActivity.this,"您的酷豆不足，无法购买。",0, 3).show();
				return ;
			}	
		}
		
		String mString=null;
		if (IsMember) { // 会员状态下，显示会员价
			// The message is HTML font markup; only the wording changes with membership, and
			// BuyPriceStr is shown as given.
			mString="<font color = #091930>您确定用会员价</font><font color = #f13e15>"+BuyPriceStr+"</font><font color = #091930>购买</font>" +
					"<font color = #f13e15>"+NameStr+"</font><font color = #091930>么？</font>";
		}else {
			mString="<font color = #091930>您确定花费</font><font color = #f13e15>"+BuyPriceStr+"</font><font color = #091930>购买</font>" +
					"<font color = #f13e15>"+NameStr+"</font><font color = #091930>么？</font>";
		}
		
		// Confirming calls deal_buy_true with the same item, while cancelling does nothing; both
		// buttons get empty labels.
		new TextDialog(ShoreActivity.this).setMessage(mString).setPositiveButton("", new TextDialog.OnWM_DialogListener() {		
			@Override
			public void onClick() {deal_buy_true(myGiftInfor);}
		}).setNegativeButton("", new TextDialog.OnWM_DialogListener() {
			@Override
			public void onClick() {}
		}).show();
	}
	
	public void deal_buy_true(final PropertyGiftInfo_MB myGiftInfor){
		// The device's own address is converted to a long and placed in the request.
		String SelfIp=DataTobyte.getPsdnIp();
		
		// 购买购买
		CMD_GF_MB_BuyPropertyGift myBuyPropertyGift=new CMD_GF_MB_BuyPropertyGift(2,UserInformation.MemberOrder,myGiftInfor.cbKind,myGiftInfor.nSequenceID,myGiftInfor.nPropertyID,1,
				DataTobyte.IPstringToIPlong(SelfIp),UserInformation.userID,"","");
		// The packet is serialised on the UI thread, so the worker thread only receives the
		// finished bytes.
		final byte[] sendData=myBuyPropertyGift.getData();
		String myString=new String("正在向服务端发送购买请求...");
		// The dialog stays up until a reply or a connection-status message reaches mHandler, which
		// dismisses it.
		ProgressBarShow(myString, true);	
		
		// The network request runs off the UI thread.
		new Thread(){ 
			@Override
			public void run() {
				myLog.e("Thread", "--ShoreActivity--启动thread---id--->>"+this.getId());
				myLog.e("Thread", "--ShoreActivity--启动thread--name-->>"+this.getName());
				startBuy(sendData);
			}}.start();
	}
	public void startBuy(byte[] sendData){
		Socket_short mySocket;
		// Under the lock, any previous socket is cleared and replaced, so only one connection is
		// open at a time. The local copy lets the request proceed even if interruptLandSocket
		// nulls the field meanwhile.
		synchronized (this) {
			if (mSocket_version==null) {
				mSocket_version=new Socket_short(this);
			}else {
				mSocket_version.clearSocket();
				mSocket_version=null;
				mSocket_version=new Socket_short(this);
			}
			mySocket=mSocket_version;
		}
		try {
			// An IOException is only printed here.
			mySocket.requestServer(sendData);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public void ProgressBarShow(String mString, boolean mark_num) {
		// Created on the first call and reused by later calls.
		if(myWaitGameAlertDialog==null)   // 构建
			myWaitGameAlertDialog = new LoadingDialog(this,0);	
		myWaitGameAlertDialog.show(mString, mark_num);
	}
	@Override
	public void ProgressBarDismiss() {
		// isShowing is checked and any exception is swallowed, so this can be called repeatedly
		// from every error path.
		try {if(myWaitGameAlertDialog!=null&&myWaitGameAlertDialog.isShowing())
			myWaitGameAlertDialog.dismiss();			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	   
	/**
	 * Unlike ProgressBarDismiss, this also releases the dialog and drops the reference; Recycle
	 * calls it.
	 */
	public void ProgressBarRecycle(){
		try {
			if(myWaitGameAlertDialog!=null){
				if(myWaitGameAlertDialog.isShowing())
					 myWaitGameAlertDialog.dismiss(); 			
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog=null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
		}else{
			int num=this.getResources().getConfiguration().orientation;
		}
	};
	
	// ======================== 对普通抽象方法的实现 ===================
	@Override
	public void sendGameMessage(Message msg) {
		// mHandler is null after Recycle, so messages sent after destruction are dropped.
		if (mHandler!=null) {
			 mHandler.sendMessage(msg);
		}
	}  
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if (mHandler!=null) {
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}
	@Override
	public synchronized void interruptLandSocket() {
		try {
			if (mSocket_version!=null) {
				mSocket_version.clearSocket(); 
				mSocket_version=null;

			}
		} catch (Exception e) {
			e.printStackTrace();}
	}
	@Override
	public void getMemory() {}
	@Override
	public int getGiftAnimaId() { return 0;}  // 这里与房间与游戏界面无关
	@Override
	public void clearGiftAnimaList(){}    // 清空动画集合
	@Override
	public ImageAdaptive getImageAdaptive() {return null;} // 这里与房间与游戏界面无关
	/**
	 * Returns the root layout built in onCreate, or null once Recycle has run.
	 */
	@Override
	public ViewGroup getBgView(){return RelativeBg;}
	public void deal_KEYCODE_BACK(){
		
		// The back key follows the same guarded path as the on-screen back button.
		deal_back_button();
	}
	// 按下返回键时只消费事件，松开时才处理返回
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on key-down and acted on at key-up; other keys go to the superclass.
		boolean handled=true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			break;
			
		default:
			handled=super.onKeyDown(keyCode,event);
			break;
		}
		return handled;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled=true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: 
			deal_KEYCODE_BACK();// 松开返回键时执行返回过程
			break;
		default:
			handled=super.onKeyUp(keyCode,event);
		}
		return handled;

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--ShoreActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--ShoreActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--ShoreActivity--onResume-->>");
	}

	@Override
	protected void onPause() {

		super.onPause();
		myLog.i("_log_Activity", "--ShoreActivity--onPause-->>");
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--ShoreActivity--onStop-->>");
	}
	
	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--ShoreActivity--onDestroy--first->>");
		super.onDestroy();
		// Recycle runs after super.onDestroy and releases every resource this screen created.
		Recycle();
		myLog.i("_log_Activity", "--ShoreActivity--onDestroy--last->>");
	}
	
	/**
	 * Releases the views, the dialog, the socket and the handler, then recycles the bitmap arrays.
	 * Each field is set to the value ImageAdaptive.Recycle returns.
	 */
	public void Recycle(){
		if (DrawableBg!=null) {
			DrawableBg.setCallback(null);
		}
		RelativeBg=null;
		ProgressBarRecycle();
		interruptLandSocket();		
		mSharedPreferences=null;			
		myAssetManager=null;
		mImageAdaptive=null;
		mLayoutInflater=null;	
		if (mHandler != null) {
			// setDo_Notihng, followed by removeCallbacksAndMessages(null), drops every queued
			// message, so late socket replies cannot reach views that have been nulled.
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		title_Bmp=ImageAdaptive.Recycle(title_Bmp);
		back_Bmp2=ImageAdaptive.Recycle(back_Bmp2);
		back_Bmp1=ImageAdaptive.Recycle(back_Bmp1);	
		
		if (kudou_kudian_num_Bmp!=null) {
			for (int i = 0; i < kudou_kudian_num_Bmp.length; i++) {
				kudou_kudian_num_Bmp[i]=ImageAdaptive.Recycle(kudou_kudian_num_Bmp[i]);
			}
			kudou_kudian_num_Bmp=null;
		}
		
		title_Image=null;
		back_button=null;
		kudian_num=null;
		kudou_num=null;
		
		item_bg=ImageAdaptive.Recycle(item_bg);
		item_hot=ImageAdaptive.Recycle(item_hot);
		item_kudou_1=ImageAdaptive.Recycle(item_kudou_1);
		item_kudou_2=ImageAdaptive.Recycle(item_kudou_2);
		item_kudian_1=ImageAdaptive.Recycle(item_kudian_1);
		item_kudian_2=ImageAdaptive.Recycle(item_kudian_2);	
		
		// 回收礼物数据的图片
		if (member_gift_bmp!=null) {
			// Walks all ten slots, including the ones initBitmap left null for this entry type.
			for (int i = 0; i < member_gift_bmp.length; i++) {
				member_gift_bmp[i]=ImageAdaptive.Recycle(member_gift_bmp[i]);
			}
			member_gift_bmp=null;
		}
		
		if (kudou_num_bmp!=null) {
			for (int i = 0; i < kudou_num_bmp.length; i++) {
				kudou_num_bmp[i]=ImageAdaptive.Recycle(kudou_num_bmp[i]);
			}
			kudou_num_bmp=null;
		}
		
		if (kudian_num_bmp!=null) {
			for (int i = 0; i < kudian_num_bmp.length; i++) {
				kudian_num_bmp[i]=ImageAdaptive.Recycle(kudian_num_bmp[i]);
			}
			kudian_num_bmp=null;
		}
		
	}

}
