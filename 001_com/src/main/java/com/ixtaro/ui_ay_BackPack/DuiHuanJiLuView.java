/*
 * Shows a scrollable list of DuiHuanItemData records handed in by the caller, inside a full-screen
 * panel whose background, title and back-button images come from the hosting BackPackActivity. The
 * constructor stores the list and takes the shared images, initView builds the fixed sprites and
 * the ListView, and setTouchEvent then wires the back button to the activity's deal_back_button.
 * The inner ListAdapter reads the same list for every row and picks each row's status label and
 * colour from the item's used flag and its overdue time. Recycle releases the one bitmap this view
 * loads itself and drops its references.
 */
package com.ixtaro.ui_ay_BackPack;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.ixtaro.ui.BackPackActivity;
import com.brinoto.others.myLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.TimeZone;

public class DuiHuanJiLuView extends TorvaLix_2
{
	/**
	 * Shared with the caller: the constructor replaces this empty list with the one passed in, so
	 * the adapter shows that list and Recycle clears it for the caller as well.
	 */
	public LinkedList<DuiHuanItemData> mDuiHuanList = new LinkedList<DuiHuanItemData>();
	/**
	 * Row height and list width are design pixels scaled by the ImageAdaptive factors as they
	 * stand when the view is created, e.g. with Heightff 1.5 a row is (int) 64.5 = 64 px.
	 */
	int height_item = (int) (43 * ImageAdaptive.Heightff);
	int listView_width = (int) (926 * ImageAdaptive.Widthff);
	ListView JiLu_ListView;
	ListAdapter mListAdapter;

	int YiYong_Color = Color.argb(255, 0, 39, 236);
	int WeiYong_Color = Color.argb(255, 7, 97, 0);
	int GuoQi_Color = Color.argb(255, 220, 0, 0);
	String YiYong_Text = "已使用";
	String WeiYong_Text = "未使用";
	String GuoQi_Text = "已过期";
	/**
	 * One formatter per view. The constructor fixes its zone to GMT+08:00, so overdue strings are
	 * read as that offset's wall-clock time before being compared with the current instant.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// 上下文和界面
	Context mContext;
	BackPackActivity mBackPackActivity;
	// 图形
	ImageAdaptive mImageAdaptive;
	Drawable DrawableBg;
	Bitmap title_Bmp;
	Bitmap back_Bmp1, back_Bmp2;

	public DuiHuanJiLuView(Context context, LinkedList<DuiHuanItemData> duiHuanList)
	{
		super(context);
		mContext = context;
		mDuiHuanList = duiHuanList;
		// The context must be a BackPackActivity, or this cast throws ClassCastException. The
		// background, title and back-button images are the activity's own objects; this view only
		// references them and never recycles them.
		mBackPackActivity = (BackPackActivity) context;
		mImageAdaptive = mBackPackActivity.mImageAdaptive;
		DrawableBg = mBackPackActivity.DrawableBg;
		title_Bmp = mBackPackActivity.title_Image_bb;
		back_Bmp1 = mBackPackActivity.back_Bmp1;
		back_Bmp2 = mBackPackActivity.back_Bmp2;
		MyView.setMotionEventSplittingEnabled(DuiHuanJiLuView.this);

		// This is the only bitmap the view loads itself, so it is the only one Recycle passes to
		// ImageAdaptive.Recycle.
		contentFront_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/pack_jilu_front.png");

		format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		initView();
		// Must run after initView, because setTouchEvent attaches its listener to back_button,
		// which initView creates.
		setTouchEvent();
	}

	Sprite title_Image, back_button, contentFront;
	Bitmap contentFront_bmp;

	private void initView()
	{
		ImageAdaptive.setRelative_View(DuiHuanJiLuView.this, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		setBackgroundDrawable(DrawableBg);
		// An empty click listener makes the panel clickable, so touches on its empty areas are
		// consumed here and do not reach views behind it.
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});

		title_Image = new Sprite(getContext());
		title_Image.setLayout(1, 0, 0, 1136 * ImageAdaptive.Widthff, 70 * ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		addView(title_Image);

		back_button = new Sprite(getContext());
		// The back button sits over the left part of the title bar at design x = 40 and has the
		// same 70-pixel height, so both share one strip at the top.
		back_button.setLayout(1, 40 * ImageAdaptive.Widthff, 0, 86 * ImageAdaptive.Widthff, 70 * ImageAdaptive.Heightff);
		back_button.setPadding((int) (8 * ImageAdaptive.Widthff), 0, (int) (8 * ImageAdaptive.Widthff), 0);
		back_button.setImageBitmap(back_Bmp1);
		addView(back_button);

		contentFront = new Sprite(getContext());
		contentFront.setLayout(1, 74 * ImageAdaptive.Widthff, 71 * ImageAdaptive.Heightff, 988 * ImageAdaptive.Widthff, 566 * ImageAdaptive.Heightff);
		contentFront.setImageBitmap(contentFront_bmp);

		JiLu_ListView = new ListView(getContext());
		// The list fills a 926 x 444 design-pixel area at (105, 159), which lies inside the 988 x
		// 566 frame sprite placed at (74, 71): 105 + 926 = 1031 ≤ 1062 and 159 + 444 = 603 ≤ 637.
		FrameLayout.LayoutParams params_JiLu_ListView = new FrameLayout.LayoutParams(listView_width, (int) (444 * ImageAdaptive.Heightff), Gravity.TOP | Gravity.LEFT);
		params_JiLu_ListView.leftMargin = (int) (105 * ImageAdaptive.Widthff);
		params_JiLu_ListView.topMargin = (int) (159 * ImageAdaptive.Heightff);
		JiLu_ListView.setLayoutParams(params_JiLu_ListView);
		MyView.cannel_OverScrollMode(JiLu_ListView);
		addView(JiLu_ListView);
		// The frame sprite is added after the list, so it comes later in child order and, by
		// default, is drawn over the list.
		addView(contentFront);
		JiLu_ListView.setBackgroundColor(Color.argb(255, 173, 201, 229));
		// A transparent cache hint, no fading edge and no scrolling cache keep the solid
		// background colour showing while the list scrolls.
		JiLu_ListView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		JiLu_ListView.setFadingEdgeLength(0);
		JiLu_ListView.setScrollingCacheEnabled(false);
		JiLu_ListView.setPadding(0, 0, 0, 0);
		JiLu_ListView.setFocusableInTouchMode(false);
		// The divider is a plain colour drawable, shown 2 design pixels tall between rows.
		GradientDrawable mGradientDrawable = new GradientDrawable();
		mGradientDrawable.setColor(Color.argb(255, 153, 188, 226));
		JiLu_ListView.setDivider(mGradientDrawable);
		JiLu_ListView.setDividerHeight((int) (2 * ImageAdaptive.Heightff));
		mListAdapter = new ListAdapter(mContext);
		JiLu_ListView.setAdapter(mListAdapter);
	}

	public void setTouchEvent()
	{
		back_button.setOnTouchListener(new View.OnTouchListener()
		{
			// Per-press flag: it is set on ACTION_DOWN and cleared when the finger moves off the
			// button or the gesture is cancelled, so ACTION_UP runs the back action only for a
			// press that stayed on the button.
			boolean onTouch_decide = false;

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				boolean isInButton;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						mBackPackActivity.deal_back_button();
					}
					back_button.setImageBitmap(back_Bmp1);
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// The bounds check uses view-local coordinates. On a button 86 px wide, x = 90
					// or x = -1 counts as outside.
					isInButton = (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight());
					if (!isInButton)
					{
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						// Returning false reports this move as not handled once the finger has
						// left the button.
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					back_button.setImageBitmap(back_Bmp1);
					return false;
				}
				// Down, up and in-bounds move events are reported as handled.
				return true;
			}
		});

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// An exception thrown while drawing is printed and swallowed, so it does not propagate out
		// of the draw pass. dispatchDraw and draw below do the same for the children and for the
		// whole view.
		try
		{
			super.onDraw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		try
		{
			super.dispatchDraw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void draw(Canvas canvas)
	{
		try
		{
			super.draw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Call this only once the view is no longer shown. It empties the caller's list, which is
	 * shared by reference, and nulls the fields that the adapter and the touch listener read.
	 */
	public void Recycle()
	{
		mDuiHuanList.clear();
		mDuiHuanList = null;
		contentFront_bmp = ImageAdaptive.Recycle(contentFront_bmp);
		DrawableBg = null;
		title_Image = null;
		title_Bmp = null;
		back_button = null;
		back_Bmp1 = null;
		back_Bmp2 = null;
		JiLu_ListView = null;
		mListAdapter = null;
		contentFront = null;
		contentFront_bmp = null;
		mBackPackActivity = null;
		mImageAdaptive = null;
		mContext = null;
	}

	/**
	 * Holds the row's child views and is stored as the row's tag, so a reused row can be refilled
	 * without rebuilding its children. Position is the clamped list index the row last showed.
	 */
	class Holder
	{
		TorvaLix_2 Bg = null;
		TextSprite index;
		TextSprite name;
		TextSprite getTime;
		TextSprite guoQiTime;
		TextSprite state;
		public int Position = 0;
	}

	private class ListAdapter extends BaseAdapter
	{
		public ListAdapter(Context context)
		{
		}

		@Override
		public int getCount()
		{
			// Reads the shared list directly, so a change to it appears only after the ListView
			// refreshes through this adapter.
			return mDuiHuanList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mDuiHuanList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The position doubles as the id, so ids are not stable when items are inserted or
			// removed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Builds a new row when convertView is null, or reuses the Holder stored in its tag.
			// Both paths then fill the five columns from the clamped item.
			Holder holder;

			if (convertView != null)
			{
				holder = (Holder) convertView.getTag();
				int number = position;
				// Clamps the position into [0, size - 1]. With 3 items, position 5 becomes 2 and a
				// negative position becomes 0.
				if (number >= mDuiHuanList.size())
				{
					number = mDuiHuanList.size() - 1;
				}
				if (number < 0)
				{
					number = 0;
				}
				holder.Position = number;
				DuiHuanItemData mDuiHuanItemData = mDuiHuanList.get(holder.Position);
				// The shown index is 1-based, so list index 0 is shown as "1".
				holder.index.setText("" + (holder.Position + 1));
				holder.name.setText(mDuiHuanItemData.getAwardName());
				holder.getTime.setText(mDuiHuanItemData.getAwardDate());
				holder.guoQiTime.setText(mDuiHuanItemData.getAwardOverdue());
				myLog.i("zddz_001", "--DuiHuanJiLuView--getView--不初--holder.Position-->>" + holder.Position);

				// An isUsed value of 0 leaves the status to the overdue time. Any other value
				// shows the YiYong label and colour.
				if (mDuiHuanItemData.getIsUsed() == 0)
				{
					// 未使用或者已过期
					try
					{
						myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--01-->>");
						myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--01--DateStr-->>" + mDuiHuanItemData.getAwardDate());
						// If the date fails to parse, the state label is cleared, so a reused row
						// does not keep the previous row's status.
						Date mDate = format.parse(mDuiHuanItemData.getAwardOverdue());
						myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--mDate.getSeconds()-->>" + mDate.getSeconds());
						myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--mDate.getTime()-->>" + mDate.getTime());
						myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--new Date().getTime()-->>" + new Date().getTime());
						// Only an overdue instant strictly later than now gives the WeiYong
						// status. Equal or earlier gives GuoQi: overdue 1000 ms ahead of now shows
						// WeiYong, while overdue equal to now shows GuoQi.
						if (mDate.getTime() > new Date().getTime())
						{
							myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--01-1->>");
							holder.state.setTextColor(WeiYong_Color);
							holder.state.setText(WeiYong_Text);
						}
						else
						{
							myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--01-2->>");
							holder.state.setTextColor(GuoQi_Color);
							holder.state.setText(GuoQi_Text);
						}
					}
					catch (ParseException e)
					{
						e.printStackTrace();
						holder.state.setText("");
					}
				}
				else
				{
					// 已使用
					myLog.i("zddz_001", "--DuiHuanJiLuView--不初--getView--02-->>");
					holder.state.setTextColor(YiYong_Color);
					holder.state.setText(YiYong_Text);
				}
			}
			else
			{
				holder = new Holder();
				holder.Bg = new TorvaLix_2(mContext);
				// The row uses AbsListView.LayoutParams, the params type ListView expects for its
				// rows, sized to the list width and one item height.
				AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams(listView_width, height_item);
				holder.Bg.setLayoutParams(params_bg);
				holder.Bg.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
					}
				});

				holder.index = new TextSprite(mContext);
				// Five columns sit at design x = 5, 110, 266, 501 and 786 with widths 99, 151,
				// 232, 273 and 130. The state column ends at 916, inside the 926-pixel list width.
				holder.index.setLayout(1, 5 * ImageAdaptive.Widthff, 0, 99 * ImageAdaptive.Widthff, height_item);
				holder.index.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23 * ImageAdaptive.Heightff);
				holder.index.setTextColor(Color.argb(255, 255, 255, 255));
				holder.index.setPadding(0, 0, 0, 0);
				holder.index.setMaxLines(1);
				holder.index.setGravity(Gravity.CENTER);
				holder.Bg.addView(holder.index);

				holder.name = new TextSprite(mContext);
				holder.name.setLayout(1, 110 * ImageAdaptive.Widthff, 0, 151 * ImageAdaptive.Widthff, height_item);
				holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23 * ImageAdaptive.Heightff);
				holder.name.setTextColor(Color.argb(255, 22, 56, 118));
				holder.name.setPadding(0, 0, 0, 0);
				holder.name.setMaxLines(1);
				holder.name.setGravity(Gravity.CENTER);
				holder.Bg.addView(holder.name);

				holder.getTime = new TextSprite(mContext);
				holder.getTime.setLayout(1, 266 * ImageAdaptive.Widthff, 0, 232 * ImageAdaptive.Widthff, height_item);
				holder.getTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23 * ImageAdaptive.Heightff);
				holder.getTime.setTextColor(Color.argb(255, 22, 56, 118));
				holder.getTime.setPadding(0, 0, 0, 0);
				holder.getTime.setMaxLines(1);
				holder.getTime.setGravity(Gravity.CENTER);
				holder.Bg.addView(holder.getTime);

				holder.guoQiTime = new TextSprite(mContext);
				holder.guoQiTime.setLayout(1, 501 * ImageAdaptive.Widthff, 0, 273 * ImageAdaptive.Widthff, height_item);
				holder.guoQiTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23 * ImageAdaptive.Heightff);
				holder.guoQiTime.setTextColor(Color.argb(255, 22, 56, 118));
				holder.guoQiTime.setPadding(0, 0, 0, 0);
				holder.guoQiTime.setMaxLines(1);
				holder.guoQiTime.setGravity(Gravity.CENTER);
				holder.Bg.addView(holder.guoQiTime);

				holder.state = new TextSprite(mContext);
				holder.state.setLayout(1, 786 * ImageAdaptive.Widthff, 0, 130 * ImageAdaptive.Widthff, height_item);
				holder.state.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23 * ImageAdaptive.Heightff);
				holder.state.setTextColor(Color.argb(255, 22, 56, 118));
				holder.state.setPadding(0, 0, 0, 0);
				holder.state.setMaxLines(1);
				holder.state.setGravity(Gravity.CENTER);
				holder.Bg.addView(holder.state);

				// The tag is what the reuse branch reads back through getTag to find this holder.
				holder.Bg.setTag(holder);

				int number = position;
				if (number >= mDuiHuanList.size())
				{
					number = mDuiHuanList.size() - 1;
				}
				if (number < 0)
				{
					number = 0;
				}
				holder.Position = number;
				DuiHuanItemData mDuiHuanItemData = mDuiHuanList.get(holder.Position);
				holder.index.setText("" + (holder.Position + 1));
				holder.name.setText(mDuiHuanItemData.getAwardName());
				holder.getTime.setText(mDuiHuanItemData.getAwardDate());
				holder.guoQiTime.setText(mDuiHuanItemData.getAwardOverdue());
				myLog.i("zddz_001", "--DuiHuanJiLuView--getView--初--holder.Position-->>" + holder.Position);

				if (mDuiHuanItemData.getIsUsed() == 0)
				{
					// 未使用或者已过期
					try
					{
						myLog.i("zddz_001", "--DuiHuanJiLuView--初--getView--01-->>");
						myLog.i("zddz_001", "--DuiHuanJiLuView--初--getView--01--DateStr-->>" + mDuiHuanItemData.getAwardDate());
						Date mDate = format.parse(mDuiHuanItemData.getAwardOverdue());
						myLog.i("zddz_001", "--DuiHuanJiLuView--初--getView--mDate.getTime()-->>" + mDate.getTime());
						myLog.i("zddz_001", "--DuiHuanJiLuView--初--getView--new Date().getTime()-->>" + new Date().getTime());
						// This applies the same rule as the reuse path: strictly later than now
						// gives WeiYong, otherwise GuoQi.
						if (mDate.getTime() > new Date().getTime())
						{
							myLog.i("zddz_001", "--DuiHuanJiLuView--初--getView--01--01-->>");
							holder.state.setTextColor(WeiYong_Color);
							holder.state.setText(WeiYong_Text);
						}
						else
						{
							myLog.i("zddz_001", "--DuiHuanJiLuView--初--getView--01--02-->>");
							holder.state.setTextColor(GuoQi_Color);
							holder.state.setText(GuoQi_Text);
						}
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// 已使用
					myLog.i("zddz_001", "--DuiHuanJiLuView--初--getView--02-->>");
					holder.state.setTextColor(YiYong_Color);
					holder.state.setText(YiYong_Text);
				}

				// The freshly built row becomes the view returned to the ListView.
				convertView = holder.Bg;
			}

			return convertView;
		}

	}
}
