/*
 * Abstract holder for one player's profile, seat, status and score fields, filled from server byte
 * buffers. The public start and max_long fields are the read cursor for every decode method,
 * including the three abstract WriteTo methods that tagUserInfor implements. After a nickname is
 * decoded, set_NickLabelStyle builds a display style once. clear_LabelStyle disposes it and sets
 * it to null, so a later call can build a new one.
 */
package com.badlogic.cmd_recieve;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_base.WORD;

public abstract class PlayerInfor  {
	
	/**
	 * Shared by every decode method on this instance, and reset by WriteTo_UserNick before it
	 * reads.
	 */
	public int max_long=4;
	public int[]start={8};
	
	public long dwUserID;
	public long dwGroupID;
	public String NickName="";
	
    public int wFaceID;//即头像
    public int cbGender;
    public int cbMember;//会员级别
    public long dwUserRight;//大厅权限
    public long dwMasterRight;//等级权限
    public long bVipTable;//VIP桌
    public long bLogonHide;//登陆隐藏
    public int wTableID;
    public int wChairID;
    public int wNetDelay;
    public int cbUserStatus;
    
    public long lGold;
    public long lWinCount,lDrawCount,lFleeCount,lLostCount;
    public long lExperience;
    
    public long MatchScore;
    public long lWitchery;
	public long dwAddWitchery;
	public long dwReduceWitchery;
	public int cbStatMask;

    public long lScore;
    
    public int wMatchOrder;
    public long lMatchValue;
    
    //比赛排名
    public int PaiMing;
    
	/**
	 * Stays null until set_NickLabelStyle sees a non-empty NickName.
	 */
	public Label.LabelStyle mLabelStyle;
	
	public PlayerInfor(){
		 
	}

	/**
	 * Reads the user ID, match order, match score and a 32-unit nickname from offset 8, logs the
	 * ID and name, then tries to build the label style.
	 */
	public void WriteTo_UserNick(byte[] _buf) {
		start[0]=8;
    	max_long=4;
    	
    	dwUserID=DWORD.getValue_c(_buf,  max_long, start);
    	wMatchOrder=WORD.getValue_c(_buf,  max_long, start);		  
    	MatchScore=LONG.getValue_c(_buf,max_long,start);
    	NickName=TCHAR.getValue_c(_buf,  start, 32).trim();
    	
    	myLog.i("zddz_002", "--PlayerInfor--WriteTo_UserNick--dwUserID-->>"+dwUserID);
    	myLog.i("zddz_002", "--PlayerInfor--WriteTo_UserNick--NickName-->>"+NickName);
    	
        set_NickLabelStyle();
	}
	
	public void set_NickLabelStyle(){
		// A style is built only if none exists yet, so a new nickname keeps the old style until
		// clear_LabelStyle has set it to null.
		if(mLabelStyle==null&&NickName!=null&&!NickName.equals("")){
			mLabelStyle=Tool.getLabelStyle(NickName,WColor.argb(0xff, 0xff, 0xff,0xff),27);
		}
	}
	
	public void clear_LabelStyle(){
		// The field is nulled after disposal so set_NickLabelStyle will build a fresh style next
		// time.
		Tool.dispose(mLabelStyle);
		mLabelStyle=null;
	}
	
	public abstract void WriteTo_UserScore(byte[] _buf);
	public abstract void WriteTo_UserStatus(byte[] _buf);
	public abstract void WriteTo_UserCome(byte[] _buf);
	
	/**
	 * Sets only the ID, face, gender and a status of 0; every other field keeps its current value.
	 */
	public void initUser_US_NULL(long user_ID,int headIndex_,byte sex_){
		dwUserID=user_ID;
		wFaceID=headIndex_;
		cbGender=sex_;
		cbUserStatus=0;
	}
	
	
	/**
	 * Copies the profile, seat, status and score fields from another instance. dwGroupID,
	 * MatchScore, PaiMing, the cursor and the label style are not copied. NickName is assigned the
	 * same String reference.
	 */
	public void copySelf(PlayerInfor myPlayerInfor_) {
		this.wFaceID=myPlayerInfor_.wFaceID;
		this.cbGender=myPlayerInfor_.cbGender;
		this.cbMember=myPlayerInfor_.cbMember;
		this.dwUserID=myPlayerInfor_.dwUserID;
		this.dwUserRight=myPlayerInfor_.dwUserRight;
		this.dwMasterRight=myPlayerInfor_.dwMasterRight;
		this.bVipTable=myPlayerInfor_.bVipTable;
		this.bLogonHide=myPlayerInfor_.bLogonHide;
		this.wTableID=myPlayerInfor_.wTableID;
		this.wChairID=myPlayerInfor_.wChairID;
		this.wNetDelay=myPlayerInfor_.wNetDelay;
		this.cbUserStatus=myPlayerInfor_.cbUserStatus;
		this.lGold=myPlayerInfor_.lGold;
		this.lScore=myPlayerInfor_.lScore;
		this.lWinCount=myPlayerInfor_.lWinCount;
		this.lLostCount=myPlayerInfor_.lLostCount;
		this.lDrawCount=myPlayerInfor_.lDrawCount;
		this.lFleeCount=myPlayerInfor_.lFleeCount;
		this.lExperience=myPlayerInfor_.lExperience;
		this.lWitchery=myPlayerInfor_.lWitchery;
		this.dwAddWitchery=myPlayerInfor_.dwAddWitchery;
		this.dwReduceWitchery=myPlayerInfor_.dwReduceWitchery;
		this.cbStatMask=myPlayerInfor_.cbStatMask;
		this.wMatchOrder=myPlayerInfor_.wMatchOrder;
		this.lMatchValue=myPlayerInfor_.lMatchValue;
		this.NickName=myPlayerInfor_.NickName;
	}

}
