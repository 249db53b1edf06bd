package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;

public class UserCentreActivity extends MActivity {
	WMRelativeLayout RelativeBg;

	TorvaLix_2 RealNameShowBgView;
	Bitmap RealNameShow_content_bg_bmp;

	Bitmap RealNameShow_title_bmp;
	Sprite RealNameShow_content_out;
	Sprite RealNameShow_content_bg;
	Sprite RealNameShow_title;
	TextSprite RealNameShow_name;
	TextSprite RealNameShow_identityCard;
	Sprite RealNameShow_deal;

	Bitmap RealNameShow_deal_bmp1;
	Bitmap RealNameShow_deal_bmp2;

	ViewNodel ViewNodel_RealNameShow;

	ImageAdaptive mImageAdaptive;

	ViewNodel ViewNodel_now;
	Bitmap Binding_content_bg_bmp;
	Bitmap content_bg_bmp;

	WMEditSp RealName_name;
	WMEditSp RealName_identityCard;
	boolean onTouch_decide = false;

	public class BackData {
		// 返回的结果
		public boolean status;
		// 返回的提示信息
		public String HintInfo;

		public boolean isStatus() {
			return status;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}

		public String getHintInfo() {
			return HintInfo;
		}

		public void setHintInfo(String hintInfo) {
			HintInfo = hintInfo;
		}
	}

	/**
	 * Handles the server reply to a real-name submission. arg2 <= 0 is treated as a failed
	 * connection, and "ReString" carries the reply body. The progress bar is dismissed on every
	 * path.
	 */
	public void deal_RealName_do_get_back(Message mess) {

		myLog.i("zddz", "--UserCentreActivity--deal_RealName_do_get_back-->>");
		// The HTTP request has finished by the time this runs, so it is released before the result
		// is checked.
		recycleHttp();

		if (mess.arg2 <= 0) {
			WToast.makeText(UserCentreActivity.this, "连接服务器失败，请重试...",
					5000, 2).show();
			ProgressBarDismiss();
		} else {
			String ressString = mess.getData().getString("ReString");
			if (ressString != null) {
				BackData mBackData = null;
				try {
					// A parse exception leaves mBackData null, which is reported the same way as
					// an unusable reply.
					mBackData = parseDataFromJson(ressString, mess);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (mBackData == null) {
					WToast.makeText(UserCentreActivity.this, "请求失败",
							5000, 2).show();
					ProgressBarDismiss();
					return;
				}

				if (mBackData.isStatus() == true) {
					UserInformation.RealName_mark = 1;
					// keep only the first character of the name, mask the rest
					String RealName = RealName_name.getText().toString().trim();
					UserInformation.RealName = RealName.substring(0, 1);
					int i;
					for (i = 1; i < RealName.length(); i++) {
						UserInformation.RealName += "*";
					}

					// keep only the first three digits of the ID number, mask the rest
					String RealIdentityCode = RealName_identityCard.getText()
							.toString().trim();
					UserInformation.RealIdentityCode = RealIdentityCode
							.substring(0, 3);
					for (i = 3; i < RealIdentityCode.length(); i++) {
						UserInformation.RealIdentityCode += "*";
					}

					remove_RealNameBgView();
					WToast.makeText(UserCentreActivity.this,
							mBackData.getHintInfo(), 5000, 2).show();
				} else {
					WToast.makeText(UserCentreActivity.this,
							mBackData.getHintInfo(), 5000, 2).show();
				}
			}
			ProgressBarDismiss();
		}

	}

	public void initRealNameShowBgView() {
		initView_RealNameShow_Bitmap_Get();
		RealNameShowBgView = new TorvaLix_2(this);
		// Covers the whole target area with 50% black (alpha 127) behind the dialog. A click on
		// this overlay closes the dialog.
		ImageAdaptive.setRelative_View(RealNameShowBgView, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		RealNameShowBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));

		RealNameShow_content_out = new Sprite(UserCentreActivity.this);
		// Positions are in design pixels scaled by Widthff and Heightff, so the layout keeps its
		// proportions on any screen.
		RealNameShow_content_out.setLayout(1,
				ImageAdaptive.Widthff * 114,
				ImageAdaptive.Heightff * 57,
				ImageAdaptive.Widthff * 910, ImageAdaptive.Heightff * 524);
		RealNameShow_content_out.setImageBitmap(content_bg_bmp);
		RealNameShowBgView.addView(RealNameShow_content_out);

		RealNameShow_content_bg = new Sprite(UserCentreActivity.this);
		RealNameShow_content_bg.setLayout(1,
				ImageAdaptive.Widthff * 181,
				ImageAdaptive.Heightff * 163,
				ImageAdaptive.Widthff * 774, ImageAdaptive.Heightff * 224);
		RealNameShow_content_bg.setImageBitmap(RealNameShow_content_bg_bmp);
		RealNameShowBgView.addView(RealNameShow_content_bg);

		RealNameShow_title = new Sprite(UserCentreActivity.this);
		RealNameShow_title.setLayout(1,
				ImageAdaptive.Widthff * 443,
				ImageAdaptive.Heightff * 90,
				ImageAdaptive.Widthff * 252, ImageAdaptive.Heightff * 64);
		RealNameShow_title.setImageBitmap(RealNameShow_title_bmp);
		RealNameShowBgView.addView(RealNameShow_title);

		RealNameShow_name = new TextSprite(UserCentreActivity.this);
		RealNameShow_name.setLayout(1,
				ImageAdaptive.Widthff * 370,
				ImageAdaptive.Heightff * 206, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		RealNameShow_name.setPadding(0, 0, 0, 0);
		RealNameShow_name.setSingleLine();
		RealNameShow_name.setGravity(android.view.Gravity.LEFT
				| Gravity.CENTER_VERTICAL);
		RealNameShow_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ImageAdaptive.Heightff * 28);
		RealNameShow_name.setTextColor(Color.argb(255, 114, 49, 29));
		RealNameShow_name.setText(UserInformation.RealName);
		RealNameShowBgView.addView(RealNameShow_name);

		RealNameShow_identityCard = new TextSprite(UserCentreActivity.this);
		RealNameShow_identityCard.setLayout(1,
				ImageAdaptive.Widthff * 370,
				ImageAdaptive.Heightff * 299, ImageAdaptive.Widthff * 486,
				LayoutParams.WRAP_CONTENT);
		RealNameShow_identityCard.setPadding(0, 0, 0, 0);
		RealNameShow_identityCard.setSingleLine();
		RealNameShow_identityCard.setGravity(android.view.Gravity.LEFT
				| Gravity.CENTER_VERTICAL);
		RealNameShow_identityCard.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ImageAdaptive.Heightff * 28);
		RealNameShow_identityCard.setTextColor(Color.argb(255, 114, 49, 29));
		RealNameShow_identityCard.setText(UserInformation.RealIdentityCode);
		RealNameShowBgView.addView(RealNameShow_identityCard);

		RealNameShow_deal = new Sprite(UserCentreActivity.this);
		RealNameShow_deal.setLayout(1,
				ImageAdaptive.Widthff * 429,
				ImageAdaptive.Heightff * 398,
				ImageAdaptive.Widthff * 281, ImageAdaptive.Heightff * 130);
		RealNameShow_deal.setImageBitmap(RealNameShow_deal_bmp1);
		RealNameShowBgView.addView(RealNameShow_deal);

		RealNameShowBgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				remove_RealNameShowBgView();
			}
		});

		// Consumes clicks on the dialog body so they never reach the overlay's close handler.
		RealNameShow_content_out
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// swallow clicks so they do not close the dialog
					}
				});

		// Acts as a press-state button. bmp2 shows while the finger is down. Dragging outside the
		// view or a cancel clears onTouch_decide, so lifting the finger afterwards does not close
		// the dialog.
		RealNameShow_deal.setOnTouchListener(new android.view.View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent me) {
				float xxxx = me.getX();
				float yyyy = me.getY();

				if (me.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					RealNameShow_deal
							.setImageBitmap(RealNameShow_deal_bmp2);
				} else if (me.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide == true) {
						remove_RealNameShowBgView();
						RealNameShow_deal
								.setImageBitmap(RealNameShow_deal_bmp1);
					}
				} else if (me.getAction() == MotionEvent.ACTION_MOVE) {
					if (xxxx >= 0 && xxxx <= arg0.getWidth() && yyyy >= 0
							&& yyyy <= arg0.getHeight()) {
					} else {
						onTouch_decide = false;
						RealNameShow_deal
								.setImageBitmap(RealNameShow_deal_bmp1);
						return false;
					}
				} else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					RealNameShow_deal.setImageBitmap(RealNameShow_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	public void initView_RealNameShow_Bitmap_Get() {
		RealNameShow_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_content_bg_bb.png");

		RealNameShow_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_renzheng_title.png");

		// The source image holds two 281x130 frames side by side: normal at x=0 and pressed at
		// x=281. It is recycled once both frames are cut, so only the cut frames are used
		// afterwards.
		Bitmap RealNameShow_bmp1_bmp1All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_srue.png");
		RealNameShow_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				RealNameShow_bmp1_bmp1All, 0, 0, 281, 130);
		RealNameShow_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				RealNameShow_bmp1_bmp1All, 281, 0, 281, 130);
		RealNameShow_bmp1_bmp1All.recycle();
	}

	public void initView_RealNameShow_Bitmap_recycle() {
		RealNameShow_content_bg_bmp = ImageAdaptive
				.Recycle(RealNameShow_content_bg_bmp);
		RealNameShow_title_bmp = ImageAdaptive.Recycle(RealNameShow_title_bmp);
		RealNameShow_deal_bmp1 = ImageAdaptive.Recycle(RealNameShow_deal_bmp1);
		RealNameShow_deal_bmp2 = ImageAdaptive.Recycle(RealNameShow_deal_bmp2);
	}

	public void initView_RealNameShow_BitmapViewSet() {
		RealNameShow_content_bg.setImageBitmap(RealNameShow_content_bg_bmp);
		RealNameShow_title.setImageBitmap(RealNameShow_title_bmp);
		RealNameShow_deal.setImageBitmap(RealNameShow_deal_bmp1);
	}

	// ///真实身份//////////////////////////////////
	// ///真实身份认证弹出窗口添加
	public void add_RealNameShowBgView() {
		// The view and its ViewNodel are built only once. Later calls reuse them but must reload
		// the bitmaps, because every removal recycles them.
		if (RealNameShowBgView == null) {
			initRealNameShowBgView();
			ViewNodel_RealNameShow = new ViewNodel(RealNameShowBgView,
					new ViewNodel.OnClear() {
						@Override
						public boolean on_clear() {
							remove_RealNameShowBgView();
							return false;
						}
					});
		} else {
			initView_RealNameShow_Bitmap_Get();
			initView_RealNameShow_BitmapViewSet();
		}

		ViewNodel_now = ViewNodel_RealNameShow;

		// The check prevents adding the view twice, since a view that already has a parent cannot
		// be added again.
		if (RelativeBg.indexOfChild(RealNameShowBgView) == -1) {
			RelativeBg.addView(RealNameShowBgView);
		}
	}

	// ///真实身份认证弹出窗口移除
	public void remove_RealNameShowBgView() {
		// Only the bitmaps are released. The view is kept so the next add can reuse it.
		if (RealNameShowBgView != null) {
			if (RelativeBg.indexOfChild(RealNameShowBgView) != -1) {
				RelativeBg.removeView(RealNameShowBgView);
			}
			ViewNodel_now = null;
			initView_RealNameShow_Bitmap_recycle();
		}
	}
}
