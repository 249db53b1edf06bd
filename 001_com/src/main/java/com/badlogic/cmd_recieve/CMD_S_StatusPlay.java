/*
 * Decodes the playing-state snapshot field by field from offset 8, in one fixed order that has to
 * match the sender's layout. Every array is filled to its declared length (3 back cards, 20 hand
 * cards, 3 counts, 20 turn cards, and so on). Counts such as bTurnCardCount therefore never change
 * how much is read. All reads share the offset in start, so adding, removing or reordering any
 * read shifts every later field.
 */
package com.badlogic.cmd_recieve;

import com.brinoto.cmd_base.BOOL;
import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

/**
 *
 * 游戏状态
 *
 */
public class CMD_S_StatusPlay {
	 
	
	/**
	 * Passed to every read; the constructor sets it to 4 before decoding.
	 */
	int max_long=4;
	
	
	/**
	 * A one-element array, so each read helper can move the offset forward for the next read; it
	 * is reset to 8 before decoding.
	 */
	int[]start={8};
	
	/*游戏类型*/
    public int wGameGenre;
	/* 地主 */
	public int wLandUser;
	/* 总倍数 */
	public long lTotalTimes;
	/* 基础分 */
	public long lBaseScore;
	/* 地主分数 */
	public int bLandScore;
	/* 最后出牌的用户 */
	public int wLastOutUser;
	/* 当前用户 */
	public int wCurrentUser;
	/* 底牌扑克 */
	public int[] bBackCard=new int[3];
	/* 用户扑克 */
	public int[] bCardData=new int[20];
	/* 扑克数目 */
	public int[] bCardCount=new int[3];
	/*这一轮，出牌列表数量*/
	public int bTurnCardCount;
	/*这一轮，出牌列表*/
	public int[] bTurnCardData=new int[20];
	/*各用户的托管状态*/
	public long[] bStusteeStat=new long[3];
	/* 游戏版本 */
	public int bGameVersion;
	/*是否明牌*/
	public int cbMingPai;
	/*游戏加倍*/
	public int cbGameJiaBei;
	/*记录是否加倍*/
	public int[] cbJiaBei=new int[3];
	/*加倍的情况*/
	public long lJiaBeiSet;
	/*用户加倍*/
	public int[] cbUserJiaBei=new int[3];
	
	/*记录是否明牌*/
	public int[] cbUserMingPai = new int[3];
	/*记录 卡牌*/
	public int[][] cbUserCard=new int[3][20];
	/*约定游戏：任务奖励的次数*/
	public int	wTaskAwardCount;
	/*约定游戏：任务描述的长度*/
	public int	cbTaskDescLenght;
	/*约定游戏：具体的描述*/
	public String  szTaskDesc="";
	
	public CMD_S_StatusPlay(byte[]pData){
		// 前 8 字节  是其他信息了,这里没有用到
 
    	start[0]=8;
    	max_long=4;
    	wGameGenre=WORD.getValue_c(pData,  max_long, start);
    	wLandUser=WORD.getValue_c(pData,  max_long, start);
    	// Total times and base score come before the land score here; the bidding-state message
    	// orders land score before base score.
    	lTotalTimes=LONG.getValue_c(pData,  max_long, start);
    	lBaseScore=LONG.getValue_c(pData,  max_long, start);
    	bLandScore=BYTE.getValue_c(pData,  max_long, start);
    	wLastOutUser=WORD.getValue_c(pData,  max_long, start);
    	wCurrentUser=WORD.getValue_c(pData,  max_long, start);
    	// The three back cards follow the current user directly.
    	for (int i = 0; i < bBackCard.length; i++) {
    		bBackCard[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	for (int i = 0; i < bCardData.length; i++) {
    		bCardData[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	for (int i = 0; i < bCardCount.length; i++) {
    		bCardCount[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	// The turn card count is read, but the loop below still reads all 20 slots, so this block
    	// always has the same size.
    	bTurnCardCount=BYTE.getValue_c(pData,  max_long, start);
    	for (int i = 0; i < bTurnCardData.length; i++) {
    		bTurnCardData[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	// Three per-seat trustee flags, read with BOOL into long fields.
    	for (int i = 0; i < bStusteeStat.length; i++) {
    		bStusteeStat[i]=BOOL.getValue_c(pData,  max_long, start);
		}
    	
    	bGameVersion=WORD.getValue_c(pData,  max_long, start);
    	cbMingPai=BYTE.getValue_c(pData,  max_long, start);
    	cbGameJiaBei=BYTE.getValue_c(pData,  max_long, start);
    	for (int i = 0; i < cbJiaBei.length; i++) {
    		cbJiaBei[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	// lJiaBeiSet is read as a LONG between the two 3-entry blocks.
    	lJiaBeiSet=LONG.getValue_c(pData,  max_long, start);
    	for (int i = 0; i < cbUserJiaBei.length; i++) {
    		cbUserJiaBei[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	for (int i = 0; i < cbUserMingPai.length; i++) {
    		cbUserMingPai[i]=BYTE.getValue_c(pData,  max_long, start);
		}
    	// Three seats of 20 cards each, read row by row: 60 BYTE reads in seat order.
    	for (int i = 0; i < cbUserCard.length; i++) {
    		for (int j = 0; j < cbUserCard[i].length; j++) {
    			cbUserCard[i][j]=BYTE.getValue_c(pData,  max_long, start);
			}
		}
    	wTaskAwardCount=WORD.getValue_c(pData,  max_long, start);
    	cbTaskDescLenght=BYTE.getValue_c(pData,  max_long, start);
    	// The text is read with a fixed 64 passed as its size, not cbTaskDescLenght, then trimmed.
    	szTaskDesc=TCHAR.getValue_c(pData,  start,64).trim();
    }

}
