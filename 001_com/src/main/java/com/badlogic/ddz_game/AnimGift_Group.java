/*
 * Plays animations of five kinds (Brick, ShouLei, Egg, Kiss, Flower) between three positions
 * (left, self, right), and each kind keeps its own list of live actors and its own lazily loaded
 * frame regions. An Add_ call checks both positions, plays that kind's sound, runs its init
 * method, then builds an actor with plain or mirrored frames and starts it. The matching _over
 * method drops one actor and, once the list is empty, disposes the textures and nulls the region
 * fields so the next Add_ reloads them. The _dispose methods, and dispose for all kinds together,
 * remove every live actor and free the textures at once.
 */
package com.badlogic.ddz_game;

import com.badlogic.anima.BrickAnimaActor;
import com.badlogic.anima.EggAnimaActor;
import com.badlogic.anima.FlowerAnimaActor;
import com.badlogic.anima.KissAnimaActor;
import com.badlogic.anima.ShouLeiAnimaActor;
import com.badlogic.common.Tool;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

/**
    动画面板
*/
public class AnimGift_Group extends Animation_Group {
	Screen_Main mStartHallScreen;
	Group_Game mGroup_Game;
	
	/**
	 * Position codes for every Add_ method: only values 1 to 3 pass the range check, and only
	 * Right as the start position selects the mirrored frames.
	 */
	public static int GiftAnima_XY_Left = 1;
	public static int GiftAnima_XY_Self = 2;
	public static int GiftAnima_XY_Right = 3;
	//////////////////////////Brick
	ArrayList<BrickAnimaActor> BrickAnimaList;
	/**
	 * Plain and horizontally mirrored versions of the same image; the mirrored one is a copy of
	 * the plain region, so both share one texture and disposing it once covers both.
	 */
	TextureRegion Brick_reg,Brick_reg_flip;
	TextureRegion[] BrickExplode_reg,BrickExplode_reg_flip;
	//////////////////////////ShouLei
	ArrayList<ShouLeiAnimaActor> ShouLeiAnimaList;
	TextureRegion[] ShouLeiStartZhen_reg,ShouLeiStartZhen_reg_flip;
	TextureRegion[] ShouLeiExplode_reg,ShouLeiExplode_reg_flip;
	//////////////////////////Egg
	ArrayList<EggAnimaActor> EggAnimaList;
	TextureRegion[] EggStartZhen_reg,EggStartZhen_reg_flip;
	TextureRegion[] EggExplode_reg,EggExplode_reg_flip;
	//////////////////////////Kiss
	ArrayList<KissAnimaActor> KissAnimaList;
	TextureRegion[] KissStartZhen_reg,KissStartZhen_reg_flip;
	TextureRegion[] KissExplode_reg,KissExplode_reg_flip;
	TextureRegion KissFly_reg;
	//////////////////////////Flower
	ArrayList<FlowerAnimaActor> FlowerAnimaList;
	TextureRegion[] FlowerExplode_reg,FlowerExplode_reg_flip;
	TextureRegion FlowerFly_reg;
	
	/**
	 * Only creates the five empty actor lists; no texture is loaded until the first Add_ call of
	 * each kind.
	 */
	public AnimGift_Group(Screen_Main mStartHallScreen, Group_Game mGroup_Game) {//构造函数
		super(mStartHallScreen,mGroup_Game);
		setTouchable(Touchable.enabled);
		this.mStartHallScreen = mStartHallScreen;
		this.mGroup_Game = mGroup_Game;
		BrickAnimaList = new ArrayList<BrickAnimaActor>();
		ShouLeiAnimaList = new ArrayList<ShouLeiAnimaActor>();
		EggAnimaList = new ArrayList<EggAnimaActor>();
		KissAnimaList = new ArrayList<KissAnimaActor>();
		FlowerAnimaList = new ArrayList<FlowerAnimaActor>();
	}
	////////////////////////////////////////////Brick
	@Override
	public void Add_BrickAnima(int startPos,int endPos) {
		// Both positions must be 1 to 3, otherwise nothing happens, not even the sound; for
		// example startPos 0 or endPos 4 is ignored.
		if(startPos>=1&&startPos<=3&&endPos>=1&&endPos<=3){
			mGroup_Game.playSoundPool("LiPin_ZhuanTou");
			BrickAnimaActor mBrickAnimaActor = null;
			// The regions must be loaded before the actor is built, because the actor is handed
			// the region references directly, and they are null again after the last brick actor
			// is cleaned up.
			init_BrickAnima_reg();
			// Only a start at the right position (3) gets the mirrored frames, and a start at 1 or
			// 2 uses the plain ones; for example Add_BrickAnima(3, 1) passes Brick_reg_flip and
			// BrickExplode_reg_flip.
			if(startPos==GiftAnima_XY_Right){
				mBrickAnimaActor = new BrickAnimaActor(this, startPos, endPos, Brick_reg_flip, BrickExplode_reg_flip);
			}else{
				mBrickAnimaActor = new BrickAnimaActor(this, startPos, endPos, Brick_reg, BrickExplode_reg);
			}
			// The list lets deal_BrickAnima_over tell when the last brick actor is gone, and lets
			// deal_BrickAnima_dispose reach every live one.
			BrickAnimaList.add(mBrickAnimaActor);
			mBrickAnimaActor.startAnima();
		}
	}
	
	@Override
	public void init_BrickAnima_reg() {
		// Each block loads only while its field is null, so a second brick started while one is
		// still in the list reuses the same textures.
		if(BrickExplode_reg==null){
			BrickExplode_reg = new TextureRegion[6];
			BrickExplode_reg_flip = new TextureRegion[6];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/game_anima_brick_explode.png");
			for(int i=0;i<BrickExplode_reg.length;i++){
				// The sheet is cut into six 230×230 frames in one row, and frame i starts at x =
				// i*230, so frame 2 starts at x = 460.
				BrickExplode_reg[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				BrickExplode_reg_flip[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				BrickExplode_reg_flip[i].flip(true, false);
			}
		}
		if(Brick_reg==null){
			Brick_reg = Tool.getTextureRegion_raw("pic_ddz/game_anima_brick.png");
			// The copy keeps the same texture and is then mirrored horizontally, so no second
			// image is loaded.
			Brick_reg_flip = new TextureRegion(Brick_reg);
			Brick_reg_flip.flip(true, false);
		}
	}

	@Override
	public void deal_BrickAnima_over(BrickAnimaActor mBrickAnimaActor) {
		// Removes only the given actor; the textures stay loaded while any other brick actor is
		// still listed.
		BrickAnimaList.remove(mBrickAnimaActor);
		if(BrickAnimaList.size()<=0){
			if(Brick_reg!=null)Brick_reg.getTexture().dispose();
			// All explode frames are cut from one texture, so disposing the texture of frame 0
			// frees the whole sheet.
			if(BrickExplode_reg!=null&&BrickExplode_reg.length>1)BrickExplode_reg[0].getTexture().dispose();
			Brick_reg = null;
			BrickExplode_reg = null;
		}
	}
	
	@Override
	public void deal_BrickAnima_dispose() {
		// Calls remove on each live actor, then clears the list and frees the textures, however
		// many animations are still running.
		for(int i=0;i<BrickAnimaList.size();i++){
			if(BrickAnimaList.get(i)!=null)BrickAnimaList.get(i).remove();
		}
		BrickAnimaList.clear();
		if(Brick_reg!=null)Brick_reg.getTexture().dispose();
		if(BrickExplode_reg!=null&&BrickExplode_reg.length>1)BrickExplode_reg[0].getTexture().dispose();
		Brick_reg = null;
		BrickExplode_reg = null;
	}
	////////////////////////////////////////////ShouLei
	@Override
	public void Add_ShouLeiAnima(int startPos, int endPos) {
		if(startPos>=1&&startPos<=3&&endPos>=1&&endPos<=3){
			mGroup_Game.playSoundPool("LiPin_ShouLei");
			ShouLeiAnimaActor mAnimaActor = null;
			init_ShouLeicAnima_reg();
			if(startPos==GiftAnima_XY_Right){
				mAnimaActor = new ShouLeiAnimaActor(this, startPos, endPos, ShouLeiStartZhen_reg_flip, ShouLeiExplode_reg_flip);
			}else{
				mAnimaActor = new ShouLeiAnimaActor(this, startPos, endPos, ShouLeiStartZhen_reg, ShouLeiExplode_reg);
			}
			ShouLeiAnimaList.add(mAnimaActor);
			mAnimaActor.startAnima();
		}
	}
	
	@Override
	public void init_ShouLeicAnima_reg() {
		if(ShouLeiExplode_reg==null){
			// Eight 230×230 explode frames come from one sheet, with frame i at x = i*230, so the
			// last one (i = 7) starts at x = 1610.
			ShouLeiExplode_reg = new TextureRegion[8];
			ShouLeiExplode_reg_flip = new TextureRegion[8];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/shoulei/boom.png");
			for(int i=0;i<ShouLeiExplode_reg.length;i++){
				ShouLeiExplode_reg[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				ShouLeiExplode_reg_flip[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				ShouLeiExplode_reg_flip[i].flip(true, false);
			}
		}
		if(ShouLeiStartZhen_reg==null){
			ShouLeiStartZhen_reg = new TextureRegion[6];
			ShouLeiStartZhen_reg_flip = new TextureRegion[6];
			for(int i=0;i<ShouLeiStartZhen_reg.length;i++){
				// Unlike the explode sheet, each of the six start frames is its own image file,
				// numbered 0 to 5, so each one has its own texture.
				ShouLeiStartZhen_reg[i] = Tool.getTextureRegion_raw("pic_ddz/shoulei/"+i+".png");
				ShouLeiStartZhen_reg_flip[i] = new TextureRegion(ShouLeiStartZhen_reg[i]);
				ShouLeiStartZhen_reg_flip[i].flip(true, false);
			}
		}
	}

	@Override
	public void deal_ShouLeicAnima_over(ShouLeiAnimaActor mAnimaActor) {
		ShouLeiAnimaList.remove(mAnimaActor);
		if(ShouLeiAnimaList.size()<=0){
			// Each start frame has its own texture, so every one is disposed in a loop; the
			// explode frames share a single sheet, so only the texture of frame 0 is disposed.
			if(ShouLeiStartZhen_reg!=null)
				for(int i=0;i<ShouLeiStartZhen_reg.length;i++){
					ShouLeiStartZhen_reg[i].getTexture().dispose();
				}
			ShouLeiStartZhen_reg = null;
			ShouLeiStartZhen_reg_flip = null;
			if(ShouLeiExplode_reg!=null&&ShouLeiExplode_reg.length>1)ShouLeiExplode_reg[0].getTexture().dispose();
			ShouLeiExplode_reg = null;
			ShouLeiExplode_reg_flip = null;
		}
	}
	
	@Override
	public void deal_ShouLeicAnima_dispose() {
		// Same teardown as deal_ShouLeicAnima_over, but it covers every listed actor at once.
		for(int i=0;i<ShouLeiAnimaList.size();i++){
			if(ShouLeiAnimaList.get(i)!=null)ShouLeiAnimaList.get(i).remove();
		}
		ShouLeiAnimaList.clear();
		if(ShouLeiStartZhen_reg!=null)
			for(int i=0;i<ShouLeiStartZhen_reg.length;i++){
				ShouLeiStartZhen_reg[i].getTexture().dispose();
			}
		ShouLeiStartZhen_reg = null;
		ShouLeiStartZhen_reg_flip = null;
		if(ShouLeiExplode_reg!=null&&ShouLeiExplode_reg.length>1)ShouLeiExplode_reg[0].getTexture().dispose();
		ShouLeiExplode_reg = null;
		ShouLeiExplode_reg_flip = null;
	}
	////////////////////////////////////////////Egg
	@Override
	public void Add_EggAnima(int startPos, int endPos) {
		if(startPos>=1&&startPos<=3&&endPos>=1&&endPos<=3){
			mGroup_Game.playSoundPool("LiPin_JiDan");
			EggAnimaActor mAnimaActor = null;
			init_EggAnima_reg();
			if(startPos==GiftAnima_XY_Right){
				mAnimaActor = new EggAnimaActor(this, startPos, endPos, EggStartZhen_reg_flip, EggExplode_reg_flip);
			}else{
				mAnimaActor = new EggAnimaActor(this, startPos, endPos, EggStartZhen_reg, EggExplode_reg);
			}
			EggAnimaList.add(mAnimaActor);
			mAnimaActor.startAnima();
		}
	}
	
	@Override
	public void init_EggAnima_reg() {
		if(EggExplode_reg_flip==null){
			// Seven 230×230 explode frames are cut from one sheet, so frame 6 starts at x = 1380.
			EggExplode_reg = new TextureRegion[7];
			EggExplode_reg_flip = new TextureRegion[7];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/egg/explode.png");
			for(int i=0;i<EggExplode_reg_flip.length;i++){
				EggExplode_reg[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				EggExplode_reg_flip[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				EggExplode_reg_flip[i].flip(true, false);
			}
		}
		if(EggStartZhen_reg==null){
			EggStartZhen_reg = new TextureRegion[3];
			EggStartZhen_reg_flip = new TextureRegion[3];
			for(int i=0;i<EggStartZhen_reg.length;i++){
				// Three start frames are loaded from separate files 0.png to 2.png, and the plain
				// and mirrored regions for index i share that texture.
				Texture mTexture = Tool.loadTexture_raw("pic_ddz/egg/"+i+".png");
				EggStartZhen_reg[i] = new TextureRegion(mTexture);
				EggStartZhen_reg_flip[i] = new TextureRegion(mTexture);
				EggStartZhen_reg_flip[i].flip(true, false);
			}
		}
	}

	@Override
	public void deal_EggAnima_over(EggAnimaActor mAnimaActor) {
		EggAnimaList.remove(mAnimaActor);
		if(EggAnimaList.size()<=0){
			// Each start frame owns a texture, hence the loop, and disposing the plain region's
			// texture also covers its mirrored twin.
			if(EggStartZhen_reg!=null)
				for(int i=0;i<EggStartZhen_reg.length;i++){
					EggStartZhen_reg[i].getTexture().dispose();
				}
			EggStartZhen_reg = null;
			EggStartZhen_reg_flip = null;
			if(EggExplode_reg!=null&&EggExplode_reg.length>1)EggExplode_reg[0].getTexture().dispose();
			EggExplode_reg = null;
			EggExplode_reg_flip = null;
		}
	}
	
	@Override
	public void deal_EggAnima_dispose() {
		// Removes every live egg actor and frees the same textures that deal_EggAnima_over frees.
		for(int i=0;i<EggAnimaList.size();i++){
			if(EggAnimaList.get(i)!=null)EggAnimaList.get(i).remove();
		}
		EggAnimaList.clear();
		if(EggStartZhen_reg!=null)
			for(int i=0;i<EggStartZhen_reg.length;i++){
				EggStartZhen_reg[i].getTexture().dispose();
			}
		EggStartZhen_reg = null;
		EggStartZhen_reg_flip = null;
		if(EggExplode_reg!=null&&EggExplode_reg.length>1)EggExplode_reg[0].getTexture().dispose();
		EggExplode_reg = null;
		EggExplode_reg_flip = null;
	}
	////////////////////////////////////////////Kiss
	@Override
	public void Add_KissAnima(int startPos, int endPos) {
		if(startPos>=1&&startPos<=3&&endPos>=1&&endPos<=3){
			mGroup_Game.playSoundPool("LiPin_FeiWen");
			KissAnimaActor mAnimaActor = null;
			init_KissAnima_reg();
			if(startPos==GiftAnima_XY_Right){
				// KissFly_reg is passed unmirrored for every start position; only the start and
				// end frames switch to the mirrored set.
				mAnimaActor = new KissAnimaActor(this, startPos, endPos, KissStartZhen_reg_flip, KissExplode_reg_flip,KissFly_reg);
			}else{
				mAnimaActor = new KissAnimaActor(this, startPos, endPos, KissStartZhen_reg, KissExplode_reg,KissFly_reg);
			}
			KissAnimaList.add(mAnimaActor);
			mAnimaActor.startAnima();
		}
	}
	
	@Override
	public void init_KissAnima_reg() {
		// KissFly_reg loads inside this block, so it is reloaded only when the explode frames are
		// missing too; teardown clears both together.
		if(KissExplode_reg==null){
			KissExplode_reg = new TextureRegion[5];
			KissExplode_reg_flip = new TextureRegion[5];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/kiss/end.png");
			for(int i=0;i<KissExplode_reg.length;i++){
				// Five 230×230 frames with frame i at x = i*230, so frame 4 starts at x = 920.
				KissExplode_reg[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				KissExplode_reg_flip[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				KissExplode_reg_flip[i].flip(true, false);
			}
			KissFly_reg = Tool.getTextureRegion_raw("pic_ddz/kiss/fly.png");
		}
		if(KissStartZhen_reg==null){
			KissStartZhen_reg = new TextureRegion[10];
			KissStartZhen_reg_flip = new TextureRegion[10];
			// Ten 95×68 start frames come from one sheet, with frame i at x = i*95, so frame 3
			// starts at x = 285.
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/kiss/start.png");
			for(int i=0;i<KissStartZhen_reg.length;i++){
				KissStartZhen_reg[i] = new TextureRegion(mTexture, i*95, 0, 95, 68);
				KissStartZhen_reg_flip[i] = new TextureRegion(mTexture, i*95, 0, 95, 68);
				KissStartZhen_reg_flip[i].flip(true, false);
			}
		}
	}

	@Override
	public void deal_KissAnima_over(KissAnimaActor mAnimaActor) {
		KissAnimaList.remove(mAnimaActor);
		if(KissAnimaList.size()<=0){
			// Both frame sets are cut from single sheets, so disposing frame 0's texture frees
			// each sheet; the fly region has its own texture and is disposed separately.
			if(KissStartZhen_reg!=null&&KissStartZhen_reg.length>1)KissStartZhen_reg[0].getTexture().dispose();
			KissStartZhen_reg = null;
			KissStartZhen_reg_flip = null;
			if(KissExplode_reg!=null&&KissExplode_reg.length>1)KissExplode_reg[0].getTexture().dispose();
			KissExplode_reg = null;
			KissExplode_reg_flip = null;
			if(KissFly_reg!=null){
				KissFly_reg.getTexture().dispose();
				KissFly_reg = null;
			}
		}
	}
	
	@Override
	public void deal_KissAnima_dispose() {
		// Removes every live kiss actor and frees both sheets and the fly texture, as
		// deal_KissAnima_over does once its list is empty.
		for(int i=0;i<KissAnimaList.size();i++){
			if(KissAnimaList.get(i)!=null)KissAnimaList.get(i).remove();
		}
		KissAnimaList.clear();
		if(KissStartZhen_reg!=null&&KissStartZhen_reg.length>1)KissStartZhen_reg[0].getTexture().dispose();
		KissStartZhen_reg = null;
		KissStartZhen_reg_flip = null;
		if(KissExplode_reg!=null&&KissExplode_reg.length>1)KissExplode_reg[0].getTexture().dispose();
		KissExplode_reg = null;
		KissExplode_reg_flip = null;
		if(KissFly_reg!=null){
			KissFly_reg.getTexture().dispose();
			KissFly_reg = null;
		}
	}
	////////////////////////////////////////////Flower
	@Override
	public void Add_FlowerAnima(int startPos, int endPos) {
		if(startPos>=1&&startPos<=3&&endPos>=1&&endPos<=3){
			mGroup_Game.playSoundPool("LiPin_XianHua");
			FlowerAnimaActor mAnimaActor = null;
			init_FlowerAnima_reg();
			if(startPos==GiftAnima_XY_Right){
				// Flower actors get no start frames, only the end frames plus the fly region, and
				// the fly region is never mirrored.
				mAnimaActor = new FlowerAnimaActor(this, startPos, endPos, FlowerExplode_reg_flip,FlowerFly_reg);
			}else{
				mAnimaActor = new FlowerAnimaActor(this, startPos, endPos, FlowerExplode_reg,FlowerFly_reg);
			}
			FlowerAnimaList.add(mAnimaActor);
			mAnimaActor.startAnima();
		}
	}
	
	@Override
	public void init_FlowerAnima_reg() {
		if(FlowerExplode_reg==null){
			// Twelve 230×230 frames sit in two rows of six: frames 0 to 5 come from the top row
			// and frames 6 to 11 from the row at y = 230, so frame 8 sits at x = (8-6)*230 = 460,
			// y = 230.
			FlowerExplode_reg = new TextureRegion[12];
			FlowerExplode_reg_flip = new TextureRegion[12];
			Texture mTexture = Tool.loadTexture_raw("pic_ddz/flower/end.png");
			for(int i=0;i<FlowerExplode_reg.length;i++){
				if(i>=6){
					FlowerExplode_reg[i] = new TextureRegion(mTexture, (i-6)*230, 230, 230, 230);
				}else{
					FlowerExplode_reg[i] = new TextureRegion(mTexture, i*230, 0, 230, 230);
				}
				// The mirrored copies are built from the plain region, so they share its texture
				// and its sub-rectangle.
				FlowerExplode_reg_flip[i] = new TextureRegion(FlowerExplode_reg[i]);
				FlowerExplode_reg_flip[i].flip(true, false);
			}
			FlowerFly_reg = Tool.getTextureRegion_raw("pic_ddz/flower/self.png");
		}
	}

	@Override
	public void deal_FlowerAnima_over(FlowerAnimaActor mAnimaActor) {
		FlowerAnimaList.remove(mAnimaActor);
		if(FlowerAnimaList.size()<=0){
			// All twelve frames share one sheet and the fly region has its own texture, so two
			// disposals free everything.
			if(FlowerExplode_reg!=null&&FlowerExplode_reg.length>1)FlowerExplode_reg[0].getTexture().dispose();
			FlowerExplode_reg = null;
			FlowerExplode_reg_flip = null;
			if(FlowerFly_reg!=null){
				FlowerFly_reg.getTexture().dispose();
				FlowerFly_reg = null;
			}
		}
	}
	
	@Override
	public void deal_FlowerAnima_dispose() {
		// Removes every live flower actor and frees the sheet and the fly texture, whatever is
		// still running.
		for(int i=0;i<FlowerAnimaList.size();i++){
			if(FlowerAnimaList.get(i)!=null)FlowerAnimaList.get(i).remove();
		}
		FlowerAnimaList.clear();
		if(FlowerExplode_reg!=null&&FlowerExplode_reg.length>1)FlowerExplode_reg[0].getTexture().dispose();
		FlowerExplode_reg = null;
		FlowerExplode_reg_flip = null;
		if(FlowerFly_reg!=null){
			FlowerFly_reg.getTexture().dispose();
			FlowerFly_reg = null;
		}
	}
	////////////////////////////////////////////
	@Override
	public void dispose() {
		// Tears down all five kinds in turn; none of the _dispose methods reads mGroup_Game, so
		// clearing it first does not affect them.
		mStartHallScreen = null;
		mGroup_Game = null;
		deal_BrickAnima_dispose();
		deal_ShouLeicAnima_dispose();
		deal_EggAnima_dispose();
		deal_KissAnima_dispose();
		deal_FlowerAnima_dispose();
	}

}
