/*
 * Plays a thrown-object effect between three screen positions numbered 1 to 3 as a single image
 * actor: a short launch flash, a flight along a quadratic Bezier curve while rotating, then an
 * explosion frame sequence at the target. The curve table and the launch-frame tables are static,
 * built lazily once and shared by every instance. The constructor picks the durations, rotation,
 * curve and end point from startPos and endPos, so startAnima must come after construction. When
 * the explosion frames run out, the actor removes itself and calls deal_ShouLeicAnima_over on its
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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.TreeMap;

public class ShouLeiAnimaActor extends A_Image {
    /**
     * Keyed by startPos * 10 + endPos, so a throw from 3 to 1 reads key 31. Only the six
     * distinct-position pairs exist; equal positions get null, which is harmless because that case
     * never flies.
     */
    public static TreeMap<Integer, Path<Vector2>> PathList = null;
    private static ArrayList<AbleReckDraw> StartZhen_Left = null;
    private static ArrayList<AbleReckDraw> StartZhen_Self = null;
    private static ArrayList<AbleReckDraw> StartZhen_Right = null;
    
    /**
     * Builds the table only while PathList is null. Each Bezier takes start, control and end
     * points in that order.
     */
    public void initStaticData() {
    	if (PathList == null) {
    		PathList = new TreeMap<Integer, Path<Vector2>>();
    		
    		// 从左边到两边
    		Path<Vector2> Path_Left_To_Self = new Bezier<Vector2>(new Vector2(85, 422), new Vector2(192, 298),
    				new Vector2(115, 60));
    		Path<Vector2> Path_Left_To_Right = new Bezier<Vector2>(new Vector2(85, 422),
    				new Vector2(540, 540), new Vector2(923, 340));

    		// 从自己到两边
    		Path<Vector2> Path_Self_To_Left = new Bezier<Vector2>(new Vector2(85, 131), new Vector2(192, 298),
    				new Vector2(92, 340));
    		Path<Vector2> Path_Self_To_Right = new Bezier<Vector2>(new Vector2(85, 131), new Vector2(540, 540),
    				new Vector2(909, 340));

    		// 从右边到两边
    		Path<Vector2> Path_Right_To_Left = new Bezier<Vector2>(new Vector2(977, 422),
    				new Vector2(760, 613), new Vector2(115, 364));
    		Path<Vector2> Path_Right_To_Self = new Bezier<Vector2>(new Vector2(977, 422),
    				new Vector2(628, 578), new Vector2(115, 60));

    		// key = startPos * 10 + endPos
    		PathList.put(12, Path_Left_To_Self);
    		PathList.put(21, Path_Self_To_Left);

    		PathList.put(13, Path_Left_To_Right);
    		PathList.put(31, Path_Right_To_Left);

    		PathList.put(32, Path_Right_To_Self);
    		PathList.put(23, Path_Self_To_Right);
    	}
    }
    
    /**
     * Bottom-left corners of the 230x230 explosion box, indexed by endPos - 1; for example endPos
     * 3 reads (909, 340).
     */
    int[] End_X = new int[] { 0, 0, 909 };
    int[] End_Y = new int[] { 340, 50, 340 };
    ArrayList<AbleReckDraw> StartZhen_Now = new ArrayList<AbleReckDraw>();
    boolean Anima_Do_Mark = false;
    int     alignment = Align.bottom | Align.left;
    final Vector2      tmpV = new Vector2();
    
    Animation_Group  mAnimation_Group;
    TextureRegion[]  Start_reg, Explode_reg;

    int		startPos, endPos;
    float   Bezier_Duration = 0.5f, Zhen_Duration = 0.1f;
   
    int		ZhenAnima_Index = 0, ZhenAnima_size = 8;
    int		StartZhenAnima_Index = 0, StartZhenAnima_size = 6;

    float		rotation_now;
    Path<Vector2> Path_Now;
    int			  End_X_Now, End_Y_Now;

    public ShouLeiAnimaActor(Animation_Group mgame_Group, int startPos, int endPos, TextureRegion[] Start_reg,
			TextureRegion[] Explode_reg) {
		this.mAnimation_Group = mgame_Group;
		this.Start_reg = Start_reg;
		this.Explode_reg = Explode_reg;
		this.startPos = startPos;
		this.endPos = endPos;

    	setOrigin(Align.center);
    	// Equal start and end means no flight: startAnima only explodes at the target.
    	Anima_Do_Mark = (startPos == endPos ? true : false);

    	// The 1 and 2 pair flies in 0.35 s and every other pair in 0.6 s.
    	if ( (startPos == 1 && endPos == 2) || (startPos == 2 && endPos == 1)) {
    		Bezier_Duration = 0.35f;
    	} else {
    		Bezier_Duration = 0.6f;
    	}
    	
    	// Final angle for rotateTo during the flight. Any throw from 3 ends at 90 degrees whatever
    	// the target.
    	if (startPos == 3) {
    		rotation_now = 90f;
    	} else if (startPos == 1 && endPos == 2){
    		rotation_now = -180f;
    	} else if (startPos == 2 && endPos == 1){
    		rotation_now = 90;
    	} else {
    		rotation_now = -90f;
    	}
    	
	// Must run before the size is read below, just as initStaticData must run before PathList.get.
	initStartZhenData();	
		int key = startPos * 10 + endPos;
	    	initStaticData();
		Path_Now = PathList.get(key);
	    
	    // Frame counts come from the actual data, replacing the field defaults of 8 and 6.
	    ZhenAnima_size = Explode_reg.length;
	    StartZhenAnima_size = StartZhen_Now.size();
	    
	    // Expects endPos in 1..3; endPos 1 maps to index 0, which is (0, 340).
	    End_X_Now = End_X[(endPos - 1) % 3];
	    End_Y_Now = End_Y[(endPos - 1) % 3];
	}

	// 初始动画帧：index, x, y, width, height
	public void initStartZhenData() {
		// Each entry's index picks a Start_reg frame, with absolute bounds. StartZhen_Now ends up
		// pointing at the shared static list, so its entries are common to all instances.
		StartZhen_Now.clear();
		if (startPos == 1) {
			if (StartZhen_Left == null) {
				StartZhen_Left = new ArrayList<AbleReckDraw>();
				StartZhen_Left.add(new AbleReckDraw(0, 92, 440, 47, 37));
				StartZhen_Left.add(new AbleReckDraw(1, 53, 400, 125, 116));
				StartZhen_Left.add(new AbleReckDraw(2, 25, 380, 177, 157));
				StartZhen_Left.add(new AbleReckDraw(3, 25, 380, 177, 157));
				StartZhen_Left.add(new AbleReckDraw(4, 77, 424, 74, 68));
				StartZhen_Left.add(new AbleReckDraw(5, 77, 424, 114, 101));
			}
			StartZhen_Now = StartZhen_Left;
		} else if (startPos == 2) {
			if (StartZhen_Self == null) {
				StartZhen_Self = new ArrayList<AbleReckDraw>();
				StartZhen_Self.add(new AbleReckDraw(0, 92, 149, 47, 37));
				StartZhen_Self.add(new AbleReckDraw(1, 53, 107, 125, 116));
				StartZhen_Self.add(new AbleReckDraw(2, 25, 87, 177, 157));
				StartZhen_Self.add(new AbleReckDraw(3, 25, 87, 177, 157));
				StartZhen_Self.add(new AbleReckDraw(4, 77, 131, 74, 68));
				StartZhen_Self.add(new AbleReckDraw(5, 77, 131, 114, 101));
			}
			StartZhen_Now = StartZhen_Self;
		} else if (startPos == 3) {
			if (StartZhen_Right == null) {
				StartZhen_Right = new ArrayList<AbleReckDraw>();
				StartZhen_Right.add(new AbleReckDraw(0, 1001, 440, 47, 37));
				StartZhen_Right.add(new AbleReckDraw(1, 962, 400, 125, 116));
				StartZhen_Right.add(new AbleReckDraw(2, 934, 380, 177, 157));
				StartZhen_Right.add(new AbleReckDraw(3, 934, 380, 177, 157));
				StartZhen_Right.add(new AbleReckDraw(4, 986, 424, 74, 68));
				StartZhen_Right.add(new AbleReckDraw(5, 946, 424, 114, 101));
			}
			StartZhen_Now = StartZhen_Right;
		}
	}
	
    /**
     * Chooses explosion-only or launch-fly-explode, based on the flag set in the constructor.
     */
    public void startAnima() {
		if (Anima_Do_Mark) {
			startAnima_Self();
		} else {
			startAnima_Do();
		}
    }
    
	public void startAnima_Self() {
		ZhenAnima_Index = 0;
	
		// Clearing actions and adding the actor only when absent means a repeated call restarts
		// the effect without adding a second child.
		clearActions();
		if (mAnimation_Group.getChildren().contains(this, false) == false)
			mAnimation_Group.addActor(this);
		
		// 正在爆炸
		setTextureRegion(Explode_reg[ZhenAnima_Index++]);
		// The first explosion frame shows at once. Each later tick advances one frame, so 8 frames
		// take about 0.8 s before removal.
		setBounds(End_X_Now, End_Y_Now, 230, 230);
		
		addAction(Actions.forever(Actions.delay(Zhen_Duration, Actions.run(new Runnable() {
			@Override
			public void run() {
				// Past the last frame, clearActions stops this forever loop, remove detaches the
				// actor, and the group is told once.
				if (ZhenAnima_Index >= ZhenAnima_size) {
					// 爆炸完成
					clearActions();
					remove();
					
					mAnimation_Group.deal_ShouLeicAnima_over(ShouLeiAnimaActor.this);
				} else {
					setTextureRegion(Explode_reg[ZhenAnima_Index++]);
				}
			}
		}))));
	}
	
	SequenceAction mSequenceAction;
	AbleReckDraw AbleReckDraw_temp;
	public void startAnima_Do() {
		ZhenAnima_Index = 0;
	
		// 飞行
		clearActions();
		if (mAnimation_Group.getChildren().contains(this, false) == false)
			mAnimation_Group.addActor(this);
		
		// Overrides update to sample Path_Now at the elapsed fraction. The action's own target x
		// and y are never used, and the position is anchored bottom-left.
		MoveToAction BezierAction_Plane = new MoveToAction(){
			protected void update(float percent) {			
				Path_Now.valueAt(tmpV, percent);
				target.setPosition(tmpV.x, tmpV.y, alignment);
			}
		};
		BezierAction_Plane.setDuration(Bezier_Duration);

		// 飞行准备动画
		StartZhenAnima_Index = 0;
		// The first launch frame is shown at once, so the repeat runs size - 1 times; 6 frames
		// give 5 steps of 0.07 s.
		AbleReckDraw_temp = StartZhen_Now.get(StartZhenAnima_Index++);
		setBounds(AbleReckDraw_temp.x, AbleReckDraw_temp.y, AbleReckDraw_temp.width, AbleReckDraw_temp.height);
		setTextureRegion(Start_reg[AbleReckDraw_temp.index]);
		
		// 出生火花
		mSequenceAction = Actions.sequence(
						Actions.repeat(StartZhenAnima_size - 1, Actions.delay(0.07f, Actions.run(new Runnable() {
							@Override
							public void run() {
								if (StartZhenAnima_Index < StartZhenAnima_size) {
									AbleReckDraw_temp = StartZhen_Now.get(StartZhenAnima_Index++);
									setBounds(AbleReckDraw_temp.x, AbleReckDraw_temp.y, AbleReckDraw_temp.width,
											AbleReckDraw_temp.height);
									setTextureRegion(Start_reg[AbleReckDraw_temp.index]);
								}
							}
						}))),
						Actions.delay(0.02f, Actions.run(new Runnable() {
							@Override
							public void run() {
								// setBounds changed the size, so the origin is re-centred here and
								// the flight rotation spins about the current middle.
								setOrigin(Align.center);
							}					
						})),
						Actions.parallel(
							BezierAction_Plane, 
							Actions.rotateTo(rotation_now, Bezier_Duration)
						),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								// Rotation resets so the explosion draws upright at the fixed end
								// box.
								setRotation(0);
								// 正在爆炸
								setTextureRegion(Explode_reg[ZhenAnima_Index++]);
								setBounds(End_X_Now, End_Y_Now, 230, 230);
							}
						}), 
						Actions.forever(Actions.delay(Zhen_Duration, Actions.run(new Runnable() {
							@Override
							public void run() {
								if (ZhenAnima_Index >= ZhenAnima_size) {
									// Same ending as the explosion-only path: this stops the
									// sequence, detaches the actor and notifies the group.
									clearActions();
									remove();
									mAnimation_Group.deal_ShouLeicAnima_over(ShouLeiAnimaActor.this);
								} else {
									setTextureRegion(Explode_reg[ZhenAnima_Index++]);
								}
							}
						})))
		);
		addAction(mSequenceAction);
	}
	

    /**
     * Releases nothing; the texture regions are supplied by the caller.
     */
    public void dispose() {
    }
}
