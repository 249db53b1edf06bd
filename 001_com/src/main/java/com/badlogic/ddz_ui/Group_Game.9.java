package com.badlogic.ddz_ui;

import android.content.Context;
import com.badlogic.cmd_recieve.CMD_PK_GR_ReduceGameGift;
import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_AwardInfo;
import com.badlogic.cmd_recieve_dali.CMD_GF_Match_OffLineScene;
import com.badlogic.common.Tool;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.ddz_game.BaoXiang_Group;
import com.badlogic.ddz_game.Bg_Operate_Group;
import com.badlogic.ddz_game.DaLiWait_Group;
import com.badlogic.ddz_game.GameLogic;
import com.badlogic.ddz_game.GameOver_Group;
import com.badlogic.ddz_game.JiangZhuang_Group;
import com.badlogic.ddz_game.Menu_Group;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_game.Self_Give_Card_Group;
import com.badlogic.ddz_game.Self_Hold_Card_Group;
import com.badlogic.ddz_game.SlideCards_Group;
import com.badlogic.ddz_game_help.TreasureBox;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.c_badlogic.gdx.backends.android_b.WHandler;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.others.UMeng_HereAgent;

import java.util.TreeMap;

/**
 * Game table view that holds the child groups, the shared card and match textures, and static
 * network packets. dispose() releases all of them.
 */
public class Group_Game extends Group {

	Screen_Main mScreen_Main;
	/*********** 网络数据  **********/
	public CMD_GameRoom curGameRoom;
	
	/*******部件********/
	public Menu_Group myMenu_Group;
	public Player_Infor_Group myPlayer_Infor_Group;
	public Bg_Operate_Group myBg_Operate_Group;
	public Self_Hold_Card_Group mySelf_Hold_Card_Group;
	public Self_Give_Card_Group mySelf_Give_Card_Group;
	public Animation_Group myAnimation_Group;
	public SlideCards_Group mySlideCards_Group;
	public DaLiWait_Group myDaLiWait_Group;
	public JiangZhuang_Group  myJiangZhuang_Group;
	public GameOver_Group myGameOver_Group;
	public BaoXiang_Group  myBaoXiang_Group;
	
	
	/**
	 * The two flags are static and shared by every instance. Each refresh method below acts only
	 * while its own flag is true.
	 */
	public static boolean DaLiType=false; // 大厅类型
	public static boolean KuDouType=true; // 大厅类型

	
	/**
	 * Static holder for a received network packet. It is reset only in dispose().
	 */
	public static CMD_GF_Match_OffLineScene OffLineScene=null;//网络数据包
	
	
	/****** 共用变量  *****/
	Context mContext;
	WHandler mHandler;
	public static GameMain.GameMessageData mGMData;
	public static GameMain.GameMessageData CMD_GF_Match_TurnInfo__GMData=null;
	public static byte[] TIME_OUT_data=null;

	
	public GameLogic  myGameLogic;
	
	/********   纹理修改  **************/
	public Label.LabelStyle LabelStyle_Reward;

	public NinePatch NinePatch_GameText;
	public NinePatch NinePatch_a;

	public TextureRegion MingPai_reg;
	public TextureRegion JiaBei_reg;
	public TextureRegion taotai_bg_reg;
	public Texture taotai_text_reg;
	public TextureRegion juesai_text_reg;
	public TextureRegion[] taotai_num_reg = new TextureRegion[10];

	public TextureRegion CardBack_reg;
	public TextureRegion Card_front_reg;
	public TextureRegion Card_LoadMark_reg;
	public TreeMap<Integer, TextureRegion> Cards_Reg = new TreeMap<Integer, TextureRegion>();

	
	int test_gift_anima = 1;
	

	public void deal_UpdateGiftNumber(CMD_PK_GR_ReduceGameGift mReduceGameGift) {
		// Without commodity data the whole message is dropped. No count changes and nothing is
		// reported.
		if (GiftDataCommon.myCommodity == null) {
			return;
		}
		// Only property IDs 0, 1, 3, 9 and 11 change a count. Any other ID does nothing at all,
		// and no usage is reported for it.
		if (mReduceGameGift.nPropertyID == 0) {
			long num_temp = GiftDataCommon.myCommodity.lFlowersCount - 1;
			// Clamp at zero so a reduce message that arrives when the count is already 0 leaves 0,
			// not -1. For example, 0 - 1 = -1 becomes 0, and 5 - 1 = 4 stays 4. The same clamp
			// repeats for each gift type below.
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lFlowersCount = num_temp;
			
			// The stored count is lowered even when no gift panel exists to refresh.
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_flower();
			}
			
			// One use is reported per message even when the count was already 0 and the clamp left
			// it unchanged.
			UMeng_HereAgent.use(UMeng_HereAgent.item_xianhua,
					1,
					UMeng_HereAgent.item_xianhua_price);
		} else if (mReduceGameGift.nPropertyID == 1) {
			long num_temp = GiftDataCommon.myCommodity.lEggsCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lEggsCount = num_temp;
			
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_egg();
			}
			
			UMeng_HereAgent.use(UMeng_HereAgent.item_jidan,
					1,
					UMeng_HereAgent.item_jidan_price);
		} else if (mReduceGameGift.nPropertyID == 3) {
			long num_temp = GiftDataCommon.myCommodity.lXiangWenCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lXiangWenCount = num_temp;
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_kiss();
			}
			UMeng_HereAgent.use(UMeng_HereAgent.item_xiangwen,
					1,
					UMeng_HereAgent.item_xiangwen_price);
		} else if (mReduceGameGift.nPropertyID == 9) {
			long num_temp = GiftDataCommon.myCommodity.lZhuanTouCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lZhuanTouCount = num_temp;
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_brick();
			}
			UMeng_HereAgent.use(UMeng_HereAgent.item_zhuantou,
					1,
					UMeng_HereAgent.item_zhuantou_price);
		} else if (mReduceGameGift.nPropertyID == 11) {
			long num_temp = GiftDataCommon.myCommodity.lShouLeiCount - 1;
			if (num_temp < 0) {
				num_temp = 0;
			}
			GiftDataCommon.myCommodity.lShouLeiCount = num_temp;
			if (myMenu_Group.mPlayerInfor_Free_Gift_Group != null) {
				myMenu_Group.mPlayerInfor_Free_Gift_Group.update_number_shoulei();
			}
			UMeng_HereAgent.use(UMeng_HereAgent.item_shoulei,
					1,
					UMeng_HereAgent.item_shoulei_price);
		}
	}

	public void deal_kudou_change() {
		// kuDou_jiFen_Image is shared with deal_jifen_change, so the static type flags decide
		// which number it shows. By default KuDouType is true and DaLiType is false.
		if (KuDouType) {
			// 再次刷新回所有数据
			myBg_Operate_Group.kuDou_jiFen_Image
					.SetNumber(UserSelfInfor.lKuDouCo);
			myMenu_Group.PlayerInfor_Self
					.set_kudou_jifen(UserSelfInfor.lKuDouCo);
		}
	}

	public void deal_jifen_change() {
		if (DaLiType) {
			// 再次刷新回所有数据
			myBg_Operate_Group.kuDou_jiFen_Image
					.SetNumber(UserSelfInfor.GameScore);
			// The wait group is the only part checked for null here, so this path also runs when
			// it was never created.
			if (myDaLiWait_Group != null) {
				myDaLiWait_Group.set_JiFen_text(UserSelfInfor.GameScore);
			}
			updatePaiMing();
		}
	}

	public void deal_MemberOrder_change() {
		// 再次刷新回所有数据
		myMenu_Group.PlayerInfor_Self
				.set_Member(UserSelfInfor.MemberOrder);
	}

	public void deal_yuanbao_change() {
		// 再次刷新回所有数据
		myBg_Operate_Group.yuanbao_Image.SetNumber(UserSelfInfor.yuanBaoNum);

	}
	
	/**
	 * test_gift_anima cycles through 0..19. From 19, the increment gives 20 and 20 % 20 gives 0.
	 */
	public void deal_TopBgEvent() {
		test_gift_anima++;
    	test_gift_anima %= 20;
	}
	
	public void deal_BgEvent__003(){
		mScreen_Main.mGroup_Game.myBg_Operate_Group.setPlayer_To_Lord_Anima();
	}
	
	
	public void deal_BgEvent__002_(){
		
	}
	
	public void deal_key_back() {
	}
	public void deal_key_menu() {
		
		CMD_GF_Match_AwardInfo AwardInfo = new CMD_GF_Match_AwardInfo();
		AwardInfo.wMatchUser  = 100 ;
		AwardInfo.wMatchOrder  = 11 ;
		AwardInfo.wPromotionUser  = 12 ;
		AwardInfo.dwMatchStartTime  = 20 ;
		AwardInfo.szAccounts  = "则需要OMX.SEC开" ;
		AwardInfo.szMatchRoom  ="则需要OMX.SEC开" ;
		AwardInfo.szMatchAward  = "则需要OMX.SEC开" ;
		
		myJiangZhuang_Group.AddSelf(AwardInfo);
		
	}
	
	
	/**
	 * Each part is disposed and then set to null, so a second dispose call skips it instead of
	 * disposing it twice.
	 */
	public void dispose() {

		TreasureBox.clear();
		
		///module
		if (myBg_Operate_Group != null) {
			myBg_Operate_Group.dispose();
			myBg_Operate_Group = null;
		}
		if (mySelf_Hold_Card_Group != null) {
			mySelf_Hold_Card_Group.dispose();
			mySelf_Hold_Card_Group = null;
		}
		if (mySelf_Give_Card_Group != null) {
			mySelf_Give_Card_Group.dispose();
			mySelf_Give_Card_Group = null;
		}
		if (myPlayer_Infor_Group != null) {
			myPlayer_Infor_Group.dispose();
			myPlayer_Infor_Group = null;
		}
		if (myAnimation_Group != null) {
			myAnimation_Group.dispose();
			myAnimation_Group = null;
		}
		if (mySlideCards_Group != null) {
			mySlideCards_Group.dispose();
			mySlideCards_Group = null;
		}
		if (myDaLiWait_Group != null) {
			myDaLiWait_Group.dispose();
			myDaLiWait_Group = null;
		}
		if (myMenu_Group != null) {
			myMenu_Group.dispose();
			myMenu_Group = null;
		}
		if (myJiangZhuang_Group != null) {
			myJiangZhuang_Group.dispose();
			myJiangZhuang_Group = null;
		}
		if (myGameOver_Group != null) {
			myGameOver_Group.dispose();
			myGameOver_Group = null;
		}
		if (myBaoXiang_Group != null) {
			myBaoXiang_Group.dispose();
			myBaoXiang_Group = null;
		}
		
		///遍历 房间人员 清理资源		
		Object[] useId_list = Screen_Main.RoomPlayerInforList.values().toArray();
		if (useId_list != null) {
			for (int i = 0; i < useId_list.length; i++) {
				((PlayerInfor) useId_list[i]).clear_LabelStyle();
			}
		}
		Screen_Main.RoomPlayerInforList.clear();
		
		Tool.dispose(LabelStyle_Reward);
		LabelStyle_Reward = null;
		
		Tool.dispose(NinePatch_GameText);
		NinePatch_GameText = null;
		
		Tool.dispose(NinePatch_a);
		NinePatch_a = null;
		
		Tool.dispose(MingPai_reg);
		MingPai_reg = null;
		
		Tool.dispose(JiaBei_reg);
		JiaBei_reg = null;
		
		Tool.dispose(taotai_bg_reg);
		taotai_bg_reg = null;

		Tool.dispose(taotai_text_reg);
		taotai_text_reg = null;

		Tool.dispose(juesai_text_reg);
		juesai_text_reg = null;
		
		if (taotai_num_reg != null && taotai_num_reg.length > 1) {
			Tool.dispose(taotai_num_reg[0]);
			taotai_num_reg = null;
		}
		
		Tool.dispose(CardBack_reg);
		CardBack_reg = null;
		Card_front_reg = null; //  Tool.dispose 这个为引用 ，Texture 
		Card_LoadMark_reg = null;
		Cards_Reg.clear();
		
		Cards_Reg = null;
		
		/*****网络数据 *****/
		curGameRoom = null;
		
		myGameLogic = null;
		
		/****** 共用变量  *****/
		mContext = null;
		mHandler = null;
		
		// These fields are static and outlive this instance. Resetting them keeps packets from
		// this game out of the next Group_Game.
		mGMData = null;
		OffLineScene = null ;
		CMD_GF_Match_TurnInfo__GMData = null;
		TIME_OUT_data = null;
		
	}
}
