package TorvaLix.frame;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtaro.laoding_frame.LD_TextSprite;

/**
 * The hall's TextSprite: the TextView of the loading stage (LD_TextSprite), which holds the whole
 * body.
 */
public class TextSprite extends LD_TextSprite {

	public TextSprite(Context context) {
		super(context);
	}

	public TextSprite(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextSprite(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
