/*
 * Copies a Card's regions, heights, position and state into a card whose Card_LordMark flag is
 * true, and whose drawSelf lays the mark region over the image.
 */
package com.badlogic.ddz_game;

import com.badlogic.gdx.graphics.g2d.Batch;

public class Card_LordMark extends Card {


	public Card_LordMark(Card mCard) {
		super(mCard.Card_Lord_Mark,mCard.Card_front,mCard.card_Image, mCard.selfWidth, mCard.selfHeight,
				mCard.Card_Up_Y, mCard.Card_Down_Y, mCard.id);
		this.Touch_state_mark = mCard.Touch_state_mark;
		this.Up_state_mark = mCard.Up_state_mark;
		this.ChuPai = mCard.ChuPai;
		this.x = mCard.x;
		this.y = mCard.y;
		this.selVisiblefWidth = mCard.selVisiblefWidth;
		// This sets the inherited boolean field, which shares the class's name.
		Card_LordMark = true;
	}


	@Override
	public void drawSelf(Batch batch, float parentAlpha) {
		if(!ChuPai){
			batch.draw(card_Image, x, (Up_state_mark==1? Card_Up_Y : Card_Down_Y), selfWidth, selfHeight);
			batch.draw(Card_Lord_Mark, x, (Up_state_mark==1? Card_Up_Y : Card_Down_Y), selfWidth, selfHeight);
		}
	}

}
