/*
 * Draws the cards another player has just played as a 356 by 153 strip of card images in one or
 * two rows, with an optional lord marker over the last card. setCardData empties the list, builds
 * one CardDraw per known card value with an offset relative to this actor, then makes sure the
 * actor is in its parent group. draw and positionChanged both read that same list. Each CardDraw
 * caches its absolute position, so it has to be refreshed whenever the actor moves.
 */
package com.badlogic.ddz_game;

import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;
import java.util.TreeMap;

public class Give_Card_Others extends  A_Actor{
	
	CardDraw mDraw_temp;
	
	
	public TreeMap<Integer, TextureRegion> CardRegion = new TreeMap<Integer, TextureRegion>();
	
	float Card_Space_X=30;
	float Card_Space_Y=45;
	
	float Card_width=86;
	float Card_height=108;
	
	ArrayList<CardDraw> mDrawList = new ArrayList<CardDraw>();
	
	/**
	 * Width of the strip, which right-side layout aligns short hands against; the height of 153 is
	 * the top-row offset of 45 plus the card height of 108.
	 */
	int witth_self=356;
	
	boolean Left_Mark=false;//区分是左右组
	
	public Boolean Lord_Self_Mark=false;
	
	
	Group_Game mGroup_Game;
	Group PaerntGroup;
	
	TextureRegion Card_Lord_Mark;
	
	
	public Give_Card_Others(Group_Game mGroup_Game_,Group PaerntGroup_,float x,float y,boolean LeftMark){
		
		mGroup_Game=mGroup_Game_;
		
		PaerntGroup=PaerntGroup_;
		
		Left_Mark=LeftMark;
		
		CardRegion=mGroup_Game.Cards_Reg;
		
		Card_Lord_Mark=mGroup_Game.Card_LoadMark_reg;
		
		
	    this.setBounds(x, y, witth_self, 153);
	    
	    setTouchable(Touchable.childrenOnly);
	   
	    
	}
	
	/**
	 * CardDraw caches absolute x and y, so without this refresh the cards would stay at the old
	 * spot after the actor moves.
	 */
	protected void positionChanged () {
		
		for (int i = 0; i < mDrawList.size(); i++) {
			
 		  mDrawList.get(i).setXY();
		}
		
	};
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
	
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		for (int i = 0; i < mDrawList.size(); i++) {
			
			mDraw_temp=mDrawList.get(i);
			
			batch.draw(mDraw_temp.NumRegion, mDraw_temp.x, mDraw_temp.y, Card_width, Card_height);
			
			
		}
		
		if(Lord_Self_Mark){
			
			// The marker covers the last card added; on an empty list get(-1) throws, the
			// exception is printed and only the marker is skipped.
			try{
				
				mDraw_temp=mDrawList.get(mDrawList.size()-1);
			
			   batch.draw(this.Card_Lord_Mark, mDraw_temp.x, mDraw_temp.y, Card_width, Card_height);
			   
			}catch(Exception e){
				
				e.printStackTrace();
			}
		}
			 
        
	};
	
	public void setCardData(int[] cardData_,int num){
		
		// Clearing first keeps cards from an earlier call from piling up; addSelf still runs when
		// num is zero, leaving an empty strip in the parent.
		this.clearSelf();
		
		if(Left_Mark){
			
			setCardData_left(cardData_, num);
			
		}else{
			
			setCardData_right(cardData_, num);
		}
		
		this.addSelf();
		
	}
	//左手边
   public void setCardData_left(int[] cardData_,int num){
	  
	if(cardData_!=null&&num>0){
		
		// The first ten cards go in the upper row at y 45 and cards from index 10 on restart at x
		// 0 in the lower row, so card 12 sits at x 60, y 0. A value missing from CardRegion is
		// skipped but keeps its index slot, leaving a gap.
		for (int i = 0; i < num; i++) {
			
			if(this.CardRegion.containsKey(cardData_[i])){
				
				if(i>=10){
					
					 CardDraw mCardDraw=new CardDraw(this.CardRegion.get(cardData_[i]));
					 mCardDraw.x_relative=(i-10)*Card_Space_X;
					 mCardDraw.y_relative=0;
					 mCardDraw.setXY();
					 this.mDrawList.add(mCardDraw);
					 
				}else{
					
					 CardDraw mCardDraw=new CardDraw(this.CardRegion.get(cardData_[i]));
					 mCardDraw.x_relative=i*Card_Space_X;
					 mCardDraw.y_relative=this.Card_Space_Y;
					 mCardDraw.setXY();
					 this.mDrawList.add(mCardDraw);
					 
				}
				
			}
			
		 }
		
		}
	 
   }
   //右手边
	public void setCardData_right(int[] cardData_,int num){
		if(cardData_!=null&&num>0){
		// Above ten cards the right side uses the same two-row layout as the left.
		if(num>10){
			
			for (int i = 0; i < num; i++) {
				
				if(this.CardRegion.containsKey(cardData_[i])){
					
					if(i>=10){
						
						 CardDraw mCardDraw=new CardDraw(this.CardRegion.get(cardData_[i]));
						 mCardDraw.x_relative=(i-10)*Card_Space_X;
						 mCardDraw.y_relative=0;
						 mCardDraw.setXY();
						 this.mDrawList.add(mCardDraw);
						 
					}else{
						
						 CardDraw mCardDraw=new CardDraw(this.CardRegion.get(cardData_[i]));
						 mCardDraw.x_relative=i*Card_Space_X;
						 mCardDraw.y_relative=this.Card_Space_Y;
						 mCardDraw.setXY();
						 this.mDrawList.add(mCardDraw);
						 
					}
					
				}
				
			 }
			
		}else{
			//10
			
			float	All_Card_witth=(num-1)*Card_Space_X+Card_width;
			// Shorter hands are right-aligned: 3 cards span 2*30+86 = 146, so offset = 356-146 =
			// 210, giving x 210, 240 and 270, and the last card ends at 356.
			float offset=witth_self-All_Card_witth;
			
			
			for ( int i = 0; i < num; i++) {
				
				if(this.CardRegion.containsKey(cardData_[i])){
					
					 CardDraw mCardDraw=new CardDraw(this.CardRegion.get(cardData_[i]));
					 mCardDraw.x_relative=i*Card_Space_X+offset;
					 mCardDraw.y_relative=this.Card_Space_Y;
					 mCardDraw.setXY();
					 this.mDrawList.add(mCardDraw);
					
				}
				

			}
			
		}
     }
	 
   }
	
	public void addSelf(){
		
		// Inserted at child index 2 so it sits at that depth among the parent's actors; the
		// identity check keeps it from being added twice.
		if (!PaerntGroup.getChildren().contains(Give_Card_Others.this, false) == true) {
			
			PaerntGroup.addActorAt(2,this);
		    
		}
		
	}
	
	public void removeSelf(){
		
		if (PaerntGroup.getChildren().contains(Give_Card_Others.this, false) == true) {
			
			PaerntGroup.removeActor(Give_Card_Others.this);
			
		}
		
		
	}
    
	private void clearSelf(){
	
         mDrawList.clear();
	}
	
	
	@Override
	public void dispose() {
		
		
	}
	
	

	class CardDraw{
		
		TextureRegion NumRegion;
		
		float x;
		float y;
		
		float x_relative;
		float y_relative;
		
		public CardDraw(TextureRegion NumRegion_){
            
			this.NumRegion=NumRegion_;
			
		}
		
		/**
		 * Reads the outer actor's current position, so it must run after x_relative and y_relative
		 * are set.
		 */
		public void setXY(){
			
			this.x=this.x_relative+getX();
			this.y=this.y_relative+getY();
			
		}
		
	}
}
