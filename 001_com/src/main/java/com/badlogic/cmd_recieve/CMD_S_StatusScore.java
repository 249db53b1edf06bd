/*
 * Decodes the bidding-state snapshot from offset 8 in a fixed order. It reads game settings and
 * the current user, then per-seat score records, 17 own cards, trustee flags, the grab flag,
 * version, open-hand data, three seats of 20 cards, and the task fields. Every array is read to
 * its full length, so the amount read never depends on decoded counts.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

/**
 *
 * 叫分状态
 *
 */
public class CMD_S_StatusScore {
	/*游戏类型*/
	public int wGameGenre;
	/*地主分数*/
	public int bLandScore;
	/*基础分*/
	public long lBaseScore;
	/*当前用户*/
	public int wCurrentUser;
	/*分数记录*/
	public int[] bScoreInfo=new int[3];
	/*牌*/
	public int[] bCardData=new int[17];
	/*各用户的托管状态*/
	public long[] bStusteeStat=new long[3];
	/*是否抢地主*/
	public long bIsGrabLand;
	/*游戏版本*/
	public int bGameVersion;
	/*是否明牌*/
	public int cbMingPai;
	/*记录是否明牌*/
	public int[] cbUserMingPai = new int[3];
	/*记录 卡牌*/
	public int[][] cbUserCard=new int[3][20];
	/*约定游戏：任务奖励的次数*/
	public int	wTaskAwardCount;
	/*约定游戏：任务描述的长度*/
	public int	cbTaskDescLenght;
	/*约定游戏：具体的描述*/
	public String  szTaskDesc;
	int max_long=4;
	
	
	int[]start={8};
	public CMD_S_StatusScore(byte[]pData){
		// 前 8 字节  是其他信息了,这里没有用到
 
    	start[0]=8;
    	max_long=4;
    	wGameGenre=WORD.getValue_c(pData,  max_long, start);
    	
    	// The land score is read before the base score, the reverse of the playing-state message.
    	bLandScore=BYTE.getValue_c(pData,  max_long, start);
    	lBaseScore=LONG.getValue_c(pData,  max_long, start);
    	wCurrentUser=WORD.getValue_c(pData,  max_long, start);
    	// One score record per seat, three in all.
    	for (int i = 0; i < bScoreInfo.length; i++) {
    		bScoreInfo[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	for (int i = 0; i < bCardData.length; i++) {
    		bCardData[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	for (int i = 0; i < bStusteeStat.length; i++) {
    		bStusteeStat[i]=BOOL.getValue_c(pData,  max_long, start);
		}
    	
    	// Like the trustee flags, this flag is a BOOL read into a long.
    	bIsGrabLand=BOOL.getValue_c(pData,  max_long, start);
    	bGameVersion=WORD.getValue_c(pData,  max_long, start);
    	cbMingPai=BYTE.getValue_c(pData,  max_long, start);
    	
    	for (int i = 0; i < cbUserMingPai.length; i++) {
    		cbUserMingPai[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	// Three seats of 20 cards each, read row by row: 60 BYTE reads.
    	for (int i = 0; i < cbUserCard.length; i++) {
    		for (int j = 0; j < cbUserCard[i].length; j++) {
    			cbUserCard[i][j]=BYTE.getValue_c(pData,  max_long, start);
			}
		}
    	wTaskAwardCount=WORD.getValue_c(pData,  max_long, start);
    	cbTaskDescLenght=BYTE.getValue_c(pData,  max_long, start);
    	// A fixed 64 is passed as the size instead of cbTaskDescLenght, and the result is trimmed.
    	szTaskDesc=TCHAR.getValue_c(pData,  start,64).trim();
    }

}
