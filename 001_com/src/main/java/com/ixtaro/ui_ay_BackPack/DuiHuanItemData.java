/*
 * Plain holder for one redemption record: prize name, redemption time, expiry time and a used
 * flag, each with a getter and setter. Nothing here validates or converts the values.
 */
package com.ixtaro.ui_ay_BackPack;

public class DuiHuanItemData {
	private String AwardName;//奖品名称
	private String AwardDate;//兑换时间
	private String AwardOverdue;//过期时间
	private int IsUsed;//0表示未使用，1表示已使用	
	public String getAwardName() {
		return AwardName;
	}
	public void setAwardName(String awardName) {
		AwardName = awardName;
	}
	public String getAwardDate() {
		return AwardDate;
	}
	public void setAwardDate(String awardDate) {
		AwardDate = awardDate;
	}
	public String getAwardOverdue() {
		return AwardOverdue;
	}
	public void setAwardOverdue(String awardOverdue) {
		AwardOverdue = awardOverdue;
	}
	public int getIsUsed() {
		return IsUsed;
	}
	public void setIsUsed(int isUsed) {
		IsUsed = isUsed;
	}	
	
	
	
}
