/*
 * Static facade over the Umeng game analytics SDK. Each method forwards its arguments to
 * UMGameAgent or MobclickAgent inside a try/catch, so an SDK exception is printed to the log
 * instead of reaching the calling game code. The public static fields hold payment-source codes,
 * event codes, item identifiers and unit prices, kept next to the reporting calls. The methods
 * share no state, and nothing in this class initialises the SDK.
 */
package com.brinoto.others;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.social.UMPlatformData;

public class UMeng_HereAgent {
	
	///支付途径
	public static int ZhiFuBao_Pag = 2;//2 支付宝
	public static int WangYin_Pag = 3;//3 网银
	
	public static int Vb_Pag = 22;//22 微币
	public static int Jqr_Pag = 23;//23 机器人
	
	///事务
	public static int Event_LianSheng = 2;//2 连胜率
	public static int Event_BaoXiang = 3;//3 宝箱
	
	///玩家级别
	public static void setPlayerLevel(int level){
	}
	
	///支付
	public static double money_kudian_price = 1 * 10000;//1张
	public static double money_kudou_price = 1 * 1;//1张
	public static double money_yuanbao_price = 66 * 1;//1张
	@Deprecated
	public static void pay(double money,String item,int Number,double price,int source){
		// This wrapper and the ones below catch only Exception, so an Error thrown inside the SDK
		// still reaches the caller.
		try{
			// The item, count and unit price are passed to UMGameAgent.pay as given.
			UMGameAgent.pay(money, item, Number, price, source);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	///无货币参数-用户购买物品
	@Deprecated
	public static void buy(String item,int Number,double price)
	{
		try{
			UMGameAgent.buy(item, Number, price);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	///无货币参数-购买物品功能,购买虚拟商品时调用
	public static String item_baiyinka = "item_baiyinka";//白银卡
	public static String item_huafeika1 = "item_huafeika1";//话费卡
	public static String item_huafeika5 = "item_huafeika5";//话费卡
	public static String item_huafeika10 = "item_huafeika10";//话费卡
	public static String item_huafeika20 = "item_huafeika20";//话费卡
	public static String item_huafeika50 = "item_huafeika50";//话费卡
	public static String item_huafeika100 = "item_huafeika100";//话费卡
	public static String item_nichengxiugaika = "item_nichengxiugaika";//昵称修改卡
	public static String item_xianhua = "item_xianhua";//赠送鲜花
	public static String item_jidan = "item_jidan";//赠送鸡蛋
	public static String item_zhuantou = "item_zhuantou";//赠送转头
	public static String item_shoulei = "item_shoulei";//赠送手雷
	public static String item_xiangwen = "item_xiangwen";//赠送香吻
	//价格
	public static double item_baiyinka_price = 1 * 870;//1个物品的价格，单价
	public static double item_huafeika1_price = 1 * 20000;//1个物品的价格，单价
	public static double item_huafeika5_price = 1 * 100000;//1个物品的价格，单价
	public static double item_huafeika10_price = 1 * 200000;//1个物品的价格，单价
	public static double item_huafeika20_price = 1 * 400000;//1个物品的价格，单价
	public static double item_huafeika50_price = 1 * 1000000;//1个物品的价格，单价
	public static double item_huafeika100_price = 1 * 2000000;//1个物品的价格，单价
	public static double item_nichengxiugaika_price = 1 * 200000;//1个物品的价格，单价
	public static double item_xianhua_price = 1 * 1000;//1个物品的价格，单价
	public static double item_jidan_price = 1 * 2000;//1个物品的价格，单价
	public static double item_zhuantou_price = 1 * 20000;//1个物品的价格，单价
	public static double item_shoulei_price = 1 * 200000;//1个物品的价格，单价
	public static double item_xiangwen_price = 1 * 2000;//1个物品的价格，单价
	//会员
	public static String item_hongxinhuiyuan = "item_hongxinhuiyuan";
	public static String item_zizuanhuiyuan = "item_zizuanhuiyuan";
	public static String item_lanzuanhuiyuan = "item_lanzuanhuiyuan";

	///无货币参数-使用道具功能,当用户使用了虚拟商品时调用
	@Deprecated
	public static void use(String item,int Number,double price)
	{
		try{
			UMGameAgent.use(item, Number, price);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	///有货币参数-奖励功能,游戏中给用户奖励时调用
	@Deprecated
	public static void bonus(String item,int Number,double price,int trigger)
	{
		try{
			UMGameAgent.bonus(item, Number, price, trigger);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	///用户账号登录时调用
	@Deprecated
	public static void onProfileSignIn(String ID){
		try{
			UMGameAgent.onProfileSignIn(ID);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	///用户账号登出时调用
	@Deprecated
	public static void onProfileSignOff(){
		try{
			UMGameAgent.onProfileSignOff();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	///社交事件统计功能，在用户参与感兴趣的活动的时候调用，如游戏攻略分享、竞技游戏挑战赛、邮件推送转发等有价值的行为时调用。
	@Deprecated
	public static void onSocialEvent(Context mContext,String user_id,boolean Male,boolean WEIXIN_CIRCLE_mark){
		try{
			// Starts as null, but both branches below assign it, so setGender is never called on
			// null.
			UMPlatformData umData = null;
			// A true flag records the event against WEIXIN_CIRCLE and false against
			// WEIXIN_FRIENDS; user_id is attached in both cases.
			if(WEIXIN_CIRCLE_mark){
				umData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, user_id);
			}else{
				umData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, user_id);
			}
			// Gender is binary here: false always records FEMALE, and no unknown value can be
			// sent.
			if(Male){
				umData.setGender(UMPlatformData.GENDER.MALE);
			}else{
				umData.setGender(UMPlatformData.GENDER.FEMALE);
			}
			// mContext goes to the SDK with no null check; any exception thrown there is caught
			// below.
			MobclickAgent.onSocialEvent(mContext, umData);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
