/*
 * Plain holder for a summary with two string totals and a list of per-row string records. Strings
 * start empty, but ExtendList stays null until assigned, and each TGR_ItemData needs an enclosing
 * TGR_Data instance.
 */
package com.ixtaro.diyView;

import java.util.ArrayList;

class TGR_Data
{
	public String ExtendCount;
	public String PrizeMoney;
	public ArrayList<TGR_ItemData> ExtendList;
	
	public TGR_Data()
	{
		ExtendCount="";
		PrizeMoney="";
	}
	class TGR_ItemData
	{
		public String RowIndex;
		public String RegAccounts;
		public String ExtendType;
		public String GeneralizeTime;
		public String ExtendStatus;
		public String IsReward;
		public TGR_ItemData()
		{
			RowIndex="";
			RegAccounts="";
			ExtendType="";
			GeneralizeTime="";
			ExtendStatus="";
			IsReward="";
		}
	}
}
