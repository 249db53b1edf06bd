package com.ixtaro.ui;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import com.brinoto.gift.GiftDataCommon;
import com.ixtaro.diyView.CentreHeadSprite;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui_aManage.MActivity;
import com.ixtaro.ui_ay_BackPack.ModifyNickView;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.TextDialog;

public class UserCentreActivity extends MActivity{

	/**
	 * Shared by the head save button and the sex save button listeners. A press that starts on one
	 * and is released on the other still counts as armed.
	 */
	boolean onTouch_decide = false;
	boolean GameActiv_OutMark_here = false;

	ModifyNickView mModifyNickView;
	
	TextSprite nickText;
	
	ImageAdaptive mImageAdaptive;
	
	ViewNodel ViewNodel_now;
	ViewNodel ViewNodel_ModifyHead;
	ViewNodel ViewNodel_ModifyNick;
	
	/**
	 * 角色更换、释放
	 */
	WMRelativeLayout RelativeBg;
	/**
	 * 角色更换界面布局
	 */
	TorvaLix_2 ModifyHeadBgView;

	Sprite ModifyHead_content_bg;
	Sprite ModifyHead_select;
	Sprite ModifyHead_deal;
	Sprite ModifyHead_content_bg_true;
	CentreHeadSprite[] Head_WaitSelect = new CentreHeadSprite[12];
	Bitmap[] Head_WaitSelect_bmp = new Bitmap[12];
	
	int[] Head_WaitSelect_x = {
			163,301,439,577,715,853
	};
	int[] Head_WaitSelect_y = {
			151,290
	};
	int[] ModifyHead_select_x = {
			153,291,429,567,705,843
	};
	int[] ModifyHead_select_y = {
			142,280
	};
	

	Bitmap ModifyHead_content_bg_bmp,ModifyHead_select_bmp, ModifyHead_deal_bmp1, ModifyHead_deal_bmp2;
	

	/**
	 * 角色更换界面逻辑
	 */
	
	/**
	 * 角色更换界面
	 */
	public void initView_ModifyHeadBgView(){
		initView_ModifyHead_Bitmap_Get();
		
		ModifyHeadBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifyHeadBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		ModifyHeadBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		
		//角色更换布局背景	
		ModifyHead_content_bg_true = new Sprite(this);
		ModifyHead_content_bg_true.setLayout(1, 75 * ImageAdaptive.Widthff, 31 * ImageAdaptive.Heightff,
				986 * ImageAdaptive.Widthff, 584 * ImageAdaptive.Heightff);
		ModifyHeadBgView.addView(ModifyHead_content_bg_true);
		View.OnTouchListener Head_WaitSelect_Listener = new View.OnTouchListener() {
			// This flag shadows the class field, and one listener instance serves all 12 head
			// tiles, so the tiles share it. It is separate from the flag used by the save buttons.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					((CentreHeadSprite)v).setTouch(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						deal_Head_WaitSelect_event(((CentreHeadSprite)v).index);
						((CentreHeadSprite)v).setTouch(false);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Moving outside the tile clears the armed flag, so the later ACTION_UP does
					// not select it.
					if (xx >= 0 && xx <= v.getWidth()
						&& yy >= 0 && yy <= v.getHeight()){
							// 继续执行
					}else{
						onTouch_decide = false;
						((CentreHeadSprite)v).setTouch(false);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					((CentreHeadSprite)v).setTouch(false);
					return false;
				}
				return true;
			}
		};
		for(int i=0;i<Head_WaitSelect.length;i++){
			Head_WaitSelect[i] = new CentreHeadSprite(this,i);
			// Tiles sit in two rows of six: i%6 picks the column, i<6 picks the row. For example,
			// i=7 goes to design position (301, 290).
			Head_WaitSelect[i].setLayout(1, 
					Head_WaitSelect_x[i%6] * ImageAdaptive.Widthff, Head_WaitSelect_y[i<6 ? 0 : 1] * ImageAdaptive.Heightff, 
					118 * ImageAdaptive.Widthff, 118* ImageAdaptive.Heightff);
			Head_WaitSelect[i].setHeadMark(true);
			Head_WaitSelect[i].setImageBitmap(Head_WaitSelect_bmp[i]);
			Head_WaitSelect[i].setOnTouchListener(Head_WaitSelect_Listener);
			ModifyHeadBgView.addView(Head_WaitSelect[i]);
		}
		
		
		ModifyHead_content_bg = new Sprite(this);
		ModifyHead_content_bg.setLayout(1, 75 * ImageAdaptive.Widthff, 31 * ImageAdaptive.Heightff,
				986 * ImageAdaptive.Widthff, 584 * ImageAdaptive.Heightff);
		ModifyHead_content_bg.setImageBitmap(ModifyHead_content_bg_bmp);
		ModifyHeadBgView.addView(ModifyHead_content_bg);
		
		ModifyHead_select = new Sprite(this);
		ModifyHead_select.setLayout(1, 153 * ImageAdaptive.Widthff, 142 * ImageAdaptive.Heightff,
				138 * ImageAdaptive.Widthff, 138 * ImageAdaptive.Heightff);
		ModifyHead_select.setImageBitmap(ModifyHead_select_bmp);
		ModifyHeadBgView.addView(ModifyHead_select);
		// This must come after ModifyHead_select is created, because the call does nothing while
		// it is null. It also sets the tag that deal_ModifyHead_do reads. headId must be
		// non-negative for % 12 to stay within 0..11.
		deal_Head_WaitSelect_event(UserInformation.headId % 12);
		
		ModifyHead_deal = new Sprite(this);
		ModifyHead_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 440 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
		ModifyHeadBgView.addView(ModifyHead_deal);
		
		ModifyHeadBgView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				remove_ModifyHeadBgView();
			}
		});
		
		ModifyHead_content_bg_true.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				
			}
		});
		
		
		ModifyHead_deal.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
						deal_ModifyHead_do();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth()
						&& yy >= 0 && yy <= v.getHeight()){
					} else {
						onTouch_decide = false;
						ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	/**
	 * ModifyHead_Bitmap_Get
	 */
	public void initView_ModifyHead_Bitmap_Get(){
		ModifyHead_content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modifyhead_bg.png");
		ModifyHead_select_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_modifyhead_select.png");
		Bitmap headBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_head_all.png");
		for(int i=0;i<Head_WaitSelect_bmp.length;i++){
			// Tiles are cut from x=(i+1)*240, so the first 240-wide tile of the strip is skipped.
			// Head 0 spans 240..480 and head 11 ends at 3120.
			Head_WaitSelect_bmp[i] = mImageAdaptive.CutBmp_prefer(headBmpAll,(i+1)*240,0,240,240);
		}
		// Nothing reads the full strip after the 12 tiles are cut.
		headBmpAll.recycle();
		
		Bitmap ModifySex_deal_bmp1_All = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_save.png");
		ModifyHead_deal_bmp1 = mImageAdaptive.CutBmp_prefer(ModifySex_deal_bmp1_All, 0, 0, 281, 130);
		ModifyHead_deal_bmp2 = mImageAdaptive.CutBmp_prefer(ModifySex_deal_bmp1_All, 281, 0, 281, 130);
		// The save image holds two 281x130 states side by side: normal at x=0 and pressed at
		// x=281.
		ModifySex_deal_bmp1_All.recycle();
	}
	
	/**
	 * ModifyHead_Bitmap_recycle
	 */
	public void initView_ModifyHead_Bitmap_recycle(){
		ModifyHead_content_bg_bmp = ImageAdaptive.Recycle(ModifyHead_content_bg_bmp);
		ModifyHead_select_bmp = ImageAdaptive.Recycle(ModifyHead_select_bmp);
		for(int i=0;i<Head_WaitSelect_bmp.length;i++){
			Head_WaitSelect_bmp[i] = ImageAdaptive.Recycle(Head_WaitSelect_bmp[i]);
		}
		ModifyHead_deal_bmp1 = ImageAdaptive.Recycle(ModifyHead_deal_bmp1);
		ModifyHead_deal_bmp2 = ImageAdaptive.Recycle(ModifyHead_deal_bmp2);
	}
	
	public void initView_ModifyHead_BitmapViewSet(){
		for(int i=0;i<Head_WaitSelect.length;i++){
			Head_WaitSelect[i].setImageBitmap(Head_WaitSelect_bmp[i]);
		}
		ModifyHead_content_bg.setImageBitmap(ModifyHead_content_bg_bmp);
		ModifyHead_select.setImageBitmap(ModifyHead_select_bmp);
		ModifyHead_deal.setImageBitmap(ModifyHead_deal_bmp1);
	}
	
	
	/**
	 * 添加角色更换界面
	 */
	public void add_ModifyHeadBgView(){
		if(ModifyHeadBgView == null){
			initView_ModifyHeadBgView();
			ViewNodel_ModifyHead = new ViewNodel(ModifyHeadBgView, new ViewNodel.OnClear(){
				@Override
				public boolean on_clear() {
					remove_ModifyHeadBgView();
					return false;
				}
			});
		}else{
			// The view already exists, but its bitmaps were recycled on the last close, so they
			// are reloaded and set again.
			initView_ModifyHead_Bitmap_Get();
			initView_ModifyHead_BitmapViewSet();
		}
		ViewNodel_now = ViewNodel_ModifyHead;
		// This reselects the saved head, so an unsaved choice from an earlier opening is dropped.
		deal_Head_WaitSelect_event(UserInformation.headId % 12);//打开View的时候现选定已设置的头像
		// The indexOfChild check keeps the view from being added to RelativeBg twice.
		if(RelativeBg.indexOfChild(ModifyHeadBgView) == -1) RelativeBg.addView(ModifyHeadBgView);
	}
	
	/**
	 * 移除角色更换界面
	 */
	public void remove_ModifyHeadBgView(){
		// This does nothing before the view has first been built.
		if(ModifyHeadBgView != null){
			if(RelativeBg.indexOfChild(ModifyHeadBgView) != -1) RelativeBg.removeView(ModifyHeadBgView);
			ViewNodel_now = null;
			// Bitmaps are recycled on every close, yet the views are kept. Reopening must reload
			// them and reassign them, as add_ModifyHeadBgView does.
			initView_ModifyHead_Bitmap_recycle();
		}
	}
	
	public void deal_Head_WaitSelect_event(int index){
		if(ModifyHead_select != null){
			// The frame is 138 square against a 118 tile and sits 10 px left and 9 px up (163-153,
			// 151-142), so it surrounds the chosen tile. The index must be 0..11.
			ModifyHead_select.setXY(1, ModifyHead_select_x[index%6] * ImageAdaptive.Widthff, 
					ModifyHead_select_y[index<6 ? 0 : 1] * ImageAdaptive.Heightff);
			ModifyHead_select.setTag(index);
		}
	}
	
	public void deal_ModifyHead_do() {
		// The tag is always set by deal_Head_WaitSelect_event during init, before the save button
		// exists.
		final int index = (Integer) ModifyHead_select.getTag();
		// Choosing the head already in use only closes the view and sends no request.
		if(index == UserInformation.headId%12) {
			remove_ModifyHeadBgView();
		}else{
			ProgressBarShow("正在向服务器请求数据...", true);
			// The request runs off the UI thread, after the progress bar is shown. A failure is
			// only printed.
			new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						send_Modify_UserMessage(3, 0, index);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}
	
	public void judge_ModifyNickView(){
		// A count of zero or below offers the shop instead of opening the nickname editor.
		if(GiftDataCommon.myCommodity.lEditNickNameCount <= 0) new TextDialog(this)
			.setMessage("您的昵称修改卡数量不足，是否要前去购买？")
			.setPositiveButton("", new TextDialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
					ShoreActivity.EnterMark = 2;
					Intent intent = new Intent(UserCentreActivity.this, ShoreActivity.class);
					intent.putExtra("GameActiv_OutMark", GameActiv_OutMark_here);
					// 0x04000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
					intent.setFlags(0x04000000);
					UserCentreActivity.this.startActivity(intent);
					finish();
					System.gc();
				}
			}).setNegativeButton("", new TextDialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
					
				}
			}).show();
		else add_ModifyNickView();
	}
	
	public void add_ModifyNickView(){
		if(mModifyNickView == null){
			mModifyNickView = new ModifyNickView(this);
			mModifyNickView.content_bg_bmp = content_bg_bmp;
			mModifyNickView.RelativeBg = RelativeBg;
			mModifyNickView.initView_ModifyNickView();
			ViewNodel_ModifyNick = new ViewNodel(mModifyNickView, new ViewNodel.OnClear(){
				@Override
				public boolean on_clear() {
					remove_ModifyNickView(null);
					return false;
				}
			});
		}
		if(RelativeBg.indexOfChild(mModifyNickView) == -1) RelativeBg.addView(mModifyNickView);
		ViewNodel_now = ViewNodel_ModifyNick;
	}
	
	public void remove_ModifyNickView(String nickName_here){
		// This requires mModifyNickView to be non-null, so it must not run after
		// recycle_ModifyNickView.
		mModifyNickView.remove_ModifyNickView();
		ViewNodel_now = null;
		try{
			// A null or empty name, as passed by on_clear, leaves the nickname unchanged.
			if(nickName_here != null && !nickName_here.equals("")){
				nickText.setText(nickName_here);
				
				UserInformation.Nick = nickName_here;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public void recycle_ModifyNickView(){
		if(mModifyNickView != null){
			mModifyNickView.Recycle();
			// The next add_ModifyNickView builds a new view and a new ViewNodel.
			mModifyNickView = null;
		}
	}

	/**
	 * 性别设置界面布局
	 */
	TorvaLix_2 ModifySexBgView;

	Sprite ModifySex_content_out;
	Sprite ModifySex_content_bg;
	Sprite ModifySex_title;
	Sprite ModifySex_man;
	Sprite ModifySex_woman;
	Sprite ModifySex_deal;

	Bitmap content_bg_bmp,ModifySex_content_bg_bmp,ModifySex_title_bmp,ModifySex_false, ModifySex_true, ModifySex_deal_bmp1, ModifySex_deal_bmp2;
	
	/**
	 * 0 selects man and 1 selects woman, as set by the two click listeners. The field keeps its
	 * value across rebuilds of the view.
	 */
	int ModifySex_mark = 0;
	
	/**
	 *  性别设置界面逻辑
	 */
	
	/**
	 * 性别设置界面
	 */
	public void initView_ModifySexBgView(){
		initView_ModifySex_Bitmap_Get();

		
		ModifySexBgView = new TorvaLix_2(this);
		ImageAdaptive.setRelative_View(ModifySexBgView, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		ModifySexBgView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		

		ModifySex_content_out = new Sprite(this);
		ModifySex_content_out.setLayout(1, 114 * ImageAdaptive.Widthff, 57 * ImageAdaptive.Heightff,
				910 * ImageAdaptive.Widthff, 524 * ImageAdaptive.Heightff);
		ModifySex_content_out.setImageBitmap(content_bg_bmp);
		ModifySexBgView.addView(ModifySex_content_out);
		
		ModifySex_content_bg = new Sprite(this);
		ModifySex_content_bg.setLayout(1, 181 * ImageAdaptive.Widthff, 163 * ImageAdaptive.Heightff,
				774 * ImageAdaptive.Widthff, 224 * ImageAdaptive.Heightff);
		ModifySex_content_bg.setImageBitmap(ModifySex_content_bg_bmp);
		ModifySexBgView.addView(ModifySex_content_bg);
		
		ModifySex_title = new Sprite(this);
		ModifySex_title.setLayout(1, 443 * ImageAdaptive.Widthff, 90 * ImageAdaptive.Heightff,
				252 * ImageAdaptive.Widthff, 64 * ImageAdaptive.Heightff);
		ModifySex_title.setImageBitmap(ModifySex_title_bmp);
		ModifySexBgView.addView(ModifySex_title);
		
		ModifySex_woman = new Sprite(this);
		ModifySex_woman.setLayout(1, 383 * ImageAdaptive.Widthff, 240 * ImageAdaptive.Heightff,
				120 * ImageAdaptive.Widthff, 60 * ImageAdaptive.Heightff);
		// Right padding of 60 on a 120-wide sprite leaves the left 60 for the image.
		ModifySex_woman.setPadding(0, 0, (int) (60 * ImageAdaptive.Widthff), 0);
		ModifySexBgView.addView(ModifySex_woman);
		
		ModifySex_man = new Sprite(this);
		ModifySex_man.setLayout(1, 642 * ImageAdaptive.Widthff, 240 * ImageAdaptive.Heightff,
				120 * ImageAdaptive.Widthff, 60* ImageAdaptive.Heightff);
		ModifySex_man.setPadding(0, 0, (int) (60 * ImageAdaptive.Widthff), 0);
		ModifySexBgView.addView(ModifySex_man);
		if (ModifySex_mark == 0) {
			ModifySex_man.setImageBitmap(ModifySex_true);
			ModifySex_woman.setImageBitmap(ModifySex_false);
		} else {
			ModifySex_man.setImageBitmap(ModifySex_false);
			ModifySex_woman.setImageBitmap(ModifySex_true);
		}
		
		ModifySex_deal = new Sprite(this);
		ModifySex_deal.setLayout(1, 429 * ImageAdaptive.Widthff, 398 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
		ModifySexBgView.addView(ModifySex_deal);
		
		ModifySexBgView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				remove_ModifySexBgView();
			}
		});
		
		// The empty listener keeps clicks on the panel from closing the view through the backdrop
		// listener.
		ModifySex_content_out.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				
			}
		});
		
		ModifySex_woman.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				ModifySex_mark = 1;
				ModifySex_man.setImageBitmap(ModifySex_false);
				ModifySex_woman.setImageBitmap(ModifySex_true);
			}
		});
		
		ModifySex_man.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				ModifySex_mark = 0;
				ModifySex_man.setImageBitmap(ModifySex_true);
				ModifySex_woman.setImageBitmap(ModifySex_false);
			}
		});
		ModifySex_deal.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(), yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ModifySex_deal.setImageBitmap(ModifySex_deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						deal_ModifySex_do();
						ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth()
						&& yy >= 0 && yy <= v.getHeight()){
					} else {
						onTouch_decide = false;
						ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ModifySex_deal.setImageBitmap(ModifySex_deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	
}
