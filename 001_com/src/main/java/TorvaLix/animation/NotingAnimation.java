package TorvaLix.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves nothing: it only reports each step's interpolated time, for stepping through frames.
 */
public class NotingAnimation extends Animation {

	public interface InterpolatedTimeListener {
		void interpolatedTime(float interpolatedTime);
	}

	private InterpolatedTimeListener mListener;

	/** null stops the reports. */
	public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
		mListener = listener;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (mListener != null) {
			mListener.interpolatedTime(interpolatedTime);
		}
	}
}
