/*
 * Shows the end-of-round result overlay inside the game group: a full-screen shadow image, a score
 * number for each of the left, self and right seats, and a win or a fail animation chosen from the
 * game-end message and from which seat holds the landlord mark. AddSelf inserts the group after
 * the menu group, works out the win marks, feeds the scores to the number actors and slides them
 * in. It also schedules its own removal after 4 seconds, followed by
 * mGroup_Game.deal_GameOverAfter(). deal_LS_show can add a streak text actor and restarts that
 * timer. Animation textures load on first use and are disposed whenever the overlay is cleaned up,
 * so the next result loads them again.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve.CMD_S_GameEnd;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.GameOverLSTextShowActor;
import com.badlogic.ddz_game_help.GameOverNumActor;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.ClipImage;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.utils.Align;

public class GameOver_Group extends WGroup{
	Screen_Main mStartHallScreen;
	Group_Game mGroup_Game;
	
	GameOverNumActor LeftScoreNum,SelfScoreNum,RightScoreNum;
	/**
	 * Seconds for the 50-pixel upward slide (2) and the fade-in (1.7) of each score number in
	 * AddSelf.
	 */
	float NumMoveDuring = 2,NumAlphaDuring = 1.7f;
	
	TextureRegion[] num_plus_reg,num_minus_reg;
	
	A_Image bgImage;

	public GameOver_Group(Screen_Main mStartHallScreen_,Group_Game mGroup_Game_){
		this.mStartHallScreen = mStartHallScreen_;
		this.mGroup_Game = mGroup_Game_;
		
		initTexture();
		
		initView();
		
		addListener();
	}
	
	/**
	 * Each strip holds 13 frames of 34x47 pixels side by side, so frame i starts at x = i*34
	 * (frame 12 at x = 408). All frames of a strip share one texture, which is why dispose frees
	 * each strip through element 0 only.
	 */
	public void initTexture() {
		num_plus_reg = new TextureRegion[13];
		Texture Texture_tem = Tool.loadTexture_raw("pic_ddz/game_over_num_plus.png");
		int i;
		for (i = 0; i < num_plus_reg.length; i++) {
			num_plus_reg[i] = new TextureRegion(Texture_tem,i*34,0,34,47);
		}
		
		num_minus_reg = new TextureRegion[13];
		Texture_tem = Tool.loadTexture_raw("pic_ddz/game_over_num_minus.png");
		for (i = 0; i < num_minus_reg.length; i++) {
			num_minus_reg[i] = new TextureRegion(Texture_tem,i*34,0,34,47);
		}
	}
	
	public void initView() {
		bgImage = new A_Image(Tool.getShadowTextureRegion());
		// 1136x640 covers the whole layout area, so the shadow sits behind every other child at
		// index 0.
		bgImage.setBounds(0, 0, 1136, 640);
		addActor(bgImage);
		
		// Left and self share x = 30 at different heights; only the right seat's actor is built
		// with true as the last argument.
		LeftScoreNum = new GameOverNumActor(30,524,num_minus_reg,num_plus_reg,false);
		addActor(LeftScoreNum);
		
		SelfScoreNum = new GameOverNumActor(30,224,num_minus_reg,num_plus_reg,false);
		addActor(SelfScoreNum);
		
		RightScoreNum = new GameOverNumActor(732,524,num_minus_reg,num_plus_reg,true);
		addActor(RightScoreNum);
		
	}
	
	public void addListener() {
		// Returning true on touchDown tells scene2d the background took the touch; every other
		// input type falls through to false.
		bgImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent)event_;
					
					if (event.getType() == InputEvent.Type.touchDown) {
						mark = true;
						return true;
					}else if (event.getType() == InputEvent.Type.touchDragged) {
						
					}else if(event.getType() == InputEvent.Type.exit) {
						mark = false;
					}else if (event.getType() == InputEvent.Type.touchUp) {
						
					}
				}
				return false;
			}
		});
		
	}
	
	/**
	 bBankerWinner != 0 : <地主赢>
	 bBankerWinner == 0 : <地主输>
	 **/
	public void AddSelf(CMD_S_GameEnd mGameEnd) {
		mGroup_Game.AwardInfo_delay = null;
		// The contains check keeps a second AddSelf from adding the group twice while it is still
		// shown.
		if (!mGroup_Game.getChildren().contains(this, false)) {
			mGroup_Game.addActorAfter(mGroup_Game.myMenu_Group,this);
		}
		
		// Clearing first drops any earlier 4-second timer, so only the latest call schedules the
		// removal.
		this.clearActions();
		this.addAction(Actions.delay(4,Actions.run(new Runnable() {
			@Override
			public void run() {
				RemoveSelf();
				mGroup_Game.deal_GameOverAfter();
			}
		})));
		
		Player_Infor_Group myPlayer_Infor_Group = mGroup_Game.myPlayer_Infor_Group;
		
		// If self is landlord, the other two seats take the opposite result to self. Otherwise, a
		// landlord win marks only the seat whose LordMark is set as winner, and a landlord loss
		// marks every non-landlord seat as winner. Example: self not landlord, left landlord,
		// bBankerWinner = 0 gives Left false, Right true, Self true.
		boolean LeftWinMark = false,SelfWinMark = false,RightWinMark = false;
		if (myPlayer_Infor_Group.LordMark_Self) { //我是地主
			if (mGameEnd.bBankerWinner != 0) {
				//地主赢了
				mGroup_Game.playSoundPool("GameWin");
				mGroup_Game.SelfWin = true;
				addWinAnima();
				LeftWinMark = false;
				RightWinMark = false;
				SelfWinMark = true;
			}else {
				//地主输了
				mGroup_Game.playSoundPool("GameLost");
				mGroup_Game.SelfWin = false;
				addFailAnima();
				LeftWinMark = true;
				RightWinMark = true;
				SelfWinMark = false;
			}
		}else { //我不是地主
			if (mGameEnd.bBankerWinner != 0) {
				//地主赢了
				mGroup_Game.playSoundPool("GameLost");
				mGroup_Game.SelfWin = false;
				addFailAnima();
				LeftWinMark = myPlayer_Infor_Group.LordMark_Left;
				RightWinMark = myPlayer_Infor_Group.LordMark_Right;
				SelfWinMark = false;
			}else {
				//地主输了
				mGroup_Game.playSoundPool("GameWin");
				mGroup_Game.SelfWin = true;
				addWinAnima();
				if (myPlayer_Infor_Group.LordMark_Left) {
					LeftWinMark = false;
				}else {
					LeftWinMark = true;
				}
				if (myPlayer_Infor_Group.LordMark_Right) { 
					RightWinMark = false;
				}else {
					RightWinMark = true;
				}
				SelfWinMark = true;
			}
		}
		
		long LeftScore,SelfScore,RightScore;
		// lGameScore is indexed by chair id, so the ChairId_* fields map server seats to screen
		// positions.
		LeftScore = mGameEnd.lGameScore[myPlayer_Infor_Group.ChairId_Left];
		SelfScore = mGameEnd.lGameScore[myPlayer_Infor_Group.ChairId_Self];
		RightScore = mGameEnd.lGameScore[myPlayer_Infor_Group.ChairId_Right];
		
		LeftScoreNum.SetNumber(LeftScore,LeftWinMark);
		SelfScoreNum.SetNumber(SelfScore,SelfWinMark);
		RightScoreNum.SetNumber(RightScore,RightWinMark);
		
		// Each number first jumps to 50 pixels below its start with alpha 0. It then moves back up
		// over 2 seconds while fading to full alpha over 1.7 seconds.
		LeftScoreNum.clearActions(); RightScoreNum.clearActions(); SelfScoreNum.clearActions();
		LeftScoreNum.addAction(Actions.sequence(
											Actions.parallel(Actions.moveTo(LeftScoreNum.startX, LeftScoreNum.startY-50, 0),
													Actions.alpha(0, 0)),Actions.parallel(Actions.moveTo(LeftScoreNum.startX, LeftScoreNum.startY, NumMoveDuring),Actions.alpha(1, NumAlphaDuring))));
		RightScoreNum.addAction(Actions.sequence(
												Actions.parallel(Actions.moveTo(RightScoreNum.startX, RightScoreNum.startY-50, 0),
														Actions.alpha(0, 0)),Actions.parallel(Actions.moveTo(RightScoreNum.startX, RightScoreNum.startY, NumMoveDuring),Actions.alpha(1, NumAlphaDuring))));
		SelfScoreNum.addAction(Actions.sequence(
												Actions.parallel(Actions.moveTo(SelfScoreNum.startX, SelfScoreNum.startY-50, 0),
														Actions.alpha(0, 0)),Actions.parallel(Actions.moveTo(SelfScoreNum.startX, SelfScoreNum.startY, NumMoveDuring),Actions.alpha(1, NumAlphaDuring))));
	}
	
	/**
	 * Unlike set_sure_clear, the streak text and animation cleanup run even when the group is not
	 * attached.
	 */
	public void RemoveSelf() {
		if (mGroup_Game.getChildren().contains(this, false)) {
			this.clearActions();
			mGroup_Game.removeActor(this);
		}
		if (mGameOverLSTextShowActor != null) {
			mGameOverLSTextShowActor.remove();
		}
		deal_WinAnimaOver();
		
		deal_FailAnimaOver();
	}
	
	/**
	 * Does all removal and cleanup only while the group is a child of mGroup_Game; otherwise does
	 * nothing.
	 */
	public void set_sure_clear() {
		if (mGroup_Game.getChildren().contains(this, false)) {
			this.clearActions();
			mGroup_Game.removeActor(this);
		
			if (mGameOverLSTextShowActor != null) {
				mGameOverLSTextShowActor.remove();
			}
			deal_WinAnimaOver();
			
			deal_FailAnimaOver();
		}
	}
	
	/**
	 * WinLightDuring is seconds per full turn of the light; WinAnimaTextDuring is seconds per
	 * frame of the win text.
	 */
	float WinLightDuring = 2,WinAnimaTextDuring = 0.12f;
	int WinAnimaIndex = 0;
	TextureRegion WinLight_reg,WinText_reg[];
	ClipImage WinLightImage;
	A_Image WinTextImage;
	public void addWinAnima() {
		WinAnimaIndex = 0;
		if (WinText_reg == null) {
			WinText_reg = new TextureRegion[14];
			Texture mTextureTemp;
			if (Group_Game.KuDouType) {
				mTextureTemp = Tool.loadTexture_raw("pic_ddz/game_win_anima_pic.png");
			}else {
				mTextureTemp = Tool.loadTexture_raw("pic_ddz/game_win_anima_pic.png");
			}
			for (int i = 0; i < WinText_reg.length; i++) {
				// Cells lie on a 3-column grid of 566x235, so i = 13 gives column 1, row 4: x =
				// 566, y = 940.
				WinText_reg[i] = new TextureRegion(mTextureTemp,(i%3)*566,(i/3)*235,566,235);
			}
			WinLight_reg = Tool.getTextureRegion_raw("pic_ddz/game_win_light.png");
		}
		
		
		if (WinLightImage == null) {
			WinLightImage = new ClipImage();
			WinLightImage.setBounds(335, 165, 484, 484);
			WinLightImage.setClipBound(235, 356, 684, 284);
			// Center origin makes rotateBy spin the light in place instead of swinging it around a
			// corner.
			WinLightImage.setOrigin(Align.center);
		}
		WinLightImage.setTextureRegion(WinLight_reg);
		if (!getChildren().contains(WinLightImage, false)) {
			addActor(WinLightImage);
		}
		WinLightImage.clearActions();
		WinLightImage.addAction(Actions.forever(Actions.rotateBy(360, WinLightDuring)));
		
		
		if (WinTextImage == null) {
			WinTextImage = new A_Image();
			WinTextImage.setBounds(294, 297, 566, 235);
		}
		if (!getChildren().contains(WinTextImage, false)) {
			addActor(WinTextImage);
		}
		WinTextImage.clearActions();
		// Frame 0 shows at once and the index moves to 1. Each 0.12 s tick then shows the next
		// frame until the index reaches 13, when the actions are cleared so frame 12 stays on
		// screen.
		WinTextImage.setTextureRegion(WinText_reg[WinAnimaIndex++]);
		WinTextImage.addAction(Actions.forever(Actions.delay(WinAnimaTextDuring, Actions.run(new Runnable() {
			@Override
			public void run() {
				if (WinAnimaIndex >= 13) {
					WinTextImage.clearActions();
				}else {
					WinTextImage.setTextureRegion(WinText_reg[WinAnimaIndex++]);
				}
			}
		}))));
	}
	/**
	 * Removes both actors and disposes the textures. The regions are set to null so the next
	 * addWinAnima reloads them. All text frames share one texture, freed through element 0.
	 */
	public void deal_WinAnimaOver() {
		if (WinLightImage != null) {
			WinLightImage.remove();
		}
		
		if (WinTextImage != null) {
			WinTextImage.remove();
		}
		
		if (WinLight_reg != null) {
			WinLight_reg.getTexture().dispose();
			WinLight_reg = null;
		}
		
		if (WinText_reg != null && WinText_reg.length > 1 && WinText_reg[0] != null) {
			WinText_reg[0].getTexture().dispose();
		}
		WinText_reg = null;
	}
	
	TextureRegion[] FailYun_reg;
	A_Image FailYunImage;
	float FailTextDuring = 0.6f,FailYunDuring = 0.12f;
	int FailAnimaIndex = 0;
	TextureRegion FailText_reg;
	A_Image FailTextImage;
	
	TextureRegion LS_FailTextBg_reg;
	TextureRegion LS_FailText_reg;
	A_Image LS_FailTextBg_Image;
	A_Image LS_FailText_Image;
	
	/**
	 * Loops 12 cloud frames and fades the fail text in over 0.6 s. When DaLiType is off it also
	 * inserts a background and text at child indices 1 and 2, just above the shadow. Those two
	 * images are built only when FailYun_reg is null, that is, on the first call after a cleanup.
	 */
	public void addFailAnima() {
		FailAnimaIndex = 0;
		if (FailYun_reg == null) {
			FailYun_reg = new TextureRegion[12];
			Texture mTextureTemp = Tool.loadTexture_raw("pic_ddz/game_over_fail_anima_pic.png");
			for (int i = 0; i < FailYun_reg.length; i++) {
				// Three columns of 540x279 cells, so i = 11 lands at x = 1080, y = 837.
				FailYun_reg[i] = new TextureRegion(mTextureTemp,(i%3)*540,(i/3)*279,540,279);
			}
			FailText_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_fail_text_tt.png");
			
			if (!Group_Game.DaLiType) {
				LS_FailTextBg_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_text_bg.png");
				LS_FailText_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_fail_text.png");
				
				LS_FailTextBg_Image = new A_Image(LS_FailTextBg_reg);
				LS_FailTextBg_Image.setBounds(384, 193, 386, 175);
				addActorAt(1, LS_FailTextBg_Image);
				
				LS_FailText_Image = new A_Image(LS_FailText_reg);
				LS_FailText_Image.setBounds(505, 280, 126, 36);
				addActorAt(2, LS_FailText_Image);
			}
		}
		
		if (FailYunImage == null) {
			FailYunImage = new A_Image();
			FailYunImage.setBounds(327, 323, 540, 279);
		}
		if (!getChildren().contains(FailYunImage, false)) {
			addActor(FailYunImage);
		}
		FailYunImage.clearActions();
		FailYunImage.setTextureRegion(FailYun_reg[FailAnimaIndex++]);
		FailYunImage.addAction(Actions.forever(Actions.delay(FailYunDuring, Actions.run(new Runnable() {
			@Override
			public void run() {
				// The index wraps to 0 after frame 11, so the cloud keeps cycling until
				// deal_FailAnimaOver removes it.
				if (FailAnimaIndex >= 12) {
					FailAnimaIndex = 0;
				}
				FailYunImage.setTextureRegion(FailYun_reg[FailAnimaIndex++]);
			}
		}))));
		
		//文字
		if (FailTextImage == null) {
			FailTextImage = new A_Image();
			FailTextImage.setBounds(327, 321, 501, 129);
		}
		FailTextImage.clearActions();
		
		FailTextImage.setTextureRegion(FailText_reg);
		if (!getChildren().contains(FailTextImage, false)) {
			addActor(FailTextImage);
		}
		FailTextImage.clearActions();
		FailTextImage.addAction(Actions.sequence(Actions.alpha(0, 0),
											Actions.alpha(1, FailTextDuring)));
	}
	/**
	 * Removes the fail actors and disposes their textures, with the cloud frames freed through
	 * element 0. It also nulls the two extra images so the next addFailAnima rebuilds them.
	 */
	public void deal_FailAnimaOver() {
		if (FailYunImage != null) {
			FailYunImage.remove();
		}
		
		if (FailTextImage != null) {
			FailTextImage.remove();
		}
		
		if (FailText_reg != null) {
			FailText_reg.getTexture().dispose();
			FailText_reg = null;
		}
		
		if (FailYun_reg != null && FailYun_reg.length > 1 && FailYun_reg[0] != null) {
			FailYun_reg[0].getTexture().dispose();
		}
		FailYun_reg = null;
		
		if (LS_FailTextBg_reg != null) {
			LS_FailTextBg_reg.getTexture().dispose();
			LS_FailTextBg_reg = null;
		}
		if (LS_FailTextBg_Image != null) {
			LS_FailTextBg_Image.remove();
		}
		LS_FailTextBg_Image = null;
		
		if (LS_FailText_reg != null) {
			LS_FailText_reg.getTexture().dispose();
			LS_FailText_reg = null;
		}
		if (LS_FailText_Image != null) {
			LS_FailText_Image.remove();
		}
		LS_FailText_Image = null;
	}
	
	/**
	 如果有连胜文字显示该内容
	 **/
	GameOverLSTextShowActor mGameOverLSTextShowActor;
	/**
	 * Returns early when the overlay is no longer attached, for example after its 4-second timer
	 * already fired. Otherwise it puts the streak actor at index 1 above the shadow and fades it
	 * in from alpha 0 over 0.4 s. It then restarts the 4-second removal timer, so the text gets
	 * the full display time.
	 */
	public void deal_LS_show(int ContinueWinCount,int AwardType,long AwardNum,int AwardId) {
		if (!mGroup_Game.getChildren().contains(this, false)) {
			myLog.d("GameSocket", "--GameOver_Group--deal_LS_show--不含-->>");
			return;
		}
		
		if (mGameOverLSTextShowActor == null) {
			mGameOverLSTextShowActor = new GameOverLSTextShowActor();
		}
		
		if (!getChildren().contains(mGameOverLSTextShowActor, false)){
			addActorAt(1, mGameOverLSTextShowActor);
		}
		
		mGameOverLSTextShowActor.deal_LS_show(ContinueWinCount, AwardType, AwardNum, AwardId);
		mGameOverLSTextShowActor.clearActions();
		mGameOverLSTextShowActor.setColor(WColor.argb(0, 255, 255, 255));
		mGameOverLSTextShowActor.addAction(Actions.alpha(1, 0.4f));
		
		this.clearActions();
		this.addAction(Actions.delay(4,Actions.run(new Runnable() {
			@Override
			public void run() {
				RemoveSelf();
				mGroup_Game.deal_GameOverAfter();
			}
		})));
	} 
	
	/**
	 * Drops the screen and group references and frees each digit strip through its first region.
	 * It then runs both animation cleanups.
	 */
	public void dispose() {
		mStartHallScreen = null;
		mGroup_Game = null;
		
		if (num_plus_reg != null) {
			Tool.dispose(num_plus_reg[0]);
			num_plus_reg = null;
		}
		
		if (num_minus_reg != null) {
			Tool.dispose(num_minus_reg[0]);
			num_minus_reg = null;
		}
		
		LeftScoreNum = null;SelfScoreNum = null;RightScoreNum = null;
		
		deal_WinAnimaOver();
		
		deal_FailAnimaOver();
		
		if (mGameOverLSTextShowActor != null) {
			mGameOverLSTextShowActor.dispose();
		}
		
	}
	
}
