/*
 * Tests the hall's background music, its sound effects and the settings switches for each.
 * Robolectric records service starts without running them, so music() passes each recorded Intent
 * to a BgMusicService built once per test and returns the service's private player. front() sets
 * the process importance, so stopping the settings screen can stand for going to the background.
 * Volumes and playbacks are read from the MediaPlayer and SoundPool shadows.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;

import TorvaLix.frame.ImageAdaptive;

import com.ixtaro.application.MApplication;
import com.ixtaro.ui_aManage.HallMAppAgency;
import com.prirazo.music.BgMusicService;
import com.prirazo.music.MSoundPool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import stub.server.StandInServer;
import testsupport.HallSession;

/** The hall's music and sounds, and the settings' switches for them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class HallAudioTest {

	/**
	 * Built on the first recorded start and kept for the whole test, so later calls reach the same
	 * service and player.
	 */
	ServiceController<BgMusicService> service;

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	/** The music service's player once the service has had the intents the app sent it (Robolectric runs no service itself). */
	MediaPlayer music() throws Exception {
		// Delivers every queued service start, in order, as a start command.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			if (service == null) {
				service = Robolectric.buildService(BgMusicService.class).create();
			}
			service.withIntent(i).startCommand(0, 0);
		}
		return (MediaPlayer) field(service.get(), "mpMediaPlayer");
	}

	static void front(boolean front) {
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		// Sets the importance of the first running process Robolectric reports; the background
		// check below depends on this entry.
		am.getRunningAppProcesses().get(0).importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
	}

	@Test
	public void musicPlaysWithTheHallPausesInTheBackgroundAndFollowsTheSwitch() throws Exception {
		File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AssetsFileRoot/sound/ddz_sound_background.ogg");
		song.getParentFile().mkdirs(); // as the loading screen's resource check leaves it
		// The source path is relative, so the test must run from the directory that holds stubs/.
		Files.copy(Paths.get("stubs/update/res/sound/ddz_sound_background.ogg"), song.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Every data source is reported as 60000 ms long with no preparation delay, so the player
		// can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		HallSession.login();
		MediaPlayer player = music();
		assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertEquals(0f, shadowOf(player).getLeftVolume(), 0f); // a new install shows the switch off

		ActivityController<SettingActivity> set = Robolectric.buildActivity(SettingActivity.class).setup();
		tap((View) field(set.get(), "YinYueSprite"));
		// From a new install's off state, one tap turns music on at volume 0.1.
		assertEquals(0.1f, shadowOf(music()).getLeftVolume(), 0f);

		front(false);
		// The screen stops while the process is marked cached, which pauses the music. Restarting
		// it in the foreground plays the music again on the same player.
		set.pause().stop();
		assertFalse(music().isPlaying());
		front(true);
		set.restart().start().resume();
		assertTrue(music().isPlaying());
		assertEquals(player, music());

		tap((View) field(set.get(), "YinYueSprite"));
		// A second tap turns music off again, back to volume 0.
		assertEquals(0f, shadowOf(music()).getLeftVolume(), 0f);
	}

	@Test
	public void aMusicFileThatCannotBeOpenedLeavesNoPlayerForTheNextStart() throws Exception {
		File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AssetsFileRoot/sound/ddz_sound_background.ogg");
		song.getParentFile().mkdirs();
		// The file exists but is empty, and the shadow throws an IOException when the player is
		// pointed at it.
		Files.write(song.toPath(), new byte[0]);
		ShadowMediaPlayer.addException(DataSource.toDataSource(song.getPath()), new IOException("not a sound file"));
		// as on a device, start() on a player that never opened its file throws IllegalStateException
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		service = Robolectric.buildService(BgMusicService.class).create();
		service.withIntent(new Intent().putExtra("music", 1)).startCommand(0, 0);
		// The second start must find no leftover player from the failed first start, so
		// mpMediaPlayer stays null instead of start() tripping the ASSERT behavior.
		service.withIntent(new Intent().putExtra("music", 1)).startCommand(0, 0);
		assertNull(field(service.get(), "mpMediaPlayer"));
	}

	@Test
	public void soundsOfTheHallsPoolFollowTheSwitchAndVolume() throws Exception {
		StartHallActivity hall = HallSession.login();
		// The pool is reached through the application's DaLi agency, so the test plays through the
		// same pool the hall uses.
		MSoundPool pool = ((HallMAppAgency) ((MApplication) hall.getApplication()).DaLi).myMSoundPool;
		ShadowSoundPool sounds = shadowOf((SoundPool) field(pool, "mSoundPool"));
		String path = ImageAdaptive.AssetsFileRoot + "/sound/GameStart.ogg";
		SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// As with music, one tap turns sounds on from a new install's off state.
		tap((View) field(set, "YinXiaoSprite"));

		pool.playSoundPool("GameStart");
		// The test waits until the pool has recorded a sound id for the name, then the shadow
		// reports the file as loaded.
		await(() -> ((Map<?, ?>) field(pool, "mPathSoundID_first_Map")).containsKey("GameStart") ? true : null);
		sounds.notifyPathLoaded(path, true);
		tap((View) field(set, "YinXiaoSprite"));
		pool.playSoundPool("GameStart");
		// Two playbacks are expected: the first at 0.5 while sounds are on, and the second at 0
		// after the switch is turned off again.
		List<ShadowSoundPool.Playback> played = await(() -> sounds.getPathPlaybacks(path).size() == 2 ? sounds.getPathPlaybacks(path) : null);
		assertEquals(0.5f, played.get(0).leftVolume, 0f);
		assertEquals(0f, played.get(1).leftVolume, 0f);
	}
}
