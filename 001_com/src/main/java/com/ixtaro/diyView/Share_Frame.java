/*
 * Full-screen share overlay made of a dimmed shadow, a panel across the lower screen, and two
 * transparent tap areas that call ShareInterface.deal_share with true or false. Tapping outside
 * the panel removes the overlay from the parent recorded by AddSelf. AddSelf stores the share text
 * plus either a callback url or the user and goods ids, then starts SendToWXActivity right away
 * with those values as Intent extras.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.brinoto.share.SendToWXActivity;
import com.brinoto.share.ShareInterface;
import com.prirazo.cmd_xx.UserInformation;

public class Share_Frame extends TorvaLix_2{
	Context context;
	ImageAdaptive mImageAdaptive;
	Bitmap bg_bmp;
	ShareInterface mShareInterface;
	Sprite shadowImage;
	Sprite bgImage;
	Sprite PengYouQuan_Image;
	Sprite PengYou_Image;
	ViewGroup mParentView;
	String  title_str,content_url,text_url,callback_url,
	userid,goodsindex,goodsid;
	boolean callback_url_mark = false;
	
	public Share_Frame(Context context,ShareInterface mShareInterface_) {
		super(context);
		
		this.context = context;
		this.mShareInterface = mShareInterface_;
		//变形工具
		mImageAdaptive = new ImageAdaptive(context);
		initTexture();
		initView();
		addListener();
	}
	
	public void initTexture(){
		bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_ddz/game_share_bg.png");
	}
	
	public void initView(){
		shadowImage = new Sprite(context);
		shadowImage.setLayout(1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		// Alpha 100 of 255 gives a partly see-through black backdrop covering targetWidth by
		// targetHeight.
		shadowImage.setBackgroundColor(Color.argb(100, 0, 0, 0));
		addView(shadowImage);
		
		
		bgImage = new Sprite(context);
		// Positions are design units times the screen factor. The panel spans y 398 to 644, and
		// both tap areas below it sit at y 454 to 594, inside the panel.
		bgImage.setLayout(1, 0, 398*ImageAdaptive.Heightff, ImageAdaptive.targetWidth, 246*ImageAdaptive.Heightff);
		bgImage.setImageBitmap(bg_bmp);
		addView(bgImage);
		
		PengYouQuan_Image = new Sprite(context);
		PengYouQuan_Image.setLayout(1,362*ImageAdaptive.Widthff, 454*ImageAdaptive.Heightff, 100f*ImageAdaptive.Widthff, 140f*ImageAdaptive.Heightff);
		addView(PengYouQuan_Image);
		
		PengYou_Image = new Sprite(context);
		PengYou_Image.setLayout(1, 673f*ImageAdaptive.Widthff, 454f*ImageAdaptive.Heightff, 100f*ImageAdaptive.Widthff, 140f*ImageAdaptive.Heightff);
		addView(PengYou_Image);
	
	}
	
	public void addListener(){
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				RemoveSelf();
			}
		});
		
		// An empty listener makes the panel consume its own clicks, so taps on it don't reach the
		// frame's listener and close the overlay.
		bgImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		
		PengYouQuan_Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mShareInterface!=null){
			    	mShareInterface.deal_share(true);
				}
			}
	    });
		
	    PengYou_Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mShareInterface!=null){
			    	mShareInterface.deal_share(false);
				}
			}
		});
	}
	
	public void setSize_Relative(){
		ImageAdaptive.setRelative_View(this, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
	}
	
	
	/**
	 * 记录父亲对象并发起分享
	 * @param mViewGroup
	 */
	public void AddSelf(ViewGroup mViewGroup,String title_str_,String content_url_,String text_url_,
			String callback_url_){
		// The parent is recorded for RemoveSelf, but this method doesn't add the view to it.
		mParentView = mViewGroup;
		this.title_str = title_str_;
		this.content_url = content_url_;
		this.text_url = text_url_;
		this.callback_url = callback_url_;
		// Only this overload's fields are set here. userid, goodsindex and goodsid keep whatever
		// an earlier call left, and the same holds the other way for callback_url.
		this.callback_url_mark = true;
		deal_share(true,"pic_hall/share_1208.png");
	}
	
	public void AddSelf(ViewGroup mViewGroup,String title_str_,String content_url_,String text_url_,
			String userid_,String goodsindex_,String goodsid_){
		mParentView = mViewGroup;
		this.title_str = title_str_;
		this.content_url = content_url_;
		this.text_url = text_url_;
		this.userid= userid_;
		this.goodsindex = goodsindex_;
		this.goodsid = goodsid_;
		this.callback_url_mark = false;
		deal_share(true,"pic_ddz/geme_reward.png");
	}
	
	/**
	 * 手动从父亲对象中移除自己
	 */
	public boolean RemoveSelf(){
		boolean mark = false;
		if(mParentView!=null){
			// Removal happens only while this view is still a direct child, so a second call
			// returns false without touching the parent.
			if(mParentView.indexOfChild(this)!=-1){
				mParentView.removeView(this);
				mark = true;
			}
		}
		return mark;
	}
	
	public void deal_share(boolean target_mark,String share_pic) {
		Intent mIntent = new Intent(context, SendToWXActivity.class);
		mIntent.putExtra("WX_SEND_HALL", true);
		mIntent.putExtra("WX_SEND_HALL_TITLE", title_str);
		mIntent.putExtra("WX_SEND_HALL_desc", text_url);
		mIntent.putExtra("WX_SEND_HALL_userid", userid);//用户的userid
		mIntent.putExtra("WX_SEND_HALL_goodsindex", goodsindex);//奖品id索引
		mIntent.putExtra("WX_SEND_HALL_goodsid", goodsid);//商品id
		mIntent.putExtra("WX_SEND_HALL_callbackurl", callback_url);//回调地址
		mIntent.putExtra("WX_SEND_HALL_callbackurlmark", callback_url_mark);//是否需要改回调地址
        
        mIntent.putExtra("WX_SEND_TARGET", target_mark);
		mIntent.putExtra("WX_SEND_URL", content_url);
		mIntent.putExtra("WX_SEND_RANKING", 1);
		mIntent.putExtra("WX_AssetsFileRoot", UserInformation.AssetsFileTemp);
		mIntent.putExtra("WX_BitmapName", share_pic);//图片的路径
		// No FLAG_ACTIVITY_NEW_TASK is set, so context needs to be an Activity for startActivity
		// to succeed.
		context.startActivity(mIntent);
    }
}
