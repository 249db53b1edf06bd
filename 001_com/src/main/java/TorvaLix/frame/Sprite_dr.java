package TorvaLix.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A Sprite that draws its (nine-patch) drawable itself, stretched to its bounds, so the drawable
 * stays even after the background is cleared. The sibling of diyView.LinearLayout_dr.
 */
public class Sprite_dr extends Sprite {
	Drawable bg_dr;

	public Sprite_dr(Context context, Drawable bg_dr_) {
		super(context);
		bg_dr = bg_dr_;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bg_dr != null) {
			bg_dr.setBounds(0, 0, getWidth(), getHeight());
			bg_dr.draw(canvas);
		}
		super.onDraw(canvas);
	}
}
