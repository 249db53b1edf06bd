package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.HeadSprite;
import com.ixtaro.diyView.KuDouSprite;
import com.ixtaro.diyView.StartLandLayer;
import com.ixtaro.diyView.StartMenuBg;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;

public class StartHallActivity extends MActivity {

	public ImageAdaptive mImageAdaptive;

	public SharedPreferences mSharedPreferences;

	public KuDouSprite kuDouSprite;
	HeadSprite headSprite;
	TextSprite nickTextSprite;

	AccountListBgLayout mAccountListBgLayout;

	Matrix matrix_up;
	Matrix matrix_down;

	StartMenuBg bgSprite;

	Sprite controlSprite;

	Sprite StartLandSprite;// 开始登陆按钮
	Sprite StartRegisterSprite;// 开始注册按钮
	Sprite saveSprite;// 开始保存按钮

	Sprite findPasswordSpr;// 找回密码

	Sprite RememberSprite;// 记住密码标识
	Sprite RememberSelectSprite;// 记住密码选择按钮

	WMEditSp AccountEditSprite;
	WMEditSp PassWordSprite;

	Sprite SelectBarSprite;

	boolean RememberMark;

	Bitmap ddzBmp1;
	Bitmap wltBmp1;
	Bitmap othersBmp1;

	Bitmap ddzBmp_blur;
	Bitmap wltBmp_blur;
	Bitmap othersBmp_blur;

	Bitmap topBmp;
	Bitmap topBmp_blur;

	ImageView ddzImage;
	ImageView wltImage;
	ImageView othersImage;
	ImageView topImage;

	Bitmap controlSpriteBmp1;
	Bitmap controlSpriteBmp_blur;

	Bitmap StartLandBmp1;
	Bitmap StartLandBmp2;

	Bitmap StartRegisterBmp1;
	Bitmap StartRegisterBmp2;

	Bitmap saveSpriteBmp1;
	Bitmap saveSpriteBmp_blur;

	Bitmap findPasswordBmp1;
	Bitmap findPasswordBmp2;

	Bitmap RememberBmp;
	Bitmap LandBgBmp;

	Bitmap SelectBarBmp1;

	Bitmap Bmp_top;
	Bitmap Bmp_top_blur;

	Drawable AccountListBgDr;

	public Bitmap EyeFalseBmp;
	public Bitmap EyeTrueBmp;

	int landType;

	StartLandLayer LandLayer;
	Sprite LandBgSprite;

	public void initLandView() {
		if (UserInformation.getAccount_Local() != null
				&& !UserInformation.getAccount_Local().equals("")
				&& UserInformation.userID > 0 && landType != 1
				&& landType != 2) {
			headSprite.setHeadMark(true);
			setHead(UserInformation.headId);
			nickTextSprite.setText(UserInformation.Nick);
			if (UserInformation.userID == 0) {
				kuDouSprite.setKouDou(-1L);
			} else {
				kuDouSprite
						.setKouDou(UserInformation.lKuDouCo);
			}
		} else {

			LandLayer = new StartLandLayer(StartHallActivity.this);

			RelativeLayout.LayoutParams Params_LandLayer = new RelativeLayout.LayoutParams(
					ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
			Params_LandLayer.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_LandLayer.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			Params_LandLayer.leftMargin = (int) (0);
			Params_LandLayer.topMargin = (int) (0);
			LandLayer.setLayoutParams(Params_LandLayer);
			MyView.setMotionEventSplittingEnabled(LandLayer);

			LandBgSprite = new Sprite(StartHallActivity.this);
			LandBgSprite.setLayout(2,
					91.0f * ImageAdaptive.Widthff,
					0.0f * ImageAdaptive.Heightff,
					952.0f * ImageAdaptive.Widthff,
					598.0f * ImageAdaptive.Heightff);
			LandBgSprite.setImageBitmap(LandBgBmp);
			LandLayer.addView(LandBgSprite);

			StartLandSprite = new Sprite(StartHallActivity.this);
			StartLandSprite.setLayout(2,
					626.0f * ImageAdaptive.Widthff,
					407.0f * ImageAdaptive.Heightff,
					281.0f * ImageAdaptive.Widthff,
					128.0f * ImageAdaptive.Heightff);
			StartLandSprite.setImageBitmap(StartLandBmp1);
			LandLayer.addView(StartLandSprite);

			StartRegisterSprite = new Sprite(StartHallActivity.this);
			StartRegisterSprite.setLayout(2,
					230.0f * ImageAdaptive.Widthff,
					407.0f * ImageAdaptive.Heightff,
					281.0f * ImageAdaptive.Widthff,
					128.0f * ImageAdaptive.Heightff);

			StartRegisterSprite.setImageBitmap(StartRegisterBmp1);
			LandLayer.addView(StartRegisterSprite);

			AccountEditSprite = new WMEditSp(StartHallActivity.this);
			AccountEditSprite.setLayout(2,
					346.0f * ImageAdaptive.Widthff,
					175.0f * ImageAdaptive.Heightff,
					424.0f * ImageAdaptive.Widthff,
					76.0f * ImageAdaptive.Heightff);
			AccountEditSprite.setPadding(0, 0, 0, 0);
			AccountEditSprite.setTextColor(android.graphics.Color.argb(255,
					229, 244, 255));
			AccountEditSprite.setSingleLine();
			AccountEditSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ImageAdaptive.Heightff * 29);
			AccountEditSprite.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.LEFT);

			LandLayer.addView(AccountEditSprite);

			AccountEditSprite
					.setOnDealEditShow(new WMEditSp.OnDealEditShow() {

						@Override
						public void OnDeal() {

							setShow(AccountEditSprite, "请输入帐号", "",
									"", AccountEditSprite
											.getText().toString(), 1, 1,
									20, true);

						}
					});

			PassWordSprite = new WMEditSp(StartHallActivity.this);
			PassWordSprite.setLayout(2,
					346.0f * ImageAdaptive.Widthff,
					270.0f * ImageAdaptive.Heightff,
					424.0f * ImageAdaptive.Widthff,
					76.0f * ImageAdaptive.Heightff);
			PassWordSprite.setPadding(0, 0, 0, 0);
			PassWordSprite.setTextColor(android.graphics.Color.argb(255,
					229, 244, 255));
			PassWordSprite.setSingleLine();
			PassWordSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ImageAdaptive.Heightff * 29);
			PassWordSprite
					.setInputType(0x81/* InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD */);
			PassWordSprite.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.LEFT);

			LandLayer.addView(PassWordSprite);
			PassWordSprite.setRightPadding(-10.0f);

			PassWordSprite.setTransformationMethod_here(LandLayer,
					EyeFalseBmp, EyeTrueBmp);

			PassWordSprite
					.setOnDealEditShow(new WMEditSp.OnDealEditShow() {

						@Override
						public void OnDeal() {

							setShow(PassWordSprite, "请输入密码", "",
									"", PassWordSprite
											.getText().toString(), 1, 1,
									20, WMEditSp.EyeVisible_mark);

						}
					});

			findPasswordSpr = new Sprite(StartHallActivity.this);
			findPasswordSpr.setLayout(2,
					773.0f * ImageAdaptive.Widthff,
					283.0f * ImageAdaptive.Heightff,
					96.0f * ImageAdaptive.Widthff,
					50.0f * ImageAdaptive.Heightff);
			findPasswordSpr.setImageBitmap(findPasswordBmp1);
			LandLayer.addView(findPasswordSpr);

			SelectBarSprite = new Sprite(StartHallActivity.this);
			SelectBarSprite.setLayout(2,
					800.0f * ImageAdaptive.Widthff,
					183.0f * ImageAdaptive.Heightff,
					58.0f * ImageAdaptive.Widthff,
					58.0f * ImageAdaptive.Heightff);
			SelectBarSprite.setPadding((int) (8.0f * ImageAdaptive.Widthff),
					(int) (17.0f * ImageAdaptive.Heightff),
					(int) (8.0f * ImageAdaptive.Widthff),
					(int) (17.0f * ImageAdaptive.Heightff));

			SelectBarSprite.setImageBitmap(SelectBarBmp1);
			LandLayer.addView(SelectBarSprite);

			matrix_up.postRotate(180, 21, 12);
			matrix_up.postScale(
					ImageAdaptive.Widthff,
					ImageAdaptive.Heightff);
			matrix_down.postScale(
					ImageAdaptive.Widthff,
					ImageAdaptive.Heightff);
			SelectBarSprite.setScaleType(ImageView.ScaleType.MATRIX);
			SelectBarSprite.setImageMatrix(matrix_down);

			RememberSprite = new Sprite(StartHallActivity.this);
			RememberSprite.setLayout(2,
					275.0f * ImageAdaptive.Widthff,
					351.0f * ImageAdaptive.Heightff,
					41.0f * ImageAdaptive.Widthff,
					37.0f * ImageAdaptive.Heightff);

			RememberSprite.setImageBitmap(RememberBmp);
			LandLayer.addView(RememberSprite);

			RememberSelectSprite = new Sprite(StartHallActivity.this);
			RememberSelectSprite
					.setLayout(2,
							275.0f * ImageAdaptive.Widthff,
							351.0f * ImageAdaptive.Heightff,
							153.0f * ImageAdaptive.Widthff,
							37.0f * ImageAdaptive.Heightff);
			LandLayer.addView(RememberSelectSprite);

			RememberSelectSprite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (RememberSprite.getVisibility() == View.VISIBLE) {
						RememberSprite.setVisibility(View.INVISIBLE);
						RememberMark = false;
					} else {
						RememberSprite.setVisibility(View.VISIBLE);
						RememberMark = true;
					}
				}

			});

			String account = mSharedPreferences.getString("succeedAccount",
					"");
			String passWord = mSharedPreferences.getString(
					"succeedPassword", "");

			boolean PassWord_visible = mSharedPreferences.getBoolean(
					"Prefer_succeedRemember", false);

			if (PassWord_visible) {
				RememberMark = true;
				RememberSprite.setVisibility(View.VISIBLE);
				AccountEditSprite.setText(account);
				PassWordSprite.setText(passWord);
			} else {
				RememberMark = false;
				RememberSprite.setVisibility(View.INVISIBLE);
				AccountEditSprite.setText(account);
				PassWordSprite.setText("");
			}

			mAccountListBgLayout = new AccountListBgLayout(
					StartHallActivity.this);

			RelativeLayout.LayoutParams Params_AccountListBg = new RelativeLayout.LayoutParams(
					(int) (446.0f * ImageAdaptive.Widthff),
					(int) (286.0f * ImageAdaptive.Heightff));
			Params_AccountListBg
					.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_AccountListBg.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					-1);
			Params_AccountListBg.leftMargin = (int) (346.0f * ImageAdaptive.Widthff);
			Params_AccountListBg.topMargin = (int) (260.0f * ImageAdaptive.Heightff);

			mAccountListBgLayout.setBackgroundDrawable(AccountListBgDr);
			mAccountListBgLayout.setLayoutParams(Params_AccountListBg);

			StartLandSprite.setOnTouchListener(new View.OnTouchListener() {

				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					float xx = event.getX();
					float yy = event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						StartLandSprite
								.setImageBitmap(StartLandBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						if (onTouch_decide) {
							StartAccountLand();
							StartLandSprite
									.setImageBitmap(StartLandBmp1);
						}

					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

						if (xx >= 0 && xx <= v.getWidth()
								&& yy >= 0
								&& yy <= v.getHeight()) {

						} else {
							onTouch_decide = false;
							StartLandSprite
									.setImageBitmap(StartLandBmp1);
							return false;
						}

					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						StartLandSprite
								.setImageBitmap(StartLandBmp1);
						return false;
					}

					return true;
				}

			});

			StartRegisterSprite
					.setOnTouchListener(new View.OnTouchListener() {

						boolean onTouch_decide = false;

						@Override
						public boolean onTouch(View v, MotionEvent event) {

							float xx = event.getX();
							float yy = event.getY();

							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								onTouch_decide = true;
								StartRegisterSprite
										.setImageBitmap(StartRegisterBmp2);
							} else if (event.getAction() == MotionEvent.ACTION_UP) {

								if (onTouch_decide) {

									StartRegisterSprite
											.setImageBitmap(StartRegisterBmp1);

									deal_registerSprite();

								}

							} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

								if (xx >= 0 && xx <= v.getWidth()
										&& yy >= 0
										&& yy <= v.getHeight()) {

								} else {
									onTouch_decide = false;
									StartRegisterSprite
											.setImageBitmap(StartRegisterBmp1);
									return false;
								}

							} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								onTouch_decide = false;
								StartRegisterSprite
										.setImageBitmap(StartRegisterBmp1);
								return false;
							}

							return true;
						}

					});

			findPasswordSpr.setOnTouchListener(new View.OnTouchListener() {

				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					float xx = event.getX();
					float yy = event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						findPasswordSpr
								.setImageBitmap(findPasswordBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide) {

							add_FindPassWordVewBg();

							findPasswordSpr
									.setImageBitmap(findPasswordBmp1);
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

						if (xx >= 0 && xx <= v.getWidth()
								&& yy >= 0
								&& yy <= v.getHeight()) {

						} else {
							onTouch_decide = false;
							findPasswordSpr
									.setImageBitmap(findPasswordBmp1);
							return false;
						}

					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						findPasswordSpr
								.setImageBitmap(findPasswordBmp1);
						return false;
					}

					return true;
				}

			});

			SelectBarSprite
					.setOnTouchListener(new View.OnTouchListener() {

						boolean onTouch_decide = false;

						@Override
						public boolean onTouch(View v, MotionEvent event) {

							float xx = event.getX();
							float yy = event.getY();

							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								onTouch_decide = true;

							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								if (onTouch_decide) {

									deal_SelectBarSprite();

								}
							} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

								if (xx >= 0 && xx <= v.getWidth()
										&& yy >= 0
										&& yy <= v.getHeight()) {

								} else {
									onTouch_decide = false;
									return false;
								}

							} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								onTouch_decide = false;
								return false;
							}

							return true;
						}

					});

			LandBgSprite.setOnTouchListener(new View.OnTouchListener() {

				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					float xx = event.getX();
					float yy = event.getY();

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						if (xx >= 0 && xx <= v.getWidth()
								&& yy >= 0
								&& yy <= v.getHeight()) {
							onTouch_decide = true;

						} else {

							return false;
						}

					} else if (event.getAction() == MotionEvent.ACTION_UP) {

					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

					}

					return true;
				}

			});

			LandBgSprite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}

			});

			LandLayer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					boolean mark_aa = false;
					if (UserInformation.getAccount_Local() != null
							&& UserInformation
									.getAccount_Local().length() > 2
							&& UserInformation.userID > 0) {
						mark_aa = true;
					}

					if (landType != 1 && mark_aa) {

						if (RelativeBg.indexOfChild(LandLayer) != -1) {
							RelativeBg.removeView(LandLayer);

						}

						topImage.setImageBitmap(topBmp);
						ddzImage.setImageBitmap(ddzBmp1);
						wltImage.setImageBitmap(wltBmp1);
						othersImage.setImageBitmap(othersBmp1);

						bgSprite.setBlur(false);
						controlSprite
								.setImageBitmap(controlSpriteBmp1);
						saveSprite
								.setImageBitmap(saveSpriteBmp1);

						headSprite.setHeadMark(true);
						setHead(UserInformation.headId);
						nickTextSprite.setText(UserInformation.Nick);
						if (UserInformation.userID == 0) {
							kuDouSprite.setKouDou(-1L);
						} else {
							kuDouSprite
									.setKouDou(UserInformation.lKuDouCo);
						}

					}

				}

			});

			LandLayer
					.setOnStartTouchListener(new StartLandLayer.OnStartTouchListener() {

						@Override
						public void deal() {

							setAccountList_dismiss();

						}

					});

			// 背景毛玻璃化
			saveSpriteBmp_blur = mImageAdaptive.getBlurBitmap(
					saveSpriteBmp1, 5.0f);
			controlSpriteBmp_blur = mImageAdaptive.getBlurBitmap(
					controlSpriteBmp1, 5.0f);
			Bmp_top_blur = mImageAdaptive.getBlurBitmap(Bmp_top,
					5.0f);

			topImage.setImageBitmap(topBmp_blur);
			ddzImage.setImageBitmap(ddzBmp_blur);
			wltImage.setImageBitmap(wltBmp_blur);
			othersImage.setImageBitmap(othersBmp_blur);

			bgSprite.setBlur_Pic(Bmp_top_blur);
			bgSprite.setBlur(true);

			controlSprite.setImageBitmap(controlSpriteBmp_blur);
			saveSprite.setImageBitmap(saveSpriteBmp_blur);

			headSprite.setHeadMark(false);
			nickTextSprite.setText("");
			kuDouSprite.setKouDou(-1L);
		}

	}

	public void deal_addLandLayer() {
		if (LandLayer == null) {
			initLandView();
			if (PassWordSprite != null) {
				PassWordSprite.setAssociate_And_InitSelf();
			}
		}

		if (LandLayer != null
				&& RelativeBg.indexOfChild(LandLayer) == -1) {
			RelativeBg.addView(LandLayer);
		}
	}

	public void deal_removeLandLayer() {
		if (LandLayer != null
				&& RelativeBg.indexOfChild(LandLayer) != -1) {
			RelativeBg.removeView(LandLayer);
		}
	}

	HallRelativeLayout RelativeBg;

}
