/*
 * Shared constants: string keys, numeric message and result codes, and timing values. Only
 * setting_version_code and setting_version_Name are non-final, so code can reassign them at
 * runtime; every other field is fixed.
 */
package com.ixtaro.laoding_frame;

public class LD_Constant {
	public static final long ERROR_LONG = -1;
	public static final String first_transfer_mark = "first_transfer_mark";
	public static final String setting_version = "setting_version";
	public static final String setting = "setting";
	@Deprecated
	public static String setting_version_code = "6.0.42";
	public static String setting_version_Name = "6.0.42";
	public static final boolean setting_version_whole = true;
	public static final String light_suffix = "light_suffix";
	public static final String total_suffix = "total_suffix";
	/**
	 * Result codes 20001 to 20008 plus 21007; none of these five-digit values repeats elsewhere in
	 * this class.
	 */
	public static final int versionWhole_moveFile_Succeed = 20005;
	public static final int Down_VersionSame_files_Succeed = 20006;
	public static final int Down_LightApk_Succeed = 20007;
	public static final int Down_ShellApk_Succeed = 21007;
	@Deprecated
	public static final String shellapk_version_code = "6.0.3";
	public static final int Down_Version_Succeed = 20001;
	public static final int Down_Crc_Succeed = 20002;
	public static final int Down_CrcCheck_Succeed = 20003;
	public static final int Down_WholeApk_Succeed = 20004;
	public static final int Down_File_Fail = 20008;
	public static final String total_apk_mark = "pic_hall/a_is_total/total_mark.wjw";
	public static final String Prefer_BundleLandType = "BundleLandType";
	/**
	 * 15000 ms is 15 seconds.
	 */
	public static final int TimeOut = 15000;//超时时间，单位毫秒
	/**
	 * 65535 equals the largest value LD_ByteTodata.TwoByteToInt returns, from the bytes 0xFF,0xFF.
	 */
	public static final int ERROR_INT = 65535;
	/**
	 * MDM_GP_VERSION and SUB_GP_VERSION_INFO are both 1; the other SUB_GP codes use 100 to 203,
	 * with UPDATE_URL at 101 between START (100) and END (200).
	 */
	public static final int MDM_GP_VERSION = 1;		//游戏版本信息
	public static final int SUB_GP_VERSION_START = 100;
	public static final int SUB_GP_VERSION_INFO = 1;	
	public static final int SUB_GP_VERSION_UPDATE_URL = 101;
	public static final int SUB_GP_VERSION_END = 200;
	public static final int SUB_GP_UPDATE_GET = 201;
	public static final int SUB_GP_UPDATE_BACK = 202;
	public static final int SUB_GP_GET_LOGON_ADDR = 203;
	public static final int SELF_CMD_RETURN = 1110;
	public static final int KIND_LAND = 4;
	public static final String Prefer_BundleIntent = "BundleIntent";
	public static final String Prefer_FirstLand = "Prefer_FirstLand";
	
	/**
	 * The stored strings differ from the field names (Handler_Back_Data holds "ReData"), so code
	 * matching by literal must use these values.
	 */
	public static final String Handler_Back_Data = "ReData";
	public static final String Handler_Back_String = "ReString";
	public static final String Handler_Back_String_b = "ReString_b";
	public static final String Handler_Back_Long = "ReLong";
	public static final String Handler_Back_Int = "ReInt";
	public static final String Handler_Back_Float = "ReFloat";
	public static final int HEART_MAIN = 0;
	public static final long CHUPAI_TIME = 400;
	public static final int LANDGAME_SELF_RETURN = 1;
	/**
	 * Each Arg1_ constant has the same value as its What_ counterpart: 3008, 3009 and 4001.
	 */
	public static final int Arg1_HallMessages_Next = 3008;
	public static final int Arg1_HallMessages_Over = 3009;
	public static final int Arg1_GameToHall_Socket = 4001;
	public static final int What_HallMessages_Next = 3008;
	public static final int What_HallMessages_Over = 3009;
	public static final int What_GameToHall_Socket = 4001;
	 
	 public final static int LoadingInitViewAnima_over = 11003;
	 public final static int LoadingTextAnima_over = 11002;
	 public final static int LoadingUpdateText = 11001;
	 public final static int LoadingResCheck_over = 11004;
	 
	public final static float BGMUSIC_VOLUME = 0.5f;
	 
}
