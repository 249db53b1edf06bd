/*
 * Manages a stack of overlay layers inside one RelativeLayout owned by StartHallActivity: a
 * TG_Code layer, a TG_Start layer filled from server data, two record-list layers and two
 * withdrawal layers. Each server-backed layer follows the same path. A worker thread builds a GET
 * URL with the pid and fetches it through the activity, then posts the text through the activity's
 * mHandler into a *_net_back method. That method rejects the no_200 marker and passes the text to
 * a Gson parse method, which builds or reuses the layer and attaches it. CurLayer records which
 * layer a back action closes, and TG_Infor_here keeps the start data that both withdrawal layers
 * require.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.ui.StartHallActivity;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TG_Control {

	/**
	 * Shared images are public and null until the matching set* method loads them; recycle
	 * releases them and assigns back whatever ImageAdaptive.Recycle returns.
	 */
	public Bitmap top_bg,back_bmp1,back_bmp2,sure_bmp1,sure_bmp2;
	public Drawable item_bg;
	public StartHallActivity myStartHallActivity;
	public ImageAdaptive mImageAdaptive;
	/**
	 * The layer that deal_back closes; each add_* method that attaches a layer sets it, and the
	 * remove methods either clear it or point it back at mTG_Start.
	 */
	TG_Back_InterFace CurLayer = null;
	TG_Code mTG_Code;
	TG_Start mTG_Start;
	TG_TXRecord mTG_TXRecord;
	TG_TGRecord mTG_TGRecord;
	TG_TX_To_HuaFei mTG_TX_To_HuaFei;
	/**
	 * The last start data that passed validation in parseJson_TG_Infor; both withdrawal entry
	 * points refuse to open while it is null.
	 */
	TG_Infor TG_Infor_here = null;
	public RelativeLayout ParentView;
	TG_TX_To_zfb mTG_TX_To_zfb;
	
	/**
	 * Only stores references; no layer or bitmap is created until one of the add_* or set* methods
	 * is called.
	 */
	public TG_Control(StartHallActivity myStartHallActivity_,RelativeLayout ParentView_) {
		myStartHallActivity = myStartHallActivity_;
		mImageAdaptive = myStartHallActivity.mImageAdaptive;
		ParentView = ParentView_;
	}

	public void setBackBmp()
	{
		// Reloads both frames when either one is missing, so the two always come from the same
		// sheet.
		if(back_bmp1 == null || back_bmp2 == null){
			// The asset is a sprite sheet with two 70x70 frames side by side: the first cut starts
			// at x=0 and the second at x=70.
			Bitmap back_BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
			back_bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 70, 70);
			back_bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 70, 0, 70, 70);
			// The full sheet is recycled right after cutting and is not kept; only the two cut
			// frames are stored.
			back_BmpAll.recycle();
		}
	}
	
	public void setsure_bmp()
	{
		if(sure_bmp1 == null || sure_bmp2 == null){
			Bitmap back_BmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_tg_sure.png");
			// Same sprite layout as setBackBmp, with 236x107 frames at x=0 and x=236.
			sure_bmp1 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 0, 0, 236, 107);
			sure_bmp2 = mImageAdaptive.CutBmp_prefer(back_BmpAll, 236, 0, 236, 107);
			back_BmpAll.recycle();
		}
	}
	
	public void set_item_bg()
	{
		// Loaded once and then reused until recycle clears it.
		if(item_bg == null){
			item_bg = mImageAdaptive.getDrawableFromApkAssets("pic_hall/start_tg_item_bgg.png");
		}
	}


	/**
	 * Returns true only when a layer was open and attached to ParentView and has been asked to
	 * remove itself; false means this class did nothing with the back action.
	 */
	public boolean deal_back()
	{
		boolean here = false;
		// The indexOfChild check skips a CurLayer that was already detached by another path, so
		// RemoveView is not called on a layer that is not shown.
		if(CurLayer!=null&&ParentView!=null&&ParentView.indexOfChild(CurLayer)!=-1){
			CurLayer.RemoveView();
			here = true;
		}
		return here;
	}
	
	/**
	 * Packs the server text under the "ReString" key, which is the only field the *_net_back
	 * methods read; callers pass arg2 as 1 on the fetch path and 0 on the exception path. Returns
	 * null if building the message throws.
	 */
	public Message getMessage(String mString,int arg1_,int arg2_){
		Message message = null;
		try{
			message = new Message();
			message.what = 110031;
			message.arg1 = arg1_;
			message.arg2 = arg2_;
			Bundle mBundle = new Bundle();
			mBundle.putString("ReString", mString);
			message.setData(mBundle);
		}catch(Exception e){
			e.printStackTrace();
			message = null;
		}
        return message;
    }

	//--------邀请码模块-------//
	public void add_TG_Code()
	{
		// The layer is created once and then reused; later calls only attach it again.
		if(mTG_Code == null){
			mTG_Code = new TG_Code(this);
		}
		mTG_Code.addView();
		CurLayer = mTG_Code;
	}

	public void Remove_TG_Code()
	{
		// Detaches through ParentView directly and clears CurLayer only if the layer was actually
		// attached.
		if(mTG_Code != null&&ParentView.indexOfChild(mTG_Code)!=-1){
			ParentView.removeView(mTG_Code);
			CurLayer = null;
		}
	}

	//--------赚钱大厅模块-------//
	public void add_TG_Start()
	{
		// Opening the start layer always goes through a fresh server fetch, and the layer only
		// appears after a successful parse.
		deal_TG_Start_net();
	}

	public void deal_TG_Start_net()
	{
		// The progress indicator is dismissed in deal_TG_Start_net_back on both branches, so it
		// stays up until the posted callback runs.
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...", true);
		// The fetch runs off the calling thread; all view work is done later in the runnable
		// posted to mHandler.
		new Thread(){
			public void run() {
				try{
					myStartHallActivity.recycleHttp();

					String pid = ImageAdaptive.get_pid();
					String url_prefix = "https://www.gamehall.example/MiniPhone/WebInterface";
					String url_send = url_prefix + "/Mobile/Activity/UserExtend_Command.ashx?";

					url_send += "GetType=GetUserExtendInfo&";
					url_send += "pid="+pid;
					// The request has three parameters: GetType selects the server command, and
					// pid comes from ImageAdaptive.
					url_send += "&urlkey=URLKEY_PLACEHOLDER";

					final String ResultString = myStartHallActivity.deal_send_net_get(url_send);
					myLog.i("zddz_001", "--TG_Control--deal_TG_Start_net--ResultString-->>"+ResultString);

					if(myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable() {
							public void run() {
								// Skips the callback if recycle has already cleared the activity
								// reference while the request was in flight.
								if(myStartHallActivity!=null)
								deal_TG_Start_net_back(
										getMessage(ResultString, 100044, 1)
										);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}catch(Exception e){
					e.printStackTrace();
					myLog.e("zddz_001", "--TG_Control--deal_TG_Start_net--Exception-->>"+e);
					// On any exception, the no_200 marker is posted in place of a response so that
					// the callback shows the fetch-failure toast and dismisses the progress
					// indicator.
					if(myStartHallActivity!=null&&myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable() {
							public void run() {
								if(myStartHallActivity!=null)
								deal_TG_Start_net_back(
										getMessage("no_200", 100044, 0)
										);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}
			};
		}.start();
	}

	public void deal_TG_Start_net_back(Message msg)
	{
		// A Message without the key also yields no_200. Null, no_200 and the empty string are all
		// treated as a failed fetch.
		String back_str = msg.getData().getString("ReString","no_200");
		if(back_str!=null&&!back_str.equals("no_200")&&!back_str.equals("")){
			// Exceptions thrown while parsing or building the layer are caught here and turned
			// into the parse-failure toast.
			try{
				parseJson_TG_Infor(back_str);
            }catch(Exception e){
                e.printStackTrace();
                myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败",
                		5000, 1).show();
            }
			myStartHallActivity.ProgressBarDismiss();
		}else{
            myStartHallActivity.WToast.makeText(myStartHallActivity, "数据获取失败",
            		5000, 1).show();
			myStartHallActivity.ProgressBarDismiss();
		}
	}

    //解析返回的数据
    public void parseJson_TG_Infor(String jsonData)
    {
    	//使用GSON解析JSON数据--正常顺序
    	if(!jsonData.startsWith("[")){
    		// Wraps a single object so that it parses as a one-element list; for example,
    		// {"Code":"a"} becomes [{"Code":"a"}], while input that already starts with [ is left
    		// as is.
    		jsonData="["+jsonData+"]";
    	}
    	myLog.i("zddz_001", "--TG_Control--parseJson_TG_Infor--jsonData_new-->>"+jsonData);
    	
    	Type listType = new TypeToken<ArrayList<TG_Infor>>(){}.getType();
		Gson gson = new Gson();
		ArrayList<TG_Infor> mVipBackDataList_aa = null;
		try {
			// A Gson failure leaves the list null, which leads to the parse-failure branch below
			// rather than an exception.
			mVipBackDataList_aa = gson.fromJson(jsonData,listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(mVipBackDataList_aa != null && mVipBackDataList_aa.size() > 0)
		{
			myLog.e("zddz_001", "--TG_Control--parseJson_TG_Infor--SignDataItem_list.size()-->>"+mVipBackDataList_aa.size());
			// Only the first element is used, and any further entries are ignored.
			TG_Infor mTG_Infor = mVipBackDataList_aa.get(0);
			// Both RegAccounts and Code must be non-null and non-empty before the data is accepted
			// and the layer is shown.
			if( mTG_Infor.RegAccounts == null || mTG_Infor.RegAccounts.equals("") ||
					mTG_Infor.Code == null || mTG_Infor.Code.equals("")){
				myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
			}else{
				add_TG_Start_true(mTG_Infor);
			}
		}else{
			//解析出错!
			myLog.e("zddz_001", "--TG_Control--parseJson_TG_Infor--解析失败-->>");
			myLog.e("zddz_001", "--TG_Control--parseJson_TG_Infor--解析失败-->>");
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
		}
    }

    public void add_TG_Start_true(TG_Infor mTG_Infor)
    {
    	// Cached before the layer is built so that the withdrawal entry points can check NowAmount
    	// later.
    	TG_Infor_here = mTG_Infor;
    	if(mTG_Start == null){
    		mTG_Start = new TG_Start(TG_Control.this);
    	}
    	// setData runs before addView so the layer is filled with data before it is attached.
    	mTG_Start.setData(mTG_Infor);
    	mTG_Start.addView();
    	CurLayer = mTG_Start;
    }

    public void remove_TG_Start()
    {
    	// CurLayer is cleared only when the start layer was actually attached.
    	if(ParentView.indexOfChild(mTG_Start)!=-1){
    		ParentView.removeView(mTG_Start);
        	CurLayer = null;
		}
    }

    //--------提现记录模块-------//
    public void add_TG_TXRecord()
    {
    	// The record layer is shown only after a successful fetch and parse; the start layer stays
    	// in place until then.
    	get_TXRecord_data_net();
    }

    public void get_TXRecord_data_net()
	{
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread(){
			public void run() {
				try{
					myStartHallActivity.recycleHttp();

					String pid = ImageAdaptive.get_pid();
					String url_prefix = "https://www.gamehall.example/MiniPhone/WebInterface";
					String url_send = url_prefix + "/Mobile/Activity/UserExtend_Command.ashx?";
					// Uses the same endpoint as the start fetch with a different GetType command.
					url_send += "GetType=GetUserCashList&";
					url_send += "pid="+pid;
					url_send += "&urlkey=URLKEY_PLACEHOLDER";
					final String ResultString = myStartHallActivity.deal_send_net_get(url_send);
					myLog.i("zddz_001", "--TG_Control--get_TXRecord_data_net--ResultString-->>"+ResultString);
					if(myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable() {
							public void run() {
								// This runnable does not check the activity reference the way the
								// start fetch callback does.
								deal_TG_TXRecord_net_back(
										getMessage(ResultString, 100044, 1)
										);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}catch(Exception e){
					e.printStackTrace();
					myLog.e("zddz_001", "--TG_Control--get_TXRecord_data_net--Exception-->>"+e);
					if(myStartHallActivity!=null&&myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable() {
							public void run() {
								deal_TG_TXRecord_net_back(
										getMessage("no_200", 100044, 0)
										);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}
			};
		}.start();
	}

	public void deal_TG_TXRecord_net_back(Message msg)
	{
		// Same acceptance rule as deal_TG_Start_net_back: null, empty and no_200 all count as a
		// failed fetch.
		String back_str = msg.getData().getString("ReString","no_200");
		if(back_str!=null&&!back_str.equals("no_200")&&!back_str.equals("")){
			try{
				parseJson_TXRecord(back_str);
            }catch(Exception e){
                e.printStackTrace();
                myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败",
                		5000, 1).show();
            }
			myStartHallActivity.ProgressBarDismiss();
		}else{
            myStartHallActivity.WToast.makeText(myStartHallActivity, "数据获取失败",
            		5000, 1).show();
			myStartHallActivity.ProgressBarDismiss();
		}
	}

    //解析返回的数据
    public void parseJson_TXRecord(String jsonData)
    {
    	//使用GSON解析JSON数据--正常顺序
    	if(!jsonData.startsWith("[")){
    		jsonData="["+jsonData+"]";
    	}
    	myLog.i("zddz_001", "--TG_Control--parseJson_TXRecord--jsonData_new-->>"+jsonData);

    	Type listType = new TypeToken<ArrayList<TXR_Data>>(){}.getType();
		Gson gson = new Gson();
		ArrayList<TXR_Data> mVipBackDataList_aa = null;
		try {
			mVipBackDataList_aa = gson.fromJson(jsonData,listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(mVipBackDataList_aa != null && mVipBackDataList_aa.size() > 0)
		{
			myLog.e("zddz_001", "--TG_Control--parseJson_TXRecord--SignDataItem_list.size()-->>"+mVipBackDataList_aa.size());
			TXR_Data mTG_Infor = mVipBackDataList_aa.get(0);
			// A missing CashList is treated as a parse failure, while an empty one produces a
			// separate toast and no layer.
			if( mTG_Infor.CashList == null ){
				myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
			}else{
				myLog.e("zddz_001", "--TG_Control--parseJson_TXRecord--mTG_Infor.CashList.size()-->>"+mTG_Infor.CashList.size());
				if(mTG_Infor.CashList.size() > 0){
					for (int i = 0; i < mTG_Infor.CashList.size(); i++) {
						// Trims each TakeTime in place to its first 10 characters; a 19-character
						// value keeps characters 0 to 9. A null or shorter value throws here, and
						// deal_TG_TXRecord_net_back catches it and shows the parse-failure toast.
						mTG_Infor.CashList.get(i).TakeTime = mTG_Infor.CashList.get(i).TakeTime.substring(0, 10);
					}
					add_TG_TXRecord_true(mTG_Infor.CashList);
				}else{
					myStartHallActivity.WToast.makeText(myStartHallActivity, "你还没有提现记录", 5000,
							1).show();
				}
			}
		}else{
			//解析出错!
			myLog.e("zddz_001", "--TG_Control--parseJson_TXRecord--解析失败-->>");
			myLog.e("zddz_001", "--TG_Control--parseJson_TXRecord--解析失败-->>");
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
		}
    }

    /**
     * Receives only the CashList, not the whole TXR_Data.
     */
    public void add_TG_TXRecord_true(ArrayList<TXR_Data.TXR_ItemData> CashList)
    {
    	if(mTG_TXRecord == null){
    		mTG_TXRecord = new TG_TXRecord(TG_Control.this);
    	}
    	// The record layer is attached before the start layer is detached, so the parent never has
    	// neither of them as a child during the swap.
    	mTG_TXRecord.setData(CashList);
    	mTG_TXRecord.addView();
    	mTG_Start.RemoveView();
    	CurLayer = mTG_TXRecord;
    }

	public void remove_TG_TXRecord()
	{
		// Re-attaches the start layer first if it was detached, then drops the record layer, which
		// reverses the swap done in add_TG_TXRecord_true.
		if( mTG_Start != null && ParentView.indexOfChild(mTG_Start) == -1 )
		{
			ParentView.addView(mTG_Start);
		}

		if( mTG_TXRecord != null && ParentView.indexOfChild(mTG_TXRecord) != -1 )
		{
			ParentView.removeView(mTG_TXRecord);
		}
		// CurLayer is set to mTG_Start even when mTG_Start is null.
		CurLayer = mTG_Start;
	}

	//--------推广记录模块-------//
    public void add_TG_TGRecord()
    {
    	get_TGRecord_data_net();
    }

	public void get_TGRecord_data_net()
	{
		myStartHallActivity.ProgressBarShow("正在向服务端提交您的请求...", true);
		new Thread(){
			public void run() {
				try{
					myStartHallActivity.recycleHttp();

					String pid = ImageAdaptive.get_pid();
					String url_prefix = "https://www.gamehall.example/MiniPhone/WebInterface";
					String url_send = url_prefix + "/Mobile/Activity/UserExtend_Command.ashx?";
					url_send += "GetType=GetUserExtendList&";
					// RegAccounts is sent as an empty parameter, followed by urlkey.
					url_send += "pid="+pid+"&RegAccounts=";
					url_send += "&urlkey=URLKEY_PLACEHOLDER";

					final String ResultString = myStartHallActivity.deal_send_net_get(url_send);
					myLog.i("zddz_001", "--TG_Control--get_TGRecord_data_net--ResultString-->>"+ResultString);

					if(myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable() {
							public void run() {
								deal_TGRecord_net_back(
										getMessage(ResultString, 100044, 1)
										);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}catch(Exception e){
					e.printStackTrace();
					myLog.e("zddz_001", "--TG_Control--get_TGRecord_data_net--Exception-->>"+e);
					if(myStartHallActivity!=null&&myStartHallActivity.mHandler!=null){
						Runnable mRunnable = new Runnable() {
							public void run() {
								deal_TGRecord_net_back(
										getMessage("no_200", 100044, 0)
										);
							}
						};
						myStartHallActivity.mHandler.post(mRunnable);
					}
				}
			};
		}.start();
	}

	public void deal_TGRecord_net_back(Message msg)
	{
		// Same acceptance rule as the other two callbacks.
		String back_str = msg.getData().getString("ReString","no_200");
		if(back_str!=null&&!back_str.equals("no_200")&&!back_str.equals("")){
			try{
				parseJson_TGRecord(back_str);
            }catch(Exception e){
                e.printStackTrace();
                myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败",
                		5000, 1).show();
            }
			myStartHallActivity.ProgressBarDismiss();
		}else{
            myStartHallActivity.WToast.makeText(myStartHallActivity, "数据获取失败",
            		5000, 1).show();
			myStartHallActivity.ProgressBarDismiss();
		}
	}

    //解析返回的数据
    public void parseJson_TGRecord(String jsonData)
    {
    	//使用GSON解析JSON数据--正常顺序
    	if(!jsonData.startsWith("[")){
    		jsonData="["+jsonData+"]";
    	}
    	myLog.i("zddz_001", "--TG_Control--parseJson_TGRecord--jsonData_new-->>"+jsonData);

    	Type listType = new TypeToken<ArrayList<TGR_Data>>(){}.getType();
		Gson gson = new Gson();
		ArrayList<TGR_Data> mVipBackDataList_aa = null;
		try {
			mVipBackDataList_aa = gson.fromJson(jsonData,listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(mVipBackDataList_aa != null && mVipBackDataList_aa.size() > 0)
		{
			myLog.e("zddz_001", "--TG_Control--parseJson_TGRecord--SignDataItem_list.size()-->>"+mVipBackDataList_aa.size());
			TGR_Data mTG_Infor = mVipBackDataList_aa.get(0);
			// A missing ExtendList is treated as a parse failure, while an empty one gets its own
			// toast.
			if( mTG_Infor.ExtendList == null ){
				myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
			}else{
				myLog.e("zddz_001", "--TG_Control--parseJson_TGRecord--mTG_Infor.CashList.size()-->>"+mTG_Infor.ExtendList.size());

				if(mTG_Infor.ExtendList.size() > 0){
					for (int i = 0; i < mTG_Infor.ExtendList.size(); i++) {
						// Trims each GeneralizeTime to its first 10 characters, with the same
						// failure behaviour as TakeTime in parseJson_TXRecord.
						mTG_Infor.ExtendList.get(i).GeneralizeTime = mTG_Infor.ExtendList.get(i).GeneralizeTime.substring(0, 10);
					}
					// Unlike the cash records, the whole TGR_Data object is passed to the layer
					// rather than only its list.
					add_TG_TGRecord_true(mTG_Infor);
				}else{
					myStartHallActivity.WToast.makeText(myStartHallActivity, "你还没有推广记录", 5000,
							1).show();
				}
			}
		}else{
			//解析出错!
			myLog.e("zddz_001", "--TG_Control--parseJson_TGRecord--解析失败-->>");
			myLog.e("zddz_001", "--TG_Control--parseJson_TGRecord--解析失败-->>");
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据解析失败", 5000, 1).show();
		}
    }

    public void add_TG_TGRecord_true(TGR_Data mTG_Infor)
    {
    	if(mTG_TGRecord == null){
    		mTG_TGRecord = new TG_TGRecord(TG_Control.this);
    	}
    	mTG_TGRecord.setData(mTG_Infor);
    	mTG_TGRecord.addView();
    	// Same swap order as add_TG_TXRecord_true: the new layer is attached first, then the start
    	// layer removes itself.
    	mTG_Start.RemoveView();
    	CurLayer = mTG_TGRecord;
    }

	public void remove_TGRecord()
	{
		// Restores the start layer and removes the record layer, the same steps as
		// remove_TG_TXRecord.
		if( mTG_Start != null && ParentView.indexOfChild(mTG_Start) == -1 )
		{
			ParentView.addView(mTG_Start);
		}

		if( mTG_TGRecord != null && ParentView.indexOfChild(mTG_TGRecord) != -1 )
		{
			ParentView.removeView(mTG_TGRecord);
		}
		CurLayer = mTG_Start;
	}
	
	public void add_TG_TX_To_HuaFei()
	{
		// Needs TG_Infor_here from a previous successful start fetch; otherwise only a toast is
		// shown.
		if(TG_Infor_here == null){
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据加载失败", 11, 2).show();
		}else{
			// A NowAmount of exactly 10 passes this check, and anything below 10 is refused with a
			// toast.
			if(TG_Infor_here.NowAmount < 10){
				myStartHallActivity.WToast.makeText(myStartHallActivity, "可提现金额至少要大于10元", 11, 
						2).show();
			}else{
				if(mTG_TX_To_HuaFei == null)
		    	{
		    		mTG_TX_To_HuaFei = new TG_TX_To_HuaFei(TG_Control.this);
		    	}
		    	mTG_TX_To_HuaFei.addView();
		    	// The start layer is detached only after the new layer has been attached.
		    	mTG_Start.RemoveView();
		    	CurLayer = mTG_TX_To_HuaFei;
			}
		}

	}
	
	public void remove_TG_TX_To_HuaFei()
	{
		if( mTG_Start != null && ParentView.indexOfChild(mTG_Start) == -1 )
		{
			ParentView.addView(mTG_Start);
		}

		if( mTG_TX_To_HuaFei != null && ParentView.indexOfChild(mTG_TX_To_HuaFei) != -1 )
		{
			ParentView.removeView(mTG_TX_To_HuaFei);
		}
		CurLayer = mTG_Start;
		
		// After the start layer is restored, a fresh start fetch is started, so TG_Infor_here and
		// the layer's data are reloaded from the server.
		add_TG_Start();
	}
	
	public void add_TG_TX_To_zfb()
	{
		// Same preconditions as add_TG_TX_To_HuaFei: loaded start data and a NowAmount of at least
		// 10.
		if(TG_Infor_here == null){
			myStartHallActivity.WToast.makeText(myStartHallActivity, "数据加载失败", 11, 2).show();
		}else{
			if(TG_Infor_here.NowAmount < 10){
				myStartHallActivity.WToast.makeText(myStartHallActivity, "可提现金额至少要大于10元", 11, 
						2).show();
			}else{
				if(mTG_TX_To_zfb == null)
		    	{
		    		mTG_TX_To_zfb = new TG_TX_To_zfb(TG_Control.this);
		    	}
		    	mTG_TX_To_zfb.addView();
		    	mTG_Start.RemoveView();
		    	CurLayer = mTG_TX_To_zfb;
			}
		}

	}
	
	public void remove_TG_TX_To_zfb()
	{
		if( mTG_Start != null && ParentView.indexOfChild(mTG_Start) == -1 )
		{
			ParentView.addView(mTG_Start);
		}

		if( mTG_TX_To_zfb != null && ParentView.indexOfChild(mTG_TX_To_zfb) != -1 )
		{
			ParentView.removeView(mTG_TX_To_zfb);
		}
		CurLayer = mTG_Start;
		
		// As with the other withdrawal layer, closing it triggers a new start fetch.
		add_TG_Start();
	}

	//回收资源
	public void recycle() {

		// The activity reference is cleared first; a start fetch still in flight sees null in its
		// posted runnable and drops its result.
		myStartHallActivity = null;
		mImageAdaptive = null;
		ParentView = null;

		// Each child layer gets its own recycle call and is then nulled, so a later add_* call
		// would build a new instance.
		if(mTG_Code != null){
			mTG_Code.recycle();
			mTG_Code = null;
		}

		if(mTG_Start != null){
			mTG_Start.recycle();
			mTG_Start = null;
		}

		if(mTG_TXRecord != null){
			mTG_TXRecord.recycle();
			mTG_TXRecord = null;
		}

		if(mTG_TGRecord != null){
			mTG_TGRecord.recycle();
			mTG_TGRecord = null;
		}
		
		if(mTG_TX_To_HuaFei != null){
			mTG_TX_To_HuaFei.recycle();
			mTG_TX_To_HuaFei = null;
		}
		
		if(mTG_TX_To_zfb != null){
			mTG_TX_To_zfb.recycle();
			mTG_TX_To_zfb = null;
		}

		// The bitmaps and drawable go through ImageAdaptive.Recycle, and each field takes the
		// returned value.
		top_bg = ImageAdaptive.Recycle(top_bg);
		item_bg = ImageAdaptive.Recycle(item_bg);
		back_bmp1 = ImageAdaptive.Recycle(back_bmp1);
		back_bmp2 = ImageAdaptive.Recycle(back_bmp2);
		sure_bmp1 = ImageAdaptive.Recycle(sure_bmp1);
		sure_bmp2 = ImageAdaptive.Recycle(sure_bmp2);

		// Clears the back-layer reference and the cached start data last, so deal_back returns
		// false and the withdrawal entry points refuse afterwards.
		CurLayer = null;
		TG_Infor_here = null;
	}

}
