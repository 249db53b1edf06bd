/*
 * Checks under Robolectric that Layer and TorvaLix_2 each place a Sprite child at its design
 * rectangle scaled by the LD_ImageAdaptive factors. Both tests share assertPlaced and differ only
 * in the mark passed to setLayout.
 */
package TorvaLix.frame;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.ixtaro.laoding_frame.LD_ImageAdaptive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A child placed with Sprite.setLayout sits at its design position times the screen factors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayerTest {

	@Test
	public void layerPlacesAMarkTwoChildAtItsScaledDesignPosition() {
		Layer layer = new Layer(RuntimeEnvironment.getApplication());
		assertPlaced(layer, 2);
	}

	@Test
	public void torvaLix2PlacesAMarkOneChildAtItsScaledDesignPosition() {
		TorvaLix_2 frame = new TorvaLix_2(RuntimeEnvironment.getApplication());
		assertPlaced(frame, 1);
	}

	private static void assertPlaced(ViewGroup parent, int mark) {
		LD_ImageAdaptive.changeProperty(568, 320); // factors 0.5
		float w = LD_ImageAdaptive.Widthff, h = LD_ImageAdaptive.Heightff;
		Sprite child = new Sprite(parent.getContext());
		// The design rectangle is at 200,100 and sized 80x40; at factor 0.5 each value halves,
		// giving left 100, top 50, width 40 and height 20 as asserted below.
		child.setLayout(mark, 200 * w, 100 * h, 80 * w, 40 * h);
		parent.addView(child);
		// Both measure and layout must run before getLeft and getWidth report the placement; the
		// parent is given exactly the full 568x320.
		parent.measure(View.MeasureSpec.makeMeasureSpec(568, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 568, 320);
		assertEquals(100, child.getLeft());
		assertEquals(50, child.getTop());
		assertEquals(40, child.getWidth());
		assertEquals(20, child.getHeight());
	}
}
