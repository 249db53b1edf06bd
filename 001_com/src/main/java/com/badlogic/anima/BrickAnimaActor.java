/*
 * Animates a brick thrown between seat positions 1, 2 and 3 inside an Animation_Group, ending in a
 * frame-by-frame explosion. The constructor fixes everything the animation reads: the Bezier path
 * keyed by startPos*10+endPos, the start and end corners, the flight time and the explosion frame
 * count. startAnima then picks one of two routes. When both positions are equal the brick only
 * explodes in place; otherwise it pulses, flies the path while spinning and explodes at the end
 * corner. Both routes finish by removing the actor and passing it to deal_BrickAnima_over on the
 * group.
 */
package com.badlogic.anima;

import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.utils.Align;

import java.util.TreeMap;

public class BrickAnimaActor extends A_Image {

	static private Path<Vector2> Path_Self_To_Left = new Bezier<Vector2>(new Vector2(29, 88), new Vector2(295, 320), new Vector2(126, 408));
	static private Path<Vector2> Path_Left_To_Self = new Bezier<Vector2>(new Vector2(29, 378), new Vector2(295, 320), new Vector2(126, 145));
	static private Path<Vector2> Path_Left_To_Right = new Bezier<Vector2>(new Vector2(29, 378), new Vector2(585, 609), new Vector2(877, 460));
	static private Path<Vector2> Path_Right_To_Left = new Bezier<Vector2>(new Vector2(1004, 378), new Vector2(585, 609), new Vector2(126, 408));
	static private Path<Vector2> Path_Right_To_Self = new Bezier<Vector2>(new Vector2(1004, 378), new Vector2(858, 587), new Vector2(126, 145));
	static private Path<Vector2> Path_Self_To_Right = new Bezier<Vector2>(new Vector2(29, 88), new Vector2(585, 587), new Vector2(877, 460));

	/**
	 * Keys are startPos*10+endPos, so 1→3 gives 13 (left to right). Equal positions have no key,
	 * which leaves Path_Now null; only the flight reads it.
	 */
	public static TreeMap<Integer, Path<Vector2>> PathList = new TreeMap<Integer, Path<Vector2>>();
	static{
		PathList.put(12, Path_Left_To_Self);
		PathList.put(21, Path_Self_To_Left);
		PathList.put(13, Path_Left_To_Right);
		PathList.put(31, Path_Right_To_Left);
		PathList.put(32, Path_Right_To_Self);
		PathList.put(23, Path_Self_To_Right);
	}
	/**
	 * Indexed by position minus one. End_X and End_Y place the 230x230 explosion frame.
	 */
	int[] Start_X = { 29, 29, 1004 };
	int[] Start_Y = { 378, 88, 378 };
	int[] End_X = { 0, 0, 909 };
	int[] End_Y = { 340, 50, 340 };
	
	boolean Anima_Do_Mark = false;
	int alignment = Align.left | Align.bottom;
	
	final Vector2 tmpV = new Vector2();
	
	float Bezier_Duration = 0.5f;
	float Zhen_Duration = 0.1f;
	int ZhenAnima_Index = 0;
	int ZhenAnima_size = 4;
	
	Animation_Group mAnimation_Group;
	
	TextureRegion Brick_reg;
	TextureRegion BrickExplode_reg[];
	
	int startPos,endPos;
	
	Path<Vector2> Path_Now;
	int Start_X_Now;
	int Start_Y_Now;
	int End_X_Now;
	int End_Y_Now;
	

	public BrickAnimaActor(Animation_Group animation_Group,int startPos,int endPos,TextureRegion Brick_reg,TextureRegion BrickExplode_reg[]) {
		super();
		mAnimation_Group = animation_Group;
		this.Brick_reg = Brick_reg;
		this.BrickExplode_reg = BrickExplode_reg;
		this.startPos = startPos;
		this.endPos = endPos;
		
		setBounds(0, 0, 102, 103);
		setTextureRegion(Brick_reg);
		// 获取贝塞尔路径
		int key = startPos*10 + endPos;
		// For example, start 2 and end 1 give key 21, which selects Path_Self_To_Left.
		Path_Now = PathList.get(key);
		// Sizing from the array makes the frame stepper stop right after the last explosion frame.
		ZhenAnima_size = BrickExplode_reg.length;
		
		// (startPos - 1) % 3 maps positions 1..3 to indexes 0..2; position 3 gives index 2, so x
		// is 1004 and y is 378.
		Start_X_Now = Start_X[(startPos -1) %3];
		Start_Y_Now = Start_Y[(startPos -1) %3];
		End_X_Now = End_X[(endPos -1) %3];
		End_Y_Now = End_Y[(endPos -1) %3];
		
		setOrigin(Align.center);
		
		Anima_Do_Mark = (startPos == endPos);
		// Throws between positions 1 and 2 fly for 0.35 s; every other pair flies for 0.6 s.
		if ((startPos == 1 && endPos ==2) || (startPos == 2 && endPos ==1)) {
			Bezier_Duration = 0.35f;
		}else{
			Bezier_Duration = 0.6f;
		}
	}
	
	
	public void startAnima() {
		if (Anima_Do_Mark) {
			startAnima_Self();
		}else{
			startAnima_Do();
		}
	}
	
	public void startAnima_Self() {
		
		ZhenAnima_Index = 0;
		// Clearing actions and checking membership let a restart avoid stacking actions or adding
		// the actor twice.
		clearActions();
		if (!mAnimation_Group.getChildren().contains(this, false)) {
			mAnimation_Group.addActor(this);
		}
		// The first frame shows at once and each tick shows the next. With 4 frames, frames 1 to 3
		// appear at 0.1, 0.2 and 0.3 s, and removal follows at 0.4 s.
		setTextureRegion(BrickExplode_reg[ZhenAnima_Index++]);
		setBounds(End_X_Now, End_Y_Now, 230, 230);
		RepeatAction ZhenAnima_Repeat = Actions.forever(Actions.delay(Zhen_Duration, Actions.run(new Runnable() {
			@Override
			public void run() {

				// The forever loop ends only through the clearActions call here.
				if (ZhenAnima_Index >= ZhenAnima_size) {
					clearActions();
					remove();
					mAnimation_Group.deal_BrickAnima_over(BrickAnimaActor.this);
				}else{
					setTextureRegion(BrickExplode_reg[ZhenAnima_Index++]);
				}
			}
		})));

		
		addAction(ZhenAnima_Repeat);
	}
	
	
	public void startAnima_Do() {
		ZhenAnima_Index = 0;
		clearActions();
		if (!mAnimation_Group.getChildren().contains(this, false)) {
			mAnimation_Group.addActor(this);
		}
		
		// Replaces linear movement: each update samples the path at the completion fraction and
		// places the actor by its bottom-left corner.
		MoveToAction BezierAction_Plane = new MoveToAction() {
			@Override
			protected void update (float percent) {
				Path_Now.valueAt(tmpV, percent);
				target.setPosition(tmpV.x, tmpV.y, alignment);
			}
		};
		BezierAction_Plane.setDuration(Bezier_Duration);
		
		setBounds(Start_X_Now, Start_Y_Now, 76, 76);
		// The first three 0.07 s steps resize 76→103→87 and then pause. Next the flight and a full
		// turn run together for Bezier_Duration, and the explosion follows at the end corner.
		addAction(Actions.sequence(
				Actions.delay(.07f, Actions.run(new Runnable() {
					@Override
					public void run() {
						setBounds(Start_X_Now, Start_Y_Now, 103, 103);
					}
				})),
				Actions.delay(.07f, Actions.run(new Runnable() {
					@Override
					public void run() {
						setBounds(Start_X_Now, Start_Y_Now, 87, 87);
					}
				})),
				Actions.delay(.07f, Actions.run(new Runnable() {
					@Override
					public void run() {
					}
				})),
				Actions.parallel(
						BezierAction_Plane,
						Actions.rotateTo(360, Bezier_Duration)), 
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Shows the first explosion frame on landing; the loop below steps through
						// the rest as in startAnima_Self.
						setTextureRegion(BrickExplode_reg[ZhenAnima_Index++]);
						setBounds(End_X_Now, End_Y_Now, 230, 230);
					}
				}),
				Actions.forever(Actions.delay(Zhen_Duration, Actions.run(new Runnable() {
					@Override
					public void run() {

							if (ZhenAnima_Index >= ZhenAnima_size) {
								clearActions();
								remove();
								mAnimation_Group.deal_BrickAnima_over(BrickAnimaActor.this);
							}else{
								setTextureRegion(BrickExplode_reg[ZhenAnima_Index++]);
							}
						}
					})))
			));
	}
	
	public void dispose() {
		
	}

}
