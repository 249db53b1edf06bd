package com.ixtaro.laoding_frame;

/**
 * These values match the Mark argument of LD_TorvaLix.setLayout. 1 selects FrameLayout parameters
 * and 2 selects AbsoluteLayout parameters. setLayout rejects 3.
 */
public class LD_ConstantEngine {
	public final static int FrameLayout = 1;
	public final static int AbsoluteLayout = 2;
	public final static int AbsoluteLayoutdd = 3;
	
}
