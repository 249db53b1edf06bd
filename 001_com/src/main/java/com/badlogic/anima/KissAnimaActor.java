/*
 * Shows an emote travelling between two of three seats: 1 left, 2 self, 3 right. When start equals
 * end only the explosion frames play at the target. Otherwise a burst plays at the sender, an
 * image flies along a quadratic Bezier from a shared static table, and the explosion plays at the
 * receiver. Every run ends by scaling up while fading, then removing itself and calling
 * deal_KissAnima_over. Static paths and burst frame lists are built on first use and shared by all
 * instances. The constructor picks the path, lists, coordinates and durations that startAnima
 * later relies on.
 */
package com.badlogic.anima;

import com.badlogic.common.WColor;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.TreeMap;

public class KissAnimaActor extends A_Image{
	//保存贝塞尔曲线路径的 TreeMap，键为 起点*10+终点
	public static TreeMap<Integer,Path<Vector2>> PathList = null;
	
		Path<Vector2> Path_Now;
		Animation_Group mAnimation_Group;
		TextureRegion[] Start_reg;
		TextureRegion[] Explode_reg;
		int startPos;
		int endPos;
		TextureRegion KissFly_reg;
		final Vector2 tmpV = new Vector2();
		
		/**
		 * Indexed by seat minus one. End_* place the 230-unit explosion and Start_* place the
		 * flying image before it leaves.
		 */
		int[] End_X = new int[]{0,0,909};
		int[] Start_X = new int[]{72,72,952};
		int[] End_Y = new int[]{340,50,340};
		int[] Start_Y = new int[]{428,138,428};
		int End_X_Now;
		int Start_X_Now;
		int End_Y_Now;
		int Start_Y_Now;
		
		//静态区域，三个方位的欧鼎初始动画集合
		private static ArrayList<AbleReckDraw> StartZhen_Left = null;
		private static ArrayList<AbleReckDraw> StartZhen_Self = null;
		private static ArrayList<AbleReckDraw> StartZhen_Right = null;
		ArrayList<AbleReckDraw> StartZhen_Now = new ArrayList<AbleReckDraw>();
		
		//标记：是否需要执行 给自己表情的动画
		boolean Anima_Do_Mark = false;
		
		/**
		 * Bezier points are applied to the actor's bottom-left corner, not its center.
		 */
		int alignment = Align.bottomLeft;
		float Bezier_Duration = 0.5f;
		/**
		 * Used as the length of the final scale-and-fade, not for any move.
		 */
		float moveBy_time = 0.5f;
		
		SequenceAction mSequenceAction;
		//给他人表情动画相关
		//    开始是欧鼎动画
		AbleReckDraw AbleReckDraw_temp;
		int StartZhenAnima_Index = 0;
		/**
		 * This default and ZhenAnima_size below are overwritten in the constructor from the real
		 * list and array lengths.
		 */
		int StartZhenAnima_size = 6;
		
		//    爆炸动画
		float Zhen_Duration = 0.12f;
		int ZhenAnima_Index = 0;
		int ZhenAnima_size = 8;
		float scaleTo_value = 1.5f;

	float rotation_now;

		/**
		 * The table is built only while PathList is null, so the six curves are created once. Each
		 * curve is start point, control point, end point.
		 */
		public void initStaticData(){
			if(PathList == null){
				PathList = new TreeMap<Integer, Path<Vector2>>();
				Path<Vector2> Path_Left_To_Self = new Bezier<Vector2>(
						new Vector2(72, 428), new Vector2(192, 298),new Vector2(72, 138)
						);
				Path<Vector2> Path_Left_To_Right = new Bezier<Vector2>(
						new Vector2(72, 428), new Vector2(540, 540),new Vector2(952, 428)
						);
				Path<Vector2> Path_Self_To_Left = new Bezier<Vector2>(
						new Vector2(72, 138), new Vector2(192, 298),new Vector2(72, 428)
						);
				Path<Vector2> Path_Self_To_Right = new Bezier<Vector2>(
						new Vector2(72, 138), new Vector2(540, 540),new Vector2(952, 428)
						);
				Path<Vector2> Path_Right_To_Left = new Bezier<Vector2>(
						new Vector2(977, 422), new Vector2(760, 613),new Vector2(72, 428)
						);
				Path<Vector2> Path_Right_To_Self = new Bezier<Vector2>(
						new Vector2(977, 422), new Vector2(628, 578),new Vector2(72, 138)
						);
				
				// For example key 13 flies left to right. No key exists for a seat to itself.
				PathList.put(12, Path_Left_To_Self);
				PathList.put(21, Path_Self_To_Left);
				PathList.put(13, Path_Left_To_Right);
				PathList.put(31, Path_Right_To_Left);
				
				PathList.put(32, Path_Right_To_Self);
				PathList.put(23, Path_Self_To_Right);
			}
		}
	public KissAnimaActor(Animation_Group mAnimation_Group,
			int startPos,
			int endPos,
			TextureRegion[] Start_reg,
			TextureRegion[] Explode_reg,
			TextureRegion KissFly_reg) {
		this.mAnimation_Group = mAnimation_Group;
		this.Start_reg = Start_reg;
		this.Explode_reg = Explode_reg;
		this.startPos = startPos;
		this.endPos = endPos;
		this.KissFly_reg = KissFly_reg;
		setOrigin(Align.center);
		// True when start equals end, which selects the explosion-only animation.
		Anima_Do_Mark = startPos == endPos ? true : false;
		// The short left-self hop takes 0.35s and every other flight takes 0.6s.
		if((startPos == 1) & endPos == 2  ||
			(startPos == 2 && endPos ==1 )
			){
			Bezier_Duration = 0.35f;
		}else{
			Bezier_Duration = 0.6f;
		}

		//初始化旋转角度，并保存到相应属性中
		if(startPos == 3){
			rotation_now = 90;
		}else{
			if((startPos == 1) & endPos == 2){
				rotation_now = -180;
			}else if((startPos == 2 && endPos ==1 )){
				rotation_now = 90;
			}else{
				rotation_now = -90;
			}
		}
		//初始化起点的欧鼎动画帧列表
		initStartZhenData();
		
		//路径键：起点*10+终点
		int already_key = startPos * 10 + endPos;
		
		// The shared table must exist before the lookup below. When start equals end the lookup
		// gives null, and only startAnima_Do reads Path_Now.
		initStaticData();
		
		//先获取所需路径信息
		Path_Now = PathList.get(already_key);
		//得到爆炸动画的连续帧数
		ZhenAnima_size = Explode_reg.length;
		//得到起点欧鼎的帧数
		StartZhenAnima_size = StartZhen_Now.size();
		//得到终点和起点的绘制坐标
		End_X_Now = End_X[(endPos - 1) % 3];
		// For example endPos 3 gives index 2 and explosion corner (909, 340).
		End_Y_Now = End_Y[(endPos - 1) % 3];
		Start_X_Now = Start_X[(startPos - 1) % 3];
		Start_Y_Now = Start_Y[(startPos - 1) % 3];
	}
	
	/**
	 * startPos must be 1, 2 or 3, or StartZhen_Now stays empty and startAnima_Do fails on its
	 * first get.
	 */
	public void initStartZhenData(){
		StartZhen_Now.clear();
		//如果是自己集合不存在，初始化，否则直接从缓存中取即可
		if(startPos == 1){
			if(StartZhen_Left == null){
				StartZhen_Left = new ArrayList<AbleReckDraw>();
				// Each seat gets ten entries that share one rectangle and differ only in i.
				// StartZhen_Now then refers to the shared list itself.
				for(int i=0;i<10;i++){
					StartZhen_Left.add(new AbleReckDraw(i, 66, 417, 95, 68));
				}
			}
			StartZhen_Now = StartZhen_Left;
		}else if(startPos == 2){
			if(StartZhen_Self == null){
				StartZhen_Self = new ArrayList<AbleReckDraw>();
				for(int i=0;i<10;i++){
					StartZhen_Self.add(new AbleReckDraw(i, 66, 127, 95, 68));
				}
			}
			StartZhen_Now = StartZhen_Self;
		}else if(startPos == 3){
			if(StartZhen_Right == null){
				StartZhen_Right = new ArrayList<AbleReckDraw>();
				for(int i=0;i<10;i++){
					StartZhen_Right.add(new AbleReckDraw(i, 972, 417, 95, 68));
				}
			}
			StartZhen_Now = StartZhen_Right;
		}
	}
	
	public void startAnima(){
		if(Anima_Do_Mark){
			startAnima_Self();			
		}else {
			startAnima_Do();
		}
		
	}
	/**
	 * 执行 点自己头像的动画
	 */
	public void startAnima_Self(){
		// The index is reset so a replay starts from explosion frame 0.
		ZhenAnima_Index = 0;
		clearActions();
		//如果没有被加入场景 先增 在播放动画、
		if(!mAnimation_Group.getChildren().contains(this, false)){
			mAnimation_Group.addActor(this);
		}
		//开始执行动画
		
		//开始初始化 爆炸动画的起始帧、绘制区域
		setTextureRegion(Explode_reg[ZhenAnima_Index++]);
		setBounds(End_X_Now, End_Y_Now, 230, 230);
		// Opacity and a centered origin are restored so the 1.5x scale grows around the middle and
		// a replay starts visible.
		setColor(WColor.argb(255, 255, 255, 255));
		setOrigin(Align.center);
		
		addAction(Actions.sequence(new Action[]
				{
						//	爆炸区域
						Actions.repeat(ZhenAnima_size -1,
								Actions.delay(
										Zhen_Duration,
										Actions.run(new Runnable() {
											@Override
											public void run() {
												// Guards the frame index against reading past
												// Explode_reg.
												if(ZhenAnima_Index < ZhenAnima_size){
													setTextureRegion(Explode_reg[ZhenAnima_Index++]);											
												}
											}
										}))),
								//	执行消失动画：边放大边消失
										Actions.parallel(Actions.scaleTo(scaleTo_value, scaleTo_value, moveBy_time),
										Actions.alpha(0, moveBy_time)),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										
										//删除 开始点爆炸动画、 结果点表情动画
										clearActions();
										remove();
										mAnimation_Group.deal_KissAnima_over(KissAnimaActor.this);
									}
								})
				}));
	}

	/**
	 * 执行 点他人头像的动画
	 */
	public void startAnima_Do(){
		ZhenAnima_Index = 0;
		clearActions();
		//如果没有被加入场景 先增 在播放动画、
		if(!mAnimation_Group.getChildren().contains(this, false)){
			mAnimation_Group.addActor(this);
		}
		//开始执行动画
		//开始初始化 欧鼎动画 的动画
		//	贝塞尔曲线 飞行
		final MoveToAction BezierAction_Plane = new MoveToAction() {
			@Override
			protected void update(float percent) {
				Path_Now.valueAt(tmpV, percent);
				target.setPosition(tmpV.x,
						tmpV.y,
						KissAnimaActor.this.alignment);
			}
		};
		BezierAction_Plane.setDuration(Bezier_Duration);
		StartZhenAnima_Index = 0;
		// Burst frame 0 shows at once and the index moves to the next entry. Start_reg is indexed
		// by each entry's index field.
		AbleReckDraw_temp = StartZhen_Now.get(StartZhenAnima_Index++);			
		setBounds(AbleReckDraw_temp.x, AbleReckDraw_temp.y, AbleReckDraw_temp.width, AbleReckDraw_temp.height);
		setTextureRegion(Start_reg[AbleReckDraw_temp.index]);
		mSequenceAction = Actions.sequence(new Action[]
				{
					//	欧鼎动画
					Actions.repeat(StartZhenAnima_size - 1,Actions.delay(0.07f,Actions.run(new Runnable() {
										@Override
										public void run() {
											// StartZhenAnima_size-1 ticks at 0.07s show the
											// remaining burst entries. With ten entries that is
											// nine ticks.
											if(StartZhenAnima_Index < StartZhenAnima_size){
												AbleReckDraw_temp = StartZhen_Now.get(StartZhenAnima_Index++);
												setTextureRegion(Start_reg[AbleReckDraw_temp.index]);											
											}
										}
									}))),
					Actions.delay(0.02f,Actions.run(new Runnable() {
						@Override
						public void run() {
							// Swaps to the 109x66 fly image at the sender's point just before the
							// Bezier starts moving it.
							setBounds(Start_X_Now, Start_Y_Now, 109, 66);
							setTextureRegion(KissFly_reg);
						}
					})),
							//	Bezier曲线行走 动画
						Actions.parallel(BezierAction_Plane),
							//	执行爆炸的动画
						Actions.run(new Runnable() {
							@Override
							public void run() {
								// Shows explosion frame 0 at the target and moves the index to 1,
								// so the repeat that follows continues from frame 1.
								setTextureRegion(Explode_reg[ZhenAnima_Index++]);
								setBounds(End_X_Now, End_Y_Now, 230, 230);
								setOrigin(Align.center);
							}
						}),
								//	爆炸区域
								Actions.repeat(ZhenAnima_size -1,
										Actions.delay(
												Zhen_Duration,
												Actions.run(new Runnable() {
													@Override
													public void run() {
														if(ZhenAnima_Index < ZhenAnima_size){
															setTextureRegion(Explode_reg[ZhenAnima_Index++]);											
														}
													}
												}))),
												//	执行消失动画：边放大边消失
												Actions.parallel(Actions.scaleTo(scaleTo_value, scaleTo_value, moveBy_time),
												Actions.alpha(0, moveBy_time)),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												
												//删除 开始点爆炸动画、 结果点表情动画
												clearActions();
												remove();
												mAnimation_Group.deal_KissAnima_over(KissAnimaActor.this);
											}
										})
				 });
		// The whole chain is stored in mSequenceAction as well as added to the actor.
		addAction(mSequenceAction);
	}
	@Override
	public void dispose() {
	}
}
