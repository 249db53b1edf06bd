/*
 * Tests two LD_ImageAdaptive rules with Robolectric's native graphics, so Bitmap pixels are real.
 * CutBmp_prefer must cut the given rectangle at its design size even after changeProperty sets a
 * smaller screen. getBitmapFromAssetsDirectory must read from the APK's assets while
 * AssetsFileRoot holds no such file, and from the file once one is written there.
 */
package com.ixtaro.laoding_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The image rules the screens rest on: where a picture is read from, and how a sheet is cut. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LD_ImageAdaptiveTest {

	/**
	 * Each test gets an empty directory to serve as the unpacked asset root, and it is removed
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder unpacked = new TemporaryFolder();

	@After
	public void resetRoot() {
		// AssetsFileRoot is static, so it is cleared after each test to keep one test's temporary
		// path out of the next.
		LD_ImageAdaptive.AssetsFileRoot = "";
	}

	@Test
	public void cutBmpPreferCutsTheGivenRectangleAndKeepsItsDesignSize() {
		LD_ImageAdaptive.changeProperty(568, 320); // a screen half the design size
		int[] cells = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
		Bitmap sheet = Bitmap.createBitmap(40, 8, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < cells.length; i++) {
			for (int x = i * 10; x < i * 10 + 10; x++) {
				for (int y = 0; y < 8; y++) {
					sheet.setPixel(x, y, cells[i]);
				}
			}
		}
		// The sheet has four 10-pixel columns, and x 20..29 is the third one. Both corners must
		// therefore be BLUE, and a 10x8 result shows the halved screen did not scale the cut.
		Bitmap frame = new LD_ImageAdaptive(RuntimeEnvironment.getApplication()).CutBmp_prefer(sheet, 20, 0, 10, 8);
		assertEquals(10, frame.getWidth());
		assertEquals(8, frame.getHeight());
		assertEquals(Color.BLUE, frame.getPixel(0, 0));
		assertEquals(Color.BLUE, frame.getPixel(9, 7));
	}

	@Test
	public void getBitmapFromAssetsDirectoryPrefersTheUnpackedFileAndFallsBackToTheApk() throws Exception {
		String name = "images/clock_font.png"; // an asset every APK's AssetManager has
		LD_ImageAdaptive adaptive = new LD_ImageAdaptive(RuntimeEnvironment.getApplication());
		LD_ImageAdaptive.AssetsFileRoot = unpacked.getRoot().getPath();

		Bitmap fromApk = adaptive.getBitmapFromAssetsDirectory(name);
		// The APK image only needs a width other than 3, which is enough to tell it apart from the
		// 3x2 PNG written next.
		assertNotEquals(3, fromApk.getWidth());

		File file = new File(unpacked.getRoot(), name);
		file.getParentFile().mkdirs();
		Bitmap red = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Bitmap fromFile = adaptive.getBitmapFromAssetsDirectory(name);
		assertEquals(3, fromFile.getWidth());
		assertEquals(2, fromFile.getHeight());
		assertEquals(Color.RED, fromFile.getPixel(1, 1));
	}
}
