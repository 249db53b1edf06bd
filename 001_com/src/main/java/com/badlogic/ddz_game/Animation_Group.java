/*
 * Plays the card-table effects of a game screen: frame-sheet animations shown at the left, right
 * or own seat, one-shot banners, a plane flying along a curve, gift throws between seats, a
 * streak-award goods display and short text banners. Each effect follows the same cycle: a start
 * method loads its textures if they are not already loaded, creates or reuses its image, clears
 * old actions and adds the image to this group, then schedules scene2d actions. When the effect
 * ends, or when dispose() runs, its over or dispose method removes the image and frees the
 * textures. Some effects hand control back to the Group_Game passed to the constructor, either
 * with saved server data or through AddLeave_Again.
 */
package com.badlogic.ddz_game;

import android.graphics.PathMeasure;

import com.badlogic.anima.BrickAnimaActor;
import com.badlogic.anima.EggAnimaActor;
import com.badlogic.anima.FlowerAnimaActor;
import com.badlogic.anima.JinJiAnimaActor;
import com.badlogic.anima.KissAnimaActor;
import com.badlogic.anima.ShouLeiAnimaActor;
import com.badlogic.anima.WShare_WGroup;
import com.badlogic.anima.WangZhaAnimaActor;
import com.badlogic.anima.ZhaDanAnimaActor;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinAward;
import com.badlogic.cmd_recieve.CMD_S_ContinueWinInfo;
import com.badlogic.common.TaoTai_Text_InforActor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.GoodsShowNumActor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class Animation_Group extends WGroup
{
	Screen_Main mStartHallScreen;
	Group_Game mGroup_Game;

	/**
	 * Settings for the MingPai frame animation: the seconds each frame stays on screen, one frame
	 * counter per seat, and one image per seat. All three seats share the MingPaiAnima_reg frames.
	 */
	float MingPaiAnima_during = 0.1f;
	int MingPaiAnima_Index_Left = 0;
	int MingPaiAnima_Index_Right = 0;
	int MingPaiAnima_Index_Self = 0;
	/**
	 * Frame count. It sizes the region array and is also the stop test in each seat's ticker, so
	 * the two always agree.
	 */
	int MingPaiAnima_size = 13;
	A_Image MingPaiAnima_Image_Left;
	A_Image MingPaiAnima_Image_Right;
	A_Image MingPaiAnima_Image_Self;
	/**
	 * The frames are cut from one texture, so freeing the texture of any one frame frees all of
	 * them.
	 */
	TextureRegion[] MingPaiAnima_reg;

	/**
	 * Settings for the DanShun animation, set up the same way as MingPai: one counter and one
	 * image per seat, and shared frames.
	 */
	float DanShunAnima_during = 0.1f;
	int DanShun_size = 12;
	int DanShunAnima_Index_Left = 0;
	int DanShunAnima_Index_Right = 0;
	int DanShunAnima_Index_Self = 0;
	A_Image DanShunAnima_Image_Left;
	A_Image DanShunAnima_Image_Right;
	A_Image DanShunAnima_Image_Self;
	TextureRegion[] DanShunAnima_reg;

	/**
	 * Settings for the ShuangShun animation. It uses the same layout and the same seat positions
	 * as DanShun.
	 */
	float ShuangShunAnima_during = 0.1f;
	int ShuangShun_size = 12;
	int ShuangShunAnima_Index_Left = 0;
	int ShuangShunAnima_Index_Right = 0;
	int ShuangShunAnima_Index_Self = 0;
	A_Image ShuangShunAnima_Image_Left;
	A_Image ShuangShunAnima_Image_Right;
	A_Image ShuangShunAnima_Image_Self;
	TextureRegion[] ShuangShunAnima_reg;

	/**
	 * Settings for the Spring animation, shown at one central spot. It has a single counter and a
	 * single image.
	 */
	float SpringAnima_during = 0.1f;
	int SpringAnima_size = 15;
	int SpringAnima_Index = 0;
	A_Image SpringAnima_Image;
	TextureRegion[] SpringAnima_reg;

	/**
	 * Effect actors that manage their own frames. Each is created on first use, and its
	 * deal_*_over method disposes it and sets the field back to null.
	 */
	JinJiAnimaActor mJinJiAnimaActor;
	WangZhaAnimaActor mWangZhaAnimaActor;
	ZhaDanAnimaActor mZhaDanAnimaActor;

	/**
	 * Settings for the one-off game start banner. Its finish hands the saved card data on to
	 * Group_Game.
	 */
	int GameStartAnima_size = 12;
	int GameStartAnima_Index = 0;
	float GameStartAnima_during = 0.1f;
	A_Image GameStartAnima_Image;
	TextureRegion[] GameStartAnima_reg;

	/**
	 * Settings for the JiaBei animation: one counter and one image per seat, and one shared sheet.
	 */
	float JiaBeiAnima_during = 0.1f;
	int JiaBei_size = 12;
	int JiaBeiAnima_Index_Left = 0;
	int JiaBeiAnima_Index_Right = 0;
	int JiaBeiAnima_Index_Self = 0;
	A_Image JiaBeiAnima_Image_Left;
	A_Image JiaBeiAnima_Image_Right;
	A_Image JiaBeiAnima_Image_Self;
	TextureRegion[] JiaBeiAnima_reg;

	/**
	 * Start, control and end points of the plane's quadratic curve. getBezier_2_ reads them, and
	 * Add_PlaneAnima uses the same numbers.
	 */
	float PointX_0 = -413;
	float PointY_0 = 523;
	float PointX_1 = -417;
	float PointY_1 = 293;
	float PointX_2 = 327;
	float PointY_2 = 294;
	/**
	 * Anchor passed to setPosition. In libGDX, Align.bottom (4) | Align.left (8) equals 12, so
	 * each path point places the image's bottom-left corner.
	 */
	int alignment = 12;
	A_Image Plane_Image;
	A_Image PlaneShadow_Image;
	TextureRegion Plane_reg;
	TextureRegion PlaneShadow_reg;
	final Vector2 tmpV = new Vector2();
	Path<Vector2> Path_Plane = new Bezier<Vector2>(new Vector2(-413,
			523), new Vector2(-417, 293), new Vector2(327,
			294));
	Path<Vector2> Path_Shadow = new Bezier<Vector2>(new Vector2(-373,
			47), new Vector2(-15, 122),
			new Vector2(336, 130));

	TextureRegion Brick_reg;
	TextureRegion Brick_reg_flip;
	TextureRegion[] BrickExplode_reg;
	TextureRegion[] BrickExplode_reg_flip;

	TextureRegion[] ShouLeiExplode_reg;
	TextureRegion[] ShouLeiExplode_reg_flip;
	TextureRegion[] ShouLeiStartZhen_reg;
	TextureRegion[] ShouLeiStartZhen_reg_flip;

	TextureRegion[] EggExplode_reg;
	TextureRegion[] EggExplode_reg_flip;
	TextureRegion[] EggStartZhen_reg;
	TextureRegion[] EggStartZhen_reg_flip;

	TextureRegion[] KissExplode_reg;
	TextureRegion[] KissExplode_reg_flip;
	TextureRegion[] KissStartZhen_reg;
	TextureRegion[] KissStartZhen_reg_flip;
	TextureRegion KissFly_reg;

	TextureRegion[] FlowerExplode_reg;
	TextureRegion[] FlowerExplode_reg_flip;
	TextureRegion FlowerFly_reg;

	/**
	 * Seat ids taken by the gift start methods, whose range check accepts only 1 to 3. A throw
	 * that starts at the right seat (3) uses the horizontally flipped frames.
	 */
	public static int GiftAnima_XY_Left = 1;
	public static int GiftAnima_XY_Self = 2;
	public static int GiftAnima_XY_Right = 3;

	/**
	 * Output buffers that PathMeasure.getPosTan fills with x at index 0 and y at index 1. They are
	 * reused on every frame of the plane and shadow moves.
	 */
	public float[] pos_A = new float[2];
	public float[] pos_B = new float[2];
	/**
	 * Total arc lengths of the two measured paths. They are cached when each PathMeasure is built
	 * and multiplied by the action percent to get the distance along the path.
	 */
	float Path_A_length;
	float Path_B_length;

	/**
	 * Gift actors still running, one list per gift type. A gift's shared textures are freed only
	 * when its list becomes empty.
	 */
	ArrayList<BrickAnimaActor> BrickAnimaList = new ArrayList<BrickAnimaActor>();
	ArrayList<ShouLeiAnimaActor> ShouLeiAnimaList = new ArrayList<ShouLeiAnimaActor>();
	ArrayList<EggAnimaActor> EggAnimaList = new ArrayList<EggAnimaActor>();
	ArrayList<KissAnimaActor> KissAnimaList = new ArrayList<KissAnimaActor>();
	ArrayList<FlowerAnimaActor> FlowerAnimaList = new ArrayList<FlowerAnimaActor>();

	A_Image TopText_Image;
	A_Image Light_Image;
	A_Image Goods_Image;
	A_Image Zhen_Image;

	GoodsShowNumActor mGoodsShowNumActor;
	Group GoodsShow_Group;
	TextureRegion TopText_reg;
	TextureRegion[] Num_reg;
	TextureRegion Zhang_reg;
	TextureRegion Light_reg;
	TextureRegion Goods_reg;
	TextureRegion[] Zhen_reg;
	/**
	 * Index of the frame the award sparkle is showing. It wraps back to 0 after the last frame.
	 */
	int Zhen_index = 0;

	/**
	 * Game end data held while the Spring animation plays, so Group_Game can process it once the
	 * animation ends.
	 */
	byte[] data_GAME_END;
	/**
	 * Scratch values for the three quadratic Bezier weights, recomputed on every getBezier_2_
	 * call.
	 */
	double value_a_1;
	double value_a_2;
	double value_a_3;
	/**
	 * Android path measurers for the plane and shadow curves. They are built once on first use and
	 * kept afterwards, so the curve lengths are not measured again.
	 */
	PathMeasure mathMeasure_A;
	PathMeasure mathMeasure_B;

	TaoTai_Text_InforActor TaoTaiFenshu_Text;
	WGroup TaoTaiFenshu_WGroup;
	A_Image TaoTaiFenshu_bg_Image;

	TaoTai_Text_InforActor JinJiNum_Text;
	WGroup JinJiNum_WGroup;
	A_Image JinJiNum_bg_Image;

	WGroup JueSai_Hint_WGroup;
	A_Image JueSai_Hint_bg_Image;
	A_Image JueSai_Hint_Text_Image;

	WShare_WGroup mWShare_WGroup;

	/**
	 * Enables touch on the whole group and keeps the screen and game references. Nothing is loaded
	 * until an effect is started.
	 */
	public Animation_Group(Screen_Main mStartHallScreen_, Group_Game mGroup_Game_)
	{
		setTouchable(Touchable.enabled);
		mStartHallScreen = mStartHallScreen_;
		mGroup_Game = mGroup_Game_;

	}

	/**
	 * Plays the MingPai frames at the left seat. Calling it while the animation is still playing
	 * restarts it from frame 0, because the counter is reset and the old ticker is cleared.
	 */
	public void Add_MingPaiAnima_Left()
	{
		MingPaiAnima_Index_Left = 0;
		// Must run before the first frame is set, because the region array is null after a
		// previous run has freed it.
		initMingPaiAnima_reg();

		// The image is created once and then kept, even after it is removed from the group, until
		// deal_MingPaiAnima_dispose sets it to null.
		if (MingPaiAnima_Image_Left == null)
		{
			MingPaiAnima_Image_Left = new A_Image();
			MingPaiAnima_Image_Left.setBounds(95, 373, 369, 169);
		}
		// Drops any ticker still running, so two tickers never advance the same counter.
		MingPaiAnima_Image_Left.clearActions();
		// An identity check (equality flag false), so the image is added only once even when the
		// effect restarts while it is still showing.
		if (!getChildren().contains(MingPaiAnima_Image_Left, false))
		{
			addActor(MingPaiAnima_Image_Left);
		}

		// Frame 0 shows at once and the counter moves to 1. Each later tick shows the next frame.
		MingPaiAnima_Image_Left
				.setTextureRegion(MingPaiAnima_reg[MingPaiAnima_Index_Left++]);
		// The ticker runs every 0.1 s. With 13 frames, ticks 1 to 12 show frames 1 to 12, and tick
		// 13 (about 1.3 s after the start) finds the counter at 13 and ends the animation.
		MingPaiAnima_Image_Left.addAction(Actions.forever(Actions.delay(
				MingPaiAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (MingPaiAnima_Index_Left >= MingPaiAnima_size)
						{
							// The actions are cleared before deal_MingPaiAnima_over runs, so that
							// check already sees this seat as idle. Only a seat still playing
							// keeps the sheet loaded.
							MingPaiAnima_Image_Left.clearActions();
							MingPaiAnima_Image_Left.remove();
							deal_MingPaiAnima_over();
						} else
						{
							MingPaiAnima_Image_Left
									.setTextureRegion(MingPaiAnima_reg[MingPaiAnima_Index_Left++]);
						}
					}
				}))));
	}

	/**
	 * The right-seat version of the MingPai playback. It uses its own counter and image but shares
	 * the frames and the same release check.
	 */
	public void Add_MingPaiAnima_Right()
	{
		MingPaiAnima_Index_Right = 0;
		initMingPaiAnima_reg();

		if (MingPaiAnima_Image_Right == null)
		{
			MingPaiAnima_Image_Right = new A_Image();
			MingPaiAnima_Image_Right.setBounds(671, 373, 369, 169);
		}
		MingPaiAnima_Image_Right.clearActions();
		if (!getChildren().contains(MingPaiAnima_Image_Right, false))
		{
			addActor(MingPaiAnima_Image_Right);
		}

		MingPaiAnima_Image_Right
				.setTextureRegion(MingPaiAnima_reg[MingPaiAnima_Index_Right++]);
		MingPaiAnima_Image_Right.addAction(Actions.forever(Actions.delay(
				MingPaiAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (MingPaiAnima_Index_Right >= MingPaiAnima_size)
						{
							MingPaiAnima_Image_Right.clearActions();
							MingPaiAnima_Image_Right.remove();
							deal_MingPaiAnima_over();
						} else
						{
							MingPaiAnima_Image_Right
									.setTextureRegion(MingPaiAnima_reg[MingPaiAnima_Index_Right++]);
						}
					}
				}))));
	}

	/**
	 * The own-seat version of the MingPai playback. Its bounds of 462 x 212 match the frame size
	 * in the sheet.
	 */
	public void Add_MingPaiAnima_Self()
	{
		MingPaiAnima_Index_Self = 0;
		initMingPaiAnima_reg();

		if (MingPaiAnima_Image_Self == null)
		{
			MingPaiAnima_Image_Self = new A_Image();
			MingPaiAnima_Image_Self.setBounds(0, 156, 462, 212);
		}
		MingPaiAnima_Image_Self.clearActions();
		if (!getChildren().contains(MingPaiAnima_Image_Self, false))
		{
			addActor(MingPaiAnima_Image_Self);
		}

		MingPaiAnima_Image_Self
				.setTextureRegion(MingPaiAnima_reg[MingPaiAnima_Index_Self++]);
		MingPaiAnima_Image_Self.addAction(Actions.forever(Actions.delay(
				MingPaiAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (MingPaiAnima_Index_Self >= MingPaiAnima_size)
						{
							MingPaiAnima_Image_Self.clearActions();
							MingPaiAnima_Image_Self.remove();
							deal_MingPaiAnima_over();
						} else
						{
							MingPaiAnima_Image_Self
									.setTextureRegion(MingPaiAnima_reg[MingPaiAnima_Index_Self++]);
						}
					}
				}))));
	}

	/**
	 * Cuts the sheet into 13 frames of 462 x 212, four to a row. For example, frame 5 is at column
	 * 5 % 4 = 1 and row 5 / 4 = 1, which is x = 462, y = 212. Frame 12 starts the fourth row.
	 */
	public void initMingPaiAnima_reg()
	{
		if (MingPaiAnima_reg == null)
		{
			MingPaiAnima_reg = new TextureRegion[MingPaiAnima_size];
			Texture temp = Tool
					.loadTexture_raw("pic_ddz/game_mingpai_anima_pic.png");
			for (int i = 0; i < MingPaiAnima_reg.length; i++)
			{
				MingPaiAnima_reg[i] = new TextureRegion(temp, i % 4 * 462, i
						/ 4 * 212, 462, 212);
			}
		}
	}

	/**
	 * Frees the shared MingPai sheet only when no seat image still has actions, meaning every seat
	 * is missing or finished. If one seat ends while another is still playing, nothing is freed
	 * yet.
	 */
	public void deal_MingPaiAnima_over()
	{
		if ((MingPaiAnima_Image_Left == null || MingPaiAnima_Image_Left
				.getActions().size <= 0)
				&& (MingPaiAnima_Image_Right == null || MingPaiAnima_Image_Right
						.getActions().size <= 0)
				&& (MingPaiAnima_Image_Self == null || MingPaiAnima_Image_Self
						.getActions().size <= 0))
		{
			if (MingPaiAnima_reg != null && MingPaiAnima_reg.length > 1)
			{
				// All frames share one texture, so disposing the texture of frame 0 frees the
				// whole sheet.
				MingPaiAnima_reg[0].getTexture().dispose();
			}
			// Set to null so the next Add call loads the sheet again.
			MingPaiAnima_reg = null;
		}
	}

	/**
	 * Stops and removes all three MingPai seat images at once and frees the sheet whether or not
	 * they have finished. The images are set to null, so the next play creates new ones.
	 */
	public void deal_MingPaiAnima_dispose()
	{
		if (MingPaiAnima_Image_Left != null)
		{
			// Actor.clear() removes the listeners as well as the actions, while the other dispose
			// methods in this class only clear actions.
			MingPaiAnima_Image_Left.clear();
			MingPaiAnima_Image_Left.remove();
			MingPaiAnima_Image_Left = null;
		}
		if (MingPaiAnima_Image_Right != null)
		{
			MingPaiAnima_Image_Right.clear();
			MingPaiAnima_Image_Right.remove();
			MingPaiAnima_Image_Right = null;
		}
		if (MingPaiAnima_Image_Self != null)
		{
			MingPaiAnima_Image_Self.clear();
			MingPaiAnima_Image_Self.remove();
			MingPaiAnima_Image_Self = null;
		}
		if (MingPaiAnima_reg != null && MingPaiAnima_reg.length > 1)
		{
			MingPaiAnima_reg[0].getTexture().dispose();
		}
		MingPaiAnima_reg = null;
	}

	/**
	 * Plays the DanShun frames at the left seat with the same reset, reuse and tick cycle as
	 * MingPai, using 12 frames at 0.1 s each.
	 */
	public void Add_DanShunAnima_Left()
	{
		DanShunAnima_Index_Left = 0;
		init_DanShunAnima_reg();

		if (DanShunAnima_Image_Left == null)
		{
			DanShunAnima_Image_Left = new A_Image();
			DanShunAnima_Image_Left.setBounds(181, 442, 283, 80);
		}
		DanShunAnima_Image_Left.clearActions();
		if (!getChildren().contains(DanShunAnima_Image_Left, false))
		{
			addActor(DanShunAnima_Image_Left);
		}

		DanShunAnima_Image_Left
				.setTextureRegion(DanShunAnima_reg[DanShunAnima_Index_Left++]);
		DanShunAnima_Image_Left.addAction(Actions.forever(Actions.delay(
				DanShunAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						// After the twelfth tick the counter is 12, so this branch ends the seat's
						// playback and asks whether the shared sheet can now be freed.
						if (DanShunAnima_Index_Left >= DanShun_size)
						{
							DanShunAnima_Image_Left.clearActions();
							DanShunAnima_Image_Left.remove();
							deal_DanShunAnima_over();
						} else
						{
							DanShunAnima_Image_Left
									.setTextureRegion(DanShunAnima_reg[DanShunAnima_Index_Left++]);
						}
					}
				}))));
	}

	/**
	 * The right-seat version of the DanShun playback, at x = 672.
	 */
	public void Add_DanShunAnima_Right()
	{
		DanShunAnima_Index_Right = 0;
		init_DanShunAnima_reg();

		if (DanShunAnima_Image_Right == null)
		{
			DanShunAnima_Image_Right = new A_Image();
			DanShunAnima_Image_Right.setBounds(672, 442, 283, 80);
		}
		DanShunAnima_Image_Right.clearActions();
		if (!getChildren().contains(DanShunAnima_Image_Right, false))
		{
			addActor(DanShunAnima_Image_Right);
		}

		DanShunAnima_Image_Right
				.setTextureRegion(DanShunAnima_reg[DanShunAnima_Index_Right++]);
		DanShunAnima_Image_Right.addAction(Actions.forever(Actions.delay(
				DanShunAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (DanShunAnima_Index_Right >= DanShun_size)
						{
							DanShunAnima_Image_Right.clearActions();
							DanShunAnima_Image_Right.remove();
							deal_DanShunAnima_over();
						} else
						{
							DanShunAnima_Image_Right
									.setTextureRegion(DanShunAnima_reg[DanShunAnima_Index_Right++]);
						}
					}
				}))));
	}

	/**
	 * The own-seat version of the DanShun playback. Its bounds of 354 x 100 match the frame size
	 * in the sheet.
	 */
	public void Add_DanShunAnima_Self()
	{
		DanShunAnima_Index_Self = 0;
		init_DanShunAnima_reg();

		if (DanShunAnima_Image_Self == null)
		{
			DanShunAnima_Image_Self = new A_Image();
			DanShunAnima_Image_Self.setBounds(403, 215, 354, 100);
		}
		DanShunAnima_Image_Self.clearActions();
		if (!getChildren().contains(DanShunAnima_Image_Self, false))
		{
			addActor(DanShunAnima_Image_Self);
		}

		DanShunAnima_Image_Self
				.setTextureRegion(DanShunAnima_reg[DanShunAnima_Index_Self++]);
		DanShunAnima_Image_Self.addAction(Actions.forever(Actions.delay(
				DanShunAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (DanShunAnima_Index_Self >= DanShun_size)
						{
							DanShunAnima_Image_Self.clearActions();
							DanShunAnima_Image_Self.remove();
							deal_DanShunAnima_over();
						} else
						{
							DanShunAnima_Image_Self
									.setTextureRegion(DanShunAnima_reg[DanShunAnima_Index_Self++]);
						}
					}
				}))));
	}

	/**
	 * Cuts 12 frames of 354 x 100, four to a row, giving three rows. For example, frame 9 is at x
	 * = 1 * 354 = 354, y = 2 * 100 = 200.
	 */
	public void init_DanShunAnima_reg()
	{
		if (DanShunAnima_reg == null)
		{
			DanShunAnima_reg = new TextureRegion[DanShun_size];
			Texture temp = Tool.loadTexture_raw("pic_ddz/game_danshun_pic.png");
			for (int i = 0; i < DanShunAnima_reg.length; i++)
			{
				DanShunAnima_reg[i] = new TextureRegion(temp, i % 4 * 354, i
						/ 4 * 100, 354, 100);
			}
		}
	}

	/**
	 * Frees the DanShun sheet only once none of the three seat images still has actions.
	 */
	public void deal_DanShunAnima_over()
	{
		if ((DanShunAnima_Image_Left == null || DanShunAnima_Image_Left
				.getActions().size <= 0)
				&& (DanShunAnima_Image_Right == null || DanShunAnima_Image_Right
						.getActions().size <= 0)
				&& (DanShunAnima_Image_Self == null || DanShunAnima_Image_Self
						.getActions().size <= 0))
		{
			if (DanShunAnima_reg != null && DanShunAnima_reg.length > 1)
			{
				DanShunAnima_reg[0].getTexture().dispose();
			}
			DanShunAnima_reg = null;
		}
	}

	/**
	 * Stops all DanShun seats at once, removes their images, sets them to null and frees the
	 * sheet.
	 */
	public void deal_DanShunAnima_dispose()
	{
		if (DanShunAnima_Image_Left != null)
		{
			DanShunAnima_Image_Left.clearActions();
			DanShunAnima_Image_Left.remove();
			DanShunAnima_Image_Left = null;
		}
		if (DanShunAnima_Image_Right != null)
		{
			DanShunAnima_Image_Right.clearActions();
			DanShunAnima_Image_Right.remove();
			DanShunAnima_Image_Right = null;
		}
		if (DanShunAnima_Image_Self != null)
		{
			DanShunAnima_Image_Self.clearActions();
			DanShunAnima_Image_Self.remove();
			DanShunAnima_Image_Self = null;
		}
		if (DanShunAnima_reg != null && DanShunAnima_reg.length > 1)
		{
			DanShunAnima_reg[0].getTexture().dispose();
		}
		DanShunAnima_reg = null;
	}

	/**
	 * Plays the ShuangShun frames at the left seat. It uses the same bounds as the DanShun left
	 * seat, so the two overlap if both play at once.
	 */
	public void Add_ShuangShunAnima_Left()
	{
		ShuangShunAnima_Index_Left = 0;
		init_ShuangShunAnima_reg();

		if (ShuangShunAnima_Image_Left == null)
		{
			ShuangShunAnima_Image_Left = new A_Image();
			ShuangShunAnima_Image_Left.setBounds(181, 442, 283, 80);
		}
		ShuangShunAnima_Image_Left.clearActions();
		if (!getChildren().contains(ShuangShunAnima_Image_Left, false))
		{
			addActor(ShuangShunAnima_Image_Left);
		}

		ShuangShunAnima_Image_Left
				.setTextureRegion(ShuangShunAnima_reg[ShuangShunAnima_Index_Left++]);
		ShuangShunAnima_Image_Left.addAction(Actions.forever(Actions.delay(
				ShuangShunAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (ShuangShunAnima_Index_Left >= ShuangShun_size)
						{
							ShuangShunAnima_Image_Left.clearActions();
							ShuangShunAnima_Image_Left.remove();
							deal_ShuangShunAnima_over();
						} else
						{
							ShuangShunAnima_Image_Left
									.setTextureRegion(ShuangShunAnima_reg[ShuangShunAnima_Index_Left++]);
						}
					}
				}))));
	}

	/**
	 * The right-seat version of the ShuangShun playback, using the same cycle and release check as
	 * the left seat.
	 */
	public void Add_ShuangShunAnima_Right()
	{
		ShuangShunAnima_Index_Right = 0;
		init_ShuangShunAnima_reg();

		if (ShuangShunAnima_Image_Right == null)
		{
			ShuangShunAnima_Image_Right = new A_Image();
			ShuangShunAnima_Image_Right.setBounds(672, 442, 283, 80);
		}
		ShuangShunAnima_Image_Right.clearActions();
		if (!getChildren().contains(ShuangShunAnima_Image_Right, false))
		{
			addActor(ShuangShunAnima_Image_Right);
		}

		ShuangShunAnima_Image_Right
				.setTextureRegion(ShuangShunAnima_reg[ShuangShunAnima_Index_Right++]);
		ShuangShunAnima_Image_Right.addAction(Actions.forever(Actions.delay(
				ShuangShunAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (ShuangShunAnima_Index_Right >= ShuangShun_size)
						{
							ShuangShunAnima_Image_Right.clearActions();
							ShuangShunAnima_Image_Right.remove();
							deal_ShuangShunAnima_over();
						} else
						{
							ShuangShunAnima_Image_Right
									.setTextureRegion(ShuangShunAnima_reg[ShuangShunAnima_Index_Right++]);
						}
					}
				}))));
	}

	/**
	 * The own-seat version of the ShuangShun playback, drawn at the full 354 x 100 frame size.
	 */
	public void Add_ShuangShunAnima_Self()
	{
		ShuangShunAnima_Index_Self = 0;
		init_ShuangShunAnima_reg();

		if (ShuangShunAnima_Image_Self == null)
		{
			ShuangShunAnima_Image_Self = new A_Image();
			ShuangShunAnima_Image_Self.setBounds(403, 215, 354, 100);
		}
		ShuangShunAnima_Image_Self.clearActions();
		if (!getChildren().contains(ShuangShunAnima_Image_Self, false))
		{
			addActor(ShuangShunAnima_Image_Self);
		}

		ShuangShunAnima_Image_Self
				.setTextureRegion(ShuangShunAnima_reg[ShuangShunAnima_Index_Self++]);
		ShuangShunAnima_Image_Self.addAction(Actions.forever(Actions.delay(
				ShuangShunAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (ShuangShunAnima_Index_Self >= ShuangShun_size)
						{
							ShuangShunAnima_Image_Self.clearActions();
							ShuangShunAnima_Image_Self.remove();
							deal_ShuangShunAnima_over();
						} else
						{
							ShuangShunAnima_Image_Self
									.setTextureRegion(ShuangShunAnima_reg[ShuangShunAnima_Index_Self++]);
						}
					}
				}))));
	}

	/**
	 * Cuts 12 frames of 354 x 100, four to a row. For example, frame 6 is at x = 2 * 354 = 708, y
	 * = 1 * 100 = 100.
	 */
	public void init_ShuangShunAnima_reg()
	{
		if (ShuangShunAnima_reg == null)
		{
			ShuangShunAnima_reg = new TextureRegion[ShuangShun_size];
			Texture temp = Tool
					.loadTexture_raw("pic_ddz/game_shuangshun_pic.png");
			for (int i = 0; i < ShuangShunAnima_reg.length; i++)
			{
				ShuangShunAnima_reg[i] = new TextureRegion(temp, i % 4 * 354,
						i / 4 * 100, 354, 100);
			}
		}
	}

	/**
	 * Frees the ShuangShun sheet once no seat image still has actions.
	 */
	public void deal_ShuangShunAnima_over()
	{
		if ((ShuangShunAnima_Image_Left == null || ShuangShunAnima_Image_Left
				.getActions().size <= 0)
				&& (ShuangShunAnima_Image_Right == null || ShuangShunAnima_Image_Right
						.getActions().size <= 0)
				&& (ShuangShunAnima_Image_Self == null || ShuangShunAnima_Image_Self
						.getActions().size <= 0))
		{
			if (ShuangShunAnima_reg != null && ShuangShunAnima_reg.length > 1)
			{
				ShuangShunAnima_reg[0].getTexture().dispose();
			}
			ShuangShunAnima_reg = null;
		}
	}

	/**
	 * Force-stops every ShuangShun seat and frees its sheet.
	 */
	public void deal_ShuangShunAnima_dispose()
	{
		if (ShuangShunAnima_Image_Left != null)
		{
			ShuangShunAnima_Image_Left.clearActions();
			ShuangShunAnima_Image_Left.remove();
			ShuangShunAnima_Image_Left = null;
		}
		if (ShuangShunAnima_Image_Right != null)
		{
			ShuangShunAnima_Image_Right.clearActions();
			ShuangShunAnima_Image_Right.remove();
			ShuangShunAnima_Image_Right = null;
		}
		if (ShuangShunAnima_Image_Self != null)
		{
			ShuangShunAnima_Image_Self.clearActions();
			ShuangShunAnima_Image_Self.remove();
			ShuangShunAnima_Image_Self = null;
		}
		if (ShuangShunAnima_reg != null && ShuangShunAnima_reg.length > 1)
		{
			ShuangShunAnima_reg[0].getTexture().dispose();
		}
		ShuangShunAnima_reg = null;
	}

	/**
	 * Plays the Spring frames and its sound. When the animation ends, the saved game end data is
	 * passed to Group_Game, so the end-of-game handling waits until the animation finishes.
	 */
	public void Add_SpringAnima(byte[] data_GAME_END_)
	{
		// Stored before anything else, because the finish callback reads the field and not this
		// argument.
		data_GAME_END = data_GAME_END_;
		mGroup_Game.playSoundPool("ChunTian");

		SpringAnima_Index = 0;
		init_SpringAnima_reg();

		if (SpringAnima_Image == null)
		{
			SpringAnima_Image = new A_Image();
			SpringAnima_Image.setBounds(324, 229, 516, 247);
		}
		SpringAnima_Image.clearActions();
		if (!getChildren().contains(SpringAnima_Image, false))
		{
			addActor(SpringAnima_Image);
		}

		SpringAnima_Image
				.setTextureRegion(SpringAnima_reg[SpringAnima_Index++]);
		SpringAnima_Image.addAction(Actions.forever(Actions.delay(
				SpringAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						// With 15 frames at 0.1 s each, the finish runs on the fifteenth tick,
						// about 1.5 s after the start.
						if (SpringAnima_Index >= SpringAnima_size)
						{
							SpringAnima_Image.clearActions();
							SpringAnima_Image.remove();
							deal_SpringAnima_over();
						} else
						{
							SpringAnima_Image
									.setTextureRegion(SpringAnima_reg[SpringAnima_Index++]);
						}
					}
				}))));
	}

	/**
	 * Cuts 15 frames of 516 x 247, three to a row, giving five rows. For example, frame 7 is at x
	 * = 1 * 516 = 516, y = 2 * 247 = 494.
	 */
	public void init_SpringAnima_reg()
	{
		if (SpringAnima_reg == null)
		{
			SpringAnima_reg = new TextureRegion[SpringAnima_size];
			Texture temp = Tool.loadTexture_raw("pic_ddz/game_spring_pic.png");
			for (int i = 0; i < SpringAnima_reg.length; i++)
			{
				SpringAnima_reg[i] = new TextureRegion(temp, i % 3 * 516, i / 3
						* 247, 516, 247);
			}
		}
	}

	/**
	 * The normal finish: it cleans up and then forwards the stored game end data.
	 */
	public void deal_SpringAnima_over()
	{
		deal_SpringAnima_over(true);
	}

	/**
	 * Cleans up without forwarding the game end data. dispose() uses this.
	 */
	public void deal_SpringAnima_over_no_finish()
	{
		deal_SpringAnima_over(false);
	}

	/**
	 * Removes the image, sets it to null and frees the sheet before forwarding anything. Game end
	 * processing runs only when the flag is true, data was stored and the game reference still
	 * exists.
	 */
	private void deal_SpringAnima_over(boolean GAME_END_do_mark)
	{
		if (SpringAnima_Image != null)
		{
			SpringAnima_Image.clearActions();
			SpringAnima_Image.remove();
			SpringAnima_Image = null;

		}
		if (SpringAnima_reg != null && SpringAnima_reg.length > 1)
		{
			SpringAnima_reg[0].getTexture().dispose();
		}
		SpringAnima_reg = null;

		if (data_GAME_END != null && GAME_END_do_mark && mGroup_Game != null)
		{
			mGroup_Game.deal_SUB_S_GAME_END_second(data_GAME_END);
		}
	}

	/**
	 * Starts the WangZha effect actor. The actor is created on first use, added to the group once,
	 * and restarted on every call.
	 */
	public void Add_WangZhaAnima()
	{
		if (mWangZhaAnimaActor == null)
		{
			mWangZhaAnimaActor = new WangZhaAnimaActor(this);
		}
		if (!getChildren().contains(mWangZhaAnimaActor, false))
		{
			addActor(mWangZhaAnimaActor);
		}
		mWangZhaAnimaActor.startAnima();
	}

	/**
	 * Removes the WangZha actor, disposes it and sets it to null, so the next start creates a new
	 * actor.
	 */
	public void deal_WangZhaAnima_over()
	{
		if (mWangZhaAnimaActor != null)
		{
			mWangZhaAnimaActor.remove();
			mWangZhaAnimaActor.dispose();
			mWangZhaAnimaActor = null;
		}
	}

	/**
	 * Starts the JinJi effect actor. The same instance is reused until deal_JinJiAnimaActor_over
	 * sets it to null.
	 */
	public void Add_JinJiAnimaActor()
	{
		if (mJinJiAnimaActor == null)
		{
			mJinJiAnimaActor = new JinJiAnimaActor(this);
		}
		if (!getChildren().contains(mJinJiAnimaActor, false))
		{
			addActor(mJinJiAnimaActor);
		}
		mJinJiAnimaActor.startAnima();
	}

	/**
	 * Disposes the JinJi actor and sets it to null. It does not remove the actor from the group.
	 */
	public void deal_JinJiAnimaActor_over()
	{
		if (mJinJiAnimaActor != null)
		{
			mJinJiAnimaActor.dispose();
			mJinJiAnimaActor = null;
		}
	}

	/**
	 * Starts the ZhaDan effect actor, creating it and adding it to the group the first time.
	 */
	public void Add_ZhaDanAnima()
	{
		if (mZhaDanAnimaActor == null)
		{
			mZhaDanAnimaActor = new ZhaDanAnimaActor(this);
		}
		if (!getChildren().contains(mZhaDanAnimaActor, false))
		{
			addActor(mZhaDanAnimaActor);
		}
		mZhaDanAnimaActor.startAnima();
	}

	/**
	 * Disposes the ZhaDan actor and sets it to null. It does not remove the actor from the group.
	 */
	public void deal_ZhaDanAnima_over()
	{
		if (mZhaDanAnimaActor != null)
		{
			mZhaDanAnimaActor.dispose();
			mZhaDanAnimaActor = null;
		}
	}

	/**
	 * Plays the game start banner. The card data arrives with the call, and the card dealing in
	 * Group_Game starts only after the banner has finished.
	 */
	public void Add_GameStartAnima(final byte[] data)
	{
		GameStartAnima_Index = 0;
		init_GameStartAnima_reg();

		if (GameStartAnima_Image == null)
		{
			GameStartAnima_Image = new A_Image();
			GameStartAnima_Image.setBounds(164, 265, 816, 154);
		}
		GameStartAnima_Image.clearActions();
		if (!getChildren().contains(GameStartAnima_Image, false))
		{
			addActor(GameStartAnima_Image);
		}

		GameStartAnima_Image
				.setTextureRegion(GameStartAnima_reg[GameStartAnima_Index++]);
		GameStartAnima_Image.addAction(Actions.forever(Actions.delay(
				GameStartAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						// The stop test compares against ShuangShun_size. That field is also 12,
						// the same as GameStartAnima_size, so all 12 frames show and the banner
						// ends at the twelfth tick.
						if (GameStartAnima_Index >= ShuangShun_size)
						{
							GameStartAnima_Image.clearActions();
							GameStartAnima_Image.remove();
							deal_GameStartAnima_over();
							// Runs after the banner's textures are freed, so the dealing that
							// follows starts without them.
							mGroup_Game.deal_SUB_S_SEND_CARD_Second(data);
						} else
						{
							GameStartAnima_Image
									.setTextureRegion(GameStartAnima_reg[GameStartAnima_Index++]);
						}
					}
				}))));
	}

	/**
	 * Cuts 12 frames of 816 x 154, two to a row, giving six rows. For example, frame 5 is at x = 1
	 * * 816 = 816, y = 2 * 154 = 308.
	 */
	public void init_GameStartAnima_reg()
	{
		if (GameStartAnima_reg == null)
		{
			GameStartAnima_reg = new TextureRegion[GameStartAnima_size];
			Texture temp = Tool
					.loadTexture_raw("pic_ddz/game_start_anima_pic.png");
			for (int i = 0; i < GameStartAnima_reg.length; i++)
			{
				GameStartAnima_reg[i] = new TextureRegion(temp, i % 2 * 816, i
						/ 2 * 154, 816, 154);
			}
		}
	}

	/**
	 * Removes the banner, sets it to null and frees the sheet. Both the normal finish and
	 * dispose() use it.
	 */
	public void deal_GameStartAnima_over()
	{
		if (GameStartAnima_Image != null)
		{
			GameStartAnima_Image.clearActions();
			GameStartAnima_Image.remove();
			GameStartAnima_Image = null;
		}
		if (GameStartAnima_reg != null && GameStartAnima_reg.length > 1)
		{
			GameStartAnima_reg[0].getTexture().dispose();
		}
		GameStartAnima_reg = null;
	}

	/**
	 * Plays the JiaBei frames at the left seat with the same reset and tick cycle, using 12 frames
	 * at 0.1 s each.
	 */
	public void Add_JiaBeiAnima_Left()
	{
		JiaBeiAnima_Index_Left = 0;
		init_JiaBeiAnima_reg();

		if (JiaBeiAnima_Image_Left == null)
		{
			JiaBeiAnima_Image_Left = new A_Image();
			JiaBeiAnima_Image_Left.setBounds(96, 374, 347, 119);
		}
		JiaBeiAnima_Image_Left.clearActions();
		if (!getChildren().contains(JiaBeiAnima_Image_Left, false))
		{
			addActor(JiaBeiAnima_Image_Left);
		}

		JiaBeiAnima_Image_Left
				.setTextureRegion(JiaBeiAnima_reg[JiaBeiAnima_Index_Left++]);
		JiaBeiAnima_Image_Left.addAction(Actions.forever(Actions.delay(
				JiaBeiAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (JiaBeiAnima_Index_Left >= JiaBei_size)
						{
							JiaBeiAnima_Image_Left.clearActions();
							JiaBeiAnima_Image_Left.remove();
							deal_JiaBeiAnima_over();
						} else
						{
							JiaBeiAnima_Image_Left
									.setTextureRegion(JiaBeiAnima_reg[JiaBeiAnima_Index_Left++]);
						}
					}
				}))));
	}

	/**
	 * The right-seat version of the JiaBei playback.
	 */
	public void Add_JiaBeiAnima_Right()
	{
		JiaBeiAnima_Index_Right = 0;
		init_JiaBeiAnima_reg();

		if (JiaBeiAnima_Image_Right == null)
		{
			JiaBeiAnima_Image_Right = new A_Image();
			JiaBeiAnima_Image_Right.setBounds(671, 374, 347, 119);
		}
		JiaBeiAnima_Image_Right.clearActions();
		if (!getChildren().contains(JiaBeiAnima_Image_Right, false))
		{
			addActor(JiaBeiAnima_Image_Right);
		}

		JiaBeiAnima_Image_Right
				.setTextureRegion(JiaBeiAnima_reg[JiaBeiAnima_Index_Right++]);
		JiaBeiAnima_Image_Right.addAction(Actions.forever(Actions.delay(
				JiaBeiAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (JiaBeiAnima_Index_Right >= JiaBei_size)
						{
							JiaBeiAnima_Image_Right.clearActions();
							JiaBeiAnima_Image_Right.remove();
							deal_JiaBeiAnima_over();
						} else
						{
							JiaBeiAnima_Image_Right
									.setTextureRegion(JiaBeiAnima_reg[JiaBeiAnima_Index_Right++]);
						}
					}
				}))));
	}

	/**
	 * The own-seat version of the JiaBei playback, drawn at 434 x 149, the full frame size.
	 */
	public void Add_JiaBeiAnima_Self()
	{
		JiaBeiAnima_Index_Self = 0;
		init_JiaBeiAnima_reg();

		if (JiaBeiAnima_Image_Self == null)
		{
			JiaBeiAnima_Image_Self = new A_Image();
			JiaBeiAnima_Image_Self.setBounds(27, 157, 434, 149);
		}
		JiaBeiAnima_Image_Self.clearActions();
		if (!getChildren().contains(JiaBeiAnima_Image_Self, false))
		{
			addActor(JiaBeiAnima_Image_Self);
		}

		JiaBeiAnima_Image_Self
				.setTextureRegion(JiaBeiAnima_reg[JiaBeiAnima_Index_Self++]);
		JiaBeiAnima_Image_Self.addAction(Actions.forever(Actions.delay(
				JiaBeiAnima_during, Actions.run(new Runnable()
				{

					@Override
					public void run()
					{
						if (JiaBeiAnima_Index_Self >= JiaBei_size)
						{
							JiaBeiAnima_Image_Self.clearActions();
							JiaBeiAnima_Image_Self.remove();
							deal_JiaBeiAnima_over();
						} else
						{
							JiaBeiAnima_Image_Self
									.setTextureRegion(JiaBeiAnima_reg[JiaBeiAnima_Index_Self++]);
						}
					}
				}))));
	}

	/**
	 * Cuts 12 frames of 434 x 149, four to a row. For example, frame 11 is at x = 3 * 434 = 1302,
	 * y = 2 * 149 = 298.
	 */
	public void init_JiaBeiAnima_reg()
	{
		if (JiaBeiAnima_reg == null)
		{
			JiaBeiAnima_reg = new TextureRegion[JiaBei_size];
			Texture temp = Tool
					.loadTexture_raw("pic_ddz/game_jiabei_anima_pic.png");
			for (int i = 0; i < JiaBeiAnima_reg.length; i++)
			{
				JiaBeiAnima_reg[i] = new TextureRegion(temp, i % 4 * 434, i / 4
						* 149, 434, 149);
			}
		}
	}

	/**
	 * Frees the JiaBei sheet only once none of the three seat images still has actions.
	 */
	public void deal_JiaBeiAnima_over()
	{
		if ((JiaBeiAnima_Image_Left == null || JiaBeiAnima_Image_Left
				.getActions().size <= 0)
				&& (JiaBeiAnima_Image_Right == null || JiaBeiAnima_Image_Right
						.getActions().size <= 0)
				&& (JiaBeiAnima_Image_Self == null || JiaBeiAnima_Image_Self
						.getActions().size <= 0))
		{
			if (JiaBeiAnima_reg != null && JiaBeiAnima_reg.length > 1)
			{
				JiaBeiAnima_reg[0].getTexture().dispose();
			}
			JiaBeiAnima_reg = null;
		}
	}

	/**
	 * Stops all JiaBei seats at once and frees their shared sheet.
	 */
	public void deal_JiaBeiAnima_dispose()
	{
		if (JiaBeiAnima_Image_Left != null)
		{
			JiaBeiAnima_Image_Left.clearActions();
			JiaBeiAnima_Image_Left.remove();
			JiaBeiAnima_Image_Left = null;
		}
		if (JiaBeiAnima_Image_Right != null)
		{
			JiaBeiAnima_Image_Right.clearActions();
			JiaBeiAnima_Image_Right.remove();
			JiaBeiAnima_Image_Right = null;
		}
		if (JiaBeiAnima_Image_Self != null)
		{
			JiaBeiAnima_Image_Self.clearActions();
			JiaBeiAnima_Image_Self.remove();
			JiaBeiAnima_Image_Self = null;
		}
		if (JiaBeiAnima_reg != null && JiaBeiAnima_reg.length > 1)
		{
			JiaBeiAnima_reg[0].getTexture().dispose();
		}
		JiaBeiAnima_reg = null;
	}

	/**
	 * Evaluates the x coordinate of a quadratic Bezier at parameter Per, from 0 to 1. For example,
	 * with -413, -417 and 327 at Per = 0.5, the result is 0.25 * -413 + 0.5 * -417 + 0.25 * 327 =
	 * -230.
	 */
	public double getBezier_X(double PointX_0, double PointX_1, double PointX_2,
			double Per)
	{
		double Bezier_X = Math.pow(1 - Per, 2) * PointX_0 + 2 * Per * (1 - Per)
				* PointX_1 + Math.pow(Per, 2) * PointX_2;
		return Bezier_X;
	}

	/**
	 * Evaluates the y coordinate of a quadratic Bezier with the same formula. For example, with
	 * 523, 293 and 294 at Per = 0.5, the result is 130.75 + 146.5 + 73.5 = 350.75.
	 */
	public double getBezier_Y(double PointY_0, double PointY_1, double PointY_2,
			double Per)
	{
		double Bezier_Y = Math.pow(1 - Per, 2) * PointY_0 + 2 * Per * (1 - Per)
				* PointY_1 + Math.pow(Per, 2) * PointY_2;
		return Bezier_Y;
	}

	/**
	 * Writes into the given vector the point on the plane curve defined by the Point fields, at
	 * parameter Per. Per = 0 gives (-413, 523) and Per = 1 gives (327, 294).
	 */
	public void getBezier_2_(Vector2 mVector2, double Per)
	{
		value_a_1 = Math.pow(1 - Per, 2);// (1-a)*(1-a)
		value_a_2 = 2 * Per * (1 - Per);// 2*a*(1-a)
		value_a_3 = Math.pow(Per, 2);// a*a
		mVector2.x = (float) (value_a_1 * PointX_0 + value_a_2 * PointX_1 + value_a_3
				* PointX_2);
		mVector2.y = (float) (value_a_1 * PointY_0 + value_a_2 * PointY_1 + value_a_3
				* PointY_2);
	}

	/**
	 * Flies the plane and its shadow in two 0.7 s phases: first along a curve while growing from
	 * scale 0.7 to 1, then in a straight line off to the right while shrinking to 0.9. At the end
	 * of the shadow's sequence, both images and their textures are released.
	 */
	public void Add_PlaneAnima()
	{
		init_PlaneAnima_reg();

		// Both curves are measured with android.graphics.PathMeasure, so a percent of the arc
		// length, not the Bezier parameter, decides the position, and the speed along the curve
		// stays even.
		if (mathMeasure_A == null)
		{
			android.graphics.Path Path_A = new android.graphics.Path();
			Path_A.moveTo(-413, 523);
			Path_A.quadTo(-417, 293, 327, 294);
			mathMeasure_A = new PathMeasure();
			mathMeasure_A.setPath(Path_A, false);
			Path_A_length = mathMeasure_A.getLength();
		}

		if (mathMeasure_B == null)
		{
			android.graphics.Path Path1 = new android.graphics.Path();
			Path1.moveTo(-373, 47);
			Path1.quadTo(-15, 122, 336, 130);
			mathMeasure_B = new PathMeasure();
			mathMeasure_B.setPath(Path1, false);
			Path_B_length = mathMeasure_B.getLength();
		}

		// The images take the regions loaded just above. After a finish sets everything to null,
		// the next call loads the textures and builds the images again.
		if (Plane_Image == null)
		{
			Plane_Image = new A_Image(Plane_reg);
			Plane_Image.setBounds(0, 0, 445, 213);
		}

		if (PlaneShadow_Image == null)
		{
			PlaneShadow_Image = new A_Image(PlaneShadow_reg);
			PlaneShadow_Image.setBounds(0, 0, 348, 209);
		}

		// The update method is overridden so that each frame places the plane at the arc-length
		// fraction percent of curve A. For example, percent 0.5 puts it halfway along the curve's
		// length.
		MoveToAction BezierAction_Plane = new MoveToAction()
		{
			protected void update(float percent)
			{
				mathMeasure_A
						.getPosTan(Path_A_length * percent, pos_A, null);
				target.setPosition(pos_A[0], pos_A[1], alignment);
			}
		};
		BezierAction_Plane.setDuration(0.7f);
		BezierAction_Plane.setPosition(327, 294);

		MoveToAction BezierAction_Shadow = new MoveToAction()
		{
			protected void update(float percent)
			{
				mathMeasure_B
						.getPosTan(Path_B_length * percent, pos_B, null);
				target.setPosition(pos_B[0], pos_B[1], alignment);
			}
		};
		BezierAction_Shadow.setDuration(0.7f);
		BezierAction_Shadow.setPosition(336, 130);

		Plane_Image.clearActions();
		PlaneShadow_Image.clearActions();

		// Both images start small so the parallel scaleTo grows them to full size during the
		// curved phase.
		Plane_Image.setScale(0.7f);
		PlaneShadow_Image.setScale(0.7f);

		// Both phases last 0.7 s, so the plane and the shadow end at the same time, 1.4 s after
		// the start.
		Plane_Image
				.addAction(Actions
						.sequence(
								Actions.parallel(BezierAction_Plane,
										Actions.scaleTo(1f, 1f, 0.7f)),
								Actions.parallel(Actions.moveTo(1130, 296,
										0.7f), Actions.scaleTo(0.9f, 0.9f,
										0.7f))));

		// The finish hangs only on the shadow's sequence. Because both sequences have the same
		// length, the cleanup also removes the plane, which has just finished.
		PlaneShadow_Image.addAction(Actions.sequence(Actions.parallel(
				BezierAction_Shadow, Actions.scaleTo(1f, 1f, 0.7f)),
				Actions.parallel(Actions.moveTo(1170, 130, 0.7f),
						Actions.scaleTo(0.9f, 0.9f, 0.7f)), Actions
						.run(new Runnable()
						{

							@Override
							public void run()
							{
								deal_PlaneAnima_over();
							}
						})));

		// The shadow is added before the plane. On a first add this places the plane above its
		// shadow, because scene2d draws children in the order they were added.
		if (!getChildren().contains(PlaneShadow_Image, false))
		{
			addActor(PlaneShadow_Image);
		}

		if (!getChildren().contains(Plane_Image, false))
		{
			addActor(Plane_Image);
		}

	}

	/**
	 * Loads the plane and shadow textures only when they are not already loaded.
	 */
	public void init_PlaneAnima_reg()
	{
		if (Plane_reg == null)
		{
			Plane_reg = Tool.getTextureRegion_raw("pic_ddz/game_plane.png");
		}
		if (PlaneShadow_reg == null)
		{
			PlaneShadow_reg = Tool
					.getTextureRegion_raw("pic_ddz/game_planeshadow.png");
		}
	}

	/**
	 * Removes both images and frees both textures, then sets everything to null so the next flight
	 * starts from scratch.
	 */
	public void deal_PlaneAnima_over()
	{
		if (Plane_Image != null)
		{
			Plane_Image.clearActions();
			Plane_Image.remove();
			Plane_Image = null;
		}
		if (PlaneShadow_Image != null)
		{
			PlaneShadow_Image.clearActions();
			PlaneShadow_Image.remove();
			PlaneShadow_Image = null;
		}
		if (Plane_reg != null)
		{
			Plane_reg.getTexture().dispose();
		}
		if (PlaneShadow_reg != null)
		{
			PlaneShadow_reg.getTexture().dispose();
		}
		Plane_reg = null;
		PlaneShadow_reg = null;
	}

	/**
	 * Starts a brick throw from seat startPos to seat endPos, after checking that both seat ids
	 * are from 1 to 3. The actor is tracked until deal_BrickAnima_over removes it, and the shared
	 * textures stay loaded while any throw is still in the list.
	 */
	public void Add_BrickAnima(int startPos, int endPos)
	{
		// An out-of-range seat returns before the sound plays or any texture loads. For example,
		// (0, 2) does nothing.
		if (startPos < 1 || startPos > 3 || endPos < 1 || endPos > 3)
		{
			return;
		}

		mGroup_Game.playSoundPool("LiPin_ZhuanTou");

		init_BrickAnima_reg();

		BrickAnimaActor mBrickAnimaActor;
		// Throws from the right seat get the mirrored frames. Throws from the left or own seat use
		// the frames unchanged.
		if (startPos == GiftAnima_XY_Right)
		{
			mBrickAnimaActor = new BrickAnimaActor(this, startPos, endPos,
					Brick_reg_flip, BrickExplode_reg_flip);
		} else
		{
			mBrickAnimaActor = new BrickAnimaActor(this, startPos, endPos,
					Brick_reg, BrickExplode_reg);
		}

		BrickAnimaList.add(mBrickAnimaActor);

		mBrickAnimaActor.startAnima();
	}

	/**
	 * Loads the six 230 x 230 explosion frames from one strip. The flipped copies use the same
	 * texture but are mirrored horizontally. For example, frame 3 is at x = 690.
	 */
	public void init_BrickAnima_reg()
	{
		if (BrickExplode_reg == null)
		{
			BrickExplode_reg = new TextureRegion[6];
			BrickExplode_reg_flip = new TextureRegion[6];
			Texture mTexture = Tool
					.loadTexture_raw("pic_ddz/game_anima_brick_explode.png");
			for (int i = 0; i < BrickExplode_reg.length; i++)
			{
				BrickExplode_reg[i] = new TextureRegion(mTexture, i * 230, 0,
						230, 230);
				BrickExplode_reg_flip[i] = new TextureRegion(mTexture,
						i * 230, 0, 230, 230);
				BrickExplode_reg_flip[i].flip(true, false);
			}
		}
		if (Brick_reg == null)
		{
			Brick_reg = Tool
					.getTextureRegion_raw("pic_ddz/game_anima_brick.png");
			// The flipped brick is a copy of the region with the same texture, so freeing
			// Brick_reg's texture also takes the mirrored image away.
			Brick_reg_flip = new TextureRegion(Brick_reg);
			Brick_reg_flip.flip(true, false);
		}
	}

	/**
	 * Drops the finished throw from the list. The brick textures are freed only when no throws are
	 * left, so textures still used by a throw in progress stay loaded.
	 */
	public void deal_BrickAnima_over(BrickAnimaActor mBrickAnimaActor)
	{
		BrickAnimaList.remove(mBrickAnimaActor);
		if (BrickAnimaList.size() <= 0)
		{

			if (Brick_reg != null)
			{
				Brick_reg.getTexture().dispose();
			}
			if (BrickExplode_reg != null && BrickExplode_reg.length > 1)
			{
				BrickExplode_reg[0].getTexture().dispose();
			}
			Brick_reg = null;
			BrickExplode_reg = null;
		}
	}

	/**
	 * Removes every brick throw still running from the stage, empties the list and frees the brick
	 * textures at once.
	 */
	public void deal_BrickAnima_dispose()
	{
		for (int i = 0; i < BrickAnimaList.size(); i++)
		{
			if (BrickAnimaList.get(i) != null)
			{
				BrickAnimaList.get(i).remove();
			}
		}
		BrickAnimaList.clear();

		if (Brick_reg != null)
		{
			Brick_reg.getTexture().dispose();
		}
		if (BrickExplode_reg != null && BrickExplode_reg.length > 1)
		{
			BrickExplode_reg[0].getTexture().dispose();
		}
		Brick_reg = null;
		BrickExplode_reg = null;
	}

	/**
	 * Starts a ShouLei throw between two valid seats, following the same pattern as the brick
	 * throw: sound, lazy textures, flipping for the right seat, and tracking in a list.
	 */
	public void Add_ShouLeiAnima(int startPos, int endPos)
	{
		if (startPos < 1 || startPos > 3 || endPos < 1 || endPos > 3)
		{
			return;
		}

		mGroup_Game.playSoundPool("LiPin_ShouLei");

		init_ShouLeicAnima_reg();

		ShouLeiAnimaActor mShouLeicAnimaActor;
		if (startPos == GiftAnima_XY_Right)
		{
			mShouLeicAnimaActor = new ShouLeiAnimaActor(this, startPos, endPos,
					ShouLeiStartZhen_reg_flip, ShouLeiExplode_reg_flip);
		} else
		{
			mShouLeicAnimaActor = new ShouLeiAnimaActor(this, startPos, endPos,
					ShouLeiStartZhen_reg, ShouLeiExplode_reg);
		}

		ShouLeiAnimaList.add(mShouLeicAnimaActor);

		mShouLeicAnimaActor.startAnima();
	}

	/**
	 * The explosion is eight 230-wide frames from one strip. The start animation is six separate
	 * images, each with its own texture, so both cleanups dispose them one at a time.
	 */
	public void init_ShouLeicAnima_reg()
	{
		if (ShouLeiExplode_reg == null)
		{
			ShouLeiExplode_reg = new TextureRegion[8];
			ShouLeiExplode_reg_flip = new TextureRegion[8];
			Texture mTexture = Tool
					.loadTexture_raw("pic_ddz/shoulei/boom.png");
			for (int i = 0; i < ShouLeiExplode_reg.length; i++)
			{
				ShouLeiExplode_reg[i] = new TextureRegion(mTexture, i * 230, 0,
						230, 230);
				ShouLeiExplode_reg_flip[i] = new TextureRegion(mTexture,
						i * 230, 0, 230, 230);
				ShouLeiExplode_reg_flip[i].flip(true, false);
			}
		}
		if (ShouLeiStartZhen_reg == null)
		{
			ShouLeiStartZhen_reg = new TextureRegion[6];
			ShouLeiStartZhen_reg_flip = new TextureRegion[6];
			for (int i = 0; i < ShouLeiStartZhen_reg.length; i++)
			{
				// Image files are named by frame index from 0 to 5.
				ShouLeiStartZhen_reg[i] = Tool
						.getTextureRegion_raw("pic_ddz/shoulei/" + i + ".png");
				ShouLeiStartZhen_reg_flip[i] = new TextureRegion(
						ShouLeiStartZhen_reg[i]);
				ShouLeiStartZhen_reg_flip[i].flip(true, false);
			}
		}
	}

	/**
	 * Drops the finished ShouLei throw. Once none are left, it disposes each start frame's texture
	 * and the explosion strip, and sets all four arrays to null.
	 */
	public void deal_ShouLeicAnima_over(ShouLeiAnimaActor mAnimaActor)
	{
		ShouLeiAnimaList.remove(mAnimaActor);
		if (ShouLeiAnimaList.size() <= 0)
		{
			if (ShouLeiStartZhen_reg != null)
			{
				for (int i = 0; i < ShouLeiStartZhen_reg.length; i++)
				{
					ShouLeiStartZhen_reg[i].getTexture().dispose();
				}
			}
			ShouLeiStartZhen_reg = null;
			ShouLeiStartZhen_reg_flip = null;

			if (ShouLeiExplode_reg != null && ShouLeiExplode_reg.length > 1)
			{
				ShouLeiExplode_reg[0].getTexture().dispose();
			}
			ShouLeiExplode_reg = null;
			ShouLeiExplode_reg_flip = null;
		}
	}

	/**
	 * Removes all ShouLei throws still running and frees their textures at once.
	 */
	public void deal_ShouLeicAnima_dispose()
	{
		for (int i = 0; i < ShouLeiAnimaList.size(); i++)
		{
			if (ShouLeiAnimaList.get(i) != null)
			{
				ShouLeiAnimaList.get(i).remove();
			}
		}
		ShouLeiAnimaList.clear();

		if (ShouLeiStartZhen_reg != null)
		{
			for (int i = 0; i < ShouLeiStartZhen_reg.length; i++)
			{
				ShouLeiStartZhen_reg[i].getTexture().dispose();
			}
		}
		ShouLeiStartZhen_reg = null;
		ShouLeiStartZhen_reg_flip = null;

		if (ShouLeiExplode_reg != null && ShouLeiExplode_reg.length > 1)
		{
			ShouLeiExplode_reg[0].getTexture().dispose();
		}
		ShouLeiExplode_reg = null;
		ShouLeiExplode_reg_flip = null;
	}

	/**
	 * Starts an egg throw between two valid seats, following the same pattern as the other gift
	 * throws.
	 */
	public void Add_EggAnima(int startPos, int endPos)
	{
		if (startPos < 1 || startPos > 3 || endPos < 1 || endPos > 3)
		{
			return;
		}

		mGroup_Game.playSoundPool("LiPin_JiDan");

		init_EggAnima_reg();

		EggAnimaActor mEggAnimaActor;
		if (startPos == GiftAnima_XY_Right)
		{
			mEggAnimaActor = new EggAnimaActor(this, startPos, endPos,
					EggStartZhen_reg_flip, EggExplode_reg_flip);
		} else
		{
			mEggAnimaActor = new EggAnimaActor(this, startPos, endPos,
					EggStartZhen_reg, EggExplode_reg);
		}

		EggAnimaList.add(mEggAnimaActor);

		mEggAnimaActor.startAnima();
	}

	/**
	 * Loads seven 230 x 230 explosion frames from one strip, with mirrored copies. The loaded
	 * check looks at the flipped array, which is always filled together with the plain one.
	 */
	public void init_EggAnima_reg()
	{
		if (EggExplode_reg_flip == null)
		{
			EggExplode_reg = new TextureRegion[7];
			EggExplode_reg_flip = new TextureRegion[7];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/egg/explode.png");
			for (int i = 0; i < EggExplode_reg_flip.length; i++)
			{
				EggExplode_reg[i] = new TextureRegion(mTexture, i * 230, 0,
						230, 230);
				EggExplode_reg_flip[i] = new TextureRegion(mTexture, i * 230,
						0, 230, 230);
				EggExplode_reg_flip[i].flip(true, false);
			}
		}
		if (EggStartZhen_reg == null)
		{
			EggStartZhen_reg = new TextureRegion[3];
			EggStartZhen_reg_flip = new TextureRegion[3];
			for (int i = 0; i < EggStartZhen_reg.length; i++)
			{
				// Each of the three start frames loads its own file. The plain and mirrored
				// regions share that texture, so disposing the plain frame's texture also frees
				// the mirrored one.
				Texture mTexture = Tool.loadTexture_raw("pic_ddz/egg/" + i
						+ ".png");
				EggStartZhen_reg[i] = new TextureRegion(mTexture);
				EggStartZhen_reg_flip[i] = new TextureRegion(mTexture);
				EggStartZhen_reg_flip[i].flip(true, false);
			}
		}
	}

	/**
	 * Drops the finished egg throw. When the list is empty, it frees the three start textures and
	 * the explosion strip.
	 */
	public void deal_EggAnima_over(EggAnimaActor mAnimaActor)
	{
		EggAnimaList.remove(mAnimaActor);
		if (EggAnimaList.size() <= 0)
		{
			if (EggStartZhen_reg != null)
			{
				for (int i = 0; i < EggStartZhen_reg.length; i++)
				{
					EggStartZhen_reg[i].getTexture().dispose();
				}
			}
			EggStartZhen_reg = null;
			EggStartZhen_reg_flip = null;

			if (EggExplode_reg != null && EggExplode_reg.length > 1)
			{
				EggExplode_reg[0].getTexture().dispose();
			}
			EggExplode_reg = null;
			EggExplode_reg_flip = null;
		}
	}

	/**
	 * Removes all egg throws still running and frees every egg texture.
	 */
	public void deal_EggAnima_dispose()
	{
		for (int i = 0; i < EggAnimaList.size(); i++)
		{
			if (EggAnimaList.get(i) != null)
			{
				EggAnimaList.get(i).remove();
			}
		}
		EggAnimaList.clear();

		if (EggStartZhen_reg != null)
		{
			for (int i = 0; i < EggStartZhen_reg.length; i++)
			{
				EggStartZhen_reg[i].getTexture().dispose();
			}
		}
		EggStartZhen_reg = null;
		EggStartZhen_reg_flip = null;

		if (EggExplode_reg != null && EggExplode_reg.length > 1)
		{
			EggExplode_reg[0].getTexture().dispose();
		}
		EggExplode_reg = null;
		EggExplode_reg_flip = null;
	}

	/**
	 * Starts a kiss throw between two valid seats. Unlike the other throws, it also passes a
	 * single flying image, which is the same for both directions.
	 */
	public void Add_KissAnima(int startPos, int endPos)
	{
		if (startPos < 1 || startPos > 3 || endPos < 1 || endPos > 3)
		{
			return;
		}

		mGroup_Game.playSoundPool("LiPin_FeiWen");

		init_KissAnima_reg();

		KissAnimaActor mKissAnimaActor;
		if (startPos == GiftAnima_XY_Right)
		{
			mKissAnimaActor = new KissAnimaActor(this, startPos, endPos,
					KissStartZhen_reg_flip, KissExplode_reg_flip, KissFly_reg);
		} else
		{
			mKissAnimaActor = new KissAnimaActor(this, startPos, endPos,
					KissStartZhen_reg, KissExplode_reg, KissFly_reg);
		}

		KissAnimaList.add(mKissAnimaActor);

		mKissAnimaActor.startAnima();
	}

	/**
	 * The explosion is five 230 x 230 frames from one strip. The flying image is loaded in the
	 * same branch, so it is loaded only when the explosion frames are.
	 */
	public void init_KissAnima_reg()
	{
		if (KissExplode_reg == null)
		{
			KissExplode_reg = new TextureRegion[5];
			KissExplode_reg_flip = new TextureRegion[5];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/kiss/end.png");
			for (int i = 0; i < KissExplode_reg.length; i++)
			{
				KissExplode_reg[i] = new TextureRegion(mTexture, i * 230, 0,
						230, 230);
				KissExplode_reg_flip[i] = new TextureRegion(mTexture, i * 230,
						0, 230, 230);
				KissExplode_reg_flip[i].flip(true, false);
			}
			KissFly_reg = Tool.getTextureRegion_raw("pic_ddz/kiss/fly.png");
		}
		if (KissStartZhen_reg == null)
		{
			KissStartZhen_reg = new TextureRegion[10];
			KissStartZhen_reg_flip = new TextureRegion[10];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/kiss/start.png");
			for (int i = 0; i < KissStartZhen_reg.length; i++)
			{
				// The start animation is ten 95 x 68 frames in one row. For example, frame 4 is at
				// x = 380.
				KissStartZhen_reg[i] = new TextureRegion(mTexture, i * 95, 0,
						95, 68);
				KissStartZhen_reg_flip[i] = new TextureRegion(mTexture, i * 95,
						0, 95, 68);
				KissStartZhen_reg_flip[i].flip(true, false);
			}
		}
	}

	/**
	 * Drops the finished kiss throw. When none are left, it frees the start strip, the explosion
	 * strip and the flying image.
	 */
	public void deal_KissAnima_over(KissAnimaActor mAnimaActor)
	{
		KissAnimaList.remove(mAnimaActor);
		if (KissAnimaList.size() <= 0)
		{
			if (KissStartZhen_reg != null && KissStartZhen_reg.length > 1)
			{
				KissStartZhen_reg[0].getTexture().dispose();
			}
			KissStartZhen_reg = null;
			KissStartZhen_reg_flip = null;

			if (KissExplode_reg != null && KissExplode_reg.length > 1)
			{
				KissExplode_reg[0].getTexture().dispose();
			}
			KissExplode_reg = null;
			KissExplode_reg_flip = null;
			if (KissFly_reg != null)
			{
				KissFly_reg.getTexture().dispose();
				KissFly_reg = null;
			}
		}
	}

	/**
	 * Removes all kiss throws still running and frees all three kiss textures.
	 */
	public void deal_KissAnima_dispose()
	{
		for (int i = 0; i < KissAnimaList.size(); i++)
		{
			if (KissAnimaList.get(i) != null)
			{
				KissAnimaList.get(i).remove();
			}
		}
		KissAnimaList.clear();

		if (KissStartZhen_reg != null && KissStartZhen_reg.length > 1)
		{
			KissStartZhen_reg[0].getTexture().dispose();
		}
		KissStartZhen_reg = null;
		KissStartZhen_reg_flip = null;

		if (KissExplode_reg != null && KissExplode_reg.length > 1)
		{
			KissExplode_reg[0].getTexture().dispose();
		}
		KissExplode_reg = null;
		KissExplode_reg_flip = null;

		if (KissFly_reg != null)
		{
			KissFly_reg.getTexture().dispose();
			KissFly_reg = null;
		}
	}

	/**
	 * Starts a flower throw between two valid seats. It passes explosion frames and a flying
	 * image, but no start frames.
	 */
	public void Add_FlowerAnima(int startPos, int endPos)
	{
		if (startPos < 1 || startPos > 3 || endPos < 1 || endPos > 3)
		{
			return;
		}

		mGroup_Game.playSoundPool("LiPin_XianHua");

		init_FlowerAnima_reg();

		FlowerAnimaActor mFlowerAnimaActor;
		if (startPos == GiftAnima_XY_Right)
		{
			mFlowerAnimaActor = new FlowerAnimaActor(this, startPos, endPos,
					FlowerExplode_reg_flip, FlowerFly_reg);
		} else
		{
			mFlowerAnimaActor = new FlowerAnimaActor(this, startPos, endPos,
					FlowerExplode_reg, FlowerFly_reg);
		}

		FlowerAnimaList.add(mFlowerAnimaActor);

		mFlowerAnimaActor.startAnima();
	}

	public void init_FlowerAnima_reg()
	{
		if (FlowerExplode_reg == null)
		{
			FlowerExplode_reg = new TextureRegion[12];
			FlowerExplode_reg_flip = new TextureRegion[12];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/flower/end.png");
			for (int i = 0; i < FlowerExplode_reg.length; i++)
			{
				// The twelve explosion frames are in two rows of six. For example, frame 8 is at x
				// = (8 - 6) * 230 = 460, y = 230, and frame 4 is at x = 920, y = 0.
				if (i >= 6)
				{
					FlowerExplode_reg[i] = new TextureRegion(mTexture,
							(i - 6) * 230, 230, 230, 230);
				} else
				{
					FlowerExplode_reg[i] = new TextureRegion(mTexture,
							i * 230, 0, 230, 230);
				}
				// Each mirrored frame copies its plain frame, so both share the one end.png
				// texture.
				FlowerExplode_reg_flip[i] = new TextureRegion(
						FlowerExplode_reg[i]);
				FlowerExplode_reg_flip[i].flip(true, false);
			}
			FlowerFly_reg = Tool.getTextureRegion_raw("pic_ddz/flower/self.png");
		}
	}

	/**
	 * Drops the finished flower throw. When none are left, it frees the explosion strip and the
	 * flying image.
	 */
	public void deal_FlowerAnima_over(FlowerAnimaActor mAnimaActor)
	{
		FlowerAnimaList.remove(mAnimaActor);
		if (FlowerAnimaList.size() <= 0)
		{
			if (FlowerExplode_reg != null && FlowerExplode_reg.length > 1)
			{
				FlowerExplode_reg[0].getTexture().dispose();
			}
			FlowerExplode_reg = null;
			FlowerExplode_reg_flip = null;

			if (FlowerFly_reg != null)
			{
				FlowerFly_reg.getTexture().dispose();
				FlowerFly_reg = null;
			}
		}
	}

	/**
	 * Removes all flower throws still running and frees the flower textures.
	 */
	public void deal_FlowerAnima_dispose()
	{
		for (int i = 0; i < FlowerAnimaList.size(); i++)
		{
			if (FlowerAnimaList.get(i) != null)
			{
				FlowerAnimaList.get(i).remove();
			}
		}
		FlowerAnimaList.clear();

		if (FlowerExplode_reg != null && FlowerExplode_reg.length > 1)
		{
			FlowerExplode_reg[0].getTexture().dispose();
		}
		FlowerExplode_reg = null;
		FlowerExplode_reg_flip = null;

		if (FlowerFly_reg != null)
		{
			FlowerFly_reg.getTexture().dispose();
			FlowerFly_reg = null;
		}
	}

	/**
	 * Shows the goods won for a winning streak, for about 4.6 s, then calls AddLeave_Again. Every
	 * way out of this method calls AddLeave_Again, either at once or after the show, so the
	 * caller's next step always follows.
	 */
	public void startGoodsAwardAnima(
			CMD_S_ContinueWinInfo WinInfo_here,
			CMD_S_ContinueWinAward WinAward_here)
	{

		int AwardType;
		int AwardId;
		long AwardNum;
		myLog.e("GameSocket",
				"--Animation_Group--连胜奖励物品的展示--startGoodsAwardAnima--0-->>");
		// The three award arrays are read at the streak index. Any exception here, such as an
		// index outside an array or a null field, skips the show and continues at once.
		try
		{
			AwardType = WinInfo_here.cbAwardType[WinAward_here.cbContinueWinIndex];
			AwardId = WinInfo_here.cbAwardId[WinAward_here.cbContinueWinIndex];
			AwardNum = WinInfo_here.cbAwardCount[WinAward_here.cbContinueWinIndex];
		} catch (Exception e)
		{
			e.printStackTrace();
			mGroup_Game.myBg_Operate_Group.AddLeave_Again();
			myLog.d("GameSocket",
					"--Animation_Group--连胜奖励物品的展示--Exception-->>");
			return;
		}

		// Only award type 3 gets the display. Any other type moves straight on.
		if (AwardType != 3)
		{
			mGroup_Game.myBg_Operate_Group.AddLeave_Again();
		} else
		{
			Texture Texture_temp;
			// If a goods region already exists, its texture is reused instead of loading goods.png
			// again.
			if (Goods_reg != null)
			{
				Texture_temp = Goods_reg.getTexture();
			} else
			{
				Texture_temp = Tool
						.loadTexture_raw("pic_ddz/goods_show/goods.png");
			}

			// Each id picks one 157 x 150 cell in the top row of the sheet. For example, 102 gives
			// x = 0, 107 gives x = 157 and 101 gives x = 785. Any other id returns without a show.
			if (AwardId == 101)
			{
				Goods_reg = new TextureRegion(Texture_temp, 785, 0, 157, 150);
			} else if (AwardId == 102)
			{
				Goods_reg = new TextureRegion(Texture_temp, 0, 0, 157, 150);
			} else if (AwardId == 107)
			{
				Goods_reg = new TextureRegion(Texture_temp, 157, 0, 157, 150);
			} else if (AwardId == 108)
			{
				Goods_reg = new TextureRegion(Texture_temp, 314, 0, 157, 150);
			} else if (AwardId == 105)
			{
				Goods_reg = new TextureRegion(Texture_temp, 471, 0, 157, 150);
			} else if (AwardId == 106)
			{
				Goods_reg = new TextureRegion(Texture_temp, 628, 0, 157, 150);
			} else
			{
				myLog.d("GameSocket",
						"--Animation_Group--连胜奖励物品的展示--不是话费卡-->>");
				mGroup_Game.myBg_Operate_Group.AddLeave_Again();
				return;
			}

			// The display is built the first time only. TopText_reg stays non-null until
			// end_GoodsAwardAnima, so later shows reuse the same actors.
			if (TopText_reg == null)
			{
				TopText_reg = Tool
						.getTextureRegion_raw("pic_ddz/goods_show/top_text.png");
				Texture_temp = Tool
						.loadTexture_raw("pic_ddz/goods_show/num.png");
				Num_reg = new TextureRegion[10];
				// Ten digit frames of 23 x 36 in one row. For example, digit 7 is at x = 161.
				for (int i = 0; i < Num_reg.length; i++)
				{
					Num_reg[i] = new TextureRegion(Texture_temp, i * 23, 0, 23,
							36);
				}
				Zhang_reg = Tool
						.getTextureRegion_raw("pic_ddz/goods_show/zhang.png");
				Light_reg = Tool
						.getTextureRegion_raw("pic_ddz/goods_show/light.png");
				Texture_temp = Tool
						.loadTexture_raw("pic_ddz/goods_show/zhen.png");
				Zhen_reg = new TextureRegion[10];
				// Ten sparkle frames of 177 x 395 in one row. For example, frame 3 is at x = 531.
				for (int i = 0; i < Zhen_reg.length; i++)
				{
					Zhen_reg[i] = new TextureRegion(Texture_temp, i * 177, 0,
							177, 395);
				}
				GoodsShow_Group = new Group();
				GoodsShow_Group.setBounds(0, 0, 1136, 640);
				// Touch is disabled so the display does not block touches on the table beneath it.
				GoodsShow_Group.setTouchable(Touchable.disabled);
				addActor(GoodsShow_Group);

				TopText_Image = new A_Image(TopText_reg);
				TopText_Image.setBounds(459, 481, 230, 46);
				GoodsShow_Group.addActor(TopText_Image);

				mGoodsShowNumActor = new GoodsShowNumActor(Num_reg, Zhang_reg);
				GoodsShow_Group.addActor(mGoodsShowNumActor);
				Light_Image = new A_Image(Light_reg);
				Light_Image.setBounds(341, 142, 462, 462);
				Light_Image.setOrigin(Align.center);
				GoodsShow_Group.addActor(Light_Image);
				Goods_Image = new A_Image(Goods_reg);
				Goods_Image.setBounds(491, 297, 157, 150);
				GoodsShow_Group.addActor(Goods_Image);
				Zhen_Image = new A_Image(Zhen_reg[0]);
				Zhen_Image.setBounds(478, 199, 177, 395);
				GoodsShow_Group.addActor(Zhen_Image);
			}

			mGoodsShowNumActor.SetNumber(AwardNum);
			GoodsShow_Group.clearActions();
			TopText_Image.clearActions();
			mGoodsShowNumActor.clearActions();
			Light_Image.clearActions();
			Goods_Image.clearActions();
			Zhen_Image.clearActions();

			// Added again on every show, because end_GoodsAwardAnima removes the group. When the
			// group is already a child, libGDX moves it to the top of the drawing order.
			addActor(GoodsShow_Group);
			Zhen_index = 0;
			// The display starts fully transparent, and the group action fades it in.
			GoodsShow_Group.setColor(WColor.argb(0, 255, 255, 255));
			// Turns 3600 degrees over 20 s, which is 180 degrees per second. Because it repeats
			// forever, it lasts until the actions are cleared.
			Light_Image.addAction(Actions.forever(Actions.rotateBy(3600, 20)));
			// The sparkle steps every 0.12 s for ten ticks, which is 1.2 s in total, and then
			// removes itself. Starting at 0, the ticks show frames 1 to 9 and then wrap back to 0.
			Zhen_Image.addAction(Actions.sequence(
					Actions.repeat(10, Actions.delay(0.12f, Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							Zhen_index++;
							if (Zhen_index >= Zhen_reg.length)
							{
								Zhen_index = 0;
							}
							Zhen_Image.setTextureRegion(Zhen_reg[Zhen_index]);
						}
					}))), Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							Zhen_Image.remove();
						}
					})));

			// The timing is a 0.3 s fade in, a 4 s hold and a 0.3 s fade out. After that the
			// display is torn down.
			GoodsShow_Group.addAction(Actions.sequence(Actions.alpha(1, 0.3f),
					Actions.delay(4f),
					Actions.alpha(0, 0.3f), Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							// A failure during cleanup is only printed, so AddLeave_Again below
							// still runs.
							try
							{
								end_GoodsAwardAnima();
							} catch (Exception e)
							{
								e.printStackTrace();
							}
							mGroup_Game.myBg_Operate_Group.AddLeave_Again();
						}
					})));
		}
	}

	/**
	 * Does nothing unless the display group exists. Otherwise it stops all of the display's
	 * actions, frees every texture it loaded and sets every reference to null, so the next award
	 * builds the display again.
	 */
	public void end_GoodsAwardAnima()
	{
		if (GoodsShow_Group != null)
		{
			GoodsShow_Group.clearActions();
			GoodsShow_Group.remove();
			GoodsShow_Group = null;

			if (TopText_Image != null)
			{
				TopText_Image.clearActions();
			}
			if (mGoodsShowNumActor != null)
			{
				mGoodsShowNumActor.clearActions();
			}
			if (Light_Image != null)
			{
				Light_Image.clearActions();
			}
			if (Goods_Image != null)
			{
				Goods_Image.clearActions();
			}
			if (Zhen_Image != null)
			{
				Zhen_Image.clearActions();
			}

			if (GoodsShow_Group != null)
			{
				GoodsShow_Group.remove();
			}
			// Each single region's texture is disposed on its own. For the digit and sparkle
			// strips, the texture of frame 0 stands for the whole strip.
			if (TopText_reg != null)
			{
				TopText_reg.getTexture().dispose();
			}
			TopText_reg = null;
			if (Num_reg != null && Num_reg.length > 1)
			{
				Num_reg[0].getTexture().dispose();
			}
			Num_reg = null;
			if (Zhang_reg != null)
			{
				Zhang_reg.getTexture().dispose();
			}
			Zhang_reg = null;
			if (Light_reg != null)
			{
				Light_reg.getTexture().dispose();
			}
			Light_reg = null;
			if (Goods_reg != null)
			{
				Goods_reg.getTexture().dispose();
			}
			Goods_reg = null;
			if (Zhen_reg != null && Zhen_reg.length > 1)
			{
				Zhen_reg[0].getTexture().dispose();
			}
			Zhen_reg = null;

			GoodsShow_Group = null;
			TopText_Image = null;
			mGoodsShowNumActor = null;
			Light_Image = null;
			Goods_Image = null;
			Zhen_Image = null;
		}
	}

	/**
	 * Shows the TaoTaiFenshu banner with the given number, or nothing when the value is zero or
	 * less. The banner is built once from Group_Game's textures and replayed on each later call.
	 */
	public void setTaoTaiFenShu(long value)
	{
		if (value > 0)
		{
			if (TaoTaiFenshu_WGroup == null)
			{
				// The first build needs the game's textures, so if the game reference is gone,
				// nothing is shown.
				if (mGroup_Game == null)
				{
					return;
				}
				TaoTaiFenshu_WGroup = new WGroup();
				TaoTaiFenshu_WGroup.setBounds(0, 300, 1136, 159);
				TaoTaiFenshu_WGroup.setOrigin(Align.center);

				TaoTaiFenshu_bg_Image = new A_Image(mGroup_Game.taotai_bg_reg);
				TaoTaiFenshu_bg_Image.setBounds(20, 0, 1097, 159);
				TaoTaiFenshu_WGroup.addActor(TaoTaiFenshu_bg_Image);

				// Takes the text before and after the number from taotai_text_reg: 88 x 47 at x =
				// 176 and 132 x 47 at x = 264. The 34 x 47 digit size and these widths go to the
				// text actor.
				TextureRegion first_reg = new TextureRegion(
						mGroup_Game.taotai_text_reg, 176, 0, 88, 47);
				TextureRegion last_reg = new TextureRegion(
						mGroup_Game.taotai_text_reg, 264, 0, 132, 47);
				TaoTaiFenshu_Text = new TaoTai_Text_InforActor(
						mGroup_Game.taotai_num_reg, first_reg, last_reg, 34,
						47, 88, 132);
				TaoTaiFenshu_WGroup.addActor(TaoTaiFenshu_Text);
			}
			TaoTaiFenshu_Text.SetNumber(value);
			TaoTaiFenshu_WGroup.clearActions();
			// Alpha is reset to 0 and y to 300 because each show ends faded out and moved 200 up.
			// Without this reset, a replay would start at y = 500.
			TaoTaiFenshu_WGroup.setColor(WColor.argb(0, 255, 255, 255));
			TaoTaiFenshu_WGroup.setY(300);
			if (!getChildren().contains(TaoTaiFenshu_WGroup, false))
			{
				addActor(TaoTaiFenshu_WGroup);
			}
			myLog.i("zddz_001", "--Animation_Group--setTaoTaiFenShu--value-->>"
					+ value);
			// The timing is a 0.3 s fade in and a 2 s hold, then a fade out while rising 200 px
			// over 0.5 s. After that the banner is removed, 2.8 s after the start.
			TaoTaiFenshu_WGroup.addAction(Actions.sequence(
					Actions.alpha(1, 0.3f),
					Actions.delay(2f, Actions.parallel(
							Actions.alpha(0, 0.5f),
							Actions.moveBy(0, 200, 0.5f))), Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							TaoTaiFenshu_WGroup.clearActions();
							TaoTaiFenshu_WGroup.remove();
						}
					})));
		}
	}

	/**
	 * Shows the JinJiNum banner for positive values, with the same build-once, reset and replay
	 * cycle as the TaoTaiFenshu banner.
	 */
	public void setJinJiNum(long value)
	{
		if (value > 0)
		{
			if (JinJiNum_WGroup == null)
			{
				if (mGroup_Game == null)
				{
					return;
				}
				JinJiNum_WGroup = new WGroup();
				JinJiNum_WGroup.setBounds(0, 300, 1136, 159);
				JinJiNum_WGroup.setOrigin(Align.center);

				JinJiNum_bg_Image = new A_Image(mGroup_Game.taotai_bg_reg);
				JinJiNum_bg_Image.setBounds(20, 0, 1097, 159);
				JinJiNum_WGroup.addActor(JinJiNum_bg_Image);

				// The text before and after the number is 44 x 47 at x = 0 and 132 x 47 at x = 44,
				// taken from the same strip as the TaoTaiFenshu banner.
				TextureRegion first_reg = new TextureRegion(
						mGroup_Game.taotai_text_reg, 0, 0, 44, 47);
				TextureRegion last_reg = new TextureRegion(
						mGroup_Game.taotai_text_reg, 44, 0, 132, 47);
				JinJiNum_Text = new TaoTai_Text_InforActor(
						mGroup_Game.taotai_num_reg, first_reg, last_reg, 34,
						47, 44, 132);
				JinJiNum_WGroup.addActor(JinJiNum_Text);
			}
			JinJiNum_Text.SetNumber(value);
			JinJiNum_WGroup.clearActions();
			JinJiNum_WGroup.setColor(WColor.argb(0, 255, 255, 255));
			JinJiNum_WGroup.setY(300);
			if (!getChildren().contains(JinJiNum_WGroup, false))
			{
				addActor(JinJiNum_WGroup);
			}
			myLog.i("zddz_001", "--Animation_Group--JinJiNum_WGroup--value-->>"
					+ value);
			JinJiNum_WGroup.addAction(Actions.sequence(
					Actions.alpha(1, 0.3f),
					Actions.delay(2f, Actions.parallel(
							Actions.alpha(0, 0.5f),
							Actions.moveBy(0, 200, 0.5f))), Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							JinJiNum_WGroup.clearActions();
							JinJiNum_WGroup.remove();
						}
					})));
		}
	}

	/**
	 * Shows the JueSai hint banner with the same 2.8 s fade, hold and rise sequence as the number
	 * banners, but with a fixed text image instead of a number.
	 */
	public void setJueSai_Hint()
	{

		if (JueSai_Hint_WGroup == null)
		{
			if (mGroup_Game == null)
			{
				return;
			}
			JueSai_Hint_WGroup = new WGroup();
			JueSai_Hint_WGroup.setBounds(0, 300, 1136, 159);
			JueSai_Hint_WGroup.setOrigin(Align.center);

			JueSai_Hint_bg_Image = new A_Image(mGroup_Game.taotai_bg_reg);
			JueSai_Hint_bg_Image.setBounds(20, 0, 1097, 159);
			JueSai_Hint_WGroup.addActor(JueSai_Hint_bg_Image);

			JueSai_Hint_Text_Image = new A_Image(mGroup_Game.juesai_text_reg);
			JueSai_Hint_Text_Image.setBounds(186, 30, 763, 100);
			JueSai_Hint_WGroup.addActor(JueSai_Hint_Text_Image);
		}
		JueSai_Hint_WGroup.clearActions();
		JueSai_Hint_WGroup.setColor(WColor.argb(0, 255, 255, 255));
		JueSai_Hint_WGroup.setY(300);
		if (!getChildren().contains(JueSai_Hint_WGroup, false))
		{
			addActor(JueSai_Hint_WGroup);
		}
		JueSai_Hint_WGroup.addAction(Actions.sequence(
				Actions.alpha(1, 0.3f),
				Actions.delay(2f, Actions.parallel(
						Actions.alpha(0, 0.5f),
						Actions.moveBy(0, 200, 0.5f))), Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						JueSai_Hint_WGroup.clearActions();
						JueSai_Hint_WGroup.remove();
					}
				})));

	}

	/**
	 * Replaces any share panel with a new one for the given BeiShu. If StartAnima reports failure,
	 * the panel is removed, disposed and set to null, and the game moves on at once with
	 * AddLeave_Again.
	 */
	public void Add_WShareAnima(int BeiShu)
	{
		if (mWShare_WGroup == null)
		{
			mWShare_WGroup = new WShare_WGroup(mStartHallScreen, mGroup_Game,
					BeiShu);
		} else
		{
			mWShare_WGroup.remove();
		}

		mWShare_WGroup = new WShare_WGroup(mStartHallScreen, mGroup_Game,
				BeiShu);
		if (!getChildren().contains(mWShare_WGroup, false))
		{
			addActor(mWShare_WGroup);
		}
		// BeiShu is passed as its decimal string. For example, 24 becomes "24".
		boolean mark = mWShare_WGroup.StartAnima(BeiShu + "");
		if (!mark)
		{
			mWShare_WGroup.remove();
			mWShare_WGroup.dispose();
			mWShare_WGroup = null;
			mGroup_Game.myBg_Operate_Group.AddLeave_Again();
		}
	}

	/**
	 * Tears down every effect, whether it is playing or idle. The game reference is set to null
	 * first, so the Spring cleanup cannot forward game end data, and none of the cleanups called
	 * here reads that reference.
	 */
	public void dispose()
	{
		mStartHallScreen = null;
		mGroup_Game = null;
		deal_MingPaiAnima_dispose();
		deal_DanShunAnima_dispose();
		deal_ShuangShunAnima_dispose();
		deal_SpringAnima_over_no_finish();
		deal_WangZhaAnima_over();
		deal_JinJiAnimaActor_over();
		deal_ZhaDanAnima_over();
		deal_GameStartAnima_over();
		deal_JiaBeiAnima_dispose();
		deal_PlaneAnima_over();
		deal_BrickAnima_dispose();
		deal_ShouLeicAnima_dispose();
		deal_EggAnima_dispose();
		deal_KissAnima_dispose();
		deal_FlowerAnima_dispose();

		end_GoodsAwardAnima();
	}
}
