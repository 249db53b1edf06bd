package com.ixtaro.diyView;

import java.util.ArrayList;

/**
 * Parsed withdrawal records. Every field is a String that starts empty, so setText never receives
 * a default null.
 */
class TXR_Data
{
public ArrayList <TXR_ItemData> CashList; 
	class TXR_ItemData
	{
		public String RowIndex=""; //索引
		public String TakeMoney=""; //提现金额
		public String TakeMode=""; //提现方式枚举
		public String TakeModeText=""; //提现方式文本
		public String CounterFee=""; //手续费
		public String TakeTime=""; //提现时间
		public String TakeState=""; //提现结果枚举
		public String TakeStateText=""; //提现结果文本
		public String FeeDetailed=""; //提现明细
	}
}
