package TorvaLix.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

/**
 * The placement of TorvaLix_2 (LD_TorvaLix) on an AbsoluteLayout: the children of a Layer sit at
 * absolute positions (setLayout(2, ...)); the Layer places itself in its parent by Mark, 1 for
 * FrameLayout and 2 for AbsoluteLayout parameters.
 */
public class Layer extends AbsoluteLayout {

	private float Self_x, Self_y, Self_width, Self_height;

	public Layer(Context context) {
		super(context);
		setBackgroundDrawable(null);
	}

	public Layer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundDrawable(null);
	}

	public Layer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundDrawable(null);
	}

	public float getSelf_x() {
		return Self_x;
	}

	public float getSelf_y() {
		return Self_y;
	}

	public float getSelf_width() {
		return Self_width;
	}

	public float getSelf_height() {
		return Self_height;
	}

	/** As LD_TorvaLix.setLayout: floats are truncated; a Mark other than 1 or 2 throws. */
	public Boolean setLayout(int Mark, float x, float y, float width, float height) {
		if (1 == Mark) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height, Gravity.LEFT | Gravity.TOP);
			params.leftMargin = (int) x;
			params.topMargin = (int) y;
			setLayoutParams(params);
		} else if (2 == Mark) {
			setLayoutParams(new AbsoluteLayout.LayoutParams((int) width, (int) height, (int) x, (int) y));
		} else {
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
		Self_x = x;
		Self_y = y;
		Self_width = width;
		Self_height = height;
		return true;
	}

	/** Only direct children count. */
	public Boolean getContains(View mView) {
		return indexOfChild(mView) != -1;
	}
}
