/*
 * Shows a web page below a title bar with a back button, on top of the host HuoDongActivity, and
 * lets that page call back into the app. The constructor builds the title views, then
 * setWebViewProperty creates and configures the WebView, and setContent loads a URL and records
 * its origin. Page scripts reach share_wx, share_wx_new, gotoRoom and add_BindingPhone through the
 * "android_wx" bridge; each posts its work to the activity's handler and acts only while isOwnPage
 * matches the recorded origin. Page loading drives the activity's progress bar, and Recycle tears
 * everything down last.
 */
package com.ixtaro.ui_az_huodong;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixtaro.diyView.StartUrlView;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.ui.HuoDongActivity;
import com.brinoto.others.myLog;

public class ContentWebView extends WMRelativeLayout{
	
	 /**
	  * Created lazily in setWebViewProperty and set back to null by Recycle, after which isOwnPage
	  * returns false.
	  */
	 WebView contentWebView;
	 /**
	  * True from onPageStarted until the first progress report of at least 95 or onPageFinished,
	  * so the progress bar is dismissed once per load.
	  */
	 public boolean onProgressChanged_mark=false;
	 //本应用打开的页面的来源，只有该来源的页面能调用android_wx
	 String pageOrigin;
	
	 Sprite title_Image;
	 Sprite back_button;
	 TextSprite title_Text_bb;
	 TextSprite title_Text;
	 
	/**
	 * Supplies the shared bitmaps, the handler used by the bridge methods and the progress bar;
	 * Recycle clears it, so no other method works after Recycle.
	 */
	HuoDongActivity mHuoDongActivity;
	ImageAdaptive mImageAdaptive;
	
	/**
	 * These images are borrowed from the activity; Recycle only drops the references and does not
	 * recycle the bitmaps.
	 */
	Drawable DrawableBg;
	Bitmap title_Bmp;
	Bitmap back_Bmp1;
	Bitmap back_Bmp2;
	
	public ContentWebView(Context context) {
		super(context);
		MyView.setMotionEventSplittingEnabled(this);
		// The cast throws ClassCastException unless the view is created with a HuoDongActivity as
		// its context.
		mHuoDongActivity = (HuoDongActivity)context;
		mImageAdaptive = mHuoDongActivity.mImageAdaptive;
		//整体
		ImageAdaptive.setRelative_View(this,0,0,ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		
		DrawableBg = mHuoDongActivity.DrawableBg;
		title_Bmp = mHuoDongActivity.title_Image_bb;
		back_Bmp1 = mHuoDongActivity.back_Bmp1;
		back_Bmp2 = mHuoDongActivity.back_Bmp2;
		
		//执行
		initView();

		
		// Runs after the activity fields above are set, because it needs mHuoDongActivity to build
		// the WebView; setContent can only load once this has run.
		setWebViewProperty();
		
		//拦截点击，不向下层传递
		this.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
			}
		});
	}
	
	
	//初始化界面
	private void initView(){
		
		this.setBackgroundDrawable(DrawableBg);
		
		title_Image = new Sprite(getContext());
		// The title bar is 66 units high, which is where the WebView's top edge is placed in
		// setWebViewProperty.
		ImageAdaptive.setRelative_View(title_Image,0,0,1136f*ImageAdaptive.Widthff,66f*ImageAdaptive.Heightff);
		title_Image.setImageBitmap(title_Bmp);
		this.addView(title_Image);
		
		back_button = new Sprite(getContext());
		ImageAdaptive.setBackTouchSize(back_button);
		back_button.setImageBitmap(back_Bmp1);
		this.addView(back_button);
		
		title_Text_bb = new TextSprite(getContext());
		// Both title texts sit at the same spot; -2 equals the value of LayoutParams.WRAP_CONTENT.
		ImageAdaptive.setRelative_View(title_Text_bb,482*ImageAdaptive.Widthff,4*ImageAdaptive.Heightff,-2,-2);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 38 raw pixels scaled by Heightff.
		title_Text_bb.setTextSize(0, 38*ImageAdaptive.Heightff);
		title_Text_bb.setTextColor(Color.argb(255, 92, 45, 0));
		title_Text_bb.setPadding(0, 0, 0, 0);
		title_Text_bb.setSingleLine();
		title_Text_bb.setGravity(Gravity.CENTER);
		title_Text_bb.setText("元宝");
		this.addView(title_Text_bb);
		TextPaint tp1 = title_Text_bb.getPaint(); 
		// This dark copy is drawn with a fill-and-stroke paint and added before title_Text, so the
		// light text painted over it shows the stroke as an outline.
		tp1.setStrokeWidth((int)(4*ImageAdaptive.Heightff)); 
		tp1.setStyle(Paint.Style.FILL_AND_STROKE);
		
		title_Text = new TextSprite(getContext());
		ImageAdaptive.setRelative_View(title_Text,482*ImageAdaptive.Widthff,4*ImageAdaptive.Heightff,-2,-2);
		title_Text.setTextSize(0, 38*ImageAdaptive.Heightff);
		title_Text.setTextColor(Color.argb(255, 255, 243, 177));
		title_Text.setPadding(0, 0, 0, 0);
		title_Text.setSingleLine();
		title_Text.setGravity(Gravity.CENTER);
		title_Text.setText("元宝");
		this.addView(title_Text);
		
		back_button.setOnTouchListener(new OnTouchListener(){
			// Holds whether the current press started on the button and has not left it; only then
			// does a release count as a back tap.
			boolean onTouch_decide = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					back_button.setImageBitmap(back_Bmp2);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						// The back action fires only on release and only if the finger never moved
						// outside the button.
						mHuoDongActivity.deal_back_button();
					}
					back_button.setImageBitmap(back_Bmp1);
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// Event coordinates are relative to the button, so a point is inside when 0 ≤
					// x ≤ width and 0 ≤ y ≤ height; leaving the button cancels the press and shows
					// the normal image again.
					if( xx >= 0 && xx <= v.getWidth()
							&& yy >= 0 && yy <= v.getHeight() ){
					}else{
						onTouch_decide = false;
						back_button.setImageBitmap(back_Bmp1);
						return false;
					}
				}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					// A cancelled gesture resets both the press state and the image, so the next
					// ACTION_UP cannot trigger the back action.
					onTouch_decide = false;
					back_button.setImageBitmap(back_Bmp1);
					return false;
				}
				return true;
			}
			
		});
	}
	
	
    
    //设置属性
    @SuppressLint("SetJavaScriptEnabled") 
    public void setWebViewProperty(){
    	// The null check and indexOfChild guard let this public method run again without creating
    	// a second WebView or adding it twice.
    	if (contentWebView == null)	
    		contentWebView = new WebView(mHuoDongActivity);
		
    	// Worked layout: the view starts at y = 66 × Heightff, right under the title bar, and is
    	// 574 × Heightff tall, so it ends at 640 × Heightff.
    	ImageAdaptive.setRelative_View(contentWebView,
    			0,66*ImageAdaptive.Heightff,
    			ImageAdaptive.targetWidth,574*ImageAdaptive.Heightff);
    	if(indexOfChild(contentWebView) == -1)	
    		this.addView(contentWebView);
		
    	
    	// 设置WebView的相关属性
    	WebSettings webSettings = contentWebView.getSettings();
    	//提高渲染优先级
    	webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    	//设置编码格式
    	webSettings.setDefaultTextEncodingName("gb2312");
    	//设置 缓存模式
    	webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    	
    	webSettings.setAllowFileAccess(true); 
    	// 让 WebView支持Js（启用js功能）
    	webSettings.setJavaScriptEnabled(true); 
    	// Exposes this object's @JavascriptInterface methods to page scripts as android_wx; the
    	// WebView calls them on a background thread, so each one posts to the activity handler.
    	contentWebView.addJavascriptInterface(this, "android_wx");
    	//滚动条覆盖在内容内侧
    	contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    	// Passing true also drops cached files on disk, so each setup starts without cached pages.
    	contentWebView.clearCache(true);
    	
    	
    	//透明背景
    	contentWebView.setBackgroundColor(0x00000000);
    	
    	//不显示内置缩放按钮
    	webSettings.setBuiltInZoomControls(false);
    	//不支持放大
    	webSettings.setSupportZoom(false);
    	
    	
        //重写WebChromeClient这个用于捕获JS中的alert
    	final WebChromeClient dialogChromeClient = new WebChromeClient() {
    		
    		//处理Javascript中的alert
     	    @Override
     	    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
     	        //构建一个Builder来显示网页中的alert对话框
     	        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
     	        builder.setTitle("提示信息");
     	        builder.setMessage(message);
     	        builder.setPositiveButton(android.R.string.ok,
     	                new DialogInterface.OnClickListener() {
     	                    public void onClick(DialogInterface dialog, int which) {
     	                        result.confirm();
     	                        result.cancel();
     	                    }
     	                });
     	        // With cancel disabled, the dialog closes only through its button, so the page
     	        // always gets an answer on its JsResult.
     	        builder.setCancelable(false);
     	        builder.create();
     	        builder.show();
     	        // Returning true tells the WebView the app shows the dialog itself; the page
     	        // script waits until the JsResult is answered.
     	        return true;
     	    }
     	    
     	    //处理Javascript中的confirm
     	    @Override
     	    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
     	        //构建一个Builder来显示网页中的confirm对话框
     	        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
     	        builder.setTitle("提示信息");
     	        builder.setMessage(message);
     	        builder.setPositiveButton(android.R.string.ok,
     	                new DialogInterface.OnClickListener() {
     	                    public void onClick(DialogInterface dialog, int which) {
     	                        // OK makes the page's confirm() return true, and the No button
     	                        // below makes it return false.
     	                        result.confirm();
     	                    }
     	                });
     	        builder.setNegativeButton(android.R.string.no, 
     	                new DialogInterface.OnClickListener() {
     	                    public void onClick(DialogInterface dialog, int which) {
     	                        result.cancel();
     	                    }
     	                });
     	        builder.setCancelable(false);
     	        builder.create();
     	        builder.show();
     	        return true;
     	    }
     	    
     	    //处理Javascript中的prompt
     	    @Override
     	    public boolean onJsPrompt(WebView view, String url, String message,
     	    		String defaultValue, final JsPromptResult result) {
     	        //构建一个Builder来显示网页中的prompt对话框
     	        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
     	        builder.setTitle("提示信息");
     	        builder.setMessage(message);
     	        // No text field is added, so the page learns only whether OK or No was pressed.
     	        builder.setPositiveButton(android.R.string.ok,
     	                new DialogInterface.OnClickListener() {
     	                    public void onClick(DialogInterface dialog, int which) {
     	                        result.confirm();
     	                    }
     	                });
     	        builder.setNegativeButton(android.R.string.no, 
     	                new DialogInterface.OnClickListener() {
     	                    public void onClick(DialogInterface dialog, int which) {
     	                        result.cancel();
     	                    }
     	                });
     	        builder.setCancelable(false);
     	        builder.create();
     	        builder.show();
     	        //返回一个TRUE，然后Java代码就可以处理，而不再有WebKit来弹出一个JS的对话框。
     	        return true;
     	    }
     	    
     	    @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
     	        //构建一个Builder来显示网页中的beforeunload对话框
     	        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
     	        builder.setTitle("提示信息");
     	        builder.setMessage(message);
     	        // Only one button is offered, so the page can only be allowed to leave.
     	        builder.setPositiveButton(android.R.string.ok,
     	                new DialogInterface.OnClickListener() {
     	                    public void onClick(DialogInterface dialog, int which) {
     	                        result.confirm();
                                result.cancel();
                                return;
                    }
     	                });
     	        builder.setCancelable(false);
     	        builder.create();
     	        builder.show();
     	        return true;
     	    }
    	};
    	
    	
    	// 设置Web视图
    	contentWebView.setWebViewClient(new WebViewClient(){

    		//防止加载网页时调起系统浏览器 
    		@Override 
    		public boolean shouldOverrideUrlLoading(WebView view, String url) { 
    			//在WebView跳转 
    			view.loadUrl(url); 
                // Returning true after loading the URL here keeps navigation inside this WebView;
                // a page reached this way may have a different origin, and isOwnPage then blocks
                // the bridge calls.
                return true; 
            } 
    		
    		@Override
    		public void onPageStarted(WebView view, String url, Bitmap favicon) {
    			super.onPageStarted(view, url, favicon);
    			// Arms the early dismissal in onProgressChanged for this load.
    			onProgressChanged_mark=true;
    			ProgressBarShow("正在努力的加载数据...");
    		}
    		
    		
    		//页面加载结束处理
    		public void onPageFinished(WebView view, String url){
    			super.onPageFinished(view, url);
    			onProgressChanged_mark=false;
			    // Dismisses the progress bar again even if onProgressChanged already did; the
			    // wrapper catches any failure.
			    ProgressBarDismiss();
    		}
    		
    		
    		@Override 
    		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    			ProgressBarDismiss();
	    		try {
	    			// The page's error description is shown to the user; any exception from the
	    			// toast is caught and only printed.
	    			mHuoDongActivity.WToast.makeText(getContext(), "Sorry!"+description, 11, 2).show();
		    	} catch (Exception e) {
					e.printStackTrace();
		        }  
    	    } 
    	});
    	
    	
    	
    	// 设置加载进度处理
    	contentWebView.setWebChromeClient(new WebChromeClient(){
	        @Override
	        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
	        	// These overrides pass each JavaScript dialog to dialogChromeClient, which is
	        	// never installed on its own and only holds the dialog handlers.
	        	return dialogChromeClient.onJsAlert(view, url, message, result);
	        }
	        @Override
	        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
	        	return dialogChromeClient.onJsConfirm(view, url, message, result);
	        }
	        @Override
	        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
	        	return dialogChromeClient.onJsPrompt(view, url, message, defaultValue, result);
	        }
	        @Override
	        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
	        	return dialogChromeClient.onJsBeforeUnload(view, url, message, result);
	        }
	        @Override
	        public void onProgressChanged(WebView view, int newProgress) {
	        	super.onProgressChanged(view, newProgress);
	        	// Example: reports of 40 and 90 do nothing, 96 dismisses the bar and clears the
	        	// mark, and a later 100 is skipped because the mark is already false.
	        	if(onProgressChanged_mark && newProgress>=95){
	        		onProgressChanged_mark=false;
	        		try {
	        			ProgressBarDismiss();
		    		} catch (Exception e) {
						e.printStackTrace();
			        }  
	        	}
	        	
	        }
		 });
    	
    	
    	
    }
    
    
	//分享--微信
    @JavascriptInterface
    public void share_wx(String title_str,String content_url,String text_url,String userid,String goodsindex,String goodsid){
    	myLog.i("zddz_001", "--ContentWebView--share_wx--Thread.currentThread().getName()-->>"+Thread.currentThread().getName());
    	myLog.i("zddz_001", "--ContentWebView--share_wx--title_str-->>"+title_str);
    	myLog.i("zddz_001", "--ContentWebView--share_wx--content_url-->>"+content_url);
    	myLog.i("zddz_001", "--ContentWebView--share_wx--text_url-->>"+text_url);
    	myLog.i("zddz_001", "--ContentWebView--share_wx--userid-->>"+userid);
    	myLog.i("zddz_001", "--ContentWebView--share_wx--goodsindex-->>"+goodsindex);
    	myLog.i("zddz_001", "--ContentWebView--share_wx--goodsid-->>"+goodsid);
    	// If the activity has no handler, the call is dropped. Because the origin check runs
    	// inside the Runnable, it reads the URL the WebView holds when the task runs.
    	if(mHuoDongActivity.get_Handler()!=null)
    		mHuoDongActivity.get_Handler().post(new Runnable(){
	    		public void run() {
	    			if(isOwnPage())
	    				mHuoDongActivity.add_Share_Frame(title_str,content_url,text_url,userid,goodsindex,goodsid);
	    		}
			});
    }
    
    
  //分享--微信 --升级版本
    @JavascriptInterface
    public void share_wx_new(final String title,final String link,final String desc,final String callback_url){
    	myLog.i("zddz_001", "--ContentWebView--share_wx_new--Thread.currentThread().getName()-->>"+Thread.currentThread().getName());
    	myLog.i("zddz_001", "--ContentWebView--share_wx_new--title-->>"+title);
    	myLog.i("zddz_001", "--ContentWebView--share_wx_new--link-->>"+link);
    	myLog.i("zddz_001", "--ContentWebView--share_wx_new--desc-->>"+desc);
    	myLog.i("zddz_001", "--ContentWebView--share_wx_new--callback_url-->>"+callback_url);
    	if(mHuoDongActivity.get_Handler()!=null)
    		mHuoDongActivity.get_Handler().post(new Runnable(){
	    		public void run() {
	    			// Unlike share_wx, exceptions from the share frame are caught here and only
	    			// printed. This call passes four values instead of six.
	    			try {
						if(isOwnPage())
							mHuoDongActivity.add_Share_Frame(title,link,desc,callback_url);
					} catch (Exception e) {
						e.printStackTrace();
					}
	    			
	    		}
			});
    }
    
    
    //跳转
    @JavascriptInterface
    public void gotoRoom(String KindId,String ServiceId){
    	myLog.i("zddz_002", "--ContentWebView--gotoRoom--KindId-->>"+KindId);
    	myLog.i("zddz_002", "--ContentWebView--gotoRoom--ServiceId-->>"+ServiceId);
    	 // Non-numeric text throws NumberFormatException on the bridge thread, before anything is
    	 // posted, so no room change happens.
    	 final int KindId_int = Integer.parseInt(KindId);
    	 final int ServiceId_int = Integer.parseInt(ServiceId);
    	myLog.i("zddz_002", "--ContentWebView--gotoRoom--KindId_int-->>"+KindId_int);
    	myLog.i("zddz_002", "--ContentWebView--gotoRoom--ServiceId_int-->>"+ServiceId_int);
    	
    	if(mHuoDongActivity.get_Handler()!=null)
    		mHuoDongActivity.get_Handler().post(new Runnable(){
	    		public void run() {
	    			try {
	    				if(isOwnPage())
	    					mHuoDongActivity.deal_back_GotoRoom(KindId_int, ServiceId_int);
					} catch (Exception e) {
						e.printStackTrace();
					}
	    			
	    		}
			});
    }
    
    //绑定手机
    @JavascriptInterface
    public void add_BindingPhone(){
    	// Takes no arguments from the page; the origin check alone decides whether the binding
    	// screen opens.
    	if(mHuoDongActivity.get_Handler()!=null)
    		mHuoDongActivity.get_Handler().post(new Runnable(){
	    		public void run() {
	    			if(isOwnPage())
	    				mHuoDongActivity.add_BindingPhone();
	    		}
			});
    }
    
    
    
    //页面已离开本应用打开的来源时为false
    boolean isOwnPage(){
    	// False before any setContent call, because pageOrigin is still null, and after Recycle,
    	// because the WebView is null. It is also false once the page has navigated to another
    	// origin.
    	return contentWebView!=null && pageOrigin!=null
    			&& pageOrigin.equals(StartUrlView.originOf(contentWebView.getUrl()));
    }
    
  //设置内容
    public void setContent(Object myNotice){
    	// Null is not an instance of either type, so a null argument also shows the error toast.
    	if(myNotice instanceof Notice)
    		setContent_Notice((Notice)myNotice);
    	else if(myNotice instanceof String)
    		setContent_String((String)myNotice);
    	else
    		Toast.makeText(getContext(), "Notice或Url类型不对", Toast.LENGTH_LONG).show();
    }
    
    
    //设置内容_Notice
    public void setContent_Notice(Notice myNotice){
    	title_Text_bb.setText(myNotice.getTitle());
    	title_Text.setText(myNotice.getTitle());
    	String url ;
    	try {
    		// Appends the activity's pid as a bare query: a URL U with pid P becomes U?P. If
    		// get_pid throws, the plain URL is loaded instead.
    		url = myNotice.getUrl() +"?"+ mHuoDongActivity.get_pid();
    	}catch (Exception e){
			url = myNotice.getUrl();
			e.printStackTrace();
		}
    	myLog.i("zddz_001", "--ContentWebView--setContent--url-->>"+url);
    	// The origin is recorded before loading starts, so bridge calls from the new page can
    	// match it.
    	pageOrigin = StartUrlView.originOf(url);
    	contentWebView.loadUrl(url); 
    }
    
  //设置内容_String
    public void setContent_String(String url_str){
    	// String content always gets this fixed title, while Notice content takes its title from
    	// the notice.
    	title_Text_bb.setText("我的红包");
    	title_Text.setText("我的红包");
    	String url ;
    	try {
			url = url_str + "?" + mHuoDongActivity.get_pid();
		}catch (Exception e){
			url = url_str;
			e.printStackTrace();
		}
    	myLog.i("zddz_001", "--ContentWebView--setContent--url-->>"+url);
    	pageOrigin = StartUrlView.originOf(url);
    	contentWebView.loadUrl(url); 
    }
    
    
    //重加载信息
    public void reload(){
    	myLog.i("zddz_003", "--ContentWebView--reload--first-->>");

    	// Reloads whatever URL the WebView currently shows, which may be a page reached later;
    	// pageOrigin stays as set by setContent.
    	contentWebView.reload();
    	myLog.i("zddz_003", "--ContentWebView--reload--last-->>");
    }
    
    
    
    
    
    
    public void ProgressBarShow(final String mString){
    	try {
    		// Every load start calls this; the caught exception covers calls after Recycle, when
    		// mHuoDongActivity is null.
    		mHuoDongActivity.ProgressBarShow(mString,-255000,true);
		} catch (Exception e) {
			e.printStackTrace();
        }  
    }

    public void ProgressBarDismiss(){
    	try {
    		mHuoDongActivity.ProgressBarDismiss();
		} catch (Exception e) {
			e.printStackTrace();
        }  
    }
    
    
    public void ProgressBarRecycle(){
    	try {
    		mHuoDongActivity.ProgressBarRecycle();
		} catch (Exception e) {
			e.printStackTrace();
        }  
    }
    
    
    
    
  //回收内存
    public void Recycle(){
    	// Must be the last call on this view: it clears the fields that every other method uses,
    	// and the progress wrappers then only print caught exceptions.
    	DrawableBg = null;
    	title_Image = null;
    	title_Bmp = null;
    	back_button = null;
    	back_Bmp1 = null;
    	back_Bmp2 = null;
    	title_Text_bb = null;
    	title_Text = null;
    	mHuoDongActivity = null;
    	mImageAdaptive = null;
    	try {
			if(contentWebView!=null){
				// The WebView is hidden and its cache and history are cleared before destroy; the
				// field is then set to null so later isOwnPage checks fail instead of using a
				// destroyed view.
				contentWebView.setVisibility(View.GONE);  
				contentWebView.clearCache(true); 
		    	contentWebView.clearHistory();
		    	contentWebView.destroyDrawingCache();
				contentWebView.destroy();
				contentWebView = null;
			}
    	} catch (Exception e) {
			e.printStackTrace();
        }  
    }
    

}
