/*
 * Draws a target group exactly once: after setTarget, the next draw renders it, then clears it;
 * this override never draws FirstGroup's own children.
 */
package com.badlogic.ddz_room;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;

public class FirstGroup extends WGroup
{
	Group mGroup;
	
	public void setTarget(Group mGroup)
	{
		this.mGroup=mGroup;
	}
	
	// 只绘制一次目标组，绘制后清空
	public void draw(Batch batch, float parentAlpha)
	{
		if (mGroup!=null)
		{
			mGroup.draw(batch, parentAlpha);
			mGroup=null;
		}
	}
}
