package com.ixtaro.ui;
import TorvaLix.frame.ImageAdaptive;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.FirstChargeView;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.StartUrlView;
import com.ixtaro.ui_aManage.GameStartGdxActiv;
import com.ixtaro.ui_aManage.MActivity;
import com.galnenex.net.Socket_version;
import com.prirazo.cmd_recieve.CMD_EnableNonageMsg;
import com.prirazo.cmd_recieve.CMD_Logon_ActivityMsg;
import com.prirazo.cmd_recieve.CMD_Logon_FirstRechargeMsg;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.TextDialog;
import com.prirazo.others.myLog;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 首页_首页界面
 */
public class StartHallActivity extends MActivity {
	
	/**
	 * 资源
	 */
	public ImageAdaptive mImageAdaptive;

	HallRelativeLayout RelativeBg;

	String roomData_bb;

	/**
	 * 游戏列表
	 */
	public static ArrayList<Long> mGameList = new ArrayList<Long>();

	/**
	 * 游戏房间列表
	 */
	public static ArrayList<CMD_GameRoom> mGameRoomList = new ArrayList<CMD_GameRoom>();

	class HuoDongUrl {
		public int Type;
		public String url = "";
	};

	/**
	 * These are static so the static message handlers can fill them before an activity instance
	 * reads them.
	 */
	public static String StartUrl_First;
	public static long StartUrl_useid;
	public static String HuoDongUrl_First;
	public static long HuoDongUrl_useid;

	/**
	 * server转来的活动 json数据
	 * 
	 * @param jsonData
	 */
	public static void parseDataFromJson_HuoDongUrl(String jsonData) {
		// A single JSON object is wrapped as "{...}" -> "[{...}]" so one list type parses both
		// forms. jsonData must not be null.
		if (!jsonData.startsWith("[")) {
			jsonData = "[" + jsonData + "]";
		}

		myLog.i("zddz", "--StartHallActivity--parseDataFromJson--jsonData_new-->>" + jsonData);

		Type listType = new TypeToken<ArrayList<HuoDongUrl>>() {
		}.getType();
		Gson gson = new Gson();
		ArrayList<HuoDongUrl> DataList_aa = null;
		try {
			DataList_aa = gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// On a parse failure every stored URL keeps its previous value.
		if (DataList_aa == null) {
			// 未解析成功
			myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--解析失败-->>");
			myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--解析失败-->>");
		} else {
			myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--DataList_aa.size()-->>" + DataList_aa.size());

			for (int i = 0; i < DataList_aa.size(); i++) {
				HuoDongUrl HuoDongUrl_temp = DataList_aa.get(i);

				// Each Type code fills its own URL field and stamps the current userID, which the
				// display checks compare later. Unknown codes are ignored. If a code repeats, the
				// last entry wins.
				if (HuoDongUrl_temp.Type == 101) {
					StartUrl_First = HuoDongUrl_temp.url;
					StartUrl_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 102) {
					HuoDongUrl_First = HuoDongUrl_temp.url;
					HuoDongUrl_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 103) {
					UserInformation.HuoDongUrlSec = HuoDongUrl_temp.url;
					UserInformation.HuoDongUrlSec_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 104) {
					UserInformation.HuoDongUrlOne = HuoDongUrl_temp.url;
					UserInformation.HuoDongUrlOne_useid = UserInformation.userID;
				} else if (HuoDongUrl_temp.Type == 105) {
					UserInformation.HuoDongUrlFive = HuoDongUrl_temp.url;
					UserInformation.HuoDongUrlFive_useid = UserInformation.userID;
				}

				myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--" + i + "--Type-->>" + HuoDongUrl_temp.Type);
				myLog.e("zddz_001", "--StartHallActivity--parseDataFromJson_HuoDongUrl--" + i + "--url-->>" + HuoDongUrl_temp.url);
			}
		}
	}

	/**
	 * 请求数据_活动url
	 * 
	 * @param msg
	 */
	public static void SUB_GF_LOGON_ACTIVITY_MSG(Message msg) {
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_ActivityMsg mCActivityMsg = new CMD_Logon_ActivityMsg(Redata);

		parseDataFromJson_HuoDongUrl(mCActivityMsg.szActivityDescribe);
	}

	StartUrlView mStartUrlView;

	public boolean addStartUrlView() {
		// The view is shown only for a non-empty URL stored while the same user was logged in.
		if (StartUrl_First != null && !StartUrl_First.equals("") && StartUrl_useid == UserInformation.userID) {
		} else {
			return false;
		}

		if (mStartUrlView == null) {
			mStartUrlView = new StartUrlView(this, this, mImageAdaptive, RelativeBg);
		}
		mStartUrlView.setAddAnima(StartUrl_First);

		// This returns true only when the view is newly added. The chain uses that to decide
		// whether to wait.
		if (RelativeBg.indexOfChild(mStartUrlView) == -1) {
			RelativeBg.addView(mStartUrlView);
			return true;
		}
		return false;
	}

	public boolean removeStartUrlView() {
		if (RelativeBg != null && mStartUrlView != null && RelativeBg.indexOfChild(mStartUrlView) != -1) {
			RelativeBg.removeView(mStartUrlView);

			// Closing this view resumes the one-by-one chain only if this view was the one that
			// stopped it.
			if (onebyone_mark == true) {
				deal_add_onebyone_Sign_FirstCharge_ect();
			}

			return true;
		}
		return false;
	}

	ImageView ChargeGoToImage;
	Bitmap ChargeGoToBmp1;
	Bitmap ChargeGoToBmp2;

	boolean NewGiftBagView_add_mark;
	boolean SignView_add_mark;
	boolean StartUrlView_add_mark;
	boolean FirstChargeView_add_mark;

	ImageView HongDongImage;
	ImageView HongDongBBImage;

	public void init_HuoDongUrl() {
		if (HuoDongUrl_First != null && !HuoDongUrl_First.equals("") && HuoDongUrl_useid == UserInformation.userID) {
			HongDongImage.setVisibility(View.VISIBLE);
		} else {
			HongDongImage.setVisibility(View.GONE);
		}
		if (UserInformation.HuoDongUrlSec != null && !UserInformation.HuoDongUrlSec.equals("") && UserInformation.HuoDongUrlSec_useid == UserInformation.userID) {
			HongDongBBImage.setVisibility(View.VISIBLE);
		} else {
			HongDongBBImage.setVisibility(View.GONE);
		}
	}

	public static CMD_Logon_FirstRechargeMsg CMD_Logon_FirstRechargeMsg_here;

	/**
	 * 充值_首冲
	 * 
	 * @param msg
	 */
	public static void deal_SUB_GF_LOGON_FIRSTRECHARGE_MSG(Message msg) {
		byte[] Redata = msg.getData().getByteArray("ReData");
		CMD_Logon_FirstRechargeMsg_here = new CMD_Logon_FirstRechargeMsg(Redata);
	}

	boolean onebyone_mark;
	Bitmap ChargeBmp1;
	Bitmap ChargeBmp2;

	/**
	 * 初始化_首冲界面
	 * 
	 * @return 是否新加了首冲界面
	 */
	public boolean deal_init_set_FirstChargeView(boolean buttom_only_mark) {
		// The first-charge button shows only when cbFirstRecharge is 1. Otherwise it is swapped
		// for the ordinary charge button.
		if (CMD_Logon_FirstRechargeMsg_here != null && CMD_Logon_FirstRechargeMsg_here.cbFirstRecharge == 1) {
			if (ChargeImage != null && RelativeBg.indexOfChild(ChargeImage) == -1) {
				RelativeBg.addView(ChargeImage);
			}
			addFirstCharge_Bitmap();

			// With buttom_only_mark only the button is set up, no popup is added, and the result
			// is false.
			if (buttom_only_mark) {
				return false;
			}

			if (RelativeBg != null) {
				if (mFirstChargeView == null) {
					mFirstChargeView = new FirstChargeView(this, this, mImageAdaptive, RelativeBg);
				}

				if (RelativeBg.indexOfChild(mFirstChargeView) == -1) {
					RelativeBg.addView(mFirstChargeView);
					return true;
				}
			}
		} else {
			if (ChargeImage != null && RelativeBg.indexOfChild(ChargeImage) != -1) {
				RelativeBg.removeView(ChargeImage);
			}
			addCharge_Bitmap();
		}
		return false;
	}

	ImageView ChargeImage;

	public void addFirstCharge_Bitmap() {
		if (ChargeBmp1 == null || ChargeBmp2 == null) {
			Bitmap othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_charge_pic.png");
			// The sheet holds two 110x82 frames side by side: normal at x=0 and pressed at x=110.
			ChargeBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 110, 82);
			ChargeBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 110, 0, 110, 82);
			othersBmpAll.recycle();
		}
		if (ChargeImage == null) {
			ChargeImage = new ImageView(this);
			// Sizes scale with the screen factors. For example, Widthff 1.5 gives a width of 165
			// and a left margin of (int)169.5 = 169. -1 is RelativeLayout.TRUE.
			RelativeLayout.LayoutParams Params_SignImage = new RelativeLayout.LayoutParams((int) (110.0f * ImageAdaptive.Widthff), (int) (82.0f * ImageAdaptive.Heightff));
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			Params_SignImage.leftMargin = (int) (113.0f * ImageAdaptive.Widthff);
			Params_SignImage.topMargin = (int) (0.0f * ImageAdaptive.Heightff);
			ChargeImage.setLayoutParams(Params_SignImage);
			ChargeImage.setImageBitmap(ChargeBmp1);
			// A tap counts only when the finger goes down and comes up without leaving the view or
			// being cancelled. Returning true on DOWN keeps the later events coming.
			ChargeImage.setOnTouchListener(new View.OnTouchListener() {
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						ChargeImage.setImageBitmap(ChargeBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						ChargeImage.setImageBitmap(ChargeBmp1);
						if (onTouch_decide == true) {
							addFirstChargeView();
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							ChargeImage.setImageBitmap(ChargeBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {// 取消了
						onTouch_decide = false;
						ChargeImage.setImageBitmap(ChargeBmp1);
						return false;
					}

					return true;
				}
			});
		}

		if (RelativeBg.indexOfChild(ChargeImage) == -1) {
			// Index 4 fixes the button's stacking order. RelativeBg must already hold at least
			// four children, or addView throws IndexOutOfBoundsException.
			RelativeBg.addView(ChargeImage, 4);
		}
	}

	public void addCharge_Bitmap() {
		// Clearing the message makes later calls to deal_init_set_FirstChargeView take the
		// ordinary-charge branch.
		CMD_Logon_FirstRechargeMsg_here = null;
		if (ChargeGoToBmp1 == null || ChargeGoToBmp2 == null) {
			Bitmap othersBmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/start_charge_go_pic.png");
			ChargeGoToBmp1 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 0, 0, 110, 82);
			ChargeGoToBmp2 = mImageAdaptive.CutBmp_prefer(othersBmpAll, 110, 0, 110, 82);
			othersBmpAll.recycle();
		}
		if (ChargeGoToImage == null) {
			ChargeGoToImage = new ImageView(this);
			RelativeLayout.LayoutParams Params_SignImage = new RelativeLayout.LayoutParams((int) (110.0f * ImageAdaptive.Widthff), (int) (82.0f * ImageAdaptive.Heightff));
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			Params_SignImage.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			Params_SignImage.leftMargin = (int) (113.0f * ImageAdaptive.Widthff);
			Params_SignImage.topMargin = (int) (0.0f * ImageAdaptive.Heightff);
			ChargeGoToImage.setLayoutParams(Params_SignImage);
			ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
			ChargeGoToImage.setOnTouchListener(new View.OnTouchListener() {
				boolean onTouch_decide = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						ChargeGoToImage.setImageBitmap(ChargeGoToBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
						if (onTouch_decide == true) {
							goto_ChargeActivity();
						}
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {
						} else {
							onTouch_decide = false;
							ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {// 取消了
						onTouch_decide = false;
						ChargeGoToImage.setImageBitmap(ChargeGoToBmp1);
						return false;
					}

					return true;
				}
			});
		}

		// Both buttons use the same size and position, so the first-charge button is removed to
		// avoid overlap.
		if (ChargeImage != null && RelativeBg.indexOfChild(ChargeImage) != -1) {
			RelativeBg.removeView(ChargeImage);
		}

		if (RelativeBg.indexOfChild(ChargeGoToImage) == -1) {
			RelativeBg.addView(ChargeGoToImage, 4);
		}
	}

	FirstChargeView mFirstChargeView;

	public void addFirstChargeView() {
		if (RelativeBg != null) {
			if (mFirstChargeView == null) {
				mFirstChargeView = new FirstChargeView(this, this, mImageAdaptive, RelativeBg);
			}
			mFirstChargeView.setAddAnima(true);

			if (RelativeBg.indexOfChild(mFirstChargeView) == -1) {
				RelativeBg.addView(mFirstChargeView);
			}
		}
	}

	public boolean remove_FirstChargeView() {
		if (RelativeBg != null && mFirstChargeView != null && RelativeBg.indexOfChild(mFirstChargeView) != -1) {
			RelativeBg.removeView(mFirstChargeView);
			return true;
		}
		return false;
	}

	/**
	 * 回收_首冲界面
	 */
	public void recycle_FirstChargeView() {
		// The catch ensures the reference is cleared even when the view is null or its recycle
		// fails.
		try {
			mFirstChargeView.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mFirstChargeView = null;
	}

	/**
	 * 请求数据_密保
	 * 
	 * @param msg
	 */
	public static void deal_SUB_GF_PASSWORD_PROTECTION(Message msg) {
		byte[] Redata = msg.getData().getByteArray("ReData");

		UserInformation.BytesToPasswordProtectionMsg(Redata);
	}

	// 实名认证 begin
	CMD_EnableNonageMsg mCMD_EnableNonageMsg;

	/**
	 * 实名认证 请求数据
	 * 
	 * @param msg
	 */
	public void deal_SUB_GF_ENABLE_NONAGEMSG(Message msg) {
		byte[] Redata = msg.getData().getByteArray("ReData");
		mCMD_EnableNonageMsg = new CMD_EnableNonageMsg(Redata);
	}

	/**
	 * 实名认证 处理
	 */
	public void deal_SUB_GF_ENABLE_NONAGEMSG_true() {
		if (mCMD_EnableNonageMsg != null) {
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--mCMD_EnableNonageMsg!=null-->>");
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--mCMD_EnableNonageMsg.cbEnableNonage-->>" + mCMD_EnableNonageMsg.cbEnableNonage);
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--UserInformation.RealName_mark-->>" + UserInformation.RealName_mark);
			// The reminder appears only when the server enables it and the user is not marked as
			// real-name verified.
			if (mCMD_EnableNonageMsg.cbEnableNonage == 1 && UserInformation.RealName_mark != 1) {
				new TextDialog(this).setMessage("您的帐号暂未进行实名认证，长时间游戏将影响您的游戏等级成长！").setPositiveButton("", new TextDialog.OnWM_DialogListener() {
					@Override
					public void onClick() {
					}
				}).show();
			}
		} else {
			myLog.i("zddz_001", "--StartHallActivity--deal_SUB_GF_ENABLE_NONAGEMSG_true--mCMD_EnableNonageMsg==null-->>");
		}
	}

	// 实名认证 end

	/**
	 * 请求数据_游戏列表
	 * 
	 * @param msg
	 */
	public void deal_SUB_GP_LIST_KIND_MB_V1050(Message msg) {
		byte[] Redata = msg.getData().getByteArray("ReData");

		deal_GameList(Redata, 8);
	}

	/**
	 * 处理数据_游戏列表
	 * 
	 * @param mstr
	 */
	public static void deal_GameList(byte[] mstr, int start_cc) {
		mGameList.clear();

		// The offset is held in a one-element array, which a callee can update in place between
		// reads.
		int[] start = { 8 };
		start[0] = start_cc;
		int max_long = 4;
		// This counts the DWORDs after the first 8 bytes, so 20 bytes give 3 kind ids. The count
		// does not change with start_cc.
		int num = mstr.length / 4 - 2;
		for (int i = 0; i < num; i++) {
			long kindid = DWORD.getValue_c(mstr, max_long, start);
			mGameList.add(kindid);

			myLog.i("zddz_001", "--StartHallActivity--deal_GameList--游戏列表--kindid-->>" + kindid);
		}
	}

	Message RoomListMsg;

	/**
	 * 请求数据_房间列表
	 * 
	 * @param msg
	 */
	public void deal_SUB_GP_LIST_SERVER_MB_V1050(Message msg) {
		RoomListMsg = new Message();
		// The packet bytes are written out as Java array-literal text for the log only.
		roomData_bb = "byte[] Redata ={";
		byte Redata[] = msg.getData().getByteArray("ReData");

		// 累加房间列表数据，后续包去掉 8 字节包头
		if (GameStartGdxActiv.RoomList == null) {
			GameStartGdxActiv.RoomList = Redata;
		} else {
			// Later packets lose their own 8-byte header, so RoomList keeps one header followed by
			// all records. For example, an 812-byte list plus a 544-byte packet gives 812 + 536 =
			// 1348 bytes.
			byte[] new_data = new byte[GameStartGdxActiv.RoomList.length + Redata.length - 8];
			System.arraycopy(GameStartGdxActiv.RoomList, 0, new_data, 0, GameStartGdxActiv.RoomList.length);
			System.arraycopy(Redata, 8, new_data, GameStartGdxActiv.RoomList.length, Redata.length - 8);

			GameStartGdxActiv.RoomList = new_data;
		}

		for (int i = 0; i < Redata.length; i++) {
			roomData_bb += Redata[i] + ",";
		}
		roomData_bb += "};";
		myLog.d("zddz_001", "--StartHallActivity--房间列表--数据Redata-->>" + roomData_bb);

		// Each room record is 268 bytes after an 8-byte header, so a well-formed packet leaves a
		// remainder of 8. For example, three rooms make 8 + 3*268 = 812 bytes, 812 % 268 = 8, and
		// 812 / 268 = 3 records. Only this packet is parsed here, not the accumulated RoomList.
		if (Redata.length % 268 != 8) {
			myLog.d("zddz_001", "--StartHallActivity--deal_GameList--游戏房间列表--数据包大小不相同-->>");
		} else {
			int num = Redata.length / 268;

			int AllCountsPeople = 0;
			for (int i = 0; i < num; i++) {
				// 处理
				CMD_GameRoom mGameRoom = new CMD_GameRoom(Redata, i * 268 + 8);

				AllCountsPeople += mGameRoom.dwOnLineCount;

				// Rooms are appended and the list is not cleared here, so it grows with every
				// packet.
				mGameRoomList.add(mGameRoom);
			}
			myLog.d("zddz_001", "--StartHallActivity--deal_GameList--游戏房间列表--AllCountsPeople->>" + AllCountsPeople);
			myLog.d("zddz_001", "--StartHallActivity--deal_GameList--游戏房间列表--mGameRoomList.size()->>" + mGameRoomList.size());
		}
	}

	/**
	 * 游戏列表接收完毕
	 * 
	 * @param msg
	 */
	public void deal_SUB_GP_GAMELIST_FINISH(Message msg) {
		// The steps after the socket interrupt read data stored by earlier messages. The progress
		// bar is dismissed last, after every popup has been decided.
		Socket_version.finish_interrupt_mark_ = true;
		interruptLandSocket();
		deal_LandSuccess_over();
		deal_SUB_GF_ENABLE_NONAGEMSG_true();
		deal_Sign_FirstCharge_ect();
		init_HuoDongUrl();
		deal_TG_show();
		ProgressBarDismiss();
	}

	public void deal_Sign_FirstCharge_ect() {
		deal_add_onebyone_Sign_FirstCharge_ect();
	}

	/**
	 * Each step runs at most once, because its mark is set before the call, so a step that throws
	 * still counts as done. The chain stops at the first step that added a view. onebyone_mark
	 * then stays true so that closing that view calls this again to continue with the next step.
	 */
	public void deal_add_onebyone_Sign_FirstCharge_ect() {
		try {
			if (!NewGiftBagView_add_mark) {
				NewGiftBagView_add_mark = true;
				onebyone_mark = deal_init_set_NewGiftBagView();
				if (onebyone_mark) {
					return;
				}
			}

			if (!SignView_add_mark) {
				SignView_add_mark = true;
				onebyone_mark = deal_init_set_SignView(false);
				if (onebyone_mark) {
					return;
				}
			}

			if (!StartUrlView_add_mark) {
				StartUrlView_add_mark = true;
				onebyone_mark = addStartUrlView();
				if (onebyone_mark) {
					return;
				}
			}

			if (!FirstChargeView_add_mark) {
				FirstChargeView_add_mark = true;
				onebyone_mark = deal_init_set_FirstChargeView(false);
				if (onebyone_mark) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
