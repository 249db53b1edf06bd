/*
 * Gathers the app's shared constants in one class with no methods or state: Handler message codes,
 * preference and bundle keys, server command numbers, bit flags and a gift table. Many come in
 * groups, such as a What and an Arg1 that carry the same number, an Arg2 that picks an action, or
 * sub codes that repeat under different main codes. Every primitive and String field is a
 * compile-time constant, so Java copies its value into each class that reads it, and those classes
 * must be recompiled when a value changes. The sign-up values from SIGN_UP_FREE to
 * SIGN_UP_COMB_MODE are distinct powers of two and can be ORed into one int, for example
 * SIGN_UP_KU_DOU | SIGN_UP_YUAN_BAO = 2 | 8 = 10; the DEDUCT values 1, 2 and 4 follow the same
 * scheme. The two gift arrays are the only non-constant fields: their references are final, but
 * their elements can still change at run time.
 */
package com.brinoto.others;

/**
 * Holds only static final fields, so loading the class does no work beyond building the two gift
 * arrays.
 */
public class Constant {

	/**
	 * No unit is attached here, so the code that reads it decides what 15000 counts; CHUPAI_TIME
	 * below is the one timing value whose comment fixes milliseconds.
	 */
	public static final int TimeOut = 15000;

	/**
	 * Marks a failed long result, so it stays distinct only where valid results are never
	 * negative.
	 */
	public static final long ERROR_LONG = -1L;
	/**
	 * 65535 is 0xFFFF; a short holding those bits widens to -1, not 65535, so compare against it
	 * only with int values.
	 */
	public static final int ERROR_INT = 65535;
	public static final int MainGiftOver_int = 393939;

	/**
	 * 超级会员
	 */
	public static final long ChaoJiMemberMark = 9704L;

	/**
	 * 红心会员
	 */
	public static final long HongXinMemberMark = 9701L;
	/**
	 * 紫钻会员
	 */
	public static final long ZiZuanMemberMark = 9702L;
	/**
	 * 蓝钻会员
	 */
	public static final long LanZuanMemberMark = 9703L;

	public static final String szCityName = "手机";// 城市的名字；
	public static final int dwPlazaVersion = 0x00650001;// 游戏版本；
	/** 机器标识符——手机机器码 */
	public static final byte cbDeviceType = (byte) 0x10;
	/** kind_id_ddz - 5， kind_id_wlt -35 */
	public static final int kind_id_ddz = 5;
	public static final int kind_id_wlt = 35;
	/**
	 * Value 4 differs from both kind_id_ddz (5) and kind_id_wlt (35), so each kind check must use
	 * the constant that matches its data.
	 */
	public static final int KIND_LAND = 4;

	/** 帐号、密码长度限制 */
	public static final int AccountMinLength = 4;
	/**
	 * Accounts allow 4 to 16 characters and passwords 8 to 20; whether the limits are inclusive is
	 * set by the code that checks them.
	 */
	public static final int AccountMaxLength = 16;
	public static final int PassWordMinLength = 8;
	public static final int PassWordMaxLength = 20;

	/**
	 * 所有网络链接时，点击 取消后，发的数据
	 */
	public static final String net_break_no_deal = "net_break_no_deal";

	/**
	 * 礼物不能连击的时间，毫秒
	 */
	public static final long CHUPAI_TIME = 400;

	/**
	 * 背景音乐音量
	 */
	public static final float BGMUSIC_VOLUME = 0.5F;
	
	/**
	 * 注册功能使用
	 */
	public static final String Register_WriteAccount_Mark = "Register_WriteAccount_Mark";
	
	/**
	 * 领取新手帐号
	 */
	public static final int Arg1_RegisterState_Account = 30001;
	/**
	 * Uses the same number as the Arg1 field above, so a receiver can match on either what or
	 * arg1; the pairs from 3008 to 19000 share values in the same way, but the SaveBox pair does
	 * not.
	 */
	public static final int What_RegisterState_Account = 30001;

	/**
	 * 跳转下一条广播
	 */
	public static final int Arg1_HallMessages_Next = 3008;
	/**
	 * 3008 moves to the next broadcast and 3009 ends the loop, so the two values must stay
	 * distinct.
	 */
	public static final int What_HallMessages_Next = 3008;
	/**
	 * 循环播放广播结束
	 */
	public static final int Arg1_HallMessages_Over = 3009;
	public static final int What_HallMessages_Over = 3009;
	
	/**
	 * 跳转大厅的数据通知
	 */
	public static final int Arg1_GameToHall_Socket =4001;
	public static final int What_GameToHall_Socket =4001;

	/**
	 * 发给 房间活动的，请求充值的对话框
	 */
	public static final String GameActiv_OutMark = "GameActiv_OutMark";
	/**
	 * 发给 游戏安装
	 */
	public static final String GameAccountUdate_Mark = "GameAccountUdate_Mark";
	/**
	 * 发给 大厅，跳转到游戏房间
	 */
	public static final String GotoRoom_mark = "GotoRoom_mark";

	/**
	 * 游戏活动，正在游戏
	 */
	public static final String GameActiv_Playing = "GameActiv_Playing";

	/**
	 * Each key's text is the constant's own name, so the writer and reader both need these
	 * constants to reach the same entry.
	 */
	public static final String GotoRoom_onNewIntent = "GotoRoom_onNewIntent";
	public static final String GotoRoom_KindId = "GotoRoom_KindId";
	public static final String GotoRoom_ServiceId = "GotoRoom_ServiceId";

	/**
	 * 发给游戏 活动广播的 数据
	 */
	public static final String GameActivityMark = "GameActivityMark";

	/**
	 * 活动页面
	 */
	public static final String HuoDongActivity_mark = "HuoDongActivity_mark";
	public static final String HuoDongItemSee_Prefer = "HuoDongItemSee_Prefer";

	/**
	 * Kept as two strings because the class name does not start with GamePackageName, so neither
	 * can be built from the other.
	 */
	public static final String GamePackageName = "com.ixtaro.ui";
	public static final String GamePackageClassName = "com.badlogic.ddz_ui.ActivityStart_ddz";

	public static final String GiftAnimaAction = "com.lnjwfz.ui.YK_DouDiZhu";

	/**
	 * 网络图片缓存目录
	 */
	public static final String Pic_Cache_Net = "11_YK_WLT/PicCache";

	public static final int HEART_MAIN = 0;

	/**
	 *清空socket数据，及相关，
	 */
	public static final int Arg2_ToSocket_Clear = 19003;
	/**
	 * Socket messages share what and arg1 19000, and arg2 picks the action: 19001 creates, 19002
	 * sends, 19003 clears. The dialog, picture and toast values 19004 to 19007 and the screen
	 * values 21001 to 21004 share that arg2 space, and no two of them repeat.
	 */
	public static final int What_ToSocket = 19000;
	public static final int Arg1_ToSocket = 19000;

	/**
	 * 新建socket，和相关初始化
	 */
	public static final int Arg2_ToSocket_Creat = 19001;
	/**
	 * 发送数据
	 */
	public static final int Arg2_ToSocket_SendData = 19002;

	/**
	 * 跳转后台Activity
	 */
	public static final int Arg2_ToBackActivity = 21003;

	/**
	 * SaveBoxActivity,来自子框,游戏进行中
	 */
	public static final int Arg2_ToSaveBoxActivity = 21002;

	/**
	 * 跳转活动页面
	 */
	public static final int Arg2_ToHuoDongActivity = 21004;

	/**
	 * 去对话框，初始化游戏的 对话框
	 */
	public static final int Arg2_ToDialog_Creat = 19005;

	/**
	 * 邮箱有未读信息
	 */
	public static final int Arg2_ToMailActivity = 21001;
	/**
	 * 清空对话框
	 */
	public static final int Arg2_ToDialog_Clear = 19004;

	/**
	 * 清空加载的图片
	 */
	public static final int Arg2_ToLoadPic_Clear = 19006;

	/**
	 * 去对话框， Toast; String text, int duration
	 */
	public static final int Arg2_ToToast_Show = 19007;

	/*******************************************************************************
	 * LoadingActivity
	 * **************************************************************************************************************/
	/**
	 * 更新进度内容提示
	 */
	public static final int LoadingUpdateText = 11001;
	/**
	 * 字符动画完成
	 */
	public static final int LoadingTextAnima_over = 11002;
	/**
	 * 初始页面动画 over，fade_on
	 */
	public static final int LoadingInitViewAnima_over = 11003;
	/**
	 * 资源更新完成
	 */
	public static final int LoadingResCheck_over = 11004;


	/**
	 * Some keys repeat their constant's name and some drop the Prefer_ prefix, such as
	 * BundleIntent and VisitorAccount, so read and write through the constant rather than retyping
	 * the text.
	 */
	public static final String Prefer_BundleIntent = "BundleIntent";
	public static final String Prefer_BundleLandType = "BundleLandType";
	public static final String Prefer_FirstLand = "Prefer_FirstLand";
	
	/** 游客模式记录的游客帐号 */
	public static final String Prefer_VisitorAccount = "VisitorAccount";
	public static final String Prefer_VisitorPassword = "VisitorPassword";
	/** 游客模式 已经玩了的局数 */
	public static final String Prefer_VisitorRoundNum = "VisitorRoundNum";
	/** 游客模式最多的局数 */
	public static final int VisitorRoundLimit = 5;
	
	/**保存 是否由Loading 启动 的 页面*/
	public static final String Prefer_succeedLandMark = "succeedLandMark";
	/**保存 Loading,登陆游戏   */
	public static final String Prefer_succeedLandType = "succeedLandType";
	/**登陆的 真实帐号; 真实ID;*/
	public static final String Prefer_succeedAccount = "succeedAccount";
	/**登陆的 真实密码 */
	public static final String Prefer_succeedPassword = "succeedPassword";
	/**登陆，是否记住密码 */
	public static final String Prefer_succeedRemember = "Prefer_succeedRemember";
	/**聊天视窗是否打开*/
	public static final String EyeVisible_Prefer = "EyeVisible_Prefer";

	/**
	 * Unlike the other What and Arg1 pairs these differ, what 10 and arg1 101, so a receiver must
	 * test the right field; 10 also equals Handler_argi_set_FanKui.
	 */
	public static final int Arg1_SaveBox_SUB_GP_INSURE_RESULT_Back = 101;
	public static final int What_SaveBox_SUB_GP_INSURE_RESULT_Back = 10;
	
	/**
	 * 设置偏好，文件
	 */
	public static final String setting = "setting";
	public static final String setting_version = "setting_version";
	
	/**
	 * 广场音乐设置偏好，文件
	 */
	public static final String Prefer_YinYue = "Prefer_YinYue";
	/**
	 * 游戏内部音乐设置偏好，文件
	 */
	public static final String Prefer_YinXiao = "Prefer_YinXiao";
	/**
	 * 游戏内部震动设置偏好，文件
	 */
	public static final String Prefer_ZhenDong = "Prefer_ZhenDong";
	/**
	 * 游戏内部动画设置偏好，文件
	 */
	public static final String Prefer_DongHua = "Prefer_DongHua";

	/**
	 * One declaration runs from here to SUB_GR_GOLD_MEMBER_UPDATE, so every name up to that
	 * semicolon is public static final int, and a new entry needs a comma, not modifiers. Values
	 * repeat inside and outside it: 302 for SUB_GF_MB_PROPERTY and SUB_GF_PROPERTY, 565 for
	 * SUB_GF_MB_SEND_GIFT_OVER and SUB_GF_FINISH_PROPERTY_GIFT, and 1 for MDM_GP_LOGON and
	 * MDM_GP_VERSION. Java rejects two case labels with the same value in one switch.
	 */
	public final static int SELF_CMD_RETURN = 1110,// 自己广播过去的一些命令
			SUB_GF_MB_PROPERTY = 302,// 使用道具
			SUB_GF_MB_BUY_PROPERTY_GIFT = 554,
			SUB_GF_MB_REQUEST_GIFT = 564, SUB_GF_MB_SEND_GIFT_OVER = 565,

			SUB_GF_PROPERTY = 302, // 使用道具
			SUB_GF_FINISH_PROPERTY_GIFT = 565, SUB_GF_USE_GIFT = 556, SUB_GF_ENABLE_NONAGEMSG = 582,// 是否允许非好友发送信息
			SUB_GF_USER_MESSAGE = 581, SUB_GF_LOGON_SIGN_MSG = 586,
					SUB_GF_LOGON_FIRSTRECHARGE_MSG = 587, SUB_GF_LOGON_ALLOWANCE_MSG = 588,SUB_GF_LOGON_USER_TYPE=585,
					SUB_GF_LOGON_ACTIVITY_MSG = 589,
					SUB_GF_LOGON_PROMOTER_MSG = 590,
					SUB_GF_NEW_GIFT_BAG_MSG = 584,
					SUB_GF_USER_EMAILACTIVITY_COUNT = 583,

			SUB_GF_MB_USER_MATCHCARD = 567,
					SUB_GF_USER_MESSAGE_V1050_b = 591,
					SUB_GF_USER_MESSAGE_RESULT_V1050 = 592,
					SUB_GF_USER_GOLD_GIFT = 569,

	JQ_MDM_GF_FRAME = 101, // 框架命令
			JQ_SUB_GF_OPTION = 100, // 游戏配置
			JQ_SUB_GF_GAME_OPTION = 1, // 游戏配置
			JQ_SUB_GF_GAME_SCENE = 101, // 游戏场景
			JQ_SUB_GF_GF_MESSAGE = 300, // 系统消息

			PASS_LEN = 33, MODULE_LEN = 32, KIND_LEN = 32, SERVER_LEN = 32, RANK_LEN = 9, ROOM_LEN = 64, TYPE_LEN = 32, // 类型长度
			STATION_LEN = 32, // 站点描述长度
			ALIAS_LEN = 64, // 默认长度
			STRING_LEN = 64, // 默认长度
			CITY_LEN = 16, KEY_LEN = 9, PID_LEN = 512,

			NAME_LEN = 32, PROTECT_LEN = 64, VIP_NUM_LEN = 16, VIP_PSD_LEN = 9,

	/****************************************************************************
	 * 网络通讯指令
	 *******************************************************************************************************************************************************************************************************************************/

	/* 公共服务 */
	LOGON_MAIN = 501, SUB_MB_UPDATE_NOTIFY = 200,// 升级提示
			SUB_MB_NOTICE = 201,// 系统通告
			SUB_MB_REGISTER_VISITOR = 5,// 游客注册
			SUB_MB_REGISTER_ACCOUNTS = 7,// 正式注册
			SUB_MB_VISITOR_To_Player = 8,// 游客注册

			/* 登陆服务 */
			MDM_GP_LOGON = 1, SUB_GP_LOGON_ERROR = 101,// 登陆失败
			SUB_GP_LOGON_SUCCESS = 100,// 登陆成功
			SUB_GP_S_CHECK_ACCOUNT = 103,// 检查帐号
			CMD_GP_CheckResult = 103,// 检查结果

			/* 房间列表 */
			ROOM_LIST_MAIN = 502, SUB_GP_LIST_KIND_MB_V1050 = 114,// 游戏类型列表
			ROOM_LIST_SUB = 101, ROOM_LIST_FINISH_SUB = 102, ROOM_LIST_STAR = 103,
			SUB_GP_LIST_SERVER_MB_V1050 = 115,// 游戏房间列表
			SUB_GP_GAMELIST_FINISH = 118,// 房间列表配置完成
			MDM_GP_SERVER_LIST = 2, SUB_GP_LIST_STATUS = 104,// 房间状态
			SUB_GP_ROOMLIST_FINISH = 105,// 房间列表发送完成
			SUB_GP_LOGON_BY_PID_V1050 = 16,// PID登陆

			/* 系统命令 */
			MDM_GP_SYSTEM = 3, SUB_GP_VERSION = 100,// 检查版本
			SUB_GP_VERSION_START = 100, SUB_GP_VERSION_INFO = 1, SUB_GP_VERSION_UPDATE_URL = 101, SUB_GP_VERSION_END = 200,

			/* 服务命令 */
			MDM_GP_USER_SERVICE = 8, SUB_GP_UPDATE_BACK = 202, // 次参数修改界面
			SUB_GP_UPDATE_GET = 201, // 次参数获取界面
			SUB_GP_GET_LOGON_ADDR = 203, // 获取登录地址

			/****
			 * 账号注册
			 */
			MDM_GP_VERSION = 1, SUB_GP_CONFIG_NOTICE_V1050 = 110,
			SUB_GP_REGISTER_ACCOUNTS_MB_V1050 = 9,// 帐号注册
			SUB_GP_LOGON_ACCOUNTS_MB_V1050 = 8,// 帐号登录
			SUB_GP_REGISTER_TOURISTS_MB_V1050 = 10,// 游客注册;带信息
			SUB_GP_TOURIST_LOGON_SUCCESS_V1050 = 111,// 更新游客信息
			SUB_GP_USER_COMMODITY_V1050 = 576, SUB_GP_UPDATE_COMMODITY_V1050 = 577,
			SUB_GP_LOGON_ACCOUNTS_PHONE_MB_V1050 = 14,// 手机帐号登录
			/*****
			 * 手机注册
			 */
			SUB_GP_REGISTER_PHONE_MB_V1050 = 15,// 手机帐号注册

			/*****
			 * 修改结果
			 */
			SUB_GP_EDIT_FAILURE_V1050 = 109,// 修改失败
			SUB_GP_EDIT_SUCCESS_V1050 = 108,// 修改成功

			/*****
			 * 游客转帐号
			 */
			SUB_GP_TOURISTS_TO_REGISTER_MB_V1050 = 11,

			/* 用户命令 */
			MDM_GR_USER = 2,
			SUB_GR_USER_SIT_REQ_QUICK = 8,
			SUB_GR_USER_COMMODITY = 104, SUB_GR_USER_MESSAGE = 135,
			SUB_GP_USER_REALNAME_MSG = 578,

			/* 登录命令 */
			MDM_GR_CORRESPOND = 13,
			/******************
			 * 发送用户
			 ********************************************/
			SUB_GR_LOGON_USERID = 2,
			/** 登录完成 */
			 SUB_GR_LOGON_FINISH = 102,

			/* 用户信息 */
			MDM_GR_INFO = 3, SUB_GR_SERVER_INFO = 100,// 房间信息
			SUB_GR_COLUMN_INFO = 103,// 列表信息
			SUB_GR_CONFIG_FINISH = 104,// 配置完成
			SUB_GR_SERVER_ROOM = 105,// 无房间(捕鱼)来房间
			SUB_GR_MATCH_INTRODUCE = 107,// 接入还是普通
			SUB_GR_MATCH_INTRODUCE_INFO = 126,// 比赛时间解说
			SUB_GR_MATCH_INTRODUCE_EX = 127,// 比赛人数解说
			SUB_GR_MATCH_READY_FEE = 128,// 比赛准备费用
			SUB_GR_SIT_FAILED_GOLD = 125,// 金币少不能坐着
			SUB_GR_USER_YUANBAOCOUNT = 150,
			SUB_PK_GR_UPDATE_MEMBER = 350,// 更新会员
			SUB_GR_GOLD_MEMBER_UPDATE = 362;// 更新会员
	
	/**兑换服务的*/
	public static final int What_Yuanbao_Exchange_Back = 2004;
	/**
	 * Exchange replies 2004 to 2006 each use one number for both what and arg1.
	 */
	public static final int Arg1_Yuanbao_Exchange_Back = 2004;
	
	public static final int What_Yuanbao_YuanBaoTime_Back = 2005;
	public static final int Arg1_Yuanbao_YuanBaoTime_Back = 2005;
	
	public static final int What_Yuanbao_ProductExchange_Back = 2006;
	public static final int Arg1_Yuanbao_ProductExchange_Back = 2006;
	
	
	/**
	 * 100 and 101 equal SUB_GP_LOGON_SUCCESS and SUB_GP_LOGON_ERROR, while 105 for visitor success
	 * equals SUB_GP_ROOMLIST_FINISH rather than any login code.
	 */
	public final static int LOGON_SUCCESS = 100, // 登陆成功
			LOGON_SUCCESS_VISITOR = 105, // 游客登陆成功
			LOGON_FAILURE = 101;// 登录失败

	/**
	 * Numbered 1 to 3 so one int selects start, pause or stop; 0 matches none of them.
	 */
	public final static int START_BGMUSIC = 1, PAUSE_BGMUSIC = 2, STOP_BGMUSIC = 3;
	/**
	 * 记录锁定用户信息所需的此数据
	 */
	public static final String Prefer_user_province_index = "Prefer_user_province_index";
	/**
	 * The city is stored both as an index and as text under separate keys, so both must be updated
	 * together to agree.
	 */
	public static final String Prefer_user_city_index = "Prefer_user_city_index";
	public static final String Prefer_user_city_str = "Prefer_user_city_str";

	
	/**
	 * ================ 通用常量 ================
	 */
	public static final int paramInt1 = 6, paramInt2 = 0, paramInt3 = 19, LEN_MACHINE_ID = 33, // 机器序列长度
	LEN_MOBILE_PHONE = 12, // 电话号码长度
	SIGN_UP_FREE = 1, // 免费费用;
			SIGN_UP_KU_DOU = 2, // 酷豆报名费用
			SIGN_UP_KU_DIAN = 4, // 酷点报名费用
			SIGN_UP_YUAN_BAO = 8, // 元宝报名费用
			SIGN_UP_DIAMOND_CARD = 16, // 钻石卡报名费用
			SIGN_UP_PLATINA_CARD = 32, // 白金卡报名费用
			SIGN_UP_GOLD_CARD = 64, // 至尊卡报名费用
			SIGN_UP_COMB_MODE = 256, // 组合方式
			SIGN_UP_MATCH_CARD = 128, // 比赛卡;
			SIGN_UP_NULL = 0;

	/**
	 * 报名方式
	 */
	public static final int KuDou_id = 10001, KuDian_id = 10002, YuanBao_id = 10003;

	/**
	 * 扣费方式
	 */
	public static final int DEDUCT_NULL = 0, DEDUCT_GAME_GOLD = 1, DEDUCT_YUAN_BAO = 2, DEDUCT_KU_DIAN = 4;

	/**
	 * 0 and 1 are the values of android.widget.Toast.LENGTH_SHORT and LENGTH_LONG, so either set
	 * can be passed where the other is expected.
	 */
	public static final int Toast_LENGTH_SHORT = 0, Toast_LENGTH_LONG = 1;

	public static final String url = "http://www.hall-portal.example/MiniPhone/WebInterface";
	/** 更新 通知 地址 */
	public static final String url_inform = "http://www.hall-portal.example/miniphone/index_dating.aspx";
	public static final String url_daren = "http://www.ranking-site.example/MiniPhone/index.aspx";

	/**
	 * Handler 所传送的数据的键。
	 */
	public static final String Handler_Back_Data = "ReData";
	/**
	 * The key names pair each slot with one value type, ReString, ReInt, ReLong and ReFloat, so a
	 * reader must fetch a key with the getter for its type.
	 */
	public static final String Handler_Back_String = "ReString";
	public static final String Handler_Back_String_b = "ReString_b";
	public static final String Handler_Back_Int = "ReInt";
	public static final String Handler_Back_Long = "ReLong";
	public static final String Handler_Back_Float = "ReFloat";
	/**
	 * An int code rather than a key like the strings above; its value 10 also equals
	 * What_SaveBox_SUB_GP_INSURE_RESULT_Back.
	 */
	public static final int Handler_argi_set_FanKui = 10;

	/**
	 * 数据跟新更新 周期性 时间 （分钟）
	 */
	public static final long DataUpdateTimePeriod = 1;

	/**
	 * 读写缓冲区大小
	 */
	public static final int byte_size_ = 2048;

	/**
	 * 游戏 网络版本更新
	 */
	public static final int versionWhole_moveFile_Succeed = 20005;
	/**
	 * Update results run from 20001 to 20008; versionWhole_moveFile_Succeed holds 20005 though
	 * declared first, and Down_File_Fail at 20008 is the only failure code.
	 */
	public static final int Down_Version_Succeed = 20001;
	public static final int Down_Crc_Succeed = 20002;
	public static final int Down_CrcCheck_Succeed = 20003;
	public static final int Down_WholeApk_Succeed = 20004;
	public static final int Down_VersionSame_files_Succeed = 20006;
	public static final int Down_LightApk_Succeed = 20007;
	public static final int Down_File_Fail = 20008;

	/*******************************************************************************
	 * SystemMessage ， Data ;
	 * **************************************************************************************************************/
	public static final int MDM_GF_PROPERTY_GIFT = 102;

	/**
	 * 事件代码
	 */
	public static final int SMT_INFO = 0x000001;// 信息
	/**
	 * Each message-type flag is one bit, so flags combine with OR and are tested with AND, for
	 * example SMT_INFO | SMT_EJECT = 0x000003 and (type & SMT_EJECT) != 0. Declaration order is
	 * not bit order: 0x000020, 0x000010 and 0x000008 appear in reverse.
	 */
	public static final int SMT_EJECT = 0x000002;// 弹出
	public static final int SMT_GLOBAL = 0x000004;// 全局
	public static final int SMT_CLOSE_ROOM = 0x001000;// 关闭房间
	public static final int SMT_TABLE_BOTTOM = 0x000020;// 框架底部
	public static final int SMT_TABLE_MIDDLE = 0x000010;// 会话框架中部
	public static final int SMT_TABLE_ROLL = 0x000008;// 滚动消息
	public static final int SMT_INTERMIT_LINE = 0x004000;// 中断连接

	/**
	 * 用户状态
	 */
	public static final int US_NULL = 0x00;// 没有状态
	/**
	 * States are consecutive numbers, not bit flags, so compare them with ==; a mask would mislead
	 * because US_READY 0x03 has the same bits as US_FREE | US_SIT.
	 */
	public static final int US_FREE = 0x01;// 站立状态
	public static final int US_SIT = 0x02;// 坐下状态
	public static final int US_READY = 0x03;// 同意状态
	public static final int US_LOOKON = 0x04;// 旁观状态
	public static final int US_PLAY = 0x05;// 游戏状态
	public static final int US_OFFLINE = 0x06;// 断线状态
	public static final int US_TRUSTEE = 0x07;// 托管状态

	/**
	 * 游戏内 跳交互 大厅的 类型
	 */
	public static final int LANDGAME_SELF_RETURN = 1;
	/**
	 * LANDGAME_SELF_RETURN and LOCATION_GAME_ROOM are both 1, so the value alone does not show
	 * which was meant.
	 */
	public static final int LOCATION_GAME_ROOM = 1;
	public static final int LOCATION_PLAZA_ROOM = 2;

	/**
	 * 常量的其他数据
	 */
	public static final int MAX_PROPERTY_BAG = 33;

	/**
	 * 金币用户属性
	 */
	public static final int SUB_GF_PROPERTY_INFO = 551;// 道具信息
	/**
	 * 551 repeats below as SUB_GF_MB_PROPERTY_INFO and 564 as SUB_GF_MB_REQUEST_GIFT; these sub
	 * codes share the 551 to 592 range with the large declaration above.
	 */
	public static final int SUB_GF_BATCH_INFO = 553;// 批量信息
	public static final int SUB_GF_WAIT_PROPERTY_GIFT = 564;// 等待使用礼物;
	public static final int SUB_GF_USER_READY = 2;// 用户准备

	/**
	 * 手机用户属性
	 */
	public static final int SUB_GF_MB_PROPERTY_INFO = 551;// 道具信息
	/**
	 * Two names for 552; SUB_GF_USER_GIFT below equals SUB_GF_USE_GIFT at 556.
	 */
	public static final int SUB_GF_MB_GIFT_INFO = 552;// 礼物信息
	public static final int SUB_GF_GIFT_INFO = 552;// 礼物信息
	public static final int SUB_GF_USER_GIFT = 556;// 使用礼物

	/**
	 * 手机用户属性
	 */
	public static final int SUB_GF_MB_GAME_GIFT_MSG = 557;// 游戏礼物信息
	/**
	 * 554 and 567 also appear in the large declaration, as SUB_GF_MB_BUY_PROPERTY_GIFT and
	 * SUB_GF_MB_USER_MATCHCARD.
	 */
	public static final int SUB_GF_BUY_PROPERTY_GIFT = 554;// 购买礼物
	public static final int SUB_GF_USER_MESSAGE_V1050 = 567;// 信息内网

	/**
	 * These reuse 101 and 100, the values of SUB_GP_LOGON_ERROR and SUB_GP_LOGON_SUCCESS; likewise
	 * SUB_GR_USER_COMMODITY and SUB_GR_CONFIG_FINISH are both 104, under MDM_GR_USER 2 and
	 * MDM_GR_INFO 3, so a sub value alone cannot tell these apart.
	 */
	public static final int SUB_GR_USER_STATUS = 101;// 用户状态
	public static final int SUB_GR_USER_COME = 100;// 用户到来
	public static final int SUB_GR_MARTH_RULE = 129;// 比赛规则

	// 道具
	public static final int SUB_GR_FINAL_PROPERTY_COUNT = 359;// 使用结果

	// 比赛信息
	public static final int SUB_GR_QUICK_START_SUCCESS = 131;// 快速开始
	public static final int SUB_GF_PASSWORD_PROTECTION = 579;// 密码保护开关

	// 跳转
	public static final int SUB_GP_GameMenuDown = 1010000;// 游戏菜单下载
	/**
	 * These jump codes start at 1010000, above every command and sub code in this class.
	 */
	public static final int SUB_GP_GameAccountUpdate = 1010001;// 游戏帐号更新
	public static final int SUB_GP_GoToRoom = 1010002;// 跳回房间

	/**
	 * 570, 571, 572 and 575 fall between SUB_GF_USER_GOLD_GIFT 569 and SUB_GP_USER_COMMODITY_V1050
	 * 576 and repeat no other code in this class.
	 */
	public static final int SUB_GR_USER_BEGIN_WAITGIFTMSG_V1050 = 570;// 开始等待礼物通知_V1050
	public static final int SUB_GR_USER_Modify_UserMessage = 571;// 修改用户属性;
	public static final int SUB_GR_USER_Modify_UserMessage_back = 572;// 修改用户属性;
	public static final int SUB_GR_USER_MESSAGES = 575;// 游戏服务;

	public static final int GROUP_LEN = 32;// 社区群组长度

	public static final int SUB_GR_CORRESPOND_ONLINE = 455;// 在线人数

	/**
	 * Account data has two main codes, 11 for the _b name and 14 for the plain one.
	 */
	public static final int MDM_LMP_UPDATE_USERDATA_b = 11;// 帐户信息
	public static final int MDM_LMP_UPDATE_USERDATA = 14;// 帐户信息
	public static final int SUB_LMP_USER_SCORE = 1;

	/**
	 * 礼物标识，及其在礼物列表中的下标
	 */
	public static final long lFlowersMark = 9301L;
	/**
	 * Each gift's byte id is its mark minus 9301 and is its index in GiftData and GiftOnlyName;
	 * for example, lEggsMark 9302 gives id 1, and GiftData[1] is 9302. The long, byte and int
	 * forms let code compare with whichever type it already holds.
	 */
	public static final byte lFlowersMark_id = 0;
	public static final int lFlowersMark_int = 9301;
	public static final long lEggsMark = 9302L;
	public static final byte lEggsMark_id = 1;
	public static final int lEggsMark_int = 9302;
	public static final long lZhangShengMark = 9303L;
	public static final byte lZhangShengMark_id = 2;
	public static final int lZhangShengMark_int = 9303;
	public static final long lXiangWenMark = 9304L;
	public static final byte lXiangWenMark_id = 3;
	public static final int lXiangWenMark_int = 9304;
	public static final long lPiJiuMark = 9305L;
	public static final byte lPiJiuMark_id = 4;
	public static final int lPiJiuMark_int = 9305;
	public static final long lXiangYanMark = 9306L;
	public static final byte lXiangYanMark_id = 5;
	public static final int lXiangYanMark_int = 9306;
	public static final long lZuanJieMark = 9307L;
	public static final byte lZuanJieMark_id = 6;
	public static final int lZuanJieMark_int = 9307;
	public static final long lJiaoCheMark = 9308L;
	public static final byte lJiaoCheMark_id = 7;
	public static final int lJiaoCheMark_int = 9308;
	public static final long lBieShuMark = 9309L;
	public static final byte lBieShuMark_id = 8;
	public static final int lBieShuMark_int = 9309;
	public static final long lZhuanTouMark = 9310L;
	public static final byte lZhuanTouMark_id = 9;
	public static final int lZhuanTouMark_int = 9310;
	public static final long lZhaDanMark = 9311L;
	public static final byte lZhaDanMark_id = 10;
	public static final int lZhaDanMark_int = 9311;
	public static final long lShouLeiMark = 9312L;
	public static final byte lShouLeiMark_id = 11;
	public static final int lShouLeiMark_int = 9312;
	public static final long lDaoDanMark = 9313L;
	public static final byte lDaoDanMark_id = 12;
	/**
	 * The last of 13 gifts: id 12 is the highest valid index, and both arrays hold 13 entries in
	 * mark order, so a new gift needs a mark, an id and an entry in each array in that same order.
	 */
	public static final int lDaoDanMark_int = 9313;

	/** 礼物标识列表 **/
	public static final long[] GiftData = {9301L, 9302L, 9303L, 9304L, 9305L, 9306L, 9307L, 9308L, 9309L, 9310L, 9311L,
			9312L, 9313L};
	/** 相对应的礼物名称 **/
	public static final String[] GiftOnlyName = {"鲜花", "鸡蛋", "掌声", "香吻", "啤酒", "香烟", "钻戒", "轿车", "别墅", "砖头",
			"炸弹", "手雷", "导弹"};

}
