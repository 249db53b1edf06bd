/*
 * Checks the charge screen's paid path: with Billing.paidForTests set, buying a tier credits beans
 * at once. The order is placed from the charge screen opened from the hall, and the result is read
 * from the toast and from UserInformation.lKuDouCo. paidForTests is static, so teardown clears it.
 */
package stub.billing;

import static org.junit.Assert.assertEquals;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.view.View;

import com.ixtaro.ui.ChargeActivity;
import com.ixtaro.ui.ChargeActivityTest;
import com.ixtaro.ui_ay_ChargeHelp.Num_ChargrParent_bg;
import com.prirazo.cmd_xx.UserInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.StandInServer;
import testsupport.HallSession;

/** The paid path, which only a test can reach: the billing stand-in set to paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class ChargePaidTest {

	@After
	public void unpaidAgain() {
		Billing.paidForTests = false;
		StandInServer.stop();
	}

	@Test
	public void aPaidOrderCreditsTheTiersBeansTimesTheCount() throws Exception {
		ChargeActivity charge = ChargeActivityTest.openFromHall();
		// Read before the purchase, after login has set it.
		long beans = UserInformation.lKuDouCo;
		// Set only after the screen is open, just before the order.
		Billing.paidForTests = true;
		Num_ChargrParent_bg frame = ChargeActivityTest.pickTier(charge, 1);
		// One press of plus before confirming.
		tap((View) field(frame, "PlusSprite"));
		tap((View) field(frame, "SureSprite"));

		ChargeActivityTest.awaitToast(charge, "充值成功，获得400000酷豆");
		// The toast and the balance both show 400000 for tier 1 after one plus.
		assertEquals(beans + 400000, UserInformation.lKuDouCo);
	}
}
