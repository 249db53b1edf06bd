/*
 * A scene2d actor that draws a clock face with a countdown of 0 to 20 and, when the count runs
 * out, sends an automatic game action to Group_Game chosen by the current alarm type. Start sets
 * the type and value, schedules a repeating one-second action that decrements the count and
 * re-renders it through SetNumber, and attaches the actor to the player info group; RemoveSelf
 * cancels the action and detaches it. In trustee mode Start fires the alarm action at once, except
 * for the plain countdown type. Each time a countdown with delay tracking reaches five counts
 * toward shortening later limits, and those counters persist until clear_DelayTime.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.ddz_game.Player_Infor_Group;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class ClockTimer extends A_Actor{
	//数字
	int time_num_all;
	
	/**
	 * Ten 27x35 digit cells cut side by side from one strip, indexed by digit value 0 to 9.
	 */
	TextureRegion []num_reg = new TextureRegion[10];
	
	public static enum ClockTimerType{
		ALARM_COUNT_TIME,      //倒计时
		ALARM_NO_CALL_LORD,    //《未叫地主》闹钟
		ALARM_NO_ROB_LORD,     //《未抢地主》闹钟
		ALARM_NO_JIABEI,       //《未加倍》闹钟
		ALARM_PASS_CARDS,      //《不出牌》 闹钟
		ALARM_CHUPAI_CARDS,    //《出牌》   闹钟
		}
	public static enum ClockTimer_XY_Self{
		one_XY,
		two_XY,
		three_XY,
		}
	/**
	 * One digit to draw: its region and its x offset inside the clock face.
	 */
	class NumDraw{
		TextureRegion NumRegion;
		float xx;
		boolean Mark;
		
		public NumDraw(TextureRegion NumRegion_) {
			NumRegion = NumRegion_;
		}
	}
	/**
	 * Rebuilt by each SetNumber call from the two reused NumDraw objects, so ticking allocates
	 * nothing; draw walks it in order.
	 */
	ArrayList<NumDraw> mNumDrawList = new ArrayList<NumDraw>();
	NumDraw mNumDraw_temp;
	long numberValue;
	
	//是否延迟多少秒提前出牌
	boolean deal_DelayTime_Mark = false;
	/**
	 * Counts countdowns that reached five; at 2 the limit drops to 10 seconds, at 4 to 7 seconds,
	 * and DelayTime_Yes then stops further counting.
	 */
	int DelayTime_Count = 0;
	boolean DelayTime_Mark = false;
	boolean DelayTime_Yes = false;
	int DelayTime_Num = 0;
	
	Group_Game mGroup_Game;
	Player_Infor_Group mPlayer_Infor_Group;
	TextureRegion Bg_Now_reg, Bg_A_reg, Bg_B_reg;
	float Parent_x, Parent_y;
	int widthUnit, heightUnit, Region_width, Region_height;
	
	NumDraw NumDraw_aa, NumDraw_bb;
	public ClockTimer(Group_Game mGroup_Game_, final Player_Infor_Group mPlayer_Infor_Group_) {
		
		mGroup_Game = mGroup_Game_;
		mPlayer_Infor_Group = mPlayer_Infor_Group_;
		
		// The background texture holds two 98x101 frames side by side: normal, and the one shown
		// from five seconds down.
		Texture Region_temp = Tool.loadTexture_raw("pic_ddz/game_clock_bg.png");
		Bg_A_reg = new TextureRegion(Region_temp,0,0,98,101);
		Bg_B_reg = new TextureRegion(Region_temp,98,0,98,101);
		
		Region_temp = Tool.loadTexture_raw("pic_ddz/game_clock_num.png");
		for(int i = 0; i < num_reg.length; i++){
			num_reg[i] = new TextureRegion(Region_temp,i*27,0,27,35);
		}
		// Parked off-screen until the owning group positions it.
		setBounds(-1000, -1000, 88, 101);
		Bg_Now_reg = Bg_A_reg;
		
		widthUnit = num_reg[0].getRegionWidth();
		heightUnit = num_reg[0].getRegionHeight();
				
		Region_width = Bg_A_reg.getRegionWidth();
		Region_height = Bg_A_reg.getRegionHeight();
		
		NumDraw_aa = new NumDraw(num_reg[0]);
		NumDraw_bb = new NumDraw(num_reg[0]);
		
	}
	public void setBg(boolean Mark){
		if(Mark){
			Bg_Now_reg = Bg_A_reg;
		}else{
			Bg_Now_reg = Bg_B_reg;
		}
	}
	public void Start(int time_num_, final ClockTimerType ClockTimerType_now_){
		clearActions();
		ClockTimerType_now = ClockTimerType_now_;
		
		// In trustee mode no clock is shown; the alarm action runs immediately with TrusteeMark
		// true, which skips the deal_DelayTime hook.
		if(mPlayer_Infor_Group.TrusteeMark_Self && ClockTimerType_now_ != ClockTimerType.ALARM_COUNT_TIME){
			Select_Alarm_Action(true);
			return;
		}else{
			setBg(true);
			time_num_all = time_num_;
			// Once shortened, a non-countdown limit is capped, e.g. Start(15) after two slow turns
			// runs from 10.
			if(DelayTime_Mark){
				if(ClockTimerType_now_ != ClockTimerType.ALARM_COUNT_TIME){
					if(DelayTime_Num < time_num_all){
						time_num_all = DelayTime_Num;
					}
				}
			}
			SetNumber(time_num_all);
			
			// Delay tracking is off for plain countdowns, doubling prompts, and limits of 7 or
			// less, which is checked against the requested value, not the capped one.
			if(ClockTimerType_now_ == ClockTimerType.ALARM_COUNT_TIME 
					|| ClockTimerType_now_ == ClockTimerType.ALARM_NO_JIABEI || time_num_ <=7){
				deal_DelayTime_Mark = false;
			}else{
				deal_DelayTime_Mark = true;
				
			}
			
			addAction(Actions.forever(Actions.delay(1, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					// Trace for Start(15, ALARM_PASS_CARDS): 14, 13 ... at 5 the face switches to
					// the second frame and SetNumber plays the alert; at 0 the repeat is cleared,
					// the pass is sent, and 0 is still drawn.
					time_num_all =  time_num_all - 1;
					if(time_num_all <= 0){
						clearActions();
						Select_Alarm_Action(false);
					}else if(time_num_all == 5){
						if(ClockTimerType_now != ClockTimerType.ALARM_COUNT_TIME){
							setBg(false);
						}
					}
					SetNumber(time_num_all);
				}
			})
					)));

			// Start may be called again while attached, so the actor is added only once.
			if(!mPlayer_Infor_Group.getChildren().contains(this, false)){
				mPlayer_Infor_Group.addActor(ClockTimer.this);
			}
		}
	}
	protected void Select_Alarm_Action(boolean TrusteeMark){
		// Only the lord-calling, lord-robbing and play-card cases reach the deal_DelayTime hook,
		// and only when the count actually ran out.
		switch(ClockTimerType_now){
		case ALARM_COUNT_TIME:
			deal_DelayTime_Mark = false;
			break;
		case ALARM_NO_CALL_LORD:
			mGroup_Game.Trustee_send();
			mGroup_Game.JiaoFen_send(100,true);
			if(!TrusteeMark){
				deal_DelayTime();
			}
			break;
		case ALARM_NO_ROB_LORD: 
			mGroup_Game.Trustee_send();
			mGroup_Game.JiaoFen_send(200,true);
			if(!TrusteeMark){
				deal_DelayTime();
			}
			break;
		case ALARM_NO_JIABEI: 
			mGroup_Game.Double_send(1);
			deal_DelayTime_Mark = false;
			break;
		case ALARM_PASS_CARDS:
			mGroup_Game.Trustee_send();
			mGroup_Game.BuChuPai_send(true,false);
			break;
		case ALARM_CHUPAI_CARDS:
			mGroup_Game.Trustee_send();
			mGroup_Game.ChuPai_send(true,null);
			if(!TrusteeMark){
				deal_DelayTime();
			}
			break;
			default:break;
		}
	}
	public void RemoveSelf(){
		clearActions();
		if(mPlayer_Infor_Group.getChildren().contains(this, false)){
			mPlayer_Infor_Group.removeActor(this);
		}
	}
	public ClockTimerType ClockTimerType_now;
	/**
	 * Clamps to 0..20 so digit lookups stay in range.
	 */
	public void SetNumber(int number_) {
			if(number_ < 0){
				number_ = 0;
			}
			if(number_ > 20){
				number_ = 20;
			}
			numberValue = number_;
			
			mNumDrawList.clear();
			if(number_ >= 10){
				NumDraw_aa.NumRegion = num_reg[number_/10];
				NumDraw_bb.NumRegion = num_reg[number_%10];
				
				// Two digits overlap by 4 px and are centred on the 98 px face: (98 - 54 + 4) / 2
				// = 24, and the second starts at 24 + 27 - 4 = 47.
				NumDraw_aa.xx = (Region_width - (widthUnit*2) + 4)/2.0f;
				NumDraw_bb.xx = NumDraw_aa.xx + widthUnit - 4;
				
				mNumDrawList.add(NumDraw_aa);
				mNumDrawList.add(NumDraw_bb);
			}else{
				// Runs once per countdown, because the flag is cleared before counting.
				if(number_ == 5 && deal_DelayTime_Mark){
					deal_DelayTime_Mark = false;
					deal_DelayTime_do();
				}
				// The alert sound plays on every call with a value of 5 or less, including the
				// final 0 and a Start with a small limit.
				if(number_ <= 5){
					if(ClockTimerType_now != ClockTimerType.ALARM_COUNT_TIME){
						mGroup_Game.playSoundPool("TimeAlert");
					}
				}
				NumDraw_aa.NumRegion = num_reg[number_];
				// A single digit is centred: (98 - 27) / 2 = 35.5.
				NumDraw_aa.xx = (Region_width - (widthUnit))/2.0f;
				mNumDrawList.add(NumDraw_aa);
			}
	}
	
	public long getNumber(){
		return numberValue;
	}
	public void deal_DelayTime(){};//出牌倒计时小于5S的时候，需要操作提前出牌时间
	public void deal_DelayTime_do(){
		// numberValue is already 5 when SetNumber calls this.
		if(numberValue <= 5){
			if(!DelayTime_Yes){
				DelayTime_Count++;
				if(DelayTime_Count == 2){
					DelayTime_Mark = true;
					DelayTime_Num = 10;
					mPlayer_Infor_Group.Add_DelayTimeOperateText("由于您本局多次延迟出牌，因此缩短您的出牌时间到10秒");
					
				}else if(DelayTime_Count == 4){
					DelayTime_Mark = true;
					DelayTime_Yes = true;
					DelayTime_Num = 7;
					mPlayer_Infor_Group.Add_DelayTimeOperateText("由于您本局多次延迟出牌，因此缩短您的出牌时间到7秒");
				}
			}
		}
	}
	public void clear_DelayTime(){
		DelayTime_Count = 0;
		DelayTime_Mark = false;
		DelayTime_Yes = false;
		DelayTime_Num  = 0;
	}
	public void draw(Batch batch, float parentAlpha) {
		
		Color color = getColor ();
		batch.setColor (color.r,color.g,color.b,color.a*parentAlpha);	
		
		Parent_x = getX();
		Parent_y = getY();
		batch.draw(Bg_Now_reg, Parent_x,Parent_y,Region_width,Region_height);
		
		for(int i = 0; i < mNumDrawList.size(); i++){
			mNumDraw_temp = mNumDrawList.get(i);
			// Digits sit 34 px above the face's bottom edge.
			batch.draw(mNumDraw_temp.NumRegion,Parent_x+mNumDraw_temp.xx,Parent_y+34,widthUnit,heightUnit);
		}
		
	}

	/**
	 * All references are dropped, so the actor must not be started or drawn afterwards.
	 */
	public void dispose(){
		mGroup_Game = null;
		mPlayer_Infor_Group = null;
		
		Tool.dispose(Bg_Now_reg);
		Bg_Now_reg = null;

		Tool.dispose(Bg_A_reg);
		Bg_A_reg = null;
		
		Bg_B_reg = null;
		
		Tool.dispose(num_reg[0]);
		num_reg=null;
		
		mNumDrawList.clear();
		mNumDrawList=null;
	}
	
}
