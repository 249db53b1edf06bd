/*
 * Integer layout codes; the values 1 and 2 match the Mark values that EditSprite.setLayout
 * accepts.
 */
package TorvaLix.frame;

/**
 *常数
 *<br>FrameLayout常量:1;
 *<br>AbsoluteLayout常量:2;
 *<br>AbsoluteLayoutdd常量:3;
 */
public class ConstantEngine {

	public final static  int FrameLayout = 1;
	public final static  int AbsoluteLayout = 2;
	public final static  int AbsoluteLayoutdd = 3;
	
}
