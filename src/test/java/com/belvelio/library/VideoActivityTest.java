/*
 * Starts the video screen with a path extra and checks that it registers itself in RobotManager
 * and hands that path to its VideoView. It then fires the completion callback and checks that the
 * screen is finishing once the main looper has run the work due within 400 ms.
 */
package com.belvelio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {
	@Test
	public void playsTheGivenPathOnceThenCloses() {
		Intent intent = new Intent().putExtra("path", "file:///sdcard/robot/hello.mp4").putExtra("type", 1);
		ActivityController<VideoActivity> c = Robolectric.buildActivity(VideoActivity.class, intent).setup();
		VideoActivity activity = c.get();
		assertSame(activity, RobotManager.mVideoActivity);
		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video));
		assertEquals("file:///sdcard/robot/hello.mp4", video.getVideoURIString());

		// The shadow keeps the listener the activity registered, so calling it directly plays the
		// part of the clip ending; null is passed because no real player exists here.
		video.getOnCompletionListener().onCompletion(null);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
		assertTrue(activity.isFinishing());
	}
}
