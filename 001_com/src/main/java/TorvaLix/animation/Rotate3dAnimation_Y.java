package TorvaLix.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns the view about the vertical axis through (centerX, centerY), from fromDegrees to
 * toDegrees, pushed depthZ away from the eye at the middle of the turn (towards it when
 * reverse). Each step's interpolated time is reported to the listener.
 */
public class Rotate3dAnimation_Y extends Animation {

	public interface InterpolatedTimeListener {
		void interpolatedTime(float interpolatedTime);
	}

	private final float mFromDegrees;
	private final float mToDegrees;
	private final float mCenterX;
	private final float mCenterY;
	private final float mDepthZ;
	private final boolean mReverse;
	private Camera mCamera;
	private InterpolatedTimeListener mListener;

	public Rotate3dAnimation_Y(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mCenterX = centerX;
		mCenterY = centerY;
		mDepthZ = depthZ;
		mReverse = reverse;
	}

	/** null stops the reports. */
	public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
		mListener = listener;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (mListener != null) {
			mListener.interpolatedTime(interpolatedTime);
		}
		float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
		// deepest at half time: 0 -> depthZ -> 0 (or the other way round when reverse)
		float depth = mDepthZ * (1 - Math.abs(2 * interpolatedTime - 1));
		if (mReverse) {
			depth = mDepthZ - depth;
		}
		Matrix matrix = t.getMatrix();
		mCamera.save();
		mCamera.translate(0.0f, 0.0f, depth);
		mCamera.rotateY(degrees);
		mCamera.getMatrix(matrix);
		mCamera.restore();
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}
}
