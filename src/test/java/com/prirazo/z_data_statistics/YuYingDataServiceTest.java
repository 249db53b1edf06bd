package com.prirazo.z_data_statistics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixtaro.ui.StartHallActivity;
import com.prirazo.cmd_xx.UserInformation;
import com.prirazo.dialog.TextDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StatsCommands;
import testsupport.HallSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class YuYingDataServiceTest {

	@Test
	public void theLoginMarkReachesTheStatisticsHostSigned() throws Exception {
		StatsCommands.RECEIVED.clear();
		HallSession.login();
		String login = received("LoginApp ");
		assertTrue(login, login.contains("userid=" + UserInformation.userID) && login.endsWith("sign=ok"));
	}

	@Test
	public void leavingByTheHallsExitDialogReportsTheQuitWithTheUseTime() throws Exception {
		StartHallActivity hall = HallSession.login();
		StatsCommands.RECEIVED.clear();
		hall.deal_KEYCODE_BACK();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof TextDialog);
		HallSession.tap((View) HallSession.field(ask, "SureSprite"));
		// The main looper is not let on from here: the process ends once the report has had its time.
		String quit = received("QuitApp ");
		assertTrue(quit, quit.contains("userid=" + UserInformation.userID) && quit.contains("usetime=")
				&& quit.endsWith("sign=ok"));
	}

	/**
	 * Starts the statistics services the app asked for, as Android does, and waits in real time
	 * (their posts run on their own threads) until the host has a report of that name.
	 */
	private static String received(String name) throws Exception {
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			if (i.getComponent().getClassName().equals(YuYingDataService.class.getName())) {
				Robolectric.buildService(YuYingDataService.class, i).create().startCommand(0, 1);
			}
		}
		for (int t = 0; t < 500; t++) {
			synchronized (StatsCommands.RECEIVED) {
				for (String r : StatsCommands.RECEIVED) {
					if (r.startsWith(name)) {
						return r;
					}
				}
			}
			Thread.sleep(20);
		}
		assertNotNull(name + "not received", null);
		return null;
	}
}
