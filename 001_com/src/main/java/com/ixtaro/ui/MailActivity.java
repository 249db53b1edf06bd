/*
 * Runs the in-game mail screen: it fetches the player's mail list from a web interface and shows
 * it in MailItem_ListView, opens one mail's detail with its reward pictures, claims attachments
 * and deletes mails in batches. Each request builds a GET URL on a new worker thread, runs it
 * through deal_send_net_get, and hands the body back through toMessage to mHandler, whose arg1
 * picks the deal_*_back method that parses the JSON on the main thread. The mail list, its refresh
 * flags and the reward-ID map are static and outlive the activity, while index,
 * curMailListItemData and curSigleMailData carry the clicked mail from request to reply. onCreate
 * must build the handler, bitmaps and sprites before touch listeners or any request, and Recycle
 * tears them all down in onDestroy.
 */
package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.MailDetailView;
import com.ixtaro.diyView.MailItem_ListView;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_az_huodong.ImageLoader;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.dialog.TextDialog;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailActivity extends MActivity {
	Bitmap title_Bmp;
	/**
	 * Buttons keep their frames in pairs: frame 1 is shown at rest and frame 2 while a finger is
	 * down, both cut from one sheet in initBitmap.
	 */
	Bitmap back_Bmp1, back_Bmp2;
	Bitmap doDelete_Bmp1, doDelete_Bmp2;
	public Bitmap delete_false;
	Bitmap allSelect_true_Bmp1, allSelect_true_Bmp2;
	Bitmap allSelect_false_Bmp1, allSelect_false_Bmp2;
	Bitmap sureDelete_Bmp1, sureDelete_Bmp2;

	Sprite title_Image;
	Sprite back_button;
	Sprite doDelete_Sp;
	Sprite allSelect_Sp;
	Sprite sureDelete_Sp;
	/**
	 * Root layout set as the content view; the title, buttons, list and detail view are all added
	 * to it, and getBgView hands it out.
	 */
	public WMRelativeLayout RelativeBg;
	MailItem_ListView mMailItem_ListView;
	public ImageAdaptive mImageAdaptive;
	public Drawable MailItemBg_a_1, MailItemBg_a_2;
	public Drawable MailItemBg_b_1, MailItemBg_b_2;
	public Bitmap fuJian_Bmp1, fuJian_Bmp2;
	public Bitmap infor_Bmp1, infor_Bmp2;
	public Bitmap delete_Bmp1, delete_Bmp2;
	public Bitmap Bg_Bitmap;
	public Bitmap backSprite_bmp1, backSprite_bmp2;
	public Bitmap nextSprite_bmp1, nextSprite_bmp2;
	public Bitmap allGet_bmp1, allGet_bmp2;
	public Bitmap GetMarkGig_bmp, GetMarkSmall_bmp;
	/**
	 * Reward pictures for the mail now on screen; parseDataFromJson_SigleMail clears and refills
	 * it, then passes it to MailDetailView.setContent.
	 */
	public LinkedList<SigleMailPic> SigleMailPic_list = new LinkedList<SigleMailPic>();

	/**
	 * toMessage puts this in what on every reply; the handler switches on arg1 instead, and arg2
	 * is 1 when the request ran and 0 when it threw.
	 */
	public static final int Mail_handler_what = 110030;

	/**
	 * arg1 values that tell the handler which request a reply belongs to; the mail list reply uses
	 * StartHallActivity.mail_handler_Arg1_Get instead.
	 */
	public static final int SigleMail_handler_Arg1_Get = 110031;
	public static final int recieveFuJian_handler_Arg1_Get = 110032;
	public static final int delete_handler_Arg1_Get = 110033;

	WHandler mHandler;
	// --pb-----------
	LoadingDialog myWaitGameAlertDialog = null;
	/**
	 * HTTP objects of the request in flight. deal_send_net_get sets them on a worker thread, and
	 * recycleHttp releases them at the start of each request and again when its reply arrives.
	 */
	HttpClient httpClient;
	HttpResponse httpResponse;
	HttpGet httpGet;
	/**
	 * Static so the list survives this activity: setView reads its size on entry, the delete code
	 * indexes it by list position, and detail and claim replies change entries in place.
	 */
	public static final LinkedList<MailListItemData> MailListItemData_list = new LinkedList<MailListItemData>();
	/**
	 * Forces getUpdate to report true; parseDataFromJson_Mail clears it after a parsed list reply,
	 * and onCreate sets it again.
	 */
	public static boolean UpdateMark = true;
	/**
	 * Time of the last parsed list reply, in System.currentTimeMillis milliseconds.
	 */
	public static long lastTime_getData;
	/**
	 * Clicked mail and its list position. They are saved when a detail or claim request starts and
	 * read when the reply comes back on the main thread, so a second request before the first
	 * reply overwrites them.
	 */
	MailListItemData curMailListItemData;
	SigleMailData curSigleMailData;
	int index;
	
	String url_prefix = "http://www.mailhall.example/MiniPhone/WebInterface";
	/**
	 * Static map from reward IDs in mail data to the local goods IDs that pick a picture file;
	 * deal_MailGoodsId_Convert fills it once.
	 */
	public static TreeMap<Integer, Integer> mMailGoodsId_Convert = new TreeMap<Integer, Integer>();
	MailDetailView mMailDetailView;
	/**
	 * Memory cache of reward pictures keyed by asset path, used by getItemData_Pic.
	 */
	ImageLoader myImageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("_log_Activity", "--UserCentreActivity--onCreate-->>");

		// A missing extra yields false; GameActivityMark_here later decides where the back button
		// leads.
		try {
			GameActivityMark_here = getIntent().getBooleanExtra("GameActivityMark", false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The window feature request has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mImageAdaptive = new ImageAdaptive(this);
		RelativeBg = new WMRelativeLayout(this);
		MyView.setMotionEventSplittingEnabled(RelativeBg);
		// Sizes the root to the ImageAdaptive target width and height at the origin.
		ImageAdaptive.setFrameLayout(RelativeBg, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		setContentView(RelativeBg);
		// The calls below run in a fixed order: the handler must exist before any request can
		// reply, the bitmaps before setView uses them, and setView creates the sprites that
		// setTouchEvent attaches listeners to.
		deal_MailGoodsId_Convert(mMailGoodsId_Convert);
		initHandler();
		initBitmap();
		findView();
		setView();
		setTouchEvent();
		// Starts the list request when getUpdate says so; its reply lands later in
		// deal_MailListItemData_back, after UpdateMark has already been set back to true below.
		if (getUpdate()) {
			deal_MailListItemData_get();
		}
		UpdateMark = true;
	}

	private void initHandler() {
		// Runs on the main thread and receives both the replies that worker threads post through
		// toMessage and the messages passed in through sendGameMessage.
		mHandler = new WHandler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);

				// arg1 1110 with arg2 1 comes from outside this class and drops the pending
				// request: socket, HTTP objects, progress dialog and every queued message.
				if (msg.arg1 == 1110 && msg.arg2 == 1) {
					deal_loadingBack();
				} else {
					switch (msg.arg1) {
					// arg1 11110 carries a connection error code in arg2. Each of the four codes
					// logs, shows a toast, closes the progress dialog and calls
					// interruptLandSocket, which is empty in this class.
					case 11110:
						switch (msg.arg2) {
						case 10001:
							myLog.i("zddz_001", "--MailActivity--Handler--一般性的中断连接 -->>");
							WToast.makeText(MailActivity.this, "连接中断", 5000, 2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						case 10002:
							myLog.i("zddz_001", "--MailActivity--Handler--超时连接-->>");
							WToast.makeText(MailActivity.this, "超时连接", 5000, 2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						case 10003:
							myLog.i("zddz_001", "--MailActivity--Handler--未连接上网络-->>");
							WToast.makeText(MailActivity.this, "未连接上网络", 5000, 2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						case 10004:
							myLog.i("zddz_001", "--MailActivity--Handler--SocketException-->>");
							WToast.makeText(MailActivity.this, "连接中断", 5000, 2).show();
							ProgressBarDismiss();
							interruptLandSocket();
							break;
						default:
							break;
						}
						break;
					// The four cases below are the request replies built by toMessage, each parsed
					// by its own deal_*_back method.
					case StartHallActivity.mail_handler_Arg1_Get:
						deal_MailListItemData_back(msg);
						break;
					case SigleMail_handler_Arg1_Get:
						myLog.i("zddz_001", "--MailActivity--Handler--获得单个邮件的信息-->>");
						deal_sigleMailData_back(msg);
						break;
					case recieveFuJian_handler_Arg1_Get:
						myLog.i("zddz_001", "--MailActivity--Handler--接收附件返回-->>");
						deal_recieve_fuJian_get_back(msg);
						break;
					case delete_handler_Arg1_Get:
						myLog.i("zddz_001", "--MailActivity--Handler--删除邮件返回-->>");
						deal_deal_delete_get_back(msg);
						break;
					// Unknown arg1 values are only logged.
					default:
						myLog.i("zddz_001", "--MailActivity--Handler--msg.arg1--" + msg.arg1 + "--msg.arg2-->>" + msg.arg2);
						break;
					}
				}
			}
		};
	}

	/**
	 * Background drawable, taken from ConstantPic.Bg when that is already set so the asset is read
	 * only when it is null; Recycle drops this reference.
	 */
	Drawable DrawableBg;

	private void initBitmap() {
		if (ConstantPic.Bg == null) {
			DrawableBg = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
			ConstantPic.Bg = DrawableBg;
		} else {
			DrawableBg = ConstantPic.Bg;
		}
		title_Bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_title.png");

		// Each button sheet holds its frames side by side, here at x 0 and x 70, each 70 by 70.
		// The two cut frames become the resting and pressed images, and the sheet is recycled once
		// both are cut.
		Bitmap back_BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
		back_Bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 70, 70);
		back_Bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 70, 0, 70, 70);
		back_BmpAll.recycle();

		MailItemBg_a_1 = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/mail_item_bg_a_1.png");
		MailItemBg_a_2 = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/mail_item_bg_a_2.png");
		MailItemBg_b_1 = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/mail_item_bg_b_1.png");
		MailItemBg_b_2 = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/mail_item_bg_b_2.png");

		Bitmap fuJian_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_item_fujian.png");
		fuJian_Bmp1 = mImageAdaptive.CutBmp_prefer(fuJian_Bmp1All, 0, 0, 40, 42);
		fuJian_Bmp2 = mImageAdaptive.CutBmp_prefer(fuJian_Bmp1All, 40, 0, 40, 42);
		fuJian_Bmp1All.recycle();

		Bitmap infor_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_item_infor.png");
		infor_Bmp1 = mImageAdaptive.CutBmp_prefer(infor_Bmp1All, 0, 0, 61, 59);
		infor_Bmp2 = mImageAdaptive.CutBmp_prefer(infor_Bmp1All, 61, 0, 61, 59);
		infor_Bmp1All.recycle();

		Bg_Bitmap = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_content_bg.png");

		Bitmap delete_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_delete.png");
		delete_Bmp1 = mImageAdaptive.CutBmp_prefer(delete_Bmp1All, 0, 0, 47, 47);
		delete_Bmp2 = mImageAdaptive.CutBmp_prefer(delete_Bmp1All, 47, 0, 47, 47);
		// The delete sheet has a third 47-wide frame at x 94, kept as delete_false.
		delete_false = mImageAdaptive.CutBmp_prefer(delete_Bmp1All, 94, 0, 47, 47);
		delete_Bmp1All.recycle();

		Bitmap allSelect_true_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_all_select_true.png");
		allSelect_true_Bmp1 = mImageAdaptive.CutBmp_prefer(allSelect_true_Bmp2All, 0, 0, 130, 51);
		allSelect_true_Bmp2 = mImageAdaptive.CutBmp_prefer(allSelect_true_Bmp2All, 130, 0, 130, 51);
		allSelect_true_Bmp2All.recycle();

		Bitmap allSelect_false_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_all_select_false.png");
		allSelect_false_Bmp1 = mImageAdaptive.CutBmp_prefer(allSelect_false_Bmp2All, 0, 0, 130, 51);
		allSelect_false_Bmp2 = mImageAdaptive.CutBmp_prefer(allSelect_false_Bmp2All, 130, 0, 130, 51);
		allSelect_false_Bmp2All.recycle();

		Bitmap doDelete_Bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_do_delete.png");
		doDelete_Bmp1 = mImageAdaptive.CutBmp_prefer(doDelete_Bmp2All, 0, 0, 130, 51);
		doDelete_Bmp2 = mImageAdaptive.CutBmp_prefer(doDelete_Bmp2All, 130, 0, 130, 51);
		doDelete_Bmp2All.recycle();

		Bitmap sureDelete_Bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_sure_delete.png");
		sureDelete_Bmp1 = mImageAdaptive.CutBmp_prefer(sureDelete_Bmp1All, 0, 0, 130, 51);
		sureDelete_Bmp2 = mImageAdaptive.CutBmp_prefer(sureDelete_Bmp1All, 130, 0, 130, 51);
		sureDelete_Bmp1All.recycle();

		Bitmap backSprite_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_back_but.png");
		backSprite_bmp1 = mImageAdaptive.CutBmp_prefer(backSprite_bmp1All, 0, 0, 155, 59);
		backSprite_bmp2 = mImageAdaptive.CutBmp_prefer(backSprite_bmp1All, 155, 0, 155, 59);
		backSprite_bmp1All.recycle();

		Bitmap nextSprite_bmp2All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_next_but.png");
		nextSprite_bmp1 = mImageAdaptive.CutBmp_prefer(nextSprite_bmp2All, 0, 0, 155, 59);
		nextSprite_bmp2 = mImageAdaptive.CutBmp_prefer(nextSprite_bmp2All, 155, 0, 155, 59);
		nextSprite_bmp2All.recycle();

		Bitmap allGet_bmp1All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_get_all.png");
		allGet_bmp1 = mImageAdaptive.CutBmp_prefer(allGet_bmp1All, 0, 0, 192, 106);
		allGet_bmp2 = mImageAdaptive.CutBmp_prefer(allGet_bmp1All, 192, 0, 192, 106);
		allGet_bmp1All.recycle();

		// GetMarkSmall_bmp and Goods_default are loaded from the same asset as two separate
		// bitmaps.
		GetMarkGig_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_get_mark_btn.png");
		GetMarkSmall_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_get_mark.png");
		GoodsBg_dr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/mail_goods_bg.png");
		Goods_default = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/mail_get_mark.png");
		// maxMemory in bytes is compared with 17 MiB (17825792 = 17 × 1024 × 1024); both branches
		// give the cache 6 MiB.
		int Memory = (int) Runtime.getRuntime().maxMemory();
		if (Memory <= 17825792) {
			myImageLoader = new ImageLoader(6 * 1024 * 1024);
		} else {
			myImageLoader = new ImageLoader(6 * 1024 * 1024);
		}
	}

	/**
	 * Returns the picture for a reward ID from mail data. IDs missing from mMailGoodsId_Convert
	 * get Goods_default; any other ID is mapped to a goods ID whose range picks the folder and
	 * file. Examples: 51 maps to 9701, and 9701 % 10 - 1 = 0 gives member_0.png; 3 maps to 9313,
	 * and 9313 % 100 - 1 = 12 gives gift_12.png; 104 stays 104 and gives h_104.png; 50 maps to
	 * 8002, which falls in no range and gives b_8002.png.
	 */
	public Bitmap getItemData_Pic(int PropId_temp) {
		Bitmap mBitmap_temp;
		if (!mMailGoodsId_Convert.containsKey(PropId_temp)) {
			mBitmap_temp = Goods_default;
		} else {
			int PropId = mMailGoodsId_Convert.get(PropId_temp);
			String path_str;
			if (PropId >= 9701 && PropId <= 9704) {
				path_str = "pic_hall/menber/member_" + (PropId % 10 - 1) + ".png";
			} else if (PropId >= 9301 && PropId <= 9313) {
				path_str = "pic_hall/gift/gift_" + (PropId % 100 - 1) + ".png";
			} else if (PropId >= 101 && PropId <= 106) {
				path_str = "pic_hall/huafei/h_" + PropId + ".png";
			} else {
				path_str = "pic_hall/beibao/b_" + PropId + ".png";
			}
			// Cache first; a miss reads the asset and stores it under its path, so repeated
			// rewards share one bitmap.
			mBitmap_temp = myImageLoader.getBitmapFromMemoryCache(path_str);
			if (mBitmap_temp == null) {
				mBitmap_temp = mImageAdaptive.getBitmapFromAssetsDirectory(path_str);
				myImageLoader.addBitmapToMemoryCache(path_str, mBitmap_temp);
			}
		}
		return mBitmap_temp;
	}

	private void findView() {
	}

	private void setView() {
		// Positions below are in an 1136-wide design layout, multiplied by ImageAdaptive.Widthff
		// and Heightff.
		RelativeBg.setBackgroundDrawable(DrawableBg);
		// ----------------title_Image-----------------------
		title_Image = new Sprite(this);
		ImageAdaptive.setRelative_View(title_Image, 0, 0, 1136 * ImageAdaptive.Widthff, 66 * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		RelativeBg.addView(title_Image);
		// --------------back_button----------------------------
		back_button = new Sprite(this);
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		RelativeBg.addView(back_button);
		// ----------------doDelete_Sp----------------------------------
		doDelete_Sp = new Sprite(this);
		ImageAdaptive.setRelative_View(doDelete_Sp, 911 * ImageAdaptive.Widthff, 7 * ImageAdaptive.Heightff, 130 * ImageAdaptive.Widthff, 51 * ImageAdaptive.Heightff);
		doDelete_Sp.setImageBitmap(doDelete_Bmp1);
		RelativeBg.addView(doDelete_Sp);
		// --------------allSelect_Sp------------------------
		allSelect_Sp = new Sprite(this);
		ImageAdaptive
				.setRelative_View(allSelect_Sp, 770 * ImageAdaptive.Widthff, 7 * ImageAdaptive.Heightff, 130 * ImageAdaptive.Widthff, 51 * ImageAdaptive.Heightff);
		allSelect_Sp.setImageBitmap(allSelect_false_Bmp1);
		allSelect_Sp.setVisibility(View.GONE);
		RelativeBg.addView(allSelect_Sp);
		// ----------------sureDelete_Sp-----------------------
		sureDelete_Sp = new Sprite(this);
		ImageAdaptive.setRelative_View(sureDelete_Sp, 911 * ImageAdaptive.Widthff, 7 * ImageAdaptive.Heightff, 130 * ImageAdaptive.Widthff, 51 * ImageAdaptive.Heightff);
		sureDelete_Sp.setImageBitmap(sureDelete_Bmp1);
		sureDelete_Sp.setVisibility(View.GONE);
		RelativeBg.addView(sureDelete_Sp);
		// -------------mMailItem_ListView--------------------
		mMailItem_ListView = new MailItem_ListView(this);
		// The list is 1074 design units wide and centred, and it starts 97 units below the top,
		// under the title bar.
		RelativeLayout.LayoutParams Params_list = new RelativeLayout.LayoutParams((int) (1074 * ImageAdaptive.Widthff), RelativeLayout.LayoutParams.WRAP_CONTENT);
		Params_list.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		Params_list.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		Params_list.setMargins(0, (int) (97 * ImageAdaptive.Heightff), 0, 0);
		mMailItem_ListView.setLayoutParams(Params_list);
		RelativeBg.addView(mMailItem_ListView);
		// With no mail cached on entry, all three delete buttons start invisible.
		if (MailListItemData_list.size() <= 0) {
			doDelete_Sp.setVisibility(View.INVISIBLE);
			allSelect_Sp.setVisibility(View.INVISIBLE);
			sureDelete_Sp.setVisibility(View.INVISIBLE);
		}

		myLog.i("zddz", "--MailActivity--setView--MailListItemData_list.size()-->>" + MailListItemData_list.size());
	}

	public void setTouchEvent() {
		// All four listeners follow the same press pattern. DOWN arms the flag and shows the
		// pressed frame. A MOVE outside the view's bounds, or a CANCEL, disarms it and restores
		// the resting frame. UP fires the action only if the flag is still armed.
		back_button.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_back();
						back_button.setImageBitmap(back_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if ((!((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())))) {
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}

				}
				return true;
			}
		});
		// ---------------doDelete_Sp-------------------------
		doDelete_Sp.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					doDelete_Sp.setImageBitmap(doDelete_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_doDelete();
						doDelete_Sp.setImageBitmap(doDelete_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if ((!((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())))) {
						onTouch_decide = false;
						doDelete_Sp.setImageBitmap(doDelete_Bmp1);
						return false;
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						doDelete_Sp.setImageBitmap(doDelete_Bmp1);
						return false;
					}

				}
				return true;
			}
		});
		// ---------------allSelect_Sp-------------------------
		allSelect_Sp.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					// The pressed frame matches the current all_select state.
					if (mMailItem_ListView.all_select) {
						allSelect_Sp.setImageBitmap(allSelect_true_Bmp2);
					} else {
						allSelect_Sp.setImageBitmap(allSelect_false_Bmp2);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// No frame is set here; deal_allSelect swaps in the resting frame of the new
					// state.
					if (onTouch_decide) {
						deal_allSelect();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if ((!((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())))) {
						onTouch_decide = false;
						if (mMailItem_ListView.all_select) {
							allSelect_Sp.setImageBitmap(allSelect_true_Bmp1);
						} else {
							allSelect_Sp.setImageBitmap(allSelect_false_Bmp1);
						}
						return false;
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						if (mMailItem_ListView.all_select) {
							allSelect_Sp.setImageBitmap(allSelect_true_Bmp1);
						} else {
							allSelect_Sp.setImageBitmap(allSelect_false_Bmp1);
						}
						return false;
					}
				}
				return true;
			}
		});
		// ---------------sureDelete_Sp-------------------------
		sureDelete_Sp.setOnTouchListener(new View.OnTouchListener() {
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					sureDelete_Sp.setImageBitmap(sureDelete_Bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_sureDelete();
						sureDelete_Sp.setImageBitmap(sureDelete_Bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if ((!((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())))) {
						onTouch_decide = false;
						sureDelete_Sp.setImageBitmap(sureDelete_Bmp1);
						return false;
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						sureDelete_Sp.setImageBitmap(sureDelete_Bmp1);
						return false;
					}

				}
				return true;
			}
		});
	}

	/**
	 * True when no mail is cached, when UpdateMark is set, or when more than 1 ms has passed since
	 * lastTime_getData.
	 */
	public static boolean getUpdate() {
		return MailListItemData_list.size() <= 0 || UpdateMark || System.currentTimeMillis() - lastTime_getData > 1L;
	}

	/**
	 * Shows the progress dialog, then fetches the mail list on a worker thread. Any exception
	 * becomes the reply text no_200 with arg2 0, which leads the handler to the connection failure
	 * toast; otherwise the body goes back with arg2 1.
	 */
	public void deal_MailListItemData_get() {
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					// This local shadows the url_prefix field.
					String url_prefix = "http://www.mailhall.example/MiniPhone/WebInterface";
					String url_send = url_prefix + "/Mobile/UserEmail_Command.ashx?" + "GetType=EmailList" + "&pid=" + pid + "&urlkey=URLKEY_PLACEHOLDER";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--StartHallActivity--deal_MailListItemData_get--ResultString-->>" + ResultString);
					toMessage(ResultString, StartHallActivity.mail_handler_Arg1_Get, 1);
				} catch (Exception e) {
					toMessage("no_200", StartHallActivity.mail_handler_Arg1_Get, 0);
					e.printStackTrace();
					myLog.e("zddz", "--StartHallActivity--deal_MailListItemData_get--HttpGetPostMain--Exception-->>" + e);
				}
			}
		}.start();
	}

	/**
	 * Runs on the main thread. arg2 0 means the worker thread threw, and a null ReString also gets
	 * a failure toast; otherwise the body is parsed.
	 */
	public void deal_MailListItemData_back(Message mess) {
		recycleHttp();
		if (mess.arg2 <= 0) {
			WToast.makeText(MailActivity.this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		} else {
			Bundle bundle = mess.getData();
			String text = bundle.getString("ReString");
			if (text != null) {
				parseDataFromJson_Mail(text, mess);
			} else {
				WToast.makeText(MailActivity.this, "请求服务器失败，请重试...", 5000, 2).show();
				ProgressBarDismiss();
			}
		}
	}

	/**
	 * Parses the list reply: an object holding status, HintInfo and the EmailList array. It is
	 * wrapped in brackets when it is not already an array, so one JSONArray path reads both
	 * shapes. If the JSON step throws, jsonData_new stays empty, Gson yields no list, and the
	 * connection failure toast is shown.
	 */
	public void parseDataFromJson_Mail(String jsonData, Message mess) {

		if (!jsonData.startsWith("[")) {
			jsonData = "[" + jsonData + "]";
		}
		String jsonData_new = "";

		try {
			JSONArray JSONArray_aa = new JSONArray(jsonData);
			JSONObject mJSONObject = JSONArray_aa.getJSONObject(0);
			String HintInfo_a = mJSONObject.getString("HintInfo");
			boolean status_a = mJSONObject.getBoolean("status");
			myLog.i("zddz", "--StartHallActivity--parseDataFromJson_Mail--status_a-->>" + status_a);
			myLog.i("zddz", "--StartHallActivity--parseDataFromJson_Mail--HintInfo_a-->>" + HintInfo_a);
			// A false status returns before UpdateMark or the cached list are touched.
			if (!status_a) {
				WToast.makeText(this, HintInfo_a, 5000, 2).show(); // 失败时显示提示
				ProgressBarDismiss();
				return;
			}
			JSONArray JSONArray_bb = mJSONObject.getJSONArray("EmailList");
			jsonData_new = JSONArray_bb.toString();
			myLog.i("zddz", "--StartHallActivity--parseDataFromJson_Mail--JSONArray_bb.toString()-->>" + JSONArray_bb.toString());

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		myLog.i("zddz", "--StartHallActivity--parseDataFromJson_Mail--jsonData_new-->>" + jsonData_new);
		Type listType = new TypeToken<LinkedList<MailListItemData>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<MailListItemData> MailListItemData = null;
		try {
			MailListItemData = gson.fromJson(jsonData_new, listType);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (MailListItemData != null) {
			myLog.i("zddz", "--StartHallActivity--parseDataFromJson_Mail--MailListItemData.size()-->>" + MailListItemData.size());

			// The cached list is cleared and refilled in place because the field is final. The
			// unread count (IsRead 0) goes to StartHallActivity.EmailNo_Count; for example, three
			// mails with IsRead 0, 1, 0 give a count of 2.
			MailListItemData_list.clear();
			int num_no_Read = 0;
			for (int i = 0; i < MailListItemData.size(); i++) {
				MailListItemData mData = MailListItemData.get(i);

				MailListItemData_list.add(mData);// 消息列表
				if (mData.IsRead == 0) {
					num_no_Read++;
				}

			}
			StartHallActivity.EmailNo_Count = num_no_Read;

			// Only a parsed list, even an empty one, clears UpdateMark and stamps
			// lastTime_getData.
			UpdateMark = false;
			lastTime_getData = System.currentTimeMillis();
			// An empty list shows a toast and returns before the list view is refreshed.
			if (MailListItemData_list.size() <= 0) {
				WToast.makeText(this, "您还没有邮件", 100, 1).show();
				ProgressBarDismiss();
				return;
			}
			// The view is null once Recycle has run.
			if (mMailItem_ListView != null) {
				mMailItem_ListView.refreshData();
			}
			ProgressBarDismiss();
		} else {
			WToast.makeText(this, "连接失败", 5000, 2).show(); // 失败时显示提示
			ProgressBarDismiss();
		}
	}

	/**
	 * Drops the current request: the HTTP connection is shut, the dialog closed and every handler
	 * message already queued removed, so a reply waiting in the queue is never handled.
	 */
	public void deal_loadingBack() {
		interruptLandSocket();
		recycleHttp();
		ProgressBarDismiss();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * The back sprite and the back key both end in deal_back_button.
	 */
	public void deal_back() {
		deal_back_button();
	}

	public Drawable GoodsBg_dr;
	public Bitmap Goods_default;

	/**
	 * Enters delete mode: start_delete switches the list to selection, and the delete button gives
	 * way to select-all and confirm. With no mail, a toast is shown and nothing changes.
	 */
	public void deal_doDelete() {
		if (MailListItemData_list.size() <= 0) {
			WToast.makeText(this, "没有邮件可以删除", 11, 2).show();
			return;
		}
		mMailItem_ListView.start_delete();
		doDelete_Sp.setVisibility(View.GONE);
		allSelect_Sp.setVisibility(View.VISIBLE);
		sureDelete_Sp.setVisibility(View.VISIBLE);
		RelativeBg.requestLayout();
	}

	/**
	 * Toggles select-all on the list and sets the resting frame that matches the new state.
	 */
	public void deal_allSelect() {
		if (mMailItem_ListView.all_select) {
			mMailItem_ListView.cancel_all_select(); // 取消全选
			allSelect_Sp.setImageBitmap(allSelect_false_Bmp1);
		} else {
			allSelect_Sp.setImageBitmap(allSelect_true_Bmp1);
			mMailItem_ListView.set_all_select(); // 全选
		}
	}

	/**
	 * These two only set the select-all frame for a state chosen by the caller and keep the list's
	 * Delete_mark set.
	 */
	public void deal_not_allSelect() {
		allSelect_Sp.setImageBitmap(allSelect_false_Bmp1);
		mMailItem_ListView.Delete_mark = true;
	}

	public void deal_yes_allSelect() {
		allSelect_Sp.setImageBitmap(allSelect_true_Bmp1);
		mMailItem_ListView.Delete_mark = true;
	}

	/**
	 * Confirm button: with any mail checked or select-all on, the batch delete request starts;
	 * with nothing chosen, delete mode is simply left.
	 */
	public void deal_sureDelete() {
		if (mMailItem_ListView.checkPosition.size() > 0 || mMailItem_ListView.all_select) {
			deal_delete_get(); // 处理删除请求
		} else {
			cannal_Delete();
		}
	}

	/**
	 * Leaves delete mode, shows the delete button again and hides the select-all and confirm
	 * sprites.
	 */
	public void cannal_Delete() {
		mMailItem_ListView.cancel_delete();
		doDelete_Sp.setVisibility(View.VISIBLE);
		allSelect_Sp.setVisibility(View.GONE);
		sureDelete_Sp.setVisibility(View.GONE);
		RelativeBg.requestLayout();
	}

	/**
	 * Creates the detail view once and reuses it; the indexOfChild check keeps it from being added
	 * twice.
	 */
	public void addMailDetailView() {
		if (mMailDetailView == null) {
			mMailDetailView = new MailDetailView(this);
		}
		if (RelativeBg.indexOfChild(mMailDetailView) == -1) {
			RelativeBg.addView(mMailDetailView);
		}
	}

	/**
	 * Returns true only when the detail view was on screen and has been removed; deal_back_button
	 * relies on this so a back press closes the detail view first.
	 */
	public boolean removeMailDetailView() {
		boolean mark_here = false;
		if (mMailDetailView != null) {
			if (RelativeBg.indexOfChild(mMailDetailView) != -1) {
				RelativeBg.removeView(mMailDetailView);
				mark_here = true;
			}
		}
		return mark_here;
	}

	// maps reward IDs from the server to local goods IDs used for the pictures
	public void deal_MailGoodsId_Convert(TreeMap<Integer, Integer> mMailGoodsId_Convert) {
		// Fills the shared map only when it is empty, so later instances of this activity reuse
		// it. Three IDs map to themselves and land in the beibao folder. 51 to 54 map to 9701 to
		// 9704, and 17, 7, 21 and the rest map to 9301 to 9313, matching the ranges in
		// getItemData_Pic. 101 to 106 map to themselves.
		if (mMailGoodsId_Convert.size() <= 0) {
			mMailGoodsId_Convert.clear();
			mMailGoodsId_Convert.put(10001, 10001);
			mMailGoodsId_Convert.put(10002, 10002);
			mMailGoodsId_Convert.put(10003, 10003);
			mMailGoodsId_Convert.put(51, 9701);
			mMailGoodsId_Convert.put(52, 9702);
			mMailGoodsId_Convert.put(53, 9703);
			mMailGoodsId_Convert.put(54, 9704);
			mMailGoodsId_Convert.put(17, 9301);
			mMailGoodsId_Convert.put(7, 9302);
			mMailGoodsId_Convert.put(21, 9303);
			mMailGoodsId_Convert.put(18, 9304);
			mMailGoodsId_Convert.put(12, 9305);
			mMailGoodsId_Convert.put(19, 9306);
			mMailGoodsId_Convert.put(2, 9307);
			mMailGoodsId_Convert.put(8, 9308);
			mMailGoodsId_Convert.put(1, 9309);
			mMailGoodsId_Convert.put(22, 9310);
			mMailGoodsId_Convert.put(20, 9311);
			mMailGoodsId_Convert.put(15, 9312);
			mMailGoodsId_Convert.put(3, 9313);
			mMailGoodsId_Convert.put(101, 101);
			mMailGoodsId_Convert.put(102, 102);
			mMailGoodsId_Convert.put(103, 103);
			mMailGoodsId_Convert.put(104, 104);
			mMailGoodsId_Convert.put(105, 105);
			mMailGoodsId_Convert.put(106, 106);
			mMailGoodsId_Convert.put(50, 8002);
			mMailGoodsId_Convert.put(9, 9711);
			mMailGoodsId_Convert.put(4, 9707);

		}
	}

	/**
	 * Requests one mail's detail on a worker thread. position and the list item are saved in index
	 * and curMailListItemData first because the reply handler reads them; the URL carries the
	 * mail's EmailID and EmailType.
	 */
	public void deal_sigleMailData_get(final int position, final MailListItemData mMailListItemData) {

		index = position;
		curMailListItemData = mMailListItemData;

		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					// Writes the url_prefix field from the worker thread; the claim and delete
					// threads write the same field.
					url_prefix = "http://www.mailhall.example/MiniPhone/WebInterface";
					String url_send = url_prefix + "/Mobile/UserEmail_Command.ashx?" + "GetType=GetEmailDetail" + "&pid=" + pid + "&EmailID=" + mMailListItemData.getEmailID() + "&EmailType="
							+ mMailListItemData.getEmailType() + "&urlkey=URLKEY_PLACEHOLDER";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--MailActivity--deal_sigleMailData_get--ResultString-->>" + ResultString);
					toMessage(ResultString, SigleMail_handler_Arg1_Get, 1);
				} catch (Exception e) {
					toMessage("no_200", SigleMail_handler_Arg1_Get, 0);
					e.printStackTrace();
					myLog.e("zddz", "--MailActivity--deal_sigleMailData_get--HttpGetPostMain--Exception-->>" + e);
				}
			}
		}.start();
	}

	/**
	 * Same failure handling as deal_MailListItemData_back, then parseDataFromJson_SigleMail.
	 */
	public void deal_sigleMailData_back(Message mess) {
		recycleHttp();
		if (mess.arg2 <= 0) {
			WToast.makeText(MailActivity.this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		} else {
			Bundle bundle = mess.getData();
			String text = bundle.getString("ReString");
			myLog.i("zddz", "--MailActivity--deal_sigleMailData_back--text-->>" + text);
			if (text != null) {
				parseDataFromJson_SigleMail(text, mess);
			} else {
				WToast.makeText(MailActivity.this, "请求服务器失败，请重试...", 5000, 2).show();
				ProgressBarDismiss();
			}
		}
	}

	/**
	 * Reads status, HintInfo and the EmailDetail array as the list parser does; only the first
	 * entry of that array is used.
	 */
	public void parseDataFromJson_SigleMail(String jsonData, Message mess) {

		if (!jsonData.startsWith("[")) {
			jsonData = "[" + jsonData + "]";
		}
		String jsonData_new = "";

		try {
			JSONArray JSONArray_aa = new JSONArray(jsonData);
			JSONObject mJSONObject = JSONArray_aa.getJSONObject(0);
			String HintInfo_a = mJSONObject.getString("HintInfo");
			boolean status_a = mJSONObject.getBoolean("status");
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--status_a-->>" + status_a);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--HintInfo_a-->>" + HintInfo_a);
			if (!status_a) {
				WToast.makeText(this, HintInfo_a, 5000, 2).show(); // 失败时显示提示
				ProgressBarDismiss();
				return;
			}
			JSONArray JSONArray_bb = mJSONObject.getJSONArray("EmailDetail");
			jsonData_new = JSONArray_bb.toString();
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--JSONArray_bb.toString()-->>" + JSONArray_bb.toString());

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--jsonData_new-->>" + jsonData_new);
		// A good EmailDetail value is already an array, so this wrap only changes an empty
		// jsonData_new, which becomes [], parses as an empty list and ends in the failure toast.
		if (!jsonData_new.startsWith("[")) {
			jsonData_new = "[" + jsonData_new + "]";
		}
		Type listType = new TypeToken<LinkedList<SigleMailData>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<SigleMailData> mSigleMailDataList = null;
		try {
			mSigleMailDataList = gson.fromJson(jsonData_new, listType);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (mSigleMailDataList != null && mSigleMailDataList.size() > 0) {
			SigleMailData mSigleMailData = mSigleMailDataList.get(0);
			String EmailID = mSigleMailData.getEmailID();
			String EmailTitle = mSigleMailData.getEmailTitle();
			String Sender = mSigleMailData.getSender();
			String SendingTime = mSigleMailData.getSendingTime();
			String EmailContent = mSigleMailData.getEmailContent();
			// KuDian is read and logged but, unlike KuDou and YuanBao, never becomes a picture.
			long KuDou = mSigleMailData.getKuDou();
			long KuDian = mSigleMailData.getKuDian();
			long YuanBao = mSigleMailData.getYuanBao();
			String OtherRewards1 = mSigleMailData.getOtherRewards1();
			String OtherRewards2 = mSigleMailData.getOtherRewards2();
			String OtherRewards3 = mSigleMailData.getOtherRewards3();
			String OtherRewards4 = mSigleMailData.getOtherRewards4();
			int IsReceive = mSigleMailData.getIsReceive();
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--EmailID-->>" + EmailID);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--EmailTitle-->>" + EmailTitle);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--Sender-->>" + Sender);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--SendingTime-->>" + SendingTime);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--EmailContent-->>" + EmailContent);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--KuDou-->>" + KuDou);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--KuDian-->>" + KuDian);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--YuanBao-->>" + YuanBao);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--OtherRewards1-->>" + OtherRewards1);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--OtherRewards2-->>" + OtherRewards2);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--OtherRewards3-->>" + OtherRewards3);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--OtherRewards4-->>" + OtherRewards4);
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--IsReceive-->>" + IsReceive);
			// Pictures are rebuilt for each mail, and only when the list item says it has an
			// attachment (IsEnclosure 1). KuDou uses reward ID 10001 and YuanBao uses 10003, which
			// map to b_10001.png and b_10003.png.
			SigleMailPic_list.clear();
			if (curMailListItemData.getIsEnclosure() == 1) {
				if (KuDou > 0) {
					SigleMailPic mSigleMailPic = new SigleMailPic();
					mSigleMailPic.RewardID = 10001;
					mSigleMailPic.RewardNum = KuDou;
					mSigleMailPic.mBitmap = getItemData_Pic(mSigleMailPic.RewardID);
					SigleMailPic_list.add(mSigleMailPic);
				}
				if (YuanBao > 0) {
					SigleMailPic mSigleMailPic = new SigleMailPic();
					mSigleMailPic.RewardID = 10003;
					mSigleMailPic.RewardNum = YuanBao;
					mSigleMailPic.mBitmap = getItemData_Pic(mSigleMailPic.RewardID);
					SigleMailPic_list.add(mSigleMailPic);
				}
				String[] OtherReward_list = new String[4];
				OtherReward_list[0] = OtherRewards1;
				OtherReward_list[1] = OtherRewards2;
				OtherReward_list[2] = OtherRewards3;
				OtherReward_list[3] = OtherRewards4;

				// each reward is "ID#count"
				for (int i = 0; i < OtherReward_list.length; i++) {
					// Example: 17#3 becomes RewardID 17 and RewardNum 3 with the gift_0 picture. A
					// value without # splits into one part and is skipped, and a non-numeric part
					// throws inside the try, which skips only that reward.
					if (OtherReward_list[i] != null && !OtherReward_list[i].equals("")) {

						String[] OtherRewards = OtherReward_list[i].split("#");
						if (OtherRewards != null) {
							if (OtherRewards.length < 2) {
								continue;
							}
							if (OtherRewards[0] == null) {
								continue;
							}
							if (OtherRewards[1] == null) {
								continue;
							}
							try {
								SigleMailPic mSigleMailPic = new SigleMailPic();
								mSigleMailPic.RewardID = Integer.parseInt(OtherRewards[0]);
								mSigleMailPic.RewardNum = Long.parseLong(OtherRewards[1]);
								mSigleMailPic.mBitmap = getItemData_Pic(mSigleMailPic.RewardID);
								SigleMailPic_list.add(mSigleMailPic);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}
				}

			}
			myLog.i("zddz", "--MailActivity--parseDataFromJson_SigleMail--SigleMailPic_list.size()-->>" + SigleMailPic_list.size());

			// Opening a mail marks it read only in the cached list; index is the position saved
			// when the request started.
			MailListItemData_list.get(index).IsRead = 1;
			mMailItem_ListView.refreshData();
			if (mMailDetailView == null) {
				mMailDetailView = new MailDetailView(this);
			}
			// setContent receives the list position, both data objects and the picture list, and
			// addMailDetailView then puts the view on screen if it is not there yet.
			mMailDetailView.setContent(index, curMailListItemData, mSigleMailData, SigleMailPic_list);
			addMailDetailView();
			ProgressBarDismiss();
		} else {
			WToast.makeText(this, "连接失败", 5000, 2).show(); // 失败时显示提示
			ProgressBarDismiss();
		}
	}

	/**
	 * Claims a mail's attachments on a worker thread; only EmailID goes in the URL. index,
	 * curSigleMailData and curMailListItemData are saved first for deal_recieve_fuJian_get_back.
	 */
	public void deal_recievefuJian_get(final int position, final SigleMailData sigleMailData, final MailListItemData mMailListItemData) {
		index = position;
		curSigleMailData = sigleMailData;
		curMailListItemData = mMailListItemData;
		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					url_prefix = "http://www.mailhall.example/MiniPhone/WebInterface";
					String url_send = url_prefix + "/Mobile/UserEmail_Command.ashx?" + "GetType=TakeEmailPrize" + "&pid=" + pid + "&EmailID=" + mMailListItemData.getEmailID()
							+ "&urlkey=URLKEY_PLACEHOLDER";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--MailActivity--deal_recieve_fuJian_get--ResultString-->>" + ResultString);
					toMessage(ResultString, recieveFuJian_handler_Arg1_Get, 1);
				} catch (Exception e) {
					toMessage("no_200", recieveFuJian_handler_Arg1_Get, 0);
					e.printStackTrace();
					myLog.e("zddz", "--MailActivity--deal_recieve_fuJian_get--HttpGetPostMain--Exception-->>" + e);
				}
			}
		}.start();
	}

	/**
	 * BackPackActivity.UpdateMark is set before any check, so even a failed claim marks the
	 * backpack for reload. On success, the mail's amounts go into UserInformation, the detail view
	 * is told, and the cached item is marked received, so getNoReceiveEnclosure no longer blocks
	 * its deletion.
	 */
	public void deal_recieve_fuJian_get_back(Message mess) {
		myLog.i("zddz", "--MailActivity--deal_recieve_fuJian_get_back-->>");
		BackPackActivity.UpdateMark = true;
		recycleHttp();
		if (mess.arg2 <= 0) {
			WToast.makeText(MailActivity.this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		} else {
			Bundle bundle = mess.getData();
			String text = bundle.getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					// parseDataFromJson throws when the reply parses to an empty array; that case
					// is handled the same as a null result.
					mBackData = parseDataFromJson(text, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mBackData == null) {
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
					return;
				}
				if (mBackData.status) {
					if (curSigleMailData != null) {
						// The amounts come from curSigleMailData, the detail passed to
						// deal_recievefuJian_get, not from the reply.
						UserInformation.lKuDouCo += curSigleMailData.getKuDou();
						UserInformation.yuanBaoNum += curSigleMailData.getYuanBao();
						BackPackActivity.UpdateMark = true;
					}
					mMailDetailView.deal_recieve_fuJian_ok();
					MailListItemData_list.get(index).IsReceive = 1;// 刷新查询邮件列表
					mMailItem_ListView.refreshData();
					WToast.makeText(MailActivity.this, mBackData.HintInfo, 5000, 2).show();
				} else {
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
				}
			}
			// The dialog is closed here for both status values, after the toast.
			ProgressBarDismiss();
		}
	}

	/**
	 * One reward shown in the detail view: its mail reward ID, its amount and its picture from
	 * getItemData_Pic.
	 */
	public class SigleMailPic {
		public int RewardID;
		public long RewardNum;
		public boolean IsLingQu;
		public Bitmap mBitmap;
	}

	/**
	 * Items sent in the last delete request, kept so the reply can remove exactly those objects
	 * from the cached list.
	 */
	List<MailListItemData> MailListItemData_list_delete = new ArrayList<MailListItemData>();

	/**
	 * Builds the strDelEmail parameter as comma-separated EmailID_EmailType pairs. With manual
	 * selection, a single checked mail that still holds an unclaimed attachment aborts the whole
	 * delete with a dialog; with select-all, such mails are skipped without notice. Example:
	 * checked mails a1 of type 2 and b7 of type 1 give ,a1_2,b7_1, and dropping the leading comma
	 * sends a1_2,b7_1.
	 */
	public void deal_delete_get() {
		MailListItemData_list_delete.clear();
		String strDelEmail_temp = "";

		if (!mMailItem_ListView.all_select) {
			if (mMailItem_ListView.checkPosition.size() <= 0) {
				return;
			}
			for (int i = 0; i < mMailItem_ListView.checkPosition.size(); i++) {
				// checkPosition holds positions in MailListItemData_list, so it must match the
				// list's current order.
				MailListItemData mMailListItemData = MailListItemData_list.get(mMailItem_ListView.checkPosition.get(i));

				if (mMailListItemData.getNoReceiveEnclosure()) {
					deal_NoReceive_hint();
					return;
				}
				MailListItemData_list_delete.add(mMailListItemData);
				strDelEmail_temp += "," + mMailListItemData.EmailID + "_" + mMailListItemData.EmailType;
			}
		} else {
			// Select-all walks the whole cached list rather than checkPosition.
			for (int i = 0; i < MailListItemData_list.size(); i++) {
				MailListItemData mMailListItemData = MailListItemData_list.get(i);

				if (mMailListItemData.getNoReceiveEnclosure()) {
					continue;
				}
				MailListItemData_list_delete.add(mMailListItemData);
				strDelEmail_temp += "," + mMailListItemData.EmailID + "_" + mMailListItemData.EmailType;
			}
		}
		myLog.i("zddz_001", "--MailActivity--deal_delete_get--strDelEmail_temp-->>" + strDelEmail_temp);
		// When nothing is left to delete, for example select-all over mails that all hold
		// unclaimed attachments, delete mode is simply left.
		if (strDelEmail_temp != null && strDelEmail_temp.equals("")) {
			cannal_Delete();
			return;
		} else {
			// Drops the leading comma added before every pair.
			if (strDelEmail_temp != null && strDelEmail_temp.length() > 2) {
				strDelEmail_temp = strDelEmail_temp.substring(1);
			}
		}
		myLog.i("zddz_001", "--MailActivity--deal_delete_get--strDelEmail_here_b-->>" + strDelEmail_temp);
		final String strDelEmail_here = strDelEmail_temp;

		ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String pid = ImageAdaptive.get_pid();
					url_prefix = "http://www.mailhall.example/MiniPhone/WebInterface";
					String url_send = url_prefix + "/Mobile/UserEmail_Command.ashx?" + "GetType=BatchDelEmail" + "&pid=" + pid + "&strDelEmail=" + strDelEmail_here
							+ "&urlkey=URLKEY_PLACEHOLDER";
					String ResultString = deal_send_net_get(url_send);
					myLog.i("zddz", "--MailActivity--deal_delete_get--ResultString-->>" + ResultString);
					toMessage(ResultString, delete_handler_Arg1_Get, 1);
				} catch (Exception e) {
					toMessage("no_200", delete_handler_Arg1_Get, 0);
					e.printStackTrace();
					myLog.e("zddz", "--MailActivity--deal_delete_get--HttpGetPostMain--Exception-->>" + e);
				}
			}
		}.start();
	}

	/**
	 * Notice shown when a manual selection includes a mail with an unclaimed attachment; its
	 * button listener is empty.
	 */
	public void deal_NoReceive_hint() {
		new TextDialog(this).setMessage("您选取的部分邮件还存在未领取的附件，删除操作无法完成").setPositiveButton("", new TextDialog.OnWM_DialogListener() {
			@Override
			public void onClick() {
			}
		}).show();
	}

	/**
	 * On a true status, every object sent in the last request is removed from the cached list.
	 * MailListItemData does not override equals, so contains and remove match the same instances
	 * taken from that list. Delete mode is then left either way, and the delete button stays
	 * hidden once no mail remains.
	 */
	public void deal_deal_delete_get_back(Message mess) {
		myLog.i("zddz", "--MailActivity--deal_deal_delete_get_back-->>");
		recycleHttp();
		if (mess.arg2 <= 0) {
			WToast.makeText(MailActivity.this, "连接服务器失败，请重试...", 5000, 2).show();
			ProgressBarDismiss();
		} else {
			Bundle bundle = mess.getData();
			String text = bundle.getString("ReString");
			if (text != null) {
				BackData mBackData = null;
				try {
					mBackData = parseDataFromJson(text, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mBackData == null) {
					WToast.makeText(this, "请求失败", 5000, 2).show();
					ProgressBarDismiss();
					return;
				}
				if (mBackData.status) {

					for (int i = 0; i < MailListItemData_list_delete.size(); i++) {
						if (MailListItemData_list.contains(MailListItemData_list_delete.get(i))) {
							MailListItemData_list.remove(MailListItemData_list_delete.get(i));
						}
					}

					if (MailListItemData_list.size() <= 0) {
						doDelete_Sp.setVisibility(View.INVISIBLE);
						allSelect_Sp.setVisibility(View.INVISIBLE);
						sureDelete_Sp.setVisibility(View.INVISIBLE);
						mMailItem_ListView.cancel_delete();
					} else {
						mMailItem_ListView.cancel_delete();
						doDelete_Sp.setVisibility(View.VISIBLE);
						allSelect_Sp.setVisibility(View.INVISIBLE);
						sureDelete_Sp.setVisibility(View.INVISIBLE);
					}
					// HintInfo from the server is shown for success and failure alike.
					WToast.makeText(MailActivity.this, mBackData.HintInfo, 5000, 2).show();
				} else {
					WToast.makeText(this, mBackData.HintInfo, 5000, 2).show();
				}
			}
			ProgressBarDismiss();
		}
	}

	/**
	 * Aborts any GET in flight and shuts the client's connection manager, then clears the fields.
	 * It runs at the start of every request thread, in every reply handler and in Recycle, and any
	 * exception is only printed.
	 */
	public void recycleHttp() {
		try {
			if (httpGet != null) {
				httpGet.abort();
				httpGet = null;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blocking GET, called only on worker threads. The client and request go into fields so
	 * recycleHttp can abort them from another thread. Connection and socket timeouts are 15 s
	 * each. Status 200 returns the body text, any other status returns the marker no_200, and
	 * network errors throw to the caller, which then replies with arg2 0.
	 */
	public String deal_send_net_get(String send_net_str) throws Exception {
		String url_send = send_net_str;
		// the url key is masked in the log
		myLog.i("zz", "--MailActivity--deal_send_net_get--url_send->>" + url_send.replaceAll("urlkey=[^&]*", "urlkey=***"));

		String result = null;
		int getStatusCode = 0;

		httpClient = new DefaultHttpClient();
		httpResponse = null;
		httpGet = new HttpGet(url_send);
		httpClient.getParams().setIntParameter("http.connection.timeout", 15 * 1000);
		httpClient.getParams().setIntParameter("http.socket.timeout", 15 * 1000);
		myLog.i("zz", "--MailActivity--deal_send_net_get--time-01->>" + System.currentTimeMillis());
		httpResponse = httpClient.execute(httpGet);
		getStatusCode = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--MailActivity--deal_send_net_get--time-02->>" + System.currentTimeMillis());
		myLog.i("zz", "--MailActivity--deal_send_net_get--getStatusCode-->>" + getStatusCode);
		if (getStatusCode == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz", "--MailActivity--deal_send_net_get--result-->>" + result);
		} else {
			result = "no_200";
		}
		myLog.i("zz", "--MailActivity--deal_send_net_get--time-03->>" + System.currentTimeMillis());
		return result;
	}

	/**
	 * Parses a claim or delete reply into BackData (status and HintInfo), wrapping a bare object
	 * in brackets so Gson can read it as a list. Malformed JSON shows a toast and returns null; an
	 * empty array makes get(0) throw to the caller.
	 */
	public BackData parseDataFromJson(String jsonData, Message mess) {
		if (!jsonData.startsWith("[")) {
			jsonData = "[" + jsonData + "]";
		}
		myLog.i("zddz", "--MailActivity--parseDataFromJson--jsonData-->>" + jsonData);
		Type listType = new TypeToken<LinkedList<BackData>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<BackData> mDataList = null;
		try {
			mDataList = gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		BackData mBackData;
		if (mDataList == null) {
			WToast.makeText(this, "连接失败", 5000, 2).show();
			mBackData = null;
		} else {
			mBackData = mDataList.get(0);
			myLog.i("zddz", "--MailActivity--parseDataFromJson--mVipBackDataList.size()-->>" + mDataList.size());
			myLog.i("zddz", "--MailActivity--parseDataFromJson--status-->>" + mBackData.status);
			myLog.i("zddz", "--MailActivity--parseDataFromJson--HintInfo-->>" + mBackData.HintInfo);
		}
		return mBackData;
	}

	/**
	 * One mail in the list as Gson fills it from EmailList; the outer class reads and writes
	 * IsRead, IsReceive, EmailID and EmailType directly.
	 */
	public class MailListItemData {
		private String EmailID;
		private String EmailTitle;
		private int IsRead;
		private int IsEnclosure;
		private String SendingTime;
		private int EmailType;
		private int IsReceive;

		public String getEmailID() {
			return EmailID;
		}

		public void setEmailID(String EmailID) {
			this.EmailID = EmailID;
		}

		public String getEmailTitle() {
			return EmailTitle;
		}

		public void setEmailTitle(String EmailTitle) {
			this.EmailTitle = EmailTitle;
		}

		public int getIsRead() {
			return IsRead;
		}

		public void setIsRead(int IsRead) {
			this.IsRead = IsRead;
		}

		public int getIsEnclosure() {
			return IsEnclosure;
		}

		public void setIsEnclosure(int IsEnclosure) {
			this.IsEnclosure = IsEnclosure;
		}

		public String getSendingTime() {
			return SendingTime;
		}

		public void setSendingTime(String SendingTime) {
			this.SendingTime = SendingTime;
		}

		public int getEmailType() {
			return EmailType;
		}

		public void setEmailType(int EmailType) {
			this.EmailType = EmailType;
		}

		public int getIsReceive() {
			return IsReceive;
		}

		public void setIsReceive(int IsReceive) {
			this.IsReceive = IsReceive;
		}

		/**
		 * True for a mail that has an attachment (IsEnclosure 1) not yet claimed (IsReceive 0).
		 * Such mails block manual deletes and are skipped by select-all deletes.
		 */
		public boolean getNoReceiveEnclosure() {
			if (IsReceive == 0 && IsEnclosure == 1) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * Reply of the claim and delete requests: status tells success, and HintInfo is shown to the
	 * player either way.
	 */
	public class BackData {
		private String HintInfo;
		private boolean status;

		public boolean isStatus() {
			return status;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}

		public String getHintInfo() {
			return HintInfo;
		}

		public void setHintInfo(String HintInfo) {
			this.HintInfo = HintInfo;
		}

	}

	/**
	 * One mail's detail as read from EmailDetail; OtherRewards1 to OtherRewards4 each hold an
	 * ID#count pair read by parseDataFromJson_SigleMail.
	 */
	public class SigleMailData {
		String EmailID = "";
		String EmailTitle = "";
		String Sender = "";
		String SendingTime = "";
		String EmailContent = "";
		long KuDou;
		long KuDian;
		long YuanBao;
		String OtherRewards1 = "其它奖励1";
		String OtherRewards2 = "其它奖励1";
		String OtherRewards3 = "其它奖励1";
		String OtherRewards4 = "其它奖励1";
		int IsReceive;

		public String getEmailID() {
			return EmailID;
		}

		public void setEmailID(String EmailID) {
			this.EmailID = EmailID;
		}

		public String getEmailTitle() {
			return EmailTitle;
		}

		public void setEmailTitle(String EmailTitle) {
			this.EmailTitle = EmailTitle;
		}

		public String getSender() {
			return Sender;
		}

		public void setSender(String Sender) {
			this.Sender = Sender;
		}

		public String getSendingTime() {
			return SendingTime;
		}

		public void setSendingTime(String SendingTime) {
			this.SendingTime = SendingTime;
		}

		public String getEmailContent() {
			return EmailContent;
		}

		public void setEmailContent(String EmailContent) {
			this.EmailContent = EmailContent;
		}

		public long getKuDou() {
			return KuDou;
		}

		public void setKuDou(long kuDou) {
			KuDou = kuDou;
		}

		public long getKuDian() {
			return KuDian;
		}

		public void setKuDian(long kuDian) {
			KuDian = kuDian;
		}

		public long getYuanBao() {
			return YuanBao;
		}

		public void setYuanBao(long yuanBao) {
			YuanBao = yuanBao;
		}

		public String getOtherRewards1() {
			return OtherRewards1;
		}

		public void setOtherRewards1(String OtherRewards1) {
			this.OtherRewards1 = OtherRewards1;
		}

		public String getOtherRewards2() {
			return OtherRewards2;
		}

		public void setOtherRewards2(String OtherRewards2) {
			this.OtherRewards2 = OtherRewards2;
		}

		public String getOtherRewards3() {
			return OtherRewards3;
		}

		public void setOtherRewards3(String OtherRewards3) {
			this.OtherRewards3 = OtherRewards3;
		}

		public String getOtherRewards4() {
			return OtherRewards4;
		}

		public void setOtherRewards4(String OtherRewards4) {
			this.OtherRewards4 = OtherRewards4;
		}

		public int getIsReceive() {
			return IsReceive;
		}

		public void setIsReceive(int IsReceive) {
			this.IsReceive = IsReceive;
		}

	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	@Override
	public ViewGroup getBgView() {
		return RelativeBg;
	}

	@Override
	public void interruptLandSocket() {

	}

	/**
	 * Both overloads drop the message once Recycle has cleared mHandler.
	 */
	@Override
	public void sendGameMessage(Message msg) {
		if (mHandler != null) {
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		if (mHandler != null) {
			mHandler.sendMessageDelayed(mess, DelayedTime);
		}
	}

	/**
	 * Creates the loading dialog on first use and reuses it for every later request.
	 */
	@Override
	public void ProgressBarShow(String mString, boolean mark_num) {
		if (myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new LoadingDialog(this, 0);
		}
		myWaitGameAlertDialog.show(mString, mark_num);
	}

	/**
	 * Dismisses only while the dialog is showing; any exception is printed and ignored.
	 */
	@Override
	public void ProgressBarDismiss() {
		try {
			if (myWaitGameAlertDialog != null && myWaitGameAlertDialog.isShowing()) {
				myWaitGameAlertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike ProgressBarDismiss, this also releases the dialog and drops the reference; Recycle
	 * calls it.
	 */
	public void ProgressBarRecycle() {
		try {
			if (myWaitGameAlertDialog != null) {
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int Orientation_here = this.getResources().getConfiguration().orientation;
		}
	}

	/**
	 * Bridges worker threads to the main thread: the reply text goes into a bundle under ReString
	 * and is posted with arg1 naming the request and arg2 set to 1 or 0. After Recycle, mHandler
	 * is null, so the exception that follows is caught and a late reply is dropped.
	 */
	public void toMessage(String mString, int arg1, int arg2) {
		try {
			Message mess = new Message();
			mess.what = Mail_handler_what;
			mess.arg1 = arg1;
			mess.arg2 = arg2;
			Bundle bundle = new Bundle();
			bundle.putString("ReString", mString);
			mess.setData(bundle);
			mHandler.sendMessage(mess);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Read from the GameActivityMark intent extra in onCreate; true sends the back button to the
	 * game through ImageAdaptive.startGameActivity.
	 */
	boolean GameActivityMark_here = false;

	/**
	 * Handles back in order of priority: close the detail view if it is showing, otherwise leave
	 * delete mode if the list has Delete_mark set, otherwise leave the screen. BackLastActi_Able
	 * is cleared before navigating, so repeated presses start only one navigation. The hall is
	 * started with FLAG_ACTIVITY_CLEAR_TOP and this activity is finished.
	 */
	public void deal_back_button() {
		if (!removeMailDetailView()) {
			try {
				// A null list view after Recycle throws here and is caught, and the code goes on
				// to navigation.
				if (mMailItem_ListView.Delete_mark) {
					mMailItem_ListView.Delete_mark = false;
					doDelete_Sp.setVisibility(View.VISIBLE);
					allSelect_Sp.setVisibility(View.INVISIBLE);
					sureDelete_Sp.setVisibility(View.INVISIBLE);
					mMailItem_ListView.cancel_delete();
					return;
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if (BackLastActi_Able) {
				BackLastActi_Able = false;
				if (GameActivityMark_here) {

					ImageAdaptive.startGameActivity(MailActivity.this);

				} else {
					final Intent intent = new Intent(this, StartHallActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

					MailActivity.this.finish();
					System.gc();
				}
			}
		}
	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void clearGiftAnimaList() {

	}

	public void deal_KEYCODE_BACK() {
		deal_back_button();
	}

	@Override
	public void getMemory() {
	}

	/**
	 * MENU and BACK are consumed on key down so that their action runs once, on key up.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_BACK:
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		// BACK has no break and falls into the MENU case, so it runs deal_KEYCODE_BACK and then
		// returns true, as MENU does.
		case KeyEvent.KEYCODE_BACK:
			deal_KEYCODE_BACK();
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		default:
			flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--UserCentreActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--UserCentreActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--UserCentreActivity--onResume-->>");
	}

	@Override
	protected void onPause() {

		super.onPause();
		myLog.i("_log_Activity", "--UserCentreActivity--onPause-->>");

	}

	@Override
	protected void onStop() {

		super.onStop();
		myLog.i("_log_Activity", "--UserCentreActivity--onStop-->>");

	}

	@Override
	protected void onDestroy() {
		myLog.i("_log_Activity", "--UserCentreActivity--onDestroy--first->>");
		// super.onDestroy runs before Recycle.
		super.onDestroy();
		Recycle();

		myLog.i("_log_Activity", "--UserCentreActivity--onDestroy--last->>");

	}

	/**
	 * Releases everything this activity built. The handler first gets setDo_Notihng and loses all
	 * queued messages, so no reply is handled during teardown. Then go the HTTP objects, the
	 * dialog, the bitmaps and drawables, the list view, the image cache and the detail view. Each
	 * field is set to what ImageAdaptive.Recycle returns.
	 */
	@Override
	public void Recycle() {
		mImageAdaptive = null;

		if (mHandler != null) {
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (DrawableBg != null) {
			DrawableBg.setCallback(null);
			DrawableBg = null;
		}

		RelativeBg = null;
		// -------------recycleHttp---------------
		interruptLandSocket();
		recycleHttp();
		ProgressBarRecycle();

		title_Bmp = ImageAdaptive.Recycle(title_Bmp);
		back_Bmp1 = ImageAdaptive.Recycle(back_Bmp1);
		back_Bmp2 = ImageAdaptive.Recycle(back_Bmp2);
		doDelete_Bmp1 = ImageAdaptive.Recycle(doDelete_Bmp1);
		doDelete_Bmp2 = ImageAdaptive.Recycle(doDelete_Bmp2);
		delete_false = ImageAdaptive.Recycle(delete_false);
		allSelect_true_Bmp1 = ImageAdaptive.Recycle(allSelect_true_Bmp1);
		allSelect_true_Bmp2 = ImageAdaptive.Recycle(allSelect_true_Bmp2);
		allSelect_false_Bmp1 = ImageAdaptive.Recycle(allSelect_false_Bmp1);
		allSelect_false_Bmp2 = ImageAdaptive.Recycle(allSelect_false_Bmp2);
		sureDelete_Bmp1 = ImageAdaptive.Recycle(sureDelete_Bmp1);
		sureDelete_Bmp2 = ImageAdaptive.Recycle(sureDelete_Bmp2);
		if (mMailItem_ListView != null) {
			mMailItem_ListView.Recycle();
			mMailItem_ListView = null;
		}

		MailItemBg_a_1 = ImageAdaptive.Recycle(MailItemBg_a_1);
		MailItemBg_a_2 = ImageAdaptive.Recycle(MailItemBg_a_2);
		MailItemBg_b_1 = ImageAdaptive.Recycle(MailItemBg_b_1);
		MailItemBg_b_2 = ImageAdaptive.Recycle(MailItemBg_b_2);

		fuJian_Bmp1 = ImageAdaptive.Recycle(fuJian_Bmp1);
		fuJian_Bmp2 = ImageAdaptive.Recycle(fuJian_Bmp2);

		infor_Bmp1 = ImageAdaptive.Recycle(infor_Bmp1);
		infor_Bmp2 = ImageAdaptive.Recycle(infor_Bmp2);

		delete_Bmp1 = ImageAdaptive.Recycle(delete_Bmp1);
		delete_Bmp2 = ImageAdaptive.Recycle(delete_Bmp2);
		// Only instance lists are cleared; the static mail list, the refresh flags and the reward
		// map stay for the next MailActivity.
		MailListItemData_list_delete.clear();
		SigleMailPic_list.clear();

		curMailListItemData = null;

		if (myImageLoader != null) {
			myImageLoader.recycle();
		}

		Bg_Bitmap = ImageAdaptive.Recycle(Bg_Bitmap);
		backSprite_bmp1 = ImageAdaptive.Recycle(backSprite_bmp1);
		backSprite_bmp2 = ImageAdaptive.Recycle(backSprite_bmp2);

		nextSprite_bmp1 = ImageAdaptive.Recycle(nextSprite_bmp1);
		nextSprite_bmp2 = ImageAdaptive.Recycle(nextSprite_bmp2);
		allGet_bmp1 = ImageAdaptive.Recycle(allGet_bmp1);
		allGet_bmp2 = ImageAdaptive.Recycle(allGet_bmp2);

		GetMarkGig_bmp = ImageAdaptive.Recycle(GetMarkGig_bmp);
		GetMarkSmall_bmp = ImageAdaptive.Recycle(GetMarkSmall_bmp);

		Goods_default = ImageAdaptive.Recycle(Goods_default);
		GoodsBg_dr = ImageAdaptive.Recycle(GoodsBg_dr);
		if (mMailDetailView != null) {
			mMailDetailView.Recycle();
			mMailDetailView = null;
		}
	}

}
