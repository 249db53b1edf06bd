package TorvaLix.frame;

import android.view.View;

import com.ixtaro.laoding_frame.LD_MyView;

/**
 * LD_MyView's settings plus the hall's scrolling lists.
 */
public class MyView extends LD_MyView {

	/** No glow or bounce at the ends of a list or scroll view. */
	public static void cannel_OverScrollMode(View view) {
		view.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
}
