/*
 * Renders the shared mail list as fixed-size rows, each showing title, sending time, a read-state
 * icon and an attachment icon, plus a selection box while in delete mode. The adapter builds each
 * row once, stores its Holder as the row's tag, and re-binds it when the list reuses the row. Each
 * row's touch listener turns a tap into either opening the mail through MailActivity or toggling
 * its selection. Selection lives in checkPosition and all_select, and every public method that
 * changes delete mode or selection ends with refreshData so visible rows redraw. The constructor
 * needs a MailActivity context and takes the list and all images from it; Recycle drops those
 * references.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtaro.ui.MailActivity;
import com.ixtaro.ui.StartHallActivity;
import com.brinoto.others.myLog;

import java.util.ArrayList;
import java.util.List;

public class MailItem_ListView extends ListView {
	/**
	 * Reads MailListItemData_list straight from the outer view, so the row count always follows
	 * that list's current size; mMailListItemData is scratch space for the row being bound.
	 */
	public class ListAdapter extends BaseAdapter{
		MailActivity.MailListItemData mMailListItemData;

		public ListAdapter(Context context){

		}

		public void setSelectedItem(int selection) {

		}

		@Override
		public int getCount() {
			return MailListItemData_list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The id is just the row position.
			return position;
		}

		/**
		 * Both branches bind a row the same way: one reuses a recycled row through its tag, the
		 * other builds the views first.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int num_no_Read = 0;
			if(convertView != null){
				Holder holder = (Holder) convertView.getTag();
				// Updating Position matters because the touch listener was created for the row's
				// first position and reads holder.Position on every tap.
				holder.Position = position;
				// Rows alternate backgrounds by parity; for example position 3 is odd and gets the
				// b variant.
				if(position % 2 == 0) {
					holder.Bg.setBackgroundDrawable(MailItemBg_a_1);
				}else {
					holder.Bg.setBackgroundDrawable(MailItemBg_b_1);
				}
				mMailListItemData = MailListItemData_list.get(holder.Position);
				// In delete mode a mail with an unclaimed attachment always shows delete_false;
				// others show the checked image if all_select is on or their index is in
				// checkPosition.
				if(Delete_mark) {
					holder.select.setVisibility(View.VISIBLE);
					// Switching the box between VISIBLE and GONE moves the title, which is laid
					// out right of the box, so the row is laid out again.
					holder.Bg.requestLayout();
					if(mMailListItemData.getNoReceiveEnclosure()) {//有附件未领取
						holder.select.setImageBitmap(delete_false);
					}else {
						if(all_select || checkPosition.contains(position)) {
							holder.select.setImageBitmap(delete_Bmp2);
						}else {
							holder.select.setImageBitmap(delete_Bmp1);
						}
					}
				}else {
					holder.select.setVisibility(View.GONE);
					holder.Bg.requestLayout();
				}

				String temp_String = mMailListItemData.getEmailTitle();//邮件标题
				holder.title.setText(temp_String);

				temp_String = mMailListItemData.getSendingTime();
				holder.time.setText(temp_String);
				if(mMailListItemData.getIsRead() > 0) {//已读
					holder.infor.setImageBitmap(infor_Bmp2);
				}else {//未读
					num_no_Read ++;
					holder.infor.setImageBitmap(infor_Bmp1);
				}
				// INVISIBLE rather than GONE keeps the icon's space, though the other views use
				// fixed left margins anyway.
				if(mMailListItemData.getIsEnclosure() > 0) {//有附件
					holder.fuJian.setVisibility(View.VISIBLE);
					if(mMailListItemData.getIsReceive() > 0) {//附件已领取
						holder.fuJian.setImageBitmap(fuJian_Bmp2);
					}else {//附件未领取
						holder.fuJian.setImageBitmap(fuJian_Bmp1);
					}
				}else {//无附件
					holder.fuJian.setVisibility(View.INVISIBLE);
				}
				// Recounted from scratch on every bind; for example, with 5 mails of which 2 have
				// getIsRead() == 0, it ends at 2.
				StartHallActivity.EmailNo_Count = 0; for (MailActivity.MailListItemData d : MailListItemData_list) { if (d.getIsRead() == 0) StartHallActivity.EmailNo_Count++; } // the unread mails of the whole list
			}else{
				// Final so the touch listener below can capture this row's holder.
				final Holder holder = new Holder();
				holder.Bg = new WMRelativeLayout(mContext);
				// The row's parent is the list, so it needs AbsListView params; 1074×120 design
				// units are scaled by the screen factors.
				AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams(item_width, item_height);
				holder.Bg.setLayoutParams(params_bg);
				if(position % 2 == 0) {
					holder.Bg.setBackgroundDrawable(MailItemBg_a_1);
				}else {
					holder.Bg.setBackgroundDrawable(MailItemBg_b_1);
				}
				holder.Bg.setPadding((int)(32 * ImageAdaptive.Widthff), 0, 0, 0);
				// onTouch_decide is set on DOWN and cleared when the finger leaves the row or the
				// gesture is cancelled; UP acts only while it is still set.
				holder.Bg.setOnTouchListener(new View.OnTouchListener() {
					boolean onTouch_decide = false;
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						float xx = event.getX();
						float yy = event.getY();
						// While pressed, the row shows the _2 background for its parity.
						if(event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							if(holder.Position % 2 == 0) {
								holder.Bg.setBackgroundDrawable(MailItemBg_a_2);
							}else {
								holder.Bg.setBackgroundDrawable(MailItemBg_b_2);
							}
						}else if(event.getAction() == MotionEvent.ACTION_UP) {
							// In delete mode a mail with an unclaimed attachment cannot be
							// selected and a toast warns instead; other taps toggle selection.
							// Outside delete mode the tap opens the mail.
							if(onTouch_decide) {
								if(Delete_mark) {
									MailActivity.MailListItemData temp = null;
									// If the lookup throws, the exception is caught, temp stays
									// null, and the tap falls through to deal_select.
									try {
										temp = MailListItemData_list.get(holder.Position);
									} catch (Exception e) {
										e.printStackTrace();
									}
									if(temp != null && temp.getNoReceiveEnclosure()) {//有附件未领取
										if(myMailActivity != null) {
											myMailActivity.WToast.makeText(myMailActivity, "邮件有附件未领取，无法删除", 100, 2).show();
										}
									}else {
										deal_select(holder.Position);
									}
								}else {
									deal_sigleMailData_get(holder.Position);
								}
							}
							// Every UP restores the normal background, whether or not the tap
							// counted.
							if(holder.Position % 2 == 0) {
								holder.Bg.setBackgroundDrawable(MailItemBg_a_1);
							}else {
								holder.Bg.setBackgroundDrawable(MailItemBg_b_1);
							}
						}else if(event.getAction() == MotionEvent.ACTION_MOVE) {
							// finger moved outside the item: drop the press
							if(!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
								// Returning false leaves this move unconsumed, so it can pass on
								// to other handlers.
								onTouch_decide = false;
								if(holder.Position % 2 == 0) {
									holder.Bg.setBackgroundDrawable(MailItemBg_a_1);
								}else {
									holder.Bg.setBackgroundDrawable(MailItemBg_b_1);
								}
								return false;
							}
						}else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
							// A cancelled gesture drops the press without acting on it.
							onTouch_decide = false;
							if(holder.Position % 2 == 0) {
								holder.Bg.setBackgroundDrawable(MailItemBg_a_1);
							}else {
								holder.Bg.setBackgroundDrawable(MailItemBg_b_1);
							}
							return false;
						}
						// Consuming DOWN and in-bounds MOVE events keeps the gesture's later
						// events, including UP, coming to this listener.
						return true;
					}
				});
				holder.select = new Sprite(mContext);
				RelativeLayout.LayoutParams Params_select = new RelativeLayout.LayoutParams((int)(47 * ImageAdaptive.Widthff), (int)(47 * ImageAdaptive.Heightff));
				Params_select.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				Params_select.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				Params_select.setMargins(0, 0, (int)(24 *  ImageAdaptive.Widthff), 0);
				holder.select.setLayoutParams(Params_select);
				// Id 1001 is the anchor the title is placed RIGHT_OF.
				holder.select.setId(1001);
				holder.Bg.addView(holder.select);

				holder.title = new TextSprite(mContext);
				// The title is 535 design units wide, single line, and ellipsized at the end when
				// too long.
				RelativeLayout.LayoutParams Params_title = new RelativeLayout.LayoutParams((int)(535 * ImageAdaptive.Widthff), LayoutParams.WRAP_CONTENT);
				Params_title.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				Params_title.addRule(RelativeLayout.RIGHT_OF, 1001);
				Params_title.setMargins(0, 0, 0, 0);
				holder.title.setLayoutParams(Params_title);
				holder.title.setPadding(0, 0, 0, 0);
				holder.title.setSingleLine();
				// Size is in pixels scaled by the height factor; for example Heightff 1.5 gives
				// 55.5 px.
				holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 37 * ImageAdaptive.Heightff);
				holder.title.setTextColor(Color.argb(255, 255, 254, 179));
				holder.title.setEllipsize(TextUtils.TruncateAt.END);
				holder.Bg.addView(holder.title);

				holder.time = new TextSprite(mContext);
				RelativeLayout.LayoutParams Params_time = new RelativeLayout.LayoutParams((int)(251 * ImageAdaptive.Widthff), LayoutParams.WRAP_CONTENT);
				Params_time.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				Params_time.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				// Time, attachment and info icons sit at fixed left margins (610, 873, 940 scaled)
				// from the row's left edge, so they stay put when the selection box hides.
				Params_time.setMargins((int)(610 * ImageAdaptive.Widthff), 0, 0, 0);
				holder.time.setLayoutParams(Params_time);
				holder.time.setSingleLine();
				holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
				holder.time.setTextColor(Color.argb(255, 255, 255, 255));
				holder.Bg.addView(holder.time);

				holder.fuJian = new Sprite(mContext);
				RelativeLayout.LayoutParams Params_enclosure = new RelativeLayout.LayoutParams((int) (40 * ImageAdaptive.Widthff), (int) (41 * ImageAdaptive.Heightff));
				Params_enclosure.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				Params_enclosure.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				Params_enclosure.setMargins((int) (873 * ImageAdaptive.Widthff), 0, 0, 0);
				holder.fuJian.setLayoutParams(Params_enclosure);
				holder.Bg.addView(holder.fuJian);

				holder.infor = new Sprite(mContext);
				RelativeLayout.LayoutParams Params_infor = new RelativeLayout.LayoutParams((int) (61 * ImageAdaptive.Widthff), (int) (59 * ImageAdaptive.Heightff));
				Params_infor.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				Params_infor.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				Params_infor.setMargins((int) (940 * ImageAdaptive.Widthff), 0, 0, 0);
				holder.infor.setLayoutParams(Params_infor);
				holder.Bg.addView(holder.infor);

				// The tag is how the reuse branch finds this Holder again.
				holder.Bg.setTag(holder);
				holder.Position = position;
				// From here the binding repeats the reuse branch exactly.
				mMailListItemData = MailListItemData_list.get(holder.Position);
				if(Delete_mark) {
					holder.select.setVisibility(View.VISIBLE);
					holder.Bg.requestLayout();
					if(mMailListItemData.getNoReceiveEnclosure()) {//有附件未领取
						holder.select.setImageBitmap(delete_false);
					}else {
						if(all_select || checkPosition.contains(position)) {
							holder.select.setImageBitmap(delete_Bmp2);
						}else {
							holder.select.setImageBitmap(delete_Bmp1);
						}
					}
				}else {
					holder.select.setVisibility(View.GONE);
					holder.Bg.requestLayout();
				}

				String temp_String = mMailListItemData.getEmailTitle();//邮件标题
				holder.title.setText(temp_String);

				temp_String = mMailListItemData.getSendingTime();
				holder.time.setText(temp_String);
				if(mMailListItemData.getIsRead() > 0) {//已读
					holder.infor.setImageBitmap(infor_Bmp2);
				}else {//未读
					num_no_Read ++;
					holder.infor.setImageBitmap(infor_Bmp1);
				}
				if(mMailListItemData.getIsEnclosure() > 0) {//有附件
					holder.fuJian.setVisibility(View.VISIBLE);
					if(mMailListItemData.getIsReceive() > 0) {//附件已领取
						holder.fuJian.setImageBitmap(fuJian_Bmp2);
					}else {//附件未领取
						holder.fuJian.setImageBitmap(fuJian_Bmp1);
					}
				}else {//无附件
					holder.fuJian.setVisibility(View.INVISIBLE);
				} 
				StartHallActivity.EmailNo_Count = 0; for (MailActivity.MailListItemData d : MailListItemData_list) { if (d.getIsRead() == 0) StartHallActivity.EmailNo_Count++; } // the unread mails of the whole list
				convertView = holder.Bg;
			}
			return convertView;
		}

	}

	/**
	 * One row's views plus the list position it currently shows; the row's touch listener reads
	 * Position on each tap.
	 */
	class Holder{
		WMRelativeLayout Bg = null;
		Sprite select;
		TextSprite title;
		TextSprite time;
		Sprite fuJian;
		Sprite infor;
		public int Position = 0;
	}
	MailActivity myMailActivity;
	Context mContext;
	ListAdapter myListAdapter;
	/**
	 * Replaced in the constructor by MailActivity's own list, so both share one list object.
	 */
	List<MailActivity.MailListItemData> MailListItemData_list = new ArrayList<MailActivity.MailListItemData>();
	/**
	 * Indices of selected rows. Removal uses Integer.valueOf so remove works by value, not by
	 * index.
	 */
	public List<Integer> checkPosition = new ArrayList<Integer>();
	
	public boolean all_select = false;
	public boolean Delete_mark = false;
	
	Drawable MailItemBg_a_1;
	Drawable MailItemBg_a_2;
	Drawable MailItemBg_b_1;
	Drawable MailItemBg_b_2;
	
	Bitmap fuJian_Bmp1;
	Bitmap fuJian_Bmp2;
	Bitmap infor_Bmp1;
	Bitmap infor_Bmp2;

	Bitmap delete_Bmp1;
	Bitmap delete_Bmp2;
	Bitmap delete_false;
	
	public MailItem_ListView(Context context) {
		super(context);
		this.mContext = context;
		// The context must be a MailActivity, or this cast throws ClassCastException.
		myMailActivity = (MailActivity) context;
		MailListItemData_list = MailActivity.MailListItemData_list;
		MailItemBg_a_1 = myMailActivity.MailItemBg_a_1;
		MailItemBg_a_2 = myMailActivity.MailItemBg_a_2;
		MailItemBg_b_1 = myMailActivity.MailItemBg_b_1;
		MailItemBg_b_2 = myMailActivity.MailItemBg_b_2;

		fuJian_Bmp1 = myMailActivity.fuJian_Bmp1;
		fuJian_Bmp2 = myMailActivity.fuJian_Bmp2;
		infor_Bmp1 = myMailActivity.infor_Bmp1;
		infor_Bmp2 = myMailActivity.infor_Bmp2;
		delete_Bmp1 = myMailActivity.delete_Bmp1;
		delete_Bmp2 = myMailActivity.delete_Bmp2;
		delete_false = myMailActivity.delete_false;
		// The adapter is created after the images are copied because getView draws with them.
		myListAdapter = new ListAdapter(context);
		setAdapter(myListAdapter);
		setSelector(2130837513);
		setPadding(0, 0, 0, 0);
		// Dividers are off because rows separate themselves with alternating backgrounds.
		setDividerHeight(0);
        buildDrawingCache(true);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void refreshData() {
		myListAdapter.notifyDataSetChanged();
	}

	public void deal_sigleMailData_get(int index) {
		myLog.i("zddz_001", "--MailItem_ListView--deal_sigleMailData_get--index-->>"+index);
		myMailActivity.deal_sigleMailData_get(index, MailListItemData_list.get(index));		
	}

	/**
	 * Tapping a row while all_select is on turns "all" into an explicit list minus that row. For
	 * example, with 4 mails, tapping row 2 leaves [0,1,3]. Otherwise the tap toggles the row.
	 * Adding the last unselected row makes the size reach the list size, so all_select turns on
	 * and checkPosition stays full.
	 */
	public void deal_select(int index_temp) {
		if(all_select) {
			myMailActivity.deal_not_allSelect();
			checkPosition.clear();
			for (int i = 0; i < MailListItemData_list.size(); i++) {
				checkPosition.add(i);
			}
			checkPosition.remove(Integer.valueOf(index_temp));
			all_select = false;
			refreshData();
		}else {
			if(checkPosition.contains(index_temp)) {
				checkPosition.remove(Integer.valueOf(index_temp));
			}else {
				checkPosition.add(index_temp);
				if(checkPosition.size() >= MailListItemData_list.size()) {
					all_select = true;
					myMailActivity.deal_yes_allSelect();
				}
			}
			refreshData();
		}
	}

	/**
	 * Clears the list and marks every row through all_select alone.
	 */
	public void set_all_select() {
		checkPosition.clear();
		all_select = true;
		refreshData();
	}

	public void cancel_all_select() {
		checkPosition.clear();
		all_select = false;
		refreshData();
	}

	/**
	 * Entering or leaving delete mode always starts with nothing selected.
	 */
	public void start_delete() {
		Delete_mark = true;
		checkPosition.clear();
		all_select = false;
		refreshData();
	}

	public void cancel_delete() {
		Delete_mark = false;
		checkPosition.clear();
		all_select = false;
		refreshData();
	}

	/**
	 * This and the other draw overrides catch exceptions from drawing and print them instead of
	 * passing them up.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try{
			super.dispatchDraw(canvas);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		try{
			super.draw(canvas);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void buildLayer() {
		super.buildLayer();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try{
			super.onDraw(canvas);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Field initializers run before the constructor body, so the scaled row size is ready when the
	 * adapter is created.
	 */
	int item_width = (int) (1074 * ImageAdaptive.Widthff);
	int item_height = (int) (120 * ImageAdaptive.Heightff);


	/**
	 * Call this only once the list is no longer shown: getCount and getView dereference the list
	 * that is nulled here.
	 */
	public void Recycle() {
		destroyDrawingCache();
		MailListItemData_list = null;
		checkPosition = null;

		myMailActivity = null;		
		mContext = null;
		
		myListAdapter = null;

		MailItemBg_a_1 = null;
		MailItemBg_a_2 = null;
		MailItemBg_b_1 = null;
		MailItemBg_b_2 = null;

		fuJian_Bmp1 = null;
		fuJian_Bmp2 = null;
		infor_Bmp1 = null;
		infor_Bmp2 = null;

		delete_Bmp1 = null;
		delete_Bmp2 = null;
	}
}
