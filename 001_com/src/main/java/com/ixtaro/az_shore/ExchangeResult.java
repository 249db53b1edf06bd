/*
 * Holds the outcome of an exchange (a result code, a yuan bao count, a surplus value and a
 * description) through plain getters and setters; refreshData does nothing.
 */
package com.ixtaro.az_shore;

public class ExchangeResult {
private int ResultMark;//兑换结果的代码
private int YuanBaoNum;//充值的元宝数量
private int surplus;
/**
 * Starts as an empty string, so getText returns "" rather than null until setText is called.
 */
private String Text ="";//描述
public void refreshData() {
}
public int getResultMark() {
return ResultMark;
}
public void setResultMark(int resultMark) {
ResultMark = resultMark;
}
/**
* @return the yuanBaoNum
*/
public int getYuanBaoNum() {
return YuanBaoNum;
}
/**
* @param yuanBaoNum the yuanBaoNum to set
*/
public void setYuanBaoNum(int yuanBaoNum) {
YuanBaoNum = yuanBaoNum;
}
public int getSurplus() {
return surplus;
}
public void setSurplus(int surplus) {
this.surplus = surplus;
}
public String getText() {
return Text;
}
public void setText(String text) {
Text = text;
}
}
