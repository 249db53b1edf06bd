/*
 * Static containers shared by the gift code: lists and a Long-keyed map of PropertyGiftInfo_MB
 * entries, plus the last stored commodity object. Nothing here fills them; other code writes and
 * reads them directly.
 */
package com.brinoto.gift;

import java.util.ArrayList;
import java.util.TreeMap;

public class GiftDataCommon {
	public static ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	public static ArrayList<PropertyGiftInfo_MB> mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
	/**
	 * Null until a caller stores a parsed CMD_GR_MB_Commodity here.
	 */
	public static CMD_GR_MB_Commodity myCommodity = null;
	public static TreeMap<Long, PropertyGiftInfo_MB> mGiftMemberMap = new TreeMap<Long, PropertyGiftInfo_MB>();
	public static ArrayList<PropertyGiftInfo_MB> mMemberGiftList = new ArrayList<PropertyGiftInfo_MB>();
	public static ArrayList<PropertyGiftInfo_MB> mGiftList = new ArrayList<PropertyGiftInfo_MB>();
	public static ArrayList<PropertyGiftInfo_MB> mDaoJuGiftList = new ArrayList<PropertyGiftInfo_MB>();
}
