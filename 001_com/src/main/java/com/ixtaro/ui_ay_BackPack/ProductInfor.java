/*
 * Holds fixed Chinese description strings for backpack items as final instance fields; nothing in
 * this class reads, builds or changes them.
 */
package com.ixtaro.ui_ay_BackPack;

public class ProductInfor{
	/**
	 * Four tier descriptions read by position, and the last two entries are identical text.
	 */
	public final String[] Member_text =
		{ "会员期限内，免费修改个性头像，道具商城中兑换商品9.5折，高峰期优先进入游戏房间。",
		  "会员期限内，商城中兑换商品9折，高峰期优先进入游戏房间，游戏桌内踢人权限（可踢低级别）",
		  "会员期限内，商城中兑换商品8.5折，高峰期优先进入游戏房间，游戏桌内踢人权限（可踢低级别）",
		  "会员期限内，商城中兑换商品8.5折，高峰期优先进入游戏房间，游戏桌内踢人权限（可踢低级别）" };
	public final String LaBa_text =  "以醒目的方式，在房间以及房间内所有游戏桌上发送消息";
	public final String BaiYinKa_text =  "用于报名参加打立出局赛制的比赛";
	public final String KuZhi_text =  "星游棋牌世界限量版玩偶----酷仔，正式登场与大家见面。帅气的小脸永远洋溢着笑容。酷仔头戴经典绅士小礼帽，尽显其时尚风范。右手紧紧握拳，象征着坚定的信念。酷仔选用最蓬松优质的pp棉，使材料更加蓬松细腻，手感更柔软，星游专业设计师亲自操刀设计并参与研发，赋予其丰富的情感且不失可爱的风格，那种赋予生命力所诞生的酷仔，绝对是让玩家爱不释手的收藏品" ;
	
	/**
	 * Thirteen charm-change lines that carry inline HTML font tags rather than plain text: green
	 * wraps an increase, orange-red wraps a decrease.
	 */
	public final String[] Gift_MeiLi = {  
			 "<font color = #48f54e>增加</font>1点魅力",
			 "<font color = #ff4b00>减少</font>1点魅力",
			 "<font color = #48f54e>增加</font>1点魅力",
			 "<font color = #48f54e>增加</font>2点魅力",
			 "<font color = #48f54e>增加</font>2点魅力",
			 "<font color = #48f54e>增加</font>10点魅力",
			 "<font color = #48f54e>增加</font>111点魅力",
			 "<font color = #48f54e>增加</font>566点魅力",
			 "<font color = #48f54e>增加</font>1218点魅力",
			 "<font color = #ff4b00>减少</font>10点魅力",
			 "<font color = #ff4b00>减少</font>566点魅力",
			 "<font color = #ff4b00>减少</font>111点魅力",
			 "<font color = #ff4b00>减少</font>1218点魅力"} ;
	
}
