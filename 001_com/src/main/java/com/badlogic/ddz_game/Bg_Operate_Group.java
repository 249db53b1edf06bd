/*
 * Builds and drives the scene2d layer of the card-game screen that holds the fixed bars, the three
 * seat heads, the action buttons and the short animations. The constructor copies shared card
 * regions from Group_Game, then initTexture cuts every sprite sheet, initView creates the actors,
 * and addListener wires the buttons; this order matters because each step reads fields set by the
 * one before. Only the background, top bar and bottom bars are attached at once. The remaining
 * actors stay detached until the paired Add…/Remove… methods called by Group_Game attach or detach
 * them, usually guarded by getChildren().contains so repeated calls do not add an actor twice.
 * Button releases call back into Group_Game (mGroup_Game), and the static flags
 * Group_Game.KuDouType and Group_Game.DaLiType choose which textures and actors exist at all.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinTimeInfo;
import com.badlogic.common.GameKouDouNumActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.BaseScoreNumActor;
import com.badlogic.ddz_game_help.GameHeadActor;
import com.badlogic.ddz_game_help.GamePlayerNickActor;
import com.badlogic.ddz_game_help.GameStartWaitText_Actor;
import com.badlogic.ddz_game_help.JiaBeiLimitText;
import com.badlogic.ddz_game_help.LordCard_Time_Group;
import com.badlogic.ddz_game_help.PaiMingNumActor;
import com.badlogic.ddz_game_help.PaiMing_RB_Text;
import com.badlogic.ddz_game_help.TotalTimesNumActor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.brinoto.cmd_xx.UserSelfInfor;

import java.util.TreeMap;

/**
 * Coordinates below assume a 1136 by 640 layout: the background fills it, and right-hand actors
 * are placed as 1136 minus their width, for example NickRight at 1136 - 116 = 1020.
 */
public class Bg_Operate_Group extends WGroup {

    /**
     * Used for the shared head picture table head_reg_all and for starting another activity.
     * mGroup_Game is the game controller that every button release and several animation steps
     * call back into; dispose sets both to null.
     */
    Screen_Main         mScreen_Main;
    Group_Game  mGroup_Game;
    /**
     * Three background regions are loaded, but initView shows only index 0. The array is public
     * and dispose passes every element to Tool.dispose.
     */
    public TextureRegion[]  bg_Region = new TextureRegion[3];
    A_Image bgImage;
    //bottom
    TextureRegion[]    kuDou_num_Region       = new TextureRegion[11];
    TextureRegion[]    jiFen_num_Region       = new TextureRegion[11];
    TextureRegion yuanbao_Region;
    public GameKouDouNumActor yuanbao_Image;
    TextureRegion kuDou_buy_Region_1;
    TextureRegion kuDou_buy_Region_2;
    A_Image       kuDou_buy_Image;
    TextureRegion kuDou_jiFen_Region;
    /**
     * Built from the kuDou background or the jiFen background depending on Group_Game.KuDouType,
     * and always placed at the same bounds (258, 3, 235, 38).
     */
    public GameKouDouNumActor kuDou_jiFen_Image;
    TextureRegion nick_Region;
    A_Image nickImage_bg;
    WLabel nickWLabel;
    //top
    TextureRegion[]    top_num_Region       = new TextureRegion[12];
    TextureRegion TopBg_Region;
    A_Image TopBg;
    public BaseScoreNumActor BaseScore;
    public TotalTimesNumActor        TotalTimes;
    public LordCard_Time_Group mLordCard_Time_Group;
    /**
     * Created only when DaLiType is false. Add_LianShengReward and Add_LianShengTime check it for
     * null, so in DaLiType mode they do nothing.
     */
    WLabel    LianShengWLabel;

    A_Image   PaiMing_Image;
    TextureRegion PaiMing_reg_1;
    TextureRegion PaiMing_reg_2;
    PaiMing_RB_Text mPaiMing_RB_Text;

    /**
     * The three card-back actors are reused every round. AddLordCardsBack resets and attaches
     * them, setLordCards flips them to faces, setLordCardAnima shrinks them into the top bar, and
     * RomoveLordCardsBack detaches them.
     */
    A_Image[] LordCardsBack = new A_Image[3];
    public    PaiMingNumActor PaiMingSelf;

    //BG
    TextureRegion  table_Region;
    A_Image tableImage;
    public Give_Card_Others            Give_Card_Left;
    public Give_Card_Others            Give_Card_Right;
    public MingPai_Show               MingPai_Show_Left;
    public MingPai_Show                MingPai_Show_Right;
    A_Image      myBaoXiang_anima_Image;
    public final boolean BaoXiang_have = false;
    A_Image      myBaoXiang_Image;
    A_Label      myBaoXiangText;
    TextureRegion BaoXiangTextBg_reg;
    int BaoXiangTextBg_x;
    int BaoXiangTextBg_right_x = 1092;
    int BaoXiangTextBg_width;
    int BaoXiangTextBg_differ_x = 18;
    TextureRegion BaoXiangPic_open;
    TextureRegion BaoXiangPic_close;
    TextureRegion[]    BaoXiangPic_light;
    /**
     * Current frame of the chest light animation, 0 to 6. The last tick of startBaoXiangAnima
     * resets it to 0.
     */
    int BaoXiangAnima_index = 0;
    /**
     * Set to true by the final tick of startBaoXiangAnima. No method in this class sets it back to
     * false.
     */
    public  boolean BaoXiangOpen = false;
    public  boolean BaoXiangOpenMark = false;
    int BaoXiangText_add_index = 2;
    GameStartWaitText_Actor GameStartWait_Image;

    /**
     * The three lord card ids last given to setLordCards or setLordCards_time. The fly-away step
     * of setLordCardAnima hands this array to mLordCard_Time_Group.
     */
    int[] LordCard;
    /**
     * Shrink factors for the 86 by 108 card backs: 86 * 0.593 ≈ 51 and 108 * 0.315 ≈ 34, so each
     * card lands as about a 51 by 34 image in the top bar.
     */
    float LordCardBackscaleTo_x = 0.59302324f;
    float LordCardBackscaleTo_y = 0.3148148f;
    /**
     * Start x of each card back. The cards are 98 apart with 86 width, so a 12 px gap separates
     * them. AddLordCardsBack restores these positions each round.
     */
    float[]  LordCardBack_X = {427, 525, 623};
    float LordCardBack_Y = 458;
    TextureRegion CardBack_reg;
    Image MingPaiBarBgImage;
    NinePatchDrawable MingPaiBarBg_NPD;
    Image MingPaiBarImage;
    NinePatchDrawable MingPaiBar_NPD;
    /**
     * Width of the fill bar: it starts at 24 (just above the 22 px minimum of its 11+11 nine-patch
     * borders) and grows to MingPaiBar_width_bb = 646. The highlight switches from the four-times
     * icon to the three-times icon once the width reaches 394.
     */
    int  MingPaiBar_width_aa = 24;
    int  MingPaiBar_width_bb = (1019 - 373);
    int  MingPaiBar_width_FourTimes = 394;
    /**
     * True from the start of addMingPaiBar until the growing bar first reaches
     * MingPaiBar_width_FourTimes. It makes the icon swap run once per bar run.
     */
    boolean MingPai_FourTimes_mark = false;
    A_Image MingPaiZhanImage;
    A_Image MingPai_FourTimes;
    TextureRegion FourTimes_Region_true;
    TextureRegion FourTimes_Region_false;
    A_Image MingPai_ThreeTimes;
    TextureRegion ThreeTimes_Region_true;
    TextureRegion ThreeTimes_Region_false;
    TextureRegion MingPai_Region_1;
    TextureRegion MingPai_Region_2;
    TextureRegion TiShi_Region_1;
    TextureRegion TiShi_Region_2;
    TextureRegion YaoBuQi_Region_1;
    TextureRegion YaoBuQi_Region_2;
    TextureRegion BuChu_Region_1;
    TextureRegion BuChu_Region_2;
    TextureRegion ChuPai_Region_1;
    TextureRegion ChuPai_Region_2;
    TextureRegion ChuPai_Region_false;
    TextureRegion CallLord_Region_1;
    TextureRegion CallLord_Region_2;
    TextureRegion NoCallLord_Region_1;
    TextureRegion NoCallLord_Region_2;
    TextureRegion GrabLord_Region_1;
    TextureRegion GrabLord_Region_2;
    TextureRegion NoGrabLord_Region_1;
    TextureRegion NoGrabLord_Region_2;
    TextureRegion JiaBei_Region_1;
    TextureRegion JiaBei_Region_2;
    TextureRegion JiaBei_Region_false;
    TextureRegion BuJiaBei_Region_1;
    TextureRegion BuJiaBei_Region_2;
    TextureRegion Leave_Region_1;
    TextureRegion Leave_Region_2;
    TextureRegion Again_Region_1;
    TextureRegion Again_Region_2;
    A_Image MingPaiOverImage;
    A_Image TiShiImage;
    A_Image YaoBuQiImage;
    A_Image BuChuImage;
    A_Image ChuPaiImage;
    A_Image ChuPaiFirstImage;
    A_Image  CallLordImage;
    A_Image  NoCallLordImage;
    A_Image  GrabLordImage;
    A_Image  NoGrabLordImage;
    A_Image  JiaBeiImage;
    A_Image  BuJiaBeiImage;
    A_Image  LeaveImage;
    A_Image  AgainImage;
    //取消托管
    TextureRegion AutoChuPai_Reg_1;
    TextureRegion AutoChuPai_Reg_2;
    TextureRegion CannelAutoChuPai_Reg_1;
    TextureRegion CannelAutoChuPai_Reg_2;
    A_Image AutoChuPaiImage,CannelAutoChuPaiImage;
    /**
     * True while the cancel button (CannelAutoChuPaiImage) is the attached auto button, false
     * after Add_AutoChuPai or RomoveAutoChuPai_Cannel. AutoChuPai_Deal is only cleared here, in
     * RomoveAutoChuPai_Cannel.
     */
    public boolean AutoChuPai_Mark = false;
    public boolean AutoChuPai_Deal = false;
    //ready时的头像
    TextureRegion HeadFront_Region;
    TextureRegion HeadLord_Region_left;
    TextureRegion HeadLord_Region_right;
    TextureRegion HeadFramer_Region_left;
    TextureRegion HeadFramer_Region_right;
    GameHeadActor HeadSelf_start_Image;
    GameHeadActor HeadLeft_start_Image;
    GameHeadActor HeadRight_start_Image;
    //游戏中的头像
    A_Image HeadSelf_playing_Image;
    A_Image HeadLeft_playing_Image;
    A_Image HeadRight_playing_Image;
    //头像边框云动画
    TextureRegion[] HeadYun_Region = new TextureRegion[4];
    A_Image HeadSelfYun;
    A_Image HeadLeftYun;
    A_Image HeadRightYun;

    /**
     * The 175 px wide button slots. The left slot spans 338 to 513 and the right slot 624 to 799,
     * so the pair is centred on (338 + 799) / 2 ≈ 568, the middle of the 1136 layout. The centre
     * slot at 481 spans 481 to 656, which is centred on the same point.
     */
    float Button_Left_X = 338;
    float Button_Centre_X = 481;
    float Button_Right_X = 624;
    float Button_ChuPai_Right = 726;
    GamePlayerKuDouActor Left_playing_ku_ji;
    GamePlayerKuDouActor Right_playing_ku_ji;
    GamePlayerNickActor NickLeft;
    GamePlayerNickActor NickRight;
    WLabel HeadLeftNickWLabel;
    WLabel HeadRightNickWLabel;
    TextureRegion NickLeft_bg_Region;
    TextureRegion NickRight_bg_Region;
    TextureRegion Left_ku_ji_bg_Region;
    TextureRegion Right_ku_ji_bg_Region;
    TextureRegion kudou_jifen_mark_bb;
    TextureRegion[]    kudou_jifen_num_reg_bb       = new TextureRegion[11];
    /**
     * The last face id shown for each opponent, starting at -1. Because of this start value, the
     * first setHead_*_SendCard call redraws unless the caller also passes -1 while the head is
     * attached.
     */
    int FaceID_Left = -1;
    int FaceID_Right = -1;
    //jiabei
    TextureRegion  JiaBei_reg;
    TextureRegion  MingPai_reg;
    A_Image JiaBei_Mark_Self_Image;
    A_Image MingPai_Mark_Self_Image;
    /**
     * The bottom y of 57 equals the 57 px height of each mark. A mark placed at 57 therefore sits
     * directly above one at 0 height offset, and the top slot of 115 stacks a second mark above
     * the first.
     */
    int MingPai_JiaBei_Y_top = 115;
    int MingPai_JiaBei_Y_bottom = 57;
    JiaBeiLimitText mJiaBeiLimitText;
    TextureRegion  JiaBeiTextWait_reg;
    A_Image JiaBeiTextWait_Image;
    /**
     * The JiaBei wait text sits at y 370 when the double button is usable, and is raised to 407
     * when AddJiaBeiorNo_No also shows the limit text.
     */
    int JiaBeiTextWait_Y_top = 407;
    int JiaBeiTextWait_Y_bottom = 370;

    /**
     * Four crops of one texture, all taken from its left edge and each wider than the last.
     * GameStartWaitText_Actor cycles through them on the 0.3 s timer set in AddGameStart_WaitText.
     */
    TextureRegion    GameStartWait_reg[]  = new TextureRegion[4];


    /**
     * The group sets Touchable.childrenOnly, so the group itself never becomes a hit target and
     * only its children receive touches. The shared regions are copied from mGroup_Game before
     * initTexture and initView run, because initView builds the card backs and the self marks from
     * CardBack_reg, JiaBei_reg and MingPai_reg, and setLordCards later reads Cards_Reg.
     */
    public Bg_Operate_Group(Screen_Main mScreen_Main, Group_Game mGroup_Game) {
        setTouchable(Touchable.childrenOnly);
        this.mScreen_Main = mScreen_Main;
        this.mGroup_Game = mGroup_Game;
        this.JiaBei_reg = mGroup_Game.JiaBei_reg;
        this.MingPai_reg = mGroup_Game.MingPai_reg;
        this.CardBack_reg = mGroup_Game.CardBack_reg;
        this.Cards_Reg = mGroup_Game.Cards_Reg;

        initTexture();
        initView();
        addListener();
        boolean control_game_mark = Group_Room.control_game_mark;
    }

    /**
     * Loads every texture this group draws. What it loads depends on Group_Game.KuDouType and
     * Group_Game.DaLiType, so those static flags must already hold their final values before the
     * constructor runs, and initView must follow with the same values.
     */
    public void initTexture() {
        bg_Region[0] = Tool.getTextureRegion_raw("pic_ddz/game_bg_1.png");
        bg_Region[1] = Tool.getTextureRegion_raw("pic_ddz/game_bg_2.png");
        bg_Region[2] = Tool.getTextureRegion_raw("pic_ddz/game_bg_3.png");
        table_Region = new TextureRegion(Tool.loadTexture_raw("pic_ddz/game_table.png"));
        yuanbao_Region = new TextureRegion(Tool.loadTexture_raw("pic_ddz/game_yuanbao_bg.png"));
        nick_Region = Tool.getTextureRegion_raw("pic_ddz/game_nick_bg.png");
        //KuDou
        Texture texture_kuDou = Tool.loadTexture_raw("pic_ddz/game_bottom_kudou_num.png");
        // The loop fills cells 0 to 9, and the line after it cuts cell 10 with the same formula (x
        // = 150). Together they fill all 11 slots of kuDou_num_Region.
        for (int i = 0; i < 10; i++) {
            kuDou_num_Region[i] = new TextureRegion(texture_kuDou, i * 15, 0, 15, 20);
        }
        kuDou_num_Region[10] = new TextureRegion(texture_kuDou, 10 * 15, 0, 15, 20);
        //top
        Texture top_num_Region_all = Tool.loadTexture_raw("pic_ddz/game_top_num.png");
        for (int i = 0; i < top_num_Region.length; i++) {
            top_num_Region[i] = new TextureRegion(top_num_Region_all, i * 12, 0, 12, 17);
        }
        // In KuDouType mode this loads the kuDou box and the two-frame 32 by 32 buy icon (normal
        // at x 0, pressed at x 32). Otherwise it loads the jiFen box and its own digit strip.
        // Either branch fills kudou_jifen_mark_bb and the 17 by 24 digit cells that the opponent
        // number boxes use.
        if (Group_Game.KuDouType) {
            kuDou_jiFen_Region = new TextureRegion(Tool.loadTexture_raw("pic_ddz/game_kudou_bg.png"));
            Texture kuDou_buy_Region = Tool.loadTexture_raw("pic_ddz/game_kudou_buy.png");
            kuDou_buy_Region_1 = new TextureRegion(kuDou_buy_Region, 0 * 32, 0, 32, 32);
            kuDou_buy_Region_2 = new TextureRegion(kuDou_buy_Region, 1 * 32, 0, 32, 32);
            kudou_jifen_mark_bb = Tool.getTextureRegion_raw("pic_ddz/game_kudou_pic_aa.png");
            Texture kudou_jifen_num_reg_bb_all = Tool.loadTexture_raw("pic_ddz/game_kudou_num_bb.png");
            for (int i = 0; i < 10; i++) {
                kudou_jifen_num_reg_bb[i] = new TextureRegion(kudou_jifen_num_reg_bb_all, i * 17, 0, 17, 24);
            }
            kudou_jifen_num_reg_bb[10] = new TextureRegion(kudou_jifen_num_reg_bb_all, 10 * 17, 0, 17, 24);
        } else {
            kuDou_jiFen_Region = new TextureRegion(Tool.loadTexture_raw("pic_ddz/game_jifen_bg.png"));
            Texture jiFen_num_Region_all = Tool.loadTexture_raw("pic_ddz/game_bottom_jifen_num.png");
            for (int i = 0; i < 10; i++) {
                jiFen_num_Region[i] = new TextureRegion(jiFen_num_Region_all, i * 15, 0, 15, 20);
            }
            jiFen_num_Region[10] = new TextureRegion(jiFen_num_Region_all, 10 * 15, 0, 15, 20);

            kudou_jifen_mark_bb = Tool.getTextureRegion_raw("pic_ddz/game_jifen_pic_aa.png");
            Texture kudou_jifen_num_reg_bb_all = Tool.loadTexture_raw("pic_ddz/game_jifen_num_bb.png");
            for (int i = 0; i < 10; i++) {
                kudou_jifen_num_reg_bb[i] = new TextureRegion(kudou_jifen_num_reg_bb_all, i * 17, 0, 17, 24);
            }
            kudou_jifen_num_reg_bb[10] = new TextureRegion(kudou_jifen_num_reg_bb_all, 10 * 17, 0, 17, 24);
        }

        // Both bar textures become nine-patches with 11 px fixed borders on every side. This lets
        // the fill bar be stretched to any width from 24 to 646 without distorting its rounded
        // ends.
        Texture MingPaiBarBg_NPD_aa = Tool.loadTexture_raw("pic_ddz/game_mp_bar_bg.png");
        NinePatch mNinePatch = new NinePatch(MingPaiBarBg_NPD_aa, 11, 11, 11, 11);
        MingPaiBarBg_NPD = new NinePatchDrawable(mNinePatch);
        Texture MingPaiBar_NPD_aa = Tool.loadTexture_raw("pic_ddz/game_mp_bar.png");
        NinePatch mNinePatch1 = new NinePatch(MingPaiBar_NPD_aa, 11, 11, 11, 11);
        MingPaiBar_NPD = new NinePatchDrawable(mNinePatch1);
        // Each button sheet has equal-width frames side by side: frame 0 (x 0) is the normal look
        // and frame 1 (x 175, or x 93 / x 215 for the narrower and wider sheets) is the pressed
        // look. For ChuPai and JiaBei, frame 2 (x 350) is the disabled look that setChuPai_State
        // and AddJiaBeiorNo_No use.
        Texture Texture_temp = Tool.loadTexture_raw("pic_ddz/game_mp_bar_four.png");
        FourTimes_Region_true = new TextureRegion(Texture_temp, 93 * 0, 0, 93, 67);
        FourTimes_Region_false = new TextureRegion(Texture_temp, 93 * 1, 0, 93, 67);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_mp_bar_three.png");
        ThreeTimes_Region_true = new TextureRegion(Texture_temp, 93 * 0, 0, 93, 67);
        ThreeTimes_Region_false = new TextureRegion(Texture_temp, 93 * 1, 0, 93, 67);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_mingpai.png");
        MingPai_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        MingPai_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_tishi.png");
        TiShi_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        TiShi_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_yaobuqi.png");
        YaoBuQi_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        YaoBuQi_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_pass.png");
        BuChu_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        BuChu_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_chupai.png");
        ChuPai_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        ChuPai_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        ChuPai_Region_false = new TextureRegion(Texture_temp, 175 * 2, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_jiaodizhu.png");
        CallLord_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        CallLord_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_bujiao.png");
        NoCallLord_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        NoCallLord_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_qiangdizhu.png");
        GrabLord_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        GrabLord_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_buqiang.png");
        NoGrabLord_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        NoGrabLord_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_jiabei.png");
        JiaBei_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        JiaBei_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        JiaBei_Region_false = new TextureRegion(Texture_temp, 175 * 2, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_bujiabei.png");
        BuJiaBei_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        BuJiaBei_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_leave.png");
        Leave_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        Leave_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_again.png");
        Again_Region_1 = new TextureRegion(Texture_temp, 175 * 0, 0, 175, 84);
        Again_Region_2 = new TextureRegion(Texture_temp, 175 * 1, 0, 175, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_auto_chupai.png");
        AutoChuPai_Reg_1 = new TextureRegion(Texture_temp, 215 * 0, 0, 215, 84);
        AutoChuPai_Reg_2 = new TextureRegion(Texture_temp, 215 * 1, 0, 215, 84);
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_no_auto_chupai.png");
        CannelAutoChuPai_Reg_1 = new TextureRegion(Texture_temp, 215 * 0, 0, 215, 84);
        CannelAutoChuPai_Reg_2 = new TextureRegion(Texture_temp, 215 * 1, 0, 215, 84);
        HeadFront_Region = Tool.getTextureRegion_raw("pic_ddz/game_head_front.png");
        // The left and right lord and farmer regions share one texture each. The right copies are
        // flipped horizontally, so the opponent on the right faces the other way without a second
        // image.
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_lord.png");
        HeadLord_Region_left = new TextureRegion(Texture_temp);
        HeadLord_Region_right = new TextureRegion(Texture_temp);
        HeadLord_Region_right.flip(true, false);
        Texture HeadFramer_Region_temp = Tool.loadTexture_raw("pic_ddz/game_farmer.png");
        HeadFramer_Region_left = new TextureRegion(HeadFramer_Region_temp);
        HeadFramer_Region_right = new TextureRegion(HeadFramer_Region_temp);
        HeadFramer_Region_right.flip(true, false);

        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_kudou_bg_bb.png");
        NickLeft_bg_Region = new TextureRegion(Texture_temp);
        NickRight_bg_Region = new TextureRegion(Texture_temp);
        NickRight_bg_Region.flip(true, false);
        // Four 148 by 148 frames of the cloud strip (x = i * 148). setPlayer_To_Lord_Anima steps
        // through them on each head, and the frame count sets when the animation ends.
        Texture HeadYun_Region_all = Tool.loadTexture_raw("pic_ddz/game_head_yun.png");
        for (int i = 0; i < HeadYun_Region.length; i++) {
            HeadYun_Region[i] = new TextureRegion(HeadYun_Region_all, i * 148, 0, 148, 148);
        }
        Texture_temp = Tool.loadTexture_raw("pic_ddz/game_ku_ji_bg_c.png");
        Left_ku_ji_bg_Region = new TextureRegion(Texture_temp);
        Right_ku_ji_bg_Region = new TextureRegion(Texture_temp);
        Right_ku_ji_bg_Region.flip(true, false);
        JiaBeiTextWait_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiabei_text.png");
        // In DaLiType mode this loads the wider wait text, the ranking top bar and the two-frame
        // ranking button. Otherwise it loads the narrower wait text, the kuDou top bar and the
        // chest textures. The chest methods further down therefore depend on the non-DaLiType
        // branch having run.
        if (Group_Game.DaLiType) {
            Texture_temp = Tool.loadTexture_raw("pic_ddz/game_text_waitstart_ali.png");
            GameStartWait_reg[0] = new TextureRegion(Texture_temp, 0, 0, 481, 42);
            GameStartWait_reg[1] = new TextureRegion(Texture_temp, 0, 0, 499, 42);
            GameStartWait_reg[2] = new TextureRegion(Texture_temp, 0, 0, 517, 42);
            GameStartWait_reg[3] = new TextureRegion(Texture_temp, 0, 0, 540, 42);
            GameStartWait_Image = new GameStartWaitText_Actor(GameStartWait_reg);
            GameStartWait_Image.setBounds(298, 209, 508, 42);
            TopBg_Region = new TextureRegion(Tool.loadTexture_raw("pic_ddz/game_top_dali.png"));
            Texture_temp = Tool.loadTexture_raw("pic_ddz/game_top_paiming.png");
            PaiMing_reg_1 = new TextureRegion(Texture_temp,93 * 0,0,93,34);
            PaiMing_reg_2 = new TextureRegion(Texture_temp,93 * 1,0,93,34);
        } else {
            Texture Texture_temp1 = Tool.loadTexture_raw("pic_ddz/game_text_waitstart_a.png");
            GameStartWait_reg[0] = new TextureRegion(Texture_temp1, 0, 0, 366, 42);
            GameStartWait_reg[1] = new TextureRegion(Texture_temp1, 0, 0, 384, 42);
            GameStartWait_reg[2] = new TextureRegion(Texture_temp1, 0, 0, 402, 42);
            GameStartWait_reg[3] = new TextureRegion(Texture_temp1, 0, 0, 416, 42);
            GameStartWait_Image = new GameStartWaitText_Actor(GameStartWait_reg);
            GameStartWait_Image.setBounds(360, 209, 394, 42);
            TopBg_Region = new TextureRegion(Tool.loadTexture_raw("pic_ddz/game_top_kudou.png"));
            BaoXiangPic_close = Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_close.png");
            BaoXiangPic_open = Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_open.png");
            BaoXiangTextBg_reg = Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_text_bg.png");
        }
    }

    /**
     * Creates every actor once and places it. Only the background, table, top bar, counters, nick
     * and balance boxes, and the mode-specific extras are attached here. Everything else is kept
     * detached so that the Add…/Remove… methods can attach and detach the same instances
     * repeatedly.
     */
    public void initView() {
        bgImage = new A_Image(bg_Region[0]);
        // The background is the first child, so it is drawn beneath everything. Its size is 1136
        // by 640 scaled by Tool.perW and Tool.perH, unlike the other actors, which use raw layout
        // numbers.
        bgImage.setBounds(0, 0, 1136 * Tool.perW, 640 * Tool.perH);
        addActor(bgImage);
        tableImage = new A_Image(table_Region);
        tableImage.setBounds(0, -35, 1136, 468);
        addActor(tableImage);
        TopBg = new A_Image(TopBg_Region);
        TopBg.setBounds(146, 582, 844, 58);
        addActor(TopBg);
        // BaseScore and TotalTimes draw from the same 12 by 17 digit cells and sit on the top bar
        // at x 276 and x 414. Each is 72 px wide, so six 12 px digits fit.
        BaseScore = new BaseScoreNumActor(top_num_Region, 12, 17);
        BaseScore.setBounds(276, 609, 72, 17);
        addActor(BaseScore);
        TotalTimes = new TotalTimesNumActor(top_num_Region, 12, 17);
        TotalTimes.setBounds(414, 609, 72, 17);
        addActor(TotalTimes);
        mLordCard_Time_Group = new LordCard_Time_Group();
        addActor(mLordCard_Time_Group);
        nickImage_bg = new A_Image(nick_Region);
        nickImage_bg.setBounds(0, 3, 242, 38);
        addActor(nickImage_bg);
        // Shows the local player's nick from UserSelfInfor. Ellipsis is on, so a long name is cut
        // to fit the 236 px width.
        nickWLabel = new WLabel(UserSelfInfor.Nick, Tool.getLabelStyle(UserSelfInfor.Nick, WColor.argb(255, 253, 255, 202), 26));
        nickWLabel.setEllipsis(true);
        nickWLabel.setBounds(6, 2, 236, 38);
        addActor(nickWLabel);
        //yuanbao
        yuanbao_Image = new GameKouDouNumActor(yuanbao_Region, kuDou_num_Region, 15, 20,false,34,5);
        yuanbao_Image.setBounds(536, 3, 261, 38);
        yuanbao_Image.SetNumber(UserSelfInfor.yuanBaoNum);
        addActor(yuanbao_Image);
        // In KuDouType mode the buy icon is also attached, at x 485 just inside the right end of
        // the balance box that spans 258 to 493. addListener attaches its listeners under the same
        // flag, because kuDou_buy_Image stays null otherwise.
        if (Group_Game.KuDouType) {
            kuDou_jiFen_Image = new GameKouDouNumActor(kuDou_jiFen_Region, kuDou_num_Region, 15, 20,false,8,5);
            addActor(kuDou_jiFen_Image);
            kuDou_buy_Image = new A_Image(kuDou_buy_Region_1);
            kuDou_buy_Image.setBounds(485, 6, 32, 32);
            addActor(kuDou_buy_Image);
        } else {
            kuDou_jiFen_Image = new GameKouDouNumActor(kuDou_jiFen_Region, jiFen_num_Region, 15, 20,false,8,5);
            addActor(kuDou_jiFen_Image);
        }
        kuDou_jiFen_Image.setBounds(258, 3, 235, 38);
        kuDou_jiFen_Image.SetNumber(UserSelfInfor.GameScore);
        // DaLiType mode adds the ranking text, a ranking number on the top bar and a pressable
        // ranking button. A release on the button opens the ranking via
        // mGroup_Game.myMenu_Group.add_PaiMing().
        if (Group_Game.DaLiType) {
            mPaiMing_RB_Text = new PaiMing_RB_Text();
            addActor(mPaiMing_RB_Text);
            PaiMingSelf = new PaiMingNumActor(top_num_Region, 12, 17);
            PaiMingSelf.setBounds(705, 609, 200, 17);
            addActor(PaiMingSelf);
            PaiMing_Image = new A_Image(PaiMing_reg_1);
            PaiMing_Image.setBounds(821,602,93,34);
            addActor(PaiMing_Image);
            // Every button listener in this class follows this pattern. touchDown plays the click
            // sound, sets mark, shows the pressed frame and returns true; scene2d then gives this
            // listener touch focus, so it also receives the matching touchUp. exit clears mark and
            // restores the normal frame, so a press dragged off the actor and released does
            // nothing. touchUp restores the frame and acts only if mark is still set.
            PaiMing_Image.addListener(new EventListener() {
                boolean mark = false;
                @Override
                public boolean handle(Event event) {
                    boolean WInputEvent_mark = false;
                    if (event instanceof InputEvent) {
                        InputEvent inputEvent = (InputEvent) event;
                        if (inputEvent.getType() == InputEvent.Type.touchDown) {
                            Screen_Main.playButtonSound();
                            mark = true;
                            PaiMing_Image.setTextureRegion(PaiMing_reg_2);
                            WInputEvent_mark = true;
                        } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                            if (inputEvent.getType() == InputEvent.Type.exit) {
                                PaiMing_Image.setTextureRegion(PaiMing_reg_1);
                                mark = false;
                            } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                                PaiMing_Image.setTextureRegion(PaiMing_reg_1);
                                if (mark) {
                                    mGroup_Game.myMenu_Group.add_PaiMing();
                                }
                            }
                        }
                    }
                    return WInputEvent_mark;
                }
            });
        } else {
            LianShengWLabel = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 255, 231, 149), 19));
            LianShengWLabel.setBounds(655,601,259,33);
            LianShengWLabel.setAlignment(1, 1);
            LianShengWLabel.setEllipsis(true);
            LianShengWLabel.setTouchable(Touchable.disabled);
            addActor(LianShengWLabel);

            // The chest image is attached, but its colour alpha is 0, so it is present yet
            // invisible until something changes its colour.
            myBaoXiang_Image = new A_Image(BaoXiangPic_close);
            myBaoXiang_Image.setBounds(1062, 219, 74, 66);
            addActor(myBaoXiang_Image);
            myBaoXiang_Image.setColor(WColor.argb(0, 255, 255, 255));
            // The light overlay is created but left detached. startBaoXiangAnima inserts it at a
            // fixed child index and removes it when its frames run out. It ignores touches so that
            // it cannot block the chest beneath it.
            myBaoXiang_anima_Image = new A_Image();
            myBaoXiang_anima_Image.setBounds(1050, 215, 86, 86);
            myBaoXiang_anima_Image.setTouchable(Touchable.disabled);

            // The label is built with a style made from a fixed set of characters rather than from
            // an empty string, and then made fully transparent. It is not attached here.
            String BaoXiangText_str = "0123456789剩局开宝箱得实物/()（）";
            myBaoXiangText = new A_Label(BaoXiangText_str, Tool.getLabelStyle(BaoXiangText_str, WColor.argb(255, 255, 255, 255), 22));
            myBaoXiangText.setAlignment(1, 1 + 15);
            myBaoXiangText.setBounds(877, 233, 193, 35);
            myBaoXiangText.setColor(WColor.argb(0, 255, 255, 255));
            HeadLeftNickWLabel = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 253, 255, 202), 26));
            HeadLeftNickWLabel.setBounds(2, 358, 107, 19);
        }
        //lord card
        LordCardsBack[0] = new A_Image(CardBack_reg);
        LordCardsBack[0].setBounds(LordCardBack_X[0], LordCardBack_Y, 86, 108);
        LordCardsBack[0].setOrigin(1);
        LordCardsBack[1] = new A_Image(CardBack_reg);
        LordCardsBack[1].setBounds(LordCardBack_X[1], LordCardBack_Y, 86, 108);
        LordCardsBack[1].setOrigin(1);
        LordCardsBack[2] = new A_Image(CardBack_reg);
        LordCardsBack[2].setBounds(LordCardBack_X[2], LordCardBack_Y, 86, 108);
        LordCardsBack[2].setOrigin(1);

        // Both bars start at x 247 (396 - 149). The background is the full 646 px track, and the
        // fill starts at 24 px and is widened by the SizeToAction in addMingPaiBar.
        MingPaiBarBgImage = new Image(MingPaiBarBg_NPD);
        MingPaiBarBgImage.setBounds(396 - 149, 325, MingPaiBar_width_bb, 24);
        MingPaiBarImage = new Image(MingPaiBar_NPD);
        MingPaiBarImage.setBounds(396 - 149, 325, MingPaiBar_width_aa, 24);
        MingPai_FourTimes = new A_Image(FourTimes_Region_true);
        MingPai_FourTimes.setBounds(580, 352, 93, 67);
        MingPai_ThreeTimes = new A_Image(ThreeTimes_Region_true);
        MingPai_ThreeTimes.setBounds(788, 352, 93, 67);
        MingPaiZhanImage = new A_Image(MingPai_Region_1);
        MingPaiZhanImage.setBounds(482, 236, 175, 84);
        MingPaiOverImage = new A_Image(MingPai_Region_1);
        MingPaiOverImage.setBounds(338, 246, 175, 84);

        //P0 start
        HeadLeft_start_Image = new GameHeadActor(mScreen_Main.head_reg_all[UserSelfInfor.headId % 12 + 1], HeadFront_Region, 148, 148);
        HeadLeft_start_Image.setBounds(6, 380, 148, 148);
        HeadLeft_playing_Image = new A_Image();
        HeadLeft_playing_Image.setBounds(6, 311, 147, 259);
        NickLeft = new GamePlayerNickActor(NickLeft_bg_Region, kudou_jifen_mark_bb, kudou_jifen_num_reg_bb, 16, 23);
        NickLeft.setBounds(0, 338, 116, 39);
        HeadLeftNickWLabel = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 253, 255, 202), 26));
        HeadLeftNickWLabel.setBounds(2, 358, 107, 19);
        HeadLeftNickWLabel.setEllipsis(true);
        HeadLeftYun = new A_Image();
        HeadLeftYun.setBounds(6, 380, 148, 148);
        Left_playing_ku_ji = new GamePlayerKuDouActor(Left_ku_ji_bg_Region,kudou_jifen_mark_bb, kudou_jifen_num_reg_bb);
        Left_playing_ku_ji.setBounds(0, 317, 114, 22);
        //p1 start
        HeadRight_start_Image = new GameHeadActor(mScreen_Main.head_reg_all[2], HeadFront_Region, 148, 148, true);
        HeadRight_start_Image.setBounds(989 - 7, 380, 148, 148);
        HeadRight_playing_Image = new A_Image();
        HeadRight_playing_Image.setBounds(992 - 7, 311, 147, 259);
        NickRight = new GamePlayerNickActor(NickRight_bg_Region,kudou_jifen_mark_bb, kudou_jifen_num_reg_bb, 16, 23);
        NickRight.setBounds(1136 - 116, 338, 116, 39);
        HeadRightNickWLabel = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 253, 255, 202), 26));
        HeadRightNickWLabel.setBounds(1136 - 116 + 12, 358, 107, 19);
        HeadRightNickWLabel.setEllipsis(true);
        HeadRightYun = new A_Image();
        HeadRightYun.setBounds(991 - 7, 380, 148, 148);
        Right_playing_ku_ji = new GamePlayerKuDouActor(Right_ku_ji_bg_Region,kudou_jifen_mark_bb, kudou_jifen_num_reg_bb);
        Right_playing_ku_ji.setBounds(1136 - 114, 317, 114, 22);
        //p2 start
        HeadSelf_start_Image = new GameHeadActor(mScreen_Main.head_reg_all[UserSelfInfor.headId % 12 + 1], HeadFront_Region, 148, 148);
        HeadSelf_start_Image.setBounds(6, 112, 148, 148);
        HeadSelf_playing_Image = new A_Image();
        HeadSelf_playing_Image.setBounds(6, 21, 147, 259);
        HeadSelfYun = new A_Image();
        HeadSelfYun.setBounds(6, 112, 148, 148);
        // Both self marks start at (0, 0). Only their y is changed later, by AddJiaBei_Self_Mark
        // and AddMingPai_Self_Mark.
        JiaBei_Mark_Self_Image = new A_Image(JiaBei_reg);
        JiaBei_Mark_Self_Image.setBounds(0, 0, 34, 57);
        MingPai_Mark_Self_Image = new A_Image(MingPai_reg);
        MingPai_Mark_Self_Image.setBounds(0, 0, 34, 57);
        // The card-count and open-hand helpers get this group and fixed offsets. Left sits at x
        // 211 and right at x 569, and the last flag is true only for the left one.
        Give_Card_Left = new Give_Card_Others(mGroup_Game, this, 76 + 135, 10 + 380, true);
        Give_Card_Right = new Give_Card_Others(mGroup_Game, this, 434 + 135, 10 + 380, false);

        MingPai_Show_Left = new MingPai_Show(mGroup_Game, this, 15 + 135, 160 + 114, true);
        MingPai_Show_Right = new MingPai_Show(mGroup_Game, this, 790 + 135, 160 + 114, false);
        // CallLord, GrabLord, JiaBei and Leave all sit in the left slot, and their partners sit in
        // the right slot at the same y 246. The pairs overlap exactly, so which pair shows depends
        // entirely on the Add…/Remove… calls the game makes.
        CallLordImage = new A_Image(CallLord_Region_1);
        CallLordImage.setBounds(Button_Left_X, 246, 175, 84);
        NoCallLordImage = new A_Image(NoCallLord_Region_1);
        NoCallLordImage.setBounds(Button_Right_X, 246, 175, 84);
        GrabLordImage = new A_Image(GrabLord_Region_1);
        GrabLordImage.setBounds(Button_Left_X, 246, 175, 84);
        NoGrabLordImage = new A_Image(NoGrabLord_Region_1);
        NoGrabLordImage.setBounds(Button_Right_X, 246, 175, 84);
        JiaBeiImage = new A_Image(JiaBei_Region_1);
        JiaBeiImage.setBounds(Button_Left_X, 246, 175, 84);
        BuJiaBeiImage = new A_Image(BuJiaBei_Region_1);
        BuJiaBeiImage.setBounds(Button_Right_X, 246, 175, 84);
        LeaveImage = new A_Image(Leave_Region_1);
        LeaveImage.setBounds(Button_Left_X, 246, 175, 84);
        AgainImage = new A_Image(Again_Region_1);
        AgainImage.setBounds(Button_Right_X, 246, 175, 84);
        // The three-button row BuChu (236 to 411), TiShi (538 to 713) and ChuPai (726 to 901).
        // ChuPaiImage's x is rewritten by each AddChuPai_* method, so 726 is only its starting
        // place.
        BuChuImage = new A_Image(BuChu_Region_1);
        BuChuImage.setBounds(236, 246, 175, 84);
        TiShiImage = new A_Image(TiShi_Region_1);
        TiShiImage.setBounds(538, 246, 175, 84);

        ChuPaiImage = new A_Image(ChuPai_Region_1);
        ChuPaiImage.setBounds(726, 246, 175, 84);
        ChuPaiFirstImage = new A_Image(ChuPai_Region_1);
        ChuPaiFirstImage.setBounds(726, 246, 175, 84);
        YaoBuQiImage = new A_Image(YaoBuQi_Region_1);
        YaoBuQiImage.setBounds(Button_Centre_X, 246, 175, 84);

        // The auto and cancel buttons share one rectangle. deal_AutoChuPai and
        // deal_CannelAutoChuPai each remove one and add the other, so the two never show at once
        // through those methods.
        AutoChuPaiImage = new A_Image(AutoChuPai_Reg_1);
        AutoChuPaiImage.setBounds(675, 114, 215, 82);

        CannelAutoChuPaiImage = new A_Image(CannelAutoChuPai_Reg_1);
        CannelAutoChuPaiImage.setBounds(675, 114, 215, 82);
        JiaBeiTextWait_Image = new A_Image(JiaBeiTextWait_reg);
        JiaBeiTextWait_Image.setBounds(333, 407, 471, 42);
        mJiaBeiLimitText = new JiaBeiLimitText();
    }

    /**
     * Wires every touch listener. It must run after initView, because it dereferences the actors
     * initView creates; in KuDouType mode that includes kuDou_buy_Image.
     */
    public void addListener() {
        // Scene2d hit-tests children from last to first, and the background is the first child, so
        // this fires only for taps that land on no other child. Returning true on touchDown also
        // means the background consumes those touches.
        bgImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        mark = true;
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            if (mark) {
                                mGroup_Game.deal_BgEvent();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        TopBg.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        mark = true;
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            if (mark) {
                                mGroup_Game.deal_TopBgEvent();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // Both the buy icon and the whole balance box open the same activity by class name.
        // Pressing the balance box switches the buy icon (not the box) to its pressed frame, so
        // the icon gives the visual feedback either way.
        if (Group_Game.KuDouType) {
            kuDou_buy_Image.addListener(new EventListener() {
                boolean mark = false;

                @Override
                public boolean handle(Event event) {
                    boolean WInputEvent_mark = false;
                    if (event instanceof InputEvent) {
                        InputEvent inputEvent = (InputEvent) event;
                        if (inputEvent.getType() == InputEvent.Type.touchDown) {
                            Screen_Main.playButtonSound();
                            mark = true;
                            kuDou_buy_Image.setTextureRegion(kuDou_buy_Region_2);
                            WInputEvent_mark = true;
                        } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                            if (inputEvent.getType() == InputEvent.Type.exit) {
                                mark = false;
                                kuDou_buy_Image.setTextureRegion(kuDou_buy_Region_1);
                            } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                                kuDou_buy_Image.setTextureRegion(kuDou_buy_Region_1);
                                if (mark) {
                                    mScreen_Main.startOtherAcivity("com.ixtaro.ui.ChargeActivity");
                                }
                            }
                        }
                    }
                    return WInputEvent_mark;
                }
            });
            kuDou_jiFen_Image.addListener(new EventListener() {
                boolean mark = false;

                @Override
                public boolean handle(Event event) {
                    boolean WInputEvent_mark = false;
                    if (event instanceof InputEvent) {
                        InputEvent inputEvent = (InputEvent) event;
                        if (inputEvent.getType() == InputEvent.Type.touchDown) {
                            Screen_Main.playButtonSound();
                            mark = true;
                            kuDou_buy_Image.setTextureRegion(kuDou_buy_Region_2);
                            WInputEvent_mark = true;
                        } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                            if (inputEvent.getType() == InputEvent.Type.exit) {
                                mark = false;
                                kuDou_buy_Image.setTextureRegion(kuDou_buy_Region_1);
                            } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                                kuDou_buy_Image.setTextureRegion(kuDou_buy_Region_1);
                                if (mark) {
                                    mScreen_Main.startOtherAcivity("com.ixtaro.ui.ChargeActivity");
                                }
                            }
                        }
                    }
                    return WInputEvent_mark;
                }
            });
        }
        //ming pai zhan
        MingPaiZhanImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        MingPaiZhanImage.setTextureRegion(MingPai_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            MingPaiZhanImage.setTextureRegion(MingPai_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            MingPaiZhanImage.setTextureRegion(MingPai_Region_1);
                            if (mark) {
                                RemoveMingPaiBar();
                                int num = mGroup_Game.getPublic_card_number();
                                int MING_PAI_VALUE;
                                // The value is 3 when the count is 11 to 17 and 4 otherwise. For
                                // example, a count of 17 gives 3, while 10 or 20 give 4. The value
                                // depends on the count, not on how far the bar has grown.
                                if (num <= 17 && num > 10) {
                                    MING_PAI_VALUE = 3;
                                } else {
                                    MING_PAI_VALUE = 4;
                                }
                                mGroup_Game.MingPai_send(MING_PAI_VALUE);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // Each of the four CallLord/NoCallLord/GrabLord/NoGrabLord buttons passes its own fixed
        // code (3, 100, 9 or 200) to JiaoFen_send with true. The buttons do not remove themselves;
        // RemoveCallLandorNo and RemoveGrabLandorNo do that.
        CallLordImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        CallLordImage.setTextureRegion(CallLord_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            CallLordImage.setTextureRegion(CallLord_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            CallLordImage.setTextureRegion(CallLord_Region_1);
                            if (mark) {
                                mGroup_Game.JiaoFen_send(3, true);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        NoCallLordImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        NoCallLordImage.setTextureRegion(NoCallLord_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            NoCallLordImage.setTextureRegion(NoCallLord_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            NoCallLordImage.setTextureRegion(NoCallLord_Region_1);
                            if (mark) {
                                mGroup_Game.JiaoFen_send(100, true);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        GrabLordImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        GrabLordImage.setTextureRegion(GrabLord_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            GrabLordImage.setTextureRegion(GrabLord_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            GrabLordImage.setTextureRegion(GrabLord_Region_1);
                            if (mark) {
                                mGroup_Game.JiaoFen_send(9, true);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        NoGrabLordImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        NoGrabLordImage.setTextureRegion(NoGrabLord_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            NoGrabLordImage.setTextureRegion(NoGrabLord_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            NoGrabLordImage.setTextureRegion(NoGrabLord_Region_1);
                            if (mark) {
                                mGroup_Game.JiaoFen_send(200, true);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // JiaBei sends Double_send(2) and BuJiaBei sends Double_send(1). JiaBeiImage is touchable
        // only after AddJiaBeiorNo_Yes; AddJiaBeiorNo_No disables it.
        JiaBeiImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        JiaBeiImage.setTextureRegion(JiaBei_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            JiaBeiImage.setTextureRegion(JiaBei_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            JiaBeiImage.setTextureRegion(JiaBei_Region_1);
                            if (mark) {
                                mGroup_Game.Double_send(2);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        BuJiaBeiImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        BuJiaBeiImage.setTextureRegion(BuJiaBei_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            BuJiaBeiImage.setTextureRegion(BuJiaBei_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            BuJiaBeiImage.setTextureRegion(BuJiaBei_Region_1);
                            if (mark) {
                                mGroup_Game.Double_send(1);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // Hint requests go to deal_TiShiChuPai. AddChuPai_TiShi_BuChu resets
        // mGroup_Game.TiShiSearchIndex to 0 each time this row is shown.
        TiShiImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        TiShiImage.setTextureRegion(TiShi_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            TiShiImage.setTextureRegion(TiShi_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            TiShiImage.setTextureRegion(TiShi_Region_1);
                            if (mark) {
                                mGroup_Game.deal_TiShiChuPai();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // Sends the same BuChuPai_send(false, false) as the BuChu button, but first removes the
        // game's YaoBuQi text. RemoveCardOperate also removes that text.
        YaoBuQiImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        YaoBuQiImage.setTextureRegion(YaoBuQi_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            YaoBuQiImage.setTextureRegion(YaoBuQi_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            YaoBuQiImage.setTextureRegion(YaoBuQi_Region_1);
                            if (mark) {
                                mGroup_Game.RemoveYaoBuQiText();
                                mGroup_Game.BuChuPai_send(false, false);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        BuChuImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        BuChuImage.setTextureRegion(BuChu_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            BuChuImage.setTextureRegion(BuChu_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            BuChuImage.setTextureRegion(BuChu_Region_1);
                            if (mark) {
                                mGroup_Game.BuChuPai_send(false, false);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // ChuPaiImage sends ChuPai_send(false, null). setChuPai_State can make it untouchable, in
        // which case none of these events arrive.
        ChuPaiImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        ChuPaiImage.setTextureRegion(ChuPai_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            ChuPaiImage.setTextureRegion(ChuPai_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            ChuPaiImage.setTextureRegion(ChuPai_Region_1);
                            if (mark) {
                                mGroup_Game.ChuPai_send(false, null);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // Same send as ChuPaiImage, but it first detaches MingPaiOverImage, which occupies the
        // left slot at x 338.
        ChuPaiFirstImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        ChuPaiFirstImage.setTextureRegion(ChuPai_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            ChuPaiFirstImage.setTextureRegion(ChuPai_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            ChuPaiFirstImage.setTextureRegion(ChuPai_Region_1);
                            if (mark) {
                                MingPaiOverImage.remove();
                                mGroup_Game.ChuPai_send(false, null);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // Removes itself, then sends MingPai_send(2), a different value from the 3 or 4 that the
        // bar button sends.
        MingPaiOverImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        MingPaiOverImage.setTextureRegion(MingPai_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            MingPaiOverImage.setTextureRegion(MingPai_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            MingPaiOverImage.setTextureRegion(MingPai_Region_1);
                            if (mark) {
                                RemoveMingPaiOver();
                                mGroup_Game.MingPai_send(2);
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // Leave tells the game first and then detaches both end-of-round buttons. Again shows the
        // start wait text, sends the auto start, and detaches the same two buttons.
        LeaveImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        LeaveImage.setTextureRegion(Leave_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            LeaveImage.setTextureRegion(Leave_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            LeaveImage.setTextureRegion(Leave_Region_1);
                            if (mark) {
                                mGroup_Game.deal_LeaveGame();
                                RemoveLeave_Again();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        AgainImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        AgainImage.setTextureRegion(Again_Region_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            AgainImage.setTextureRegion(Again_Region_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            AgainImage.setTextureRegion(Again_Region_1);
                            if (mark) {
                                AddGameStart_WaitText();
                                mGroup_Game.AutoStart_Android_send();
                                RemoveLeave_Again();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });

        // The two auto buttons route to this group's own deal_CannelAutoChuPai and
        // deal_AutoChuPai, which swap the buttons and toggle whether the hand can be touched.
        CannelAutoChuPaiImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        CannelAutoChuPaiImage.setTextureRegion(CannelAutoChuPai_Reg_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            CannelAutoChuPaiImage.setTextureRegion(CannelAutoChuPai_Reg_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            CannelAutoChuPaiImage.setTextureRegion(CannelAutoChuPai_Reg_1);
                            if (mark) {
                                deal_CannelAutoChuPai();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        AutoChuPaiImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        AutoChuPaiImage.setTextureRegion(AutoChuPai_Reg_2);
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            AutoChuPaiImage.setTextureRegion(AutoChuPai_Reg_1);
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            AutoChuPaiImage.setTextureRegion(AutoChuPai_Reg_1);
                            if (mark) {
                                deal_AutoChuPai();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        });
        // A single listener instance serves both the playing and the start image of the self head,
        // so the two share one mark flag. It logs every event it sees, including non-input ones,
        // before filtering.
        EventListener HeadSelfListener = new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                myLog.i("zddz_002","--Bg_Operate_Group--HeadSelfListener--0-->>");
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        myLog.i("zddz_002","--Bg_Operate_Group--HeadSelfListener--touchDown-->>");
                        mark = true;
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            if (mark) {
                                mGroup_Game.deal_HeadInfor_Self();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        };
        HeadSelf_playing_Image.addListener(HeadSelfListener);
        HeadSelf_start_Image.addListener(HeadSelfListener);
        //HeadLeft
        EventListener HeadLeftListener = new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            if (mark) {
                                mGroup_Game.deal_HeadInfor_Left();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        };
        HeadLeft_playing_Image.addListener(HeadLeftListener);
        HeadLeft_start_Image.addListener(HeadLeftListener);
        // RIGHT
        EventListener HeadRightListener = new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event event) {
                boolean WInputEvent_mark = false;
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.getType() == InputEvent.Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        WInputEvent_mark = true;
                    } else if (inputEvent.getType() != InputEvent.Type.touchDragged) {
                        if (inputEvent.getType() == InputEvent.Type.exit) {
                            mark = false;
                        } else if (inputEvent.getType() == InputEvent.Type.touchUp) {
                            if (mark) {
                                mGroup_Game.deal_HeadInfor_Right();
                            }
                        }
                    }
                }
                return WInputEvent_mark;
            }
        };
        HeadRight_playing_Image.addListener(HeadRightListener);
        HeadRight_start_Image.addListener(HeadRightListener);
    }

    /**
     * Restarts the bar from scratch. Clearing actions first stops a still-running SizeToAction
     * from an earlier call, then any missing actor is re-attached and the width and icon
     * highlights are reset before the new action starts.
     */
    public void addMingPaiBar() {
        MingPaiBarImage.clearActions();
        if (!getChildren().contains(MingPaiBarBgImage, false)) {
            addActor(MingPaiBarBgImage);
        }
        if (!getChildren().contains(MingPaiBarImage, false)) {
            addActor(MingPaiBarImage);
        }
        if (!getChildren().contains(MingPai_FourTimes, false)) {
            addActor(MingPai_FourTimes);
        }
        if (!getChildren().contains(MingPai_ThreeTimes, false)) {
            addActor(MingPai_ThreeTimes);
        }
        MingPaiZhanImage.setBounds(482, 236, 175, 84);
        if (!getChildren().contains(MingPaiZhanImage, false)) {
            addActor(MingPaiZhanImage);
        }
        MingPai_FourTimes_mark = true;
        MingPaiBarImage.setWidth(MingPaiBar_width_aa);
        MingPai_FourTimes.setTextureRegion(FourTimes_Region_true);
        MingPai_ThreeTimes.setTextureRegion(ThreeTimes_Region_false);
        // once the bar passes the four-times mark, switch highlight to three times
        SizeToAction mSizeToAction = new SizeToAction() {

            @Override
            protected void update(float percent) {
                super.update(percent);
                if (MingPai_FourTimes_mark && MingPaiBarImage.getWidth() >= MingPaiBar_width_FourTimes) {
                    MingPai_FourTimes_mark = false;
                    MingPai_FourTimes.setTextureRegion(FourTimes_Region_false);
                    MingPai_ThreeTimes.setTextureRegion(ThreeTimes_Region_true);

                }

            }

        };
        // Nothing in the action detaches the bar when it finishes, so a full-width bar stays shown
        // until RemoveMingPaiBar runs.
        mSizeToAction.setSize(MingPaiBar_width_bb, 24);
        mSizeToAction.setDuration(3.4f);
        MingPaiBarImage.addAction(mSizeToAction);
    }

    //remove
    public void RemoveMingPaiBar() {
        if (getChildren().contains(MingPaiBarBgImage, false)) {
            removeActor(MingPaiBarBgImage);
        }
        if (getChildren().contains(MingPaiBarImage, false)) {
            removeActor(MingPaiBarImage);
        }
        if (getChildren().contains(MingPai_FourTimes, false)) {
            removeActor(MingPai_FourTimes);
        }
        if (getChildren().contains(MingPai_ThreeTimes, false)) {
            removeActor(MingPai_ThreeTimes);
        }
        if (getChildren().contains(MingPaiZhanImage, false)) {
            removeActor(MingPaiZhanImage);
        }
        MingPaiBarImage.clearActions();
    }

    /**
     * Card id to face region, taken from Group_Game in the constructor. TreeMap.get returns null
     * for an id that has no entry.
     */
    public TreeMap<Integer, TextureRegion> Cards_Reg;

    /**
     * Expects at least three ids, because indexes 0 to 2 are read unconditionally. The card backs
     * must already be attached (see AddLordCardsBack), because detached actors are not acted on
     * and would not animate.
     */
    public void setLordCards(int[] cards) {
        LordCard = cards;
        final TextureRegion card0 = Cards_Reg.get(cards[0]);
        final TextureRegion card1 = Cards_Reg.get(cards[1]);
        final TextureRegion card2 = Cards_Reg.get(cards[2]);
        // Each card flips in 0.5 s: it scales to width 0 (and height 0.85) around its centre in
        // 0.25 s, swaps to its face while edge-on, then scales back to 1 in 0.25 s. All three
        // start together.
        LordCardsBack[0].addAction(Actions.sequence(
                Actions.parallel(Actions.scaleTo(0.0f, 0.85f, 0.25f)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LordCardsBack[0].setTextureRegion(card0);
                    }
                }),
                Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.25f))
        ));
        LordCardsBack[1].addAction(Actions.sequence(
                Actions.parallel(Actions.scaleTo(0.0f, 0.85f, 0.25f)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LordCardsBack[1].setTextureRegion(card1);
                    }
                }),
                Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.25f))
        ));
        // Only the third card's sequence carries the follow-up steps. Since all three flips last
        // the same time, these run once, right after every card shows its face: the game is told
        // to deal with the lord card type, then 1.5 s later the fly-away animation starts.
        LordCardsBack[2].addAction(Actions.sequence(
                Actions.parallel(Actions.scaleTo(0.0f, 0.85f, 0.25f)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LordCardsBack[2].setTextureRegion(card2);
                    }
                }),
                Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.25f)),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        mGroup_Game.deal_GameStart_BankCardTypeInfo();
                    }
                }),
                Actions.delay(1.5f,
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                setLordCardAnima();

                            }
                        })
                )
        ));
    }

    /**
     * Origin alignment 12 is the bottom-left corner, so the shrink is anchored at the point that
     * moveTo drives. Each card therefore ends with its bottom-left at the target (x 498, 548 or
     * 598, y 602). The targets are 50 apart, matching the roughly 51 px shrunk width.
     */
    public void setLordCardAnima() {
        LordCardsBack[0].setOrigin(12);
        LordCardsBack[1].setOrigin(12);
        LordCardsBack[2].setOrigin(12);
        LordCardsBack[0].addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(498, 602, 0.4f), Actions.scaleTo(LordCardBackscaleTo_x, LordCardBackscaleTo_y, 0.4f))
        ));
        LordCardsBack[1].addAction(Actions.sequence(
                Actions.delay(0.1f),
                Actions.parallel(Actions.moveTo(548, 602, 0.4f), Actions.scaleTo(LordCardBackscaleTo_x, LordCardBackscaleTo_y, 0.4f))
        ));
        // Timeline of the last card: it starts at 0.2 s and lands at 0.6 s. The cards are then
        // passed to mLordCard_Time_Group, and at 0.9 s all three fade over 0.5 s. At 2.4 s
        // RomoveLordCardsBack detaches them.
        LordCardsBack[2].addAction(Actions.sequence(
                Actions.delay(0.2f),
                Actions.parallel(Actions.moveTo(598, 602, 0.4f), Actions.scaleTo(LordCardBackscaleTo_x, LordCardBackscaleTo_y, 0.4f)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mLordCard_Time_Group.setLordCard(LordCard);
                    }
                }),
                Actions.delay(0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LordCardsBack[0].addAction(Actions.alpha(0, 0.5f));
                        LordCardsBack[1].addAction(Actions.alpha(0, 0.5f));
                        LordCardsBack[2].addAction(Actions.alpha(0, 0.5f));
                    }
                }),
                Actions.delay(1.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        RomoveLordCardsBack();
                    }
                })
        ));
    }

    /**
     * Undoes everything the previous round changed: face texture, scale, the alpha fade (restored
     * to opaque white), the origin switched to bottom-left, and the position. Then it attaches any
     * card that is missing. Call it before setLordCards each round.
     */
    public void AddLordCardsBack() {
        for (int i = 0; i < LordCardsBack.length; i++) {
            LordCardsBack[i].setTextureRegion(CardBack_reg);
            LordCardsBack[i].setScale(1.0f);
            LordCardsBack[i].setColor(WColor.argb(255, 255, 255, 255));
            LordCardsBack[i].setOrigin(1);
            LordCardsBack[i].setPosition(LordCardBack_X[i], LordCardBack_Y);
            if (!getChildren().contains(LordCardsBack[i], false)) {
                addActor(LordCardsBack[i]);
            }
        }
    }

    /**
     * clearActions comes before remove because remove alone keeps queued actions. Without it, a
     * card detached mid-animation would resume that sequence when AddLordCardsBack attaches it
     * again.
     */
    public void RomoveLordCardsBack() {
        LordCardsBack[0].clearActions();
        LordCardsBack[0].remove();
        LordCardsBack[1].clearActions();
        LordCardsBack[1].remove();
        LordCardsBack[2].clearActions();
        LordCardsBack[2].remove();
    }

    public void Stop_To_LordCards() {
        mLordCard_Time_Group.stop_change_LordCard();
    }

    public void Stop_To_Time() {
        mLordCard_Time_Group.stop_change_Time();
    }

    /**
     * Stores the cards and hands them straight to mLordCard_Time_Group, skipping the flip and the
     * fly-away that setLordCards and setLordCardAnima perform.
     */
    public void setLordCards_time(int[] cards) {
        LordCard = cards;
        mLordCard_Time_Group.setLordCard(LordCard);
    }

    /**
     * If mWinInfo is null, the exception is caught and the label gets "". If self_text is null,
     * curString is already null when replace throws, so null is passed on. Otherwise every "|" is
     * dropped and each "银子" is replaced with "酷豆" before display.
     */
    public void Add_LianShengReward(CMD_S_ContinueWinInfo mWinInfo) {
        String curString = "";
        try {
            curString = mWinInfo.self_text;
            curString = curString.replace("|", "");
            curString = curString.replace("银子", "酷豆");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (LianShengWLabel != null) {
            LianShengWLabel.set_StyleAndText(Tool.getLabelStyle(curString,WColor.argb(255, 255, 231, 149), 19),curString);
        }
    }

    /**
     * Shows the server text as it is. It skips the update when there is no label (DaLiType mode)
     * or no info.
     */
    public void Add_LianShengTime(CMD_S_ContinueWinTimeInfo TimeInfo) {
        if (LianShengWLabel != null && TimeInfo != null) {
            LianShengWLabel.set_StyleAndText(Tool.getLabelStyle(TimeInfo.szContinueWinInfo,WColor.argb(255, 255, 231, 149), 19),TimeInfo.szContinueWinInfo);
        }
    }

    /**
     * The JiaBei mark always takes the lower slot (y 57). If the MingPai mark is already attached,
     * it is pushed up to y 115, so the two never overlap whichever is added first.
     */
    public void AddJiaBei_Self_Mark() {
        if (getChildren().contains(MingPai_Mark_Self_Image, false)) {
            MingPai_Mark_Self_Image.setY(MingPai_JiaBei_Y_top);
        }
        JiaBei_Mark_Self_Image.setY(MingPai_JiaBei_Y_bottom);
        if (!getChildren().contains(JiaBei_Mark_Self_Image, false)) {
            addActor(JiaBei_Mark_Self_Image);
        }
    }

    /**
     * Whether doubling is shown is read from whether the mark is attached, not from a separate
     * flag.
     */
    public boolean isJiaBei_Self() {
        return getChildren().contains(JiaBei_Mark_Self_Image, false);
    }

    public void RemoveJiaBei_Self_Mark() {
        JiaBei_Mark_Self_Image.remove();
    }

    /**
     * The MingPai mark takes the upper slot only when the JiaBei mark is present, otherwise the
     * lower one. Together with AddJiaBei_Self_Mark, this keeps JiaBei below and MingPai above
     * whenever both show.
     */
    public void AddMingPai_Self_Mark() {
        if (getChildren().contains(JiaBei_Mark_Self_Image, false)) {
            MingPai_Mark_Self_Image.setY(MingPai_JiaBei_Y_top);
        } else {
            MingPai_Mark_Self_Image.setY(MingPai_JiaBei_Y_bottom);
        }
        if (!getChildren().contains(MingPai_Mark_Self_Image, false)) {
            addActor(MingPai_Mark_Self_Image);
        }
    }

    public void RemoveMingPai_Self_Mark() {
        MingPai_Mark_Self_Image.remove();
    }

    public void setHead_Self_SendCard() {
        if (!getChildren().contains(HeadSelf_start_Image, false)) {
            addActor(HeadSelf_start_Image);
        }
    }

    public void remove_Head_Self_SendCard() {
        HeadSelf_start_Image.remove();
    }


    /**
     * Picks the left-facing lord or farmer picture, attaches the playing image, and then removes
     * the start image. The self seat swaps in one call here, whereas the opponents leave their
     * start images to setPlayer_To_Lord_Anima.
     */
    public void setHead_Self_StartGame(boolean LordMark) {
        if (LordMark) {
            HeadSelf_playing_Image.setTextureRegion(HeadLord_Region_left);
        } else {
            HeadSelf_playing_Image.setTextureRegion(HeadFramer_Region_left);
        }
        if (!getChildren().contains(HeadSelf_playing_Image, false)) {
            addActor(HeadSelf_playing_Image);
        }
        remove_Head_Self_SendCard();
    }

    public void remove_Head_Self_StartGame() {
        HeadSelf_playing_Image.remove();
    }

    //P0
    public void setHead_Left_SendCard(int FaceID) {

        if (FaceID != FaceID_Left || !getChildren().contains(HeadLeft_start_Image, false)) {
            FaceID_Left = FaceID;
            if (FaceID_Left <= 0) {
                FaceID_Left = 0;
            }
            HeadLeft_start_Image.setHeadReg(mScreen_Main.head_reg_all[FaceID_Left % 12 + 1]);
            if (!getChildren().contains(HeadLeft_start_Image, false)) {
                addActor(HeadLeft_start_Image);
            }
        }
    }

    public void remove_Head_Left_SendCard_______() {
        HeadLeft_start_Image.remove();
    }

    /**
     * Sets the lord or farmer picture and attaches the playing image, but leaves
     * HeadLeft_start_Image attached. setPlayer_To_Lord_Anima removes that one at frame 1 of its
     * cloud.
     */
    public void setHead_Left_StartGame(boolean mark) {
        if (mark) {
            HeadLeft_playing_Image.setTextureRegion(HeadLord_Region_left);
        } else {
            HeadLeft_playing_Image.setTextureRegion(HeadFramer_Region_left);
        }
        if (!getChildren().contains(HeadLeft_playing_Image, false)) {
            addActor(HeadLeft_playing_Image);
        }
    }

    public void remove_Head_Left_StartGame() {
        HeadLeft_playing_Image.remove();
    }

    /**
     * Writes the same number into both the start-stage nick box and the playing-stage box. Only
     * the start box is attached here, and only when Mark is true. set_Left_ku_ji_Playing attaches
     * the playing box later.
     */
    public void set_Left_ku_ji_Start(long num, boolean Mark) {
        myLog.i("zddz_003","--Bg_Operate_Group--set_Left_ku_ji_Start--num-->>"+num);
        NickLeft.SetNumber(num);
        Left_playing_ku_ji.SetNumber(num);
        if (Mark) {
            if (!getChildren().contains(NickLeft, false)) {
                addActor(NickLeft);
            }
        }
    }

    /**
     * Hides or shows the left start head, nick box and name while keeping them attached, so
     * getChildren().contains checks elsewhere still find them.
     */
    public void set_Left_ku_ji_Start_visible(boolean Mark) {
        NickLeft.setVisible(Mark);
        HeadLeft_start_Image.setVisible(Mark);
        HeadLeftNickWLabel.setVisible(Mark);
    }

    public void remove_Left_ku_ji_Start() {
        NickLeft.remove();
    }

    public void set_Left_ku_ji_Playing(long num) {
        myLog.i("zddz_003","--Bg_Operate_Group--set_Left_ku_ji_Playing--num-->>"+num);
        Left_playing_ku_ji.SetNumber(num);
        if (!getChildren().contains(Left_playing_ku_ji, false)) {
            addActor(Left_playing_ku_ji);
        }
    }

    public void remove_Left_ku_ji_Playing() {
        Left_playing_ku_ji.remove();
    }

    /**
     * A null name is ignored. Any other text rebuilds the label style for that text at size 13 in
     * white, then attaches the label if it is missing.
     */
    public void set_Left_nick_Start(String text) {
        myLog.i("zddz_002","--Bg_Operate_Group--set_Left_nick_Start--text-->>"+text);
        if (text != null) {
            HeadLeftNickWLabel.set_StyleAndText(Tool.getLabelStyle(text, WColor.argb(255, 255, 255, 255), 13),text);
            if (!getChildren().contains(HeadLeftNickWLabel, false)) {
                addActor(HeadLeftNickWLabel);
            }
        }
    }

    //Right
    public void setHead_Right_SendCard(int FaceID) {
        if (FaceID != FaceID_Right || !getChildren().contains(HeadRight_start_Image, false)) {
            FaceID_Right = FaceID;
            if (FaceID_Right <= 0) {
                FaceID_Right = 0;
            }
            HeadRight_start_Image.setHeadReg(mScreen_Main.head_reg_all[FaceID_Right % 12 + 1]);
            if (!getChildren().contains(HeadRight_start_Image, false)) {
                addActor(HeadRight_start_Image);
            }
        }
    }

    public void setHead_Right_StartGame(boolean mark) {
        if (mark) {
            HeadRight_playing_Image.setTextureRegion(HeadLord_Region_right);
        } else {
            HeadRight_playing_Image.setTextureRegion(HeadFramer_Region_right);
        }
        if (!getChildren().contains(HeadRight_playing_Image, false)) {
            addActor(HeadRight_playing_Image);
        }
    }

    public void removeHead_Right_StartGame() {
        HeadRight_playing_Image.remove();
    }

    /**
     * Same as set_Left_ku_ji_Start: both right boxes get the number, and the start box is attached
     * only when Mark is true.
     */
    public void set_Right_ku_ji_Start(long num, boolean Mark) {
        NickRight.SetNumber(num);
        Right_playing_ku_ji.SetNumber(num);
        if (Mark && !getChildren().contains(NickRight, false)) {
            addActor(NickRight);
        }
    }

    public void set_Right_ku_ji_Start_visible(boolean Mark) {
        NickRight.setVisible(Mark);
        HeadRight_start_Image.setVisible(Mark);
        HeadRightNickWLabel.setVisible(Mark);
    }

    public void set_Right_ku_ji_Playing(long num) {
        Right_playing_ku_ji.SetNumber(num);
        if (!getChildren().contains(Right_playing_ku_ji, false)) {
            addActor(Right_playing_ku_ji);
        }
    }

    public void remove_Right_ku_ji_Playing() {
        Right_playing_ku_ji.remove();
    }

    public void set_Right_nick_Start(String text) {
        if (text != null) {
            HeadRightNickWLabel.set_StyleAndText(Tool.getLabelStyle(text, WColor.argb(255, 255, 255, 255), 13),text);
            if (!getChildren().contains(HeadRightNickWLabel, false)) {
                addActor(HeadRightNickWLabel);
            }
        }
    }


    /**
     * Attaches every start-stage seat actor and fills it with fixed sample values: the number
     * 1234567890, a fixed name, a 17-card array for three helpers and a 7-card array for
     * MingPai_Show_Right.
     */
    public void addHead_00ddsfsf1() {
        if (!getChildren().contains(HeadLeft_start_Image, false)) {
            addActor(HeadLeft_start_Image);
        }
        if (!getChildren().contains(NickLeft, false)) {
            addActor(NickLeft);
        }
        if (!getChildren().contains(HeadRight_start_Image, false)) {
            addActor(HeadRight_start_Image);
        }
        if (!getChildren().contains(NickRight, false)) {
            addActor(NickRight);
        }
        NickRight.SetNumber(1234567890);


        if (!getChildren().contains(HeadSelf_start_Image, false)) {
            addActor(HeadSelf_start_Image);
        }
        if (!getChildren().contains(HeadRightNickWLabel, false)) {
            addActor(HeadRightNickWLabel);
        }
        if (!getChildren().contains(HeadLeftNickWLabel, false)) {
            addActor(HeadLeftNickWLabel);
        }

        NickLeft.SetNumber(1234567890);
        Left_playing_ku_ji.SetNumber(1234567890);
        Right_playing_ku_ji.SetNumber(1234567890);
        set_Left_nick_Start("爱上你是我的错!！!");
        set_Right_nick_Start("爱上你是我的错!！!");
        mGroup_Game.Set_RemainCard_Top();
        int[] mReceive_card = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 18, 19, 20, 21};
        int[] mReceive_card_bb = {1, 2, 3, 4, 5, 6, 7};
        Give_Card_Left.setCardData(mReceive_card, mReceive_card.length);
        Give_Card_Right.setCardData(mReceive_card, mReceive_card.length);
        MingPai_Show_Left.setCardData(mReceive_card, mReceive_card.length);
        MingPai_Show_Right.setCardData(mReceive_card_bb, mReceive_card_bb.length);
    }

    /**
     * Runs the four-frame cloud over each head, one frame every 0.05 s. Frame 0 shows at 0.05 s,
     * frame 1 (0.1 s) removes the start-stage actors, frame 2 (0.15 s) inserts the playing-stage
     * actors, and at 0.25 s the index reaches 4, so the cloud clears its own action and detaches.
     * The index fields are reset here, so a new call restarts each count from frame 0.
     */
    public void setPlayer_To_Lord_Anima() {
        HeadLeftYun_index = 0;
        HeadLeftYun.addAction(Actions.forever(
                Actions.delay(0.05f,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (HeadLeftYun_index >= HeadYun_Region.length) {
                                    HeadLeftYun.clearActions();
                                    if (getChildren().contains(HeadLeftYun, false)) {
                                        removeActor(HeadLeftYun);
                                    }
                                } else {
                                    HeadLeftYun.setTextureRegion(HeadYun_Region[HeadLeftYun_index]);
                                    if (HeadLeftYun_index == 1) {
                                        if (getChildren().contains(HeadLeft_start_Image, false)) {
                                            removeActor(HeadLeft_start_Image);
                                        }
                                        if (getChildren().contains(NickLeft, false)) {
                                            removeActor(NickLeft);
                                        }
                                        if (getChildren().contains(HeadLeftNickWLabel, false)) {
                                            removeActor(HeadLeftNickWLabel);
                                        }
                                    } else if (HeadLeftYun_index == 2) {
                                        if (!getChildren().contains(HeadLeft_playing_Image, false)) {
                                            // addActorBefore puts the playing image just before
                                            // the cloud in the child order, so it is drawn under
                                            // the cloud. If setHead_Left_StartGame already
                                            // attached it, this step is skipped and its place is
                                            // kept. The kuDou box is then placed right after the
                                            // playing image, so it is drawn over it.
                                            addActorBefore(HeadLeftYun, HeadLeft_playing_Image);
                                        }
                                        if (!getChildren().contains(Left_playing_ku_ji, false)) {
                                            addActorAfter(HeadLeft_playing_Image, Left_playing_ku_ji);
                                        }
                                    }
                                }

                                HeadLeftYun_index++;
                            }
                        })
                )));
        if (!getChildren().contains(HeadLeftYun, false)) {
            addActor(HeadLeftYun);
        }


        // Same frame schedule for the right seat, using the flipped playing picture that
        // setHead_Right_StartGame chose.
        HeadRightYun_index = 0;
        HeadRightYun.addAction(Actions.forever(
                Actions.delay(0.05f,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (HeadRightYun_index >= HeadYun_Region.length) {
                                    HeadRightYun.clearActions();
                                    if (getChildren().contains(HeadRightYun, false)) {
                                        removeActor(HeadRightYun);
                                    }
                                } else {
                                    HeadRightYun.setTextureRegion(HeadYun_Region[HeadRightYun_index]);
                                    if (HeadRightYun_index == 1) {
                                        if (getChildren().contains(HeadRight_start_Image, false)) {
                                            removeActor(HeadRight_start_Image);
                                        }
                                        if (getChildren().contains(NickRight, false)) {
                                            removeActor(NickRight);
                                        }
                                        if (getChildren().contains(HeadRightNickWLabel, false)) {
                                            removeActor(HeadRightNickWLabel);
                                        }
                                    } else if (HeadRightYun_index == 2) {
                                        if (!getChildren().contains(HeadRight_playing_Image, false)) {
                                            addActorBefore(HeadRightYun, HeadRight_playing_Image);
                                        }
                                        if (!getChildren().contains(Right_playing_ku_ji, false)) {
                                            addActorAfter(HeadRight_playing_Image, Right_playing_ku_ji);
                                        }
                                    }
                                }

                                HeadRightYun_index++;
                            }
                        })
                )));
        if (!getChildren().contains(HeadRightYun, false)) {
            addActor(HeadRightYun);
        }


        // The self seat has no nick box to swap. At frame 2 it inserts the playing image under the
        // cloud and also asks the game to update the remaining-card display via
        // Set_RemainCard_Top.
        HeadSelfYun_index = 0;
        HeadSelfYun.addAction(Actions.forever(
                Actions.delay(0.05f,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (HeadSelfYun_index >= HeadYun_Region.length) {
                                    HeadSelfYun.clearActions();
                                    if (getChildren().contains(HeadSelfYun, false)) {
                                        removeActor(HeadSelfYun);
                                    }
                                } else {
                                    HeadSelfYun.setTextureRegion(HeadYun_Region[HeadSelfYun_index]);
                                    if (HeadSelfYun_index == 1) {
                                        if (getChildren().contains(HeadSelf_start_Image, false)) {
                                            removeActor(HeadSelf_start_Image);
                                        }
                                    } else if (HeadSelfYun_index == 2) {
                                        if (!getChildren().contains(HeadSelf_playing_Image, false)) {
                                            addActorBefore(HeadSelfYun, HeadSelf_playing_Image);
                                        }
                                        mGroup_Game.Set_RemainCard_Top();
                                    }
                                }

                                HeadSelfYun_index++;
                            }
                        })
                )));
        if (!getChildren().contains(HeadSelfYun, false)) {
            addActor(HeadSelfYun);
        }
    }

    /**
     * One frame counter per head cloud. Each is read and advanced by the matching Runnable and
     * reset by setPlayer_To_Lord_Anima.
     */
    int HeadLeftYun_index = 0;
    int HeadRightYun_index = 0;
    int HeadSelfYun_index = 0;


    public void AddCallLandorNo() {
        if (!getChildren().contains(CallLordImage, false)) {
            addActor(CallLordImage);
        }
        if (!getChildren().contains(NoCallLordImage, false)) {
            addActor(NoCallLordImage);
        }
    }

    public void RemoveCallLandorNo() {
        if (getChildren().contains(CallLordImage, false)) {
            removeActor(CallLordImage);
        }
        if (getChildren().contains(NoCallLordImage, false)) {
            removeActor(NoCallLordImage);
        }
    }

    public void AddGrabLandorNo() {
        if (!getChildren().contains(GrabLordImage, false)) {
            addActor(GrabLordImage);
        }
        if (!getChildren().contains(NoGrabLordImage, false)) {
            addActor(NoGrabLordImage);
        }
    }

    //remove
    public void RemoveGrabLandorNo() {
        if (getChildren().contains(GrabLordImage, false)) {
            removeActor(GrabLordImage);
        }
        if (getChildren().contains(NoGrabLordImage, false)) {
            removeActor(NoGrabLordImage);
        }
    }

    /**
     * Makes the double button usable again (touchable, normal frame), attaches both choices, and
     * shows the wait text at the lower y 370.
     */
    public void AddJiaBeiorNo_Yes() {
        JiaBeiImage.setTouchable(Touchable.enabled);
        JiaBeiImage.setTextureRegion(JiaBei_Region_1);
        if (!getChildren().contains(JiaBeiImage, false)) {
            addActor(JiaBeiImage);
        }
        if (!getChildren().contains(BuJiaBeiImage, false)) {
            addActor(BuJiaBeiImage);
        }
        JiaBeiTextWait_Image.setY(JiaBeiTextWait_Y_bottom);
        AddJiaBei_TextWait();
    }

    /**
     * Shows the double button disabled with its third frame, adds the limit text built from value,
     * and raises the wait text to y 407.
     */
    public void AddJiaBeiorNo_No(long value) {
        JiaBeiImage.setTouchable(Touchable.disabled);
        JiaBeiImage.setTextureRegion(JiaBei_Region_false);
        if (!getChildren().contains(JiaBeiImage, false)) {
            addActor(JiaBeiImage);
        }
        if (!getChildren().contains(BuJiaBeiImage, false)) {
            addActor(BuJiaBeiImage);
        }
        AddJiaBeiLimitText(value);
        JiaBeiTextWait_Image.setY(JiaBeiTextWait_Y_top);
        AddJiaBei_TextWait();
    }

    //remove
    public void RemoveJiaBeiorNo() {
        if (getChildren().contains(JiaBeiImage, false)) {
            removeActor(JiaBeiImage);
        }
        if (getChildren().contains(BuJiaBeiImage, false)) {
            removeActor(BuJiaBeiImage);
        }
        RemoveJiaBeiLimitText();
    }

    //add
    public void AddMingPaiOver() {
        if (!getChildren().contains(MingPaiOverImage, false)) {
            addActor(MingPaiOverImage);
        }
    }

    /**
     * Visibility is separate from attachment: getHaveMingPaiOver still returns true while the
     * button is hidden, as long as it is a child.
     */
    public void setMingPaiOver_visible(boolean Mark) {
        MingPaiOverImage.setVisible(Mark);
    }

    public boolean getHaveMingPaiOver() {
        return getChildren().contains(MingPaiOverImage, false);
    }

    public void RemoveMingPaiOver() {
        if (getChildren().contains(MingPaiOverImage, false)) {
            removeActor(MingPaiOverImage);
        }
    }

    public void AddJiaBeiLimitText(long numbet) {
        mJiaBeiLimitText.setJiBeiLimit(numbet);
        if (!getChildren().contains(mJiaBeiLimitText, false)) {
            addActor(mJiaBeiLimitText);
        }
    }

    public void RemoveJiaBeiLimitText() {
        mJiaBeiLimitText.remove();
    }


    /**
     * AddChuPai_Must and AddChuPai_Must_First run the same steps. Both centre the play button at x
     * 481, attach it, and then let the game re-evaluate the selected cards through
     * deal_CardsChange, which can flip the button state via setChuPai_State.
     */
    public void AddChuPai_Must() {
        ChuPaiImage.setX(Button_Centre_X);
        if (!getChildren().contains(ChuPaiImage, false)) {
            addActor(ChuPaiImage);
        }
        mGroup_Game.deal_CardsChange();
    }

    public void AddChuPai_Must_First() {
        ChuPaiImage.setX(Button_Centre_X);
        if (!getChildren().contains(ChuPaiImage, false)) {
            addActor(ChuPaiImage);
        }
        mGroup_Game.deal_CardsChange();
    }

    /**
     * Places the play button in the right slot (x 624), leaving the left slot free for another
     * button such as MingPaiOverImage at x 338.
     */
    public void AddChuPai_Must_First_MingPai() {
        ChuPaiImage.setX(Button_Right_X);
        if (!getChildren().contains(ChuPaiImage, false)) {
            addActor(ChuPaiImage);
        }
        mGroup_Game.deal_CardsChange();
    }

    /**
     * Resets the hint search index so the next hint starts fresh, moves the play button back to x
     * 726, attaches the three-button row, and then re-evaluates the selection.
     */
    public void AddChuPai_TiShi_BuChu() {
        mGroup_Game.TiShiSearchIndex = 0;
        ChuPaiImage.setX(Button_ChuPai_Right);
        if (!getChildren().contains(ChuPaiImage, false)) {
            addActor(ChuPaiImage);
        }
        if (!getChildren().contains(BuChuImage, false)) {
            addActor(BuChuImage);
        }
        if (!getChildren().contains(TiShiImage, false)) {
            addActor(TiShiImage);
        }
        mGroup_Game.deal_CardsChange();
    }

    public void AddYaoBuQi() {
        if (!getChildren().contains(YaoBuQiImage, false)) {
            addActor(YaoBuQiImage);
        }
        mGroup_Game.AddYaoBuQiText();
    }

    public boolean Contain_YaoBuQi() {
        return getChildren().contains(YaoBuQiImage, false);
    }

    /**
     * A disabled button gets its third frame and becomes untouchable, so its listener receives no
     * events until it is enabled again.
     */
    public void setChuPai_State(boolean Mark) {
        if (Mark) {
            ChuPaiImage.setTouchable(Touchable.enabled);
            ChuPaiImage.setTextureRegion(ChuPai_Region_1);
        } else {
            ChuPaiImage.setTouchable(Touchable.disabled);
            ChuPaiImage.setTextureRegion(ChuPai_Region_false);
        }
    }

    /**
     * Detaches every play-turn button that is present and always asks the game to remove the
     * YaoBuQi text, even if YaoBuQiImage was not attached.
     */
    public void RemoveCardOperate() {

        if (getChildren().contains(BuChuImage, false)) {
            removeActor(BuChuImage);
        }
        if (getChildren().contains(TiShiImage, false)) {
            removeActor(TiShiImage);
        }
        if (getChildren().contains(ChuPaiImage, false)) {
            removeActor(ChuPaiImage);
        }
        if (getChildren().contains(YaoBuQiImage, false)) {
            removeActor(YaoBuQiImage);
        }
        mGroup_Game.RemoveYaoBuQiText();
    }

    /**
     * When the total multiple is at least 120, the local player won, and DaLiType is off, the
     * share animation is shown instead of the buttons. For example, 120 with a win shows the
     * animation, while 119 or a loss shows Leave and Again.
     */
    public void AddLeave_Again() {

        if (mGroup_Game.BeiShu_all >= 120 && mGroup_Game.SelfWin && !Group_Game.DaLiType) {
            mGroup_Game.myAnimation_Group.Add_WShareAnima(mGroup_Game.BeiShu_all);
        } else {
            if (!getChildren().contains(LeaveImage, false)) {
                addActor(LeaveImage);
            }
            if (!getChildren().contains(AgainImage, false)) {
                addActor(AgainImage);
            }
        }
    }

    public void RemoveLeave_Again() {
        if (getChildren().contains(LeaveImage, false)) {
            removeActor(LeaveImage);
        }
        if (getChildren().contains(AgainImage, false)) {
            removeActor(AgainImage);
        }
    }

    //add
    public void Add_AutoChuPai() {
        AutoChuPai_Mark = false;
        if (!getChildren().contains(AutoChuPaiImage, false)) {
            addActor(AutoChuPaiImage);
        }
    }

    //add
    public void Add_CannelAutoChuPai() {
        AutoChuPai_Mark = true;
        if (!getChildren().contains(CannelAutoChuPaiImage, false)) {
            addActor(CannelAutoChuPaiImage);
        }
    }

    /**
     * Turning auto play on blocks touches on the hand, swaps to the cancel button (setting
     * AutoChuPai_Mark true), and then informs the game.
     */
    public void deal_AutoChuPai() {
        mGroup_Game.mySelf_Hold_Card_Group.TouchEventAble = false;
        AutoChuPaiImage.remove();
        Add_CannelAutoChuPai();
        mGroup_Game.deal_AutoChuPai();
    }

    /**
     * Cancelling re-enables touches on the hand and swaps back to the auto button, which sets
     * AutoChuPai_Mark false.
     */
    public void deal_CannelAutoChuPai() {
        mGroup_Game.mySelf_Hold_Card_Group.TouchEventAble = true;
        CannelAutoChuPaiImage.remove();
        Add_AutoChuPai();
    }

    /**
     * Clears both auto flags and detaches both auto buttons, whichever was showing.
     */
    public void RomoveAutoChuPai_Cannel() {
        AutoChuPai_Mark = false;
        AutoChuPai_Deal = false;
        AutoChuPaiImage.remove();
        CannelAutoChuPaiImage.remove();
    }

    public void AddJiaBei_TextWait() {
        if (!getChildren().contains(JiaBeiTextWait_Image, false)) {
            addActor(JiaBeiTextWait_Image);
        }
    }

    public void RemoveJiaBei_TextWait() {
        JiaBeiTextWait_Image.remove();
    }

    /**
     * Clears any earlier timer before adding a new one, so repeated calls keep a single 0.3 s text
     * cycle. initWaitTextInit runs first so each showing starts from the same state.
     */
    public void AddGameStart_WaitText() {
        if (!getChildren().contains(GameStartWait_Image, false)) {
            addActor(GameStartWait_Image);
        }
        GameStartWait_Image.clearActions();
        GameStartWait_Image.initWaitTextInit();
        GameStartWait_Image.addAction(Actions.forever(
                Actions.delay(0.3f,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                GameStartWait_Image.changeWaitText();
                            }
                        })
                ))
        );
    }

    /**
     * Clearing the action before removal stops the cycle. Without it, the forever action would
     * resume if the text were attached again.
     */
    public void RemoveGameStart_WaitText() {
        GameStartWait_Image.clearActions();
        GameStartWait_Image.remove();
    }

    /**
     * Updates the ranking text if it exists (DaLiType mode) and always sends a formatted line to
     * the menu. For example, (100, 30) gives "100名截止,前30名晋级".
     */
    public void set_RB_Text(int wStopCount,int wPromotionCount) {
        if (mPaiMing_RB_Text != null) {
            mPaiMing_RB_Text.setText(wStopCount,wPromotionCount);
        }
        String text_str = wStopCount + "名截止,前"+wPromotionCount+"名晋级";
        mGroup_Game.set_menu_JinJiTiaoJian(text_str);
    }

    public void set_RB_Text_SECOND(String text) {
        if (mPaiMing_RB_Text != null) {
            mPaiMing_RB_Text.setText_second(text);
        }
        mGroup_Game.set_menu_JinJiTiaoJian(text);
    }

    public void addBaoXiang() {
        if (Group_Game.DaLiType) {
            return;
        }
    }

    /**
     * The seven 86 px light frames are loaded once, on first use. The chest switches to its open
     * picture and the overlay is inserted at child index 4, so it is drawn above the first four
     * children and below everything added later. It advances one frame every 0.15 s; about 1.05 s
     * in, the index reaches 7, which sets BaoXiangOpen, clears the action and detaches the
     * overlay. Relies on the chest actors that only the non-DaLiType branch creates.
     */
    public void startBaoXiangAnima() {
        if (BaoXiangPic_light == null) {
            BaoXiangPic_light = new TextureRegion[7];
            Texture Region_all = Tool.loadTexture_raw("pic_ddz/game_baoxiang_light.png");
            for (int i = 0; i < BaoXiangPic_light.length; i++) {
                BaoXiangPic_light[i] = new TextureRegion(Region_all, i * 86, 0, 86, 86);
            }
        }
        myBaoXiang_Image.setTextureRegion(BaoXiangPic_open);
        BaoXiangAnima_index = 0;
        myBaoXiang_anima_Image.clearActions();
        myBaoXiang_anima_Image.setTextureRegion(BaoXiangPic_light[BaoXiangAnima_index]);
        if (!getChildren().contains(myBaoXiang_anima_Image, false)) {
            addActorAt(4, myBaoXiang_anima_Image);
        }
        myBaoXiang_anima_Image.addAction(Actions.forever(
                Actions.delay(0.15f,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                BaoXiangAnima_index++;
                                if (BaoXiangAnima_index >= BaoXiangPic_light.length) {
                                    BaoXiangAnima_index = 0;
                                    BaoXiangOpen = true;
                                    myBaoXiang_anima_Image.clearActions();
                                    myBaoXiang_anima_Image.remove();
                                } else {
                                    myBaoXiang_anima_Image.setTextureRegion(BaoXiangPic_light[BaoXiangAnima_index]);
                                }
                            }
                        }))));
    }

    /**
     * Puts the chest back to its closed picture. It is skipped when the chest image was never
     * created.
     */
    public void setBaoXiangAnima_init() {
        if (myBaoXiang_Image != null) {
            myBaoXiang_Image.setTextureRegion(BaoXiangPic_close);
        }
    }

    public void setBaoXiangText(String text_str) {
    }

    /**
     * Detaches the chest text, image and light overlay when they exist, empties the text, and
     * stops the overlay's frame timer so it cannot run again.
     */
    public void setBaoXiang_Gone() {
        if (myBaoXiangText != null) {
            myBaoXiangText.remove();
            BaoXiangText_add_index = 0;
            myBaoXiangText.setText("");
        }
        if (myBaoXiang_Image != null) {
            myBaoXiang_Image.remove();
        }
        if (myBaoXiang_anima_Image != null) {
            myBaoXiang_anima_Image.clearActions();
            myBaoXiang_anima_Image.remove();
        }
    }

    public void setBaoXiang_close() {
        myBaoXiang_Image.setTextureRegion(BaoXiangPic_close);
    }

    /**
     * Releases resources and drops references. For each set of regions cut from one texture (digit
     * strips, button frame pairs, left and right flipped copies), only one region is passed to
     * Tool.dispose. mGroup_Game is set to null first, so any listener or queued action that still
     * reaches it afterwards would fail, which means this should be the last call made on the
     * group.
     */
    public void dispose() {
        mScreen_Main = null;
        mGroup_Game = null;
        Tool.dispose(bg_Region[0]);
        Tool.dispose(bg_Region[1]);
        Tool.dispose(bg_Region[2]);
        bg_Region = null;
        Tool.dispose(table_Region);
        tableImage = null;
        Tool.dispose(nick_Region);
        nick_Region = null;
        nickImage_bg = null;
        Tool.dispose(nickWLabel);
        nickWLabel = null;
        Tool.dispose(kuDou_buy_Region_1);
        kuDou_buy_Region_1 = null;
        kuDou_buy_Region_2 = null;
        kuDou_buy_Image = null;
        Tool.dispose(kuDou_jiFen_Region);
        kuDou_jiFen_Region = null;
        Tool.dispose(kuDou_num_Region[0]);
        kuDou_num_Region = null;
        Tool.dispose(jiFen_num_Region[0]);
        jiFen_num_Region = null;

        Tool.dispose(yuanbao_Region);
        yuanbao_Region = null;
        yuanbao_Image = null;

        if (mPaiMing_RB_Text != null) {
            mPaiMing_RB_Text.dispose();
            Tool.dispose(mPaiMing_RB_Text);
            mPaiMing_RB_Text = null;
        }

        Tool.dispose(TopBg_Region);
        TopBg_Region = null;
        TopBg = null;
        Tool.dispose(top_num_Region[0]);
        top_num_Region = null;
        BaseScore = null;
        TotalTimes = null;
        PaiMingSelf = null;
        Tool.dispose(LianShengWLabel);
        LianShengWLabel = null;

        if (mLordCard_Time_Group != null) {
            mLordCard_Time_Group.dispose();
            mLordCard_Time_Group = null;
        }
        Tool.dispose(PaiMing_reg_1);
        PaiMing_reg_1 = null;
        PaiMing_reg_2 = null;
        PaiMing_Image = null;
        CardBack_reg = null;
        Tool.dispose(MingPaiBarBg_NPD);
        MingPaiBarBg_NPD = null;
        MingPaiBarImage = null;
        Tool.dispose(MingPaiBar_NPD);
        MingPaiBar_NPD = null;
        MingPaiBarImage = null;
        Tool.dispose(FourTimes_Region_true);
        FourTimes_Region_true = null;
        FourTimes_Region_false = null;

        Tool.dispose(ThreeTimes_Region_true);
        ThreeTimes_Region_true = null;
        ThreeTimes_Region_false = null;
        Tool.dispose(BaoXiangPic_open);
        BaoXiangPic_open = null;
        Tool.dispose(BaoXiangPic_close);
        BaoXiangPic_close = null;
        myBaoXiang_Image = null;
        Tool.dispose(BaoXiangTextBg_reg);
        BaoXiangTextBg_reg = null;
        if (BaoXiangPic_light != null) {
            Tool.dispose(BaoXiangPic_light[0]);
            BaoXiangPic_light = null;
        }

        Tool.dispose(MingPai_Region_1);
        MingPai_Region_1 = null;
        MingPai_Region_2 = null;
        Tool.dispose(TiShi_Region_1);
        TiShi_Region_1 = null;
        TiShi_Region_2 = null;
        Tool.dispose(YaoBuQi_Region_1);
        YaoBuQi_Region_1 = null;
        YaoBuQi_Region_2 = null;
        Tool.dispose(BuChu_Region_1);
        BuChu_Region_1 = null;
        BuChu_Region_2 = null;
        Tool.dispose(ChuPai_Region_1);
        ChuPai_Region_1 = null;
        ChuPai_Region_2 = null;
        ChuPai_Region_false = null;
        Tool.dispose(CallLord_Region_1);
        CallLord_Region_1 = null;
        CallLord_Region_2 = null;
        Tool.dispose(NoCallLord_Region_1);
        NoCallLord_Region_1 = null;
        NoCallLord_Region_2 = null;
        Tool.dispose(GrabLord_Region_1);
        GrabLord_Region_1 = null;
        GrabLord_Region_2 = null;
        Tool.dispose(NoGrabLord_Region_1);
        NoGrabLord_Region_1 = null;
        NoGrabLord_Region_2 = null;
        Tool.dispose(JiaBei_Region_1);
        JiaBei_Region_1 = null;
        JiaBei_Region_2 = null;
        JiaBei_Region_false = null;
        Tool.dispose(BuJiaBei_Region_1);
        BuJiaBei_Region_1 = null;
        BuJiaBei_Region_2 = null;
        Tool.dispose(Leave_Region_1);
        Leave_Region_1 = null;
        Leave_Region_2 = null;
        Tool.dispose(Again_Region_1);
        Again_Region_1 = null;
        Again_Region_2 = null;
        Tool.dispose(AutoChuPai_Reg_1);
        AutoChuPai_Reg_1 = null;
        AutoChuPai_Reg_2 = null;
        Tool.dispose(CannelAutoChuPai_Reg_1);
        CannelAutoChuPai_Reg_1 = null;
        CannelAutoChuPai_Reg_2 = null;
        Tool.dispose(HeadFront_Region);
        HeadFront_Region = null;
        Tool.dispose(HeadLord_Region_left);
        HeadLord_Region_left = null;
        HeadLord_Region_right = null;
        Tool.dispose(HeadFramer_Region_left);
        HeadFramer_Region_left = null;
        HeadFramer_Region_right = null;


        Tool.dispose(HeadYun_Region[0]);
        HeadYun_Region = null;
        Tool.dispose(kudou_jifen_mark_bb);
        kudou_jifen_mark_bb = null;
        Tool.dispose(kudou_jifen_num_reg_bb[0]);
        kudou_jifen_num_reg_bb = null;
        Tool.dispose(NickLeft_bg_Region);
        NickLeft_bg_Region = null;
        Tool.dispose(HeadLeftNickWLabel);
        HeadLeftNickWLabel = null;

        Tool.dispose(Left_ku_ji_bg_Region);
        Left_ku_ji_bg_Region = null;

        Give_Card_Left = null;
        Give_Card_Right = null;

        MingPai_Show_Left = null;
        MingPai_Show_Right = null;

        Tool.dispose(NickRight_bg_Region);
        NickRight_bg_Region = null;
        Tool.dispose(HeadRightNickWLabel);
        HeadRightNickWLabel = null;
        Tool.dispose(Right_ku_ji_bg_Region);
        Right_ku_ji_bg_Region = null;

        Tool.dispose(JiaBei_reg);
        JiaBei_reg = null;
        Tool.dispose(MingPai_reg);
        MingPai_reg = null;

        if (mJiaBeiLimitText != null) {
            Tool.dispose(mJiaBeiLimitText);
            mJiaBeiLimitText.dispose();
            mJiaBeiLimitText = null;
        }

        Tool.dispose(JiaBeiTextWait_reg);
        JiaBeiTextWait_reg = null;
        Tool.dispose(GameStartWait_reg[0]);
        GameStartWait_reg = null;
        GameStartWait_Image = null;
    }
}
