/*
 * Decodes the server's binary replies about the signed-in user into static fields, both those
 * inherited from UserSelfInfor and the real-name, password-protection and room-star fields
 * declared here, and gates entry to the safe box screen. Each BytesTo method resets the shared
 * position start to byte 8 and reads fixed-width fields in wire order, so the read order must
 * match the message layout exactly. Both login parsers call dealDiffentLogon before storing the
 * new userID, so it can compare the old and new IDs and drop cached per-account data. Because
 * max_long and start are static, parses must not overlap.
 */
package com.prirazo.cmd_xx;

import TorvaLix.frame.ImageAdaptive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.others.UMeng_HereAgent;
import com.ixtaro.ui.BackPackActivity;
import com.ixtaro.ui.HuoDongActivity;
import com.ixtaro.ui.MailActivity;
import com.ixtaro.ui.SaveBoxActivity;
import com.ixtaro.ui.ShoreActivity;
import com.ixtaro.ui.StartHallActivity;
import com.ixtaro.ui.UserCentreActivity;
import com.ixtaro.ui.YuanBaoActivity;
import com.prirazo.dialog.TextDialog;
import com.brinoto.others.myLog;

public class UserInformation extends UserSelfInfor {

	public static int RealName_mark; // 是否实名认证 1:已实名 0:未实名
	
	public static String RealName = ""; // 真实姓名
	public static String RealIdentityCode = ""; // 身份证号码
	
	/**玩家当前房间的房间星级(高低)*/
	public static long one_num=80;
	/**
	 * Defaults run from highest to lowest (80, 50, 10, 0) until BytesToRoomStar overwrites all
	 * four with received values ordered the same way; one_num alone is a long.
	 */
	public static int two_num=50;
	public static int three_num=10;
	public static int four_num=0;
	
	/**
	 * Second argument to the numeric reads; each parser sets it before reading, except
	 * BytesToRoomStar, which passes 2 directly.
	 */
	static int max_long = 4;
	/**
	 * Held in an array so one position value is handed to every read in a parse; every parser
	 * resets it to 8, so the first 8 bytes of each buffer are skipped.
	 */
	static int start[] = { 8 };

	/** 登录成功 */
	public static void BytesToLogonSuccess(byte[] buf, boolean is_Phone_login) {
		myLog.i("bbb", "--UserInformation--BytesToLogonSuccess--userID--data.length-->>" + buf.length);
		// Reset before reading, since start still points past the previous message's last field
		// and would misplace every field.
		max_long = 4;
		start[0] = 8;
		long userID_temp = DWORD.getValue_c(buf, max_long, start); // 用户ID
		sex = BYTE.getValue_c(buf, max_long, start); // 用户性别
		MemberOrder = (int) BYTE.getValue_c(buf, max_long, start); // 会员等级
		cbPassProtect = BYTE.getValue_c(buf, max_long, start); // 保险箱是否开通
		headId = WORD.getValue_c(buf, max_long, start); // 头像ID
		Experience = DWORD.getValue_c(buf, max_long, start); // 用户经验值
		lKuDianCo = LONG.getValue_c(buf, max_long, start);
		lKuDouCo = LONG.getValue_c(buf, max_long, start);
		// Text fields use fixed widths of 32, 32 and 33 for nickname, account and password, and
		// each result is trimmed.
		Nick = TCHAR.getValue_c(buf, start, 32).trim(); // 用户昵称
		Account_true = TCHAR.getValue_c(buf, start, 32).trim(); // 用户帐号
		PassWordService = TCHAR.getValue_c(buf, start, 33).trim();

		// Integer division drops the last two digits: a received 12345 becomes 123.
		lKuDianCo = lKuDianCo / 100;
		// Must run before userID is overwritten: dealDiffentLogon compares the stored userID with
		// the new one, and assigning first would make them always equal, so data cached for
		// another account would survive. Account_true must already be parsed, since it is passed
		// on to UMeng_HereAgent.
		dealDiffentLogon(userID_temp);		
		userID = userID_temp;
		myLog.i("bbb", "--UserInformation--BytesToProperty--userID---->>" + userID);
		myLog.i("bbb", "--UserInformation--BytesToProperty--sex---->>" + sex);
		myLog.i("bbb", "--UserInformation--BytesToProperty--MemberOrder---->>" + MemberOrder);
		myLog.i("bbb", "--UserInformation--BytesToProperty--cbPassProtect---->>" + cbPassProtect);
		myLog.i("bbb", "--UserInformation--BytesToProperty--headId---->>" + headId);
		myLog.i("bbb", "--UserInformation--BytesToProperty--Experience---->>" + Experience);
		myLog.i("bbb", "--UserInformation--BytesToProperty--lKuDianCo---->>" + lKuDianCo);
		myLog.i("bbb", "--UserInformation--BytesToProperty--lKuDouCo---->>" + lKuDouCo);
		myLog.i("bbb", "--UserInformation--BytesToProperty--nickname---->>" + Nick);
		myLog.i("bbb", "--UserInformation--BytesToProperty--PassWordService---->>" + "***");
		myLog.i("bbb", "--UserInformation--BytesToProperty--Account_true---->>" + Account_true);
	}

	/** 游客登录 */
	public static void BytesToVisitorProperty(byte[] buf) {
		// Same layout as the logon reply but with no safe-box byte after the member level, which
		// is why cbPassProtect is set to 0 below instead of read.
		max_long = 4;
		start[0] = 8;
		long userID_temp = DWORD.getValue_c(buf, max_long, start);
		sex = BYTE.getValue_c(buf, max_long, start); // 用户性别
		MemberOrder = (int) BYTE.getValue_c(buf, max_long, start); // 会员等级
		headId = WORD.getValue_c(buf, max_long, start); // 头像ID
		Experience = DWORD.getValue_c(buf, max_long, start); // 用户经验值
		lKuDianCo = LONG.getValue_c(buf, max_long, start);
		lKuDouCo = LONG.getValue_c(buf, max_long, start);
		Nick = TCHAR.getValue_c(buf, start, 32).trim(); // 用户昵称
		Account_true = TCHAR.getValue_c(buf, start, 32).trim(); // 用户帐号
		PassWordService = TCHAR.getValue_c(buf, start, 33).trim();

		lKuDianCo = lKuDianCo / 100;
		setAccount_Local(Account_true);
		
		// Keeps the head image index in 0..11 for non-negative IDs; for example 25 becomes 1.
		headId %= 12;
		// Visitors get no safe box or password protection, so these flags and the phone are
		// cleared; ToSaveBoxActivity_check will then show its prompt.
		cbPassProtect = 0;
		passEmail_mark = 0;
		passAnswer_mark = 0;
		passPhone_mark = 0;
		passPhone = "";
		// Called before userID is assigned, for the same old-versus-new comparison as in
		// BytesToLogonSuccess.
		dealDiffentLogon(userID_temp);	
		userID = userID_temp;
		
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--userID-->>" + userID);
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--sex->>" + sex);
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--MemberOrder-->>" + MemberOrder);
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--Experience-->>" + Experience);
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--nickname-->>" + Nick);
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--VisitorAccount_true-->>" + Account_true);
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--PassWordService-->>" + "***");
	}

	/** 游客转正反馈 */
	public static void BytesToVisitorToSuccess(byte[] buf) {
		max_long = 4;
		start[0] = 8;
		// This reply lists account before nickname and has a 32-wide password field rather than
		// 33.
		sex = BYTE.getValue_c(buf, max_long, start); // 用户性别
		Account_true = TCHAR.getValue_c(buf, start, 32).trim(); // 用户帐号
		Nick = TCHAR.getValue_c(buf, start, 32).trim(); // 用户昵称
		PassWordService = TCHAR.getValue_c(buf, start, 32).trim();

		// The result message takes every byte left after the password field; this parser reads no
		// user ID, so it neither calls dealDiffentLogon nor touches userID.
		ResultMsg = TCHAR.getValue_c(buf, start, buf.length - start[0]).trim();

		setAccount_Local(Account_true);

		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--sex-->>" + sex);
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--VisitorAccount_true-->>" + Account_true);
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--account-->>" + Nick);
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--PassWordService-->>" + "***");
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--ResultMsg-->>" + ResultMsg);
	}
	
	
	/**
	 * 处理不同用户登录
	 */
	public static void dealDiffentLogon(long userID_) {
		// userID still holds the previous account here; when it differs from the new ID, the
		// per-account lists, maps and cached results kept on the gift and screen classes are
		// emptied so the next account reloads them. A repeated ID clears nothing.
		if(userID != userID_) {
			GiftDataCommon.mGiftInforList.clear();
			GiftDataCommon.mMemberInforList.clear();
			GiftDataCommon.mGiftMemberMap.clear();
			GiftDataCommon.myCommodity = null;
			
			// 设置排序读取
			StartHallActivity.PaiXuGiftInfoMark = false;
			
			// 设置元宝充值重新计时
			YuanBaoActivity.YuanBaoTimeStr = "";
			
			BackPackActivity.mBackPackItemData_list.clear();
			HuoDongActivity.mNoticeList.clear();
			MailActivity.MailListItemData_list.clear();
			
			SaveBoxActivity.myCMD_MB_InsureResult = null;
			
			GiftDataCommon.mMemberGiftList.clear();
			GiftDataCommon.mGiftList.clear();
			GiftDataCommon.mDaoJuGiftList.clear();
			ShoreActivity.MemberGift_Pic_Map.clear();
			
			YuanBaoActivity.mExchangeProductList.clear();
			

			// With a stored ID of 0 only sign-in is reported; otherwise the old profile is signed
			// off before the new account is signed in.
			if(userID == 0) {
				UMeng_HereAgent.onProfileSignIn(Account_true);
			} else {
				UMeng_HereAgent.onProfileSignOff();
				UMeng_HereAgent.onProfileSignIn(Account_true);
			}
		}

		// 保存当前帐号ID，便于下次和当前帐号比较
		if (ImageAdaptive.myContext != null) {
			// Runs on every call, even when the ID is unchanged, but only if
			// ImageAdaptive.myContext is set; mode 0 is Context.MODE_PRIVATE, commit writes
			// synchronously, and the ID is stored as decimal text.
			SharedPreferences sharedPreferences = ImageAdaptive.myContext.getSharedPreferences(
					"setting_version", 0);
			sharedPreferences.edit().putString("", userID_ + "")
					.commit();
		}
	}
	

	static public void BytesToRealName(byte[] buf) {
		// Set to 1 here rather than 4, and it stays 1 for later reads until another parser resets
		// it.
		max_long = 1;

		start[0] = 8;
		RealName_mark = BYTE.getValue_c(buf, max_long, start); // 是否实名

		// Name and ID number are read only when the mark is 1; otherwise the earlier values are
		// kept, not cleared.
		if (RealName_mark == 1) {
			RealName = TCHAR.getValue_c(buf, start, 32).trim(); // 真实姓名
			RealIdentityCode = TCHAR.getValue_c(buf, start, 20).trim(); // 身份证
		}
		myLog.i("bbb", "--UserInformation--BytesToRealName--RealName_mark-->>" + RealName_mark);
		myLog.i("bbb", "--UserInformation--BytesToRealName--RealName-->>" + RealName);
		myLog.i("bbb", "--UserInformation--BytesToRealName--RealIdentityCode-->>" + RealIdentityCode);
	}

	/** 密保消息信息 */
	static public void BytesToPasswordProtectionMsg(byte[] buf) {

		max_long = 1;
		start[0] = 8;

		// Three one-byte flags come first, then the phone string fills the rest of the buffer.
		passEmail_mark = BYTE.getValue_c(buf, max_long, start); // 邮箱标识
		passAnswer_mark = BYTE.getValue_c(buf, max_long, start); // 密码提示问题ID
		passPhone_mark = BYTE.getValue_c(buf, max_long, start); // 手机标识

		passPhone = TCHAR.getValue_c(buf, start, buf.length - start[0]).trim();

		myLog.i("bbb", "--UserInformation--BytesToRealName--passEmail_mark-->>" + passEmail_mark);
		myLog.i("bbb", "--UserInformation--BytesToRealName--passAnswer_mark-->>" + passAnswer_mark);
		myLog.i("bbb", "--UserInformation--BytesToRealName--passPhone_mark-->>" + passPhone_mark);
		myLog.i("bbb", "--UserInformation--BytesToRealName--passPhone-->>" + passPhone);

	}
	
	/** 处理收到的房间星级 */
	static public void BytesToRoomStar(byte[] buf) {

		int num_temp[] = new int[4];
		start[0] = 8;

		// These reads pass 2 directly, leaving max_long as it was.
		num_temp[0] = WORD.getValue_c(buf, 2,start); //房间星级  1
		num_temp[1] = WORD.getValue_c(buf, 2,start); //房间星级  2
		num_temp[2] = WORD.getValue_c(buf, 2,start); //房间星级  3
		num_temp[3] = WORD.getValue_c(buf, 2,start); //房间星级  4
		
		// Sorts into ascending order: for each i, any later value that is smaller or equal is
		// swapped into place i. Received 10, 80, 0, 50 becomes 0, 10, 50, 80.
		for(int i=0; i<4; i++) {
			for(int j=i+1; j<4; j++) {
				if(num_temp[i] >= num_temp[j]) {
					// 数组中的值从小到大排
					int int_temp = num_temp[i];
					num_temp[i] = num_temp[j];
					num_temp[j] = int_temp;	
				}
			}
		}
		
		// Fields are filled highest first, so with the example one_num is 80 and four_num is 0,
		// whatever order the values arrived in.
		one_num=num_temp[3];	
		two_num=num_temp[2];	
		three_num=num_temp[1];	
		four_num=num_temp[0];	
		
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--one_num-->>" + one_num);
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--two_num-->>" + two_num);
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--three_num-->>" + three_num);
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--four_num-->>" + four_num);

	}

	/** 进入保险箱界面之前判断是否开通保险箱 */
	static public boolean ToSaveBoxActivity_check(final Context mContext,
			final boolean Game_Mark) {
		// Returns true at once when the safe box is open; otherwise it shows the prompt and
		// returns false without waiting for the user's choice.
		boolean result = true;

		if (cbPassProtect == 0) {
			new TextDialog(mContext)
			
					.setMessage("您还没有开通保险箱，请前去设置保险箱完善二级密码！")
					.setPositiveButton("", // 去设置
							new TextDialog.OnWM_DialogListener() {
								@Override
								public void onClick() {
									// From the game screen the user centre is opened on top with
									// two extras, and the current activity is not finished.
									if (Game_Mark) {
										// GameActivity 里面启动UserCentreActivity
										Intent intent = new Intent(mContext,
												UserCentreActivity.class);
										// The static mark is set before the screen is started.
										UserCentreActivity.SelfComeMark = 3;
										intent.putExtra("GameActivityMark", true);
										intent.putExtra("GameActiv_OutMark", true);
										mContext.startActivity(intent);
									} else {
										// Outside a game, mContext must be an Activity, because it
										// is cast and finished after launching;
										// FLAG_ACTIVITY_CLEAR_TOP removes activities above an
										// existing UserCentreActivity in the task.
										Intent intent = new Intent(mContext,
												UserCentreActivity.class);
										UserCentreActivity.SelfComeMark = 3;
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除栈顶所有的Activity
										mContext.startActivity(intent);
										((Activity) mContext).finish();
										System.gc();
									}
								}
							})
					.setNegativeButton("", // 取消(默认)
							new TextDialog.OnWM_DialogListener() {
								@Override
								public void onClick() {
								}
							}).show();
			result = false;
		}

		return result;
	}

}
