package TorvaLix.animation;

import android.view.animation.Interpolator;

/**
 * Constant speed: the time passes through unchanged.
 */
public class NoInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		return input;
	}
}
