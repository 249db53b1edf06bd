/*
 * Parses fixed-size property and gift records out of a received byte packet and turns each one
 * into display text for the gift UI. deal_GIFT_INFO checks that the packet is an 8-byte header
 * plus whole 76-byte records. It builds one object per record through the byte constructor and
 * files it into the shared lists and map in GiftDataCommon by its dwImageRes1 value. The
 * constructor reads the binary fields in wire order, then derives price, charm, duration and name
 * strings from them. Later calls such as getMemberPrice use those parsed fields and the static
 * member level in UserSelfInfor to recompute the purchase text.
 */
package com.brinoto.gift;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.DWORD;
import com.brinoto.cmd_base.LONG;
import com.brinoto.cmd_base.TCHAR;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.others.Constant;
import com.brinoto.others.myLog;

public class PropertyGiftInfo_MB {
	/**
	 * Byte length of one record; deal_GIFT_INFO uses it both to check the packet length and to
	 * step from one record to the next.
	 */
	public static final int mySelf_SIZE =76;
	public String szProName="";//道具名称

	
	public String myMeiLi="";//魅力
	public String myPrice="";//价格
	public String myHaveDate="";//持续时间
	/**
	 * Set by deal_GIFT_INFO after construction from the packet's Mark, not from the record bytes.
	 */
	public int mySelf_Mark = 0;// 1道具 2礼物
	/**
	 * Plain-text price with unit; getMemberPrice rewrites it through setProperty_BuyPriceStr,
	 * which drops the szProNameNum suffix.
	 */
	public String myBuyPriceStr ="";//购买价格
	public String szProNameNum ="";//道具数量单位
	public String OnlyName="";//列表中的礼物名称

	/**
	 * Label-prefixed strings filled near the end of the byte constructor from myHaveDate and the
	 * grouped now_ToKuDou_str; the _bb charm variant differs only in its font colors.
	 */
	public String now_EndDateTime="";
	public String now_GiveKudou="";
	public String now_ToKuDou_str="";
	public String now_MeiLi="";//魅力
	public String now_MeiLi_bb="";//魅力


	/** 道具位置 */
	public int cbKind;
	/** 道具编号 */
	public int nSequenceID;
	/** 道具ID */
	public int nPropertyID;

	/** 支付类型 */
	public int cbPaymentMode;
	/** 有效时长(秒) */
	public long dwOnceCount;
	/** 道具价格 */
	public long lNeedPrice;
	/** 赠送酷豆 */
	public long lToKuDou;
	/** 收受魅力 */
	public long lRcvUserCharm;
	/** 会员等级1折扣(百分比) */
	public int cbDiscount1;
	/** 会员等级2折扣(百分比) */
	public int cbDiscount2;
	/** 会员等级3折扣(百分比) */
	public int cbDiscount3;
	/** 会员等级8折扣(百分比) */
	public int cbDiscount4;
	/** 动画按钮状态 */
	public int cbBtnStatus;
	/** 道具状态 */
	public int cbItemStatus;
	/** 道具面板 */
	public int cbPanelKind;
	/** 显示顺序 */
	public int cbShowOrder;
	/** 道具新图片ID */
	public long dwImageRes1;
	/** 道具老图片ID */
	public long dwImageRes2;
	/** 道具png图片 */
	public int cbPngImageIndex;
	/** 有效时间 */
	public long dwEndDateTime;

	/**
	 * One less than the last two decimal digits of dwImageRes1, e.g. 9304 gives 3; a value ending
	 * in 00 gives -1.
	 */
	public int myBitmapIndex;

	public PropertyGiftInfo_MB() {
		super();
	}

	/**
	 * Read state for the byte constructor: max_long is passed to every reader as its width
	 * argument, and start is a one-element cursor shared by all reads, so the field order below
	 * must match the record layout; its initial 8 is replaced by the caller's offset.
	 */
	int max_long = 4;
	int[] start = { 8 };

	/**
	 * Parses one record beginning at start_bb, which must point at a record's first byte, as
	 * deal_GIFT_INFO computes with i*76+8.
	 */
	public PropertyGiftInfo_MB(byte[] data,int start_bb) {
		super();
		start[0] = start_bb;
		cbKind = BYTE.getValue_c(data, max_long, start);
		nSequenceID = BYTE.getValue_c(data, max_long, start);
		nPropertyID = BYTE.getValue_c(data, max_long, start);
		cbPaymentMode = BYTE.getValue_c(data, max_long, start);
		dwOnceCount = LONG.getValue_c(data, max_long, start);
		lNeedPrice = LONG.getValue_c(data, max_long, start);
		lToKuDou = LONG.getValue_c(data, max_long, start);
		lRcvUserCharm = LONG.getValue_c(data, max_long, start);

		cbDiscount1 = BYTE.getValue_c(data, max_long, start);
		cbDiscount2 = BYTE.getValue_c(data, max_long, start);
		cbDiscount3 = BYTE.getValue_c(data, max_long, start);
		cbDiscount4 = BYTE.getValue_c(data, max_long, start);

		cbBtnStatus = BYTE.getValue_c(data, max_long, start);
		cbItemStatus = BYTE.getValue_c(data, max_long, start);
		cbPanelKind = BYTE.getValue_c(data, max_long, start);
		cbShowOrder = BYTE.getValue_c(data, max_long, start);
		dwImageRes1 = DWORD.getValue_c(data, max_long, start);
		dwImageRes2 = DWORD.getValue_c(data, max_long, start);
		cbPngImageIndex = BYTE.getValue_c(data, max_long, start);
		dwEndDateTime = DWORD.getValue_c(data, max_long, start);
		try {
			// The name is read as 32 characters after dwEndDateTime; a failure is only printed,
			// leaving szProName empty while parsing goes on.
			szProName = TCHAR.getValue_c(data, start, 32).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}

		myLog.i("zz", "--PropertyGiftInfo_MB--" + 107 + "道具消息" + "--" + 551
				+ "道具属性" + "--szProName-->>" + szProName);
		myLog.i("zz", "--PropertyGiftInfo_MB--" + 107 + "道具消息" + "--" + 551
				+ "道具属性" + "--cbShowOrder-->>" + cbShowOrder);
		myLog.i("zz", "--PropertyGiftInfo_MB--" + 107 + "道具消息" + "--" + 551
				+ "道具属性" + "--dwOnceCount-->>" + dwOnceCount);
		
		// Must run after dwImageRes1 is read and before the price strings below, which append this
		// suffix.
		szProNameNum=getGiftNum(szProName);
		
		if (lRcvUserCharm >= 0) {
			myMeiLi = "<font color = #31E04c><b>增加 </b></font>" + lRcvUserCharm+ " 点魅力";
		} else {
			myMeiLi = "<font color = #f83030><b>减少 </b></font>" + (-lRcvUserCharm) + " 点魅力";
		}
		// Mode 2 prices are shown as they are below 10000 and in units of ten thousand at or above
		// it, e.g. 25000 becomes 2.5 followed by the ten-thousand unit.
		if (cbPaymentMode == 2) {// 酷豆支付
			if (lNeedPrice >= 10000) {
				float mylNeedPrice = lNeedPrice / (float) 10000;

				myPrice ="价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(mylNeedPrice + "")
						+ "</b></font>"+"万酷豆"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(mylNeedPrice + "")+"万酷豆"+szProNameNum;
			} else {
				myPrice = "价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(lNeedPrice + "")
						+ "</b></font>"+"酷豆"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(lNeedPrice + "")+"酷豆"+szProNameNum;
			}
		} else if (cbPaymentMode == 1) {// 酷点支付
			// Mode 1 prices arrive scaled by 100 and are divided in place, so the field holds the
			// reduced value afterwards and getMemberPrice works from it; e.g. 1500000 becomes
			// 15000 and shows as 1.5 ten-thousands. Any other mode leaves myPrice and
			// myBuyPriceStr empty.
			lNeedPrice = lNeedPrice / 100;
			if (lNeedPrice >= 10000) {
				float mylNeedPrice = lNeedPrice / (float) 10000;

				myPrice ="价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(mylNeedPrice + "")
						+ "</b></font>"+"万酷点"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(mylNeedPrice + "")+"万酷点"+szProNameNum;
			} else {
				myPrice = "价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(lNeedPrice + "")
						+ "</b></font>"+"酷点"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(lNeedPrice + "")+"酷点"+szProNameNum;
			}
		}
		// dwOnceCount is in seconds, so dividing by 86400 gives whole days, truncated; 100000
		// seconds shows as 1 day.
		myHaveDate =  dwOnceCount/86400+"天" ;

		myBitmapIndex = (int) (dwImageRes1 % 100) - 1;
		// The lookup wraps the bitmap index modulo the table length; a negative index or an empty
		// table throws, and the name falls back to the record's own name.
		try {
			OnlyName = Constant.GiftOnlyName[myBitmapIndex%Constant.GiftOnlyName.length];
		} catch (Exception e) {
			OnlyName =szProName;
			e.printStackTrace();
		}

		// 从低位起每四位数字插入一个空格
		String lToKuDou_str=lToKuDou+"";
		// Walks the digits from the lowest, with j counting digits already taken, and inserts a
		// space after each four low-order digits: 1234567890 gives 12 3456 7890. The check against
		// max keeps a lone top digit attached, so 123456789 gives 12345 6789.
		int max=lToKuDou_str.length()-1;
		int j=0;
		for (int i = max; i >=0 ; i--) {
			if (j%4==0&&j!=0&&j!=max) {
				now_ToKuDou_str=lToKuDou_str.charAt(i)+" "+now_ToKuDou_str;
			}else{
				now_ToKuDou_str=lToKuDou_str.charAt(i)+now_ToKuDou_str;
			}
			j++;
		}
		
		
		// Same sign split as myMeiLi: negative charm is shown as a decrease of its absolute value,
		// e.g. -5 becomes a decrease of 5.
		if (lRcvUserCharm >= 0) {
			now_MeiLi = "<font color = #48f54e>增加</font>" + lRcvUserCharm+ "点魅力";
			now_MeiLi_bb = "<font color = #016f30>增加</font>" + lRcvUserCharm+ "点魅力";
		} else {
			now_MeiLi = "<font color = #ff4b00>减少</font>" + (-lRcvUserCharm) + "点魅力";
			now_MeiLi_bb = "<font color = #d00027>减少</font>" + (-lRcvUserCharm) + "点魅力";
		}
		
		now_EndDateTime="有效期:"+myHaveDate;
		now_GiveKudou="赠送酷豆:"+now_ToKuDou_str;
		
		myLog.i("zz", "--PropertyGiftInfo_MB--dwImageRes1-->>" + dwImageRes1);
		myLog.i("zz", "--PropertyGiftInfo_MB--BitmapIndex-->>" + myBitmapIndex);

	}

	
	/**
	 * Returns the unit suffix appended to price text: empty when dwImageRes1 is 9700 or more,
	 * otherwise the name with its first two characters removed. It reads dwImageRes1, so it must
	 * be called after that field is set.
	 */
	public String getGiftNum(String GiftStr)
	{
		
		String mystr="";
		
		if (dwImageRes1>= 9700) {			
			mystr="";
		}else{
			mystr=GiftStr.substring(2);
		}

		
		return mystr;
	}
	
	
	
	
	/**
	 * Rebuilds charm, price, duration and bitmap index from the current fields, without the
	 * constructor's colored charm text or its mode-1 division. On an object from the byte
	 * constructor it therefore formats the already-divided price.
	 */
	public void setProperty____() {
		if (lRcvUserCharm >= 0) {
			myMeiLi = "增加 " + lRcvUserCharm + " 点魅力";
		} else {
			myMeiLi = "减少 " + (-lRcvUserCharm) + " 点魅力";
		}
		if (cbPaymentMode == 2) {// 酷豆支付
			if (lNeedPrice >= 10000) {
				float mylNeedPrice = lNeedPrice / (float) 10000;

				myPrice = "价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(mylNeedPrice + "")
						+ "</b></font>"+"万酷豆"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(mylNeedPrice + "")+"万酷豆"+szProNameNum;
			} else {
				myPrice = "价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(lNeedPrice + "")
						+ "</b></font>"+"酷豆"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(lNeedPrice + "")+"酷豆"+szProNameNum;
			}
		} else if (cbPaymentMode == 1) {// 酷点支付
			if (lNeedPrice >= 10000) {
				float mylNeedPrice = lNeedPrice / (float) 10000;

				myPrice = "价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(mylNeedPrice + "")
						+ "</b></font>"+"万酷点"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(mylNeedPrice + "")+"万酷点"+szProNameNum;
			} else {
				myPrice = "价格:"
						+ "<font color = #C9FF00><b>"
						+ DataTobyte.subZeroAndDot(lNeedPrice + "")
						+ "</b></font>"+"酷点"+szProNameNum;
				myBuyPriceStr =DataTobyte.subZeroAndDot(lNeedPrice + "")+"酷点"+szProNameNum;
			}
		}
		myHaveDate = dwOnceCount / 86400 + " 天";

		myBitmapIndex = (int) (dwImageRes1 % 100) - 1;
		
		myLog.i("zz", "--PropertyGiftInfo_MB--BitmapIndex-->>" + myBitmapIndex);
	}
	
	/**
	 * Applies the percentage discount for the current member level in UserSelfInfor.MemberOrder;
	 * levels other than 1, 2, 3 and 8 pay lNeedPrice. Multiplication comes before division in long
	 * arithmetic, so 80 percent of 15000 gives exactly 12000. It also overwrites myBuyPriceStr
	 * with the discounted amount.
	 */
	public long getMemberPrice()
	{
		long MemberPrice=lNeedPrice;
		
		int MemberOrder=UserSelfInfor.MemberOrder;
		
		if (MemberOrder==1) {
			MemberPrice=cbDiscount1*lNeedPrice/100;
		}else if(MemberOrder==2){
			MemberPrice=cbDiscount2*lNeedPrice/100;
		}else if(MemberOrder==3){
			MemberPrice=cbDiscount3*lNeedPrice/100;
		}else if(MemberOrder==8){
			MemberPrice=cbDiscount4*lNeedPrice/100;
		}
		
		setProperty_BuyPriceStr(MemberPrice);
		
		return MemberPrice;
	}
	
	
	
	/**
	 * Same discount as getMemberPrice but with no string side effect, then split across per_num by
	 * truncating division, e.g. 12000 over 7 gives 1714. A per_num of zero or less skips the split
	 * and returns the whole discounted price.
	 */
	public long getMemberPrice_Gift(int per_num)
	{
		long MemberPrice=lNeedPrice;
		
		int MemberOrder=UserSelfInfor.MemberOrder;	
		
		if (MemberOrder==1) {
			MemberPrice=cbDiscount1*(lNeedPrice)/100;
		}else if(MemberOrder==2){
			MemberPrice=cbDiscount2*(lNeedPrice)/100;
		}else if(MemberOrder==3){
			MemberPrice=cbDiscount3*(lNeedPrice)/100;
		}else if(MemberOrder==8){
			MemberPrice=cbDiscount4*(lNeedPrice)/100;
		}
		
		
		if (per_num>0) {
			MemberPrice=MemberPrice/per_num;
		}
		
		return MemberPrice;
	}	
	
	

	/**
	 * Formats an amount like the constructor's price text but without szProNameNum; modes other
	 * than 1 and 2 leave myBuyPriceStr unchanged.
	 */
	public void setProperty_BuyPriceStr(long MemberPrice) {
		
		if (cbPaymentMode == 2) {// 酷豆支付
			if (MemberPrice >= 10000) {
				float mylNeedPrice = MemberPrice / (float) 10000;			
				myBuyPriceStr = DataTobyte.subZeroAndDot(mylNeedPrice + "")+"万酷豆";				
			} else {
				myBuyPriceStr = DataTobyte.subZeroAndDot(MemberPrice + "")+"酷豆";
			}
		} else if (cbPaymentMode == 1) {// 酷点支付
			if (MemberPrice >= 10000) {
				float mylNeedPrice = MemberPrice / (float) 10000;
				myBuyPriceStr = DataTobyte.subZeroAndDot(mylNeedPrice + "")+"万酷点";
			} else {
				myBuyPriceStr = DataTobyte.subZeroAndDot(MemberPrice + "")+"酷点";
			}
		}
	}
	
	
	
	
	/**
	 * Accepts only an 8-byte header plus whole records: 236 bytes is 3*76+8, so width is 3 and
	 * records start at 8, 84 and 160. Any other length is only logged.
	 */
	public static void deal_GIFT_INFO(byte[] mstr,int Mark) {

		if (mstr.length%PropertyGiftInfo_MB.mySelf_SIZE==8) {
			
		
			int width=mstr.length/PropertyGiftInfo_MB.mySelf_SIZE;
			myLog.d("zz", "--Socket_land--deal_GIFT_INFO" + "--width-->>" + width);
			// Mark 551 records are marked as props. All of them go to mMemberInforList and to the
			// map keyed by dwImageRes1, all but 9704 go to mMemberGiftList, and those outside 9701
			// to 9704 go to mDaoJuGiftList.
			if (Mark == 551) {
				// 道具属性
				for (int i = 0; i < width; i++) {
					PropertyGiftInfo_MB myPropertyGiftInfo = new PropertyGiftInfo_MB(
							mstr,i*PropertyGiftInfo_MB.mySelf_SIZE+8);
					myPropertyGiftInfo.mySelf_Mark = 1;
					GiftDataCommon.mMemberInforList.add(myPropertyGiftInfo);
					GiftDataCommon.mGiftMemberMap.put(myPropertyGiftInfo.dwImageRes1,
							myPropertyGiftInfo);
				
					if(myPropertyGiftInfo.dwImageRes1!=9704)
						GiftDataCommon.mMemberGiftList.add(myPropertyGiftInfo);
					if ((myPropertyGiftInfo.dwImageRes1)>9704||(myPropertyGiftInfo.dwImageRes1)<9701) {
						GiftDataCommon.mDaoJuGiftList.add(myPropertyGiftInfo);
					}
				}
				
				return;
			} else if (Mark == 552) {
				// 礼物属性

				for (int i = 0; i < width; i++) {
					// Mark 552 records are marked as gifts and all go to mGiftInforList and the
					// map; only the five listed dwImageRes1 values also join the member, prop and
					// gift lists. Other Mark values build nothing.
					PropertyGiftInfo_MB myGiftInfo = new PropertyGiftInfo_MB(
							mstr,i*PropertyGiftInfo_MB.mySelf_SIZE+8);
					myGiftInfo.mySelf_Mark = 2;
					GiftDataCommon.mGiftInforList.add(myGiftInfo);
					GiftDataCommon.mGiftMemberMap.put(myGiftInfo.dwImageRes1, myGiftInfo);		
					long ImageRes1_temp=myGiftInfo.dwImageRes1;
					
					if(ImageRes1_temp==9301||ImageRes1_temp==9302||ImageRes1_temp==9304||ImageRes1_temp==9310||ImageRes1_temp==9312)
					{
						GiftDataCommon.mMemberGiftList.add(myGiftInfo);
						GiftDataCommon.mDaoJuGiftList.add(myGiftInfo);
						GiftDataCommon.mGiftList.add(myGiftInfo);						
					}

				}
								
			}			
		}else{
			myLog.d("bbb", "--PropertyGiftInfo_MB--deal_GIFT_INFO--"+"接收礼品"+"--数据包大小不相同-->>");
		}
	}


}
