/*
 * Fills the inherited player fields from three user messages: arrival, score update and status
 * change. Each override restarts the shared start cursor at offset 8 and reads fields in the exact
 * order they sit in the message, so moving one line shifts every later field. The arrival and
 * score readers also set MatchScore from the values just read, while the status reader leaves all
 * score fields alone.
 */
package com.badlogic.cmd_recieve_dali;

import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.ddz_ui.Group_Game;
import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

//用户基本资料
//tagUserInforHead
public class tagUserInforDaLi extends PlayerInfor
{
	
	
	/**
	 * Reads the full user record, ending with the nickname, then picks MatchScore from the new
	 * gold or score value.
	 */
	@Override
	public void WriteTo_UserCome(byte[] dataBuffer)
	{
		start[0] = 8;
		max_long = 4;
		wFaceID = WORD.getValue_c(dataBuffer, max_long, start);// 头像索引
		cbGender = BYTE.getValue_c(dataBuffer, max_long, start);// 用户性别
		cbMember = BYTE.getValue_c(dataBuffer, max_long, start);// 会员等级
		dwUserID = DWORD.getValue_c(dataBuffer, max_long, start);// 用户 Id
		dwUserRight = DWORD.getValue_c(dataBuffer, max_long, start);// 用户权限
		dwMasterRight = DWORD.getValue_c(dataBuffer, max_long, start);// 管理权限
		lGold = LONG.getValue_c(dataBuffer, max_long, start);// 金币数目
		lScore = LONG.getValue_c(dataBuffer, max_long, start);// 用户积分
		lMatchValue = LONG.getValue_c(dataBuffer, max_long, start);//比赛积分
		lWinCount = LONG.getValue_c(dataBuffer, max_long, start);// 胜利盘数
		lLostCount = LONG.getValue_c(dataBuffer, max_long, start);// 失败盘数
		lDrawCount = LONG.getValue_c(dataBuffer, max_long, start);// 和局盘数
		lFleeCount = LONG.getValue_c(dataBuffer, max_long, start);// 逃跑盘数
		lExperience = LONG.getValue_c(dataBuffer, max_long, start);// 用户经验
		wTableID = WORD.getValue_c(dataBuffer, max_long, start);// 游戏桌号
		wChairID = WORD.getValue_c(dataBuffer, max_long, start);// 椅子号码
		cbUserStatus = BYTE.getValue_c(dataBuffer, max_long, start);// 用户状态
		cbStatMask = BYTE.getValue_c(dataBuffer, max_long, start);// 座位掩码		
		wMatchOrder = WORD.getValue_c(dataBuffer, max_long, start);// 比赛排名
		// The nickname occupies a fixed 32-character field and is trimmed of surrounding
		// whitespace.
		NickName = TCHAR.getValue_c(dataBuffer, start, 32).trim();
		
		//游戏币积分处理集合
		if(Group_Game.KuDouType)
		{
			// KuDouType alone decides the source, lGold when set and lScore otherwise, because
			// both DaLiType branches here and below assign the same field.
			if(Group_Game.DaLiType)
			{
				//比赛房
			    MatchScore=lGold;
			}else
			{
				//非比赛房
			    MatchScore=lGold;
			}
			
		}else
		{
			if(Group_Game.DaLiType)
			{
				//比赛房
				MatchScore=lScore;
			}else
			{
				//非比赛房
				MatchScore=lScore;
			}
		}
	}

	/**
	 * The score message carries a shorter record of user ID, rank, gold, score, match value and
	 * the four game counts, with no table, chair or nickname; MatchScore is then set again by the
	 * same KuDouType rule.
	 */
	@Override
	public void WriteTo_UserScore(byte[] dataBuffer)//SUB_GR_USER_SCORE
	{
		start[0] = 8;
		max_long = 4;
		dwUserID = DWORD.getValue_c(dataBuffer, max_long, start);// 用户 ID
		wMatchOrder = WORD.getValue_c(dataBuffer, max_long, start);// 比赛排名
		lGold = LONG.getValue_c(dataBuffer, max_long, start);// 游戏币
		lScore = LONG.getValue_c(dataBuffer, max_long, start);// 用户积分
		lMatchValue = LONG.getValue_c(dataBuffer, max_long, start);// 比赛积分
    	lWinCount = LONG.getValue_c(dataBuffer, max_long, start);// 胜利盘数
		lLostCount = LONG.getValue_c(dataBuffer, max_long, start);// 失败盘数
		lDrawCount = LONG.getValue_c(dataBuffer, max_long, start);// 和局盘数
	    lFleeCount = LONG.getValue_c(dataBuffer, max_long, start);// 逃跑盘数
	    
	    //游戏币积分处理集合
	 	if(Group_Game.KuDouType)
	 	{
	 		if(Group_Game.DaLiType)
	 		{
	 			//比赛房
	 		    MatchScore=lGold;
	 		}else
	 		{
	 			//非比赛房
	 		    MatchScore=lGold;
	 		}
	 			
	 	}else
	 	{
	 		if(Group_Game.DaLiType)
	 		{
	 			//比赛房
	 			MatchScore=lScore;
	 		}else
	 		{
	 			//非比赛房
	 			MatchScore=lScore;
	 		}
	 	}

	}

	/**
	 * Updates seat and connection state only, namely table, chair, network delay, user status and
	 * the VIP-table flag, leaving score fields and MatchScore as they were.
	 */
	@Override
	public void WriteTo_UserStatus(byte[] dataBuffer)//SUB_GR_USER_STATUS
	{
		start[0] = 8;
		max_long = 4;
		dwUserID = DWORD.getValue_c(dataBuffer, max_long, start);// 用户 ID
		wTableID = WORD.getValue_c(dataBuffer, max_long, start);// 桌子号
		wChairID = WORD.getValue_c(dataBuffer, max_long, start);// 椅子号
		wNetDelay = WORD.getValue_c(dataBuffer, max_long, start);// 网络延迟
		cbUserStatus = BYTE.getValue_c(dataBuffer, max_long, start);// 用户状态
		bVipTable = BOOL.getValue_c(dataBuffer, max_long, start);// VIP 桌子标识
	}
}
