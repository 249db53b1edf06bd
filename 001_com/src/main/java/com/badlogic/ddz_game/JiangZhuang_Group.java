/*
 * Shows the end-of-match award panel on top of the game group: a full-screen shade, a certificate
 * with nickname, match room, rank digits, award text and today's date, and Back, Share,
 * sign-up-again and HB buttons. The constructor loads texture regions, builds the actor tree and
 * wires touch listeners, in that order, because each step uses what the previous one created.
 * AddSelf picks a layout and a sound from the room mask and rank, attaches the panel if it is
 * absent, then calls setContent. setContent stores the award and the date string, fills the labels
 * and starts a stamp animation whose end fades the buttons back in. deal_share later reads that
 * stored award and date to build the share link, title and description for the main screen, and
 * dispose releases regions and labels and drops the owner references.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve_dali.CMD_GF_Match_AwardInfo;
import com.badlogic.common.PrefixSuffixNumberActor;
import com.badlogic.common.Share_group;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.Text_TLW;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.share.ShareInterface;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Full-screen award panel that is added to and removed from the game group; it also hands itself
 * to its Share_group as the ShareInterface.
 */
public class JiangZhuang_Group extends WGroup implements ShareInterface {
    /**
     * Base share address; deal_share appends its JSON payload directly after the trailing msg=.
     */
    public final String url = "http://www.game-site.example/MiniPhone/share/jz.aspx?msg=";
    TextureRegion RewardBg_reg;
    A_Image RewardBgImage;
    WGroup ContentBg_Group;

    /**
     * Resting position of both stamp images inside ContentBg_Group. setContent starts them 100 to
     * the right and 100 lower, at (762, -30), and animates them back to this point.
     */
    int RewardText_Image_x = 662;
    int RewardText_Image_y = 70;
    /**
     * Ten digit frames 0-9 cut from one strip, plus two wider frames held in num__aa_reg and
     * num__bb_reg; all three are handed to OrderActor to draw the rank.
     */
    TextureRegion[] num_reg;
    TextureRegion num__aa_reg;
    TextureRegion num__bb_reg;
    PrefixSuffixNumberActor OrderActor;

    TextureRegion RewardText_reg;
    /**
     * Two copies of the same stamp texture at the same spot. The first stays after landing; the
     * second lands with it, then fades while growing, which gives a pulse.
     */
    A_Image RewardText_Image;
    A_Image RewardText_Image_b;

    WLabel HB_RewardText_Label;
    WLabel nick_Label;
    WLabel room_Label;

    WLabel RewardText_Label;
    TextureRegion HB_RewardTextBg_reg;
    A_Image HB_RewardTextBgImage;
    WLabel Time_Label;
    Text_TLW RewardContent_Label;

    TextureRegion Back_reg_1;
    TextureRegion Back_reg_2;
    A_Image Back_Image;

    TextureRegion Share_reg_1;
    TextureRegion Share_reg_2;
    A_Image Share_Image;

    TextureRegion BaoMing_reg_1;
    TextureRegion BaoMing_reg_2;
    A_Image BaoMing_Image;

    TextureRegion HB_reg_1;
    TextureRegion HB_reg_2;
    A_Image HB_Image;

    A_Image bgImage;

    Screen_Main mStartHallScreen;
    Group_Game mGroup_Game;

    Share_group mShare_group;

    /**
     * Formats today's date as year, month and day with Chinese unit characters; the result is kept
     * in Num_str.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Date text shown on the panel. setContent sets it and deal_share reuses it as the Time field.
     * It stays empty until the first setContent.
     */
    String Num_str = "";
    /**
     * Gates the sign-up button: its listener ignores all input while this is false, and the end of
     * the stamp animation sets the button's alpha from it.
     */
    private boolean ContinueBaoMing_able = false;
    /**
     * Award from the latest setContent; deal_share does nothing while it is null.
     */
    CMD_GF_Match_AwardInfo AwardInfo_here;

    /**
     * Order matters: initView needs the regions from initTexture, and addListener attaches to the
     * images initView creates. Share_group is built last and receives this panel for both of its
     * arguments.
     */
    public JiangZhuang_Group(Screen_Main screen, Group_Game game) {
        mStartHallScreen = screen;
        mGroup_Game = game;
        initTexture();
        initView();
        addListener();
        mShare_group = new Share_group(this, this);
    }

    /**
     * Cuts each sprite sheet into regions. Each button sheet holds two 281x130 states side by
     * side, the normal state at x 0 and the pressed state at x 281; the HB sheet does the same
     * with 135x51 frames.
     */
    public void initTexture() {
        RewardBg_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_bg.png");

        num_reg = new TextureRegion[10];
        TextureRegion temp_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_num.png");
        // Digit i starts at x = i*70, so digit 3 covers x 210 to 279. The ten digits end at x 699,
        // where the two 86-wide frames begin, at 700 and 786.
        for (int i = 0; i < 10; i++) {
            num_reg[i] = new TextureRegion(temp_reg, i * 70, 0, 70, 84);
        }
        num__aa_reg = new TextureRegion(temp_reg, 700, 0, 86, 84);
        num__bb_reg = new TextureRegion(temp_reg, 786, 0, 86, 84);

        RewardText_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_jiang.png");

        temp_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_back.png");
        Back_reg_1 = new TextureRegion(temp_reg, 0, 0, 281, 130);
        Back_reg_2 = new TextureRegion(temp_reg, 281, 0, 281, 130);

        temp_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_share.png");
        Share_reg_1 = new TextureRegion(temp_reg, 0, 0, 281, 130);
        Share_reg_2 = new TextureRegion(temp_reg, 281, 0, 281, 130);

        temp_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_baoming.png");
        BaoMing_reg_1 = new TextureRegion(temp_reg, 0, 0, 281, 130);
        BaoMing_reg_2 = new TextureRegion(temp_reg, 281, 0, 281, 130);

        temp_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_hb.png");
        HB_reg_1 = new TextureRegion(temp_reg, 0, 0, 135, 51);
        HB_reg_2 = new TextureRegion(temp_reg, 135, 0, 135, 51);

        HB_RewardTextBg_reg = Tool.getTextureRegion_raw("pic_ddz/game_jiang_hb_text_bg.png");
    }

    /**
     * Builds the actor tree. The shade, the buttons and the HB button go on this group in the
     * 1136x640 space. Everything else goes on ContentBg_Group, so its bounds are relative to that
     * group's origin at (115, 135). Actors added later draw on top, so both stamp images sit above
     * the labels.
     */
    public void initView() {
        // The shade is added first so it lies beneath every other actor of the panel.
        bgImage = new A_Image(Tool.getShadowTextureRegion());
        bgImage.setBounds(0, 0, 1136, 640);
        addActor(bgImage);

        Back_Image = new A_Image(Back_reg_1);
        Back_Image.setBounds(97, 12, 281, 130);
        addActor(Back_Image);

        Share_Image = new A_Image(Share_reg_1);
        Share_Image.setBounds(428, 12, 281, 130);
        addActor(Share_Image);

        BaoMing_Image = new A_Image(BaoMing_reg_1);
        BaoMing_Image.setBounds(759, 12, 281, 130);
        addActor(BaoMing_Image);

        ContentBg_Group = new WGroup();
        ContentBg_Group.setBounds(115, 135, 876, 505);
        addActor(ContentBg_Group);

        RewardBgImage = new A_Image(RewardBg_reg);
        RewardBgImage.setBounds(0, 0, 876, 505);
        ContentBg_Group.addActor(RewardBgImage);

        OrderActor = new PrefixSuffixNumberActor(num_reg, num__aa_reg, num__bb_reg, 70, 84, 86, 480);
        // Sits at x 0 with width 0 inside the certificate; AddSelf switches this y between 165 and
        // 186 according to the room mask.
        OrderActor.setBounds(0, 165, 0, 70);
        ContentBg_Group.addActor(OrderActor);

        // Added to the panel group rather than ContentBg_Group, so (642, 235) is in panel
        // coordinates, not certificate ones.
        HB_Image = new A_Image(HB_reg_1);
        HB_Image.setBounds(642, 235, 135, 51);
        addActor(HB_Image);

        HB_RewardTextBgImage = new A_Image(HB_RewardTextBg_reg);
        HB_RewardTextBgImage.setBounds(218, 109, 441, 41);
        ContentBg_Group.addActor(HB_RewardTextBgImage);

        HB_RewardText_Label = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 188, 0, 1), 28));
        HB_RewardText_Label.setBounds(331, 110, 196, 41);
        HB_RewardText_Label.setAlignment(1, 8);
        ContentBg_Group.addActor(HB_RewardText_Label);

        nick_Label = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 150, 74, 0), 25));
        nick_Label.setBounds(212, 317, 10, 100);
        nick_Label.setAlignment(12);
        ContentBg_Group.addActor(nick_Label);

        room_Label = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 150, 74, 0), 25));
        room_Label.setBounds(260, 279, 10, 100);
        room_Label.setAlignment(12);
        ContentBg_Group.addActor(room_Label);

        RewardText_Label = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 183, 0, 0), 20));
        RewardText_Label.setBounds(246, 0, 1000, 151);
        RewardText_Label.setAlignment(10);
        ContentBg_Group.addActor(RewardText_Label);

        RewardContent_Label = new Text_TLW("", Tool.getLabelStyle("", WColor.argb(255, 183, 0, 0),17), 151);
        RewardContent_Label.setBounds(306, 0, 264, 151);
        RewardContent_Label.setAlignment(10);
        RewardContent_Label.setWrap(true);
        RewardContent_Label.Top_Y_Mark=true;
        ContentBg_Group.addActor(RewardContent_Label);

        Time_Label = new WLabel("", Tool.getLabelStyle("", WColor.argb(255, 199, 0, 0), 14));
        Time_Label.setBounds(571, 73, 10, 140);
        Time_Label.setAlignment(12);
        ContentBg_Group.addActor(Time_Label);

        RewardText_Image = new A_Image(RewardText_reg);
        RewardText_Image.setBounds(RewardText_Image_x, RewardText_Image_y, 92, 92);
        ContentBg_Group.addActor(RewardText_Image);

        RewardText_Image_b = new A_Image(RewardText_reg);
        RewardText_Image_b.setBounds(RewardText_Image_x, RewardText_Image_y, 92, 92);
        ContentBg_Group.addActor(RewardText_Image_b);
    }

    /**
     * Each button listener follows the same press pattern. touchDown plays the click sound, shows
     * the pressed frame, sets mark and returns true so scene2d sends the rest of that touch to
     * this actor. exit restores the normal frame and clears mark. touchUp restores the frame and
     * acts only if mark is still set, so sliding off before release cancels the action.
     */
    public void addListener() {
        bgImage.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event baseEvent) {
                // The shade takes no action; it only claims touchDown by returning true.
                boolean handled = false;
                if (baseEvent instanceof InputEvent) {
                    InputEvent event = (InputEvent) baseEvent;
                    if (event.getType() == Type.touchDown) {
                        mark = true;
                        handled = true;
                    } else if (event.getType() == Type.touchDragged) {

                    } else if (event.getType() == Type.exit) {
                        mark = false;
                    } else if (event.getType() == Type.touchUp) {
                    }
                }
                return handled;
            }
        });

        Back_Image.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event baseEvent) {
                boolean handled = false;
                if (baseEvent instanceof InputEvent) {
                    InputEvent event = (InputEvent) baseEvent;
                    if (event.getType() == Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        Back_Image.setTextureRegion(Back_reg_2);
                        handled = true;
                    } else if (event.getType() == Type.touchDragged) {

                    } else if (event.getType() == Type.exit) {
                        Back_Image.setTextureRegion(Back_reg_1);
                        mark = false;
                    } else if (event.getType() == Type.touchUp) {
                        Back_Image.setTextureRegion(Back_reg_1);
                        if (mark) {
                            // Leaving is delegated to the game group; this listener does not
                            // remove the panel itself.
                            mGroup_Game.deal_LeaveGame();
                        }
                    }
                }
                return handled;
            }
        });

        Share_Image.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event baseEvent) {
                boolean handled = false;
                if (baseEvent instanceof InputEvent) {
                    InputEvent event = (InputEvent) baseEvent;
                    if (event.getType() == Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        Share_Image.setTextureRegion(Share_reg_2);
                        handled = true;
                    } else if (event.getType() == Type.touchDragged) {

                    } else if (event.getType() == Type.exit) {
                        Share_Image.setTextureRegion(Share_reg_1);
                        mark = false;
                    } else if (event.getType() == Type.touchUp) {
                        Share_Image.setTextureRegion(Share_reg_1);
                        if (mark) {
                            // Shows the share group; deal_share later builds the shared content
                            // from AwardInfo_here.
                            mShare_group.AddSelf();
                        }
                    }
                }
                return handled;
            }
        });

        BaoMing_Image.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event baseEvent) {
                boolean handled = false;
                // The flag is checked before the event type, so while sign-up is disabled
                // touchDown returns false, the pressed frame never shows and deal_ContinueBaoMing
                // cannot be reached.
                if (baseEvent instanceof InputEvent&&ContinueBaoMing_able) {
                    InputEvent event = (InputEvent) baseEvent;
                    if (event.getType() == Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        BaoMing_Image.setTextureRegion(BaoMing_reg_2);
                        handled = true;
                    } else if (event.getType() == Type.touchDragged) {

                    } else if (event.getType() == Type.exit) {
                        BaoMing_Image.setTextureRegion(BaoMing_reg_1);
                        mark = false;
                    } else if (event.getType() == Type.touchUp) {
                        BaoMing_Image.setTextureRegion(BaoMing_reg_1);
                        if (mark) {
                            mGroup_Game.deal_ContinueBaoMing();
                        }
                    }
                }
                return handled;
            }
        });

        HB_Image.addListener(new EventListener() {
            boolean mark = false;

            @Override
            public boolean handle(Event baseEvent) {
                boolean handled = false;
                if (baseEvent instanceof InputEvent) {
                    InputEvent event = (InputEvent) baseEvent;
                    if (event.getType() == Type.touchDown) {
                        Screen_Main.playButtonSound();
                        mark = true;
                        HB_Image.setTextureRegion(HB_reg_2);
                        handled = true;
                    } else if (event.getType() == Type.touchDragged) {

                    } else if (event.getType() == Type.exit) {
                        HB_Image.setTextureRegion(HB_reg_1);
                        mark = false;
                    } else if (event.getType() == Type.touchUp) {
                        HB_Image.setTextureRegion(HB_reg_1);
                        if (mark) {
                            // Any exception from Jiang_To_HB is caught and printed, so it does not
                            // propagate out of the listener.
                            try {
                                mStartHallScreen.Jiang_To_HB();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return handled;
            }
        });
    }

    /**
     * Shows the panel for one award. Room masks 201 and 205 get the HB layout: nick, room and rank
     * move up (y 317 to 334, 279 to 294, 165 to 186), the reward label pair is hidden and the
     * award text goes into HB_RewardText_Label. Other masks restore the default positions and hide
     * the HB parts. Each branch sets every position and visibility the other one changes, so the
     * panel can be reused across rooms.
     */
    public void AddSelf(CMD_GF_Match_AwardInfo AwardInfo) {
        if (mGroup_Game.curGameRoom.cbRoomMask == 201||mGroup_Game.curGameRoom.cbRoomMask == 205) {
            nick_Label.setBounds(212, 334, 10, 100);
            room_Label.setBounds(260, 294, 10, 100);
            OrderActor.setBounds(0, 186, 0, 70);

            RewardText_Label.setVisible(false);
            RewardContent_Label.setVisible(false);

            // Even in the HB layout, the HB button appears only for first place.
            if (AwardInfo.wMatchOrder == 1)
                HB_Image.setVisible(true);
            else
                HB_Image.setVisible(false);
            HB_RewardTextBgImage.setVisible(true);
            HB_RewardText_Label.setVisible(true);

            HB_RewardText_Label.set_StyleAndText(Tool.getLabelStyle(AwardInfo.szMatchAward, WColor.argb(255, 188, 0, 1), 29),
                    AwardInfo.szMatchAward);
        } else {
            nick_Label.setBounds(212, 317, 10, 100);
            room_Label.setBounds(260, 279, 10, 100);
            OrderActor.setBounds(0, 165, 0, 70);

            RewardText_Label.setVisible(true);
            RewardContent_Label.setVisible(true);

            HB_Image.setVisible(false);
            HB_RewardTextBgImage.setVisible(false);
            HB_RewardText_Label.setVisible(false);
        }
        // Sound choice: rank 1 plays part 1; a PromotionCount of -1, or a rank no greater than
        // PromotionCount, plays part 2; anything else plays part 3. With PromotionCount 3, rank 2
        // plays part 2 and rank 5 plays part 3.
        if (AwardInfo.wMatchOrder == 1) {
            mGroup_Game.playSoundPool("JiangZhuangPart1");
        } else if (mGroup_Game.PromotionCount == -1) {
            mGroup_Game.playSoundPool("JiangZhuangPart2");
        } else if (AwardInfo.wMatchOrder <= mGroup_Game.PromotionCount) {
            mGroup_Game.playSoundPool("JiangZhuangPart2");
        } else {
            mGroup_Game.playSoundPool("JiangZhuangPart3");
        }

        // The membership check keeps repeated AddSelf calls from adding the panel a second time.
        if (!mGroup_Game.getChildren().contains(this, false))
            mGroup_Game.addActor(this);

        // Content is filled after the panel is attached, so the stamp animation starts while the
        // panel is already in the game group.
        setContent(AwardInfo);
    }

    public void RemoveSelf() {
        if (mGroup_Game != null && mGroup_Game.getChildren().contains(this, false))
            mGroup_Game.removeActor(this);
    }

    /**
     * Stores the award and today's date for sharing and fills every label. It then makes the
     * buttons and stamps transparent and queues a new entrance animation.
     */
    public void setContent(CMD_GF_Match_AwardInfo AwardInfo) {
        AwardInfo_here = AwardInfo;

        Num_str = mDateFormat.format(new Date());

        nick_Label.set_StyleAndText(Tool.getLabelStyle(AwardInfo.szAccounts, WColor.argb(255, 150, 74, 0), 25),
                AwardInfo.szAccounts);
        String text_str_room="恭喜您在【" + AwardInfo.szMatchRoom + "】中获得";
        room_Label.set_StyleAndText(Tool.getLabelStyle(text_str_room, WColor.argb(255, 150, 74, 0), 25),
                text_str_room);

        myLog.i("zddz_001", "--JiangZhuang_Group--szMatchAward-->>" + AwardInfo.szMatchAward);
        // A null or empty award leaves both reward labels untouched, so they keep the text from an
        // earlier call, which is empty after construction.
        if (AwardInfo.szMatchAward != null && !AwardInfo.szMatchAward.equals("")) {
            RewardText_Label
                    .set_StyleAndText(Tool.getLabelStyle("奖励：", WColor.argb(255, 183, 0, 0), 20),
                            "奖励：");
            RewardContent_Label.set_StyleAndText(
                    Tool.getLabelStyle(AwardInfo.szMatchAward, WColor.argb(255, 183, 0, 0), 17),
                    AwardInfo.szMatchAward);
        }

        Time_Label.set_StyleAndText(Tool.getLabelStyle(Num_str, WColor.argb(255, 199, 0, 0), 14),
                Num_str);

        // The rank goes to OrderActor as a number rather than as label text.
        OrderActor.SetNumber(AwardInfo.wMatchOrder);

        // The buttons turn fully transparent here and come back only when the second stamp's
        // sequence ends, about 1.2 s later (0.7 s landing plus 0.5 s pulse).
        Back_Image.setColor(WColor.argb(0, 255, 255, 255));
        Share_Image.setColor(WColor.argb(0, 255, 255, 255));
        BaoMing_Image.setColor(WColor.argb(0, 255, 255, 255));
        RewardText_Image.setScale(4);
        RewardText_Image.setOrigin(1);
        // Both stamps restart four times larger at (762, -30) and fully transparent, so each call
        // replays the landing from the same starting pose.
        RewardText_Image.setPosition(RewardText_Image_x + 100, RewardText_Image_y - 100);
        RewardText_Image.setColor(WColor.argb(0, 255, 255, 255));
        RewardText_Image_b.setScale(4);
        RewardText_Image_b.setOrigin(1);
        RewardText_Image_b.setPosition(RewardText_Image_x + 100, RewardText_Image_y - 100);
        RewardText_Image_b.setColor(WColor.argb(0, 255, 255, 255));

        RewardText_Image.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(RewardText_Image_x, RewardText_Image_y, 0.7f, Interpolation.circleOut),
                        Actions.alpha(1, 0.7f, Interpolation.circleOut),
                        Actions.scaleTo(1, 1, 0.7f, Interpolation.circleOut)),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {
                    }
                })));
        // After landing with the first image, this copy spends 0.5 s fading to alpha 0 while
        // scaling to 1.3; its final run then restores the buttons.
        RewardText_Image_b.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(RewardText_Image_x, RewardText_Image_y, 0.7f, Interpolation.circleOut),
                        Actions.alpha(1, 0.7f, Interpolation.circleOut),
                        Actions.scaleTo(1, 1, 0.7f, Interpolation.circleOut)),
                Actions.parallel(Actions.alpha(0, .5f), Actions.scaleTo(1.3f, 1.3f, .5f)), Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        // Back and Share fade in over 0.5 s. The sign-up button jumps straight to
                        // full alpha or 150/255, depending on ContinueBaoMing_able when the
                        // animation ends.
                        Back_Image.addAction(Actions.alpha(1, 0.5f));
                        Share_Image.addAction(Actions.alpha(1, 0.5f));
                        if(ContinueBaoMing_able)//再来一局
                            BaoMing_Image.setColor(WColor.argb(255, 255, 255, 255));
                        else//报名中
                            BaoMing_Image.setColor(WColor.argb(150, 255, 255, 255));
                    }
                })));
    }

    /**
     * Sets the sign-up flag and the button's look together: true gives full alpha and enables the
     * listener, false gives 150/255 alpha and disables it. If called during the entrance
     * animation, it shows the button before Back and Share return, and the animation's end then
     * sets the alpha again from the flag.
     */
    public void setContinueBaoMing( boolean mark) {
        if(mark){
            BaoMing_Image.setColor(WColor.argb(255, 255, 255, 255));
            ContinueBaoMing_able=true;
        }
        else{
            BaoMing_Image.setColor(WColor.argb(150, 255, 255, 255));
            ContinueBaoMing_able=false;
        }
    }

    @Override
    public void deal_share(boolean target_mark) {
        if (AwardInfo_here != null) {
            int ranking = AwardInfo_here.wMatchOrder;
            // The payload is a one-element JSON array appended after msg=. Only the nickname is
            // escaped for JSON and the query. Time reuses the date string shown on the panel.
            String url_send = url+"[{\"NickName\":\"" + escapeShareValue(UserSelfInfor.Nick) + "\",\"RoomID\":\"" + mGroup_Game.curGameRoom.wServerID
                    + "\",\"Ranking\":\"" + AwardInfo_here.wMatchOrder + "\",\"Time\":\"" + Num_str + "\"}]";
            myLog.i("zddz_002", "--JiangZhuang_Group--deal_share--url-->>" + url_send);

            String url_send1;
            try {
                // Encodes to GB2312 bytes and decodes them again, so characters GB2312 cannot map
                // come back as replacement marks. If the charset is unsupported, the literal text
                // error is sent instead of a link.
                url_send1 = new String(url_send.getBytes("GB2312"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                url_send1 = "error";
                e.printStackTrace();
            }

            String title="";

            // The title has four cases, from rank 1 or not and mask 201/205 or not. For those two
            // masks the amount is mask % 10, so 205 gives 5 and 201 gives 1; the other texts are
            // fixed.
            if (ranking == 1) {
                if (mGroup_Game.curGameRoom.cbRoomMask == 201||mGroup_Game.curGameRoom.cbRoomMask == 205) {
                    int HB_value = mGroup_Game.curGameRoom.cbRoomMask;
                    title = "我在【星乐斗地主】获得" + (HB_value % 10) + "元微信红包！真的是太6了~点击进入星乐斗地主你也可以获得微信红包喔~";
                } else {
                    title = "我在【星乐斗地主】中与5元微信红包擦肩而过！真的是太可惜了~点击进入星乐斗地主来赢微信红包呀~";
                }
            } else {
                if (mGroup_Game.curGameRoom.cbRoomMask == 201||mGroup_Game.curGameRoom.cbRoomMask == 205) {
                    int HB_value = mGroup_Game.curGameRoom.cbRoomMask;
                    title = "我在【星乐斗地主】中与" + (HB_value % 10)
                            + "元微信红包擦肩而过！真的是太可惜了~点击进入星乐斗地主来赢微信红包呀~";
                } else {
                    title = "我在【星乐斗地主】获得了元宝奖励！累计元宝可换话费，真的太爽了~点击下载星乐斗地主~";
                }
            }
            // The description puts the rank number into its first line, followed by two fixed
            // lines.
            String description="我得第"+ranking+"名啦，快来围观！\n"+"星乐棋牌\nhttp://www.game-site.example/";

            // The image path names a packaged asset and is passed to the main screen along with
            // the built link, title and description.
            mStartHallScreen.deal_share(target_mark, ranking, url_send1, "pic_ddz/geme_reward.png", title, description);

        }
    }

    /**
     * Escapes a value for both a JSON string and the query. null becomes the text null through
     * String.valueOf. JSON escaping runs first; then % is replaced before any other code, so the
     * %XX sequences added afterwards are not escaped again. For example, a"b becomes a\"b after
     * the JSON step, then a\%22b, then a%5C%22b, and a space becomes %20.
     */
    public static String escapeShareValue(String s) {
        String v = String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"");
        return v.replace("%", "%25").replace(" ", "%20").replace("&", "%26").replace("#", "%23")
                .replace("+", "%2B").replace("\"", "%22").replace("\\", "%5C");
    }

    /**
     * Clears the owner references first, then releases resources. For each two-state sheet only
     * the first region is passed to Tool.dispose, while both fields are nulled; the digit array is
     * only dropped.
     */
    public void dispose() {
        mStartHallScreen = null;
        mGroup_Game = null;

        Tool.dispose(Back_reg_1);
        Back_reg_1 = null;
        Back_reg_2 = null;
        Tool.dispose(Share_reg_1);
        Share_reg_1 = null;
        Share_reg_2 = null;
        Tool.dispose(BaoMing_reg_1);
        BaoMing_reg_1 = null;
        BaoMing_reg_2 = null;
        Tool.dispose(HB_reg_1);
        HB_reg_1 = null;
        HB_reg_2 = null;
        Tool.dispose(HB_RewardTextBg_reg);
        HB_RewardTextBg_reg = null;

        HB_RewardTextBg_reg = null;

        OrderActor = null;

        Tool.dispose(RewardBg_reg);
        RewardBg_reg = null;

        Tool.dispose(num__aa_reg);
        num__aa_reg = null;
        num__bb_reg = null;
        num_reg = null;

        Tool.dispose(HB_RewardText_Label);
        HB_RewardText_Label = null;

        Tool.dispose(nick_Label);
        nick_Label = null;

        Tool.dispose(room_Label);
        room_Label = null;

        Tool.dispose(RewardText_Label);
        RewardText_Label = null;

        Tool.dispose(Time_Label);
        Time_Label = null;

        Tool.dispose(RewardContent_Label);
        RewardContent_Label = null;

        Tool.dispose(RewardText_reg);
        RewardText_reg = null;



        // The null check and reset let dispose skip the share group once it has been released.
        if (mShare_group != null){
            mShare_group.dispose();
            mShare_group = null;
        }
    }
}
