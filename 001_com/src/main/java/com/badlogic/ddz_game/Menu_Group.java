/*
 * Builds the in-game pop-up menu: a button in the top-right corner that opens and closes a panel
 * of three icons (cup, settings, leave) with fade, scale and move animations. Construction must
 * run in order: textures, then actors, then listeners, because each step uses what the one before
 * made. While the panel is open, a full-screen 1136x640 image sits beneath it so that a tap
 * anywhere else closes it. The static Group_Game.DaLiType flag decides which reward, ranking and
 * player-info objects get built. The objects for the other mode stay null, which is why the
 * forwarding helpers and dispose check for null.
 */
package com.badlogic.ddz_game;

import static com.badlogic.gdx.math.Interpolation.swingOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.ddz_game_help.PlayerInfor_DaLi_Group;
import com.badlogic.ddz_game_help.PlayerInfor_Free_Gift_Group;
import com.badlogic.ddz_game_help.PlayerInfor_Free_Group;
import com.badlogic.ddz_game_help.PlayerInfor_interface;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.utils.Align;

public class Menu_Group extends WGroup {

	/**
	 * Added at child index 0 only while the menu is open, and removed again on close. A tap on it
	 * outside the panel toggles the menu shut.
	 */
	A_Image BigBgImage;
	A_Image MenuBgImage, MenuButtonImage, CupImage, SetImage, LeaveImage;

	/**
	 * Each button has a _1 region for its normal look and a _2 region for its pressed look. Both
	 * are cut side by side from one texture.
	 */
	TextureRegion MenuBg_reg, MenuButton_reg_1, MenuButton_reg_2, Cup_reg_1,
			Cup_reg_2, Set_reg_1, Set_reg_2, Leave_reg_1, Leave_reg_2;

	/**
	 * Collapse point for the three icons, inside Menu_Menu_Group and near the menu button at
	 * (168,165). Hidden icons are parked here, and open animates them out from here.
	 */
	float x_close = 149f, y_close = 145.5f;
	Group Menu_Menu_Group;
	/**
	 * Open positions of the icons, in Menu_Menu_Group's local coordinates.
	 */
	float x_Cup=8f, y_Cup=129f;
	float x_Set=50f, y_Set=46f;
	float x_Leave=134f,y_Leave=0f;

	/**
	 * Set true on close and false on open.
	 */
	boolean Menu_close_Mark=false;

	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	Group_Room mGroup_Room;
	Set_Group mSet_Group;
	Leave_Group mLeave_Group;
	public DaLi_Menu_Reward_group mDaLi_Menu_Reward;
	public DaLi_PaiMing_group DaLi_Menu_PaiMing;
	public LabelStyle style_Order_PaiMing;
	public TextureRegion PlayerInforDaLi_bg_reg;
	/**
	 * Seats are filled with DaLi or Free implementations depending on the mode chosen in the
	 * constructor.
	 */
	public PlayerInfor_interface PlayerInfor_Left,PlayerInfor_Self,PlayerInfor_Right;
	public LianShengReward_group mLSReward_group;

	public PlayerInfor_Free_Gift_Group mPlayerInfor_Free_Gift_Group;
	public TextureRegion PlayerInfor_Free_bg_reg,kudou_jifen_reg;
	public LabelStyle style_order_free;

	public Menu_Group(Screen_Main startScreen, Group_Game groupGame) {
		// childrenOnly keeps this group from taking touches itself; only its children's listeners
		// fire.
		this.setTouchable(Touchable.childrenOnly);
		mScreen_Main=startScreen;
		mGroup_Game=groupGame;
		// The screen's room group must already exist, because both reward groups receive it.
		mGroup_Room=mScreen_Main.mGroup_Room;
		initTexture();
		initView();
		addListener();
		mSet_Group=new Set_Group(startScreen, groupGame, this);
		mLeave_Group=new Leave_Group(startScreen, groupGame, this);
		// Only one of the two reward groups is ever created. The cup listener and dispose
		// null-check both of them.
		if(Group_Game.DaLiType)
		{
			mDaLi_Menu_Reward=new DaLi_Menu_Reward_group(startScreen, groupGame, mGroup_Room, this);
		}
		else
		{
			mLSReward_group=new LianShengReward_group(startScreen, groupGame, mGroup_Room, this);
		}
		if(Group_Game.DaLiType)
		{
			DaLi_Menu_PaiMing=new DaLi_PaiMing_group(startScreen, groupGame, this);
			// The ranking label style covers the digits, the letters L/V/l/v and the dot, in
			// opaque pale yellow at 26.
			String s="0123456789LVlv.";
			Color color=WColor.argb(255, 253, 255, 202);
			style_Order_PaiMing=Tool.getLabelStyle(s, color, 26);
			PlayerInforDaLi_bg_reg=Tool.getTextureRegion_raw("pic_ddz/game_player_infor_bg.png");
			// seat positions: 1 left, 2 self, 3 right
			PlayerInfor_DaLi_Group p_L=new PlayerInfor_DaLi_Group(mScreen_Main, this, 1);
			PlayerInfor_DaLi_Group p_S=new PlayerInfor_DaLi_Group(mScreen_Main, this, 2);
			PlayerInfor_DaLi_Group p_R=new PlayerInfor_DaLi_Group(mScreen_Main, this, 3);
			PlayerInfor_Left=p_L;
			PlayerInfor_Self=p_S;
			PlayerInfor_Right=p_R;
		}
		else
		{
			mPlayerInfor_Free_Gift_Group=new PlayerInfor_Free_Gift_Group(startScreen, groupGame);
			PlayerInfor_Free_bg_reg=Tool.getTextureRegion_raw("pic_ddz/game_player_infor_kudou_bg.png");
			// KuDouType only picks which gift icon region the free-mode panels use.
			if(Group_Game.KuDouType)
			{
				kudou_jifen_reg=Tool.getTextureRegion_raw("pic_ddz/game_gift_kudou.png");
			}
			else
			{
				kudou_jifen_reg=Tool.getTextureRegion_raw("pic_ddz/game_gift_jifen.png");
			}
			// The free-mode label style covers the digits, '%', '/' and the two win/loss
			// characters.
			String s="0123456789%/胜负";
			Color color=WColor.argb(255, 253, 255, 202);
			style_order_free=Tool.getLabelStyle(s, color, 22);
			// All three free-mode seats share the single gift group created above.
			PlayerInfor_Free_Group p_L=new PlayerInfor_Free_Group(mScreen_Main, this, mPlayerInfor_Free_Gift_Group, 1);
			PlayerInfor_Free_Group p_S=new PlayerInfor_Free_Group(mScreen_Main, this, mPlayerInfor_Free_Gift_Group, 2);
			PlayerInfor_Free_Group p_R=new PlayerInfor_Free_Group(mScreen_Main, this, mPlayerInfor_Free_Gift_Group, 3);
			PlayerInfor_Left=p_L;
			PlayerInfor_Self=p_S;
			PlayerInfor_Right=p_R;
		}
	}

	public void initTexture() {
		MenuBg_reg = Tool.getTextureRegion_raw("pic_ddz/game_menu_bg.png");
		Texture Texture_temp = Tool.loadTexture_raw("pic_ddz/game_menu_menu.png");
		// The left 64x63 cell is normal and the right cell, starting at x 64, is pressed.
		MenuButton_reg_1 = new TextureRegion(Texture_temp, 0, 0, 64, 63);
		MenuButton_reg_2 = new TextureRegion(Texture_temp, 64, 0, 64, 63);
		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_menu_cup.png");
		// Icon sheets hold two 102x102 cells: normal at x 0 and pressed at x 102.
		Cup_reg_1 = new TextureRegion(Texture_temp, 0, 0, 102, 102);
		Cup_reg_2 = new TextureRegion(Texture_temp, 102, 0, 102, 102);
		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_menu_set.png");
		Set_reg_1 = new TextureRegion(Texture_temp, 0, 0, 102, 102);
		Set_reg_2 = new TextureRegion(Texture_temp, 102, 0, 102, 102);
		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_menu_leave.png");
		Leave_reg_1 = new TextureRegion(Texture_temp, 0, 0, 102, 102);
		Leave_reg_2 = new TextureRegion(Texture_temp, 102, 0, 102, 102);

	}

	public void initView() {
		
		BigBgImage=new A_Image();
		// Covers the whole 1136x640 stage. It is created here but only added to the group when the
		// menu opens.
		BigBgImage.setBounds(0, 0, 1136, 640);
		
		Menu_Menu_Group = new Group();
		// 900+236=1136 and 409+231=640, so the group's top-right corner meets the top-right corner
		// of the 1136x640 area.
		Menu_Menu_Group.setBounds(900, 409, 236, 231);
		Menu_Menu_Group.setTouchable(Touchable.childrenOnly);
		this.addActor(Menu_Menu_Group);
		MenuBgImage = new A_Image(MenuBg_reg);
		MenuBgImage.setBounds(0, 0, 236f, 231f);
		// A top-right origin makes the panel's scale animation grow from, and shrink into, the
		// corner where the button sits.
		MenuBgImage.setOrigin(Align.topRight);
		Menu_Menu_Group.addActor(MenuBgImage);
		CupImage = new A_Image(Cup_reg_1);
		CupImage.setBounds(x_Cup, y_Cup, 102f, 102f);
		CupImage.setOrigin(Align.center);
		Menu_Menu_Group.addActor(CupImage);
		SetImage = new A_Image(Set_reg_1);
		SetImage.setBounds(x_Set, y_Set, 102f, 102f);
		SetImage.setOrigin(Align.center);
		Menu_Menu_Group.addActor(SetImage);
		LeaveImage = new A_Image(Leave_reg_1);
		LeaveImage.setBounds(x_Leave, y_Leave, 102f, 102f);
		LeaveImage.setOrigin(Align.center);
		Menu_Menu_Group.addActor(LeaveImage);
		// Added last, so the button draws above the panel and icons and is hit-tested first.
		MenuButtonImage = new A_Image(MenuButton_reg_1);
		MenuButtonImage.setBounds(168f, 165f, 64f, 63f);
		Menu_Menu_Group.addActor(MenuButtonImage);

		// Start in the closed state: icons parked at the collapse point and everything but the
		// button hidden. deal_Menu reads MenuBgImage's visibility as the open/closed state.
		CupImage.setPosition(x_close, y_close);
		SetImage.setPosition(x_close, y_close);
		LeaveImage.setPosition(x_close, y_close);
		MenuBgImage.setVisible(false);
		CupImage.setVisible(false);
		SetImage.setVisible(false);
		LeaveImage.setVisible(false);
		
	}

	public void addListener() {
		
		// Returning true on touchDown makes scene2d send the later touchUp to this listener. An
		// exit clears mark, so a press that slides off the actor does not toggle.
		BigBgImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false; // 说明触屏事件是否被处理。
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == Type.touchDown) {
						mark=true;
						flag = true;
					} else if (event.getType() == Type.touchDragged) {

					} else if (event.getType() == Type.exit) {
						mark=false;
					} else if (event.getType() == Type.touchUp) {
						if(mark)
							deal_Menu();
					}
				}
				return flag;
			}
		});
		
	    
		// Consumes touchDown on the panel background so those taps stop here and never toggle the
		// menu.
		MenuBgImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false; // 说明触屏事件是否被处理。
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == Type.touchDown) {
						mark=true;
						flag = true;
					} else if (event.getType() == Type.touchDragged) {

					} else if (event.getType() == Type.exit) {
						mark=false;
					} else if (event.getType() == Type.touchUp) {
					}
				}
				return flag;
			}
		});
		
		// Swaps to the pressed region on touchDown and back to normal on exit or touchUp. A
		// touchUp still marked as pressed toggles the menu.
		MenuButtonImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false; // 说明触屏事件是否被处理。
				if (baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == Type.touchDown) {
						Screen_Main.playButtonSound();
						mark=true;
						MenuButtonImage.setTextureRegion(MenuButton_reg_2);
						flag = true;
					} else if (event.getType() == Type.touchDragged) {

					} else if (event.getType() == Type.exit) {
						MenuButtonImage.setTextureRegion(MenuButton_reg_1);
						mark=false;
					} else if (event.getType() == Type.touchUp) {
						MenuButtonImage.setTextureRegion(MenuButton_reg_1);
						if(mark)
						{
							deal_Menu();
						}
					}
				}
				return flag;
			}
		});

		CupImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false;
				// Gated on MenuBgImage being visible, so the icons respond only while the menu
				// counts as open. This includes the 0.2 s close animation, until its final step
				// hides the panel.
				if (MenuBgImage.isVisible() && baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == Type.touchDown) {
						Screen_Main.playButtonSound();
						mark=true;
						CupImage.setTextureRegion(Cup_reg_2);
						flag = true;
					} else if (event.getType() == Type.touchDragged) {

					} else if (event.getType() == Type.exit) {
						CupImage.setTextureRegion(Cup_reg_1);
						mark=false;
					} else if (event.getType() == Type.touchUp) {
						CupImage.setTextureRegion(Cup_reg_1);
						if(mark)
						{
							// Opens whichever reward group exists for the current mode, then
							// collapses the menu.
							if(Group_Game.DaLiType)
							{
								if(mDaLi_Menu_Reward!=null)
								{
									mDaLi_Menu_Reward.AddSelf();
								}
							}
							else
							{
								if(mLSReward_group!=null)
								{
									mLSReward_group.AddSelf();
								}
							}
							deal_Menu();
							
						}
					}
				}
				return flag;
			}
		});

		SetImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false;
				if (MenuBgImage.isVisible() && baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == Type.touchDown) {
						Screen_Main.playButtonSound();
						mark=true;
						SetImage.setTextureRegion(Set_reg_2);
						flag = true;
					} else if (event.getType() == Type.touchDragged) {

					} else if (event.getType() == Type.exit) {
						SetImage.setTextureRegion(Set_reg_1);
						mark=false;
					} else if (event.getType() == Type.touchUp) {
						SetImage.setTextureRegion(Set_reg_1);
						if(mark)
						{
							// Shows the settings group, then collapses the menu.
							mSet_Group.AddSelf();
							deal_Menu();
						}
					}
				}
				return flag;
			}
		});

		LeaveImage.addListener(new EventListener() {
			boolean mark=false;
			@Override
			public boolean handle(Event baseEvent) {
				boolean flag = false;
				if (MenuBgImage.isVisible() && baseEvent instanceof InputEvent) {
					InputEvent event = (InputEvent) baseEvent;
					if (event.getType() == Type.touchDown) {
						Screen_Main.playButtonSound();
						mark=true;
						LeaveImage.setTextureRegion(Leave_reg_2);
						flag = true;
					} else if (event.getType() == Type.touchDragged) {

					} else if (event.getType() == Type.exit) {
						LeaveImage.setTextureRegion(Leave_reg_1);
						mark=false;
					} else if (event.getType() == Type.touchUp) {
						LeaveImage.setTextureRegion(Leave_reg_1);
						if(mark)
						{
							// deal_leave decides whether the menu collapses, and on one branch it
							// leaves the game without collapsing.
							deal_leave();
						}
					}
				}
				return flag;
			}
		});
		
	}
	
	public void deal_leave()
	{
		// In DaLi mode the leave group is always shown. Otherwise, GameStatus 0 leaves at once
		// through deal_LeaveGame, and any other status shows the leave group.
		if(Group_Game.DaLiType)
		{
			mLeave_Group.AddSelf();
			deal_Menu();
		}
		else
		{
			if(mGroup_Game.GameStatus==0)
			{
				mGroup_Game.deal_LeaveGame();	
			}
			else
			{
				mLeave_Group.AddSelf();
				deal_Menu();
			}
		}
	}

	public void deal_Menu() {
		// Pending actions on MenuBgImage mean an open or close animation is still running, so
		// toggles are ignored until it ends. Both animations finish with a step that clears them.
		if (MenuBgImage.getActions().size > 0) {
			return;
		}
		// The panel's visibility is the only open/closed state this method consults.
		if (MenuBgImage.isVisible())// 关闭菜单
		{
			deal_Menu_close();
		} else // 开启菜单
		{
			deal_Menu_open();
		}
	}

	public void deal_Menu_close() {
		Menu_close_Mark=true;
		// Drop any running animations so the new sequences start from known values.
		MenuBgImage.clearActions();
		CupImage.clearActions();
		SetImage.clearActions();
		LeaveImage.clearActions();
		// Removing the backdrop first means taps outside the panel no longer reach this group
		// while it closes.
		BigBgImage.remove();
		float during = 0.2f;
		// Snap to full alpha and scale, fade and shrink to zero over 0.2 s toward the top-right
		// origin, then clear the actions and hide. From then on deal_Menu treats the menu as
		// closed.
		MenuBgImage.addAction(sequence(
				parallel(alpha(1, 0), scaleTo(1, 1, 0)),
				parallel(alpha(0, during), scaleTo(0, 0, during)),
				run(new Runnable() {
					public void run() {
						MenuBgImage.clearActions();
						MenuBgImage.setVisible(false);
					}
				})));
		
		// Icons fade to 0.5 alpha and shrink to 0.5 scale while sliding back to (149,145.5), then
		// hide. They keep that half scale and alpha until deal_Menu_open resets them.
		CupImage.addAction(sequence(
				parallel(alpha(1f, 0),scaleTo(1, 1, 0)),
				parallel(alpha(0.5f, during),scaleTo(0.5f, 0.5f, during),
						moveTo(x_close, y_close, during)), run(new Runnable() {
					public void run() {
						
						CupImage.setVisible(false);
					}
				})));

		SetImage.addAction(sequence(
				parallel(alpha(1f, 0),scaleTo(1, 1, 0)),
				parallel(alpha(0.5f, during),scaleTo(0.5f, 0.5f, during),
						moveTo(x_close, y_close, during)), run(new Runnable() {
					public void run() {
						
						SetImage.setVisible(false);
					}
				})));
		LeaveImage.addAction(sequence(
				parallel(alpha(1f, 0),scaleTo(1, 1, 0)),
				parallel(alpha(0.5f, during),scaleTo(0.5f, 0.5f, during),
						moveTo(x_close, y_close, during)), run(new Runnable() {
					public void run() {
						
						LeaveImage.setVisible(false);
					}
				})));
	}

	public void deal_Menu_open() {
		Menu_close_Mark=false;
		MenuBgImage.clearActions();
		CupImage.clearActions();
		SetImage.clearActions();
		LeaveImage.clearActions();
		// Index 0 puts the backdrop beneath Menu_Menu_Group, so the panel still draws on top and
		// is hit first.
		this.addActorAt(0, BigBgImage);
		MenuBgImage.setVisible(true);
		CupImage.setVisible(true);
		SetImage.setVisible(true);
		LeaveImage.setVisible(true);

		// Only the cup gets an explicit reset of colour, scale and position. Set and Leave are
		// already at the collapse point from close, and every sequence's first step sets alpha and
		// scale to 0 anyway.
		CupImage.setOrigin(Align.center);
		CupImage.setColor(WColor.argb(0, 255, 255, 255));
		CupImage.setScale(0);
		CupImage.setPosition(x_close, y_close);
		SetImage.setOrigin(Align.center);
		LeaveImage.setOrigin(Align.center);
		float during = 0.2f;





		// The panel grows and fades in over 0.3 s with swingOut overshoot. Its final step clears
		// the actions so the guard in deal_Menu lets the next toggle through.
		MenuBgImage.addAction(sequence(
				parallel(alpha(0, 0), scaleTo(0, 0, 0)),
				parallel(alpha(1, during+0.1f),
						scaleTo(1, 1, during+0.1f, swingOut)),
						
				run(new Runnable() {
					public void run() {
						MenuBgImage.clearActions();
					}
				})));
		

		// Durations are staggered: cup 0.2 s, set 0.25 s, leave 0.3 s. The icons pop out one after
		// another, and the leave icon lands together with the panel.
		CupImage.addAction(sequence(
				parallel(alpha(0, 0),scaleTo(0, 0, 0)),
				parallel(alpha(1f, during),
						scaleTo(1f, 1f, during,swingOut),
						moveTo(x_Cup, y_Cup,during,swingOut)), run(new Runnable() {
					public void run() {
					}
				})));

		SetImage.addAction(sequence(
				parallel(alpha(0, 0),scaleTo(0, 0, 0)),
				parallel(alpha(1f, during+0.05f),
						scaleTo(1f, 1f, during+0.05f,swingOut),
						moveTo(x_Set, y_Set,during+0.05f,swingOut)),
						 run(new Runnable() {
					public void run() {
						
					}
				})));

		LeaveImage.addAction(sequence(
				parallel(alpha(0, 0),scaleTo(0, 0, 0)),
				parallel(alpha(1f, during+0.1f),
						scaleTo(1f, 1f, during+0.1f,swingOut),
						moveTo(x_Leave, y_Leave,during+0.1f,swingOut)), run(new Runnable() {
					public void run() {
					}
				})));

	}

	/**
	 * The contains check stops a repeat call from re-adding the group. Re-adding would make
	 * scene2d detach it and append it, moving it to the top of mGroup_Game's children.
	 */
	public void AddSelf() {
		if (!mGroup_Game.getChildren().contains(this, false)) {
			mGroup_Game.addActor(this);
		}
	}

	/**
	 * Removes the group only if it is currently a child of mGroup_Game; otherwise does nothing.
	 */
	public void RemoveSelf() {

		if (mGroup_Game.getChildren().contains(this, false)) {
			mGroup_Game.removeActor(this);
		}
	}
	
	/**
	 * Forwards to the DaLi reward group. Outside DaLi mode the group is null and the call does
	 * nothing.
	 */
	public void set_menu_JinJiTiaoJian(String s)
	{
		if(mDaLi_Menu_Reward!=null)
		{
			mDaLi_Menu_Reward.set_JinJiTiaoJian(s);
		}
	}
	
	public void set_DangQianJieduan(String s)
	{
		if(mDaLi_Menu_Reward!=null)
		{
			mDaLi_Menu_Reward.set_DangQianJieduan(s);
		}
	}
	
	public void set_DangQianSaiZhi(String s)
	{
		if(mDaLi_Menu_Reward!=null)
		{
			mDaLi_Menu_Reward.set_DangQianSaiZhi(s);
		}
	}
	
	/**
	 * Ranking helpers act only in DaLi mode, where DaLi_Menu_PaiMing exists.
	 */
	public void add_PaiMing()
	{
		if(DaLi_Menu_PaiMing!=null)
		{
			DaLi_Menu_PaiMing.AddSelf();
		}
	}
	
	public void remove_PaiMing()
	{
		if(DaLi_Menu_PaiMing!=null)
		{
			DaLi_Menu_PaiMing.RemoveSelf();
		}
	}
	
	public void update_PaiMing()
	{
		if(DaLi_Menu_PaiMing!=null)
		{
			DaLi_Menu_PaiMing.updatePaiMing();
		}
	}

	/**
	 * Only the _1 region of each button pair is passed to Tool.dispose; each _2 region was cut
	 * from the same texture.
	 */
	public void dispose()
	{
		mScreen_Main = null;
		mGroup_Game = null;
		Tool.dispose(MenuBg_reg);
		Tool.dispose(MenuButton_reg_1);
		MenuButton_reg_1 = null;
		MenuButton_reg_2 = null;
		Tool.dispose(Cup_reg_1);
		Tool.dispose(Set_reg_1);
		Tool.dispose(Leave_reg_1);
		// Null checks are needed because each mode builds only its own child groups.
		if(DaLi_Menu_PaiMing!=null)
		{
			DaLi_Menu_PaiMing.dispose();
			DaLi_Menu_PaiMing=null;
		}
		if(mDaLi_Menu_Reward!=null)
		{
			mDaLi_Menu_Reward.dispose();
			mDaLi_Menu_Reward=null;
		}
		if(mLSReward_group!=null)
		{
			mLSReward_group.dispose();
			mLSReward_group=null;
		}
		if(mSet_Group!=null)
		{
			mSet_Group.dispose();
			mSet_Group=null;
		}
		if(mLeave_Group!=null)
		{
			mLeave_Group.dispose();
			mLeave_Group=null;
		}
		// Mode-specific regions and styles are passed even when their mode never created them, so
		// Tool.dispose may receive null here.
		Tool.dispose(PlayerInforDaLi_bg_reg);
		PlayerInforDaLi_bg_reg=null;
		Tool.dispose(PlayerInfor_Free_bg_reg);
		PlayerInfor_Free_bg_reg=null;
		Tool.dispose(kudou_jifen_reg);
		kudou_jifen_reg=null;

		Tool.dispose(style_Order_PaiMing);
		style_Order_PaiMing=null;
		Tool.dispose(style_order_free);
		style_order_free=null;

		if(mPlayerInfor_Free_Gift_Group!=null)
		{
			mPlayerInfor_Free_Gift_Group.dispose();
		}
		// Each seat is disposed through PlayerInfor_interface.dispose_self, whichever mode's panel
		// fills it.
		if(PlayerInfor_Left!=null)
		{
			PlayerInfor_Left.dispose_self();
		}
		if(PlayerInfor_Self!=null)
		{
			PlayerInfor_Self.dispose_self();
		}
		if(PlayerInfor_Right!=null)
		{
			PlayerInfor_Right.dispose_self();
		}
	}


}
