/*
 * Shows the raised hand cards as a row that follows the finger while they are dragged.
 * setCardsData copies each raised card into reusable image slots and centers the row on the touch
 * point, and setSelfXY then tracks the drag. On release, deal_up either passes the row's stage
 * positions to Group_Game.ChuPai_send or asks the hand group to take the cards back, depending on
 * Group_Game.SlideChuPaiSelf_Out_Able. The card region map is the one Group_Game holds.
 */
package com.badlogic.ddz_game;

import android.graphics.PointF;

import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 滑动牌，松手之后可能发出，也可能回归不发出
 *
 */
public class SlideCards_Group extends WGroup{
	
	//牌
	public class SlideCardsData{
		public PointF[] mPointF;//要发出牌的位置
		public int CardType;//牌型
		public int LeftCardNum;
		public int select_num_temp;
	}
	
	/**
	 * Replaced in the constructor by Group_Game's own map, so the clear in dispose empties that
	 * shared map.
	 */
	public TreeMap<Integer, TextureRegion> CardRegion = new TreeMap<Integer, TextureRegion>();
	
	float Card_Space_X = 30f;
	float Card_width = 86f;
	float Card_height = 108f;
	float width_half;
	
	/**
	 * There are 20 preallocated slots, so a drag can show at most 20 raised cards.
	 */
	int[] Card_ID = new int[20];//当前组合id列
	A_Image[] CardImages = new A_Image[20];
	
	float height_half = Card_height/2f;
	
	int select_card_num = 0;
	int left_card_num;
	
	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	Self_Hold_Card_Group mSelf_Hold_Card_Group;
	
	Card Card_temp;
	
	A_Image CardLordImages;
	TextureRegion LordMark_reg;
	
	public SlideCards_Group(Screen_Main screenMain, Group_Game groupGame){
		setBounds(0, 0, 1136, 640);
		
		mScreen_Main = screenMain;
		mGroup_Game = groupGame;
		mSelf_Hold_Card_Group = groupGame.mySelf_Hold_Card_Group;
		
		CardRegion = mGroup_Game.Cards_Reg;
		
		LordMark_reg = mGroup_Game.Card_LoadMark_reg;
		
		for(int i=0;i<CardImages.length;i++){
			CardImages[i] = new A_Image();
			// Slot i sits at x = 30*i, so each 86-wide card overlaps the next and only a 30 px
			// strip of each lower card shows.
			CardImages[i].setBounds(Card_Space_X*i, 0, Card_width, Card_height);
		}
		
		CardLordImages = new A_Image(LordMark_reg);
		CardLordImages.setBounds(0, 0, Card_width, Card_height);
	}
	
	//传入初始参数
	public void setCardsData(InputEvent event, ArrayList<Card> Card_Each, boolean LordMark){
		clearChildren();
		
		select_card_num = 0;
		left_card_num = 0;
		for(int i=0;i<Card_Each.size();i++){
			Card_temp = Card_Each.get(i);
			// Only cards with Up_state_mark 1 are copied, filling slots from 0 in hand order, and
			// each is flagged ChuPai; every other card just increments left_card_num.
			if(Card_temp.Up_state_mark==1){
				Card_temp.ChuPai = true;//当前这张牌计入出牌序列
				CardImages[select_card_num].setTextureRegion(Card_temp.card_Image);
				Card_ID[select_card_num] = Card_temp.id;
				addActor(CardImages[select_card_num]);
				select_card_num++;
			}else{
				left_card_num++;
			}
		}
		
		if(select_card_num>0){
			// The lord mark overlays the last filled slot only when the hand's last card is among
			// the raised ones.
			if(LordMark && Card_Each.get(Card_Each.size()-1).Up_state_mark==1){
				 CardLordImages.setX(CardImages[select_card_num-1].getX());
				 addActor(CardLordImages);
			}
			// This is half the row width; for example, 3 cards give (2*30+86)/2 = 73.
			width_half = ((select_card_num-1)*Card_Space_X+Card_width)/2f;
			
			// The row is centered on the touch point; with no raised cards it is left where it
			// was.
			setSelfXY(event.getStageX(), event.getStageY());
		}
	}	
	
	public void setSelfXY(float x, float y){
		setPosition(x-width_half, y-height_half);
	}
	
	
	/** 滑动抬起处理 */
	public void deal_up(float x, float y){
		setSelfXY(x, y);
		// Clearing children does not move the slots, so their coordinates below still describe
		// where the cards were released.
		clearChildren();
		
		myLog.i("zddz_001", "--SlideCards_Group---deal_up--mGroup_Game.SlideChuPaiSelf_Out_Able-->>"+mGroup_Game.SlideChuPaiSelf_Out_Able);
		myLog.i("zddz_001", "--SlideCards_Group---deal_up--select_card_num-->>"+select_card_num);
		
		if(mGroup_Game.SlideChuPaiSelf_Out_Able){
			float x_parent = getX();
			float y_parent = getY();
			
			// Each slot's local position plus the group's position gives the card's stage
			// position; only mPointF is filled in SlideCardsData.
			PointF[] mPointF = new PointF[select_card_num];
			for(int i=0;i<select_card_num;i++){
				mPointF[i] = new PointF();
				mPointF[i].x = CardImages[i].getX()+x_parent;
				mPointF[i].y = CardImages[i].getY()+y_parent;
			}
			
			SlideCardsData mSlideCardsData = new SlideCardsData();
			mSlideCardsData.mPointF = mPointF;
			
			mGroup_Game.ChuPai_send(false, mSlideCardsData);
		}else{
			if(select_card_num>0) mSelf_Hold_Card_Group.recoverSlideCards();//回到手牌初始位置
		}
	}
	
	//清理滑组，并重新选牌
	public void clearSelf(){
		// ChongXuan runs only when cards are actually shown.
		if(getChildren().size>0) mSelf_Hold_Card_Group.ChongXuan();
		clearChildren();
	}
	
	public void dispose(){
		mScreen_Main = null;
		mGroup_Game = null;
		mSelf_Hold_Card_Group = null;
		CardRegion.clear();
		LordMark_reg = null;
		CardImages = null;
		CardLordImages = null;
		Card_temp = null;
	}
}
