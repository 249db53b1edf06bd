/*
 * Plays an egg-throw animation on one image actor between seats numbered 1, 2 and 3 (the code's
 * comments give left, self, right). The constructor uses the start and end seats to pick the start
 * frame, a Bezier flight curve from a shared static table, the flight time, the final spin angle
 * and where the explosion is drawn. startAnima then adds the actor to the group and queues one
 * action sequence. A throw between two different seats flies and spins along the curve, then plays
 * the explosion frames, sinks and fades. A throw at the thrower's own seat only explodes, sinks
 * and fades. The last step removes the actor and calls deal_EggAnima_over on the group.
 */
package com.badlogic.anima;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.common.WColor;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 打鸡蛋动画
 */
public class EggAnimaActor extends A_Image {
	/**
	 * The group the actor adds itself to and reports to through deal_EggAnima_over.
	 */
	Animation_Group mAnimation_Group;
	
	
	/**
	 * Start_reg is indexed by the index field of each start-frame entry; Explode_reg is played in
	 * order, and its length sets the explosion frame count.
	 */
	TextureRegion[] Start_reg;
	TextureRegion[] Explode_reg;
	
	int startPos;
	int endPos;

	
	AbleReckDraw AbleReckDraw_temp;
	SequenceAction mSequenceAction;
	
	//1 左，2 自己，3 右
	
	//最后的位置，相对爆炸的位置
	int[] End_X = {0, 0, 909};
	/**
	 * Indexed by endPos-1 together with End_X; for example endPos 3 gives an explosion box at
	 * (909, 340).
	 */
	int[] End_Y = {340, 50, 340};
	
	
	

	
	
    /**
     * After initStartZhenData this points at one of the static per-seat lists, so instances with
     * the same start seat share it.
     */
    ArrayList<AbleReckDraw> StartZhen_Now = new ArrayList<AbleReckDraw>() ;
    static private ArrayList<AbleReckDraw> StartZhen_Left = null ;
    static private ArrayList<AbleReckDraw> StartZhen_Self = null ;
    static private ArrayList<AbleReckDraw> StartZhen_Right  = null ;

	/**
	 * Builds each seat's one-entry start-frame list only the first time that seat is used.
	 * startPos must be 1 to 3, because startAnima_Do reads entry 0 of the chosen list.
	 */
	public void initStartZhenData(){
		StartZhen_Now.clear();  //清空原有动画

		 if(startPos==(1)){
			 if(EggAnimaActor.StartZhen_Left==null){
				 EggAnimaActor.StartZhen_Left= new ArrayList<AbleReckDraw>();
				 EggAnimaActor.StartZhen_Left.add(new AbleReckDraw(2, 28, 394, 55, 58));
			 }
			 StartZhen_Now = EggAnimaActor.StartZhen_Left;

		 }else if(startPos==(2)){
			 if(EggAnimaActor.StartZhen_Self==null){
				 EggAnimaActor.StartZhen_Self= new ArrayList<AbleReckDraw>();
				 EggAnimaActor.StartZhen_Self.add(new AbleReckDraw(2, 28, 105, 55, 58));
			 }
			 StartZhen_Now = EggAnimaActor.StartZhen_Self;

		 }else if(startPos==(3)){
			 if(EggAnimaActor.StartZhen_Right==null){
				 EggAnimaActor.StartZhen_Right= new ArrayList<AbleReckDraw>();
				 EggAnimaActor.StartZhen_Right.add(new AbleReckDraw(2, 1053, 394, 55, 58));
			 }
			 StartZhen_Now = EggAnimaActor.StartZhen_Right;

		 }

	}
	
	
	/**
	 * True when start and end seats match, which sends startAnima to the explosion-only branch.
	 */
	boolean Anima_Do_Mark = false;
	
	int StartZhenAnima_Index = 0 ; //动画循环播放的ZhenAnima_Index
	int StartZhenAnima_size = 3;
	
	/**
	 * The curve point is applied to the actor's bottom-left corner, not its center.
	 */
	int alignment = Align.bottomLeft;
	/**
	 * Reused for every path sample so no vector is made on each frame.
	 */
	final Vector2 tmpV = new Vector2();
	
	float Bezier_Duration = 0.5f; //沿曲线飞行的用时
	float Zhen_Duration = 0.1f;
	int ZhenAnima_Index = 0 ; //动画循环播放的ZhenAnima_Index
	int ZhenAnima_size = 7;
	
	int End_X_Now ;
	int End_Y_Now ;
	

	int moveBy_value = -40; //飞蛋动画爆炸后下移的距离
	float moveBy_time = 0.5f;
	public EggAnimaActor(Animation_Group mAnimation_Group,int startPos, int endPos,TextureRegion[] Start_reg,TextureRegion[] Explode_reg) {		
		this.mAnimation_Group=mAnimation_Group;
		this.Start_reg = Start_reg;
		this.Explode_reg = Explode_reg;
		
		this.startPos = startPos;
		this.endPos = endPos;	
		
		// 居中旋转
		this.setOrigin(Align.center);
		
		// Same-seat throws never look up a flight curve.
		Anima_Do_Mark = (startPos == endPos)? true :false;
		
		// Flights between seats 1 and 2 take 0.35 s; every other pair takes 0.6 s.
		if((startPos == 1&&endPos==2)||(startPos == 2&&endPos==1)){
			Bezier_Duration= 0.35f;
		}else{
			Bezier_Duration= 0.6f;
		}
		
		//设置飞行时的旋转角度
		if(startPos == 3){
			// A throw from seat 3 always ends at 90 degrees, whatever the target.
			rotation_now = 90f; 
		}else if(startPos == 1&&endPos==2){
			rotation_now = -180f; 
		}else if(startPos == 2&&endPos==1){
			rotation_now = 90f; 
		}else{
			rotation_now = -90f; 
		}
		
		//根据起始位置，设置起始帧
		initStartZhenData();
		
		// Encodes the seat pair as a two-digit key; for example start 3 and end 2 give 32, the
		// right-to-self curve.
		final int tmpKey = startPos*10 + endPos;
		
		//构造查询表
		initStaticData();
		// Keys with equal digits, such as 22, are not in the table, so Path_Now is null; that is
		// fine because only startAnima_Do uses it.
		Path_Now = PathList.get(tmpKey);
		
		

		ZhenAnima_size = Explode_reg.length;
		// With size 1 the start-frame repeat runs zero times, so only the first start frame is
		// shown.
		StartZhenAnima_size = 1;
		
		//根据结束位置，设置爆炸的位置
		End_X_Now = End_X[(endPos-1)%3];
		End_Y_Now = End_Y[(endPos-1)%3];
	}
	
	/**
	 * Shared by all instances and filled on first construction.
	 */
	public static TreeMap<Integer,Path<Vector2>> PathList = null ;
	Path<Vector2> Path_Now;
	float rotation_now;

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
			Path<Vector2> Path_Left_To_Self =  new Bezier<Vector2>(new Vector2 (28,394),new Vector2(410,406),new Vector2(107,195));
			Path<Vector2> Path_Left_To_Right =  new Bezier<Vector2>(new Vector2(28,394),new Vector2(227,609),new Vector2(1035,482));			
			
			Path<Vector2> Path_Self_To_Left =  new Bezier<Vector2>(new Vector2(28,105),new Vector2(435,330), new Vector2(107,482));
			Path<Vector2> Path_Self_To_Right =  new Bezier<Vector2>(new Vector2(28,105),new Vector2(425,400),new Vector2(1035,482));
			
			
			Path<Vector2> Path_Right_To_Left =  new Bezier<Vector2>(new Vector2(1053,394), new Vector2(854,607), new Vector2(107,482));
			Path<Vector2> Path_Right_To_Self =   new Bezier<Vector2>(new Vector2(1053,394), new Vector2(854,607), new Vector2(107,195));
			
			
			// The keys match tmpKey, start seat times 10 plus end seat.
			PathList.put(12,Path_Left_To_Self);
			PathList.put(21,Path_Self_To_Left);
			PathList.put(13,Path_Left_To_Right);
			PathList.put(31,Path_Right_To_Left);
			PathList.put(32,Path_Right_To_Self);
			PathList.put(23,Path_Self_To_Right);
		}

	}
	
	public void startAnima() {
		if(Anima_Do_Mark){
			startAnima_Self();
		}else{
			startAnima_Do();
		}
	}
	
	public void startAnima_Self() {
		// Resetting the index and clearing queued actions lets the animation be started again from
		// the first frame.
		ZhenAnima_Index=0;
		this.clearActions();
		
		// The identity check (false) keeps the actor from being added to the group twice.
		if(!mAnimation_Group.getChildren().contains(this, false)){
			mAnimation_Group.addActor(this);
		}
		
		//顺序播放爆炸
		
		setTextureRegion(Explode_reg[ZhenAnima_Index++]);
		setBounds(End_X_Now, End_Y_Now, 230*1.0f, 230*1.0f);
		setColor(WColor.argb(255, 255, 255, 255));
		// With 7 explosion frames this shows frame 0 now and then 6 more, 0.1 s apart (0.6 s),
		// before a 0.5 s sink and fade.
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
						parallel(					
								Actions.moveBy(0, moveBy_value, moveBy_time),
								alpha(0f,moveBy_time)
						),
						run(new Runnable() {					
							@Override
							public void run() {
								// Removes the actor from the group before the callback runs.
								clearActions();
								remove();
								mAnimation_Group.deal_EggAnima_over(EggAnimaActor.this);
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
					// Samples the curve at the tween percent from 0 to 1 and places the actor's
					// corner there.
					Path_Now.valueAt(tmpV, percent);
					target.setPosition(	tmpV.x ,tmpV.y,alignment);
				}
		};
		BezierAction_Plane.setDuration(Bezier_Duration);

	
		StartZhenAnima_Index = 0;		
		AbleReckDraw_temp = StartZhen_Now.get(StartZhenAnima_Index++);
		setBounds(AbleReckDraw_temp.x, AbleReckDraw_temp.y, AbleReckDraw_temp.width, AbleReckDraw_temp.height);
		setTextureRegion(Start_reg[AbleReckDraw_temp.index]);			
		
		
		// Order: start frames, short pause, flight with spin, explosion setup, explosion frames,
		// sink and fade, cleanup.
		mSequenceAction = sequence(
				repeat(StartZhenAnima_size-1,delay(0.07f,run(new Runnable() {			
					@Override
					public void run() {
						if(StartZhenAnima_Index<StartZhenAnima_size){
							AbleReckDraw_temp = StartZhen_Now.get(StartZhenAnima_Index++);
							setBounds(AbleReckDraw_temp.x, AbleReckDraw_temp.y, AbleReckDraw_temp.width, AbleReckDraw_temp.height);
							setTextureRegion(Start_reg[AbleReckDraw_temp.index]);
						}
					}
				}))),
				delay(0.02f,run(new Runnable() {				
					@Override
					public void run() {
						// The origin is set again here because setBounds changed the size after
						// the constructor set it, so the spin is around the current center.
						setOrigin(Align.center);	//居中旋转							
					}
				})),
				parallel(
					BezierAction_Plane,
					rotateTo(rotation_now, Bezier_Duration)
				),			
				
				run(new Runnable() {					
					@Override
					public void run() {
						// Clears the flight spin so the explosion is not drawn rotated.
						setRotation(0);
						// ZhenAnima_Index is still 0 here, so this shows explosion frame 0 and the
						// repeat below shows the rest.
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
				parallel(					
						Actions.moveBy(0, moveBy_value, moveBy_time),
						alpha(0f,moveBy_time)
				),
				run(new Runnable() {					
					@Override
					public void run() {
						clearActions();
						remove();
						mAnimation_Group.deal_EggAnima_over(EggAnimaActor.this);
					}
				})
				);
		addAction(mSequenceAction);
	}

	
	public void dispose() {

	}
}
