package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.others.UMeng_HereAgent;
import com.ixtaro.application.MApplication;
import com.ixtaro.db_DDZ.DateDaseOpenHelper;
import com.ixtaro.diyView.FindPwdVewBg_New;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.HeadSprite;
import com.ixtaro.diyView.KuDouSprite;
import com.ixtaro.diyView.NewGiftBagView;
import com.ixtaro.diyView.SignView;
import com.ixtaro.diyView.StartLandLayer;
import com.ixtaro.diyView.StartMenuBg;
import com.ixtaro.diyView.StartMenuLayer;
import com.ixtaro.diyView.StartUrlView;
import com.ixtaro.diyView.TG_Control;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.ixtaro.ui_aManage.MActivity;
import com.galnenex.net.Socket_short;
import com.prirazo.dialog.TextDialog;
import com.prirazo.others.myLog;
import java.util.ArrayList;
import java.util.Map.Entry;
import java.util.TreeMap;

/**
 * Activity that owns the hall screen's bitmaps, sprites, sockets and database handles, and
 * releases all of them in Recycle when it is destroyed.
 */
@SuppressWarnings("unused")
public class StartHallActivity extends MActivity {

	/**
	 * Static, so it outlives this instance. Recycle resets it to an empty string so the next
	 * instance does not see a stale value.
	 */
	public static String StartUrl_First;

	public SharedPreferences mSharedPreferences;
	AssetManager myAssetManager;
	public ImageAdaptive mImageAdaptive;

	LayoutInflater mLayoutInflater;
	/**
	 * Set to null by Recycle. Anything that posts through it must null-check first, as
	 * sendGameMessage does.
	 */
	public WHandler mHandler;
	public Drawable DrawableBg;
	Bitmap topBmp, topBmp_blur, HBBmp, Notice_Bmp, ddzBmp1, ddzBmp2,
			wltBmp1, wltBmp2, othersBmp1, othersBmp2,
			HongDongBBBmp1, HongDongBBBmp2, HongDongBmp1, HongDongBmp2,
			ChargeBmp1, ChargeBmp2, SignBmp1, SignBmp2, LandBgBmp, headBmp,
			controlSpriteBmp1, controlSpriteBmp2, saveSpriteBmp1, Bmp_top,
			Bmp_top_blur, Bmp_bottom, menu_back_Bmp,
			menu_charge_Bmp, menu_user_Bmp, ddzBmp_blur, wltBmp_blur,
			othersBmp_blur, saveSpriteBmp_blur, controlSpriteBmp_blur,
			menu_mail_Bmp, menu_yuanBao_Bmp, menu_shore_Bmp, menu_huodong_Bmp,
			menu_set_Bmp, StartLandBmp1,
			StartLandBmp2, StartRegisterBmp1,
			StartRegisterBmp2, SelectBarBmp1, SelectBarBmp2, accountDelete,
			findPasswordBmp1, findPasswordBmp2;
	Bitmap[] koDouNumBmp;
	TextSprite nickTextSprite, Text_true, Text_false;
	HeadSprite headSprite;
	public KuDouSprite kuDouSprite;
	ImageView topImage, ddzImage, wltImage, othersImage;

	Sprite BgBmpSprite, mailSprite, chargeSprite,
			LandBgSprite, findPasswordSpr, userSprite,
			packageSprite, setSprite, yuanbaoSprite, shoreSprite,
			huoDongSprite, saveSprite, saveSpriteBig;
	StartLandLayer LandLayer;

	Socket_short mSocket_version;

	Sprite StartLandSprite, StartRegisterSprite, SelectBarSprite;
	TorvaLix_2 TextParent;
	Drawable TextParent_bg, AccountListBgDr;
	WMEditSp AccountEditSprite, PassWordSprite;
	StartMenuLayer MenuLayer;
	StartMenuBg bgSprite;
	HallRelativeLayout RelativeBg;

	SQLiteDatabase database;
	DateDaseOpenHelper dbOpenHelper;

	TG_Control mTG_Control;
	SignView mSignView;
	NewGiftBagView mNewGiftBagView;
	StartUrlView mStartUrlView;
	FindPwdVewBg_New mFindPassWordVewBg;
	AccountListBgLayout mAccountListBgLayout;
	ArrayList<String> GameText;


	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		// After Recycle the handler is null, so late messages are dropped instead of throwing.
		if (mHandler != null)
			mHandler.sendMessageDelayed(mess, DelayedTime);
	}


	@Override
	public void getMemory() {

	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void interruptLandSocket() {
		// Each teardown step has its own guard, so a failure closing this socket still lets
		// deal_finish_Socket and the agency cleanup run.
		try {
			if (mSocket_version != null) {
				mSocket_version.clearSocket();
				// Nulling the field makes a second call skip this step, which matters because
				// Recycle calls this method again.
				mSocket_version = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		deal_finish_Socket();

		try {
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.clear_break_socket();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clearGiftAnimaList() {

	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	@Override
	public ViewGroup getBgView() {
		return RelativeBg;
	}

	public void deal_KEYCODE_BACK() {
		// Short-circuit order matters: only the first overlay that reports it consumed the press
		// is closed, so one back press closes one layer.
		if (have_NewGiftBagView() || removeSignView(false)
				|| removeStartUrlView() || remove_FirstChargeView()
				|| (mTG_Control != null && mTG_Control.deal_back()))
			return;
		else if (isMenuAnima_up()) {
			setMenuAnima_down();
			return;
		}
		// The exit confirmation appears only when no overlay or raised menu took the back press.
		new TextDialog(this).setMessage("\u662f\u5426\u8981\u79bb\u5f00\uff1f").
				setPositiveButton("", new TextDialog.OnWM_DialogListener() {

							@Override
							public void onClick() {
								// The profile session is signed off before the app is finished.
								UMeng_HereAgent.onProfileSignOff();
								ImageAdaptive.finish_App(StartHallActivity.this, StartHallActivity.this);
								System.gc();
							}
						})
				.setNegativeButton("", new TextDialog.OnWM_DialogListener() {

					@Override
					public void onClick() {

					}
				})
				.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and menu return true here without acting. That consumes the key-down, and the real
		// handling runs once in onKeyUp.
		boolean is_send = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			break;
		}
		case KeyEvent.KEYCODE_MENU:

			break;

		default:
			is_send = super.onKeyDown(keyCode, event);
			break;
		}
		return is_send;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean is_send = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			deal_KEYCODE_BACK();
			break;
		}
		case KeyEvent.KEYCODE_MENU:
			test_007();
			open_ip_port_view();
			break;

		default:
			is_send = super.onKeyDown(keyCode, event);
			break;
		}
		return is_send;
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("_log_Activity", "--StartHallActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("_log_Activity", "--StartHallActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("_log_Activity", "--StartHallActivity--onResume-->>");

	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("_log_Activity", "--StartHallActivity--onPause-->>");
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("_log_Activity", "--StartHallActivity--onStop-->>");
	}

	@Override
	protected void onDestroy() {
		// Recycle runs after super.onDestroy. The two logs bracket the whole teardown.
		myLog.i("_log_Activity", "--StartHallActivity--onDestroy--first->>");
		super.onDestroy();
		Recycle();
		myLog.i("_log_Activity", "--StartHallActivity--onDestroy--last->>");
	}


	public Bitmap EyeTrueBmp, EyeFalseBmp, GiftShow_centre_bmp,
			GiftShow_itemBg_bmp, NewGift_itemBg_bmp, NewGift_itemBottom_bmp,
			Sign_GetDo_bmp1, Sign_GetDo_bmp2, Sign_GetDo_bmp_false,
			Sign_SureSpr_bmp1, Sign_SureSpr_bmp2, Sign_top_text_bmp;
	/**
	 * Bitmaps keyed by Long id. Recycle drains and releases every entry.
	 */
	public TreeMap<Long, Bitmap> mId_Bitmap;

	@Override
	public void Recycle() {
		// The application-level agency is detached first, so it stops delivering to this
		// activity's handler while the fields below are being cleared.
		try {
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.set_no_recieve();
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.setHandler(null);
			((HallMAppAgency) ((MApplication) getApplication()).DaLi)
					.removeUserSheetView();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mSharedPreferences = null;
		myAssetManager = null;
		mImageAdaptive = null;
		mLayoutInflater = null;

		if (mHandler != null) {
			// Pending messages and callbacks are removed before the field is dropped, so none run
			// against the half-cleared activity.
			mHandler.setDo_Notihng();
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (DrawableBg != null)
			DrawableBg.setCallback(null);
		if (RelativeBg != null) {
			// Child views are detached before the layout reference is dropped.
			RelativeBg.removeAllViews();
		}
		RelativeBg = null;
		BgBmpSprite = null;

		ProgressBarRecycle();
		// Socket teardown is shared with the interrupt path. It tolerates being called when the
		// socket was already cleared.
		interruptLandSocket();

		TextParent_bg = ImageAdaptive.Recycle(TextParent_bg);
		TextParent = null;
		Text_true = null;
		Text_false = null;
		GameText = null;

		if (mFindPassWordVewBg != null) {
			mFindPassWordVewBg.recycleHttp();
			mFindPassWordVewBg = null;
		}

		if (mTG_Control != null) {
			mTG_Control.recycle();
			mTG_Control = null;
		}

		if (mSignView != null) {
			try {
				mSignView.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mSignView = null;
		}

		if (mNewGiftBagView != null) {
			try {
				mNewGiftBagView.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mNewGiftBagView = null;
		}

		if (mStartUrlView != null) {
			try {
				mStartUrlView.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mStartUrlView = null;
		}
		StartUrl_First = "";
		recycle_FirstChargeView();

		Sign_GetDo_bmp1 = ImageAdaptive.Recycle(Sign_GetDo_bmp1);
		Sign_GetDo_bmp2 = ImageAdaptive.Recycle(Sign_GetDo_bmp2);
		Sign_GetDo_bmp_false = ImageAdaptive.Recycle(Sign_GetDo_bmp_false);
		Sign_SureSpr_bmp1 = ImageAdaptive.Recycle(Sign_SureSpr_bmp1);
		Sign_SureSpr_bmp2 = ImageAdaptive.Recycle(Sign_SureSpr_bmp2);
		Sign_top_text_bmp = ImageAdaptive.Recycle(Sign_top_text_bmp);

		try {
			// Each entry is taken from the head and removed from the map before its bitmap is
			// released, so the map never holds a released bitmap. A null map throws here and is
			// absorbed by the catch.
			while (mId_Bitmap.size() > 0) {
				Entry<Long, Bitmap> mEntry = mId_Bitmap.firstEntry();
				mId_Bitmap.remove(mEntry.getKey());
				ImageAdaptive.Recycle(mEntry.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mId_Bitmap = null;

		GiftShow_centre_bmp = ImageAdaptive.Recycle(GiftShow_centre_bmp);
		GiftShow_itemBg_bmp = ImageAdaptive.Recycle(GiftShow_itemBg_bmp);
		NewGift_itemBg_bmp = ImageAdaptive.Recycle(NewGift_itemBg_bmp);
		NewGift_itemBottom_bmp = ImageAdaptive.Recycle(NewGift_itemBottom_bmp);
		// Both database handles are null-checked, so this step is skipped when they were never
		// opened.
		if (dbOpenHelper != null) {
			dbOpenHelper.close();
			dbOpenHelper = null;
		}
		if (database != null) {
			database.close();
			database = null;
		}
		topBmp = ImageAdaptive.Recycle(topBmp);
		topBmp_blur = ImageAdaptive.Recycle(topBmp_blur);
		ddzBmp1 = ImageAdaptive.Recycle(ddzBmp1);
		ddzBmp2 = ImageAdaptive.Recycle(ddzBmp2);
		ddzBmp_blur = ImageAdaptive.Recycle(ddzBmp_blur);

		wltBmp1 = ImageAdaptive.Recycle(wltBmp1);
		wltBmp2 = ImageAdaptive.Recycle(wltBmp2);
		wltBmp_blur = ImageAdaptive.Recycle(wltBmp_blur);

		othersBmp1 = ImageAdaptive.Recycle(othersBmp1);
		othersBmp2 = ImageAdaptive.Recycle(othersBmp2);
		othersBmp_blur = ImageAdaptive.Recycle(othersBmp_blur);

		HongDongBBBmp1 = ImageAdaptive.Recycle(HongDongBBBmp1);
		HongDongBBBmp2 = ImageAdaptive.Recycle(HongDongBBBmp2);

		HongDongBmp1 = ImageAdaptive.Recycle(HongDongBmp1);
		HongDongBmp2 = ImageAdaptive.Recycle(HongDongBmp2);

		ChargeBmp1 = ImageAdaptive.Recycle(ChargeBmp1);
		ChargeBmp2 = ImageAdaptive.Recycle(ChargeBmp2);

		SignBmp1 = ImageAdaptive.Recycle(SignBmp1);
		SignBmp2 = ImageAdaptive.Recycle(SignBmp2);
		HBBmp = ImageAdaptive.Recycle(HBBmp);

		menu_charge_Bmp = ImageAdaptive.Recycle(menu_charge_Bmp);
		menu_user_Bmp = ImageAdaptive.Recycle(menu_user_Bmp);
		menu_back_Bmp = ImageAdaptive.Recycle(menu_back_Bmp);
		menu_mail_Bmp = ImageAdaptive.Recycle(menu_mail_Bmp);
		menu_set_Bmp = ImageAdaptive.Recycle(menu_set_Bmp);
		menu_huodong_Bmp = ImageAdaptive.Recycle(menu_huodong_Bmp);
		menu_shore_Bmp = ImageAdaptive.Recycle(menu_shore_Bmp);
		menu_yuanBao_Bmp = ImageAdaptive.Recycle(menu_yuanBao_Bmp);
		Notice_Bmp = ImageAdaptive.Recycle(Notice_Bmp);

		EyeFalseBmp = ImageAdaptive.Recycle(EyeFalseBmp);
		EyeTrueBmp = ImageAdaptive.Recycle(EyeTrueBmp);

		topImage = null;
		ddzImage = null;
		wltImage = null;
		othersImage = null;
		MenuLayer = null;

		headBmp = ImageAdaptive.Recycle(headBmp);
		Bmp_top = ImageAdaptive.Recycle(Bmp_top);
		Bmp_top_blur = ImageAdaptive.Recycle(Bmp_top_blur);
		Bmp_bottom = ImageAdaptive.Recycle(Bmp_bottom);
		if (koDouNumBmp != null) {
			for (int i = 0; i < koDouNumBmp.length; i++) {
				// The return value is ignored because the whole array is dropped right after the
				// loop.
				ImageAdaptive.Recycle(koDouNumBmp[i]);
			}
			koDouNumBmp = null;
		}
		saveSpriteBmp1 = ImageAdaptive.Recycle(saveSpriteBmp1);
		saveSpriteBmp_blur = ImageAdaptive.Recycle(saveSpriteBmp_blur);

		controlSpriteBmp1 = ImageAdaptive.Recycle(controlSpriteBmp1);
		controlSpriteBmp2 = ImageAdaptive.Recycle(controlSpriteBmp2);
		controlSpriteBmp_blur = ImageAdaptive.Recycle(controlSpriteBmp_blur);

		headSprite = null;
		bgSprite = null;

		nickTextSprite = null;
		kuDouSprite = null;
		saveSprite = null;
		saveSpriteBig = null;

		chargeSprite = null;
		chargeSprite = null;
		chargeSprite = null;
		userSprite = null;
		packageSprite = null;
		mailSprite = null;
		yuanbaoSprite = null;
		shoreSprite = null;
		huoDongSprite = null;
		setSprite = null;

		LandBgBmp = ImageAdaptive.Recycle(LandBgBmp);
		StartLandBmp1 = ImageAdaptive.Recycle(StartLandBmp1);
		StartLandBmp2 = ImageAdaptive.Recycle(StartLandBmp2);
		StartRegisterBmp1 = ImageAdaptive.Recycle(StartRegisterBmp1);
		StartRegisterBmp2 = ImageAdaptive.Recycle(StartRegisterBmp2);
		findPasswordBmp1 = ImageAdaptive.Recycle(findPasswordBmp1);
		findPasswordBmp2 = ImageAdaptive.Recycle(findPasswordBmp2);
		SelectBarBmp1 = ImageAdaptive.Recycle(SelectBarBmp1);
		SelectBarBmp2 = ImageAdaptive.Recycle(SelectBarBmp2);

		LandLayer = null;
		LandBgSprite = null;
		StartLandSprite = null;
		StartRegisterSprite = null;
		findPasswordSpr = null;

		SelectBarSprite = null;

		AccountEditSprite = null;
		PassWordSprite = null;

		AccountListBgDr = ImageAdaptive.Recycle(AccountListBgDr);
		accountDelete = ImageAdaptive.Recycle(accountDelete);
		mAccountListBgLayout = null;
	}
}
