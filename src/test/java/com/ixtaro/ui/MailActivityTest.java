/*
 * Opens MailActivity from a logged-in hall through BackPackActivityTest.menu and checks listing,
 * reading, taking attachments and deleting. Each result is checked on the screen and against the
 * records in MailCommands and BagCommands. open waits until the list's rows match
 * MailListItemData_list and are not empty. rows and read reach the list and the detail view by
 * field name.
 */
package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtaro.diyView.MailDetailView;
import com.prirazo.cmd_xx.UserInformation;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.BagCommands;
import stub.server.MailCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The mailbox's jobs from the hall's menu, against the stand-in server (a new account has two mails). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class MailActivityTest {

	/**
	 * Titles of a new account's two mails, in list order.
	 */
	static final String WELCOME = "欢迎来到斗地主", NOTICE = "比赛通知";

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	static MailActivity open() throws Exception {
		MailActivity mail = (MailActivity) BackPackActivityTest.menu(HallSession.login(), "mailSprite");
		// Requiring more than zero rows keeps an empty list from matching an empty data list
		// before the server replies.
		await(() -> rows(mail).getChildCount() == MailActivity.MailListItemData_list.size()
				&& rows(mail).getChildCount() > 0 ? mail : null);
		return mail;
	}

	static ListView rows(MailActivity mail) throws Exception {
		return (ListView) field(mail, "mMailItem_ListView");
	}

	/** Taps the mail in this row and waits for its detail. */
	static MailDetailView read(MailActivity mail, int row) throws Exception {
		tap(rows(mail).getChildAt(row));
		// The detail view is awaited until it both exists and is attached.
		return await(() -> {
			MailDetailView d = (MailDetailView) field(mail, "mMailDetailView");
			return d != null && d.getParent() != null ? d : null;
		});
	}

	@Test
	public void theListComesFromTheServerAndTheHallLearnsTheUnreadCount() throws Exception {
		MailActivity mail = open();

		assertEquals(2, rows(mail).getChildCount());
		// The hall's static unread count learns the two unread mails.
		assertEquals(2L, StartHallActivity.EmailNo_Count);
		assertTrue(StandInServer.current().seen.contains("https www.gamehall.example/MiniPhone/WebInterface/Mobile/UserEmail_Command.ashx"));
		assertEquals(WELCOME, MailActivity.MailListItemData_list.get(0).getEmailTitle());
	}

	@Test
	public void aMailIsReadFromTheServerAndMarkedRead() throws Exception {
		MailActivity mail = open();
		MailDetailView detail = read(mail, 1);

		assertEquals(NOTICE, ((TextView) field(detail, "titleTextSp")).getText().toString());
		assertEquals(1, MailActivity.MailListItemData_list.get(1).getIsRead());
		// mails gives each title with " read" added once it is read; only the second mail was
		// opened.
		assertEquals(Arrays.asList(WELCOME, NOTICE + " read"), MailCommands.mails(UserInformation.userID));
	}

	@Test
	public void theAttachmentIsTakenOnceIntoTheBalancesAndTheBag() throws Exception {
		MailActivity mail = open();
		long beans = UserInformation.lKuDouCo;
		MailDetailView detail = read(mail, 0);
		// allGetSprite takes the mail's attachment.
		tap((View) field(detail, "allGetSprite"));
		await(() -> MailActivity.MailListItemData_list.get(0).getIsReceive() == 1 ? mail : null);

		assertEquals("领取成功", HallSession.toast(mail));
		// Client and server both gain the 5000 beans.
		assertEquals(beans + 5000, UserInformation.lKuDouCo);
		assertEquals((beans + 5000) + "/30", BagCommands.balance(UserInformation.userID));
		// Two of item 102 went into the bag.
		assertEquals(2, BagCommands.count(UserInformation.userID, 102));
		assertTrue(BackPackActivity.UpdateMark);
	}

	@Test
	public void deletingSkipsAMailWithItsAttachmentStillThere() throws Exception {
		MailActivity mail = open();
		tap((View) field(mail, "doDelete_Sp"));
		tap(rows(mail).getChildAt(0));
		// Row 0 still has its attachment, so selecting it for deletion is refused with a toast.
		assertEquals("邮件有附件未领取，无法删除", HallSession.toast(mail));

		// Row 1 is selected and deleted, leaving only the welcome mail on the server.
		tap(rows(mail).getChildAt(1));
		tap((View) field(mail, "sureDelete_Sp"));
		await(() -> MailActivity.MailListItemData_list.size() == 1 ? mail : null);
		assertEquals(Arrays.asList(WELCOME), MailCommands.mails(UserInformation.userID));
	}
}
