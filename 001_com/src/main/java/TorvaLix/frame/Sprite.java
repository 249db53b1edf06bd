package TorvaLix.frame;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtaro.laoding_frame.LD_Sprite;

/**
 * The hall's Sprite: the ImageView of the loading stage (LD_Sprite), which holds the whole body.
 */
public class Sprite extends LD_Sprite {

	public Sprite(Context context) {
		super(context);
	}

	public Sprite(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Sprite(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
