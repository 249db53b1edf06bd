/*
 * Declares a WGroup with an inner WGroup, a list of page actors and two width fields; nothing here
 * reads or changes them beyond their initialisers.
 */
package com.badlogic.gdx.scenes.scene2d.ui_;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public class GroupPager extends WGroup{

	private WGroup ParentView=new WGroup();
	private ArrayList<Actor> PagerList=new ArrayList<Actor>();
	float WidthPager;
	float WidthTotal;

}
