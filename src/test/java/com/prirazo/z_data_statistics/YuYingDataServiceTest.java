package com.prirazo.z_data_statistics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prirazo.cmd_xx.UserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.StatsCommands;
import testsupport.HallSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class YuYingDataServiceTest {

	@Test
	public void theLoginMarkReachesTheStatisticsHostSigned() throws Exception {
		StatsCommands.RECEIVED.clear();
		HallSession.login();
		// Android starts the services the app asked for; here the test does.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			if (i.getComponent().getClassName().equals(YuYingDataService.class.getName())) {
				Robolectric.buildService(YuYingDataService.class, i).create().startCommand(0, 1);
			}
		}
		String login = HallSession.await(() -> {
			synchronized (StatsCommands.RECEIVED) {
				return StatsCommands.RECEIVED.stream().filter(r -> r.startsWith("LoginApp ")).findFirst().orElse(null);
			}
		});
		assertTrue(login, login.contains("userid=" + UserInformation.userID) && login.endsWith("sign=ok"));
	}
}
