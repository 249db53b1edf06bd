/*
 * Shows a bid or pass label on a background image for a player at the card table. Each setter
 * picks the label region and attaches the actor to the given parent group. set_delay_removeSelf
 * detaches it after a delay. draw paints the background first and then the label over it.
 */
package com.badlogic.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

//牌桌上文本信息显示，叫地主，不叫地主，抢 地主，不抢地主，过/////////
public class PlayerText extends A_Actor
{
	float Parent_x;
	float Parent_y;
	int Region_width, Region_height;
	TextureRegion Bg_Now_reg;// 文本信息显示底图
	TextureRegion Text_now_reg; 
	TextureRegion CallLord_reg;// 叫地主
	TextureRegion NoCallLord_reg; // 不叫地主
	TextureRegion GrabLord_reg; // 抢地主
	TextureRegion NoGrabLord_reg; // 不抢地主
	TextureRegion Pass_reg;// 过
	Group ParentView;
    public PlayerText(int x, int y, Group ParentView_, TextureRegion Bg_Now_reg, TextureRegion CallLord_reg, TextureRegion NoCallLord_reg,
            TextureRegion GrabLord_reg, TextureRegion NoGrabLord_reg, TextureRegion Pass_reg)
	{
           ParentView=ParentView_;
        this.Bg_Now_reg = Bg_Now_reg;
        this.CallLord_reg = CallLord_reg;
        this.NoCallLord_reg = NoCallLord_reg;
        this.GrabLord_reg = GrabLord_reg;
        this.NoGrabLord_reg = NoGrabLord_reg;
        this.Pass_reg = Pass_reg;
        this.Region_width = this.Bg_Now_reg.getRegionWidth();
        this.Region_height = this.Bg_Now_reg.getRegionHeight();
		// The actor size follows the background region; the label regions do not affect it.
		setBounds(x, y, Region_width, Region_height);
	}
	//////////////////////////////////////////
	public void setCallLord()
	{
		Text_now_reg=CallLord_reg;
		addSelf();
	}
	
	public void setNoCallLord()
	{
		Text_now_reg=NoCallLord_reg;
		addSelf();
	}
	
	public void setGrabLord()
	{
		Text_now_reg=GrabLord_reg;
		addSelf();
	}
	
	public void setNoGrabLord()
	{
		Text_now_reg=NoGrabLord_reg;
		addSelf();
	}
	
	public void setPass()
	{
		Text_now_reg=Pass_reg;
		addSelf();
	}
	///////////////////////////////////////////////
	private void addSelf()
	{
    // Added only once and at index 0, so it draws beneath the parent's other children; calling a
    // setter while it is shown just swaps the label.
    if(!ParentView.getChildren().contains(this, false))
	{
		ParentView.addActorAt(0, this);
	}
	}

    public void removeSelf()
	{
		// Clearing actions first also cancels a pending delayed removal.
		clearActions();
		remove();
	}
    public void set_delay_removeSelf()
    {
    	// Schedules only while attached; after 1.5 seconds removeSelf runs, and a setter called in
    	// the meantime does not cancel it.
    	if(ParentView.getChildren().contains(this, false))
    	{
		addAction(Actions.delay(1.5f, Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				removeSelf();
			}
		})));
    	}
	}
	
	public void draw(Batch batch, float parentAlpha) 
	{
		
Color color=getColor();
	batch.setColor(color.r,color.g, color.b,color.a*parentAlpha);

    Parent_x=getX();
    Parent_y=getY();
    batch.draw(Bg_Now_reg, Parent_x, Parent_y, Region_width, Region_height);
    if(Text_now_reg!=null)
    {
    	 // The label is drawn at a fixed 94 by 32, offset 16, 40 from the background's corner,
    	 // whatever its region size; before any setter runs, only the background is drawn.
    	 batch.draw(Text_now_reg, Parent_x+16, Parent_y+40, 94, 32);
    }
	}
}
