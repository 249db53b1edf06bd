package com.ixtaro.ui_aManage;

import TorvaLix.frame.ImageAdaptive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnenex.net.Socket_Long;
import com.ixtaro.application.MApplication;
import com.ixtaro.application.MApplicationAgency;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.MyScrollView;
import com.ixtaro.ui.HuoDongActivity;
import com.ixtaro.ui.R;
import com.brinoto.others.myLog;
import com.brinoto.share.SendToWXActivity;
import com.prirazo.music.MSoundPool;
import com.prirazo.others.UserSheetContent;
import com.prirazo.z_data_statistics.YuYingDataService;

import java.io.IOException;

/**
 * The hall's application-wide agency, kept in MApplication.DaLi from the hall's start on: the hall
 * connection (Socket_Long) that a login or register request opens and that the screen's
 * interruptLandSocket closes again, the account of that login, the sound pool, and the user
 * agreement sheet built once and shown by the register screen.
 */
public class HallMAppAgency extends MApplicationAgency {

	MApplication mMApplication;
	Socket_Long mSocket_Long;
	Handler mHandler;

	public MSoundPool myMSoundPool;

	/** The data of the last successful login. */
	String Account_land = "";
	String PassWord_land = "";
	boolean Visitor_land = false;

	/** The user agreement sheet (hall_activ_register_usersheet) and the layout it is shown in. */
	public FrameLayout UserSheet_bg_out;
	FrameLayout UserSheet_bg;
	MyScrollView UserSheet_content_out;
	TextView UserSheet_content;
	Drawable UserSheet_bg_dr;
	ViewGroup ParentView;

	public HallMAppAgency(MApplication mMApplication_) {
		mMApplication = mMApplication_;
	}

	/** The screen whose handler gets the hall connection's messages (null: none). */
	public void setHandler(Handler mHandler_) {
		mHandler = mHandler_;
		if (mSocket_Long != null) {
			mSocket_Long.setHandler(mHandler_);
		}
	}

	/**
	 * Sends a login or register request on a new hall connection (an earlier one is closed
	 * first). Until set_no_recieve is undone, the connection hands on only the room list and the
	 * account updates (Socket_Long's filter); the screen reads the login replies from its own
	 * Socket_short.
	 */
	public void requestServer(byte[] sendData, Handler mHandler_, String account) throws IOException {
		myLog.i("bbb", "--HallMAppAgency--requestServer--account-->>" + account);
		clear_break_socket();
		mHandler = mHandler_;
		mSocket_Long = new Socket_Long(mHandler_, mMApplication);
		mSocket_Long.requestServer(sendData);
	}

	/** Asks for the room list on the hall connection while it is open; its 2/115 and 2/105 replies go to the handler. */
	public void RequestGameRoomList(Handler mHandler_, byte[] sendData) {
		setHandler(mHandler_);
		if (mSocket_Long != null && mSocket_Long.getState()) {
			mSocket_Long.sendDataToServer(sendData, "--HallMAppAgency--RequestGameRoomList-->>", true);
		}
	}

	/** Keeps the account of a successful login (visitor: a tourist account). */
	public void setData_Land(String account, String passWord, boolean visitor) {
		Account_land = account;
		PassWord_land = passWord;
		Visitor_land = visitor;
	}

	/** Closes the hall connection; the screen hears nothing of it (the break is wanted). */
	public void clear_break_socket() {
		if (mSocket_Long != null) {
			mSocket_Long.setHandler(null);
			mSocket_Long.clearSocket();
			mSocket_Long = null;
		}
	}

	/** Back to the connection's filter: only the room list and the account updates are handed on. */
	public void set_no_recieve() {
		Socket_Long.recieve_all_mark = false;
	}

	/**
	 * Builds the user agreement sheet once, while the hall starts, so the register screen shows
	 * it at once; it sits below a screen's title bar.
	 */
	public void add_init_first_SheetView(ImageAdaptive mImageAdaptive, HallRelativeLayout mRelativeLayout) {
		ParentView = mRelativeLayout;
		releaseOnDetach(mRelativeLayout);
		if (UserSheet_bg_out != null) {
			return;
		}
		UserSheet_bg_out = (FrameLayout) LayoutInflater.from(mMApplication) // outlives the hall
				.inflate(R.layout.hall_activ_register_usersheet, null);
		UserSheet_bg = (FrameLayout) UserSheet_bg_out.findViewById(R.id.Frame_UserSheet_bg);
		UserSheet_content_out = (MyScrollView) UserSheet_bg_out.findViewById(R.id.UserSheet_content_out);
		UserSheet_content = (TextView) UserSheet_bg_out.findViewById(R.id.UserSheet_content);
		ImageAdaptive.setRelative_View(UserSheet_bg_out, 0, 71 * ImageAdaptive.Heightff, ImageAdaptive.targetWidth, 560 * ImageAdaptive.Heightff);
		UserSheet_bg_dr = mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/register_usersheet_bg.png");
		UserSheet_bg.setBackgroundDrawable(UserSheet_bg_dr);
		ImageAdaptive.setFrameLayout(UserSheet_bg, 68 * ImageAdaptive.Widthff, 10 * ImageAdaptive.Heightff, 1000 * ImageAdaptive.Widthff, 540 * ImageAdaptive.Heightff);
		ImageAdaptive.setFrameLayout(UserSheet_content_out, 30 * ImageAdaptive.Widthff, 30 * ImageAdaptive.Heightff, 940 * ImageAdaptive.Widthff, 480 * ImageAdaptive.Heightff);
		int padding = (int) (20 * ImageAdaptive.Heightff);
		UserSheet_content.setPadding(padding, padding, padding, padding);
		UserSheet_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * ImageAdaptive.Heightff);
		UserSheet_content.setText(new UserSheetContent(mImageAdaptive).Content);
	}

	/** The layout addUserSheetView shows the sheet in. */
	public void setParentView(ViewGroup mViewGroup) {
		removeUserSheetView();
		ParentView = mViewGroup;
		releaseOnDetach(mViewGroup);
	}

	/** Lets go of the layout (and takes the sheet out of it) once its screen's window is gone. */
	private void releaseOnDetach(ViewGroup mViewGroup) {
		if (mViewGroup == null) {
			return;
		}
		mViewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			public void onViewAttachedToWindow(View v) {
			}

			public void onViewDetachedFromWindow(View v) {
				if (ParentView == v) {
					removeUserSheetView();
					ParentView = null;
				}
			}
		});
	}

	/** Shows the sheet, from the top of the text. */
	public void addUserSheetView() {
		if (UserSheet_bg_out != null && ParentView != null && ParentView.indexOfChild(UserSheet_bg_out) == -1) {
			UserSheet_content_out.scrollTo(0, 0);
			ParentView.addView(UserSheet_bg_out);
		}
	}

	public void removeUserSheetView() {
		if (UserSheet_bg_out != null && UserSheet_bg_out.getParent() != null) {
			((ViewGroup) UserSheet_bg_out.getParent()).removeView(UserSheet_bg_out);
		}
	}

	/**
	 * A WeChat share made from the hall (transaction "h_#...#time_n") went through: the activities
	 * page, when still open under the share, reports it to its web host and reloads
	 * (HuoDongActivity.onNewIntent, extra "userid"); otherwise (the promotion invite, or the page
	 * gone) the statistics service reports it (YuYingDataService mark 101, same extra), opening nothing.
	 */
	public void deal_huoDongWeb_share_ok(String transaction) {
		boolean open = false;
		for (Activity activity : mMApplication.mListActivity) {
			open |= activity instanceof HuoDongActivity && !activity.isFinishing();
		}
		if (open && transaction.startsWith(SendToWXActivity.hall_send_mark + "#")) {
			Intent intent = new Intent(mMApplication, HuoDongActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("userid", transaction);
			mMApplication.startActivity(intent);
		} else if (transaction.startsWith(SendToWXActivity.hall_send_mark + "#")) {
			Intent intent = new Intent(mMApplication, YuYingDataService.class);
			intent.putExtra("YunYingData", 101);
			intent.putExtra("userid", transaction);
			mMApplication.startService(intent);
		}
	}
}
