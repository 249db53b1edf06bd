package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.others.myLog;
import com.prirazo.wheel_widget.ArrayWheelAdapter;
import com.prirazo.wheel_widget.CityNameStrArray;
import com.prirazo.wheel_widget.OnWheelChangedListener;
import com.prirazo.wheel_widget.OnWheelScrollListener;
import com.prirazo.wheel_widget.WheelTextView;
import com.prirazo.wheel_widget.WheelView;
import java.io.InputStream;

public class UserCentreActivity extends MActivity {
	WMRelativeLayout RelativeBg;
	TextSprite areaText;
	ImageAdaptive mImageAdaptive;

	boolean onTouch_decide = false;// 触摸是否在控件上滑抬起

	ViewNodel ViewNodel_now;// 当前界面节点
	ViewNodel ViewNodel_ModifyCity;// 修改城市界面节点
	ViewNodel ViewNodel_ModifySex;// 修改性别界面节点

	SharedPreferences.Editor mEditor;

	TorvaLix_2 ModifySexBgView;
	Bitmap ModifySex_content_bg_bmp;
	Sprite ModifySex_content_bg;
	Bitmap ModifySex_title_bmp;
	Sprite ModifySex_title;
	Bitmap ModifySex_false;
	Sprite ModifySex_man;
	Bitmap ModifySex_true;
	Sprite ModifySex_woman;
	int ModifySex_mark;// 性别选择标记
	Bitmap ModifySex_deal_bmp1;
	Bitmap ModifySex_deal_bmp2;
	Sprite ModifySex_deal;

	TorvaLix_2 ModifyCityBgView;
	Sprite ModifyCity_content_out;// 主界面外面层
	Bitmap ModifyCity_content_bg_bmp;
	Sprite ModifyCity_content_bg;
	Bitmap ModifyCity_title_bmp;
	Sprite ModifyCity_title;
	Bitmap ModifyCity_deal_bmp1;
	Bitmap ModifyCity_deal_bmp2;
	Sprite ModifyCity_deal;
	Bitmap content_bg_bmp;

	WheelView mViewProvince;// 省级列表
	WheelView mViewCity;// 城市列表
	OnWheelScrollListener mOnWheelScrollListener;// 滑动监听
	OnWheelChangedListener mOnWheelChangedListener;// 城市变化监听
	WheelTextView mTextProvince;
	WheelTextView mTextCity;
	int Color_bg = Color.argb(255, 116, 139, 186);
	int Color_front = Color.argb(255, 22, 56, 118);
	static CityNameStrArray mCityNameStrArray;
	String cities[];
	int index_Province, index_City;
	boolean set_city_visible_first = false;

	public void initView_ModifySex_Bitmap_Get() {
		ModifySex_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_sex_content.png");
		ModifySex_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_sex_title.png");
		// 标记内容
		Bitmap ModifySex_All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_sex_mark_all.png");
		ModifySex_false = mImageAdaptive.CutBmp_prefer(ModifySex_All, 0, 0, 60,
				60);
		ModifySex_true = mImageAdaptive.CutBmp_prefer(ModifySex_All, 60, 0, 60,
				60);
		// The sheet is recycled right after cutting, so every cut must be taken before this line.
		ModifySex_All.recycle();

		Bitmap ModifySex_deal_bmp1_All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_save.png");
		// The save button sheet holds the normal state at x 0 and the pressed state at x 281, each
		// 281x130.
		ModifySex_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifySex_deal_bmp1_All, 0, 0, 281, 130);
		ModifySex_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifySex_deal_bmp1_All, 281, 0, 281, 130);
		ModifySex_deal_bmp1_All.recycle();
	}

	/**
	 * Each field takes the return value of Recycle, so it no longer refers to the recycled bitmap.
	 */
	public void initView_ModifySex_Bitmap_recycle() {
		ModifySex_content_bg_bmp = ImageAdaptive
				.Recycle(ModifySex_content_bg_bmp);
		ModifySex_title_bmp = ImageAdaptive.Recycle(ModifySex_title_bmp);
		ModifySex_false = ImageAdaptive.Recycle(ModifySex_false);
		ModifySex_true = ImageAdaptive.Recycle(ModifySex_true);
		ModifySex_deal_bmp1 = ImageAdaptive.Recycle(ModifySex_deal_bmp1);
		ModifySex_deal_bmp2 = ImageAdaptive.Recycle(ModifySex_deal_bmp2);
	}

	public void initView_ModifySex_BitmapViewSet() {
		ModifySex_content_bg.setImageBitmap(ModifySex_content_bg_bmp);
		ModifySex_title.setImageBitmap(ModifySex_title_bmp);
		ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
	}

	/**
	 * The views are built only once. Closing the dialog recycles its bitmaps but keeps the views,
	 * so reopening must reload the bitmaps and set them on the sprites again.
	 */
	public void add_ModifySexBgView() {
		if (ModifySexBgView == null) {
			initView_ModifySexBgView();
			ViewNodel_ModifySex = new ViewNodel(ModifySexBgView,
					new ViewNodel.OnClear() {
						@Override
						public boolean on_clear() {
							remove_ModifySexBgView();
							return false;
						}
					});
		} else {
			initView_ModifySex_Bitmap_Get();
			initView_ModifySex_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifySex;
		// A sex of 0 marks the man option; any other value marks the woman option.
		ModifySex_mark = UserInformation.sex;
		if (ModifySex_mark == 0) {
			ModifySex_man.setImageBitmap(ModifySex_true);
			ModifySex_woman.setImageBitmap(ModifySex_false);
		} else {
			ModifySex_man.setImageBitmap(ModifySex_false);
			ModifySex_woman.setImageBitmap(ModifySex_true);
		}
		// Adding only when the view is absent avoids giving it a second parent, which addView
		// rejects with an exception.
		if (RelativeBg.indexOfChild(ModifySexBgView) == -1) {
			RelativeBg.addView(ModifySexBgView);
		}
	}

	public void remove_ModifySexBgView() {
		if (RelativeBg.indexOfChild(ModifySexBgView) != -1) {
			RelativeBg.removeView(ModifySexBgView);
		}
		ViewNodel_now = null;
		initView_ModifySex_Bitmap_recycle();
	}

	// 处理修改性别
	public void deal_ModifySex_do() {
		if (ModifySex_mark == UserInformation.sex) // 没改变不做处理
		{
			remove_ModifySexBgView();
			return;
		}
		ProgressBarShow("正在向服务器请求数据...", true);
		// 创建thread
		Thread thread = new Thread() {
			public void run() {
				super.run();
				try {
					send_Modify_UserMessage(2, ModifySex_mark, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	// 初始化城市列表
	public void initView_ModifyCityBgView() {
		initView_ModifyCity_Bitmap_Get();
		ModifyCityBgView = new TorvaLix_2(UserCentreActivity.this);// 半透明背景层
		ImageAdaptive.setRelative_View(ModifyCityBgView, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);// 设置界面大小，位置
		ModifyCityBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		// 主界面外面层
		ModifyCity_content_out = new Sprite(UserCentreActivity.this);
		// Positions are design pixels scaled by Widthff/Heightff. For example, with Widthff = 1.5,
		// the left edge 114 becomes 171.
		ModifyCity_content_out.setLayout(1, 114 * ImageAdaptive.Widthff,
				57 * ImageAdaptive.Heightff, 910 * ImageAdaptive.Widthff,
				524 * ImageAdaptive.Heightff);
		ModifyCity_content_out.setImageBitmap(content_bg_bmp);
		ModifyCityBgView.addView(ModifyCity_content_out);
		// 主界面里面层
		ModifyCity_content_bg = new Sprite(UserCentreActivity.this);
		ModifyCity_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff,
				163 * ImageAdaptive.Heightff, 774 * ImageAdaptive.Widthff,
				224 * ImageAdaptive.Heightff);
		ModifyCity_content_bg.setImageBitmap(ModifyCity_content_bg_bmp);
		ModifyCityBgView.addView(ModifyCity_content_bg);
		// 标题
		ModifyCity_title = new Sprite(UserCentreActivity.this);
		ModifyCity_title.setLayout(1, 443 * ImageAdaptive.Widthff,
				90 * ImageAdaptive.Heightff, 252 * ImageAdaptive.Widthff,
				64 * ImageAdaptive.Heightff);
		ModifyCity_title.setImageBitmap(ModifyCity_title_bmp);
		ModifyCityBgView.addView(ModifyCity_title);
		// 处理按钮
		ModifyCity_deal = new Sprite(UserCentreActivity.this);
		ModifyCity_deal.setLayout(1, 429 * ImageAdaptive.Widthff,
				398 * ImageAdaptive.Heightff, 281 * ImageAdaptive.Widthff,
				130 * ImageAdaptive.Heightff);
		ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
		ModifyCityBgView.addView(ModifyCity_deal);
		// 城市名列表区域
		mViewProvince = new WheelView(UserCentreActivity.this);
		FrameLayout.LayoutParams params_Province = new FrameLayout.LayoutParams(
				(int) (255 * ImageAdaptive.Widthff),
				(int) (153 * ImageAdaptive.Heightff),
				Gravity.TOP | Gravity.LEFT);
		params_Province.leftMargin = (int) (288 * ImageAdaptive.Widthff);
		params_Province.topMargin = (int) (210 * ImageAdaptive.Heightff);
		mViewProvince.setLayoutParams(params_Province);
		ModifyCityBgView.addView(mViewProvince);
		mViewCity = new WheelView(UserCentreActivity.this);
		FrameLayout.LayoutParams params_City = new FrameLayout.LayoutParams(
				(int) (255 * ImageAdaptive.Widthff),
				(int) (153 * ImageAdaptive.Heightff),
				Gravity.TOP | Gravity.LEFT);
		params_City.leftMargin = (int) (595 * ImageAdaptive.Widthff);
		params_City.topMargin = (int) (210 * ImageAdaptive.Heightff);
		mViewCity.setLayoutParams(params_City);
		ModifyCityBgView.addView(mViewCity);
		// 城市名字检索
		if (mCityNameStrArray == null) {
			InputStream mInputStream = mImageAdaptive
					.getInputStreamFromAssetsDirectory("pic_hall/user_city_data.xml.png");
			mCityNameStrArray = new CityNameStrArray(mInputStream);
		}
		// 滑动监听
		mOnWheelScrollListener = new OnWheelScrollListener() {
			int num_temp;

			@Override
			public void onScrollingStarted(WheelView wheel) {
				myLog.i("zddz_001",
						"--UserCentreActivity--OnWheelScrollListener--onScrollingStarted-->>");
				if (mTextProvince != null) {
					mTextProvince.mark_centre = false;
					mTextProvince.setTextColor(Color_bg);
					mTextProvince = null;
				}
				if (mTextCity != null) {
					mTextCity.mark_centre = false;
					mTextCity.setTextColor(Color_bg);
					mTextCity = null;
				}
				if (wheel.mWheelTextView != null) {
					wheel.mWheelTextView.setTextColor(Color_bg);
					wheel.mWheelTextView = null;
				}
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				myLog.i("zddz_001",
						"--UserCentreActivity--OnWheelScrollListener--onScrollingFinished-->>");
				num_temp = mViewProvince.getItemsLayout().getChildCount();
				for (int i = 0; i < num_temp; i++) {
					mTextProvince = (WheelTextView) mViewProvince
							.getItemsLayout().getChildAt(i);
					if (mTextProvince.index == mViewProvince.getCurrentItem()) {
						mTextProvince.mark_centre = true;
						mTextProvince.setTextColor(Color_front);
						break;
					}
				}
				num_temp = mViewCity.getItemsLayout().getChildCount();
				for (int i = 0; i < num_temp; i++) {
					mTextCity = (WheelTextView) mViewCity.getItemsLayout()
							.getChildAt(i);
					if (mTextCity.index == mViewCity.getCurrentItem()) {
						mTextCity.mark_centre = true;
						mTextCity.setTextColor(Color_front);
						break;
					}
				}
			}
		};
		// 城市变化监听
		mOnWheelChangedListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateCities();
			}
		};
		// Only the province wheel rebuilds the city list. Scrolling the city wheel just moves the
		// highlight.
		mViewProvince.addChangingListener(mOnWheelChangedListener);// 增加OnWheelChangedListener监听函数
		mViewProvince.addScrollingListener(mOnWheelScrollListener);// 增加OnWheelScrollListener滑动函数
		mViewCity.addScrollingListener(mOnWheelScrollListener);
		// 省份列表适配器
		mViewProvince
				.setViewAdapter(new ArrayWheelAdapter<String>(
						UserCentreActivity.this,
						mCityNameStrArray.mProvinceDatas));
		// 设置可见条目数量
		mViewProvince.setVisibleItems(5);
		mViewCity.setVisibleItems(5);
		updateCities();// 初始更新城市
		// 点击空白出取消修改
		ModifyCityBgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_ModifyCityBgView();
			}
		});
		// 内容区域处理
		ModifyCity_content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// 处理按钮区域
		ModifyCity_deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A press counts only if it goes down and comes up inside the button. Moving
				// outside or a cancel drops the pressed state and releases the gesture by
				// returning false.
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						ModifyCity_deal_do();
						ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v
							.getHeight())) {
						onTouch_decide = false;
						ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Rebuilds the city wheel for the province now selected. A province with no entry in the map
	 * gets a single empty name, so the wheel is never empty and cities[index_City] in
	 * ModifyCity_deal_do stays in range.
	 */
	private void updateCities() {
		myLog.i("zddz_001", "--UserCentreActivity--updateCities-->>");
		int pCurrent = mViewProvince.getCurrentItem();// 得到省会名字的索引
		mCityNameStrArray.mCurrentProviceName = mCityNameStrArray.mProvinceDatas[pCurrent];
		cities = mCityNameStrArray.mCitisDatasMap
				.get(mCityNameStrArray.mCurrentProviceName);
		if (cities == null) {
			cities = new String[] { "" };
		}
		// The city index always resets to the first item when the province changes, unless a saved
		// position is restored just below.
		mViewCity.setCurrentItem(0);// 城市列表回到首项
		if (set_city_visible_first) {
			// The flag is cleared before the restoring calls, so any updateCities that those calls
			// set off takes the normal path. Only the first update after add_ModifyCityBgView
			// restores the saved indices.
			set_city_visible_first = false;
			mViewProvince.setCurrentItem(index_Province, false);
			mViewCity.setCurrentItem(index_City, false);
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(
				UserCentreActivity.this, cities));
	}

	/**
	 * Called again on every reopen because remove_ModifyCityBgView recycles these bitmaps.
	 */
	public void initView_ModifyCity_Bitmap_Get() {
		ModifyCity_content_bg_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_modify_city_content_bg.png");
		ModifyCity_title_bmp = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_city_title.png");
		Bitmap ModifyCity_deal_bmp1_All = mImageAdaptive
				.getBitmapFromAssetsDirectory("pic_hall/user_save.png");
		ModifyCity_deal_bmp1 = mImageAdaptive.CutBmp_prefer(
				ModifyCity_deal_bmp1_All, 0, 0, 281, 130);
		ModifyCity_deal_bmp2 = mImageAdaptive.CutBmp_prefer(
				ModifyCity_deal_bmp1_All, 281, 0, 281, 130);
		ModifyCity_deal_bmp1_All.recycle();
	}

	public void initView_ModifyCity_Bitmap_recycle() {
		ModifyCity_content_bg_bmp = ImageAdaptive
				.Recycle(ModifyCity_content_bg_bmp);
		ModifyCity_title_bmp = ImageAdaptive.Recycle(ModifyCity_title_bmp);
		ModifyCity_deal_bmp1 = ImageAdaptive.Recycle(ModifyCity_deal_bmp1);
		ModifyCity_deal_bmp2 = ImageAdaptive.Recycle(ModifyCity_deal_bmp2);
	}

	public void initView_ModifyCity_BitmapViewSet() {
		ModifyCity_content_bg.setImageBitmap(ModifyCity_content_bg_bmp);
		ModifyCity_title.setImageBitmap(ModifyCity_title_bmp);
		ModifyCity_deal.setImageBitmap(ModifyCity_deal_bmp1);
	}

	/**
	 * Setting the flag before building the dialog lets the first updateCities restore the saved
	 * province and city.
	 */
	public void add_ModifyCityBgView() {
		set_city_visible_first = true;
		if (ModifyCityBgView == null) {
			initView_ModifyCityBgView();
			ViewNodel_ModifyCity = new ViewNodel(ModifyCityBgView,
					new ViewNodel.OnClear() {
						@Override
						public boolean on_clear() {
							remove_ModifyCityBgView();
							return false;
						}
					});
		} else {
			initView_ModifyCity_Bitmap_Get();
			initView_ModifyCity_BitmapViewSet();
			mViewProvince.setCurrentItem(index_Province, false);
			mViewCity.setCurrentItem(index_City, false);
		}
		ViewNodel_now = ViewNodel_ModifyCity;
		if (RelativeBg.indexOfChild(ModifyCityBgView) == -1) {
			RelativeBg.addView(ModifyCityBgView);
		}
	}

	/**
	 * The null check lets this run before the dialog has ever been built.
	 */
	public void remove_ModifyCityBgView() {
		if (ModifyCityBgView != null) {
			if (RelativeBg.indexOfChild(ModifyCityBgView) != -1) {
				RelativeBg.removeView(ModifyCityBgView);
			}
			ViewNodel_now = null;
			initView_ModifyCity_Bitmap_recycle();
		}
	}

	// 处理修改用户的城市
	public void ModifyCity_deal_do() {
		// These indices are also what add_ModifyCityBgView restores next time the dialog opens.
		// Province and city are stored and shown joined with no separator.
		index_Province = mViewProvince.getCurrentItem();
		index_City = mViewCity.getCurrentItem();
		String Str_Province = mCityNameStrArray.mProvinceDatas[index_Province];
		String Str_City = cities[index_City];
		myLog.i("zddz_001",
				"--UserCentreActivity--ModifyCity_deal_do--Str_Province-->>"
						+ Str_Province);
		myLog.i("zddz_001",
				"--UserCentreActivity--ModifyCity_deal_do--Str_City-->>"
						+ Str_City);
		// 保存本地信息
		mEditor.putInt("Prefer_user_province_index", index_Province);
		mEditor.putInt("Prefer_user_city_index", index_City);
		mEditor.putString("Prefer_user_city_str", Str_Province + Str_City);
		// commit writes synchronously, so the saved values are on disk before the dialog closes.
		mEditor.commit();
		// 界面显示
		areaText.setText(Str_Province + Str_City);
		remove_ModifyCityBgView();
	}
}
