/*
 * Hands out a new Path_A_android on each getNewPath_A call, satisfying Path_A_control without
 * keeping any state.
 */
package com.badlogic.gdx.a_study;

import com.badlogic.common.Path_A_control;

public class Path_A_control_android implements Path_A_control{

	public Path_A_control_android() {
		super();
	}

	@Override
	public Path_A_android getNewPath_A() {
		return new Path_A_android();
	}

}
