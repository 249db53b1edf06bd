/*
 * Moves a view along a two-phase path by setting a translation on each frame. For the first 60% of
 * the time, applyTransformation follows a quadratic Bezier curve from a start point through a
 * control point to a middle point. For the last 40% it moves in a straight line from that middle
 * point to an end point. The Bezier helpers compute one coordinate at a time, and every point is
 * scaled by the ImageAdaptive factors.
 */
package TorvaLix.animation;

import TorvaLix.frame.ImageAdaptive;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class StartMenuAnima extends Animation{
	private int mFromXType = 0;
	private int mToXType = 0;
	private int mFromYType = 0;
	private int mToYType = 0;
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
    
    /**
     * These points are design pixels multiplied by ImageAdaptive.Widthff and Heightff when the
     * object is built, so the factors must already be set before the animation is constructed.
     */
    private float mFrom_X = 805*ImageAdaptive.Widthff;
    private float mFrom_Y = -202*ImageAdaptive.Heightff;
    
    private float mTo_X = 185*ImageAdaptive.Widthff;
    private float mTo_Y = 106*ImageAdaptive.Heightff;
    
    private float mControl_X = 750*ImageAdaptive.Widthff;
    private float mControl_Y = 129*ImageAdaptive.Heightff;
    
    private float mOver_X = -378*ImageAdaptive.Widthff;
    private float mOver_Y = 106*ImageAdaptive.Heightff;
    
    /**
     * Share of the time spent on the curve, with mdiffer_per_2 as the rest; 0.6 + 0.4 = 1, so the
     * line phase ends with perTime exactly 1.
     */
    private float mdiffer_per = 0.6f;
    private float mdiffer_per_2 = 0.4f;
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float dx,dy;
        if(interpolatedTime<=mdiffer_per){
        	// quadratic Bezier from start through control point to the middle point
        	float perTime = interpolatedTime/mdiffer_per;
            dx = (float) getBezier_X(mFrom_X,mControl_X,mTo_X,perTime);
            dy = -(float) getBezier_Y(-mFrom_Y, -mControl_Y, -mTo_Y, perTime);
        } else{
        	// straight line from the middle point to the end point
        	float perTime = (interpolatedTime-mdiffer_per)/mdiffer_per_2;
			dx = (float) getBezier_1_X(mTo_X,mOver_X,perTime);
			dy = -(float) getBezier_1_Y(-mTo_Y,-mOver_Y,perTime);
        }
        // setTranslate replaces the whole matrix, so the position depends only on interpolatedTime
        // and does not build up from frame to frame.
        t.getMatrix().setTranslate(dx, dy);
    }  
	
    
    /**
     * Quadratic Bezier (1-t)^2*P0 + 2t(1-t)*P1 + t^2*P2; t = 0 returns P0 and t = 1 returns P2.
     */
    public double getBezier_X(double PointX_0,double PointX_1,double PointX_2,double Per){
    	double Bezier_X = Math.pow(1-Per,2)*PointX_0 + 2*Per*(1-Per)*PointX_1 + Math.pow(Per,2)*PointX_2;
    	return Bezier_X;
    }
    
    public double getBezier_Y(double PointY_0,double PointY_1,double PointY_2,double Per){
    	double Bezier_Y = Math.pow(1-Per,2)*PointY_0 + 2*Per*(1-Per)*PointY_1 + Math.pow(Per,2)*PointY_2;
    	return Bezier_Y; 
    }
    
    /**
     * Linear blend that returns P0 at Per 0 and P1 at Per 1.
     */
    public double getBezier_1_X(double PointX_0,double PointX_1,double Per){
    	double Bezier_X = (1-Per)*PointX_0 + Per*PointX_1;
    	return Bezier_X;
    }
    
    public double getBezier_1_Y(double PointY_0,double PointY_1,double Per){
    	double Bezier_Y = (1-Per)*PointY_0 + Per*PointY_1;
    	return Bezier_Y; 
    }
    
    
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {  
    	
        super.initialize(width, height, parentWidth, parentHeight);  
        // Type 0 is Animation.ABSOLUTE, for which resolveSize returns the value unchanged.
        mFromXDelta = resolveSize(mFromXType, mFrom_X, width, parentWidth);  
        mToXDelta = resolveSize(mToXType, mTo_X, width, parentWidth);  

        mFromYDelta = resolveSize(mFromYType, mFrom_Y, height, parentHeight);  
        mToYDelta = resolveSize(mToYType, mTo_Y, height, parentHeight);  
    }  
    
}
