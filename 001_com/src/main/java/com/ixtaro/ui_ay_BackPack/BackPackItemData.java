/*
 * Plain holder for one backpack entry, with accessors for ID, name, count, expiry text and hint.
 * The public picture and flag let the grid show a member picture in place of the count.
 */
package com.ixtaro.ui_ay_BackPack;

import android.graphics.Bitmap;

public class BackPackItemData {
	private long PropID;//道具ID或者奖品ID
	private String PropName;//道具名称或者奖品名称
	private int PropCount;//道具个数	
	private String OverDate;
	private String PropHintInfo;
	
	public Bitmap menber_pic;
	public boolean menber_mark = false;
	
	
	public void setPropID(long propID) {
		PropID = propID;
	}	
	
	public void setPropName(String propName) {
		PropName = propName;
	}	
	
	public String getPropName() {
		return PropName;
	}
	
	public long getPropID() {
		return PropID;
	}
	
	public int getPropCount() {
		return PropCount;
	}
	
	public void setPropCount(int propCount) {
		PropCount = propCount;
	}
	
	public String getOverDate() {
		return OverDate;
	}
	
	public void setOverDate(String overDate) {
		OverDate = overDate;
	}
	
	public String getPropHintInfo() {
		return PropHintInfo;
	}
	
	public void setPropHintInfo(String propHintInfo) {
		PropHintInfo = propHintInfo;
	}	
	
	/**
	 * True only for the five IDs 102 to 106. The grid shows its expiry badge for exactly these
	 * entries.
	 */
	public boolean getIsHuaFeiKa(){//是否是话费卡
		if( PropID==102L ||
		    PropID==103L ||
			PropID==104L ||
			PropID==105L ||
			PropID==106L ){
			return true;
		}else{
			return false;
		}		
	}
	
}
