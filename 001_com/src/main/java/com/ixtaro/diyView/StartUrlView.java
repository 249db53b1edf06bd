/*
 * Full-screen overlay that shows a web page inside a framed panel with a close button. initBitmap
 * loads the panel and button images, initView builds the layers and the WebView, and setAddAnima
 * loads a URL with a pid parameter appended. Tapping the backdrop, or releasing on the close
 * button, asks StartHallActivity to remove the overlay. Page script can call gotoHongDong through
 * the android_wx bridge, which opens an activity screen only while the WebView still shows a page
 * from the origin recorded at load. recycle destroys the WebView and frees the bitmaps, leaving
 * fields null so no other method may be called afterwards.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.ixtaro.ui.StartHallActivity;

public class StartUrlView extends Layer {
	Context myContext;
	WebView contentWebView;
	Layer Bg_container;
	Sprite BgSprite, contentBgSprite,closeSprite;
	Bitmap contentBg_bmp,close_bmp1,close_bmp2;
	NinePatchDrawable contentBg_dr;
	public ImageAdaptive mImageAdaptive;
    HallRelativeLayout RelativeBg;
    StartHallActivity myStartHallActivity;
    String pageOrigin;
    /**
     * Bitmaps must be loaded before initView, which uses contentBg_dr and close_bmp1.
     */
    public StartUrlView(StartHallActivity HallActivity,Context context,ImageAdaptive imageAdaptive, HallRelativeLayout RelativeBg) {
		super(context);
		this.myStartHallActivity=HallActivity;
		mImageAdaptive=imageAdaptive;
		this.RelativeBg=RelativeBg;
		myContext=context; 
		initBitmap();
		initView();
	}
	public void initBitmap(){
		contentBg_bmp=mImageAdaptive.getSystemBitmapBgId(getResources(), 2130837510);
		// The panel image is wrapped by getNinePatchDrawable and used as the panel background in
		// initView.
		contentBg_dr = mImageAdaptive.getNinePatchDrawable(contentBg_bmp);  
		   // close button: two 58*58 frames side by side (normal, pressed)
        Bitmap BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_hd_close.png");
        // Both frames are cut first because BmpAll is recycled right after.
        close_bmp1 = mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,58,58);
        close_bmp2 = mImageAdaptive.CutBmp_prefer(BmpAll, 58,0,58,58); 
       BmpAll.recycle();
	}
	public void initView() {   
		setFocusable(true);
		setFocusableInTouchMode(true);
		// The overlay takes the full target screen size in pixels.
		RelativeLayout.LayoutParams Params_this = new RelativeLayout.LayoutParams (ImageAdaptive.targetWidth,ImageAdaptive.targetHeight);
		setLayoutParams(Params_this);  
		 		
		// Bottom-most child: a colored backdrop over the whole screen, and clicks that reach it
		// close the overlay.
		BgSprite=new Sprite(myContext);
		BgSprite.setLayout(2,0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		BgSprite.setBackgroundColor(myStartHallActivity.bg_color);
		addView(BgSprite); 
		BgSprite.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) { 
				RemoveView();
			}
		});  	
			
		// Added after BgSprite, so the panel, web view and close button draw above the backdrop.
		Bg_container=new Layer(myContext);
		Bg_container.setLayout(2,0, 0,ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		addView(Bg_container);  
		
		contentBgSprite=new Sprite(myContext);
		// The panel rectangle is given in design units and scaled to pixels; for example, its left
		// edge is 79*Widthff, which is 118.5 px when Widthff is 1.5.
		contentBgSprite.setLayout(2,79*ImageAdaptive.Widthff,16*ImageAdaptive.Heightff, 958*ImageAdaptive.Widthff, 612*ImageAdaptive.Heightff);
		contentBgSprite.setBackgroundDrawable(contentBg_dr);  
		Bg_container.addView(contentBgSprite);
		// swallow clicks so they don't reach the background and close the view
		contentBgSprite.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) { 
				
			}
		});
	
		contentWebView = new WebView(myContext);   
		// The web view sits 15 units right of and 15 units below the panel corner (94-79, 31-16)
		// and is 30 and 32 units smaller, so a border of the panel image stays visible around it.
		AbsoluteLayout.LayoutParams params=new AbsoluteLayout.LayoutParams((int) (928*ImageAdaptive.Widthff),(int) (580*ImageAdaptive.Heightff),(int)(94*ImageAdaptive.Widthff),(int)(31*ImageAdaptive.Heightff));
		contentWebView. setLayoutParams(params);
		Bg_container.addView(contentWebView);
		
		setWebViewProperty();
	      
		closeSprite=new Sprite(myContext);
		// At x 1040, the close button starts past the panel's right edge at 1037 (79+958) and
		// keeps its 58 by 58 frame size, scaled.
		closeSprite.setLayout(2,1040f*ImageAdaptive.Widthff, 21f*ImageAdaptive.Heightff, 58f*ImageAdaptive.Widthff, 58f*ImageAdaptive.Heightff);
		closeSprite.setImageBitmap(close_bmp1);
		Bg_container.addView(closeSprite);
		closeSprite.setOnTouchListener(new OnTouchListener() {
			// True only while the current press began on the button and has not left it, so a
			// release counts as a click only then.
			boolean onTouch_decide = false; 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					closeSprite.setImageBitmap(close_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Leaving the button's bounds disarms the press and restores the normal frame,
					// and moving back inside does not re-arm it, since only ACTION_DOWN sets the
					// flag.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						closeSprite.setImageBitmap(close_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					closeSprite.setImageBitmap(close_bmp1);
					return false;
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& onTouch_decide) {
					closeSprite.setImageBitmap(close_bmp1);
					RemoveView();
				}
				return true;
			}
		});
	}
	
	public void setWebViewProperty() { 
		  WebSettings webSettings = contentWebView.getSettings();  
		  webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		  // This encoding applies to pages that declare none.
		  webSettings.setDefaultTextEncodingName("gb2312");  
		  webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		  webSettings.setAllowFileAccess(true);
		  webSettings.setJavaScriptEnabled(true);
		  // Exposes this object's @JavascriptInterface methods, here only gotoHongDong, to page
		  // scripts as window.android_wx.
		  contentWebView.addJavascriptInterface(this, "android_wx");
          contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		  // Discards cached resources, including disk files, so pages load fresh.
		  contentWebView.clearCache(true);
		  // A transparent background lets the panel image show through around and behind the page.
		  contentWebView.setBackgroundColor(0);
		 
  		//        设置不出现缩放工具
  		  webSettings.setBuiltInZoomControls(false);
  		  webSettings.setSupportZoom(false); 
		  
		  // Each JavaScript dialog is replaced by a native dialog that cannot be dismissed without
		  // a button, so the page script waits until the result is settled, and returning true
		  // tells the WebView the dialog is handled.
		  contentWebView.setWebChromeClient(new WebChromeClient(){
		  @Override
		  public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
	
		  AlertDialog.Builder localBuilder = new AlertDialog.Builder(myContext);
		  localBuilder.setTitle("提示信息");
		  localBuilder.setMessage(message);
		  localBuilder.setPositiveButton( android.R.string.ok,
		  new AlertDialog.OnClickListener() {
		  public void onClick(DialogInterface dialog,int which) {
		  result.confirm();
		  result.cancel();
		  }
		  }); 
		  localBuilder.setCancelable(false);
		  localBuilder.create();
		  localBuilder.show(); 
		  return true; 
		  }
	
		  @Override
		  public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
		  AlertDialog.Builder localBuilder = new AlertDialog.Builder(myContext);
		  localBuilder.setTitle("提示信息");
		  localBuilder.setMessage(message);
		  localBuilder.setPositiveButton( android.R.string.ok,
		  new AlertDialog.OnClickListener() {
		  public void onClick(DialogInterface dialog,int which) {
		  result.confirm();
		  }
		  });
		  localBuilder.setNegativeButton(android.R.string.no,
		  new AlertDialog.OnClickListener() {
		  public void onClick(DialogInterface dialog,int which) {
		  result.cancel();
		  }
		  });
		  localBuilder.setCancelable(false);
		  localBuilder.create();
		  localBuilder.show();
		  return true;
		  }
	
		  @Override
		  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
		  AlertDialog.Builder localBuilder = new AlertDialog.Builder(myContext);
		  localBuilder.setTitle("提示信息");
		  localBuilder.setMessage(message);
		  localBuilder.setPositiveButton( android.R.string.ok,
		  new AlertDialog.OnClickListener() {
		  public void onClick(DialogInterface dialog,int which) {
		  result.confirm(); 
		  }
		  });
		  localBuilder.setNegativeButton(android.R.string.no,
		  new AlertDialog.OnClickListener() {
		  public void onClick(DialogInterface dialog,int which) {
		  result.cancel();
		  }
		  });
	
		  localBuilder.setCancelable(false);
		  localBuilder.create();
		  localBuilder.show();
		  return true;
		  }
	
		  @Override
		  public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
	
		  AlertDialog.Builder localBuilder = new AlertDialog.Builder(myContext);
		  localBuilder.setTitle("提示信息");
		  localBuilder.setMessage(message);
		  localBuilder.setPositiveButton( android.R.string.ok,
		  new AlertDialog.OnClickListener() { 
		  public void onClick(DialogInterface dialog,int which) {
		
		  result.confirm();
		  result.cancel();
		  } 
		  }); 
		  localBuilder.setCancelable(false);
		  localBuilder.create();
		  localBuilder.show(); 
		  return true;
		  }
		  });
		
		  contentWebView.setWebViewClient(new WebViewClient() {
		  @Override
		  public boolean shouldOverrideUrlLoading(WebView view, String url) {
		  // Every navigation, including link taps, is loaded in this same WebView rather than
		  // handed to another app.
		  view.loadUrl(url); 
		  return true; 
		  } 

		  public void onPageStarted(WebView view, String url, Bitmap favicon) {
			  super.onPageStarted(view, url, favicon);    
			 } 
		  @Override
          public void onPageFinished(WebView view, String url)
          {   
        	  super.onPageFinished(view, url);  
          } 
		  public void onReceivedError(WebView view, int errorCode,
		  String description, String failingUrl) {
		  try {
		   // A failed load shows a toast with the platform's description, and an error while
		   // showing it is only logged.
		   myStartHallActivity.WToast.makeText(myContext, "Sorry!" + description, 1, 2).show();
		  } catch (Exception e) {
		  e.printStackTrace();
		  }
		  }}); 
	}
	/**
	 * Page script calls this on a WebView thread, so the work is posted to the activity's handler,
	 * and the call is dropped when there is no handler.
	 */
	@JavascriptInterface
	public void gotoHongDong(final String HuoDongUrl)
	{
		if(myStartHallActivity.mHandler!=null)
		{
			myStartHallActivity.mHandler.post(new Runnable(){
				@Override
				public void run() {
					// The call is honored only if the current page's scheme and host still match
					// the origin of the URL last loaded by setAddAnima, so pages reached by
					// navigating elsewhere cannot trigger it.
					if(contentWebView!=null && pageOrigin!=null
							&& pageOrigin.equals(originOf(contentWebView.getUrl())))
					{
						myStartHallActivity.goToHuoDongActivity(HuoDongUrl);
					}
					}});
		}
	}
	public static String originOf(String url)
	{
		if(url==null)
		{
			return null;
		}
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if(scheme==null)
		{
			return null;
		}
		String authority = uri.getAuthority();
		return scheme.toLowerCase() + "://" + (authority==null ? "" : authority.toLowerCase());
	}
	public void setAddAnima(String url_str)
	{   
		// Drops any animation still attached from an earlier show or removal, so the layers start
		// untransformed.
		BgSprite.clearAnimation();
		BgSprite.setAnimation(null);
		Bg_container.clearAnimation();
		Bg_container.setAnimation(null);

		try {  
			// If get_pid throws, url_str is left unchanged and the page loads without the pid
			// parameter.
			url_str  = url_str+ "?"+"pid="+ImageAdaptive.get_pid();  
		} catch (Exception e) {  
			e.printStackTrace();  
		}    
		 try{
			 // The origin is taken from the final URL, including pid, before loading, because
			 // gotoHongDong compares the live page against it.
			 pageOrigin = originOf(url_str);
			 contentWebView.loadUrl(url_str);    
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	}

	public void RemoveView() {
		BgSprite.clearAnimation();
		BgSprite.setAnimation(null);
		Bg_container.clearAnimation();
		Bg_container.setAnimation(null); 
		// The activity does the actual removal; this method only clears the animations first.
		myStartHallActivity.removeStartUrlView();
	}
	public void recycle()
	{
		// The try block lets the bitmaps below be freed even if WebView teardown throws.
		try{
			if(contentWebView!=null)
			{
				contentWebView.setVisibility(View.GONE); 
		  		contentWebView.clearCache(true);    
		  		contentWebView.clearHistory();
		  		contentWebView. destroyDrawingCache();
		  		contentWebView.destroy();    
		  		contentWebView = null;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		close_bmp1= ImageAdaptive.Recycle(close_bmp1);  
		close_bmp2= ImageAdaptive.Recycle(close_bmp2);  
		contentBg_bmp=ImageAdaptive.Recycle(contentBg_bmp);
		contentBg_dr=null;  
		// Every other method dereferences these fields, so none may be called after recycle.
		myStartHallActivity=null;
		myContext=null;
		RelativeBg=null;
        mImageAdaptive=null;
		BgSprite=null;
		Bg_container=null;
		contentBgSprite=null;
		closeSprite=null;
		
	}

}
