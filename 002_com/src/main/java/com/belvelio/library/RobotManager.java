package com.belvelio.library;

/** The robot library's entry: holds the video screen that is playing, so it can be reached from outside. */
public class RobotManager {
	public static VideoActivity mVideoActivity;
}
