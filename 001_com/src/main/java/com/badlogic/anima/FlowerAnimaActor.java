/*
 * Plays a flower-toss animation on one image actor between seats 1 to 3. The constructor picks the
 * start spot, explosion spot, flight time and a Bezier curve from a shared static table.
 * startAnima adds the actor to the group and queues one action sequence. A toss between different
 * seats pops the single flight image in scale, flies it along the curve, then plays the explosion
 * frames. A toss at one's own seat only plays the explosion. The last step removes the actor and
 * calls deal_FlowerAnima_over. Unlike the egg, nothing rotates or fades.
 */
package com.badlogic.anima;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.utils.Align;

import java.util.TreeMap;

public class FlowerAnimaActor extends A_Image {
	Animation_Group mAnimation_Group;
	
	
	TextureRegion[] Explode_reg;
	
	int startPos;
	int endPos;

	
	SequenceAction mSequenceAction;
	
	//最后的位置
	int[] End_X = {0, 0, 909};
	int[] End_Y = {340, 50, 340};
	
	/**
	 * These start points are the first control points of the matching curves, so the flight begins
	 * where the actor is placed.
	 */
	int[] Start_X = {74, 74, 983};
	int[] Start_Y = {407, 116, 407};
	
	
	boolean Anima_Do_Mark = false;
	
	int alignment = Align.bottomLeft;
	final Vector2 tmpV = new Vector2();
	
	float Bezier_Duration = 0.5f; //沿曲线飞行的用时
	float Zhen_Duration = 0.1f;
	int ZhenAnima_Index = 0 ; //动画循环播放的ZhenAnima_Index
	int ZhenAnima_size = 8;
	
	int End_X_Now ;
	int End_Y_Now ;
	
	int Start_X_Now ;
	int Start_Y_Now ;
	
	float scaleTo_time = 0.15f;

	/**
	 * KissFly_reg is the one image shown before and during the flight.
	 */
	public FlowerAnimaActor(Animation_Group mAnimation_Group,int startPos, int endPos,TextureRegion[] Explode_reg, TextureRegion KissFly_reg) {		
		this.mAnimation_Group=mAnimation_Group;
		this.Explode_reg = Explode_reg;
		this.KissFly_reg =KissFly_reg; 
		
		this.startPos = startPos;
		this.endPos = endPos;	
		

		// 居中旋转
		this.setOrigin(Align.center);

		
		// Equal seats take the explosion-only branch, which never uses Path_Now.
		Anima_Do_Mark = (startPos == endPos)? true :false;
		
		if((startPos == 1&&endPos==2)||(startPos == 2&&endPos==1)){
			Bezier_Duration= 0.35f;
		}else{
			Bezier_Duration= 0.6f;
		}
		
		
		// Start seat times 10 plus end seat; for example 1 and 3 give 13, the left-to-right curve.
		final int tmpKey = startPos*10 + endPos;
		
		//构造查询表
		initStaticData();
		Path_Now = PathList.get(tmpKey);
		
		// The explosion plays exactly as many frames as the array holds.
		ZhenAnima_size = Explode_reg.length;
		
		//根据结束位置，设置爆炸的位置
		End_X_Now = End_X[(endPos-1)%3];
		End_Y_Now = End_Y[(endPos-1)%3];
		
		// For example startPos 2 gives the flight start (74, 116).
		Start_X_Now = Start_X[(startPos-1)%3];
		Start_Y_Now = Start_Y[(startPos-1)%3];
	}
	
	/**
	 * Shared by all instances and filled once, on first construction.
	 */
	public static TreeMap<Integer,Path<Vector2>> PathList = null ;
	Path<Vector2> Path_Now;
	

	public void initStaticData(){
		 //1 左，2 自己，3 右[结束位置或目标位置]
		  //12 左到自己
		  //13 左到右
		  //21 自己到左
		  //23 自己到右
		  //31 右到左
		  //32 右到自己

		if(PathList==null){
		    PathList = new TreeMap<Integer,Path<Vector2>>();
			Path<Vector2> Path_Left_To_Self =  new Bezier<Vector2>(new Vector2 (74,407), new Vector2(192,298), new Vector2(74,116));
			Path<Vector2> Path_Left_To_Right =  new Bezier<Vector2>(new Vector2(74,407), new Vector2(540,540), new Vector2(983,407));

			Path<Vector2> Path_Self_To_Left =  new Bezier<Vector2>(new Vector2(74,116),new Vector2(192,298),new Vector2(74,407));
			Path<Vector2> Path_Self_To_Right =  new Bezier<Vector2>(new Vector2(74,116),new Vector2(540,540),new Vector2(983,407));
			
			
			Path<Vector2> Path_Right_To_Left =  new Bezier<Vector2>(new Vector2(983,407), new Vector2(760,613), new Vector2(74,407));
			Path<Vector2> Path_Right_To_Self =   new Bezier<Vector2>(new Vector2(983,407),new Vector2(628,578), new Vector2(74,116));
			
			
			PathList.put(12,Path_Left_To_Self);
			PathList.put(21,Path_Self_To_Left);
			PathList.put(13,Path_Left_To_Right);
			PathList.put(31,Path_Right_To_Left);
			PathList.put(32,Path_Right_To_Self);
			PathList.put(23,Path_Self_To_Right);
		}
		
	}
	
	
	

	TextureRegion KissFly_reg;
	public void startAnima() {
		if(Anima_Do_Mark){
			startAnima_Self();
		}else{
			startAnima_Do();
		}
	}
	
	public void startAnima_Self() {
		ZhenAnima_Index=0;
		this.clearActions();
		
		if(!mAnimation_Group.getChildren().contains(this, false)){
			mAnimation_Group.addActor(this);
		}
		
		setTextureRegion(Explode_reg[ZhenAnima_Index++]);
		setBounds(End_X_Now, End_Y_Now, 230*1.0f, 230*1.0f);

		// Shows each explosion frame 0.1 s, then removes the actor right after the last frame.
		addAction(
				sequence(
						repeat(ZhenAnima_size-1,delay(Zhen_Duration,run(new Runnable() {			
							@Override
							public void run() {
									if(ZhenAnima_Index<ZhenAnima_size){
										setTextureRegion(Explode_reg[ZhenAnima_Index++]);
									}
							}
						}))),
						run(new Runnable() {					
							@Override
							public void run() {
								clearActions();
								remove();
								mAnimation_Group.deal_FlowerAnima_over(FlowerAnimaActor.this);
							}
						})
				));
	}
	
	public void startAnima_Do() {
		ZhenAnima_Index=0;
		this.clearActions();
		
		if(!mAnimation_Group.getChildren().contains(this, false)){
			mAnimation_Group.addActor(this);
		}
		
		//顺序播放爆炸
		
		
		final MoveToAction BezierAction_Plane;
		BezierAction_Plane = new MoveToAction(){
				@Override
				protected void update(float percent) {				
					// The curve point sets the actor's bottom-left corner, because alignment is
					// bottomLeft.
					Path_Now.valueAt(tmpV, percent);
					target.setPosition(	tmpV.x ,tmpV.y,alignment);
				}
		};
		BezierAction_Plane.setDuration(Bezier_Duration);

		// The flight image uses an 80 by 98 box at the start seat.
		setBounds(Start_X_Now, Start_Y_Now, 80*1.0f, 98*1.0f);
		
		
		setTextureRegion(KissFly_reg);		
		
		setOrigin(Align.center);	//居中旋转
		// The scale goes 0.8 to 1.2375 to 1.0 in two 0.15 s steps before the flight.
		setScale(0.8f);
		mSequenceAction = sequence(
				scaleTo(1.2375f, 1.2375f, scaleTo_time*1f),
				scaleTo(1.0f, 1.0f, scaleTo_time*1f),
				delay(0.02f,run(new Runnable() {				
					@Override
					public void run() {
						// Bounds and image are set again after the scale pop, so the flight starts
						// from the start seat.
						setBounds(Start_X_Now, Start_Y_Now, 80*1.0f, 98*1.0f);
						setTextureRegion(KissFly_reg);							
					}
				})),
				parallel(
					BezierAction_Plane
				),			
				run(new Runnable() {					
					@Override
					public void run() {
						// The actor jumps from the curve's end to a 230 by 230 explosion box at
						// the end seat.
						setTextureRegion(Explode_reg[ZhenAnima_Index++]);
						setBounds(End_X_Now, End_Y_Now, 230*1.0f, 230*1.0f);
					}
				}),
				repeat(ZhenAnima_size-1,delay(Zhen_Duration,run(new Runnable() {			
					@Override
					public void run() {
							if(ZhenAnima_Index<ZhenAnima_size){
								setTextureRegion(Explode_reg[ZhenAnima_Index++]);
							}
					}
				}))),
				run(new Runnable() {					
					@Override
					public void run() {
						// Cleanup: clear actions, leave the group, then tell the group this toss
						// is over.
						clearActions();
						remove();
						mAnimation_Group.deal_FlowerAnima_over(FlowerAnimaActor.this);
					}
				})
				);
		addAction(mSequenceAction);
	}

	
	public void dispose() {

	}
}
