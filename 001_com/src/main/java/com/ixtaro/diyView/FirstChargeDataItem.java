package com.ixtaro.diyView;

public class FirstChargeDataItem {
	public long Type;
	/**
	 * Num is kept as text and is null until setNum is called.
	 */
	public String Num;
	public long getType() {
		return Type;
	}
	public void setType(long type) {
		Type = type;
	}
	/**
	 * @return the num
	 */
	public String getNum() {
		return Num;
	}
	/**
	 * @param num the num to set
	 */
	public void setNum(String num) {
		Num = num;
	}
}
