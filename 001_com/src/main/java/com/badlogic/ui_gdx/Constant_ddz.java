/*
 * Gathers the client's shared numeric and string constants for the landlord card game: codes for
 * routing UI actions to the socket layer, the byte encoding of the 54 cards, countdown and
 * animation timings, preference keys, and the main and sub command codes of the network protocol.
 * It also holds flag sets, status enums and gift identifiers. Nothing here runs or keeps state;
 * every field is static and final. Several codes deliberately or incidentally share a value, so
 * code that compares only one number cannot tell those entries apart, and a Java switch that lists
 * two equal constants as cases will not compile.
 */
package com.badlogic.ui_gdx;

import com.brinoto.others.Constant;

/**
 * Only static final fields and no methods. Because static fields are inherited, callers can reach
 * both the fields declared in Constant and these through the single name Constant_ddz.
 */
public class Constant_ddz extends Constant{

	/********************************************************
	 * ui 上 socket上发到gamescreen上 连接socket 
	 * arg_2: 作为本地发送命令
	 */
	//网络命令
	public static final int What_ToSocket =  19000;			 //主要命令都指定执行到socket
	/**
	 * Holds the same 19000 as What_ToSocket, so a message's what and arg1 fields carry equal
	 * values when a command is aimed at the socket.
	 */
	public static final int Arg1_ToSocket =  19000;			 //主要命令都指定执行到socket
	/**
	 * The arg2 values run 19001 to 19004 one step apart. Any new local command needs a value
	 * outside that run, or it would collide with an existing action.
	 */
	public static final int Arg2_ToSocket_Creat = 19001;		// 建立连接
	public static final int Arg2_ToSocket_SendData = 19002;		//发送数据
	public static final int Arg2_ToSocket_Clear = 19003;		//停止连接
	public static final int Arg2_ToDialog_Clear = 19004;		//对话框响应


	
	//逻辑数据数目紧凑
	public static final int MASK_COLOR=0xF0;							//花色掩码
	/**
	 * A card byte splits into two nibbles: the high one (MASK_COLOR) is the color and the low one
	 * (MASK_VALUE) is the value. For example, 29 is 0x1D, which gives color 0x10 and value 0x0D
	 * (13).
	 */
	public static final int MASK_VALUE=0x0F;							//数值掩码
	/**
	 * Plain counts 2 to 5, declared out of order. They carry no mask or flag meaning.
	 */
	public static final int MING_PAI_VALUE3=3;
	public static final int MING_PAI_VALUE2=2;
	public static final int MING_PAI_VALUE4=4;
	public static final int MING_PAI_VALUE5=5;
	
	//卡牌数 和大小王
	public static final int King_Small=0x41;
	/**
	 * Both jokers use color nibble 0x40. King_Small (0x41 = 65) and King_Gig (0x42 = 66) are the
	 * last two entries of CardData, and masking with MASK_VALUE gives 1 and 2.
	 */
	public static final int King_Gig=0x42;
	public static final int BANK_CARD_KING_S=0;
	public static final int BANK_CARD_KING_D=1;
	public static final int BANK_CARD_THREE=2;
	public static final int BANK_CARD_LINE=3;
	public static final int BANK_CARD_TONGHUA=4;
	public static final int BANK_CARD_TONGSHUN=5;
	/**
	 * The six BANK_CARD entries above are numbered 0 to 5, so BANK_CARD_COUNT equals their count
	 * and can size an array indexed by them.
	 */
	public static final int BANK_CARD_COUNT=6;
	public static final int HEART_MAIN =0X00;

	public static final int CARDS_MAX_COUNT =					20;				//最大张数

	//扑克数据
	public static final int[] CardData = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
		17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
		33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45,
		49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61,
		65, 66
	};
	/**
	 * Has the same 54 entries as CardData (four rows of 13 plus the two jokers), but it is a
	 * separate array object. Final fixes only the reference, so element writes through either
	 * array stay in that array, while all code sharing that array sees them.
	 */
	public static final int[] CardData_10 = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
		17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
		33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45,
		49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61,
		65, 66
	};

	//出牌声音
	public static final String[] CardSound_1 = {"1_A", "1_2", "1_3", "1_4", "1_5", "1_6", "1_7", "1_8", "1_9", "1_10", "1_J", "1_Q", "1_K"};
	/**
	 * Each sound array has 13 names, one for each value nibble 1 to 13 of a suit row in CardData.
	 * Value v matches index v minus 1; for example, value 11 lines up with "2_J" here.
	 */
	public static final String[] CardSound_2 = {"2_A", "2_2", "2_3", "2_4", "2_5", "2_6", "2_7", "2_8", "2_9", "2_10", "2_J", "2_Q", "2_K"};
	public static final String[] CardSound_3 = {"3_A", "3_2", "3_3", "3_4", "3_5", "3_6", "3_7", "3_8", "3_9", "3_10", "3_J", "3_Q", "3_K"};
	
	public final static int SUB_PK_GR_UPDATE_MEMBER=350; //更新会员等级信息
	public static final int SUB_SUB_GR_LOCK_SERVER_INFO  =112;							//锁定房间
	public final static int SUB_GR_REDUCE_PROPERTY_GIFT=354;					//玩家离开扣除物品
	//命令定义  MDM_GR_Message 网络msg命令
	public static final int MDM_GR_CORRESPOND	= 13;									//协调服务信息
	public static final int SUB_ReLoadTexture =  400002; //包含OBJloading run
	public static final int SUB_Remove_Group_Loading =  2; //包含OBJloading run
	public static final int MDM_ReLoadTexture = 400001;
	/**
	 * Length of one clock tick. The countdown limits below are counts of this interval, so with
	 * 1.0 a limit of 15 lasts fifteen ticks.
	 */
	public static final float ClockTimer_Sleep = 1.0f;   //时钟间隔时间 ，每个时钟都只能设置为1
	/**
	 * Countdown limits, in clock ticks, for each turn phase. Both penalty phases and the
	 * cannot-beat phase share the shortest limit, 7, while doubling gets 5.
	 */
	public static final int ClockTimerTime_LordFirst = 20;  //亮明地主最大的时间限制

	public static final int ClockTimerTime_CallLord = 15;  //叫地主delay时间
	public static final int ClockTimerTime_GrabLord = 15;  //抢地主 delay时间
	public static final int ClockTimerTime_JiaBei = 5;  //加倍 delay时间
	public static final int ClockTimerTime_ChuPai = 15;  //出牌 delay时间
	public static final int ClockTimerTime_ChengFa_1 = 10;  //惩罚 delay时间
	public static final int ClockTimerTime_ChengFa_2 = 7;  //惩罚 delay时间
	public static final int ClockTimerTime_YaoBuQi = 7;  //要不起 delay时间
	
	//换牌切换数
	public static final float change_width_Timer_sleepTime = 0.2f;
	/**
	 * The total divided by the step gives 3.4 / 0.2 = 17 steps of the card-change switch, if each
	 * step waits the short interval.
	 */
	public static final float change_width_Timer_sleepTime_all = 3.4f;

	//发牌的时间
	public static final float send_card_delay = 0.5f;
	public static final float head_yun_time = 0.05f;

	/**
	 * Preference keys. Stored data is keyed by these string values, not by the constant names, so
	 * renaming a constant is harmless but editing a string points at a different entry.
	 */
	public final static String prefs_ddz="prefs_ddz";
	public final static String prefs_ddz_yinyue="prefs_ddz_yinyue";
	public final static String prefs_ddz_yinxiao="prefs_ddz_yinxiao";
	public final static String prefs_ddz_texiao="prefs_ddz_texiao";
	public final static String prefs_ddz_scene="prefs_ddz_scene";
	//游戏属性

	public static final int ROOM_LEN =             64;   //房间长度
	public static final int PID_LEN =              512;   //证书ID
	public static final int MAX_CHAT_LEN =              512;   //聊天长度
	public static final int byte_size_=2048;

	//游戏类型
	public static final int GAME_GENRE_SCORE =                0x0001;				//点值类型
	/**
	 * The game genres are single bits (1, 2, 4, 8), so they can be combined. For example, GOLD |
	 * MATCH is 0x0006, and a test such as (flags & GAME_GENRE_MATCH) != 0 checks one kind.
	 */
	public static final int GAME_GENRE_GOLD =                 0x0002;				//金币类型
	public static final int GAME_GENRE_MATCH =                0x0004;				//比赛类型
	public static final int GAME_GENRE_EDUCATE =              0x0008;				//练习类型

	//扣费类型
	public static final int DEDUCT_NULL =                     0;
	/**
	 * The deduct types are 0, 1, 2 and 4, with DEDUCT_NULL as the empty value. The non-zero ones
	 * are distinct bits.
	 */
	public static final int DEDUCT_GAME_GOLD =                1;
	public static final int DEDUCT_YUAN_BAO =                 2;
	public static final int DEDUCT_KU_DIAN =                  4;

	public static final int LEN_MACHINE_ID = 33;

	public final static int SUB_GR_USER_SIT_REQ_QUICK_ =8;      //快速坐下
	public final static int SUB_GameNet_BestScore =1;      //得分
	
	public static final long CHUPAI_TIME = 266L;  //出牌声音的时间
	public final static int LOCATION_GAME_ROOM =             1;								//游戏房间
	public final static int LOCATION_PLAZA_ROOM =            2;								//游戏大厅

	public final static int LANDGAME_SELF_RETURN =           1;								//自由类型
	/**
	 * Account length limits: an accepted account is 4 to 16 characters long, inclusive, when both
	 * bounds are enforced.
	 */
	public final static int AccountMaxLength =                 16;		//用户帐号最大长度

	public final static int AccountMinLength =                 4;					//用户帐号最小长度
	/**
	 * Password limits run 8 to 20. The minimum is on the next line, so the allowed range is 8
	 * through 20.
	 */
	public final static int PassWordMaxLength =                 20;		//密码最大长度

	public final static int PassWordMinLength =                8;					//密码最小长度
	public final static int SELF_CMD_RETURN =                1110;					//游戏返回 指令

	//匹配状态
	public final static int MS_NULL =						0;
	/**
	 * MS_NULL and MS_NULL_STATUS are both 0. Either name can be used, and they compare equal.
	 */
	public final static int MS_NULL_STATUS =				0;			//空闲状态
	public final static int MS_SIGNUPING =					1;			//报名状态
	/**
	 * Both 1, so signing up and signed-up are indistinguishable by value.
	 */
	public final static int MS_SIGNUP =						1;			//报名成功
	public final static int MS_MATCHING =					2;			//游戏状态
	public final static int MS_STOP_OUT =					3;			//淘汰状态
	/**
	 * MS_STOP_OUT and MS_OUT share 3.
	 */
	public final static int MS_OUT =						3;			//淘汰状态

	/**
	 * The round stages are 2 and 4. The first stage equals MS_MATCHING (2), so a single state
	 * field cannot hold both meanings at once.
	 */
	public final static int MS_FIRST_ROUND =				2;			//第一阶段
	public final static int MS_SECOND_ROUND =				4;			//第二阶段

	//比赛状态
	public final static int MATCH_STATUS_WAIT_START =		1;
	/**
	 * Match statuses are a plain sequence 1 to 4, not bit flags.
	 */
	public final static int MATCH_STATUS_IN_PLAY =			2;
	public final static int MATCH_STATUS_FREE =				3;
	public final static int MATCH_STATUS_END =				4;

	//比赛规则
	public final static int MATCH_AVOID_CHEAT =				1;
	/**
	 * The match rules 1, 2, 4, 8 and 16 are separate bits. The two LINK values below reuse 4 and
	 * 8, so they must not be combined into the same flag word as these rules.
	 */
	public final static int MATCH_HIDE_USER =				2;
	public final static int MATCH_DALI_BAOMING =			4;
	public final static int MATCH_DALI_MATCH =				8;
	public final static int MATCH_NORMAL_ROOM =				16;
	/**
	 * These equal MATCH_DALI_BAOMING (4) and MATCH_DALI_MATCH (8). A mask test cannot tell the
	 * link modes from those rules if both are in one field.
	 */
	public final static int MATCH_SERVER_LINK_DESC =		4;
	public final static int MATCH_SERVER_LINK_ORDER =		8;

	//取消报名原因
	public final static int DaLi_CancelBaoming_None =			0;
	/**
	 * The cancel reasons are distinct bits 1 to 16 with 0 for none, so several can be OR-ed; for
	 * example, ByUser | ByNoRoom is 5.
	 */
	public final static int DaLi_CancelBaoming_ByUser =			1;
	public final static int DaLi_CancelBaoming_BySystem =		2;
	public final static int DaLi_CancelBaoming_ByNoRoom =		4;
	public final static int DaLi_CancelBaoming_ByCenter =		8;
	public final static int DaLi_CancelBaoming_ByMatch =		16;

	//比赛用户状态
	public final static int Dali_User_Stat_None =				0;
	/**
	 * The user match states are bits 1 to 16 with 0 for none. BaoMing | Matching, for example, is
	 * 9.
	 */
	public final static int Dali_User_Stat_BaoMing =			1;
	public final static int Dali_User_Stat_NoneBaoMing =		2;
	public final static int Dali_User_Stat_GiveUp =				4;
	public final static int Dali_User_Stat_Matching =			8;
	public final static int Dali_User_Stat_BaoMingFailed =		16;

	//报名类型
	public final static int SIGN_UP_NULL =                   0x0000;				//无
	/**
	 * Sign-up payment types are single bits from 0x0001 to 0x0100, with 0 meaning none. FREE |
	 * YUAN_BAO gives 0x0009, and SIGN_UP_COMB_MODE is itself a bit that can be set alongside the
	 * others.
	 */
	public final static int SIGN_UP_FREE =                   0x0001;				//免费
	public final static int SIGN_UP_KU_DOU =                 0x0002;				//库豆
	public final static int SIGN_UP_KU_DIAN =                0x0004;				//库点
	public final static int SIGN_UP_YUAN_BAO =               0x0008;				//元宝
	public final static int SIGN_UP_DIAMOND_CARD =           0x0010;				//金卡
	public final static int SIGN_UP_PLATINA_CARD =           0x0020;				//铂金卡
	public final static int SIGN_UP_GOLD_CARD =              0x0040;				//黄金卡
	public final static int SIGN_UP_MATCH_CARD =             0x0080;				//比赛卡
	public final static int SIGN_UP_COMB_MODE =              0x0100;				//组合模式

	//常量定义
	public final static int GROUP_LEN =                    32;							//组字符串
	public final static int SERVER_LEN =                   32;							//服务器类型
	public final static int STATION_LEN =                  32;							//站点字符串
	public final static int NAME_LEN =                     32;							//名字长度
	/**
	 * A fixed field size of 33, one more than the 32 used by the other name-like fields above.
	 */
	public final static int PASS_LEN =                     33;							//密码长度
	public final static int PROTECT_LEN =                  64;							//密保卡大小
	public final static int KEY_LEN =                      9;							//密钥长度
	public final static int RANK_LEN =                     9;							//级别长度
	public final static int TYPE_LEN =                     32;							//种类长度
	public final static int KIND_LEN =                     32;							//类型长度
	public final static int MODULE_LEN =                   32;
	public final static int STRING_LEN =                   64;
	public final static int ALIAS_LEN =                    64;
	public final static int CITY_LEN =                     16;
	public final static int VIP_NUM_LEN =                  16;							//vip密钥
	public final static int VIP_PSD_LEN =                  9;							//vip密钥
	public final static int LEN_MOBILE_PHONE =                 12;								//手机号

	public final static int US_NULL =                              0x00;								//没有状态
	/**
	 * User states run 0 to 7 as a sequence, not as flags. US_READY (3) equals US_FREE | US_SIT
	 * numerically, so they must be compared with ==, never masked.
	 */
	public final static int US_FREE =                              0x01;								//站立状态
	public final static int US_SIT =                               0x02;								//坐下状态
	public final static int US_READY =                             0x03;								//同意状态
	public final static int US_LOOKON =                            0x04;								//旁观状态
	public final static int US_PLAY =                              0x05;								//游戏状态
	public final static int US_OFFLINE =                           0x06;								//断线状态
	/**
	 * Written in decimal, but it continues the same sequence as the hex values above.
	 */
	public final static int US_TRUSTEE =                     		7;//托管状态
	
	//消息类型
	public static final int SMT_INFO =                      0x0001;								//信息消息
	/**
	 * Message types are single bits, including 0x1000 and 0x4000 below, so one value can mark
	 * several display modes. For example, SMT_INFO | SMT_EJECT is 0x0003.
	 */
	public static final int SMT_EJECT =                     0x0002;								//弹出消息
	public static final int SMT_GLOBAL =                    0x0004;								//全局消息
	public static final int SMT_CLOSE_ROOM =                0x1000 ;								//关闭房间

	//滚动消息
	public static final int SMT_TABLE_ROLL =                0x0008;								//滚动消息
	public static final int SMT_TABLE_MIDDLE =				0x0010;								//居中消息
	public static final int SMT_TABLE_BOTTOM =				0x0020;								//底部消息
	/**
	 * A high bit set apart from the display bits, so it can be tested on its own with a mask.
	 */
	public static final int SMT_INTERMIT_LINE =               0x4000;								//中断连接
	
	/**
	 * The login results 100, 101 and 105 repeat values used by the SUB_GP codes further down (105
	 * is also SUB_GP_ROOMLIST_FINISH).
	 */
	public static final int LOGON_SUCCESS =                  100;							//登录成功
	public static final int LOGON_FAILURE =                  101;							//登录失败
	public static final int LOGON_SUCCESS_VISITOR =          105;							//登录成功

	//登录消息
	public final static int LOGON_MAIN =                    501 ;								//登录消息

	//房间列表
	public final static int ROOM_LIST_MAIN =                502;
	public final static int ROOM_LIST_SUB =                 101;
	public final static int ROOM_LIST_FINISH_SUB =          102;
	public final static int ROOM_LIST_STAR =                103;

	public final static  String GameNet_Back_Error = "no_200";

	//主命令
	public static final int MDM_GP_LOGON =                   1;
	/**
	 * Main codes overlap across groups: 2 is both MDM_GP_SERVER_LIST and MDM_GR_USER, and 3 is
	 * both MDM_GP_SYSTEM and MDM_GR_INFO.
	 */
	public static final int MDM_GP_SERVER_LIST =             2;
	public static final int MDM_GP_SYSTEM =                  3;
	public static final int MDM_GR_USER =                    2;
	public static final int MDM_GR_INFO =                    3;
	public static final int MDM_GR_SYSTEM =                  10;
	public static final int MDM_GF_PROPERTY_GIFT =           102;
	public static final int MDM_PK_GF_FRAME =                500;

	/**
	 * Sub codes repeat under different prefixes; 100 also appears as SUB_GP_VERSION,
	 * SUB_GR_MESSAGE, SUB_GR_SERVER_INFO and SUB_GR_USER_COME. Comparing a sub code alone cannot
	 * separate these.
	 */
	public static final int SUB_GP_LOGON_SUCCESS =           100;							//登录成功
	public static final int SUB_GP_LOGON_ERROR =			101;									//登录失败
	public static final int SUB_GP_LIST_STATUS =             104;							//用户状态
	public static final int SUB_GP_ROOMLIST_FINISH =         105;							//房间列表结束

	/**
	 * Equal to SUB_GP_LOGON_SUCCESS. The check-result code 103 likewise matches
	 * SUB_GR_COLUMN_INFO.
	 */
	public static final int SUB_GP_VERSION =				100;							//版本信息
	public static final int CMD_GP_CheckResult =			103;

	//系统服务
	public static final int SUB_GR_MESSAGE =				100;
	/**
	 * 104 is shared with SUB_GP_LIST_STATUS, SUB_GR_CONFIG_FINISH and SUB_GR_USER_COMMODITY.
	 */
	public static final int SUB_GR_KuDou_No =				104;							//库豆不足
	
	public static final int SUB_GR_MATCH_INTRODUCE =			107;							//比赛说明
	public static final int SUB_GR_SIT_FAILED_GOLD =                    125;	                                   //金币钱少退场
	public static final int SUB_GR_MATCH_INTRODUCE_EX =			127;							//比赛说明

	public static final int SUB_GR_MATCH_READY_FEE =					128;							//比赛退赛返回报名费
	public static final int SUB_GR_MARTH_RULE =					129;
	
	public static final int SUB_GR_MATCH_INTRODUCE_INFO =		126;							//比赛说明信息

	public static final int SUB_GR_ROOM_LOGON_MSG =				111;							//房间登录消息

	public static final int SUB_GR_SERVER_INFO =				100;									//房间信息
	public static final int SUB_GR_COLUMN_INFO =				103;									//列表信息
	public static final int SUB_GR_CONFIG_FINISH =				104;									//配置完成

	
	//房间登录
	public static final int SUB_GR_LOGON_FINISH =			102;							//登录完成
	/**
	 * Login sub codes: 2 logs in by user id, and 4 logs in through the match lobby.
	 */
	public static final int SUB_GR_LOGON_MATCH_USERID	= 4;									//通过比赛大厅自动登录
	public static final int SUB_GR_LOGON_USERID	=		  2;									//用户ID登录
	//用户切换
	public static final int SUB_GR_SERVER_ROOM =	105;									//切换房间
	public static final int SUB_GR_MB_SWITCH_SERVER =	113;
	

	//用户命令
	public static final int SUB_GR_USER_SCORE =     102; //用户分数

	/**
	 * Status (101) and score (102) sit next to SUB_GR_USER_COME (100), forming a block of user
	 * updates.
	 */
	public static final int SUB_GR_USER_STATUS =    101; //用户状态

	public static final int SUB_GR_USER_COME =              100;							//用户进入
	public static final int SUB_GR_USER_INFORMATION =       6;
	public static final int SUB_GR_USER_CHAIR_INFO_REQ =    9;
	public static final int SUB_GR_USER_ACCOUNTS_REQ =      11;
	public static final int SUB_GF_USER_READY =             2;
	public static final int SUB_GR_CORRESPOND_ONLINE =         455 ;					//联网命令
	/**
	 * The correspond codes fill the 450 to 467 range, out of order. The sign, cancel, status and
	 * failure codes take 451 to 454, and online takes 455.
	 */
	public static final int SUB_GR_CORRESPOND_SIGN   =         451 ;					//联网命令
	public static final int SUB_GR_CORRESPOND_SIGN_CANCEL   =         452 ;					//联网命令
	public static final int SUB_GR_CORRESPOND_SIGN_FAILED=         454 ;					//联网命令
	public static final int SUB_GR_CORRESPOND_STATUS =         453 ;					//联网命令
	public static final int SUB_GF_CORRESPOND_OUT_USER =       461 ;

	public static final int SUB_GR_CORRESPOND_USER_COME   =             450;			//用户进入命令
	public static final int SUB_GR_CORRESPOND_USER_ACCOUNTS =       467; //加入比赛

	public static final int SUB_GR_CORRESPOND_MATCH_KDC =             482 ;					//联网命令
	public static final int SUB_GR_CORRESPOND_USER_SCORE =         459 ;					//联网命令
	public static final int SUB_GR_CORRESPOND_USER_STATUS =         457 ;					//联网命令

	public static final int SUB_GR_USER_YUANBAOCOUNT =					150; //元宝
	public static final int SUB_GR_USER_COMMODITY =						104; //库豆换取元宝


	//管理员命令
	public static final int MDM_GP_USER_SERVICE	=		8;									//用户服务命令
	/**
	 * 100 here is also the value of several sub codes, so it is only distinct among the main
	 * codes.
	 */
	public static final int MDM_GF_GAME	=			100;  									//游戏命令
	public static final int MDM_GF_MATCH	=			103;  									//游戏命令
	//游戏消息
	public static final int SUB_S_GAME_START =              102;                              //游戏开始
	/**
	 * Two land-score codes with different values, 101 and 110. A handler has to check the one that
	 * matches the message source.
	 */
	public static final int SUB_S_LAND_SCORE_DaLi	=				101;				//玩家叫分	
	public static final int SUB_S_LAND_SCORE =       110;                                                                //玩家叫分
	public static final int MDM_GameNet =                 30001;	

	public static final int JQ_SUB_GF_GF_MESSAGE =			300;							//游戏提示消息
	public static final int JQ_SUB_GF_GF_KuDou_No =     304;									//库豆不足

	public static final int JQ_SUB_GF_OPTION =                   100;			//游戏配置
	public static final int  JQ_SUB_GF_GAME_OPTION =             1;				//游戏配置
	public static final int JQ_SUB_GF_GAME_SCENE =              101;			//游戏场景
	/**
	 * The frame main code 101 equals JQ_SUB_GF_GAME_SCENE, and JQ_SUB_GF_OPTION (100) equals
	 * MDM_GF_GAME.
	 */
	public static final int JQ_MDM_GF_FRAME =                   101;			//框架命令
	public static final int  MainGiftOver_int =               393939;
	
	//用户信息
	public static final int SUB_GP_LOGON_ACCOUNTS_MB_V1050   =           8;			//帐号登录
	public static final int SUB_GP_REGISTER_ACCOUNTS_MB_V1050  =         9;
	public static final int SUB_GR_USER_MESSAGE = 135;  //广播的小喇叭消息
	public static final int SUB_GP_REGISTER_TOURISTS_MB_V1050   =   10     ;     //游客注册 
	public static final int SUB_GP_TOURISTS_TO_REGISTER_MB_V1050 =  11	; 	    //游客注册成帐号 
	public static final int SUB_GP_LIST_KIND_MB_V1050 =              114;       //游戏列表 
	//升级配置信息 
	public static final int SUB_GP_CONFIG_NOTICE_V1050 = 110;                    //游戏服务器配置信息
	//公告列表
	public static final int SUB_MB_UPDATE_NOTIFY = 200;                       //更新信息    
	public static final int SUB_MB_NOTICE = 201;                             //公告列表         
	//注册命令 
	public static final int SUB_MB_REGISTER_VISITOR = 5;                      //游客注册
	public static final int SUB_MB_REGISTER_ACCOUNTS = 7;                     //帐号注册
	public static final int SUB_MB_VISITOR_To_Player = 8;                     //游客转正
	
	public static final int SUB_GP_EDIT_SUCCESS_V1050    =            108;
	//编辑服务失败  
	public static final int SUB_GP_EDIT_FAILURE_V1050   =       109 ;
	//游客登录成功
	public static final int SUB_GP_TOURIST_LOGON_SUCCESS_V1050 = 111;
	public static final int SUB_GP_UPDATE_COMMODITY_V1050 = 577;                //游戏列表（元宝区）
	public static final int SUB_GP_USER_COMMODITY_V1050   = 576;                //游戏列表（元宝区
	public static final int SUB_GR_USER_Modify_UserMessage = 571;                //修改用户信息
	public static final int SUB_GR_USER_Modify_UserMessage_back  = 572;                //修改用户信息返回
	public static final int SUB_GP_USER_REALNAME_MSG  = 578;                //实名制功能			    
	
	public static final int SUB_GR_USER_MESSAGES  = 575;         
	public static final int	SUB_GR_USER_BEGIN_WAITGIFTMSG_V1050		= 582;//登录成功 列表完过后进入子游戏发消息
	
	public static final int SUB_GP_GAMELIST_FINISH   =  118;                //游戏列表完成
	  
	public static final int  SUB_PK_GF_CORRESPOND_MATCHING = 462 ;					//联网命令
	public static final int  SUB_PK_GR_CORRESPOND_LINK_SERVER = 460 ;					//联网命令

	public static final int SUB_PK_GF_USER_CONTINUS_GAME = 1020;                     //游戏开始

	public static final int SUB_GR_QUICK_START_SUCCESS =  131;

	public static final int SUB_PK_GR_USER_MATCH_CARD   =     127     ;                  //比赛卡
	
    /**
     * Call and grab scores are small values, 3 and 9, while the refusals are set far apart at 100
     * and 200. Each value therefore falls in its own range.
     */
    public static final  int SCORE_LAND_CALL     =    3    ;//玩家叫牌
    public static final  int SCORE_LAND_GRAB     =   9       ;//玩家叫牌 
    public static final  int SCORE_LAND_NOCALL     =   100       ;//玩家叫牌 
    public static final  int SCORE_LAND_NOGRAB     =   200       ;//玩家叫牌
    
  //=================================================================  
  //用户动作
  public static final int  SUB_C_LAND_SCORE      = 1;  //玩家叫分
	/**
	 * Client action codes 1 to 12 are not in numeric order (12, 10, 9, 11 follow 8), and 6 is not
	 * used.
	 */
	public static final int  SUB_C_OUT_CARD        = 2;  //用户出牌
	public static final int  SUB_C_PASS_CARD       = 3;  //放弃出牌 
	public static final int  SUB_C_STUSTEE_CONTROL = 4;  //托管控制
	public static final int  SUB_C_TIME_OUT        = 5;  //超时动作
	public static final int  SUB_C_TALK            = 7;  //发送聊天
	public static final int  SUB_C_ALERT           = 8;  //发送系统消息
	public static final int  SUB_C_GUESSCARD_BET   = 12; //北京斗牛抢庄下注
	public static final int  SUB_C_JIA_BEI         = 10; //点击加倍邀请
	public static final int  SUB_C_MING_PAI        = 9;  //开明牌
	public static final int  SUB_C_SENDCARD_END    = 11; //请求游戏开始(发完底牌)
	/**
	 * Shares 20 with SUB_C_HONGBAO_SCORE_REWARD, so a switch on client codes cannot list both.
	 */
	public static final int  SUB_C_NO_START        = 20; //无底分用户请求开始游戏
	
	
	//游戏动作
	public static final int  SUB_S_SEND_CARD       = 100; //发送扑克
	/**
	 * Server game codes start at 100 and skip 101 and 102, which are the land-score and game-start
	 * codes declared earlier.
	 */
	public static final int  SUB_S_OUT_CARD        = 103; //用户出牌
	public static final int  SUB_S_PASS_CARD       = 104; //放弃出牌
	public static final int  SUB_S_GAME_END        = 105; //游戏结束
	public static final int  SUB_S_MING_PAI        = 106; //玩家明牌信息
	public static final int  SUB_S_STUSTEE_CONTROL = 107; //托管控制
	public static final int  SUB_S_TIME_OUT        = 108; //超时动作
	public static final int  SUB_S_JIA_BEI         = 109; //加倍动作
	public static final int  SUB_S_Talk            = 121; //聊天消息
	public static final int  SUB_S_ALERT           = 122; //系统消息
	public static final int  SUB_S_MATCH_INFO      = 123; //比赛信息
	public static final int  SUB_S_REAL_SCORE      = 124; //玩家最终分数
	public static final int  SUB_S_START_SCORE     = 125; //游戏开始分数变化
	public static final int  SUB_S_GAME_MESSAGE    = 126; //游戏消息
	public static final int  SUB_S_SEND_ALL_CARD   = 127; //发送所有扑克
	public static final int  SUB_S_GAME_OPTION     = 128; //游戏option
	public static final int  SUB_S_GUESSCARD_BET   = 129; //北京斗牛抢庄请下注
	public static final int  SUB_S_GUESSCARD_SETTLEMENT = 130; //北京斗牛抢庄结算
	public static final int  SUB_S_GUESSCARD_RELOAD     = 131; //北京斗牛抢庄重连
	public static final int  SUB_S_GUESSCARD_SHOWVIEW   = 132; //北京斗牛抢庄展示放大镜
	public static final int  SUB_S_GUESSCARD_MESSAGE   = 133; //北京斗牛抢庄托管
	public static final int  SUB_S_GUESSCARD_BET_RESULT   = 134; //北京斗牛抢庄提醒下注值
	
	/**
	 * Banked-card and win-streak codes fill 151 to 154, and the rate, base-score and bottom-card
	 * codes fill 161 to 163.
	 */
	public static final int  SUB_S_BANK_CARD_INFO       = 151; //银行宝箱数据
	public static final int  SUB_S_CONTINUE_WIN_INFO    = 152; //连胜信息
	public static final int  SUB_S_CONTINUE_WIN_AWARD   = 153; //玩家连胜奖励(连胜中断)
	public static final int  SUB_S_CONTINUE_WIN_TIME    = 154; //连胜时间
	public static final int  SUB_S_GAME_RATE_INFO       = 161; //赔率
	public static final int  SUB_S_GAME_MIN_SCORE       = 162; //底分
	public static final int  SUB_S_GAME_CARD_SEND_END   = 163; //底牌展示结束
	
	/**
	 * The red-envelope server codes run 171 to 176 in pairs: info and reward for the score room,
	 * start and stop for the grab, then info and reward for the gold room.
	 */
	public static final int  SUB_S_HONGBAO_SCORE_INFO       = 171; //红包信息(积分房)
	public static final int  SUB_S_HONGBAO_SCORE_REWARD     = 172; //红包领取值(积分房)
	public static final int  SUB_S_HONGBAO_WORD_START       = 173; //红包开始(抢红包)
	public static final int  SUB_S_HONGBAO_WORD_REWARD      = 174; //红包停止(抢红包)
	public static final int  SUB_S_HONGBAO2_INFO            = 175; //红包信息(金币房)
	public static final int  SUB_S_HONGBAO2_REWARD          = 176; //红包领取值(金币房)
	
	//C to 游戏服务器
	public static final int  SUB_C_HONGBAO_SCORE_REWARD     = 20; //请求红包值(积分房)
	/**
	 * The client red-envelope requests 20 to 22 line up with the score-room, grab and gold-room
	 * server codes above.
	 */
	public static final int  SUB_C_HONGBAO_WORLD_REWARD     = 21; //请求红包值(抢红包)
	public static final int  SUB_C_HONGBAO2_REWARD          = 22; //请求红包值(金币房)
	
	//游戏标识
	public final static int KIND_LAND =									0x0004;
	
	/**
	 * Doubling choices: 1 means no and 2 means yes.
	 */
	public static final int JiaBei_No_Value = 							1;			//不加倍
	public static final int JiaBei_Yes_Value = 							2;			//加倍
	
	
	//礼物
	public final static long lFlowersMark  =          9301L;							//鲜花
	/**
	 * Each gift has a long mark, a byte id and an int mark. The id equals mark minus 9301; for
	 * example, lEggsMark 9302 gives id 0x01.
	 */
	public final static byte lFlowersMark_id =        0x00;								//鲜花id
	public final static int  lFlowersMark_int =        9301;								//鲜花

	public final static long lEggsMark     =           9302L;				//鸡蛋
	public final static byte lEggsMark_id =            0x01;								//鸡蛋id
	public final static int lEggsMark_int =            9302;								//鸡蛋

	public final static long lZhangShengMark =        9303L;							//掌声
	public final static byte lZhangShengMark_id =        0x02;								//掌声
	public final static int lZhangShengMark_int =        9303;								//掌声

	public final static long lXiangWenMark =		9304L;								//香吻
	public final static byte lXiangWenMark_id =		0x03;								//香吻
	public final static int lXiangWenMark_int =		9304;								//香吻

	public final static long lPiJiuMark =		9305L;								//啤酒
	public final static byte lPiJiuMark_id =		0x04;								//啤酒
	public final static int lPiJiuMark_int =		9305;								//啤酒

	public final static long lXiangYanMark =		9306L;								//香烟
	public final static byte lXiangYanMark_id =		0x05;								//香烟
	public final static int lXiangYanMark_int =		9306;								//香烟

	public final static long lZuanJieMark =		9307L;								//钻戒
	public final static byte lZuanJieMark_id =		0x06;								//钻戒
	public final static int lZuanJieMark_int =		9307;								//钻戒

	public final static long lJiaoCheMark =		9308L;								//豪车
	public final static byte lJiaoCheMark_id =		0x07;								//豪车
	public final static int lJiaoCheMark_int =		9308;								//豪车

	public final static long lBieShuMark =		9309L;								//别墅
	public final static byte lBieShuMark_id =		0x08;								//别墅
	public final static int lBieShuMark_int =		9309;								//别墅
		
	public final static long lZhuanTouMark =		9310L;								//砖头
	public final static byte lZhuanTouMark_id =		0x09;								//砖头
	public final static int lZhuanTouMark_int =		9310;								//砖头

	public final static long lZhaDanMark =		9311L;								//炸弹
	public final static byte lZhaDanMark_id =		0x0a;								//炸弹
	public final static int lZhaDanMark_int =		9311;								//炸弹

	public final static long lShouLeiMark =		9312L;								//手雷
	public final static byte lShouLeiMark_id =		0x0b;								//手雷
	public final static int lShouLeiMark_int =		9312;						//手雷

	public final static long lDaoDanMark =		9313L;								//导弹
	public final static byte lDaoDanMark_id =		0x0c;								//导弹
	public final static int lDaoDanMark_int =		9313;								//导弹
	
	/**
	 * There are 13 marks in id order, so GiftData[id] returns the mark for a byte id, and
	 * GiftData[2] is 9303. The trailing comma adds no element.
	 */
	public static final long[] GiftData= {									//礼物编号
		lFlowersMark,
		lEggsMark,
		lZhangShengMark,
		lXiangWenMark,
		lPiJiuMark,
		lXiangYanMark ,
		lZuanJieMark ,
		lJiaoCheMark ,
		lBieShuMark ,
		lZhuanTouMark ,
		lZhaDanMark ,
		lShouLeiMark ,
		lDaoDanMark ,
	};

	/**
	 * The 13 names follow the same order as GiftData, so one index reaches both a mark and its
	 * name.
	 */
	public static final String[] GiftOnlyName = {									//礼物名称
		"鲜花","鸡蛋","掌声","香吻","啤酒","香烟","钻戒","轿车","别墅","砖头","炸弹","手雷","导弹" 
	};


	//会员
	public static final long HongXinMemberMark =        9701;	
	/**
	 * Member marks are consecutive longs from 9701 to 9704.
	 */
	public static final long ZiZuanMemberMark =        9702	;
	public static final long LanZuanMemberMark =       9703	;
	public static final long ChaoJiMemberMark =     9704;	

	public static final int SUB_GF_USER_MESSAGE_V1050 = 581																;		//用户广播消息
	/**
	 * Sending and receiving a gift share 556, so the value alone does not say which direction a
	 * message came from.
	 */
	public final static int SUB_GF_USE_GIFT =                   556		;												//发送礼物   
	public final static int SUB_GF_USER_GIFT =               556 ;													//接受礼物
	/**
	 * 551 and 302 appear again as SUB_GF_MB_PROPERTY_INFO and SUB_GF_MB_PROPERTY below, and 552
	 * and 554 are likewise shared with their MB forms.
	 */
	public final static int SUB_GF_PROPERTY_INFO =              551;			//道具信息
	public final static int SUB_GF_PROPERTY =                   302;				//道具道具
	public static final int SUB_GF_GIFT_INFO = 552																				;	//礼物信息
	public static final int SUB_GF_BUY_PROPERTY_GIFT = 554;	
	public static final int SUB_GF_USER_GOLG_READ = 570		;																//用户取钱（金币可用于兑换会员了）
	public static final int SUB_GF_MATCH_USER_COUNT   =                 703																				;
	public static final int SUB_GF_WAIT_PROPERTY_GIFT =                 573																				;
	public static final int SUB_GF_FINISH_PROPERTY_GIFT =              574																				;
	public static final int SUB_GF_MATCH_START =                   702																				;

	public static final int SUB_GF_MATCH_AWARD_INFO  = 713																	;		//比赛报名奖励
	public static final int SUB_GF_PASSWORD_PROTECTION = 579																;		//找回密码
	public static final int SUB_GF_MB_PROPERTY=  302																				;		//发送道具
	
	public static final int SUB_GF_MATCH_SCENE =                   701																				;
	public static final int SUB_GF_MATCH_TURN_INFO =                   705																				;
	public static final int SUB_GP_S_CHECK_ACCOUNT =                   103																				;		//检查帐号

	//局部道具单个赠送
	public static final int SUB_GF_MB_GAME_GIFT_MSG	=	557																					;			//发送礼物			
	/**
	 * Equal to SUB_GF_PROPERTY_INFO, SUB_GF_GIFT_INFO and SUB_GF_BUY_PROPERTY_GIFT respectively on
	 * this and the next two lines.
	 */
	public static final int SUB_GF_MB_PROPERTY_INFO = 551																		;		//道具信息
	public static final int SUB_GF_MB_GIFT_INFO = 552																				;	//礼物信息
	public static final int SUB_GF_MB_BUY_PROPERTY_GIFT = 554																;		//购买道具
	/**
	 * Treasure open (571) and treasure info (572) share their values with
	 * SUB_GR_USER_Modify_UserMessage and its reply.
	 */
	public static final int SUB_GF_MB_OPEN_TREASURE_BOX	=	571																		;			//开启宝箱			
	public static final int SUB_GF_MB_OPEN_TREASURE_MSG=			572																				;				//宝箱信息
	public static final int SUB_GF_MB_SEND_GIFT_OVER =      565																							;			//发送礼物完成
	public static final int SUB_GF_MB_USER_MATCHCARD  =      567																							;
	
	public static final int SUB_GF_MATCH_OFFLINE_REENTER            = 711	 ;
	public static final int SUB_GF_BATCH_INFO = 553																;		//已获得的物品信息
	/**
	 * The recorder codes are consecutive, 2000 to 2002, well above the other sub codes in this
	 * block.
	 */
	public static final int SUB_GF_RECORDER_ON = 2000;	
	public static final int SUB_GF_RECORDER_OFF = 2001;	
	public static final int SUB_GF_RECORDER_CARD = 2002;	
	public static final int SUB_GF_MB_REQUEST_GIFT = 564;	
	public static final int SUB_GF_MATCH_ROOM_DESCRIBE=714;	//比赛房间描述
	public static final int SUB_GF_MATCH_PROMOTION=708;	
	public static final int SUB_GF_MATCH_AWARD_DESCRIBE=716;	//进度提示
	public static final int SUB_GF_MATCH_SWITCH_SERVER=717;	//换房间
	/**
	 * The gold-update, final-count and reduce codes fill 359 to 362. The last two treasure-box
	 * codes continue at 364 and 365.
	 */
	public static final int SUB_GR_GOLD_MEMBER_UPDATE=362;	//金币更新
	public static final int SUB_GR_FINAL_PROPERTY_COUNT=359;	
	public static final int SUB_GR_REDUCE_GOLD=361;	
	public static final int SUB_GR_MB_TREASUREBOX_INFO=120;
	public static final int SUB_GR_MB_USER_TREASUR_INFO=364	;
	public static final int SUB_GR_MB_CAN_OPEN_TREASUREBOX=365	;
	
}
