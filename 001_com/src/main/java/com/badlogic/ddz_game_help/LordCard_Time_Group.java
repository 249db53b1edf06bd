/*
 * Shows either a clock or the three bottom cards in one slot at the table centre, and swaps
 * between them. The constructor cuts one small-card sheet into regions keyed by card value. It
 * also starts a repeating clock refresh and adds a tap listener that toggles the view while
 * deal_change_mark is set. setLordCard fills the card actor and calls setLordCard_appear, which
 * shows the cards and arms a 20-second timer. Each deal_change cross-fades for 0.5 s and arms the
 * timer on the other view, so the views keep alternating until stop_change_LordCard or
 * stop_change_Time clears the actions and the flag.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.ui_gdx.Constant_ddz;

import java.util.TreeMap;

/**
 * @说明：底牌显示与时间显示（桌面中央位置）
 */
public class LordCard_Time_Group extends WGroup {
    /**
     * Maps each value in Constant_ddz.CardData to its cell of the shared card sheet; setLordCard
     * looks the bottom cards up here, so a value missing from CardData yields a null region.
     */
    public TreeMap<Integer, TextureRegion> SmallCard_Reg = new TreeMap<Integer, TextureRegion>();

    TimeActor mTimeActor;       //时间显示
    LordCardActor mLordCardActor;

    /**
     * Gates tap toggling: setLordCard_appear sets it, and both stop methods clear it, so taps do
     * nothing until bottom cards have been shown.
     */
    boolean deal_change_mark = false;

    public LordCard_Time_Group() {
        setBounds(480 + 18, 586 + 16, 150, 34);
        setTouchable(Touchable.enabled);
        Texture Texture_Card_all = Tool.loadTexture_raw("pic_ddz/game_small_card.png");
        for (int i = 0; i < Constant_ddz.CardData.length; i++) {
        	int data = Constant_ddz.CardData[i];
            // The low nibble minus one gives the column and the high nibble gives the row; for
            // example 0x23 gives column 2, row 2, a 100x66 cell at (200, 132).
            int x = (data & 0x0F) - 1;
            int y = (data & 0xF0) >> 4;
            SmallCard_Reg.put(Constant_ddz.CardData[i], new TextureRegion(Texture_Card_all, x * 100, y * 66, 100, 66));
        }
        mTimeActor = new TimeActor();
        mLordCardActor = new LordCardActor();
        // The action belongs to the group rather than the clock actor, so SetTime runs every 50
        // seconds even while the clock is removed.
        addAction(Actions.forever(Actions.delay(50, Actions.run(new Runnable() {
            @Override
            public void run() {
                mTimeActor.SetTime();
            }
        }))));
        // A toggle needs touchDown then touchUp without an exit in between; returning true on
        // touchDown makes the stage route the later touchUp back to this listener.
        addListener(new EventListener() {
            boolean mark = false;
            @Override
            public boolean handle(Event event) {
                boolean topHit = false;
                if(deal_change_mark && event instanceof InputEvent){
                    InputEvent mInputEvent = (InputEvent)event;
                    if(mInputEvent.getType() == InputEvent.Type.touchDown){
                        mark = true;
                        topHit = true;
                    }
                    else if(mInputEvent.getType() == InputEvent.Type.touchDragged){

                    }
                    else if(mInputEvent.getType() == InputEvent.Type.exit){
                        mark = false;
                    }
                    else if(mInputEvent.getType() == InputEvent.Type.touchUp){
                        if(mark){
                            deal_change();
                        }
                    }
                }
                return topHit;
            }
        });
        // Only the clock starts visible; the card actor is added the first time setLordCard_appear
        // runs.
        addActor(mTimeActor);
    }

    /**
     * 设置底牌数据
     * @param cards 底牌
     */
    public void setLordCard(int[] cards) {
        // cards needs at least three entries; only the first three are used.
        mLordCardActor.setLordCard(SmallCard_Reg.get(cards[0]), SmallCard_Reg.get(cards[1]), SmallCard_Reg.get(cards[2]));
        setLordCard_appear();
    }

    /**
     * @说明：底牌数据展示
     */
    public void setLordCard_appear() {
        if (!getChildren().contains(mLordCardActor, false)) {//添加显示
            addActor(mLordCardActor);
        }
        // Clearing both actors' actions cancels any pending 20-second timer or half-finished fade,
        // so repeated calls do not stack toggles.
        mLordCardActor.clearActions();
        mTimeActor.clearActions();
        mTimeActor.remove();
        deal_change_mark = true;
        set_Delay_to_LordCard();
    }


    /**
     * @说明：显示切换
     */
    public void deal_change() {
        // A pending timer or fade from the previous switch is cancelled first; otherwise it could
        // fire and flip the view a second time.
        mLordCardActor.clearActions();
        mTimeActor.clearActions();
        // The direction depends on which actor is a child. During the fade the outgoing actor
        // stays a child and removes itself at the end, and addActorAt(0) puts the incoming actor
        // behind it.
        if (getChildren().contains(mLordCardActor, false)) {//当前显示的底牌切换为时间显示
            addActorAt(0, mTimeActor);
            mTimeActor.setColor(WColor.argb(0, 255, 255, 255));
            mTimeActor.addAction(Actions.alpha(1, 0.5f));
            // The timer is attached to the incoming actor, so clearing that actor's actions also
            // cancels the next automatic switch.
            set_Delay_to_Time();
            mLordCardActor.setColor(WColor.argb(255, 255, 255, 255));
            mLordCardActor.addAction(Actions.sequence(Actions.alpha(0, 0.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    mLordCardActor.remove();
                }
            })));
        } else {//当前显示的时间切换为底牌显示
            addActorAt(0, mLordCardActor);
            mLordCardActor.setColor(WColor.argb(0, 255, 255, 255));
            mLordCardActor.addAction(Actions.alpha(1, 0.5f));
            set_Delay_to_LordCard();
            mTimeActor.setColor(WColor.argb(255, 255, 255, 255));
            mTimeActor.addAction(Actions.sequence(Actions.alpha(0, 0.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    mTimeActor.remove();
                }
            })));
        }
    }

    /**
     * Each automatic switch waits 20 seconds on the actor now shown, then calls deal_change, which
     * arms the next timer; this chain keeps the cycle going.
     */
    public void set_Delay_to_LordCard() {
        mLordCardActor.addAction(Actions.delay(20f, Actions.run(new Runnable() {
            @Override
            public void run() {
                deal_change();
            }
        })));
    }

    public void set_Delay_to_Time() {
        mTimeActor.addAction(Actions.delay(20f, Actions.run(new Runnable() {
            @Override
            public void run() {
                deal_change();
            }
        })));
    }

    /**
     * @说明：停止显示切换
     */
    public void stop_change_LordCard() {
        // Freezes on the cards at full opacity, which also undoes any fade-out in progress, and
        // stops taps from toggling.
        deal_change_mark = false;
        mLordCardActor.clearActions();
        mTimeActor.clearActions();
        mTimeActor.remove();
        mLordCardActor.setColor(WColor.argb(255, 255, 255, 255));
        if (!getChildren().contains(mLordCardActor, false)) {//添加显示
            addActor(mLordCardActor);
        }
    }

    /**
     * @说明：停止显示切换
     */
    public void stop_change_Time() {
        // The mirror of stop_change_LordCard: it freezes on the clock at full opacity.
        deal_change_mark = false;
        mLordCardActor.clearActions();
        mTimeActor.clearActions();
        mLordCardActor.remove();
        mTimeActor.setColor(WColor.argb(255, 255, 255, 255));
        if (!getChildren().contains(mTimeActor, false)) {//添加显示
            addActor(mTimeActor);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void dispose() {
        if (mTimeActor != null) {
            mTimeActor.dispose();
            mTimeActor = null;
        }
        if (mLordCardActor != null) {
            mLordCardActor.dispose();
            mLordCardActor = null;
        }
        // Every region comes from one sheet, so only the region for CardData_10[0] is passed to
        // Tool.dispose before the map is emptied and dropped.
        Tool.dispose(SmallCard_Reg.get(Integer.valueOf(Constant_ddz.CardData_10[0])));
        SmallCard_Reg.clear();
        SmallCard_Reg = null;
    }
}
