/*
 * Mutable holder pairing a long type with an int count through plain getters and setters.
 */
package com.ixtaro.diyView;

/** 玩家签到记录 */
public class SignDataItem {

	long Type;

	int Num;

	public long getType() {
		return Type;
	}

	public void setType(long type) {
		Type = type;
	}

	public int getNum() {
		return Num;
	}

	public void setNum(int num) {
		Num = num;
	}

}
