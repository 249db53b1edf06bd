/*
 * Keeps the treasure-box state shared through static fields: the handlers build it from received
 * byte arrays, and the UI reads it as display strings and a flag. The config message (120) fills
 * the tip text and the limits. Either user message (364 before a game, 365 during one) then builds
 * the short progress text and sets close_mark once the opens used reach the allowed count. For
 * example, 10 and 7 rounds give "剩3局", and 2 of 2 opens sets close_mark true. clear() resets
 * everything to its starting empty values.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.cmd_recieve.CMD_GR_MB_OpenTreasureBoxResult;
import com.badlogic.cmd_recieve.CMD_GR_MB_TreasureBoxInfo;
import com.badlogic.cmd_recieve.CMD_GR_MB_UserTreasureBoxInfo;
import com.badlogic.common.myLog;

/**
 * 关于宝箱的信息
 */
public class TreasureBox {

	/**
	 * Config from message 120; it is null until that message arrives or after clear().
	 */
	public static CMD_GR_MB_TreasureBoxInfo myTreasureBoxInfo;
	public static CMD_GR_MB_UserTreasureBoxInfo myUserTreasureBoxInfo;
	public static CMD_GR_MB_OpenTreasureBoxResult myOpenTreasureBoxResult;
	/**
	 * Holds the award intro text from the config message.
	 */
	public static String text_long_prime="";
	public static String text_long="";
	public static String text_short="";
	/**
	 * True once the player has used all allowed opens.
	 */
	public static boolean close_mark=false;
	
	 /**
	  * 用户信息--玩家宝箱信息364--游戏前发
	  * 
	  * dwOpenCount：当前已开宝箱次数
	 */
	public static void deal_USER_TREASUR_INFO_KuDou(byte[] data) {

		
		myLog.i("zddz_001", "--TreasureBox--2用户信息--玩家宝箱信息364--游戏前发-->>");
		// Replaced even before any config has arrived, so a later 365 message can use the newest
		// user data.
		myUserTreasureBoxInfo = new CMD_GR_MB_UserTreasureBoxInfo(data);

		// 收到配置信息(120)后才刷新文本
		if (null != myTreasureBoxInfo) {
			//计算出距离可开次数
			long dwCan_open_num =  myTreasureBoxInfo.dwOpenTreasureBoxCount - myUserTreasureBoxInfo.dwTreasureBoxValidCount;
			
			// The bracketed hex codes are color markup tags that switch the color of the text that
			// follows.
			text_short ="[#acff1bff]剩"
					 +dwCan_open_num
					 +"局   [#ffffffff]开宝箱("
					 +myUserTreasureBoxInfo.dwOpenCount
					 +"/"+myTreasureBoxInfo.dwCanOpenCount + ")";
			
			
			// With >=, reaching the limit exactly also closes: 2 opens of 2 allowed sets the flag.
			if (myUserTreasureBoxInfo.dwOpenCount >= myTreasureBoxInfo.dwCanOpenCount) {
				close_mark=true;
			}else{
				close_mark=false;
			}
		}

	}

	/**
	 * 配置信息--宝箱信息120--游戏前发
	 */
	public static void deal_TREASUREBOX_INFO_KuDou(byte[] data) {
		// 配置信息
		myLog.i("zddz_001", "--TreasureBox--3配置信息--宝箱信息120--游戏前发-->>");
		// Each new config replaces the old one; the short text is only rebuilt by the next user
		// message.
		myTreasureBoxInfo = new CMD_GR_MB_TreasureBoxInfo(data);
		//真正的文本区文本
		text_long=myTreasureBoxInfo.TreasureBoxTips_true;
		//原始的文本区文本
		text_long_prime = myTreasureBoxInfo.szTreasureBoxAwardIntro;
		text_long = text_long_prime;
	}
	
	/**
	 * 用户信息--玩家宝箱信息（可开启）365--游戏中发
	 */
	public static void deal_CAN_OPEN_TREASUREBOX_KuDou(byte[] data) {
		myLog.i("zddz_001", "--TreasureBox--2用户信息--玩家宝箱信息（可开启）365--游戏中发-->>");
		myUserTreasureBoxInfo = new CMD_GR_MB_UserTreasureBoxInfo(data);
		// Unlike the 364 handler, there is no null check here, so this relies on the 120 config
		// having been handled first.
		long dwCan_open_num =  myTreasureBoxInfo.dwOpenTreasureBoxCount - myUserTreasureBoxInfo.dwTreasureBoxValidCount;
		text_short ="[#acff1bff]剩"
				 +dwCan_open_num
				 +"局   [#ffffffff]开宝箱("
				 +myUserTreasureBoxInfo.dwOpenCount
				 +"/"+myTreasureBoxInfo.dwCanOpenCount + ")";
		if (myUserTreasureBoxInfo.dwOpenCount >= myTreasureBoxInfo.dwCanOpenCount) {
			close_mark=true;
		}else{
			close_mark=false;
		}
		
	}
	
	/**
	 * 道具消息--玩家开启宝箱结果572--游戏中发
	 */
	public static void deal_OPEN_TREASURE_MSG_KuDou(byte[] data) {
		myLog.i("zddz_001", "-TreasureBox--102道具消息--玩家开启宝箱结果572--游戏中发--005-->>");
		// Only stored; no text or flag is updated here.
		myOpenTreasureBoxResult = new CMD_GR_MB_OpenTreasureBoxResult(data);
		
	}
	
	/**
	 * 清除数据
	 */
	public static void clear(){
		// Returns every field to its declared starting value.
		myUserTreasureBoxInfo=null;
		myTreasureBoxInfo=null;
		myOpenTreasureBoxResult=null;
		text_long_prime="";
		text_long="";
		text_short="";
		close_mark=false;
	}
	
}
