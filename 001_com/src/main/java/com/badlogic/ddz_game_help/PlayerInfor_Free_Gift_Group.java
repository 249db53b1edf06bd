/*
 * Shows five gift buttons (flower, kiss, egg, brick, shoulei), each with a price label and an
 * owned-count badge; pressing one sends that gift to a target player and plays its animation. The
 * constructor loads the regions, builds the actors from them and then attaches touch listeners, so
 * the three steps must stay in that order. A press spends owned stock first, then kudou if the
 * balance is above price plus Group_Game.kudou_min; otherwise it pops a shortage hint. The caller
 * sets the target fields and calls sethint_XY before presses, and update_price_all fills the
 * static prices that every instance shares.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_game.AnimGift_Group;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.utils.Align;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.gift.PropertyGiftInfo_MB;

/*付费道具界面*/
public class PlayerInfor_Free_Gift_Group extends WGroup {

	/**
	 * Recipient id handed to both send calls; nothing in this class assigns it, so the caller must
	 * set it before a press.
	 */
	public long TargetUserID;
	/*礼物交互方向*/
	public int TargetChairId;

	/*礼物接收方向，用于动画*/
	public int TargetChairId_here;
	
	/**
	 * Static, so every instance reads whichever value update_price_all last wrote. deal_use_flower
	 * compares it with the kudou balance, and the price label shows it followed by 酷豆.
	 */
	public static long flower_price_value;//鲜花单价
	public static long egg_price_value;//蛋单价
	public static long kiss_price_value;//亲亲单价
	public static long brick_price_value;//砖头单价
	/**
	 * Filled from gift entry 9312 with argument 1 to getMemberPrice_Gift, the same argument brick
	 * uses; flower and egg use 10 and kiss uses 5.
	 */
	public static long shoulei_price_value;

	/*礼物信息*/
	PropertyGiftInfo_MB shoulei_GiftInfo;
	/**
	 * Each stays null until update_price_all finds its id in GiftDataCommon.mGiftMemberMap; the
	 * value is passed unchanged to deal_useGift or deal_useGift_kudou.
	 */
	PropertyGiftInfo_MB flower_GiftInfo;
	PropertyGiftInfo_MB kiss_GiftInfo;
	PropertyGiftInfo_MB egg_GiftInfo;
	PropertyGiftInfo_MB brick_GiftInfo;

	/**
	 * One patch serves all five count badges; its borders are 13 left, 14 right, 14 top and 14
	 * bottom pixels, in libGDX NinePatch argument order.
	 */
	NinePatch NinePatch_num_bg;

	/**
	 * Indexed 0 to 4 in the order flower, kiss, egg, brick, shoulei, matching the deal_use_*
	 * methods; the 108 step equals the spacing of the buttons.
	 */
	public int[] hint_x_left = { -106, 2, 110, 218, 326 };
	/**
	 * The self seat uses y 150, while the left and right seats both use 141.
	 */
	public int hint_y_left = 141;

	public int[] hint_x_self = { -106, 2, 110, 218, 326 };
	public int hint_y_self = 150;

	public int[] hint_x_right = { -106, 2, 110, 218, 326 };
	public int hint_y_right = 141;

	/**
	 * Fallback for any chair id other than 1, 2 or 3: all five x values are 388 with y 242.
	 */
	public int[] hint_x_error = { 388, 388, 388, 388, 388 };
	public int hint_y_error = 242;

	/**
	 * Starts as its own array with the fallback values. sethint_XY then points it at one of the
	 * seat arrays, so writing into its elements afterwards would change that seat's array.
	 */
	public int[] hint_x_now = { 388, 388, 388, 388, 388 };
	public int hint_y_now = 242;

	// 动画群
	AnimGift_Group mAnimation_Group;
	/**
	 * Target of both gift-sending calls; dispose sets it to null, so presses after dispose cannot
	 * send.
	 */
	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;

	/**
	 * reg_1 is the idle face and reg_2 the pressed face; the listener swaps between them.
	 */
	TextureRegion flower_reg_1;
	TextureRegion flower_reg_2;
	A_Image flower_Image;
	WLabel flower_price_WLabel;
	GiftNumText flower_num_WLabel;

	TextureRegion kiss_reg_1;
	TextureRegion kiss_reg_2;
	A_Image kiss_Image;
	WLabel kiss_price_WLabel;
	GiftNumText kiss_num_WLabel;

	TextureRegion egg_reg_1;
	TextureRegion egg_reg_2;
	A_Image egg_Image;
	WLabel egg_price_WLabel;
	GiftNumText egg_num_WLabel;

	TextureRegion brick_reg_1;
	TextureRegion brick_reg_2;
	A_Image brick_Image;
	WLabel brick_price_WLabel;
	GiftNumText brick_num_WLabel;

	TextureRegion shoulei_reg_1;
	TextureRegion shoulei_reg_2;
	A_Image shoulei_Image;
	WLabel shoulei_price_WLabel;
	GiftNumText shoulei_num_WLabel;

	/*缺少提示*/
	TextureRegion hint_reg;
	/**
	 * Not added in initView; sethint_appear adds it to this group only when a gift cannot be
	 * afforded and removes it again.
	 */
	A_Image hint_Image;

	/*统一数据+初始化+加以控制权*/
	public PlayerInfor_Free_Gift_Group(Screen_Main mScreen_Main, Group_Game mGroup_Game) {
		super();

		this.mGroup_Game = mGroup_Game;
		this.mScreen_Main = mScreen_Main;

		// Read from mGroup_Game at construction, so that group's animation group must already
		// exist; a later replacement is not picked up.
		this.mAnimation_Group = mGroup_Game.myAnimGift_Group;

		// Fixed 578 by 340 panel; initView sets the same bounds again.
		this.setBounds(0, 0, 578, 340);
		/*初始化所有数据*/
		initTexture();

		/*初始化整个界面*/
		initView();

		/*添加这个界面的手势控制*/
		addListener();
	}

	/**
	 * Each gift sheet holds two 101 by 100 frames side by side, idle at x 0 and pressed at x 101.
	 * The method must run before initView, which builds its images from these regions.
	 */
	public void initTexture() {

		Texture Texture_temp = Tool.loadTexture_raw("pic_ddz/game_player_infor_flower.png");
		flower_reg_1 = new TextureRegion(Texture_temp, 0, 0, 101, 100);
		flower_reg_2 = new TextureRegion(Texture_temp, 101, 0, 101, 100);

		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_player_infor_kiss.png");
		kiss_reg_1 = new TextureRegion(Texture_temp, 0, 0, 101, 100);
		kiss_reg_2 = new TextureRegion(Texture_temp, 101, 0, 101, 100);

		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_player_infor_egg.png");
		egg_reg_1 = new TextureRegion(Texture_temp, 0, 0, 101, 100);
		egg_reg_2 = new TextureRegion(Texture_temp, 101, 0, 101, 100);

		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_player_infor_brick.png");
		brick_reg_1 = new TextureRegion(Texture_temp, 0, 0, 101, 100);
		brick_reg_2 = new TextureRegion(Texture_temp, 101, 0, 101, 100);

		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_player_infor_shoulei.png");
		shoulei_reg_1 = new TextureRegion(Texture_temp, 0, 0, 101, 100);
		shoulei_reg_2 = new TextureRegion(Texture_temp, 101, 0, 101, 100);

		Texture_temp = Tool.loadTexture_raw("pic_ddz/nine/game_player_infor_num_bg.png");
		// Reuses the Texture_temp variable, so the last loaded texture is reachable only through
		// this patch.
		NinePatch_num_bg = new NinePatch(Texture_temp, 13, 14, 14, 14);

		hint_reg = Tool.getTextureRegion_raw("pic_ddz/game_gift_kudou_hint.png");
	}

	/**
	 * Label and badge actors are created before update_price_all and update_number_all run,
	 * because both write into them.
	 */
	public void initView() {

		this.setBounds(0, 0, 578, 340);

		/*缺少提示*/
		hint_Image = new A_Image(hint_reg);
		// Bottom-centre origin makes the 0.5-to-1 scale in sethint_appear grow upward from the
		// base of the 360 by 78 image.
		hint_Image.setBounds(0, 0, 360, 78);
		hint_Image.setOrigin(Align.center | Align.bottom);

		// 鲜花
		flower_Image = new A_Image(flower_reg_1);
		// Buttons sit at x 23, 131, 239, 347 and 455, each 108 apart, all at y 48.
		flower_Image.setBounds(23, 48, 101, 100);
		this.addActor(flower_Image);

		// 香吻
		kiss_Image = new A_Image(kiss_reg_1);
		kiss_Image.setBounds(131, 48, 101, 100);
		this.addActor(kiss_Image);

		// 鸡蛋
		egg_Image = new A_Image(egg_reg_1);
		egg_Image.setBounds(239, 48, 101, 100);
		this.addActor(egg_Image);

		// 砖头
		brick_Image = new A_Image(brick_reg_1);
		brick_Image.setBounds(347, 48, 101, 100);
		this.addActor(brick_Image);

		// 手雷
		shoulei_Image = new A_Image(shoulei_reg_1);
		shoulei_Image.setBounds(455, 48, 101, 100);
		this.addActor(shoulei_Image);

		/*价钱*/
		Label.LabelStyle style_price = Tool.getLabelStyle("0123456789万酷豆", WColor.argb(255, 253, 255, 202), 14);
		// Price text is the value followed by 酷豆, made of characters present in the string given
		// to this style; labels start empty until a price is found.
		flower_price_WLabel = new WLabel("", style_price);
		// Each 92-wide label begins 5 pixels right of its 101-wide button and is centred, so the
		// text sits under the button.
		flower_price_WLabel.setBounds(28, 29, 92, 16);
		flower_price_WLabel.setAlignment(Align.center);
		this.addActor(flower_price_WLabel);

		kiss_price_WLabel = new WLabel("", style_price);
		kiss_price_WLabel.setBounds(136, 29, 92, 16);
		kiss_price_WLabel.setAlignment(Align.center);
		this.addActor(kiss_price_WLabel);

		egg_price_WLabel = new WLabel("", style_price);
		egg_price_WLabel.setBounds(244, 29, 92, 16);
		egg_price_WLabel.setAlignment(Align.center);
		this.addActor(egg_price_WLabel);

		brick_price_WLabel = new WLabel("", style_price);
		brick_price_WLabel.setBounds(352, 29, 92, 16);
		brick_price_WLabel.setAlignment(Align.center);
		this.addActor(brick_price_WLabel);

		shoulei_price_WLabel = new WLabel("", style_price);
		shoulei_price_WLabel.setBounds(460, 29, 92, 16);
		shoulei_price_WLabel.setAlignment(Align.center);
		this.addActor(shoulei_price_WLabel);

		/*个数*/
		Label.LabelStyle style_num = Tool.getLabelStyle("0123456789+", WColor.argb(255, 255, 255, 255), 18);
		// 鲜花
		flower_num_WLabel = new GiftNumText(style_num, NinePatch_num_bg, 94);
		// The last argument is 94, 202, 310 and 418 (108 apart) for the first four badges and 519
		// for shoulei; every badge uses the same patch and style.
		this.addActor(flower_num_WLabel);

		// 香吻
		kiss_num_WLabel = new GiftNumText(style_num, NinePatch_num_bg, 202);
		this.addActor(kiss_num_WLabel);

		// 鸡蛋
		egg_num_WLabel = new GiftNumText(style_num, NinePatch_num_bg, 310);
		this.addActor(egg_num_WLabel);

		// 砖头
		brick_num_WLabel = new GiftNumText(style_num, NinePatch_num_bg, 418);
		this.addActor(brick_num_WLabel);

		// 手雷
		shoulei_num_WLabel = new GiftNumText(style_num, NinePatch_num_bg, 519);
		this.addActor(shoulei_num_WLabel);

		/*更新这些物品的价值*/
		update_price_all();

		/*更新这些个数*/
		update_number_all();

	}

	/**
	 * All five listeners follow one pattern, and each keeps its own mark flag in its anonymous
	 * class.
	 */
	public void addListener() {
		// ===============鲜花手势===================//
		flower_Image.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean handled = false;
				// Non-input events pass through unhandled.
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						// Set only on touchDown and cleared on exit, so a finger that slides off
						// and is released sends nothing, even if it slides back on first.
						mark = true;
						flower_Image.setTextureRegion(flower_reg_2);
						// Returning true for touchDown gives this listener touch focus in scene2d,
						// which routes the matching touchUp to it even when the finger is released
						// elsewhere.
						handled = true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
						// 拖动时保持按下状态
					} else if (event.getType() == InputEvent.Type.exit) {
						flower_Image.setTextureRegion(flower_reg_1);
						mark = false;
					} else if (event.getType() == InputEvent.Type.touchUp) {
						// The idle face is restored on every release, sent or not.
						flower_Image.setTextureRegion(flower_reg_1);
						if (mark) {
							deal_use_flower();
						}
					}
				}
				// Only touchDown reports true; the other types return false.
				return handled;
			}
		});
		// ===============香吻手势===================//
		kiss_Image.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean handled = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						kiss_Image.setTextureRegion(kiss_reg_2);
						handled = true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
						// 拖动时保持按下状态
					} else if (event.getType() == InputEvent.Type.exit) {
						kiss_Image.setTextureRegion(kiss_reg_1);
						mark = false;
					} else if (event.getType() == InputEvent.Type.touchUp) {
						kiss_Image.setTextureRegion(kiss_reg_1);
						if (mark) {
							deal_use_kiss();
						}
					}
				}
				return handled;
			}
		});

		// ===============鸡蛋手势===================//
		egg_Image.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean handled = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						egg_Image.setTextureRegion(egg_reg_2);
						handled = true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
						// 拖动时保持按下状态
					} else if (event.getType() == InputEvent.Type.exit) {
						egg_Image.setTextureRegion(egg_reg_1);
						mark = false;
					} else if (event.getType() == InputEvent.Type.touchUp) {
						egg_Image.setTextureRegion(egg_reg_1);
						if (mark) {
							deal_use_egg();
						}
					}
				}
				return handled;
			}
		});

		// ===============砖头手势===================//
		brick_Image.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean handled = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						brick_Image.setTextureRegion(brick_reg_2);
						handled = true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
						// 拖动时保持按下状态
					} else if (event.getType() == InputEvent.Type.exit) {
						brick_Image.setTextureRegion(brick_reg_1);
						mark = false;
					} else if (event.getType() == InputEvent.Type.touchUp) {
						brick_Image.setTextureRegion(brick_reg_1);
						if (mark) {
							deal_use_brick();
						}
					}
				}
				return handled;
			}
		});

		// ===============手雷手势===================//
		shoulei_Image.addListener(new EventListener() {
			boolean mark = false;

			@Override
			public boolean handle(Event event_) {
				boolean handled = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						shoulei_Image.setTextureRegion(shoulei_reg_2);
						handled = true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
						// 拖动时保持按下状态
					} else if (event.getType() == InputEvent.Type.exit) {
						shoulei_Image.setTextureRegion(shoulei_reg_1);
						mark = false;
					} else if (event.getType() == InputEvent.Type.touchUp) {
						shoulei_Image.setTextureRegion(shoulei_reg_1);
						if (mark) {
							deal_use_shoulei();
						}
					}
				}
				return handled;
			}
		});
	}

	/*设置缺少数量提醒的位移量*/
	public void sethint_XY(int chairId_here) {
		if (chairId_here == 1) {
			hint_x_now = hint_x_left;
			hint_y_now = hint_y_left;
		} else if (chairId_here == 2) {
			hint_x_now = hint_x_self;
			hint_y_now = hint_y_self;
		} else if (chairId_here == 3) {
			hint_x_now = hint_x_right;
			hint_y_now = hint_y_right;
		} else {
			hint_x_now = hint_x_error;
			hint_y_now = hint_y_error;
		}
	}

	/*缺少数量提醒*/
	public void sethint_appear() {
		// Starts fully transparent so the alpha action fades it in rather than flashing at full
		// opacity.
		hint_Image.setColor(WColor.argb(0, 255, 255, 255));//上来就调透明
		// Clears any pending run from an earlier hint, so rapid presses restart the pop instead of
		// letting an old timer remove the new one.
		hint_Image.clearActions();
		this.addActor(hint_Image);
		hint_Image.setScale(0.5f);
		// Timeline: 0.2 s of fade-in and swingOut scale from 0.5 to 1, then 1.2 s of waiting
		// before removal, about 1.4 s in all.
		hint_Image.addAction(Actions.sequence(
				Actions.parallel(Actions.alpha(1.0f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.swingOut)),
				Actions.delay(1.2f, Actions.run(new Runnable() {

					@Override
					public void run() {
						hint_Image.remove();
						hint_Image.clearActions();
					}
				}))));
	}

	/**
	 * Stock is used before kudou. Example with price 100 and kudou_min 500: a balance of 600 fails
	 * the strict test and shows the hint, while 601 sends for kudou. No count or balance is
	 * changed here.
	 */
	public void deal_use_flower() {
		if (GiftDataCommon.myCommodity.lFlowersCount > 0) {
			this.mScreen_Main.deal_useGift(flower_GiftInfo, TargetUserID, TargetChairId);
			// The same animation plays whether the gift came from stock or was paid with kudou;
			// TargetChairId_here picks the receiving seat.
			this.mAnimation_Group.Add_FlowerAnima(2, TargetChairId_here);
		} else if (UserSelfInfor.lKuDouCo > flower_price_value + Group_Game.kudou_min) {
			mScreen_Main.deal_useGift_kudou(flower_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_FlowerAnima(2, TargetChairId_here);
		} else {
			/*酷豆不够，无法赠送此礼物*/
			this.hint_Image.setPosition(hint_x_now[0], hint_y_now);
			sethint_appear();
		}
	}

	/**
	 * Same decision order as deal_use_flower, using lXiangWenCount, kiss_price_value and hint slot
	 * 1.
	 */
	public void deal_use_kiss() {
		if (GiftDataCommon.myCommodity.lXiangWenCount > 0) {
			this.mScreen_Main.deal_useGift(kiss_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_KissAnima(2, TargetChairId_here);
		} else if (UserSelfInfor.lKuDouCo > kiss_price_value + Group_Game.kudou_min) {
			mScreen_Main.deal_useGift_kudou(kiss_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_KissAnima(2, TargetChairId_here);
		} else {
			/*酷豆不够，无法赠送此礼物*/
			this.hint_Image.setPosition(hint_x_now[1], hint_y_now);
			sethint_appear();
		}
	}

	/**
	 * Same order, using lEggsCount, egg_price_value and hint slot 2.
	 */
	public void deal_use_egg() {
		if (GiftDataCommon.myCommodity.lEggsCount > 0) {
			this.mScreen_Main.deal_useGift(egg_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_EggAnima(2, TargetChairId_here);
		} else if (UserSelfInfor.lKuDouCo > egg_price_value + Group_Game.kudou_min) {
			mScreen_Main.deal_useGift_kudou(egg_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_EggAnima(2, TargetChairId_here);
		} else {
			/*酷豆不够，无法赠送此礼物*/
			this.hint_Image.setPosition(hint_x_now[2], hint_y_now);
			sethint_appear();
		}
	}

	/**
	 * Same order, using lZhuanTouCount, brick_price_value and hint slot 3.
	 */
	public void deal_use_brick() {
		if (GiftDataCommon.myCommodity.lZhuanTouCount > 0) {
			this.mScreen_Main.deal_useGift(brick_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_BrickAnima(2, TargetChairId_here);
		} else if (UserSelfInfor.lKuDouCo > brick_price_value + Group_Game.kudou_min) {
			mScreen_Main.deal_useGift_kudou(brick_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_BrickAnima(2, TargetChairId_here);
		} else {
			/*酷豆不够，无法赠送此礼物*/
			this.hint_Image.setPosition(hint_x_now[3], hint_y_now);
			sethint_appear();
		}
	}

	/**
	 * Same order, using lShouLeiCount, shoulei_price_value and hint slot 4.
	 */
	public void deal_use_shoulei() {
		if (GiftDataCommon.myCommodity.lShouLeiCount > 0) {
			this.mScreen_Main.deal_useGift(shoulei_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_ShouLeiAnima(2, TargetChairId_here);
		} else if (UserSelfInfor.lKuDouCo > shoulei_price_value + Group_Game.kudou_min) {
			mScreen_Main.deal_useGift_kudou(shoulei_GiftInfo, TargetUserID, TargetChairId);
			this.mAnimation_Group.Add_ShouLeiAnima(2, TargetChairId_here);
		} else {
			/*酷豆不够，无法赠送此礼物*/
			this.hint_Image.setPosition(hint_x_now[4], hint_y_now);
			sethint_appear();
		}
	}

	/*更新这些物品的价值*/
	public void update_price_all() {

		// Each lookup uses a Long key. A missing entry leaves that gift's info, static price and
		// label text at their earlier values, which on first use are null, zero and empty.
		PropertyGiftInfo_MB shouleiInfo = GiftDataCommon.mGiftMemberMap
				.get(9312L);
		if (shouleiInfo != null) {
			shoulei_GiftInfo = shouleiInfo;

			// Written before the label so the label always shows the value that the affordability
			// test in deal_use_shoulei uses.
			shoulei_price_value = shouleiInfo
					.getMemberPrice_Gift(1);
			shoulei_price_WLabel.setText(shoulei_price_value + "酷豆");
		}

		PropertyGiftInfo_MB flowerInfo = GiftDataCommon.mGiftMemberMap
				.get(9301L);
		if (flowerInfo != null) {
			flower_GiftInfo = flowerInfo;

			flower_price_value = flowerInfo
					.getMemberPrice_Gift(10);
			flower_price_WLabel.setText(flower_price_value + "酷豆");
		}

		PropertyGiftInfo_MB kissInfo = GiftDataCommon.mGiftMemberMap
				.get(9304L);
		if (kissInfo != null) {
			kiss_GiftInfo = kissInfo;
			kiss_price_value = kissInfo.getMemberPrice_Gift(5);
			kiss_price_WLabel.setText(kiss_price_value + "酷豆");
		}

		PropertyGiftInfo_MB eggInfo = GiftDataCommon.mGiftMemberMap
				.get(9302L);
		if (eggInfo != null) {
			egg_GiftInfo = eggInfo;

			egg_price_value = eggInfo
					.getMemberPrice_Gift(10);
			egg_price_WLabel.setText(egg_price_value + "酷豆");
		}

		PropertyGiftInfo_MB brickInfo = GiftDataCommon.mGiftMemberMap
				.get(9310L);
		if (brickInfo != null) {
			brick_GiftInfo = brickInfo;

			brick_price_value = brickInfo
					.getMemberPrice_Gift(1);
			brick_price_WLabel.setText(brick_price_value + "酷豆");
		}
	}

	/*更新这些个数*/
	public void update_number_all() {
		// A null commodity leaves every badge untouched. A count of zero or below hides the badge;
		// a positive count is handed to setNumText.
		if (GiftDataCommon.myCommodity != null) {
			if (GiftDataCommon.myCommodity.lFlowersCount <= 0) {
				flower_num_WLabel.setVisible(false);
			} else {
				flower_num_WLabel
						.setNumText(GiftDataCommon.myCommodity.lFlowersCount);
			}

			if (GiftDataCommon.myCommodity.lXiangWenCount <= 0) {
				kiss_num_WLabel.setVisible(false);
			} else {
				kiss_num_WLabel.setNumText(GiftDataCommon.myCommodity.lXiangWenCount);
			}

			if (GiftDataCommon.myCommodity.lEggsCount <= 0) {
				egg_num_WLabel.setVisible(false);
			} else {
				egg_num_WLabel.setNumText(GiftDataCommon.myCommodity.lEggsCount);
			}

			if (GiftDataCommon.myCommodity.lZhuanTouCount <= 0) {
				brick_num_WLabel.setVisible(false);
			} else {
				brick_num_WLabel.setNumText(GiftDataCommon.myCommodity.lZhuanTouCount);
			}

			if (GiftDataCommon.myCommodity.lShouLeiCount <= 0) {
				shoulei_num_WLabel.setVisible(false);
			} else {
				shoulei_num_WLabel.setNumText(GiftDataCommon.myCommodity.lShouLeiCount);
			}
		}
	}

	/*更新鲜花个数*/
	public void update_number_flower() {
		// Single-gift refresh with the same rules as update_number_all, for when only the flower
		// count has changed.
		if (GiftDataCommon.myCommodity != null) {
			if (GiftDataCommon.myCommodity.lFlowersCount <= 0) {
				flower_num_WLabel.setVisible(false);
			} else {
				flower_num_WLabel
						.setNumText(GiftDataCommon.myCommodity.lFlowersCount);
			}
		}
	}

	/*更新香吻个数*/
	public void update_number_kiss() {
		// Kiss version of the single refresh, reading lXiangWenCount.
		if (GiftDataCommon.myCommodity != null) {
			if (GiftDataCommon.myCommodity.lXiangWenCount <= 0) {
				kiss_num_WLabel.setVisible(false);
			} else {
				kiss_num_WLabel.setNumText(GiftDataCommon.myCommodity.lXiangWenCount);
			}
		}
	}

	/*更新蛋个数*/
	public void update_number_egg() {
		// Egg version, reading lEggsCount.
		if (GiftDataCommon.myCommodity != null) {
			if (GiftDataCommon.myCommodity.lEggsCount <= 0) {
				egg_num_WLabel.setVisible(false);
			} else {
				egg_num_WLabel.setNumText(GiftDataCommon.myCommodity.lEggsCount);
			}
		}
	}

	/*更新砖头个数*/
	public void update_number_brick() {
		// Brick version, reading lZhuanTouCount.
		if (GiftDataCommon.myCommodity != null) {
			if (GiftDataCommon.myCommodity.lZhuanTouCount <= 0) {
				brick_num_WLabel.setVisible(false);
			} else {
				brick_num_WLabel.setNumText(GiftDataCommon.myCommodity.lZhuanTouCount);
			}
		}
	}

	/*更新手雷个数*/
	public void update_number_shoulei() {
		// Shoulei version, reading lShouLeiCount.
		if (GiftDataCommon.myCommodity != null) {
			if (GiftDataCommon.myCommodity.lShouLeiCount <= 0) {
				shoulei_num_WLabel.setVisible(false);
			} else {
				shoulei_num_WLabel.setNumText(GiftDataCommon.myCommodity.lShouLeiCount);
			}
		}
	}

	/**
	 * Removes the panel and the hint and clears the hint's actions, so no pending removal fires
	 * later and the next sethint_appear starts from scratch.
	 */
	public void RemoveSelf() {
		remove();
		hint_Image.remove();
		hint_Image.clearActions();
	}

	/**
	 * Drops the screen, game and animation references first, then releases the resources through
	 * Tool.dispose and nulls each field.
	 */
	public void dispose() {

		mScreen_Main = null;
		mGroup_Game = null;
		mAnimation_Group = null;

		Tool.dispose(NinePatch_num_bg);
		NinePatch_num_bg = null;

		// Only the first region of each pair goes to Tool.dispose; the second is cut from the same
		// texture and is just dropped.
		Tool.dispose(flower_reg_1);
		flower_reg_1 = null;
		flower_reg_2 = null;
		Tool.dispose(flower_price_WLabel);
		flower_price_WLabel = null;

		Tool.dispose(flower_num_WLabel);
		flower_num_WLabel = null;

		Tool.dispose(kiss_reg_1);
		kiss_reg_1 = null;
		kiss_reg_2 = null;
		Tool.dispose(kiss_price_WLabel);
		kiss_price_WLabel = null;

		Tool.dispose(kiss_num_WLabel);
		kiss_num_WLabel = null;

		Tool.dispose(egg_reg_1);
		egg_reg_1 = null;
		egg_reg_2 = null;
		Tool.dispose(egg_price_WLabel);
		egg_price_WLabel = null;

		Tool.dispose(egg_num_WLabel);
		egg_num_WLabel = null;

		Tool.dispose(brick_reg_1);
		brick_reg_1 = null;
		brick_reg_2 = null;
		Tool.dispose(brick_price_WLabel);
		brick_price_WLabel = null;

		Tool.dispose(brick_num_WLabel);
		brick_num_WLabel = null;

		Tool.dispose(shoulei_reg_1);
		shoulei_reg_1 = null;
		shoulei_reg_2 = null;
		Tool.dispose(shoulei_price_WLabel);
		shoulei_price_WLabel = null;

		Tool.dispose(shoulei_num_WLabel);
		shoulei_num_WLabel = null;

		// Releases the hint region loaded by getTextureRegion_raw; hint_Image itself keeps its
		// reference to it.
		Tool.dispose(hint_reg);
		hint_reg = null;

	}
}
