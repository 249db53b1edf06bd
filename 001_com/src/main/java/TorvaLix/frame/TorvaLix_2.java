package TorvaLix.frame;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtaro.laoding_frame.LD_TorvaLix;

/**
 * The hall's FrameLayout container: LD_TorvaLix of the loading stage. Children are placed with
 * setLayout(1, ...), i.e. FrameLayout parameters.
 */
public class TorvaLix_2 extends LD_TorvaLix {

	public TorvaLix_2(Context context) {
		super(context);
	}

	public TorvaLix_2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TorvaLix_2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
