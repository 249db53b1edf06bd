/*
 * A plain data holder with four public string fields, each set to empty, and two int amounts left
 * at zero.
 */
package com.ixtaro.diyView;

class TG_Infor{
	public TG_Infor(){
		this.RegAccounts = "";
		this.Code = "";
		this.GeneralizeCount = "";
		this.GeneralizeMoney = "";
	}
	public String RegAccounts;
	public String Code;
	public String GeneralizeCount;
	public String GeneralizeMoney;
	public int NowAmount;
	public int TakeAmount;
}
