/*
 * Declares a single factory method that supplies a new Path_A.
 */
package com.badlogic.common;

public interface Path_A_control
{
	Path_A getNewPath_A();
}
