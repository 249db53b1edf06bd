/*
 * Holds one card's regions, size, x position and raise state, and draws the card with a Batch: the
 * image, face or lord mark at x, at a height chosen by Up_state_mark.
 */
package com.badlogic.ddz_game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
    所有牌的基类
*/

public class Card {
	
	public float x, y;
	public TextureRegion Card_Lord_Mark;
	public TextureRegion Card_front;
	public TextureRegion card_Image;
	public float selfWidth, selfHeight;
	public float selVisiblefWidth;
    public int Touch_state_mark = 0;
    /**
     * A value of 1 selects Card_Up_Y as the drawing height, and any other value selects
     * Card_Down_Y.
     */
    public int Up_state_mark = 0;
    public Boolean ChuPai = false;
    
	public int id;
	
	//牌的升降
    float Card_Up_Y = 0;
    /**
     * This is only a default, because the constructor always overwrites both heights with its
     * arguments.
     */
    float Card_Down_Y = 16;
    
    public boolean Card_LordMark = false;//添加地主标记的手牌
	public Card(TextureRegion mCard_Lord_Mark,TextureRegion mCard_front,TextureRegion mCard_Image, float selfWidth, float selfHeight,
			float Card_Up_Y, float Card_Down_Y,int id) {
		this.Card_Lord_Mark = mCard_Lord_Mark;
		this.Card_front = mCard_front;
		this.card_Image = mCard_Image;
		this.selfWidth = selfWidth;
		this.selfHeight = selfHeight;
		this.Card_Up_Y = Card_Up_Y;
		this.Card_Down_Y = Card_Down_Y;
		this.id = id;
	}
	
	public void recycleRelation(){
	}
	
	public void recycleSelf(){
	}

	public void drawSelf(Batch batch, float parentAlpha) {
		// Nothing is drawn once ChuPai is true; otherwise Up_state_mark picks the height, so 1
		// draws at Card_Up_Y and 0 draws at Card_Down_Y.
		if(!ChuPai){
			batch.draw(card_Image, x, (Up_state_mark==1? Card_Up_Y : Card_Down_Y), selfWidth, selfHeight);
		}
	}
	
	public void drawSelfFront(Batch batch, float parentAlpha) {
		if(!ChuPai){
			batch.draw(Card_front, x, (Up_state_mark==1? Card_Up_Y : Card_Down_Y), selfWidth, selfHeight);
		}
	}
	//绘制地主标记在正面手牌
	public void drawLordMark(Batch batch, float parentAlpha){
		// Unlike the other draw methods, this one does not check ChuPai, so the mark is drawn even
		// when ChuPai is set.
		batch.draw(Card_Lord_Mark, x, (Up_state_mark==1? Card_Up_Y : Card_Down_Y), selfWidth, selfHeight);
	}
}
